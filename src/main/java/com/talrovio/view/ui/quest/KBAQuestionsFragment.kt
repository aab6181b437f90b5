/*
 * Runs the knowledge-based identity check: it fetches a question set for the SSN passed in the
 * fragment's arguments, shows each question as a card of radio buttons, and submits one chosen
 * answer per question. onCreateView binds the views and starts the fetch. A QUESTIONS result
 * renders the cards and starts a three-minute countdown, and Next sends the answers only when
 * every question has one. The reply routes to user summaries on PASSED, a new question set, a
 * dialog or the identity verification screen. list_kba_response, questionSetid, transactionId and
 * timer are shared across these callbacks, and every path reaches MainActivity through mContext.
 */
package com.talrovio.view.ui.quest

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.controller.rest.ApiErrorResponseHandle
import com.talrovio.model.GetUserSummeriesResponse
import com.talrovio.model.KBAQuestionsRequest
import com.talrovio.model.KBAQuestionsResponse
import com.talrovio.model.Question
import com.talrovio.model.QuestionAnswer
import com.talrovio.model.SendKbaAnswersRequest
import com.talrovio.util.Constants
import com.talrovio.util.Constants.Companion.FAILED
import com.talrovio.util.Constants.Companion.LOCKED
import com.talrovio.util.Constants.Companion.PASSED
import com.talrovio.util.Constants.Companion.QUESTIONS
import com.talrovio.util.Constants.Companion.TIME_OUT
import com.talrovio.util.Utility.Companion.getHeaders
import com.talrovio.util.Utility.Companion.getStringFromResource
import com.talrovio.util.Utility.Companion.showLog
import com.talrovio.web.WebViewActiivty

import java.util.concurrent.TimeUnit

import pay.insurance.com.insurancepay.util.SharedPrefutil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles its own clicks for the back label and the Next button; the radio groups get their
 * listeners separately as cards are built.
 */
class KBAQuestionsFragment : Fragment(), View.OnClickListener {

    lateinit var lly_bottom: LinearLayout
    lateinit var tv_timer: TextView
    private lateinit var tv_hint: TextView
    private lateinit var btn_next: Button
    /**
     * Holds one QuestionAnswer per displayed question, and its index is the question's display
     * position. Each entry starts with an empty answerId and is replaced when a radio button is
     * chosen. The whole list is sent on submit.
     */
    var list_kba_response = arrayListOf<QuestionAnswer>()
    /**
     * Set together with transactionId from each QUESTIONS response and sent back unchanged with
     * the answers, so both must come from the same response as the displayed questions.
     */
    var questionSetid = ""
    var transactionId = ""
    var list_questions_id = arrayListOf<String>()
    var list_answers_id = arrayListOf<String>()
    lateinit var root: View
    /**
     * Assigned in onCreateView by casting the host activity, so the fragment only works inside
     * MainActivity; every later use dereferences it with !!.
     */
    var mContext: MainActivity? = null

    companion object {
        var TAG = "KBAQuestionsFragment"
        fun newInstance() = KBAQuestionsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The views are bound before the fetch starts so the lateinit fields are ready when the
        // callback renders questions and starts the timer.
        root = inflater.inflate(R.layout.fragment_kba_answers, container, false)
        mContext = activity as MainActivity
        setUI(root)
        makeServiceCall()
        return root
    }

    override fun onResume() {
        super.onResume()
        // Announces the screen title to accessibility services each time the fragment resumes, not
        // only on first creation.
        root.announceForAccessibility(
            getStringFromResource(
                mContext!!, R.string.identity_verification_questions))
    }

    private fun setUI(root: View) {
        lly_bottom = root.findViewById(R.id.lly_bottom)
        tv_timer = root.findViewById(R.id.tv_timer)
        tv_hint = root.findViewById(R.id.tv_hint)
        btn_next = root.findViewById(R.id.btn_next)

        val tv_back: TextView = root.findViewById(R.id.tv_back)
        tv_back.setOnClickListener(this)
        btn_next.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The timer is cancelled before submitting so onFinish cannot open the time-out dialog
            // while the answers are in flight; an incomplete set shows a dialog and leaves the
            // timer running.
            R.id.btn_next -> {
                if (validateFields()) {
                    timer.cancel()
                    makeServiceCallSendAnswers()

                } else {
                    mContext!!.displayDailog("Please choose answers")
                }
            }
            R.id.tv_back -> {
                // Cancelling here stops the countdown from firing onFinish against a fragment that
                // has been left.
                timer.cancel()
                mContext!!.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Sends the current answers with the stored set and transaction ids; on a 200 reply the
     * server's resultType decides the next screen, and other status codes show an error dialog.
     */
    private fun makeServiceCallSendAnswers() {
        mContext!!.showLoader()
        val kba_answersRequest = SendKbaAnswersRequest(list_kba_response, questionSetid, transactionId)
        // The serialized JSON is only logged; the request object itself is what Retrofit sends.
        val gson = Gson().toJson(kba_answersRequest)
        showLog("KbaAnswersRequest ", gson.toString())
        mContext!!.netWorkCall.sendKbaAnswers(mContext!!.header_hashmap, kba_answersRequest)
            .enqueue(object :
                Callback<KBAQuestionsResponse> {
                override fun onFailure(call: Call<KBAQuestionsResponse>, t: Throwable) {
                    t.printStackTrace()
                    // A network failure only hides the loader and logs, so the user stays on the
                    // questions with the timer already cancelled.
                    mContext!!.hideLoader()
                }

                override fun onResponse(call: Call<KBAQuestionsResponse>, response: Response<KBAQuestionsResponse>) {
                    mContext!!.hideLoader()
                    showLog("Code ", response.code().toString())

                    when(response.code()){
                        200 -> {
                            try {
                                when {
                                    // A pass is not acted on directly: the user summaries are
                                    // fetched and that result picks the next screen.
                                    response.body()!!.data.resultType == PASSED -> {
                                        timer.cancel()
                                        getUserSummeries()
                                    }
                                    // A follow-up question set replaces the ids and the cards, and
                                    // displayQuestionAnswersData clears the old answers. The timer
                                    // stays stopped until the user taps try again in the dialog,
                                    // which restarts it because the dialog is opened with
                                    // QUESTIONS.
                                    response.body()!!.data.resultType == QUESTIONS -> {
                                        timer.cancel()
                                        questionSetid = response.body()!!.data.questionSetId
                                        transactionId = response.body()!!.data.transactionId
                                        displayQuestionAnswersData(response.body()!!.data.questions)
                                        displayIdentity(
                                            getStringFromResource(
                                                mContext!!,
                                                R.string.identity_failed
                                            ), QUESTIONS)
                                    }
                                    // On submit, a failure only opens the dialog; its try-again
                                    // action reloads identity verification with an empty bundle.
                                    response.body()!!.data.resultType == FAILED -> {
                                        displayIdentity(
                                            getStringFromResource(
                                                mContext!!,
                                                R.string.identity_failed
                                            ), FAILED)
                                    }
                                    // Submission lock: the identity screen shows the lock as on the initial fetch.
                                    response.body()!!.data.resultType == LOCKED -> {
                                        // The lock duration from the reply is passed on so the
                                        // identity screen can show how long the lock lasts.
                                        val lockdate = response.body()!!.data.lockDuration
                                        val bundle = Bundle()
                                        bundle.putString(Constants.LOCKDURATION, lockdate)
                                        bundle.putString(Constants.FROM, Constants.LOCKED)

                                        mContext!!.loadFragment(
                                            IdentityVerificationFragment.newInstance(),
                                            IdentityVerificationFragment.TAG,
                                            bundle
                                        )
                                    }
                                }

                            } catch (e: Exception) {
                                // Any exception here, including a null body hitting !!, is only
                                // printed, so the user sees no message and the loader is already
                                // hidden.
                                e.printStackTrace()
                            }
                        }
                        500 -> {
                            mContext!!.displayDailog(getStringFromResource(mContext!!,R.string.ineternal_server_error_500))
                        }
                        400 -> {
                            // A 400 body is turned into a message by ApiErrorResponseHandle;
                            // errorBody() is read once with string(), which consumes it.
                            val errorResponse = ApiErrorResponseHandle.handleResponse(response.errorBody()!!.string())
                            mContext!!.displayDailog(errorResponse)
                        }
                        else -> {
                            mContext!!.displayDailog(getStringFromResource(mContext!!,R.string.ineternal_server_error))
                        }
                    }
                }
            })
    }



    /**
     * Shows a modal dialog with the message and three actions. from only changes what try again
     * does: FAILED and any unmatched value such as TIME_OUT reload identity verification with an
     * empty bundle. QUESTIONS resumes the questions already rendered on this fragment.
     */
    fun displayIdentity(message: String, from: String) {
        val dialog = Dialog(mContext!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_identity_verification)
        val tv_message = dialog.findViewById<TextView>(R.id.tv_message)
        val tv_contact_support = dialog.findViewById<TextView>(R.id.tv_contact_support)
        val tv_try_again = dialog.findViewById<TextView>(R.id.tv_try_again)
        tv_message.text = message

        val tv_exit = dialog.findViewById<TextView>(R.id.tv_exit)

        // Contact support opens the web view in chat mode on top of this screen without dismissing
        // the dialog.
        tv_contact_support.setOnClickListener {
            val intent = Intent(activity, WebViewActiivty::class.java)
            intent.putExtra(Constants.FROM, Constants.CHAT)
            startActivity(intent)
        }

        tv_try_again.setOnClickListener {
            // Cancelling first makes the following start() run a full fresh 180 seconds rather
            // than continuing an earlier count.
            timer.cancel()
            if (from == FAILED) {
                mContext!!.loadFragment(
                    IdentityVerificationFragment.newInstance(),
                    IdentityVerificationFragment.TAG,
                    Bundle()
                )
                dialog.dismiss()
            } else if (from == QUESTIONS) {
                // Next and the hint are made visible here, so the user can submit the new question
                // set after the countdown restarts.
                timer.start()
                btn_next.visibility = View.VISIBLE
                tv_hint.visibility = View.VISIBLE
                dialog.dismiss()
            } else {
                mContext!!.loadFragment(
                    IdentityVerificationFragment.newInstance(),
                    IdentityVerificationFragment.TAG,
                    Bundle()
                )
                dialog.dismiss()
            }
        }
        // Exit dismisses the dialog before replacing the screen with the active-user fragment. The
        // timer is not cancelled on this path.
        tv_exit.setOnClickListener {
            dialog.dismiss()
            mContext!!.loadFragment(
                TalroVioFragmentActiveUser.newInstance(),
                TalroVioFragmentActiveUser.TAG,
                Bundle()
            )
        }
        dialog.show()
    }

    /**
     * Returns true only when no entry still has an empty answerId. For example, with three
     * questions of which the second is unanswered, it returns false. An empty list gives true.
     */
    private fun validateFields(): Boolean {
        var isValidated = true
        for (answer in list_kba_response) {
            if (answer.answerId == "") {
                isValidated = false
            }
        }
        return isValidated
    }

    /**
     * requireArguments throws if the fragment was created without arguments, and the !! throws if
     * the SSN key is missing, so callers must supply Constants.SSN.
     */
    private fun makeServiceCall() {
        mContext!!.showLoader()
        val ssn = requireArguments().getString(Constants.SSN)!!
        val kba_questionsRequest = KBAQuestionsRequest(ssn)
        mContext!!.netWorkCall.getKbaQuestions(mContext!!.header_hashmap, kba_questionsRequest)
            .enqueue(object : Callback<KBAQuestionsResponse> {
                override fun onFailure(call: Call<KBAQuestionsResponse>, t: Throwable) {
                    t.printStackTrace()
                    mContext!!.hideLoader()
                }

                override fun onResponse(call: Call<KBAQuestionsResponse>, response: Response<KBAQuestionsResponse>) {
                    mContext!!.hideLoader()
                    when(response.code()){
                        200 -> {
                            try {
                                when {
                                    // Only this branch starts the timer and shows Next, so both
                                    // stay inactive until a question set has been rendered.
                                    response.body()!!.data.resultType == QUESTIONS -> {
                                        questionSetid = response.body()!!.data.questionSetId
                                        transactionId = response.body()!!.data.transactionId
                                        displayQuestionAnswersData(response.body()!!.data.questions)
                                        timer.start()
                                        btn_next.visibility = View.VISIBLE
                                    }
                                    // On the first fetch a failure goes straight to identity
                                    // verification with the lock duration and FROM set to FAILED,
                                    // unlike the submit path, which shows a dialog first.
                                    response.body()!!.data.resultType == FAILED -> {
                                        val lockdate = response.body()!!.data.lockDuration
                                        val bundle = Bundle()
                                        bundle.putString(Constants.LOCKDURATION, lockdate)
                                        bundle.putString(Constants.FROM, FAILED)

                                        mContext!!.loadFragment(
                                            IdentityVerificationFragment.newInstance(),
                                            IdentityVerificationFragment.TAG,
                                            bundle
                                        )
                                    }
                                    response.body()!!.data.resultType == LOCKED -> {
                                        val lockdate = response.body()!!.data.lockDuration
                                        val bundle = Bundle()
                                        bundle.putString(Constants.LOCKDURATION, lockdate)
                                        bundle.putString(Constants.FROM, Constants.LOCKED)
                                        mContext!!.loadFragment(
                                            IdentityVerificationFragment.newInstance(),
                                            IdentityVerificationFragment.TAG,
                                            bundle
                                        )
                                    }
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        500 -> {
                            mContext!!.displayDailog(getStringFromResource(mContext!!,R.string.ineternal_server_error_500))
                        }
                        400 -> {
                            val errorResponse = ApiErrorResponseHandle.handleResponse(response.errorBody()!!.string())
                            mContext!!.displayDailog(errorResponse)
                        }
                        else -> {
                            mContext!!.displayDailog(getStringFromResource(mContext!!,R.string.ineternal_server_error))
                        }
                    }
                }
            })
    }

    /**
     * Created when the fragment is constructed and shared by every path. It counts down 180000 ms
     * in 1000 ms ticks, and a fresh start() restarts the full three minutes.
     */
    val timer: CountDownTimer = object : CountDownTimer(180000, 1000) {
        @SuppressLint("SetTextI18n")
        override fun onTick(l: Long) {
            // Minutes within the current hour. Worked example: at l = 125000, toMinutes gives 2
            // and toHours gives 0, so min is 2. Seconds are 125 minus 120, so sec is 5 and the
            // label reads 02:05.
            val min = TimeUnit.MILLISECONDS.toMinutes(l) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(l))
            val sec = TimeUnit.MILLISECONDS.toSeconds(l) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l))
            // Pads single-digit seconds to two digits. The fixed leading 0 on minutes relies on
            // the count starting at 180000 ms, so minutes never exceed 3.
            val sec1 = if (sec > 9) "$sec" else "0$sec"
            val time = "0$min:$sec1"
            tv_timer.text = time
            // Screen readers get a spoken minutes and seconds form instead of the colon text.
            tv_timer.contentDescription = "$min minutes$sec1 Seconds"
        }

        override fun onFinish() {
            // The label is reset to the default time string before the time-out dialog opens.
            // TIME_OUT matches neither named branch, so try again reloads identity verification.
            tv_timer.text = getStringFromResource(mContext!!,R.string.default_time)
            displayIdentity(getStringFromResource(mContext!!,R.string.kba_time_out), TIME_OUT)
        }
    }

    /**
     * Display Question Answers
     */
    @SuppressLint("SetTextI18n")
    private fun displayQuestionAnswersData(list_questions: List<Question>) {
        // Removing old cards and clearing the answers makes a new question set fully replace the
        // previous one. Card order, group ids and list indexes all follow the question order.
        lly_bottom.removeAllViews()
        list_kba_response.clear()
        var serial_number = 0
        for (questionItem in list_questions) {
            serial_number++
            val card_questions = layoutInflater.inflate(R.layout.item_question_answer, lly_bottom, false)
            val rg_answers = card_questions.findViewById<RadioGroup>(R.id.rg_answers)
            val tv_heading = card_questions.findViewById<TextView>(R.id.tv_heading)
            val tv_question = card_questions.findViewById<TextView>(R.id.tv_question)
            tv_heading.text = "Question $serial_number"
            tv_question.text = questionItem.question
            // Adding an entry with an empty answer keeps validateFields false until this question
            // gets a selection.
            val firstAnswer = QuestionAnswer("", "" + questionItem.questionId)
            list_kba_response.add(firstAnswer)
            list_questions_id.add("" + questionItem.questionId)
            list_answers_id.add("")
            // The group id carries the 1-based question position used by the listener below
            rg_answers.id = serial_number
            // Maps the group back to its question through the position id. Example: the third
            // card's group has id 3, so position 2. If its second button is checked, indexOfChild
            // is 1, and answers[1].answerId is stored at list_kba_response[2].
            rg_answers.setOnCheckedChangeListener { group, checkedId ->
                try {
                    showLog("checkedId :", "" + checkedId)
                    val current_group_position = group.id - 1
                    val current_checked_radio_id = group.checkedRadioButtonId

                    // The button index matches the answers index because buttons are added in the
                    // order of questionItem.answers. The button is looked up among the group's own
                    // children: a lookup by id from the root or the group could return the group,
                    // whose position id can equal a button's generated id.
                    val indexOfChild = (0 until group.childCount).indexOfFirst { group.getChildAt(it).id == current_checked_radio_id }
                    showLog("Radio Group Position :", current_group_position.toString())
                    showLog("Index_radio_button :", indexOfChild.toString())

                    // If no child matches, indexOfFirst returns -1, the lookup throws, and the
                    // catch keeps the previously stored answer.
                    val answerId = "" + list_questions[current_group_position].answers[indexOfChild].answerId
                    val questionId = list_questions[current_group_position].questionId
                    showLog("AnswerId :", answerId.toString())
                    showLog("question_id :", questionId.toString())

                    val answer = QuestionAnswer("" + answerId, "" + questionId)
                    // Writing by position means changing a selection overwrites the earlier choice
                    // instead of adding a second entry.
                    list_kba_response[current_group_position] = answer

                    showLog("KBAResponse :", list_kba_response.toString())

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            for (answerItem in questionItem.answers) {
                // Buttons are added after the listener is attached and carry no explicit id; their
                // answers-list order is what the listener's child index depends on.
                val radioButton = RadioButton(mContext)
                radioButton.text = answerItem.answer
                radioButton.isChecked = false
                rg_answers.addView(radioButton)
            }
            // The card is attached only after all its buttons exist, so each question appears
            // complete.
            lly_bottom.addView(card_questions)
        }
    }

    /**
     * Get User Summeries
     */
    private fun getUserSummeries() {
        // Runs after a PASSED result. It uses headers from getHeaders rather than the activity's
        // header map, and caches the whole summary JSON in preferences before routing.
        mContext!!.showLoader()
        val headers = getHeaders(mContext!!)
        val call = mContext!!.netWorkCall.getUserSummaries(headers)
        call.enqueue(object : Callback<GetUserSummeriesResponse> {
            override fun onFailure(call: Call<GetUserSummeriesResponse>, t: Throwable) {
                // A failure or a non-200 code only hides the loader, leaving the user on this
                // screen with the timer cancelled.
                mContext!!.hideLoader()
            }

            override fun onResponse(
                call: Call<GetUserSummeriesResponse>,
                response: Response<GetUserSummeriesResponse>
            ) {
                mContext!!.hideLoader()
                when (response.code()) {
                    200 -> {
                        val getUserSummeryResponse = response.body()!!
                        val response = Gson().toJson(getUserSummeryResponse)
                        SharedPrefutil.savePreferences(mContext!!, Constants.USER_SUMMERIES, response)

                        // The !! throws if no PRS_ID has been saved, before any navigation
                        // happens.
                        val prsid = SharedPrefutil.getPreferences(mContext!!, Constants.PRS_ID)!!

                        // Routing depends on the entry whose prsId matches the stored one. With no
                        // match, nothing is loaded, and each matching entry triggers its own
                        // fragment load.
                        for (data in getUserSummeryResponse.data) {
                            if (data.prsId == prsid) {
                                if (data.kbaCompleted) {
                                    mContext!!.loadFragment(ActionRequiredFragment.newInstance(),
                                        ActionRequiredFragment.TAG, Bundle()
                                    )
                                } else {
                                    mContext!!.loadFragment(TalroVioFragmentActiveUser.newInstance(),
                                        TalroVioFragmentActiveUser.TAG, Bundle()
                                    )
                                }
                            }
                        }
                    }
                }
            }
        })
    }

}
