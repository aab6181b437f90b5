package com.telrofen.welcome_sdk.commons.ui.otp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The field the user types a one-time code or a captcha into, centred and spaced out; the layout
 * sets its input type.
 */
public class OtpTextView extends AppCompatEditText {

    public OtpTextView(Context context) {
        super(context);
        init();
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OtpTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setLetterSpacing(0.5f);
    }
}
