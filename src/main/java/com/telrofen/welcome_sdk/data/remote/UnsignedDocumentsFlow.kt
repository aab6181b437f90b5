/*
 * Runs one network request for unsigned documents inside a flow builder and emits a single
 * NetworkCallState to the collector. The class is itself a suspend lambda over a FlowCollector, so
 * it can be passed straight to a flow builder. invoke fetches a ResponseBody through
 * CoroutinesRemoteDataSource.networkService, maps it with the supplied ResponseMapper and wraps
 * the outcome as Success or Error. The companion object rebuilds the debug log format string at
 * run time. decryptText undoes a pairwise substitution over keyTable and then an XOR mask, calling
 * helpers it finds by reflection and caches in MetadataSource.methodCache; decryptMethodName
 * supplies those helpers' names.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.data.remote.api.NetworkService
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import com.telrofen.welcome_sdk.DecoderState
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import timber.log.Timber

// Flow body that loads the unsigned documents and emits either the mapped result or the error.
class UnsignedDocumentsFlow(
	private val mapper: ResponseMapper<ResponseDocuments>,
	private val requestArgument: String
) : suspend (FlowCollector<NetworkCallState<ResponseDocuments>>) -> Unit {

	/**
	 * The try expression yields one state either way, and the emit sits outside it, so each call
	 * emits once and a failure inside the collector is not turned into an Error state.
	 */
	override suspend fun invoke(
		collector: FlowCollector<NetworkCallState<ResponseDocuments>>
	) {
		val state: NetworkCallState<ResponseDocuments> = try {
			// A null service becomes an exception here, so it takes the same Error path as a
			// failed request instead of escaping the flow.
			val networkService: NetworkService = CoroutinesRemoteDataSource.networkService
				?: throw UninitializedPropertyAccessException("lateinit property  has not been initialized")
			// requestArgument is passed through unchanged; a failure thrown by the service call or
			// by mapper.map lands in the catch below.
			val body: ResponseBody = networkService.getUnsignedDocuments(requestArgument)
			val document = mapper.map(body)
			// The format string is rebuilt on every successful call, and the mapped document is
			// its only argument.
			Timber.d(decryptMessage(), document)
			NetworkCallState.Success(document)
		} catch (exception: Exception) {
			Timber.e(exception)
			NetworkCallState.Error(exception)
		}
		collector.emit(state)
	}

	/**
	 * Calls decryptText with fixed arguments, reads the single slot it fills, and interns the
	 * result so repeated calls share one String instance.
	 */
	private fun decryptMessage(): String {
		return run {
			val output = arrayOfNulls<Any>(1)
			decryptText(
				(24 - TextUtils.indexOf("", "", 0)).toByte(),
				19 - TextUtils.indexOf("", "", 0),
				"",
				output
			)
			(output[0] as String).intern()
		}
	}

	companion object {
		/**
		 * Byte table read by decryptMethodName; each of its steps adds the next entry to a running
		 * value.
		 */
		private var methodNameKeys: ByteArray? = byteArrayOf()

		private var decryptStep = 0

		private var decryptRound = 1

		/**
		 * Passed through the reflected char helper to get keyWidth, the number of columns in the
		 * key grid.
		 */
		private var encodedKeyWidth: Char = '\u7636'

		/**
		 * Key characters laid out row by row with keyWidth columns; decryptText remaps a copy of
		 * it before use and never writes this field.
		 */
		private var keyTable: CharArray? = charArrayOf()

		// Reverses a digraph substitution over the key table, then removes an XOR mask from every char.
		private fun decryptText(identifier: Byte, length: Int, binaryData: String?, output: Array<Any?>) {
			val encrypted = binaryData?.toCharArray()
			val decoder = DecoderState()
			var keysToUse = keyTable
			// Each key char is remapped into a fresh array, so keyTable itself stays as it is; an
			// empty table gives an empty copy.
			if (keysToUse != null) {
				decryptStep = (decryptRound + 1) % 128

				var index = 0
				val len2 = keysToUse.size
				val temp2 = CharArray(len2)
				while (index < len2) {
					val keyChar = keysToUse[index]
					temp2[index] = try {
						// The Method is resolved once under this cache key and then reused; the
						// keyWidth lookup below uses the same key, so whichever runs first fills
						// the cache for both.
						var cached = MetadataSource.methodCache.get(529045432)
						if (cached == null) {
							val owner = MetadataSource.resolveClass(
								TextUtils.lastIndexOf("", '0') + 31,
								(3147 - TextUtils.indexOf("", "", 0)).toChar(),
								(ViewConfiguration.getTapTimeout() shr 16) + 1100
							) as Class<*>
							val first: Byte = -1
							val second = (first + 1).toByte()
							val name = arrayOfNulls<Any>(1)
							decryptMethodName(first, second, (second.toInt() or 0x33).toByte().toShort(), name)
							cached = owner.getMethod(name[0] as String, Int::class.java)
							MetadataSource.methodCache.put(529045432, cached)
						}
						(cached as Method).invoke(null, keyChar.code) as Char
					} catch (e: Throwable) {
						// Reflection wraps errors from the invoked method in
						// InvocationTargetException; rethrowing the cause lets the original
						// exception reach the caller.
						throw e.cause ?: e
					}
					++index
				}

				keysToUse = temp2
			}

			// keyWidth comes from the same reflected helper as the key remapping, applied to
			// encodedKeyWidth.
			val keyWidth: Int = try {
				var cached = MetadataSource.methodCache.get(529045432)
				if (cached == null) {
					val complexToFloat = TypedValue.complexToFloat(0)
					val owner = MetadataSource.resolveClass(
						Color.red(0) + 30,
						(3146 - MotionEvent.axisFromString("")).toChar(),
						(if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1100
					) as Class<*>
					val first: Byte = -1
					val second = (first + 1).toByte()
					val name = arrayOfNulls<Any>(1)
					decryptMethodName(first, second, (second.toInt() or 0x33).toByte().toShort(), name)
					cached = owner.getMethod(name[0] as String, Int::class.java)
					MetadataSource.methodCache.put(529045432, cached)
				}
				((cached as Method).invoke(null, encodedKeyWidth.code) as Char).code
			} catch (e: Throwable) {
				throw e.cause ?: e
			}

			// Output buffer of exactly length chars; binaryData must hold at least length chars,
			// because pairs are read by index.
			val temp2 = CharArray(length)
			val limit: Int
			// Pairs need an even count, so an odd tail char is decoded alone by subtracting
			// identifier; for length 5, limit becomes 4 and index 4 is handled here.
			if (length % 2 != 0) {
				limit = length - 1
				temp2[limit] = encrypted!![limit] - identifier.toInt()
			} else {
				limit = length
			}

			// At least one full pair is needed before the digraph loop runs.
			if (limit > 1) {
				decoder.position = 0
				while (decoder.position < limit) {
					decryptRound = (decryptStep + 121) % 128
					decoder.firstChar = encrypted!![decoder.position]
					decoder.secondChar = encrypted[decoder.position + 1]
					// A pair of equal chars skips the grid entirely; both are shifted back by
					// identifier, the same as an odd tail char.
					if (decoder.firstChar == decoder.secondChar) {
						temp2[decoder.position] = decoder.firstChar - identifier.toInt()
						temp2[decoder.position + 1] = decoder.secondChar - identifier.toInt()
					} else {
						// The reflected helper receives decoder and keyWidth; only its Int result
						// is used here, compared with decoder.secondColumn to pick one of three
						// cases.
						val columnCheck: Int = try {
							var cached = MetadataSource.methodCache.get(-696610871)
							if (cached == null) {
								val minVolume = AudioTrack.getMinVolume()
								val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
								val owner = MetadataSource.resolveClass(
									(if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 79,
									(49728 - packedPosition.compareTo(0L)).toChar(),
									2571 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
								) as Class<*>
								val first: Byte = -1
								val second = (first + 1).toByte()
								val name = arrayOfNulls<Any>(1)
								decryptMethodName(first, second, second.toShort(), name)
								val intType = Int::class.java
								cached = owner.getMethod(
									name[0] as String,
									Any::class.java, Any::class.java, intType,
									Any::class.java, Any::class.java, intType,
									Any::class.java, Any::class.java, intType,
									Any::class.java, Any::class.java, intType,
									Any::class.java
								)
								MetadataSource.methodCache.put(-696610871, cached)
							}
							(cached as Method).invoke(
								null,
								decoder, decoder, keyWidth,
								decoder, decoder, keyWidth,
								decoder, decoder, keyWidth,
								decoder, decoder, keyWidth,
								decoder
							) as Int
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						if (columnCheck == decoder.secondColumn) {
							val index1: Int = try {
								var cached = MetadataSource.methodCache.get(1699246629)
								if (cached == null) {
									val owner = MetadataSource.resolveClass(
										(ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 33,
										(54804 - AndroidCharacter.getMirror('0').code).toChar(),
										622 - KeyEvent.normalizeMetaState(0)
									) as Class<*>
									val first: Byte = -1
									val second = (first + 1).toByte()
									val name = arrayOfNulls<Any>(1)
									decryptMethodName(first, second, (second + 1).toByte().toShort(), name)
									val intType = Int::class.java
									cached = owner.getMethod(
										name[0] as String,
										Any::class.java, Any::class.java, intType, intType,
										Any::class.java, Any::class.java, intType, intType,
										Any::class.java, intType, Any::class.java
									)
									MetadataSource.methodCache.put(1699246629, cached)
								}
								(cached as Method).invoke(
									null,
									decoder, decoder, keyWidth, keyWidth,
									decoder, decoder, keyWidth, keyWidth,
									decoder, keyWidth, decoder
								) as Int
							} catch (e: Throwable) {
								throw e.cause ?: e
							}
							// Grid positions are row-major, index = row * keyWidth + column, so
							// with keyWidth 5, row 2 column 3 gives 13.
							val index2 = decoder.secondRow * keyWidth + decoder.secondColumn
							temp2[decoder.position] = keysToUse!![index1]
							temp2[decoder.position + 1] = keysToUse[index2]
						} else {
							// Same row: both columns move one step left with wraparound; adding
							// keyWidth - 1 instead of subtracting 1 keeps the value non-negative,
							// so with keyWidth 5 column 0 becomes 4.
							if (decoder.firstRow == decoder.secondRow) {
								decryptRound = (decryptStep + 73) % 128
								decoder.firstColumn = (decoder.firstColumn + keyWidth - 1) % keyWidth
								decoder.secondColumn =
									(decoder.secondColumn + keyWidth - 1) % keyWidth
								val index1 =
									decoder.firstRow * keyWidth + decoder.firstColumn
								val index2 =
									decoder.secondRow * keyWidth + decoder.secondColumn
								temp2[decoder.position] = keysToUse!![index1]
								temp2[decoder.position + 1] =
									keysToUse[index2]
								decryptStep = (decryptRound + 41) % 128
							} else {
								// Different rows and columns: each char takes the other's column
								// in its own row, the opposite corners of the rectangle the pair
								// spans.
								val index1 =
									decoder.firstRow * keyWidth + decoder.secondColumn
								val index2 =
									decoder.secondRow * keyWidth + decoder.firstColumn
								temp2[decoder.position] = keysToUse!![index1]
								temp2[decoder.position + 1] =
									keysToUse[index2]
								decryptStep = (decryptRound + 95) % 128
							}
						}
					}
					decoder.position += 2
				}
			}
			var index = 0
			// The XOR mask is the last step and applies to every char, including tail and
			// equal-pair chars, after the substitution has been undone.
			while (index < length) {
				val code: Int = temp2[index].code
				val result = code xor 0x359a
				temp2[index] = result.toChar()

				++index
			}

			// The result comes back through the first slot of output rather than a return value.
			output[0] = String(temp2)

		}

		// Builds a reflected method name from the byte key table, one byte per char.
		private fun decryptMethodName(identifier: Byte, length: Byte, flags: Short, output: Array<Any?>) {
			// Builds size bytes: the first is the starting value, and each later one adds the next
			// methodNameKeys entry to the running total, truncated to a byte.
			val keysToUse = methodNameKeys
			var value = flags + 71
			var currentIndex = identifier + 4
			// Every caller here passes length 0, so size is 1 and the loop stores one byte and
			// returns before methodNameKeys is read.
			val size = 1 - length * 4
			val content = ByteArray(size)
			var index: Int
			if (keysToUse == null) {
				value = size + value
				index = 0
			} else {
				index = 0
			}

			while (true) {
				currentIndex++
				val next = index + 1
				content[index] = value.toByte()
				if (next == size) {
					// ISO-8859-1 maps each byte to the char with the same code, so the name has
					// exactly size chars.
					output[0] = String(content, Charsets.ISO_8859_1)
					return
				}
				// currentIndex starts at identifier + 4 and is incremented before each read, so
				// with identifier -1 the first entry read is index 4.
				value += keysToUse!![currentIndex]
				index = next
			}
		}
	}
}
