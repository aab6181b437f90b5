/*
 * Holds one node of a workflow as read from an HTTP response body: its id, creation time, node
 * type, workflow id, parent and success node ids, a module wrapper and an optional module
 * configuration. The companion's parse reads the body as one JSON object and looks up each field
 * under a key that decodeKey or decodeShuffledKey builds at runtime. It pairs the module name with
 * Modules.isSupported in a WorkflowModuleWrapper and then calls the constructor; create is the
 * public entry that calls parse. toString builds each field label at runtime through decodeLabel
 * and decodeTableLabel, which call helper methods found by reflection and cached in
 * ReflectionCache.methods. Accessors and decoders advance shared counters in the companion mod 128
 * and branch on their parity. The companion init must load the name tables and keys before any
 * decoder reads them.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.KeyCipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ShuffleState
import com.telrofen.welcome_sdk.TableCipherState
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.NodeType

import java.io.IOException
import java.lang.reflect.Method

import kotlin.jvm.JvmStatic

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

/**
 * Value holder whose properties are all private vals, so the state is fixed at construction and is
 * read through nodeTypeOf, moduleConfigurationOf and moduleWrapperOf. parentNode and successNode
 * are plain id strings, not references to other node objects. moduleConfiguration is the one
 * nullable field; parse leaves it null when the JSON has no object under its key.
 */
class ResponseWorkflowNode(
    private val id: String,
    private val createdAt: Int,
    private val nodeType: NodeType,
    private val workflowId: String,
    private val parentNode: String,
    private val successNode: String,
    private val moduleWrapper: WorkflowModuleWrapper,
    private val moduleConfiguration: WorkflowModuleConfiguration?
) {

    /**
     * Returns nodeType after advancing both shared access counters. accessTick becomes (accessTock
     * + 33) % 128 and accessTock becomes (accessTick + 57) % 128, and the return depends on the
     * parity of that second sum. Example: init leaves accessTock at 7, so accessTick becomes 40,
     * the sum is 97, accessTock becomes 97, and because 97 is odd the node type is returned.
     */
    fun nodeTypeOf(): NodeType {
        val step = accessTock + 33
        val tick = step % 128
        accessTick = tick
        val type = nodeType
        val next = tick + 57
        accessTock = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return type
    }

    /**
     * Returns the optional configuration, which is null when the parsed JSON had no object for it.
     * Only accessTick is updated here, to (accessTock + 99) % 128, and the branch uses that same
     * sum. Example: with accessTock at 7 the sum is 106, which is even, so the value is returned
     * and accessTick becomes 106.
     */
    fun moduleConfigurationOf(): WorkflowModuleConfiguration? {
        val step = accessTock + 99
        accessTick = step % 128
        val configuration = moduleConfiguration
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return configuration
    }

    /**
     * Goes through the static dispatchModuleWrapper rather than reading the field directly. The
     * node is passed as the single element of an argument array, together with two fixed ints and
     * this object's identity hash. The cast back to WorkflowModuleWrapper matches what
     * readModuleWrapper returns.
     */
    fun moduleWrapperOf(): WorkflowModuleWrapper =
        dispatchModuleWrapper(arrayOf<Any?>(this), 186738337, -186738337, System.identityHashCode(this)) as WorkflowModuleWrapper

    /**
     * Compares all eight constructor values, so two nodes parsed from the same JSON compare equal
     * even though they are separate objects. The order of checks only affects how early a mismatch
     * returns, not the result. The shared counters are updated on the identity path, the
     * all-fields-equal path and the wrong-type path.
     */
    override fun equals(other: Any?): Boolean {
        var tock = accessTock
        val step = tock + 89
        accessTick = step % 128
        // Same reference: returns true at once, with no field comparisons, after setting
        // accessTick to (accessTock + 51) % 128.
        if (this === other) {
            tock += 51
            accessTick = tock % 128
            return true
        }
        // The smart cast gives access to the other node's private fields, which Kotlin allows
        // inside the same class.
        if (other is ResponseWorkflowNode) {
            if (id != other.id) {
                return false
            }
            if (createdAt != other.createdAt) {
                return false
            }
            // nodeType is compared by reference (!==), not through equals, so two NodeType values
            // only match when they are the very same object.
            if (nodeType !== other.nodeType) {
                return false
            }
            if (workflowId != other.workflowId) {
                return false
            }
            if (parentNode != other.parentNode) {
                return false
            }
            if (successNode != other.successNode) {
                return false
            }
            // Uses WorkflowModuleWrapper.equals, so equality depends on how that class defines it.
            if (moduleWrapper != other.moduleWrapper) {
                return false
            }
            // Kotlin's == is null-aware here: two null configurations count as equal, and a null
            // against a non-null configuration counts as different.
            if (moduleConfiguration != other.moduleConfiguration) {
                return false
            }
            // Reached only when every field matched. accessTock is advanced from accessTick by 73,
            // and the parity of that sum decides the outcome.
            val next = accessTick + 73
            accessTock = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return true
        }
        // Reached when other is null or not a ResponseWorkflowNode. tock still holds the
        // accessTock value read on entry, so accessTick becomes (that value + 3) % 128.
        tock += 3
        accessTick = tock % 128
        if (tock % 2 != 0) {
            throw NullPointerException()
        }
        return false
    }

    /**
     * Folds the fields in the same order that equals compares them, using acc * 31 + next. This
     * keeps the hash consistent with equals: equal nodes give equal hashes. Int arithmetic wraps
     * silently on overflow, and that wrapping is expected. Each field's weight is a power of 31
     * set by its position: id is multiplied by 31^7, createdAt by 31^6 = 887503681, and so on down
     * to moduleWrapper, which is multiplied by 31 once. Example: two nodes that differ only in
     * createdAt by 1 have hashes that differ by 887503681 modulo 2^32.
     */
    override fun hashCode(): Int {
        val partial = ((((((id.hashCode() * 31 + createdAt) * 31 + nodeType.hashCode()) * 31 +
                workflowId.hashCode()) * 31 + parentNode.hashCode()) * 31 + successNode.hashCode()) * 31 +
                moduleWrapper.hashCode()) * 31
        // The configuration is added last with weight 1, after the trailing * 31 on the partial
        // sum.
        val configuration = moduleConfiguration
        val configurationHash: Int
        // A null configuration contributes 0, the usual convention. Only this branch advances
        // accessTock.
        if (configuration == null) {
            val step = accessTick + 75
            accessTock = step % 128
            configurationHash = 0
        } else {
            configurationHash = configuration.hashCode()
        }
        // Int addition, which wraps like the products above.
        val hash = partial + configurationHash
        // The returned hash itself does not depend on the counters, but whether this call returns
        // depends on the parity of (accessTock + 29).
        val next = accessTock + 29
        accessTick = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return hash
    }

    /**
     * Builds the text as one label followed by one field value, for each field in constructor
     * order, then a closing label. Each label is produced at runtime into a one-slot array and
     * interned before it is appended. The StringBuilder capacity of 249 is only an initial size
     * and grows when needed. Each label's decoder arguments mix fixed numbers with platform calls
     * made on fixed inputs, so the same label is produced on every call.
     */
    override fun toString(): String {
        val builder = StringBuilder(249)

        val idLabel = arrayOfNulls<Any>(1)
        // decodeLabel writes its result into idLabel[0]. The cast to String assumes the decoder
        // finished and filled the slot; an exception in the decoder propagates out of toString.
        decodeLabel(View.MeasureSpec.getMode(0), KeyEvent.getDeadChar(0, 0).toChar(), "", "", "", idLabel)
        val withId = builder.append((idLabel[0] as String).intern()).append(id)

        val createdAtLabel = arrayOfNulls<Any>(1)
        // decodeTableLabel takes a mask byte, a table offset, a delta short, a step seed and a
        // length seed. Most of this file's labels come through it; two of them, for id and
        // workflowId, come through decodeLabel.
        decodeTableLabel(
            KeyEvent.keyCodeFromString("").toByte(),
            1160583463 + (ViewConfiguration.getKeyRepeatDelay() shr 16),
            (Color.rgb(0, 0, 0) + 16777301).toShort(),
            174798183 - Gravity.getAbsoluteGravity(0, 0),
            View.combineMeasuredStates(0, 0) - 124,
            createdAtLabel
        )
        // append(Int) writes createdAt in decimal.
        val withCreatedAt = withId.append((createdAtLabel[0] as String).intern()).append(createdAt)

        val nodeTypeLabel = arrayOfNulls<Any>(1)
        decodeTableLabel(
            (-1 - MotionEvent.axisFromString("")).toByte(),
            1160583475 - TextUtils.getCapsMode("", 0, 0),
            (TextUtils.indexOf("", "", 0) + 17).toShort(),
            (KeyEvent.getMaxKeyCode() shr 16) + 174798183,
            View.MeasureSpec.getMode(0) - 124,
            nodeTypeLabel
        )
        // The node type is appended through its own toString.
        val withNodeType = withCreatedAt.append((nodeTypeLabel[0] as String).intern()).append(nodeType)

        val workflowIdLabel = arrayOfNulls<Any>(1)
        decodeLabel(
            256922579 - View.combineMeasuredStates(0, 0),
            (51358 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
            "",
            "",
            "",
            workflowIdLabel
        )
        val withWorkflowId = withNodeType.append((workflowIdLabel[0] as String).intern()).append(workflowId)

        // The timeout is read into a local first so that its sign (-1, 0 or 1) can be folded into
        // the delta argument below.
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val parentNodeLabel = arrayOfNulls<Any>(1)
        decodeTableLabel(
            (android.os.Process.myPid() shr 22).toByte(),
            1160583486 - KeyEvent.getDeadChar(0, 0),
            (-57 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toShort(),
            TextUtils.getOffsetBefore("", 0) + 174798183,
            -124 - Color.argb(0, 0, 0, 0),
            parentNodeLabel
        )
        // Every append returns the same builder, so the with* locals all name one StringBuilder.
        // They only keep the chain readable.
        val withParentNode = withWorkflowId.append((parentNodeLabel[0] as String).intern()).append(parentNode)

        val successTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val successNodeLabel = arrayOfNulls<Any>(1)
        decodeTableLabel(
            KeyEvent.normalizeMetaState(0).toByte(),
            1160583499 - Color.blue(0),
            (-33 - AndroidCharacter.getMirror('0').code).toShort(),
            174798183 - TextUtils.getCapsMode("", 0, 0),
            -123 - (if (successTimeout < 0L) -1 else if (successTimeout == 0L) 0 else 1),
            successNodeLabel
        )
        val withSuccessNode = withParentNode.append((successNodeLabel[0] as String).intern()).append(successNode)

        // These three platform values only feed sign tests into the arguments of the next
        // decodeTableLabel call.
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val moduleWrapperLabel = arrayOfNulls<Any>(1)
        decodeTableLabel(
            (KeyEvent.getMaxKeyCode() shr 16).toByte(),
            1160583514 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
            (View.combineMeasuredStates(0, 0) - 42).toShort(),
            (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 174798183,
            -125 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
            moduleWrapperLabel
        )
        // moduleWrapper is appended through its toString.
        val withModuleWrapper = withSuccessNode.append((moduleWrapperLabel[0] as String).intern()).append(moduleWrapper)

        val configurationTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val moduleConfigurationLabel = arrayOfNulls<Any>(1)
        decodeTableLabel(
            Color.alpha(0).toByte(),
            (if (configurationTimeout < 0L) -1 else if (configurationTimeout == 0L) 0 else 1) + 1160583528,
            ((ViewConfiguration.getTouchSlop() shr 8) + 10).toShort(),
            Gravity.getAbsoluteGravity(0, 0) + 174798183,
            -124 - (android.os.Process.myTid() shr 22),
            moduleConfigurationLabel
        )
        // When moduleConfiguration is null, StringBuilder.append(Object) writes the text "null".
        val withModuleConfiguration = withModuleWrapper.append((moduleConfigurationLabel[0] as String).intern())
            .append(moduleConfiguration)

        // The closing label uses scroll friction's sign in its offset, computed the same way as
        // the other sign folds.
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val closingLabel = arrayOfNulls<Any>(1)
        decodeTableLabel(
            TextUtils.getCapsMode("", 0, 0).toByte(),
            1160583552 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
            (87 - TextUtils.getCapsMode("", 0, 0)).toShort(),
            174798180 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            -124 - TextUtils.indexOf("", "", 0),
            closingLabel
        )
        // Before returning, accessTick is advanced to (accessTock + 115) % 128. There is no parity
        // branch at this point.
        val text = withModuleConfiguration.append((closingLabel[0] as String).intern()).toString()
        val step = accessTock + 115
        accessTick = step % 128
        return text
    }

    /**
     * Static state shared by every node: the decoding tables and keys filled in by init, and the
     * tick/tock counters that the accessors and decoders update. All of it is private, so only the
     * code in this class reads or writes it.
     */
    companion object {
        /**
         * Table and seed read by decodeLabelMethodName; both are set by loadLabelNameTable.
         */
        private var labelNameTable: ByteArray? = null
        private var labelNameSeed = 0
        /**
         * tableOffset, lengthKey and stepKey are passed to reflected helpers and mixed into table
         * indexes inside decodeTableLabel.
         */
        private var tableOffset = 0
        private var lengthKey = 0
        /**
         * Byte table that decodeTableLabel walks backwards. When it is null, that method reads
         * shortTable instead.
         */
        private var byteTable: ByteArray? = null
        private var stepKey = 0
        /**
         * The three label keys are XORed into every character that decodeLabel produces.
         */
        private var labelKeyLong = 0L
        private var labelKeyInt = 0
        private var labelKeyChar = '\u0000'
        private var shortTable: ShortArray? = null
        /**
         * labelTick and labelTock are advanced only by decodeLabel and decodeTableLabel.
         */
        private var labelTick = 0
        private var labelTock = 0
        /**
         * accessTick and accessTock are advanced by the accessors, equals, hashCode, toString,
         * create and readModuleWrapper.
         */
        private var accessTick = 0
        private var accessTock = 0

        /**
         * Name table and seed read by decodeKeyMethodName; loadKeyNameTable sets both.
         */
        private var keyNameTable: ByteArray? = null
        private var keyNameSeed = 0
        private var keyTick = 0
        private var keyTock = 0
        /**
         * parseTick and parseTock are moved only in parse, around reading the module
         * configuration.
         */
        private var parseTick = 0
        private var parseTock = 0
        /**
         * Seed passed to a reflected helper in decodeKey to obtain the per-call shift.
         */
        private var keyShift = 0
        /**
         * decodeKey tests byteMode first and charMode second. Only init assigns them, so the
         * branch taken follows init's values.
         */
        private var charMode = false
        private var byteMode = false
        /**
         * Source tables for decodeKey and decodeShuffledKey. Each call maps a fresh copy through a
         * reflected helper and leaves these arrays unchanged.
         */
        private var keyTable: CharArray? = null
        private var shuffleTable: CharArray? = null

        /**
         * Runs once, when the class is initialized. The label name table and label keys are loaded
         * before the key name table and the parsing defaults. The access counters start at 0 and
         * 1. After the final step here, accessTock holds 7 (0 + 7), and that is the value the
         * first accessor call sees.
         */
        init {
            loadLabelNameTable()
            labelTick = 0
            labelTock = 1
            accessTick = 0
            accessTock = 1
            loadLabelKeys()
            val step = accessTick + 7
            accessTock = step % 128

            // keyNameSeed is set to 0 and then overwritten at once by loadKeyNameTable.
            keyNameSeed = 0
            loadKeyNameTable()
            keyTick = 0
            keyTock = 1
            parseTick = 0
            parseTock = 1
            // keyShift is only a seed; decodeKey turns it into the shift it uses through a
            // reflected helper on every call.
            keyShift = 323760226
            charMode = true
            byteMode = true
            keyTable = charArrayOf()
            shuffleTable = charArrayOf()
        }

        /**
         * Fills the table and seed that decodeLabelMethodName reads. Both are assigned together,
         * so the table is non-null once init has run.
         */
        private fun loadLabelNameTable() {
            labelNameTable = byteArrayOf()
            labelNameSeed = 159
        }

        /**
         * Same pattern for decodeKeyMethodName: the table is assigned a non-null array together
         * with its seed.
         */
        private fun loadKeyNameTable() {
            keyNameTable = byteArrayOf()
            keyNameSeed = 46
        }

        /**
         * Sets every key that decodeLabel and decodeTableLabel read. It must run before either
         * decoder, which init guarantees by calling it before toString can run.
         */
        private fun loadLabelKeys() {
            labelKeyLong = 1315297807171301422L
            labelKeyInt = 172732462
            labelKeyChar = '\u951c'
            tableOffset = 1188958233
            byteTable = byteArrayOf()
            lengthKey = -66259269
            stepKey = 160971781
        }

        /**
         * JVM-static entry behind moduleWrapperOf. It returns whatever readModuleWrapper returns
         * for the same argument array; key, checkKey and identity play no part in the result.
         */
        @JvmStatic
        fun dispatchModuleWrapper(args: Array<Any?>, key: Int, checkKey: Int, identity: Int): Any {
            return readModuleWrapper(args)
        }

        /**
         * Expects the node as args[0]; any other type throws ClassCastException at the cast. Trace
         * with accessTock 7 on entry: step is 130, so accessTick becomes 2 and the even branch
         * continues; tock becomes 18, accessTick becomes 18, and since 18 is even the wrapper is
         * returned.
         */
        private fun readModuleWrapper(args: Array<Any?>): Any {
            val node = args[0] as ResponseWorkflowNode
            var tock = accessTock
            val step = tock + 123
            accessTick = step % 128
            val wrapper = node.moduleWrapper
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            tock += 11
            accessTick = tock % 128
            if (tock % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return wrapper
        }

        /**
         * Public factory. Trace with accessTock 7: step is 72, which is even, so parse runs once
         * and accessTick becomes 72. Then the sum is 167, accessTock becomes 39, and because 167
         * is odd the node is returned. In the odd-step branch, parse runs first and its result is
         * discarded before NullPointerException is thrown. Because an OkHttp ResponseBody can be
         * read only once, that branch consumes the body.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun create(body: ResponseBody): ResponseWorkflowNode {
            val step = accessTock + 65
            accessTick = step % 128
            if (step % 2 != 0) {
                parse(body)
                throw NullPointerException()
            }
            val node = parse(body)
            val next = accessTick + 95
            accessTock = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return node
        }

        /**
         * Reads the whole body with ResponseBody.string(), which consumes and closes it, so each
         * body can be parsed once. Each JSON key is produced by a decoder into a one-slot array
         * and interned before the lookup. Fields that are missing do not throw, thanks to the opt*
         * getters: strings become "", ints become 0, and the configuration stays null.
         * JSONException is thrown only when the text is not a JSON object.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parse(body: ResponseBody): ResponseWorkflowNode {
            // JSONObject rejects text that is not a single JSON object, including arrays and
            // malformed input.
            val json = JSONObject(body.string())

            val idKey = arrayOfNulls<Any>(1)
            decodeKey(null, "", null, 126 - TextUtils.indexOf("", '0', 0, 0), idKey)
            // optString returns "" when the key is absent, so a node can be built with an empty
            // id.
            val id: String = json.optString((idKey[0] as String).intern())

            val createdAtKey = arrayOfNulls<Any>(1)
            decodeShuffledKey(intArrayOf(), "", false, createdAtKey)
            // optInt returns 0 when the key is absent or the value cannot be read as a number, and
            // it truncates decimals.
            val createdAt: Int = json.optInt((createdAtKey[0] as String).intern())

            val nodeTypeKey = arrayOfNulls<Any>(1)
            decodeKey(null, "", null, -16777089 - Color.rgb(0, 0, 0), nodeTypeKey)
            val nodeTypeName: String = json.optString((nodeTypeKey[0] as String).intern())
            // The raw string is handed to NodeType.fromValue as is, including "" when the key was
            // absent.
            val nodeType: NodeType = NodeType.fromValue(nodeTypeName)

            val workflowIdKey = arrayOfNulls<Any>(1)
            // The workflowId key is requested with the same decoder arguments as the nodeType key.
            decodeKey(null, "", null, -16777089 - Color.rgb(0, 0, 0), workflowIdKey)
            val workflowId: String = json.optString((workflowIdKey[0] as String).intern())

            val parentNodeKey = arrayOfNulls<Any>(1)
            // Passing true makes decodeShuffledKey reverse the decoded characters before returning
            // them.
            decodeShuffledKey(intArrayOf(), "", true, parentNodeKey)
            val parentNode: String = json.optString((parentNodeKey[0] as String).intern())

            val successNodeKey = arrayOfNulls<Any>(1)
            decodeShuffledKey(intArrayOf(), "", false, successNodeKey)
            val successNode: String = json.optString((successNodeKey[0] as String).intern())

            val moduleKey = arrayOfNulls<Any>(1)
            decodeShuffledKey(intArrayOf(), "", false, moduleKey)
            // The module name is read as a plain string; it is not stored itself but goes into the
            // wrapper below.
            val moduleName: String = json.optString((moduleKey[0] as String).intern())

            // The packed position's sign is folded into the decoder offset, in the same way the
            // other platform calls adjust arguments in this file.
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val configurationKey = arrayOfNulls<Any>(1)
            decodeKey(
                null,
                "",
                null,
                126 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                configurationKey
            )
            // optJSONObject returns null when the key is absent or its value is not an object, for
            // example a string or an array.
            val jsonModuleConfiguration = json.optJSONObject((configurationKey[0] as String).intern())
            var moduleConfiguration: WorkflowModuleConfiguration? = null
            // The configuration is built only when an object is present.
            // WorkflowModuleConfiguration.fromJson receives that nested object, not the whole
            // response. The parse counters move on each side of that call.
            if (jsonModuleConfiguration != null) {
                val step = parseTock + 11
                parseTick = step % 128
                moduleConfiguration = WorkflowModuleConfiguration.fromJson(jsonModuleConfiguration)
                val next = parseTick + 15
                parseTock = next % 128
            }
            // The support check uses the same name that is stored, so an empty name also goes
            // through Modules.isSupported.
            val moduleSupported = Modules.isSupported(moduleName)
            val moduleWrapper = WorkflowModuleWrapper(moduleName, moduleSupported)
            // Arguments are in constructor order; the configuration is null when the JSON had
            // none.
            return ResponseWorkflowNode(id, createdAt, nodeType, workflowId, parentNode, successNode, moduleWrapper, moduleConfiguration)
        }

        /**
         * Decodes input into a string written to out[0]. It works on copies of the key and table
         * chars: the first key char is XORed with firstKey and table char 2 is raised by shift,
         * then the input is walked one char at a time. For each char, reflected helpers advance a
         * shared CharCipherState, the table and key copies are rewritten in place, and the output
         * char is the updated key char XORed with the input char and the three label keys.
         * keyText, tableText and input are dereferenced with !!, so a null in any of them throws
         * NullPointerException.
         */
        private fun decodeLabel(shift: Int, firstKey: Char, input: String?, keyText: String?, tableText: String?, out: Array<Any?>) {
            val entry = labelTick + 105
            labelTock = entry % 128
            if (entry % 2 == 0) {
                throw NullPointerException()
            }
            // The safe calls allow null here, but the !! further down rejects it.
            val tableChars = tableText?.toCharArray()
            val keyChars = keyText?.toCharArray()
            val inputChars: CharArray?
            if (input != null) {
                val step = labelTock + 27
                labelTick = step % 128
                if (step % 2 != 0) {
                    input.toCharArray()
                    throw NullPointerException()
                }
                inputChars = input.toCharArray()
            } else {
                inputChars = null
            }
            // One state object is passed to every reflected helper in the loop, which is how those
            // helpers share the current index and the value written back as state.value.
            val state = CharCipherState()
            val keyLength = keyChars!!.size
            val keyCopy = CharArray(keyLength)
            val tableLength = tableChars!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            // Only the first key char is perturbed and only table char 2 is shifted, so keyText
            // needs at least 1 char and tableText at least 3.
            keyCopy[0] = (keyCopy[0].code xor firstKey.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift).toChar()
            val length = inputChars!!.size
            val result = CharArray(length)
            // The loop is controlled by state.index, which is shared with the helpers and
            // incremented at the bottom of each pass.
            state.index = 0
            while (state.index < length) {
                val tableIndex = try {
                    // Each helper is looked up lazily: if ReflectionCache.methods has nothing
                    // under the fixed key, the class is loaded, the method name is built by
                    // decodeLabelMethodName and the Method is stored under that key, so later
                    // passes and later calls reuse it. It is invoked statically with null as the
                    // receiver.
                    var method: Any? = ReflectionCache.methods.get(-1117977693)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = ReflectionCache.loadClass(
                            Color.green(0) + 40,
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 695
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeLabelMethodName(0, 0, 0xd, name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(-1117977693, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a helper's own exception in InvocationTargetException;
                    // rethrowing cause lets callers see the original exception, and the Throwable
                    // itself is rethrown when it has no cause.
                    throw e.cause ?: e
                }
                // The second helper yields the key index used below for reading and writing both
                // copies.
                val keyIndex = try {
                    var method: Any? = ReflectionCache.methods.get(597998183)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val owner = ReflectionCache.loadClass(
                            29 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            2277 - TextUtils.indexOf("", '0')
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeLabelMethodName(0, 0, 0xe, name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(597998183, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key char is chosen by state.index % 4, so the first four key chars are
                // reused in turn: at index 5, for example, keyCopy[1] is read. The product with
                // 32718 is an Int, so it cannot overflow for any char value.
                val mixedKey = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                // This helper's return value is not read; its effect is on state, whose value
                // field is read after the next helper.
                try {
                    var method: Any? = ReflectionCache.methods.get(437645694)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            TextUtils.getOffsetBefore("", 0) + 30,
                            TextUtils.indexOf("", "", 0).toChar(),
                            1809 - TextUtils.getOffsetAfter("", 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeLabelMethodName(0, 0, 0xa, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(437645694, method)
                    }
                    (method as Method).invoke(null, state, mixedKey, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Unlike the earlier product, this one uses the key char at the helper-chosen
                // keyIndex, and it reads tableCopy[tableIndex] again.
                val keyProduct = keyCopy[keyIndex].code * 32718
                val nextTableChar = tableCopy[tableIndex]
                val mixed = try {
                    var method: Any? = ReflectionCache.methods.get(-1855964782)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val owner = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "", 0) + 29,
                            ((KeyEvent.getMaxKeyCode() shr 16) + 25016).toChar(),
                            2822 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeLabelMethodName(0, 0, 0xb, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1855964782, method)
                    }
                    (method as Method).invoke(null, keyProduct, nextTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both copies are rewritten at keyIndex, so later characters depend on all earlier
                // ones; the order of these two writes relative to the reads above matters.
                tableCopy[keyIndex] = mixed
                keyCopy[keyIndex] = state.value
                val position = state.index
                val inputChar = inputChars[state.index]
                // The three label keys are each XORed with one fixed 64-bit constant, with the int
                // and char keys first narrowed to Int and to Char. All terms are combined as Long
                // and the result is truncated to a Char.
                result[position] = (keyCopy[keyIndex].code.toLong() xor inputChar.code.toLong() xor
                        (labelKeyLong xor 0x1240e0630a4bb02eL) xor
                        (labelKeyInt.toLong() xor 0x1240e0630a4bb02eL).toInt().toLong() xor
                        (labelKeyChar.code.toLong() xor 0x1240e0630a4bb02eL).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            // The output has exactly as many chars as the input.
            val decoded = String(result)
            val exit = labelTock + 31
            labelTick = exit % 128
            if (exit % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            out[0] = decoded
        }

        /**
         * Builds a string into out[0] char by char. The first char is appended by a reflected
         * helper that works from stepSeed and stepKey. Each later char is the previous char plus
         * ((tableValue + delta), narrowed to the table's width, XOR mask), with table values read
         * backwards from state.position. For example, with a previous char code of 100, a table
         * value of 3, a delta of 2 and a mask of 0, the next char code is 105. The length comes
         * from a reflected helper applied to lengthSeed and lengthKey, and a result of -1 can be
         * replaced by a length read from the tables.
         */
        private fun decodeTableLabel(mask: Byte, offset: Int, delta: Short, stepSeed: Int, lengthSeed: Int, out: Array<Any?>) {
            val state = TableCipherState()
            val builder = StringBuilder()
            val lengthShift = lengthKey
            // var, because the fallback path below can replace this value.
            var length = try {
                var method: Any? = ReflectionCache.methods.get(-951936524)
                if (method == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val owner = ReflectionCache.loadClass(
                        View.combineMeasuredStates(0, 0) + 42,
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                        MotionEvent.axisFromString("") + 2970
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeLabelMethodName(0, 0, 6, name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-951936524, method)
                }
                (method as Method).invoke(null, lengthSeed, lengthShift) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val tableFlag: Int
            // tableFlag is set only when the helper returned -1 and the parity of (labelTock + 59)
            // matches; every other case keeps the helper's length.
            if (length == -1) {
                val step = labelTock + 59
                labelTick = step % 128
                tableFlag = if (step % 2 == 0) 1 else 0
            } else {
                tableFlag = 0
            }
            if (tableFlag != 0) {
                val step = labelTick + 123
                labelTock = step % 128
                var bytes = byteTable
                if (step % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                // Each table byte is passed through a reflected helper into a new array, so
                // byteTable is left unchanged. A null table skips this mapping and falls through
                // to the shortTable path.
                if (bytes != null) {
                    val size = bytes.size
                    val copy = ByteArray(size)
                    for (k in 0 until size) {
                        val inner = labelTock + 31
                        labelTick = inner % 128
                        val source = bytes[k]
                        val value = try {
                            var method: Any? = ReflectionCache.methods.get(1396295252)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val owner = ReflectionCache.loadClass(
                                    30 - (ViewConfiguration.getTapTimeout() shr 16),
                                    ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 58859).toChar(),
                                    TextUtils.lastIndexOf("", '0', 0) + 2940
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeLabelMethodName(0, 0, 1, name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(1396295252, method)
                            }
                            (method as Method).invoke(null, source.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[k] = value
                    }
                    bytes = copy
                }
                if (bytes != null) {
                    val table = byteTable
                    val offsetShift = tableOffset
                    // This is the same length helper and cache key as above, now applied to offset
                    // and tableOffset to get an index into byteTable.
                    val index = try {
                        var method: Any? = ReflectionCache.methods.get(-951936524)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val owner = ReflectionCache.loadClass(
                                41 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                2970 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeLabelMethodName(0, 0, 6, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-951936524, method)
                        }
                        (method as Method).invoke(null, offset, offsetShift) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Unmasks the table byte with the shared 64-bit constant and adds the unmasked
                    // lengthKey. The sum is narrowed to a signed byte, so for example a sum of 130
                    // becomes -126 and produces an empty result below.
                    length = ((table!![index].toLong() xor 0x3f7f3e75fc0cf6c0L).toInt().toByte() +
                            (lengthKey.toLong() xor 0x3f7f3e75fc0cf6c0L).toInt()).toByte().toInt()
                } else {
                    // Same computation on shortTable when byteTable is null, narrowed to a signed
                    // short instead.
                    length = ((shortTable!![offset + (tableOffset.toLong() xor 0x3f7f3e75fc0cf6c0L).toInt()].toLong() xor
                            0x3f7f3e75fc0cf6c0L).toInt().toShort() +
                            (lengthKey.toLong() xor 0x3f7f3e75fc0cf6c0L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, and out[0] receives the empty builder's "".
            if (length > 0) {
                // The walk starts at the far end of this label's slice, offset + length - 2 plus
                // the unmasked tableOffset, and moves toward lower indexes.
                val start = offset + length - 2 + (tableOffset.toLong() xor 0x3f7f3e75fc0cf6c0L).toInt()
                val extra: Int
                if (tableFlag != 0) {
                    val step = labelTock + 91
                    labelTick = step % 128
                    extra = 1
                } else {
                    extra = 0
                }
                // The fallback-length path starts one slot further on.
                state.position = start + extra
                val stepShift = stepKey
                val appended = try {
                    var method: Any? = ReflectionCache.methods.get(-1101221274)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val owner = ReflectionCache.loadClass(
                            30 - TextUtils.getCapsMode("", 0, 0),
                            ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 50075).toChar(),
                            3074 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeLabelMethodName(0, 0, 0, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(-1101221274, method)
                    }
                    (method as Method).invoke(null, state, stepSeed, stepShift, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                // Each step adds a difference to the previous char, so an error early in the walk
                // affects every later char.
                state.previous = state.current
                // This unmasked copy is used only to decide between byteTable and shortTable; the
                // loop below reads and unmasks the original tables directly.
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val copy = ByteArray(size)
                    for (k in 0 until size) {
                        copy[k] = (bytes[k].toLong() xor 0x3f7f3e75fc0cf6c0L).toInt().toByte()
                    }
                    bytes = copy
                }
                val useBytes = if (bytes != null) 1 else 0
                // The loop starts at 1 because the reflected helper already supplied the first
                // char.
                state.index = 1
                while (state.index < length) {
                    if (useBytes != 0) {
                        // position-- reads the current slot and then moves back by one, so the
                        // slice is consumed in reverse.
                        val value = (byteTable!![state.position--].toLong() xor 0x3f7f3e75fc0cf6c0L).toInt().toByte()
                        // The sum with delta wraps to a signed byte before the XOR, so for example
                        // 120 + 10 becomes -126.
                        state.current = (state.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                        val step = labelTock + 115
                        labelTick = step % 128
                    } else {
                        // Short path: same recurrence, but wrapping happens at 16 bits.
                        val value = (shortTable!![state.position--].toLong() xor 0x3f7f3e75fc0cf6c0L).toInt().toShort()
                        state.current = (state.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.index++
                }
            }
            out[0] = builder.toString()
        }

        /**
         * Builds a method name of 1 - seed * 3 bytes. The first byte is 116 - base; each later
         * byte subtracts the next labelNameTable entry, starting at index offset * 2 + 4. With
         * seed 0, which is every call in this file, the length is 1, so the loop stores one byte
         * and returns before reading the table. The bytes become a string through ISO-8859-1,
         * which maps each byte to the char of the same code.
         */
        private fun decodeLabelMethodName(seed: Short, offset: Int, base: Byte, out: Array<Any?>) {
            val length = 1 - seed * 3
            var index = offset * 2 + 4
            var value = 116 - base
            val table = labelNameTable
            val name = ByteArray(length)
            var position: Int
            // When the table is null, the first value is recomputed from the start index; the
            // table is non-null after init.
            if (table == null) {
                position = 0
                value = index + -value
                index++
            } else {
                position = 0
            }
            while (true) {
                name[position] = value.toByte()
                // The pre-increment means the check sees the count of bytes written so far, so a
                // one-byte name returns after the first store.
                if (++position == length) {
                    out[0] = String(name, Charsets.ISO_8859_1)
                    return
                }
                value += -table!![index]
                index++
            }
        }

        /**
         * Builds a string into out[0] by indexing a mapped copy of keyTable, in one of three modes
         * tested in order: bytes from keyText, then chars from input, then the indices array. Each
         * char is a table char, minus or plus a shift that a reflected helper derives from
         * keyShift. Every mode fills its result from the end of the source backwards, so source
         * element length-1 becomes output char 0. For example, with a source of 3 elements, output
         * char 0 comes from element 2.
         */
        private fun decodeKey(input: String?, keyText: String?, indices: IntArray?, offset: Int, out: Array<Any?>) {
            var bytes: ByteArray? = null
            val entry = keyTick + 123
            keyTock = entry % 128
            if (keyText != null) {
                // The bytes are taken from keyText in the named charset; Charset.forName throws
                // for a name the platform does not know.
                bytes = keyText.toByteArray(charset(""))
                val step = keyTick + 69
                keyTock = step % 128
            }
            val chars: CharArray?
            if (input != null) {
                val step = keyTock + 55
                keyTick = step % 128
                if (step % 2 != 0) {
                    input.toCharArray()
                    throw ArithmeticException("/ by zero")
                }
                chars = input.toCharArray()
            } else {
                chars = null
            }
            // The state carries length and index; in the first two modes a reflected helper
            // receives it after each char and advances it.
            val state = KeyCipherState()
            // The mapped copy replaces the local reference only, so keyTable itself keeps its
            // contents between calls.
            var table = keyTable
            if (table != null) {
                val size = table.size
                val copy = CharArray(size)
                val step = keyTick + 65
                keyTock = step % 128
                for (k in 0 until size) {
                    val source = table[k]
                    val value = try {
                        var method: Any? = ReflectionCache.methods.get(798101214)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                KeyEvent.keyCodeFromString("") + 30,
                                View.resolveSize(0, 0).toChar(),
                                2909 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeKeyMethodName(0, 0, 1, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(798101214, method)
                        }
                        (method as Method).invoke(null, source.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    copy[k] = value
                }
                val done = keyTock + 57
                keyTick = done % 128
                table = copy
            }
            val shiftSeed = keyShift
            // Computed once per call, so every char in this string uses the same shift.
            val shift = try {
                var method: Any? = ReflectionCache.methods.get(-934108285)
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        Color.argb(0, 0, 0, 0) + 38,
                        (Color.rgb(0, 0, 0) + 16785605).toChar(),
                        TextUtils.indexOf("", '0', 0) + 352
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-934108285, method)
                }
                (method as Method).invoke(null, shiftSeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // With byteMode as init sets it, this branch runs and returns. Each byte value plus
            // offset selects a table char, so that sum must be a valid index into the copy.
            if (byteMode) {
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    val step = keyTick + 59
                    keyTock = step % 128
                    // state.index is not incremented here; the loop moves forward only because the
                    // helper below advances state.
                    result[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - shift).toChar()
                    try {
                        var method: Any? = ReflectionCache.methods.get(1469797030)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 40,
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 736
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeKeyMethodName(0, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1469797030, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // Character mode, reached when byteMode is false. It uses the input chars and picks
            // between two formulas by counter parity.
            if (charMode) {
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                val step = keyTock + 91
                keyTick = step % 128
                while (state.index < state.length) {
                    val inner = keyTock + 37
                    keyTick = inner % 128
                    if (inner % 2 != 0) {
                        result[state.index] =
                            (table!![chars[state.length % 1 - state.index].code shl offset].code + shift).toChar()
                        try {
                            var method: Any? = ReflectionCache.methods.get(1469797030)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val owner = ReflectionCache.loadClass(
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 39,
                                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                    (KeyEvent.getMaxKeyCode() shr 16) + 736
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeKeyMethodName(0, 0, 0, name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(1469797030, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // This formula mirrors the byte mode: it reads the chars in reverse,
                        // subtracts offset from each code and subtracts the shift.
                        result[state.index] =
                            (table!![chars[state.length - 1 - state.index].code - offset].code - shift).toChar()
                        try {
                            var method: Any? = ReflectionCache.methods.get(1469797030)
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val owner = ReflectionCache.loadClass(
                                    (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 39,
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 736
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeKeyMethodName(0, 0, 0, name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(1469797030, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                out[0] = String(result)
                return
            }
            // Index mode: advances with a local counter rather than a helper, reading indices in
            // reverse and subtracting offset and shift.
            var next = 0
            state.length = indices!!.size
            val result = CharArray(state.length)
            while (true) {
                state.index = next
                if (state.index >= state.length) {
                    break
                }
                result[state.index] = (table!![indices[state.length - 1 - state.index] - offset].code - shift).toChar()
                next = state.index + 1
            }
            out[0] = String(result)
        }

        /**
         * Builds a string into out[0] from a slice of a mapped copy of shuffleTable. params must
         * hold, in order, the start index, the length, a value to subtract and a rotation. If
         * keyText is given, each char is first transformed by one of two reflected helpers, chosen
         * per position by whether the matching byte equals 1, and each helper also receives the
         * previous output char. Then the rotation, the optional reversal and the subtraction are
         * applied, in that order.
         */
        private fun decodeShuffledKey(params: IntArray, keyText: String?, reverse: Boolean, out: Array<Any?>) {
            val bytes = keyText?.toByteArray(charset(""))
            val state = ShuffleState()
            val start = params[0]
            val length = params[1]
            val subtrahend = params[2]
            val rotation = params[3]
            var table = shuffleTable
            // Mapping each char through the helper into a copy keeps shuffleTable itself unchanged
            // between calls.
            if (table != null) {
                val size = table.size
                val copy = CharArray(size)
                for (k in 0 until size) {
                    val source = table[k]
                    val value = try {
                        var method: Any? = ReflectionCache.methods.get(1667720101)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                28 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                2277 - ExpandableListView.getPackedPositionChild(0L)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeKeyMethodName(0, 0, keyNameSeed.toByte().toShort(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(1667720101, method)
                        }
                        (method as Method).invoke(null, source.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    copy[k] = value
                }
                table = copy
            }
            var chars = CharArray(length)
            // Copies exactly length chars starting at start; arraycopy throws
            // IndexOutOfBoundsException if the slice runs past the table.
            System.arraycopy(table!!, start, chars, 0, length)
            if (bytes != null) {
                val step = keyTock + 73
                keyTick = step % 128
                val decoded = CharArray(length)
                state.index = 0
                // The first char is transformed with a previous value of char 0; later chars see
                // the previous decoded char, chaining the transform.
                var previous = '\u0000'
                while (state.index < length) {
                    // The per-position byte selects the helper, so bytes needs at least length
                    // entries.
                    if (bytes[state.index].toInt() == 1) {
                        val position = state.index
                        val current = chars[state.index]
                        val value = try {
                            var method: Any? = ReflectionCache.methods.get(-1957753505)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    TextUtils.getCapsMode("", 0, 0) + 55,
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                    TextUtils.indexOf("", "", 0) + 2708
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeKeyMethodName(0, 0, 0x2c, name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1957753505, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    } else {
                        val position = state.index
                        val current = chars[state.index]
                        val value = try {
                            var method: Any? = ReflectionCache.methods.get(-514914610)
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val owner = ReflectionCache.loadClass(
                                    ExpandableListView.getPackedPositionType(0L) + 30,
                                    ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 24847).toChar(),
                                    1319 - (ViewConfiguration.getTapTimeout() shr 16)
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeKeyMethodName(0, 0, 0x2a, name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-514914610, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    }
                    // The helper called next receives state twice and is what moves state.index
                    // on.
                    previous = decoded[state.index]
                    try {
                        var method: Any? = ReflectionCache.methods.get(-1462519013)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                View.combineMeasuredStates(0, 0) + 29,
                                (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                Color.red(0) + 2679
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeKeyMethodName(0, 0, 0x2b, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1462519013, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotation is skipped when it is zero or negative.
            if (rotation > 0) {
                val step = keyTick + 103
                keyTock = step % 128
                if (step % 2 == 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length / rotation, rotation)
                    System.arraycopy(copy, rotation, chars, 0, length shl rotation)
                } else {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    // In this branch the first rotation chars move to the end. Example: with
                    // length 5 and rotation 2, the split is 3, copy[0..1] land at positions 3..4
                    // and copy[2..4] at 0..2, so "abcde" becomes "cdeab".
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
            }
            // Reversal writes into a new array, so char i of the result is char length - 1 - i of
            // the rotated text; "abc" becomes "cba".
            if (reverse) {
                val step = keyTick + 75
                keyTock = step % 128
                val reversed = CharArray(length)
                var next = 0
                while (true) {
                    state.index = next
                    if (state.index >= length) {
                        break
                    }
                    val inner = keyTick + 107
                    keyTock = inner % 128
                    reversed[state.index] = chars[length - state.index - 1]
                    next = state.index + 1
                }
                chars = reversed
            }
            // Each char code is lowered by params[2], the same value as subtrahend, and wraps as a
            // Char if it goes below zero.
            if (subtrahend > 0) {
                var next = 0
                while (true) {
                    state.index = next
                    if (state.index >= length) {
                        break
                    }
                    chars[state.index] = (chars[state.index].code - params[2]).toChar()
                    next = state.index + 1
                }
            }
            out[0] = String(chars)
        }

        /**
         * Builds a method name of count * 2 + 1 bytes. The first byte is base + 65; each later
         * byte adds the next keyNameTable entry, with the index starting at 3 - seed * 4 and
         * pre-advanced before each read. Every call here passes count 0, so the name is one byte
         * and the loop returns before touching the table. The bytes are decoded as ISO-8859-1,
         * which maps one byte to one char.
         */
        private fun decodeKeyMethodName(seed: Short, count: Short, base: Short, out: Array<Any?>) {
            var value = base + 65
            val length = count * 2 + 1
            var index = 3 - seed * 4
            val table = keyNameTable
            val name = ByteArray(length)
            var position: Int
            // For a null table the first value becomes index + length instead of base + 65; after
            // init the table is non-null.
            if (table == null) {
                position = 0
                value = index + length
            } else {
                position = 0
            }
            while (true) {
                // next is the number of bytes written once this store is done, so the loop ends
                // right after byte length - 1 is stored.
                val next = position + 1
                name[position] = value.toByte()
                index++
                if (next == length) {
                    out[0] = String(name, Charsets.ISO_8859_1)
                    return
                }
                val step = table!![index]
                position = next
                value += step
            }
        }
    }
}
