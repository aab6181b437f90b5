/*
 * Restyles a divider view at construction with the theme configuration's dividerStyle. This
 * happens only outside edit mode, when that style is set and the repository reports dynamic
 * styling is available. Otherwise the view keeps its XML or default styling.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R

class IncodeDividerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.style.onboard_sdk_Divider
) : View(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) initCustomView(attrs)
    }

    private fun initCustomView(attrs: AttributeSet? = null) {
        val themeConfiguration = IncodeWelcome.instance.internalConfig.themeConfiguration
        val incodeRepository = IncodeWelcome.instance.incodeWelcomeRepositoryComponent.incodeRepository
        // A value of -1 means no divider style is configured, and the repository is then not
        // consulted.
        if (themeConfiguration.dividerStyle != -1 && incodeRepository.isDynamicStylingAvailable()) {
            this.style(themeConfiguration.dividerStyle)
        }
    }
}
