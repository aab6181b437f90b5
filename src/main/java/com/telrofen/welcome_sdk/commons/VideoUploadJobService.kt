/*
 * Runs screen-recording upload and cleanup work as JobScheduler jobs. The companion's static
 * helpers put a module name, an action and sometimes a session GUID into a PersistableBundle and
 * schedule the job. onStartJob later reads the action from those extras and starts either the
 * upload chain or the cleanup chain, each an RxJava chain on the io scheduler whose doFinally
 * calls jobFinished. The Disposable of the running chain is kept in one field so onStopJob can
 * cancel it and decide whether to ask for a reschedule. Every bundle key, action value and the
 * system service name comes from the private decode helpers, which rebuild strings from companion
 * tables and call cipher steps through reflective Method objects cached in
 * MetadataSource.methodCache.
 */
package com.telrofen.welcome_sdk.commons

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.PersistableBundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.work.Configuration
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CharStreamState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.KeyStreamState
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.TableStreamState
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.RxHelpers
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateSessionRecordingUrl
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic
import okhttp3.ResponseBody

/**
 * The system calls onStartJob and onStopJob on the main thread, so both chains use
 * subscribeOn(Schedulers.io()) to keep file and network work off that thread.
 */
class VideoUploadJobService : JobService() {

    private
    /**
     * Holds the chain started by the most recent onStartJob, either upload or cleanup. Each start
     * overwrites it, and onStopJob reads it to cancel and to pick the reschedule flag.
     */
    var disposable: Disposable? = null
    /**
     * Taken once in init from the singleton's component. The upload chain, event sending and
     * module cleanup all share this same repository instance.
     */
    private val incodeRepository: IncodeWelcomeRepository

    init {
        Configuration.Builder()
                .setJobSchedulerJobIdRange(1000, 50000)
                .build()
        val incodeWelcome = IncodeWelcome.getInstance()

        val component = incodeWelcome.incodeWelcomeRepositoryComponent
        incodeRepository = component.getIncodeRepository()
    }

    /**
     * Returning true tells the system the work goes on after this method returns. The job stays
     * held until one of the doFinally blocks calls jobFinished.
     */
    override fun onStartJob(params: JobParameters): Boolean {
        val extras = params.extras
        // The action entry may be absent, in which case action is null and falls through to the
        // exception below.
        val action = extras.getString(decodeKey(1956902871 - TextUtils.indexOf("", '0'),
                (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(), "", "", ""))

        // The first decoded value selects the upload path. Any other action has to match the
        // second decoded value to reach cleanup.
        disposable = if (action != decodeKey(View.resolveSizeAndState(0, 0, 0),
                        (13106 - Process.getElapsedCpuTime().compareTo(0L)).toChar(), "", "", "")) {
            if (action != decodeKey((ViewConfiguration.getWindowTouchSlop() shr 8) + 406167513,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(), "", "", "")) {
                // Thrown from onStartJob before any chain is stored. Kotlin's nullable plus turns
                // a missing action into the text "null" at the front of the message.
                throw IllegalStateException(action + decodeKey(AndroidCharacter.getMirror('0').code - 48,
                        View.getDefaultSize(0, 0).toChar(), "", "", ""))
            }
            cleanup(params)
        } else {
            uploadRecording(params)
        }
        return true
    }

    /**
     * The system calls this when it stops the job before jobFinished. With no stored chain, the
     * expression null != true is true, so a reschedule is still requested. A live chain also gives
     * true. A chain that has already finished or been disposed gives false.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        val reschedule = disposable?.isDisposed != true
        // Disposing a live chain also runs its doFinally blocks, so jobFinished is still called
        // for the stopped job.
        disposable?.takeIf { !it.isDisposed }?.dispose()
        return reschedule
    }

    /**
     * Sends an event under the session's custom token. The screen name parameter is added only
     * when the repository has a current screen, and otherwise the parameter map is null.
     */
    private fun sendEvent(sessionGuid: String, event: Event) {
        val screenName = incodeRepository.currentScreenName?.name
        val eventParams = if (screenName != null) {
            hashMapOf(EventValues.SCREEN_NAME.value to screenName)
        } else {
            null
        }
        EventUtils.sendEventUsingCustomToken(sessionGuid, incodeRepository, event, null, eventParams)
    }


    private
    /**
     * Builds the whole upload pipeline and returns its Disposable for onStartJob to store. Steps:
     * request an upload URL for the session and module type, send the upload-started event, upload
     * the recording file to that URL, send the upload-finished event, then delete the module's
     * files on success. jobFinished runs last with the error flag.
     */
    fun uploadRecording(params: JobParameters): Disposable {

        // The !! turns a missing module entry into a NullPointerException, and valueOf throws
        // IllegalArgumentException for a name that is not a ScreenRecordModule constant. Both are
        // thrown synchronously out of onStartJob.
        val module = ScreenRecordModule.valueOf(params.extras.getString(decodeKey(
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 32677250, Color.blue(0).toChar(),
                "", "", ""))!!)
        // Same rule as the module entry: a missing GUID throws at once, before any network call.
        val sessionGuid = params.extras.getString(decodeKey(KeyEvent.normalizeMetaState(0),
                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(), "", "", ""))!!
        // The lambda in the later doFinally captures this local and reads its value only when it
        // runs. So it sees the true written by the error callback.
        var errorAccepted = false
        val errorsCounter = params.extras.getInt(decodeTableString(intArrayOf(), "", false), 0)

        return incodeRepository
                .generateSessionRecordingUploadUrl(sessionGuid, module.type)
                .doFinally { recordingUploadStarted(module) }
                .doOnSuccess { dispatchUpload(it, sessionGuid, module) }
                .flatMap { uploadSource(it, module) }
                .doOnSuccess { recordingUploadFinished(it, sessionGuid, module) }
                .subscribeOn(Schedulers.io())
                .doFinally { finishWithResult(params, errorAccepted) }
                .subscribe(
                        { uploadSucceeded(module) },
                        { errorAccepted = true })
    }

    /**
     * Ignores the URL response and only sends the module's upload-started event for the session.
     */
    private fun dispatchUpload(it: ResponseGenerateSessionRecordingUrl, sessionGuid: String, module: ScreenRecordModule) {
        sendEvent(sessionGuid, ScreenRecordModule.uploadStartedEvent(module))
    }

    private fun uploadSource(it: ResponseGenerateSessionRecordingUrl, module: ScreenRecordModule): SingleSource<out ResponseBody> {
        // The URL comes from the repository's response, and the module resolves its own recording
        // file through the same repository.
        return incodeRepository.uploadVideo(it.uploadUrl, module.getRecordingFile(incodeRepository))

    }

    /**
     * Ignores the upload body and sends the module's upload-finished event.
     */
    private fun recordingUploadFinished(it: ResponseBody, sessionGuid: String, module: ScreenRecordModule) {
        sendEvent(sessionGuid, ScreenRecordModule.uploadFinishedEvent(module))
    }

    private fun uploadSucceeded(module: ScreenRecordModule) {
        // Runs only after a successful upload, so a failed upload keeps the file for the
        // rescheduled attempt.
        module.cleanUp(incodeRepository)
    }

    private fun recordingUploadStarted(module: ScreenRecordModule) {
        // Posts a status event to VideoRecordingStatus rather than a session event. It runs from
        // the doFinally after the URL request, not after the upload.
        VideoRecordingStatus.post(VideoRecordingEvent.VideoRecordingUploadStarted(module))
    }

    private fun finishWithResult(params: JobParameters, errorAccepted: Boolean) {
        // wantsReschedule is true only when the upload chain reported an error.
        jobFinished(params, errorAccepted)
    }

    /**
     * Runs module cleanup on an io thread, then always ends the job with no reschedule. The empty
     * error callback swallows failures, so a cleanup error does not crash the app and is not
     * retried.
     */
    private fun cleanup(params: JobParameters): Disposable {
        return Completable.create { emitter -> initModuleAction(params, emitter) }
                .subscribeOn(Schedulers.io())
                .doFinally { finishJob(params) }
                .subscribe(RxHelpers.emptyAction) { }
    }

    private fun initModuleAction(params: JobParameters, emitter: CompletableEmitter) {
        val maxVolume = AudioTrack.getMaxVolume()
        // The sign of the maximum audio volume feeds the mask character. Only the module name is
        // taken from the extras.
        val moduleType = params.extras.getString(decodeKey(32677250 - (ViewConfiguration.getLongPressTimeout() shr 16),
                ((if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) - 1).toChar(), "", "", ""))
        // valueOf throws IllegalArgumentException for an unknown name. Completable.create routes
        // that exception to onError, where the empty handler in cleanup swallows it.
        val module = if (moduleType != null) ScreenRecordModule.valueOf(moduleType) else null
        // With no module name every module's files are cleaned up. With a name, only that module's
        // files are.
        if (module == null) {
            ScreenRecordModule.cleanUpAll(incodeRepository)
        } else {
            module.cleanUp(incodeRepository)
        }
        // Completion lets cleanup's doFinally call finishJob.
        emitter.onComplete()
    }

    private fun finishJob(params: JobParameters) {
        // Cleanup jobs never ask for a reschedule, whatever the outcome.
        jobFinished(params, false)
    }

    /**
     * The private fields are key material and tables for the decode helpers. decodeKey uses the
     * three xorKey values, decodeTableString uses charTable, decodeMethodName uses encodedBytes,
     * decodeShortString uses byteTable, shortTable, indexKey, offsetKey and stepKey,
     * decodeBlockString uses blockKeys, and decodeMemberName uses memberNameBytes.
     */
    companion object {

        /**
         * The three xorKey values are folded together into one mask inside decodeKey. The mask
         * does not depend on the character index, so every output character is XORed with the same
         * value.
         */
        private val xorKeyLong = 4702123945956871873L
        private val xorKeyInt = 172732462
        private val xorKeyChar = '\ub02e'
        private val charTable: CharArray? = charArrayOf()
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val encodedSeed = 147

        private val shortTable: ShortArray? = null
        private val indexKey = -1597727575
        private val byteTable: ByteArray? = byteArrayOf()
        private val offsetKey = -66259304
        private val stepKey = -774928220
        private val blockKeys: IntArray? = intArrayOf()
        private val memberNameBytes: ByteArray? = byteArrayOf()
        private val memberNameSeed = 69

        @JvmStatic
        fun scheduleDefault(context: Context, screenModule: ScreenRecordModule?) {
            val componentName = ComponentName(context, VideoUploadJobService::class.java)
            val bundle = PersistableBundle()
            val actionKey = decodeBlockString(intArrayOf(), 6 - ExpandableListView.getPackedPositionChild(0L))
            bundle.putString(actionKey,
                    decodeBlockString(intArrayOf(), 7 - ((Process.getThreadPriority(0) + 20) shr 6)))
            bundle.putString(decodeShortString((ViewConfiguration.getJumpTapTimeout() shr 16).toByte(),
                    (View.resolveSize(0, 0) + 124).toShort(),
                    -1556638265 - AndroidCharacter.getMirror('0').code,
                    TextUtils.getCapsMode("", 0, 0) - 77,
                    -767786481 + (ViewConfiguration.getScrollBarSize() shr 8)), screenModule?.name)

            // Job ids of upload jobs are module ordinals 0 to size-1, so size+1 never collides
            // with them. With three modules, uploads use 0, 1 and 2 and this job uses 4.
            val jobInfo = JobInfo.Builder(ScreenRecordModule.values().size + 1, componentName)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setExtras(bundle)
                    .build()
            // The system service fetched under a decoded name is cast to JobScheduler. Any other
            // object would throw ClassCastException here.
            val scheduler = context.getSystemService(decodeShortString(
                    (1 - SystemClock.elapsedRealtime().compareTo(0L)).toByte(),
                    (-31 - Color.alpha(0)).toShort(),
                    -1556638304 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                    -76 - KeyEvent.getDeadChar(0, 0),
                    KeyEvent.getModifierMetaStateMask().toByte() - 767786489)) as JobScheduler
            // Scheduling with an id that already has a pending job replaces that job. Repeated
            // calls therefore keep a single pending job of this kind.
            scheduler.schedule(jobInfo)
        }

        private fun cancelAll(context: Context) {
            // Despite its name, this cancels nothing: it schedules the default job with no module
            // name.
            scheduleDefault(context, null)
        }

        @JvmStatic
        fun scheduleCleanup(context: Context) {
            cancelAll(context)
        }

        @JvmStatic
        fun sendRecording(context: Context, screenModule: ScreenRecordModule, sessionGuid: String) {
            val componentName = ComponentName(context, VideoUploadJobService::class.java)
            val bundle = PersistableBundle()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            bundle.putString(decodeShortString(View.MeasureSpec.getSize(0).toByte(),
                    (Process.getGidForName("") + 125).toShort(),
                    Color.blue(0) - 1556638313,
                    (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) - 78,
                    -784563697 - Color.rgb(0, 0, 0)), screenModule.name)
            bundle.putString(decodeBlockString(intArrayOf(), (ViewConfiguration.getPressedStateDuration() shr 16) + 12),
                    sessionGuid)
            val actionKey = decodeBlockString(intArrayOf(), Drawable.resolveOpacity(0, 0) + 7)
            bundle.putString(actionKey, decodeBlockString(intArrayOf(), TextUtils.indexOf("", '0', 0, 0) + 7))

            // The module ordinal is the job id, so a second upload request for the same module
            // replaces the pending one. Requests for different modules run as separate jobs.
            val jobInfo = JobInfo.Builder(screenModule.ordinal, componentName)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setExtras(bundle)
                    .build()
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val scheduler = context.getSystemService(decodeShortString(
                    (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toByte(),
                    (Color.alpha(0) - 31).toShort(),
                    -1556638303 - Color.red(0),
                    -76 - (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1),
                    -767786489 - SystemClock.uptimeMillis().compareTo(0L))) as JobScheduler
            // Unlike scheduleDefault, this job's extras include the session GUID.
            scheduler.schedule(jobInfo)
        }

        // Decodes a string constant with the key stream cipher.
        private fun decodeKey(offset: Int, mask: Char, data: String?, keyText: String?, tableText: String?): String {
            // Key and table are copied before being changed, so the caller's strings are never
            // altered. The XOR on key character 0 and the offset on table character 2 apply only
            // to the copies.
            val table = tableText?.toCharArray()
            val key = keyText?.toCharArray()
            val encoded = data?.toCharArray()
            val state = KeyStreamState()
            val keyCopy = CharArray(key!!.size)
            val tableCopy = CharArray(table!!.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val result = CharArray(encoded!!.size)
            // Each loop pass yields exactly one output character, at position state.index.
            state.index = 0
            try {
                while (state.index < encoded.size) {
                    // Every reflective step in these helpers follows one pattern: look up a Method
                    // by a fixed int id in MetadataSource.methodCache, and on a miss resolve the
                    // owning class, get the method and store it. Later passes and later calls
                    // reuse the cached Method. Each is invoked with a null receiver, so each is a
                    // static method.
                    var firstIndexMethod = MetadataSource.methodCache[-1117977693]
                    if (firstIndexMethod == null) {
                        val owner = MetadataSource.resolveClass((ViewConfiguration.getScrollBarSize() shr 8) + 40,
                                (-1 - TextUtils.lastIndexOf("", '0')).toChar(), 696 - Color.blue(0)) as Class<*>
                        firstIndexMethod = owner.getMethod(decodeMethodName(-1, 0, 1), Any::class.java)
                        MetadataSource.methodCache.put(-1117977693, firstIndexMethod)
                    }
                    // first and second are indices derived from the shared state object. first
                    // selects a table character, and second selects the key and table slots
                    // rewritten below.
                    val first = (firstIndexMethod as Method).invoke(null, state) as Int

                    var secondIndexMethod = MetadataSource.methodCache[597998183]
                    if (secondIndexMethod == null) {
                        val owner = MetadataSource.resolveClass(Color.blue(0) + 28,
                                View.combineMeasuredStates(0, 0).toChar(),
                                TextUtils.lastIndexOf("", '0') + 2279) as Class<*>
                        secondIndexMethod = owner.getMethod(decodeMethodName(-1, 0, 0), Any::class.java)
                        MetadataSource.methodCache.put(597998183, secondIndexMethod)
                    }
                    val second = (secondIndexMethod as Method).invoke(null, state) as Int

                    // The key character at index mod 4 is scaled and handed with the selected
                    // table character to the step method. That method updates the state, including
                    // state.current.
                    val keyMix = keyCopy[state.index % 4].code * 32718
                    val tableChar = tableCopy[first]
                    var stepMethod = MetadataSource.methodCache[437645694]
                    if (stepMethod == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val owner = MetadataSource.resolveClass(30 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                globalActionKeyTimeout.compareTo(0L) + 1808) as Class<*>
                        stepMethod = owner.getMethod(decodeMethodName(-1, 0, encodedBytes!!.size.toByte()),
                                Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        MetadataSource.methodCache.put(437645694, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, state, keyMix, tableChar.code)

                    // The character method combines key slot second with table slot first, and its
                    // result is written back into the table copy. Later passes therefore see the
                    // updated table.
                    val nextKeyMix = keyCopy[second].code * 32718
                    val nextTableChar = tableCopy[first]
                    var charMethod = MetadataSource.methodCache[-1855964782]
                    if (charMethod == null) {
                        val owner = MetadataSource.resolveClass(28 - TextUtils.lastIndexOf("", '0'),
                                (25016 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                KeyEvent.getModifierMetaStateMask().toByte() + 2822) as Class<*>
                        charMethod = owner.getMethod(decodeMethodName(-1, 0, 3),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        MetadataSource.methodCache.put(-1855964782, charMethod)
                    }
                    val nextChar = (charMethod as Method).invoke(null, nextKeyMix, nextTableChar.code) as Char

                    tableCopy[second] = nextChar
                    // The key slot takes the character the step method left in state.current. The
                    // output below XORs that character with the input character and the fixed
                    // mask, so result[i] = keyCopy[second] xor encoded[i] xor mask.
                    keyCopy[second] = state.current
                    val position = state.index
                    val encodedChar = encoded[state.index]
                    result[position] = ((keyCopy[second].code xor encodedChar.code).toLong()
                            xor (xorKeyLong xor 0x1240e0630a4bb02eL)
                            xor (xorKeyInt.toLong() xor 0x1240e0630a4bb02eL).toInt().toLong()
                            xor (xorKeyChar.code.toLong() xor 0x1240e0630a4bb02eL).toInt().toChar().code.toLong())
                            .toInt().toChar()
                    state.index++
                }
            } catch (e: Throwable) {
                // Method.invoke wraps thrown errors in InvocationTargetException. Rethrowing the
                // cause lets callers see the original exception.
                throw e.cause ?: e
            }
            return String(result)
        }

        // Decodes a string constant from the shared character table.
        private fun decodeTableString(keyInfo: IntArray, mask: String?, reverse: Boolean): String {
            val maskBytes = mask?.toByteArray(charset(""))
            val state = TableStreamState()
            // keyInfo holds four entries in order: start offset, length, shift and rotation. start
            // + length must lie inside charTable.
            val start = keyInfo[0]
            val length = keyInfo[1]
            val shift = keyInfo[2]
            val rotation = keyInfo[3]
            var table = charTable
            try {
                if (table != null) {
                    val decodedTable = CharArray(table.size)
                    var index = 0
                    // The whole shared table is decoded character by character into a fresh array
                    // on every call, so charTable itself is never changed.
                    while (index < table.size) {
                        var tableMethod = MetadataSource.methodCache[1667720101]
                        if (tableMethod == null) {
                            val owner = MetadataSource.resolveClass(AndroidCharacter.getMirror('0').code - 20,
                                    (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                    2278 - (ViewConfiguration.getTapTimeout() shr 16)) as Class<*>
                            tableMethod = owner.getMethod(decodeMethodName(-1, 0, 9), Int::class.javaPrimitiveType)
                            MetadataSource.methodCache.put(1667720101, tableMethod)
                        }
                        decodedTable[index] = (tableMethod as Method).invoke(null, table[index].code) as Char
                        index++
                    }
                    table = decodedTable
                }
                var chars = CharArray(length)
                // Only the requested slice of the decoded table is kept for the steps below.
                System.arraycopy(table, start, chars, 0, length)
                // The mask string's bytes pick, per character, between two combining methods. Each
                // takes the current character and the previous output character, chaining every
                // result into the next.
                if (maskBytes != null) {
                    val mixed = CharArray(length)
                    state.index = 0
                    var previous = '\u0000'
                    while (state.index < length) {
                        // Only a mask byte equal to 1 selects the first method. Every other byte
                        // value selects the second.
                        if (maskBytes[state.index].toInt() == 1) {
                            val position = state.index
                            val current = chars[state.index]
                            var setMethod = MetadataSource.methodCache[-1957753505]
                            if (setMethod == null) {
                                val owner = MetadataSource.resolveClass(54 - TextUtils.lastIndexOf("", '0'),
                                        View.combineMeasuredStates(0, 0).toChar(),
                                        (ViewConfiguration.getScrollBarSize() shr 8) + 2708) as Class<*>
                                setMethod = owner.getMethod(decodeMethodName(-1, 0, 7),
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                MetadataSource.methodCache.put(-1957753505, setMethod)
                            }
                            mixed[position] = (setMethod as Method).invoke(null, current.code, previous.code) as Char
                        } else {
                            val position = state.index
                            val current = chars[state.index]
                            var clearMethod = MetadataSource.methodCache[-514914610]
                            if (clearMethod == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val owner = MetadataSource.resolveClass(30 - (KeyEvent.getMaxKeyCode() shr 16),
                                        ((if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1)
                                                + 24847).toChar(),
                                        1319 - KeyEvent.normalizeMetaState(0)) as Class<*>
                                clearMethod = owner.getMethod(decodeMethodName(-1, 0, 5),
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                MetadataSource.methodCache.put(-514914610, clearMethod)
                            }
                            mixed[position] = (clearMethod as Method).invoke(null, current.code, previous.code) as Char
                        }
                        // The just-written output becomes the chaining input for the next
                        // character, and the advance method moves state.index on.
                        previous = mixed[state.index]
                        var advanceMethod = MetadataSource.methodCache[-1462519013]
                        if (advanceMethod == null) {
                            val owner = MetadataSource.resolveClass(29 - View.MeasureSpec.getSize(0),
                                    View.resolveSize(0, 0).toChar(),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 2679) as Class<*>
                            advanceMethod = owner.getMethod(decodeMethodName(-1, 0, 6), Any::class.java, Any::class.java)
                            MetadataSource.methodCache.put(-1462519013, advanceMethod)
                        }
                        (advanceMethod as Method).invoke(null, state, state)
                    }
                    chars = mixed
                }
                // Rotates left by rotation places. For "abcde" with rotation 2, copy[0..1] "ab"
                // moves to the end and copy[2..4] "cde" to the front, giving "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - rotation, rotation)
                    System.arraycopy(copy, rotation, chars, 0, length - rotation)
                }
                // Applied after the rotation, so the reversal works on the rotated text.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        reversed[state.index] = chars[length - state.index - 1]
                        state.index++
                    }
                    chars = reversed
                }
                // Subtracts the shift from every character code: with shift 3, 'd' (100) becomes
                // 'a' (97).
                if (shift > 0) {
                    state.index = 0
                    while (state.index < length) {
                        chars[state.index] = (chars[state.index].code - keyInfo[2]).toChar()
                        state.index++
                    }
                }
                return String(chars)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a reflective method name from the encoded byte table.
        private fun decodeMethodName(start: Int, half: Int, seed: Byte): String {
            // The first output byte is seed + 102 itself, and each later byte subtracts the next
            // table byte from the running value.
            var value = seed + 102
            val source = encodedBytes
            // Length is always odd: half 0 gives one character and half 1 gives three.
            val size = half * 2 + 1
            // The cursor is incremented before each table read, so with start -1 the first byte
            // read is encodedBytes[4]. For half 1 the reads are indices 4 and 5.
            var cursor = start + 4
            val out = ByteArray(size)
            var index = 0
            if (source == null) {
                value += -size
            }
            while (true) {
                val next = index + 1
                out[index] = value.toByte()
                cursor++
                if (next == size) {
                    // Masking with 0xff maps each byte to 0..255, so a byte of -1 becomes char 255
                    // rather than a sign-extended value.
                    return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
                }
                // The loop reads the table only when at least one more character is needed. A
                // one-character name never touches encodedBytes.
                value += -source!![cursor]
                index = next
            }
        }

        // Decodes a string constant packed as block cipher words.
        private fun decodeBlockString(data: IntArray, length: Int): String {
            val state = BlockCipherState()
            val halves = CharArray(4)
            // Each input int yields two 16-bit characters, so the output buffer holds twice as
            // many characters as data has ints.
            val output = CharArray(data.size * 2)
            var keys = blockKeys
            try {
                // blockKeys is decoded entry by entry through the cached key method, leaving the
                // field unchanged.
                if (keys != null) {
                    val decodedKeys = IntArray(keys.size)
                    var index = 0
                    while (index < keys.size) {
                        var keyMethod = MetadataSource.methodCache[445806928]
                        if (keyMethod == null) {
                            val owner = MetadataSource.resolveClass(31 - (ViewConfiguration.getEdgeSlop() shr 16),
                                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                    3133 - (ViewConfiguration.getKeyRepeatDelay() shr 16)) as Class<*>
                            keyMethod = owner.getMethod(decodeMemberName(-1, 0, 2), Int::class.javaPrimitiveType)
                            MetadataSource.methodCache.put(445806928, keyMethod)
                        }
                        decodedKeys[index] = (keyMethod as Method).invoke(null, keys[index]) as Int
                        index++
                    }
                    keys = decodedKeys
                }
                // roundKeys is sized from the decoded keys. It is then filled from a second decode
                // of blockKeys with the same cached method, so the sizes agree.
                val roundKeys = IntArray(keys!!.size)
                var sourceKeys = blockKeys
                if (sourceKeys != null) {
                    val decodedKeys = IntArray(sourceKeys.size)
                    for (index in 0 until sourceKeys.size) {
                        var keyMethod = MetadataSource.methodCache[445806928]
                        if (keyMethod == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val owner = MetadataSource.resolveClass(TextUtils.getOffsetAfter("", 0) + 31,
                                    KeyEvent.keyCodeFromString("").toChar(),
                                    3134 - globalActionKeyTimeout.compareTo(0L)) as Class<*>
                            keyMethod = owner.getMethod(decodeMemberName(-1, 0, 2), Int::class.javaPrimitiveType)
                            MetadataSource.methodCache.put(445806928, keyMethod)
                        }
                        decodedKeys[index] = (keyMethod as Method).invoke(null, sourceKeys[index]) as Int
                    }
                    sourceKeys = decodedKeys
                }
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keys.size)
                state.offset = 0
                // Each block is two consecutive ints, data[offset] and data[offset + 1], so data
                // needs an even length.
                while (state.offset < data.size) {
                    halves[0] = (data[state.offset] shr 16).toChar()
                    halves[1] = data[state.offset].toChar()
                    halves[2] = (data[state.offset + 1] shr 16).toChar()
                    halves[3] = data[state.offset + 1].toChar()
                    // Splitting into 16-bit halves and joining them again rebuilds the same two
                    // 32-bit words as left and right.
                    state.left = (halves[0].code shl 16) + halves[1].code
                    state.right = (halves[2].code shl 16) + halves[3].code
                    BlockCipherState.prepareKeys(roundKeys)
                    // Sixteen Feistel rounds: left is XORed with that round's key, mixed, and
                    // passed to the round method. The halves then trade places, so each round
                    // works on the other half.
                    for (round in 0 until 16) {
                        state.left = state.left xor roundKeys[round]
                        val mixed = BlockCipherState.mix(state.left)
                        var roundMethod = MetadataSource.methodCache[100851702]
                        if (roundMethod == null) {
                            val owner = MetadataSource.resolveClass(75 - ExpandableListView.getPackedPositionType(0L),
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                    View.resolveSize(0, 0) + 2031) as Class<*>
                            roundMethod = owner.getMethod(decodeMemberName(-1, 0, 9), Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            MetadataSource.methodCache.put(100851702, roundMethod)
                        }
                        val next = (roundMethod as Method).invoke(null, state, mixed, state, state) as Int
                        state.left = state.right
                        state.right = next
                    }
                    // The extra swap undoes the exchange made in the last round. The final two key
                    // XORs then use roundKeys[16] and roundKeys[17], so at least 18 round keys are
                    // needed.
                    val swapped = state.left
                    state.left = state.right
                    state.right = swapped
                    state.right = state.right xor roundKeys[16]
                    state.left = state.left xor roundKeys[17]
                    // ushr keeps the high halves free of sign bits when they are split back into
                    // characters.
                    halves[0] = (state.left ushr 16).toChar()
                    halves[1] = state.left.toChar()
                    halves[2] = (state.right ushr 16).toChar()
                    halves[3] = state.right.toChar()
                    BlockCipherState.prepareKeys(roundKeys)
                    // The block's four characters go to positions offset*2 through offset*2+3 of
                    // the output.
                    output[state.offset * 2] = halves[0]
                    output[state.offset * 2 + 1] = halves[1]
                    output[state.offset * 2 + 2] = halves[2]
                    output[state.offset * 2 + 3] = halves[3]
                    var advanceMethod = MetadataSource.methodCache[1847782002]
                    if (advanceMethod == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val owner = MetadataSource.resolveClass(51 - elapsedRealtime.compareTo(0L),
                                Color.argb(0, 0, 0, 0).toChar(),
                                ((Process.getThreadPriority(0) + 20) shr 6) + 1269) as Class<*>
                        advanceMethod = owner.getMethod(decodeMemberName(-1, 0, 10), Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(1847782002, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
                // The output is cut to the requested length. For example, four ints give eight
                // characters, and a length of 7 drops the last one.
                return String(output, 0, length)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes a string constant from the byte or short table.
        private fun decodeShortString(mask: Byte, delta: Short, start: Int, lengthSeed: Int, step: Int): String {
            val state = CharStreamState()
            val builder = StringBuilder()
            val offset = offsetKey
            try {
                // The length method turns lengthSeed and offsetKey into a character count. A
                // result of -1 means the count is stored in a table instead.
                var lengthMethod = MetadataSource.methodCache[-951936524]
                if (lengthMethod == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val owner = MetadataSource.resolveClass((KeyEvent.getMaxKeyCode() shr 16) + 42,
                            ((if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) - 1).toChar(),
                            2969 - View.combineMeasuredStates(0, 0)) as Class<*>
                    lengthMethod = owner.getMethod(decodeMemberName(-1, 0, 0),
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    MetadataSource.methodCache.put(-951936524, lengthMethod)
                }
                var count = (lengthMethod as Method).invoke(null, lengthSeed, offset) as Int
                // fromBytes is 1 only when the count came from a table. It later adds one to the
                // starting read position.
                val fromBytes = if (count == -1) 1 else 0
                if (fromBytes != 0) {
                    // Each byteTable entry is decoded through the cached byte method into a new
                    // array, leaving the field as it was.
                    var bytes = byteTable
                    if (bytes != null) {
                        val decodedBytes = ByteArray(bytes.size)
                        for (index in 0 until bytes.size) {
                            var byteMethod = MetadataSource.methodCache[1396295252]
                            if (byteMethod == null) {
                                val owner = MetadataSource.resolveClass(30 - TextUtils.indexOf("", ""),
                                        (58860 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                        2939 - KeyEvent.normalizeMetaState(0)) as Class<*>
                                byteMethod = owner.getMethod(decodeMemberName(-1, 0, 5), Int::class.javaPrimitiveType)
                                MetadataSource.methodCache.put(1396295252, byteMethod)
                            }
                            decodedBytes[index] = (byteMethod as Method).invoke(null, bytes[index].toInt()) as Byte
                        }
                        bytes = decodedBytes
                    }
                    if (bytes != null) {
                        val source = byteTable
                        var indexMethod = MetadataSource.methodCache[-951936524]
                        if (indexMethod == null) {
                            val owner = MetadataSource.resolveClass(TextUtils.getOffsetBefore("", 0) + 42,
                                    TextUtils.indexOf("", "", 0, 0).toChar(),
                                    TextUtils.getOffsetAfter("", 0) + 2969) as Class<*>
                            indexMethod = owner.getMethod(decodeMemberName(-1, 0, 0),
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            MetadataSource.methodCache.put(-951936524, indexMethod)
                        }
                        // When a byte table exists, the length comes from its entry at a computed
                        // index, with an offsetKey-derived value added. The sum is truncated to a
                        // byte, so the count falls in -128..127.
                        val position = (indexMethod as Method).invoke(null, start, indexKey) as Int
                        count = ((source!![position].toLong() xor 0x3f7f3e75fc0cf6c0L).toInt().toByte()
                                + (offsetKey.toLong() xor 0x3f7f3e75fc0cf6c0L).toInt()).toByte().toInt()
                    } else {
                        // Without a byte table, the count is read from shortTable and truncated to
                        // a short.
                        count = ((shortTable!![start + (indexKey.toLong() xor 0x3f7f3e75fc0cf6c0L).toInt()].toLong()
                                xor 0x3f7f3e75fc0cf6c0L).toInt().toShort()
                                + (offsetKey.toLong() xor 0x3f7f3e75fc0cf6c0L).toInt()).toShort().toInt()
                    }
                }
                // A count of zero or less skips all decoding and returns an empty string.
                if (count > 0) {
                    // Reading starts at the last table entry of the string and moves backwards,
                    // one entry per character.
                    state.position = start + count - 2 + (indexKey.toLong() xor 0x3f7f3e75fc0cf6c0L).toInt() + fromBytes
                    val currentStep = stepKey
                    var appendMethod = MetadataSource.methodCache[-1101221274]
                    if (appendMethod == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = MetadataSource.resolveClass(Color.argb(0, 0, 0, 0) + 30,
                                (packedPositionForGroup.compareTo(0L) + 50075).toChar(),
                                3072 - KeyEvent.getModifierMetaStateMask().toByte()) as Class<*>
                        appendMethod = owner.getMethod(decodeMemberName(-1, 0, 6), Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                        MetadataSource.methodCache.put(-1101221274, appendMethod)
                    }
                    // The append method produces the first character in state.current. That
                    // character is then appended and becomes the base for the next one.
                    val target = (appendMethod as Method).invoke(null, state, step, currentStep, builder) as StringBuilder
                    target.append(state.current)
                    state.previous = state.current
                    var bytes = byteTable
                    if (bytes != null) {
                        val plainBytes = ByteArray(bytes.size)
                        for (index in 0 until bytes.size) {
                            plainBytes[index] = (bytes[index].toLong() xor 0x3f7f3e75fc0cf6c0L).toInt().toByte()
                        }
                        bytes = plainBytes
                    }
                    // The byte table is read whenever it exists, and the short table only when
                    // byteTable is null.
                    val useBytes = if (bytes != null) 1 else 0
                    state.count = 1
                    while (state.count < count) {
                        if (useBytes != 0) {
                            val encodedByte = (byteTable!![state.position--].toLong() xor 0x3f7f3e75fc0cf6c0L)
                                    .toInt().toByte()
                            // Each character is the previous one plus the entry after delta and
                            // mask. With previous 'a' (97), an entry of 2, delta 0 and mask 0, the
                            // next character is 'c' (99).
                            state.current = state.previous + ((encodedByte + delta).toByte().toInt() xor mask.toInt())
                        } else {
                            val encodedShort = (shortTable!![state.position--].toLong() xor 0x3f7f3e75fc0cf6c0L)
                                    .toInt().toShort()
                            state.current = state.previous + ((encodedShort + delta).toShort().toInt() xor mask.toInt())
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.count++
                    }
                }
                return builder.toString()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a reflective method name from the member name table.
        private fun decodeMemberName(start: Byte, half: Byte, seed: Short): String {
            // Length is half*3+1: half 0 gives one character and half 1 gives four.
            val size = half * 3 + 1
            val source = memberNameBytes
            // The first output byte is seed + 110. Unlike decodeMethodName, later bytes add table
            // bytes rather than subtract them.
            var value = seed + 110
            // As in decodeMethodName, the cursor is incremented before each read, so with start -1
            // the first byte read is memberNameBytes[4].
            var cursor = start + 4
            val out = ByteArray(size)
            var index = 0
            if (source == null) {
                value = size + value
            }
            while (true) {
                out[index] = value.toByte()
                index++
                cursor++
                if (index == size) {
                    // Bytes are masked to 0..255 before becoming characters, so negative bytes map
                    // to the upper Latin-1 range.
                    return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
                }
                // The table is read only when more characters remain, so a one-character name does
                // not touch memberNameBytes.
                value += source!![cursor]
            }
        }

    }
}
