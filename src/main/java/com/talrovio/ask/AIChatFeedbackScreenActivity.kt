/*
 * Collects a star rating and an optional comment and sends each one as its own metrics event.
 * Submit checks the rating, disables itself and sends both requests at once, but only the rating's
 * outcome changes the screen. A saved rating locks the form and shows the end panel; a failed one
 * turns Submit back on with an error message. sentComment holds the last comment sent, so
 * submitting again does not repeat the same text unless the earlier send failed.
 */
package com.talrovio.ask

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.model.AiChatUpdateMetricsRequest
import com.talrovio.util.Utility

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shown when the user closes the Ask AI chat after asking at least one question. The rating and
 * the optional comment are sent as api/saveresultsLLMMetrics events, like the chat's own
 * thumbs-up/down feedback; a thank-you panel then replaces the form.
 */
class AIChatFeedbackScreenActivity : BaseActivity(), View.OnClickListener {
    private lateinit var ratingBar: RatingBar
    private lateinit var etComment: EditText
    private lateinit var btnSubmit: Button
    private lateinit var icAskClose: ImageView
    private lateinit var ivBack: ImageView
    private lateinit var llyEnd: LinearLayout
    private lateinit var llyMessage: LinearLayout
    private lateinit var tvMessage: TextView
    /**
     * Holds the last comment sent that has not failed; it is cleared on failure so the same text
     * can be sent again.
     */
    private var sentComment = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_feedback)
        ratingBar = findViewById(R.id.ratingBar)
        etComment = findViewById(R.id.etComment)
        btnSubmit = findViewById(R.id.btnSubmit)
        icAskClose = findViewById(R.id.icAskClose)
        ivBack = findViewById(R.id.ivBack)
        llyEnd = findViewById(R.id.llyEnd)
        llyMessage = findViewById(R.id.llyMessage)
        tvMessage = findViewById(R.id.tvMessage)
        // Both panels start hidden. llyMessage appears for a missing rating or an error, and
        // llyEnd appears after a saved rating.
        llyEnd.visibility = View.GONE
        llyMessage.visibility = View.GONE
        btnSubmit.setOnClickListener(this)
        icAskClose.setOnClickListener(this)
        ivBack.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnSubmit -> {
                // A rating is needed; the comment is optional.
                if (ratingBar.rating <= 0f) {
                    tvMessage.text = Utility.getStringFromResource(this, R.string.ai_feedback_rating_required)
                    llyMessage.visibility = View.VISIBLE
                    return
                }
                Utility.hideKeyBoard(this)
                // Stays disabled until the rating call returns, so repeated taps cannot send
                // duplicate ratings; showError turns it back on.
                btnSubmit.isEnabled = false
                // Fractional stars are truncated, for example 3.5 is sent as "3".
                saveFeedback(ratingBar.rating.toInt().toString(), "Feedback_rating")
                val comment = etComment.text.toString().trim()
                // The check uses the trimmed text, so "Great " after "Great" is not sent again.
                if (comment.isNotEmpty() && comment != sentComment) {
                    sentComment = comment
                    saveFeedback(comment, "Feedback_comment")
                }
            }
            R.id.icAskClose, R.id.ivBack -> finish()
        }
    }

    private fun saveFeedback(value: String, eventType: String) {
        val request = AiChatUpdateMetricsRequest(eventType, value, null, "User")
        getNetWorkCall().saveresultsLLMMetrics(Utility.getHeaders(this), request)
            .enqueue(object : Callback<Void> {
                // Retrofit delivers callbacks on the main thread on Android, so views can be
                // changed here directly.
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    Utility.showLog("saveresultsLLMMetrics", "" + response.code())
                    // A comment that was not saved is sent again on the next submit.
                    if (eventType == "Feedback_comment" && response.code() != 200) sentComment = ""
                    // Past this point only the rating reply matters; a comment's outcome shows
                    // nothing.
                    if (eventType != "Feedback_rating") return
                    if (response.code() == 200) {
                        llyEnd.visibility = View.VISIBLE
                        llyMessage.visibility = View.GONE
                        // With the inputs locked and Submit still disabled, no second rating can
                        // be sent after a success.
                        ratingBar.isEnabled = false
                        etComment.isEnabled = false
                    } else {
                        showError()
                    }
                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    t.printStackTrace()
                    if (eventType == "Feedback_comment") sentComment = ""
                    if (eventType == "Feedback_rating") showError()
                }
            })
    }

    /**
     * Shared by a non-200 reply and a failed call for the rating. It lets the user retry with the
     * same rating and comment.
     */
    private fun showError() {
        btnSubmit.isEnabled = true
        tvMessage.text = Utility.getStringFromResource(this, R.string.system_error)
        llyMessage.visibility = View.VISIBLE
    }
}
