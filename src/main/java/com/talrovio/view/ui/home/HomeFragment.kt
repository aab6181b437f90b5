/*
 * Builds the home screen inside MainActivity from stored preferences, an appointment list request,
 * a nearest-locations query and CMS text. onCreateView inflates the layout. It then binds the
 * lateinit view fields in setUI and wires clicks in onclickListeners before anything else runs,
 * because the other methods read those fields. Stored appointment date and time go into
 * scheduledAppointment, which computes a day offset; whatsNext uses that offset to pick the
 * appointment cards and the horizontal "what's next" items. Nearest locations come from JSON
 * cached on the activity when present, otherwise from getPscsWithAvailability, and a non-empty
 * answer is cached for later visits. All clicks go through onClick, which starts activities, opens
 * URLs or loads fragments through the host activity.
 */
package com.talrovio.view.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.model.ContentResponse
import com.talrovio.model.GetAppointmentsListResponse
import com.talrovio.model.GetAppointmentsRequest
import com.talrovio.model.GetPscsWithAvailabilityRequest
import com.talrovio.model.GetPscsWithAvailabilityResponse
import com.talrovio.model.WhatNextDataClass
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import com.talrovio.view.ui.adapters.NearestLocationsAdapter
import com.talrovio.view.ui.adapters.WhatNextAdapter
import com.talrovio.view.ui.quest.AppointmentDetailsFragment
import com.talrovio.view.ui.quest.HomeAppointmentDetailsFragment
import com.talrovio.view.ui.register.CreateAccountStepOneActivity
import com.talrovio.view.ui.register.SignInActivity
import com.talrovio.view.ui.settings.ActiveUserSettingsActivity
import com.talrovio.view.ui.settings.SettingsActivity
import com.talrovio.web.WebViewActiivty

import java.io.IOException

import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil
import pay.insurance.com.insurancepay.util.SharedPrefutil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeFragment : Fragment(), View.OnClickListener {

    /**
     * Host activity, assigned in onCreateView. Almost every method dereferences it with !!, so
     * none of them may run before onCreateView sets it.
     */
    var mContext: MainActivity? = null
    /**
     * View fields bound in setUI. Reading any of them before setUI runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView_nearest_locations: RecyclerView
    lateinit var recyclerView_whats_next: RecyclerView
    lateinit var card_schedule: CardView
    lateinit var cardVisibileImpired: CardView
    lateinit var lly_error: LinearLayout
    lateinit var lly_whats_next: LinearLayout
    lateinit var lly_nearest_locations: LinearLayout
    lateinit var rly_nearest_location_lable: RelativeLayout
    lateinit var card_next_apointment: CardView
    lateinit var card_test_results_arriving_soon: CardView
    lateinit var card_start_quest: CardView
    lateinit var card_health_plan: CardView
    lateinit var card_have_question: CardView
    lateinit var card_fasting_card: CardView
    lateinit var card_guest_results_arriving_soon: CardView
    lateinit var tv_welcome: TextView
    lateinit var tv_confirmation_code: TextView
    lateinit var tv_desc: TextView
    lateinit var tv_lab_apointment_date: TextView
    lateinit var tv_guest_create_account: TextView
    lateinit var tv_guest_apointment_date: TextView
    lateinit var tv_no_locations_found: TextView
    lateinit var rly_talrovio: RelativeLayout
    lateinit var tv_heading: TextView
    lateinit var iv_error: ImageView
    lateinit var tvApptDate: TextView
    lateinit var tvApptTime: TextView
    lateinit var tvLocationName: TextView
    lateinit var tvDetails: TextView
    lateinit var llySignIinForward: LinearLayout
    lateinit var scrollView: ScrollView

    /**
     * CMS banner and bill fields. tvCheckBills and tvMobileCheck are bound in onclickListeners
     * rather than in setUI.
     */
    lateinit var llyMobileBanner: LinearLayout
    lateinit var llyBillsMadeEasy: LinearLayout
    lateinit var tvCheckBills: TextView
    lateinit var tvMobileCheck: TextView
    lateinit var tvMobileBannerHeading: TextView
    lateinit var tvMobileBannerDesc: TextView
    lateinit var llyBillPayment: LinearLayout
    lateinit var tvShopNow: TextView
    lateinit var tvBuyYourowntextheading: TextView
    lateinit var tvBuyYourOwnTextDesc: TextView

    /**
     * Inflated layout set in onCreateView. secondTimeAppointmentCard and onclickListeners look
     * views up through it, and onResume announces through it.
     */
    lateinit var root: View

    companion object {
        /**
         * Companion state, so it is shared by every instance. nearestLocations overwrites it with
         * the parsed FACILITY_SERVICE_ID list, or an empty list, each time location is enabled.
         */
        var facility_service_id: ArrayList<Int> = arrayListOf()
        var TAG = "HomeFragment"
        fun newInstance() = HomeFragment()
    }

    /**
     * Filled asynchronously by getLatestAppointment with the id of a listed appointment whose
     * confirmation code matches the stored one. While it is "", the details link opens
     * HomeAppointmentDetailsFragment.
     */
    var appointmentId: String = ""
    /**
     * Day offset written by scheduledAppointment. whatsNext converts it with toInt, so it must
     * always hold integer text.
     */
    var appointmentBookingDays: String = "0"
    /**
     * Scheduled hour minus current hour, with minutes dropped. For example, 14:30 scheduled and
     * 09:15 now gives 14 - 9 = 5.
     */
    var appointmentBookingTimes: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        root = inflater.inflate(R.layout.fragment_home, container, false)
        scrollView = root.findViewById(R.id.scrollView)
        scrollView.smoothScrollTo(0, 0)

        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        mContext = activity as MainActivity

        // Order matters: setUI binds the fields that every call below touches, and
        // onclickListeners reads the root set above.
        setUI(root)
        onclickListeners(root)

        // Active users never see the start-quest card and have their appointment id fetched so the
        // details link can open the full details screen. Guests get the start-quest card at most
        // once.
        if (MainActivity.user_type == Constants.ACTIVE_USER) {
            card_start_quest.visibility = View.GONE

            scheduledAppointment()
            getLatestAppointment()
        } else {
            startYourQuest()
            scheduledAppointment()
        }
        healthPlan()
        haveAQuestion()
        // Coordinates already on the activity win. Otherwise the stored LATITUDE and LONGITUDE are
        // used, and the section is hidden only when either one is missing.
        if (MainActivity.mLatitude != "") {
            lly_nearest_locations.visibility = View.VISIBLE
            nearestLocations()
        } else {
            var latitude =
                SharedPrefutil.getPreferences(requireContext(), Constants.LATITUDE)
            var longitude =
                SharedPrefutil.getPreferences(requireContext(), Constants.LONGITUDE)
            if (latitude != null && longitude != null) {
                // Copied into the activity's static fields because nearestLocations reads its
                // coordinates from there.
                MainActivity.mLatitude = latitude
                MainActivity.mLongitude = longitude
                nearestLocations()
            } else {
                lly_nearest_locations.visibility = View.GONE
            }
        }

        setMobileBannerDataFromCMS()

        return root
    }

    /**
     * Fills the two CMS cards, each through its own chain of fallbacks. Stored CMS JSON is used
     * when it has screens and a non-empty body for that card's keys. Otherwise the mobile card
     * falls back to the asset CMS.txt, and the buy-your-own card to android_cms.json as read by
     * the activity. Any exception thrown while parsing, reading or filling ends in the catch
     * block, which fills both cards from android_cms.json.
     */
    private fun setMobileBannerDataFromCMS() {
        try {
            // When CMSDATA is not stored, Gson returns null for the null input, and the field
            // access below throws. That sends control to the catch block.
            val cmsData = Gson().fromJson<ContentResponse>(
                ReviewSharedPrefutil.getPreferences(mContext!!, Constants.CMSDATA) as String?,
                ContentResponse::class.java
            )

            if (cmsData.data == null || cmsData.data!!.screen.isEmpty()) {
                var jsonFileString = mContext!!.readFileDataText("android_cms.json")
                val cmsData = Gson().fromJson<ContentResponse>(
                    jsonFileString as String?,
                    ContentResponse::class.java
                )
                setMobileBannerData(cmsData)
            } else {
                // Only the emptiness of this body is checked here; setMobileBannerData looks the
                // body up again to show it.
                var contentBody = Utility.getContentBody("QuestMobileCard", "QuestMobileCard", cmsData);
                Utility.showLog("getContentBody", "" + contentBody)
                if (contentBody.isNotEmpty()) {
                    setMobileBannerData(cmsData)
                } else {
                    var jsonFileString = readFileText("CMS.txt")
                    val cmsData = Gson().fromJson<ContentResponse>(
                        jsonFileString as String?,
                        ContentResponse::class.java
                    )
                    setMobileBannerData(cmsData)
                }
            }

            // The second pass reuses the outer cmsData. The vals declared inside the branches
            // shadow it only within those branches.
            if (cmsData.data == null || cmsData.data!!.screen.isEmpty()) {
                var jsonFileString = mContext!!.readFileDataText("android_cms.json")
                val cmsData = Gson().fromJson<ContentResponse>(
                    jsonFileString as String?,
                    ContentResponse::class.java
                )
                setBuyYourOwnTestData(cmsData)
            } else {
                var contentBody = Utility.getContentBody("BuyYourTest", "Buy lab tests online, anytime", cmsData);
                Utility.showLog("BuyYourTest", "" + contentBody)
                if (contentBody.isNotEmpty()) {
                    setBuyYourOwnTestData(cmsData)
                } else {
                    var jsonFileString = mContext!!.readFileDataText("android_cms.json")
                    val cmsData = Gson().fromJson<ContentResponse>(
                        jsonFileString as String?,
                        ContentResponse::class.java
                    )
                    setBuyYourOwnTestData(cmsData)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            var jsonFileString = mContext!!.readFileDataText("android_cms.json")
            val cmsData = Gson().fromJson<ContentResponse>(
                jsonFileString as String?,
                ContentResponse::class.java
            )
            setMobileBannerData(cmsData)
            setBuyYourOwnTestData(cmsData)
        }
    }

    /**
     * Sets the heading from the description for the QuestMobileCard keys and the text from the
     * body pieces joined with no separator. For example, ["Get ", "results"] becomes "Get
     * results". Without data or screens, both views keep their current text.
     */
    private fun setMobileBannerData(cmsData: ContentResponse) {
        if (cmsData.data != null && cmsData.data!!.screen.isNotEmpty()) {
            var contentBody =
                Utility.getContentBody("QuestMobileCard", "QuestMobileCard", cmsData);
            var questtag =
                Utility.getDescription("QuestMobileCard", "QuestMobileCard", cmsData)
            tvMobileBannerHeading.text = questtag
            var tag: String = ""
            for (item: String in contentBody) {
                tag += item
            }
            tvMobileBannerDesc.text = tag
        }
    }

    /**
     * Same steps as setMobileBannerData, using the BuyYourTest key pair and the buy-your-own
     * heading and description views.
     */
    private fun setBuyYourOwnTestData(cmsData: ContentResponse) {
        if (cmsData.data != null && cmsData.data!!.screen.isNotEmpty()) {
            var contentBody =
                Utility.getContentBody(
                    "BuyYourTest",
                    "Buy lab tests online, anytime",
                    cmsData
                );
            var questtag =
                Utility.getDescription("BuyYourTest", "Buy lab tests online, anytime", cmsData)
            tvBuyYourowntextheading.text = questtag

            var tag: String = ""
            for (item: String in contentBody) {
                tag += item
            }

            tvBuyYourOwnTextDesc.text = tag
        }
    }

    /**
     * Reads the whole asset as text; use closes the stream even on failure. A missing file throws
     * IOException, which the catch in setMobileBannerDataFromCMS handles when called from there.
     */
    @Throws(IOException::class)
    fun readFileText(fileName: String): String =
        mContext!!.assets.open(fileName).bufferedReader().use { it.readText() }

    /**
     * Asks for the appointment list in the background. The callback only updates appointmentId or
     * signs out; it changes no views, and a failure is only printed.
     */
    private fun getLatestAppointment() {
        var request = GetAppointmentsRequest(true)
        var call =
            mContext!!.netWorkCall.getAppointmentsList(mContext!!.header_hashmap, request);

        call.enqueue(object : Callback<GetAppointmentsListResponse> {
            override fun onFailure(call: Call<GetAppointmentsListResponse>, t: Throwable) {
                t.printStackTrace()
            }

            override fun onResponse(
                call: Call<GetAppointmentsListResponse>,
                response: Response<GetAppointmentsListResponse>
            ) {
                if (response.code() == 200) {
                    val appointmentsListResponse = response.body()!!
                    if (appointmentsListResponse.data != null && appointmentsListResponse.data.isNotEmpty()) {
                        // !! requires a stored confirmation code whenever the list is non-empty.
                        val confirmation_code: String = SharedPrefutil.getPreferences(
                            this@HomeFragment.mContext!!,
                            Constants.CONFIRMATION_CODE
                        )!!

                        if (appointmentsListResponse.data.isNotEmpty()) {
                            // The loop does not stop at a match, so if several entries share the
                            // code, the last one in the list sets appointmentId.
                            for (i in appointmentsListResponse.data.indices) {
                                if (appointmentsListResponse.data[i].confirmationCode == confirmation_code) {
                                    appointmentId = appointmentsListResponse.data[i].appointmentId!!
                                }
                            }
                        }
                    }
                } else if (response.code() == 401) {
                    // A 401 signs the user out through the activity. Any other non-200 code is
                    // ignored.
                    mContext!!.signedOut()
                }
            }
        });
    }

    /**
     * Runs on every resume, including returns from activities started here. It marks the home tab
     * and speaks the home string to screen readers.
     */
    override fun onResume() {
        super.onResume()
        mContext!!.homeIcon()
        root.announceForAccessibility(Utility.getStringFromResource(mContext!!, R.string.home))
    }

    fun haveAQuestion() {
        card_have_question.visibility = View.VISIBLE
    }

    fun healthPlan() {
        card_health_plan.visibility = View.VISIBLE
    }

    /**
     * Shown only the first time: the flag defaults to true and is written false as soon as the
     * card is shown, so later visits hide it.
     */
    fun startYourQuest() {
        val showCard: Boolean =
            SharedPrefutil.getBooleanPreference(mContext!!, Constants.IS_START_QUEST_VISIBLE_FIRST_TIME, true)

        if (showCard) {
            card_start_quest.visibility = View.VISIBLE
            SharedPrefutil.setBooleanPreference(
                mContext!!,
                Constants.IS_START_QUEST_VISIBLE_FIRST_TIME,
                false
            )
        } else {
            card_start_quest.visibility = View.GONE
        }
    }

    /**
     * Picks the active or guest results card by the stored USER_TYPE rather than
     * MainActivity.user_type. Either branch needs SCHEDULE_DATE stored, because of !!. whatsNext
     * calls this when the appointment was one to six days ago.
     */
    fun testResultsArrivingSoon() {
        if (SharedPrefutil.getPreferences(
                mContext!!,
                Constants.USER_TYPE
            ) == Constants.ACTIVE_USER
        ) {
            card_test_results_arriving_soon.visibility = View.VISIBLE
            var scheduledDate =
                SharedPrefutil.getPreferences(mContext!!, Constants.SCHEDULE_DATE)
            tv_lab_apointment_date.text = ("Appointment on ${
                Utility.convertDateMonthWithSlash(
                    scheduledDate!!
                )
            }")
        } else {
            card_guest_results_arriving_soon.visibility = View.VISIBLE
            var scheduledDate =
                SharedPrefutil.getPreferences(mContext!!, Constants.SCHEDULE_DATE)
            tv_guest_apointment_date.text = ("Appointment on ${
                Utility.convertDateMonthWithSlash(
                    scheduledDate!!
                )
            }")
        }
    }


    /**
     * Only when an appointment is flagged as scheduled does this show the confirmation code and
     * derive the day and hour offsets that whatsNext relies on.
     */
    private fun scheduledAppointment() {
        if (SharedPrefutil.getBooleanPreference(
                mContext!!,
                Constants.ISAPPOINTMENT_SCHEDULED,
                false
            )
        ) {
            var confirmation_code: String? =
                SharedPrefutil.getPreferences(mContext!!, Constants.CONFIRMATION_CODE)

            var finalCode =
                Utility.getStringFromResource(mContext!!, R.string.confirmation_code_raw) + " " + confirmation_code
            tv_confirmation_code.text = finalCode

            // Both values must be stored whenever ISAPPOINTMENT_SCHEDULED is true; !! throws
            // otherwise.
            var scheduledDate = SharedPrefutil.getPreferences(mContext!!, Constants.SCHEDULE_DATE)!!
            var scheduledTime = SharedPrefutil.getPreferences(mContext!!, Constants.SCHEDULE_TIME)!!

            var todaydate = Utility.getCurrentDate()
            var todayTime = Utility.getTodayTime()

            // Takes the text before the first colon, so "09:15" gives "09" and then 9 after toInt
            // below. Both times must start with digits before a colon.
            var todayhrs = todayTime.split(":")[0]

            var scheduledTimes = scheduledTime.split(":")[0]
            // negative when the appointment date lies in the past
            appointmentBookingDays =
                Utility.getDaysBetweenDates(scheduledDate, todaydate, "yyyy-MM-dd")
            appointmentBookingTimes = scheduledTimes.toInt() - todayhrs.toInt()

            // Must come after appointmentBookingDays is assigned, since whatsNext reads it.
            whatsNext()
        } else {
            // With no scheduled appointment, whatsNext is never called, so the what's-next section
            // keeps its layout visibility.
            card_schedule.visibility = View.GONE
            cardVisibileImpired.visibility = View.GONE
            card_next_apointment.visibility = View.GONE
        }
    }

    /**
     * Shows the compact next-appointment card with date, time and location from preferences and
     * wires its details link. APPOINTMENT_SCHEDULER_NAME, SCHEDULE_DATE and SCHEDULE_TIME must be
     * stored, because each is read with !!.
     */
    private fun secondTimeAppointmentCard() {
        card_schedule.visibility = View.GONE
        cardVisibileImpired.visibility = View.GONE
        card_next_apointment.visibility = View.VISIBLE

        var scheduler_name =
            SharedPrefutil.getPreferences(mContext!!, Constants.APPOINTMENT_SCHEDULER_NAME)
        var welcome_string: String = Utility.capitalize("${scheduler_name!!}")
        // Only active users get their name in the greeting; everyone else sees plain "Welcome".
        // This replaces the greeting set in setUI.
        when (MainActivity.user_type) {
            Constants.ACTIVE_USER -> {
                var finalWelcome = "Welcome,  $welcome_string"
                tv_welcome.text = finalWelcome
            }

            else -> {
                tv_welcome.text = "Welcome"
            }
        }
        var scheduledLocation =
            SharedPrefutil.getPreferences(mContext!!, Constants.PSC_NAME)

        var scheduledDate =
            SharedPrefutil.getPreferences(mContext!!, Constants.SCHEDULE_DATE)
        val outputDate = Utility.getAppointmentDate(scheduledDate!!)
        var schedule_time = SharedPrefutil.getPreferences(mContext!!, Constants.SCHEDULE_TIME)!!
        // These locals shadow the same-named fields but look up the same ids, so they refer to the
        // same views.
        val tvApptDate: TextView = root.findViewById(R.id.tv_location_date)
        val tvApptTime: TextView = root.findViewById(R.id.tv_location_time)
        val tvLocationName: TextView = root.findViewById(R.id.tv_location_name)
        val tvDetails: TextView = root.findViewById(R.id.tv_details)

        //    schdeuled appt. card
        tvApptDate.text = outputDate
        tvApptTime.text = Utility.getLatestTime(schedule_time)
        tvLocationName.text = scheduledLocation
        // appointmentId is read when the link is tapped, not when it is wired, so an id that
        // arrives later from getLatestAppointment still takes effect.
        tvDetails.setOnClickListener {

            // Active users with a matched id open AppointmentDetailsFragment. Active users without
            // one, and all guests, open HomeAppointmentDetailsFragment. Every path puts
            // appointmentId in the bundle, even when it is "".
            if (MainActivity.user_type == Constants.ACTIVE_USER) {
                var bundle = Bundle()
                bundle.putString(Constants.APPOINTMENT_ID, appointmentId)
                if (appointmentId != "") {
                    bundle.putString(Constants.APPOINTMENT_ID, appointmentId)
                    mContext!!.loadFragment(
                        AppointmentDetailsFragment.newInstance(),
                        AppointmentDetailsFragment.TAG, bundle
                    )
                } else {
                    mContext!!.loadFragment(
                        HomeAppointmentDetailsFragment.newInstance(),
                        HomeAppointmentDetailsFragment.TAG, bundle
                    )
                }

            } else {
                var bundle = Bundle()
                bundle.putString(Constants.APPOINTMENT_ID, appointmentId)
                mContext!!.loadFragment(
                    HomeAppointmentDetailsFragment.newInstance(),
                    HomeAppointmentDetailsFragment.TAG, bundle
                )
            }


        }


    }

    /**
     * Shows the schedule cards once and writes IS_SCHEDULE_APPOINTMENT_VISIBLE_FIRST_TIME as
     * false. The next time whatsNext runs, it picks secondTimeAppointmentCard instead.
     */
    private fun firstTimeAppointmentCard() {
        card_schedule.visibility = View.VISIBLE
        cardVisibileImpired.visibility = View.VISIBLE
        card_next_apointment.visibility = View.GONE

        var split_name =
            SharedPrefutil.getPreferences(mContext!!, Constants.APPOINTMENT_SCHEDULER_NAME)
        SharedPrefutil.setBooleanPreference(
            mContext!!,
            Constants.IS_SCHEDULE_APPOINTMENT_VISIBLE_FIRST_TIME,
            false
        )
        split_name = Utility.capitalize("${split_name!!}")
        split_name = "Thanks  $split_name"
        tv_welcome.text = split_name
    }

    /**
     * Single click handler for every view registered in setUI and onclickListeners. Each branch
     * starts an activity, opens a URL or asks the host activity to navigate.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rly_chat -> {
                mContext!!.triggerFirebaseEvent(FirebaseEventNames.kFIREventHaveAQuestion)
                val intent = Intent((activity as MainActivity), WebViewActiivty::class.java)
                intent.putExtra(Constants.FROM, Constants.CHAT)
                startActivity(intent)
            }

            // The bill card and its link text both open the activity's stored payments URL in
            // whatever app handles ACTION_VIEW.
            R.id.llyBillsMadeEasy, R.id.tvCheckBills -> {
                Utility.showLog("paymentsMadeEasyUrl", MainActivity.paymentsMadeEasyUrl)

                val openURL = Intent(Intent.ACTION_VIEW)
                openURL.data = Uri.parse(MainActivity.paymentsMadeEasyUrl)
                mContext!!.startActivity(openURL)
            }

            R.id.llyMobileBanner, R.id.tvMobileCheck -> {
                Utility.showLog("mobileBannerUrl", MainActivity.mobileBannerUrl)

                val openURL = Intent(Intent.ACTION_VIEW)
                openURL.data = Uri.parse(MainActivity.mobileBannerUrl)
                mContext!!.startActivity(openURL)
            }

            // Both insurance links open the web view with FROM set to INSURANCE. The chat card
            // uses the same activity with CHAT.
            R.id.tv_check, R.id.tv_network -> {
                val intent = Intent((activity as MainActivity), WebViewActiivty::class.java)
                intent.putExtra(Constants.FROM, Constants.INSURANCE)
                startActivity(intent)
            }

            // The start-quest button and the view-all link go to the same locations screen.
            R.id.btn_start_quest -> {
                mContext!!.locations()
            }

            R.id.lly_nearest_locations_view_all -> {
                mContext!!.locations()
            }

            // The settings icon opens one of two settings activities, chosen by
            // MainActivity.user_type.
            R.id.iv_settings -> {
                mContext!!.triggerFirebaseEvent(FirebaseEventNames.kFIREventSettings)
                if (MainActivity.user_type == Constants.ACTIVE_USER) {
                    startActivity(
                        Intent(
                            (activity as MainActivity), ActiveUserSettingsActivity::class.java
                        )
                    )
                } else {
                    startActivity(
                        Intent(
                            (activity as MainActivity), SettingsActivity::class.java
                        )
                    )
                }
            }

            // Reads ENV and saves it straight back. This requires ENV to be stored already, since
            // !! throws otherwise. It then opens sign-in with FROM set to SPLASH.
            R.id.llySignIinForward -> {
                val env = SharedPrefutil.getPreferences(mContext!!, Constants.ENV)
                SharedPrefutil.savePreferences(mContext!!, Constants.ENV, env!!)
                val intent = Intent(mContext, SignInActivity::class.java)
                intent.putExtra(Constants.FROM, Constants.SPLASH)
                startActivity(intent)

            }

            R.id.tvShopNow -> {
                Utility.showLog("ShowNow", MainActivity.homeScreen_shopnow)

                val openURL = Intent(Intent.ACTION_VIEW)
                openURL.data = Uri.parse(MainActivity.homeScreen_shopnow)
                mContext!!.startActivity(openURL)
            }

            R.id.tv_guest_create_account -> {
                startActivity(
                    Intent(
                        (activity as MainActivity),
                        CreateAccountStepOneActivity::class.java
                    )
                )
            }

        }
    }

    /**
     * Binds the view fields and registers the banner, shop, sign-in and guest-account clicks. It
     * also sets the date title and the active-user greeting and schedules the bill-row check.
     * Other clicks are registered in onclickListeners.
     */
    fun setUI(root: View) {
        // Local only: the date title is set once here and read nowhere else.
        val tv_date: TextView = root.findViewById(R.id.tv_date)
        tv_welcome = root.findViewById(R.id.tv_welcome)
        tv_desc = root.findViewById(R.id.tv_desc)
        tv_no_locations_found = root.findViewById(R.id.tv_no_locations_found)
        tv_confirmation_code = root.findViewById(R.id.tv_confirmation_code)
        rly_talrovio = root.findViewById(R.id.rly_talrovio)
        recyclerView_whats_next = root.findViewById(R.id.recyclerView_whats_next)
        recyclerView_nearest_locations = root.findViewById(R.id.recyclerView_nearest_locations)
        card_schedule = root.findViewById(R.id.card_schedule)
        cardVisibileImpired = root.findViewById(R.id.cardVisibileImpired)
        lly_error = root.findViewById(R.id.lly_error)
        lly_whats_next = root.findViewById(R.id.lly_whats_next)
        rly_nearest_location_lable = root.findViewById(R.id.rly_nearest_location_lable)
        card_next_apointment = root.findViewById(R.id.card_next_apointment)
        card_start_quest = root.findViewById(R.id.card_start_quest)
        card_test_results_arriving_soon = root.findViewById(R.id.card_test_results_arriving_soon)
        card_health_plan = root.findViewById(R.id.card_health_plan)
        card_have_question = root.findViewById(R.id.card_have_question)
        card_guest_results_arriving_soon = root.findViewById(R.id.card_guest_results_arriving_soon)
        card_fasting_card = root.findViewById(R.id.card_fasting_card)
        lly_nearest_locations = root.findViewById(R.id.lly_nearest_locations)
        iv_error = root.findViewById(R.id.iv_error)
        tv_desc = root.findViewById(R.id.tv_desc)
        tv_heading = root.findViewById(R.id.tv_heading)
        llySignIinForward = root.findViewById(R.id.llySignIinForward)
        llySignIinForward.setOnClickListener(this)
        tv_guest_apointment_date = root.findViewById(R.id.tv_guest_apointment_date)
        tv_lab_apointment_date = root.findViewById(R.id.tv_lab_apointment_date)
        tv_guest_create_account = root.findViewById(R.id.tv_guest_create_account)
        tvApptDate = root.findViewById(R.id.tv_location_date)
        tvApptTime = root.findViewById(R.id.tv_location_time)
        tvLocationName = root.findViewById(R.id.tv_location_name)
        tvDetails = root.findViewById(R.id.tv_details)
        tvMobileBannerDesc = root.findViewById(R.id.tvMobileBannerDesc)
        tvMobileBannerHeading = root.findViewById(R.id.tvMobileBannerHeading)
        llyMobileBanner = root.findViewById(R.id.llyMobileBanner)
        llyBillsMadeEasy = root.findViewById(R.id.llyBillsMadeEasy)
        llyBillPayment = root.findViewById(R.id.llyBillPayment)
        tvShopNow = root.findViewById(R.id.tvShopNow)
        tvBuyYourowntextheading = root.findViewById(R.id.tvBuyYourowntextheading)
        tvBuyYourOwnTextDesc = root.findViewById(R.id.tvBuyYourOwnTextDesc)
        tvShopNow.setOnClickListener(this)
        tv_guest_create_account.setOnClickListener(this)

        llyMobileBanner.setOnClickListener(this)
        llyBillsMadeEasy.setOnClickListener(this)

        tv_date.text = Utility.getTitleDate()
        // For active users the talrovio row is hidden, and the greeting is set only when a first
        // name is stored. Otherwise the layout text remains. The appointment cards may overwrite
        // tv_welcome afterwards.
        if (SharedPrefutil.getPreferences(mContext!!, Constants.USER_TYPE) == Constants.ACTIVE_USER) {
            rly_talrovio.visibility = View.GONE
            var welcome_string = SharedPrefutil.getPreferences(mContext!!, Constants.First_name)
            if (welcome_string != null) {
                welcome_string = "Welcome, $welcome_string"
                tv_welcome.text = welcome_string
            }
        } else {
            rly_talrovio.visibility = View.VISIBLE
        }
        // After 2000 ms on the main looper, the bill-payment row is shown only when
        // MainActivity.payBillsEnabled equals the string "true". Any other value hides it.
        Handler(Looper.getMainLooper()).postDelayed({
            if (MainActivity.payBillsEnabled == "true") {
                llyBillPayment.visibility = View.VISIBLE
            } else {
                llyBillPayment.visibility = View.GONE
            }
        }, 2000)
    }

    /**
     * Chooses the appointment cards and the what's-next items from appointmentBookingDays. Today:
     * the appointment card plus pay bill, create account for guests, and preregister when no
     * insurance is stored. One to six days ago: pay bill, create account for guests, and the
     * results card. Future: the appointment card plus fasting, preregister and create account.
     * Seven or more days ago: everything hidden.
     */
    fun whatsNext() {
        lly_whats_next.visibility = View.VISIBLE
        var whatnextsList: ArrayList<WhatNextDataClass> = arrayListOf()
        // Four candidate items; whatsNext adds only some of them, and the order they are added is
        // the order the adapter shows them.
        var whatnexts1: WhatNextDataClass = WhatNextDataClass(
            "",
            Utility.getStringFromResource(mContext!!, R.string.we_can_send_you),
            Utility.getStringFromResource(mContext!!, R.string.fasting_for_visit),
            true,
        )
        var whatnexts2: WhatNextDataClass = WhatNextDataClass(
            Utility.getStringFromResource(mContext!!, R.string.create_account),
            Utility.getStringFromResource(mContext!!, R.string.to_deliver_your_test),
            Utility.getStringFromResource(mContext!!, R.string.create_a_talrovio_account),
            false,
        )
        var whatnexts3: WhatNextDataClass = WhatNextDataClass(
            Utility.getStringFromResource(mContext!!, R.string.pay_my_bill),
            Utility.getStringFromResource(mContext!!, R.string.receive_bill),
            Utility.getStringFromResource(mContext!!, R.string.pay_your_bill_online),
            false,
        )
        var whatnexts4: WhatNextDataClass = WhatNextDataClass(
            Utility.getStringFromResource(mContext!!, R.string.preregister_now),
            Utility.getStringFromResource(mContext!!, R.string.provide_your_information),
            Utility.getStringFromResource(mContext!!, R.string.save_time_preregister),
            false,
        )

        // Defaults to true until firstTimeAppointmentCard writes false, so the first card appears
        // only once.
        var isFirstTime = SharedPrefutil.getBooleanPreference(
            mContext!!,
            Constants.IS_SCHEDULE_APPOINTMENT_VISIBLE_FIRST_TIME,
            true
        )

        // For example, a guest whose appointment was 3 days ago gets -3. That takes the first
        // branch and adds pay bill, then create account, then shows the results card.
        var days = appointmentBookingDays.toInt()
        // appointment is today or at most six days in the past
        if (days <= 0 && days > -7) {
            card_schedule.visibility = View.GONE
            cardVisibileImpired.visibility = View.GONE
            card_next_apointment.visibility = View.GONE
            lly_whats_next.visibility = View.VISIBLE
            whatnextsList.add(whatnexts3)
            if (MainActivity.user_type != Constants.ACTIVE_USER) {
                whatnextsList.add(whatnexts2)
            }

            // Offset 0 is the appointment day itself. Offsets -1 to -6 fall to the else branch and
            // show the results-arriving card instead of an appointment card.
            if (days == 0) {
                if (!isFirstTime) secondTimeAppointmentCard() else firstTimeAppointmentCard()
                if (!SharedPrefutil.getBooleanPreference(
                        mContext!!,
                        Constants.ISINSURANCEADDED,
                        false
                    )
                ) {
                    whatnextsList.add(whatnexts4)
                }
            } else {
                testResultsArrivingSoon()
            }

        } else if (days > 0) {
            if (!isFirstTime) secondTimeAppointmentCard() else firstTimeAppointmentCard()
            whatnextsList.add(whatnexts1)
            if (!SharedPrefutil.getBooleanPreference(
                    mContext!!,
                    Constants.ISINSURANCEADDED,
                    false
                )
            ) {
                whatnextsList.add(whatnexts4)
            }
            if (MainActivity.user_type != Constants.ACTIVE_USER) {
                whatnextsList.add(whatnexts2)
            }
        } else {
            card_schedule.visibility = View.GONE
            cardVisibileImpired.visibility = View.GONE
            card_next_apointment.visibility = View.GONE
            lly_whats_next.visibility = View.GONE
        }

        // The adapter is replaced on every call, so rerunning whatsNext rebuilds the list from
        // scratch.
        recyclerView_whats_next.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)

        recyclerView_whats_next.adapter = WhatNextAdapter(mContext!!, whatnextsList)
    }

    /**
     * Hides the section when location is off. Otherwise it builds an availability request around
     * the activity's coordinates and shows a cached answer or fetches a fresh one.
     */
    fun nearestLocations() {
        if (!MainActivity.isLocationEnabled()) {
            lly_nearest_locations.visibility = View.GONE
        } else {
            var facilityServiceID =
                SharedPrefutil.getPreferences(mContext!!, Constants.FACILITY_SERVICE_ID)

            // Blank or missing FACILITY_SERVICE_ID resets the shared list to empty. Otherwise the
            // parsed list must be non-null, because of !!.
            facility_service_id = if (facilityServiceID != "" && facilityServiceID != null) {
                Utility.getFacilityServicesIdsList(facilityServiceID)!!
            } else {
                arrayListOf()
            }

            val mHeaders = Utility.getHeaders(mContext!!)

            // Asks for up to 5 locations within a distance of 100, with no unit, limited to the
            // current date.
            val itemCount = 5
            val mUnit = null
            val mDistance = 100
            val sameday = false

            val mDate = Utility.getCurrentDate()

            val mCurrentLatitude = MainActivity.mLatitude
            val mCurrentLongitude = MainActivity.mLongitude
            val mUserCurrentTime = Utility.getCurrentDate()
            // Sent as null rather than as an empty list when no ids are stored.
            var mFacilityServiceIDs: ArrayList<Int>? =
                if (facilityServiceID != "" && facilityServiceID != null) {
                    facility_service_id
                } else {
                    null
                }


            val mRequest = GetPscsWithAvailabilityRequest(
                mFacilityServiceIDs,
                sameday,
                mDate,
                false,
                mCurrentLatitude,
                mCurrentLongitude,
                itemCount,
                mDistance,
                true,
                mUserCurrentTime,
                null,
                null,
                null,
                mUnit,
                0
            )

            val gson: Gson = Gson()
            val jsonString = gson.toJson(mRequest)
            Utility.showLog("Nearest_request", "$jsonString")
            // A non-empty cached JSON string is used in place of the request. If the cached data
            // is empty, nothing on screen changes.
            if (mContext!!.nearestLocationData != "") {

                Utility.showLog("NearestLocationData_from_cache", "True")
                val apiResponse = gson.fromJson(
                    mContext!!.nearestLocationData,
                    GetPscsWithAvailabilityResponse::class.java
                )
                if (apiResponse.data != null && apiResponse.data.isNotEmpty()) {
                    displayNearestLocationsList(apiResponse)
                }
            } else {
                Utility.showLog("NearestLocationData_from_cache", "False")
                val call: Call<GetPscsWithAvailabilityResponse> =
                    mContext!!.netWorkCall.getPscsWithAvailability(mHeaders, mRequest)
                // Callbacks run after the request completes and update the views bound in setUI.
                call.enqueue(object : Callback<GetPscsWithAvailabilityResponse> {
                    override fun onFailure(call: Call<GetPscsWithAvailabilityResponse>, t: Throwable) {
                        // On a network failure, the list is hidden and the error block and section
                        // label are shown.
                        t.printStackTrace()
                        Utility.showLog("onFailure", "Nearest Locations")
                        recyclerView_nearest_locations.visibility = View.GONE
                        lly_error.visibility = View.VISIBLE
                        rly_nearest_location_lable.visibility = View.VISIBLE
                    }

                    override fun onResponse(
                        call: Call<GetPscsWithAvailabilityResponse>,
                        response: Response<GetPscsWithAvailabilityResponse>
                    ) {
                        if (response.code() == 200) {
                            val pscsWithAvailabilityResponse = response.body()!!
                            if (pscsWithAvailabilityResponse.data != null && pscsWithAvailabilityResponse.data.isNotEmpty()) {
                                val gson = Gson()
                                val jsonResponse = gson.toJson(pscsWithAvailabilityResponse)
                                // Only non-empty answers are cached. An empty or failed result
                                // therefore leads to a fresh request on the next call.
                                mContext!!.nearestLocationData = jsonResponse
                                displayNearestLocationsList(pscsWithAvailabilityResponse)
                            } else {
                                // A 200 with no data keeps the list visible and shows the
                                // no-locations text instead of the error block.
                                Utility.showLog("onResponse", "No data")
                                recyclerView_nearest_locations.visibility = View.VISIBLE
                                tv_no_locations_found.visibility = View.VISIBLE
                                lly_error.visibility = View.GONE
                            }
                        } else {
                            // 401 signs out through the activity. Any other code is handled like
                            // an empty result.
                            if (response.code() == 401) {
                                mContext!!.signedOut()
                            } else {
                                Utility.showLog("onResponse", "Other 200")
                                Utility.showLog("onResponse", "${response.code()}")
                                recyclerView_nearest_locations.visibility = View.VISIBLE
                                tv_no_locations_found.visibility = View.VISIBLE
                                lly_error.visibility = View.GONE
                            }
                        }
                    }
                })
            }
        }

    }

    /**
     * Shows the locations in a horizontal list when data is present. With no data, it shows the
     * error block with its icon and heading hidden and the no-locations alert as its text.
     */
    fun displayNearestLocationsList(pscsWithAvailabilityResponse: GetPscsWithAvailabilityResponse) {
        if (pscsWithAvailabilityResponse.data != null && pscsWithAvailabilityResponse.data.isNotEmpty()) {
            recyclerView_nearest_locations.layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            recyclerView_nearest_locations.adapter =
                NearestLocationsAdapter(mContext!!, pscsWithAvailabilityResponse)
            recyclerView_nearest_locations.visibility = View.VISIBLE
            lly_error.visibility = View.GONE
            rly_nearest_location_lable.visibility = View.VISIBLE
        } else {
            recyclerView_nearest_locations.visibility = View.GONE
            lly_error.visibility = View.VISIBLE
            rly_nearest_location_lable.visibility = View.VISIBLE
            iv_error.visibility = View.GONE
            tv_heading.visibility = View.GONE
            tv_desc.text = Utility.getStringFromResource(mContext!!, R.string.no_locations_alert)
        }
    }

    /**
     * Registers the remaining click targets, reading most of them as locals from the given view.
     * It then gives the settings icon both input and accessibility focus.
     */
    fun onclickListeners(view: View) {
        val lly_nearest_locations_view_all: LinearLayout =
            view.findViewById(R.id.lly_nearest_locations_view_all)
        val tv_check: TextView = view.findViewById(R.id.tv_check)
        val tv_network: TextView = view.findViewById(R.id.tv_network)
        val iv_settings: ImageView = view.findViewById(R.id.iv_settings)
        val rly_chat: RelativeLayout = view.findViewById(R.id.rly_chat)
        val rly_talrovio: RelativeLayout = view.findViewById(R.id.rly_talrovio)
        val btn_start_quest: Button = view.findViewById(R.id.btn_start_quest)

        // Looked up through the root field; onCreateView passes that same root as view, so both
        // lookups search the same tree.
        tvCheckBills = root.findViewById(R.id.tvCheckBills)
        tvMobileCheck = root.findViewById(R.id.tvMobileCheck)

        tvCheckBills.setOnClickListener(this)
        btn_start_quest.setOnClickListener(this)
        tvMobileCheck.setOnClickListener(this)

        lly_nearest_locations_view_all.setOnClickListener(this)
        rly_talrovio.setOnClickListener(this)
        iv_settings.setOnClickListener(this)
        rly_chat.setOnClickListener(this)
        tv_check.setOnClickListener(this)
        tv_network.setOnClickListener(this)

        // Focus goes to the settings icon so keyboard and screen-reader users start there.
        iv_settings.setFocusable(true)
        iv_settings.requestFocus()
        // For accessibility
        iv_settings.accessibilityFocus()
    }

    /**
     * Member extension, so it can only be called inside this fragment. It performs accessibility
     * action 64 with no arguments, sends a TYPE_VIEW_SELECTED event and returns the same view for
     * chaining.
     */
    fun View.accessibilityFocus(): View {
        this.performAccessibilityAction(64, null)
        return this.apply {
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
        }
    }
}
