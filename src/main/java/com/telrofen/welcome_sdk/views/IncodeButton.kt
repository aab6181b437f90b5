/*
 * Restyles a button at construction from the SDK theme configuration when the repository reports
 * dynamic styling is available. The style resource id from the XML style attribute is matched
 * against known SDK button styles. Each match swaps in the configured replacement, whose value -1
 * means no override. It is applied both as view style and as text appearance. Afterwards the
 * gravity written in the layout XML is re-read and applied on top. Nothing of this runs in edit
 * mode or when dynamic styling is unavailable.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.TextViewCompat
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R

class IncodeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.onboard_sdk_ButtonPrimary
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        // In the layout editor the IncodeWelcome singleton is never read, so the button shows only
        // its XML styling.
        if (!isInEditMode) initCustomView(attrs)
    }

    private fun initCustomView(attrs: AttributeSet? = null) {
        // When this is false, the gravity re-read below is skipped too.
        if (IncodeWelcome.instance.incodeWelcomeRepositoryComponent.incodeRepository.isDynamicStylingAvailable()) {
            val themeConfiguration = IncodeWelcome.instance.internalConfig.themeConfiguration
            // Null attrs give null here, which matches no branch below, so no override is applied.
            val styleAttributeResId = attrs?.styleAttribute

            // Button primary
            if (styleAttributeResId == R.style.onboard_sdk_ButtonPrimaryBig && themeConfiguration.buttonPrimaryBigStyle != -1)
                // style() applies the replacement's view attributes, and setTextAppearance applies
                // its text attributes. For example, style="@style/onboard_sdk_ButtonPrimaryBig"
                // with buttonPrimaryBigStyle set to a resource gets that resource. If the setting
                // is -1, the remaining branches cannot match this id, so the button keeps its XML
                // style.
                style(themeConfiguration.buttonPrimaryBigStyle).also { TextViewCompat.setTextAppearance(this, themeConfiguration.buttonPrimaryBigStyle) }
            else if (styleAttributeResId == R.style.onboard_sdk_ButtonPrimaryBigAlt && themeConfiguration.buttonPrimaryBigAltStyle != -1)
                style(themeConfiguration.buttonPrimaryBigAltStyle).also { TextViewCompat.setTextAppearance(this, themeConfiguration.buttonPrimaryBigAltStyle) }
            else if (styleAttributeResId == R.style.onboard_sdk_ButtonPrimaryMedium && themeConfiguration.buttonPrimaryMediumStyle != -1)
                style(themeConfiguration.buttonPrimaryMediumStyle).also { TextViewCompat.setTextAppearance(this, themeConfiguration.buttonPrimaryMediumStyle) }
            else if (styleAttributeResId == R.style.onboard_sdk_ButtonPrimarySmall && themeConfiguration.buttonPrimarySmallStyle != -1)
                style(themeConfiguration.buttonPrimarySmallStyle).also { TextViewCompat.setTextAppearance(this, themeConfiguration.buttonPrimarySmallStyle) }

            // Button secondary
            else if (styleAttributeResId == R.style.onboard_sdk_ButtonSecondaryBig && themeConfiguration.buttonSecondaryBigStyle != -1)
                style(themeConfiguration.buttonSecondaryBigStyle).also { TextViewCompat.setTextAppearance(this, themeConfiguration.buttonSecondaryBigStyle) }
            else if (styleAttributeResId == R.style.onboard_sdk_ButtonSecondaryMedium && themeConfiguration.buttonSecondaryMediumStyle != -1)
                style(themeConfiguration.buttonSecondaryMediumStyle).also { TextViewCompat.setTextAppearance(this, themeConfiguration.buttonSecondaryMediumStyle) }
            else if (styleAttributeResId == R.style.onboard_sdk_ButtonSecondarySmall && themeConfiguration.buttonSecondarySmallStyle != -1)
                style(themeConfiguration.buttonSecondarySmallStyle).also { TextViewCompat.setTextAppearance(this, themeConfiguration.buttonSecondarySmallStyle) }

            // Button text
            else if (styleAttributeResId == R.style.onboard_sdk_ButtonTextBig && themeConfiguration.buttonTextBigStyle != -1)
                style(themeConfiguration.buttonTextBigStyle).also { TextViewCompat.setTextAppearance(this, themeConfiguration.buttonTextBigStyle) }
            else if (styleAttributeResId == R.style.onboard_sdk_ButtonTextMedium && themeConfiguration.buttonTextMediumStyle != -1)
                style(themeConfiguration.buttonTextMediumStyle).also { TextViewCompat.setTextAppearance(this, themeConfiguration.buttonTextMediumStyle) }
            else if (styleAttributeResId == R.style.onboard_sdk_ButtonTextSmall && themeConfiguration.buttonTextSmallStyle != -1)
                style(themeConfiguration.buttonTextSmallStyle).also { TextViewCompat.setTextAppearance(this, themeConfiguration.buttonTextSmallStyle) }

            // Other
            if (styleAttributeResId == R.style.onboard_sdk_ButtonNeedHelp && themeConfiguration.buttonNeedHelpStyle != -1)
                style(themeConfiguration.buttonNeedHelpStyle).also { TextViewCompat.setTextAppearance(this, themeConfiguration.buttonNeedHelpStyle) }
            else if (styleAttributeResId == R.style.onboard_sdk_ButtonNeedHelpManualCapture && themeConfiguration.buttonNeedHelpManualCaptureStyle != -1)
                style(themeConfiguration.buttonNeedHelpManualCaptureStyle).also { TextViewCompat.setTextAppearance(this, themeConfiguration.buttonNeedHelpManualCaptureStyle) }

            // Apply xml values last to allow them to override DB styling
            val a = context.theme.obtainStyledAttributes(attrs, R.styleable.onboard_sdk_IncodeButton, 0, 0)
            // setXmlAttributes takes ownership of the TypedArray and recycles it.
            setXmlAttributes(a)
        }
    }

    private fun setXmlAttributes(a: TypedArray) {
        try {
            // -1 marks an absent attribute. Gravity flags are non-negative, so any gravity written
            // in XML passes the check.
            val attr = a.getInteger(R.styleable.onboard_sdk_IncodeButton_android_gravity, -1)
            if (attr >= 0) {
                gravity = attr
            }
        } finally {
            // The finally block recycles the array even if setting gravity throws.
            a.recycle()
        }
    }
}
