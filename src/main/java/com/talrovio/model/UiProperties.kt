/*
 * Holds optional UI text strings and two nullable lists of UIPropertiesResponseItem.
 */
package com.talrovio.model

/**
 * Every property defaults to null, so it can be built with no arguments or any named subset.
 */
data class UiProperties (
    val eostPendingInfo: String?=null,
    val eostProcesingInfo: String?=null,
    val eostResultInfo: String?=null,
    val physicianInfo:String?=null,
    val gender_race_options:ArrayList<UIPropertiesResponseItem>?=null,
    val mq_gender_race_options:ArrayList<UIPropertiesResponseItem>?=null,
    val transgender_fields_popup_title: String? = null,
    val transgender_fields_popup_content: String? = null
)
