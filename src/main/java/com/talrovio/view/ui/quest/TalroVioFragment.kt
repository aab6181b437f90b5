/*
 * Shows a landing screen with a horizontal carousel of three fixed feature cards, plus entry
 * points to sign in or create an account. onCreateView inflates the layout, binds the two buttons
 * and the list in setUI, then fills the RecyclerView in displayList from getTalroVioList. Sign-in
 * stores the GUEST user type and starts SignInActivity; create account starts
 * CreateAccountStepOneActivity. Each resume refreshes the activity's icon and announces the
 * screen.
 */
package com.talrovio.view.ui.quest

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.model.TalrovioData
import com.talrovio.util.Constants
import com.talrovio.util.Utility
import com.talrovio.view.ui.adapters.TalroVioAdapter
import com.talrovio.view.ui.register.CreateAccountStepOneActivity
import com.talrovio.view.ui.register.SignInActivity

import java.util.ArrayList

import pay.insurance.com.insurancepay.util.SharedPrefutil

class TalroVioFragment :Fragment(),View.OnClickListener{

    lateinit var root:View

    /**
     * The host activity, set in onCreateView and used for preferences, strings and the icon
     * refresh.
     */
    var mContext:MainActivity?= null

    companion object {
        var TAG = "TalroVioFragment"
        fun newInstance(): TalroVioFragment {
            return TalroVioFragment()
        }
    }
    /**
     * Set in setUI, which must run before displayList assigns its layout manager and adapter.
     */
    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        root = inflater.inflate(R.layout.fragment_talrovio, container, false);
        mContext = activity as MainActivity
        setUI(root)
        displayList()
        return root
    }
    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.tv_signIn -> {
                // Writes ENV back with its own stored value. If no ENV value is stored, the !! on
                // getPreferences throws a NullPointerException.
                SharedPrefutil.savePreferences(mContext!!, Constants.ENV,SharedPrefutil.getPreferences(mContext!!, Constants.ENV)!!)
                // The user type is set to GUEST before sign-in starts. SignInActivity is told the
                // request came from TALROVIO.
                SharedPrefutil.savePreferences(mContext!!, Constants.USER_TYPE,Constants.GUEST)
                val intent= Intent(mContext, SignInActivity::class.java)
                intent.putExtra(Constants.FROM,Constants.TALROVIO)
                startActivity(intent)

            }
            R.id.btn_create_account -> {
                // Account creation starts with no extras, unlike sign-in, which passes FROM.
                startActivity(Intent(activity,CreateAccountStepOneActivity::class.java))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // talroVioIcon runs on every resume, not only the first display, as does the screen-reader
        // announcement.
        mContext!!.talroVioIcon()
        root.announceForAccessibility(Utility.getStringFromResource(mContext!!, R.string.talrovio))
    }
    private fun setUI(root: View?) {

        // root is declared nullable but asserted non-null here; onCreateView always passes the
        // freshly inflated view.
        recyclerView=root!!.findViewById<RecyclerView>(R.id.recyclerView)
        var btn_create_account    = root.findViewById<Button>(R.id.btn_create_account)
        var tv_signIn    = root.findViewById<TextView>(R.id.tv_signIn)
        tv_signIn.setOnClickListener(this)
        btn_create_account.setOnClickListener(this)
    }

    private fun displayList(){
        // This local shadows the mContext field; both refer to the same hosting activity.
        val mContext = activity as MainActivity
        val talroVioList = getTalroVioList()
        // A horizontal, non-reversed layout, so the cards scroll sideways in the order the list
        // holds them.
        val mylayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = mylayoutManager
        recyclerView.adapter = TalroVioAdapter(mContext, talroVioList)
    }

    /**
     * Builds three entries, each from a title string, an int running 1 to 3 in list order, and a
     * description string. The adapter receives them in that order.
     */
    private fun getTalroVioList(): ArrayList<TalrovioData> {
        val talroVioList = ArrayList<TalrovioData>()
        val talrovioData1 = TalrovioData(Utility.getStringFromResource(mContext!!, R.string.get_your_results),1,
            Utility.getStringFromResource(mContext!!, R.string.talrovio_put_your_results))
        val talrovioData2 = TalrovioData(Utility.getStringFromResource(mContext!!, R.string.manage_your_appointments),2,
            Utility.getStringFromResource(mContext!!, R.string.schedule_lab_appointments))
        val talrovioData3 = TalrovioData(Utility.getStringFromResource(mContext!!, R.string.monitor_family_health),3,
            Utility.getStringFromResource(mContext!!, R.string.my_circle_keeps_updated))

        talroVioList.add(talrovioData1)
        talroVioList.add(talrovioData2)
        talroVioList.add(talrovioData3)
        return talroVioList
    }
}
