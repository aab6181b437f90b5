package com.talrovio.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.util.Patterns
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.google.gson.Gson
import com.talrovio.R
import com.talrovio.model.ContentResponse
import com.talrovio.model.ReasonsData
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil
import pay.insurance.com.insurancepay.util.SharedPrefutil

/**
 * Helpers shared by every screen: resources, dialogs, the REST base and headers, CMS look-ups,
 * date formats and the root checks of SplashActivity.
 */
class Utility {

    companion object {

        private const val API_DATE = "yyyy-MM-dd"

        // ---- resources ----

        fun getStringFromResource(context: Context, id: Int): String = context.getString(id)

        fun getColorFromResource(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

        fun getDrawableFromResource(context: Context, id: Int): Drawable =
            ContextCompat.getDrawable(context, id)!!

        // ---- logging and UI ----

        /** Logs only while ConfigUrls.IsShowLogs is on, so release runs stay quiet. */
        fun showLog(tag: String, message: String?) {
            if (ConfigUrls.IsShowLogs) Log.d(tag, "" + message)
        }

        /** The same alert as BaseActivity.displayDailog, for callers that hold only a Context. */
        fun displayDailog(message: String, context: Context) {
            try {
                if (context is Activity && context.isFinishing) return
                val dialog = Dialog(context)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.setContentView(R.layout.dialog_alert)
                dialog.setCancelable(false)
                dialog.findViewById<TextView>(R.id.tv_message).text = message
                dialog.findViewById<TextView>(R.id.tv_ok).setOnClickListener { dialog.dismiss() }
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun displayToast(context: Context, message: String) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        fun hideKeyBoard(activity: Activity) {
            val view = activity.currentFocus ?: activity.window.decorView
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /** The started screen becomes the only one: Back then leaves the app. */
        fun clearStack(intent: Intent): Intent {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            return intent
        }

        // ---- network and session ----

        /**
         * The REST base: the one EnvironmentActivity stored under BASE_URL, else production.
         * Always ends with '/', as Retrofit requires.
         */
        fun getBaseUrl(context: Context): String {
            val stored = SharedPrefutil.getPreferences(context, Constants.BASE_URL)
            val url = if (stored.isNullOrEmpty()) EnvironmentUrls.PROD else stored
            return if (url.endsWith("/")) url else "$url/"
        }

        /**
         * Headers of every API call: the session cookies the WebView cookie store holds for the
         * base URL, plus the CSRF pair of the handshake (cookie CSRF-TOKEN and header X-CSRF-TOKEN).
         */
        fun getHeaders(context: Context): HashMap<String, String> {
            val headers = HashMap<String, String>()
            val csrf = ReviewSharedPrefutil.getPreferences(context, Constants.CSRF_TOKEN) ?: ""
            val xcsrf = ReviewSharedPrefutil.getPreferences(context, Constants.XCSRF_TOKEN) ?: ""
            val cookies = ArrayList<String>()
            try {
                val stored = CookieManager.getInstance().getCookie(getBaseUrl(context))
                if (!stored.isNullOrEmpty()) {
                    for (pair in stored.split(";")) {
                        val p = pair.trim()
                        if (p.isNotEmpty() && !p.startsWith("CSRF-TOKEN=")) cookies.add(p)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            cookies.add("CSRF-TOKEN=$csrf")
            headers["Cookie"] = cookies.joinToString("; ")
            headers["X-CSRF-TOKEN"] = xcsrf
            return headers
        }

        /** Stores Set-Cookie values for the base URL, where the WebViews and getHeaders read them. */
        fun syncCookies(context: Context, cookies: List<String>) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            val url = getBaseUrl(context)
            for (cookie in cookies) {
                cookieManager.setCookie(url, cookie)
            }
            cookieManager.flush()
        }

        fun getDeviceId(context: Context): String? =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        /** The app's version name, sent to getMobileProperties and shown on the environment screen. */
        fun getBuildNumber(context: Context): String {
            return try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        @Suppress("DEPRECATION")
        fun isNetworkAvailable(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = cm.activeNetworkInfo
            return info != null && info.isConnected
        }

        fun isLocationEnabled(context: Context): Boolean {
            val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return LocationManagerCompat.isLocationEnabled(lm)
        }

        /** The {userType} path segment of the API: guests call "guest/...", signed-in users "api/...". */
        fun getUserType(userType: String): String =
            if (userType == Constants.GUEST) "guest" else "api"

        // ---- security ----

        /** A system image signed with test keys, as custom and rooted ROMs are. */
        fun checkRootMethod1(): Boolean {
            val buildTags = Build.TAGS
            return buildTags != null && buildTags.contains("test-keys")
        }

        /** An su binary or a superuser app at one of the usual places. */
        fun checkRootMethod2(): Boolean {
            val paths = arrayOf(
                "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"
            )
            for (path in paths) {
                if (File(path).exists()) return true
            }
            return false
        }

        /** An su binary the shell can find. */
        fun checkRootMethod3(): Boolean {
            var process: Process? = null
            return try {
                process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                val reader = BufferedReader(InputStreamReader(process.inputStream))
                reader.readLine() != null
            } catch (t: Throwable) {
                false
            } finally {
                process?.destroy()
            }
        }

        // ---- CMS ----

        private fun findContent(pageName: String, title: String, content: ContentResponse?) =
            content?.data?.screen?.firstOrNull { it.pageName == pageName }
                ?.content?.firstOrNull { it.title == title }

        /** The body lines of the item `title` on the CMS page `pageName`; empty when absent. */
        fun getContentBody(pageName: String, title: String, content: ContentResponse?): ArrayList<String> {
            return ArrayList(findContent(pageName, title, content)?.contentBody ?: arrayListOf())
        }

        fun getDescription(pageName: String, title: String, content: ContentResponse?): String? {
            return findContent(pageName, title, content)?.titleDescription
        }

        /**
         * The list of states. When the fetched CMS lacks it, the copy bundled in assets
         * (android_cms.json) is used.
         */
        fun getStateContentBody(
            pageName: String, title: String, content: ContentResponse?, context: Context
        ): ArrayList<String> {
            val states = getContentBody(pageName, title, content)
            if (states.isNotEmpty()) return states
            return try {
                val json = context.assets.open("android_cms.json").bufferedReader().use { it.readText() }
                getContentBody(pageName, title, Gson().fromJson(json, ContentResponse::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
                states
            }
        }

        // ---- dates ----

        private val FULL_FORMATS = arrayOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd HH:mm", API_DATE
        )

        private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.US)

        /** Parses a date with or without a time of day; null when no known format fits. */
        private fun parseAny(value: String): Date? {
            for (pattern in FULL_FORMATS) {
                try {
                    val f = format(pattern)
                    f.isLenient = false
                    return f.parse(value.trim()) ?: continue
                } catch (e: ParseException) {
                    // try the next format
                } catch (e: IllegalArgumentException) {
                    // pattern letter the runtime lacks
                }
            }
            return null
        }

        /** Re-formats an API date ("2025-03-04", with or without time); the input when it can't be read. */
        private fun reformat(value: String, pattern: String): String {
            val date = parseAny(value) ?: return value
            return format(pattern).format(date)
        }

        private fun startOfToday(): Date {
            val c = Calendar.getInstance()
            c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0)
            c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0)
            return c.time
        }

        /** Today as the API writes dates: 2025-03-04. */
        fun getCurrentDate(): String = format(API_DATE).format(Date())

        /** 2025-03-04 → 03/04/2025 */
        fun convertDateMonthFullYearWithSlash(date: String): String = reformat(date, "MM/dd/yyyy")

        /** 2025-03-04 → 03/04/25 */
        fun convertDateMonthWithSlash(date: String): String = reformat(date, "MM/dd/yy")

        /** 03/04/2025 (as shown) → 2025-03-04 (as the API takes it) */
        fun convertDateMonthWithdash(date: String): String {
            return try {
                format(API_DATE).format(format("MM/dd/yyyy").parse(date.trim())!!)
            } catch (e: Exception) {
                date
            }
        }

        /** 2025-03-04 → Tuesday, March 4, 2025 */
        fun convertDateMonthName(date: String): String = reformat(date, "EEEE, MMMM d, yyyy")

        /** 2025-03-04T09:30:00 → Mar 4, 2025 at 9:30 AM */
        fun convertDateMonthNameWithTime(date: String): String = reformat(date, "MMM d, yyyy 'at' h:mm a")

        /** 2025-03-04 → Mar 4 */
        fun convertMonthDate(date: String): String = reformat(date, "MMM d")

        /** 2025-03-04 → Mar 4, 2025 */
        fun convertMonthDateYear(date: String): String = reformat(date, "MMM d, yyyy")

        /** 14:30 → 2:30 PM */
        fun convert12Hours(time: String): String {
            return try {
                format("h:mm a").format(format("HH:mm").parse(time.trim())!!)
            } catch (e: Exception) {
                time
            }
        }

        /** The stored appointment time (14:30 or 14:30:00) as shown on the home card: 2:30 PM. */
        fun getLatestTime(time: String): String = convert12Hours(time.trim().take(5))

        /** 2025-03-04 → Tue, Mar 4 */
        fun getAppointmentDate(date: String): String = reformat(date, "EEE, MMM d")

        /** The home header: Tuesday, March 4 */
        fun getTitleDate(): String = format("EEEE, MMMM d").format(Date())

        /** Now, 24-hour: 14:30 */
        fun getTodayTime(): String = format("HH:mm").format(Date())

        /** Today's name as Constants spells the days: "monday" … "sunday". */
        fun getCurrentDayName(): String = format("EEEE").format(Date()).lowercase(Locale.US)

        /** "March" or "Mar" → "03"; the name itself when it is no month. */
        fun getMonthNameNumeric(month: String): String {
            for (pattern in arrayOf("MMMM", "MMM")) {
                try {
                    return format("MM").format(format(pattern).parse(month.trim())!!)
                } catch (e: Exception) {
                    // try the short name
                }
            }
            return month
        }

        /** "AM" before noon, else "PM". */
        fun getDayTimings(): String =
            if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12) "AM" else "PM"

        /** Whole days from `to` until `from` (negative when `from` lies before `to`), as text. */
        fun getDaysBetweenDates(from: String, to: String, pattern: String): String {
            return try {
                val f = format(pattern)
                f.timeZone = TimeZone.getTimeZone("UTC")
                val diff = f.parse(from)!!.time - f.parse(to)!!.time
                TimeUnit.MILLISECONDS.toDays(diff).toString()
            } catch (e: Exception) {
                e.printStackTrace()
                "0"
            }
        }

        /** Whole days between two instants in milliseconds. */
        fun getDaysCount(startMillis: Long, endMillis: Long): Long =
            TimeUnit.MILLISECONDS.toDays(endMillis - startMillis)

        /** A 2025-03-04 date that is today or later. */
        fun isFutureDate(date: String): Boolean {
            val d = parseAny(date) ?: return false
            return !d.before(startOfToday())
        }

        /** A date with time of day (2025-03-04T09:30:00) that is still to come. */
        fun isFutureDateWithCompleteFormat(date: String): Boolean {
            val d = parseAny(date) ?: return false
            return d.after(Date())
        }

        fun getTheYearFromcalendar(): Int = Calendar.getInstance().get(Calendar.YEAR)

        // ---- other ----

        /** "jane doe" → "Jane Doe" */
        fun capitalize(value: String): String =
            value.split(" ").joinToString(" ") { word ->
                word.lowercase(Locale.US).replaceFirstChar { it.titlecase(Locale.US) }
            }

        /** "49.5" → "$49.50"; text that is no amount is returned as it is. */
        fun changeAmountFormat(context: Context, amount: String): String {
            val value = amount.trim().toDoubleOrNull() ?: return amount
            return NumberFormat.getCurrencyInstance(Locale.US).format(value)
        }

        /** The order-results variant: a missing fee ("null" or empty) shows as $0.00. */
        fun changeAmountFormatResults(context: Context, amount: String): String {
            val text = amount.trim()
            return if (text.isEmpty() || text == "null") changeAmountFormat(context, "0")
            else changeAmountFormat(context, text)
        }

        fun isEmailValid(email: String): Boolean =
            email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

        /** The stored facility service ids ("3" or "3,12,18") as numbers; null when none can be read. */
        fun getFacilityServicesIdsList(ids: String): ArrayList<Int>? {
            val list = ArrayList<Int>()
            for (part in ids.split(",")) {
                part.trim().toIntOrNull()?.let { list.add(it) }
            }
            return if (list.isEmpty()) null else list
        }

        /** An employer visit may pick several reasons: the ids of the selected ones, comma-separated. */
        fun saveFacilityServiceIdEmployer(list: List<ReasonsData>, context: Context): String =
            list.filter { it.isSelected }.joinToString(",") { "" + it.facilityServiceId }
    }
}
