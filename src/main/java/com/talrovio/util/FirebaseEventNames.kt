/*
 * Defines a fixed set of string event names. Each one is a read-only property on the companion
 * object of an otherwise empty class, so callers read it as FirebaseEventNames.kFIREventX without
 * creating an instance. Nothing here computes anything or holds changing state, and each value is
 * returned exactly as written. Renaming a property only breaks callers at compile time, but
 * editing a string changes the text that every caller passes on.
 */
package com.talrovio.util

/**
 * Instances carry no state of their own; everything useful lives in the companion object.
 */
class FirebaseEventNames {

    companion object {

        /**
         * Sign-in screen actions: authentication outcome, dismissal, recovery links, account
         * creation, biometric, legal links, contact and the sign-in button itself. Every value in
         * this group ends in '_Android'.
         */
        val kFIREventUserAuthenticated = "User_authenticated_Android"
        val kFIREventFailedUserAuthenticated = "User_authentication_failed_Android"
        val kFIREventSignInDismissed = "SignIn_dismissed_Android"
        val kFIREventForgotusername = "Forgot_username_tapped_Android"
        val kFIREventResetPwd = "Reset_password_tapped_Android"
        val kFIREventCreateAccount = "Create_account_tapped_Android"
        val kFIREventBiometric = "Biometric_tapped_Android"
        val kFIREventPrivacy = "Privacy_tapped_Android"
        val kFIREventTerms = "Terms_tapped_Android"
        val kFIREventContact = "Contact_tapped_Android"
        val kFIREventSignIn = "Signin_tapped_Android"

        /**
         * Credential change, then the appointment flow: cancel, reschedule, schedule with success
         * and failure, pre-registration outcomes, insurance choice or deferral, date and time
         * picks, wallet and settings.
         */
        val kFIREventUsernamepwdChanged = "username_password_changed_Android"
        val kFIREventAppointmentCancel = "Appointment_cancelled_Android"
        val kFIREventAppointmentReschedule = "Reschedule_appointment_tapped_Android"
        val kFIREventAppointmentSchedule = "Schedule_appointment_tapped_Android"
        val kFIREventAppointmentScheduleSuccess = "Appointment_schedule_success_Android"
        val kFIREventPreRegSucces = "PreReg_success_Android"
        val kFIREventPreRegFailed = "PreReg_failed_Android"
        val kFIREventAppointmentScheduleFailed = "Appointment_schedule_failed_Android"
        val kFIREventInsuranceSelected = "Insurance_provider_selected_Android"
        val kFIREventInsuranceLater = "Insurance_provide_later_Android"
        val kFIREventDateSelect = "Date_selection_Android"
        val kFIREventTimeSelect = "Time_selection_Android"
        val kFIREventAddToWallet = "Addtowallet_tapped_Android"
        val kFIREventSettings = "Settings_tapped_Android"

        /**
         * Onboarding, tab switches and taps on home-screen cards such as health plan, purchase,
         * fasting, bill pay, test results and the pass.
         */
        val kFIREventOnBoardScreens = "OnBoarding_screen_Android"
        val kFIREventTalroVioTab = "TalroVio_tab_Android"
        val kFIREventHaveAQuestion = "HaveAQuestion_tapped_Android"
        val kFIREventHealthPlan = "HealthPlan_tapped_Android"
        val kFIREventLocationsTab = "Locations_tab_Android"
        val kFIREventLocationsDetails = "Locations_Details_tapped_Android"
        val kFIREventPurchase = "Purchase_tapped_Android"
        val kFIREventTestDetails = "Test_details_tapped_Android"
        val kFIREventFasting = "Fasting_card_tapped_Android"
        val kFIREventBillpay = "BillPay_tapped_Android"
        val kFIREventPreRegister = "Preregister_tapped_Android"
        val kFIREventTestResults = "TestResults_card_tapped_Android"
        val kFIREventAppointmentDetails = "Appointment_details_tapped_Android"
        val kFIREventShowPass = "ShowPass_tapped_Android"

        /**
         * Location search actions: typed search, suggestion or current-location picks, visit
         * reasons and sub-reasons, favourites, and taps on a location's phone, address and hours.
         * It also covers address lookup and test filtering.
         */
        val kFIREventSearchLocation = "Searching_locations_Android"
        val kFIREventSearchSuggestions = "Locations_suggestion_selected_Android"
        val kFIREventCurrentLocation = "CurrentLocation_selected_Android"
        val kFIREventVisitReason = "VisitReason_selected_Android"
        val kFIREventEmployer = "EmployerHealthAndWellness_tapped_Android"
        val kFIREventVisitSubReason = "VisitReason_subreason_Android"
        val kFIREventFavorite = "Location_favorite_tapped_Android"
        val kFIREventPSCPhone = "PSCPhone_tapped_Android"
        val kFIREventPSCAddress = "PSCAddress_map_tapped_Android"
        val kFIREventPSCHours = "PSCSpecialityHours_tapped_Android"
        val kFIREventAddressSuggestion = "Address_suggestion_selected_Android"
        val kFIREventAddressCurrentLocation = "Address_search_currentlocation_Android"
        val kFIREventFilterByTest = "FilterByTest_tapped_Android"

        /**
         * Privacy authorization, identity verification and entries into account areas such as
         * circles, appointments, results, bills, messages and network.
         */
        val kFIREventPrivacyAuth = "PrivacyAuthorization_tapped_Android"
        val kFIREventIdentityVerify = "IdentityVerification_tapped_Android"
        val kFIREventMyCircles = "MyCicles_tapped_Android"
        val kFIREventAppointments = "Appointments_tapped_Android"
        val kFIREventResults = "Results_tapped_Android"
        val kFIREventBills = "Bills_tapped_Android"
        val kFIREventMessages = "Messages_tapped_Android"
        val kFIREventNetwork = "Network_tapped_Android"

        /**
         * Covid test entries, home and guest entry, and the fax flow split into tap, sent and
         * failed.
         */
        val kFIREventCovidAntibody = "Covid_Antibody_tapped_Android"
        val kFIREventCovidActiveInfection = "Covid_ActiveInfection_tapped_Android"
        val kFIREventHomeTapped = "HomeScreen_tapped_Android"
        val kFIREventContinueAsGuest = "Continue_Guest_tapped_Android"
        val kFIREventFAXTapped = "Fax_tapped_Android"
        val kFIREventFAXSent = "Fax_sent_Android"
        val kFIREventFAXSentFailed = "Fax_sent_failed_Android"

        /**
         * The results overflow menu and the removal flow, with separate names for the tap, a
         * completed removal and a failure.
         */
        val kFIREventResultsMoreTapped = "Results_more_options_tapped_Android"
        val kFIREventRemoveResultsTapped = "Remove_results_tapped_Android"
        val kFIREventResultsRemoved = "RE_Android"
        val kFIREventRemoveResultsFailed = "Remove_results_failed_Android"

        /**
         * Appointment modification. Each edit path has its own tap event, and the plain and
         * insurance variants each have a success and a failed outcome.
         */
        val kFIREventModifyAppointmentSuccess = "Modify_appointment_success_Android"
        val kFIREventModifyAppointmentFailed = "Modify_appointment_Failed_Android"
        val kFIREventModifyDateAndTimeLocation = "Modify_date_time_location_tapped_Android"
        val kFIREventModifyWhoisVisiting = "Modify_who_is_visiting_tapped_Android"
        val kFIREventModifyInsurance = "Modify_insurance_tapped_Android"
        /**
         * The value sits on the next line only for width; it is a single string literal.
         */
        val kFIREventModifyAppointmentWithInsuranceSuccess =
            "Modify_appointment_with_insurance_success_Android"
        val kFIREventModifyAppointmentWithInsuranceFailed =
            "Modify_appointment_with_insurance_Failed_Android"

        /**
         * One name per stage of the update checker: triggered, update tapped, cancel tapped and
         * failed.
         */
        val kFIREventAppUpdateCheckerTriggered = "App_update_checker_triggered_Android"
        val kFIREventAppUpdateCheckerButtonTapped = "App_update_checker_update_button_tapped_Android"
        val kFIREventAppUpdateCheckerCancelled = "App_update_checker_cancel_button_tapped_Android"
        val kFIREventAppUpdateCheckerFailed = "App_update_checker_Failed_Android"

        /**
         * Outcome pairs for the privacy and electronic authorization steps.
         */
        val kFIREventPrivacyAuthSuccess = "Privacy_auth_success_Android"
        val kFIREventPrivacyAuthFailed = "Privacy_auth_failed_Android"

        val kFIREventElectronicAuthSuccess = "Electronic_auth_success_Android"
        val kFIREventEletronicAuthFailed = "Electronic_auth_failed_Android"

        /**
         * From this group onward, values end in lowercase '_android'. The text is used as written,
         * so normalising the case would change the emitted name.
         */
        val kFIREventEmailResultsTriggered = "Email_results_triggered_Android"
        val kFIREventEmailResultsSucess = "Email_results_success_android"
        val kFIREventEmailResultsFailure = "Email_results_failure_android"

        val kFIREventPrintResultsSucess = "Print_results_success_android"
        val kFIREventPrintResultsFailure = "Print_results_failure_android"

        /**
         * Account creation outcomes, followed by the webview forward and back buttons.
         */
        val kFIREventAccountreatedSucess = "Account_creation_success_android"
        val kFIREventAccountreatedFailure = "Account_creation_failed_android"

        val kFIREventWebviewForward = "Webview_forward_button_tapped_android"
        val kFIREventWebviewBackward = "Webview_backward_button_tapped_android"

        /**
         * These property names start with an uppercase K, so a search for the kFIR prefix that
         * matches case will miss them. They name error cases hit when tapping directions or the
         * edit actions.
         */
        val KFIREventDirectionsError = "Directions_tapped_error_android"
        val KFIREventEditDateTimeError = "Edit_date_time_tapped_error_android"
        val KFIREventWhoisVisitingError = "Edit_who_is_visiting_tapped_error_android"
        val KFIREventInsuranceError = "Edit_Insurance_tapped_error_android"

        /**
         * Results tracker interactions: pending and available tabs, their detail views, messages,
         * the info popups and requesting results. These values carry no platform suffix at all.
         */
        val KFIREventPendingResultsTabTapped = "Pending_results_tab_tapped"
        val KFIREventAvaialableResultsTabTapped = "Available_results_tab_tapped"
        val KFIREventResultsTrackerTapped = "Results_tracker_messages_tapped"
        val KFIREventPendingResultsDetailsTapped = "Pending_results_details_tapped"
        val KFIREventAvailableResultsDetailsTapped = "Available_results_details_tapped"
        val KFIREventCancelInfoTapped = "Results_cancel_info_tapped"
        val KFIREventResultsAvailableDateInfoTapped = "Results_available_date_info_tapped"
        val KFIREventRequestResultsTapped = "Request_results_tapped"

    }

}
