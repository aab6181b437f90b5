/*
 * Lets the user choose a location and a time slot, either for a new booking or to move an existing
 * appointment. The search position comes from stored coordinates, a Places autocomplete pick or
 * the device location. Each change of position or date clears the gathered list and requests
 * availability again, paging by five. displayList splits each location's first day into morning
 * and afternoon slots for PscLocationAdapter. Booking details sit in companion-object fields
 * shared across instances. In edit mode, UI properties fetched at start decide whether Continue
 * first opens a card for gender, race, ethnicity and sexual orientation before the update is sent.
 */
package com.talrovio.view.ui.schedule

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.controller.rest.ApiErrorResponseHandle
import com.talrovio.model.AppointmentDetailsResponse
import com.talrovio.model.Authentication
import com.talrovio.model.CreateAppointmentResponse
import com.talrovio.model.GetPscDetailsResponse
import com.talrovio.model.GetPscsAvailabilityWithSlots
import com.talrovio.model.GetPscsAvailabilityWithSlotsFilter
import com.talrovio.model.GetPscsAvailabilityWithSlotsResponse
import com.talrovio.model.GetPscsWithAvailabilityRequest
import com.talrovio.model.GetUIPropertiesResponse
import com.talrovio.model.NotificationPreferences
import com.talrovio.model.Option
import com.talrovio.model.PscAvailability
import com.talrovio.model.Slot
import com.talrovio.model.SlotData
import com.talrovio.model.TransgenderFields
import com.talrovio.model.UIPropertiesResponseItem
import com.talrovio.model.UpdateAppointmentRequest
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import com.talrovio.view.ui.adapters.AutoCompleteAdapter
import com.talrovio.view.ui.adapters.PscLocationAdapter
import com.talrovio.view.ui.calendar.DayDateMonthYearModel
import com.talrovio.view.ui.calendar.HorizontalCalendarListener
import com.talrovio.view.ui.calendar.HorizontalCalendarView
import com.talrovio.view.ui.home.UpdateAppointmentSuccessActivity

import java.util.Arrays

import pay.insurance.com.insurancepay.util.SharedPrefutil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles every click on the screen itself through onClick. setUI and onClickListeners register
 * the activity on each clickable view. The horizontal calendar reports scrolling and date picks
 * through the two HorizontalCalendarListener overrides.
 */
class FindLocationScreenActivity : BaseActivity(), HorizontalCalendarListener, View.OnClickListener {

    private lateinit var placesClient : PlacesClient
    lateinit var tv_search : TextView
    lateinit var tv_back : TextView
    lateinit var iv_close : ImageView
    private lateinit var autoCompleteTextView: AutoCompleteTextView
    private lateinit var adapter: AutoCompleteAdapter
    private lateinit var rcv_locations : RecyclerView
    private lateinit var tv_desc : TextView
    lateinit var tv_continue : TextView
    lateinit var tv_done : TextView
    lateinit var tv_month : TextView
    lateinit var tv_date : TextView
    lateinit var tv_title_heading : TextView
    lateinit var lly_continue : LinearLayout
    lateinit var lly_error : LinearLayout
    lateinit var lly_locations : LinearLayout
    lateinit var tv_cancel : TextView
    lateinit var tv_current_location : TextView
    lateinit var tv_mornings : TextView
    lateinit var tv_afternoon : TextView
    lateinit var btnEditGenderpreference : Button
    private lateinit var btnLoadmore : Button
    lateinit var iv_home_close : ImageView
    /**
     * Date sent with every slot request and passed on to the next screen or the update. It starts
     * as Utility.getCurrentDate(). newDateSelected rebuilds it as the year, the numeric month and
     * the day joined by hyphens, with each part exactly as the calendar model supplies it.
     */
    private var date = Utility.getCurrentDate()
    /**
     * Stays an empty string until setLocation, a Places pick or the current-location option fills
     * it. An empty value is still sent unchanged in the slot request.
     */
    private var latitude = ""
    private var longitude = ""
    /**
     * Only the first newDateSelected call reads this flag while it is true. That call sets it to
     * false and skips the fetch, because onCreate has already started one for the starting date.
     */
    private var isFirstTime = true
    var isFromAppointmentEdit = false
    lateinit var llyGenderPreference : LinearLayout
    lateinit var llySexualOrientation : LinearLayout
    lateinit var llyEnthnicity : LinearLayout
    lateinit var llyRace : LinearLayout
    lateinit var tvRace : TextView
    lateinit var tvSexualOrientation : TextView
    lateinit var tvEthnnicity : TextView
    lateinit var tvGenderPreference : TextView
    lateinit var tvCancel : TextView
    var userData : ArrayList<UIPropertiesResponseItem>? = null
    lateinit var cardViewGenderPreference : CardView
    var isGenderPreferenceEnabled = false
    var isRaceEnabled = false
    var isEthnicityEnabled = false
    var isSOEnabled = false
    lateinit var npRacePicker : NumberPicker
    lateinit var npEthnicityPicker : NumberPicker
    lateinit var npGenderPicker : NumberPicker
    lateinit var npSexualOrientation : NumberPicker
    var isGenderPreferencePickerVisible = false
    var isSOPickerVisible = false
    var isRacePickerVisible = false
    var isEthnicityPickerVisible = false
    var gender_preference : String? = null
    var race : String? = null
    var ethnnicity : String? = null
    var sexualOrientation : String? = null
    lateinit var viewRace : View
    lateinit var viewEthnicity : View
    lateinit var viewSO : View
    var appointmentDetailsResponse : AppointmentDetailsResponse? = null
    lateinit var tvTitle : TextView
    lateinit var tvContent : TextView
    lateinit var nested_scroll: NestedScrollView
   /**
    * Set true only once displayList has put an adapter on rcv_locations for non-empty data.
    * makeServiceCallForGetSlots resets it to false. The morning and afternoon toggles check it
    * before calling notifyDataSetChanged through the adapter's non-null assertion.
    */
   private var isDataAvaialable = false
    /**
     * These four flags start true. displayGenderPreferencePopup and displayContinueButtonOrNot
     * change them per field. The btnEditGenderpreference handler refuses to submit while a field's
     * flag is false and its text is empty.
     */
    var isGenderPreferenceOptional = true
    var isSOOptional = true
    var isEthnicityOptional = true
    var isRaceOptional = true
    var transgender_fields_popup_title : String?= null
    var transgender_fields_popup_content : String? = null
    /**
     * While true, modifyAppointmentApiCall attaches TransgenderFields built from the four
     * selection fields. It starts true, and the edit button sets it to true again before calling
     * the update.
     */
    var isFromMandatoryFlow = true
    /**
     * Paging offset sent in the slot request. Load more adds 5 to it, clearValues resets it to 0,
     * and displayLoadmoreLogic hides the button once it equals 15.
     */
    var offset = 0
    /**
     * Incremented for each slot request. Each callback captures the id it was issued with, and
     * only the callback whose id still matches may change the list or the error view.
     */
    private var slotRequestId = 0
    /**
     * Holds every location received since the last clearValues. Load-more pages are appended here,
     * and the whole list is passed to displayList each time.
     */
    var allLocations : ArrayList<GetPscsAvailabilityWithSlots> = arrayListOf()

    /**
     * These live on the companion object, so their values outlive this activity instance and are
     * shared with any code that reads the class. In this class, time, psc_name and pscState are
     * only read. site_code is written by displayList, facility_service_id by
     * makeServiceCallForGetSlots, and isMorningSlots by the toggles and displayList.
     */
    companion object{
         var isMorningSlots = true
         var site_code = ""
        var time = ""
        var psc_name = ""
        var facility_service_id = arrayListOf<Int>()
        var pscState = ""
    }

    /**
     * The call order matters. setUI must come first because every view field is lateinit and the
     * later steps read them. getIntentData fills the search text in edit mode. setLocation and
     * displaySlotLogic prepare the coordinates and the morning or afternoon choice. Only then does
     * validatePscBeforeMakingApiCall start the first slot request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_location)
        setUI()
        getIntentData()
        setLocation()
        setDataToHorizontalView()
        onClickListeners()
        initAddress()
        displaySlotLogic()
        validatePscBeforeMakingApiCall()
    }

    /**
     * Only runs when the edit flag extra is true. It shows the zip code in the search field, swaps
     * Back for Done, sets the edit title, reads the appointment and starts loading the UI
     * properties that the preference card needs later.
     */
    private fun getIntentData() {

        try {
            isFromAppointmentEdit = intent.getBooleanExtra(Constants.IS_FROM_EDIT,false)
            if (isFromAppointmentEdit){
                val zip = intent.getStringExtra(Constants.ZIP_CODE)
                tv_search.setText(zip)
                tv_back.visibility = View.GONE
                tv_done.visibility = View.VISIBLE
                tv_title_heading.text = Utility.getStringFromResource(applicationContext,R.string.edit_appointment)
                // If the extra is absent, casting null to the non-null type throws. The catch
                // below then leaves appointmentDetailsResponse null, and getUiProperties is never
                // called, so userData also stays null.
                appointmentDetailsResponse =
                    intent.getSerializableExtra(Constants.APPOINTMENT_DETAILS) as AppointmentDetailsResponse
                getUiProperties()
            }
        }
        catch (e : java.lang.Exception){
            e.printStackTrace()
        }
    }

    /**
     * Chooses the starting half of the day from Utility.getDayTimings(). Only the exact value "AM"
     * selects mornings; any other value selects afternoons. displayList may still switch to
     * afternoons once the first location's slots are known.
     */
    private fun displaySlotLogic() {
        if(Utility.getDayTimings().equals("AM")){
            isMorningSlots = true
            tv_mornings.background = Utility.getDrawableFromResource(this,R.drawable.shape_rect_white)
            tv_afternoon.background = null
        }
        else{
            isMorningSlots = false
            tv_afternoon.background = Utility.getDrawableFromResource(this,R.drawable.shape_rect_white)
            tv_mornings.background = null
        }
    }

    /**
     * When the user arrived from a location's details, a shared-preference flag is set. The stored
     * PSC details JSON then fills the search field and is checked against the stored visit reason
     * before any slot request. Without that flag, the request goes ahead with the stored
     * coordinates alone.
     */
    private fun validatePscBeforeMakingApiCall() {

        try {

            val isFromSelectedPsc =
                SharedPrefutil.getBooleanPreference(applicationContext, Constants.IS_FROM_LOCATION_DETAILS, false)
            if(isFromSelectedPsc){
                val pscDetailsJson = SharedPrefutil.getPreferences(applicationContext, Constants.PSC_DETAILS)
                val pscDetailsResponse = Gson().fromJson(pscDetailsJson,GetPscDetailsResponse::class.java)
                // The two address parts are joined with one space. For example, address1 "A" and
                // address2 "B" give "A B". A null address1 gives " B", and a null address2 leaves
                // just "A".
                var addressLine = ""
                pscDetailsResponse.data.address1?.let {
                   addressLine += it
               }
               pscDetailsResponse.data.address2?.let {
                   addressLine += " "+it
               }
               tv_search.text = addressLine
               val visitReason = SharedPrefutil.getPreferences(applicationContext,Constants.TEST_NAME)
                val servicesNotSupported = pscDetailsResponse.data.servicesNotOffered
                // A stored visit reason that this location lists under services not offered blocks
                // the fetch and shows the alert instead. A null list excludes nothing, so the
                // fetch goes ahead.
                if (servicesNotSupported != null && servicesNotSupported.contains(visitReason)){
                    //display alert
                    displayTestNotSupportedDailog(visitReason!!)
                }
                else{
                    makeServiceCallForGetSlots()
                }
            }
            else{
                makeServiceCallForGetSlots()
            }
            // This runs after the request has only been enqueued. Retrofit on Android delivers
            // callbacks on the main thread after this method returns, so offset and allLocations
            // are already reset when the first page arrives to be appended.
            clearValues()

        }
        catch (e : java.lang.Exception){
            e.printStackTrace()
        }
    }

    /**
     * Shown when the stored visit reason is not offered at the chosen location. The visit reason
     * is put straight into the message text.
     */
    private fun displayTestNotSupportedDailog(visitReason: String) {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be cancelled, so the OK button is the only way out, and it always
        // leaves this screen.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_test_not_supported_alert)
        val tvOk = dialog.findViewById(R.id.tv_ok) as TextView
        val msg = "Your selected location does not support " + visitReason + ". Please select a new location."
        val tvMsg = dialog.findViewById(R.id.tv_message) as TextView
        tvMsg.text = msg


        tvOk.setOnClickListener {

            dialog.dismiss()
            // Clears the from-details flag and the stored PSC details before going back. Otherwise
            // the next visit to this screen would repeat the same check and show the alert again.
            SharedPrefutil.setBooleanPreference(applicationContext, Constants.IS_FROM_LOCATION_DETAILS, false)
            SharedPrefutil.savePreferences(applicationContext, Constants.PSC_DETAILS, "")
            val intent = Intent(this@FindLocationScreenActivity, MainActivity::class.java)
            intent.putExtra(Constants.FROM, Constants.IS_FROM_LOCATION_DETAILS)
            startActivity(intent)
            finish()
        }

        dialog.show()
    }

    /**
     * Copies the stored coordinates only when they are non-null and non-empty. Otherwise latitude
     * and longitude keep their current values, which start as empty strings.
     */
    private fun setLocation() {

        val lat = SharedPrefutil.getPreferences(applicationContext, Constants.LATITUDE)
        val lng = SharedPrefutil.getPreferences(applicationContext, Constants.LONGITUDE)
        if(lat != null && lat.isNotEmpty()){
            latitude = lat
        }
        if(lng != null && lng.isNotEmpty()){
            longitude = lng
        }
    }

    /**
     * The search overlay is hidden on every resume, including the first one after onCreate.
     * Returning from another screen therefore always shows the slot list, not the search panel.
     */
    override fun onResume() {
        super.onResume()

            lly_locations.visibility = View.GONE

    }

    /**
     * Places autocomplete is set up only when a non-empty key is stored. With no key, placesClient
     * and adapter stay uninitialised and the autocomplete field gets no adapter and no item
     * listener.
     */
    private fun initAddress(){

        try {
            val gs_key = SharedPrefutil.getPreferences(this,Constants.GS_KEY)
            if (gs_key != null && gs_key.isNotEmpty() && gs_key != ""){
                // Places.initialize is skipped when already initialised, so the first key used in
                // the process stays in effect. A new client is still created for each activity.
                if (!Places.isInitialized()){
                    Places.initialize(applicationContext,gs_key)
                }
                placesClient = Places.createClient(this)
                initAutoCompleteTextView()
            }
        }
        catch (e : java.lang.Exception){
            e.printStackTrace()
        }
    }

    /**
     * The item listener is attached in the same step that assigns adapter. That is why
     * autocompleteClickListener reads adapter only after it has been set.
     */
    private fun initAutoCompleteTextView() {
        // A threshold of 1 asks for suggestions from the first typed character.
        autoCompleteTextView.threshold = 1
        autoCompleteTextView.onItemClickListener = autocompleteClickListener
        adapter = AutoCompleteAdapter(this, placesClient)
        autoCompleteTextView.setDropDownBackgroundResource(R.color.transparent)
        autoCompleteTextView.setAdapter(adapter)
    }

    override fun onClick(v: View) {

        when(v.id){
            R.id.tv_back->{
                onBackPressed()
            }
            // Both toggles set the shared isMorningSlots flag and redraw the existing adapter
            // instead of fetching again. Continue is hidden on every toggle, because the visible
            // slot set changes.
            R.id.tv_mornings -> {
                tv_mornings.background = Utility.getDrawableFromResource(this,R.drawable.shape_rect_white)
                tv_afternoon.background = null
                isMorningSlots = true
                if(isDataAvaialable) {
                    rcv_locations.adapter!!.notifyDataSetChanged()
                }
                lly_continue.visibility = View.GONE
            } R.id.tv_afternoon -> {
            tv_afternoon.background = Utility.getDrawableFromResource(this,R.drawable.shape_rect_white)
            tv_mornings.background = null
            isMorningSlots = false
            if(isDataAvaialable) {
                rcv_locations.adapter!!.notifyDataSetChanged()
            }
            lly_continue.visibility = View.GONE
        }
            // Switches the search to the coordinates held in MainActivity. It clears the gathered
            // list first, so the new request starts at offset 0 instead of appending to the old
            // results, then empties the search text.
            R.id.tv_current_location -> {
                lly_locations.visibility = View.GONE
                longitude = MainActivity.mLongitude
                latitude = MainActivity.mLatitude
                Utility.hideKeyBoard(this@FindLocationScreenActivity)
                clearValues()
                makeServiceCallForGetSlots()
                tv_search.text = ""

            }
            R.id.tv_cancel -> {
                lly_locations.visibility = View.GONE
                iv_home_close.visibility = View.GONE
                Utility.hideKeyBoard(this@FindLocationScreenActivity)
            }
            // Opens the search overlay and copies any current search text into the autocomplete
            // field with the cursor at the end. Focus and the soft keyboard then go to that field,
            // so typing can continue at once.
            R.id.tv_search -> {
                lly_locations.visibility = View.VISIBLE
                if (tv_search.text.isNotEmpty()) {
                    autoCompleteTextView.setText(tv_search.text.toString().trim())
                    autoCompleteTextView.setSelection(tv_search.text.toString().trim().length)
                } else {
                    autoCompleteTextView.setText("")
                }
                autoCompleteTextView.requestFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(autoCompleteTextView, InputMethodManager.SHOW_IMPLICIT)
            }
            // Clears only the typed text and hides the keyboard. The overlay stays open, and the
            // current results and coordinates are unchanged.
            R.id.iv_close -> {
                if (autoCompleteTextView.text.toString().trim().isNotEmpty()) {
                    autoCompleteTextView.setText("")
                }
                Utility.hideKeyBoard(this@FindLocationScreenActivity)
            }
            // Reopens the overlay with an empty query. This is unlike tapping the search field,
            // which copies the current text into the autocomplete field.
            R.id.iv_home_close -> {
                lly_locations.visibility = View.VISIBLE
                autoCompleteTextView.setText("")
                autoCompleteTextView.requestFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(autoCompleteTextView, InputMethodManager.SHOW_IMPLICIT)

            }
            R.id.tv_done -> {
               onBackPressed()
            }
            // Each preference row opens its own NumberPicker and hides the others. Its own
            // visibility flag flips on every tap, so a second tap on the same row closes the
            // picker again.
            R.id.tvGenderPreference -> {
                npRacePicker.visibility = View.GONE
                npEthnicityPicker.visibility = View.GONE
                npSexualOrientation.visibility = View.GONE
                if(!isGenderPreferencePickerVisible){
                    isGenderPreferencePickerVisible = true
                    npGenderPicker.visibility = View.VISIBLE
                }
                else{
                    isGenderPreferencePickerVisible = false
                    npGenderPicker.visibility = View.GONE
                }
            }
            R.id.llySexualOrientation,R.id.tvSexualOrientation-> {
                npGenderPicker.visibility = View.GONE
                npRacePicker.visibility = View.GONE
                npEthnicityPicker.visibility = View.GONE
                viewRace.visibility = View.GONE
                viewEthnicity.visibility = View.GONE
                if(!isSOPickerVisible){
                    isSOPickerVisible = true
                    npSexualOrientation.visibility = View.VISIBLE
                    viewSO.visibility = View.VISIBLE
                }
                else{
                    isSOPickerVisible = false
                    npSexualOrientation.visibility = View.GONE
                    viewSO.visibility = View.GONE

                }
            }
            R.id.llyRace,R.id.tvRace-> {
                npGenderPicker.visibility = View.GONE
                npEthnicityPicker.visibility = View.GONE
                npSexualOrientation.visibility = View.GONE
                viewSO.visibility = View.GONE
                viewEthnicity.visibility = View.GONE
                if(!isRacePickerVisible){
                    isRacePickerVisible = true
                    npRacePicker.visibility = View.VISIBLE
                    viewRace.visibility = View.VISIBLE
                }
                else{
                    isRacePickerVisible = false
                    npRacePicker.visibility = View.GONE
                    viewRace.visibility = View.GONE

                }
            }
            R.id.llyEnthnicity,R.id.tvEthnnicity-> {
                npGenderPicker.visibility = View.GONE
                npRacePicker.visibility = View.GONE
                npSexualOrientation.visibility = View.GONE
                viewRace.visibility = View.GONE
                viewSO.visibility = View.GONE
                if(!isEthnicityPickerVisible){
                    isEthnicityPickerVisible = true
                    npEthnicityPicker.visibility = View.VISIBLE
                    viewEthnicity.visibility = View.VISIBLE
                }
                else{
                    isEthnicityPickerVisible = false
                    npEthnicityPicker.visibility = View.GONE
                    viewEthnicity.visibility = View.GONE

                }
            }
            // Closing the card drops all four selections. checkPopUpisrequiredorNot reloads them
            // from the appointment the next time Continue is tapped.
            R.id.tvCancel ->{
                cardViewGenderPreference.visibility = View.GONE
                race = null
                ethnnicity = null
                sexualOrientation = null
                gender_preference = null
            }
            // The checks run in the order gender identity, sexual orientation, race, ethnicity.
            // Only the first failing field is reported. A field fails only when it is marked
            // non-optional and its TextView text trims to empty.
            R.id.btnEditGenderpreference ->{
                if (!isGenderPreferenceOptional && tvGenderPreference.text.toString().trim().isEmpty()){
                    displayDailog("please choose Gender Identity")
                }
                else if (!isSOOptional && tvSexualOrientation.text.toString().trim().isEmpty()){
                    displayDailog("please choose Sexual Orientation")
                }
                else if (!isRaceOptional && tvRace.text.toString().trim().isEmpty()){
                    displayDailog("please choose Race")
                }
                else if (!isEthnicityOptional && tvEthnnicity.text.toString().trim().isEmpty()){
                    displayDailog("please choose Ethnicity")
                }
                else {
                    isFromMandatoryFlow = true
                    modifyAppointmentApiCall()
                }
            }
            // In edit mode, Continue either opens the preference card or sends the update straight
            // away, depending on checkPopUpisrequiredorNot. Otherwise, the chosen site, time,
            // date, name, state and service ids are handed to the next booking screen from the
            // companion fields.
            R.id.lly_continue ->{
                try {
                    if(isFromAppointmentEdit){

                        if (checkPopUpisrequiredorNot())
                        {
                            displayGenderPreferencePopup()
                        }
                        else{
                            modifyAppointmentApiCall()
                        }
                    }
                    else{
                        triggerFirebaseEvent(FirebaseEventNames.kFIREventTimeSelect)
                        val intent = Intent(
                            applicationContext,
                            WhoIsVisitingScreenActivity::class.java
                        )
                        intent.putExtra(Constants.SITE_CODE,site_code)
                        intent.putExtra(Constants.TIME, time)
                        intent.putExtra(Constants.DATE,date)
                        intent.putExtra(Constants.PSC_NAME,psc_name)
                        intent.putExtra(Constants.PSC_STATE,pscState)
                        intent.putExtra(Constants.FACILITY_SERVICE_ID,facility_service_id)
                        startActivity(intent)
                    }
                }
                catch (e : java.lang.Exception){
                    e.printStackTrace()
                }
            }
            // Unlike every other trigger, this does not call clearValues. The next page at the
            // larger offset is therefore appended to allLocations.
            R.id.btnLoadmore ->{
                offset += 5
                makeServiceCallForGetSlots()
            }
        }
    }

    /**
     * Copies the appointment's stored preferences into the four selection fields first. Because of
     * that, an update sent without the card still carries the existing values. It returns true
     * only when a recognised field is required for pscState and the appointment has no value for
     * it.
     */
    private fun checkPopUpisrequiredorNot() : Boolean {

        try {

            gender_preference = appointmentDetailsResponse!!.data.genderPreference
            race = appointmentDetailsResponse!!.data.race
            sexualOrientation = appointmentDetailsResponse!!.data.sexualOrientation
            ethnnicity = appointmentDetailsResponse!!.data.ethnicity

            var isPopUpRequiredorNot = false

            // When userData is null, no field is checked and the result is false. That happens
            // when the UI properties have not arrived, returned a code other than 200, or failed.
            // Continue then sends the update without the card.
            if (userData != null) {
                Utility.showLog("preferenceValues:", " Not null")
                for (item in userData!!) {
                    val field_name = item.field_name
                    val requiredFlow = item.requiredState
                    when (field_name) {
                        "gender_preference" -> {
                            if (requiredFlow != null && requiredFlow.isNotEmpty()) {
                                // A recognised field that is required and has no stored value sets
                                // the flag, and no later field clears it. Gender preference also
                                // counts Constants.ALL as required.
                                // A value already stored on the appointment means that field needs
                                // no prompt.
                                if ((requiredFlow.contains(Constants.ALL) || requiredFlow.contains(pscState))
                                    && appointmentDetailsResponse!!.data.genderPreference == null){
                                    isPopUpRequiredorNot = true
                                }
                            }
                        }
                        "race" -> {
                            if (requiredFlow != null && requiredFlow.isNotEmpty()) {
                                if (requiredFlow.contains(pscState) && appointmentDetailsResponse!!.data.race == null){
                                    isPopUpRequiredorNot = true
                                }
                            }
                        }
                        "ethnicity" -> {
                            if (requiredFlow != null && requiredFlow.isNotEmpty()) {
                                if (requiredFlow.contains(pscState) && appointmentDetailsResponse!!.data.ethnicity == null){
                                    isPopUpRequiredorNot = true
                                }
                            }
                        }
                        "Sexual_orientation" -> {
                            if (requiredFlow != null && requiredFlow.isNotEmpty()) {
                                if (requiredFlow.contains(pscState) && appointmentDetailsResponse!!.data.sexualOrientation == null){
                                    isPopUpRequiredorNot = true
                                }
                            }
                        }
                    }
                }
            }

            return isPopUpRequiredorNot
        }
        catch (e : java.lang.Exception){
            e.printStackTrace()
        }
        // Any exception ends here and returns true. The card is therefore shown instead of sending
        // the update.
        return true
    }

    /**
     * Shows the card and builds each field from userData. A field is shown only when its
     * displayState contains Constants.ALL or pscState. It is required when its requiredState
     * contains pscState; gender preference also counts Constants.ALL. Values already on the
     * appointment are then filled in as display text.
     */
    private fun displayGenderPreferencePopup() {

        try {
            cardViewGenderPreference.visibility = View.VISIBLE

            if (userData != null) {
                Utility.showLog("preferenceValues:", " Not null")
                for (item in userData!!) {
                    when (item.field_name) {
                        "gender_preference" -> {
                            Utility.showLog("gender_preference:", " Not null")
                            isGenderPreferenceEnabled = isFieldDisplayOrNot(item.displayState)
                            if (isGenderPreferenceEnabled) {
                                val values = item.options
                                setValuesToGenderPreference(values)
                                val requiredFlow = item.requiredState
                                if (requiredFlow != null && requiredFlow.size > 0 ){
                                    // With an empty pscState, the hint and the optional flag are
                                    // left unchanged, and the row stays visible from setValuesTo*.
                                    // When the state is not in the required list, gender
                                    // preference keeps its row visible as Optional, while the
                                    // other three fields hide theirs.
                                    if (pscState != ""){
                                        if (requiredFlow.contains(Constants.ALL) || requiredFlow.contains(pscState)){
                                            tvGenderPreference.hint = "Required"
                                            isGenderPreferenceOptional = false
                                        }
                                        else{
                                            llyGenderPreference.visibility = View.VISIBLE
                                            tvGenderPreference.hint = "Optional"
                                            isGenderPreferenceOptional = true
                                        }
                                    }
                                }
                                else{
                                    llyGenderPreference.visibility = View.GONE
                                }
                            } else {
                                llyGenderPreference.visibility = View.GONE
                            }
                        }
                        "race" -> {
                            isRaceEnabled = isFieldDisplayOrNot(item.displayState)
                            if (isRaceEnabled) {
                                val values = item.options
                                setValuesToRace(values)
                                val requiredFlow = item.requiredState
                                if (requiredFlow != null && requiredFlow.size > 0 ){
                                    if (pscState != ""){
                                        if (requiredFlow.contains(pscState)){
                                            tvRace.hint = "Required"
                                            isRaceOptional = false
                                        }
                                        else{
                                            llyRace.visibility = View.GONE
                                            tvRace.hint = "Optional"
                                            isRaceOptional = true
                                        }
                                    }
                                }
                                else{
                                    llyRace.visibility = View.GONE
                                }
                            } else {
                                llyRace.visibility = View.GONE
                            }
                        }
                        "Sexual_orientation" -> {
                            isSOEnabled = isFieldDisplayOrNot(item.displayState)
                            if (isSOEnabled) {
                                val values = item.options
                                setValuesToSO(values)
                                val requiredFlow = item.requiredState
                                if (requiredFlow != null && requiredFlow.size > 0 ){
                                    if (pscState != ""){
                                        if (requiredFlow.contains(pscState)){
                                            tvSexualOrientation.hint = "Required"
                                            isSOOptional = false
                                        }
                                        else{
                                            llySexualOrientation.visibility = View.GONE
                                            tvSexualOrientation.hint = "Optional"
                                            isSOOptional = true
                                        }
                                    }
                                }
                                else{
                                    llySexualOrientation.visibility = View.GONE
                                }
                            } else {
                                llySexualOrientation.visibility = View.GONE
                            }
                        }
                        "ethnicity" -> {
                            isEthnicityEnabled = isFieldDisplayOrNot(item.displayState)
                            if (isEthnicityEnabled) {
                                val values = item.options
                                setValuesToEthnicity(values)

                                val requiredFlow = item.requiredState
                                if (requiredFlow != null && requiredFlow.size > 0 ){
                                    if (pscState != ""){
                                        if (requiredFlow.contains(pscState)){
                                            tvEthnnicity.hint = "Required"
                                            isEthnicityOptional = false
                                        }
                                        else{
                                            llyEnthnicity.visibility = View.GONE
                                            tvEthnnicity.hint = "Optional"
                                            isEthnicityOptional = true
                                        }
                                    }
                                }
                                else{
                                    llyEnthnicity.visibility = View.GONE
                                }
                            } else {
                                llyEnthnicity.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            // Stored keys are turned into display text through getValues, which returns the key
            // itself when no option matches. displayContinueButtonOrNot runs only inside this
            // block, so with no appointment the button is left as it was.
            appointmentDetailsResponse?.let {

                if (it.data.genderPreference != null){
                    val finalValue = getValues("gender_preference",appointmentDetailsResponse!!.data.genderPreference!!)
                    tvGenderPreference.text = finalValue
                    gender_preference = appointmentDetailsResponse!!.data.genderPreference
                }
                if (it.data.sexualOrientation != null){
                    val finalValue = getValues("Sexual_orientation",appointmentDetailsResponse!!.data.sexualOrientation!!)
                    tvSexualOrientation.text = finalValue
                    sexualOrientation = appointmentDetailsResponse!!.data.sexualOrientation
                }
                if (it.data.race != null){
                    val finalValue = getValues("race",appointmentDetailsResponse!!.data.race!!)
                    tvRace.text = finalValue
                    race = appointmentDetailsResponse!!.data.race
                }
                if (it.data.ethnicity != null){
                    val finalValue = getValues("ethnicity",appointmentDetailsResponse!!.data.ethnicity!!)
                    tvEthnnicity.text = finalValue
                    ethnnicity = appointmentDetailsResponse!!.data.ethnicity
                }

                displayContinueButtonOrNot()
            }
        }
        catch (e : java.lang.Exception){
            e.printStackTrace()
        }
    }

    /**
     * Shows the edit button first, then hides it again if any enabled field that is required for
     * pscState or for Constants.ALL still has empty text. Every picker change calls this, so the
     * button reappears as soon as the last required field is chosen.
     */
    private fun displayContinueButtonOrNot() {

        try {
            btnEditGenderpreference.visibility = View.VISIBLE

            if (userData != null) {
                Utility.showLog("preferenceValues:", " Not null")
                for (item in userData!!) {
                    val field_name = item.field_name
                    val requiredFlow = item.requiredState
                    when (field_name) {
                        "gender_preference" -> {
                            // This check uses item.enabled instead of displayState, and for every
                            // field it accepts Constants.ALL as required. For a field that is not
                            // required, the TextView itself is hidden and marked optional; the row
                            // is left as it is.
                            if (requiredFlow != null && requiredFlow.size > 0 && item.enabled ){
                               if (pscState != ""){
                                   if (requiredFlow.contains(Constants.ALL) || requiredFlow.contains(pscState)){
                                       val text = tvGenderPreference.text
                                       if (text.isEmpty()){
                                           btnEditGenderpreference.visibility = View.GONE
                                       }
                                   }
                                   else{
                                       tvGenderPreference.visibility = View.GONE
                                       tvGenderPreference.hint = "Optional"
                                       isGenderPreferenceOptional = true
                                   }
                               }
                            }
                        }
                        "race" -> {
                            if (requiredFlow != null && requiredFlow.size > 0 && item.enabled ){
                                if (pscState != ""){
                                    if (requiredFlow.contains(Constants.ALL) || requiredFlow.contains(pscState)){
                                        val text = tvRace.text
                                        if (text.isEmpty()){
                                            btnEditGenderpreference.visibility = View.GONE
                                        }
                                    }
                                    else{
                                        tvRace.visibility = View.GONE
                                        tvRace.hint = "Optional"
                                        isRaceOptional = true
                                    }
                                }
                            }
                        }
                        "Sexual_orientation" -> {
                            if (requiredFlow != null && requiredFlow.size > 0 && item.enabled ){
                                if (pscState != ""){
                                    if (requiredFlow.contains(Constants.ALL) || requiredFlow.contains(pscState)){
                                        val text = tvSexualOrientation.text
                                        if (text.isEmpty()){
                                            btnEditGenderpreference.visibility = View.GONE
                                        }
                                    }
                                    else{
                                        tvSexualOrientation.visibility = View.GONE
                                        tvSexualOrientation.hint = "Optional"
                                        isSOOptional = true
                                    }
                                }
                            }
                        }
                        "ethnicity" -> {
                            if (requiredFlow != null && requiredFlow.size > 0 && item.enabled ){
                                if (pscState != ""){
                                    if (requiredFlow.contains(Constants.ALL) || requiredFlow.contains(pscState)){
                                        val text = tvEthnnicity.text
                                        if (text.isEmpty()){
                                            btnEditGenderpreference.visibility = View.GONE
                                        }
                                    }
                                    else{
                                        tvEthnnicity.visibility = View.GONE
                                        tvEthnnicity.hint = "Optional"
                                        isEthnicityOptional = true
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (e : java.lang.Exception){
            e.printStackTrace()
        }
    }

    /**
     * Fills the ethnicity picker from the options. Entry i of the keys list and of the values list
     * comes from the same option, so one index gives both the text to show and the key to send.
     */
    private fun setValuesToEthnicity(optionsArray: List<Option>) {
        try {

            llyEnthnicity.visibility = View.VISIBLE
            val keysList = getkeysFromArray(optionsArray)
            val valuesList = getValuesFromArray(optionsArray)

            // The picker runs from 1 to the number of options, so its value minus one is the list
            // index. With three options, for example, values 1, 2 and 3 map to indices 0, 1 and 2.
            npEthnicityPicker.minValue = 1
            npEthnicityPicker.maxValue = valuesList.size
            npEthnicityPicker.displayedValues = valuesList.toTypedArray<String>()
            npEthnicityPicker.wrapSelectorWheel = false

            // NumberPicker calls this only when the wheel value changes. Opening the picker
            // therefore does not fill the field; the user has to move the wheel first. The key
            // goes into the TextView tag and into ethnnicity, and the display text goes into the
            // TextView.
            npEthnicityPicker.setOnValueChangedListener { picker, oldVal, newVal ->
                if(newVal > 0) {
                    tvEthnnicity.text = valuesList.get(newVal - 1)
                    tvEthnnicity.tag = keysList.get(newVal - 1)
                    ethnnicity = keysList.get(newVal - 1)
                }
                else{
                    tvEthnnicity.text = ""
                    ethnnicity = null
                }
                displayContinueButtonOrNot()
            }
            setDividerColor(npEthnicityPicker)
        }
        catch (e : java.lang.Exception){
            e.printStackTrace()
        }
    }

    /**
     * Works like the ethnicity setup, but fills tvSexualOrientation and sexualOrientation. It also
     * re-checks the edit button after each change.
     */
    private fun setValuesToSO(optionsArray: List<Option>) {
        try {

            llySexualOrientation.visibility = View.VISIBLE
            val keysList = getkeysFromArray(optionsArray)
            val valuesList = getValuesFromArray(optionsArray)

            npSexualOrientation.minValue = 1
            npSexualOrientation.maxValue = valuesList.size
            npSexualOrientation.displayedValues = valuesList.toTypedArray<String>()
            npSexualOrientation.wrapSelectorWheel = false

            npSexualOrientation.setOnValueChangedListener { picker, oldVal, newVal ->
                if(newVal > 0) {
                    tvSexualOrientation.text = valuesList.get(newVal - 1)
                    tvSexualOrientation.tag = keysList.get(newVal - 1)
                    sexualOrientation = keysList.get(newVal - 1)
                }
                else{
                    tvSexualOrientation.text = ""
                    sexualOrientation = null
                }
                displayContinueButtonOrNot()
            }
            setDividerColor(npSexualOrientation)
        }
        catch (e : java.lang.Exception){
            e.printStackTrace()
        }
    }

    /**
     * Works like the ethnicity setup, but fills tvRace and race from npRacePicker. The button
     * check runs after each change.
     */
    private fun setValuesToRace(optionsArray: List<Option>) {
        try {

            llyRace.visibility = View.VISIBLE
            val keysList = getkeysFromArray(optionsArray)
            val valuesList = getValuesFromArray(optionsArray)

            npRacePicker.minValue = 1
            npRacePicker.maxValue = valuesList.size
            npRacePicker.displayedValues = valuesList.toTypedArray<String>()
            npRacePicker.wrapSelectorWheel = false

            npRacePicker.setOnValueChangedListener { picker, oldVal, newVal ->
                if(newVal > 0) {
                    tvRace.text = valuesList.get(newVal - 1)
                    tvRace.tag = keysList.get(newVal - 1)
                    race = keysList.get(newVal - 1)
                }
                else{
                    tvRace.text = ""
                    race = null
                }
                displayContinueButtonOrNot()
            }

            setDividerColor(npRacePicker)
        }
        catch (e : java.lang.Exception){
            e.printStackTrace()
        }
    }

    /**
     * Works like the ethnicity setup, but fills tvGenderPreference and gender_preference from
     * npGenderPicker. The button check runs after each change.
     */
    private fun setValuesToGenderPreference(optionsArray: List<Option>) {
        try {
            llyGenderPreference.visibility = View.VISIBLE
            val keysList = getkeysFromArray(optionsArray)
            val valuesList = getValuesFromArray(optionsArray)

            npGenderPicker.minValue = 1
            npGenderPicker.maxValue = valuesList.size
            npGenderPicker.displayedValues = valuesList.toTypedArray<String>()
            npGenderPicker.wrapSelectorWheel = false

            npGenderPicker.setOnValueChangedListener { picker, oldVal, newVal ->
                if(newVal > 0) {
                    tvGenderPreference.text = valuesList.get(newVal - 1)
                    tvGenderPreference.tag = keysList.get(newVal - 1)
                    gender_preference = keysList.get(newVal - 1)
                }
                else{
                    tvGenderPreference.text = ""
                    gender_preference = null
                }
                displayContinueButtonOrNot()
            }
            setDividerColor(npGenderPicker)
        }
        catch (e : java.lang.Exception){
            e.printStackTrace()
        }
    }

    /**
     * Returns the option keys in list order. This order must match getValuesFromArray for the
     * pickers' index mapping to hold.
     */
    private fun getkeysFromArray(optionsArray: List<Option>): ArrayList<String> {

        val keysArrayList : ArrayList<String> = arrayListOf()
        for (option in optionsArray) {
            keysArrayList.add(option.key)
        }
        return keysArrayList
    }

    private fun getValuesFromArray(optionsArray: List<Option>): ArrayList<String> {

        val valuesArrayList : ArrayList<String> = arrayListOf()
        for (option in optionsArray) {
            valuesArrayList.add(option.value)
        }
        return valuesArrayList

    }

    /**
     * Sends the appointment update with the confirmation code, phone and opt-in flags from the
     * intent. The new slot is built from date, time, facility_service_id and site_code. The loader
     * is hidden before any response branch runs.
     */
    private fun modifyAppointmentApiCall() {

        showLoader()
        // Both extras are asserted non-null. Without a confirmation code or a phone number in the
        // intent, this line throws before the request is built.
        val confirmationCode = intent.getStringExtra(Constants.CONFIRMATION_CODE)!!
        val phone = intent.getStringExtra(Constants.PHONE_NUMBER)!!
        val siteCode = site_code
        val emailOptIn = intent.getBooleanExtra(Constants.EMAIL_OPT_IN,false)
        val pushOptIn = intent.getBooleanExtra(Constants.PUSH_OPT_IN,false)
        val smsOptIn = intent.getBooleanExtra(Constants.MESSAGE_OPT_IN,false)

        val authentication = Authentication(confirmationCode, phone)
        val platform = Constants.ANDROID_CAPS
        val preferences = NotificationPreferences(emailOptIn, pushOptIn, smsOptIn)
        val data = SlotData(date, time, facility_service_id, siteCode, null)
        var transgenderfields : TransgenderFields? = null
        if (isFromMandatoryFlow)
        {
            transgenderfields = TransgenderFields(gender_preference,sexualOrientation,race,ethnnicity)
        }
        val request =
            UpdateAppointmentRequest(authentication, platform, false, preferences, data, transgenderFields = transgenderfields)
        val gson = Gson()
        val input = gson.toJson(request)
        Utility.showLog("Request",input.toString())
        getNetWorkCall().updateAppointment(getHeader_hashmap(),"api", request).enqueue(object : Callback<CreateAppointmentResponse>{
            override fun onFailure(
                call: Call<CreateAppointmentResponse>,
                t: Throwable
            ) {
                t.printStackTrace()
                hideLoader()
                displayDailog(Utility.getStringFromResource(applicationContext,R.string.system_error))
            }

            override fun onResponse(
                call: Call<CreateAppointmentResponse>,
                response: Response<CreateAppointmentResponse>
            ) {
                hideLoader()
                Utility.showLog("URL ", "" + response.raw().request.url)
                // A 200 response records success and opens the success screen. A 400 response
                // shows the message parsed from the error body. A 500 response or any other code
                // shows the generic system error. Each non-200 branch logs the failed event.
                if (response.code() == 200) {
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventModifyAppointmentSuccess)
                    val responseBody = response.body()!!
                    val code = responseBody.data.confirmationCode
                    // The new date, time and name are saved only when the returned confirmation
                    // code equals the stored one. An empty psc_name leaves the previously stored
                    // name in place.
                    if (code == SharedPrefutil.getPreferences(applicationContext, Constants.CONFIRMATION_CODE)){
                        SharedPrefutil.savePreferences(applicationContext, Constants.SCHEDULE_DATE, date)
                        SharedPrefutil.savePreferences(applicationContext, Constants.SCHEDULE_TIME, time)

                        if (psc_name.isNotEmpty()) {
                            SharedPrefutil.savePreferences(applicationContext, Constants.PSC_NAME,
                                psc_name
                            )
                        }
                    }
                    val intent = Intent(applicationContext, UpdateAppointmentSuccessActivity::class.java)
                    startActivity(intent)
                    finish()
                }
                else if(response.code() == 500){
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventModifyAppointmentFailed)
                    displayDailog(Utility.getStringFromResource(applicationContext,R.string.system_error))
                }
                else if(response.code() == 400){
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventModifyAppointmentFailed)
                    val errorBody = response.errorBody()!!
                    val errorResponse = ApiErrorResponseHandle.handleResponse(errorBody.string())
                    displayDailog(errorResponse)
                }
                else{
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventModifyAppointmentFailed)
                    displayDailog(Utility.getStringFromResource(applicationContext,R.string.system_error))
                }
            }
        })

    }

    override fun updateMonthOnScroll(selectedDate: DayDateMonthYearModel?) {
        tv_month.text = "${selectedDate?.month} ${selectedDate?.year}"
    }

    /**
     * Uses the month name converted through Utility when the model has no numeric month. For
     * example, a model with no numeric month and month text from the calendar gets its number from
     * Utility.getMonthNameNumeric before the date string is joined.
     */
    override fun newDateSelected(selectedDate: DayDateMonthYearModel) {

        var numericMonth = selectedDate.monthNumeric
        if(selectedDate.monthNumeric == null){
            numericMonth = Utility.getMonthNameNumeric(selectedDate.month!!)
        }
        Utility.showLog("Month_Numeric ",numericMonth)
        date = selectedDate.year + "-" + numericMonth + "-" + selectedDate.date
        lly_continue.visibility = View.GONE
        clearValues()
        // The first call only sets the flag to false, because the first request already came from
        // onCreate. Every later pick sends its own event, clears the list and fetches slots for
        // the new date.
        if(isFirstTime){
            isFirstTime = false
        }
        else{
            triggerFirebaseEvent(FirebaseEventNames.kFIREventDateSelect)
            clearValues()
            makeServiceCallForGetSlots()
        }
    }

    /**
     * Binds every lateinit view field, so it has to run before any other method reads them.
     * lly_continue gets its click listener here instead of in onClickListeners.
     */
    private fun setUI() {

        tv_continue = findViewById<TextView>(R.id.tv_continue)
        tv_title_heading = findViewById<TextView>(R.id.tv_title_heading)
        tv_done = findViewById<TextView>(R.id.tv_done)
        tv_date = findViewById<TextView>(R.id.tv_date)
        tvCancel = findViewById<TextView>(R.id.tvCancel)
        lly_continue = findViewById<LinearLayout>(R.id.lly_continue)
        lly_continue.setOnClickListener(this)
        rcv_locations = findViewById<RecyclerView>(R.id.rcv_locations)
        tv_desc = findViewById(R.id.tv_desc)
        btnLoadmore = findViewById(R.id.btnLoadmore)
        tv_search = findViewById(R.id.tv_search)
        tv_back = findViewById(R.id.tv_back)
        iv_close = findViewById(R.id.iv_close)
        lly_error = findViewById(R.id.lly_error)
        llyGenderPreference = findViewById(R.id.llyGenderPreference)
        llyRace = findViewById(R.id.llyRace)
        cardViewGenderPreference = findViewById(R.id.cardViewGenderPreference)
        tvGenderPreference = findViewById(R.id.tvGenderPreference)
        tvRace = findViewById(R.id.tvRace)
        tvEthnnicity = findViewById(R.id.tvEthnnicity)
        llyEnthnicity = findViewById(R.id.llyEnthnicity)
        tv_mornings = findViewById(R.id.tv_mornings)
        tv_afternoon = findViewById(R.id.tv_afternoon)
        lly_locations = findViewById(R.id.lly_locations)
        iv_home_close = findViewById(R.id.iv_home_close)
        npRacePicker = findViewById(R.id.npRacePicker)
        npEthnicityPicker = findViewById(R.id.npEthnicityPicker)
        npSexualOrientation = findViewById(R.id.npSexualOrientation)
        npGenderPicker = findViewById(R.id.npGenderPicker)
        viewRace = findViewById(R.id.viewRace)
        viewEthnicity = findViewById(R.id.viewEthnicity)
        viewSO = findViewById(R.id.viewSO)
        tvSexualOrientation = findViewById(R.id.tvSexualOrientation)
        llySexualOrientation = findViewById(R.id.llySexualOrientation)
        btnEditGenderpreference = findViewById(R.id.btnEditGenderpreference)
        tv_month = findViewById(R.id.tv_month)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_current_location = findViewById(R.id.tv_current_location)
        tvTitle = findViewById(R.id.tvTitle)
        tvContent = findViewById(R.id.tvContent)
        nested_scroll = findViewById(R.id.nested_scroll)
        autoCompleteTextView = findViewById(R.id.auto)

        // Only onTextChanged does any work. It shows the clear icon while the autocomplete field
        // has text and hides it when the field is empty.
        autoCompleteTextView.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    iv_close.visibility = View.VISIBLE
                } else {
                    iv_close.visibility = View.GONE
                }
            }

        })
    }

    /**
     * Rebuilds facility_service_id from the stored comma-style list through Utility, issues a
     * tagged request for the current offset and appends the page to allLocations. Continue and
     * isDataAvaialable are reset first, so no slot from earlier results stays selectable while the
     * request runs.
     */
    private fun makeServiceCallForGetSlots() {

        lly_continue.visibility = View.GONE
        isDataAvaialable = false
        facility_service_id = arrayListOf()
        val services = SharedPrefutil.getPreferences(applicationContext, Constants.FACILITY_SERVICE_ID)
        // A null or empty stored value gives an empty id list, so the request is still sent. A
        // non-empty value relies on Utility returning a non-null list.
        facility_service_id = if (services != null && services != ""){
            Utility.getFacilityServicesIdsList(services)!!
        }
        else{
            arrayListOf()
        }
        Utility.showLog("facility_service_id:","$facility_service_id")
        showLoader()
        val requestId = ++slotRequestId
        var siteType : String? = null
        var siteOwnership : String? = null
        // facility service 29 restricts the search to observed COVID-19 sites
        if (facility_service_id.contains(29)){
            val siteTypePreference = SharedPrefutil.getPreferences(context, Constants.PSC_SITE_TYPE)
            siteOwnership = "COVID-19 OBSERVED"
            // A stored site type of "" is sent as null instead of an empty string.
            siteType = if (siteTypePreference == "") null else siteTypePreference

        }
        val getPscsWithAvailabilityRequest = GetPscsWithAvailabilityRequest(
            facility_service_id, false, date, true,
            latitude, longitude, 10, Constants.MILES, true,
            date , 0, false,siteOwnership, siteType,offset
        )
        val gson = Gson()
        val input = gson.toJson(getPscsWithAvailabilityRequest)
        Utility.showLog("LocRequest :", input)
        getNetWorkCall().getPscsWithAvailabilityWithSlots(getHeader_hashmap(), getPscsWithAvailabilityRequest).enqueue(
            object: Callback<GetPscsAvailabilityWithSlotsResponse>{
                override fun onFailure(
                    call: Call<GetPscsAvailabilityWithSlotsResponse>,
                    t: Throwable
                ) {
                    t.printStackTrace()
                    hideLoader()
                    // hideLoader runs before this check, so a stale callback still hides the
                    // spinner. It does not touch the list or the error view.
                    if (requestId != slotRequestId) return
                    rcv_locations.visibility = View.GONE
                    lly_error.visibility = View.VISIBLE
                    lly_continue.visibility = View.GONE
                    tv_desc.text = Utility.getStringFromResource(applicationContext,R.string.info_not_avail)
                    lly_error.contentDescription = Utility.getStringFromResource(applicationContext,R.string.info_not_avail)

                }

                override fun onResponse(
                    call: Call<GetPscsAvailabilityWithSlotsResponse>,
                    response: Response<GetPscsAvailabilityWithSlotsResponse>
                ) {
                    hideLoader()
                    if (requestId != slotRequestId) return
                    Utility.showLog("FINDLS :",""+response.raw().request.url)
                    lly_continue.visibility = View.GONE

                    if(response.code() == 200){

                        val pscResponse = response.body()!!
                        val gson = Gson()
                        val data = gson.toJson(pscResponse)
                        Utility.showLog("FINDLS :", data)
                        // A non-empty page is appended, and the full gathered list is drawn again,
                        // which builds a new adapter each time.
                        if (!pscResponse.data.isEmpty()){
                            allLocations.addAll(pscResponse.data)
                            displayList(allLocations)
                            rcv_locations.visibility = View.VISIBLE
                            lly_error.visibility = View.GONE
                        }
                        else{
                            // An empty page hides load more. The error text is shown only when
                            // nothing has been gathered, so an empty later page keeps the results
                            // already shown.
                            btnLoadmore.visibility = View.GONE
                            if (allLocations.isEmpty()) {
                                rcv_locations.visibility = View.GONE
                                lly_error.visibility = View.VISIBLE
                                lly_continue.visibility = View.GONE
                                tv_desc.text = Utility.getStringFromResource(
                                    applicationContext,
                                    R.string.no_appointments_avaialable
                                )
                                lly_error.contentDescription =
                                    Utility.getStringFromResource(applicationContext, R.string.no_appointments_avaialable)
                            }
                        }
                    }
                    else{
                        // Any code other than 200 replaces the list with the error view, even when
                        // earlier pages were already shown.
                        rcv_locations.visibility = View.GONE
                        lly_error.visibility = View.VISIBLE
                        lly_continue.visibility = View.GONE
                        tv_desc.text = Utility.getStringFromResource(applicationContext,R.string.info_not_avail)
                        lly_error.contentDescription = Utility.getStringFromResource(applicationContext,R.string.info_not_avail)
                    }
                }
            }
        )
    }

    private fun onClickListeners() {

        tv_back.setOnClickListener(this)
        tv_mornings.setOnClickListener(this)
        tv_afternoon.setOnClickListener(this)
        tv_search.setOnClickListener(this)
        tv_cancel.setOnClickListener(this)
        tv_current_location.setOnClickListener(this)
        iv_close.setOnClickListener(this)
        iv_home_close.setOnClickListener(this)
        tv_done.setOnClickListener(this)
        btnEditGenderpreference.setOnClickListener(this)
        tvGenderPreference.setOnClickListener(this)
        llyGenderPreference.setOnClickListener(this)
        llyRace.setOnClickListener(this)
        tvRace.setOnClickListener(this)
        llyEnthnicity.setOnClickListener(this)
        tvEthnnicity.setOnClickListener(this)
        llySexualOrientation.setOnClickListener(this)
        tvSexualOrientation.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
        btnLoadmore.setOnClickListener(this)
    }

    /**
     * Only styles the calendar and hands it this activity as context. Date events come back
     * through the HorizontalCalendarListener overrides.
     */
    private fun setDataToHorizontalView() {
        val horizontalCalendarView = findViewById<HorizontalCalendarView>(R.id.hcv)
        horizontalCalendarView.setContext(this)
        horizontalCalendarView.setBackgroundColor(Utility.getColorFromResource(applicationContext,R.color.colorPrimary))
        horizontalCalendarView.setControlTint(R.color.colorAccent)
        horizontalCalendarView.changeAccent(R.color.white)
    }

    /**
     * Builds one filtered entry per location from the first entry of its availability. Slots with
     * an hour of 12 or more go to the afternoon list and the rest to the morning list. A location
     * whose first availability is missing, empty or has null slots is left out of the adapter.
     */
    private fun displayList(allPscs : ArrayList<GetPscsAvailabilityWithSlots>) {

        try {

            // This runs before the list is built, so the load-more button already reflects the new
            // size of allLocations.
            displayLoadmoreLogic()

            val finalResponse = GetPscsAvailabilityWithSlotsResponse(allPscs)
            val filterResponse = arrayListOf<GetPscsAvailabilityWithSlotsFilter>()

            if (!finalResponse.data.isEmpty()) {
                isDataAvaialable = true
                for (slots in finalResponse.data) {
                    // site_code is overwritten on every pass, so after the loop it holds the last
                    // location's code.
                    site_code = slots.siteCode
                    rcv_locations.visibility = View.VISIBLE
                    lly_error.visibility = View.GONE
                    val address = slots.address1
                    val address2 = slots.address2
                    val city = slots.city
                    val distance = slots.distance
                    val name = slots.name
                    val phone = slots.phone
                    val siteCode = slots.siteCode
                    val state = slots.state
                    val zip = slots.zip
                    val availabilityModel = slots.availability
                    val ownershipType = slots.ownershipType

                    val siteType = slots.siteType

                    if (availabilityModel != null && !availabilityModel.isEmpty() && availabilityModel.get(0).slots != null) {
                        val slotList = availabilityModel.get(0).slots!!
                        val date = availabilityModel.get(0).date
                        val amSlots = arrayListOf<Slot>()
                        val pmSlots = arrayListOf<Slot>()
                        for (slot in slotList) {
                            // The first two characters are read as the hour. For example, "14:30"
                            // goes to getLatestTime and becomes "2:30pm", and "09:00" becomes
                            // "09:00am". A time that does not start with two digits throws here,
                            // and the catch below leaves the previous list showing.
                            val time = slot.time.substring(0, 2)
                            if (time.toInt() >= 12) {
                                val timePM = getLatestTime(slot.time)
                                pmSlots.add(Slot(slot.available, timePM, slot.clickable, slot.isExpand,slot.time,false))
                            } else {
                                val amTime = slot.time + "am"
                                amSlots.add(Slot(slot.available, amTime, slot.clickable, slot.isExpand,slot.time,false))
                            }
                        }
                        val availability = PscAvailability(date, amSlots, pmSlots)

                        filterResponse.add(
                            GetPscsAvailabilityWithSlotsFilter(
                                address,
                                address2,
                                availability,
                                city,
                                distance,
                                name,
                                phone,
                                siteCode,
                                state,
                                zip,
                                ownershipType = ownershipType,
                                siteType = siteType
                            )
                        )
                    }
                }
                // The first location's slots are split again only to decide the starting half.
                // isAvailable is set only by an available morning slot.
                val slotList = finalResponse.data.get(0).availability
                var isAvailable = false
                if (slotList != null && !slotList.isEmpty() && slotList.get(0).slots != null) {
                    val slot = slotList.get(0).slots!!
                    val amSlots = arrayListOf<Slot>()
                    val pmSlots = arrayListOf<Slot>()
                    for (slot in slot) {
                        val time = slot.time.substring(0, 2)
                        if (time.toInt() >= 12) {
                            val timePM = slot.time + "pm"
                            pmSlots.add(Slot(slot.available, timePM, slot.clickable, slot.isExpand,slot.time,false))
                        } else {
                            val amTime = slot.time + "am"
                            amSlots.add(Slot(slot.available, amTime, slot.clickable, slot.isExpand,slot.time,false))
                            if (slot.available){
                                isAvailable = true
                            }

                        }
                    }

                    // This runs only while mornings are selected. When the first location has no
                    // morning slots, the screen switches to afternoons. Morning slots that exist
                    // but are all unavailable leave the choice unchanged.
                    if (isMorningSlots){
                        if (amSlots.size == 0){
                            isMorningSlots = false
                            tv_afternoon.background = Utility.getDrawableFromResource(this,R.drawable.shape_rect_white)
                            tv_mornings.background = null
                        }
                        if (amSlots.size > 0 && isAvailable){
                            isMorningSlots = true
                            tv_mornings.background = Utility.getDrawableFromResource(this,R.drawable.shape_rect_white)
                            tv_afternoon.background = null
                        }
                    }

                }


                rcv_locations.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                // Here date is the activity's field, not the per-location date inside the loop, so
                // the adapter gets the date that was requested.
                val adapter = PscLocationAdapter(this, filterResponse, date,isFromAppointmentEdit)
                rcv_locations.adapter = adapter
            }
            else {
                rcv_locations.visibility = View.GONE
                lly_error.visibility = View.VISIBLE
            }
        }
        catch (e : java.lang.Exception){
            e.printStackTrace()
        }
    }

    /**
     * Shows the button only for a non-zero multiple of five while offset is not 15. Tracing it: 5
     * rows at offset 0 shows it, 10 at offset 5 and 15 at offset 10 still show it, but 20 at
     * offset 15 hides it. A short page such as 8 rows also hides it.
     */
    private fun displayLoadmoreLogic() {

        try {
            Utility.showLog("allLocations.size",""+allLocations.size)
            Utility.showLog("allLocations devidend",""+(allLocations.size % 5))
            if (allLocations.size >= 5 && allLocations.size % 5 == 0 && offset != 15){
                btnLoadmore.visibility = View.VISIBLE
            }
            else{
                btnLoadmore.visibility = View.GONE
            }
        }
        catch (e : java.lang.Exception){
            e.printStackTrace()
        }
    }

    /**
     * Expects a time starting "HH:MM". An hour of 12 keeps the whole string and adds "pm". A later
     * hour has 12 subtracted and is rebuilt from the first two colon parts, so "17:05" gives
     * "5:05pm" and "14:30:00" gives "2:30pm".
     */
    private fun getLatestTime(time: String?): String {

        val finalTime: String = time + "pm"

        val time1 = time!!.substring(0, 2)
        val value = time1.toInt()
        if (value == 12) {
            return finalTime
        }

        val split = time.split(":")
        var hours = split[0]
        val min = split[1]

        val hoursValue = hours.toInt()
        hours = (hoursValue - 12).toString()

        return "$hours:${min}pm"
    }

    /**
     * Resolves the tapped suggestion to a place through placesClient. It takes the coordinates
     * from that place and starts a fresh slot request from offset 0. A suggestion with no place id
     * does nothing.
     */
    private val autocompleteClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
        try {
            val item = adapter.getItem(i)
            val placeId: String? = item?.placeId

            // LAT_LNG is requested here, which is why the success handler asserts that
            // place.latLng is present.
            val placeFields: List<Place.Field> =
                Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)
            var request: FetchPlaceRequest? = null
            if (placeId != null) {
                request = FetchPlaceRequest.builder(placeId, placeFields).build()
            }


            if (request != null) {

                placesClient.fetchPlace(request).addOnSuccessListener { response: FetchPlaceResponse ->
                    val place: Place = response.place
                    autoCompleteTextView.setText(place.name)
                    tv_search.setText(place.name)
                    latitude = place.latLng!!.latitude.toString()
                    longitude = place.latLng!!.longitude.toString()
                    Utility.hideKeyBoard(this@FindLocationScreenActivity)
                    lly_continue.visibility = View.GONE
                    clearValues()
                    makeServiceCallForGetSlots()
                    lly_locations.visibility = View.GONE
                    // The search field first gets the place name, and this line replaces it with
                    // the full address. The overlay is closed and the home clear icon is shown.
                    tv_search.setText(place.address)
                    iv_home_close.visibility = View.VISIBLE

                }.addOnFailureListener { exception: Exception ->
                    exception.printStackTrace()
                    displayDailog(exception.message.toString())
                }
            }
        }
        catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Called only in edit mode. It fills userData and the card's title and content text. A
     * response other than 200 is ignored, and userData stays null, so checkPopUpisrequiredorNot
     * then returns false.
     */
    private fun getUiProperties() {

        val getUIPropertiesService =
            getNetWorkCall().getUiProperties(getHeader_hashmap())
        getUIPropertiesService.enqueue(object : Callback<GetUIPropertiesResponse> {
            override fun onResponse(
                call: Call<GetUIPropertiesResponse>,
                response: Response<GetUIPropertiesResponse>
            ) {
                if (response.code() == 200) {
                    try {
                        Utility.showLog("UiProperties:", " 200")
                        Utility.showLog("URL:", " " + response.raw().request.url)
                        val responseDatum = response.body()!!.data
                        userData = responseDatum!!.gender_race_options
                        transgender_fields_popup_title = responseDatum.transgender_fields_popup_title
                        transgender_fields_popup_content = responseDatum.transgender_fields_popup_content
                        Utility.showLog("transgender_fields_popup_title",transgender_fields_popup_title.toString())
                        Utility.showLog("transgender_fields_popup_content",transgender_fields_popup_content.toString())
                        if (transgender_fields_popup_title != null){
                            tvTitle.text = transgender_fields_popup_title
                        }
                        if (transgender_fields_popup_content != null){
                            tvContent.text = transgender_fields_popup_content
                        }
                    }
                    catch (e : java.lang.Exception){
                        e.printStackTrace()
                    }
                }
            }
            override fun onFailure(call: Call<GetUIPropertiesResponse>, t: Throwable) {
                Utility.showLog("UiProperties:", " onFailure called")
                t.printStackTrace()
                hideLoader()
            }
        })
    }

    /**
     * Uses reflection to replace NumberPicker's declared "mSelectionDivider" field with a green
     * ColorDrawable. When the field does not exist, the loop ends without changes. A failed write
     * is only printed.
     */
    private fun setDividerColor(picker: NumberPicker) {
        val pickerFields = NumberPicker::class.java.declaredFields
        for (pf in pickerFields) {
            if (pf.name == "mSelectionDivider") {
                try {
                    val colorDrawable = ColorDrawable(Utility.getColorFromResource(this, R.color.green))
                    pf.isAccessible = true
                    pf[picker] = colorDrawable
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                break
            }
        }
    }

    /**
     * Maps a stored option key to its display value, searching only the options of the item whose
     * field_name is the field asked for. With no match, the key itself is returned.
     */
    private fun getValues(field: String, key: String): String {

        if (userData != null) {
            for (item in userData!!) {
                if (item.field_name != field) continue
                when (field) {
                    "gender_preference" -> {
                        for (option in item.options) {
                            if (option.key == key){
                                return option.value
                            }
                        }
                    }
                    "race" -> {
                        for (option in item.options) {
                            if (option.key == key){
                                return option.value
                            }
                        }
                    }
                    "ethnicity" -> {
                        for (option in item.options) {
                            if (option.key == key){
                                return option.value
                            }
                        }
                    }
                    "Sexual_orientation" -> {
                        for (option in item.options) {
                            if (option.key == key){
                                return option.value
                            }
                        }
                    }
                }
            }
        }
        Utility.showLog("FinalValue -1",key)

        return key
    }

    /**
     * Returns true when the list contains Constants.ALL or the current pscState. A null or empty
     * list returns false, which hides that field in the preference card.
     */
    private fun isFieldDisplayOrNot(displayState: ArrayList<String>?): Boolean {
        if (displayState != null && displayState.size > 0){
            if (displayState.contains(Constants.ALL)){
                return true
            }
            else if (displayState.contains(pscState)){
                return true
            }
        }
        return false
    }
    /**
     * Resets paging and the gathered list before a new search, hides load more and Continue, and
     * gives the list a fresh layout manager. The scroll to the top is posted so it runs after the
     * pending layout pass.
     */
    fun clearValues(){
        offset = 0
        allLocations.clear()
        allLocations = arrayListOf()
        btnLoadmore.visibility = View.GONE
        lly_continue.visibility = View.GONE
        rcv_locations.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        nested_scroll.post { nested_scroll.fullScroll(View.FOCUS_UP) }

    }
}
