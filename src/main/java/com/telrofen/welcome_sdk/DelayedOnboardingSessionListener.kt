/*
 * Adapts OnboardingSessionListener callbacks to a SingleEmitter, so a callback-based session
 * creation can finish an RxJava Single with the pair's flow config. On success the session config
 * may be saved through the handler's session store before the flow config is emitted; error and
 * cancellation both end the Single with an error. Log and exception messages are built at run time
 * by decode. decode is a 16-round Feistel routine over 64-bit blocks whose key mapping, round
 * combining and index stepping use static methods found by reflection, cached in MethodCache and
 * named through decodeName.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener
import io.reactivex.SingleEmitter
import java.lang.reflect.Method
import timber.log.Timber

class DelayedOnboardingSessionListener internal constructor(
	private val handler: SyncDelayedOnboardingHandler,
	private val entity: SessionConfigEntity,
	private val emitter: SingleEmitter<FlowConfigEntity>,
	private val pair: Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>
): OnboardingSessionListener {
	override fun onOnboardingSessionCreated(token: String?, interviewId: String?, region: String?) {
		val step = seed + 125
		state = step % 128
		val out = arrayOfNulls<Any>(1)
		decode(intArrayOf(), ExpandableListView.getPackedPositionType(0L) + 26, out)
		Timber.d((out[0] as String).intern())
		// The session is saved under interviewId only when one is supplied. With a null id nothing
		// is stored, but the flow config is still emitted.
		if (interviewId != null) {
			val next = seed + 89
			state = next % 128
			if (next % 2 != 0) {
				handler.sessionStore.saveSession(interviewId, entity)
				95 / 0
			} else {
				handler.sessionStore.saveSession(interviewId, entity)
			}
		}
		// Emits pair.first's flowConfig and nothing taken from the callback arguments. A
		// SingleEmitter honours only its first terminal event, so later callbacks on this listener
		// do not change the Single.
		emitter.onSuccess(pair.first.flowConfig)
	}

	override fun onError(error: Throwable) {
		val step = seed + 43
		state = step % 128
		val out = arrayOfNulls<Any>(1)
		// AndroidCharacter.getMirror returns '0' unchanged, so the length passed is 100 - 48 = 52.
		decode(intArrayOf(), 100 - AndroidCharacter.getMirror('0').code, out)
		Timber.e(error, (out[0] as String).intern())
		emitter.onError(error)
		val next = state + 103
		seed = next % 128
	}

	override fun onUserCancelled() {
		val out = arrayOfNulls<Any>(1)
		val uptimeMillis = SystemClock.uptimeMillis()
		decode(intArrayOf(), (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 42, out)
		// Cancellation is reported as an IllegalStateException, so the Single terminates instead
		// of waiting for a success that never comes.
		emitter.onError(IllegalStateException((out[0] as String).intern()))
		val next = seed + 27
		state = next % 128
	}

	private companion object {
		private val nameTable = byteArrayOf()
		private val keySchedule = intArrayOf()

		// Counter arithmetic that selects between equivalent branches.
		private var decodeState = 0
		private var decodeSeed = 1
		private var state = 0
		private var seed = 1

		// Decodes a packed string block by block through reflectively loaded helpers.
		private fun decode(data: IntArray, length: Int, out: Array<Any?>) {
			val cipherState = CipherState()
			val block = CharArray(4)
			val chars = CharArray(data.size * 2)
			var keys = keySchedule
			val mappedKeys = IntArray(keys.size)
			val step = decodeSeed + 81
			decodeState = step % 128
			// First pass: each keySchedule entry goes through a static int-to-int method found by
			// reflection. The Method is cached in MethodCache under a fixed id, so class loading
			// and name rebuilding happen only on the first miss.
			for (index in keys.indices) {
				mappedKeys[index] = try {
					val args = arrayOf<Any?>(keys[index])
					var method = MethodCache.methods.get(445806928)
					if (method == null) {
						val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
						val type = MethodCache.loadClass(
							KeyEvent.getModifierMetaStateMask().toByte() + 32,
							((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1).toChar(),
							ExpandableListView.getPackedPositionGroup(0L) + 3133
						) as Class<*>
						val name = arrayOfNulls<Any>(1)
						decodeName(0, 0, -1, name)
						method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
						MethodCache.methods.put(445806928, method)
					}
					(method as Method).invoke(null, *args) as Int
				} catch (e: Throwable) {
					// Reflection wraps a helper's exception in InvocationTargetException.
					// Rethrowing the cause gives the caller the helper's own exception.
					throw e.cause ?: e
				}
			}
			keys = mappedKeys
			val working = IntArray(keys.size)
			var schedule = keySchedule
			val mappedSchedule = IntArray(schedule.size)
			// Second pass over keySchedule with the same cached method. mappedKeys only sets how
			// long working is; the round keys copied into working come from this pass.
			for (index in schedule.indices) {
				val next = decodeState + 89
				decodeSeed = next % 128
				mappedSchedule[index] = try {
					val args = arrayOf<Any?>(schedule[index])
					var method = MethodCache.methods.get(445806928)
					if (method == null) {
						val maxVolume = AudioTrack.getMaxVolume()
						val type = MethodCache.loadClass(
							(if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 30,
							TextUtils.indexOf("", "").toChar(),
							TextUtils.getOffsetAfter("", 0) + 3133
						) as Class<*>
						val name = arrayOfNulls<Any>(1)
						decodeName(0, 0, -1, name)
						method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
						MethodCache.methods.put(445806928, method)
					}
					(method as Method).invoke(null, *args) as Int
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			schedule = mappedSchedule
			System.arraycopy(schedule, 0, working, 0, keys.size)
			cipherState.index = 0
			// This loop never increments cipherState.index itself; the reflected helper called
			// after each block advances it. Each step reads two ints, splits each into high and
			// low 16-bit chars, and rejoins them as the 32-bit left and right halves.
			while (cipherState.index < data.size) {
				block[0] = (data[cipherState.index] shr 16).toChar()
				block[1] = data[cipherState.index].toChar()
				block[2] = (data[cipherState.index + 1] shr 16).toChar()
				block[3] = data[cipherState.index + 1].toChar()
				cipherState.left = (block[0].code shl 16) + block[1].code
				cipherState.right = (block[2].code shl 16) + block[3].code
				// reverseKeys is applied to working before the rounds and again after the block is
				// written, so every block is handled with the same bracketing.
				CipherState.reverseKeys(working)
				// Each round xors left with its round key and derives mixed from it. The reflected
				// helper then combines mixed with the state into the new right, and the halves
				// swap.
				for (round in 0 until 16) {
					cipherState.left = cipherState.left xor working[round]
					val mixed = CipherState.roundFunction(cipherState.left)
					val result = try {
						val args = arrayOf<Any?>(cipherState, mixed, cipherState, cipherState)
						var method = MethodCache.methods.get(100851702)
						if (method == null) {
							val elapsedRealtime = SystemClock.elapsedRealtime()
							val type = MethodCache.loadClass(
								-16777141 - Color.rgb(0, 0, 0),
								(ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
								2032 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
							) as Class<*>
							val name = arrayOfNulls<Any>(1)
							decodeName(0, 7, (nameTable[3] + 1).toByte().toInt(), name)
							method = type.getMethod(
								name[0] as String,
								Any::class.java,
								Int::class.javaPrimitiveType,
								Any::class.java,
								Any::class.java
							)
							MethodCache.methods.put(100851702, method)
						}
						(method as Method).invoke(null, *args) as Int
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					cipherState.left = cipherState.right
					cipherState.right = result
				}
				// Undoes the last round's swap, then xors in working[16] and working[17], so
				// working needs at least 18 entries.
				val swap = cipherState.left
				cipherState.left = cipherState.right
				cipherState.right = swap
				cipherState.right = cipherState.right xor working[16]
				cipherState.left = cipherState.left xor working[17]
				block[0] = (cipherState.left ushr 16).toChar()
				block[1] = cipherState.left.toChar()
				block[2] = (cipherState.right ushr 16).toChar()
				block[3] = cipherState.right.toChar()
				CipherState.reverseKeys(working)
				// Two input ints become four chars at index * 2, which is why chars has data.size
				// * 2 slots.
				chars[cipherState.index * 2] = block[0]
				chars[cipherState.index * 2 + 1] = block[1]
				chars[cipherState.index * 2 + 2] = block[2]
				chars[cipherState.index * 2 + 3] = block[3]
				try {
					val args = arrayOf<Any?>(cipherState, cipherState)
					var method = MethodCache.methods.get(1847782002)
					if (method == null) {
						val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
						val type = MethodCache.loadClass(
							(if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 50,
							View.MeasureSpec.getMode(0).toChar(),
							1269 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
						) as Class<*>
						val name = arrayOfNulls<Any>(1)
						decodeName(0, 8, (nameTable[3] + 1).toByte().toInt(), name)
						method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
						MethodCache.methods.put(1847782002, method)
					}
					(method as Method).invoke(null, *args)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			// Only the first length chars become the string, so length must not exceed data.size *
			// 2.
			out[0] = String(chars, 0, length)
		}

		// Rebuilds a reflected member name from the name table.
		private fun decodeName(s: Short, b: Byte, i: Int, out: Array<Any?>) {
			// The output has s * 2 + 1 bytes. The first is b + 112, and each later byte subtracts
			// the next nameTable byte, read from position i + 5 on. Every call here passes s = 0,
			// so the loop stores that first byte and returns without reading the table.
			val last = s * 2
			var position = i + 4
			val table = nameTable
			var value = b + 112
			val bytes = ByteArray(last + 1)
			var index = 0
			while (true) {
				bytes[index] = value.toByte()
				position++
				if (index == last) {
					// The hibyte constructor with 0 widens each byte to a char whose high byte is
					// zero.
					out[0] = java.lang.String(bytes, 0).toString()
					return
				}
				val current = table[position]
				index++
				value += -current
			}
		}
	}
}
