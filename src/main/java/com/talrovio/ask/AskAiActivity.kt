/*
 * Runs a question-and-answer chat screen. The user accepts a consent panel, then picks a suggested
 * prompt or types a question. Each question opens a server-sent event stream whose Base64 chunks
 * are decoded and collected, then joined into one markdown answer when the stream closes and
 * revealed character by character. onCreate binds the views in setUI before the consent and
 * greeting text are filled from cached CMS JSON, with built-in strings as fallback. Live streams
 * are tracked in eventSources; refresh and destroy cancel them, and a stream's close or failure
 * adds no view once its source has left that list. Consent, chat start and thumbs feedback are
 * each reported through saveresultsLLMMetrics, whose outcome may show a short-lived success or
 * error banner.
 */
package com.talrovio.ask

import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Base64
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.model.AiChatUpdateMetricsRequest
import com.talrovio.model.AskModel
import com.talrovio.model.ContentResponse
import com.talrovio.util.Constants
import com.talrovio.util.Utility

import io.noties.markwon.Markwon

import java.util.concurrent.TimeUnit

import kotlin.text.Charsets

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements View.OnClickListener itself, so every tappable view bound in setUI is routed to the
 * single onClick switch by view id.
 */
class AskAiActivity() : BaseActivity(), View.OnClickListener {
    /**
     * Rebuilt in every makeApiCall with timeouts taken from timeOut; the instance created here is
     * replaced before any stream is opened.
     */
    private var client = OkHttpClient()
    /**
     * Created anew at the start of each makeApiCall and read by animateMarkdown, so it is set
     * before any answer is rendered.
     */
    lateinit var markwon: Markwon
    internal val messages= ArrayList<String>()
    /**
     * Gains one AskModel, the question plus its chunks, for each stream that closes normally.
     */
    internal val listChat = ArrayList<AskModel>()
    internal lateinit var scrollView: ScrollView
    // The answer streams still running; refresh and destroy cancel them.
    private val eventSources = ArrayList<EventSource>()
    private lateinit var btnConsent: Button
    internal lateinit var etAsk: EditText
    internal lateinit var ivAsk: ImageView
    internal lateinit var llyChatFinal: LinearLayout
    private lateinit var llyMessage: LinearLayout
    private lateinit var tvConsent: TextView
    private lateinit var tvError: TextView
    private lateinit var llyPrompt: LinearLayout
    private lateinit var llyPromptContent: LinearLayout
    private lateinit var llyQueryBorder: LinearLayout
    private lateinit var tvChatMainDesc: TextView
    private lateinit var llyBottom: LinearLayout
    private lateinit var icAskClose: ImageView
    private lateinit var icRefresh: ImageView
    private lateinit var rlyConsent: RelativeLayout
    private lateinit var ivBack: ImageView
    private lateinit var tvMessage: TextView
    /**
     * Set by the first question and cleared by refresh; the close icon uses it to choose between
     * the feedback screen and a plain back.
     */
    private var isChatInitiated = false
    /**
     * Comma-separated words checked against each finished answer; setUI replaces this default with
     * MainActivity.abort_strings.
     */
    internal var abortWords = "death,null,911"
    /**
     * Milliseconds; setUI overwrites it from MainActivity.timeout_in_ms and makeApiCall converts
     * it to whole seconds.
     */
    private var timeOut = 30 * 1000
    /**
     * Holds the raw data of the latest event that contained "Stream complete"; onClosed copies it
     * into the like and dislike tags, so feedback is reported against it.
     */
    var eventID = ""
    /**
     * Main-thread handler that drives the step-by-step markdown reveal.
     */
    internal val handler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_chat)
        // setUI must run first: it binds the lateinit views that setConsentData and setAiChatData
        // write to, and touching them earlier would throw UninitializedPropertyAccessException.
        setUI()
        setConsentData()
        setAiChatData()
        // Fire-and-forget; whether the cache call succeeds or fails, it then reports the
        // Chat_Initiated metric.
        clearAICache()
    }

    override fun onDestroy() {
        // Cancels each stream still in flight when the screen is destroyed.
        eventSources.forEach { it.cancel() }
        super.onDestroy()
    }

    private fun clearAICache() {
        // The second argument is the current time in milliseconds as a string. Both callbacks send
        // the same Chat_Initiated metric, so it goes out whether or not this call works.
        getNetWorkCall().loadCache(Utility.getHeaders(getContext()), System.currentTimeMillis().toString()).enqueue(object :
            Callback<Void?> {
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                Utility.showLog("saveresultsLLMMetrics", "" + response.code())
                saveresultsLLMMetrics(null, "Chat_Initiated", "Chat_Initiated", "")
            }

            override fun onFailure(call: Call<Void?>, t: Throwable) {
                saveresultsLLMMetrics(null, "Chat_Initiated", "Chat_Initiated", "")
            }

        })
    }

    /**
     * Fills the consent text from cached CMS JSON. Body entries under "Ai chat consent" are joined
     * with no separator, and an empty list falls back to the quest_ai_assistance_consent string.
     * If the cached data has no screens, nothing is set and the layout's own text stays. Any
     * exception, such as missing or unparsable JSON, also falls back to the resource string.
     */
    private fun setConsentData() {
        var cms_consent_msg = ""
        try {
            val data: ContentResponse = Gson().fromJson(ReviewSharedPrefutil.getPreferences(getContext(), Constants.CMSDATA), ContentResponse::class.java)
            if (data.data != null && data.data!!.screen.isNotEmpty()) {
                val listContent = Utility.getContentBody("Ai chat consent", "Ai chat consent", data)
                Utility.showLog("getContentBody", "" + listContent)
                if (listContent.isNotEmpty()){
                    cms_consent_msg= ""
                    for (s in listContent){
                        cms_consent_msg = cms_consent_msg + s
                    }
                    // This plain text is replaced by the styled version below whenever the terms
                    // phrase is found in it.
                    tvConsent.text = cms_consent_msg
                }else{
                    cms_consent_msg = Utility.getStringFromResource(getContext(), R.string.quest_ai_assistance_consent)
                }
                styleClickableText(tvConsent, cms_consent_msg)
            }
        }catch (e: Exception) {
            e.printStackTrace()
            cms_consent_msg = Utility.getStringFromResource(getContext(), R.string.quest_ai_assistance_consent)
            styleClickableText(tvConsent, cms_consent_msg)
        }
    }

    /**
     * Fills the greeting from the description of the "Ai prompt messages" CMS entry; the body list
     * is fetched here only for logging. The result then has its "Hello there!" styled, and any
     * exception falls back to ai_chat_desc.
     */
    private fun setAiChatData() {
        var chat_desc = ""
        try {
            val data: ContentResponse = Gson().fromJson(ReviewSharedPrefutil.getPreferences(getContext(), Constants.CMSDATA), ContentResponse::class.java)
            if (data.data != null && data.data!!.screen.isNotEmpty()) {
                val listContent = Utility.getContentBody("Ai prompt messages", "Ai prompt messages", data)
                Utility.showLog("getContentBody", "" + listContent)
                // A null description becomes empty, so the check below sends it to the
                // ai_chat_desc fallback.
                chat_desc = Utility.getDescription("Ai prompt messages", "Ai prompt messages", data) ?: ""
                if (chat_desc.length >0){
                    tvChatMainDesc.text= chat_desc
                }else{
                    chat_desc = Utility.getStringFromResource(getContext(), R.string.ai_chat_desc)
                }
                styleClickableTextForMain(tvChatMainDesc, chat_desc)
            }
        }catch (e: Exception) {
            e.printStackTrace()
            chat_desc = Utility.getStringFromResource(getContext(), R.string.ai_chat_desc)
            styleClickableTextForMain(tvChatMainDesc, chat_desc)
        }
    }

    /**
     * Binds every view and routes the five tappable ones to onClick. It then reads the abort words
     * and timeout from MainActivity's static values and builds the prompt rows.
     */
    private fun setUI() {
        btnConsent = findViewById(R.id.btnConsent)
        rlyConsent = findViewById(R.id.rlyConsent)
        tvConsent = findViewById(R.id.tvConsent)
        llyPrompt = findViewById(R.id.llyPrompt)
        llyPromptContent = findViewById(R.id.llyPromptContent)
        tvChatMainDesc = findViewById(R.id.tvChatMainDesc)
        llyBottom = findViewById(R.id.llyBottom)
        icAskClose = findViewById(R.id.icAskClose)
        icRefresh = findViewById(R.id.icRefresh)
        tvMessage = findViewById(R.id.tvMessage)
        llyMessage = findViewById(R.id.llyMessage)
        tvError = findViewById(R.id.tvError)
        llyChatFinal = findViewById(R.id.llyChatFinal)
        llyQueryBorder = findViewById(R.id.llyQueryBorder)
        scrollView = findViewById(R.id.scrollView)
        etAsk = findViewById(R.id.etAsk)
        ivAsk = findViewById(R.id.ivAsk)
        ivBack = findViewById(R.id.ivBack)
        btnConsent.setOnClickListener(this)
        ivAsk.setOnClickListener(this)
        icAskClose.setOnClickListener(this)
        icRefresh.setOnClickListener(this)
        ivBack.setOnClickListener(this)
        abortWords = MainActivity.abort_strings
        timeOut = MainActivity.timeout_in_ms.toInt()
        setPromtQuestions()
        // Turns the send icon and border green while the box holds any text, even only spaces, and
        // back to grey when it is empty.
        etAsk.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    ivAsk.setImageDrawable(Utility.getDrawableFromResource(getApplicationContext(),R.drawable.ic_message_send_green))
                    llyQueryBorder.setBackgroundResource(R.drawable.shape_green_ai)
                } else {
                    ivAsk.setImageDrawable(Utility.getDrawableFromResource(getApplicationContext(),R.drawable.ic_message_send_grey))
                    llyQueryBorder.setBackgroundResource(R.drawable.shape_grey_border)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Builds one prompt row per question. Each CMS body entry under "Ai prompt messages" becomes a
     * prompt. If there are no entries or no screens, or parsing throws, the same three built-in
     * questions are used.
     */
    private fun setPromtQuestions() {
        val questions = ArrayList<String>()
        var cms_prompts = ""
        try {
            val data: ContentResponse = Gson().fromJson(ReviewSharedPrefutil.getPreferences(getContext(), Constants.CMSDATA), ContentResponse::class.java)
            if (data.data != null && data.data!!.screen.isNotEmpty()) {
                val listContent = Utility.getContentBody("Ai prompt messages", "Ai prompt messages", data)
                Utility.showLog("getContentBody", "" + listContent)
                if (listContent.isNotEmpty()){
                    for (s in listContent){
                        cms_prompts= s
                        questions.add(cms_prompts)
                    }

                }else{
                    questions.add("How has my annual wellness changed over the past 5 years?")
                    questions.add("Help me understand my results?")
                    questions.add("What does it mean if results are out of range?")
                }
            }else{
                questions.add("How has my annual wellness changed over the past 5 years?")
                questions.add("Help me understand my results?")
                questions.add("What does it mean if results are out of range?")
            }
        }catch (e: Exception) {
            e.printStackTrace()
            questions.add("How has my annual wellness changed over the past 5 years?")
            questions.add("Help me understand my results?")
            questions.add("What does it mean if results are out of range?")

        }
        val inflater = LayoutInflater.from(this)
        for (question in questions) {
            val view = inflater.inflate(R.layout.item_prompt, llyPrompt, false)
            val tvPrompt = view.findViewById<TextView>(R.id.tvPrompt)
            tvPrompt.text = question
            // The question is kept in the tag so the click handler sends exactly the text shown.
            tvPrompt.tag = question
            tvPrompt.setOnClickListener {
                // Tapping a prompt sends it directly; unlike the typed path in onClick, it does
                // not disable the send button first.
                makeApiCall(it.tag.toString())
            }
            llyPrompt.addView(view)
        }
    }

    /**
     * Adds the question bubble with its spinner and pulsing dots, then opens a server-sent event
     * stream for the question. The listener below runs on OkHttp's threads and hands all view work
     * to the main thread through runOnUiThread. Chunks are only collected while streaming; the
     * answer view is built once, in onClosed, from this call's own chunk list.
     */
    private fun makeApiCall(userInput: String) {
        isChatInitiated = true
        markwon= Markwon.create(getContext())
        // Each call collects its chunks in its own list so each answer is built only from its own
        // stream.
        val messages = ArrayList<String>()
        Utility.hideKeyBoard(this)
        icRefresh.visibility= View.VISIBLE
        llyPromptContent.visibility= View.GONE
        llyChatFinal.visibility= View.VISIBLE
        val inflater = LayoutInflater.from(getContext())
        val queryView = inflater.inflate(R.layout.item_query, llyChatFinal, false)
        val tvQuery = queryView.findViewById<TextView>(R.id.tvQuery)
        val ivQueryLoading = queryView.findViewById<ImageView>(R.id.ivQueryLoading)
        val llyLoader = queryView.findViewById<LinearLayout>(R.id.llyLoader)
        val loader1 = queryView.findViewById<ImageView>(R.id.dot1)
        val loader2 = queryView.findViewById<ImageView>(R.id.dot2)
        val loader3 = queryView.findViewById<ImageView>(R.id.dot3)
        // Staggered starts of 0, 200 and 400 ms on a 1.5 s cycle make the three dots fade in and
        // out one after another.
        animateDot(loader1, 0)
        animateDot(loader2, 200)
        animateDot(loader3, 400)
        val rotateAnimator = ObjectAnimator.ofFloat(ivQueryLoading, "rotation", 0f, 360f).apply {
            duration = 1500 // 1.5 seconds per rotation
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        rotateAnimator.start()
        tvQuery.text= userInput
        llyChatFinal.addView(queryView)
        // Posting waits until the new bubble has been laid out, so the scroll reaches its real
        // bottom.
        scrollView.post {
            scrollView.requestLayout()
            scrollView.fullScroll(View.FOCUS_DOWN)
        }
        val headermap= getHeader_hashmap()
        val cookie= headermap["Cookie"]
        val xcsrtoken= headermap["X-CSRF-TOKEN"]
        val baseurl= Utility.getBaseUrl(applicationContext)
        // Uri.encode escapes the question for the query string; for example "out of range?"
        // becomes "out%20of%20range%3F".
        val url = baseurl+ "api/retrieveOverallResultInsightsStream?userQuery=" + Uri.encode(userInput)
        // Counts events from -1, so after the first event it is 0; onClosed stores the final count
        // minus one as the like icon's id.
        var tempEventID=-1
        val request = Request.Builder().url(url)
            .header("Accept", "text/event-stream")
            .header("Cookie", cookie.toString())
            .header("X-CSRF-TOKEN", xcsrtoken.toString())
            .build()
        // The millisecond timeout becomes whole seconds by integer division: 30000 gives 30 s and
        // 45500 gives 45 s. The same value is used for connect, read and write.
        client = OkHttpClient.Builder()
            .connectTimeout(timeOut.toLong()/1000, TimeUnit.SECONDS)
            .readTimeout(timeOut.toLong()/1000, TimeUnit.SECONDS)
            .writeTimeout(timeOut.toLong()/1000, TimeUnit.SECONDS).build()
        val listener = object : EventSourceListener() {
            // Re-enables the send button as soon as the connection opens, so another question can
            // be sent while this answer still streams.
            override fun onOpen(eventSource: EventSource, response: okhttp3.Response) {
                Utility.showLog("SSE", "Connection opened")
                runOnUiThread {
                    ivAsk.isEnabled= true
                    ivAsk.isClickable= true
                }
            }
            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                // Incremented on the OkHttp thread, outside the posted block.
                tempEventID++
                Utility.showLog("SSE", "Event received: $data")
                // Posts from one stream run on the main thread in the order they were made, so
                // chunks are appended in arrival order, and onClosed, posted after them, sees them
                // all.
                runOnUiThread {
                    // Any event, including the completion one, stops the spinner and hides the
                    // dots.
                    rotateAnimator.cancel()
                    ivQueryLoading.visibility= View.GONE
                    llyLoader.visibility= View.GONE
                    // Content chunks arrive Base64-encoded; the completion event carries the event id
                    if (!data.contains("Stream complete")) {
                        var decodeData= decodeBase64(data)
                        Utility.showLog("Before:","" + decodeData)
                        // Every "ErrorMessage::" marker is removed from the decoded text, and the
                        // rest is kept as part of the answer.
                        decodeData= decodeData.replace("ErrorMessage::", "")
                        Utility.showLog("After:","" + decodeData)
                        messages.add(decodeData)
                    }else{
                        // The whole event data, not a parsed part of it, is kept as the id.
                        eventID = data
                        Utility.showLog("EventId for decode", eventID)
                    }
                    Utility.showLog("Messaes","" + messages.toString())
                }
            }
            // Runs once the stream ends normally. It joins every chunk collected by this call
            // into one answer.
            override fun onClosed(eventSource: EventSource) {
                Utility.showLog("SSE", "Connection closed")
                runOnUiThread {
                    // Refresh cancels and clears eventSources, so a stream it cancelled is no
                    // longer listed and its close adds nothing. Removing here also drops a
                    // finished stream from the list.
                    if (!eventSources.remove(eventSource)) return@runOnUiThread
                    rotateAnimator.cancel()
                    // Wraps this call's own chunk list, which is joined into the answer text
                    // below.
                    val chatModel = AskModel(userInput, messages)
                    listChat.add(chatModel)
                    val inflater = LayoutInflater.from(getContext())
                    val chatView = inflater.inflate(R.layout.item_chat, llyChatFinal, false)
                    val ivCopy = chatView.findViewById<ImageView>(R.id.ivCopy)
                    val ivLike = chatView.findViewById<ImageView>(R.id.ivLike)
                    val ivDislike = chatView.findViewById<ImageView>(R.id.ivDislike)
                    // Both feedback icons take eventID as it stands when this stream closes.
                    ivLike.tag= eventID
                    ivDislike.tag= eventID
                    ivCopy.setOnClickListener {view->
                        ivCopy.setImageDrawable(
                            Utility.getDrawableFromResource(getContext(), R.drawable.ic_tick_ok)
                        )
                        // The tag is set to the joined answer further down, before any tap can
                        // reach this handler.
                        val textToCopy = ivCopy.tag.toString()
                        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("Message", textToCopy)
                        // From API 33 the clip carries the IS_SENSITIVE extra, which keeps the
                        // system clipboard preview from showing its content.
                        if (Build.VERSION.SDK_INT >= 33) { val clipDescription = clip.description
                            val extras = PersistableBundle().apply { putBoolean("android.content.extra.IS_SENSITIVE", true) }
                            clipDescription.extras = extras
                        }
                        clipboard.setPrimaryClip(clip)
                        // Copy works once per answer; the tick icon and disabled state remain.
                        ivCopy.isEnabled= false
                        displaySuccessMessage(Utility.getStringFromResource(getContext(), R.string.message_copied))
                    }
                    // Liking hides the dislike icon and disables itself, so each answer takes at
                    // most one vote. The vote is sent with eventValue "ThumbsUp" and eventType
                    // "Feedback_icon".
                    ivLike.setOnClickListener {view->
                        ivLike.setImageDrawable(Utility.getDrawableFromResource(getContext(), R.drawable.ic_right_fill))
                        ivDislike.visibility= View.GONE
                        val eventID= view.tag.toString()
                        ivLike.isEnabled= false
                        Utility.showLog("eventId", "" + eventID)
                        saveresultsLLMMetrics(eventID, "ThumbsUp", "Feedback_icon", "like")
                    }
                    // Mirrors the like handler: it sends "ThumbsDown" and hides the like icon so
                    // only one vote can be given.
                    ivDislike.setOnClickListener {view->
                        ivDislike.setImageDrawable(Utility.getDrawableFromResource(getContext(), R.drawable.icon_down_fill))
                        ivLike.visibility= View.GONE
                        val eventID= view.tag.toString()
                        Utility.showLog("eventId", "" + eventID)
                        ivDislike.isEnabled= false
                        saveresultsLLMMetrics(eventID, "ThumbsDown", "Feedback_icon", "dislike")
                    }
                    val tvContent = chatView.findViewById<TextView>(R.id.tvContent)
                    tvContent.typeface = ResourcesCompat.getFont(getContext(), R.font.latoregular)
                    tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
                    tvContent.setPadding(0,15,0,0)
                    tvContent.setLineSpacing(8f, 1f)
                    tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text))
                    var message = ""
                    // Joins the chunks with no separator in arrival order; chunks "Your " and
                    // "results" give "Your results".
                    for (msg in chatModel.listContent) {
                        message = message.plus(msg)
                    }
                    ivCopy.setTag(message)
                    // The reveal starts here, before the abort check, and renders into this
                    // answer's own text view.
                    animateMarkdown(message,15 , tvContent)
                    // Abort words come as one comma-separated string. Each entry is trimmed and
                    // matched case-insensitively as a substring, so "death" also matches
                    // "Deathly". A blank entry, such as one left by a trailing comma, is skipped.
                    val abortWords = abortWords.split(",")
                    val hasAbortWord = abortWords.any {word ->
                        word.isNotBlank() && message.contains(word.trim(), ignoreCase = true)
                    }
                    // On a match the answer view is not added. A centred box with
                    // abort_error_message is shown instead, and the input box is disabled and
                    // cleared; refresh enables it again.
                    if (hasAbortWord) {
                        Utility.showLog("AbortWord", "Inappropriate content detected")
                        eventSource.cancel()
                        ivQueryLoading.visibility= View.GONE
                        llyLoader.visibility= View.GONE
                        val errorTextView = TextView(this@AskAiActivity)
                        errorTextView.setText(MainActivity.abort_error_message)
                        errorTextView.typeface = ResourcesCompat.getFont(getContext(), R.font.lato_semibold)
                        errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        errorTextView.setPadding(0,35,0,35)
                        errorTextView.setLineSpacing(8f, 1f)
                        errorTextView.setGravity(Gravity.CENTER)
                        errorTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text))
                        errorTextView.background = Utility.getDrawableFromResource(getContext(), R.drawable.shape_grey_border)
                        val layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // 15 dp converted to pixels: at a density of 2.0 this is a 30 px top
                            // margin.
                            val marginStartPx = (15 * resources.displayMetrics.density).toInt()
                            setMargins(0, marginStartPx, 0, 0)
                        }
                        errorTextView.layoutParams = layoutParams
                        llyChatFinal.addView(errorTextView)
                        etAsk.isEnabled= false
                        ivAsk.isClickable= false
                        ivAsk.isEnabled= false
                        etAsk.clearFocus()
                        etAsk.text.clear()
                    } else {
                        llyChatFinal.addView(chatView)
                    }
                    Utility.showLog("SSE", "Total count" + listChat.size)
                    ivAsk.isEnabled= true
                    ivAsk.isClickable= true
                    // After n events this id is n − 1; for example, 5 events give 4.
                    ivLike.id = tempEventID
                }
            }
            // Reveals the markdown one character at a time
            private fun animateMarkdown(fullContent: String, speed: Long, tvContent: TextView) {
                var currentIndex = 0
                val runnable = object : Runnable {
                    override fun run() {
                        if (currentIndex <= fullContent.length) {
                            val partialContent = fullContent.substring(0, currentIndex)
                            markwon.setMarkdown(tvContent, partialContent)
                            scrollView.post {
                                scrollView.smoothScrollTo(0, llyChatFinal.getBottom())
                            }
                            currentIndex++
                            handler.postDelayed(this, speed)
                        }
                    }
                }
                handler.post(runnable)
            }
            // Runs for any stream failure and always shows timeout_error_message. The input and
            // loaders are reset before the list check, so a source no longer listed, such as one
            // refresh cancelled, still re-enables send but adds no error box.
            override fun onFailure(eventSource: EventSource, t: Throwable?, response: okhttp3.Response?) {
                runOnUiThread {
                    ivAsk.isEnabled= true
                    ivAsk.isClickable= true
                    ivQueryLoading.visibility= View.GONE
                    llyLoader.visibility= View.GONE
                    if (!eventSources.remove(eventSource)) return@runOnUiThread
                    val errorTextView = TextView(this@AskAiActivity)
                    errorTextView.setText(MainActivity.timeout_error_message)
                    errorTextView.typeface = ResourcesCompat.getFont(getContext(), R.font.lato_semibold)
                    errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    errorTextView.setPadding(0,35,0,35)
                    errorTextView.background = Utility.getDrawableFromResource(getContext(), R.drawable.shape_grey_border)
                    errorTextView.setLineSpacing(8f, 1f)
                    errorTextView.setGravity(Gravity.CENTER)
                    errorTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text))
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        val marginStartPx = (15 * resources.displayMetrics.density).toInt()
                        setMargins(0, marginStartPx, 0, 0)
                    }
                    errorTextView.layoutParams = layoutParams
                    llyChatFinal.addView(errorTextView)
                }
                Utility.showLog("SSE", "Error: ${t?.message}")
            }
        }

        // The factory starts connecting at once. Its callbacks post to the main thread, where this
        // call is running, so the source is in the list before any callback looks for it.
        eventSources.add(EventSources.createFactory(client).newEventSource(request, listener))

    }

    /**
     * Fades the dot from transparent to opaque and back every 1.5 s, endlessly, after the given
     * delay.
     */
    fun animateDot(dot: ImageView, delay: Long) {
        val alphaAnimator = ObjectAnimator.ofFloat(dot, "alpha", 0f, 1f, 0f).apply {
            duration = 1500
            startDelay = delay
            repeatCount = ObjectAnimator.INFINITE
        }
        alphaAnimator.start()
    }
    /**
     * Reads standard-alphabet Base64 and returns the bytes as UTF-8 text; bad padding makes
     * Base64.decode throw IllegalArgumentException.
     */
    fun decodeBase64(encoded: String): String {
        return Base64.decode(encoded, Base64.CRLF).toString(Charsets.UTF_8)
    }

    /**
     * Turns the first exact, case-sensitive occurrence of "Quest AI Assistant Terms and
     * Conditions" into a green, bold, underlined link that opens AIChatTermsAndConditionsActivity.
     * If the phrase is missing, the null from getWordPositions throws at regex!!, the catch logs
     * it and the text view is left as it was.
     */
    fun styleClickableText(textView: TextView, data: String) {
        try {
            val regex = getWordPositions(data, "Quest AI Assistant Terms and Conditions")
            val spannable = SpannableString(data)
            val word1 = regex!!.first
            val word2 = regex.second
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(getContext(), AIChatTermsAndConditionsActivity::class.java)
                    startActivity(intent)
                }
            }
            spannable.setSpan(clickableSpan, word1, word2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val green = Utility.getColorFromResource(getContext(), R.color.green)
            spannable.setSpan(ForegroundColorSpan(green), word1, word2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), word1, word2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(UnderlineSpan(), word1, word2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = spannable
            // LinkMovementMethod is what lets the ClickableSpan receive taps; the transparent
            // highlight hides the press colour.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = Color.TRANSPARENT
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Styles the first case-sensitive "Hello there!" in the greeting green, bold and underlined;
     * if the phrase is absent, the text view is left as it was.
     */
    fun styleClickableTextForMain(textView: TextView, desc: String) {
        try {
            val regex = getWordPositions(desc, "Hello there!")
            val spannable = SpannableString(desc)
            val word1 = regex!!.first
            val word2 = regex.second
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                }
            }
            spannable.setSpan(clickableSpan, word1, word2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val green = Utility.getColorFromResource(getContext(), R.color.green)
            spannable.setSpan(ForegroundColorSpan(green), word1, word2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), word1, word2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(UnderlineSpan(), word1, word2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = spannable
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = Color.TRANSPARENT
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the start and exclusive end of the first case-sensitive match, or null when there is
     * none; in "Hi, Hello there!" the result is (4, 16).
     */
    fun getWordPositions(text: String, word: String): Pair<Int, Int>? {
        val startIndex = text.indexOf(word)
        return if (startIndex != -1) {
            val endIndex = startIndex + word.length
            Pair(startIndex, endIndex)
        } else {
            null
        }
    }

    /**
     * Sends one metrics event. The request constructor takes eventType before eventValue, the
     * reverse of this method's parameters, and its last field is "User" on every call. A 200
     * response shows the feedback message only when from is "like" or "dislike"; any other status,
     * or a failure, shows the error banner whatever the caller.
     */
    internal fun saveresultsLLMMetrics(eventId: String?,eventValue: String,eventType: String,from: String) {
        val request = AiChatUpdateMetricsRequest( eventType,eventValue,  eventId,"User")
        val jsonString = Gson().toJson(request)
        Utility.showLog("saveresultsLLMMetrics", jsonString.toString())
        val call = getNetWorkCall().saveresultsLLMMetrics(Utility.getHeaders(getContext()), request)
        call.enqueue(object : Callback<Void?> {
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                Utility.showLog("saveresultsLLMMetrics", "" + response.code())
                if (response.code() == 200) {
                    if (from.equals("like")){
                        val message =Utility.getStringFromResource(getContext(), R.string.message_feedback)
                        displaySuccessMessage(message)
                    }
                    if (from.equals("dislike")){
                        val message =Utility.getStringFromResource(getContext(), R.string.message_feedback)
                        displaySuccessMessage(message)
                    }
                }else{
                    displayErrorMessage()
                }
            }

            override fun onFailure(call: Call<Void?>, t: Throwable) {
                t.printStackTrace()
                Utility.showLog("saveresultsLLMMetrics", " onFailure triggered")
                displayErrorMessage()
            }
        })
    }

    /**
     * Shows tvError and hides it again 5 s later.
     */
    private fun displayErrorMessage() {
        tvError.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            tvError.visibility = View.GONE
        }, 5000)
    }
    /**
     * Shows the message banner and hides it again 3 s later.
     */
    internal fun displaySuccessMessage(message: String?) {
        tvMessage.text = message
        llyMessage.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            llyMessage.visibility = View.GONE
        }, 3000)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Accepting consent reveals the prompts and input and reports the consent text as the
            // eventValue of a "Disclaimer" metric.
            R.id.btnConsent -> {
                rlyConsent.visibility= View.GONE
                scrollView.visibility= View.VISIBLE
                llyBottom.visibility= View.VISIBLE
                llyPromptContent.visibility= View.VISIBLE
                icRefresh.visibility= View.GONE
                val message = tvConsent.text.toString()
                Utility.showLog("Consent Message", "" + message)
                saveresultsLLMMetrics(null, message, "Disclaimer", "")
            }
            R.id.ivBack -> {
                onBackPressedDispatcher.onBackPressed()
            }
            // Returns to the prompt list. It removes every chat view, cancels and forgets every
            // stream so their late callbacks add nothing, re-enables input that an abort may have
            // disabled, and clears isChatInitiated.
            R.id.icRefresh -> {
                rlyConsent.visibility= View.GONE
                llyChatFinal.visibility= View.GONE
                scrollView.visibility= View.VISIBLE
                llyBottom.visibility= View.VISIBLE
                llyPrompt.visibility= View.VISIBLE
                icRefresh.visibility= View.GONE
                llyPromptContent.visibility= View.VISIBLE
                llyChatFinal.removeAllViews()
                eventSources.forEach { it.cancel() }
                eventSources.clear()
                etAsk.isEnabled= true
                ivAsk.isClickable= true
                ivAsk.isEnabled= true

                isChatInitiated = false
            }
            // After any question, closing goes to the feedback screen and finishes this one;
            // before that it acts as back.
            R.id.icAskClose -> {
                if (isChatInitiated){
                    val intent = Intent(getContext(), AIChatFeedbackScreenActivity::class.java)
                    startActivity(intent)
                    finish()
                }else{
                    onBackPressedDispatcher.onBackPressed()
                }

            }
            // With text in the box, send is disabled until the stream opens, closes or fails; the
            // trimmed text is sent and the box cleared.
            R.id.ivAsk -> {
                try{
                    rlyConsent.visibility= View.GONE
                    scrollView.visibility= View.VISIBLE
                    val text = etAsk.text
                    if (text.length != 0){
                        Utility.hideKeyBoard(this)
                        ivAsk.isEnabled= false
                        ivAsk.isClickable= false
                        llyPromptContent.visibility= View.GONE
                        llyChatFinal.visibility= View.VISIBLE
                        makeApiCall(etAsk.text.toString().trim())
                        etAsk.text.clear()
                    }
                    ivAsk.hideKeyboard()
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }
    }

}
