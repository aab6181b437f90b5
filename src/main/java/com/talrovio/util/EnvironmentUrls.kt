/*
 * Resolves the web addresses the app calls, choosing among fixed literals by an environment key
 * read from shared preferences through SharedPrefutil. Each context-taking method reads
 * Constants.ENV, treats an empty stored value as Constants.PROD, then maps the key through a when
 * block to one address, with unmatched keys falling to else. newContentApi first checks a separate
 * Constants.CONTENT_URL preference, which takes priority over the environment choice whenever it
 * holds text.
 */
package com.talrovio.util

import android.content.Context
import pay.insurance.com.insurancepay.util.SharedPrefutil

class EnvironmentUrls {

    /**
     * Per-environment addresses held as mutable vars; of these, only PROD is given a value at
     * declaration.
     */
    companion object {
        var DEV = ""
        var QA = ""
        var PROD = "https://portal.labservices.example/"
        var PROD_BETA = ""
        var STAGE = ""
        var LOAD = ""
        var QA_ALPHA = ""

        fun getForgotUserNameURL(context: Context): String {
            // The !! asserts the stored preference is non-null, so a null result throws a
            // NullPointerException here instead of defaulting to PROD.
            var curentEnvironment = SharedPrefutil.getPreferences(context, Constants.ENV)!!
            if (curentEnvironment.equals("")) {
                curentEnvironment = Constants.PROD
            }

            // when on a String compares with equals, so a match depends on the exact values in
            // Constants; a stored key equal to Constants.PROD yields the login address carrying
            // its service and return parameters.
            return when (curentEnvironment) {
                //Development
                Constants.DEV -> ""
                Constants.STATE -> ""
                Constants.QA -> ""
                Constants.LOAD -> ""
                Constants.PROD_BETA -> ""
                Constants.PROD -> "https://auth.labservices.example/cas/login?service=https://portal.labservices.example/mq-service/login/cas&mqback=https://portal.labservices.example"
                Constants.QA_ALPHA -> ""
                else -> ""
            }
        }

        /**
         * Same ENV lookup and PROD default as above, selecting the billing site's base address.
         */
        fun baseBillingURL(context: Context): String {
            var curentEnvironment = SharedPrefutil.getPreferences(context, Constants.ENV)!!
            if (curentEnvironment.equals("")) {
                curentEnvironment = Constants.PROD
            }

            return when (curentEnvironment) {
                //Development
                Constants.DEV -> ""
                Constants.QA -> ""
                Constants.STAGE -> ""
                Constants.PROD -> "https://billing.labservices.example/"
                Constants.LOAD -> ""
                Constants.PROD_BETA -> ""
                Constants.QA_ALPHA -> ""
                else -> ""
            }
        }

        /**
         * Fixed address with no environment lookup, which is why no Context is needed.
         */
        fun baseQuestDiagnosticsURL(): String {
            return "https://www.labservices.example/"
        }

        /**
         * Same ENV lookup and PROD default, selecting a full page address on the billing site
         * rather than a base.
         */
        fun oldBillingWebURL(context: Context): String {
            var curentEnvironment = SharedPrefutil.getPreferences(context, Constants.ENV)!!
            if (curentEnvironment.equals("")) {
                curentEnvironment = Constants.PROD
            }

            return when (curentEnvironment) {
                //Development
                Constants.DEV -> ""
                Constants.QA -> ""
                Constants.STAGE -> ""
                Constants.PROD -> "https://billing.labservices.example/PatientBilling/PatientMenu.action"
                Constants.LOAD -> ""
                Constants.PROD_BETA -> ""
                Constants.QA_ALPHA -> ""
                else -> ""
            }
        }

        fun newContentApi(context: Context): String {
            val contentUrl = SharedPrefutil.getPreferences(context, Constants.CONTENT_URL)
            // isNullOrEmpty covers both null and empty, so any stored CONTENT_URL with text is
            // returned as is and the ENV lookup below is skipped.
            if (!contentUrl.isNullOrEmpty()) return contentUrl
            var curentEnvironment = SharedPrefutil.getPreferences(context, Constants.ENV)!!
            if (curentEnvironment.equals("")) {
                curentEnvironment = Constants.PROD
            }

            return when (curentEnvironment) {
                //Development
                Constants.DEV -> ""
                Constants.QA -> ""
                Constants.STAGE -> ""
                Constants.PROD -> "https://cdn.labservices.example/mobile/prd/"
                Constants.LOAD -> ""
                Constants.PROD_BETA -> ""
                Constants.QA_ALPHA -> ""
                else -> ""
            }
        }

    }
}
