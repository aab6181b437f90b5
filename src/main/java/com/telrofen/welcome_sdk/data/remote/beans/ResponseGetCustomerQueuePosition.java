/*
 * Wraps one integer read from an HTTP response body. fromResponse reads the body as text, parses
 * it as a JSON object and reads one integer field whose key comes from decodeString; getValue
 * returns that integer, and toString builds a label the same way and then appends the value and a
 * closing brace. The static counters are shared by every instance and every call and change on
 * each call, so later calls branch on what earlier calls left. Helper methods are found by
 * reflection through MetadataSource and cached in MetadataSource.methodCache under fixed integer
 * keys, so later calls reuse the cached Method.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.MetadataSource;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGetCustomerQueuePosition {
	/**
	 * Filled once by the static initializer through initEncodedBytes; buildDecodedString reads it
	 * as a sequence of deltas.
	 */
	private static byte[] encodedBytes;
	private static int seedValue;
	/**
	 * Each counter is reduced with % 128 wherever it is written, so after its first update it
	 * stays in 0..127; the parity of the unreduced sum selects branches.
	 */
	private static int decodeParity = 0;
	private static int decodeRound = 1;
	private static int callParity = 0;
	private static int callRound = 1;
	/**
	 * Passed to a reflected helper whose int result is combined with every table character during
	 * decoding.
	 */
	private static int keySeed = 323760129;
	/**
	 * useByteInput is checked first; only when it is false does useCharInput choose between the
	 * char[] path and the int[] path.
	 */
	private static boolean useCharInput = true;
	private static boolean useByteInput = true;
	/**
	 * Each character is mapped through a reflected helper before use; an empty table stays empty
	 * after mapping.
	 */
	private static char[] alphabet = {};
    private int value;

	/**
	 * Private, so instances come only from fromResponse.
	 */
	private ResponseGetCustomerQueuePosition(int value){
		this.value = value;
	}

	public final int getValue(){
		int unused = 2 % 2;
		// Example: with callRound 1 the sum is 90, so callParity becomes 90 and callRound becomes
		// (90 + 55) % 128 = 17.
		int round = callRound + 89;
		int parity = callParity = round % 128;
		int check = round % 2;
		int result = this.value;
		int nextRound = parity + 55;
		callRound = nextRound % 128;
		if (nextRound % 2 == 0) {
			int trap = 63 / 0;
		}
		return result;
	}

	@Override
	public String toString(){
		int length = 2 % 2;
		StringBuilder append = new StringBuilder();
		// Offset handed to decodeString as i, which shifts each input code before it indexes the
		// table.
		int lengthAnnotation = TextUtils.indexOf((CharSequence) "", "", 0, 0) + 127;
		Object[] objArr = new Object[1];
		decodeString(null, "", null, lengthAnnotation, objArr);
		// The decoded prefix, then the value, then a closing brace.
		String obj = append.append(((String) objArr[0]).intern()).append(this.value).append('}').toString();
		int length2 = callRound + 99;
		callParity = length2 % 128;
		if (length2 % 2 != 0) {
			int length3 = 89 / 0;
		}
		return obj;
	}

	public static ResponseGetCustomerQueuePosition fromResponse(ResponseBody responseBody) throws IOException, JSONException {
		int length = 2 % 2;
		// OkHttp's string() reads the whole body and closes it, so it can be called only once per
		// body; a read failure surfaces as IOException.
		String body = responseBody.string();
		// The JSONObject constructor throws JSONException if the text is not a JSON object, and
		// getInt below throws it if the key is missing or not numeric.
		JSONObject json = new JSONObject(body);
		int offset = 127 - (ViewConfiguration.getFadingEdgeLength() >> 16);
		Object[] objArr = new Object[1];
		decodeString(null, "", null, offset, objArr);
		int position = json.getInt(((String) objArr[0]).intern());
		ResponseGetCustomerQueuePosition responseGetCustomerQueuePosition = new ResponseGetCustomerQueuePosition(position);
		int i = callRound + 63;
		callParity = i % 128;
        if (i % 2 != 0) {
		    throw null;
		}
		return responseGetCustomerQueuePosition;
	}

	// Decodes an obfuscated string into objArr[0]; reflective lookups are cached in MetadataSource.methodCache.
	private static void decodeString(String str, String str2, int[] iArr, int i, Object[] objArr) {
		// Everything runs inside one try, so any Throwable, checked or not, leaves through
		// sneakyThrow unchanged.
		try {
			int i2 = 2 % 2;
			byte[] byteArray = str2 != null ? str2.getBytes("") : null;
			char[] charArray = str != null ? str.toCharArray() : null;
			DecodeCursor cursor = new DecodeCursor();
			char[] table = alphabet;
			if (table != null) {
				int i3 = decodeRound + 51;
				decodeParity = i3 % 128;
				int length;
				char[] cArr;
				// Both branches allocate the same array; the parity test only advances
				// decodeParity.
				if (i3 % 2 != 0) {
					length = table.length;
					cArr = new char[length];
				} else {
					length = table.length;
					cArr = new char[length];
				}
				for (int i5 = 0; i5 < length; i5++) {
					char c = table[i5];
					char decoded;
					try {
						Object[] args = {(int) c};
						// The Method is resolved and cached on a miss; on a hit it is reused.
						Object method = MetadataSource.methodCache.get(798101214);
						if (method == null) {
							int classIndex = 30 - (ViewConfiguration.getScrollBarSize() >> 8);
							long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
							long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
							Class target = (Class) MetadataSource.resolveClass(classIndex,
									(char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
									2909 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
							Object[] nameOut = new Object[1];
							buildDecodedString((byte) 0, (byte) 0, (byte) 0, nameOut);
							method = target.getMethod((String) nameOut[0], int.class);
							MetadataSource.methodCache.put(798101214, method);
						}
						decoded = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						// Unwraps InvocationTargetException so the helper's own exception
						// propagates instead of the reflection wrapper.
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					cArr[i5] = decoded;
				}
				table = cArr;
			}
			// intValue is derived from keySeed by a reflected helper and is applied to every
			// output character.
			int i7 = keySeed;
			int intValue;
			try {
				Object[] args = {i7};
				Object method = MetadataSource.methodCache.get(-934108285);
				if (method == null) {
					method = ((Class) MetadataSource.resolveClass(37 - TextUtils.indexOf((CharSequence) "", '0'),
							(char) (8388 - MotionEvent.axisFromString("")), 350 - TextUtils.lastIndexOf("", '0', 0)))
							.getMethod("", int.class);
					MetadataSource.methodCache.put(-934108285, method);
				}
				intValue = (Integer) ((Method) method).invoke(null, args);
			} catch (Throwable e6) {
				Throwable cause6 = e6.getCause();
				if (cause6 != null) {
					throw cause6;
				}
				throw e6;
			}
			if (useByteInput) {
				int i8 = decodeRound + 3;
				decodeParity = i8 % 128;
				char[] cArr2;
				// When i8 is odd the cursor starts at 1, so output slot 0 keeps the char value 0.
				if (i8 % 2 != 0) {
					cursor.length = byteArray.length;
					cArr2 = new char[cursor.length];
					cursor.index = 1;
				} else {
					cursor.length = byteArray.length;
					cArr2 = new char[cursor.length];
					cursor.index = 0;
				}
				// The loop never increments cursor.index itself; progress depends on the reflected
				// helper below, which receives the cursor as both arguments.
				while (cursor.index < cursor.length) {
					int i9 = decodeParity + 69;
					decodeRound = i9 % 128;
					if (i9 % 2 == 0) {
						cArr2[cursor.index] = (char) (table[byteArray[cursor.length + 1 << cursor.index] - i] % intValue);
						try {
							Object[] args = new Object[2];
							args[1] = cursor;
							args[0] = cursor;
							Object method = MetadataSource.methodCache.get(1469797030);
							if (method == null) {
								double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
								Class target = (Class) MetadataSource.resolveClass(40
										- (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
										(char) (KeyEvent.getMaxKeyCode() >> 16),
										TextUtils.indexOf((CharSequence) "", '0', 0) + 737);
								Object[] nameOut = new Object[1];
								buildDecodedString((byte) 0, (byte) 1, (byte) 0, nameOut);
								method = target.getMethod((String) nameOut[0], Object.class, Object.class);
								MetadataSource.methodCache.put(1469797030, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable e3) {
							Throwable cause3 = e3.getCause();
							if (cause3 != null) {
								throw cause3;
							}
							throw e3;
						}
					} else {
						// Input is read back to front: with length 3, slots 0, 1 and 2 take bytes
						// 2, 1 and 0, each plus i used as a table index, then minus intValue.
						cArr2[cursor.index] = (char) (table[byteArray[(cursor.length - 1) - cursor.index] + i] - intValue);
						try {
							Object[] args = new Object[2];
							args[1] = cursor;
							args[0] = cursor;
							Object method = MetadataSource.methodCache.get(1469797030);
							if (method == null) {
								float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
								int classIndex = (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) + 40;
								char classKey = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
								float complexToFloat = TypedValue.complexToFloat(0);
								Class target = (Class) MetadataSource.resolveClass(classIndex, classKey,
										736 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1));
								Object[] nameOut = new Object[1];
								buildDecodedString((byte) 0, (byte) 1, (byte) 0, nameOut);
								method = target.getMethod((String) nameOut[0], Object.class, Object.class);
								MetadataSource.methodCache.put(1469797030, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable th) {
							Throwable cause4 = th.getCause();
							if (cause4 != null) {
								throw cause4;
							}
							throw th;
						}
					}
				}
				objArr[0] = new String(cArr2);
				return;
			}
			// Unlike the other paths, this one advances cursor.index itself and makes no reflected
			// call per character.
			if (!useCharInput) {
				cursor.length = iArr.length;
				char[] cArr4 = new char[cursor.length];
				cursor.index = 0;
				while (cursor.index < cursor.length) {
					// Same reversal as the byte path, but i is subtracted from each input code
					// instead of added.
					cArr4[cursor.index] = (char) (table[iArr[(cursor.length - 1) - cursor.index] - i] - intValue);
					cursor.index++;
				}
				String result = new String(cArr4);
				int i14 = decodeParity + 5;
				decodeRound = i14 % 128;
				int i15 = i14 % 2;
				objArr[0] = result;
				return;
			}
			int i10 = decodeParity + 17;
			decodeRound = i10 % 128;
			char[] cArr3;
		    // An even i10 starts the cursor at 1, leaving output slot 0 as the char value 0.
		    if (i10 % 2 == 0) {
				cursor.length = charArray.length;
				cArr3 = new char[cursor.length];
				cursor.index = 1;
			} else {
				cursor.length = charArray.length;
				cArr3 = new char[cursor.length];
				cursor.index = 0;
			}
			int i11 = decodeRound + 49;
			decodeParity = i11 % 128;
			int i16 = i11 % 2;
			while (true) {
				// Returns only once the reflected helper has moved cursor.index to or past the
				// length.
				if (cursor.index >= cursor.length) {
					objArr[0] = new String(cArr3);
					return;
				}
				int i12 = decodeParity + 85;
				decodeRound = i12 % 128;
				int i13 = i12 % 2;
				// Example: with length 2, slot 0 reads charArray[1] and slot 1 reads charArray[0].
				cArr3[cursor.index] = (char) (table[charArray[(cursor.length - 1) - cursor.index] - i] - intValue);
				try {
					Object[] args = new Object[2];
					args[1] = cursor;
					args[0] = cursor;
					Object method = MetadataSource.methodCache.get(1469797030);
					if (method == null) {
						Class target = (Class) MetadataSource.resolveClass(40 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
								(char) (android.os.Process.myTid() >> 22), TextUtils.indexOf("", "") + 736);
						Object[] nameOut = new Object[1];
						buildDecodedString((byte) 0, (byte) 1, (byte) 0, nameOut);
						method = target.getMethod((String) nameOut[0], Object.class, Object.class);
						MetadataSource.methodCache.put(1469797030, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable th2) {
					Throwable cause5 = th2.getCause();
					if (cause5 != null) {
						throw cause5;
					}
					throw th2;
				}
			}
		} catch (Throwable e4) {
			// Declared to return RuntimeException so the throw statement compiles; sneakyThrow
			// itself throws the original Throwable.
			throw sneakyThrow(e4);
		}
	}

	// Builds a method name from encodedBytes into out[0].
	private static void buildDecodedString(short s, byte b, byte b2, Object[] out) {
		// Output length is 1 - 3 * s and the first code is 66 - b; each later code adds the next
		// byte of encodedBytes, starting after index 3 - 3 * b2.
		int i = 66 - b;
		byte[] bArr = encodedBytes;
		// With s = 0, as in every call shown, the output holds one byte, so the loop stores it and
		// returns before reading encodedBytes.
		int i2 = 1 - (s * 3);
		int i3 = 3 - (b2 * 3);
		byte[] bArr2 = new byte[i2];
		int i4 = 0;
		// Taken only when encodedBytes is null, which the static initializer prevents here.
		if (bArr == null) {
			i += i2;
			i4 = 0;
        }
		while (true) {
            i3++;
            int i5 = i4 + 1;
            bArr2[i4] = (byte) i;
            if (i5 == i2) {
                // The hibyte constructor turns each byte into a char whose high byte is 0.
                out[0] = new String(bArr2, 0);
                return;
            }
            i += bArr[i3];
            i4 = i5;
        }
	}

	static {
		// Runs before any static method can read encodedBytes.
		initEncodedBytes();
	}

    static void initEncodedBytes() {
        // Sets both static fields; encodedBytes becomes an empty array.
        encodedBytes = new byte[]{};
        seedValue = 18;
    }

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
