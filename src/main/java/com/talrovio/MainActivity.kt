/*
 * Hosts the bottom-bar navigation. Each tab call clears the fragment back stack, swaps its
 * fragment into fragment_container, highlights its icon and records in nav whether the user is on
 * Home. On creation it reads the user type from preferences, takes the last known location and
 * asks the server for settings, which land in companion fields. For active users it also loads a
 * stored or freshly fetched user summary. The launching intent's FROM extra picks the first tab
 * and can show a push message, and onNewIntent repeats this for a running instance. Companion
 * fields are process-wide state read by other screens, while nav and tabIcon survive recreation
 * through the saved-state bundle.
 */
package com.talrovio

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.talrovio.application.BaseActivity
import com.talrovio.model.AppUpdateVersionCheckerResponse
import com.talrovio.model.GetUserSummeriesResponse
import com.talrovio.model.UserSummery
import com.talrovio.model.UpdateResponse
import com.talrovio.notifications.RegistrationIntentService
import com.talrovio.util.ConfigUrls
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.StoreReviewPopup
import com.talrovio.util.Utility
import com.talrovio.view.ui.home.HomeFragment
import com.talrovio.view.ui.locations.LocationsFragment
import com.talrovio.view.ui.purchase.PurchaseFragment
import com.talrovio.view.ui.quest.IdentityVerificationFragment
import com.talrovio.view.ui.quest.TalroVioFragment
import com.talrovio.view.ui.quest.TalroVioFragmentActiveUser
import pay.insurance.com.insurancepay.util.SharedPrefutil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The main screen: the four bottom tabs (Home, Locations, TalroVio, Purchase) and the fragments
 * they open. The companion holds the app-wide settings of the getMobileProperties reply and the
 * user's state that the fragments and other screens read.
 */
class MainActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * Reread from preferences in each onCreate, and talroVio() chooses its fragment from it.
         */
        var user_type: String = Constants.GUEST

        // Device location; "" while unknown.
        var mLatitude: String = ""
        var mLongitude: String = ""
        /**
         * Recomputed by readLocation from the permission and the system location switch.
         */
        private var locationEnabled = false
        private var locationName: String = ""
        private var pscMobile: String = ""

        /** HOME, or OTHER_TABS once the user has left the home tab. */
        @JvmField
        var nav: String = Constants.HOME

        // From the getMobileProperties reply (UpdateResponse).
        @JvmField
        var isIncodeEnable: String = ""
        var incodeApiUrl: String = ""
        var incodeApiKEY: String = ""
        /**
         * A count kept as text; it is "0" until a reply sets it, or when the reply omits it.
         */
        var incodeOnboardStatusMaxLimit: String = "0"
        var incode_support_requset_url: String = ""
        var privacyNotice: String = ""
        var privacyPolicy: String = ""
        var faq: String = ""
        var faq_results: String = ""
        var mfaTalrovioWeb: String = ""
        var abort_strings: String = ""
        var abort_error_message: String = ""
        /**
         * Milliseconds kept as text, with "0" as the fallback, as for the limit above.
         */
        var timeout_in_ms: String = "0"
        var timeout_error_message: String = ""
        /**
         * The only reply setting left null when the reply omits it; applyMobileProperties gives
         * every other one "" or "0".
         */
        var billingWebURL: String? = null
        var feature_F5961: String = ""
        var homeScreen_shopnow: String = ""
        var mobileBannerUrl: String = ""
        var paymentsMadeEasyUrl: String = ""
        var payBillsEnabled: String = ""

        // From the signed-in user's summary.
        var eligibleForIDV: Boolean = false
        /**
         * Stays null when no summary was found or the summary has no phone number.
         */
        var primaryPhoneNumber: String? = null

        /**
         * Both checks are needed, because permission and the switch can be on while no provider
         * had a cached fix, which leaves mLatitude at "".
         */
        fun isLocationEnabled(): Boolean = locationEnabled && mLatitude != ""

        fun getLocationName(): String = locationName

        fun setLocationName(name: String) {
            locationName = name
        }

        /** The phone of the location the user last called from its details. */
        fun setPSC_Mobile(phone: String) {
            pscMobile = phone
        }

        fun setNav(value: String) {
            nav = value
        }

        fun isIncodeEnable(): String = isIncodeEnable
    }

    lateinit var iv_home: ImageView
    lateinit var iv_locations: ImageView
    lateinit var iv_mqquest: ImageView
    lateinit var iv_purchase: ImageView
    lateinit var tv_home: TextView
    lateinit var tv_locations: TextView
    lateinit var tv_mqquest: TextView
    lateinit var tv_purchase: TextView
    /**
     * View id of the highlighted tab icon, or 0 before any highlight; it is saved in
     * onSaveInstanceState and matched on recreation.
     */
    private var tabIcon = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // takeUnless turns both null and "" into null, so the elvis falls back to GUEST.
        user_type = SharedPrefutil.getPreferences(this, Constants.USER_TYPE).takeUnless { it.isNullOrEmpty() }
            ?: Constants.GUEST
        setUI()
        // Back with nothing on the fragment stack: another tab goes to Home; Home leaves the app.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (supportFragmentManager.backStackEntryCount == 0 && nav == Constants.OTHER_TABS) return home()
                // Disabling this callback before dispatching again lets Back reach the next
                // handler (a fragment pop or finishing the activity) instead of coming back here.
                // It is re-enabled so the next Back is intercepted again.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        })
        // Synchronous, so the position is already in the companion before any tab fragment is
        // created below.
        readLocation()
        // Asynchronous: settings keep their previous or default values until the reply arrives,
        // which can be after the first tab is showing.
        getMobileProperties()
        if (user_type == Constants.ACTIVE_USER) {
            readUserSummary()
            // Push registration (FCM token + notification hub) is for signed-in users.
            startService(Intent(this, RegistrationIntentService::class.java))
        }
        if (savedInstanceState == null) {
            // Only on a fresh start, because a recreated activity gets its fragments back and
            // opening a tab would replace them.
            openFrom(intent)
            showPushMessage(intent)
        } else {
            // Recreated: the fragments come back by themselves; the bottom bar and nav do not.
            nav = savedInstanceState.getString("nav") ?: nav
            // An unmatched value, such as 0 when nothing was highlighted, leaves the bar as the
            // layout defines it.
            when (savedInstanceState.getInt("tabIcon")) {
                R.id.iv_home -> homeIcon()
                R.id.iv_locations -> locationIcon()
                R.id.iv_mqquest -> talroVioIcon()
                R.id.iv_purchase -> purchaseInfoIcon()
            }
        }
        StoreReviewPopup.displayDialog(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("nav", nav)
        outState.putInt("tabIcon", tabIcon)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes later getIntent() calls return this intent rather than the one that first started
        // the activity.
        setIntent(intent)
        openFrom(intent)
        showPushMessage(intent)
    }

    private fun setUI() {
        iv_home = findViewById(R.id.iv_home)
        iv_locations = findViewById(R.id.iv_locations)
        iv_mqquest = findViewById(R.id.iv_mqquest)
        iv_purchase = findViewById(R.id.iv_purchase)
        tv_home = findViewById(R.id.tv_home)
        tv_locations = findViewById(R.id.tv_locations)
        tv_mqquest = findViewById(R.id.tv_mqquest)
        tv_purchase = findViewById(R.id.tv_purchase)
        // The whole tab cell takes the click, and onClick matches these container ids.
        findViewById<LinearLayout>(R.id.lly_home).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.lly_locations).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.lly_mqquest).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.lly_purchase).setOnClickListener(this)
    }

    /** Opens the tab or screen the caller asked for in Constants.FROM; the Home tab otherwise. */
    private fun openFrom(intent: Intent) {
        // Any other value lands on Home, including a missing FROM extra or PUSH_NOTIFICATIONS,
        // over which showPushMessage then shows its dialog.
        when (intent.getStringExtra(Constants.FROM)) {
            Constants.TALROVIO -> talroVio()
            // The incoming extras become the fragment's arguments, and an intent with no extras
            // gets an empty bundle.
            Constants.IDENTITY_VERIFICATION -> identityVerification(intent.extras ?: Bundle())
            Constants.IS_FROM_LOCATION_DETAILS -> {
                // Built here rather than through locations(), which always passes an empty bundle,
                // so the extras reach LocationsFragment.
                showTab(LocationsFragment.newInstance(), LocationsFragment.TAG, intent.extras ?: Bundle(), Constants.OTHER_TABS)
                locationIcon()
            }
            Constants.PURCHASE -> purchase()
            else -> home()
        }
    }

    override fun onClick(v: View) {
        // Each tap logs its event and rebuilds that tab's fragment, even when the tab is already
        // showing.
        when (v.id) {
            R.id.lly_home -> {
                triggerFirebaseEvent(FirebaseEventNames.kFIREventHomeTapped)
                home()
            }
            R.id.lly_locations -> {
                triggerFirebaseEvent(FirebaseEventNames.kFIREventLocationsTab)
                locations()
            }
            R.id.lly_mqquest -> {
                triggerFirebaseEvent(FirebaseEventNames.kFIREventTalroVioTab)
                talroVio()
            }
            R.id.lly_purchase -> {
                triggerFirebaseEvent(FirebaseEventNames.kFIREventPurchase)
                purchase()
            }
        }
    }

    // ---- tabs ----

    fun home() {
        // nav becomes HOME, so the next Back with an empty stack is not intercepted and leaves the
        // app.
        showTab(HomeFragment.newInstance(), HomeFragment.TAG, Bundle(), Constants.HOME)
        homeIcon()
    }

    fun locations() {
        showTab(LocationsFragment.newInstance(), LocationsFragment.TAG, Bundle(), Constants.OTHER_TABS)
        locationIcon()
    }

    /** Guests get the sign-up pitch; signed-in users their appointments, results and messages. */
    fun talroVio() {
        // Checked at each call, so a change of user_type takes effect the next time the tab opens.
        if (user_type == Constants.ACTIVE_USER) {
            showTab(TalroVioFragmentActiveUser.newInstance(), TalroVioFragmentActiveUser.TAG, Bundle(), Constants.OTHER_TABS)
        } else {
            showTab(TalroVioFragment.newInstance(), TalroVioFragment.TAG, Bundle(), Constants.OTHER_TABS)
        }
        talroVioIcon()
    }

    fun purchase() {
        showTab(PurchaseFragment.newInstance(), PurchaseFragment.TAG, Bundle(), Constants.OTHER_TABS)
        purchaseInfoIcon()
    }

    /** The identity check of the TalroVio tab, e.g. before results can be shown (IS_FROM_RESULTS). */
    private fun identityVerification(args: Bundle) {
        showTab(IdentityVerificationFragment.newInstance(), IdentityVerificationFragment.TAG, args, Constants.OTHER_TABS)
        talroVioIcon()
    }

    /** A tab starts a fresh stack: what was opened on top of the previous tab is dropped. */
    private fun showTab(fragment: Fragment, tag: String, args: Bundle, tab: String) {
        // Set before the transaction so the Back callback sees the new tab at once.
        nav = tab
        // Null with INCLUSIVE pops every entry that loadFragment added. The pop is queued before
        // the replace below and runs first.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        replaceFragment(fragment, tag, args)
    }

    /** Shows the fragment on top of the current one; Back returns to it. */
    fun loadFragment(fragment: Fragment, tag: String, args: Bundle) {
        fragment.arguments = args
        // commitAllowingStateLoss lets this go through even after onSaveInstanceState, for example
        // from a network callback, but such a change can be lost if the activity is recreated.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    /** Shows the fragment in place of the current one, with no way Back to it. */
    fun replaceFragment(fragment: Fragment, tag: String, args: Bundle) {
        fragment.arguments = args
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, tag)
            .commitAllowingStateLoss()
    }

    // ---- bottom bar ----

    private fun resetIcons() {
        // Puts every tab back to its plain icon and text colour, so exactly one tab looks selected
        // after highlight().
        iv_home.setImageResource(R.drawable.ic_home)
        iv_locations.setImageResource(R.drawable.ic_locations)
        iv_mqquest.setImageResource(R.drawable.ic_person)
        iv_purchase.setImageResource(R.drawable.ic_purchase)
        val plain = Utility.getColorFromResource(this, R.color.bottom_bar_text_color)
        tv_home.setTextColor(plain)
        tv_locations.setTextColor(plain)
        tv_mqquest.setTextColor(plain)
        tv_purchase.setTextColor(plain)
    }

    private fun highlight(icon: ImageView, iconRes: Int, text: TextView) {
        resetIcons()
        // This id is what onSaveInstanceState stores and onCreate matches against R.id.iv_* to
        // restore the highlight.
        tabIcon = icon.id
        icon.setImageResource(iconRes)
        text.setTextColor(Utility.getColorFromResource(this, R.color.colorAccent))
    }

    fun homeIcon() = highlight(iv_home, R.drawable.ic_home_green, tv_home)

    fun locationIcon() = highlight(iv_locations, R.drawable.ic_locations_green, tv_locations)

    fun talroVioIcon() = highlight(iv_mqquest, R.drawable.ic_person_green, tv_mqquest)

    fun purchaseInfoIcon() = highlight(iv_purchase, R.drawable.ic_purchase_green, tv_purchase)

    /** Opens the dialer on the number; the user places the call. */
    fun call(phone: String) {
        // ACTION_DIAL only fills in the dialer and needs no call permission; for example,
        // "5551234" becomes "tel:5551234".
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    // ---- location ----

    /**
     * Takes the last known position when the user allowed location and it is switched on; it is
     * kept in the companion and in preferences for the location searches.
     */
    private fun readLocation() {
        // Either the fine or the coarse permission is enough.
        val granted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        locationEnabled = granted && Utility.isLocationEnabled(this)
        // When off, mLatitude and mLongitude keep whatever they held, which is "" in a fresh
        // process.
        if (!locationEnabled) return
        try {
            val lm = getSystemService(LOCATION_SERVICE) as LocationManager
            var best: Location? = null
            // getProviders(true) lists only enabled providers, and the newest fix by Location.time
            // wins. For example, a gps fix at time 1000 and a network fix at time 5000 give the
            // network fix.
            for (provider in lm.getProviders(true)) {
                // A provider with no cached fix is skipped and no new fix is requested, so with
                // nothing cached the position stays unknown.
                val l = lm.getLastKnownLocation(provider) ?: continue
                if (best == null || l.time > best.time) best = l
            }
            if (best != null) {
                // Kept as text, for example 40.7128 becomes "40.7128", which fits the rule that ""
                // means unknown.
                mLatitude = "" + best.latitude
                mLongitude = "" + best.longitude
                SharedPrefutil.savePreferences(this, Constants.LATITUDE, mLatitude)
                SharedPrefutil.savePreferences(this, Constants.LONGITUDE, mLongitude)
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    // ---- server settings ----

    private fun getMobileProperties() {
        // Sends the build number along with the headers; checkVersion later acts on the reply's
        // update flags.
        getNetWorkCall().getMobileProperties(getHeader_hashmap(), Utility.getBuildNumber(this))
            .enqueue(object : Callback<AppUpdateVersionCheckerResponse> {
                override fun onFailure(call: Call<AppUpdateVersionCheckerResponse>, t: Throwable) {
                    t.printStackTrace()
                }

                override fun onResponse(
                    call: Call<AppUpdateVersionCheckerResponse>,
                    response: Response<AppUpdateVersionCheckerResponse>
                ) {
                    Utility.showLog("MainActivity getMobileProperties", "" + response.code())
                    // Other codes, and failures, leave every setting at its current value.
                    if (response.code() == 200) {
                        try {
                            // A 200 with no body throws at !!, and any error while applying is
                            // caught. Settings applied before the error stay set, and the version
                            // check is skipped.
                            applyMobileProperties(response.body()!!.data)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    private fun applyMobileProperties(p: UpdateResponse) {
        isIncodeEnable = p.isIncodeEnable ?: ""
        incodeApiUrl = p.IncodeApiUrl ?: ""
        incodeApiKEY = p.IncodeApiKey ?: ""
        incodeOnboardStatusMaxLimit = p.incodeOnboardStatusMaxLimit ?: "0"
        // Prefers the snake_case field and falls back to the camel-case one; it is "" when both
        // are missing.
        incode_support_requset_url = p.incode_support_requset_url ?: p.IncodeSupportRequestUrl ?: ""
        privacyNotice = p.INCODEPRIVACYNOTICE ?: ""
        privacyPolicy = p.IncodePrivacyPolicy ?: ""
        faq = p.faq ?: ""
        faq_results = p.faq_results ?: ""
        mfaTalrovioWeb = p.mfaTalrovioWeb ?: ""
        abort_strings = p.abort_strings ?: ""
        abort_error_message = p.abort_error_message ?: ""
        timeout_in_ms = p.timeout_in_ms ?: "0"
        timeout_error_message = p.timeout_error_message ?: ""
        billingWebURL = p.billingWebURL
        feature_F5961 = p.feature_F5961 ?: ""
        homeScreen_shopnow = p.homeScreen_shopnow ?: ""
        mobileBannerUrl = p.mobileBannerUrl ?: ""
        paymentsMadeEasyUrl = p.paymentsMadeEasyUrl ?: ""
        payBillsEnabled = p.payBillsEnabled ?: ""
        SharedPrefutil.savePreferences(this, Constants.GS_KEY, p.gSMPlacesAPIKey)
        // Saved only when present, so an earlier saved text survives a reply without one.
        p.smsContent?.let { SharedPrefutil.savePreferences(this, Constants.SMS_CONTENT, it) }
        // Runs after every setting has been applied.
        checkVersion(p)
    }

    /**
     * A mandatory update blocks the app until the user updates; a soft update can be put off.
     * A soft update is asked once per session (ConfigUrls.IsMobileVersionTriggered, cleared on sign-out).
     */
    private fun checkVersion(p: UpdateResponse) {
        // Flags arrive as strings, and only the exact text "true" counts; "True" or null does not.
        val mandatory = p.isMandatoryUpdate == "true"
        // Once a soft update has been offered, no dialog appears for the rest of the session, not
        // even a mandatory one. Flags that are neither mandatory nor soft show nothing.
        if (ConfigUrls.IsMobileVersionTriggered || !(mandatory || p.isSoftUpdate == "true")) return
        // The reply can arrive after the activity has started finishing, and a dialog cannot be
        // attached to an activity that is going away.
        if (isFinishing) return
        // A mandatory dialog does not set the flag, so it appears again each time settings are
        // fetched, for example on every new MainActivity.
        if (!mandatory) ConfigUrls.IsMobileVersionTriggered = true
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_version_checker)
        // The mandatory dialog ignores Back and outside taps.
        dialog.setCancelable(!mandatory)
        dialog.findViewById<TextView>(R.id.tv_message).text =
            Utility.getStringFromResource(this, R.string.new_version_desc)
        dialog.findViewById<TextView>(R.id.tv_update).setOnClickListener {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
            // The mandatory dialog stays open on return from the store, so the app stays blocked.
            if (!mandatory) dialog.dismiss()
        }
        val later = dialog.findViewById<TextView>(R.id.tv_cancel)
        // No Later option for a mandatory update.
        later.visibility = if (mandatory) View.GONE else View.VISIBLE
        later.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * The signed-in user's summary, stored by sign-in under USER_SUMMERIES (the account holder is
     * the entry with the stored PRS_ID); fetched when none is stored.
     */
    private fun readUserSummary() {
        try {
            val stored = SharedPrefutil.getPreferences(this, Constants.USER_SUMMERIES)
            // A stored value that fails to parse goes to the catch and then to a fresh fetch.
            if (!stored.isNullOrEmpty()) {
                val summaries = Gson().fromJson(stored, GetUserSummeriesResponse::class.java).data
                val prsId = SharedPrefutil.getPreferences(this, Constants.PRS_ID)
                // If no entry matches, the first entry is used; with an empty list
                // applyUserSummary gets null and changes nothing.
                applyUserSummary(summaries.firstOrNull { it.prsId == prsId } ?: summaries.firstOrNull())
                // Skips the network fetch when a stored summary was read.
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached when nothing is stored or the stored JSON could not be read.
        getUserSummaries()
    }

    private fun applyUserSummary(summary: UserSummery?) {
        if (summary == null) return
        // Comparing with == true turns a null flag into false.
        eligibleForIDV = summary.eligibleForIDV == true
        primaryPhoneNumber = summary.primaryUserPhoneNumber
    }

    private fun getUserSummaries() {
        getNetWorkCall().getUserSummaries(getHeader_hashmap()).enqueue(object : Callback<GetUserSummeriesResponse> {
            override fun onFailure(call: Call<GetUserSummeriesResponse>, t: Throwable) {
                t.printStackTrace()
            }

            override fun onResponse(call: Call<GetUserSummeriesResponse>, response: Response<GetUserSummeriesResponse>) {
                if (response.code() == 200) {
                    // A 200 with no body changes nothing.
                    val body = response.body() ?: return
                    // Stored again so the next readUserSummary finds it without a network call.
                    SharedPrefutil.savePreferences(this@MainActivity, Constants.USER_SUMMERIES, Gson().toJson(body))
                    val prsId = SharedPrefutil.getPreferences(this@MainActivity, Constants.PRS_ID)
                    applyUserSummary(body.data.firstOrNull { it.prsId == prsId } ?: body.data.firstOrNull())
                } else if (response.code() == 401) {
                    // Any other code, like a failure, leaves the summary fields unchanged.
                    signedOut()
                }
            }
        })
    }

    /** A push opened the app: its title and message are shown over the home tab. */
    private fun showPushMessage(intent: Intent) {
        if (intent.getStringExtra(Constants.FROM) != Constants.PUSH_NOTIFICATIONS) return
        val title = intent.getStringExtra(Constants.TITLE) ?: ""
        val message = intent.getStringExtra(Constants.MESSAGE) ?: ""
        // No message means no dialog, even with a title. For example, title "Reminder" and message
        // "Visit today" show "Reminder", a blank line, then "Visit today".
        if (message.isNotEmpty()) displayDailog(if (title.isEmpty()) message else "$title\n\n$message")
    }
}
