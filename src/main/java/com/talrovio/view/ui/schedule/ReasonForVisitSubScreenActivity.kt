/*
 * Shows the active sub-reasons for a visit, fetched from the server, and then sends the user on to
 * the next screen. onCreate binds the views, sets the headings from the FROM intent extra,
 * attaches the back and done listeners, and starts the request. The request uses the
 * serviceRequestor held on ReasonForVisitScreenActivity. The response is filtered to active
 * entries and handed to SubReasonForVisitAdapter together with the from value. continueClick saves
 * facilityServiceId to shared preferences and, based on FROM, opens either the location search or
 * MainActivity.
 */
package com.talrovio.view.ui.schedule

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.controller.rest.ApiErrorResponseHandle
import com.talrovio.model.GetReasonsResponse
import com.talrovio.model.ReasonsData
import com.talrovio.util.Constants
import com.talrovio.util.Utility
import com.talrovio.view.ui.adapters.SubReasonForVisitAdapter

import pay.insurance.com.insurancepay.util.SharedPrefutil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReasonForVisitSubScreenActivity : BaseActivity(),View.OnClickListener{

    lateinit var tv_heading : TextView
    lateinit var tv_heading_step : TextView
    lateinit var tv_back : TextView
    lateinit var tv_done : TextView
    lateinit var btn_continue : Button
    /**
     * Starts as FILTER_BY_TEST and is replaced in setHeaderData by the FROM extra, which is later
     * passed to the adapter.
     */
    var from = Constants.FILTER_BY_TEST
    lateinit var recycler_view : RecyclerView
    /**
     * Saved as-is to shared preferences in continueClick; it starts empty.
     */
    var facilityServiceId : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reason_for_visit)
        setUI()
        setHeaderData()
        setListeners()
        // Order matters: setUI must bind the lateinit views before setHeaderData and setListeners
        // touch them, or they throw UninitializedPropertyAccessException.
        MakeServiceCallForData()
    }

    private fun setListeners() {
        tv_back!!.setOnClickListener(this)
        tv_done!!.setOnClickListener(this)
    }


    private fun setHeaderData() {
         var intent : Intent = intent
         // The !! means the activity must be started with a FROM extra, or this throws.
         var fromIntentData  = intent.getStringExtra(Constants.FROM)!!
        from = fromIntentData
        // SCHEDULE_NOW shows the step two of four heading; any other value shows the location
        // headings.
        if (fromIntentData == Constants.SCHEDULE_NOW)
        {
             this.tv_heading.text = Utility.getStringFromResource(applicationContext!!, R.string.to_get_started)
             this.tv_heading_step.text = Utility.getStringFromResource(applicationContext!!, R.string.step_two_of_four)
        }else{
             this.tv_heading.text = Utility.getStringFromResource(applicationContext!!, R.string.lets_find_location)
             this.tv_heading_step.text = Utility.getStringFromResource(applicationContext!!, R.string.loactions)
        }
    }

    private fun setUI() {
        this.btn_continue = findViewById(R.id.btn_continue)
        this.tv_heading_step = findViewById(R.id.tv_heading_step)
        this.tv_heading_step.text =Utility.getStringFromResource(this, R.string.step_two_of_four)
        this.tv_heading = findViewById(R.id.tv_heading)
        this.tv_heading_step = findViewById(R.id.tv_heading_step)
        this.tv_back = findViewById(R.id.tv_back)
        this.tv_done = findViewById(R.id.tv_done)
        this.recycler_view = findViewById(R.id.recycler_view)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_back -> {
                // Done behaves exactly like back and just leaves the screen.
                onBackPressedDispatcher.onBackPressed()
            }
            R.id.tv_done -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }


    private fun MakeServiceCallForData() {
        showLoader()
        // The header map and the static serviceRequestor from ReasonForVisitScreenActivity decide
        // which sub-reasons come back.
        val call = getNetWorkCall().getSubReasons(getHeader_hashmap(), ReasonForVisitScreenActivity.serviceRequestor)
        call.enqueue(object : Callback<GetReasonsResponse> {
            override fun onFailure(call: Call<GetReasonsResponse>, t: Throwable) {
                t.printStackTrace()
                hideLoader()
                // A Throwable with a null message shows the text "null", because of the string
                // concatenation.
                displayDailog(""+t.message)
            }

            override fun onResponse(call: Call<GetReasonsResponse>, response: Response<GetReasonsResponse>) {
                hideLoader()
                // Only 200 counts as success; 400 is parsed for a server message, and any other
                // code shows the generic internal server error text.
                if (response.code() == 200) {
                    // A 200 with an empty body throws here.
                    val mainModel = response.body()!!
                    // The check uses the unfiltered size, so if every item is inactive an empty
                    // list is shown without the "No data found" dialog.
                    if (mainModel.data.size > 0) {
                        // Only active reasons are listed
                        var data_arrayList = ArrayList<ReasonsData>()
                        for ( item in mainModel.data)
                        {
                            // The !! throws on a null flag; for example, flags true, false, true
                            // give two rows.
                            if ( item.activeInd!!)
                            {
                                data_arrayList.add(item)
                            }
                        }
                        setData(data_arrayList)
                    } else {
                        displayDailog("No data found")
                    }
                } else if (response.code() == 400) {
                    val errorString = response.errorBody()!!.string()
                    val errorMessage = ApiErrorResponseHandle.handleResponse(errorString)
                    displayDailog(errorMessage)
                } else {
                    displayDailog(Utility.getStringFromResource(applicationContext!!, R.string.ineternal_server_error))
                }
            }
        })
    }

    private fun setData(list_reasons : List<ReasonsData>) {
        // A new layout manager and adapter are set on each call, which replaces any earlier list.
        recycler_view.layoutManager = LinearLayoutManager(this)

        val adapter = SubReasonForVisitAdapter(this, list_reasons,from)
        recycler_view.adapter = adapter
    }

    fun continueClick(view : View)
    {
        var intent :Intent =  getIntent()
        var fromIntentData  :String= intent.getStringExtra(Constants.FROM)!!
        // Same branch rule as setHeaderData, and it also needs the FROM extra.
        if (fromIntentData == Constants.SCHEDULE_NOW)
        {
            // Concatenating with "" stores the value as a String.
            SharedPrefutil.savePreferences(context!!,Constants.FACILITY_SERVICE_ID,""+facilityServiceId)
             var intent  = Intent(this, FindLocationScreenActivity::class.java)
            startActivity(intent)
        }else{
            SharedPrefutil.savePreferences(context!!,Constants.FACILITY_SERVICE_ID,""+facilityServiceId)

            var intent  = Intent(this, MainActivity::class.java)
            // MainActivity gets two extras: FROM set to IS_FROM_LOCATION_DETAILS, and
            // IS_FROM_SUB_REASON set to true.
            intent.putExtra(Constants.FROM, Constants.IS_FROM_LOCATION_DETAILS)
            intent.putExtra(Constants.IS_FROM_SUB_REASON, true)
            startActivity(intent)
        }
    }


    //**EMPLOYER_HEALTH_ALERT**//
    fun displayEmployerDailog() {
        // Untitled dialog with a transparent background; the nevermind text only dismisses it.
        val mDialog = Dialog(this)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.setContentView(R.layout.dialog_employer_health_alert)
        (mDialog.findViewById<View>(R.id.tv_nevermind) as TextView).setOnClickListener { mDialog.dismiss() }
        mDialog.show()
    }
}
