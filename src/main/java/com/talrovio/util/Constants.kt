/*
 * Gathers, in one companion object reached as Constants.NAME, the strings the app shares as keys
 * for intent extras, stored preferences and message types, along with environment stage names,
 * regex patterns for form input and default modes for the identity SDK. No logic runs here. The
 * values stay consistent only because writers and readers refer to the same member instead of
 * repeating the literal. Members declared var live in the single companion instance, so a
 * reassignment made anywhere is seen by every later reader in the process.
 */
package com.talrovio.util

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.SdkMode

class Constants {

    /**
     * Companion properties compile to static fields of Constants. Only the two const vals are
     * inlined into callers at compile time, so changing one of those needs the code that uses it
     * to be recompiled. Plain val and var members are read through accessors, which from Java is
     * Constants.Companion.getX().
     */
    companion object {
        const val QUEUE_NAME_DEFAULT = "default"
        const val SKIP_ADDRESS_VALIDATION_DEFAULT = false
        /**
         * FROM and the other var keys can be reassigned. A key used to put a value and the key
         * used later to get it must hold the same string at both moments, or the lookup finds
         * nothing.
         */
        var FROM = "from"
        var CHAT = "chat"
        var USER_TYPE = "user_type"
        var GUEST = "guest"
        var ACTIVE_USER = "active_user"
        var MOBILE = "Mobile"

        var MALE = "Male"
        var FEMALE = "Female"

        val IS_FROM_EDIT = "is_from_edit"
        var TIME = "time"
        var DATE = "date"
        var SITE_CODE = "site_code"
        var FACILITY_SERVICE_ID = "facility_service_id"
        var SCHEDULE_NOW = "schedule_now"
        var FILTER_BY_TEST = "filter_by_test"
        var NAME = "name"
        var TEST_NAME = "test_name"
        var EMAIL = "email"
        var ADDRESS = "address"
        var CITY = "city"
        var STATE = "State"
        var PSC_NAME = "psc_name"
        val LATITUDE = "latitude"
        val LONGITUDE = "longitude"
        val APPOINTMENT_SCHEDULER_NAME = "appointment_scheduler_name"
        val ISAPPOINTMENT_SCHEDULED = "is_appointment_scheduled"
        val ISAPPOINTMENT_SCHEDULED_BY_GUEST = "is_appointment_scheduled_by_guest"
        val FORGOT_PASSWORD = "forgot_password"
        val FORGOT_USERNAME = "forgot_username"
        val INSURANCE = "insurance"
        val PRIVACY = "privacy"

        val TERMS = "terms"
        val CONTACT = "contact"
        val CHANGE_PASSWORD = "change_password"

        //intent string app policy
        var COPYRIGHT = "copyright"
        var PRIVACY_POLICY = "privacy_policy"
        var TERMS_CONDITIONS = "terms_conditions"
        var LANGUAGE_ASSISTANCE = "language_assistance"
        var ASISTENCIA_DE_IDIOMS = "asistencia_de_idioms"
        var VARY_LANGUAGE = "vary_language"
        var F_Q = "f_q"
        var MESSAGE_QUEST = "message_quest"

        var SIGN_IN_PRIVACY = "sign_in_privacy"
        var SIGN_IN_TERMS = "sign_in_terms"
        var SIGN_IN_CONTACT = "sign_in_contact"

        //ENV stages
        var DEV = "DEV"
        /**
         * Stage names are compared as exact strings, so separators count: "PROD-BETA" uses a
         * hyphen while "QA_ALPHA" uses an underscore. A value of "PROD_BETA" would therefore match
         * no stage here.
         */
        var QA = "QA"
        var STAGE = "STAGE"
        var LOAD = "LOAD"
        var PROD_BETA = "PROD-BETA"
        var PROD = "PROD"
        var QA_ALPHA = "QA_ALPHA"

        var BASE_URL = "base_url"
        // SharedPrefutil key: where the CMS document (cms_android.json) is fetched from, when set
        var CONTENT_URL = "content_url"

        //push notification constants
        var PURCHASE = "purchase"
        var PURCHASE_ORDERS = "purchase_orders"
        var MYCIRCLE = "mycircle"
        var ANDROID = "android"


        //profile my circle constants
        var SPOUSE = "Spouse"
        var DEPENDENT = "Dependent"

        var USER_DEMOGRAPHICS = "user_demographics"
        var USER_SUMMERIES = "user_summeries"
        var PRS_ID = "prs_id"
        var FULL_NAME = "full_name"
        var USER_EMAIL = "user_email"
        var First_name = "first_name"
        var LAB_RESULTS = "lab_results"
        var LAB_RESULTS_ID = "lab_results_id"
        var LAB_REQUEST_RESULTS = "lab_request_results"
        var MESSAGES = "messages"
        var MESSAGES_ID = "messages_id"
        var ENV = "env"
        var BUY_YOUR_OWN_TEST = "buy_your_own_test"
        var URL = "url"
        var BILLS = "bills"
        var FACE_ID = "face_id"

        var INACTIVE_TIME = 1800000L
        var IS_START_QUEST_VISIBLE_FIRST_TIME = "isStartQuestVisibleFirstTime"
        var IS_APPOINTMENT_SCHEDULED = "isAppointmentScheduled"
        var IS_SCHEDULE_APPOINTMENT_VISIBLE_FIRST_TIME = "isScheduleAppointmentVisibleFirstTime"
        var SCHEDULE_DATE = "schedule_date"
        var SCHEDULE_TIME = "schedule_time"
        var SCHEDULE_ID = "schedule_id"
        var APPOINTMENT_ID = "appointmment_id"
        var CONFIRMATION_CODE = "confirmation_code"
        var REASON = "reason"
        var SCHEDULE_NAME = "schedule_name"
        var SCHEDULE_EMAIL = "schedule_email"
        var FASTING_VISIT = "fasting_visit"
        var PAY_BILL = "pay_bill"
        var QUEST_EMPLOYEE = "quest_employee"
        var SSN = "ssn"
        /**
         * The day values are all lowercase, so matching them against upper-case day names such as
         * "SUNDAY" needs a case-insensitive comparison.
         */
        val SUNDAY = "sunday"
        val MONDAY = "monday"
        val TUESDAY = "tuesday"
        val WEDNESSDAY = "wednesday"
        val THURSDAY = "thursday"
        val FRIDAY = "friday"
        val SATURDAY = "saturday"

        val ISINSURANCEADDED = "is_insurance_added"
        val CREATE_APPOINTMENT = "create_appointment"
        val FAV_LOCATIONS = "fav_locations"
        val APPOINTMENT_MOBILE = "appointment_mobile"
        val PSC_DETAILS = "psc_details"
        val IS_FROM_LOCATION_DETAILS = "is_from_location_details"

        val BILLING = "billing"
        val TALROVIO_BILLING = "talrovio_billing"

        // KBA validation constants
        val FAILED = "failed"
        val LOCKED = "locked"
        val QUESTIONS = "questions"
        val LOCKDURATION = "lock_duration"
        val USERLOCKED = "user_locked"
        val TIME_OUT = "time_out"

        val PASSED = "passed"

        val MESSAGE = "message"
        val TITLE = "title"

        val IS_EMAIL_OPT_IN = "is_email_opt_in"
        val COVID_LEARN_MORE = "covid_learn_more"
        val COVID_TEST = "covid_test"
        val SELECTED_DATE = "selected_date"
        val SETTINGS_USER = "settings_user"

        val SPLASH = "splash"
        val TALROVIO = "talrovio"
        val APP_INSTALLATION_DATE = "app_installation_date"
        val IS_RATING_SUBMITTED = "is_rating_submitted"
        val REVIEW_STAGE = "review_stage"
        val STAGE_ONE = "stage_one"
        val STAGE_TWO = "stage_two"
        val STAGE_THREE = "stage_three"
        val REVIEW_STAGE_TIME = "review_stage_time"

        val IS_FROM_APPOINTMENT_SCHEDULED = "is_from_appointment_scheduled"
        val USER_NAME = "user_name"
        val PASSWORD = "password"
        val TOUCH_ID = "touch_id"

        val IS_EMPLOYER_DRUG_ALCOHOL = "is_employer_drug_alcohol"
        val INSURANCE_PROVIDER = "insurance_provder"

        val PHONE_NUMBER = "phone_number"

        val II_RESULTS = "ii_results"

        val IS_FROM_SUB_ACCOUNT = "is_from_sub_account"

        val ZIP_CODE = "zip_code"

        val LAB_CARD = "lab_card"

        val EMAIL_OPT_IN = "email_opt_in"
        val PUSH_OPT_IN = "push_opt_in"
        val MESSAGE_OPT_IN = "message_opt_in"

        val APPOINTMENT_DETAILS = "appointment_details"
        val IS_FROM_APPOINTMENT_DETAILS = "is_from_appointment_details"

        val INSURACE_CODE = 123
        val INSURACE_NUMANIC = "insurance_numanic"

        val IDENTITY_VERIFICATION = "identity_verification"

        val APPOINTMENT_DATA = "appointment_data"
        val PUSH_NOTIFICATIONS = "push_notifications"
        val ORDER_ID = "orderId"
        val COVID_SEVERE_SYMPTOMS = 29
        val COVID_GET_STARTED = "covid_get_started"
        val COVID_GET_STARTED_LINK = "covid_get_started_link"
        val COVID_SEVERE_PAPER_LINK = "covid_severe_paper_link"
        val COVID_ANTI_BODY_TEST = "covid_anti_body_test"
        val PSC_SITE_TYPE = "psc_site_type"
        val IS_FROM_SUB_REASON = "is_from_sub_reason"

        val GS_KEY = "gs_key"
        val SMS_CONTENT = "sms_content"

        val IS_KBA_REQUIRED = "is_kba_required"
        val IS_FROM_RESULTS = "is_from_results"
        val IS_KBA_DONE = "is_kba_done"

        val PSC_STATE = "psc_state"
        val APPOINTMENT_DETAILS_CONFIRM_CODE = "appointment_details_confirm_code"

        val GSS = "gss"
        val GSS_REDIRECT = "gss_redirect"

        val CREATE_ACCOUNT_PRIVACY = "create_account_privacy"

        val ALL = "All"

        val DOB_MAX_YEAR = 120

        // First Name: Alphabet, quote("'"), hyphen(-), space
        val FIRST_NAME_REGIX = "^[a-zA-Z]+([\\'\\- ][a-zA-Z ][a-zA-Z]*)*$"

        /**
         * ANDROID_CAPS and ANDROID differ only in case. Kotlin string equality is case-sensitive
         * unless ignoreCase = true is passed, so "android" equals only ANDROID.
         */
        var ANDROID_CAPS = "ANDROID"
        var LANDLINE = "Landline"

        var HOME = "home"
        var OTHER_TABS = "other_tabs"

        var IS_VALID_INSURANCE = "is_valid_insurance"

        /**
         * The value must begin with a letter or digit. After that, letters, digits, apostrophe,
         * comma, period, hyphen, hash and space may follow in any order. "12 Main St. #4" matches,
         * while " 12 Main" (leading space) and "Apt 4/B" (slash) do not.
         */
        val ADDRESS_REGIX = "^[a-zA-Z0-9]+([a-zA-Z0-9\\'\\,\\.\\-\\# ])*$"
        /**
         * This is the address pattern with the forward slash added, so "Apt 4/B" passes here.
         */
        val CITY_REGIX = "^[a-zA-Z0-9]+([a-zA-Z0-9\\'\\,\\.\\-\\#\\/ ])*$"
        /**
         * The first alternative accepts exactly 11 digits beginning with 2–9, such as
         * "21255512345". The second accepts a 10-digit number beginning with 2–9, with an optional
         * hyphen after the third and sixth digits, so "2125551234" and "212-555-1234" both match.
         */
        val MOB_REGIX = "^[2-9]\\d{10}$|([2-9]\\d{2}([-]?)\\d{3}([-]?)\\d{4})$"

        val PREREGISTRATION = "pre_registration"
        val SUBFROM = "sub_from"
        var MILES = 25

        val PAYBILL_NEW = "paybill_new"
        val PAYBILL_STATIC = "paybill_static"

        var PAY_BILL_LATEST = "pay_bill_latest"

        /**
         * The value is a regex. It must start with a letter, digit or space, and hyphens, in runs
         * of any length, may appear only between such characters. So "AB-12" and "A--B" match, but
         * "-AB" and "AB-" do not.
         */
        var MEMBER_ID = "^[a-zA-Z0-9 ]+(([\\-])*?[a-zA-Z0-9 ])*$"
        var INSURANCEBILLTYPE = "insuranceBillType"
        var QUEST_MOBILE = "QuestMobile"

        var CMSDATA = "Cms_data"

        var INCODE_UUID = "incode_uuid"
        var INCODE_TOKEN = "incode_token"

        /**
         * Unlike the const vals, this reads an enum from the IncodeWelcome SDK when the companion
         * is initialised. That happens on first access of any non-const member of Constants, so
         * the SDK class must be loadable at that point.
         */
        val ID_RESULTS_FETCH_MODE_DEFAULT = IncodeWelcome.IDResultsFetchMode.ACCURATE

        /**
         * The SDK - Default mode selection
         */
        val SDK_MODE_DEFAULT = SdkMode.STANDARD

        var XCSRF_TOKEN = "x-csrf-token"
        var CSRF_TOKEN = "CSRF-TOKEN"


        var INCODE = "incode"
        var MFA_CHANNEL = "mfa_channel"
        /**
         * "smsemail" contains "sms", so a channel test using contains or startsWith with SMS would
         * also accept SMS_EMAIL. Only an equality check tells the two apart.
         */
        var SMS_EMAIL = "smsemail"
        var SMS = "sms"

        var MOBILE_MFA = "MOBILE_MFA"

        var MFA_HOLD_TIME = "mfa_hold_time"
        var MFA_CUSTOMER_SUPPORT = "mfa_customer_support"

        var IS_MFA_ENABLED = "is_mfa_enabled"

        var TALROVIO_WEB ="talrovio_web"
        var IS_MINOR = "is_minor"
        var IS_ENABLE_CHAT = "is_enable_chat"

    }

}
