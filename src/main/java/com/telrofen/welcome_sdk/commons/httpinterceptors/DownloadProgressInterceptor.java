/*
 * Wraps each OkHttp response body in a DownloadProgressResponseBody so the supplied listener can
 * follow the download, using an int read from one request header as the length it passes on.
 * intercept builds two header names at run time through decodeString. It reads and parses the
 * first from the outgoing request, then sends the request onward with the second removed.
 * decodeString runs a pair substitution over charTable, calling helper methods found by
 * reflection, named through decodeBytes and cached in ReflectionCache, then XORs every char. The
 * static counters are shared by every instance and call, and their parity picks branches in
 * decodeString.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.remote.DownloadProgressResponseBody;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadProgressInterceptor implements Interceptor {
	/**
	 * Byte table that decodeBytes walks, adding successive entries to a running value; filled by
	 * initEncodedBytes from the static block.
	 */
	private static byte[] encodedBytes = null;
	private static int encodedBytesBase = 0;
	/**
	 * Raw width; decodeString maps it through the same reflective char method as the table and
	 * uses the result as the row width of the grid.
	 */
	private static char tableWidth;
	/**
	 * Grid of chars stored row by row, so a cell sits at row * width + column.
	 */
	private static char[] charTable;
	/**
	 * Each counter moves by a fixed step modulo 128, so it stays in 0..127; only the parity of the
	 * sum is ever tested.
	 */
	private static int decodeCounter;
	private static int decodeCounterNext;
	private static int guardCounter;
	private static int guardCounterAlt;

	/**
	 * Handed to every DownloadProgressResponseBody this interceptor creates.
	 */
	private DownloadProgressResponseBody.DownloadProgressListener progressListener;

	static {
		// Fills the byte and char tables before any call can reach decodeString or decodeBytes.
		initEncodedBytes();
		decodeCounter = 0;
		decodeCounterNext = 1;
		guardCounter = 0;
		guardCounterAlt = 1;
		initCharTable();
		View.MeasureSpec.getMode(0);
		ViewConfiguration.getEdgeSlop();
		int i = guardCounterAlt + 115;
		guardCounter = i % 128;
		int i1 = i % 2;
	}

	/**
	 * Keeps the listener for all later intercept calls; it is not checked for null here.
	 */
	public DownloadProgressInterceptor(DownloadProgressResponseBody.DownloadProgressListener progressListener) {
		this.progressListener = progressListener;
	}

	/**
	 * Returns the network response with only its body replaced; newBuilder carries the status,
	 * headers and everything else over unchanged.
	 */
	@Override
	public Response intercept(Chain chain) throws IOException {
		int i = 2 % 2;
		Request original = chain.request();
		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		// The sign of the timeout plus 13, so a positive timeout gives a shift of 14 and zero
		// gives 13.
		byte shift = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 13);
		// Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int, so the
		// length is 19.
		int length = -16777197 - Color.rgb(0, 0, 0);
		Object[] decoded = new Object[1];
		decodeString(shift, length, "", decoded);
		// A null result means the request has no such header.
		String header = original.header(((String) decoded[0]).intern());
		int contentLength;
		// A missing header and a non-integer value both give 0, so the call goes on rather than
		// failing; "1024" gives 1024, while "abc" prints a stack trace and gives 0.
		parseHeader: {
			if (header != null) {
				int next = guardCounter + 77;
				guardCounterAlt = next % 128;
				int parity = next % 2;
				try {
					contentLength = Integer.parseInt(header);
				} catch (NumberFormatException e) {
					e.printStackTrace();
					contentLength = 0;
					break parseHeader;
				}
			} else {
				contentLength = 0;
			}
			int next = guardCounterAlt + 29;
			guardCounter = next % 128;
			int parity = next % 2;
		}

		// Builds from a copy of the request, so only the request sent onward loses the second
		// decoded header.
		Request.Builder requestBuilder = chain.request().newBuilder();
		byte removeShift = (byte) (KeyEvent.keyCodeFromString("") + 14);
		float complexToFloat = TypedValue.complexToFloat(0);
		// complexToFloat(0) is 0, so the sign term is 0 and this length is 19.
		int removeLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 19;
		Object[] removeDecoded = new Object[1];
		decodeString(removeShift, removeLength, "", removeDecoded);
		// proceed runs the rest of the chain and the network call; an IOException from it reaches
		// the caller unchanged.
		Response originalResponse = chain.proceed(requestBuilder.removeHeader(((String) removeDecoded[0]).intern()).build());
		// Progress is reported while the caller reads the new body, which wraps the original body
		// together with the parsed length and the listener.
		Response response = originalResponse.newBuilder().body(new DownloadProgressResponseBody(originalResponse.body(), contentLength, progressListener)).build();
		int next = guardCounter + 69;
		guardCounterAlt = next % 128;
		int parity = next % 2;
		return response;
	}

	// Decodes an encoded string with a pair substitution over the character table.
	private static void decodeString(byte shift, int length, String encoded, Object[] out) {
		// Wraps the whole method so that any Throwable, checked or not, leaves through sneakyThrow
		// without the method declaring it.
		try {
			int i1 = 2 % 2;
			int next = decodeCounter + 39;
			decodeCounterNext = next % 128;
			// A null input stays null; otherwise this holds the input's characters as an array.
			Object chars;
			if (next % 2 == 0) {
				int unused = 64 / 0;
				if (encoded == null) {
					chars = encoded;
				} else {
					chars = encoded.toCharArray();
				}
			} else if (encoded == null) {
				chars = encoded;
			} else {
				chars = encoded.toCharArray();
			}
			char[] source = (char[]) chars;
			// The reflective helpers receive this as an argument; the code then reads the row and
			// column of each char of the current pair from it.
			CipherState state = new CipherState();
			char[] table = DownloadProgressInterceptor.charTable;
			Throwable error;
			decode: {
				// When a table exists, each char is mapped through the reflective int-to-char
				// method into a new array, which replaces table for this call only; charTable
				// itself keeps its contents.
				if (table != null) {
					int tableNext = decodeCounter + 75;
					decodeCounterNext = tableNext % 128;
					int tableLength;
					char[] decodedTable;
					int index;
					if (tableNext % 2 == 0) {
						tableLength = table.length;
						decodedTable = new char[tableLength];
						index = 1;
					} else {
						tableLength = table.length;
						decodedTable = new char[tableLength];
						index = 0;
					}
					while (index < tableLength) {
						int loopNext = decodeCounter + 103;
						decodeCounterNext = loopNext % 128;
						if (loopNext % 2 == 0) {
							char c = table[index];
							char charValue;
							try {
								Object[] args = {(int) c};
								// Looks the Method up under this key; on a miss it is resolved and
								// stored under the same key, so later chars and calls skip the
								// reflection.
								Object method = ReflectionCache.cache.get(529045432);
								if (method == null) {
									int classArg = KeyEvent.normalizeMetaState(0) + 30;
									float pointLength = PointF.length(0.0F, 0.0F);
									long uptimeMillis = SystemClock.uptimeMillis();
									Class type = (Class) ReflectionCache.resolveClass(classArg,
											(char) (3147 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
											1101 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
									byte first = (byte) 0;
									byte second = first;
									Object[] name = new Object[1];
									decodeBytes(first, second, (byte) (second - 1), name);
									method = type.getMethod((String) name[0], int.class);
									ReflectionCache.cache.put(529045432, method);
								}
								// Invoked as a static method with the char widened to int; the
								// boxed Character it returns becomes the mapped entry.
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable e1) {
								error = e1;
								break decode;
							}
							decodedTable[index] = charValue;
							index >>= 1;
							continue;
						}
						char c = table[index];
						char charValue;
						try {
							Object[] args = {(int) c};
							Object method = ReflectionCache.cache.get(529045432);
							if (method == null) {
								Class type = (Class) ReflectionCache.resolveClass(30
										- (ViewConfiguration.getMinimumFlingVelocity() >> 16),
										(char) (KeyEvent.normalizeMetaState(0) + 3147), Color.alpha(0) + 1100);
								byte first = (byte) 0;
								byte second = first;
								Object[] name = new Object[1];
								decodeBytes(first, second, (byte) (second - 1), name);
								method = type.getMethod((String) name[0], int.class);
								ReflectionCache.cache.put(529045432, method);
							}
							charValue = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable e1) {
							error = e1;
							break decode;
						}
						decodedTable[index] = charValue;
						index++;
					}
					table = decodedTable;
				}
				// tableWidth goes through the same method, and the result, charValue, is the width
				// used in every row and column calculation below.
				char c = tableWidth;
				char charValue;
				try {
					Object[] args = {(int) c};
					Object method = ReflectionCache.cache.get(529045432);
					if (method == null) {
						int classArg = ExpandableListView.getPackedPositionChild(0L) + 31;
						float scrollFriction = ViewConfiguration.getScrollFriction();
						Class type = (Class) ReflectionCache.resolveClass(classArg,
								(char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3146),
								TextUtils.indexOf("", '0') + 1101);
						byte first = (byte) 0;
						byte second = first;
						Object[] name = new Object[1];
						decodeBytes(first, second, (byte) (second - 1), name);
						method = type.getMethod((String) name[0], int.class);
						ReflectionCache.cache.put(529045432, method);
					}
					charValue = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable e1) {
					error = e1;
					break decode;
				}
				// An odd length leaves the final char unpaired; it is only shifted back by shift,
				// and the pair loop stops before it.
				char[] result = new char[length];
				int pairedLength;
				if (length % 2 != 0) {
					pairedLength = length - 1;
					result[pairedLength] = (char) (source[pairedLength] - shift);
				} else {
					pairedLength = length;
				}
				if (pairedLength > 1) {
					int pairNext = decodeCounter + 105;
					decodeCounterNext = pairNext % 128;
					int pairParity = pairNext % 2;
					// Walks the input two chars at a time; when both chars of a pair are
					// identical, each is just shifted back by shift.
					state.position = 0;
					while (state.position < pairedLength) {
						int stepNext = decodeCounter + 89;
						decodeCounterNext = stepNext % 128;
						pair: {
							if (stepNext % 2 == 0) {
								state.firstChar = source[state.position];
								state.secondChar = source[state.position];
								if (state.firstChar == state.secondChar) {
									result[state.position] = (char) (state.firstChar - shift);
									result[state.position + 1] = (char) (state.secondChar - shift);
									break pair;
								}
							} else {
								state.firstChar = source[state.position];
								state.secondChar = source[state.position + 1];
								if (state.firstChar == state.secondChar) {
									result[state.position] = (char) (state.firstChar - shift);
									result[state.position + 1] = (char) (state.secondChar - shift);
									break pair;
								}
							}
							int intValue;
							try {
								// The helper receives the shared state and the width several
								// times, and its return value is compared with the second char's
								// column to choose a case below.
								Object[] args = new Object[13];
								args[12] = state;
								args[11] = (int) charValue;
								args[10] = state;
								args[9] = state;
								args[8] = (int) charValue;
								args[7] = state;
								args[6] = state;
								args[5] = (int) charValue;
								args[4] = state;
								args[3] = state;
								args[2] = (int) charValue;
								args[1] = state;
								args[0] = state;
								Object method = ReflectionCache.cache.get(-696610871);
								if (method == null) {
									Class type = (Class) ReflectionCache.resolveClass(Color.green(0) + 79,
											(char) (49729 - View.resolveSize(0, 0)),
											(ViewConfiguration.getScrollBarSize() >> 8) + 2571);
									byte first = (byte) 0;
									Object[] name = new Object[1];
									decodeBytes((byte) 51, first, (byte) (first - 1), name);
									String methodName = (String) name[0];
									Class[] parameterTypes = new Class[13];
									parameterTypes[0] = Object.class;
									parameterTypes[1] = Object.class;
									Class<Integer> intType = int.class;
									parameterTypes[2] = intType;
									parameterTypes[3] = Object.class;
									parameterTypes[4] = Object.class;
									parameterTypes[5] = intType;
									parameterTypes[6] = Object.class;
									parameterTypes[7] = Object.class;
									parameterTypes[8] = intType;
									parameterTypes[9] = Object.class;
									parameterTypes[10] = Object.class;
									parameterTypes[11] = intType;
									parameterTypes[12] = Object.class;
									method = type.getMethod(methodName, parameterTypes);
									ReflectionCache.cache.put(-696610871, method);
								}
								intValue = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable e1) {
								error = e1;
								break decode;
							}
							// Three cases follow: a match on secondColumn asks a second helper for
							// the first index; the same row moves both columns one step left,
							// wrapping; otherwise the two chars swap columns.
							if (intValue == state.secondColumn) {
								int firstIndex;
								try {
									Object[] args = new Object[11];
									args[10] = state;
									args[9] = (int) charValue;
									args[8] = state;
									args[7] = (int) charValue;
									args[6] = (int) charValue;
									args[5] = state;
									args[4] = state;
									args[3] = (int) charValue;
									args[2] = (int) charValue;
									args[1] = state;
									args[0] = state;
									Object method = ReflectionCache.cache.get(1699246629);
									if (method == null) {
										int classArg = 32 - ImageFormat.getBitsPerPixel(0);
										char classKey = (char) (View.MeasureSpec.getMode(0) + 54756);
										long elapsedRealtime = SystemClock.elapsedRealtime();
										Class type = (Class) ReflectionCache.resolveClass(classArg, classKey,
												(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 621);
										byte first = (byte) 0;
										Object[] name = new Object[1];
										decodeBytes((byte) 50, first, (byte) (first - 1), name);
										String methodName = (String) name[0];
										Class[] parameterTypes = new Class[11];
										parameterTypes[0] = Object.class;
										parameterTypes[1] = Object.class;
										Class<Integer> intType = int.class;
										parameterTypes[2] = intType;
										parameterTypes[3] = intType;
										parameterTypes[4] = Object.class;
										parameterTypes[5] = Object.class;
										parameterTypes[6] = intType;
										parameterTypes[7] = intType;
										parameterTypes[8] = Object.class;
										parameterTypes[9] = intType;
										parameterTypes[10] = Object.class;
										method = type.getMethod(methodName, parameterTypes);
										ReflectionCache.cache.put(1699246629, method);
									}
									firstIndex = (Integer) ((Method) method).invoke(null, args);
								} catch (Throwable e1) {
									error = e1;
									break decode;
								}
								int secondIndex = state.secondRow * charValue + state.secondColumn;
								result[state.position] = table[firstIndex];
								result[state.position + 1] = table[secondIndex];
							} else if (state.firstRow == state.secondRow) {
								// Adding width minus 1 before the remainder moves one column left
								// without going negative; with width 5, column 0 becomes (0 + 4) %
								// 5 = 4.
								state.firstColumn = (state.firstColumn + charValue - 1) % charValue;
								state.secondColumn = (state.secondColumn + charValue - 1)
										% charValue;
								int firstIndex = state.firstRow * charValue + state.firstColumn;
								int secondIndex = state.secondRow * charValue + state.secondColumn;
								result[state.position] = table[firstIndex];
								result[state.position + 1] = table[secondIndex];
							} else {
								// Different rows: each char keeps its row and takes the other
								// char's column, so row 1 col 3 with row 2 col 0 becomes row 1 col
								// 0 with row 2 col 3.
								int firstIndex = state.firstRow * charValue + state.secondColumn;
								int secondIndex = state.secondRow * charValue + state.firstColumn;
								result[state.position] = table[firstIndex];
								result[state.position + 1] = table[secondIndex];
							}
						}
						state.position += 2;
					}
				}
				// The XOR runs over every position, including shifted and unpaired chars, so the
				// output is not final until this loop ends.
				for (int index = 0; index < length; index++) {
					int xorNext = decodeCounter + 33;
					decodeCounterNext = xorNext % 128;
					int xorParity = xorNext % 2;
					result[index] ^= 0x359a;
				}
				out[0] = new String(result);
				return;
			}
			// Reached only through break decode; a reflective invocation failure carries the real
			// exception as its cause, which is thrown instead of the wrapper.
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Sets the width and the grid that decodeString reads; it runs from the static block.
	 */
	static void initCharTable() {
		tableWidth = '\u7637';
		charTable = new char[]{};
	}

	// Builds a reflective member name from the encoded byte table.
	private static void decodeBytes(short start, int count, short offset, Object[] out) {
		// The first output byte is 122 minus start; each later byte adds the next entry of
		// encodedBytes, starting after offset + 4.
		int index = offset + 4;
		int value = 122 - start;
		byte[] bytes = encodedBytes;
		// The output holds count * 2 + 1 bytes, so a count of 0 yields a single byte.
		int size = count * 2 + 1;
		byte[] result = new byte[size];
		int position;
		if (bytes == null) {
			// With no table the starting value is raised by size.
			value = size + value;
			position = 0;
		} else {
			position = 0;
		}
		while (true) {
			int nextPosition = position + 1;
			result[position] = (byte) value;
			if (nextPosition == size) {
				// This String constructor uses 0 as the high byte, so each byte becomes one char
				// in the range 0..255.
				out[0] = new String(result, 0);
				return;
			}
			index++;
			value += bytes[index];
			position = nextPosition;
		}
	}

	/**
	 * Fills the table that decodeBytes reads; the static block calls it first.
	 */
	static void initEncodedBytes() {
		encodedBytes = new byte[]{};
		encodedBytesBase = 164;
	}

	/**
	 * The type parameter is erased, so the cast to T is unchecked and any Throwable is rethrown
	 * without a throws clause; the RuntimeException return type only lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
