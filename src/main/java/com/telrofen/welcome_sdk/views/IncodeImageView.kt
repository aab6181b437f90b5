/*
 * Gives an image view a replacement style from the SDK theme configuration when it is inflated.
 * This happens outside the layout editor and only when dynamic styling is available. A view whose
 * XML style is the countdown animation background gets the configured style and that style's
 * android:tint.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R

internal class IncodeImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.style.onboard_sdk_ImageViewDefault) : AppCompatImageView(context, attrs, defStyleAttr) {


    init {
        if (!isInEditMode) {
            initCustomView(attrs)
        }
    }

    private fun initCustomView(attrs: AttributeSet? = null) {
        with(IncodeWelcome.instance.incodeWelcomeRepositoryComponent.incodeRepository) {
            if (isDynamicStylingAvailable) {
                val themeConfig = IncodeWelcome.instance.internalConfig.themeConfiguration
                // A view with no style attribute or any other style keeps its inflated look, and a
                // configured value of -1 also means no replacement.
                attrs?.styleAttribute?.let { styleAttribute ->
                    when(styleAttribute) {
                        R.style.onboard_sdk_CountdownAnimationBackground -> {
                            if(themeConfig.countdownAnimationBackgroundStyle != -1) {
                                this@IncodeImageView.style(themeConfig.countdownAnimationBackgroundStyle)
                                // Index 0 is android.R.attr.tint, the only attribute requested. If
                                // the style defines no tint, the null result clears any tint.
                                context.obtainStyledAttributes(themeConfig.countdownAnimationBackgroundStyle, intArrayOf(android.R.attr.tint)).apply {
                                    ImageViewCompat.setImageTintList(this@IncodeImageView, getColorStateList(0))
                                    recycle()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
