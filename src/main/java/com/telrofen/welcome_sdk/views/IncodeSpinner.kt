/*
 * Restyles a spinner with the spinner style from the SDK theme configuration, but only outside the
 * layout editor and when dynamic styling is available.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome

internal class IncodeSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.spinnerStyle) : AppCompatSpinner(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            initCustomView()
        }
    }

    private fun initCustomView() {
        with(IncodeWelcome.instance.incodeWelcomeRepositoryComponent.incodeRepository) {
            if (isDynamicStylingAvailable) {
                // -1 marks an unset style. Any other value is applied to every instance, whatever
                // style the layout gives it.
                IncodeWelcome.instance.internalConfig.themeConfiguration.spinnerStyle.takeIf {
                    it != -1
                }?.let {
                    this@IncodeSpinner.style(it)
                }
            }
        }
    }
}
