/*
 * Gives every screen a shared base that, on creation, starts an inactivity timer, opens the
 * encrypted preference stores, draws edge-to-edge under a white status bar, builds a loader dialog
 * and a Retrofit client, and fetches CMS content whenever ConfigUrls.isContentCalled is still
 * false. Subclasses reach the client, headers and context through the properties or the matching
 * getter methods, and wrap their own calls in the loader and alert dialogs. A timeout broadcast or
 * a direct call leads into sign-out, which sends an asynchronous session-close request, writes
 * back selected preferences, empties the cache and starts the splash screen. The lateinit fields
 * are set only in onCreate, so none of this works before it runs.
 */
package com.talrovio.application

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.util.Patterns
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.talrovio.R
import com.talrovio.model.ContentResponse
import com.talrovio.model.IncodeCloseSessionRequest
import com.talrovio.model.IncodeUpdateMetricsRequest
import com.talrovio.util.ConfigUrls
import com.talrovio.util.Constants
import com.talrovio.util.EnvironmentUrls
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import com.talrovio.util.Waiter
import com.talrovio.view.ui.register.SplashActivity
import com.pelnoza.fitness.rest.Api
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil
import pay.insurance.com.insurancepay.util.SharedPrefutil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class BaseActivity : AppCompatActivity() {
    /**
     * Created and started in sessions(); onDestroy stops it and sets it to null, so a later
     * onUserInteraction call does nothing.
     */
    var waiter: Waiter? = null
    var timeOutReceiver: BroadcastReceiver? = null

    /**
     * Both sign-out paths reset this to "".
     */
    var nearestLocationData = ""

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A VmPolicy built with no detections or penalties replaces whatever VM policy was in
        // force, so VM-level StrictMode checks stop reporting for the whole process.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        sessions()
        SharedPrefutil.initEncryptedSharedPreferences(applicationContext!!)
        ReviewSharedPrefutil.initEncryptedSharedPreferences(applicationContext!!)
        hideStatusBar()
        supportActionBar?.hide()
        configureLoader()
        // Must be assigned before getContentData and the sign-out methods run, because they read
        // context; a read before this line throws UninitializedPropertyAccessException.
        this@BaseActivity.context = this@BaseActivity

        // Filled before getContentData below, which sends these headers with the CMS request.
        header_hashmap = Utility.getHeaders(applicationContext)

        val builder = GsonBuilder()
        builder.setLenient()
        val gson = builder.create()

        val API_URL = Utility.getBaseUrl(applicationContext)
        // Connect, read and write timeouts all come to 60 seconds; getContentData builds a client
        // with the same settings.
        val okHttpClient =
            OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build()

        retrofit =
            Retrofit.Builder().baseUrl(API_URL).client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson)).build()
        // Every call made through NetWorkCall, including the session-close and metrics calls,
        // depends on this assignment.
        NetWorkCall = retrofit!!.create(Api::class.java)
        // The flag becomes true only after a 200 response with a non-null body, so each new
        // activity retries the fetch until one succeeds.
        if (!ConfigUrls.isContentCalled) {
            getContentData()
        }
    }

    /** ✅ Session Timeouts */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun sessions() {
        // Each activity builds its own Waiter with Constants.INACTIVE_TIME and this activity, and
        // onUserInteraction resets it on every touch.
        waiter = Waiter(Constants.INACTIVE_TIME, this)

        timeOutReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                signedOut()
            }
        }

        // Any broadcast with this action sent from inside the app signs the user out;
        // RECEIVER_NOT_EXPORTED keeps other apps from sending it.
        ContextCompat.registerReceiver(
            this,
            timeOutReceiver,
            IntentFilter("com.talrovio.timeout"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        waiter?.let {
            // The isStarted check keeps the timer from being started a second time.
            if (!it.isStarted) it.start()
        }
    }

    /** ✅ Reset timer when user interacts */
    override fun onUserInteraction() {
        waiter?.touch()
    }

    /** ✅ Extension functions (Kotlin way) */
    fun String.isValidEmail(): Boolean {
        // An empty string returns false before the pattern runs; "abc" has no "@" and also returns
        // false.
        return this.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }

    private fun navigationBarColor() {
        try {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.background)
            val decorView: View = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    lateinit var dialog_loader: Dialog

    fun configureLoader() {
        // One dialog per activity, reused by showLoader and hideLoader; its transparent window
        // background leaves only the dialog_loader layout visible.
        dialog_loader = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(R.layout.dialog_loader)
        }
    }

    private fun hideStatusBar() {
        // With decor fitting off, content draws behind the system bars; light-status-bar
        // appearance gives dark icons that stay readable on the white bar set below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightStatusBars = true
        window.statusBarColor = getColor(android.R.color.white)
    }

    fun showLoader() {
        try {
            // Showing a dialog on a finishing or destroyed activity would fail because the window
            // is gone, so the call is skipped; the catch also covers dialog_loader before
            // configureLoader has set it.
            if (!isFinishing && !isDestroyed) {
                dialog_loader.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideLoader() {
        try {
            // Dismissing only a showing dialog lets this be called repeatedly from onPause,
            // onStop, onDestroy and the network callbacks.
            if (dialog_loader.isShowing) dialog_loader.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun View.hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the window token of the view the extension is called on; flags 0 request no special
        // hide behaviour.
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    fun displayDailog(message: String) {
        try {
            // A new dialog is built on every call, so two quick calls stack two alerts.
            if (isFinishing) return

            val dailogAlert = Dialog(this)
            with(dailogAlert) {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window!!.setBackgroundDrawableResource(android.R.color.transparent)
                setContentView(R.layout.dialog_alert)
                // Not cancelable, so back and outside taps do nothing; only the OK view closes it.
                setCancelable(false)

                val tvMessage = findViewById<TextView>(R.id.tv_message)
                tvMessage.text = message

                val tvOk = findViewById<TextView>(R.id.tv_ok)
                tvOk.setOnClickListener { dailogAlert.dismiss() }

                show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun displayErrorDailog(title: String, message: String) {
        if (isFinishing) return
        triggerFirebaseEvent(FirebaseEventNames.kFIREventAccountreatedFailure)
        Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(R.layout.dialog_error_alert)
            setCancelable(false)

            findViewById<TextView>(R.id.tv_message).text = message
            findViewById<TextView>(R.id.tv_tile).text = title
            // OK closes the dialog and then goes back from this activity, so an error here also
            // leaves the current screen.
            findViewById<TextView>(R.id.tv_ok).setOnClickListener {
                dismiss()
                this@BaseActivity.onBackPressed()
            }
            show()
        }
    }


    // Subclasses call getContext(), getNetWorkCall() and getHeader_hashmap() as well as the
    // properties; the property accessors get other JVM names so both forms can stand.
    @get:JvmName("getContextProperty") @set:JvmName("setContextProperty")
    lateinit var context: Context

    fun getContext(): Context = context

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Hiding in both onPause and onStop means a loader left open by an unfinished call does
        // not stay on screen after the user leaves.
        hideLoader()
    }

    override fun onPause() {
        super.onPause()
        hideLoader()
    }

    override fun onDestroy() {
        // The timer is stopped only when a receiver was registered; unregistering before
        // super.onDestroy keeps the registration from outliving this activity.
        timeOutReceiver?.let {
            unregisterReceiver(it)
            waiter?.stopWaiter()
            waiter = null
        }
        super.onDestroy()
        hideLoader()
    }


    fun signedOut() {
        try {
            // The close request is only enqueued here, so the rest of sign-out, including the
            // splash navigation, goes ahead before any response arrives.
            clearAllSessions()
            nearestLocationData = ""
            ConfigUrls.IsMobileVersionTriggered = false

            // ENV, GS_KEY and the FACE_ID flag are read first and written back below with
            // USER_TYPE set to GUEST; any exception in the sequence is caught at the end and also
            // stops the navigation.
            val env = SharedPrefutil.getPreferences(this@BaseActivity, Constants.ENV)
            val gsKey = SharedPrefutil.getPreferences(this@BaseActivity, Constants.GS_KEY)!!
            val faceId = ReviewSharedPrefutil.getBooleanPreference(
                applicationContext,
                Constants.FACE_ID,
                false
            )

            // Save restored preferences
            SharedPrefutil.savePreferences(this@BaseActivity, Constants.ENV, env!!)
            SharedPrefutil.savePreferences(this@BaseActivity, Constants.USER_TYPE, Constants.GUEST)
            SharedPrefutil.savePreferences(this@BaseActivity, Constants.GS_KEY, gsKey)
            ReviewSharedPrefutil.setBooleanPreference(this@BaseActivity, Constants.FACE_ID, faceId)

            // ✅ Safely clear cache
            try {
                // Its own try means a failed cache delete is logged and sign-out still reaches the
                // splash screen.
                context.cacheDir!!.deleteRecursively()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // SplashActivity is started with the intent after Utility.clearStack has processed it.
            val intent = Intent(this@BaseActivity, SplashActivity::class.java)
            Utility.clearStack(intent)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Follows the same steps as signedOut except that FACE_ID is written back as false rather than
     * kept.
     */
    fun signedOutApiCall() {
        try {
            clearAllSessions()
            nearestLocationData = ""
            ConfigUrls.IsMobileVersionTriggered = false

            val env = SharedPrefutil.getPreferences(this@BaseActivity, Constants.ENV)
            val gsKey = SharedPrefutil.getPreferences(this@BaseActivity, Constants.GS_KEY)!!

            // Save restored preferences
            SharedPrefutil.savePreferences(this@BaseActivity, Constants.ENV, env!!)
            SharedPrefutil.savePreferences(this@BaseActivity, Constants.USER_TYPE, Constants.GUEST)
            SharedPrefutil.savePreferences(this@BaseActivity, Constants.GS_KEY, gsKey)

            ReviewSharedPrefutil.setBooleanPreference(this@BaseActivity, Constants.FACE_ID, false)

            // ✅ Safely clear cache
            try {
                context.cacheDir!!.deleteRecursively()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val intent = Intent(this@BaseActivity, SplashActivity::class.java)
            Utility.clearStack(intent)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clearAllSessions() {
        // A key that is absent reads as "" (never null), so the close call is still sent, with
        // empty values before any identity check, and sign-out carries on.
        val prsId = SharedPrefutil.getPreferences(context, Constants.PRS_ID)!!
        val uuid = SharedPrefutil.getPreferences(this@BaseActivity, Constants.INCODE_UUID)!!
        val token = SharedPrefutil.getPreferences(this@BaseActivity, Constants.INCODE_TOKEN)!!
        val incodeCloseSessionRequest: IncodeCloseSessionRequest =
            IncodeCloseSessionRequest(Constants.ANDROID_CAPS, prsId, uuid, token)
        // The request carries Constants.ANDROID_CAPS with the stored PRS id, Incode UUID and
        // token, and goes out with the headers captured in onCreate.
        val callClear = NetWorkCall.closeIncodeSession(header_hashmap, incodeCloseSessionRequest)
        callClear.enqueue(object : Callback<Void?> {
            override fun onFailure(call: Call<Void?>, t: Throwable) {
                t.printStackTrace()
                hideLoader()
                // Failure hides the loader and shows the trouble_sign_in alert on this activity,
                // which displayDailog skips if the activity is finishing.
                displayDailog(Utility.getStringFromResource(applicationContext, R.string.trouble_sign_in))
            }

            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                hideLoader()
                // Only an exact 200 counts as success; a 204, for example, still passes the
                // failed-authentication event name to triggerFirebaseEvent.
                if (response.code() != 200) {
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventFailedUserAuthenticated)
                }
            }
        })
    }

    var retrofit: Retrofit? = null
    @get:JvmName("getNetWorkCallProperty") @set:JvmName("setNetWorkCallProperty")
    lateinit var NetWorkCall: Api
    val netWorkCall: Api
        /**
         * A third route to the same Api instance as NetWorkCall and getNetWorkCall().
         */
        @JvmName("getNetWorkCallValue") get() = NetWorkCall

    fun getNetWorkCall(): Api = NetWorkCall
    var isCovidPopupTriggered = false
    @get:JvmName("getHeaderHashmapProperty") @set:JvmName("setHeaderHashmapProperty")
    var header_hashmap: HashMap<String, String> = HashMap()

    fun getHeader_hashmap(): HashMap<String, String> = header_hashmap

    fun View.accessibilityFocus(): View {
        // Moves accessibility focus to the view and announces it as selected; returning the view
        // lets calls chain.
        performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
        return this
    }


    private fun getContentData() {
        try {
            Utility.showLog("getContentData", "Called")
            // A separate Retrofit client is built because the CMS base URL comes from
            // EnvironmentUrls rather than Utility.getBaseUrl; the outer try covers only this setup
            // and the enqueue, not the callbacks that run later.
            var API_URL = EnvironmentUrls.newContentApi(context)
            var gson = GsonBuilder()
                .setLenient()
                .create();
            val okHttpClient =
                OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build()
            val retrofit = Retrofit.Builder()
                .baseUrl(API_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

            val apiInterface = retrofit.create(Api::class.java)

            val call = apiInterface.getCMSContent(header_hashmap)

            call.enqueue(object : Callback<ContentResponse?> {
                override fun onResponse(call: Call<ContentResponse?>, response: Response<ContentResponse?>) {
                    Utility.showLog("getContentData", response.code().toString())
                    // Any other status code leaves contentResponse and the stored CMS data
                    // untouched and the flag false, so the next activity fetches again.
                    if (response.code() == 200) {
                        // The parsed body is serialized back to JSON and stored under CMSDATA, so
                        // later reads see the same content as contentResponse.
                        contentResponse = response.body()
                        val gson = Gson()
                        val json = gson.toJson(contentResponse)
                        val url = response.raw().request.url.toString()
                        if (contentResponse != null) {
                            ReviewSharedPrefutil.savePreferences(context, Constants.CMSDATA, json.toString())
                            ConfigUrls.isContentCalled = true
                        } else {
                            // Fall back to the bundled CMS content
                            ConfigUrls.isContentCalled = false
                            val data = readFileDataText("android_cms.json")
                            val string = data
                            contentResponse = gson.fromJson(data, ContentResponse::class.java)
                            ReviewSharedPrefutil.savePreferences(context, Constants.CMSDATA, string.toString())
                        }
                    }
                }

                override fun onFailure(call: Call<ContentResponse?>, t: Throwable) {
                    t.printStackTrace()
                    // Clearing the flag lets the next activity's onCreate try the fetch again.
                    ConfigUrls.isContentCalled = false
                }
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    var contentResponse: ContentResponse? = null
    /**
     * Reads the whole asset as text and closes the reader through use; a missing asset makes open
     * throw.
     */
    fun readFileDataText(fileName:String):String{
        return this.assets.open(fileName).bufferedReader().use {
            it.readText()
        }

    }

    fun updateincodeMetric(prsID: String, uuid: String?, eventType: String, eventCategory: String, source: String, status: String, processingComments: String, incodeSessionId: String?){
        // Only the event type, category, source, status and comments go into the request body.
        val request = IncodeUpdateMetricsRequest(eventType, eventCategory, source, status, processingComments)
        val json = Gson().toJson(request)
        Utility.showLog("IncodeUpdateMetricsRequest", json.toString())

        // Headers are read fresh from Utility here rather than taken from the header_hashmap field
        // filled in onCreate.
        val header_hashmap = Utility.getHeaders(context)
        val loginCall = NetWorkCall.updateIncodeMetrics(header_hashmap, request)
        loginCall.enqueue(object : Callback<Void?> {
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                hideLoader()
                try {
                    response.code()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            override fun onFailure(call: Call<Void?>, t: Throwable) {
                t.printStackTrace()
                hideLoader()
            }
        })

    }

    fun triggerFirebaseEvent(event: String) {

    }



}
