package com.telrofen.welcome_sdk.commons

/**
 * Where the module screens put their help and close buttons, and whether they show the footer.
 */
data class IncodeUXConfig(
    val helpButtonPosition: HelpButtonPosition = HelpButtonPosition.TOP_RIGHT,
    val closeButtonPosition: CloseButtonPosition = CloseButtonPosition.TOP_LEFT,
    val showFooter: Boolean = true,
) {
    class Builder {
        private var config = IncodeUXConfig()

        fun setHelpButtonPosition(position: HelpButtonPosition) = apply { config = config.copy(helpButtonPosition = position) }

        fun setCloseButtonPosition(position: CloseButtonPosition) = apply { config = config.copy(closeButtonPosition = position) }

        fun setShowFooter(show: Boolean) = apply { config = config.copy(showFooter = show) }

        fun build() = config
    }
}
