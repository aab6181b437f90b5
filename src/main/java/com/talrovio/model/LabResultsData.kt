package com.talrovio.model

/*
Model for each Lab Data
 */

data class LabResultsData(val abnormalResultText: String? = null,
                          val firstName: String,
                          val labDate: String,
                          val labId: String,
                          val lastName: String,
                          val prsId: String,
                          var read: Boolean,
                          val resultNames: String,
                          val client: String? = null,
                          val redirectLink: String? = null,
                          val warningPopupText: String? = null)
