/*
 * Loads visit reasons from the server, shows them in a list, and moves the user on to the next
 * scheduling step. onCreate binds the views, adjusts the header and buttons to the FROM extra,
 * wires the back and done clicks, and then starts the reasons request. The response callback keeps
 * only active reasons and passes them to setData, which drops two more ids before it builds the
 * adapter. The from value read from the intent goes both to the adapter and to the next screen.
 * continueClick uses the shared companion field serviceRequestor to choose between the location
 * flow and the sub-reason screen.
 */
package com.talrovio.view.ui.schedule

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.controller.rest.ApiErrorResponseHandle
import com.talrovio.model.GetReasonsResponse
import com.talrovio.model.ReasonsData
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import com.talrovio.view.ui.adapters.ReasonForVisitAdapter

import okhttp3.ResponseBody

import pay.insurance.com.insurancepay.util.SharedPrefutil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReasonForVisitScreenActivity : BaseActivity(), View.OnClickListener {
    lateinit var btn_continue : Button;
    lateinit var recycler_view : RecyclerView;
    lateinit var tv_heading : TextView;
    lateinit var tv_heading_step : TextView;
    lateinit var tv_done : TextView;
    lateinit var tv_back : TextView;
    /**
     * Keeps FILTER_BY_TEST until setHeaderData reads the intent. If the FROM extra is missing, the
     * read throws, and both this value and the layout's default texts are left unchanged.
     */
    var from : String = Constants.FILTER_BY_TEST;
    var facilityServiceId : String="";
companion object{
      /**
       * Lives in the companion object, so one value is shared by every instance of this screen and
       * survives after it closes; continueClick reads it.
       */
      var serviceRequestor : String = "";
}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reason_for_visit);
        // setUI must run first because setHeaderData and setListeners touch lateinit views, and
        // reading one before it is assigned throws UninitializedPropertyAccessException.
        setUI();
        setHeaderData();
        setListeners();
        MakeServiceCallForData();
    }

    private fun setHeaderData(){
        try {
            from = intent.getStringExtra(Constants.FROM)!!
            // SCHEDULE_NOW hides done and labels back with the locations string; every other value
            // shows done with the locations step heading and hides back.
            if(from.equals(Constants.SCHEDULE_NOW)) {
                tv_heading.setText(
                   Utility.getStringFromResource(applicationContext, R.string.to_get_started)
                )
                btn_continue.setText(
                    Utility.getStringFromResource(applicationContext, R.string.continuee)
                )
                tv_done.visibility = View.GONE;
                tv_heading_step.visibility = View.VISIBLE;
                tv_back.setText(
                    Utility.getStringFromResource(applicationContext, R.string.loactions)
                )
            }else{
                tv_heading.setText(
                    Utility.getStringFromResource(applicationContext, R.string.lets_find_location)
                );
                btn_continue.setText(
                    Utility.getStringFromResource(applicationContext, R.string.filter_locations)
                );
                tv_done.visibility = View.VISIBLE;
                tv_heading_step.visibility = View.VISIBLE;
                tv_heading_step.setText(
                    Utility.getStringFromResource(applicationContext, R.string.loactions)
                )
                tv_back.visibility = View.GONE;
            }
        }
        catch (e : Exception){
            e.printStackTrace();
        }

    }

    private fun setUI() {
        btn_continue = findViewById(R.id.btn_continue);
        tv_heading = findViewById(R.id.tv_heading);
        tv_done = findViewById(R.id.tv_done);
        tv_heading_step = findViewById(R.id.tv_heading_step);
        tv_back = findViewById(R.id.tv_back);
        recycler_view = findViewById(R.id.recycler_view);
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.tv_back,
            R.id.tv_done ->{
                // Both ids only leave the screen; going through the dispatcher lets any registered
                // back callbacks run first.
                onBackPressedDispatcher.onBackPressed();
            }
        }
    }

    private fun MakeServiceCallForData() {
        showLoader();
        getNetWorkCall().getReasons(getHeader_hashmap()).enqueue(object : Callback<GetReasonsResponse>{
            override fun onResponse(
                call: Call<GetReasonsResponse>,
                response: Response<GetReasonsResponse>
            ) {
                hideLoader();
                // Only 200 counts as success, so another 2xx code such as 201 falls through to the
                // unknown_error dialog.
                if (response.code() == 200) {
                    // A 200 reply with no body makes this throw inside the callback, where nothing
                    // catches it.
                    val responseData: GetReasonsResponse = response.body()!!
                    if (!responseData.data.isEmpty()) {
                        val list_reasons = responseData.data;
                        val data = Gson().toJson(list_reasons);
                        Utility.showLog("Data", "" + data);
                        val list_reasons_filter = ArrayList<ReasonsData>();
                        for (itm in list_reasons){
                            // A null activeInd throws here; false drops the reason, so three
                            // reasons with only one active pass a list of one to setData.
                            if(itm.activeInd!!){
                                list_reasons_filter.add(itm);
                            }
                        }
                        // If every reason is inactive, setData gets an empty list and no "No data
                        // found" dialog is shown.
                        setData(list_reasons_filter);
                    }
                    else {
                        displayDailog("No data found");
                    }
                } else if (response.code() == 400) {
                    val error: ResponseBody = response.errorBody()!!
                    val msgerror: String =
                       ApiErrorResponseHandle.handleResponse(error.string());
                    displayDailog(msgerror);
                } else {
                    displayDailog(
                        Utility.getStringFromResource(applicationContext, R.string.unknown_error)
                    );
                }
            }

            // A network failure hides the loader and shows an error dialog.
            override fun onFailure(call: Call<GetReasonsResponse>, t: Throwable) {
                t.printStackTrace();
                hideLoader();
                displayDailog(
                    Utility.getStringFromResource(applicationContext, R.string.unknown_error)
                );
            }

        })
    }

    private fun setListeners() {
        tv_back.setOnClickListener(this);
        tv_done.setOnClickListener(this);
    }

    // Facility service ids 28 and 29 are left out of the list
    fun setData(list_reasons: List<ReasonsData>) {
        try {
            val list_reasons_filter = ArrayList<ReasonsData>();
            for (itm in list_reasons){
                // For ids 5, 28 and 12 the result is 5 and 12; a null facilityServiceId throws,
                // the catch below swallows it, and no adapter is set at all.
                if(!itm.facilityServiceId!!.equals(28) && !itm.facilityServiceId!!.equals(29)){
                    list_reasons_filter.add(itm);
                }
            }
            // An empty result leaves the list with no adapter, so the screen shows no rows and no
            // message.
            if (!list_reasons_filter.isEmpty()) {
                recycler_view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                recycler_view.adapter = ReasonForVisitAdapter(this, list_reasons_filter, from);
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun continueClick(view: View) {
        // Saved before any navigation so later screens can read it from preferences.
        SharedPrefutil.savePreferences(getContext(), Constants.FACILITY_SERVICE_ID, "" + facilityServiceId);

        // An empty serviceRequestor leads into the location flow; any other value goes to the
        // sub-reason screen after logging the event.
        if (serviceRequestor.equals("")) {
             // Reads the extra again instead of using from, which gives the same result whenever
             // the extra was present.
             if(intent.getStringExtra(Constants.FROM) == Constants.SCHEDULE_NOW) {
                 startActivity(Intent(this, FindLocationScreenActivity::class.java));
             }else{
                 // Outside SCHEDULE_NOW the user returns to the screen that opened this one.
                 onBackPressed();
             };
        }
        else{
            triggerFirebaseEvent(FirebaseEventNames.kFIREventVisitSubReason);
            // Passes from forward so the sub-reason screen runs in the same mode.
            startActivity(Intent(this, ReasonForVisitSubScreenActivity::class.java).putExtra(Constants.FROM, from));
        }
    }
}
