/*
 * Text view that stores a full and a short name and shows one of them at a time; storing the names
 * does not change the text on screen.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewName extends AppCompatTextView {

    private String fullName;
    private String shortName;

    public TextViewName(Context context) {
        super(context);
    }

    public TextViewName(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewName(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Until this is called, both strings are null and either show method clears the text.
     */
    public void setName(String fullName, String shortName) {
        this.fullName = fullName;
        this.shortName = shortName;
    }

    public void showFullName() {
        setText(fullName);
    }

    public void showShortName() {
        setText(shortName);
    }
}
