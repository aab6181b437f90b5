/*
 * Replaces a text view's built-in SDK text style with a configurable one and can tint its compound
 * drawables on request. This runs at construction, outside the layout editor, only when dynamic
 * styling is available and a theme configuration exists. The style named in XML is looked up, and
 * a matching configured style is applied to the view and then as its text appearance. The view's
 * XML gravity, maxLines and onboard_sdk_textColor are then read and applied again, so they win
 * over the configured style. A configured value of -1 keeps the original style.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R

internal class IncodeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.style.onboard_sdk_LabelBig) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            initCustomView(attrs)
        }
    }

    /**
     * Only drawables set at the time of the call are tinted, so drawables added later stay
     * untinted. SRC_IN keeps each drawable's shape and alpha but replaces its colours with
     * colorInt. Empty slots among the four compound drawables are skipped.
     */
    fun setDrawableTint(@ColorInt colorInt: Int) {
        compoundDrawables.forEach {
            it?.colorFilter = PorterDuffColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
        }
    }

    private fun initCustomView(attrs: AttributeSet? = null) {
        with(IncodeWelcome.instance.incodeWelcomeRepositoryComponent.incodeRepository) {
            if (isDynamicStylingAvailable) {
                val themeConfig = IncodeWelcome.instance.internalConfig.themeConfiguration
                // A null theme configuration skips both the style swap and the reading of the XML
                // attributes below.
                themeConfig?.let {
                    // Each branch pairs one built-in SDK style with its configurable replacement.
                    // A missing style attribute, or one that matches no branch, leaves the view as
                    // inflated. style() applies the replacement through Paris, and
                    // setTextAppearance applies the same resource as text appearance.
                    when(attrs?.styleAttribute) {
                        R.style.onboard_sdk_Headline1 -> {
                            if(it.headline1Style != -1) {
                                this@IncodeTextView.style(it.headline1Style)
                                TextViewCompat.setTextAppearance(this@IncodeTextView, it.headline1Style)
                            }
                        }
                        R.style.onboard_sdk_Headline2 -> {
                            if(it.headline2Style != -1) {
                                this@IncodeTextView.style(it.headline2Style)
                                TextViewCompat.setTextAppearance(this@IncodeTextView, it.headline2Style)
                            }
                        }
                        R.style.onboard_sdk_Headline3 -> {
                            if(it.headline3Style != -1) {
                                this@IncodeTextView.style(it.headline3Style)
                                TextViewCompat.setTextAppearance(this@IncodeTextView, it.headline3Style)
                            }
                        }
                        R.style.onboard_sdk_Headline4 -> {
                            if(it.headline4Style != -1) {
                                this@IncodeTextView.style(it.headline4Style)
                                TextViewCompat.setTextAppearance(this@IncodeTextView, it.headline4Style)
                            }
                        }
                        R.style.onboard_sdk_BodyBig -> {
                            if(it.bodyBigStyle != -1) {
                                this@IncodeTextView.style(it.bodyBigStyle)
                                TextViewCompat.setTextAppearance(this@IncodeTextView, it.bodyBigStyle)
                            }
                        }
                        R.style.onboard_sdk_BodyLead -> {
                            if(it.bodyLeadStyle != -1) {
                                this@IncodeTextView.style(it.bodyLeadStyle)
                                TextViewCompat.setTextAppearance(this@IncodeTextView, it.bodyLeadStyle)
                            }
                        }
                        R.style.onboard_sdk_BodyQuote -> {
                            if(it.bodyQuoteStyle != -1) {
                                this@IncodeTextView.style(it.bodyQuoteStyle)
                                TextViewCompat.setTextAppearance(this@IncodeTextView, it.bodyQuoteStyle)
                            }
                        }
                        R.style.onboard_sdk_BodyLongText -> {
                            if(it.bodyLongTextStyle != -1) {
                                this@IncodeTextView.style(it.bodyLongTextStyle)
                                TextViewCompat.setTextAppearance(this@IncodeTextView, it.bodyLongTextStyle)
                            }
                        }
                        R.style.onboard_sdk_LabelBig -> {
                            if(it.labelBigStyle != -1) {
                                this@IncodeTextView.style(it.labelBigStyle)
                                TextViewCompat.setTextAppearance(this@IncodeTextView, it.labelBigStyle)
                            }
                        }
                        R.style.onboard_sdk_LabelSmall -> {
                            if(it.labelSmallStyle != -1) {
                                this@IncodeTextView.style(it.labelSmallStyle)
                                TextViewCompat.setTextAppearance(this@IncodeTextView, it.labelSmallStyle)
                            }
                        }
                        R.style.onboard_sdk_BottomSheetItem -> {
                            if(it.bottomSheetItemStyle != -1) {
                                this@IncodeTextView.style(it.bottomSheetItemStyle)
                                TextViewCompat.setTextAppearance(this@IncodeTextView, it.bottomSheetItemStyle)
                            }
                        }
                        R.style.onboard_sdk_ScanFeedbackTextBig -> {
                            if(it.scanFeedbackTextBigStyle != -1) {
                                this@IncodeTextView.style(it.scanFeedbackTextBigStyle)
                                TextViewCompat.setTextAppearance(this@IncodeTextView, it.scanFeedbackTextBigStyle)
                            }
                        }
                        R.style.onboard_sdk_ScanFeedbackTextSmall -> {
                            if(it.scanFeedbackTextSmallStyle != -1) {
                                this@IncodeTextView.style(it.scanFeedbackTextSmallStyle)
                                TextViewCompat.setTextAppearance(this@IncodeTextView, it.scanFeedbackTextSmallStyle)
                            }
                        }
                        R.style.onboard_sdk_ManualCaptureInstructionsText -> {
                            if(it.manualCaptureInstructionsTextStyle != -1) {
                                this@IncodeTextView.style(it.manualCaptureInstructionsTextStyle)
                                TextViewCompat.setTextAppearance(this@IncodeTextView, it.manualCaptureInstructionsTextStyle)
                            }
                        }
                        R.style.onboard_sdk_CountdownAnimationText -> {
                            if(it.countdownAnimationTextStyle != -1) {
                                this@IncodeTextView.style(it.countdownAnimationTextStyle)
                                TextViewCompat.setTextAppearance(this@IncodeTextView, it.countdownAnimationTextStyle)
                            }
                        }
                    }

                    // This must run after the style swap, so that gravity, maxLines and text
                    // colour written in the layout are applied over whatever the replacement style
                    // set. Because defStyleAttr and defStyleRes are both 0, only the layout
                    // attributes and the theme are consulted, not a default style.
                    context.theme.obtainStyledAttributes(attrs,
                            R.styleable.onboard_sdk_IncodeTextView, 0, 0).also {
                        setXmlAttributes(it)
                    }
                }
            }
        }
    }

    /**
     * This method takes ownership of the TypedArray and recycles it in finally, even if a read
     * throws, so callers must not touch the array afterwards.
     */
    private fun setXmlAttributes(typedArray: TypedArray) {
        try {
            val gravity: Int = typedArray.getInteger(R.styleable.onboard_sdk_IncodeTextView_android_gravity, -1)
            // -1 only marks a missing attribute. Real gravity values are non-negative, including 0
            // for no gravity, so 0 is still applied.
            if (gravity >= 0) {
                this.gravity = gravity
            }

            val maxLines: Int = typedArray.getInteger(R.styleable.onboard_sdk_IncodeTextView_android_maxLines, -1)
            // A maxLines of 0 from the layout is applied like any other count. Only a missing
            // attribute, which reads as -1, is skipped.
            if (maxLines >= 0) {
                this.maxLines = maxLines
            }

            val textColor = typedArray.getInteger(R.styleable.onboard_sdk_IncodeTextView_onboard_sdk_textColor, -1)
            // Presence is checked with hasValue rather than by comparing to the -1 default. -1 is
            // a valid colour, 0xFFFFFFFF or opaque white, and a sentinel check would wrongly
            // ignore it.
            if(typedArray.hasValue(R.styleable.onboard_sdk_IncodeTextView_onboard_sdk_textColor)) {
                setTextColor(textColor)
            }
        } finally {
            typedArray.recycle()
        }
    }
}
