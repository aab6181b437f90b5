/*
 * A closed set of the two selfie steps, so a `when` over them needs no else branch.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.state

internal sealed interface SelfieScanStep {

    object SelfieScanTutorial : SelfieScanStep
    object Scan : SelfieScanStep
}
