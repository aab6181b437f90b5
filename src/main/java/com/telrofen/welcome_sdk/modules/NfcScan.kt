package com.telrofen.welcome_sdk.modules

/**
 * Reads the chip of the user's ID over NFC; the settings say whether the chip's data is processed and
 * which confirmation screens are shown.
 */
class NfcScan private constructor(builder: Builder) : BaseModule(Modules.NFC_SCAN) {

    val isProcessNfcData: Boolean = builder.processNfcData
    val isShowNfcSymbolConfirmationScreen: Boolean = builder.showNfcSymbolConfirmationScreen
    val isShowInitialDataConfirmationScreen: Boolean = builder.showInitialDataConfirmationScreen

    class Builder {
        internal var processNfcData: Boolean = false
        internal var showNfcSymbolConfirmationScreen: Boolean = false
        internal var showInitialDataConfirmationScreen: Boolean = false

        fun setProcessNfcData(process: Boolean) = apply { this.processNfcData = process }
        fun setShowNfcSymbolConfirmationScreen(show: Boolean) = apply { this.showNfcSymbolConfirmationScreen = show }
        fun setShowInitialDataConfirmationScreen(show: Boolean) = apply { this.showInitialDataConfirmationScreen = show }

        fun build(): NfcScan = NfcScan(this)
    }
}
