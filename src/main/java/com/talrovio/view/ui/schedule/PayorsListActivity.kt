/*
 * Shows a searchable list of insurance payors fetched from the server for the site code saved in
 * preferences, and returns the typed payor name to the calling activity. onCreate binds the views,
 * reads the caller's FROM extra, wires the listeners, starts the request and may hide the
 * appointments link. The response kept in getPayorsListResponse is read on every keystroke to
 * rebuild the adapter and set isValidInsurance. Continue sends that flag and the trimmed search
 * text back as result code 1. The appointments link either opens MainActivity or forwards the
 * caller's booking extras to ReviewScreenActivity.
 */
package com.talrovio.view.ui.schedule

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.controller.rest.ApiErrorResponseHandle
import com.talrovio.model.GetPayors
import com.talrovio.model.GetPayorsListResponse
import com.talrovio.util.Constants
import com.talrovio.util.Utility
import com.talrovio.view.ui.adapters.PayorsListAdapter
import java.util.Locale
import pay.insurance.com.insurancepay.util.SharedPrefutil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PayorsListActivity : BaseActivity(),View.OnClickListener {

    /**
     * Assigned only on a 200 response. Typing before then makes assignDataToList throw
     * UninitializedPropertyAccessException, which its try blocks catch and print.
     */
    lateinit var getPayorsListResponse :GetPayorsListResponse
    lateinit var tv_appointments: TextView
    lateinit var tv_back: TextView
    lateinit var rc_payors: RecyclerView
    lateinit var iv_cancel: ImageView
    lateinit var et_search: EditText
    lateinit var btnContinue: Button
    lateinit var lly_error: LinearLayout
    /**
     * Keeps this default when the caller sends no FROM extra.
     */
    var from: String = Constants.CREATE_APPOINTMENT
    /**
     * Set false only when a search matches nothing, or is non-empty against an empty list. It is
     * never checked here and is only passed back by Continue.
     */
    var isValidInsurance = true


    /**
     * setUI must run before initUI because both touch lateinit views. getIntentdata must run
     * before displayErrorProvideLink, which reads from.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payors)
        setUI()
        getIntentdata()
        initUI()
        makeServiceCallforGetList()
        displayErrorProvideLink()
    }



    private fun setUI()
    {
        tv_appointments = findViewById(R.id.tv_appointments)
        tv_back = findViewById(R.id.tv_back)
        iv_cancel = findViewById(R.id.iv_cancel)
        btnContinue = findViewById(R.id.btnContinue)
        et_search = findViewById(R.id.et_search)
        rc_payors = findViewById(R.id.rc_payors)
        lly_error = findViewById(R.id.lly_error)
    }

    private fun getIntentdata()
    {
        try{
            // A missing extra makes !! throw NullPointerException. The catch below swallows it, so
            // from keeps its default.
            from = intent.getStringExtra(Constants.FROM)!!
        }catch (e : Exception)
        {
            e.printStackTrace()
        }
    }

    private fun initUI() {
        tv_appointments.setOnClickListener(this)
        tv_back.setOnClickListener(this)
        iv_cancel.setOnClickListener(this)
        btnContinue.setOnClickListener(this)
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // INVISIBLE rather than GONE, so the search row keeps its layout space when the
                // clear icon is hidden.
                if (s.isNotEmpty()) iv_cancel.visibility = View.VISIBLE else iv_cancel.visibility = View.INVISIBLE
                // The text is uppercased with Locale.ROOT, but the startsWith and contains checks
                // in assignDataToList are case-sensitive against insuranceCompanyName as stored.
                assignDataToList(s.toString().uppercase(Locale.ROOT))
            }

            override fun afterTextChanged(s: Editable) {} })
    }

    //----MAKE SERVICE CALL FOR GET PAYORS----
    private fun makeServiceCallforGetList()
    {
        val siteCode = SharedPrefutil.getPreferences(applicationContext,Constants.SITE_CODE)
        showLoader()
        // enqueue runs the call asynchronously. The loader shown before it is hidden first thing
        // in both callbacks.
        getNetWorkCall().getPayorList(getHeader_hashmap(), siteCode!!).enqueue(object :
            Callback<GetPayorsListResponse?> {
            override fun onFailure(call: Call<GetPayorsListResponse?>, t: Throwable) {
                t.printStackTrace()
                hideLoader()
                // Falls back to the system_error string when the throwable carries no message.
                displayDailog(t.message ?: Utility.getStringFromResource(applicationContext, R.string.system_error))
            }

            override fun onResponse(call: Call<GetPayorsListResponse?>, response: Response<GetPayorsListResponse?>) {
                hideLoader()
                if (response.code() == 200) {
                    getPayorsListResponse = response.body()!!
                    if (getPayorsListResponse.data!!.size > 0) {
                        // Kotlin's toString on a null name gives "null", so nameless payors sort
                        // as that text instead of failing.
                        var listPayors = getPayorsListResponse.data!!.sortedBy { it.insuranceCompanyName.toString() }
                        setData(listPayors)
                    } else {
                        // An empty list only shows the not-found dialog. No adapter is set, so the
                        // list stays blank.
                        displayDailog(Utility.getStringFromResource(getContext(), R.string.our_system_cannot_find))
                    }
                }
                else if (response.code() == 500) {
                    displayDailog(Utility.getStringFromResource(applicationContext, R.string.system_error))
                }
                else if (response.code() == 400) {
                    // A 400 body is turned into a display message by ApiErrorResponseHandle before
                    // the dialog is shown.
                    val error =  ApiErrorResponseHandle.handleResponse(response.errorBody()!!.string())
                    displayDailog(error)
                }
                else {
                    // Any other status, including 2xx codes other than 200, gets the generic
                    // system error.
                    displayDailog(Utility.getStringFromResource(applicationContext, R.string.system_error))
                }
            }

        })
    }

    //----SET DATA TO ADAPTER----
    private fun setData(listPayors: List<GetPayors>)
    {
        // Each call builds a new layout manager and adapter instead of updating the current
        // adapter.
        rc_payors.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,
                false)
        var mSlotTimeAdapter = PayorsListAdapter(this,listPayors)
        rc_payors.adapter = mSlotTimeAdapter
    }

    //----SEARCH AND ASSIGNING IT TO LIST----
    private fun assignDataToList(search_payor: String)
    {
        // Three or more characters trigger filtering. Shorter text, including an empty field,
        // restores the full sorted list.
        if(search_payor.length > 2)
        {
            try
            {
                if(getPayorsListResponse.data!!.isEmpty())
                {
                    lly_error.visibility = View.VISIBLE
                    rc_payors.visibility = View.GONE
                }
                else
                {
                    var list_startWith = ArrayList<GetPayors>()
                    var list_contain = ArrayList<GetPayors>()
                    var finalList = ArrayList<GetPayors>()

                    // First pass keeps prefix matches in server order. For "ABC", "ABC HEALTH"
                    // lands here, while "ABX CARE" matches neither pass.
                    for(item in getPayorsListResponse.data!!) {
                        if(item.insuranceCompanyName?.startsWith(search_payor) == true)
                            list_startWith.add(item)
                    }
                    // Second pass takes names containing the text but not starting with it, such
                    // as "XABC" for "ABC". Payors with null names fail both checks.
                    for(item in getPayorsListResponse.data!!) {
                        if(item.insuranceCompanyName?.startsWith(search_payor) != true
                            && item.insuranceCompanyName?.contains(search_payor) == true)
                            list_contain.add(item)
                    }
                    val list = list_contain.sortedBy { it.insuranceCompanyName.toString() }
                    // Prefix matches come first in response order, followed by the contains
                    // matches sorted by name.
                    finalList.addAll(list_startWith + list)
                    if(finalList.isNotEmpty())
                    {
                        setData(finalList)
                        lly_error.visibility = View.GONE
                        rc_payors.visibility = View.VISIBLE
                        isValidInsurance = true
                    }
                    else
                    {
                        // No match shows the error layout and marks the entry invalid, so the
                        // caller receives false.
                        lly_error.visibility = View.VISIBLE
                        rc_payors.visibility = View.GONE
                        isValidInsurance = false
                    }
                }
            }catch (e :java.lang.Exception)
            {
                e.printStackTrace()
            }

        }
        else
        {
            try
            {
                val getData = getPayorsListResponse.data
                // Short non-empty text with no data shows the error and marks the entry invalid.
                // Empty text against empty data falls through to the not-found dialog below.
                if(search_payor.isNotEmpty() && getPayorsListResponse.data!!.isEmpty())
                {
                    lly_error.visibility = View.VISIBLE
                    rc_payors.visibility = View.GONE
                    isValidInsurance = false
                }
                else
                {
                    if(getPayorsListResponse.data!!.isNotEmpty())
                    {
                        // Re-sorts the whole response each time, because data is kept in server
                        // order.
                        setData(getData!!.sortedBy { it.insuranceCompanyName.toString() })
                        lly_error.visibility = View.GONE
                        rc_payors.visibility = View.VISIBLE
                        isValidInsurance = true
                    }
                    else
                    {
                        // Shown again whenever the field is cleared while the fetched list is
                        // empty.
                        displayDailog(Utility.getStringFromResource(this, R.string.our_system_cannot_find))
                    }
                }

            }catch (e :java.lang.Exception)
            {
                e.printStackTrace()
            }
        }

    }

    private fun displayErrorProvideLink()
    {
        // When opened from appointment details, the link to continue booking without insurance is
        // hidden.
        if(from == Constants.APPOINTMENT_DETAILS) {
            tv_appointments.visibility = View.GONE
        }
    }
    override fun onClick(v: View) {
        when(v.id)
        {
            R.id.tv_back -> {
                onBackPressedDispatcher.onBackPressed()
            }
            R.id.iv_cancel -> {
                // setText("") fires onTextChanged with empty text, which hides this icon and
                // reloads the full list. The visibilities below then force the list back into
                // view.
                et_search.setText("")
                lly_error.visibility = View.GONE
                rc_payors.visibility = View.VISIBLE
            }
            R.id.tv_appointments -> {
                // These two callers go straight to MainActivity, and no booking extras are passed.
                if(from == Constants.APPOINTMENT_DETAILS || from == Constants.PREREGISTRATION)
                {
                    val intent= Intent(
                        applicationContext,
                        MainActivity::class.java
                    )
                    startActivity(intent)
                } else {
                    // Resets the static flag on WhoIsVisitingScreenActivity before the review
                    // screen opens.
                    WhoIsVisitingScreenActivity.isWithInsurance = false
                    val intent = Intent(
                        applicationContext,
                        ReviewScreenActivity::class.java
                    )
                    // this.intent is the activity's incoming intent. The local val intent shadows
                    // the property, so the explicit this is needed.
                    val time = this.intent.getStringExtra(Constants.TIME)
                    val date = this.intent.getStringExtra(Constants.DATE)
                    val name = this.intent.getStringExtra(Constants.NAME)
                    val pscName = this.intent.getStringExtra(Constants.PSC_NAME)
                    val email = this.intent.getStringExtra(Constants.EMAIL)
                    intent.putExtra(Constants.TIME, time)
                    intent.putExtra(Constants.DATE, date)
                    intent.putExtra(Constants.EMAIL, email)
                    intent.putExtra(Constants.NAME, name)
                    intent.putExtra(Constants.PSC_NAME, pscName)
                    startActivity(intent)
                }
            }
            R.id.btnContinue -> {
                val intent = Intent()
                // The typed text, not a selected adapter row, is returned as the provider. The
                // insurance number is always sent empty.
                intent.putExtra(Constants.INSURANCE_PROVIDER, et_search.text.trim().toString())
                intent.putExtra(Constants.INSURACE_NUMANIC, "")
                intent.putExtra(Constants.IS_VALID_INSURANCE, isValidInsurance)
                // The result code is 1, not Activity.RESULT_OK (-1), so the caller must check for
                // 1.
                setResult(1, intent)
                finish()
            }
        }
    }


}
