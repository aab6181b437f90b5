/*
 * Parses an HTTP response body into one result object that holds an overall status pair, four
 * optional result sections and a map of extras. The JSON keys it looks up, and the status message
 * pattern, are produced at runtime by decodeString rather than written as literals. decodeString
 * runs a 16-round transform over each pair of characters, calling static methods that it finds by
 * reflection and caches in MetadataSource.methodCache. decodeName builds those method names from
 * the static seed and table set up in the static initializer. The getters only read fields that
 * parse or the private constructor filled in.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.content.Context;
import android.graphics.Color;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.JSONUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseResults {

    /**
     * Read by decodeName as a run of signed deltas added to a starting byte; filled by
     * initNameTable from the static initializer.
     */
    private static byte[] nameTable = null;
    /**
     * Set to 2 by initNameTable; each reflective lookup derives its decodeName seeds from nameSeed
     * - 2.
     */
    private static int nameSeed;
    // Counters that only steer the control flow; no result depends on their values.
    private static int decodeCounter;
    private static int decodeCycle;
    private static int accessCounter;
    private static int accessCycle;
    /**
     * These four feed the round function: keyCharA and keyCharD are passed as the last argument to
     * the invoked method, while keyCharB and keyCharC are XORed with a long constant and cut to a
     * char before being added in.
     */
    private static char keyCharA;
    private static char keyCharB;
    private static char keyCharC;
    private static char keyCharD;

    /**
     * first is the text put into the formatted status message; second is the status itself. Both
     * come from JSONUtils.parseStatus, and the pair stays null when the response has no results
     * object.
     */
    private Pair<String, ResultsStatus> statusPair;
    private IdVerificationResults idVerificationResults;
    private LivenessCheckResults livenessCheckResults;
    private FacialRecognitionResults facialRecognitionResults;
    private GovernmentValidationResults governmentValidationResults;
    /**
     * Built by JSONUtils.parseExtras from the whole top-level JSON object, not from one section.
     */
    private Map<String, Object> extras;

    static {
        // initNameTable must run before any decodeName call. It overwrites nameSeed, so the zero
        // set just before it does not last.
        nameSeed = 0;
        initNameTable();
        decodeCounter = 0;
        decodeCycle = 1;
        accessCounter = 0;
        accessCycle = 1;
        keyCharA = '\u2ec8';
        keyCharB = '\u6b28';
        keyCharC = '\u2b73';
        keyCharD = '\u5a01';
    }

    /**
     * Leaves every field null, so each getter returns null and getStatusMessage returns null.
     */
    public ResponseResults() {

    }

    /**
     * Used only by parse; stores each reference exactly as given.
     */
    private ResponseResults(Pair<String, ResultsStatus> statusPair, IdVerificationResults ivr, LivenessCheckResults lcr,
                            FacialRecognitionResults frr, GovernmentValidationResults gvr, Map<String, Object> extras) {
        this.statusPair = statusPair;
        this.idVerificationResults = ivr;
        this.livenessCheckResults = lcr;
        this.facialRecognitionResults = frr;
        this.governmentValidationResults = gvr;
        this.extras = extras;
    }

    /**
     * Returns null without a status pair. For MANUAL it returns the review string resource. For
     * any other status it formats statusPair.first into a pattern decoded at runtime.
     */
    public final String getStatusMessage(Context context) {
        if (statusPair != null) {
            if (statusPair.second == ResultsStatus.MANUAL) {
                int step = accessCycle + 111;
                accessCounter = step % 128;
                return context.getString(R.string.onboard_sdk_results_needs_review);
            } else {
                // Thread priorities run from -20 to 19, so priority + 20 lies in 0..39 and
                // shifting right by 6 gives 0. For priority 0: (0 + 20) >> 6 = 0, and 0 + 6 = 6
                // characters.
                int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6;
                Object[] decoded = new Object[1];
                decodeString("", length, decoded);
                // The decoded pattern receives statusPair.first as its only format argument.
                String message = String.format(((String) decoded[0]).intern(), statusPair.first);
                int step = accessCycle + 69;
                accessCounter = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return message;
            }
        }
        return null;
    }


    /**
     * Returns statusPair.second, or null when no status was parsed.
     */
    public final ResultsStatus getStatus() {
        int step = accessCycle;
        accessCounter = (step + 21) % 128;
        if (statusPair != null) {
            step += 117;
            accessCounter = step % 128;
            ResultsStatus status = statusPair.second;
            int check = accessCounter + 19;
            accessCycle = check % 128;
            if (check % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return status;
        }
        return null;
    }


    /**
     * Wraps this in a one-element array for the static accessor; that accessor reads only the
     * array, so the two int keys and the identity hash do not affect the result.
     */
    public final IdVerificationResults getIdVerificationResults() {
        return (IdVerificationResults) reflectIdVerificationResults(new Object[]{this}, 747059517, -747059517,
                System.identityHashCode(this));
    }


    /**
     * A plain field read; the counter updates around it do not change what is returned.
     */
    public final LivenessCheckResults getLivenessCheckResults() {
        int step = accessCounter;
        accessCycle = (step + 55) % 128;
        LivenessCheckResults results = livenessCheckResults;
        accessCycle = (step + 7) % 128;
        return results;
    }


    public final FacialRecognitionResults getFacialRecognitionResults() {
        int step = accessCycle;
        accessCounter = (step + 99) % 128;
        FacialRecognitionResults results = facialRecognitionResults;
        accessCounter = (step + 3) % 128;
        return results;
    }


    public final GovernmentValidationResults getGovernmentValidationResults() {
        int step = accessCycle;
        accessCounter = (step + 97) % 128;
        GovernmentValidationResults results = governmentValidationResults;
        accessCounter = (step + 47) % 128;
        return results;
    }

    public final Map<String, Object> getExtras() {
        int step = accessCycle + 97;
        int next = step % 128;
        accessCounter = next;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        Map<String, Object> results = extras;
        next += 65;
        accessCycle = next % 128;
        return results;
    }

    /**
     * Writes the result into o[0]. Input characters are taken two at a time into e, and 16 rounds
     * are run on each pair: each round first replaces e[1] using e[0], then replaces e[0] using
     * the new e[1]. The result is the first length characters of the output buffer.
     */
    private static void decodeString(String asciiString, int length, Object[] o) {
        try {
            int step = decodeCycle + 57;
            decodeCounter = step % 128;
            if (step % 2 != 0) {
                int unreachable = 30 / 0;
            }
            char[] data;
            if (asciiString != null) {
                data = asciiString.toCharArray();
            } else {
                data = null;
            }
            // The cursor holds the pair position and is shared with the reflectively invoked
            // method at the end of each pair.
            DecodeCursor msTrace = new DecodeCursor();
            char[] ivData = new char[data.length];
            msTrace.position = 0;
            char[] e = new char[2];
            while (msTrace.position < data.length) {
                int pick = decodeCycle + 99;
                decodeCounter = pick % 128;
                // The round constant restarts at 58224 for each pair and drops by 40503 after
                // every round, so the second round uses 58224 - 40503 = 17721.
                int c = 58224;
                e[0] = data[msTrace.position];
                if (pick % 2 != 0) {
                    e[1] = data[msTrace.position - 1];
                } else {
                    e[1] = data[msTrace.position + 1];
                }

                for (int i = 0; i < 16; i++) {
                    int tick = decodeCycle + 121;
                    decodeCounter = tick % 128;

                    char v = e[1];
                    char left = e[0];
                    // Since + binds tighter than ^, this is (left + c) ^ ((left << 4) + key): the
                    // XOR joins two sums.
                    int mixed = left + c
                            ^ (left << 4) + (char) (int) (keyCharC ^ 0x3d3e8e53eaef2fc8L);
                    // The char widens to a non-negative int, so the unsigned shift equals a signed
                    // one here.
                    int shifted = left >>> 5;
                    char first;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyCharA;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) v;
                        // A miss loads the owning class through MetadataSource.loadClass, takes
                        // the method name from decodeName, and resolves a static method that takes
                        // four ints. Storing the Method under the same key lets later rounds and
                        // pairs skip the lookup.
                        Object method = MetadataSource.methodCache.get(-1390601479);
                        if (method == null) {
                            Class owner = (Class) MetadataSource.loadClass((android.os.Process.myPid() >> 22) + 75,
                                    (char) (48 - AndroidCharacter.getMirror('0')),
                                    Color.argb(0, 0, 0, 0) + 2031);
                            byte lengthSeed = (byte) (nameSeed - 2);
                            byte offsetSeed = (byte) lengthSeed;
                            Object[] name = new Object[1];
                            decodeName(lengthSeed, offsetSeed, (byte) (offsetSeed + 1), name);
                            Class<Integer> intType = int.class;
                            method = owner.getMethod((String) name[0], intType, intType, intType, intType);
                            MetadataSource.methodCache.put(-1390601479, method);
                        }
                        first = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // e[1] must be replaced before the second half, because that half mixes the
                    // new value rather than the old one.
                    e[1] = first;

                    v = e[0];
                    // Mirrors the first half with the roles swapped: the new e[1] is mixed with
                    // keyCharB, and e[0] is passed with keyCharD.
                    mixed = first + c
                            ^ (first << 4) + (char) (int) (keyCharB ^ 0x3d3e8e53eaef2fc8L);
                    shifted = first >>> 5;
                    char second;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyCharD;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) v;
                        Object method = MetadataSource.methodCache.get(-1390601479);
                        if (method == null) {
                            Class owner = (Class) MetadataSource.loadClass(75 - KeyEvent.normalizeMetaState(0),
                                    (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                                    2031 - Color.red(0));
                            byte lengthSeed = (byte) (nameSeed - 2);
                            byte offsetSeed = (byte) lengthSeed;
                            Object[] name = new Object[1];
                            decodeName(lengthSeed, offsetSeed, (byte) (offsetSeed + 1), name);
                            Class<Integer> intType = int.class;
                            method = owner.getMethod((String) name[0], intType, intType, intType, intType);
                            MetadataSource.methodCache.put(-1390601479, method);
                        }
                        second = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    e[0] = second;

                    c -= 40503;

                }
                // After all 16 rounds the pair is stored at the same two positions it was read
                // from.
                ivData[msTrace.position] = e[0];
                ivData[msTrace.position + 1] = e[1];
                // The cursor is not advanced here; it is handed to the looked-up method.
                try {
                    Object[] args = new Object[2];
                    args[1] = msTrace;
                    args[0] = msTrace;
                    // Nothing else in the loop changes msTrace.position, so the loop ends only
                    // through what this cached two-argument method does to the cursor it receives
                    // twice.
                    Object method = MetadataSource.methodCache.get(-323188078);
                    if (method == null) {
                        Class owner = (Class) MetadataSource.loadClass(android.os.Process.getGidForName("") + 31,
                                (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 53705),
                                505 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        byte lengthSeed = (byte) (nameSeed - 2);
                        byte offsetSeed = (byte) lengthSeed;
                        Object[] name = new Object[1];
                        // Unlike the two four-int lookups, the third seed here is offsetSeed
                        // itself rather than offsetSeed + 1, so the name starts from a different
                        // byte.
                        decodeName(lengthSeed, offsetSeed, (byte) offsetSeed, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        MetadataSource.methodCache.put(-323188078, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                int done = decodeCounter + 105;
                decodeCycle = done % 128;
            }

            o[0] = new String(ivData, 0, length);
        } catch (Throwable t) {
            // Passes any throwable, checked or not, up to the caller unchanged, even though the
            // method declares no checked exceptions.
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the idVerificationResults of objArr[0]; the three int parameters are never read. A
     * non-ResponseResults first element fails with ClassCastException.
     */
    public static Object reflectIdVerificationResults(Object[] objArr, int key, int checkKey, int hash) {
        ResponseResults results = (ResponseResults) objArr[0];
        int step = accessCounter;
        accessCycle = (step + 123) % 128;
        IdVerificationResults value = results.idVerificationResults;
        accessCycle = (step + 29) % 128;
        return value;
    }


    /**
     * Reads the whole body as a string. A body that is not a JSON object throws JSONException. A
     * section whose key is missing or holds no object stays null, because optJSONObject returns
     * null in those cases.
     */
    public static ResponseResults parse(ResponseBody body) throws IOException, JSONException {
        String string = body.string();

        JSONObject json = new JSONObject(string);

        // makeMeasureSpec(0, 0) yields 0, so the key length is 7.
        int resultsKeyLength = 7 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] resultsKey = new Object[1];
        decodeString("", resultsKeyLength, resultsKey);
        JSONObject jsonResults = json.optJSONObject(((String) resultsKey[0]).intern());
        GovernmentValidationResults governmentValidationResults = null;
        // The status pair comes only from the results object; without that object the status stays
        // null.
        Pair statusPair = jsonResults != null ? JSONUtils.parseStatus(jsonResults) : null;

        int idVerKeyLength = 12 - KeyEvent.keyCodeFromString("");
        Object[] idVerKey = new Object[1];
        decodeString("", idVerKeyLength, idVerKey);
        JSONObject idVerJobj = json.optJSONObject(((String) idVerKey[0]).intern());
        IdVerificationResults idVerificationResults;
        if (idVerJobj != null) {
            idVerificationResults = IdVerificationResults.parse(idVerJobj);
            int step = accessCycle + 11;
            accessCounter = step % 128;
        } else {
            idVerificationResults = null;
        }

        int livenessKeyLength = 8 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] livenessKey = new Object[1];
        decodeString("", livenessKeyLength, livenessKey);
        JSONObject livenessCheckResultsJobj = json.optJSONObject(((String) livenessKey[0]).intern());
        LivenessCheckResults livenessCheckResults;
        if (livenessCheckResultsJobj != null) {
            livenessCheckResults = LivenessCheckResults.parse(livenessCheckResultsJobj);
            int step = accessCounter + 43;
            accessCycle = step % 128;
        } else {
            livenessCheckResults = null;
        }

        // Color.blue(0) is 0, so this key is 15 characters long.
        int facialKeyLength = Color.blue(0) + 15;
        Object[] facialKey = new Object[1];
        decodeString("", facialKeyLength, facialKey);
        JSONObject facialRecognitionResultsJobj = json.optJSONObject(((String) facialKey[0]).intern());
        FacialRecognitionResults facialRecognitionResults = facialRecognitionResultsJobj != null
                ? FacialRecognitionResults.parse(facialRecognitionResultsJobj)
                : null;

        int governmentKeyLength = 20 - KeyEvent.keyCodeFromString("");
        Object[] governmentKey = new Object[1];
        decodeString("", governmentKeyLength, governmentKey);
        JSONObject governmentValidationResultsJobj = json.optJSONObject(((String) governmentKey[0]).intern());

        // Both branches parse the same object; the branch is chosen only by the counter.
        if (governmentValidationResultsJobj != null) {
            int step = accessCycle + 49;
            accessCounter = step % 128;
            if (step % 2 != 0) {
                governmentValidationResults = GovernmentValidationResults.parse(governmentValidationResultsJobj);
                int unreachable = 82 / 0;
            } else {
                governmentValidationResults = GovernmentValidationResults.parse(governmentValidationResultsJobj);
            }
            int after = accessCycle + 41;
            accessCounter = after % 128;
        }

        ResponseResults payload = new ResponseResults(
                statusPair,
                idVerificationResults,
                livenessCheckResults,
                facialRecognitionResults,
                governmentValidationResults,
                JSONUtils.parseExtras(json));
        int step = accessCounter + 53;
        accessCycle = step % 128;
        return payload;
    }

    /**
     * Builds a string of 1 - 2 * lengthSeed bytes. The first byte is 114 - valueSeed, and each
     * later byte adds table[index] to the previous one, with index starting at 4 - 4 * offsetSeed.
     * When nameSeed is 2, lengthSeed is 0, so the length is 1; the loop stores one byte and
     * returns before it reads the table.
     */
    private static void decodeName(byte lengthSeed, byte offsetSeed, int valueSeed, Object[] out) {
        int index = 4 - offsetSeed * 4;
        byte[] table = nameTable;
        int value = 114 - valueSeed;
        int length = 1 - lengthSeed * 2;
        byte[] chars = new byte[length];
        int position = 0;
        if (table == null) {
            index++;
            value = length + value;
        }
        while (true) {
            int next = position + 1;
            chars[position] = (byte) value;
            if (next == length) {
                // The hibyte constructor takes each char's high byte from its second argument, so
                // 0 makes each byte's low eight bits a char.
                out[0] = new String(chars, 0);
                return;
            }
            byte delta = table[index];
            index++;
            value += delta;
            position = next;
        }
    }

    /**
     * With nameSeed at 2, every shown lookup asks decodeName for a one-byte name, so this empty
     * table is never indexed.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 2;
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
     * RuntimeException return type lets callers write throw sneakyThrow(t) and satisfy the
     * compiler.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
