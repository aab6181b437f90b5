/*
 * Holds a regulation type and whether mandatory consent is shown, with value equality over both
 * fields; the component operators let callers destructure it as val (type, show) = info.
 */
package com.telrofen.welcome_sdk.data.remote.beans

class BiometricConsentInfo(
    val regulationType: String,
    val showMandatoryConsent: Boolean
) {
    /**
     * The order of the component functions fixes the destructuring order: regulation type first,
     * flag second.
     */
    operator fun component1(): String = regulationType

    operator fun component2(): Boolean = showMandatoryConsent

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BiometricConsentInfo) return false

        if (regulationType != other.regulationType) return false
        if (showMandatoryConsent != other.showMandatoryConsent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = regulationType.hashCode()
        result = 31 * result + showMandatoryConsent.hashCode()
        return result
    }

    override fun toString(): String {
        return "BiometricConsentInfo(regulationType=$regulationType, showMandatoryConsent=$showMandatoryConsent)"
    }
}
