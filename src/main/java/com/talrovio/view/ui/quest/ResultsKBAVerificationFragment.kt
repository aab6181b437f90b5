/*
 * Shows the unverified-identity screen. It inflates the layout, binds the views, sets a default
 * bolded time line, and then fills the heading, description and three steps from CMS content. That
 * content comes from preferences, or from the bundled android_cms.json when the stored copy lacks
 * this screen. onCreateView must run setUI before setKBAData, because setData writes to the
 * lateinit views that setUI assigns. Taps on back, more info and verify go through one onClick.
 * The verify route depends on static flags read from MainActivity.
 */
package com.talrovio.view.ui.quest

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.incode.IDVerificationActivity
import com.talrovio.incode.IncodeUpdateMobileNumberActivity
import com.talrovio.model.ContentResponse
import com.talrovio.util.Constants
import com.talrovio.util.Utility
import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil

/**
 * The fragment is its own click listener, so the three clickable views share the single onClick
 * below and are told apart by view id.
 */
class ResultsKBAVerificationFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned by casting the host activity in onCreateView, so the host must be a MainActivity.
     * Later uses unwrap it with !!.
     */
    var mContext: MainActivity? = null
    lateinit var root: View
    lateinit var tvBack: TextView
    lateinit var tvMoreInfo: TextView
    lateinit var tvKBAHeading: TextView
    lateinit var tvKBADesc: TextView
    lateinit var tvTime: TextView
    lateinit var tvStepOne: TextView
    lateinit var tvStepTwo: TextView
    lateinit var tvStepThree: TextView
    lateinit var btnVerifyIdentity: Button

    companion object {
        var TAG = "ResultsKBAVerificationFragment"

        fun newInstance(): ResultsKBAVerificationFragment {
            return ResultsKBAVerificationFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(R.layout.results_kba_verification_activity, container, false)
        // NO applies only to the root itself, so its child views stay reachable by accessibility
        // services.
        root.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // A clickable, focusable root consumes touches, so they don't fall through to views
        // beneath this fragment.
        root.isClickable = true
        root.isFocusable = true
        mContext = activity as MainActivity
        // If this ran after setKBAData, writing to the unassigned views would throw inside
        // setData's try, and the content would be dropped silently.
        setUI(root)
        setKBAData()
        return root
    }

    private fun setKBAData() {
        try {
            val cmsData =
                ReviewSharedPrefutil.getPreferences(
                    requireContext(),
                    Constants.CMSDATA
                )
            // A malformed stored string throws inside this try, so the catch runs and no bundled
            // content is loaded; a missing one parses to null and gets the bundled content.
            val cmsDataObj = Gson().fromJson(cmsData, ContentResponse::class.java)

            // Stored content is used only if it has at least one screen and a non-empty body for
            // KBAUnverifiedContent. Every other case loads the bundled file instead.
            if (cmsDataObj?.data != null && cmsDataObj.data!!.screen.isNotEmpty()) {

                var contentBody =
                    Utility.getContentBody(
                        "KBAUnverifiedContent",
                        "KBAUnverifiedContent",
                        cmsDataObj
                    )
                Utility.showLog("getContentBody", "" + contentBody)
                if (contentBody != null && contentBody.isNotEmpty()) {
                    setData(cmsDataObj)
                } else {
                    // Fall back to the bundled CMS content
                    val cmsData = mContext!!.readFileDataText("android_cms.json")
                    val cmsDataObj = Gson().fromJson(cmsData, ContentResponse::class.java)
                    setData(cmsDataObj)
                }
            } else {
                val cmsData = mContext!!.readFileDataText("android_cms.json")
                val cmsDataObj = Gson().fromJson(cmsData, ContentResponse::class.java)
                setData(cmsDataObj)
            }
        } catch (e: java.lang.Exception) {
            // On any failure the texts that setUI and the layout set stay on screen.
            e.printStackTrace()
        }
    }

    private fun setData(body: ContentResponse) {
        try {
            if (body.data != null && body.data!!.screen.isNotEmpty()) {

                //Main body
                val kbaBody = Utility.getContentBody(
                    "KBAUnverifiedContent",
                    "KBAUnverifiedContent",
                    body
                )
                // No body for this screen (the bundled android_cms.json may lack it): the layout's texts stay.
                if (kbaBody.isEmpty()) return
                val kbaHeading = Utility.getDescription(
                    "KBAUnverifiedContent",
                    "KBAUnverifiedContent",
                    body
                )
                tvKBAHeading.text = kbaHeading
                var htmlStrBody : String = ""
                // Items are joined with no separator, so ["A","B"] gives "AB". The result is set
                // as plain text, not parsed as HTML.
                for (item in kbaBody) {
                    htmlStrBody = htmlStrBody + item
                }
                tvKBADesc.text = htmlStrBody

                //Steps body
                val kbaStepsHeading = Utility.getDescription(
                    "KBAUnverifiedContentSteps",
                    "KBAUnverifiedContentSteps",
                    body
                ) ?: ""
                val kbaStepsBody = Utility.getContentBody(
                    "KBAUnverifiedContentSteps",
                    "KBAUnverifiedContentSteps",
                    body
                )
                // The steps body needs at least three items, and any beyond the third are ignored.
                // With two items, steps one and two are set, then index 2 throws. The catch below
                // leaves step three and the default time line unchanged.
                tvStepOne.text = kbaStepsBody[0]
                tvStepTwo.text = kbaStepsBody[1]
                tvStepThree.text = kbaStepsBody[2]
                // This replaces the bolded default from setUI. A null steps description becomes
                // "", which blanks tvTime.
                tvTime.text = HtmlCompat.fromHtml(kbaStepsHeading, HtmlCompat.FROM_HTML_MODE_LEGACY);
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the announcement repeats when the user returns from the
        // FAQ page or a verification activity.
        root.announceForAccessibility(
            Utility.getStringFromResource(
                mContext!!,
                R.string.identity_verification
            )
        )

    }

    private fun setUI(view: View) {
        tvBack = view.findViewById(R.id.tvBack)
        tvMoreInfo = view.findViewById(R.id.tvMoreInfo)
        tvTime = view.findViewById(R.id.tvTime)
        tvKBAHeading = view.findViewById(R.id.tvKBAHeading)
        tvKBADesc = view.findViewById(R.id.tvKBADesc)
        btnVerifyIdentity = view.findViewById(R.id.btnVerifyIdentity)
        tvStepOne = view.findViewById(R.id.tvStepOne)
        tvStepTwo = view.findViewById(R.id.tvStepTwo)
        tvStepThree = view.findViewById(R.id.tvStepThree)


        tvMoreInfo.setOnClickListener(this)
        tvBack.setOnClickListener(this)
        btnVerifyIdentity.setOnClickListener(this)

        // Offsets 30 to 40 bold " 5 minutes" (leading space included, final period excluded). Any
        // change to this sentence needs new offsets, and an end past the text length makes setSpan
        // throw.
        val spannable = SpannableStringBuilder("This process should take about 5 minutes.")
        spannable.setSpan(StyleSpan(Typeface.BOLD), 30, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvTime.text = spannable
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvMoreInfo -> {
                Utility.showLog("FAQ", MainActivity.faq_results)
                // The FAQ address held in MainActivity.faq_results opens in whatever app handles
                // ACTION_VIEW for it.
                val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(MainActivity.faq_results))
                mContext!!.startActivity(intent)
            }

            R.id.tvBack -> {
                // This goes through the dispatcher, so the tap behaves the same as the system back
                // action.
                mContext!!.onBackPressedDispatcher.onBackPressed()
            }

            R.id.btnVerifyIdentity -> {
                // Only the exact string "true" continues. For any other value the button does
                // nothing.
                if (MainActivity.isIncodeEnable.equals("true")) {
                    // A false or null eligibility skips both activities and swaps in
                    // IdentityVerificationFragment with an empty Bundle.
                    if (MainActivity.eligibleForIDV == true) {
                        // With a stored primary phone number, IDVerificationActivity starts
                        // directly. Without one, IncodeUpdateMobileNumberActivity opens instead.
                        if (MainActivity.primaryPhoneNumber != null) {
                            startActivity(
                                Intent(
                                    mContext,
                                    IDVerificationActivity::class.java
                                )
                            )
                        } else {
                            startActivity(
                                Intent(
                                    mContext,
                                    IncodeUpdateMobileNumberActivity::class.java
                                )
                            )
                        }

                    } else
                        mContext!!.replaceFragment(
                            IdentityVerificationFragment.newInstance(),
                            IdentityVerificationFragment.TAG,
                            Bundle()
                        )
                }
            }
        }
    }
}
