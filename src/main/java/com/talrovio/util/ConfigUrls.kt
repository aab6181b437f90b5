/*
 * Keeps links and flags as companion-object members, so every caller reads one shared copy without
 * creating an instance. Entries declared var can be reassigned at run time, and every later reader
 * sees the new value. Entries declared val stay fixed. Some values are full URLs, while others are
 * bare paths with no scheme or host.
 */
package com.talrovio.util

class ConfigUrls {
    companion object {
        var insurance = "https://insurance.healthlab.example"
        /**
         * This is a relative path with a query string, so it has to be joined to a base address
         * before it can be opened.
         */
        var chat = "web/home?openContactModal=true"
        var purchase = "https://www.healthshop.example/shop"
        var copyright = "home/about/copyright"
        var privacy_policy = "https://www.healthlab.example/home/privacy/"
        var terms_conditions = "https://www.healthlab.example/home/terms-conditions/"
        var language_assistance = "https://www.healthlab.example/home/nondiscrimination/"
        /**
         * language_assistance, this entry and vary_language hold the same URL as separate vars, so
         * reassigning one leaves the other two unchanged.
         */
        var asistencia_de_idioms = "https://www.healthlab.example/home/nondiscrimination/"
        var vary_language = "https://www.healthlab.example/home/nondiscrimination/"
        var f_q = "https://portal.healthlab.example/portal-faq1/overview.htm"
        var message_quest = "https://portal.healthlab.example/web/home?openContactModal=true"
        /**
         * These flags start false. Because they are var, any code can flip them, and every reader
         * sees the change.
         */
        var IsMobileVersionTriggered = false
        var IsEnvSwitcherEnabled = false
        var sign_in_privacy = "https://www.healthlab.example/home/privacy/"
        var sign_in_terms = "https://www.healthlab.example/home/terms-conditions/"
        var sign_in_contact = "https://portal.healthlab.example/web/home?openContactModal=true"
        var purchase_orders = "orders"
        var purchase_orders_settings = "https://www.healthshop.example/order-history"
        var purchaseQuest = " https://www.healthshop.example/lp-main.html?itm_campaign=portal-purchase&itm_medium=internal&itm_source=app-android&itm_content=purchase"
        var billing_new = "billing?from=mobile"
        var mycircle = "network"
        /**
         * The string ends with an empty sig= parameter, so the signature value is appended
         * directly after it.
         */
        var patientBillingWeb = "/PatientBilling/showOpenARExternal.action?sig="
        val covid_learn_more =
            "https://www.healthlab.example/patients/get-tested/conditions/infectious-disease/covid-19"
        val covidTest = "http://patient.healthlab.example/portalcovidtest"

        var isContentCalled = false
        val covid_get_started =
            "https://patient.healthlab.example/no-cost-covid-test?utm_campaign=2021-5-CIIP-CIIP-Consumers&utm_medium=Vanity&utm_source=LabCOVID19-com&utm_term=Paid-Owned"
        val covid_get_started_link = "https://www.healthshop.example/"

        val purchaseCovidPaperLink = "https://www.healthshop.example/"
        val covidAntibodyTest = "https://www.healthshop.example/product/covid-19-antibody-test-34499.html"

        var IsShowLogs = false
        var create_account_in_privacy =
            "https://www.healthlab.example/our-company/privacy"
        var lab_request_results = "results/request"
        var employer_health = "https://www.employerhealth.example/"
        var billing = "billing"

    }
}
