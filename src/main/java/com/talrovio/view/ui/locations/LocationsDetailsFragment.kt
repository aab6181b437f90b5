/*
 * Shows one site's details on a single screen: its name, status, address, contacts, weekly hours,
 * offered and not-offered services, and a bar chart of how busy each hour is. The site code is
 * read from shared preferences, fetched through Retrofit, and the successful response is kept in
 * getPscDetailsResponse and also written back to preferences as JSON. onCreateView binds every
 * view in setData before starting the request, because the callback fills those views through
 * setFavouriteIcon and displayData. All taps go through onClick. Favourites toggle the site name
 * in a stored list, and the day labels redraw the chart from the kept response. Other taps open
 * the hours dialog, the map, the dialer path or the scheduling screen.
 */
package com.talrovio.view.ui.locations

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.controller.rest.ApiErrorResponseHandle
import com.talrovio.model.DrugHours
import com.talrovio.model.GetPscDetailsResponse
import com.talrovio.model.PscDetails
import com.talrovio.model.Weekday
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import com.talrovio.view.ui.schedule.ReasonForVisitScreenActivity
import com.pelnoza.fitness.rest.Api

import pay.insurance.com.insurancepay.util.SharedPrefutil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Registers itself as the click listener for every tappable view, so onClick tells the taps apart
 * by view id.
 */
class LocationsDetailsFragment : Fragment(), View.OnClickListener {

    /**
     * Hosting activity, cast in onCreateView. The loader, dialogs, network client, analytics
     * events and calls all go through it, so the fragment can only live inside a MainActivity.
     */
    var mContext: MainActivity? = null
    lateinit var iv_fav: ImageView
    lateinit var tv_details: TextView
    lateinit var tv_services: TextView
    lateinit var lly_details: LinearLayout
    lateinit var lly_services: LinearLayout
    private lateinit var tv_not_offered_label: TextView
    private lateinit var tv_offered_label: TextView
    private lateinit var lly_not_offered: LinearLayout
    private lateinit var lly_offered: LinearLayout
    lateinit var btn_schedule_appointment: Button
    lateinit var tv_status: TextView
    lateinit var tv_welcome: TextView
    lateinit var tv_address1: TextView
    lateinit var tv_address2: TextView
    lateinit var tv_city: TextView
    lateinit var tv_land_mark: TextView
    lateinit var tv_phone: TextView
    lateinit var tv_fax: TextView
    lateinit var iv_phone: ImageView
    private lateinit var lly_parking: LinearLayout
    lateinit var tv_monday: TextView
    lateinit var tv_tuesday: TextView
    lateinit var tv_wednesday: TextView
    lateinit var tv_thursday: TextView
    lateinit var tv_friday: TextView
    lateinit var tv_saturday: TextView
    lateinit var tv_sunday: TextView
    lateinit var tv_parking: TextView
    lateinit var tv_graph_not_avial: TextView
    lateinit var lly_graph_data: LinearLayout
    lateinit var tv_graph_sun: TextView
    lateinit var tv_graph_mon: TextView
    lateinit var tv_graph_tue: TextView
    lateinit var tv_graph_wed: TextView
    lateinit var tv_graph_thu: TextView
    lateinit var tv_graph_fri: TextView
    lateinit var tv_graph_sat: TextView

    /**
     * Set only when the details request returns 200. Handlers that run before that must check
     * isInitialized, or reading it throws.
     */
    lateinit var getPscDetailsResponse: GetPscDetailsResponse
    /**
     * Site name from the last successful response, used as the key in the stored favourites list.
     * While it is still empty, tapping the favourite icon does nothing.
     */
    var location_name: String = ""

    companion object {
        var TAG = "LocationsDetailsFragment"
        /**
         * Takes no arguments. The site to show comes from the SITE_CODE preference, which must be
         * saved before this fragment is created.
         */
        fun newInstance(): LocationsDetailsFragment {
            var fragment: LocationsDetailsFragment = LocationsDetailsFragment()
            return fragment

        }
    }

    /**
     * Kept so onResume can announce the screen title on the same view tree that onCreateView
     * inflated.
     */
    lateinit var root: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        root = inflater.inflate(R.layout.fragment_loaction_details, container, false)
        // Throws ClassCastException if the host activity is not a MainActivity.
        mContext = activity as MainActivity
        // Binds the views first, so the fields are set before the network callback can write to
        // them.
        setData(root)
        // Runs each time the view is created, so returning to a recreated view fetches the details
        // again.
        makeServiceCallForGetLocationDetailsData()

        return root
    }

    override fun onResume() {
        super.onResume()
        // Spoken again on every resume, so a screen reader user hears the screen title after
        // coming back from another screen.
        root.announceForAccessibility(
            Utility.getStringFromResource(
                mContext!!,
                R.string.location_details
            )
        )
    }

    /**
     * Compares the stored favourites list with location_name and shows the green icon with the
     * "remove" description when the name is there, otherwise the grey icon with the "add"
     * description.
     */
    private fun setFavouriteIcon() {
        var favList: ArrayList<String>? =
            SharedPrefutil.getArrayList(mContext!!, Constants.FAV_LOCATIONS)

        // A missing or empty stored list counts as "not a favourite".
        if (favList != null && favList.size > 0 && favList.contains(location_name)) {
            iv_fav.setImageDrawable(
                Utility.getDrawableFromResource(
                    mContext!!,
                    R.drawable.ic_fav_green
                )
            )

            iv_fav.setContentDescription(
                Utility.getStringFromResource(
                    mContext!!,
                    R.string.fav_button_remove
                )
            )

        } else {

            iv_fav.setImageDrawable(
                Utility.getDrawableFromResource(
                    mContext!!,
                    R.drawable.ic_fav_gray
                )
            )

            iv_fav.setContentDescription(
                Utility.getStringFromResource(
                    mContext!!,
                    R.string.fav_button_new
                )
            )
        }
    }

    /**
     * Loads the details of the saved site code and shows them.
     **/
    private fun makeServiceCallForGetLocationDetailsData() {
        // Hidden again in both callbacks, so every finished request, successful or not, removes
        // the loader.
        mContext!!.showLoader()
        // The !! makes a missing SITE_CODE preference throw here, before any request is made.
        var site_code: String =
            SharedPrefutil.getPreferences(mContext!!, Constants.SITE_CODE)!!
        val api: Api = mContext!!.getNetWorkCall()
        val call = api.getPscDetails(mContext!!.getHeader_hashmap(), site_code)
        // Asynchronous. On Android, Retrofit delivers the callbacks on the main thread, so they
        // can touch the views directly.
        call.enqueue(object : Callback<GetPscDetailsResponse> {
            // Covers transport failures such as no connection. HTTP error codes arrive in
            // onResponse instead.
            override fun onFailure(call: Call<GetPscDetailsResponse>, t: Throwable) {
                t.printStackTrace()
                mContext!!.hideLoader()
                mContext!!.displayDailog(
                    Utility.getStringFromResource(
                        mContext!!,
                        R.string.unknown_error
                    )
                )
            }

            override fun onResponse(
                call: Call<GetPscDetailsResponse>,
                response: Response<GetPscDetailsResponse>
            ) {

                // Response handling starts with the loader off, whatever the status code is.
                mContext!!.hideLoader()
                if (response.code() == 200) {
                    // A 200 with an empty body throws here, and getPscDetailsResponse stays
                    // uninitialized.
                    getPscDetailsResponse = response.body()!!

                    val gson = Gson()
                    val json = gson.toJson(getPscDetailsResponse)

                    // Saves the whole response as JSON and raises the IS_FROM_LOCATION_DETAILS
                    // flag, so both are in preferences before anything is drawn.
                    SharedPrefutil.savePreferences(mContext!!, Constants.PSC_DETAILS, json)
                    SharedPrefutil.setBooleanPreference(
                        mContext!!,
                        Constants.IS_FROM_LOCATION_DETAILS,
                        true
                    )

                    // Must be set before setFavouriteIcon, which looks this name up in the
                    // favourites list. A null name throws here, and nothing below it runs.
                    location_name = getPscDetailsResponse.data.name!!
                    setFavouriteIcon()
                    displayData(getPscDetailsResponse.data)

                } else {

                    // A 400 shows the message that ApiErrorResponseHandle builds from the error
                    // body. Any other status shows the generic server-error text.
                    if (response.code() == 400) {
                        val jsonString = response.errorBody()
                        val msg = ApiErrorResponseHandle.handleResponse(jsonString!!.string())
                        mContext!!.displayDailog(msg)
                    } else {
                        mContext!!.displayDailog(
                            Utility.getStringFromResource(
                                mContext!!,
                                R.string.ineternal_server_error
                            )
                        )
                    }


                }
            }
        })


    }

    /**
     * Fills every section of the screen from one PscDetails. Views whose field is null keep their
     * layout defaults or are hidden, as each block below decides.
     */
    private fun displayData(data: PscDetails) {
        // A single try wraps all the steps, so the first exception (a null status, a missing
        // popularHours, a status shorter than its span) skips every section after it, and the
        // layout text stays in place for those sections.
        try {
            btn_schedule_appointment.visibility = View.VISIBLE
            // For the "PSA" site type, the schedule button stays visible but is disabled,
            // relabelled and greyed. For other types it keeps its layout look.
            if (data.siteType == "PSA") {
                btn_schedule_appointment.isClickable = false
                btn_schedule_appointment.isEnabled = false
                btn_schedule_appointment.setText(
                    Utility.getStringFromResource(
                        mContext!!,
                        R.string.schedule_not_avialable
                    )
                )
                btn_schedule_appointment.background =
                    Utility.getDrawableFromResource(
                        mContext!!,
                        R.drawable.shape_rect_grey
                    )
            }
            // Clears rows from any earlier call, so drawing again does not list the services
            // twice.
            lly_not_offered.removeAllViews()
            lly_offered.removeAllViews()

            if (data.name != null && data.name.isNotEmpty()) {
                tv_welcome.setText(data.name)
            }

            // A null status throws here and ends the method. An empty status leaves tv_status
            // unchanged.
            var status = data.mobileSiteStatus!!

            if (status.isNotEmpty()) {
                // Case-insensitive match. The red bold span covers characters 0 to 6, the length
                // of "Closed", so the text must be at least 6 characters long, and it looks right
                // only when the word opens the text.
                if (data.mobileSiteStatus.contains("Closed", true)) {
                    tv_status.setText(data.mobileSiteStatus)
                    tv_status.setTextColor(Utility.getColorFromResource(mContext!!, R.color.color_text))
                    status = data.mobileSiteStatus
                    val spannable = SpannableString(status)
                    val fcsRed = Utility.getColorFromResource(mContext!!, R.color.fax_red)
                    // Flags on a SpannableString matter only for inserted text, and its text
                    // cannot change, so INCLUSIVE versus EXCLUSIVE has no visible effect here.
                    spannable.setSpan(
                        ForegroundColorSpan(fcsRed),
                        0,
                        6,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        6,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tv_status.setText(spannable)
                } else if (data.mobileSiteStatus.contains("Closing", true)) {
                    tv_status.setText(data.mobileSiteStatus)
                    tv_status.setTextColor(Utility.getColorFromResource(mContext!!, R.color.color_text))
                    status = data.mobileSiteStatus
                    val spannable = SpannableString(status)
                    val fcsRed = Utility.getColorFromResource(mContext!!, R.color.fax_red)
                    // The same red bold styling, covering the first 11 characters. A status
                    // shorter than that throws, and the catch ends drawing.
                    spannable.setSpan(
                        ForegroundColorSpan(fcsRed),
                        0,
                        11,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        11,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tv_status.setText(spannable)

                } else if (data.mobileSiteStatus.contains("Open now", true)) {
                    tv_status.setTextColor(Utility.getColorFromResource(mContext!!, R.color.color_text))
                    status = data.mobileSiteStatus
                    val spannable = SpannableString(status)
                    val fcsRed = Utility.getColorFromResource(mContext!!, R.color.green)
                    // Green bold over the first 8 characters, exactly the length of "Open now".
                    // The text color is set first, so the rest of the status uses color_text.
                    spannable.setSpan(
                        ForegroundColorSpan(fcsRed),
                        0,
                        8,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        8,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tv_status.setText(spannable)

                } else {
                    // A status matching none of the three words is shown as plain text in the
                    // layout's color.
                    tv_status.setText(data.mobileSiteStatus)
                }
            }

            // Address lines that are null or empty are removed from the layout (GONE), so no blank
            // gap is left.
            if (data.address1 != null && data.address1.isNotEmpty()) {
                tv_address1.setText(data.address1)
            } else {
                tv_address1.visibility = View.GONE
            }

            if (data.address2 != null && data.address2.isNotEmpty()) {
                tv_address2.setText(data.address2)
            } else {
                tv_address2.visibility = View.GONE
            }

            // Built as city + ", " + state + " " + zip. For example, city "A", state "B" and zip
            // "C" give "A, B C". With no zip the line is the city alone, and with no city it
            // starts at the comma.
            var str_city_state_zip = ""

            if (data.city != null) {
                str_city_state_zip = data.city
            }
            if (data.zip != null) {
                str_city_state_zip =
                    str_city_state_zip + ", " + data.state + " " + data.zip
            }

            tv_city.setText(str_city_state_zip)

            if (data.landmark != null) {
                tv_land_mark.setText(data.landmark)
            }

            // Without a phone number, the "unavailable" text is shown and the call icon hidden, so
            // callFunctionLity, which reads tv_phone, cannot be reached with that text.
            if (data.phone != null) {
                tv_phone.setText(data.phone)
            } else {
                tv_phone.setText(
                    Utility.getStringFromResource(
                        mContext!!,
                        R.string.unavialiable
                    )
                )

                iv_phone.visibility = View.GONE
            }

            // A fax value must be longer than 2 characters to be shown. Shorter values count as
            // missing.
            if (data.fax != null && data.fax.length > 2) {
                tv_fax.setText(data.fax)
            } else {
                tv_fax.setText(
                    Utility.getStringFromResource(
                        mContext!!,
                        R.string.unavialiable
                    )
                )
            }

            // Each day is overwritten only when the server sent text for it, so empty days keep
            // the layout's default text.
            if (data.regularHours != null) {
                if (data.regularHours.monday.isNotEmpty()) {
                    tv_monday.setText(data.regularHours.monday)
                }

                if (data.regularHours.tuesday.isNotEmpty()) {
                    tv_tuesday.setText(data.regularHours.tuesday)
                }

                if (data.regularHours.wednesday.isNotEmpty()) {
                    tv_wednesday.setText(data.regularHours.wednesday)
                }
                if (data.regularHours.thursday.isNotEmpty()) {
                    tv_thursday.setText(data.regularHours.thursday)
                }
                if (data.regularHours.friday.isNotEmpty()) {
                    tv_friday.setText(data.regularHours.friday)
                }
                if (data.regularHours.saturday.isNotEmpty()) {
                    tv_saturday.setText(data.regularHours.saturday)
                }
                if (data.regularHours.sunday.isNotEmpty()) {
                    tv_sunday.setText(data.regularHours.sunday)
                }
            }

            // Without parking information, both the text and its container are hidden.
            if (data.parking != null) {
                tv_parking.setText(data.parking)
            } else {
                tv_parking.visibility = View.GONE
                lly_parking.visibility = View.GONE
            }


            // Adds one row per non-empty entry. If the list is null or empty, only the heading is
            // hidden, and the container is already cleared above.
            if (data.servicesNotOffered != null && data.servicesNotOffered.size > 0) {

                for (item: String in data.servicesNotOffered) {
                    if (item.isNotEmpty()) {
                        val view: View =
                            mContext!!.layoutInflater.inflate(
                                R.layout.item_signle_textview,
                                lly_not_offered,
                                false
                            )
                        val tv: TextView = view.findViewById(R.id.tv_name)
                        // Entries are parsed as HTML, so markup such as bold tags from the server
                        // renders as styling instead of showing as literal tags.
                        val sp: Spanned = HtmlCompat.fromHtml(item, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        tv.setText(sp)
                        tv.textSize = 12F
                        tv.setTextColor(
                            Utility.getColorFromResource(
                                mContext!!,
                                R.color.color_text
                            )
                        )
                        lly_not_offered.addView(view)
                    }
                }
            } else {
                tv_not_offered_label.visibility = View.GONE

            }

            // Same row building as the not-offered list, for the services the site offers.
            if (data.services != null && data.services.size > 0) {
                for (item: String in data.services) {
                    if (item.isNotEmpty()) {
                        val view: View =
                            mContext!!.layoutInflater.inflate(
                                R.layout.item_signle_textview,
                                lly_offered,
                                false
                            )
                        val tv: TextView = view.findViewById(R.id.tv_name)
                        val sp: Spanned = HtmlCompat.fromHtml(item, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        tv.setText(sp)
                        tv.textSize = 12F
                        tv.setTextColor(
                            Utility.getColorFromResource(
                                mContext!!,
                                R.color.color_text
                            )
                        )
                        lly_offered.addView(view)
                    }
                }

            } else {
                tv_offered_label.visibility = View.GONE

            }

            // Must equal one of the Constants day names. A value matching none of them leaves the
            // chart and the day labels untouched.
            val currentDay = Utility.getCurrentDayName()
            // A missing popularHours block throws here, and the catch skips the chart.
            val popularHours = getPscDetailsResponse.data.popularHours!!

            // Opens the chart on today's data and highlights today's label. If today has no data,
            // "not available" is shown instead and no label is highlighted.
            when (currentDay) {
                Constants.SUNDAY -> {
                    if (popularHours.Sunday != null) {
                        displayGraph(popularHours.Sunday)
                        displayDayColor(Constants.SUNDAY)
                    } else {
                        lly_graph_data.visibility = View.GONE
                        tv_graph_not_avial.visibility = View.VISIBLE

                    }
                }
                Constants.MONDAY -> {
                    if (popularHours.Monday != null) {
                        displayGraph(popularHours.Monday)
                        displayDayColor(Constants.MONDAY)
                    } else {
                        lly_graph_data.visibility = View.GONE
                        tv_graph_not_avial.visibility = View.VISIBLE

                    }
                }
                Constants.TUESDAY -> {
                    if (popularHours.Tuesday != null) {
                        displayGraph(popularHours.Tuesday)
                        displayDayColor(Constants.TUESDAY)
                    } else {
                        lly_graph_data.visibility = View.GONE
                        tv_graph_not_avial.visibility = View.VISIBLE

                    }
                }
                Constants.WEDNESSDAY -> {
                    if (popularHours.Wednesday != null) {
                        displayGraph(popularHours.Wednesday)
                        displayDayColor(Constants.WEDNESSDAY)
                    } else {
                        lly_graph_data.visibility = View.GONE
                        tv_graph_not_avial.visibility = View.VISIBLE

                    }
                }
                Constants.THURSDAY -> {
                    if (popularHours.Thursday != null) {
                        displayGraph(popularHours.Thursday)
                        displayDayColor(Constants.THURSDAY)
                    } else {
                        lly_graph_data.visibility = View.GONE
                        tv_graph_not_avial.visibility = View.VISIBLE

                    }
                }
                Constants.FRIDAY -> {
                    if (popularHours.Friday != null) {
                        displayGraph(popularHours.Friday)
                        displayDayColor(Constants.FRIDAY)
                    } else {
                        lly_graph_data.visibility = View.GONE
                        tv_graph_not_avial.visibility = View.VISIBLE

                    }
                }
                Constants.SATURDAY -> {
                    if (popularHours.Saturday != null) {
                        displayGraph(popularHours.Saturday)
                        displayDayColor(Constants.SATURDAY)
                    } else {
                        lly_graph_data.visibility = View.GONE
                        tv_graph_not_avial.visibility = View.VISIBLE

                    }
                }

            }


        } catch (ex: Exception) {
            // Failures are only logged, so a partly drawn screen stays as it is, with no message
            // to the user.
            ex.printStackTrace()
        }


    }

    /**
     * Binds the layout's views to the fields and locals, attaches this fragment as click listener,
     * and installs the parallax scroll behaviour. It must run before displayData or onClick use
     * any lateinit view.
     */
    private fun setData(root: View) {
        var scrollView: ScrollView = root.findViewById(R.id.scrollView)
        var rly_parallex: RelativeLayout = root.findViewById(R.id.rly_parallex)
        var tv_back: TextView = root.findViewById(R.id.tv_back)
        var tv_special_testing_hours: TextView = root.findViewById(R.id.tv_special_testing_hours)
        iv_fav = root.findViewById(R.id.iv_fav)
        var iv_directions: ImageView = root.findViewById(R.id.iv_directions)
        lly_offered = root.findViewById(R.id.lly_offered)
        lly_not_offered = root.findViewById(R.id.lly_not_offered)
        lly_parking = root.findViewById(R.id.lly_parking)
        tv_not_offered_label = root.findViewById(R.id.tv_not_offered_label)
        tv_offered_label = root.findViewById(R.id.tv_offered_label)
        btn_schedule_appointment = root.findViewById(R.id.btn_schedule_appointment)

        tv_details = root.findViewById(R.id.tv_details)
        tv_services = root.findViewById(R.id.tv_services)
        lly_details = root.findViewById(R.id.lly_details)
        lly_services = root.findViewById(R.id.lly_services)
        tv_status = root.findViewById(R.id.tv_status)
        tv_welcome = root.findViewById(R.id.tv_welcome)
        tv_address1 = root.findViewById(R.id.tv_address1)
        tv_address2 = root.findViewById(R.id.tv_address2)
        tv_city = root.findViewById(R.id.tv_city)
        tv_land_mark = root.findViewById(R.id.tv_land_mark)
        tv_phone = root.findViewById(R.id.tv_phone)
        tv_fax = root.findViewById(R.id.tv_fax)
        tv_monday = root.findViewById(R.id.tv_monday)
        tv_tuesday = root.findViewById(R.id.tv_tuesday)
        tv_wednesday = root.findViewById(R.id.tv_wednesday)
        tv_thursday = root.findViewById(R.id.tv_thursday)
        tv_friday = root.findViewById(R.id.tv_friday)
        tv_saturday = root.findViewById(R.id.tv_saturday)
        tv_sunday = root.findViewById(R.id.tv_sunday)
        tv_parking = root.findViewById(R.id.tv_parking)
        tv_graph_not_avial = root.findViewById(R.id.tv_graph_not_avial)
        iv_phone = root.findViewById(R.id.iv_phone)

        lly_graph_data = root.findViewById(R.id.lly_graph_data)
        tv_graph_sun = root.findViewById(R.id.tv_graph_sun)
        tv_graph_mon = root.findViewById(R.id.tv_graph_mon)
        tv_graph_tue = root.findViewById(R.id.tv_graph_tue)
        tv_graph_wed = root.findViewById(R.id.tv_graph_wed)
        tv_graph_thu = root.findViewById(R.id.tv_graph_thu)
        tv_graph_fri = root.findViewById(R.id.tv_graph_fri)
        tv_graph_sat = root.findViewById(R.id.tv_graph_sat)

        // The seven day labels above the chart. Tapping one redraws the chart for that day in
        // onClick.
        tv_graph_sun.setOnClickListener(this)
        tv_graph_mon.setOnClickListener(this)
        tv_graph_tue.setOnClickListener(this)
        tv_graph_wed.setOnClickListener(this)
        tv_graph_thu.setOnClickListener(this)
        tv_graph_fri.setOnClickListener(this)
        tv_graph_sat.setOnClickListener(this)

        // Tabs, back, call, favourite, special hours, directions and scheduling all share the one
        // onClick.
        tv_details.setOnClickListener(this)
        tv_services.setOnClickListener(this)
        tv_back.setOnClickListener(this)
        iv_phone.setOnClickListener(this)
        iv_fav.setOnClickListener(this)
        tv_special_testing_hours.setOnClickListener(this)
        iv_directions.setOnClickListener(this)
        btn_schedule_appointment.setOnClickListener(this)

        var lly_services: LinearLayout = root.findViewById(R.id.lly_services)
        var lly_details: LinearLayout = root.findViewById(R.id.lly_details)

        // set a scroll change listener to a scroll view for the parallax header
        scrollView.getViewTreeObserver().addOnScrollChangedListener(ViewTreeObserver.OnScrollChangedListener {

            // Read on every scroll event, so a header whose height changes after layout is still
            // measured correctly.
            var screenHeight = rly_parallex.height
            var scrollY = scrollView.scrollY

            // Moves the header only while the scroll offset is within the header's height. Past
            // that, the last translation set stays in place.
            if (scrollY in 0..screenHeight) {
                var mult = scrollY / 2

                // The header moves at half the scroll speed. A scroll of 200 px gives -100, and
                // integer division makes a scroll of 5 give -2.
                rly_parallex.translationY = (-mult).toFloat()
            }

        })

    }

    /**
     * Single dispatcher for every view registered in setData, chosen by view id.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_special_testing_hours -> {
                mContext!!.triggerFirebaseEvent(FirebaseEventNames.kFIREventPSCHours)
                // Opens the dialog only after a successful load, and only if at least one of drug
                // or glucose hours exists.
                if (::getPscDetailsResponse.isInitialized && (getPscDetailsResponse.data.drugHours != null || getPscDetailsResponse.data.glucoseHours != null)) {
                    displayHoursDialog()
                }
            }
            R.id.iv_directions -> {
                try {
                    mContext!!.triggerFirebaseEvent(FirebaseEventNames.kFIREventPSCAddress)

                    var address =""

                    // Gives "address1,address2", or just address2 when address1 is null. Before
                    // the response arrives, this read throws, and the catch turns the tap into a
                    // no-op.
                    if(getPscDetailsResponse.data.address1 != null) {
                        address = getPscDetailsResponse.data.address1 + ","
                    }

                    if(getPscDetailsResponse.data.address2 != null) {
                        address = address + getPscDetailsResponse.data.address2
                    }

                    // Coordinates 0,0 with a q parameter ask the map app to search for the address
                    // text, built as "address1,address2". Spaces and commas stay as they are; other
                    // reserved characters such as "#" or "&" are encoded so they do not cut the query.
                    val gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(address, " ,"))
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    // Restricting the intent to this package means that if the package is missing,
                    // startActivity throws ActivityNotFoundException. The catch only logs it, and
                    // no chooser appears.
                    mapIntent.setPackage("com.google.android.apps.maps")
                    startActivity(mapIntent)
                }catch (ex:Exception){
                    ex.printStackTrace()
                }
            }
            // Toggles the current site name in the FAV_LOCATIONS list in preferences, updates the
            // icon and its spoken description to match, and shows a toast.
            R.id.iv_fav -> {
                mContext!!.triggerFirebaseEvent(FirebaseEventNames.kFIREventFavorite)
                var favList: ArrayList<String>? =
                    SharedPrefutil.getArrayList(mContext!!, Constants.FAV_LOCATIONS)

                // A missing or empty list is started fresh with this one name.
                if (favList == null || favList.size == 0) {
                    // No name yet, because the details have not loaded, so nothing is stored.
                    if (location_name.isEmpty()) return

                    var store_fav: ArrayList<String> = ArrayList()
                    store_fav.add(location_name)
                    SharedPrefutil.saveArrayList(mContext!!, store_fav, Constants.FAV_LOCATIONS)

                    iv_fav.setImageDrawable(
                        Utility.getDrawableFromResource(
                            mContext!!,
                            R.drawable.ic_fav_green
                        )
                    )
                    iv_fav.setContentDescription(
                        Utility.getStringFromResource(
                            mContext!!,
                            R.string.fav_button_remove
                        )
                    )

                    Toast.makeText(
                        mContext!!,
                        Utility.getStringFromResource(
                            mContext!!,
                            R.string.added_favourite
                        ),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else {

                    // Adds the name when the list has entries but not this one, then saves the
                    // whole list back.
                    if (location_name.isNotEmpty() && favList.size > 0 && !favList.contains(
                            location_name
                        )
                    ) {

                        favList.add(location_name)
                        SharedPrefutil.saveArrayList(mContext!!, favList, Constants.FAV_LOCATIONS)
                        iv_fav.setImageDrawable(
                            Utility.getDrawableFromResource(
                                mContext!!,
                                R.drawable.ic_fav_green
                            )
                        )
                        iv_fav.setContentDescription(
                            Utility.getStringFromResource(
                                mContext!!,
                                R.string.fav_button_remove
                            )
                        )
                        Toast.makeText(
                            mContext!!,
                            Utility.getStringFromResource(
                                mContext!!,
                                R.string.added_favourite
                            ),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    } else {

                        // Reached when the list has entries and the name is already in it, or is
                        // empty. The name is removed and the shortened list saved.
                        if (favList.size > 0) {
                            favList.remove(location_name)
                            SharedPrefutil.saveArrayList(mContext!!, favList, Constants.FAV_LOCATIONS)

                            iv_fav.setImageDrawable(
                                Utility.getDrawableFromResource(
                                    mContext!!,
                                    R.drawable.ic_fav_gray
                                )
                            )
                            iv_fav.setContentDescription(
                                Utility.getStringFromResource(
                                    mContext!!,
                                    R.string.fav_button_new
                                )
                            )
                            Toast.makeText(
                                mContext!!,
                                Utility.getStringFromResource(
                                    mContext!!,
                                    R.string.removed_favourite
                                ),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }


                    }
                }


            }
            R.id.iv_phone -> {
                mContext!!.triggerFirebaseEvent(FirebaseEventNames.kFIREventPSCPhone)
                // Tapping the call icon records its analytics event, then passes the displayed
                // number on to the call path.
                callFunctionLity()
            }
            R.id.btn_schedule_appointment -> {
                // Opens the visit-reason screen tagged with SCHEDULE_NOW. The button is disabled
                // for "PSA" sites, so it cannot be tapped there.
                var intent =
                    Intent(mContext!!, ReasonForVisitScreenActivity::class.java)
                intent.putExtra(Constants.FROM, Constants.SCHEDULE_NOW)
                startActivity(intent)
            }
            R.id.tv_back -> {
                // Goes back through the host activity, as the system back button does.
                mContext!!.onBackPressed()
            }
            R.id.tv_graph_sun -> {
                // Ignores the tap until the details have loaded. Each day handler then highlights
                // its label and redraws the chart, which shows "not available" for a null or empty
                // day.
                if (!::getPscDetailsResponse.isInitialized) return
                displayDayColor(Constants.SUNDAY)
                val popularHours = getPscDetailsResponse.data.popularHours!!
                displayGraph(popularHours.Sunday)
            }

            R.id.tv_graph_mon -> {
                if (!::getPscDetailsResponse.isInitialized) return
                displayDayColor(Constants.MONDAY)
                val popularHours = getPscDetailsResponse.data.popularHours!!
                displayGraph(popularHours.Monday)
            }

            R.id.tv_graph_tue -> {
                if (!::getPscDetailsResponse.isInitialized) return
                displayDayColor(Constants.TUESDAY)
                val popularHours = getPscDetailsResponse.data.popularHours!!
                displayGraph(popularHours.Tuesday)
            }

            R.id.tv_graph_wed -> {
                if (!::getPscDetailsResponse.isInitialized) return
                displayDayColor(Constants.WEDNESSDAY)
                val popularHours = getPscDetailsResponse.data.popularHours!!
                displayGraph(popularHours.Wednesday)
            }

            R.id.tv_graph_thu -> {
                if (!::getPscDetailsResponse.isInitialized) return
                displayDayColor(Constants.THURSDAY)
                val popularHours = getPscDetailsResponse.data.popularHours!!
                displayGraph(popularHours.Thursday)
            }

            R.id.tv_graph_fri -> {
                if (!::getPscDetailsResponse.isInitialized) return
                displayDayColor(Constants.FRIDAY)
                val popularHours = getPscDetailsResponse.data.popularHours!!
                displayGraph(popularHours.Friday)
            }

            R.id.tv_graph_sat -> {
                if (!::getPscDetailsResponse.isInitialized) return
                displayDayColor(Constants.SATURDAY)
                val popularHours = getPscDetailsResponse.data.popularHours!!
                displayGraph(popularHours.Saturday)
            }

            R.id.tv_details -> {
                // The selected tab gets the white shape, the other tab's background is cleared,
                // and only the matching panel stays visible.
                tv_details.background =
                    Utility.getDrawableFromResource(
                        activity as MainActivity,
                        R.drawable.shape_rect_white
                    )
                tv_services.background = null
                lly_details.visibility = View.VISIBLE
                lly_services.visibility = View.GONE
            }
            R.id.tv_services -> {
                tv_services.background =
                    Utility.getDrawableFromResource(
                        activity as MainActivity,
                        R.drawable.shape_rect_white
                    )
                tv_details.background = null
                lly_details.visibility = View.GONE
                lly_services.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Resets all seven day labels to the normal text color, then marks the one that matches day
     * with the accent color. An unknown day leaves all seven in the normal color.
     */
    fun displayDayColor(day: String) {
        tv_graph_sun.setTextColor(Utility.getColorFromResource(mContext!!, R.color.color_text))
        tv_graph_mon.setTextColor(Utility.getColorFromResource(mContext!!, R.color.color_text))
        tv_graph_tue.setTextColor(Utility.getColorFromResource(mContext!!, R.color.color_text))
        tv_graph_wed.setTextColor(Utility.getColorFromResource(mContext!!, R.color.color_text))
        tv_graph_thu.setTextColor(Utility.getColorFromResource(mContext!!, R.color.color_text))
        tv_graph_fri.setTextColor(Utility.getColorFromResource(mContext!!, R.color.color_text))
        tv_graph_sat.setTextColor(Utility.getColorFromResource(mContext!!, R.color.color_text))

        // Compared with the same Constants values used in displayData and onClick, so all three
        // callers must pass those exact strings.
        if (day == Constants.SUNDAY) {
            tv_graph_sun.setTextColor(Utility.getColorFromResource(mContext!!, R.color.colorAccent))

        } else if (day == Constants.MONDAY) {
            tv_graph_mon.setTextColor(Utility.getColorFromResource(mContext!!, R.color.colorAccent))
        } else if (day == Constants.TUESDAY) {
            tv_graph_tue.setTextColor(Utility.getColorFromResource(mContext!!, R.color.colorAccent))
        } else if (day == Constants.WEDNESSDAY) {
            tv_graph_wed.setTextColor(Utility.getColorFromResource(mContext!!, R.color.colorAccent))
        } else if (day == Constants.THURSDAY) {
            tv_graph_thu.setTextColor(Utility.getColorFromResource(mContext!!, R.color.colorAccent))
        } else if (day == Constants.FRIDAY) {
            tv_graph_fri.setTextColor(Utility.getColorFromResource(mContext!!, R.color.colorAccent))
        } else if (day == Constants.SATURDAY) {
            tv_graph_sat.setTextColor(Utility.getColorFromResource(mContext!!, R.color.colorAccent))
        }

    }

    /**
     * Shows the chart when the day has at least one hour entry. For a null or empty list it shows
     * the "not available" text instead.
     */
    private fun displayGraph(listHours: List<Weekday>?) {
        if (listHours != null && listHours.size > 0) {
            lly_graph_data.visibility = View.VISIBLE
            tv_graph_not_avial.visibility = View.GONE
            addGraphData(listHours)
        } else {
            lly_graph_data.visibility = View.GONE
            tv_graph_not_avial.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds the chart: one inflated bar per entry, with the bar height carried by its
     * background drawable's level and scaled against the busiest hour in the list.
     */
    private fun addGraphData(listData: List<Weekday>) {
        try {

            // Clears the bars of the previously shown day, so switching days does not stack
            // charts.
            lly_graph_data.removeAllViews()

            var maxCount = 0

            //count maximum value from the list

            for (item: Weekday in listData) {
                // Finds the largest count, which maps to a full bar. It stays 0 when every count
                // is 0 or negative.
                if (item.count > maxCount) {

                    maxCount = item.count
                }
            }
            Utility.showLog("Max Value :", "" + maxCount)

            for (item: Weekday in listData) {
                try {

                    val view: View =
                        mContext!!.layoutInflater.inflate(
                            R.layout.item_graph,
                            lly_graph_data,
                            false
                        )

                    // drawable level of the bar, scaled against the busiest hour
                    val percentage: Int = 10000 * (item.count)

                    var value: Int

                    // Android drawable levels run from 0 to 10000. With a busiest count of 10, a
                    // count of 5 gives 50000 / 10 = 5000. Only a positive count divides, so a
                    // maxCount of 0 is never used as the divisor.
                    if (percentage > 0) {
                        value = ((percentage) / maxCount)
                    } else {
                        // Zero or negative counts get level 1000, so a quiet hour still shows a
                        // short bar.
                        value = 1000
                    }

                    var lly_graph: LinearLayout = view.findViewById<LinearLayout>(R.id.lly_graph)
                    var tv_time: TextView = view.findViewById(R.id.tv_time)

                    // Changing the level changes how much of a level-aware drawable, such as a
                    // clip drawable, is drawn.
                    lly_graph.background.level = value
                    Utility.showLog("percentage:", "" + value)

                    // Shown unchanged when the entry has no time. It gets no "am" or "pm" suffix.
                    var time: String = "09:00"

                    if (item.time.isNotEmpty()) {
                        // The first two characters are read as the hour, so times are expected as
                        // two-digit "HH:mm". A non-numeric hour throws, and the inner catch drops
                        // only this bar.
                        var date: String = item.time.substring(0, 2)

                        // Hours from 12 up go through getLatestTime. Earlier hours keep their
                        // leading zero, so "09:00" becomes "09:00am".
                        time = if (date.toInt() >= 12) {
                            getLatestTime(item.time)
                        } else {
                            item.time + "am"
                        }

                    }
                    tv_time.setText(time)

                    // Spoken label for the bar. Only levels above 1000 count as moderately
                    // popular, so a count of 1 against a busiest count of 10 (level 1000) is read
                    // as not as popular.
                    var levelColor: String =
                        if (value > 1000) {
                            "moderately popular"
                        } else {
                            "not as popular"
                        }

                    // Set on the whole bar row, so a screen reader reads the time and the busyness
                    // together.
                    view.setContentDescription(time + " " + levelColor)

                    // Added last, so an entry that throws earlier adds no bar.
                    lly_graph_data.addView(view)

                } catch (ex: Exception) {
                    // The per-entry catch keeps one bad entry from stopping the remaining bars.
                    // The outer catch covers the first loop and clearing the chart.
                    ex.printStackTrace()
                }

            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Builds a dialog listing drug and glucose hours for each day from the loaded response. Each
     * section is filled only when its source is present, otherwise its layout text is kept.
     */
    private fun displayHoursDialog(){
        val dialog = Dialog(mContext!!)
        // Android requires window features to be requested before content is set, so this call
        // must stay above setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_drug_glucose_hours)

        var tv_monday_drug: TextView = dialog.findViewById(R.id.tv_monday_drug)
        var tv_tuesday_drug: TextView = dialog.findViewById(R.id.tv_tuesday_drug)
        var tv_wednesday_drug: TextView = dialog.findViewById(R.id.tv_wednesday_drug)
        var tv_thursday_drug: TextView = dialog.findViewById(R.id.tv_thursday_drug)
        var tv_friday_drug: TextView = dialog.findViewById(R.id.tv_friday_drug)
        var tv_saturday_drug: TextView = dialog.findViewById(R.id.tv_saturday_drug)
        var tv_sunday_drug: TextView = dialog.findViewById(R.id.tv_sunday_drug)

        var tv_monday_glu: TextView = dialog.findViewById(R.id.tv_monday_glu)
        var tv_tuesday_glu: TextView = dialog.findViewById(R.id.tv_tuesday_glu)
        var tv_wednesday_glu: TextView = dialog.findViewById(R.id.tv_wednesday_glu)
        var tv_thursday_glu: TextView = dialog.findViewById(R.id.tv_thursday_glu)
        var tv_friday_glu: TextView = dialog.findViewById(R.id.tv_friday_glu)
        var tv_saturday_glu: TextView = dialog.findViewById(R.id.tv_saturday_glu)
        var tv_sunday_glu: TextView = dialog.findViewById(R.id.tv_sunday_glu)

        var tv_done: TextView = dialog.findViewById(R.id.tv_done)

        // A null day inside a present section is passed to setText as null, which leaves that view
        // empty.
        if (getPscDetailsResponse.data.drugHours != null) {
            var drugHours: DrugHours = getPscDetailsResponse.data.drugHours!!

            tv_monday_drug.setText(drugHours.monday)
            tv_tuesday_drug.setText(drugHours.tuesday)
            tv_wednesday_drug.setText(drugHours.wednesday)
            tv_thursday_drug.setText(drugHours.thursday)
            tv_friday_drug.setText(drugHours.friday)
            tv_saturday_drug.setText(drugHours.saturday)
            tv_sunday_drug.setText(drugHours.sunday)
        }

        // Same rule as the drug section, for glucose testing hours.
        if (getPscDetailsResponse.data.glucoseHours != null) {
            val glucoseHours = getPscDetailsResponse.data.glucoseHours!!

            tv_monday_glu.setText(glucoseHours.monday)
            tv_tuesday_glu.setText(glucoseHours.tuesday)
            tv_wednesday_glu.setText(glucoseHours.wednesday)
            tv_thursday_glu.setText(glucoseHours.thursday)
            tv_friday_glu.setText(glucoseHours.friday)
            tv_saturday_glu.setText(glucoseHours.saturday)
            tv_sunday_glu.setText(glucoseHours.sunday)
        }

        // Done closes the dialog, which holds no other state to clean up.
        tv_done.setOnClickListener {

            dialog.dismiss()
        }

        dialog.show()
    }
    /**
     * Dials the number shown on screen, not the response field, so it uses the same number the
     * user sees.
     */
    private fun callFunctionLity() {
        // The trimmed number is stored through MainActivity's static setter, then passed to the
        // activity's call method.
        MainActivity.setPSC_Mobile(tv_phone.getText().toString().trim().toString())
        mContext!!.call(tv_phone.getText().toString().trim().toString())

    }

    /**
     * Turns a 24-hour "HH:mm" string at noon or later into 12-hour text with "pm". "12:30" gives
     * "12:30pm" and "15:00" gives "3:00pm", without a leading zero.
     */
    private fun getLatestTime(time: String): String {
        var isTwelve: Boolean = false
        var latestTime: String = ""
        var str_time: String = time + "pm"

        var hoursSplit: String = time.substring(0, 2)

        // Noon is kept as "12" instead of being reduced to "0".
        if (hoursSplit.toInt() == 12) {
            isTwelve = true
        }

        if (isTwelve) {
            latestTime = str_time
        } else {
            // Splits on the colon. The minutes are copied as they are, so "15:05" keeps "05".
            val timeArr = time.split(":").toTypedArray()
            var hoursHM: String = timeArr[0]
            val minute: String = timeArr[1]
            // 13 to 23 map to 1 to 11. For example, 21 - 12 = 9, giving "9:...pm".
            val hoursHMInt: Int = hoursHM.toInt() - 12
            hoursHM = hoursHMInt.toString()
            latestTime = "$hoursHM:$minute" + "pm"
        }

        return latestTime

    }


}
