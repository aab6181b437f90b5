/*
 * Holds a flat set of string values (mostly switches, URLs, messages and limits) in one immutable
 * data class with no behavior of its own.
 */
package com.talrovio.model

/**
 * Only the first four properties must be passed to the constructor; every other one defaults to
 * null, so readers must handle its absence. Flags and numbers such as isMandatoryUpdate or
 * timeout_in_ms are kept as raw strings, so each reader must parse or compare them itself. As a
 * data class, it gets value equality, copy and toString from these constructor properties.
 */
data class UpdateResponse(
    val gSMPlacesAPIKey: String,
    val isAnalyticsEnable: String,
    val isMandatoryUpdate: String,
    val isSoftUpdate: String,
    val smsContent: String?= null,
    val mask_title: String? = null,
    val mask_content: String? = null,
    val questhealth_purchase_icon: String? = null,
    val feature_F5961: String? = null,
    val billingWebURL: String? = null,
    val questhealth_viewall_icon: String? = null,
    val mobileBannerUrl: String? = null,
    val paymentsMadeEasyUrl: String? = null,
    val homeBillingUrl: String? = null,
    val quest_mobile_psc_name: String? = null,

    val payBillsEnabled: String? = null,

    val faq: String? = null,
    val isCSRFEnable: String? = null,

    val IncodePrivacyPolicy: String? = null,
    val IncodeApiUrl: String? = null,
    val IncodeSupportRequestUrl: String? = null,
    val isIncodeEnable: String? = null,
    val IncodeApiKey: String? = null,
    val INCODEPRIVACYNOTICE: String? = null,

    val incode_support_requset_url: String? = null,

    val incodeOnboardStatusMaxLimit: String? = null,
    val faq_results: String? = null,
    val homeScreen_shopnow: String? = null,
    val mfaCustomerSupport: String? = null,
    val mfaResendHoldTime: String? = null,
    val mfaIsEnableInSettings: String? = null,
    val mfaTalrovioWeb: String? = null,
    val abort_strings: String? = null,
    val abort_error_message: String? = null,
    val timeout_in_ms: String? = null,
    val timeout_error_message: String? = null

)
