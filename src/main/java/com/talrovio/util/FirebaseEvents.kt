/*
 * Holds the event names the app logs for analytics, grouped by screen: authentication and sign-in,
 * appointments, app-wide taps, locations and profile. Each name is a read-only String in a
 * companion object, so callers reach it as FirebaseEvents.kFIREvent… without creating an instance.
 * The literal is what callers receive, so editing one changes the recorded event name, while
 * renaming a property only affects source references.
 */
package com.talrovio.util

class FirebaseEvents {

    /**
     * Companion members act as static constants; the class itself has no state or behaviour.
     */
    companion object {
        //UserAuthentication
        val kFIREventUserAuthenticated: String = "User_authenticated"
        /**
         * Paired with the success event above so both outcomes of one sign-in attempt can be
         * counted.
         */
        val kFIREventFailedUserAuthenticated: String = "User_authentication_failed"
        val kFIREventSignInDismissed: String = "SignIn_dismissed"
        val kFIREventForgotusername: String = "Forgot_username_tapped"
        val kFIREventResetPwd: String = "Reset_password_tapped"
        val kFIREventCreateAccount: String = "Create_account_tapped"
        val kFIREventBiometric: String = "Biometric_tapped"
        val kFIREventPrivacy: String = "Privacy_tapped"
        val kFIREventTerms: String = "Terms_tapped"
        val kFIREventContact: String = "Contact_tapped"

        //Sign in
        val kFIREventSignIn: String = "Signin_tapped"
        /**
         * Unlike most names here this literal is all lowercase; it is used exactly as written, so
         * keep its casing.
         */
        val kFIREventUsernamepwdChanged: String = "username_password_changed"

        //Appointments Screen Events
        val kFIREventAppointmentCancel: String = "Appointment_cancelled"

        val kFIREventAppointmentReschedule: String = "Reschedule_appointment_tapped"

        val kFIREventAppointmentSchedule: String = "Schedule_appointment_tapped"

        /**
         * Success and failure names form a pair for the schedule flow, logged after the tap event
         * above.
         */
        val kFIREventAppointmentScheduleSuccess: String = "Appointment_schedule_success"
        val kFIREventAppointmentScheduleFailed: String = "Appointment_schedule_failed"

        val kFIREventInsuranceSelected: String = "Insurance_provider_selected"
        val kFIREventInsuranceLater: String = "Insurance_provide_later"

        val kFIREventDateSelect: String = "Date_selection"

        val kFIREventTimeSelect: String = "Time_selection"

        val kFIREventAddToWallet: String = "Addtowallet_tapped"

        //Talrovio
        val kFIREventSettings: String = "Settings_tapped"
        /**
         * One name shared by every onboarding page, so pages are not told apart by the name alone.
         */
        val kFIREventOnBoardScreens: String = "OnBoarding_screen"
        val kFIREventTalroVioTab: String = "TalroVio_tab"
        val kFIREventHaveAQuestion: String = "HaveAQuestion_tapped"
        val kFIREventHealthPlan: String = "HealthPlan_tapped"

        //Locations Screen Events
        val kFIREventLocationsTab: String = "Locations_tab"

        val kFIREventLocationsDetails: String = "Locations_Details_tapped"

        val kFIREventPurchase: String = "Purchase_tapped"

        val kFIREventTestDetails: String = "Test_details_tapped"

        val kFIREventFasting: String = "Fasting_card_tapped"

        val kFIREventBillpay: String = "BillPay_tapped"

        val kFIREventPreRegister: String = "Preregister_tapped"

        val kFIREventTestResults: String = "TestResults_card_tapped"

        val kFIREventAppointmentDetails: String = "Appointment_details_tapped"
        val kFIREventShowPass: String = "ShowPass_tapped"

        val kFIREventSearchLocation: String = "Searching_locations"

        val kFIREventSearchSuggestions: String = "Locations_suggestion_selected"

        val kFIREventCurrentLocation: String = "CurrentLocation_selected"

        /**
         * Reason and subreason are separate events, letting a top-level choice and its refinement
         * be counted apart.
         */
        val kFIREventVisitReason: String = "VisitReason_selected"

        val kFIREventEmployer: String = "EmployerHealthAndWellness_tapped"
        val kFIREventVisitSubReason: String = "VisitReason_subreason"

        val kFIREventFavorite: String = "Location_favorite_tapped"

        /**
         * These three names cover taps on a location's phone, address and hours.
         */
        val kFIREventPSCPhone: String = "PSCPhone_tapped"

        val kFIREventPSCAddress: String = "PSCAddress_map_tapped"

        val kFIREventPSCHours: String = "PSCSpecialityHours_tapped"

        val kFIREventAddressSuggestion: String = "Address_suggestion_selected"

        val kFIREventAddressCurrentLocation: String = "Address_search_currentlocation"

        /**
         * Filtering is logged as a tap, not a selection, matching the _tapped suffix used across
         * this file.
         */
        val kFIREventFilterByTest: String = "FilterByTest_tapped"
        //profileEvents
        val kFIREventPrivacyAuth: String = "PrivacyAuthorization_tapped"
        /**
         * Profile menu entries each log their own _tapped name.
         */
        val kFIREventIdentityVerify: String = "IdentityVerification_tapped"
        val kFIREventMyCircles: String = "MyCicles_tapped"
        val kFIREventAppointments: String = "Appointments_tapped"
        val kFIREventResults: String = "Results_tapped"
        val kFIREventBills: String = "Bills_tapped"
        val kFIREventMessages: String = "Messages_tapped"
        val kFIREventNetwork: String = "Network_tapped"

    }

}
