/*
 * Shows nearby locations with availability for a stored latitude and longitude, and lets the user
 * change that point through a Places autocomplete search or the device's current position.
 * onCreateView binds the views in setUI, and each onResume reloads the stored coordinates, resets
 * paging with clearValues and calls makeServiceCallForGetLocations. Each response is appended to
 * allLocations and the whole list is rebound, while offset grows by 5 per load-more tap.
 * locationsRequestId is shared between calls and their callbacks so that only the latest request
 * may change the screen.
 */
package com.talrovio.view.ui.locations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.model.GetPscsWithAvailability
import com.talrovio.model.GetPscsWithAvailabilityRequest
import com.talrovio.model.GetPscsWithAvailabilityResponse
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import com.talrovio.view.ui.adapters.AutoCompleteAdapter
import com.talrovio.view.ui.adapters.LocationsAdapter
import com.talrovio.view.ui.schedule.ReasonForVisitScreenActivity

import pay.insurance.com.insurancepay.util.SharedPrefutil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LocationsFragment : Fragment(), View.OnClickListener {


    /**
     * Host activity, assigned in onCreateView; the many !! uses below assume the fragment is
     * attached.
     */
    var mContext: MainActivity? = null
    lateinit var root: View
    private lateinit var recyclerView: RecyclerView
    /**
     * Coordinates are kept as strings because they are read from and written back to
     * SharedPrefutil as strings.
     */
    var latitude = ""
    var longitude = ""
    private lateinit var lly_error: LinearLayout
    private lateinit var lly_locations: LinearLayout
    private lateinit var lly_permissions_error: LinearLayout
    private lateinit var tv_desc: TextView
    private lateinit var iv_error: ImageView
    private lateinit var iv_close: ImageView
    private lateinit var iv_home_close: ImageView
    private lateinit var tv_heading: TextView
    private lateinit var tv_current_location: TextView
    private lateinit var tv_cancel: TextView
    private lateinit var tv_search: TextView
    private lateinit var tv_no_locations_found: TextView
    private lateinit var btnLoadmore: Button
    private lateinit var placesClient: PlacesClient
    private lateinit var adapter: AutoCompleteAdapter


    lateinit var autoCompleteTextView: AutoCompleteTextView
    var locationName = ""
    /**
     * Paging offset sent with each request; it is 0 after clearValues and grows by 5 on each
     * load-more tap.
     */
    var offset = 0
    /**
     * Incremented on every request; a callback whose captured id no longer matches is ignored.
     */
    private var locationsRequestId = 0
    /**
     * Accumulated results across pages; it is rebuilt as a new list by clearValues.
     */
    var allLocations = ArrayList<GetPscsWithAvailability>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        root = inflater.inflate(R.layout.fragment_loaction, container, false)
        // The cast throws if the fragment is hosted by any other activity type.
        mContext = activity as MainActivity
        setUI(root)
        return root
    }

    /**
     * Each resume re-reads the saved location, so a change made elsewhere and saved to preferences
     * is picked up here.
     */
    override fun onResume() {
        super.onResume()
        mContext!!.locationIcon()

        // This must run before the fetch so the request uses the latest stored coordinates.
        setDeviceLocation()
        val isLocationEnabled = MainActivity.isLocationEnabled()
        if (isLocationEnabled) {
            // Paging is reset before fetching; otherwise the new results would be appended to the
            // previous list.
            clearValues()
            makeServiceCallForGetLocations()
            lly_locations.visibility = GONE
        } else {
            // Without location access, no request is made and the permission panel replaces the
            // list.
            lly_permissions_error.visibility = VISIBLE
            recyclerView.visibility = GONE
            tv_search.text = ""
        }
        // Spoken so screen-reader users hear which screen opened.
        root.announceForAccessibility(
            Utility.getStringFromResource(
                mContext!!, R.string.loactions
            )
        )
    }

    /**
     * Both preference reads are non-null asserted, so a missing LATITUDE or LONGITUDE entry throws
     * here.
     */
    private fun setDeviceLocation() {
        latitude = SharedPrefutil.getPreferences(mContext!!, Constants.LATITUDE)!!
        longitude = SharedPrefutil.getPreferences(mContext!!, Constants.LONGITUDE)!!
        locationName = MainActivity.getLocationName()
        // An empty name leaves tv_search with whatever text it already has.
        if (locationName != null && locationName != "") {
            tv_search.text = locationName
        }
    }


    /**
     * Any exception while binding is only printed, so lateinit views bound later in this block
     * would stay unset.
     */
    private fun setUI(view: View) {
        try {
            recyclerView = view.findViewById(R.id.recyclerView)
            lly_error = view.findViewById(R.id.lly_error)
            lly_locations = view.findViewById(R.id.lly_locations)
            lly_permissions_error = view.findViewById(R.id.lly_permissions_error)
            tv_desc = view.findViewById(R.id.tv_desc)
            iv_error = view.findViewById(R.id.iv_error)
            iv_home_close = view.findViewById(R.id.iv_home_close)
            tv_heading = view.findViewById(R.id.tv_heading)
            tv_current_location = view.findViewById(R.id.tv_current_location)
            tv_cancel = view.findViewById(R.id.tv_cancel)
            tv_search = view.findViewById(R.id.tv_search)
            tv_no_locations_found = view.findViewById(R.id.tv_no_locations_found)
            btnLoadmore = view.findViewById(R.id.btnLoadmore)
            iv_close = view.findViewById(R.id.iv_close)

            autoCompleteTextView = view.findViewById(R.id.auto)

            tv_cancel.setOnClickListener(this)
            tv_search.setOnClickListener(this)
            tv_current_location.setOnClickListener(this)
            iv_close.setOnClickListener(this)
            iv_home_close.setOnClickListener(this)
            btnLoadmore.setOnClickListener(this)

            val tv_filter_by_test = view.findViewById<View>(R.id.tv_filter_by_test) as TextView
            tv_filter_by_test.setOnClickListener(this)

            val gKey = SharedPrefutil.getPreferences(mContext!!, Constants.GS_KEY)!!
            // Only whether the key is present is logged, never its value.
            Utility.showLog("GKey", if (gKey.isNotEmpty()) "present" else "empty")
            Utility.showLog(
                "IsMobileVersionTriggered", if (gKey.isNotEmpty()) "present" else "empty"
            )
            // Places autocomplete is only set up when an API key is stored
            if (gKey.isNotEmpty() && gKey != "") {
                if (!Places.isInitialized()) {
                    Places.initialize(mContext!!, gKey)
                }
                // placesClient and adapter are assigned only here, so the autocomplete click
                // listener can only be reached when a key was stored.
                placesClient = Places.createClient(mContext!!)

                // With a threshold of 1, suggestions are requested after the first typed
                // character.
                autoCompleteTextView.threshold = 1

                autoCompleteTextView.onItemClickListener = autocompleteClickListener
                adapter = AutoCompleteAdapter(mContext as MainActivity, placesClient)
                autoCompleteTextView.setAdapter(adapter)
                autoCompleteTextView.setDropDownBackgroundResource(R.color.transparent)
                // The clear icon is shown only while the field holds text.
                autoCompleteTextView.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        if (s!!.isNotEmpty()) {
                            iv_close.visibility = View.VISIBLE
                        } else {
                            iv_close.visibility = View.GONE
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * All clickable views share this listener, and each case is chosen by view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> {
                Utility.hideKeyBoard(mContext!!)
                // The panel is hidden and the search text cleared 500 ms after the keyboard is
                // hidden, on the main thread.
                Handler(Looper.getMainLooper()).postDelayed({
                    lly_locations.visibility = GONE
                    tv_search.text = ""
                    iv_home_close.visibility = View.GONE

                }, 500)
            }

            R.id.tv_current_location -> {
                mContext!!.triggerFirebaseEvent(FirebaseEventNames.kFIREventAddressCurrentLocation)
                lly_locations.visibility = GONE
                // The current position is copied from MainActivity into the fields and
                // preferences, so later resumes and requests use it.
                longitude = MainActivity.mLongitude
                latitude = MainActivity.mLatitude
                SharedPrefutil.savePreferences(mContext!!, Constants.LATITUDE, latitude)
                SharedPrefutil.savePreferences(mContext!!, Constants.LONGITUDE, longitude)
                Utility.hideKeyBoard(mContext!!)
                tv_search.text = ""
                // The stored name is cleared so setDeviceLocation will not show the previous
                // address on the next resume.
                MainActivity.setLocationName("")
                iv_home_close.visibility = View.GONE

                val isLocationEnabled = MainActivity.isLocationEnabled()
                if (isLocationEnabled) {
                    clearValues()
                    makeServiceCallForGetLocations()
                    lly_locations.visibility = GONE
                } else {
                    lly_permissions_error.visibility = VISIBLE
                    recyclerView.visibility = GONE
                }
            }

            R.id.tv_filter_by_test -> {
                mContext!!.triggerFirebaseEvent(FirebaseEventNames.kFIREventFilterByTest)
                navigateToReasonForVisitScreen(Constants.FILTER_BY_TEST)
            }

            R.id.tv_search -> {
                mContext!!.triggerFirebaseEvent(FirebaseEventNames.kFIREventSearchLocation)
                mContext!!.triggerFirebaseEvent(FirebaseEventNames.kFIREventAddressSuggestion)
                lly_locations.visibility = View.VISIBLE
                accessibilityFocus(autoCompleteTextView)
                // The search field is prefilled from the current location text, and the cursor is
                // placed at its end, e.g. "Main St" gives selection 7.
                if (tv_search.text.isNotEmpty()) {
                    autoCompleteTextView.setText(tv_search.text.toString().trim())
                    autoCompleteTextView.setSelection(tv_search.text.toString().trim().length)
                } else {
                    autoCompleteTextView.setText("")
                }
                autoCompleteTextView.requestFocus()
                val imekeyboard =
                    mContext!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imekeyboard.showSoftInput(autoCompleteTextView, InputMethodManager.SHOW_IMPLICIT)
            }

            R.id.iv_close -> {
                // Clearing only the field text leaves the saved location and the results
                // unchanged.
                if (autoCompleteTextView.text.toString().trim().isNotEmpty()) {
                    autoCompleteTextView.setText("")
                }
                Utility.hideKeyBoard(mContext!!)
            }

            R.id.iv_home_close -> {
                // Reopens the search panel with an empty field and raises the keyboard.
                lly_locations.visibility = View.VISIBLE
                autoCompleteTextView.setText("")
                autoCompleteTextView.requestFocus()
                val imekeyboard =
                    mContext!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imekeyboard.showSoftInput(autoCompleteTextView, InputMethodManager.SHOW_IMPLICIT)
            }

            R.id.btnLoadmore -> {
                // Unlike the other fetch paths, clearValues is not called here, so the next page
                // is appended to allLocations.
                offset += 5
                makeServiceCallForGetLocations()
            }
        }
    }

    /**
     * The type is passed under the FROM extra so the started screen can tell how it was opened.
     */
    private fun navigateToReasonForVisitScreen(type : String) {
        mContext!!.triggerFirebaseEvent(FirebaseEventNames.kFIREventVisitReason)
        val mContext: MainActivity = activity as MainActivity
        val intent = Intent(mContext, ReasonForVisitScreenActivity::class.java)
        intent.putExtra(Constants.Companion.FROM, type)
        startActivity(intent)
    }

    /**
     * Moves screen-reader focus to the view and announces it as selected, then returns the same
     * view.
     */
    fun accessibilityFocus(view: View): View {
        view.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
        return view
    }

    companion object {
        var TAG: String = "LocationsFragment"
        /**
         * Shared through the companion and replaced with the freshly parsed id list on every
         * request.
         */
        var facility_service_id = ArrayList<Int>()
        fun newInstance(): LocationsFragment {
            return LocationsFragment()
        }
    }


    /**
     * Builds the request from the stored service ids, coordinates and offset, shows the loader,
     * then handles the reply asynchronously.
     */
    private fun makeServiceCallForGetLocations() {
        lly_locations.visibility = GONE
        var facilityServicesIdsList = ArrayList<Int>()
        facility_service_id = ArrayList()
        val ids = SharedPrefutil.getPreferences(
            mContext!!, Constants.FACILITY_SERVICE_ID
        )
        // An empty stored string leaves the id list empty; otherwise the ids are parsed by
        // Utility.
        if (ids != "" && ids != null) {
            facilityServicesIdsList = Utility.getFacilityServicesIdsList(ids)!!
        }
        facility_service_id = facilityServicesIdsList
        mContext!!.showLoader()
        // The id is captured by both callbacks. For example, if call 1 is still pending when call
        // 2 starts, call 1's reply sees 1 != 2 and returns without touching the views.
        val requestId = ++locationsRequestId
        val request = GetPscsWithAvailabilityRequest(
            if (ids != "") facility_service_id else null,
            false,
            Utility.getCurrentDate(),
            true,
            latitude,
            longitude,
            15,
            Constants.MILES,
            false,
            Utility.getCurrentDate(),
            0,
            false,
            if (facility_service_id != null && facility_service_id.contains(29)) "COVID-19 OBSERVED" else null,
            if (facility_service_id != null && facility_service_id.contains(29)) {
                val siteType = SharedPrefutil.getPreferences(
                    mContext!!, Constants.PSC_SITE_TYPE
                )
                if (siteType != "") {
                    siteType
                } else {
                    null
                }
            } else {
                null
            },
            offset
        )
        val json_str = Gson().toJson(request)
        Utility.showLog("LocRequest :", json_str)
        val methodCall = mContext!!.netWorkCall.getPscsWithAvailability(
            mContext!!.header_hashmap, request
        )
        methodCall.enqueue(object : Callback<GetPscsWithAvailabilityResponse> {
            override fun onResponse(
                call: Call<GetPscsWithAvailabilityResponse>, response: Response<GetPscsWithAvailabilityResponse>
            ) {
                // The loader is hidden before the staleness check, so any reply, stale or not,
                // hides it.
                mContext!!.hideLoader()
                if (requestId != locationsRequestId) return
                val statusCode = response.code()
                val responseData: GetPscsWithAvailabilityResponse
                when (statusCode) {
                    200 -> {
                        // A 200 reply is assumed to have a body; a null body throws here.
                        responseData = response.body()!!

                        if (responseData.data != null && responseData.data.isNotEmpty()) {
                            // This is set visible first, and displayLoadmoreLogic then decides its
                            // final state from the accumulated size.
                            btnLoadmore.visibility = VISIBLE

                            // The new page is appended and the full accumulated list is rebound,
                            // so earlier pages stay visible.
                            allLocations.addAll(responseData.data)

                            displayPscsList(allLocations)

                            recyclerView.visibility = VISIBLE
                            lly_error.visibility = GONE
                            lly_permissions_error.visibility = GONE
                            tv_no_locations_found.visibility = GONE
                        } else {
                            // An empty page ends paging; the no-locations message appears only
                            // when nothing was loaded before, so a short final page keeps the
                            // existing list.
                            btnLoadmore.visibility = GONE
                            if (allLocations.isEmpty()) {
                                recyclerView.visibility = GONE
                                iv_error.visibility = GONE
                                tv_heading.visibility = GONE
                                lly_error.visibility = GONE
                                tv_desc.visibility = GONE
                                tv_no_locations_found.visibility = View.VISIBLE
                                lly_permissions_error.visibility = GONE
                                tv_no_locations_found.text = Utility.getStringFromResource(
                                    mContext!!, R.string.no_locations_alert
                                )
                                Utility.showLog("OnSuccess ", "200")
                            }
                        }
                    }

                    else -> {
                        // Any status other than 200 hides the list and shows the generic error
                        // panel.
                        recyclerView.visibility = GONE
                        lly_permissions_error.visibility = GONE
                        lly_error.visibility = VISIBLE
                        Utility.showLog("OnSuccess ", "" + response.code())
                    }
                }
            }

            override fun onFailure(
                call: Call<GetPscsWithAvailabilityResponse>, throwable: Throwable
            ) {
                throwable.printStackTrace()
                mContext!!.hideLoader()
                // A stale failure changes nothing except the loader hidden above.
                if (requestId != locationsRequestId) return
                recyclerView.visibility = GONE
                lly_permissions_error.visibility = GONE
                tv_heading.visibility = GONE
                tv_no_locations_found.visibility = GONE
                lly_error.visibility = VISIBLE
                tv_desc.visibility = VISIBLE
                // A transport failure fills the error panel with the info-not-available text.
                tv_desc.text = Utility.getStringFromResource(
                    mContext!!, R.string.info_not_avail
                )
                Utility.showLog("onFailure ", "Called")
                Utility.showLog("onFailure Error ", "" + throwable.message)
            }
        })
    }

    /**
     * The parameter shadows the field, but callers pass the field itself; an empty or null list
     * leaves the current adapter in place.
     */
    private fun displayPscsList(
        allLocations: ArrayList<GetPscsWithAvailability>?
    ) {
        if (allLocations != null && allLocations.size > 0) {
            val getPscsWithAvailabilityResponse =
                GetPscsWithAvailabilityResponse(allLocations)
            // A new layout manager and adapter are created on every page, so the adapter always
            // shows the full accumulated list.
            recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            recyclerView.adapter =
                LocationsAdapter(
                    mContext!!, getPscsWithAvailabilityResponse
                )
            displayLoadmoreLogic()
        }
    }

    /**
     * Resets paging state before a fresh search: offset 0, an empty new list and a hidden
     * load-more button, scrolling back to the top.
     */
    fun clearValues() {
        offset = 0
        allLocations.clear()
        allLocations = ArrayList<GetPscsWithAvailability>()
        btnLoadmore.visibility = GONE
        recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        recyclerView.smoothScrollToPosition(0)
    }

    // Load more stays available while full pages of 5 keep arriving, up to offset 15
    private fun displayLoadmoreLogic() {
        try {
            Utility.showLog("allLocations.size", "" + allLocations.size)
            Utility.showLog("allLocations devidend", "" + allLocations.size % 5)
            // Example: a first page of 5 at offset 0 gives size 5, remainder 0, so the button is
            // visible; a second page of 3 gives size 8, remainder 3, so it is hidden; with 20
            // items at offset 15 it is hidden too.
            if (allLocations.size >= 5 && allLocations.size % 5 == 0 && offset != 15) {
                btnLoadmore.visibility = View.VISIBLE
            } else {
                btnLoadmore.visibility = GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun displayList(getPscsWithAvailabilityResponse: GetPscsWithAvailabilityResponse) {
        if (getPscsWithAvailabilityResponse.data != null) {
            if (getPscsWithAvailabilityResponse.data.isNotEmpty()) {
                recyclerView.layoutManager =
                    LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                recyclerView.adapter =
                    LocationsAdapter(
                        mContext!!, getPscsWithAvailabilityResponse
                    )
            }
        }
    }

    /**
     * Initialised at construction, so it already exists when setUI attaches it to the autocomplete
     * field.
     */
    private val autocompleteClickListener = AdapterView.OnItemClickListener{ _, _, position, _ ->
        try {
            val item = adapter.getItem(position)
            val placeID = item?.placeId

            // Fields to return for the selected place
            val placeFields = listOf(
                Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG
            )

            // A suggestion without a place id does nothing.
            if (placeID != null) {
                val fetchPlaceRequest = FetchPlaceRequest.builder(placeID, placeFields).build()

                // The fetch result arrives asynchronously; only its coordinates and address are
                // used.
                placesClient.fetchPlace(fetchPlaceRequest).addOnSuccessListener { response ->
                    Utility.hideKeyBoard(mContext!!)
                    // latLng is asserted non-null, so a place without coordinates throws inside
                    // this listener.
                    latitude = "" + response.place.latLng!!.latitude
                    longitude = "" + response.place.latLng!!.longitude
                    // The shared location name is updated only when the place has an address.
                    if (response.place.address != null) {
                        locationName = response.place.address!!
                        MainActivity.setLocationName(locationName)
                    }
                    // The chosen point is saved so the next onResume reloads the same location.
                    SharedPrefutil.savePreferences(mContext!!, Constants.LATITUDE, latitude)
                    SharedPrefutil.savePreferences(mContext!!, Constants.LONGITUDE, longitude)
                    // After 200 ms the panel closes, the address is shown, paging is reset and a
                    // new fetch starts for the chosen point.
                    Handler(Looper.getMainLooper()).postDelayed({
                        lly_locations.visibility = GONE
                        tv_search.text = response.place.address
                        iv_home_close.visibility = View.VISIBLE
                        clearValues()
                        makeServiceCallForGetLocations()
                    }, 200)
                }.addOnFailureListener { exception: Exception ->
                    exception.printStackTrace()
                    // A failed place lookup is reported to the user in a dialog with the exception
                    // message.
                    mContext!!.displayDailog("${exception.message}")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
