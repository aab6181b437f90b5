/*
 * Shows a scrollable list of appointments fetched from the server, or an error panel in its place.
 * onCreateView inflates the layout, binds the views in setUI, then starts the request in
 * getAppointMentsList. The asynchronous callback hides the loader, chooses between the list and
 * the error panel by HTTP status, and passes a non-empty list to displayData, which attaches a
 * vertical layout manager and an adapter. The host activity, cast to MainActivity, supplies the
 * loader, network client, headers and dialogs, so the views must be bound before any response
 * arrives.
 */
package com.talrovio.view.ui.quest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.model.AppoitmentsData
import com.talrovio.model.GetAppointmentsListResponse
import com.talrovio.model.GetAppointmentsRequest
import com.talrovio.util.Utility
import com.talrovio.view.ui.adapters.TalroVioGetAppointmentsAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TalroVioGetAppointmentsFragment : Fragment(),
    View.OnClickListener {
    /**
     * Assigned in onCreateView, which runs before onResume uses it for the accessibility
     * announcement.
     */
    lateinit var root: View
    var mContext: MainActivity? = null

    private lateinit var recyclerView: RecyclerView

    /**
     * Only the back row is registered with this listener in setUI, and it forwards to the
     * activity's back dispatcher so the normal back handling runs.
     */
    override fun onClick(v: View) {
        if (v.getId() == R.id.llyBack) {
            mContext!!.onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        root = inflater.inflate(R.layout.fragment_appointments_list, container, false)
        // A clickable, focusable root consumes touches itself, so they do not fall through to
        // views behind this fragment.
        root.isClickable = true
        root.isFocusable = true

        // The cast throws if the fragment is hosted by any other activity, and every later use of
        // mContext depends on it.
        mContext = getActivity() as MainActivity

        setUI(root)

        // The request is sent each time the view is created, so returning to this fragment reloads
        // the list.
        getAppointMentsList()

        return root
    }

    override fun onResume() {
        super.onResume()
        // Accessibility services read the screen title on every resume, not only on first display.
        root.announceForAccessibility(
            Utility.getStringFromResource(
                mContext!!,
                R.string.appointments_list
            )
        )
    }


    private fun getAppointMentsList() {

        // The loader shown here is hidden in both onResponse and onFailure, so every finished call
        // removes it.
        mContext!!.showLoader()

        var  getAppointmentsRequest: GetAppointmentsRequest = GetAppointmentsRequest(true)

        var call: Call<GetAppointmentsListResponse> =
            mContext!!.getNetWorkCall().getAppointmentsList(
                mContext!!.getHeader_hashmap(),
                getAppointmentsRequest
            )


        call.enqueue(object : Callback<GetAppointmentsListResponse?> {
            override fun onResponse(
                call: Call<GetAppointmentsListResponse?>,
                response: Response<GetAppointmentsListResponse?>
            ) {
                mContext!!.hideLoader()

                // Only status 200 can show the list. Statuses 400 and 401 show just the error
                // panel. Status 500 and any other code also open a dialog, each with its own
                // message.
                if (response.code() == 200) {

                    val response_get_appointments: GetAppointmentsListResponse =
                        response.body()!!

                    val appointments = response_get_appointments.data

                    if (appointments != null && !appointments.isEmpty()) {

                        // Show the appointments ordered by scheduled date
                        displayData(appointments.sortedBy { it.scheduledDate })

                        recyclerView.visibility = View.VISIBLE
                        lly_error!!.visibility = View.GONE
                    } else {
                        // A null or empty data list both end up here; the heading and image are
                        // hidden so the panel shows only the no-upcoming-appointments text.
                        recyclerView.visibility = View.GONE
                        lly_error!!.visibility = View.VISIBLE

                        tv_heading!!.setVisibility(View.GONE)
                        iv_error!!.setVisibility(View.GONE)
                        tv_desc!!.setText(
                            Utility.getStringFromResource(
                                mContext!!,
                                R.string.you_have_no_upcoming_appointments
                            )
                        )
                    }
                } else if (response.code() == 500) {
                    recyclerView.visibility = View.GONE
                    lly_error!!.visibility = View.VISIBLE

                    mContext!!.displayDailog(
                        Utility.getStringFromResource(
                            mContext!!,
                            R.string.ineternal_server_error_500
                        )
                    )
                } else if (response.code() == 400) {
                    recyclerView.visibility = View.GONE
                    lly_error!!.visibility = View.VISIBLE
                } else if (response.code() == 401) {
                    recyclerView.visibility = View.GONE
                    lly_error!!.visibility = View.VISIBLE
                } else {
                    recyclerView.visibility = View.GONE
                    lly_error!!.visibility = View.VISIBLE

                    mContext!!.displayDailog(
                        Utility.getStringFromResource(
                            mContext!!,
                            R.string.ineternal_server_error
                        )
                    )
                }
            }

            // On network failure the loader is hidden and the error panel is shown.
            override fun onFailure(call: Call<GetAppointmentsListResponse?>, t: Throwable) {
                t.printStackTrace()
                mContext!!.hideLoader()
                recyclerView.visibility = View.GONE
                lly_error!!.visibility = View.VISIBLE
            }
        })


    }

    /**
     * Each call installs a new layout manager and adapter, so the list shown is exactly the one
     * passed in, already sorted by the caller.
     */
    private fun displayData(list_appointments: List<AppoitmentsData>) {
        val layoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)

        recyclerView.setLayoutManager(layoutManager)

        var adapter: TalroVioGetAppointmentsAdapter =
            TalroVioGetAppointmentsAdapter(mContext!!, list_appointments)
        recyclerView.setAdapter(adapter)
    }

    /**
     * These error-panel views are bound in setUI before the request starts, so the callbacks can
     * dereference them with !!.
     */
    var lly_error: LinearLayout? = null
    var iv_error: ImageView? = null
    var tv_desc: TextView? = null
    var tv_heading: TextView? = null


    private fun setUI(root: View) {
        recyclerView = root.findViewById(R.id.recyclerView)
        lly_error = root.findViewById(R.id.lly_error)
        iv_error = root.findViewById(R.id.iv_error)
        tv_desc = root.findViewById(R.id.tv_desc)
        tv_heading = root.findViewById(R.id.tv_heading)

        root.findViewById<LinearLayout>(R.id.llyBack).setOnClickListener(this)

    }


    companion object {
        var TAG: String = "TalroVioGetAppointmentsFragment"

        /**
         * Takes no arguments and attaches no Bundle; all data is loaded over the network once the
         * view is created.
         */
        fun newInstance(): TalroVioGetAppointmentsFragment {
            val fragment = TalroVioGetAppointmentsFragment()
            return fragment
        }
    }
}
