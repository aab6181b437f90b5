/*
 * Shows two fixed introduction cards in a horizontally scrolling list and offers two ways forward:
 * signing in, or exploring as a guest. onCreate binds the views and registers this activity as the
 * click listener for both controls. The list is built in onResume rather than onCreate, so each
 * return to the screen rebuilds the cards from string resources and sets a fresh layout manager
 * and adapter. Both choices log a Firebase event, store the guest user type, open the next screen
 * marked as coming from the splash path, and finish this one.
 */
package com.talrovio.view.ui.register

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.model.IntroductionData
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import com.talrovio.view.ui.adapters.TalroVioIntroAdapter

import pay.insurance.com.insurancepay.util.SharedPrefutil

class IntroductionScreenActivity : BaseActivity(), View.OnClickListener {

    lateinit var tv_signIn: TextView
    lateinit var btn_explore: Button
    lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        setUI()
        setData()
    }

    private fun setUI() {
        tv_signIn = findViewById(R.id.tv_signIn)
        btn_explore = findViewById(R.id.btn_explore)
        recyclerView = findViewById(R.id.recyclerView)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the adapter is replaced each time rather than updated.
        displayList()
    }

    private fun setData() {
        tv_signIn.setOnClickListener(this)
        btn_explore.setOnClickListener(this)
    }

    private fun displayList() {
        val list = getTalroVioList()
        val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = mLayoutManager
        recyclerView.adapter = TalroVioIntroAdapter(this, list)
    }

    /**
     * Card ids are 1 and 2 in display order, and every text comes from string resources, so the
     * cards follow the device locale.
     */
    private fun getTalroVioList(): ArrayList<IntroductionData> {
        val list: ArrayList<IntroductionData> = ArrayList()
        val data1 = IntroductionData(
            heading = Utility.getStringFromResource(this, R.string.before_you_begin),
            id = 1,
            message = Utility.getStringFromResource(this, R.string.ready_your_device),
            sub1 = Utility.getStringFromResource(this, R.string.location_access),
            sub2 = Utility.getStringFromResource(this, R.string.notifications),
            sub1message = Utility.getStringFromResource(this, R.string.enable_locaions),
            sub2message = Utility.getStringFromResource(this, R.string.enable_notifications)
        )
        val data2 = IntroductionData(
            heading = Utility.getStringFromResource(this, R.string.welcome_to_quest),
            id = 2,
            message = Utility.getStringFromResource(this, R.string.take_control_health),
            sub1 = Utility.getStringFromResource(this, R.string.tolarated),
            sub2 = Utility.getStringFromResource(this, R.string.get_your_results),
            sub1message = Utility.getStringFromResource(this, R.string.visiting_quest),
            sub2message = Utility.getStringFromResource(this, R.string.create_account_for_talrovio)
        )
        list.add(data1)
        list.add(data2)
        return list
    }

    /**
     * Both branches save Constants.GUEST as the user type, including the sign-in branch, so the
     * stored type is guest until something else overwrites it.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_signIn -> {
                triggerFirebaseEvent(FirebaseEventNames.kFIREventSignIn)
                SharedPrefutil.savePreferences(this@IntroductionScreenActivity, Constants.USER_TYPE, Constants.GUEST)
                val intent = Intent(this, SignInActivity::class.java)
                intent.putExtra(Constants.FROM, Constants.SPLASH)
                startActivity(intent)
                // Finishing removes the intro from the back stack, so pressing back from sign-in
                // does not reopen it.
                finish()
            }
            R.id.btn_explore -> {
                triggerFirebaseEvent(FirebaseEventNames.kFIREventContinueAsGuest)
                SharedPrefutil.savePreferences(this@IntroductionScreenActivity, Constants.USER_TYPE, Constants.GUEST)
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra(Constants.FROM, Constants.SPLASH)
                startActivity(intent)
                finish()

            }
        }
    }
}
