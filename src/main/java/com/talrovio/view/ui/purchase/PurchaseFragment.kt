/*
 * Shows the purchase web page inside a fragment hosted by MainActivity. onCreateView stores the
 * host activity, then setData wires and hides the back label and startWebView loads
 * ConfigUrls.purchase. The host's loader is shown before the load and hidden again when the page
 * finishes or reports an error. onResume refreshes the host's purchase info icon and announces the
 * screen title, and it relies on mContext having been set in onCreateView.
 */
package com.talrovio.view.ui.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.util.ConfigUrls
import com.talrovio.util.Utility

class PurchaseFragment : Fragment(), View.OnClickListener {

    var mContext: MainActivity?=null
    companion object {
        // Creates a new instance of this fragment
        val TAG = "PurchaseFragment"
        fun newInstance(): PurchaseFragment {
            return PurchaseFragment()
        }

    }
    lateinit var root:View;
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        root = inflater.inflate(R.layout.fragment_purchase, container, false)
        // The cast throws if the host is not MainActivity, and every later mContext!! depends on
        // this assignment.
        mContext= activity as MainActivity
        setData(root)
        return root
    }
    override fun onResume() {
        super.onResume()
        mContext!!.purchaseInfoIcon()
        root.announceForAccessibility(Utility.getStringFromResource(mContext!!,R.string.purchase))

    }
    private fun setData(view:View) {
        val webview_talrovio: WebView = view.findViewById(R.id.webview)
        val iv_back: TextView = view.findViewById(R.id.tv_back)
        iv_back.setOnClickListener(this)
        // The back label gets a click listener but is hidden, so onClick receives no taps from it
        // while it stays hidden.
        iv_back.visibility= View.GONE
        startWebView(ConfigUrls.purchase, webview_talrovio)
    }
    private fun startWebView(url: String, webview: WebView) {
        // Create new webview Client to show progress dialog
        // When opening a url or click on link

        webview.settings.javaScriptEnabled = true
        webview.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        webview.settings.builtInZoomControls = true
        webview.settings.useWideViewPort = true
        webview.settings.loadWithOverviewMode = true
        // The loader goes up before the WebViewClient is attached, so onPageFinished or
        // onReceivedError must run to take it down.
        mContext!!.showLoader()

        webview.webViewClient = object : WebViewClient() {

            // Loading the URL here and returning true keeps every followed link inside this
            // WebView rather than handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                mContext!!.hideLoader()

            }
            // The loader is hidden first, then the failure text is shown as a toast made of
            // "Error:" followed by the description.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                // Handle the error
                mContext!!.hideLoader()
                Utility.displayToast(mContext!!,"Error:"+ description)


            }
        }
        // Load the url into the webview
        webview.loadUrl(url)



    }
    override fun onClick(v: View) {

        // Only tv_back is handled, and it hands back navigation to the host activity.
        when (v.id) {
            R.id.tv_back -> {
                mContext!!.onBackPressed()
            }

           }
    }
}
