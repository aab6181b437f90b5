package com.telrofen.welcome_sdk.data;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.util.Pair;

import com.guard.runtime.DecodeState;
import com.guard.runtime.DecodeCounter;
import com.guard.runtime.reflect.MethodCache;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.data.local.LocalDataStore;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.GeolocationResult;
import com.telrofen.welcome_sdk.data.remote.beans.IdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ScanResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ScanRequest;
import com.telrofen.welcome_sdk.data.remote.beans.AddNOM151ArchiveResponse;
import com.telrofen.welcome_sdk.data.remote.RemoteApi;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.ui.selfie_result.FaceMatchActivity;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class IncodeWelcomeRepository {
    // <editor-fold desc="Fields">
    private static final byte[] decodeKeyBytes = null;
    private static final int decodeSeed = 0;
    private static long decodeKey;
    private static char decodeKeyS;
    private static char decodeKeyU;
    private static char decodeKeyW;
    private static char decodeKeyX;
    private final LocalDataStore localStore;
    private final RemoteApi remoteApi;
    private final boolean offlineMode;
    private boolean enoughRAMAvailableForStreaming;
    private int nfcScanAttemptCount;
    private String optInCompanyName;
    public static final int RESULTS_POLL_MAX_COUNT = 7;
    private ScreenName currentScreen;
    private Modules  currentModule;
    private boolean isCaptureComplete;
    private boolean canRetry;
    private boolean resultsReady;
    private boolean hasPendingSync;
    private boolean optInEnabled;
    private int pollAttempts;
    private boolean geoEnabled;
    private boolean dynamicLocalisationAvailable;
    private boolean faceMatchDone;
    private int editOcrViewsCount;
    private boolean flowStarted;
    private static int dispatchIndex;
    private static int sequenceA;
    private static int sequenceB;
    private static int sequenceIndex;
    // </editor-fold>

    static {
        // buildKeyBytes runs before the counters and keys below are assigned.
        buildKeyBytes();
        sequenceA = 0;
        sequenceB = 1;
        sequenceIndex = 0;
        dispatchIndex = 1;
        decodeKeyS = '\u84c5';
        decodeKeyU = '\udc42';
        decodeKeyW = '\u2406';
        decodeKeyX = '\ue1bf';
        decodeKey = -6955061046326842512L;
    }

    // <editor-fold desc="Dispatch">
    // Routes a call to its target by the value mixed from the key arguments.
    public static Object dispatch(int first, int second, int third, int fourth, Object[] args, int fifth, int sixth) {
        // The routing value depends on all six ints. Changing any coefficient or operand reroutes
        // every caller.
        int notFourth = ~fourth;
        int notFirst = ~first;
        int notSecond = ~second;
        // By De Morgan this equals first & second.
        int mixB = ~(notFirst | notSecond);
        // This equals (fourth & first) | (first & second).
        int mixA = ~(notFourth | notFirst) | mixB;
        int mixC = ~(second | (notFirst | fourth)) | (~(notFourth | first) | ~(notSecond | notFourth));
        // All of this is 32-bit int arithmetic, and the routing relies on its wraparound on
        // overflow. Widening to long would change which case is taken.
        int sum = fourth + first + third + -1336646162 * sixth + 1706069763 * fifth;
        int sumSquared = sum * sum;
        int hash = fourth * 112646815 - 831444653 + first * 112646815 + mixA * 520 + mixB * -260 + mixC * 260
                + 112647075 * third + -2078048118 * sixth + -2015059991 * fifth + sumSquared * -829161472;
        // Only results 1 to 18 reach a named case. Every other value goes to dispatchDefault.
        switch (fourth * -1709230891 - 203685888 + -1709230891 * first + -1137600936 * mixA + 568800468 * mixB
                + -568800468 * mixC + 2016935936 * third + -602931200 * sixth + -1331167232 * fifth
                + -1604583424 * sumSquared + hash * hash * -1266417664) {
            case 1:
                {
                    // args[0] and args[1] must be an IdProcessResult and an IdSummary, or null.
                    // Any other type throws ClassCastException.
                    IdProcessResult result = (IdProcessResult) args[0];
                    IdSummary summary = (IdSummary) args[1];
                    int quotient = 2 % 2;
                    Pair pair = new Pair<>(result, summary);
                    int step = sequenceIndex + 25;
                    // Counters are only ever set to a non-negative sum modulo 128, so they stay in
                    // 0 to 127. For example, 120 + 25 = 145 becomes 17.
                    dispatchIndex = step % 128;
                    int parity = step % 2;
                    return pair;
                }
            case 2:
                return dispatchCase2(args);
            case 3:
                return dispatchCase3(args);
            case 4:
                return dispatchCase4(args);
            case 5:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    // args[1] must be a ServerConfig or null, even though the call below does not
                    // use it.
                    ServerConfig config = (ServerConfig) args[1];
                    int quotient = 2 % 2;
                    int step = sequenceIndex + 75;
                    dispatchIndex = step % 128;
                    int parity = step % 2;
                    Observable<AddNOM151ArchiveResponse> observable = repository.addNOM151Archive();
                    int nextStep = sequenceIndex + 11;
                    dispatchIndex = nextStep % 128;
                    int nextParity = nextStep % 2;
                    return observable;
                }
            case 6:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    ScanRequest scanRequest = (ScanRequest) args[1];
                    ServerConfig config = (ServerConfig) args[2];
                    int quotient = 2 % 2;
                    int step = dispatchIndex + 107;
                    sequenceIndex = step % 128;
                    int parity = step % 2;
                    Observable<ScanResponse> observable = repository.sendBackIdScan(scanRequest);
                    int nextStep = sequenceIndex + 25;
                    dispatchIndex = nextStep % 128;
                    int nextParity = nextStep % 2;
                    return observable;
                }
            case 7:
                return dispatchCase7(args);
            case 8:
                return dispatchCase8(args);
            case 9:
                return dispatchCase9(args);
            case 10:
                {
                    // The error is logged and then re-emitted unchanged, so subscribers receive
                    // the same throwable.
                    Throwable error = (Throwable) args[0];
                    int quotient = 2 % 2;
                    int step = sequenceIndex + 125;
                    dispatchIndex = step % 128;
                    int parity = step % 2;
                    Timber.e(error, "Couldn't recognizeFace");
                    Observable observable = Observable.error(error);
                    int nextStep = sequenceIndex + 121;
                    dispatchIndex = nextStep % 128;
                    int nextParity = nextStep % 2;
                    return observable;
                }
            case 11:
                return dispatchCase11(args);
            case 12:
                return dispatchCase12(args);
            case 13:
                return dispatchCase13(args);
            case 14:
                return dispatchCase14(args);
            case 15:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    // args[1] and args[2] are unboxed through Number, so any numeric box works.
                    // Null throws NullPointerException.
                    double latitude = ((Number) args[1]).doubleValue();
                    double longitude = ((Number) args[2]).doubleValue();
                    // The array must hold at least 13 entries. args[3] to args[11] are nine
                    // strings passed to sendGeolocation in this order.
                    String locationField1 = (String) args[3];
                    String locationField2 = (String) args[4];
                    String locationField3 = (String) args[5];
                    String locationField4 = (String) args[6];
                    String locationField5 = (String) args[7];
                    String locationField6 = (String) args[8];
                    String locationField7 = (String) args[9];
                    String locationField8 = (String) args[10];
                    String locationField9 = (String) args[11];
                    ServerConfig config = (ServerConfig) args[12];
                    int quotient = 2 % 2;
                    int step = dispatchIndex + 99;
                    sequenceIndex = step % 128;
                    int parity = step % 2;
                    Observable<GeolocationResult> observable = repository.sendGeolocation(latitude, longitude,
                            locationField1, locationField2, locationField3, locationField4, locationField5,
                            locationField6, locationField7, locationField8, locationField9);
                    int nextStep = dispatchIndex + 29;
                    sequenceIndex = nextStep % 128;
                    int nextParity = nextStep % 2;
                    return observable;
                }
            case 16:
                return dispatchCase16(args);
            case 17:
                return dispatchCase17(args);
            case 18:
                return dispatchCase18(args);
            default:
                return dispatchDefault(args);
        }
    }
    // </editor-fold>

    // <editor-fold desc="String decoding">
    // Decodes an encoded string with the long key and stores it in out[0].
    private static void decodeWithLongKey(int seed, String encoded, Object[] out) {
        try {
            int quotient = 2 % 2;
            Object source;
            if (encoded != null) {
                int step = sequenceA + 3;
                sequenceB = step % 128;
                int parity = step % 2;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            DecodeState state = new DecodeState();
            char[] decoded = DecodeState.unpack(IncodeWelcomeRepository.decodeKey ^ 0x96d5257ee2b87e11L, chars, seed);
            // The first four unpacked chars are a header. Decoding starts after them, and the
            // result at the end leaves them out.
            state.index = 4;
            // Nothing in this loop body changes state.index. The reflective call that receives
            // state must advance it, or the loop never ends.
            while (state.index < decoded.length) {
                // The offset counts from the first char after the header. Index 4 gives offset 0,
                // and index 9 gives offset 5.
                state.offset = state.index - 4;
                int position = state.index;
                // Each char is XORed with one of the four header chars, chosen by index % 4. Index
                // 6 uses header char 2.
                long mixed = decoded[state.index] ^ decoded[state.index % 4];
                long offset = state.offset;
                long key = IncodeWelcomeRepository.decodeKey;
                Throwable failure;
                attempt: {
                    char charValue;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = key;
                        callArgs[1] = offset;
                        callArgs[0] = mixed;
                        Object method = MethodCache.get(-1935749974);
                        // The method is resolved only when the cache lookup returns null.
                        // Otherwise the cached method is reused.
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int resolveCode = 1097 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            int resolveLength = View.resolveSizeAndState(0, 0, 0) + 20;
                            char resolveMarker = (char) TextUtils.getOffsetAfter("", 0);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            String name = decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 2));
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = MethodCache.resolve(resolveCode, resolveLength, resolveMarker, -1454434534, false,
                                    name, parameterTypes);
                        }
                        // The resolved method takes three long parameters. The argument order,
                        // mixed value then offset then key, must match.
                        charValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break attempt;
                    }
                    // This writes back in place, so later positions read already decoded chars
                    // only through their index % 4 header char, never through earlier body chars.
                    decoded[position] = charValue;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = state;
                        callArgs[0] = state;
                        Object method = MethodCache.get(-1318792757);
                        if (method == null) {
                            int resolveCode = 318 - ImageFormat.getBitsPerPixel(0);
                            int resolveLength = Gravity.getAbsoluteGravity(0, 0) + 19;
                            char resolveMarker = (char) KeyEvent.normalizeMetaState(0);
                            byte zero = (byte) 0;
                            method = MethodCache.resolve(resolveCode, resolveLength, resolveMarker, -1800074629, false,
                                    decodeMethodName(zero, (byte) zero, (byte) decodeKeyBytes.length),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break attempt;
                    }
                    int step = sequenceB + 117;
                    sequenceA = step % 128;
                    int parity = step % 2;
                    continue;
                }
                // Reflective invocation wraps errors thrown by the target. The cause is rethrown
                // so callers see the original exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // If the unpacked array has four or fewer chars, this yields an empty string.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
            // Any failure, checked or not, leaves through rethrow. This method therefore declares
            // no exceptions, and out[0] is not set.
            throw rethrow(undeclared);
        }
    }

    // Decodes an encoded string in 16-round char pairs and stores its first length chars in out[0].
    private static void decodeWithCharKeys(int length, String encoded, Object[] out) {
        try {
            int quotient = 2 % 2;
            Object source;
            if (encoded != null) {
                int step = sequenceB + 21;
                sequenceA = step % 128;
                int parity = step % 2;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            DecodeCounter counter = new DecodeCounter();
            char[] decoded = new char[chars.length];
            counter.index = 0;
            char[] pair = new char[2];
            int outerStep = sequenceA + 87;
            sequenceB = outerStep % 128;
            int outerParity = outerStep % 2;
            // Input is consumed two chars at a time. An odd-length input makes chars[counter.index
            // + 1] throw on the last char.
            while (counter.index < chars.length) {
                pair[0] = chars[counter.index];
                pair[1] = chars[counter.index + 1];
                // The sum drops by 40503 in each of the 16 rounds and starts fresh for every pair.
                // For example, 58224 - 16 * 40503 = -589824 after the last round.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    attempt: {
                        // Each round updates the right char from the left first. The left char is
                        // then updated from the new right char, so the two steps cannot be
                        // swapped.
                        if (round < 16) {
                            int roundStep = sequenceB + 77;
                            sequenceA = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char right = pair[1];
                            char left = pair[0];
                            // Because + binds tighter than ^, this is (left + sum) ^ ((left << 4)
                            // + k). Only the low 16 bits of the XORed key survive the char cast.
                            int mixedLeft = left + sum ^ (left << 4) + (char) (int) (decodeKeyW ^ 0x73d87b50a22bcf30L);
                            int shiftedLeft = left >>> 5;
                            char keyX = IncodeWelcomeRepository.decodeKeyX;
                            char charValue;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = (int) keyX;
                                callArgs[2] = shiftedLeft;
                                callArgs[1] = mixedLeft;
                                callArgs[0] = (int) right;
                                Object method = MethodCache.get(-547464726);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int resolveCode = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1055;
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int resolveLength = 19
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                                    char resolveMarker = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 40434);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    String name = decodeMethodName(zero, zeroCopy, (byte) zeroCopy);
                                    Class[] parameterTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    method = MethodCache.resolve(resolveCode, resolveLength, resolveMarker, -91258278,
                                            false, name, parameterTypes);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break attempt;
                            }
                            pair[1] = charValue;
                            char leftAgain = pair[0];
                            // This uses the right char just produced, not the one read at the top
                            // of the round.
                            int mixedRight = charValue + sum ^ (charValue << 4) + (char) (int) (decodeKeyS ^ 0x73d87b50a22bcf30L);
                            int shiftedRight = charValue >>> 5;
                            char keyU = IncodeWelcomeRepository.decodeKeyU;
                            char nextLeft;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = (int) keyU;
                                callArgs[2] = shiftedRight;
                                callArgs[1] = mixedRight;
                                callArgs[0] = (int) leftAgain;
                                Object method = MethodCache.get(-547464726);
                                if (method == null) {
                                    int resolveCode = View.MeasureSpec.makeMeasureSpec(0, 0) + 1056;
                                    int resolveLength = 20 - Gravity.getAbsoluteGravity(0, 0);
                                    char resolveMarker = (char) (40433 - TextUtils.lastIndexOf("", '0'));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    String name = decodeMethodName(zero, zeroCopy, (byte) zeroCopy);
                                    Class[] parameterTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    method = MethodCache.resolve(resolveCode, resolveLength, resolveMarker, -91258278,
                                            false, name, parameterTypes);
                                }
                                nextLeft = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break attempt;
                            }
                            pair[0] = nextLeft;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // The pair is stored only after all 16 rounds have run.
                        decoded[counter.index] = pair[0];
                        decoded[counter.index + 1] = pair[1];
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = counter;
                            callArgs[0] = counter;
                            Object method = MethodCache.get(109259439);
                            if (method == null) {
                                int resolveCode = 1196 - TextUtils.indexOf("", "", 0, 0);
                                int resolveLength = 19 - View.combineMeasuredStates(0, 0);
                                char resolveMarker = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 7518);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodCache.resolve(resolveCode, resolveLength, resolveMarker, 592638239, false,
                                        decodeMethodName(zero, zeroCopy, (byte) (zeroCopy | 9)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                            // The inner loop is left only after the counter call succeeds. The
                            // outer loop then re-checks counter.index, which only that call
                            // advances.
                            break;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Length must not exceed the decoded char count, or the String constructor throws. A
            // smaller length drops trailing chars.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    // </editor-fold>

    // <editor-fold desc="Constructor">
    @Inject
    public IncodeWelcomeRepository(final LocalDataStore localStore, final RemoteApi remoteApi) {
        // offlineMode is final and set only here, so it is always false.
        this.offlineMode = false;
        // The NFC attempt count starts at 1, not 0.
        this.nfcScanAttemptCount = 1;
        this.isCaptureComplete = false;
        // Both dependencies are final and are set only by this constructor.
        this.localStore = localStore;
        this.remoteApi = remoteApi;
    }
    // </editor-fold>

    // <editor-fold desc="Onboarding">
    public Single<ServerConfig> startOnboarding(String flowId, String apiKey, Map<String, String> headers, String userPin, String phoneNumber, String gcmToken) {
        int quotient = 2 % 2;
        int step = sequenceIndex + 73;
        dispatchIndex = step % 128;
        int parity = step % 2;
        // Session values are written only on success. A failed Single leaves the previous token
        // and interview id in place.
        Single<ServerConfig> single = remoteApi.startOnboarding(flowId, apiKey, headers, userPin, phoneNumber, gcmToken)
                .doOnSuccess(config -> {
                    int callbackQuotient = 2 % 2;
                    int callbackStep = sequenceIndex + 43;
                    dispatchIndex = callbackStep % 128;
                    int callbackParity = callbackStep % 2;
                    // resetSession runs before the new token, interview id and code are stored.
                    // Keep it first so nothing it resets can touch the values taken from config.
                    resetSession();
                    setToken(config.getToken());
                    setInterviewId(config.getInterviewId());
                    Object[] args = {config};
                    int key = ((FaceMatchActivity.Companion_) null).value();
                    setInterviewCode((String) ServerConfig.dispatch(((FaceMatchActivity.Companion_) null).value(), key,
                            ((FaceMatchActivity.Companion_) null).value(), 2017516833, -2017516833,
                            ((FaceMatchActivity.Companion_) null).value(), args));
                    setOptInEnabled(config.isOptInEnabled());
                    setOptInCompanyName(config.getOptInCompanyName());
                    int exitStep = sequenceIndex + 71;
                    dispatchIndex = exitStep % 128;
                    if (exitStep % 2 == 0) {
                        throw null;
                    }
                });
        int returnStep = dispatchIndex + 113;
        sequenceIndex = returnStep % 128;
        int returnParity = returnStep % 2;
        return single;
    }
    // </editor-fold>

    // <editor-fold desc="Document upload">
    public Observable<ResponseAttachFlow> attachFlow(List<String> mediaTypes, boolean lastPart) {
        int quotient = 2 % 2;
        int step = dispatchIndex + 75;
        sequenceIndex = step % 128;
        int parity = step % 2;
        RemoteApi api = remoteApi;
        if (parity != 0) {
            // The token is read when attachFlow is called, not when the Observable is subscribed.
            api.attachFlow(getToken(), mediaTypes, lastPart);
            ((Object) null).hashCode();
            throw null;
        }
        return api.attachFlow(getToken(), mediaTypes, lastPart);
    }

    // </editor-fold>

    // <editor-fold desc="Resume onboarding">
    public Observable<ServerConfig> resumeOnboarding() {
        int quotient = 2 % 2;
        int step = sequenceIndex + 91;
        dispatchIndex = step % 128;
        int parity = step % 2;
        RemoteApi api = remoteApi;
        if (parity == 0) {
            // Interview id, external ids and language are read now, at call time. Later changes do
            // not affect this request.
            api.resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId(), getLanguage()).toObservable()
                    .doOnNext(config -> {
                        int callbackQuotient = 2 % 2;
                        int callbackStep = dispatchIndex + 9;
                        sequenceIndex = callbackStep % 128;
                        int callbackParity = callbackStep % 2;
                        setToken(config.getToken());
                        setInterviewId(config.getInterviewId());
                        Object[] args = {config};
                        int key = ((FaceMatchActivity.Companion_) null).value();
                        setInterviewCode((String) ServerConfig.dispatch(((FaceMatchActivity.Companion_) null).value(), key,
                                ((FaceMatchActivity.Companion_) null).value(), 2017516833, -2017516833,
                                ((FaceMatchActivity.Companion_) null).value(), args));
                        setOptInEnabled(config.isOptInEnabled());
                        setOptInCompanyName(config.getOptInCompanyName());
                        int exitStep = dispatchIndex + 65;
                        sequenceIndex = exitStep % 128;
                        int exitParity = exitStep % 2;
                    });
            ((Object) null).hashCode();
            throw null;
        }
        return api.resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId(), getLanguage()).toObservable()
                .doOnNext(config -> {
                    int callbackQuotient = 2 % 2;
                    int callbackStep = dispatchIndex + 9;
                    sequenceIndex = callbackStep % 128;
                    int callbackParity = callbackStep % 2;
                    setToken(config.getToken());
                    setInterviewId(config.getInterviewId());
                    Object[] args = {config};
                    int key = ((FaceMatchActivity.Companion_) null).value();
                    setInterviewCode((String) ServerConfig.dispatch(((FaceMatchActivity.Companion_) null).value(), key,
                            ((FaceMatchActivity.Companion_) null).value(), 2017516833, -2017516833,
                            ((FaceMatchActivity.Companion_) null).value(), args));
                    setOptInEnabled(config.isOptInEnabled());
                    setOptInCompanyName(config.getOptInCompanyName());
                    int exitStep = dispatchIndex + 65;
                    sequenceIndex = exitStep % 128;
                    int exitParity = exitStep % 2;
                });
    }
    // </editor-fold>

}
