/*
 * Holds one record with three required strings, firstName, lastName and prsId, and many optional
 * fields that default to null when not supplied.
 */
package com.talrovio.model

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property, so named
 * arguments can leave out anything after prsId.
 */
data class InprogressResultsData(
     val firstName: String,
     val lastName: String,
     val prsId: String,
     val client: String? = null,
     val hold: String? = null,
     val labId: String? = null,
     val read: Boolean? = null,
     val labDate: String? = null,
     val resultNames: String? = null,
     val abnormalResultText: String? = null,
     val final: Final? = null,
     val partial: Partial? = null,
     val status: String? = null,
     val description: String? = null,
     val comment: String? = null,
     val patientTat: String? = null,
     val warningPopupText: String? = null,
     val tatChatbotLink: String? = null,
     val patientTatChatbot: String? = null

)
