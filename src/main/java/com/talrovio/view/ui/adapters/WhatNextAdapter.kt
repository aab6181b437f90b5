/*
 * Shows a list of "what next" cards in a RecyclerView and connects each card's buttons to the host
 * MainActivity. The adapter only inflates rows and passes each item to ViewHolder.bindItems.
 * bindItems fills the texts, shows either the fasting yes/no buttons or a single bottom text link,
 * and installs click listeners. The fasting "yes" path stores a flag, schedules a daily alarm
 * broadcast to NotificationPublisher from the stored schedule date, and creates a notification
 * channel. The bottom link acts on its displayed text, leading to pre-registration, bill payment
 * or account creation; bill payment for active users first fetches its URL through the activity's
 * network call.
 */
package com.talrovio.view.ui.adapters

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrovio.MainActivity
import com.talrovio.MainActivity.Companion.billingWebURL
import com.talrovio.MainActivity.Companion.feature_F5961
import com.talrovio.MainActivity.Companion.user_type
import com.talrovio.R
import com.talrovio.model.PaybillsResponse
import com.talrovio.model.WhatNextDataClass
import com.talrovio.util.Constants
import com.talrovio.util.Constants.Companion.FASTING_VISIT
import com.talrovio.util.Constants.Companion.FROM
import com.talrovio.util.Constants.Companion.TALROVIO_BILLING
import com.talrovio.util.Constants.Companion.PAYBILL_NEW
import com.talrovio.util.Constants.Companion.PAYBILL_STATIC
import com.talrovio.util.Constants.Companion.PREREGISTRATION
import com.talrovio.util.Constants.Companion.SCHEDULE_DATE
import com.talrovio.util.Constants.Companion.URL
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import com.talrovio.util.Utility.Companion.clearStack
import com.talrovio.util.Utility.Companion.getStringFromResource
import com.talrovio.view.ui.home.PreRegistrationActivity
import com.talrovio.view.ui.notifications.NotificationPublisher
import com.talrovio.view.ui.register.CreateAccountStepOneActivity
import com.talrovio.web.WebViewActiivty
import pay.insurance.com.insurancepay.util.SharedPrefutil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds the caller's list directly, so changes to versionList show up only after the caller
 * notifies the adapter; every row uses the same layout, so no view types are used.
 */
class WhatNextAdapter(
    private val context: MainActivity,
    private val versionList: ArrayList<WhatNextDataClass>): RecyclerView.Adapter<WhatNextAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        val v = LayoutInflater.from(context).inflate(R.layout.layout_save_time, parent, false)
        return ViewHolder(v)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Passes the activity along so the holder can use its dialog, analytics, loader and
        // network members.
        holder.bindItems(versionList[position],context)
    }
    override fun getItemCount(): Int {
        return versionList.size
    }
    /**
     * Keeps no cached views or item; each bind looks the views up again and replaces every
     * listener, so a recycled holder acts on the item it currently shows.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(whatNextDataClass: WhatNextDataClass, context: MainActivity) {
            itemView.findViewById<TextView>(R.id.tv_heading).text =
                whatNextDataClass.heading
            itemView.findViewById<TextView>(R.id.tv_desc).text =
                whatNextDataClass.desc
            itemView.findViewById<TextView>(R.id.tv_bottom).text =
                whatNextDataClass.bottom_bar

            // Uses the bottom text as the link's content description, which accessibility services
            // read aloud.
            itemView.findViewById<TextView>(R.id.tv_bottom).contentDescription = whatNextDataClass.bottom_bar

            // Fasting cards show the yes/no button row and hide the bottom link, and every other
            // card does the opposite, so exactly one of the two is visible.
            itemView.findViewById<LinearLayout>(R.id.lly_buttons).visibility=if (whatNextDataClass.isFasting_Card){
                VISIBLE }else{ GONE }
            itemView.findViewById<TextView>(R.id.tv_bottom).visibility=if (whatNextDataClass.isFasting_Card){
                GONE }else{ VISIBLE }
            itemView.findViewById<Button>(R.id.btn_fasting_yes).setOnClickListener { v ->

                context.displayDailog("Reminder added")
                // Stores the fasting choice, then reads SCHEDULE_DATE, which must already hold a
                // yyyy-MM-dd date; if it is absent, the !! throws and no alarm is scheduled.
                SharedPrefutil.setBooleanPreference(context, FASTING_VISIT, true)
                val scheduledDate: String? = SharedPrefutil.getPreferences(context, SCHEDULE_DATE)
                scheduleLocalNotification(context,scheduledDate!!)
                context.triggerFirebaseEvent(FirebaseEventNames.kFIREventFasting)
                // The channel is created after the alarm is set; it only has to exist before the
                // broadcast fires, and creating it again with the same id does not add a second
                // channel.
                createchannel(context)
            }
            itemView.findViewById<Button>(R.id.btn_fasting_no).setOnClickListener { v ->
                context.displayDailog("Sure you want to cancel the reminder?")
                // Only shows the dialog and clears the stored flag; no alarm call is made on this
                // path.
                SharedPrefutil.setBooleanPreference(context, FASTING_VISIT, false)
            }

            // Picks the action by comparing the link's current text with string resources, so an
            // item's bottom_bar must equal one of those strings exactly; text that matches none of
            // them does nothing on tap.
            itemView.findViewById<TextView>(R.id.tv_bottom).setOnClickListener { v ->
                if (itemView.findViewById<TextView>(R.id.tv_bottom).text.toString() ==
                    getStringFromResource(context, R.string.preregister_now)) {
                    context.triggerFirebaseEvent(FirebaseEventNames.kFIREventPreRegister)
                    val intent = Intent(context, PreRegistrationActivity::class.java)
                    intent.putExtra(FROM, PREREGISTRATION)
                    context.startActivity(intent)
                } else
                    if (itemView.findViewById<TextView>(R.id.tv_bottom).text.toString() ==
                        getStringFromResource(context, R.string.pay_my_bill)) {
                        context.triggerFirebaseEvent(FirebaseEventNames.kFIREventBillpay)
                        // The flag is held as a string, and only the exact value "true" takes this
                        // branch, which opens the web view directly instead of calling the API.
                        if(feature_F5961 == "true") {
                            if(user_type == Constants.ACTIVE_USER) {
                                val intent = Intent(context, WebViewActiivty::class.java)
                                intent.putExtra(FROM, PAYBILL_NEW)
                                context.startActivity(intent)
                            }else if(billingWebURL!= null && !billingWebURL.equals("")){
                                val intent = Intent(context, WebViewActiivty::class.java)
                                intent.putExtra(FROM, PAYBILL_STATIC)
                                intent.putExtra(PAYBILL_NEW, billingWebURL)
                                context.startActivity(intent)
                            }else{
                                val intent = Intent(context, WebViewActiivty::class.java)
                                intent.putExtra(FROM, PAYBILL_STATIC)
                                context.startActivity(intent)
                            }
                        }else{
                            // Active users get their bill URL from the API
                            if (user_type == Constants.ACTIVE_USER) {
                                makingApiCallToGetBills(context)
                            } else {
                                val intent = Intent(context, WebViewActiivty::class.java)
                                intent.putExtra(FROM, Constants.PAY_BILL)
                                context.startActivity(intent)
                            }
                        }

                    }else {
                        if (itemView.findViewById<TextView>(R.id.tv_bottom).text.toString() ==
                            getStringFromResource(context, R.string.create_account)) {
                            context.triggerFirebaseEvent(FirebaseEventNames.kFIREventCreateAccount)
                            val env = SharedPrefutil.getPreferences(context, Constants.ENV)
                            val baseUrl = SharedPrefutil.getPreferences(context, Constants.BASE_URL)
                            // Clears every stored preference but the environment (ENV and its
                            // BASE_URL), so the new account starts from a blank state on the same
                            // backend; ENV must already be set or the !! throws.
                            SharedPrefutil.removeAllSharedPreferences(context)
                            SharedPrefutil.savePreferences(context, Constants.ENV, env!!)
                            SharedPrefutil.savePreferences(context, Constants.BASE_URL, baseUrl!!)
                            val intent = Intent(context, CreateAccountStepOneActivity::class.java)
                            clearStack(intent)
                            context.startActivity(intent)
                        }
                    }
            }
        }


        /** Fetches the bill payment URL and opens it in the web view. **/
        private fun makingApiCallToGetBills(mContext: MainActivity) {
            // Shows the loader before the request; onResponse and onFailure both hide it first, so
            // it comes down however the call ends.
            mContext.showLoader()
            val call = mContext.netWorkCall
                .getPayBillUrl(
                    mContext.header_hashmap
                )
            // enqueue runs the request off the main thread, and Retrofit on Android delivers the
            // callbacks on the main thread, so the activity is touched directly inside them.
            call.enqueue(object : Callback<PaybillsResponse?> {
                override fun onResponse(
                    call: Call<PaybillsResponse?>,
                    response: Response<PaybillsResponse?>
                ) {
                    mContext.hideLoader()
                    // Only 200 counts as success; any other 2xx code falls to the final else and
                    // shows the unknown-error message.
                    if (response.code() == 200) {
                        try {
                            // A null body makes !! throw, and the catch below only prints it; a
                            // body without data or url opens nothing. Neither case shows a dialog.
                            val paybillsResponse: PaybillsResponse = response.body()!!
                            if (paybillsResponse.data != null && paybillsResponse.data.url != null) {
                                val intent = Intent(mContext, WebViewActiivty::class.java)
                                intent.putExtra(FROM, TALROVIO_BILLING)
                                intent.putExtra(URL, paybillsResponse.data.url)
                                mContext.startActivity(intent)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if (response.code() == 401) {
                        // 401 maps to session expired, 400 to system error, and 500 and every
                        // other code to the unknown-error text.
                        mContext.displayDailog(
                            Utility.getStringFromResource(
                                mContext,
                                R.string.session_expired
                            )
                        )
                    } else if (response.code() == 500) {
                        mContext.displayDailog(
                            Utility.getStringFromResource(
                                mContext,
                                R.string.unknown_error
                            )
                        )
                    } else if (response.code() == 400) {
                        mContext.displayDailog(
                            Utility.getStringFromResource(
                                mContext,
                                R.string.system_error
                            )
                        )
                    } else {
                        mContext.displayDailog(
                            Utility.getStringFromResource(
                                mContext,
                                R.string.unknown_error
                            )
                        )
                    }
                }

                // Network and conversion failures are only logged and the loader hidden; no dialog
                // is shown.
                override fun onFailure(call: Call<PaybillsResponse?>, t: Throwable) {
                    t.printStackTrace()
                    mContext.hideLoader()
                }
            })
        }

        private fun scheduleLocalNotification(context: Context, scheduledDate: String) {
            // The fixed US locale makes the yyyy-MM-dd digits parse the same whatever the device
            // language; a ParseException is printed and no alarm is set.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            try {
                val date: Date = simpleDateFormat.parse(scheduledDate)
                val calendar = Calendar.getInstance()
                calendar.time = date
                // Calendar is lenient by default, so setting HOUR to -8 on a date parsed at
                // midnight (AM) moves the time back eight hours: 00:00 on the stored day becomes
                // 16:00 on the day before.
                calendar[Calendar.HOUR] = -8
                val notificationIntent = Intent(context, NotificationPublisher::class.java)
                notificationIntent.putExtra(
                    Constants.MESSAGE,
                    Utility.getStringFromResource(context,R.string.fasting_reminder_desc)
                )
                notificationIntent.putExtra(
                    Constants.TITLE,
                    Utility.getStringFromResource(context,R.string.fasting_reminder)
                )
                // Both branches use request code 7 with the same target, so each tap reuses one
                // PendingIntent; from Android S a mutability flag is required, and before S
                // FLAG_UPDATE_CURRENT refreshes the extras of the existing one.
                val pendingIntent: PendingIntent
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getBroadcast(
                        context,
                        7,
                        notificationIntent,
                        PendingIntent.FLAG_MUTABLE
                    )
                } else {
                    pendingIntent = PendingIntent.getBroadcast(
                        context,
                        7,
                        notificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // RTC_WAKEUP uses wall-clock time and wakes the device, and the alarm repeats
                // every day. Setting it again with a matching PendingIntent replaces the earlier
                // alarm rather than adding one, and a trigger time already in the past fires right
                // away.
                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP, calendar.timeInMillis,
                    AlarmManager.INTERVAL_DAY, pendingIntent
                )
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }


        private fun createchannel(context: MainActivity) {
            // Notification channels exist only from Android O, so older versions skip this step
            // entirely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // IMPORTANCE_LOW posts without sound, and once a channel with this id exists,
                // later calls cannot raise its importance.
                val notificationChannel = NotificationChannel(
                    "2",
                    "TalroVio",
                    NotificationManager.IMPORTANCE_LOW
                )
                notificationChannel.description = "Desc"
                notificationChannel.setShowBadge(true)
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
    }

}
