/*
 * Serves as the SDK's data layer between its screens and two stores: RemoteApi for server calls
 * and LocalDataSource for values that must outlive a screen, such as the session token, interview
 * id, OCR fields and saved configs. Most server methods read the token from the local store. When
 * an interview id is stored but the token is missing, they first call resumeOnboarding, which
 * stores a fresh token, and then call themselves again. startOnboarding and the resume methods
 * write the token, interview id, code and opt-in values that later calls depend on, while
 * clearSessionData and clearLocalData remove them. A few flags live only in instance fields, and
 * the static dispatch method routes packed argument arrays to repository calls, including the
 * follow-up steps after a resume.
 */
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
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.IdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ScanResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ScanRequest;
import com.telrofen.welcome_sdk.data.remote.beans.AddNOM151ArchiveResponse;
import com.telrofen.welcome_sdk.data.remote.RemoteApi;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.selfie_result.FaceMatchActivity;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;
import timber.log.Timber;
import com.telrofen.welcome_sdk.commons.AppUtils;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.OtpRequest;
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.CameraStateFlow;
import com.telrofen.welcome_sdk.ui.phone_number.OtpContract;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.graphics.Bitmap;
import android.util.Base64;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.remote.exceptions.RemoteApiException;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint;
import org.json.JSONObject;
import retrofit2.HttpException;
import com.telrofen.welcome_sdk.commons.utils.CryptoUtils;
import com.telrofen.welcome_sdk.data.factory.StringTable;
import com.telrofen.welcome_sdk.data.remote.SignatureRequest;
import com.telrofen.welcome_sdk.data.remote.beans.AssetInfoRequest;
import com.telrofen.welcome_sdk.data.remote.beans.FaceMatchResponse;
import com.telrofen.welcome_sdk.data.remote.beans.FaceVerifyResult;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseKyb;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseKyc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ScanMode;
import com.telrofen.welcome_sdk.data.remote.beans.VideoSelfieCompareResult;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import io.reactivex.functions.Function3;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.analytics.data.InterviewEventKt;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDecryptedData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.EventResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateInterviewCode;
import com.telrofen.welcome_sdk.data.remote.beans.ModuleRequest;
import com.telrofen.welcome_sdk.data.remote.beans.PhoneNumberResponse;
import com.telrofen.welcome_sdk.data.remote.beans.PrefillResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ScreenshotUploadUrl;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import com.telrofen.welcome_sdk.results.EventResult;
import java.util.HashMap;
import okhttp3.ResponseBody;
import com.telrofen.welcome_sdk.data.local.FaceLoginAttemptSyncStatus;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.local.FaceLoginAttemptEntity;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddToQueue;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetInterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ManualCorrectionStatus;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsResponse;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationPresenter$4;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ApprovalResponse;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationPresenterHelper;
import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome$40;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.commons.utils.CallDispatcher;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.data.remote.beans.BiometricConsentContent;
import com.telrofen.welcome_sdk.data.remote.beans.CombinedConsentRequest;
import com.telrofen.welcome_sdk.data.remote.beans.FaceAuthenticationRequest;
import com.telrofen.welcome_sdk.data.remote.beans.OnboardingCompletion;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCombinedConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceAuthentication;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateSessionRecordingUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.remote.LivenessStatPayload;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ConfigResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import io.reactivex.functions.Function;
import java.util.Objects;

public class IncodeWelcomeRepository {
    // <editor-fold desc="Fields">
    private static byte[] decodeKeyBytes;
    private static int decodeSeed;
    /**
     * Long key read by decodeWithLongKey. It is XORed with a constant once to unpack the whole
     * input, and it is passed unchanged to every per-character call. The static block assigns it
     * after initDecodeTables has run.
     */
    private static long decodeKey;
    /**
     * The four char keys are assigned in the static block. decodeWithCharKeys uses decodeKeyW and
     * decodeKeyS inside its mixing sums, and it passes decodeKeyX and decodeKeyU to the reflective
     * call it makes in each round.
     */
    private static char decodeKeyS;
    private static char decodeKeyU;
    private static char decodeKeyW;
    private static char decodeKeyX;
    /**
     * Backing store for everything that must outlive this object: token, interview id, OCR fields,
     * configs and most flags. Most getters and setters below forward to named methods on it, and
     * some go through LocalDataSource.dispatch with the store as the first array slot.
     */
    private final LocalDataSource localStore;
    /**
     * Server client. Nearly every network method returns its Observable or Single either unchanged
     * or wrapped with a resume step, deferred token lookup or error mapping.
     */
    private final RemoteApi remoteApi;
    private final boolean offlineMode;
    /**
     * Set only through setEnoughRAMAvailableForStreaming and held in memory.
     * isVideoStreamingAvailable needs it to be true together with resultsReady.
     */
    private boolean enoughRAMAvailableForStreaming;
    /**
     * Starts at 1 and is reset to 1 by clearNfcScanAttemptCount, so it holds the number of the
     * attempt now under way rather than a count of finished attempts. canRetryNfcScan compares it
     * with the stored maximum.
     */
    private int nfcScanAttemptCount;
    /**
     * Held in memory only, unlike the token and interview id, so its value is gone once this
     * object is rebuilt until start or resume of onboarding sets it again.
     */
    private String optInCompanyName;
    /**
     * Has the same value as the literal 7 that getResults compares pollAttempts with. Changing
     * this constant alone does not change the polling limit, because that code does not read it.
     */
    public static final int RESULTS_POLL_MAX_COUNT = 7;
    /**
     * Last screen passed to setCurrentScreenName; held in memory, null until first set.
     */
    private ScreenName currentScreen;
    /**
     * Last module passed to setCurrentModule; held in memory, null until first set.
     */
    private Modules  currentModule;
    private boolean isCaptureComplete;
    /**
     * Backs isDynamicStylingAvailable and setDynamicStylingAvailable; defaults to false.
     */
    private boolean canRetry;
    /**
     * Backs the video streaming dependency flag. isVideoStreamingAvailable returns false while it
     * is false, whatever the RAM flag says.
     */
    private boolean resultsReady;
    /**
     * Backs shouldShowNfcNeedHelpButton and showNfcNeedHelpButton; held in memory, default false.
     */
    private boolean hasPendingSync;
    /**
     * Copied from the server config on every successful start or resume of onboarding; held in
     * memory only.
     */
    private boolean optInEnabled;
    /**
     * Counts the statuses seen by the polling chain in getResults. The chain's filter raises it
     * and doOnTerminate sets it back to 0. It belongs to the instance, so two polling chains
     * running at once on one repository share and disturb one count.
     */
    private int pollAttempts;
    /**
     * Backs shouldShowExtendedNfcTutorials and persistShowExtendedNfcTutorials; held in memory
     * only, default false.
     */
    private boolean geoEnabled;
    /**
     * Backs the dynamic localisation getter and setter; held in memory only.
     */
    private boolean dynamicLocalisationAvailable;
    /**
     * Backs hasNfcExtendedTutorialsBeenShown and setNfcExtendedTutorialsShown; held in memory
     * only.
     */
    private boolean faceMatchDone;
    /**
     * Number counted by incEditOcrViewsCount and reset to 0 by clearEditOcrViewsCount; held in
     * memory only.
     */
    private int editOcrViewsCount;
    /**
     * Backs hasNfcIdTutorialsShown and setNfcIdTutorialsShown; held in memory only.
     */
    private boolean flowStarted;
    /**
     * dispatchIndex and sequenceIndex are static step values. Most methods add an odd number to
     * one of them and store the result modulo 128 in the other, so both stay between 0 and 127.
     * For example, 120 + 25 = 145, and 145 % 128 = 17. Because they are static, every instance and
     * thread shares them, and they are written without locking. Their parity selects the branch
     * that some methods take.
     */
    private static int dispatchIndex;
    /**
     * sequenceA and sequenceB are stepped the same way, modulo 128, but only by the two string
     * decode routines.
     */
    private static int sequenceA;
    private static int sequenceB;
    private static int sequenceIndex;
    /**
     * flowIndex and flowParity are a second pair of step values of the same kind. They are used by
     * the methods from fetchIdSummary through isManualCorrectionFinished instead of dispatchIndex
     * and sequenceIndex.
     */
    private static int flowIndex;
    private static int flowParity;
    private static char JOURNEY_SIZE;
    private static char INSTAGRAM_SPACING;
    /**
     * Backs isSkipGlareBackId and setSkipGlareBackId; held in memory only, default false.
     */
    private boolean skipGlareBackId;
    // </editor-fold>

    static {
        // initDecodeTables runs before the counters and keys below are assigned.
        initDecodeTables();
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
        // By De Morgan the three mixes simplify. mixB = first & second. mixA = (fourth & first) |
        // (first & second). mixC = (first & ~second & ~fourth) | (fourth & ~first) | (second &
        // fourth). For first = 6, second = 3 and fourth = 5 this gives mixB = 2, mixA = 6 and mixC
        // = 1.
        int notFourth = ~fourth;
        int notFirst = ~first;
        int notSecond = ~second;
        int mixB = ~(notFirst | notSecond);
        int mixA = ~(notFourth | notFirst) | mixB;
        int mixC = ~(second | (notFirst | fourth)) | (~(notFourth | first) | ~(notSecond | notFourth));
        int sum = fourth + first + third + -1336646162 * sixth + 1706069763 * fifth;
        int sumSquared = sum * sum;
        // hash and the switch selector are polynomials in all seven key values, computed in 32-bit
        // int arithmetic that wraps silently on overflow. The selected case therefore depends on
        // every argument, including fifth and sixth. Moving any of these products into long
        // arithmetic would change which case runs.
        int hash = fourth * 112646815 - 831444653 + first * 112646815 + mixA * 520 + mixB * -260 + mixC * 260
                + 112647075 * third + -2078048118 * sixth + -2015059991 * fifth + sumSquared * -829161472;
        // Cases 1, 5, 6, 10 and 15 do their work inline. Every other selector value, numbered or
        // not, passes the array to one of the dispatchCase helpers at the end of the class.
        switch (fourth * -1709230891 - 203685888 + -1709230891 * first + -1137600936 * mixA + 568800468 * mixB
                + -568800468 * mixC + 2016935936 * third + -602931200 * sixth + -1331167232 * fifth
                + -1604583424 * sumSquared + hash * hash * -1266417664) {
            case 1:
                {
                    // Case 1 expects {IdProcessResult, IdSummary} and wraps the two in a Pair.
                    // fetchIdSummary builds exactly this array from the caller's result and the
                    // fetched summary.
                    IdProcessResult result = (IdProcessResult) args[0];
                    IdSummary summary = (IdSummary) args[1];
                    int quotient = 2 % 2;
                    Pair pair = new Pair<>(result, summary);
                    int step = sequenceIndex + 25;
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
                    // Case 5 expects {repository, ServerConfig}. The config is cast but not used;
                    // only addNOM151Archive is called on the repository, and that method does its
                    // own pending check through withToken.
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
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
                    // Case 6 expects {repository, ScanRequest, ServerConfig}, the array
                    // sendBackIdScan builds after a resume. It issues sendBackIdScan again, which
                    // by then finds the stored token and goes straight to the server.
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
                    // Case 10 expects {Throwable}. It logs the error and returns it unchanged as
                    // an error Observable, so the caller's stream still fails with the original
                    // throwable.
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
                    // Case 15 expects the 13-slot array that sendGeolocation builds after a
                    // resume: the repository, latitude and longitude as boxed Numbers, nine
                    // strings in parameter order, then the ServerConfig. The strings are read by
                    // position, so adding a parameter to sendGeolocation means shifting every
                    // index here and the config index as well.
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    double latitude = ((Number) args[1]).doubleValue();
                    double longitude = ((Number) args[2]).doubleValue();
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
                    Observable<ResponseGeolocation> observable = repository.sendGeolocation(latitude, longitude,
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
            // The input is first unpacked with the long key XORed by a constant. After that, the
            // first four chars act as a header: each later char is XORed with header[index % 4]
            // before the per-character call. At index 9, for example, the mixer is decoded[1].
            char[] decoded = DecodeState.unpack(IncodeWelcomeRepository.decodeKey ^ 0x96d5257ee2b87e11L, chars, seed);
            // The loop starts at 4, so the header chars are never overwritten and can keep serving
            // as mixers for every later position.
            state.index = 4;
            while (state.index < decoded.length) {
                // offset is the position within the result string, which is the array index minus
                // the four header chars.
                state.offset = state.index - 4;
                int position = state.index;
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
                        // The per-character routine is looked up in MethodCache by a fixed id. If
                        // the cache returns nothing, it is resolved through MethodCache.resolve
                        // with a name and a (long, long, long) signature. The resolve arguments
                        // are built from Android calls whose results do not vary for these fixed
                        // inputs.
                        Object method = MethodCache.get(-1935749974);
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
                        // Method.invoke wraps an exception thrown by the routine in
                        // InvocationTargetException. The handler below unwraps one level with
                        // getCause, so the routine's own exception is what escapes.
                        charValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break attempt;
                    }
                    decoded[position] = charValue;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = state;
                        callArgs[0] = state;
                        // A second reflective call receives the state object as both arguments.
                        // Within this loop, state.index changes only through that call, so the
                        // loop ends only if the call moves the index forward.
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
                // Any failure leaves the labelled block. Its cause is rethrown when there is one,
                // otherwise the throwable itself, and the outer catch passes it on unchecked
                // through rethrow.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The result leaves out the four header chars. For example, an unpacked array of 10
            // chars yields a 6-char string.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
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
            // Chars are processed two at a time, so the input length must be even. With an odd
            // length, reading chars[index + 1] runs past the end, and that exception leaves
            // through rethrow.
            char[] decoded = new char[chars.length];
            counter.index = 0;
            char[] pair = new char[2];
            int outerStep = sequenceA + 87;
            sequenceB = outerStep % 128;
            int outerParity = outerStep % 2;
            while (counter.index < chars.length) {
                pair[0] = chars[counter.index];
                pair[1] = chars[counter.index + 1];
                // Each pair runs through 16 rounds with a running sum that starts at 58224 and
                // drops by 40503 per round. The last round therefore uses 58224 - 15 * 40503 =
                // -549321, and the sum finishes at -589824. No modulo is applied, so the sum
                // simply goes negative.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    attempt: {
                        if (round < 16) {
                            int roundStep = sequenceB + 77;
                            sequenceA = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char right = pair[1];
                            char left = pair[0];
                            // Java precedence groups this as (left + sum) ^ ((left << 4) + key),
                            // because + binds tighter than ^. The key is a char XORed with a long
                            // and then cast to int and to char, so only the low 16 bits of that
                            // XOR survive.
                            int mixedLeft = left + sum ^ (left << 4) + (char) (int) (decodeKeyW ^ 0x73d87b50a22bcf30L);
                            // left is a char and therefore never negative once widened to int, so
                            // this shift only brings in zeros from the top.
                            int shiftedLeft = left >>> 5;
                            char keyX = IncodeWelcomeRepository.decodeKeyX;
                            char charValue;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = (int) keyX;
                                callArgs[2] = shiftedLeft;
                                callArgs[1] = mixedLeft;
                                callArgs[0] = (int) right;
                                // The right half is replaced by a reflective call given the right
                                // half, the mixed sum, the shifted left half and decodeKeyX. The
                                // left half is then updated the same way from the new right half,
                                // using decodeKeyS in the sum and decodeKeyU in the call.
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
                            // The new right half is stored before the left half is computed from
                            // it, so the two updates within a round must stay in this order.
                            pair[1] = charValue;
                            char leftAgain = pair[0];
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
                        // After all 16 rounds, the finished pair is written back to the same two
                        // positions it was read from.
                        decoded[counter.index] = pair[0];
                        decoded[counter.index + 1] = pair[1];
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = counter;
                            callArgs[0] = counter;
                            // As in decodeWithLongKey, the pair index moves forward only through
                            // this reflective call, which receives the counter as both arguments.
                            // On success, the inner loop breaks so the outer loop can take the
                            // next pair.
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
            // Only the first length chars are kept. length must not be larger than the input
            // length, or the String constructor throws, and that exception leaves through rethrow.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    // </editor-fold>

    // <editor-fold desc="Constructor">
    @Inject
    public IncodeWelcomeRepository(final LocalDataSource localStore, final RemoteApi remoteApi) {
        // Both dependencies come from injection. Apart from them, the repository starts with fixed
        // defaults only: offline mode off, capture not complete, and the NFC attempt number at 1,
        // the same value clearNfcScanAttemptCount restores.
        this.offlineMode = false;
        this.nfcScanAttemptCount = 1;
        this.isCaptureComplete = false;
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
        // Nothing is stored when this method returns. The doOnSuccess block runs on each
        // successful subscription and replaces the session's token, interview id, interview code
        // and opt-in values with those from the returned config. Subscribing twice repeats both
        // the clear and the stores.
        Single<ServerConfig> single = remoteApi.startOnboarding(flowId, apiKey, headers, userPin, phoneNumber, gcmToken)
                .doOnSuccess(config -> {
                    int callbackQuotient = 2 % 2;
                    int callbackStep = sequenceIndex + 43;
                    dispatchIndex = callbackStep % 128;
                    int callbackParity = callbackStep % 2;
                    // clearSessionData runs before the new token, interview id and code are stored.
                    // Keep it first so nothing it resets can touch the values taken from config.
                    clearSessionData();
                    setToken(config.getToken());
                    setInterviewId(config.getInterviewId());
                    // The interview code is not read through a getter: ServerConfig.dispatch
                    // receives {config} with fixed keys, and its result is cast to String before
                    // it is stored.
                    Object[] args = {config};
                    int key = ((FaceMatchActivity.Companion_) null).value();
                    setInterviewCode((String) ServerConfig.dispatch(((FaceMatchActivity.Companion_) null).value(), key,
                            ((FaceMatchActivity.Companion_) null).value(), 2017516833, -2017516833,
                            ((FaceMatchActivity.Companion_) null).value(), args));
                    // The opt-in values go to instance fields, not the local store, so they last
                    // only as long as this repository object.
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
        // Sends the media types and the last-part flag together with the token read at call time.
        // There is no pending-onboarding check here, so whatever getToken returns, null included,
        // is passed through.
        int quotient = 2 % 2;
        int step = dispatchIndex + 75;
        sequenceIndex = step % 128;
        int parity = step % 2;
        RemoteApi api = remoteApi;
        if (parity != 0) {
            api.attachFlow(getToken(), mediaTypes, lastPart);
            ((Object) null).hashCode();
            throw null;
        }
        return api.attachFlow(getToken(), mediaTypes, lastPart);
    }

    // </editor-fold>

    // <editor-fold desc="Resume onboarding">
    public Observable<ServerConfig> resumeOnboarding() {
        // Asks the server to resume the interview using the interview id, external id, external
        // customer id and language already in the local store. No token is sent, which is why the
        // other methods call this when the token is missing. Unlike startOnboarding it does not
        // clear session data: for each emitted config it only overwrites the token, interview id,
        // code and opt-in values.
        int quotient = 2 % 2;
        int step = sequenceIndex + 91;
        dispatchIndex = step % 128;
        int parity = step % 2;
        RemoteApi api = remoteApi;
        if (parity == 0) {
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

    /**
     * Sends the same resume request and stores the same values as resumeOnboarding, but stays a
     * Single so that Single-based callers such as processFace can chain on it without converting.
     */
    public Single<ServerConfig> resumeOnboardingSingle() {
        int zero = 2 % 2;
        int step = dispatchIndex + 69;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            remoteApi.resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId(), getLanguage()).doOnSuccess(status -> {
                int zeroInner = 2 % 2;
                int stepInner = dispatchIndex + 95;
                sequenceIndex = stepInner % 128;
                int parityInner = stepInner % 2;
                setToken(status.getToken());
                setInterviewId(status.getInterviewId());
                Object[] args = {status};
                int seed = ((FaceMatchActivity.Companion_) null).seed();
                setInterviewCode((String) ServerConfig.dispatch(((FaceMatchActivity.Companion_) null).seed(), seed,
                        ((FaceMatchActivity.Companion_) null).seed(), 2017516833, -2017516833,
                        ((FaceMatchActivity.Companion_) null).seed(), args));
                setOptInEnabled(status.isOptInEnabled());
                setOptInCompanyName(status.getOptInCompanyName());
                int stepAfter = sequenceIndex + 29;
                dispatchIndex = stepAfter % 128;
                if (stepAfter % 2 == 0) {
                    int crash = 38 / 0;
                }
            });
            ((Object) null).hashCode();
            throw null;
        }
        Single<ServerConfig> single = remoteApi.resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId(), getLanguage())
                .doOnSuccess(status -> {
            int zeroInner = 2 % 2;
            int stepInner = dispatchIndex + 95;
            sequenceIndex = stepInner % 128;
            int parityInner = stepInner % 2;
            setToken(status.getToken());
            setInterviewId(status.getInterviewId());
            Object[] args = {status};
            int seed = ((FaceMatchActivity.Companion_) null).seed();
            setInterviewCode((String) ServerConfig.dispatch(((FaceMatchActivity.Companion_) null).seed(), seed,
                    ((FaceMatchActivity.Companion_) null).seed(), 2017516833, -2017516833,
                    ((FaceMatchActivity.Companion_) null).seed(), args));
            setOptInEnabled(status.isOptInEnabled());
            setOptInCompanyName(status.getOptInCompanyName());
            int stepAfter = sequenceIndex + 29;
            dispatchIndex = stepAfter % 128;
            if (stepAfter % 2 == 0) {
                int crash = 38 / 0;
            }
        });
        int stepAfter = dispatchIndex + 113;
        sequenceIndex = stepAfter % 128;
        if (stepAfter % 2 != 0) {
            int crash = 16 / 0;
        }
        return single;
    }

    public int getNfcScanAttemptCount() {
        int zero = 2 % 2;
        int step = sequenceIndex + 109;
        dispatchIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return nfcScanAttemptCount;
    }

    public void incNfcScanAttemptCount() {
        int zero = 2 % 2;
        int step = sequenceIndex + 1;
        dispatchIndex = step % 128;
        nfcScanAttemptCount = step % 2 == 0 ? nfcScanAttemptCount : nfcScanAttemptCount + 1;
    }

    /**
     * Allows a retry while the current attempt number is at most the stored maximum. With a
     * maximum of 3, attempts 1, 2 and 3 return true and attempt 4 returns false. The maximum is
     * read from the store on every call, so a change made during a scan applies at once.
     */
    public boolean canRetryNfcScan() {
        int zero = 2 % 2;
        int step = sequenceIndex + 123;
        dispatchIndex = step % 128;
        if (step % 2 == 0) {
            getNfcMaxRetries();
            ((Object) null).hashCode();
            throw null;
        }
        if (nfcScanAttemptCount <= getNfcMaxRetries()) {
            return true;
        }
        int stepAfter = sequenceIndex + 53;
        dispatchIndex = stepAfter % 128;
        int parityAfter = stepAfter % 2;
        return false;
    }

    /**
     * Resets the attempt number to 1, the same start value the constructor sets, so the next check
     * counts a fresh first attempt.
     */
    public void clearNfcScanAttemptCount() {
        int zero = 2 % 2;
        int counter = dispatchIndex;
        int step = counter + 63;
        sequenceIndex = step % 128;
        int parity = step % 2;
        nfcScanAttemptCount = 1;
        int stepAfter = counter + 33;
        sequenceIndex = stepAfter % 128;
        int parityAfter = stepAfter % 2;
    }

    /**
     * Returns the in-memory count of OCR edit views. Nothing in this class reads it apart from
     * this getter.
     */
    public int getEditOcrViewsCount() {
        int zero = 2 % 2;
        int step = sequenceIndex + 45;
        int counter = dispatchIndex = step % 128;
        int parity = step % 2;
        int count = this.editOcrViewsCount;
        int stepAfter = counter + 85;
        sequenceIndex = stepAfter % 128;
        int parityAfter = stepAfter % 2;
        return count;
    }

    public void incEditOcrViewsCount() {
        int zero = 2 % 2;
        int counter = sequenceIndex;
        int step = counter + 37;
        dispatchIndex = step % 128;
        editOcrViewsCount = step % 2 == 0 ? editOcrViewsCount % 1 : editOcrViewsCount + 1;
        counter += 115;
        dispatchIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Resets the count to 0, unlike the NFC attempt number, which restarts at 1.
     */
    public void clearEditOcrViewsCount() {
        int zero = 2 % 2;
        int step = sequenceIndex + 29;
        int counter = dispatchIndex = step % 128;
        int parity = step % 2;
        editOcrViewsCount = 0;
        int stepAfter = counter + 73;
        sequenceIndex = stepAfter % 128;
        if (stepAfter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Takes {repository} and sets the first ID's OCR fields and the proof-of-address fields to
     * null through the repository's own setters, so each write goes wherever that setter sends it,
     * in some cases LocalDataSource.dispatch. Second-ID fields, house number and current location
     * are left as they are. It always returns null.
     */
    private static Object clearOcrData(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        int zero = 2 % 2;
        int step = dispatchIndex + 111;
        sequenceIndex = step % 128;
        int parity = step % 2;
        repository.setFullName(null);
        repository.setFirstName(null);
        repository.setMiddleName(null);
        repository.setLastName(null);
        repository.setGivenNameMrz(null);
        repository.setLastNameMrz(null);
        repository.setGender(null);
        repository.setAddress(null);
        repository.setState(null);
        repository.setCity(null);
        repository.setPostalCode(null);
        repository.setStreet(null);
        repository.setBirthDate(null);
        repository.setIssuingCountry(null);
        repository.setCurp(null);
        repository.setDocumentNumber(null);
        repository.setExpireAt(null);
        repository.setIdCic(null);
        repository.setPoaState(null);
        repository.setPoaCity(null);
        repository.setPoaPostalCode(null);
        repository.setPoaStreet(null);
        int stepAfter = sequenceIndex + 75;
        dispatchIndex = stepAfter % 128;
        if (stepAfter % 2 == 0) {
            int crash = 70 / 0;
        }
        return null;
    }

    /**
     * Full reset: it clears everything clearSessionData clears, plus the customer token and the
     * prefilled phone number, both of which a session-only clear keeps.
     */
    public void clearLocalData() {
        int zero = 2 % 2;
        int step = dispatchIndex + 89;
        sequenceIndex = step % 128;
        int parity = step % 2;
        clearSessionData();
        setCustomerToken(null);
        setPrefilledPhoneNumber(null);
        int stepAfter = dispatchIndex + 51;
        sequenceIndex = stepAfter % 128;
        int parityAfter = stepAfter % 2;
    }

    /**
     * Token, interview id, code and language are cleared first. With both token and interview id
     * null, isOnboardingPending returns false afterwards, so later calls do not try to resume the
     * cleared interview. The steps that follow clear the ID scan results, run a dispatch with this
     * repository, clear app state, delete the images, send a state-change notice and reset the
     * capture state, in that order.
     */
    private void clearSessionData() {
        int zero = 2 % 2;
        setToken(null);
        setInterviewId(null);
        setInterviewCode(null);
        setLanguage(null);
        clearIdScanResults();
        Object[] args = new Object[1];
        int index = 0;
        args[0] = this;
        int firstSeed = OtpContract.seed();
        int secondSeed = OtpContract.seed();
        int thirdSeed = OtpContract.seed();
        // Uses the same first and fourth keys and the same {this} array that dispatchAntifraud
        // passes. Which target runs is decided inside dispatch, which also depends on the
        // OtpContract seeds.
        dispatch(-1698300173, firstSeed, secondSeed, 1698300187, args, OtpContract.seed(), thirdSeed);
        AppUtils.clearState();
        // Delete every stored image; the directory may not exist yet
        File[] files = getImagesDirectory().listFiles();
        if (files != null) {
            int length = files.length;
            // Only files directly inside the images directory are deleted. File.delete fails on a
            // subdirectory that is not empty, and its boolean result is not checked here.
            while (index < length) {
                int step = dispatchIndex + 33;
                sequenceIndex = step % 128;
                int parity = step % 2;
                files[index].delete();
                index++;
                int stepAfter = sequenceIndex + 57;
                dispatchIndex = stepAfter % 128;
                int parityAfter = stepAfter % 2;
            }
        }
        // Observers are notified only after the image files are gone, and the capture state is
        // reset last of all.
        notifyStateChanged();
        resetCaptureState();
    }

    // True when an interview is known but its token still has to be restored.
    private boolean isOnboardingPending() {
        int zero = 2 % 2;
        int step = dispatchIndex + 117;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            getInterviewId();
            ((Object) null).hashCode();
            throw null;
        }
        // Worked cases: with no interview id the result is false. With interview id A and a null
        // token it is true. With interview id A and token T it is false. The check runs when the
        // calling method is invoked, not when its returned stream is subscribed.
        if (getInterviewId() == null) {
            return false;
        }
        if (getToken() == null) {
            int stepAfter = dispatchIndex + 65;
            sequenceIndex = stepAfter % 128;
            int parityAfter = stepAfter % 2;
            return true;
        }
        return false;
    }

    /**
     * Creates a video session for the current token. When onboarding is pending, it returns the
     * resume as a Single and, once the token is stored, calls itself again; that second call finds
     * the token and goes straight to the server. singleOrError fails the chain if the resume emits
     * no config, or if it emits more than one.
     */
    public Single<ResponseCreateSession> createOpenTokSession(String sessionId) {
        int zero = 2 % 2;
        int step = dispatchIndex + 17;
        sequenceIndex = step % 128;
        check: {
            if (step % 2 != 0) {
                boolean pending = isOnboardingPending();
                int crash = 90 / 0;
                if (!pending) {
                    break check;
                }
            } else if (!isOnboardingPending()) {
                break check;
            }
            return resumeOnboarding().singleOrError().flatMap(status -> {
                int zeroInner = 2 % 2;
                int stepInner = sequenceIndex + 81;
                dispatchIndex = stepInner % 128;
                int parityInner = stepInner % 2;
                Single<ResponseCreateSession> resumedSession = createOpenTokSession(sessionId);
                int stepInnerAfter = sequenceIndex + 25;
                dispatchIndex = stepInnerAfter % 128;
                if (stepInnerAfter % 2 == 0) {
                    throw null;
                }
                return resumedSession;
            });
        }
        // getToken is read now, while the Single is being built, not at subscription.
        Single<ResponseCreateSession> single = remoteApi.createOpenTokSession(getToken(), sessionId);
        int stepAfter = sequenceIndex + 47;
        dispatchIndex = stepAfter % 128;
        int parityAfter = stepAfter % 2;
        return single;
    }

    /**
     * Starts recording for the given session, archive and connection ids. The direct path hands
     * {remoteApi, token, sessionId, archiveId, connectionId} to RemoteApi.dispatch. The pending
     * path resumes first and then dispatches {this, the three ids, config}, the layout
     * resumeStreamRecording reads in order to call this method again.
     */
    public Single<ResponseSuccess> startOpenTokStreamRecording(String sessionId, String archiveId, String connectionId) {
        int zero = 2 % 2;
        int step = dispatchIndex + 61;
        sequenceIndex = step % 128;
        check: {
            if (step % 2 != 0) {
                boolean pending = isOnboardingPending();
                int crash = 65 / 0;
                if (!pending) {
                    break check;
                }
            } else if (!isOnboardingPending()) {
                break check;
            }
            int stepResume = dispatchIndex + 55;
            sequenceIndex = stepResume % 128;
            int parityResume = stepResume % 2;
            return resumeOnboarding().singleOrError().flatMap(status -> {
                Object[] resumeArgs = {this, sessionId, archiveId, connectionId, status};
                int firstSeed = OtpContract.seed();
                int secondSeed = OtpContract.seed();
                int thirdSeed = OtpContract.seed();
                return (SingleSource) dispatch(1724965363, firstSeed, secondSeed, -1724965356, resumeArgs, OtpContract.seed(), thirdSeed);
            });
        }
        // The slot order matters because RemoteApi.dispatch reads the array by position.
        Object[] args = {remoteApi, getToken(), sessionId, archiveId, connectionId};
        int firstSeed = CameraStateFlow.seed();
        int secondSeed = CameraStateFlow.seed();
        Single single = (Single) RemoteApi.dispatch(args, 498273540, CameraStateFlow.seed(), CameraStateFlow.seed(), firstSeed, secondSeed,
                -498273535);
        int stepAfter = dispatchIndex + 77;
        sequenceIndex = stepAfter % 128;
        if (stepAfter % 2 != 0) {
            throw null;
        }
        return single;
    }

    /**
     * Takes {repository, sessionId, archiveId, connectionId, ServerConfig}; the config is unpacked
     * but not used. It calls startOpenTokStreamRecording again, which now finds the token stored
     * by the resume and takes the direct path.
     */
    private static Object resumeStreamRecording(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String sessionId = (String) args[1];
        String archiveId = (String) args[2];
        String connectionId = (String) args[3];
        ServerConfig status = (ServerConfig) args[4];
        int zero = 2 % 2;
        int step = sequenceIndex + 115;
        dispatchIndex = step % 128;
        int parity = step % 2;
        Single<ResponseSuccess> recordingStart = repository.startOpenTokStreamRecording(sessionId, archiveId, connectionId);
        int stepAfter = sequenceIndex + 15;
        dispatchIndex = stepAfter % 128;
        if (stepAfter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return recordingStart;
    }

    /**
     * Stops the recording for archiveId. callback runs when the stop request is subscribed, which
     * is before any reply arrives, not when the request completes. When onboarding is pending, the
     * callback waits until after the resume, by way of stopRecordingAfterResume.
     */
    public Single<ResponseSuccess> stopOpenTokStreamRecording(String archiveId, Function0<Unit> callback) {
        int zero = 2 % 2;
        int step = sequenceIndex + 65;
        dispatchIndex = step % 128;
        int parity = step % 2;
        if (isOnboardingPending()) {
            int stepResume = dispatchIndex + 41;
            sequenceIndex = stepResume % 128;
            int parityResume = stepResume % 2;
            Single single = resumeOnboarding().singleOrError().flatMap(status -> {
                Object[] args = {this, archiveId, callback, status};
                int firstSeed = OtpContract.seed();
                int secondSeed = OtpContract.seed();
                int thirdSeed = OtpContract.seed();
                return (SingleSource) dispatch(595021288, firstSeed, secondSeed, -595021280, args, OtpContract.seed(), thirdSeed);
            });
            int stepAfter = dispatchIndex + 23;
            sequenceIndex = stepAfter % 128;
            int parityAfter = stepAfter % 2;
            return single;
        }
        // doOnSubscribe fires once for every subscription, so subscribing to the returned Single
        // twice invokes callback twice.
        return remoteApi.stopOpenTokStreamRecording(getToken(), archiveId).doOnSubscribe(disposable -> {
            int zeroInner = 2 % 2;
            int stepInner = sequenceIndex + 39;
            dispatchIndex = stepInner % 128;
            int parityInner = stepInner % 2;
            callback.invoke();
            int stepInnerAfter = sequenceIndex + 117;
            dispatchIndex = stepInnerAfter % 128;
            if (stepInnerAfter % 2 == 0) {
                throw null;
            }
        });
    }

    /**
     * Takes {repository, archiveId, callback, ServerConfig}. It sends the stop with the token the
     * resume has just stored, and when that request is subscribed it dispatches {callback,
     * disposable}, the layout invokeCallback reads.
     */
    private static Object stopRecordingAfterResume(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String archiveId = (String) args[1];
        Function0 callback = (Function0) args[2];
        ServerConfig status = (ServerConfig) args[3];
        int zero = 2 % 2;
        int step = sequenceIndex + 43;
        dispatchIndex = step % 128;
        if (step % 2 == 0) {
            Single<ResponseSuccess> recordingStop = repository.remoteApi.stopOpenTokStreamRecording(repository.getToken(), archiveId).doOnSubscribe(disposable -> {
                Object[] callbackArgs = {callback, disposable};
                int firstSeed = OtpContract.seed();
                int secondSeed = OtpContract.seed();
                int thirdSeed = OtpContract.seed();
                dispatch(-205048031, firstSeed, secondSeed, 205048034, callbackArgs, OtpContract.seed(), thirdSeed);
            });
            int crash = 1 / 0;
            return recordingStop;
        }
        return repository.remoteApi.stopOpenTokStreamRecording(repository.getToken(), archiveId).doOnSubscribe(disposable -> {
            Object[] callbackArgs = {callback, disposable};
            int firstSeed = OtpContract.seed();
            int secondSeed = OtpContract.seed();
            int thirdSeed = OtpContract.seed();
            dispatch(-205048031, firstSeed, secondSeed, 205048034, callbackArgs, OtpContract.seed(), thirdSeed);
        });
    }

    /**
     * Takes {Function0 callback, Disposable}. Only the callback is used, and it runs on the thread
     * that subscribes to the stop request. The method always returns null.
     */
    private static Object invokeCallback(Object[] args) {
        Function0 callback = (Function0) args[0];
        Disposable disposable = (Disposable) args[1];
        int zero = 2 % 2;
        int step = dispatchIndex + 43;
        sequenceIndex = step % 128;
        int parity = step % 2;
        callback.invoke();
        int stepAfter = dispatchIndex + 17;
        sequenceIndex = stepAfter % 128;
        if (stepAfter % 2 != 0) {
            int crash = 81 / 0;
        }
        return null;
    }

    /**
     * Variant for a token the caller supplies: there is no pending check and no resume.
     * {remoteApi, token, sessionId} goes to RemoteApi.dispatch.
     */
    public Single<ResponseCreateSession> createOpenTokSessionAuth(String token, String sessionId) {
        int zero = 2 % 2;
        int step = sequenceIndex + 71;
        dispatchIndex = step % 128;
        if (step % 2 != 0) {
            Object[] args = {remoteApi, token, sessionId};
            int firstSeed = CameraStateFlow.seed();
            int secondSeed = CameraStateFlow.seed();
            Single single = (Single) RemoteApi.dispatch(args, 1153953327, CameraStateFlow.seed(), CameraStateFlow.seed(), firstSeed, secondSeed,
                    -1153953325);
            int stepAfter = sequenceIndex + 55;
            dispatchIndex = stepAfter % 128;
            int parityAfter = stepAfter % 2;
            return single;
        }
        Object[] args = {remoteApi, token, sessionId};
        int firstSeed = CameraStateFlow.seed();
        int secondSeed = CameraStateFlow.seed();
        Single single = (Single) RemoteApi.dispatch(args, 1153953327, CameraStateFlow.seed(), CameraStateFlow.seed(), firstSeed, secondSeed,
                -1153953325);
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Passes the caller's token, interview id, session id and connection id straight through. The
     * stored session is neither read nor changed.
     */
    public Single<ResponseSuccess> startOpenTokStreamRecordingAuth(String token, String interviewId, String sessionId,
                                                                   String connectionId) {
        int zero = 2 % 2;
        int step = dispatchIndex + 23;
        sequenceIndex = step % 128;
        int parity = step % 2;
        Single<ResponseSuccess> recordingStart = remoteApi.startOpenTokStreamRecordingAuth(token, interviewId, sessionId, connectionId);
        int stepAfter = sequenceIndex + 35;
        dispatchIndex = stepAfter % 128;
        if (stepAfter % 2 == 0) {
            throw null;
        }
        return recordingStart;
    }

    /**
     * Works like stopOpenTokStreamRecording but with a caller-supplied token: callback runs on
     * subscription and no resume is ever attempted.
     */
    public Single<ResponseSuccess> stopOpenTokStreamRecordingAuth(String token, String archiveId, Function0<Unit> callback) {
        int zero = 2 % 2;
        int step = dispatchIndex + 103;
        sequenceIndex = step % 128;
        int parity = step % 2;
        Single recordingStop = remoteApi.stopOpenTokStreamRecordingAuth(token, archiveId);
        if (parity != 0) {
            recordingStop.doOnSubscribe((Consumer<Disposable>) disposable -> {
                int zeroInner = 2 % 2;
                int stepInner = dispatchIndex + 105;
                sequenceIndex = stepInner % 128;
                int parityInner = stepInner % 2;
                callback.invoke();
                int stepInnerAfter = sequenceIndex + 39;
                dispatchIndex = stepInnerAfter % 128;
                if (stepInnerAfter % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            });
            throw null;
        }
        return recordingStop.doOnSubscribe((Consumer<Disposable>) disposable -> {
            int zeroInner = 2 % 2;
            int stepInner = dispatchIndex + 105;
            sequenceIndex = stepInner % 128;
            int parityInner = stepInner % 2;
            callback.invoke();
            int stepInnerAfter = sequenceIndex + 39;
            dispatchIndex = stepInnerAfter % 128;
            if (stepInnerAfter % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        });
    }

    /**
     * Registers the phone number with the server and passes the reapply and OTP flags through.
     * When onboarding is pending it resumes and then calls itself with the same arguments, so the
     * flags reach the server unchanged on the second pass.
     */
    public Observable<ResponseSuccess> addPhone(String phoneNumber, boolean reapply, boolean requestOtp) {
        int zero = 2 % 2;
        int step = sequenceIndex + 75;
        dispatchIndex = step % 128;
        int parity = step % 2;
        if (isOnboardingPending()) {
            int stepResume = dispatchIndex + 79;
            sequenceIndex = stepResume % 128;
            if (stepResume % 2 != 0) {
                resumeOnboarding().flatMap(status -> {
                    int zeroInner = 2 % 2;
                    int stepInner = sequenceIndex + 23;
                    dispatchIndex = stepInner % 128;
                    int parityInner = stepInner % 2;
                    Observable<ResponseSuccess> phoneSync = addPhone(phoneNumber, reapply, requestOtp);
                    int stepInnerAfter = dispatchIndex + 99;
                    sequenceIndex = stepInnerAfter % 128;
                    if (stepInnerAfter % 2 != 0) {
                        throw null;
                    }
                    return phoneSync;
                });
                ((Object) null).hashCode();
                throw null;
            }
            return resumeOnboarding().flatMap(status -> {
                int zeroInner = 2 % 2;
                int stepInner = sequenceIndex + 23;
                dispatchIndex = stepInner % 128;
                int parityInner = stepInner % 2;
                Observable<ResponseSuccess> phoneSync = addPhone(phoneNumber, reapply, requestOtp);
                int stepInnerAfter = dispatchIndex + 99;
                sequenceIndex = stepInnerAfter % 128;
                if (stepInnerAfter % 2 != 0) {
                    throw null;
                }
                return phoneSync;
            });
        }
        return remoteApi.addPhone(getToken(), phoneNumber, reapply, requestOtp);
    }

    /**
     * Sends the OTP request through RemoteApi.dispatch with {remoteApi, token, request}. On the
     * pending path, the resume is followed by a fresh sendOtp call, which by then has a token.
     */
    public Observable<ResponseSuccess> sendOtp(OtpRequest request) {
        int zero = 2 % 2;
        int step = sequenceIndex + 7;
        dispatchIndex = step % 128;
        Object[] args;
        int firstSeed;
        int secondSeed;
        if (step % 2 == 0) {
            boolean pending = isOnboardingPending();
            int crash = 37 / 0;
            if (!pending) {
                args = new Object[]{remoteApi, getToken(), request};
                firstSeed = CameraStateFlow.seed();
                secondSeed = CameraStateFlow.seed();
                return (Observable) RemoteApi.dispatch(args, 598567468, CameraStateFlow.seed(), CameraStateFlow.seed(), firstSeed, secondSeed,
                        -598567459);
            }
        } else if (!isOnboardingPending()) {
            args = new Object[]{remoteApi, getToken(), request};
            firstSeed = CameraStateFlow.seed();
            secondSeed = CameraStateFlow.seed();
            return (Observable) RemoteApi.dispatch(args, 598567468, CameraStateFlow.seed(), CameraStateFlow.seed(), firstSeed, secondSeed,
                    -598567459);
        }
        Observable resumed = resumeOnboarding().flatMap(status -> {
            int zeroInner = 2 % 2;
            int stepInner = dispatchIndex + 97;
            sequenceIndex = stepInner % 128;
            int parityInner = stepInner % 2;
            Observable<ResponseSuccess> otpSent = sendOtp(request);
            int stepInnerAfter = dispatchIndex + 105;
            sequenceIndex = stepInnerAfter % 128;
            if (stepInnerAfter % 2 != 0) {
                throw null;
            }
            return otpSent;
        });
        int stepAfter = sequenceIndex + 103;
        dispatchIndex = stepAfter % 128;
        if (stepAfter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return resumed;
    }

    /**
     * Checks an entered OTP against the phone number. The pending path dispatches {this,
     * phoneNumber, request, config}, which compareOtpAfterResume unpacks to call compareOtp again.
     */
    public Observable<ResponseSuccess> compareOtp(String phoneNumber, OtpRequest request) {
        int zero = 2 % 2;
        int step = sequenceIndex + 89;
        dispatchIndex = step % 128;
        int parity = step % 2;
        if (isOnboardingPending()) {
            Observable compared = resumeOnboarding().flatMap(status -> {
                Object[] args = {this, phoneNumber, request, status};
                int firstSeed = OtpContract.seed();
                int secondSeed = OtpContract.seed();
                int thirdSeed = OtpContract.seed();
                return (ObservableSource) dispatch(-1516167475, firstSeed, secondSeed, 1516167486, args, OtpContract.seed(), thirdSeed);
            });
            int stepAfter = sequenceIndex + 87;
            dispatchIndex = stepAfter % 128;
            if (stepAfter % 2 == 0) {
                throw null;
            }
            return compared;
        }
        return remoteApi.compareOtp(getToken(), phoneNumber, request);
    }

    /**
     * Takes {repository, phoneNumber, OtpRequest, ServerConfig}; the config is unpacked but not
     * used. It repeats compareOtp, which now finds the token that the resume stored.
     */
    private static Object compareOtpAfterResume(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String phoneNumber = (String) args[1];
        OtpRequest request = (OtpRequest) args[2];
        ServerConfig status = (ServerConfig) args[3];
        int zero = 2 % 2;
        int step = dispatchIndex + 5;
        sequenceIndex = step % 128;
        int parity = step % 2;
        Observable<ResponseSuccess> otpCompared = repository.compareOtp(phoneNumber, request);
        int stepAfter = dispatchIndex + 85;
        sequenceIndex = stepAfter % 128;
        if (stepAfter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return otpCompared;
    }

    /**
     * Adds an email address, with flag passed through unchanged. It uses the same pattern as
     * addPhone: if onboarding is pending it resumes first, then calls itself again.
     */
    public Observable<ResponseSuccess> addEmail(String email, boolean flag) {
        int zero = 2 % 2;
        if (isOnboardingPending()) {
            int step = dispatchIndex + 99;
            sequenceIndex = step % 128;
            if (step % 2 != 0) {
                resumeOnboarding().flatMap(status -> {
                    int innerZero = 2 % 2;
                    int innerStep = dispatchIndex + 37;
                    sequenceIndex = innerStep % 128;
                    if (innerStep % 2 != 0) {
                        addEmail(email, flag);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return addEmail(email, flag);
                });
                throw null;
            }
            Observable observable = resumeOnboarding().flatMap(status -> {
                int innerZero = 2 % 2;
                int innerStep = dispatchIndex + 37;
                sequenceIndex = innerStep % 128;
                if (innerStep % 2 != 0) {
                    addEmail(email, flag);
                    ((Object) null).hashCode();
                    throw null;
                }
                return addEmail(email, flag);
            });
            int nextStep = dispatchIndex + 91;
            sequenceIndex = nextStep % 128;
            int parity = nextStep % 2;
            return observable;
        }
        return remoteApi.addEmail(getToken(), email, flag);
    }

    /**
     * Adds the user's name. When onboarding is pending it resumes and then repeats the call.
     * Otherwise it sends the name with the token read at call time.
     */
    public Observable<ResponseSuccess> addName(String name) {
        int zero = 2 % 2;
        if (isOnboardingPending()) {
            int step = sequenceIndex + 59;
            dispatchIndex = step % 128;
            int parity = step % 2;
            Observable observable = resumeOnboarding().flatMap(status -> {
                int innerZero = 2 % 2;
                int innerStep = sequenceIndex + 91;
                dispatchIndex = innerStep % 128;
                int innerParity = innerStep % 2;
                Observable<ResponseSuccess> result = addName(name);
                int afterStep = sequenceIndex + 75;
                dispatchIndex = afterStep % 128;
                int afterParity = afterStep % 2;
                return result;
            });
            int nextStep = sequenceIndex + 95;
            dispatchIndex = nextStep % 128;
            if (nextStep % 2 == 0) {
                throw null;
            }
            return observable;
        }
        return remoteApi.addName(getToken(), name);
    }

    /**
     * The request is wrapped in Single.defer, so the token and the device fingerprint are read
     * from the store when the Single is subscribed. A token set between creating the Single and
     * subscribing to it is therefore the one used. There is no pending check.
     */
    public Single<ResponseDeviceFingerprint> sendDeviceInfo() {
        int zero = 2 % 2;
        int step = sequenceIndex + 11;
        dispatchIndex = step % 128;
        if (step % 2 == 0) {
            Single single = Single.defer(() -> {
                int innerZero = 2 % 2;
                int innerStep = sequenceIndex + 71;
                dispatchIndex = innerStep % 128;
                int innerParity = innerStep % 2;
                Single<ResponseDeviceFingerprint> result = remoteApi.sendDeviceInfo(getToken(), getDeviceFingerprint());
                int afterStep = dispatchIndex + 85;
                sequenceIndex = afterStep % 128;
                int afterParity = afterStep % 2;
                return result;
            });
            int unused = 13 / 0;
            return single;
        }
        return Single.defer(() -> {
            int innerZero = 2 % 2;
            int innerStep = sequenceIndex + 71;
            dispatchIndex = innerStep % 128;
            int innerParity = innerStep % 2;
            Single<ResponseDeviceFingerprint> result = remoteApi.sendDeviceInfo(getToken(), getDeviceFingerprint());
            int afterStep = dispatchIndex + 85;
            sequenceIndex = afterStep % 128;
            int afterParity = afterStep % 2;
            return result;
        });
    }

    /**
     * Deletes the given user using the current token. The token is read at call time, and no
     * resume is attempted.
     */
    public Observable<ResponseSuccess> deleteUser(String userId) {
        int zero = 2 % 2;
        int step = dispatchIndex + 5;
        sequenceIndex = step % 128;
        int parity = step % 2;
        RemoteApi api = remoteApi;
        if (parity != 0) {
            api.deleteUser(getToken(), userId);
            throw null;
        }
        return api.deleteUser(getToken(), userId);
    }

    /**
     * Deletes the given customer using the current token. The token is read at call time, and no
     * resume is attempted.
     */
    public Observable<ResponseSuccess> deleteCustomer(String customerId) {
        int zero = 2 % 2;
        int step = sequenceIndex + 39;
        dispatchIndex = step % 128;
        if (step % 2 == 0) {
            remoteApi.deleteCustomer(getToken(), customerId);
            throw null;
        }
        Observable<ResponseSuccess> observable = remoteApi.deleteCustomer(getToken(), customerId);
        int nextStep = dispatchIndex + 29;
        sequenceIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            int unused = 8 / 0;
        }
        return observable;
    }

    /**
     * Forwards the institution, username and password together with the token read at call time.
     * Nothing is stored locally, and no resume is attempted.
     */
    public Observable<ResponseSuccess> bankAccountLogin(String institution, String username, String password) {
        int zero = 2 % 2;
        int step = dispatchIndex + 49;
        sequenceIndex = step % 128;
        Observable<ResponseSuccess> observable;
        if (step % 2 != 0) {
            observable = remoteApi.bankAccountLogin(getToken(), institution, username, password);
            int unused = 66 / 0;
        } else {
            observable = remoteApi.bankAccountLogin(getToken(), institution, username, password);
        }
        int nextStep = sequenceIndex + 5;
        dispatchIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            int unused = 26 / 0;
        }
        return observable;
    }

    /**
     * Attaches a document id to the interview. When onboarding is pending it resumes first and
     * then calls itself again.
     */
    public Observable<ResponseSuccess> addDocumentId(String documentId) {
        int zero = 2 % 2;
        int step = dispatchIndex + 71;
        sequenceIndex = step % 128;
        int parity = step % 2;
        if (isOnboardingPending()) {
            int nextStep = dispatchIndex + 67;
            sequenceIndex = nextStep % 128;
            if (nextStep % 2 != 0) {
                Observable observable = resumeOnboarding().flatMap(status -> {
                    int innerZero = 2 % 2;
                    int innerStep = dispatchIndex + 59;
                    sequenceIndex = innerStep % 128;
                    int innerParity = innerStep % 2;
                    Observable<ResponseSuccess> result = addDocumentId(documentId);
                    if (innerParity != 0) {
                        int unused = 83 / 0;
                    }
                    return result;
                });
                int unused = 66 / 0;
                return observable;
            }
            return resumeOnboarding().flatMap(status -> {
                int innerZero = 2 % 2;
                int innerStep = dispatchIndex + 59;
                sequenceIndex = innerStep % 128;
                int innerParity = innerStep % 2;
                Observable<ResponseSuccess> result = addDocumentId(documentId);
                if (innerParity != 0) {
                    int unused = 83 / 0;
                }
                return result;
            });
        }
        return remoteApi.addDocumentId(getToken(), documentId);
    }

    /**
     * Attaches scanned QR code text. The pending path dispatches {this, text, config}, the layout
     * addQrCodeTextAfterResume reads.
     */
    public Observable<ResponseSuccess> addQrCodeText(String qrCodeText) {
        int zero = 2 % 2;
        int step = dispatchIndex + 1;
        sequenceIndex = step % 128;
        int parity = step % 2;
        if (isOnboardingPending()) {
            return resumeOnboarding().flatMap(status -> {
                Object[] args = {this, qrCodeText, status};
                int seed1 = OtpContract.nextSeed();
                int seed2 = OtpContract.nextSeed();
                int seed3 = OtpContract.nextSeed();
                return (ObservableSource) dispatch(811741274, seed1, seed2, -811741258, args, OtpContract.nextSeed(), seed3);
            });
        }
        Observable<ResponseSuccess> observable = remoteApi.addQrCodeText(getToken(), qrCodeText);
        int nextStep = sequenceIndex + 11;
        dispatchIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            int unused = 45 / 0;
        }
        return observable;
    }

    // Retries addQrCodeText once onboarding has been resumed; args are (repository, text, status).
    private static Object addQrCodeTextAfterResume(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String qrCodeText = (String) args[1];
        ServerConfig status = (ServerConfig) args[2];
        int zero = 2 % 2;
        int step = dispatchIndex + 119;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            repository.addQrCodeText(qrCodeText);
            throw null;
        }
        Observable<ResponseSuccess> observable = repository.addQrCodeText(qrCodeText);
        int nextStep = dispatchIndex + 57;
        sequenceIndex = nextStep % 128;
        int parity = nextStep % 2;
        return observable;
    }

    /**
     * Uploads the front ID scan through withToken, so the token is read at subscription and a
     * pending onboarding is resumed first. Upload errors are dispatched as {error}, the layout
     * mapScanError expects.
     */
    public Observable<ScanResponse> sendFrontIdScan(ScanRequest scanRequest) {
        int zero = 2 % 2;
        int step = sequenceIndex + 77;
        dispatchIndex = step % 128;
        if (step % 2 == 0) {
            withToken(token -> {
                int innerZero = 2 % 2;
                int innerStep = dispatchIndex + 77;
                sequenceIndex = innerStep % 128;
                int innerParity = innerStep % 2;
                Observable<ScanResponse> result = remoteApi.sendFrontIdScan(token, scanRequest).onErrorResumeNext(error -> {
                    Object[] args = {error};
                    int seed1 = OtpContract.nextSeed();
                    int seed2 = OtpContract.nextSeed();
                    int seed3 = OtpContract.nextSeed();
                    return (ObservableSource) dispatch(1521337776, seed1, seed2, -1521337774, args, OtpContract.nextSeed(), seed3);
                });
                int afterStep = dispatchIndex + 93;
                sequenceIndex = afterStep % 128;
                int afterParity = afterStep % 2;
                return result;
            });
            ((Object) null).hashCode();
            throw null;
        }
        return withToken(token -> {
            int innerZero = 2 % 2;
            int innerStep = dispatchIndex + 77;
            sequenceIndex = innerStep % 128;
            int innerParity = innerStep % 2;
            Observable<ScanResponse> result = remoteApi.sendFrontIdScan(token, scanRequest).onErrorResumeNext(error -> {
                Object[] args = {error};
                int seed1 = OtpContract.nextSeed();
                int seed2 = OtpContract.nextSeed();
                int seed3 = OtpContract.nextSeed();
                return (ObservableSource) dispatch(1521337776, seed1, seed2, -1521337774, args, OtpContract.nextSeed(), seed3);
            });
            int afterStep = dispatchIndex + 93;
            sequenceIndex = afterStep % 128;
            int afterParity = afterStep % 2;
            return result;
        });
    }

    // Maps a scan upload error: HTTP 400 with status 4019 becomes RemoteApiException, otherwise the cause is unwrapped.
    private static Object mapScanError(Object[] args) {
        Throwable error = (Throwable) args[0];
        int zero = 2 % 2;
        if (error instanceof HttpException) {
            int step = dispatchIndex + 11;
            sequenceIndex = step % 128;
            int parity = step % 2;
            HttpException httpError = (HttpException) error;
            if (httpError.code() == 400) {
                try {
                    // errorBody().string() reads and closes the body, so it can be read only once.
                    // A null response or null body throws here and is caught below. For example,
                    // status 4019 gives RemoteApiException, while status 4000, or a missing status
                    // (optInt returns 0), falls through.
                    if (new JSONObject(httpError.response().errorBody().string()).optInt("status") == 4019) {
                        // Observable.error is given a supplier, so each subscriber gets a newly
                        // created RemoteApiException. The HTTP exception itself is not passed on.
                        return Observable.error(RemoteApiException::new);
                    }
                } catch (Exception parseError) {
                    Timber.e(parseError, "Couldn't parse error");
                }
            }
        }
        // Otherwise the cause takes priority: an error that wraps an IOException is passed on as
        // that IOException, and an error with no cause is passed on unchanged.
        if (error.getCause() != null) {
            Observable observable = Observable.error(error.getCause());
            int step = dispatchIndex + 17;
            sequenceIndex = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return observable;
        }
        return Observable.error(error);
    }

    /**
     * Uploads a digital ID PDF with the same token handling as sendFrontIdScan. Its error handler
     * is written inline: it checks the HTTP code, then the JSON status 4019, and otherwise passes
     * on the error's cause or the error itself.
     */
    public Observable<ScanResponse> sendDigitalIdPdf(ScanRequest scanRequest) {
        int zero = 2 % 2;
        int step = dispatchIndex + 13;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            Observable observable = withToken(token -> {
                int innerZero = 2 % 2;
                int innerStep = dispatchIndex + 87;
                sequenceIndex = innerStep % 128;
                int innerParity = innerStep % 2;
                Observable<ScanResponse> result = remoteApi.sendDigitalIdPdf(token, scanRequest).onErrorResumeNext(error -> {
                    int handlerZero = 2 % 2;
                    checkHttp: {
                        if (error instanceof HttpException) {
                            int handlerStep = dispatchIndex + 21;
                            sequenceIndex = handlerStep % 128;
                            HttpException httpError;
                            if (handlerStep % 2 != 0) {
                                httpError = (HttpException) error;
                                if (httpError.code() != 29481) {
                                    break checkHttp;
                                }
                            } else {
                                httpError = (HttpException) error;
                                if (httpError.code() != 400) {
                                    break checkHttp;
                                }
                            }
                            Exception parseError;
                            parseFailed: {
                                try {
                                    if (new JSONObject(httpError.response().errorBody().string()).optInt("status") != 4019) {
                                        break checkHttp;
                                    }
                                } catch (Exception caught) {
                                    parseError = caught;
                                    break parseFailed;
                                }
                                int matchStep = dispatchIndex + 81;
                                sequenceIndex = matchStep % 128;
                                int matchParity = matchStep % 2;
                                Observable mapped;
                                try {
                                    mapped = Observable.error(RemoteApiException::new);
                                } catch (Exception caught) {
                                    parseError = caught;
                                    break parseFailed;
                                }
                                int doneStep = dispatchIndex + 107;
                                sequenceIndex = doneStep % 128;
                                int doneParity = doneStep % 2;
                                return mapped;
                            }
                            Timber.e(parseError, "Couldn't parse error");
                        }
                    }
                    if (error.getCause() != null) {
                        int causeStep = dispatchIndex + 7;
                        sequenceIndex = causeStep % 128;
                        if (causeStep % 2 != 0) {
                            Observable.error(error.getCause());
                            throw null;
                        }
                        return Observable.error(error.getCause());
                    }
                    return Observable.error(error);
                });
                int afterStep = sequenceIndex + 67;
                dispatchIndex = afterStep % 128;
                if (afterStep % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return result;
            });
            int unused = 59 / 0;
            return observable;
        }
        return withToken(token -> {
            int innerZero = 2 % 2;
            int innerStep = dispatchIndex + 87;
            sequenceIndex = innerStep % 128;
            int innerParity = innerStep % 2;
            Observable<ScanResponse> result = remoteApi.sendDigitalIdPdf(token, scanRequest).onErrorResumeNext(error -> {
                int handlerZero = 2 % 2;
                checkHttp: {
                    if (error instanceof HttpException) {
                        int handlerStep = dispatchIndex + 21;
                        sequenceIndex = handlerStep % 128;
                        HttpException httpError;
                        if (handlerStep % 2 != 0) {
                            httpError = (HttpException) error;
                            if (httpError.code() != 29481) {
                                break checkHttp;
                            }
                        } else {
                            httpError = (HttpException) error;
                            if (httpError.code() != 400) {
                                break checkHttp;
                            }
                        }
                        // parseFailed catches two failures: the error body cannot be read or
                        // parsed, or building the RemoteApiException stream fails. In either case
                        // the exception is logged, and handling moves on to the cause check below.
                        Exception parseError;
                        parseFailed: {
                            try {
                                if (new JSONObject(httpError.response().errorBody().string()).optInt("status") != 4019) {
                                    break checkHttp;
                                }
                            } catch (Exception caught) {
                                parseError = caught;
                                break parseFailed;
                            }
                            int matchStep = dispatchIndex + 81;
                            sequenceIndex = matchStep % 128;
                            int matchParity = matchStep % 2;
                            Observable mapped;
                            try {
                                mapped = Observable.error(RemoteApiException::new);
                            } catch (Exception caught) {
                                parseError = caught;
                                break parseFailed;
                            }
                            int doneStep = dispatchIndex + 107;
                            sequenceIndex = doneStep % 128;
                            int doneParity = doneStep % 2;
                            return mapped;
                        }
                        Timber.e(parseError, "Couldn't parse error");
                    }
                }
                if (error.getCause() != null) {
                    int causeStep = dispatchIndex + 7;
                    sequenceIndex = causeStep % 128;
                    if (causeStep % 2 != 0) {
                        Observable.error(error.getCause());
                        throw null;
                    }
                    return Observable.error(error.getCause());
                }
                return Observable.error(error);
            });
            int afterStep = sequenceIndex + 67;
            dispatchIndex = afterStep % 128;
            if (afterStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return result;
        });
    }

    /**
     * Saves a base64 face crop as an image file and returns its absolute path. It returns null
     * when the input is null or empty, or when saving produces no file. primaryFile chooses which
     * of two decoded file names is used.
     */
    public String saveFaceCrop(String base64Image, boolean primaryFile) {
        int zero = 2 % 2;
        int step = dispatchIndex + 3;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            int unused = 28 / 0;
            if (base64Image == null) {
                return null;
            }
        } else if (base64Image == null) {
            return null;
        }
        if (!base64Image.isEmpty()) {
            // Base64.decode with flags 0 uses the DEFAULT mode and throws IllegalArgumentException
            // on malformed input. The bitmap is then decoded through BitmapUtils with 600 by 600
            // as the size arguments.
            Bitmap bitmap = BitmapUtils.decodeByteArray(Base64.decode(base64Image, 0), 600, 600);
            File imagesDirectory = getImagesDirectory();
            String fileName;
            if (primaryFile) {
                int length = 24 - TextUtils.lastIndexOf("", '0');
                Object[] out = new Object[1];
                decodeString(length, "",
                        out);
                // intern returns the canonical copy of the decoded name, and the file is written
                // to getImagesDirectory under that name.
                fileName = ((String) out[0]).intern();
            } else {
                int length = 1 - (android.os.Process.myPid() >> 22);
                Object[] out = new Object[1];
                decodeStringAlt(length, "",
                        out);
                fileName = ((String) out[0]).intern();
                int nextStep = sequenceIndex + 65;
                dispatchIndex = nextStep % 128;
                int parity = nextStep % 2;
            }
            File saved = BitmapUtils.saveBitmapToFile(bitmap, imagesDirectory, fileName);
            return saved != null ? saved.getAbsolutePath() : null;
        }
        return null;
    }

    /**
     * Uploads the back of the ID. The pending path dispatches {this, scanRequest, config}, the
     * same layout that dispatch case 6 reads to repeat this call.
     */
    public Observable<ScanResponse> sendBackIdScan(ScanRequest scanRequest) {
        int zero = 2 % 2;
        if (isOnboardingPending()) {
            int step = dispatchIndex + 71;
            sequenceIndex = step % 128;
            if (step % 2 != 0) {
                Observable observable = resumeOnboarding().flatMap(status -> {
                    Object[] args = {this, scanRequest, status};
                    int seed1 = OtpContract.nextSeed();
                    int seed2 = OtpContract.nextSeed();
                    int seed3 = OtpContract.nextSeed();
                    return (ObservableSource) dispatch(1917365444, seed1, seed2, -1917365438, args, OtpContract.nextSeed(), seed3);
                });
                int unused = 88 / 0;
                return observable;
            }
            return resumeOnboarding().flatMap(status -> {
                Object[] args = {this, scanRequest, status};
                int seed1 = OtpContract.nextSeed();
                int seed2 = OtpContract.nextSeed();
                int seed3 = OtpContract.nextSeed();
                return (ObservableSource) dispatch(1917365444, seed1, seed2, -1917365438, args, OtpContract.nextSeed(), seed3);
            });
        }
        // The token is read at call time, because this path does not go through withToken.
        Observable<ScanResponse> observable = remoteApi.sendBackIdScan(getToken(), scanRequest);
        int step = dispatchIndex + 55;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return observable;
    }

    /**
     * Runs the business-checks form through withToken. The request is built by RemoteApi.dispatch
     * from {remoteApi, token, form}, where the token is the one read at subscription.
     */
    public Observable<ResponseKyb> processEKYBChecks(EKYBForm eKYBForm) {
        int seed = 2 % 2;
        int counter = sequenceIndex + 21;
        dispatchIndex = counter % 128;
        int parity = counter % 2;
        Observable result = withToken(token -> {
            int innerSeed = 2 % 2;
            int innerCounter = sequenceIndex + 99;
            dispatchIndex = innerCounter % 128;
            if (innerCounter % 2 != 0) {
                Object[] args = {remoteApi, token, eKYBForm};
                int first = CameraStateFlow.currentTimestamp();
                int second = CameraStateFlow.currentTimestamp();
                return (Observable) RemoteApi.dispatch(args, 1945186718, CameraStateFlow.currentTimestamp(),
                        CameraStateFlow.currentTimestamp(), first, second, -1945186695);
            }
            Object[] args = {remoteApi, token, eKYBForm};
            int first = CameraStateFlow.currentTimestamp();
            int second = CameraStateFlow.currentTimestamp();
            Observable next = (Observable) RemoteApi.dispatch(args, 1945186718, CameraStateFlow.currentTimestamp(),
                    CameraStateFlow.currentTimestamp(), first, second, -1945186695);
            ((Object) null).hashCode();
            throw null;
        });
        int exitCounter = sequenceIndex + 53;
        dispatchIndex = exitCounter % 128;
        if (exitCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Runs the personal-checks form through withToken, so the token is read at subscription, after
     * any resume has finished.
     */
    public Observable<ResponseKyc> processEKYCChecks(EKYCForm eKYCForm) {
        int seed = 2 % 2;
        int counter = dispatchIndex + 99;
        sequenceIndex = counter % 128;
        int parity = counter % 2;
        Observable result = withToken(token -> {
            int innerSeed = 2 % 2;
            int innerCounter = sequenceIndex + 101;
            dispatchIndex = innerCounter % 128;
            if (innerCounter % 2 == 0) {
                remoteApi.processEKYCChecks(token, eKYCForm);
                ((Object) null).hashCode();
                throw null;
            }
            Observable<ResponseKyc> next = remoteApi.processEKYCChecks(token, eKYCForm);
            int innerExit = sequenceIndex + 53;
            dispatchIndex = innerExit % 128;
            if (innerExit % 2 == 0) {
                throw null;
            }
            return next;
        });
        int exitCounter = sequenceIndex + 53;
        dispatchIndex = exitCounter % 128;
        if (exitCounter % 2 == 0) {
            int trap = 70 / 0;
        }
        return result;
    }

    /**
     * Sets the manual ID check flag on the server with the token read at call time. There is no
     * pending check.
     */
    public Observable<ResponseSuccess> setManualIdCheckNeeded(boolean isNeeded) {
        int seed = 2 % 2;
        int counter = sequenceIndex + 53;
        dispatchIndex = counter % 128;
        int parity = counter % 2;
        Observable<ResponseSuccess> result = remoteApi.setManualIdCheckNeeded(getToken(), isNeeded);
        int exitCounter = dispatchIndex + 9;
        sequenceIndex = exitCounter % 128;
        if (exitCounter % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Uploads a document image together with its type, country code, signature file and side. On
     * the pending path scanSide is boxed into the array, and sendDocumentScanStep reads it back
     * with Number.intValue to repeat the call once the token is stored.
     */
    public Observable<ResponseSuccess> sendDocumentScan(DocumentType documentType, File image, String countryCode,
            SignatureRequest.SignatureFile signatureFile, int scanSide) {
        int seed = 2 % 2;
        int counter = sequenceIndex + 3;
        dispatchIndex = counter % 128;
        if (counter % 2 == 0) {
            isOnboardingPending();
            ((Object) null).hashCode();
            throw null;
        }
        if (isOnboardingPending()) {
            return resumeOnboarding().flatMap(serverConfig -> {
                Object[] args = {this, documentType, image, countryCode, signatureFile, scanSide, serverConfig};
                int first = OtpContract.nextValue();
                int second = OtpContract.nextValue();
                int third = OtpContract.nextValue();
                return (ObservableSource) dispatch(1672209533, first, second, -1672209533, args,
                        OtpContract.nextValue(), third);
            });
        }
        Observable<ResponseSuccess> result = remoteApi.sendDocumentScan(getToken(), documentType, image, countryCode,
                signatureFile, scanSide);
        int exitCounter = sequenceIndex + 9;
        dispatchIndex = exitCounter % 128;
        int exitParity = exitCounter % 2;
        return result;
    }

    /**
     * Unpacks the arguments of a deferred sendDocumentScan call and issues it again.
     */
    private static Object sendDocumentScanStep(Object[] args) {
        IncodeWelcomeRepository self = (IncodeWelcomeRepository) args[0];
        DocumentType documentType = (DocumentType) args[1];
        File image = (File) args[2];
        String countryCode = (String) args[3];
        SignatureRequest.SignatureFile signatureFile = (SignatureRequest.SignatureFile) args[4];
        int scanSide = ((Number) args[5]).intValue();
        // The config is unpacked only because it occupies a slot in the array. The repeated call
        // reads the token from the store.
        ServerConfig ignored = (ServerConfig) args[6];
        int seed = 2 % 2;
        int counter = sequenceIndex + 17;
        dispatchIndex = counter % 128;
        Observable<ResponseSuccess> result;
        if (counter % 2 == 0) {
            result = self.sendDocumentScan(documentType, image, countryCode, signatureFile, scanSide);
            int trap = 0 / 0;
        } else {
            result = self.sendDocumentScan(documentType, image, countryCode, signatureFile, scanSide);
        }
        int exitCounter = sequenceIndex + 11;
        dispatchIndex = exitCounter % 128;
        int exitParity = exitCounter % 2;
        return result;
    }

    /**
     * After the server processes the address statement, the OCR data is fetched and stored before
     * the success response is passed on. loadOcrData blocks the thread that delivers the response
     * until the OCR fetch finishes. If that fetch fails, blockingFirst throws, and flatMap turns
     * the exception into an error on the returned stream.
     */
    public Observable<ResponseSuccess> processAddressStatement() {
        int seed = 2 % 2;
        int counter = sequenceIndex + 25;
        dispatchIndex = counter % 128;
        int parity = counter % 2;
        RemoteApi api = remoteApi;
        if (parity == 0) {
            Observable result = api.processAddressStatement(getToken()).flatMap(responseSuccess -> {
                int innerSeed = 2 % 2;
                int innerCounter = sequenceIndex + 73;
                dispatchIndex = innerCounter % 128;
                int innerParity = innerCounter % 2;
                loadOcrData();
                Observable next = Observable.just(responseSuccess);
                int innerExit = dispatchIndex + 49;
                sequenceIndex = innerExit % 128;
                if (innerExit % 2 != 0) {
                    throw null;
                }
                return next;
            });
            int trap = 29 / 0;
            return result;
        }
        return api.processAddressStatement(getToken()).flatMap(responseSuccess -> {
            int innerSeed = 2 % 2;
            int innerCounter = sequenceIndex + 73;
            dispatchIndex = innerCounter % 128;
            int innerParity = innerCounter % 2;
            loadOcrData();
            Observable next = Observable.just(responseSuccess);
            int innerExit = dispatchIndex + 49;
            sequenceIndex = innerExit % 128;
            if (innerExit % 2 != 0) {
                throw null;
            }
            return next;
        });
    }

    /**
     * In submit-only mode this returns an empty ResponseMedicalDoc at once, without contacting the
     * server. Otherwise RemoteApi.dispatch builds the request from {remoteApi, token}.
     */
    public Observable<ResponseMedicalDoc> processMedicalDoc() {
        int seed = 2 % 2;
        int counter = sequenceIndex + 59;
        dispatchIndex = counter % 128;
        int parity = counter % 2;
        if (isSubmitOnly()) {
            return Observable.just(new ResponseMedicalDoc());
        }
        Object[] args = {remoteApi, getToken()};
        int first = CameraStateFlow.currentTimestamp();
        int second = CameraStateFlow.currentTimestamp();
        Observable result = (Observable) RemoteApi.dispatch(args, 640055347, CameraStateFlow.currentTimestamp(),
                CameraStateFlow.currentTimestamp(), first, second, -640055333);
        int exitCounter = sequenceIndex + 45;
        dispatchIndex = exitCounter % 128;
        int exitParity = exitCounter % 2;
        return result;
    }

    /**
     * Reports the location with its address parts, in parameter order. On the pending path, all
     * twelve values plus the config are packed into the 13-slot array that dispatch case 15 reads.
     */
    public Observable<ResponseGeolocation> sendGeolocation(double latitude, double longitude, String address,
            String city, String country, String zipCode, String state, String altitude, String isowbcountry,
            String credentialSerieNum, String altitudeMsl) {
        int seed = 2 % 2;
        int counter = sequenceIndex + 19;
        dispatchIndex = counter % 128;
        if (counter % 2 == 0) {
            isOnboardingPending();
            ((Object) null).hashCode();
            throw null;
        }
        if (isOnboardingPending()) {
            int pendingCounter = sequenceIndex + 65;
            dispatchIndex = pendingCounter % 128;
            if (pendingCounter % 2 == 0) {
                Observable result = resumeOnboarding().flatMap(serverConfig -> {
                    Object[] args = {this, latitude, longitude, address, city, country, zipCode, state, altitude,
                            isowbcountry, credentialSerieNum, altitudeMsl, serverConfig};
                    int first = OtpContract.nextValue();
                    int second = OtpContract.nextValue();
                    int third = OtpContract.nextValue();
                    return (ObservableSource) dispatch(-1165913267, first, second, 1165913282, args,
                            OtpContract.nextValue(), third);
                });
                int trap = 0 / 0;
                return result;
            }
            return resumeOnboarding().flatMap(serverConfig -> {
                Object[] args = {this, latitude, longitude, address, city, country, zipCode, state, altitude,
                        isowbcountry, credentialSerieNum, altitudeMsl, serverConfig};
                int first = OtpContract.nextValue();
                int second = OtpContract.nextValue();
                int third = OtpContract.nextValue();
                return (ObservableSource) dispatch(-1165913267, first, second, 1165913282, args,
                        OtpContract.nextValue(), third);
            });
        }
        return remoteApi.sendGeolocation(getToken(), latitude, longitude, address, city, country, zipCode, state,
                altitude, isowbcountry, credentialSerieNum, altitudeMsl);
    }

    /**
     * Sets the manual selfie check flag on the server with the token read at call time. There is
     * no pending check.
     */
    public Observable<ResponseSuccess> setManualSelfieCheckNeeded(boolean isNeeded) {
        int seed = 2 % 2;
        int counter = dispatchIndex + 3;
        sequenceIndex = counter % 128;
        int parity = counter % 2;
        Observable<ResponseSuccess> result = remoteApi.setManualSelfieCheckNeeded(getToken(), isNeeded);
        int exitCounter = sequenceIndex + 107;
        dispatchIndex = exitCounter % 128;
        int exitParity = exitCounter % 2;
        return result;
    }

    /**
     * Adds a face image to the session. withEncryptedContent supplies three strings: the session
     * token, an encoded form of the token argument, and a signed form of assetInfo. headers,
     * scanMode and fileType pass straight through. Errors are dispatched as {error}, the same
     * layout mapScanError takes.
     */
    public Observable<FaceVerifyResult> addFace(AssetInfoRequest assetInfo, String token, Map<String, Float> headers,
            ScanMode scanMode, String fileType) {
        int seed = 2 % 2;
        int counter = dispatchIndex + 19;
        sequenceIndex = counter % 128;
        int parity = counter % 2;
        Observable<FaceVerifyResult> result = withEncryptedContent(token, assetInfo,
                (rawToken, encToken, encAssetInfo) -> {
                    int innerSeed = 2 % 2;
                    int innerCounter = dispatchIndex + 15;
                    sequenceIndex = innerCounter % 128;
                    Observable next;
                    if (innerCounter % 2 != 0) {
                        next = remoteApi.addFace(rawToken, encToken, encAssetInfo, headers, scanMode, fileType)
                                .onErrorResumeNext(error -> {
                                    Object[] args = {error};
                                    int first = OtpContract.nextValue();
                                    int second = OtpContract.nextValue();
                                    int third = OtpContract.nextValue();
                                    return (ObservableSource) dispatch(-555607868, first, second, 555607878, args,
                                            OtpContract.nextValue(), third);
                                });
                        int innerTrap = 31 / 0;
                    } else {
                        next = remoteApi.addFace(rawToken, encToken, encAssetInfo, headers, scanMode, fileType)
                                .onErrorResumeNext(error -> {
                                    Object[] args = {error};
                                    int first = OtpContract.nextValue();
                                    int second = OtpContract.nextValue();
                                    int third = OtpContract.nextValue();
                                    return (ObservableSource) dispatch(-555607868, first, second, 555607878, args,
                                            OtpContract.nextValue(), third);
                                });
                    }
                    int innerExit = sequenceIndex + 15;
                    dispatchIndex = innerExit % 128;
                    if (innerExit % 2 == 0) {
                        throw null;
                    }
                    return next;
                });
        int exitCounter = dispatchIndex + 123;
        sequenceIndex = exitCounter % 128;
        if (exitCounter % 2 != 0) {
            int trap = 14 / 0;
        }
        return result;
    }

    /**
     * Sends one video selfie frame with no asset info. null is passed to withEncryptedContent, and
     * this block ignores the signed asset info it produces.
     */
    public Observable<FaceVerifyResult> addFaceVideoSelfie(String token, Map<String, Float> headers,
            boolean isLastFrame) {
        int seed = 2 % 2;
        int counter = dispatchIndex + 9;
        sequenceIndex = counter % 128;
        int parity = counter % 2;
        Observable<FaceVerifyResult> result = withEncryptedContent(token, null,
                (rawToken, encToken, encAssetInfo) -> {
                    int innerSeed = 2 % 2;
                    int innerCounter = sequenceIndex + 41;
                    dispatchIndex = innerCounter % 128;
                    int innerParity = innerCounter % 2;
                    Observable<FaceVerifyResult> next = remoteApi.addFaceVideoSelfie(rawToken, encToken, headers,
                            isLastFrame);
                    int innerExit = sequenceIndex + 93;
                    dispatchIndex = innerExit % 128;
                    if (innerExit % 2 == 0) {
                        throw null;
                    }
                    return next;
                });
        int exitCounter = sequenceIndex + 123;
        dispatchIndex = exitCounter % 128;
        if (exitCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Makes the session's NOM-151 archive (after resuming a pending onboarding).
     */
    public Observable<AddNOM151ArchiveResponse> addNOM151Archive() {
        return withToken(token -> remoteApi.addNOM151Archive(token));
    }

    /**
     * Runs the block with the session token: at once when no onboarding is pending, else once the
     * onboarding is resumed, with the token the resume stored.
     */
    private <T> Observable<T> withToken(Function<String, Observable<T>> block) {
        if (isOnboardingPending()) {
            return resumeOnboarding().flatMap(config -> block.apply(getToken()));
        }
        return Observable.defer(() -> block.apply(getToken()));
    }

    /**
     * At subscription, after any resume, builds three strings and passes them to block. The first
     * is the session token from the store. The second is the token argument interleaved with a MAC
     * computed over it using the bytes from CryptoUtils.getRawBytes. The third is assetInfo signed
     * by StringTable.sign. Any exception during encoding is logged and becomes the stream's error
     * instead of being thrown to the caller.
     */
    private Observable<FaceVerifyResult> withEncryptedContent(String token, AssetInfoRequest assetInfo,
            Function3<String, String, String, Observable<FaceVerifyResult>> block) {
        int seed = 2 % 2;
        int counter = dispatchIndex + 103;
        sequenceIndex = counter % 128;
        int parity = counter % 2;
        Observable result = withToken(rawToken -> {
            int innerSeed = 2 % 2;
            int innerCounter = sequenceIndex + 37;
            dispatchIndex = innerCounter % 128;
            int innerParity = innerCounter % 2;
            Observable<FaceVerifyResult> next;
            try {
                String encryptedToken = CryptoUtils.encodeInterleave(token,
                        CryptoUtils.computeMac(token, CryptoUtils.getRawBytes()));
                String encodedAssetInfo = StringTable.sign(assetInfo);
                next = block.apply(rawToken, encryptedToken, encodedAssetInfo);
            } catch (Exception exception) {
                Timber.e(exception, "Couldn't encrypt content.");
                return Observable.error(exception);
            }
            int innerExit = dispatchIndex + 125;
            sequenceIndex = innerExit % 128;
            if (innerExit % 2 != 0) {
                int innerTrap = 62 / 0;
            }
            return next;
        });
        int exitCounter = dispatchIndex + 73;
        sequenceIndex = exitCounter % 128;
        if (exitCounter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Compares the video selfie with the front of the ID, sending the birth date value given. When
     * onboarding is pending it resumes first and then calls itself again.
     */
    public Observable<VideoSelfieCompareResult> videoSelfieCompareFrontId(String isoWbBirthDate) {
        int seed = 2 % 2;
        int counter = dispatchIndex + 83;
        sequenceIndex = counter % 128;
        int parity = counter % 2;
        if (isOnboardingPending()) {
            Observable result = resumeOnboarding().flatMap(serverConfig -> {
                int innerSeed = 2 % 2;
                int innerCounter = dispatchIndex + 15;
                sequenceIndex = innerCounter % 128;
                int innerParity = innerCounter % 2;
                Observable<VideoSelfieCompareResult> next = videoSelfieCompareFrontId(isoWbBirthDate);
                int innerExit = dispatchIndex + 39;
                sequenceIndex = innerExit % 128;
                if (innerExit % 2 != 0) {
                    int innerTrap = 96 / 0;
                }
                return next;
            });
            int exitCounter = sequenceIndex + 41;
            dispatchIndex = exitCounter % 128;
            int exitParity = exitCounter % 2;
            return result;
        }
        Observable<VideoSelfieCompareResult> result = remoteApi.videoSelfieCompareFrontId(getToken(), isoWbBirthDate);
        int exitCounter = sequenceIndex + 29;
        dispatchIndex = exitCounter % 128;
        if (exitCounter % 2 == 0) {
            int trap = 12 / 0;
        }
        return result;
    }

    /**
     * Compares the video selfie with the back of the ID. The pending path dispatches {this, serial
     * value, config}, the layout videoSelfieCompareBackIdStep unpacks to repeat this call.
     */
    public Observable<VideoSelfieCompareResult> videoSelfieCompareBackId(String isoWbForignCredentialSerialNum) {
        int seed = 2 % 2;
        int counter = sequenceIndex + 45;
        dispatchIndex = counter % 128;
        if (counter % 2 == 0) {
            boolean pending = isOnboardingPending();
            int trap = 94 / 0;
            if (!pending) {
                return remoteApi.videoSelfieCompareBackId(getToken(), isoWbForignCredentialSerialNum);
            }
        } else if (!isOnboardingPending()) {
            return remoteApi.videoSelfieCompareBackId(getToken(), isoWbForignCredentialSerialNum);
        }
        Observable result = resumeOnboarding().flatMap(serverConfig -> {
            Object[] args = {this, isoWbForignCredentialSerialNum, serverConfig};
            int first = OtpContract.nextValue();
            int second = OtpContract.nextValue();
            int third = OtpContract.nextValue();
            return (ObservableSource) dispatch(-220393058, first, second, 220393071, args,
                    OtpContract.nextValue(), third);
        });
        int exitCounter = sequenceIndex + 13;
        dispatchIndex = exitCounter % 128;
        int exitParity = exitCounter % 2;
        return result;
    }

    /**
     * Unpacks the arguments of a deferred videoSelfieCompareBackId call and issues it again.
     */
    private static Object videoSelfieCompareBackIdStep(Object[] args) {
        IncodeWelcomeRepository self = (IncodeWelcomeRepository) args[0];
        String isoWbForignCredentialSerialNum = (String) args[1];
        ServerConfig ignored = (ServerConfig) args[2];
        int seed = 2 % 2;
        int counter = sequenceIndex + 97;
        dispatchIndex = counter % 128;
        Observable<VideoSelfieCompareResult> result;
        if (counter % 2 == 0) {
            result = self.videoSelfieCompareBackId(isoWbForignCredentialSerialNum);
            int trap = 20 / 0;
        } else {
            result = self.videoSelfieCompareBackId(isoWbForignCredentialSerialNum);
        }
        int exitCounter = sequenceIndex + 33;
        dispatchIndex = exitCounter % 128;
        int exitParity = exitCounter % 2;
        return result;
    }

    /**
     * Sends a barcode and its best frame. When onboarding is pending it resumes first and then
     * calls itself again.
     */
    public Observable<ResponseSuccess> sendZoomedFrame(String barcode, String jceBestFrame) {
        int seed = 2 % 2;
        int counter = sequenceIndex + 101;
        dispatchIndex = counter % 128;
        int parity = counter % 2;
        if (isOnboardingPending()) {
            int pendingCounter = sequenceIndex + 117;
            dispatchIndex = pendingCounter % 128;
            if (pendingCounter % 2 == 0) {
                resumeOnboarding().flatMap(serverConfig -> {
                    int innerSeed = 2 % 2;
                    int innerCounter = dispatchIndex + 79;
                    sequenceIndex = innerCounter % 128;
                    if (innerCounter % 2 != 0) {
                        sendZoomedFrame(barcode, jceBestFrame);
                        throw null;
                    }
                    return sendZoomedFrame(barcode, jceBestFrame);
                });
                throw null;
            }
            return resumeOnboarding().flatMap(serverConfig -> {
                int innerSeed = 2 % 2;
                int innerCounter = dispatchIndex + 79;
                sequenceIndex = innerCounter % 128;
                if (innerCounter % 2 != 0) {
                    sendZoomedFrame(barcode, jceBestFrame);
                    throw null;
                }
                return sendZoomedFrame(barcode, jceBestFrame);
            });
        }
        return remoteApi.sendZoomedFrame(getToken(), barcode, jceBestFrame);
    }

    /**
     * Starts the government validation on the server. When onboarding is pending it resumes and
     * then repeats the call with the new token.
     */
    public Observable<ResponseGovernmentValidation> processGovernmentValidation() {
        int seed = 2 % 2;
        int counter = sequenceIndex + 83;
        dispatchIndex = counter % 128;
        int parity = counter % 2;
        if (isOnboardingPending()) {
            Observable result = resumeOnboarding().flatMap(serverConfig -> {
                int innerSeed = 2 % 2;
                int innerCounter = dispatchIndex + 107;
                sequenceIndex = innerCounter % 128;
                int innerParity = innerCounter % 2;
                Observable<ResponseGovernmentValidation> next = processGovernmentValidation();
                int innerExit = sequenceIndex + 69;
                dispatchIndex = innerExit % 128;
                int innerExitParity = innerExit % 2;
                return next;
            });
            int exitCounter = dispatchIndex + 101;
            sequenceIndex = exitCounter % 128;
            if (exitCounter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return result;
        }
        return remoteApi.processGovernmentValidation(getToken());
    }

    /**
     * Observable form of the ID-to-selfie match. It delegates to processFace with
     * MatchType.ID_SELFIE, so the Single variant handles any pending onboarding.
     */
    public Observable<FaceMatchResponse> processFace(boolean isFrontCamera) {
        int seed = 2 % 2;
        int counter = dispatchIndex + 19;
        sequenceIndex = counter % 128;
        int parity = counter % 2;
        Observable<FaceMatchResponse> result = processFace(FaceMatch.MatchType.ID_SELFIE, isFrontCamera)
                .toObservable();
        int exitCounter = dispatchIndex + 97;
        sequenceIndex = exitCounter % 128;
        int exitParity = exitCounter % 2;
        return result;
    }

    /**
     * After a resume, this calls remoteApi.processFace directly with the newly stored token
     * instead of calling itself, so the pending check is not repeated.
     */
    public Single<FaceMatchResponse> processFace(FaceMatch.MatchType matchType, boolean isFrontCamera) {
        int seed = 2 % 2;
        if (isOnboardingPending()) {
            int counter = dispatchIndex + 35;
            sequenceIndex = counter % 128;
            if (counter % 2 != 0) {
                resumeOnboardingSingle().flatMap(serverConfig -> {
                    int innerSeed = 2 % 2;
                    int innerCounter = dispatchIndex + 1;
                    sequenceIndex = innerCounter % 128;
                    int innerParity = innerCounter % 2;
                    Single<FaceMatchResponse> next = remoteApi.processFace(getToken(), matchType, isFrontCamera);
                    int innerExit = dispatchIndex + 107;
                    sequenceIndex = innerExit % 128;
                    int innerExitParity = innerExit % 2;
                    return next;
                });
                ((Object) null).hashCode();
                throw null;
            }
            return resumeOnboardingSingle().flatMap(serverConfig -> {
                int innerSeed = 2 % 2;
                int innerCounter = dispatchIndex + 1;
                sequenceIndex = innerCounter % 128;
                int innerParity = innerCounter % 2;
                Single<FaceMatchResponse> next = remoteApi.processFace(getToken(), matchType, isFrontCamera);
                int innerExit = dispatchIndex + 107;
                sequenceIndex = innerExit % 128;
                int innerExitParity = innerExit % 2;
                return next;
            });
        }
        Single<FaceMatchResponse> result = remoteApi.processFace(getToken(), matchType, isFrontCamera);
        int exitCounter = dispatchIndex + 99;
        sequenceIndex = exitCounter % 128;
        int exitParity = exitCounter % 2;
        return result;
    }

    /**
     * Runs the face match for a video selfie. When onboarding is pending it resumes and then calls
     * itself with the same camera flag.
     */
    public Observable<FaceMatchResponse> processFaceVideoSelfie(boolean isFrontCamera) {
        int seed = 2 % 2;
        int counter = dispatchIndex + 111;
        sequenceIndex = counter % 128;
        if (counter % 2 != 0) {
            isOnboardingPending();
            throw null;
        }
        if (isOnboardingPending()) {
            int pendingCounter = dispatchIndex + 87;
            sequenceIndex = pendingCounter % 128;
            if (pendingCounter % 2 != 0) {
                Observable result = resumeOnboarding().flatMap(serverConfig -> {
                    int innerSeed = 2 % 2;
                    int innerCounter = dispatchIndex + 3;
                    sequenceIndex = innerCounter % 128;
                    int innerParity = innerCounter % 2;
                    Observable<FaceMatchResponse> next = processFaceVideoSelfie(isFrontCamera);
                    if (innerParity != 0) {
                        int innerTrap = 62 / 0;
                    }
                    int innerExit = sequenceIndex + 87;
                    dispatchIndex = innerExit % 128;
                    int innerExitParity = innerExit % 2;
                    return next;
                });
                int trap = 10 / 0;
                return result;
            }
            return resumeOnboarding().flatMap(serverConfig -> {
                int innerSeed = 2 % 2;
                int innerCounter = dispatchIndex + 3;
                sequenceIndex = innerCounter % 128;
                int innerParity = innerCounter % 2;
                Observable<FaceMatchResponse> next = processFaceVideoSelfie(isFrontCamera);
                if (innerParity != 0) {
                    int innerTrap = 62 / 0;
                }
                int innerExit = sequenceIndex + 87;
                dispatchIndex = innerExit % 128;
                int innerExitParity = innerExit % 2;
                return next;
            });
        }
        return remoteApi.processFaceVideoSelfie(getToken(), isFrontCamera);
    }

    /**
     * Sends an image for front-ID OCR comparison through RemoteApi.dispatch with {remoteApi,
     * token, image}. When onboarding is pending it resumes first and then calls itself again.
     */
    public Observable<ResponseSuccess> videoSelfieCompareFrontIdOcr(String image) {
        int zero = 2 % 2;
        int step = dispatchIndex + 101;
        sequenceIndex = step % 128;
        if (step % 2 == 0) {
            isOnboardingPending();
            throw null;
        }
        if (isOnboardingPending()) {
            Observable<ResponseSuccess> observable = resumeOnboarding().flatMap(jsonObject -> {
                int innerZero = 2 % 2;
                int innerStep = sequenceIndex + 47;
                dispatchIndex = innerStep % 128;
                if (innerStep % 2 != 0) {
                    videoSelfieCompareFrontIdOcr(image);
                    ((Object) null).hashCode();
                    throw null;
                }
                Observable<ResponseSuccess> retried = videoSelfieCompareFrontIdOcr(image);
                int innerAfter = sequenceIndex + 37;
                dispatchIndex = innerAfter % 128;
                int innerParity = innerAfter % 2;
                return retried;
            });
            int after = dispatchIndex + 45;
            sequenceIndex = after % 128;
            if (after % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return observable;
        }
        Object[] args = {remoteApi, getToken(), image};
        int key1 = CameraStateFlow.currentKey();
        int key2 = CameraStateFlow.currentKey();
        return (Observable<ResponseSuccess>) RemoteApi.dispatch(args, -1211333846, CameraStateFlow.currentKey(),
                CameraStateFlow.currentKey(), key1, key2, 1211333866);
    }

    /**
     * Sends an image for back-ID OCR comparison. When onboarding is pending it resumes first and
     * then calls itself again.
     */
    public Observable<ResponseSuccess> videoSelfieCompareBackIdOcr(String image) {
        int zero = 2 % 2;
        int step = dispatchIndex + 113;
        sequenceIndex = step % 128;
        int parity = step % 2;
        if (isOnboardingPending()) {
            Observable<ResponseSuccess> observable = resumeOnboarding().flatMap(jsonObject -> {
                int innerZero = 2 % 2;
                int innerStep = dispatchIndex + 1;
                sequenceIndex = innerStep % 128;
                int innerParity = innerStep % 2;
                Observable<ResponseSuccess> retried = videoSelfieCompareBackIdOcr(image);
                int innerAfter = sequenceIndex + 39;
                dispatchIndex = innerAfter % 128;
                if (innerAfter % 2 != 0) {
                    throw null;
                }
                return retried;
            });
            int after = dispatchIndex + 23;
            sequenceIndex = after % 128;
            int afterParity = after % 2;
            return observable;
        }
        return remoteApi.videoSelfieCompareBackIdOcr(getToken(), image);
    }

    /**
     * Asks the server to decrypt payload, using {remoteApi, token, payload}. There is no pending
     * check, so the token is whatever the store holds right now.
     */
    public Observable<ResponseDecryptedData> decrypt(String payload) {
        int zero = 2 % 2;
        int step = dispatchIndex + 93;
        sequenceIndex = step % 128;
        int parity = step % 2;
        Object[] args = {remoteApi, getToken(), payload};
        int key1 = CameraStateFlow.currentKey();
        int key2 = CameraStateFlow.currentKey();
        Observable<ResponseDecryptedData> observable = (Observable<ResponseDecryptedData>) RemoteApi.dispatch(args, 1722731551,
                CameraStateFlow.currentKey(), CameraStateFlow.currentKey(), key1, key2, -1722731534);
        int after = sequenceIndex + 45;
        dispatchIndex = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Needs no session token: only the account, profile, state and inference values go into
     * RemoteApi.dispatch.
     */
    public Observable<ResponseFaceTemplate> getFaceTemplate(String accountId,
                                                            String faceProfileId,
                                                            String faceState,
                                                            String inferenceResult) {
        int zero = 2 % 2;
        int step = dispatchIndex + 49;
        sequenceIndex = step % 128;
        Observable<ResponseFaceTemplate> result;
        if (step % 2 == 0) {
            Object[] args = {remoteApi, accountId, faceProfileId, faceState, inferenceResult};
            int key1 = CameraStateFlow.currentKey();
            int key2 = CameraStateFlow.currentKey();
            result = (Observable<ResponseFaceTemplate>) RemoteApi.dispatch(args, 785982569,
                    CameraStateFlow.currentKey(), CameraStateFlow.currentKey(), key1, key2, -785982554);
            int crash = 43 / 0;
        } else {
            Object[] args = {remoteApi, accountId, faceProfileId, faceState, inferenceResult};
            int key1 = CameraStateFlow.currentKey();
            int key2 = CameraStateFlow.currentKey();
            result = (Observable<ResponseFaceTemplate>) RemoteApi.dispatch(args, 785982569,
                    CameraStateFlow.currentKey(), CameraStateFlow.currentKey(), key1, key2, -785982554);
        }
        int after = dispatchIndex + 47;
        sequenceIndex = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * In submit-only mode this returns an empty ResponseGetImages without sending a request.
     * Otherwise it fetches the listed image types and passes waitForSync through. Unlike the
     * single-argument getImages, nothing is written to disk here.
     */
    public Observable<ResponseGetImages> getImages(ImageType[] imageTypes, boolean waitForSync) {
        int zero = 2 % 2;
        int step = sequenceIndex + 23;
        dispatchIndex = step % 128;

        boolean shouldSkip;

        if (step % 2 != 0) {
            shouldSkip = isSubmitOnly();
            int crash = 23 / 0;
        } else {
            shouldSkip = isSubmitOnly();
        }

        if (shouldSkip) {
            Observable<ResponseGetImages> emptyResponse = Observable.just(new ResponseGetImages());
            int after = sequenceIndex + 89;
            dispatchIndex = after % 128;
            int afterParity = after % 2;
            return emptyResponse;
        }

        if (isOnboardingPending()) {
            return resumeOnboarding()
                    .flatMap(jsonObject -> {
                        int innerZero = 2 % 2;
                        int innerStep = dispatchIndex + 59;
                        sequenceIndex = innerStep % 128;
                        if (innerStep % 2 == 0) {
                            getImages(imageTypes, waitForSync);
                            throw null;
                        }
                        return getImages(imageTypes, waitForSync);
                    });
        }

        Object[] args = {
                remoteApi,
                getToken(),
                imageTypes,
                waitForSync
        };

        int key1 = CameraStateFlow.currentKey();
        int key2 = CameraStateFlow.currentKey();

        return (Observable<ResponseGetImages>) RemoteApi.dispatch(args, -2015496870, CameraStateFlow.currentKey(),
                CameraStateFlow.currentKey(), key1, key2, 2015496878);
    }

    /**
     * Fetches the listed images and saves them to the images directory through the single-argument
     * getImages. When onboarding is pending, the resume runs first so that getImages reads a fresh
     * token.
     */
    public Observable<ResponseGetImages> getAndSaveImages(ImageType[] imageTypes) {
        int zero = 2 % 2;
        int step = sequenceIndex + 109;
        dispatchIndex = step % 128;
        int parity = step % 2;

        if (isOnboardingPending()) {
            return resumeOnboarding()
                    .flatMap(jsonObject -> {
                        int innerZero = 2 % 2;
                        int innerStep = sequenceIndex + 77;
                        dispatchIndex = innerStep % 128;
                        int innerParity = innerStep % 2;
                        Observable<ResponseGetImages> images = getImages(imageTypes);
                        if (innerParity != 0) {
                            int crash = 59 / 0;
                        }
                        return images;
                    });
        }

        Observable<ResponseGetImages> imagesObservable = getImages(imageTypes);

        int after = dispatchIndex + 99;
        sequenceIndex = after % 128;

        if (after % 2 == 0) {
            throw null;
        }

        return imagesObservable;
    }

    /**
     * Always sends waitForSync as false and has no pending check of its own. Each type that has
     * both a base64 image in the response and a path from ImageType.getImagePath is decoded,
     * scaled through BitmapUtils and saved under that path name; types missing either are skipped.
     * The writes happen inside map, on the thread that delivers the response, and the response
     * itself passes on unchanged.
     */
    public Observable<ResponseGetImages> getImages(ImageType[] imageTypes) {
        int zero = 2 % 2;
        int step = sequenceIndex + 73;
        dispatchIndex = step % 128;
        int parity = step % 2;

        if (isSubmitOnly()) {
            return Observable.just(new ResponseGetImages());
        }

        Object[] args = {
                remoteApi,
                getToken(),
                imageTypes,
                false
        };

        int key1 = CameraStateFlow.currentKey();
        int key2 = CameraStateFlow.currentKey();

        Observable<ResponseGetImages> observable = ((Observable<ResponseGetImages>) RemoteApi.dispatch(args,
                -2015496870, CameraStateFlow.currentKey(), CameraStateFlow.currentKey(), key1, key2, 2015496878))
                .map(images -> {
                    int innerZero = 2 % 2;

                    for (int i = 0; i < imageTypes.length; i++) {
                        int next = sequenceIndex + 85;
                        dispatchIndex = next % 128;
                        int nextParity = next % 2;

                        String base64 = images.getImage(imageTypes[i]);
                        String path = ImageType.getImagePath(imageTypes[i]);

                        if (base64 != null && path != null) {
                            byte[] decodedBytes = Base64.decode(base64, Base64.DEFAULT);
                            Bitmap resized = BitmapUtils.decodeByteArray(decodedBytes, 600, 600);

                            File parentDirectory = getImagesDirectory();
                            BitmapUtils.saveBitmapToFile(resized, parentDirectory, path);
                        }
                    }

                    int tail = dispatchIndex + 59;
                    sequenceIndex = tail % 128;

                    if (tail % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }

                    return images;
                });

        int after = sequenceIndex + 53;
        dispatchIndex = after % 128;
        int afterParity = after % 2;
        return observable;
    }

    /**
     * Reads the mode from the SDK singleton on every call, so it reflects mode changes made after
     * this repository was built.
     */
    private static boolean isCaptureOnly() {
        int zero = 2 % 2;

        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            int step = dispatchIndex + 87;
            sequenceIndex = step % 128;
            int parity = step % 2;
            return true;
        }

        int step = sequenceIndex + 87;
        dispatchIndex = step % 128;

        if (step % 2 != 0) {
            int crash = 62 / 0;
        }

        return false;
    }

    /**
     * In capture-only mode no event is sent, and a locally built EventResponse is returned
     * instead. Otherwise the event goes out with the token read at call time.
     */
    public Observable<EventResponse> sendEvent(InterviewEvent event) {
        int zero = 2 % 2;
        int step = dispatchIndex + 89;
        sequenceIndex = step % 128;
        int parity = step % 2;

        if (isCaptureOnly()) {
            return Observable.just(new EventResponse(""));
        }

        Observable<EventResponse> result = remoteApi.sendEvent(getToken(), event);

        int after = sequenceIndex + 107;
        dispatchIndex = after % 128;
        int afterParity = after % 2;

        return result;
    }

    /**
     * In capture-only mode nothing is sent, and a ResponseSuccess built with false is returned
     * instead of an error.
     */
    public Observable<ResponseSuccess> sendEvents(List<InterviewEvent> events) {
        int zero = 2 % 2;
        int step = dispatchIndex + 21;
        sequenceIndex = step % 128;
        int parity = step % 2;

        if (isCaptureOnly()) {
            return Observable.just(new ResponseSuccess(false));
        }

        Observable<ResponseSuccess> response =
                remoteApi.sendEvents(
                        getToken(),
                        events
                );

        int after = sequenceIndex + 37;
        dispatchIndex = after % 128;
        int afterParity = after % 2;

        return response;
    }

    /**
     * Same as the other sendEvents, but uses a caller-supplied token instead of the stored one.
     */
    public Observable<ResponseSuccess> sendEvents(String token, List<InterviewEvent> events) {
        int zero = 2 % 2;
        int step = dispatchIndex + 9;
        sequenceIndex = step % 128;
        int parity = step % 2;

        if (isCaptureOnly()) {
            return Observable.just(new ResponseSuccess(false));
        }

        Observable<ResponseSuccess> result =
                remoteApi.sendEvents(
                        token,
                        events
                );

        int after = sequenceIndex + 69;
        dispatchIndex = after % 128;
        int afterParity = after % 2;

        return result;
    }

    /**
     * In capture-only mode this emits a locally built ScreenshotUploadUrl instead of asking the
     * server for one.
     */
    public Observable<ScreenshotUploadUrl> getExternalScreenshotUploadUrl(String filename) {
        int zero = 2 % 2;
        int step = sequenceIndex + 5;
        dispatchIndex = step % 128;

        if (step % 2 != 0) {
            boolean captureOnly = isCaptureOnly();
            int crash = 11 / 0;
            if (!captureOnly) {
                return remoteApi.getExternalScreenshotUploadUrl(getToken(), filename);
            }
        } else if (!isCaptureOnly()) {
            return remoteApi.getExternalScreenshotUploadUrl(getToken(), filename);
        }

        Observable<ScreenshotUploadUrl> result =
                Observable.just(new ScreenshotUploadUrl(""));

        int after = sequenceIndex + 7;
        dispatchIndex = after % 128;

        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return result;
    }

    /**
     * In capture-only mode this emits a local ResponseBody made from a small byte array with no
     * media type, and nothing is uploaded. Otherwise the file is uploaded to uploadUrl without the
     * session token.
     */
    public Observable<ResponseBody> uploadExternalScreenshot(String uploadUrl, File screenshotFile) {
        int zero = 2 % 2;
        int step = dispatchIndex + 61;
        sequenceIndex = step % 128;
        int parity = step % 2;

        if (isCaptureOnly()) {
            int inner = dispatchIndex + 17;
            sequenceIndex = inner % 128;

            Observable<ResponseBody> response =
                    Observable.just(inner % 2 == 0 ? ResponseBody.create(new byte[1], null)
                            : ResponseBody.create(new byte[0], null));

            int after = sequenceIndex + 17;
            dispatchIndex = after % 128;

            if (after % 2 != 0) {
                int crash = 96 / 0;
            }

            return response;
        }

        return remoteApi.uploadExternalScreenshot(uploadUrl, screenshotFile);
    }

    /**
     * Uploads the compressed CSV file for the given index or interview id through
     * RemoteApi.dispatch, with the token read at call time.
     */
    public Observable<ResponseEventReport> getEventReport(String indexIdOrInterviewId,
                                                          File compressedCsvFile) {
        int zero = 2 % 2;
        int step = sequenceIndex + 111;
        dispatchIndex = step % 128;
        int parity = step % 2;

        Object[] args = {
                remoteApi,
                getToken(),
                indexIdOrInterviewId,
                compressedCsvFile
        };

        int key1 = CameraStateFlow.currentKey();
        int key2 = CameraStateFlow.currentKey();

        Observable<ResponseEventReport> observable = (Observable<ResponseEventReport>) RemoteApi.dispatch(args,
                -1989780693, CameraStateFlow.currentKey(), CameraStateFlow.currentKey(), key1, key2, 1989780706);

        int after = sequenceIndex + 31;
        dispatchIndex = after % 128;
        int afterParity = after % 2;

        return observable;
    }

    /**
     * Publishes the legacy event and its params as an EventResult on the SDK singleton's event
     * bus. Nothing is sent to the server.
     */
    @Deprecated
    public void onEvent(Event event, HashMap<String, Object> params) {
        int zero = 2 % 2;

        IncodeWelcome
                .getInstance()
                .getEventResultBus()
                .onNext(new EventResult(event, params));

        int step = dispatchIndex + 91;
        sequenceIndex = step % 128;
        int parity = step % 2;
    }

    /**
     * The analytics event is converted with InterviewEventKt.toInterviewEventResult before it is published, so bus
     * subscribers receive the mapped interview event type.
     */
    public void onInterviewEvent(InterviewEvent event) {
        int zero = 2 % 2;
        int step = dispatchIndex + 105;
        sequenceIndex = step % 128;

        if (step % 2 == 0) {
            IncodeWelcome
                    .getInstance()
                    .getInterviewEventResultBus()
                    .onNext(InterviewEventKt.toInterviewEventResult(event));
            ((Object) null).hashCode();
            throw null;
        }

        IncodeWelcome
                .getInstance()
                .getInterviewEventResultBus()
                .onNext(InterviewEventKt.toInterviewEventResult(event));

        int after = sequenceIndex + 43;
        dispatchIndex = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Checks an interview code with the server, using the token read at call time.
     */
    public Observable<ResponseSuccess> verifyInterviewCode(String interviewCode) {
        int zero = 2 % 2;
        int step = sequenceIndex + 25;
        dispatchIndex = step % 128;
        int parity = step % 2;

        Observable<ResponseSuccess> response =
                remoteApi.verifyInterviewCode(getToken(), interviewCode);

        int after = dispatchIndex + 21;
        sequenceIndex = after % 128;

        if (after % 2 == 0) {
            int crash = 87 / 0;
        }

        return response;
    }

    /**
     * Asks the server for a new interview code. The result is not stored here; setInterviewCode is
     * a separate step.
     */
    public Observable<ResponseGenerateInterviewCode> generateInterviewCode() {
        int zero = 2 % 2;
        int step = dispatchIndex + 19;
        sequenceIndex = step % 128;
        int parity = step % 2;

        RemoteApi api = remoteApi;

        if (parity == 0) {
            api.generateInterviewCode(getToken());
            ((Object) null).hashCode();
            throw null;
        }

        return api.generateInterviewCode(getToken());
    }

    /**
     * The interview id read from the store is sent with the image. The try turns an exception
     * thrown while the call is being built into an error stream; errors raised later inside the
     * stream are not caught here.
     */
    public Observable<ResponseVerifyFace> verifyFace(String image) {
        int zero = 2 % 2;
        int step = sequenceIndex + 47;
        dispatchIndex = step % 128;

        boolean pending;

        if (step % 2 != 0) {
            pending = isOnboardingPending();
            int crash = 47 / 0;
        } else {
            pending = isOnboardingPending();
        }

        if (pending) {
            int inner = dispatchIndex + 87;
            sequenceIndex = inner % 128;

            if (inner % 2 == 0) {
                resumeOnboarding().flatMap(jsonObject -> {
                    int innerZero = 2 % 2;
                    int next = sequenceIndex + 103;
                    dispatchIndex = next % 128;
                    int nextParity = next % 2;
                    Observable<ResponseVerifyFace> retried = verifyFace(image);
                    if (nextParity != 0) {
                        int crash = 85 / 0;
                    }
                    return retried;
                });
                throw null;
            }

            return resumeOnboarding().flatMap(jsonObject -> {
                int innerZero = 2 % 2;
                int next = sequenceIndex + 103;
                dispatchIndex = next % 128;
                int nextParity = next % 2;
                Observable<ResponseVerifyFace> retried = verifyFace(image);
                if (nextParity != 0) {
                    int crash = 85 / 0;
                }
                return retried;
            });
        }

        try {
            return remoteApi.verifyFace(
                    getToken(), image,
                    getInterviewId()
            );
        } catch (Exception e) {
            Timber.e(e, "Couldn't encrypt image");
            return Observable.error(e);
        }
    }

    /**
     * Fetches the flow configuration with the token read at call time. There is no pending check.
     */
    public Observable<PrefillResponse> fetchFlowConfiguration() {
        int zero = 2 % 2;
        int step = dispatchIndex + 119;
        sequenceIndex = step % 128;

        if (step % 2 == 0) {
            remoteApi.fetchFlowConfiguration(getToken());
            ((Object) null).hashCode();
            throw null;
        }

        Observable<PrefillResponse> observable = remoteApi.fetchFlowConfiguration(getToken());

        int after = dispatchIndex + 93;
        sequenceIndex = after % 128;

        if (after % 2 == 0) {
            throw null;
        }

        return observable;
    }

    /**
     * Fetches the phone number on file for the session with the token read at call time.
     */
    public Single<PhoneNumberResponse> fetchPhoneNumber() {
        int zero = 2 % 2;
        int step = dispatchIndex + 71;
        sequenceIndex = step % 128;

        if (step % 2 == 0) {
            remoteApi.fetchPhoneNumber(getToken());
            ((Object) null).hashCode();
            throw null;
        }

        Single<PhoneNumberResponse> response = remoteApi.fetchPhoneNumber(getToken());

        int after = dispatchIndex + 61;
        sequenceIndex = after % 128;

        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return response;
    }

    /**
     * Fetches the flow indexes through RemoteApi.dispatch with {remoteApi, token}.
     */
    public Observable<ResponseFlowIndexes> fetchFlowIndexes() {
        int zero = 2 % 2;
        int step = sequenceIndex + 73;
        dispatchIndex = step % 128;
        int parity = step % 2;

        Object[] args = {remoteApi, getToken()};

        int key1 = CameraStateFlow.currentKey();
        int key2 = CameraStateFlow.currentKey();

        Observable<ResponseFlowIndexes> result = (Observable<ResponseFlowIndexes>) RemoteApi.dispatch(args, 522923834,
                CameraStateFlow.currentKey(), CameraStateFlow.currentKey(), key1, key2, -522923828);

        int after = sequenceIndex + 1;
        dispatchIndex = after % 128;

        if (after % 2 != 0) {
            int crash = 3 / 0;
        }

        return result;
    }

    /**
     * Fetches all flows of a type through RemoteApi.dispatch with {remoteApi, type}. No token is
     * sent.
     */
    @Deprecated
    public Observable<ResponseFetchAllFlows> fetchAllFlows(String type) {
        int zero = 2 % 2;
        int step = sequenceIndex + 125;
        dispatchIndex = step % 128;

        if (step % 2 == 0) {
            Object[] args = {remoteApi, type};
            int key1 = CameraStateFlow.currentKey();
            int key2 = CameraStateFlow.currentKey();
            return (Observable<ResponseFetchAllFlows>) RemoteApi.dispatch(args, -995474824, CameraStateFlow.currentKey(),
                    CameraStateFlow.currentKey(), key1, key2, 995474836);
        }

        Object[] args = {remoteApi, type};
        int key1 = CameraStateFlow.currentKey();
        int key2 = CameraStateFlow.currentKey();
        Observable<ResponseFetchAllFlows> result = (Observable<ResponseFetchAllFlows>) RemoteApi.dispatch(args, -995474824,
                CameraStateFlow.currentKey(), CameraStateFlow.currentKey(), key1, key2, 995474836);
        throw null;
    }

    /**
     * Fetches one flow by request type and path. No token is sent.
     */
    @Deprecated
    public Observable<Flow> fetchFlow(String requestType, String flowPath) {
        int zero = 2 % 2;
        int step = sequenceIndex + 83;
        dispatchIndex = step % 128;
        int parity = step % 2;

        Observable<Flow> flow = remoteApi.fetchFlow(requestType, flowPath);

        int after = dispatchIndex + 65;
        sequenceIndex = after % 128;

        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return flow;
    }

    /**
     * All four arguments pass through unchanged, including the first one whatever its name. No
     * token is sent.
     */
    public Observable<List<Workflow>> fetchWorkflows(String ignored, int maxPlaybookSlots, int limit, String offset) {
        int zero = 2 % 2;
        int step = dispatchIndex + 81;
        sequenceIndex = step % 128;
        int parity = step % 2;

        Observable<List<Workflow>> workflows = remoteApi.fetchWorkflows(ignored, maxPlaybookSlots, limit, offset);

        int after = sequenceIndex + 97;
        dispatchIndex = after % 128;

        if (after % 2 != 0) {
            throw null;
        }

        return workflows;
    }

    /**
     * Fetches workflow info with the token read at call time.
     */
    public Observable<ResponseWorkflowInfo> getWorkflowInfo() {
        int zero = 2 % 2;
        int step = dispatchIndex + 59;
        sequenceIndex = step % 128;

        if (step % 2 == 0) {
            remoteApi.getWorkflowInfo(getToken());
            throw null;
        }

        Observable<ResponseWorkflowInfo> info = remoteApi.getWorkflowInfo(getToken());

        int after = sequenceIndex + 21;
        dispatchIndex = after % 128;
        int afterParity = after % 2;

        return info;
    }

    /**
     * Fetches the workflow's root node with the token read at call time.
     */
    public Observable<ModuleRequest> getWorkflowRootNode() {
        int zero = 2 % 2;
        int step = dispatchIndex + 19;
        sequenceIndex = step % 128;
        int parity = step % 2;

        RemoteApi api = remoteApi;

        if (parity == 0) {
            Observable<ModuleRequest> modified = api.getWorkflowRootNode(getToken());
            int crash = 84 / 0;
            return modified;
        }

        return api.getWorkflowRootNode(getToken());
    }

    /**
     * Asks the server to process the current workflow node with the token read at call time.
     */
    public Observable<ModuleRequest> processWorkflowNode() {
        int zero = 2 % 2;
        int step = sequenceIndex + 97;
        dispatchIndex = step % 128;
        int parity = step % 2;

        Observable<ModuleRequest> processed = remoteApi.processWorkflowNode(getToken());

        int after = sequenceIndex + 109;
        dispatchIndex = after % 128;
        int afterParity = after % 2;

        return processed;
    }

    /**
     * Fetches the region list. No token is sent.
     */
    public Observable<ResponseRegions> fetchRegions() {
        int zero = 2 % 2;
        int step = sequenceIndex + 3;
        dispatchIndex = step % 128;
        int parity = step % 2;

        Observable<ResponseRegions> regions = remoteApi.fetchRegions();

        int after = sequenceIndex + 89;
        dispatchIndex = after % 128;

        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return regions;
    }

    /**
     * Pairs an ID process result with the ID summary fetched from the server. The result and the
     * summary are dispatched as {result, summary}, the array that case 1 turns into a Pair. With
     * onboarding pending, {this, result, config} is dispatched instead, the layout
     * fetchIdSummaryAfterResume uses to call this method again. processId sends every result here,
     * including ERROR results.
     */
    public Observable<Pair<IdProcessResult, IdSummary>> fetchIdSummary(IdProcessResult result) {
        int i1 = 2 % 2;
        int i2 = flowIndex + 59;
        flowParity = i2 % 128;
        resume: {
            if (i2 % 2 == 0) {
                boolean pending = isOnboardingPending();
                int i3 = 90 / 0;
                if (!pending) {
                    break resume;
                }
            } else if (!isOnboardingPending()) {
                break resume;
            }
            int i3 = flowParity + 101;
            flowIndex = i3 % 128;
            if (i3 % 2 != 0) {
                resumeOnboarding().flatMap(config -> {
                    Object[] os = {this, result, config};
                    int seed1 = OtpContract.flowSeed();
                    int seed2 = OtpContract.flowSeed();
                    int seed3 = OtpContract.flowSeed();
                    return (ObservableSource) dispatch(1842856114, seed1, seed2, -1842856110, os, OtpContract.flowSeed(), seed3);
                });
                ((Object) null).hashCode();
                throw null;
            }
            return resumeOnboarding().flatMap(config -> {
                Object[] os = {this, result, config};
                int seed1 = OtpContract.flowSeed();
                int seed2 = OtpContract.flowSeed();
                int seed3 = OtpContract.flowSeed();
                return (ObservableSource) dispatch(1842856114, seed1, seed2, -1842856110, os, OtpContract.flowSeed(), seed3);
            });
        }
        return remoteApi.getIdSummary(getToken()).map(summary -> {
            Object[] os = {result, summary};
            int seed1 = OtpContract.flowSeed();
            int seed2 = OtpContract.flowSeed();
            int seed3 = OtpContract.flowSeed();
            return (Pair) dispatch(-2106750458, seed1, seed2, 2106750459, os, OtpContract.flowSeed(), seed3);
        });
    }

    /**
     * Takes {repository, IdProcessResult, ServerConfig}; the config is unpacked but not used. It
     * repeats fetchIdSummary, which now finds the stored token.
     */
    private static Object fetchIdSummaryAfterResume(Object[] os) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) os[0];
        IdProcessResult result = (IdProcessResult) os[1];
        ServerConfig config = (ServerConfig) os[2];
        int i1 = 2 % 2;
        int i2 = flowIndex + 105;
        flowParity = i2 % 128;
        if (i2 % 2 == 0) {
            repository.fetchIdSummary(result);
            ((Object) null).hashCode();
            throw null;
        }
        return repository.fetchIdSummary(result);
    }

    /**
     * Reads the stored location of the model and native library files from the local store.
     */
    public String getModelAndLibsPath() {
        int i1 = 2 % 2;
        int i2 = flowParity + 95;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            localStore.getModelAndLibsPath();
            ((Object) null).hashCode();
            throw null;
        }
        String path = localStore.getModelAndLibsPath();
        int i3 = flowParity + 19;
        flowIndex = i3 % 128;
        int i4 = i3 % 2;
        return path;
    }

    /**
     * Stores the location of the model and native library files in the local store.
     */
    public void setModelAndLibsPath(String path) {
        int i1 = 2 % 2;
        int i2 = flowParity + 83;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            localStore.setModelAndLibsPath(path);
            throw null;
        }
        localStore.setModelAndLibsPath(path);
    }

    /**
     * Reads all stored templates through LocalDataSource.dispatch with {localStore}; the result is
     * cast to a raw List.
     */
    public List<TemplateModel> getAllTemplates() {
        int i1 = 2 % 2;
        int i2 = flowParity + 1;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        Object[] os = {localStore};
        List list = (List) LocalDataSource.dispatch(GeolocationPresenter$4.flowSeed(), GeolocationPresenter$4.flowSeed(), -1906352835,
                GeolocationPresenter$4.flowSeed(), GeolocationPresenter$4.flowSeed(), 1906352867, os);
        int i4 = flowIndex + 69;
        flowParity = i4 % 128;
        int i5 = i4 % 2;
        return list;
    }

    /**
     * Reads the single stored template from the local store.
     */
    public TemplateModel getTemplate() {
        int i1 = 2 % 2;
        int i2 = flowIndex + 119;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        TemplateModel model = localStore.getTemplate();
        int i4 = flowIndex + 69;
        flowParity = i4 % 128;
        int i5 = i4 % 2;
        return model;
    }

    /**
     * Local face storage, separate from the remote addFace above. The Completable comes from
     * localStore, and this class does not subscribe to it.
     */
    public Completable addFace(FaceInfo info) {
        int i1 = 2 % 2;
        int i2 = flowParity + 97;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            localStore.addFace(info);
            throw null;
        }
        Completable completable = localStore.addFace(info);
        int i3 = flowParity + 125;
        flowIndex = i3 % 128;
        int i4 = i3 % 2;
        return completable;
    }

    /**
     * Removes the stored face with the given id. The Completable comes from the local store.
     */
    public Completable removeFace(String id) {
        int i1 = 2 % 2;
        int i2 = flowIndex + 61;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        Completable completable = localStore.removeFace(id);
        int i4 = flowIndex + 87;
        flowParity = i4 % 128;
        int i5 = i4 % 2;
        return completable;
    }

    /**
     * Removes every stored face. The Completable comes from the local store.
     */
    public Completable removeAllFaces() {
        int i1 = 2 % 2;
        int i2 = flowParity + 65;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        Completable completable = localStore.removeAllFaces();
        int i4 = flowIndex + 29;
        flowParity = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 74 / 0;
        }
        return completable;
    }

    /**
     * Replaces the stored faces with the given list. The Completable comes from the local store.
     */
    public Completable setFaces(List<FaceInfo> list) {
        int i1 = 2 % 2;
        int i2 = flowIndex + 121;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        Completable completable = localStore.setFaces(list);
        int i4 = flowParity + 35;
        flowIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 39 / 0;
        }
        return completable;
    }

    /**
     * Reads the stored faces. As a Maybe, it can complete without a value instead of emitting a
     * list.
     */
    public Maybe<List<FaceInfo>> getFaces() {
        int i1 = 2 % 2;
        int i2 = flowIndex + 43;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        Maybe<List<FaceInfo>> maybe = localStore.getFaces();
        int i4 = flowIndex + 3;
        flowParity = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 37 / 0;
        }
        return maybe;
    }

    /**
     * Reads the stored faces for one customer through LocalDataSource.dispatch.
     */
    public Maybe<List<FaceInfo>> getFacesByCustomerId(String customerId) {
        int i1 = 2 % 2;
        int i2 = flowParity + 119;
        flowIndex = i2 % 128;
        Maybe maybe;
        if (i2 % 2 != 0) {
            // Array order {localStore, customerId} is positional and must match what
            // LocalDataSource.dispatch unpacks.
            Object[] os = {localStore, customerId};
            maybe = (Maybe) LocalDataSource.dispatch(GeolocationPresenter$4.flowSeed(), GeolocationPresenter$4.flowSeed(), -1497669668,
                    GeolocationPresenter$4.flowSeed(), GeolocationPresenter$4.flowSeed(), 1497669674, os);
            int i3 = 37 / 0;
        } else {
            Object[] os = {localStore, customerId};
            maybe = (Maybe) LocalDataSource.dispatch(GeolocationPresenter$4.flowSeed(), GeolocationPresenter$4.flowSeed(), -1497669668,
                    GeolocationPresenter$4.flowSeed(), GeolocationPresenter$4.flowSeed(), 1497669674, os);
        }
        int i3 = flowIndex + 57;
        flowParity = i3 % 128;
        int i4 = i3 % 2;
        return maybe;
    }

    /**
     * Looks up the customer UUID linked to a template id. The Maybe completes empty when there is
     * none.
     */
    public Maybe<String> getCustomerUUIDByTemplateId(String templateId) {
        int i1 = 2 % 2;
        int i2 = flowParity + 111;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        Maybe<String> maybe = localStore.getCustomerUUIDByTemplateId(templateId);
        int i4 = flowIndex + 23;
        flowParity = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 77 / 0;
        }
        return maybe;
    }

    /**
     * Stores a face login attempt in the local store.
     */
    public Completable addFaceLoginAttempt(FaceLoginAttemptEntity attempt) {
        int i1 = 2 % 2;
        int i2 = flowParity + 87;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        Completable completable = localStore.addFaceLoginAttempt(attempt);
        int i4 = flowParity + 65;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
        return completable;
    }

    /**
     * Reads the stored login attempts whose sync status is in the given list.
     */
    public Single<List<FaceLoginAttemptEntity>> getFaceLoginAttemptsByStatus(List<FaceLoginAttemptSyncStatus> statuses) {
        int i1 = 2 % 2;
        int i2 = flowParity + 83;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        LocalDataSource localStore = this.localStore;
        if (i3 != 0) {
            localStore.getFaceLoginAttemptsByStatus(statuses);
            throw null;
        }
        return localStore.getFaceLoginAttemptsByStatus(statuses);
    }

    /**
     * Same as getFaceLoginAttemptsByStatus, but also limited to the given sync session ids.
     */
    public Single<List<FaceLoginAttemptEntity>> getFaceLoginAttemptsByStatusFromCurrentSyncSession(List<FaceLoginAttemptSyncStatus> statuses,
            List<Long> sessionIds) {
        int i1 = 2 % 2;
        int i2 = flowParity + 97;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        Single<List<FaceLoginAttemptEntity>> single = localStore.getFaceLoginAttemptsByStatusFromCurrentSyncSession(statuses, sessionIds);
        int i4 = flowParity + 123;
        flowIndex = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return single;
    }

    /**
     * Writes changes to an already stored login attempt.
     */
    public Completable updateFaceLoginAttempt(FaceLoginAttemptEntity attempt) {
        int i1 = 2 % 2;
        int i2 = flowIndex + 115;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        Completable completable = localStore.updateFaceLoginAttempt(attempt);
        int i4 = flowIndex + 121;
        flowParity = i4 % 128;
        int i5 = i4 % 2;
        return completable;
    }

    /**
     * i1 and z pass through unchanged after the token, which is read at call time.
     */
    public Observable<ResponseVideoSelfieQuestions> getQuestionAndAnswer(int i1, boolean z) {
        int i2 = 2 % 2;
        int i3 = flowIndex + 35;
        flowParity = i3 % 128;
        int i4 = i3 % 2;
        RemoteApi api = remoteApi;
        if (i4 == 0) {
            Observable<ResponseVideoSelfieQuestions> observable = api.getQuestionAndAnswer(getToken(), i1, z);
            int i5 = 59 / 0;
            return observable;
        }
        return api.getQuestionAndAnswer(getToken(), i1, z);
    }

    /**
     * Uploads a speech recording with the token read at call time. There is no pending check.
     */
    public Observable<ResponseSuccess> addSpeech(File file) {
        int i1 = 2 % 2;
        int i2 = flowIndex + 23;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        RemoteApi api = remoteApi;
        if (i3 == 0) {
            api.addSpeech(getToken(), file);
            ((Object) null).hashCode();
            throw null;
        }
        return api.addSpeech(getToken(), file);
    }

    /**
     * In submit-only mode this emits a plain Object in place of a signature, which is why the
     * return type is Observable<?>.
     */
    public Observable<?> getEventsSignature() {
        int i1 = 2 % 2;
        int i2 = flowParity + 3;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            isSubmitOnly();
            ((Object) null).hashCode();
            throw null;
        }
        if (isSubmitOnly()) {
            Observable observable = Observable.just(new Object());
            int i3 = flowParity + 15;
            flowIndex = i3 % 128;
            if (i3 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return observable;
        }
        return remoteApi.getEventsSignature(getToken());
    }

    /**
     * Uploads a signature file through RemoteApi.dispatch with {remoteApi, token, file,
     * signatureFile}. The pending path dispatches {this, file, signatureFile, config}, the layout
     * sendSignatureAfterResume reads.
     */
    public Observable<ResponseSuccess> sendSignature(File file, SignatureRequest.SignatureFile signatureFile) {
        int i1 = 2 % 2;
        int i2 = flowParity + 51;
        flowIndex = i2 % 128;
        Object[] os;
        int seed1;
        int seed2;
        if (i2 % 2 != 0) {
            boolean pending = isOnboardingPending();
            int i3 = 84 / 0;
            if (!pending) {
                os = new Object[]{remoteApi, getToken(), file, signatureFile};
                seed1 = CameraStateFlow.flowSeed();
                seed2 = CameraStateFlow.flowSeed();
                return (Observable) RemoteApi.dispatch(os, 837570464, CameraStateFlow.flowSeed(), CameraStateFlow.flowSeed(), seed1, seed2,
                        -837570445);
            }
        } else if (!isOnboardingPending()) {
            os = new Object[]{remoteApi, getToken(), file, signatureFile};
            seed1 = CameraStateFlow.flowSeed();
            seed2 = CameraStateFlow.flowSeed();
            return (Observable) RemoteApi.dispatch(os, 837570464, CameraStateFlow.flowSeed(), CameraStateFlow.flowSeed(), seed1, seed2,
                    -837570445);
        }
        int i3 = flowParity + 45;
        flowIndex = i3 % 128;
        if (i3 % 2 != 0) {
            resumeOnboarding().flatMap(config -> {
                Object[] os1 = {this, file, signatureFile, config};
                int seed3 = OtpContract.flowSeed();
                int seed4 = OtpContract.flowSeed();
                int seed5 = OtpContract.flowSeed();
                return (ObservableSource) dispatch(220563351, seed3, seed4, -220563342, os1, OtpContract.flowSeed(), seed5);
            });
            ((Object) null).hashCode();
            throw null;
        }
        return resumeOnboarding().flatMap(config -> {
            Object[] os1 = {this, file, signatureFile, config};
            int seed3 = OtpContract.flowSeed();
            int seed4 = OtpContract.flowSeed();
            int seed5 = OtpContract.flowSeed();
            return (ObservableSource) dispatch(220563351, seed3, seed4, -220563342, os1, OtpContract.flowSeed(), seed5);
        });
    }

    /**
     * Takes {repository, File, SignatureFile, ServerConfig}; the config is unpacked but not used.
     * It repeats sendSignature, which now finds the stored token.
     */
    private static Object sendSignatureAfterResume(Object[] os) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) os[0];
        File file = (File) os[1];
        SignatureRequest.SignatureFile signatureFile = (SignatureRequest.SignatureFile) os[2];
        ServerConfig config = (ServerConfig) os[3];
        int i1 = 2 % 2;
        int i2 = flowParity + 23;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            Observable<ResponseSuccess> observable = repository.sendSignature(file, signatureFile);
            int i3 = 24 / 0;
            return observable;
        }
        return repository.sendSignature(file, signatureFile);
    }

    /**
     * Adds the customer to the interview queue through RemoteApi.dispatch with {remoteApi, token,
     * customerUUID}.
     */
    public Observable<ResponseAddToQueue> addCustomerToInterviewQueue(String customerUUID) {
        int i1 = 2 % 2;
        int i2 = flowIndex + 7;
        flowParity = i2 % 128;
        if (i2 % 2 != 0) {
            Object[] os = {remoteApi, getToken(), customerUUID};
            int seed1 = CameraStateFlow.flowSeed();
            int seed2 = CameraStateFlow.flowSeed();
            return (Observable) RemoteApi.dispatch(os, -1110206059, CameraStateFlow.flowSeed(), CameraStateFlow.flowSeed(), seed1, seed2,
                    1110206075);
        }
        Object[] os = {remoteApi, getToken(), customerUUID};
        int seed1 = CameraStateFlow.flowSeed();
        int seed2 = CameraStateFlow.flowSeed();
        Observable observable = (Observable) RemoteApi.dispatch(os, -1110206059, CameraStateFlow.flowSeed(),
                CameraStateFlow.flowSeed(), seed1, seed2, 1110206075);
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Asks for the customer's place in the interview queue, using the token read at call time.
     */
    public Observable<ResponseGetCustomerQueuePosition> getCustomerInterviewPosition(String id) {
        int i1 = 2 % 2;
        int i2 = flowIndex + 91;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        Observable<ResponseGetCustomerQueuePosition> observable = remoteApi.getCustomerInterviewPosition(getToken(), id);
        int i4 = flowIndex + 21;
        flowParity = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Fetches the interviewer's info with the token read at call time.
     */
    public Observable<ResponseGetInterviewerInfo> getInterviewerInfo() {
        int i1 = 2 % 2;
        int i2 = flowParity + 67;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            remoteApi.getInterviewerInfo(getToken());
            throw null;
        }
        Observable<ResponseGetInterviewerInfo> observable = remoteApi.getInterviewerInfo(getToken());
        int i3 = flowParity + 29;
        flowIndex = i3 % 128;
        int i4 = i3 % 2;
        return observable;
    }

    /**
     * Fetches the session results. When onboarding is pending it resumes first and then calls
     * itself with the same polling flag.
     */
    public Observable<ResultsResponse> getResults(boolean isPolling) {
        int i1 = 2 % 2;
        int i2 = flowIndex + 95;
        flowParity = i2 % 128;
        resume: {
            if (i2 % 2 == 0) {
                boolean pending = isOnboardingPending();
                int i3 = 92 / 0;
                if (!pending) {
                    break resume;
                }
            } else if (!isOnboardingPending()) {
                break resume;
            }
            int i3 = flowIndex + 55;
            flowParity = i3 % 128;
            int i4 = i3 % 2;
            return resumeOnboarding().flatMap(config -> {
                int i5 = 2 % 2;
                int i6 = flowParity + 55;
                flowIndex = i6 % 128;
                if (i6 % 2 != 0) {
                    getResults(isPolling);
                    ((Object) null).hashCode();
                    throw null;
                }
                Observable<ResultsResponse> results = getResults(isPolling);
                int i7 = flowParity + 113;
                flowIndex = i7 % 128;
                int i8 = i7 % 2;
                return results;
            });
        }
        // With polling on, the manual-correction status is requested on the io scheduler. Each
        // repeat waits three seconds from the end of the previous request, and the final results
        // are fetched only from a status that passes the filter.
        if (isPolling) {
            // Polls every 3 seconds until the manual correction is finished or the attempt limit is hit
            Observable observable = remoteApi.isManualCorrectionFinished(getToken()).subscribeOn(Schedulers.io()).repeatWhen(completions -> {
                int i5 = 2 % 2;
                int i6 = flowIndex + 25;
                flowParity = i6 % 128;
                int i7 = i6 % 2;
                TimeUnit unit = TimeUnit.SECONDS;
                if (i7 == 0) {
                    completions.delay(3L, unit);
                    throw null;
                }
                return completions.delay(3L, unit);
            }).takeUntil(status -> {
                int i5 = 2 % 2;
                int i6 = flowParity + 109;
                flowIndex = i6 % 128;
                int i7 = i6 % 2;
                if (!status.isFinished()) {
                    int i8 = flowParity;
                    int i9 = i8 + 3;
                    flowIndex = i9 % 128;
                    if (i9 % 2 != 0 ? pollAttempts != 2 : pollAttempts != 7) {
                        i8 += 17;
                        flowIndex = i8 % 128;
                        if (i8 % 2 != 0) {
                            throw null;
                        }
                        return false;
                    }
                }
                return true;
            }).filter(status -> {
                int i5 = 2 % 2;
                int i6 = flowParity + 39;
                flowIndex = i6 % 128;
                accept: {
                    if (i6 % 2 != 0) {
                        pollAttempts >>>= 1;
                        if (status.isFinished()) {
                            break accept;
                        }
                    } else {
                        pollAttempts++;
                        if (status.isFinished()) {
                            break accept;
                        }
                    }
                    if (pollAttempts != 7) {
                        return false;
                    }
                }
                int i7 = flowParity + 29;
                flowIndex = i7 % 128;
                if (i7 % 2 != 0) {
                    throw null;
                }
                return true;
            }).flatMap(status -> {
                Object[] os = {this, isPolling, status};
                int seed1 = OtpContract.flowSeed();
                int seed2 = OtpContract.flowSeed();
                int seed3 = OtpContract.flowSeed();
                return (ObservableSource) dispatch(1953185360, seed1, seed2, -1953185343, os, OtpContract.flowSeed(), seed3);
            }).doOnTerminate(() -> {
                int i5 = 2 % 2;
                int i6 = flowParity;
                int i7 = i6 + 49;
                flowIndex = i7 % 128;
                int i8 = i7 % 2;
                pollAttempts = 0;
                int i9 = i6 + 19;
                flowIndex = i9 % 128;
                int i10 = i9 % 2;
            });
            int i3 = flowIndex + 25;
            flowParity = i3 % 128;
            int i4 = i3 % 2;
            return observable;
        }
        // Without polling, the results are fetched once, with no manual-correction check.
        return remoteApi.getResults(getToken());
    }

    /**
     * Takes {repository, Boolean isPolling, ManualCorrectionStatus}. The flag and status are only
     * unpacked; the results are fetched directly with the repository's stored token.
     */
    private static Object resumeGetResults(Object[] os) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) os[0];
        ((Boolean) os[1]).booleanValue();
        ManualCorrectionStatus status = (ManualCorrectionStatus) os[2];
        int i1 = 2 % 2;
        int i2 = flowParity + 1;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            Observable<ResultsResponse> observable = repository.remoteApi.getResults(repository.getToken());
            int i3 = 38 / 0;
            return observable;
        }
        return repository.remoteApi.getResults(repository.getToken());
    }

    /**
     * Asks whether manual correction is done. When onboarding is pending it resumes and then
     * repeats the call with the new token.
     */
    public Observable<ManualCorrectionStatus> isManualCorrectionFinished() {
        int i1 = 2 % 2;
        int i2 = flowIndex + 121;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        if (isOnboardingPending()) {
            int i4 = flowParity + 93;
            flowIndex = i4 % 128;
            if (i4 % 2 != 0) {
                Observable observable = resumeOnboarding().flatMap(config -> {
                    int i6 = 2 % 2;
                    int i7 = flowIndex + 103;
                    flowParity = i7 % 128;
                    int i8 = i7 % 2;
                    Observable<ManualCorrectionStatus> manualCorrectionFinished = isManualCorrectionFinished();
                    int i9 = flowIndex + 31;
                    flowParity = i9 % 128;
                    if (i9 % 2 == 0) {
                        int i10 = 49 / 0;
                    }
                    return manualCorrectionFinished;
                });
                int i5 = 42 / 0;
                return observable;
            }
            return resumeOnboarding().flatMap(config -> {
                int i6 = 2 % 2;
                int i7 = flowIndex + 103;
                flowParity = i7 % 128;
                int i8 = i7 % 2;
                Observable<ManualCorrectionStatus> manualCorrectionFinished = isManualCorrectionFinished();
                int i9 = flowIndex + 31;
                flowParity = i9 % 128;
                if (i9 % 2 == 0) {
                    int i10 = 49 / 0;
                }
                return manualCorrectionFinished;
            });
        }
        Observable<ManualCorrectionStatus> observable = remoteApi.isManualCorrectionFinished(getToken());
        int i4 = flowParity + 53;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
        return observable;
    }

    /**
     * Approves the current interview, applies the OCR data fetched for the returned
     * customer token and stores that token.
     * @return an {@link Observable} with the approval response
     */
    public Observable<ApprovalResponse> approve(String token) {
        int guard = 2 % 2;
        int counter = sequenceIndex + 7;
        dispatchIndex = counter % 128;
        if (counter % 2 == 0) {
            isOnboardingPending();
            throw null;
        }
        if (isOnboardingPending()) {
            int resumeCounter = dispatchIndex + 121;
            sequenceIndex = resumeCounter % 128;
            int resumeParity = resumeCounter % 2;
            return resumeOnboarding().flatMap(onboardingStatus -> {
                int innerGuard = 2 % 2;
                int innerCounter = dispatchIndex + 43;
                sequenceIndex = innerCounter % 128;
                int innerParity = innerCounter % 2;
                Observable<ApprovalResponse> approvalResponseObservable = approve(token);
                int tailCounter = sequenceIndex + 9;
                dispatchIndex = tailCounter % 128;
                int tailParity = tailCounter % 2;
                return approvalResponseObservable;
            });
        }

        // The flatMap with a result selector keeps the approval response. OCR data is fetched with
        // the customer token from the approval and stored through applyOcrData, then the approval
        // is emitted. The customer token is saved only after that, in doOnNext.
        return remoteApi.requestApproval(getToken(), token)
                .flatMap(approvalResponse -> {
                    int innerGuard = 2 % 2;
                    int innerCounter = dispatchIndex + 113;
                    sequenceIndex = innerCounter % 128;
                    int innerParity = innerCounter % 2;
                    Observable<ResponseOCRData> responseOCRDataObservable = fetchOCRData(approvalResponse.getCustomerToken());
                    if (innerParity != 0) {
                        int trap = 89 / 0;
                    }
                    int tailCounter = dispatchIndex + 37;
                    sequenceIndex = tailCounter % 128;
                    if (tailCounter % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return responseOCRDataObservable;
                }, (approvalResponse, responseOCRData) -> {
                    int innerGuard = 2 % 2;
                    int innerCounter = dispatchIndex + 33;
                    sequenceIndex = innerCounter % 128;
                    int innerParity = innerCounter % 2;
                    applyOcrData(responseOCRData);
                    int tailCounter = sequenceIndex + 115;
                    dispatchIndex = tailCounter % 128;
                    if (tailCounter % 2 == 0) {
                        int trap = 35 / 0;
                    }
                    return approvalResponse;
                }).doOnNext(approvalResponse -> {
                    int innerGuard = 2 % 2;
                    int innerCounter = sequenceIndex + 85;
                    dispatchIndex = innerCounter % 128;
                    if (innerCounter % 2 == 0) {
                        setCustomerToken(approvalResponse.getCustomerToken());
                        ((Object) null).hashCode();
                        throw null;
                    }
                    setCustomerToken(approvalResponse.getCustomerToken());
                    int tailCounter = sequenceIndex + 95;
                    dispatchIndex = tailCounter % 128;
                    int tailParity = tailCounter % 2;
                });
    }

    /**
     * Fetches the session's OCR data and stores it as an approval does; runs on the calling thread.
     */
    private void loadOcrData() {
        applyOcrData(fetchOCRData(getToken()).blockingFirst());
    }

    /**
     * Takes the token explicitly so that approve can pass the customer token and loadOcrData the
     * session token.
     */
    public Observable<ResponseOCRData> fetchOCRData(String token) {
        return remoteApi.fetchOCRData(token);
    }

    /**
     * Has the server process the uploaded ID, then reads what it read (kept in the second ID's
     * fields when isSecondId) and the ID summary. A refused processing gives an ERROR result with
     * no data, still paired with the summary.
     */
    public Observable<Pair<IdProcessResult, IdSummary>> processId(boolean isSecondId) {
        // The token is read once here and used for both the processing request and the OCR fetch.
        String token = getToken();
        return remoteApi.processId(token).flatMap(processed -> {
            if (!processed.isSuccess()) {
                return Observable.just(new IdProcessResult(ResultCode.ERROR));
            }
            return remoteApi.fetchOCRData(token).map(ocrData -> {
                if (isSecondId) {
                    applyOcrDataToStore(ocrData);
                } else {
                    applyOcrData(ocrData);
                }
                return new IdProcessResult(ResultCode.SUCCESS, new IncodeWelcome.OCRData(ocrData));
            });
        }).flatMap(this::fetchIdSummary);
    }

    /**
     * Copies the first ID's OCR fields through this class's setters. ocrData and its extended JSON
     * map must be non-null, or this throws a NullPointerException partway through, leaving only
     * the earlier fields updated.
     */
    private void applyOcrData(ResponseOCRData ocrData) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 13;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        setFullName(ocrData.getFullName());
        setFirstName(ocrData.getFirstName());
        setMiddleName(ocrData.getMiddleName());
        setLastName(ocrData.getLastName());
        setGender(ocrData.getGender());
        setAddress(ocrData.getAddress());
        setGivenNameMrz(ocrData.getGivenNameMrz());
        setLastNameMrz(ocrData.getLastNameMrz());
        // The structured address is read separately from the free-text address set just above.
        // Both are stored; with no structured address its fields are stored empty.
        ResponseOCRData.AddressFieldsResponse addressFields = ocrData.getAddressFields() != null
                ? ocrData.getAddressFields() : new ResponseOCRData.AddressFieldsResponse(null, null, null, null);
        setState(addressFields.getState());
        setCity(addressFields.getCity());
        setStreet(addressFields.getStreet());
        setPostalCode(addressFields.getPostalCode());
        setBirthDate(ocrData.getBirthDate());
        setIssuingCountry(ocrData.getIssuingCountry());
        setCurp(ocrData.getCurp());
        setIdCic(ocrData.getCic());
        // Example: extended data with documentNumber 12345 stores 12345 through toString. With no
        // documentNumber and CIC ABC, the CIC is stored. With neither, an empty string is stored.
        Map<String, Object> extendedOcrJsonData = ocrData.getExtendedOcrJsonData();
        Object documentNumber = extendedOcrJsonData.get("documentNumber");
        if (documentNumber == null) {
            // Fall back to the CIC when no document number was read
            String cic = ocrData.getCic();
            if (TextUtils.isEmpty(cic)) {
                int i4 = sequenceIndex + 43;
                dispatchIndex = i4 % 128;
                if (i4 % 2 == 0) {
                    Object[] args = null;
                    args.hashCode();
                    throw null;
                }
                cic = "";
            }
            setDocumentNumber(cic);
        } else {
            setDocumentNumber(documentNumber.toString());
        }
        // expireAt follows the same rule without a fallback: when it is missing, an empty string
        // is stored.
        Object expireAt = extendedOcrJsonData.get("expireAt");
        if (expireAt == null) {
            int i5 = sequenceIndex + 49;
            dispatchIndex = i5 % 128;
            if (i5 % 2 == 0) {
                setExpireAt("");
                throw null;
            }
            setExpireAt("");
            return;
        }
        setExpireAt(expireAt.toString());
        int i6 = dispatchIndex + 39;
        sequenceIndex = i6 % 128;
        int i7 = i6 % 2;
    }

    /**
     * Returns a path inside the images directory. The directory's toString, a literal and a
     * decoded file name are joined as plain strings, so any separator has to come from those
     * parts, not from File. The path is rebuilt on every call.
     */
    public String getFrontIdFaceCropPath() {
        int guard = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("");
        int decodeParam = TextUtils.indexOf("", "", 0, 0) + 1;
        Object[] decoded = new Object[1];
        decryptString(decodeParam, "",
                decoded);
        String path = builder.append(((String) decoded[0]).intern()).toString();
        int tailCounter = dispatchIndex + 33;
        sequenceIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return path;
    }

    /**
     * Built the same way as getFrontIdFaceCropPath, with its own decoded file name.
     */
    public String getFrontSecondIdFaceCropPath() {
        int guard = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("");
        int decodeParam = 25 - Color.argb(0, 0, 0, 0);
        Object[] decoded = new Object[1];
        deobfuscateString(decodeParam, "",
                decoded);
        String path = builder.append(((String) decoded[0]).intern()).toString();
        int tailCounter = dispatchIndex + 47;
        sequenceIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return path;
    }

    /**
     * Built the same way as the other path getters, from the images directory and a decoded name.
     */
    public String getCroppedSelfiePath() {
        int guard = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("");
        int decodeParam = 6 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] decoded = new Object[1];
        deobfuscateString(decodeParam, "", decoded);
        String path = builder.append(((String) decoded[0]).intern()).toString();
        int tailCounter = sequenceIndex + 99;
        dispatchIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return path;
    }

    /**
     * Built the same way as the other path getters, so it changes if the images directory changes.
     */
    public String getFullFrameSelfiePath() {
        int guard = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("");
        int decodeParam = 16 - ImageFormat.getBitsPerPixel(0);
        Object[] decoded = new Object[1];
        deobfuscateString(decodeParam, "",
                decoded);
        String path = builder.append(((String) decoded[0]).intern()).toString();
        int tailCounter = dispatchIndex + 69;
        sequenceIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return path;
    }

    /**
     * Built the same way as the other path getters. The file may or may not exist; only the path
     * is returned.
     */
    public String getNfcSelfiePath() {
        int guard = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("");
        int decodeParam = 10 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] decoded = new Object[1];
        deobfuscateString(decodeParam, "", decoded);
        String path = builder.append(((String) decoded[0]).intern()).toString();
        int tailCounter = sequenceIndex + 47;
        dispatchIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return path;
    }

    /**
     * Built the same way as the other path getters, from the images directory and a decoded name.
     */
    public String getVideoSelfiePath() {
        int guard = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("");
        int decodeParam = Color.rgb(0, 0, 0) + 16777231;
        Object[] decoded = new Object[1];
        deobfuscateString(decodeParam, "", decoded);
        String path = builder.append(((String) decoded[0]).intern()).toString();
        int tailCounter = dispatchIndex + 111;
        sequenceIndex = tailCounter % 128;
        if (tailCounter % 2 != 0) {
            throw null;
        }
        return path;
    }

    /**
     * Built the same way as the other path getters, from the images directory and a decoded name.
     */
    public String getVideoSelfieTempPath() {
        int guard = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("");
        int decodeParam = 1 - Color.blue(0);
        Object[] decoded = new Object[1];
        decryptString(decodeParam, "",
                decoded);
        String path = builder.append(((String) decoded[0]).intern()).toString();
        int tailCounter = dispatchIndex + 27;
        sequenceIndex = tailCounter % 128;
        if (tailCounter % 2 != 0) {
            throw null;
        }
        return path;
    }

    /**
     * Built the same way as the other path getters, from the images directory and a decoded name.
     */
    public String getVsSelfiePath() {
        int guard = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("");
        int decodeParam = KeyEvent.getDeadChar(0, 0) + 1;
        Object[] decoded = new Object[1];
        decryptString(decodeParam, "", decoded);
        String path = builder.append(((String) decoded[0]).intern()).toString();
        int tailCounter = dispatchIndex + 27;
        sequenceIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return path;
    }

    /**
     * Built the same way as the other path getters, from the images directory and a decoded name.
     */
    public String getVsIdFrontPath() {
        int guard = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("");
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int decodeParam = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
        Object[] decoded = new Object[1];
        decryptString(decodeParam, "", decoded);
        String path = builder.append(((String) decoded[0]).intern()).toString();
        int tailCounter = sequenceIndex + 51;
        dispatchIndex = tailCounter % 128;
        if (tailCounter % 2 == 0) {
            throw null;
        }
        return path;
    }

    /**
     * Built the same way as the other path getters, from the images directory and a decoded name.
     */
    public String getVsIdBackPath() {
        int guard = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("");
        int decodeParam = Color.rgb(0, 0, 0) + 16777217;
        Object[] decoded = new Object[1];
        decryptString(decodeParam, "", decoded);
        String path = builder.append(((String) decoded[0]).intern()).toString();
        int tailCounter = sequenceIndex + 11;
        dispatchIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return path;
    }

    /**
     * Built the same way as the other path getters, from the images directory and a decoded name.
     */
    public String getVsDocumentPath() {
        int guard = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("");
        int decodeParam = 11 - Drawable.resolveOpacity(0, 0);
        Object[] decoded = new Object[1];
        deobfuscateString(decodeParam, "", decoded);
        String path = builder.append(((String) decoded[0]).intern()).toString();
        int tailCounter = sequenceIndex + 123;
        dispatchIndex = tailCounter % 128;
        if (tailCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return path;
    }

    /**
     * Built the same way as the other path getters, from the images directory and a decoded name.
     */
    public String getVsAudioPath() {
        int guard = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("");
        int decodeParam = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1;
        Object[] decoded = new Object[1];
        decryptString(decodeParam, "", decoded);
        String path = builder.append(((String) decoded[0]).intern()).toString();
        int tailCounter = sequenceIndex + 113;
        dispatchIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return path;
    }

    /**
     * Built the same way as the other path getters, from the images directory and a decoded name.
     */
    public String getVsVoiceConsentSelfiePath() {
        int guard = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("");
        int decodeParam = 23 - Color.red(0);
        Object[] decoded = new Object[1];
        deobfuscateString(decodeParam, "",
                decoded);
        String path = builder.append(((String) decoded[0]).intern()).toString();
        int tailCounter = sequenceIndex + 103;
        dispatchIndex = tailCounter % 128;
        if (tailCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return path;
    }

    /**
     * Resolved through LocalDataSource.dispatch with {localStore}. clearSessionData deletes the
     * files in this directory, and saveFaceCrop and getImages write into it.
     */
    public File getImagesDirectory() {
        int guard = 2 % 2;
        int counter = sequenceIndex + 81;
        dispatchIndex = counter % 128;
        if (counter % 2 == 0) {
            Object[] arguments = {localStore};
            File directory = (File) LocalDataSource.dispatch(GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), 1766564053,
                    GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), -1766564022, arguments);
            ((Object) null).hashCode();
            throw null;
        }
        Object[] arguments = {localStore};
        File directory = (File) LocalDataSource.dispatch(GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), 1766564053,
                GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), -1766564022, arguments);
        int tailCounter = dispatchIndex + 103;
        sequenceIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return directory;
    }

    /**
     * Returns the screen recordings directory from the local store.
     */
    public File getScreenRecordingsDirectory() {
        int guard = 2 % 2;
        int counter = dispatchIndex + 111;
        sequenceIndex = counter % 128;
        int parity = counter % 2;
        File directory = localStore.getScreenRecordingsDirectory();
        if (parity != 0) {
            int trap = 87 / 0;
        }
        return directory;
    }

    /**
     * Returns the video recordings directory from the local store.
     */
    public File getVideoRecordingsDirectory() {
        int guard = 2 % 2;
        int counter = dispatchIndex + 101;
        sequenceIndex = counter % 128;
        if (counter % 2 != 0) {
            localStore.getVideoRecordingsDirectory();
            ((Object) null).hashCode();
            throw null;
        }
        File directory = localStore.getVideoRecordingsDirectory();
        int tailCounter = dispatchIndex + 51;
        sequenceIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return directory;
    }

    /**
     * Returns the internal images directory from the local store. It is separate from
     * getImagesDirectory, which clearSessionData empties.
     */
    public File getInternalImagesDirectory() {
        int guard = 2 % 2;
        int counter = sequenceIndex + 81;
        dispatchIndex = counter % 128;
        int parity = counter % 2;
        File directory = localStore.getInternalImagesDirectory();
        int tailCounter = dispatchIndex + 39;
        sequenceIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return directory;
    }

    /**
     * Returns the downloads directory from the local store.
     */
    public File getDownloadsDirectory() {
        int guard = 2 % 2;
        int counter = dispatchIndex + 69;
        sequenceIndex = counter % 128;
        int parity = counter % 2;
        LocalDataSource store = this.localStore;
        if (parity != 0) {
            store.getDownloadsDirectory();
            ((Object) null).hashCode();
            throw null;
        }
        return store.getDownloadsDirectory();
    }

    /** Interview id */
    public String getInterviewId() {
        int guard = 2 % 2;
        int counter = sequenceIndex + 87;
        dispatchIndex = counter % 128;
        int parity = counter % 2;
        String interviewId = localStore.getInterviewId();
        int tailCounter = dispatchIndex + 57;
        sequenceIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return interviewId;
    }

    /**
     * Written through LocalDataSource.dispatch with {localStore, id}. isOnboardingPending treats a
     * non-null id with no token as an interview to resume.
     */
    public void setInterviewId(String interviewId) {
        int guard = 2 % 2;
        int counter = sequenceIndex + 5;
        dispatchIndex = counter % 128;
        if (counter % 2 == 0) {
            Object[] arguments = {localStore, interviewId};
            LocalDataSource.dispatch(GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), 348374250, GeolocationPresenterHelper.paddingValue(),
                    GeolocationPresenterHelper.paddingValue(), -348374233, arguments);
            int trap = 37 / 0;
            return;
        }
        Object[] arguments = {localStore, interviewId};
        LocalDataSource.dispatch(GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), 348374250, GeolocationPresenterHelper.paddingValue(),
                GeolocationPresenterHelper.paddingValue(), -348374233, arguments);
    }

    /** External interview id */
    public String getExternalId() {
        int guard = 2 % 2;
        int counter = dispatchIndex + 83;
        sequenceIndex = counter % 128;
        if (counter % 2 != 0) {
            Object[] arguments = {localStore};
            String externalId = (String) LocalDataSource.dispatch(GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), -1075241836,
                    GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), 1075241855, arguments);
            throw null;
        }
        Object[] arguments = {localStore};
        return (String) LocalDataSource.dispatch(GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), -1075241836,
                GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), 1075241855, arguments);
    }

    /**
     * resumeOnboarding sends this value, so it must be set before any resume that depends on it.
     */
    public void setExternalId(String externalId) {
        int guard = 2 % 2;
        int counter = dispatchIndex + 65;
        sequenceIndex = counter % 128;
        int parity = counter % 2;
        localStore.setExternalId(externalId);
        int tailCounter = dispatchIndex + 5;
        sequenceIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
    }

    /** External customer id */
    public String getExternalCustomerId() {
        int guard = 2 % 2;
        int counter = sequenceIndex + 33;
        dispatchIndex = counter % 128;
        String externalCustomerId;
        if (counter % 2 == 0) {
            Object[] arguments = {localStore};
            externalCustomerId = (String) LocalDataSource.dispatch(GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), 1633799657,
                    GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), -1633799647, arguments);
            int trap = 28 / 0;
        } else {
            Object[] arguments = {localStore};
            externalCustomerId = (String) LocalDataSource.dispatch(GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), 1633799657,
                    GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), -1633799647, arguments);
        }
        int tailCounter = dispatchIndex + 59;
        sequenceIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return externalCustomerId;
    }

    /**
     * resumeOnboarding sends this value along with the interview id and external id.
     */
    public void setExternalCustomerId(String externalCustomerId) {
        int guard = 2 % 2;
        int counter = sequenceIndex + 39;
        dispatchIndex = counter % 128;
        if (counter % 2 == 0) {
            localStore.setExternalCustomerId(externalCustomerId);
            throw null;
        }
        localStore.setExternalCustomerId(externalCustomerId);
    }

    /** Language key */
    public String getLanguage() {
        int guard = 2 % 2;
        int counter = sequenceIndex + 49;
        dispatchIndex = counter % 128;
        int parity = counter % 2;
        String language = localStore.getLanguage();
        int tailCounter = dispatchIndex + 33;
        sequenceIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return language;
    }

    /**
     * resumeOnboarding sends the stored language, and clearSessionData sets it to null.
     */
    public void setLanguage(String language) {
        int guard = 2 % 2;
        int counter = sequenceIndex + 121;
        dispatchIndex = counter % 128;
        if (counter % 2 == 0) {
            localStore.setLanguage(language);
            ((Object) null).hashCode();
            throw null;
        }
        localStore.setLanguage(language);
        int tailCounter = sequenceIndex + 15;
        dispatchIndex = tailCounter % 128;
        if (tailCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Every call that uses the stored token reads it through here. null means there is no session,
     * or, when an interview id is stored, a session waiting to be resumed.
     */
    public String getToken() {
        int guard = 2 % 2;
        int counter = dispatchIndex + 19;
        sequenceIndex = counter % 128;
        int parity = counter % 2;
        LocalDataSource store = this.localStore;
        if (parity != 0) {
            store.getToken();
            throw null;
        }
        return store.getToken();
    }

    /**
     * Stored through LocalDataSource.dispatch with {localStore, token}. In this class, start,
     * resume and clearSessionData are the methods that write it.
     */
    public void setToken(String token) {
        int guard = 2 % 2;
        int counter = sequenceIndex + 61;
        dispatchIndex = counter % 128;
        int parity = counter % 2;
        Object[] arguments = {localStore, token};
        LocalDataSource.dispatch(GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), 1169547112, GeolocationPresenterHelper.paddingValue(),
                GeolocationPresenterHelper.paddingValue(), -1169547089, arguments);
        int tailCounter = dispatchIndex + 61;
        sequenceIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
    }

    /**
     * Set from the approval response in approve. clearLocalData clears it; clearSessionData does
     * not.
     */
    @Deprecated
    public String getCustomerToken() {
        int guard = 2 % 2;
        int counter = sequenceIndex + 5;
        dispatchIndex = counter % 128;
        if (counter % 2 == 0) {
            localStore.getCustomerToken();
            ((Object) null).hashCode();
            throw null;
        }
        String customerToken = localStore.getCustomerToken();
        int tailCounter = sequenceIndex + 47;
        dispatchIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return customerToken;
    }

    /**
     * Written by approve once the OCR data has been applied, and set to null by clearLocalData.
     */
    @Deprecated
    public void setCustomerToken(String customerToken) {
        int guard = 2 % 2;
        int counter = sequenceIndex + 51;
        dispatchIndex = counter % 128;
        int parity = counter % 2;
        localStore.setCustomerToken(customerToken);
        int tailCounter = dispatchIndex + 53;
        sequenceIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
    }

    /**
     * Separate from the session token: none of the network methods here read it.
     */
    public String getInterviewToken() {
        int guard = 2 % 2;
        int counter = dispatchIndex + 39;
        sequenceIndex = counter % 128;
        String interviewToken;
        if (counter % 2 != 0) {
            interviewToken = localStore.getInterviewToken();
            int trap = 52 / 0;
        } else {
            interviewToken = localStore.getInterviewToken();
        }
        int tailCounter = dispatchIndex + 71;
        sequenceIndex = tailCounter % 128;
        if (tailCounter % 2 != 0) {
            int trap = 89 / 0;
        }
        return interviewToken;
    }

    /**
     * Stored through LocalDataSource.dispatch with {localStore, token}. Session clears do not
     * touch it.
     */
    public void setInterviewToken(String interviewToken) {
        int guard = 2 % 2;
        int counter = sequenceIndex + 1;
        dispatchIndex = counter % 128;
        int parity = counter % 2;
        Object[] arguments = {localStore, interviewToken};
        LocalDataSource.dispatch(GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), 1210939153, GeolocationPresenterHelper.paddingValue(),
                GeolocationPresenterHelper.paddingValue(), -1210939153, arguments);
        int tailCounter = sequenceIndex + 39;
        dispatchIndex = tailCounter % 128;
        if (tailCounter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Read through LocalDataSource.dispatch with {localStore}.
     */
    public String getInterviewSessionId() {
        int guard = 2 % 2;
        int counter = dispatchIndex + 109;
        sequenceIndex = counter % 128;
        int parity = counter % 2;
        Object[] arguments = {localStore};
        String interviewSessionId = (String) LocalDataSource.dispatch(GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), 1252137325,
                GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), -1252137296, arguments);
        int tailCounter = sequenceIndex + 99;
        dispatchIndex = tailCounter % 128;
        if (tailCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return interviewSessionId;
    }


    public void setInterviewSessionId(String interviewSessionId) {
        int i = dispatchIndex;
        sequenceIndex = (i + 19) % 128;
        Object[] args = {this.localStore, interviewSessionId};
        // The id is written through LocalDataSource.dispatch rather than a named setter, and the
        // return value is ignored.
        LocalDataSource.dispatch(GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), -862326868, GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), 862326893, args);
        int i2 = sequenceIndex;
        dispatchIndex = (i2 + 79) % 128;
        if ((i2 + 79) % 2 == 0) {
        }
    }

    /**
     * Returns the code taken from the server config on start or resume.
     */
    public String getInterviewCode() {
        int i = sequenceIndex;
        dispatchIndex = (i + 11) % 128;
        String interviewCode = this.localStore.getInterviewCode();
        int i2 = sequenceIndex;
        dispatchIndex = (i2 + 73) % 128;
        return interviewCode;
    }


    /**
     * Set from the config on start and resume, and set to null by clearSessionData.
     */
    public void setInterviewCode(String interviewCode) {
        int i = dispatchIndex;
        sequenceIndex = (i + 27) % 128;
        if (!((i + 27) % 2 != 0)) {
            this.localStore.setInterviewCode(interviewCode);
            int i2 = dispatchIndex;
            sequenceIndex = (i2 + 61) % 128;
            return;
        }
        this.localStore.setInterviewCode(interviewCode);
        throw null;
    }

    /**
     * Returns the value copied from the server config on the last start or resume; it is false
     * before that.
     */
    public boolean isOptInEnabled() {
        int i = sequenceIndex;
        dispatchIndex = (i + 79) % 128;
        boolean optInEnabled = this.optInEnabled;
        int i2 = dispatchIndex;
        sequenceIndex = (i2 + 61) % 128;
        return optInEnabled;
    }


    /**
     * Written from the server config during start and resume, and held in memory only.
     */
    public void setOptInEnabled(boolean optInEnabled) {
        int i = sequenceIndex;
        dispatchIndex = (i + 9) % 128;
        this.optInEnabled = optInEnabled;
        dispatchIndex = (i + 121) % 128;
        if ((i + 121) % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns the in-memory flag, which defaults to false.
     */
    public boolean isSkipGlareBackId() {
        int i = sequenceIndex;
        dispatchIndex = (i + 61) % 128;
        boolean skipGlareBackId = this.skipGlareBackId;
        int i3 = dispatchIndex + 23;
        sequenceIndex = i3 % 128;
        if (i3 % 2 == 0) {
            return skipGlareBackId;
        }
        int i4 = 22 / 0;
        return skipGlareBackId;
    }


    /**
     * Stores the flag in memory only, so it does not survive a new repository object.
     */
    public void setSkipGlareBackId(boolean skipGlareBackId) {
        int i = sequenceIndex + 43;
        int i2 = i % 128;
        dispatchIndex = i2;
        if (i % 2 == 0) {
            this.skipGlareBackId = skipGlareBackId;
            throw null;
        }
        this.skipGlareBackId = skipGlareBackId;
        sequenceIndex = (i2 + 77) % 128;
        if ((i2 + 77) % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the company name copied from the server config; it is null before any start or
     * resume.
     */
    public String getOptInCompanyName() {
        int i = sequenceIndex;
        dispatchIndex = (i + 103) % 128;
        String companyName = this.optInCompanyName;
        int i3 = dispatchIndex + 57;
        sequenceIndex = i3 % 128;
        return companyName;
    }

    /**
     * Written from the server config during start and resume, and held in memory only.
     */
    public void setOptInCompanyName(String optInCompanyName) {
        int i = sequenceIndex;
        dispatchIndex = (i + 59) % 128;
        this.optInCompanyName = optInCompanyName;
        int i2 = sequenceIndex;
        dispatchIndex = (i2 + 63) % 128;
        if ((i2 + 63) % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stores the first ID's CIC. applyOcrData writes it, and clearOcrData sets it to null.
     */
    public void setIdCic(String idCic) {
        int i = sequenceIndex;
        dispatchIndex = (i + 3) % 128;
        if (!((i + 3) % 2 == 0)) {
            this.localStore.setIdCic(idCic);
            int i2 = dispatchIndex;
            sequenceIndex = (i2 + 57) % 128;
            return;
        }
        this.localStore.setIdCic(idCic);
        int i3 = 83 / 0;
    }

    public String getIdCic() {
        int i = dispatchIndex;
        sequenceIndex = (i + 13) % 128;
        if ((i + 13) % 2 != 0) {
            this.localStore.getIdCic();
            ((Object) null).hashCode();
            throw null;
        }
        String idCic = this.localStore.getIdCic();
        int i2 = dispatchIndex;
        int i4 = i2 + 9;
        sequenceIndex = (i4 % 128);
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return idCic;
    }

    /**
     * From here on, each getter and setter forwards one OCR field. Some use named LocalDataSource
     * methods and some use LocalDataSource.dispatch, and applyOcrData and clearOcrData write
     * through both kinds.
     */
    public String getFullName() {
        int i = dispatchIndex;
        sequenceIndex = (i + 35) % 128;
        boolean even = (i + 35) % 2 == 0;
        LocalDataSource localDataStore = this.localStore;
        if (!even) {
            localDataStore.getFullName();
            throw null;
        }
        return localDataStore.getFullName();
    }

    public void setFullName(String fullName) {
        int i = dispatchIndex;
        sequenceIndex = (i + 41) % 128;
        this.localStore.setFullName(fullName);
        int i2 = sequenceIndex + 45;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * applyOcrDataToStore writes this field directly on localStore, not through this class's
     * setter.
     */
    public String getFullNameSecondId() {
        int i = dispatchIndex;
        sequenceIndex = (i + 1) % 128;
        String fullNameSecondId = this.localStore.getFullNameSecondId();
        dispatchIndex = (sequenceIndex + 25) % 128;
        return fullNameSecondId;
    }


    /**
     * Writes the second ID's full name to the local store.
     */
    public void setFullNameSecondId(String fullNameSecondId) {
        int i = sequenceIndex;
        dispatchIndex = (i + 19) % 128;
        this.localStore.setFullNameSecondId(fullNameSecondId);
        int i2 = dispatchIndex;
        sequenceIndex = (i2 + 113) % 128;
        if ((i2 + 113) % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getFirstName() {
        int i = dispatchIndex + 63;
        sequenceIndex = i % 128;
        String firstName = this.localStore.getFirstName();
        sequenceIndex = (dispatchIndex + 25) % 128;
        return firstName;
    }


    public void setFirstName(String firstName) {
        int i = dispatchIndex;
        sequenceIndex = (i + 41) % 128;
        this.localStore.setFirstName(firstName);
        int i2 = sequenceIndex + 39;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    public String getMiddleName() {
        int i = sequenceIndex;
        dispatchIndex = (i + 51) % 128;
        String middleName;
        if ((i + 51) % 2 == 0) {
            middleName = this.localStore.getMiddleName();
            int i3 = 4 / 0;
        } else {
            middleName = this.localStore.getMiddleName();
        }
        int i2 = dispatchIndex;
        sequenceIndex = (i2 + 91) % 128;
        if ((i2 + 91) % 2 != 0) {
            int i4 = 51 / 0;
        }
        return middleName;
    }

    public void setMiddleName(String middleName) {
        int i = dispatchIndex;
        sequenceIndex = (i + 11) % 128;
        this.localStore.setMiddleName(middleName);
        int i2 = sequenceIndex + 105;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getLastName() {
        int i = dispatchIndex;
        sequenceIndex = (i + 119) % 128;
        String lastName = this.localStore.getLastName();
        int i3 = dispatchIndex;
        sequenceIndex = (i3 + 23) % 128;
        return lastName;
    }

    /**
     * Goes through LocalDataSource.dispatch with {store, value} instead of a named setter, while
     * getLastName reads through localStore.getLastName.
     */
    public void setLastName(String lastName) {
        int i = sequenceIndex + 47;
        dispatchIndex = i % 128;
        Object[] args = {this.localStore, lastName};
        LocalDataSource.dispatch(GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), -411184229, GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), 411184250, args);
        dispatchIndex = (sequenceIndex + 123) % 128;
    }

    public void setGivenNameMrz(String givenNameMrz) {
        int i = sequenceIndex + 11;
        dispatchIndex = i % 128;
        this.localStore.setGivenNameMrz(givenNameMrz);
        int i2 = sequenceIndex + 13;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    public void setLastNameMrz(String lastNameMrz) {
        int i = sequenceIndex;
        dispatchIndex = (i + 23) % 128;
        if (!((i + 23) % 2 == 0)) {
            this.localStore.setLastNameMrz(lastNameMrz);
        } else {
            this.localStore.setLastNameMrz(lastNameMrz);
            int i2 = 16 / 0;
        }
    }

    public String getGivenNameMrz() {
        int i = sequenceIndex;
        dispatchIndex = (i + 111) % 128;
        String givenNameMrz = this.localStore.getGivenNameMrz();
        dispatchIndex = (sequenceIndex + 87) % 128;
        return givenNameMrz;
    }

    public String getLastNameMrz() {
        int i = dispatchIndex + 99;
        sequenceIndex = i % 128;
        String lastNameMrz = this.localStore.getLastNameMrz();
        int i2 = dispatchIndex + 51;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return lastNameMrz;
    }

    /**
     * Read through LocalDataSource.dispatch with {localStore} rather than a named getter.
     */
    public String getBirthDate() {
        int i = dispatchIndex;
        sequenceIndex = (i + 9) % 128;
        Object[] args = {this.localStore};
        String birthDate = (String) LocalDataSource.dispatch(GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), -1008689442, GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), 1008689445, args);
        int i2 = dispatchIndex + 51;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return birthDate;
    }


    public void setBirthDate(String birthDate) {
        int i = sequenceIndex;
        dispatchIndex = (i + 41) % 128;
        this.localStore.setBirthDate(birthDate);
        int i2 = sequenceIndex;
        dispatchIndex = (i2 + 33) % 128;
        if ((i2 + 33) % 2 == 0) {
            int i3 = 66 / 0;
        }
    }

    public String getBirthDateSecondId() {
        int i = dispatchIndex + 55;
        sequenceIndex = i % 128;
        if (i % 2 != 0) {
            this.localStore.getBirthDateSecondId();
            ((Object) null).hashCode();
            throw null;
        }
        String birthDateSecondId = this.localStore.getBirthDateSecondId();
        int i2 = sequenceIndex;
        dispatchIndex = (i2 + 81) % 128;
        if ((i2 + 81) % 2 == 0) {
            int i3 = 65 / 0;
        }
        return birthDateSecondId;
    }

    /**
     * applyOcrDataToStore stores the second ID's birth date through this setter rather than
     * directly on the store.
     */
    public void setBirthDateSecondId(String birthDateSecondId) {
        int i = dispatchIndex;
        sequenceIndex = (i + 5) % 128;
        if ((i + 5) % 2 == 0) {
            this.localStore.setBirthDateSecondId(birthDateSecondId);
            int i2 = dispatchIndex + 57;
            sequenceIndex = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
        } else {
            this.localStore.setBirthDateSecondId(birthDateSecondId);
            throw null;
        }
    }

    public String getIssuingCountry() {
        int i = sequenceIndex;
        dispatchIndex = (i + 5) % 128;
        String issuingCountry;
        if ((i + 5) % 2 == 0) {
            issuingCountry = this.localStore.getIssuingCountry();
            int i3 = 87 / 0;
        } else {
            issuingCountry = this.localStore.getIssuingCountry();
        }
        int i2 = dispatchIndex + 73;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return issuingCountry;
    }

    public void setIssuingCountry(String issuingCountry) {
        int i = dispatchIndex + 93;
        sequenceIndex = i % 128;
        this.localStore.setIssuingCountry(issuingCountry);
        dispatchIndex = (sequenceIndex + 123) % 128;
    }

    public String getCurp() {
        int i = dispatchIndex + 93;
        sequenceIndex = i % 128;
        String curp = this.localStore.getCurp();
        int i2 = sequenceIndex + 77;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 25 / 0;
        }
        return curp;
    }

    public void setCurp(String curp) {
        int i = dispatchIndex + 37;
        sequenceIndex = i % 128;
        this.localStore.setCurp(curp);
        int i2 = sequenceIndex + 77;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Read through LocalDataSource.dispatch. applyOcrData fills it with the free-text address,
     * separately from the structured fields.
     */
    public String getAddress() {
        int i = dispatchIndex + 3;
        sequenceIndex = i % 128;
        if (i % 2 != 0) {
            Object[] args = {this.localStore};
            String address = (String) LocalDataSource.dispatch(GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), -661117112, GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), 661117134, args);
            throw null;
        }
        Object[] args = {this.localStore};
        String address = (String) LocalDataSource.dispatch(GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), -661117112, GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), 661117134, args);
        int i2 = sequenceIndex + 111;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return address;
    }

    public void setAddress(String address) {
        int i = sequenceIndex + 43;
        dispatchIndex = i % 128;
        this.localStore.setAddress(address);
        dispatchIndex = (sequenceIndex + 39) % 128;
    }

    public String getState() {
        int i = sequenceIndex;
        dispatchIndex = (i + 11) % 128;
        String state = this.localStore.getState();
        int i2 = sequenceIndex + 61;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return state;
    }

    public void setState(String governmentState) {
        int i = sequenceIndex;
        dispatchIndex = (i + 5) % 128;
        if ((i + 5) % 2 == 0) {
            this.localStore.setState(governmentState);
            int i2 = 16 / 0;
        } else {
            this.localStore.setState(governmentState);
        }
    }

    public String getCity() {
        int i = dispatchIndex;
        sequenceIndex = (i + 7) % 128;
        String city = this.localStore.getCity();
        int i2 = dispatchIndex + 3;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return city;
    }

    public void setCity(String city) {
        int i = sequenceIndex;
        dispatchIndex = (i + 89) % 128;
        if (!((i + 89) % 2 == 0)) {
            this.localStore.setCity(city);
        } else {
            this.localStore.setCity(city);
            throw null;
        }
    }

    public String getPostalCode() {
        int i = dispatchIndex;
        sequenceIndex = (i + 27) % 128;
        if ((i + 27) % 2 != 0) {
            String postalCode = this.localStore.getPostalCode();
            int i2 = 21 / 0;
            return postalCode;
        }
        return this.localStore.getPostalCode();
    }

    public void setPostalCode(String postalCode) {
        int i = sequenceIndex;
        dispatchIndex = (i + 13) % 128;
        this.localStore.setPostalCode(postalCode);
        dispatchIndex = (sequenceIndex + 89) % 128;
    }

    public String getStreet() {
        int i = dispatchIndex + 57;
        sequenceIndex = i % 128;
        String street = this.localStore.getStreet();
        dispatchIndex = (sequenceIndex + 53) % 128;
        return street;
    }

    /**
     * Written through LocalDataSource.dispatch. applyOcrData fills it from the structured address
     * and falls back to null when there is no structured address.
     */
    public void setStreet(String street) {
        int i = sequenceIndex + 23;
        dispatchIndex = i % 128;
        if (i % 2 == 0) {
            Object[] args = {this.localStore, street};
            LocalDataSource.dispatch(GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), 2015750089, GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), -2015750078, args);
            throw null;
        }
        Object[] args = {this.localStore, street};
        LocalDataSource.dispatch(GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), 2015750089, GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), -2015750078, args);
        dispatchIndex = (sequenceIndex + 71) % 128;
    }

    /**
     * Neither applyOcrData nor clearOcrData touches it; only setHouseNumber changes the stored
     * value.
     */
    public String getHouseNumber() {
        int i = dispatchIndex + 55;
        sequenceIndex = i % 128;
        if (i % 2 != 0) {
            Object[] args = {this.localStore};
            String houseNumber = (String) LocalDataSource.dispatch(GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), 2126545860, GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), -2126545858, args);
            ((Object) null).hashCode();
            throw null;
        }
        Object[] args = {this.localStore};
        return (String) LocalDataSource.dispatch(GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), 2126545860, GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), -2126545858, args);
    }

    public void setHouseNumber(String houseNumber) {
        int i = sequenceIndex + 97;
        dispatchIndex = i % 128;
        if (i % 2 == 0) {
            this.localStore.setHouseNumber(houseNumber);
            throw null;
        }
        this.localStore.setHouseNumber(houseNumber);
    }

    public String getGender() {
        int i = sequenceIndex;
        dispatchIndex = (i + 85) % 128;
        String gender = this.localStore.getGender();
        int i2 = sequenceIndex + 49;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 18 / 0;
        }
        return gender;
    }

    /**
     * Written through LocalDataSource.dispatch with {store, value}.
     */
    public void setGender(String gender) {
        int i = sequenceIndex + 61;
        dispatchIndex = i % 128;
        if (i % 2 == 0) {
            Object[] args = {this.localStore, gender};
            LocalDataSource.dispatch(GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), 1279186064, GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), -1279186046, args);
            ((Object) null).hashCode();
            throw null;
        }
        Object[] args = {this.localStore, gender};
        LocalDataSource.dispatch(GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), 1279186064, GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), -1279186046, args);
    }

    public String getDocumentNumber() {
        int i = dispatchIndex;
        sequenceIndex = (i + 11) % 128;
        String documentNumber = this.localStore.getDocumentNumber();
        dispatchIndex = (sequenceIndex + 113) % 128;
        return documentNumber;
    }

    /**
     * applyOcrData writes either the document number or, when that is absent, the CIC fallback
     * here.
     */
    public void setDocumentNumber(String documentNumber) {
        int i = sequenceIndex + 105;
        dispatchIndex = i % 128;
        this.localStore.setDocumentNumber(documentNumber);
        int i2 = dispatchIndex + 17;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Read through LocalDataSource.dispatch with {localStore}.
     */
    public String getDocumentNumberSecondId() {
        int i = sequenceIndex + 1;
        dispatchIndex = i % 128;
        Object[] args = {this.localStore};
        String documentNumberSecondId = (String) LocalDataSource.dispatch(GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), -919667753, GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), 919667767, args);
        sequenceIndex = (dispatchIndex + 33) % 128;
        return documentNumberSecondId;
    }

    /**
     * applyOcrDataToStore writes the second ID's document number, or its fallback, through this
     * setter.
     */
    public void setDocumentNumberSecondId(String documentNumberSecondId) {
        int i = sequenceIndex + 5;
        dispatchIndex = i % 128;
        Object[] args = {this.localStore, documentNumberSecondId};
        LocalDataSource.dispatch(GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), -917575924, GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), 917575925, args);
        int i2 = dispatchIndex + 51;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 51 / 0;
        }
    }

    public String getExpireAt() {
        int i = sequenceIndex;
        dispatchIndex = (i + 99) % 128;
        String expireAt = this.localStore.getExpireAt();
        int i2 = dispatchIndex + 5;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 24 / 0;
        }
        return expireAt;
    }

    public void setExpireAt(String expireAt) {
        int i = sequenceIndex;
        dispatchIndex = (i + 85) % 128;
        if (!((i + 85) % 2 == 0)) {
            this.localStore.setExpireAt(expireAt);
        } else {
            this.localStore.setExpireAt(expireAt);
            int i3 = 1 / 0;
        }
        int i2 = sequenceIndex;
        dispatchIndex = (i2 + 85) % 128;
        if ((i2 + 85) % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getExpireAtSecondId() {
        int i = sequenceIndex;
        dispatchIndex = (i + 95) % 128;
        String expireAtSecondId = this.localStore.getExpireAtSecondId();
        sequenceIndex = (dispatchIndex + 81) % 128;
        return expireAtSecondId;
    }

    /**
     * applyOcrDataToStore writes the second ID's expiry here, or an empty string when the expiry
     * is missing.
     */
    public void setExpireAtSecondId(String expireAtSecondId) {
        int i = sequenceIndex + 17;
        dispatchIndex = i % 128;
        if (i % 2 == 0) {
            this.localStore.setExpireAtSecondId(expireAtSecondId);
            int i2 = 47 / 0;
            return;
        }
        this.localStore.setExpireAtSecondId(expireAtSecondId);
    }

    // Stores the OCR data of the second ID
    private void applyOcrDataToStore(ResponseOCRData ocrData) {
        int i = 2 % 2;
        // Most second-ID fields go straight to localStore's own setters, bypassing this class.
        // Birth date, document number and expiry go through this class's setters. The first ID's
        // fields are not touched.
        this.localStore.setFullNameSecondId(ocrData.getFullName());
        this.localStore.setFirstNameSecondId(ocrData.getFirstName());
        this.localStore.setMiddleNameSecondId(ocrData.getMiddleName());
        // This field goes through LocalDataSource.dispatch rather than a named setter. The args array
        // must stay in the order {store, value}.
        Object[] args = {this.localStore, ocrData.getLastName()};
        // The last name and the MRZ last name are written through LocalDataSource.dispatch, each
        // with a {store, value} array and its own keys.
        LocalDataSource.dispatch(GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), 2100318336, GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), -2100318324, args);
        this.localStore.setGenderSecondId(ocrData.getGender());
        this.localStore.setAddressSecondId(ocrData.getAddress());
        this.localStore.setGivenNameMrzSecondId(ocrData.getGivenNameMrz());
        Object[] args2 = {this.localStore, ocrData.getLastNameMrz()};
        LocalDataSource.dispatch(GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), -2026447007, GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), 2026447020, args2);
        // With no structured address its fields are stored empty, the same as for the first ID.
        ResponseOCRData.AddressFieldsResponse addressFields = ocrData.getAddressFields() != null
                ? ocrData.getAddressFields() : new ResponseOCRData.AddressFieldsResponse(null, null, null, null);
        this.localStore.setStateSecondId(addressFields.getState());
        this.localStore.setCitySecondId(addressFields.getCity());
        this.localStore.setStreetSecondId(addressFields.getStreet());
        this.localStore.setPostalCodeSecondId(addressFields.getPostalCode());
        setBirthDateSecondId(ocrData.getBirthDate());
        this.localStore.setIssuingCountrySecondId(ocrData.getIssuingCountry());
        this.localStore.setCurpSecondId(ocrData.getCurp());
        this.localStore.setCicSecondId(ocrData.getCic());
        // Uses the same fallbacks as applyOcrData: the document number, else the CIC, else an
        // empty string; the expiry, else an empty string. A null extended map throws here after
        // the earlier fields have already been saved.
        Map<String, Object> extendedOcrJsonData = ocrData.getExtendedOcrJsonData();
        Object documentNumber = extendedOcrJsonData.get("documentNumber");
        if (documentNumber == null) {
            int i8 = sequenceIndex + 97;
            dispatchIndex = i8 % 128;
            if (i8 % 2 == 0) {
                TextUtils.isEmpty(ocrData.getCic());
                throw null;
            }
            String cic = ocrData.getCic();
            setDocumentNumberSecondId(TextUtils.isEmpty(cic) ? "" : cic);
        } else {
            setDocumentNumberSecondId(documentNumber.toString());
        }
        Object expireAt = extendedOcrJsonData.get("expireAt");
        if (expireAt != null) {
            setExpireAtSecondId(expireAt.toString());
            return;
        }
        int i9 = sequenceIndex + 121;
        dispatchIndex = i9 % 128;
        if (i9 % 2 == 0) {
            setExpireAtSecondId("");
            throw null;
        }
        setExpireAtSecondId("");
    }

    public void setPoaState(String poaState) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 59;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        // The proof-of-address state is written via LocalDataSource.dispatch with args {store, value}.
        // The getter reads it back through localStore.getPoaState.
        Object[] args = {this.localStore, poaState};
        LocalDataSource.dispatch(GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), -871280143, GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), 871280152, args);
        int i4 = sequenceIndex + 119;
        dispatchIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Reads the proof-of-address state that setPoaState writes through dispatch.
     */
    public String getPoaState() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 71;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        String poaState = this.localStore.getPoaState();
        int i4 = sequenceIndex + 77;
        dispatchIndex = i4 % 128;
        if (i4 % 2 == 0) {
            Object[] args = null;
            args.hashCode();
            throw null;
        }
        return poaState;
    }

    /**
     * Writes the proof-of-address city to the local store. clearOcrData sets it to null.
     */
    public void setPoaCity(String poaCity) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 95;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            this.localStore.setPoaCity(poaCity);
            int i3 = 91 / 0;
        } else {
            this.localStore.setPoaCity(poaCity);
        }
        int i4 = sequenceIndex + 37;
        dispatchIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Read through LocalDataSource.dispatch with {localStore}.
     */
    public String getPoaCity() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 77;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            Object[] args = {this.localStore};
            String poaCity = (String) LocalDataSource.dispatch(GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), -1860880375, GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), 1860880379, args);
            Object[] nullArgs = null;
            nullArgs.hashCode();
            throw null;
        }
        Object[] args = {this.localStore};
        return (String) LocalDataSource.dispatch(GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), -1860880375, GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), 1860880379, args);
    }

    public void setPoaPostalCode(String poaPostalCode) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 63;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        this.localStore.setPoaPostalCode(poaPostalCode);
        int i4 = dispatchIndex + 29;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    public String getPoaPostalCode() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 3;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        LocalDataSource store = this.localStore;
        if (i3 == 0) {
            store.getPoaPostalCode();
            throw null;
        }
        return store.getPoaPostalCode();
    }

    public void setPoaStreet(String poaStreet) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 85;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        this.localStore.setPoaStreet(poaStreet);
        int i4 = sequenceIndex + 67;
        dispatchIndex = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 97 / 0;
        }
    }

    public String getPoaStreet() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 71;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            Object[] args = {this.localStore};
            String poaStreet = (String) LocalDataSource.dispatch(GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), 1076929497, GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), -1076929482, args);
            throw null;
        }
        Object[] args = {this.localStore};
        return (String) LocalDataSource.dispatch(GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), 1076929497, GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), -1076929482, args);
    }

    /**
     * Read through LocalDataSource.dispatch. clearOcrData leaves it unchanged.
     */
    public String getCurrentLocation() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 35;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            Object[] args = {this.localStore};
            String currentLocation = (String) LocalDataSource.dispatch(GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), -1846917200, GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), 1846917220, args);
            Object[] nullArgs = null;
            nullArgs.hashCode();
            throw null;
        }
        Object[] args = {this.localStore};
        return (String) LocalDataSource.dispatch(GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), -1846917200, GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), 1846917220, args);
    }

    public void setCurrentLocation(String currentLocation) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 77;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        this.localStore.setCurrentLocation(currentLocation);
        int i4 = sequenceIndex + 27;
        dispatchIndex = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 13 / 0;
        }
    }

    /**
     * Saves the session config to the local store.
     */
    public void persistSessionConfig(SessionConfig sessionConfig) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 17;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            this.localStore.setSessionConfig(sessionConfig);
            Object[] args = null;
            args.hashCode();
            throw null;
        }
        this.localStore.setSessionConfig(sessionConfig);
        int i3 = dispatchIndex + 71;
        sequenceIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Read back through LocalDataSource.dispatch with {localStore}.
     */
    public SessionConfig getPersistedSessionConfig() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 67;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        Object[] args = {this.localStore};
        SessionConfig sessionConfig = (SessionConfig) LocalDataSource.dispatch(GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), 1279603537, GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), -1279603510, args);
        int i4 = dispatchIndex + 121;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
        return sessionConfig;
    }

    /**
     * Saves the common config to the local store.
     */
    public void persistCommonConfig(CommonConfig commonConfig) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 51;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        this.localStore.setCommonConfig(commonConfig);
        int i4 = sequenceIndex + 69;
        dispatchIndex = i4 % 128;
        if (i4 % 2 == 0) {
            Object[] args = null;
            args.hashCode();
            throw null;
        }
    }

    /**
     * Returns the common config from the local store.
     */
    public CommonConfig getPersistedCommonConfig() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 35;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        LocalDataSource store = this.localStore;
        if (i3 == 0) {
            store.getCommonConfig();
            throw null;
        }
        return store.getCommonConfig();
    }

    /**
     * Saves the front scan result. clearIdScanResults passes null to clear it.
     */
    public void persistIdFrontResult(IdScanResult result) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 61;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        this.localStore.setIdFrontResult(result);
        int i4 = dispatchIndex + 75;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    public void persistIdBackResult(IdScanResult result) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 31;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            this.localStore.setIdBackResult(result);
            int i3 = 79 / 0;
        } else {
            this.localStore.setIdBackResult(result);
        }
        int i4 = dispatchIndex + 119;
        sequenceIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the stored front scan result, which is null after clearIdScanResults.
     */
    public IdScanResult getIdFrontResult() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 13;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        IdScanResult frontResult = this.localStore.getIdFrontResult();
        int i4 = dispatchIndex + 25;
        sequenceIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return frontResult;
    }

    public IdScanResult getIdBackResult() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 75;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        LocalDataSource store = this.localStore;
        if (i3 != 0) {
            store.getIdBackResult();
            Object[] args = null;
            args.hashCode();
            throw null;
        }
        return store.getIdBackResult();
    }

    /**
     * Clears both scan results by saving null for each side. clearSessionData calls it.
     */
    private void clearIdScanResults() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 87;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            persistIdFrontResult(null);
            persistIdBackResult(null);
            throw null;
        }
        persistIdFrontResult(null);
        persistIdBackResult(null);
        int i3 = sequenceIndex + 21;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Passes {this} to CallDispatcher.dispatch with fixed keys. clearSessionData calls it after
     * the images have been deleted.
     */
    private void notifyStateChanged() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 69;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            Object[] args = {this};
            int key = IncodeWelcome$40.routingKey();
            CallDispatcher.dispatch(IncodeWelcome$40.routingKey(), key, args, -1255391387, 1255391387, IncodeWelcome$40.routingKey(), IncodeWelcome$40.routingKey());
            throw null;
        }
        Object[] args = {this};
        int key2 = IncodeWelcome$40.routingKey();
        CallDispatcher.dispatch(IncodeWelcome$40.routingKey(), key2, args, -1255391387, 1255391387, IncodeWelcome$40.routingKey(), IncodeWelcome$40.routingKey());
    }

    /**
     * Saves null for both the FIRST and the SECOND category. clearSessionData does not call it.
     */
    public void clearIdType() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 75;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        persistIdType(null, IdCategory.FIRST);
        persistIdType(null, IdCategory.SECOND);
        int i4 = dispatchIndex + 99;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Delegates to the local store. It is the last step of clearSessionData.
     */
    private void resetCaptureState() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 77;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            this.localStore.resetCaptureState();
            int i3 = 41 / 0;
        } else {
            this.localStore.resetCaptureState();
        }
        int i4 = dispatchIndex + 63;
        sequenceIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 36 / 0;
        }
    }

    /**
     * Read through LocalDataSource.dispatch with {localStore, category}, so each ID category has
     * its own stored type.
     */
    public IdScan.IdType getIdType(IdCategory idCategory) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 23;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        Object[] args = {this.localStore, idCategory};
        IdScan.IdType idType = (IdScan.IdType) LocalDataSource.dispatch(GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), -1547266309, GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), 1547266317, args);
        int i4 = dispatchIndex + 37;
        sequenceIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 20 / 0;
        }
        return idType;
    }

    /**
     * Saves the type for one category. clearIdType passes null for both categories.
     */
    public void persistIdType(IdScan.IdType idType, IdCategory idCategory) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 123;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            this.localStore.setIdType(idType, idCategory);
            int i3 = 67 / 0;
            return;
        }
        this.localStore.setIdType(idType, idCategory);
    }

    /**
     * Saves the retake-screen flag for manual capture.
     */
    public void persistShowRetakeScreenForManualCapture(boolean show) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 99;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        this.localStore.setShowRetakeScreenForManualCapture(show);
        int i4 = sequenceIndex + 31;
        dispatchIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Reads the retake-screen flag for manual capture.
     */
    public boolean isShowRetakeScreenForManualCapture() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 19;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            this.localStore.isShowRetakeScreenForManualCapture();
            throw null;
        }
        boolean show = this.localStore.isShowRetakeScreenForManualCapture();
        int i3 = dispatchIndex + 69;
        sequenceIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 15 / 0;
        }
        return show;
    }

    /**
     * Saves the retake-screen flag for auto capture.
     */
    public void persistShowRetakeScreenForAutoCapture(boolean show) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 15;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        this.localStore.setShowRetakeScreenForAutoCapture(show);
        int i4 = sequenceIndex + 29;
        dispatchIndex = i4 % 128;
        if (i4 % 2 == 0) {
            Object[] args = null;
            args.hashCode();
            throw null;
        }
    }

    public boolean isShowRetakeScreenForAutoCapture() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 53;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        boolean show = this.localStore.isShowRetakeScreenForAutoCapture();
        int i4 = dispatchIndex + 95;
        sequenceIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 45 / 0;
        }
        return show;
    }

    /**
     * Saves whether rotation is allowed on the retake screen.
     */
    public void persistEnableRotationOnRetakeScreen(boolean show) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 55;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        this.localStore.setEnableRotationOnRetakeScreen(show);
        int i4 = dispatchIndex + 43;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    public boolean isEnabledRotationOnRetakeScreen() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 71;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        boolean enabled = this.localStore.isEnabledRotationOnRetakeScreen();
        int i4 = dispatchIndex + 99;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
        return enabled;
    }

    /**
     * Written through LocalDataSource.dispatch, with the boolean boxed into the array.
     */
    public void persistShowNfcSymbolConfirmationScreen(boolean show) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 53;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            Object[] args = {this.localStore, Boolean.valueOf(show)};
            LocalDataSource.dispatch(GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), 2001221547, GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), -2001221519, args);
            int i3 = 34 / 0;
        } else {
            Object[] args = {this.localStore, Boolean.valueOf(show)};
            LocalDataSource.dispatch(GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), 2001221547, GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), -2001221519, args);
        }
        int i4 = sequenceIndex + 45;
        dispatchIndex = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Reads the flag saved by persistShowNfcSymbolConfirmationScreen.
     */
    public boolean isShowNfcSymbolConfirmationScreen() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 41;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        boolean show = this.localStore.isShowNfcSymbolConfirmationScreen();
        int i4 = dispatchIndex + 105;
        sequenceIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return show;
    }

    /**
     * Reads the NFC tutorials flag from the local store.
     */
    public boolean isShowNfcTutorials() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 91;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            this.localStore.isShowNfcTutorials();
            throw null;
        }
        boolean show = this.localStore.isShowNfcTutorials();
        int i3 = sequenceIndex + 99;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
        return show;
    }

    public void persistShowNfcTutorials(boolean show) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 47;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            this.localStore.setShowNfcTutorials(show);
            throw null;
        }
        this.localStore.setShowNfcTutorials(show);
    }

    /**
     * Returns the in-memory field that persistShowExtendedNfcTutorials sets; it is false by
     * default.
     */
    public boolean shouldShowExtendedNfcTutorials() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 121;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            Object[] args = null;
            args.hashCode();
            throw null;
        }
        return this.geoEnabled;
    }

    /**
     * Despite the persist name, this writes only an in-memory field, so the value is gone once
     * this repository object is gone.
     */
    public void persistShowExtendedNfcTutorials(boolean show) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 5;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        this.geoEnabled = show;
        int i4 = sequenceIndex + 27;
        dispatchIndex = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns the in-memory field that setNfcExtendedTutorialsShown writes.
     */
    public boolean hasNfcExtendedTutorialsBeenShown() {
        int i = 2 % 2;
        int i2 = sequenceIndex;
        int i3 = i2 + 55;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
        boolean shown = this.faceMatchDone;
        int i5 = i2 + 45;
        dispatchIndex = i5 % 128;
        int i6 = i5 % 2;
        return shown;
    }

    /**
     * Stores the flag in memory only.
     */
    public void setNfcExtendedTutorialsShown(boolean isShown) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 125;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            this.faceMatchDone = isShown;
            Object[] args = null;
            args.hashCode();
            throw null;
        }
        this.faceMatchDone = isShown;
    }

    /**
     * Returns the in-memory field that setNfcIdTutorialsShown writes.
     */
    public boolean hasNfcIdTutorialsShown() {
        int i = 2 % 2;
        int i2 = dispatchIndex;
        int i3 = i2 + 95;
        sequenceIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        boolean shown = this.flowStarted;
        int i4 = i2 + 63;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
        return shown;
    }

    /**
     * Stores the flag in memory only.
     */
    public void setNfcIdTutorialsShown(boolean show) {
        int zero = 2 % 2;
        int next = sequenceIndex + 99;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            flowStarted = show;
            throw null;
        }
        flowStarted = show;
    }


    /**
     * Returns the in-memory field that showNfcNeedHelpButton writes; it is false by default.
     */
    public boolean shouldShowNfcNeedHelpButton() {
        int zero = 2 % 2;
        int next = sequenceIndex + 21;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return hasPendingSync;
    }

    /**
     * Stores the flag in memory only.
     */
    public void showNfcNeedHelpButton(boolean show) {
        int zero = 2 % 2;
        int next = dispatchIndex + 77;
        int current = sequenceIndex = next % 128;
        int parity = next % 2;
        hasPendingSync = show;
        int nextAfter = current + 43;
        dispatchIndex = nextAfter % 128;
        int parityAfter = nextAfter % 2;
    }


    /**
     * Read by canRetryNfcScan on every check.
     */
    public int getNfcMaxRetries() {
        int zero = 2 % 2;
        int next = dispatchIndex + 59;
        sequenceIndex = next % 128;
        int parity = next % 2;
        int maxRetries = localStore.getNfcMaxRetries();
        int nextAfter = dispatchIndex + 57;
        sequenceIndex = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return maxRetries;
    }

    /**
     * Saves the maximum number of NFC retries that canRetryNfcScan compares against.
     */
    public void persistsNfcMaxRetries(int maxRetries) {
        int zero = 2 % 2;
        int next = sequenceIndex + 33;
        dispatchIndex = next % 128;
        int parity = next % 2;
        localStore.setNfcMaxRetries(maxRetries);
        int nextAfter = sequenceIndex + 71;
        dispatchIndex = nextAfter % 128;
        if (nextAfter % 2 != 0) {
            int fault = 58 / 0;
        }
    }

    /**
     * Written through LocalDataSource.invokeMethod, with the boolean boxed into the array.
     */
    public void persistProcessNfcData(boolean process) {
        int zero = 2 % 2;
        int next = dispatchIndex + 49;
        sequenceIndex = next % 128;
        int parity = next % 2;
        Object[] args = {localStore, process};
        LocalDataSource.invokeMethod(GeolocationPresenter$4.dispatchArgument(), GeolocationPresenter$4.dispatchArgument(), 1556829, GeolocationPresenter$4.dispatchArgument(),
                GeolocationPresenter$4.dispatchArgument(), -1556803, args);
        int nextAfter = dispatchIndex + 113;
        sequenceIndex = nextAfter % 128;
        int parityAfter = nextAfter % 2;
    }

    /**
     * Reads the flag saved by persistProcessNfcData.
     */
    public boolean isProcessNfcData() {
        int zero = 2 % 2;
        int next = dispatchIndex + 31;
        sequenceIndex = next % 128;
        int parity = next % 2;
        boolean processNfcData = localStore.isProcessNfcData();
        int nextAfter = sequenceIndex + 39;
        dispatchIndex = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return processNfcData;
    }


    /**
     * Saves the ID type used for NFC, separately from the per-category ID types.
     */
    public void persistNfcIdType(IdScan.IdType idType) {
        int zero = 2 % 2;
        int next = dispatchIndex + 101;
        sequenceIndex = next % 128;
        if (next % 2 == 0) {
            localStore.setNfcIdType(idType);
            ((Object) null).hashCode();
            throw null;
        }
        localStore.setNfcIdType(idType);
        int nextAfter = sequenceIndex + 117;
        dispatchIndex = nextAfter % 128;
        int parityAfter = nextAfter % 2;
    }
    public IdScan.IdType getNfcIdType() {
        int zero = 2 % 2;
        int next = sequenceIndex + 7;
        dispatchIndex = next % 128;
        int parity = next % 2;
        IdScan.IdType idType = localStore.getNfcIdType();
        int nextAfter = dispatchIndex + 53;
        sequenceIndex = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return idType;
    }


    /**
     * Reads whether the NFC result should be returned right away.
     */
    public boolean shouldReturnNfcResultImmediately() {
        int zero = 2 % 2;
        int next = sequenceIndex + 85;
        dispatchIndex = next % 128;
        int parity = next % 2;
        boolean returnImmediately = localStore.shouldReturnNfcResultImmediately();
        int nextAfter = dispatchIndex + 59;
        sequenceIndex = nextAfter % 128;
        if (nextAfter % 2 == 0) {
            throw null;
        }
        return returnImmediately;
    }
    public void persistReturnNfcResultImmediately(boolean returnImmediately) {
        int zero = 2 % 2;
        int next = sequenceIndex + 119;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            localStore.setReturnNfcResultImmediately(returnImmediately);
            throw null;
        }
        localStore.setReturnNfcResultImmediately(returnImmediately);
    }

    /**
     * Written through LocalDataSource.invokeMethod with {localStore, flag}.
     */
    public void persistExternalTokenUsage(boolean b) {
        int zero = 2 % 2;
        int next = sequenceIndex + 3;
        dispatchIndex = next % 128;
        int parity = next % 2;
        Object[] args = {localStore, b};
        LocalDataSource.invokeMethod(GeolocationPresenter$4.dispatchArgument(), GeolocationPresenter$4.dispatchArgument(), -1405596352, GeolocationPresenter$4.dispatchArgument(),
                GeolocationPresenter$4.dispatchArgument(), 1405596382, args);
        int nextAfter = sequenceIndex + 79;
        dispatchIndex = nextAfter % 128;
        int parityAfter = nextAfter % 2;
    }

    public boolean isExternalTokenUsed() {
        int zero = 2 % 2;
        int next = sequenceIndex + 107;
        dispatchIndex = next % 128;
        int parity = next % 2;
        LocalDataSource store = this.localStore;
        if (parity != 0) {
            store.isExternalTokenUsed();
            throw null;
        }
        return store.isExternalTokenUsed();
    }

    /**
     * clearSessionData keeps this value and clearLocalData sets it to null.
     */
    public String getPrefilledPhoneNumber() {
        int zero = 2 % 2;
        int next = sequenceIndex + 89;
        dispatchIndex = next % 128;
        int parity = next % 2;
        LocalDataSource store = this.localStore;
        if (parity != 0) {
            store.getPrefilledPhoneNumber();
            throw null;
        }
        return store.getPrefilledPhoneNumber();
    }

    /**
     * Saves the phone number used to prefill input.
     */
    public void setPrefilledPhoneNumber(String phoneNumber) {
        int zero = 2 % 2;
        int next = sequenceIndex + 51;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            localStore.setPrefilledPhoneNumber(phoneNumber);
            int fault = 63 / 0;
            return;
        }
        localStore.setPrefilledPhoneNumber(phoneNumber);
    }

    /**
     * Uploads the file to the given URL without the session token.
     */
    public Single<ResponseBody> uploadVideo(String url, File videoFile) {
        int zero = 2 % 2;
        int next = sequenceIndex + 99;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            remoteApi.uploadVideo(url, videoFile);
            ((Object) null).hashCode();
            throw null;
        }
        Single<ResponseBody> single = remoteApi.uploadVideo(url, videoFile);
        int nextAfter = sequenceIndex + 107;
        dispatchIndex = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return single;
    }

    /**
     * Requests an upload URL for the video selfie, using the token read at call time.
     */
    public Observable<ResponseGenerateVideoSelfieUrl> generateVideoSelfieUrl() {
        int zero = 2 % 2;
        int next = sequenceIndex + 47;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            remoteApi.generateVideoSelfieUrl(getToken());
            throw null;
        }
        Observable<ResponseGenerateVideoSelfieUrl> observable = remoteApi.generateVideoSelfieUrl(getToken());
        int nextAfter = sequenceIndex + 69;
        dispatchIndex = nextAfter % 128;
        if (nextAfter % 2 != 0) {
            int fault = 63 / 0;
        }
        return observable;
    }

    /**
     * Requests a recording upload URL through RemoteApi.invokeMethod with {remoteApi, size, type}.
     * No token is sent.
     */
    public Single<ResponseGenerateSessionRecordingUrl> generateSessionRecordingUploadUrl(String size, String type) {
        int zero = 2 % 2;
        int next = sequenceIndex + 59;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            Object[] args = {remoteApi, size, type};
            int firstArgument = CameraStateFlow.dispatchArgument();
            int secondArgument = CameraStateFlow.dispatchArgument();
            Single single = (Single) RemoteApi.invokeMethod(args, 1104076724, CameraStateFlow.dispatchArgument(), CameraStateFlow.dispatchArgument(), firstArgument, secondArgument,
                    -1104076720);
            int fault = 56 / 0;
            return single;
        }
        Object[] args = {remoteApi, size, type};
        int firstArgument = CameraStateFlow.dispatchArgument();
        int secondArgument = CameraStateFlow.dispatchArgument();
        return (Single) RemoteApi.invokeMethod(args, 1104076724, CameraStateFlow.dispatchArgument(), CameraStateFlow.dispatchArgument(), firstArgument, secondArgument, -1104076720);
    }

    /**
     * Marks onboarding as finished on the server. When onboarding is pending it resumes first and
     * then calls itself again.
     */
    public Observable<OnboardingCompletion> finishOnboarding() {
        int zero = 2 % 2;
        int next = sequenceIndex + 37;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            isOnboardingPending();
            ((Object) null).hashCode();
            throw null;
        }
        if (isOnboardingPending()) {
            return resumeOnboarding().flatMap(status -> {
                int innerZero = 2 % 2;
                int innerNext = sequenceIndex + 29;
                dispatchIndex = innerNext % 128;
                int innerParity = innerNext % 2;
                Observable<OnboardingCompletion> completion = finishOnboarding();
                int innerNextAfter = sequenceIndex + 23;
                dispatchIndex = innerNextAfter % 128;
                int innerParityAfter = innerNextAfter % 2;
                return completion;
            });
        }
        Observable<OnboardingCompletion> observable = remoteApi.finishOnboarding(getToken());
        int nextAfter = sequenceIndex + 5;
        dispatchIndex = nextAfter % 128;
        if (nextAfter % 2 != 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Sends asset info as a Single. The pending path adds singleOrError to the resume, so an empty
     * or multi-item resume fails the chain.
     */
    public Single<ResponseSuccess> assetInfo(AssetInfoRequest assetInfoRequest) {
        int zero = 2 % 2;
        if (isOnboardingPending()) {
            int next = dispatchIndex + 103;
            sequenceIndex = next % 128;
            int parity = next % 2;
            return resumeOnboarding()
                    .singleOrError()
                    .flatMap(status -> {
                        int innerZero = 2 % 2;
                        int innerNext = dispatchIndex + 35;
                        sequenceIndex = innerNext % 128;
                        if (innerNext % 2 == 0) {
                            assetInfo(assetInfoRequest);
                            throw null;
                        }
                        Single<ResponseSuccess> result = assetInfo(assetInfoRequest);
                        int innerNextAfter = dispatchIndex + 61;
                        sequenceIndex = innerNextAfter % 128;
                        if (innerNextAfter % 2 == 0) {
                            throw null;
                        }
                        return result;
                    });
        }
        Single<ResponseSuccess> single = remoteApi.assetInfo(getToken(), assetInfoRequest);
        int next = sequenceIndex + 5;
        dispatchIndex = next % 128;
        int parity = next % 2;
        return single;
    }

    /**
     * Needs no session token. The boolean and long arguments are boxed into the array, and their
     * order must match what RemoteApi.invokeMethod reads.
     */
    public Single<ResponseFaceLogin> loginFaceOneToOne(String faceUrl,
                                                       String faceId,
                                                       Map<String, Float> coordinates,
                                                       String antiSpoofingType,
                                                       boolean needAntiSpoofing,
                                                       String faceB64,
                                                       long faceTimestamp,
                                                       String antiSpoofingFile,
                                                       String antiSpoofingData) {
        int zero = 2 % 2;
        int next = sequenceIndex + 105;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            Object[] args = {remoteApi, faceUrl, faceId, coordinates, antiSpoofingType, needAntiSpoofing, faceB64, faceTimestamp, antiSpoofingFile, antiSpoofingData};
            int firstArgument = CameraStateFlow.dispatchArgument();
            int secondArgument = CameraStateFlow.dispatchArgument();
            Single single = (Single) RemoteApi.invokeMethod(args, 303311345, CameraStateFlow.dispatchArgument(), CameraStateFlow.dispatchArgument(), firstArgument, secondArgument,
                    -303311327);
            int fault = 92 / 0;
            return single;
        }
        Object[] args = {remoteApi, faceUrl, faceId, coordinates, antiSpoofingType, needAntiSpoofing, faceB64, faceTimestamp, antiSpoofingFile, antiSpoofingData};
        int firstArgument = CameraStateFlow.dispatchArgument();
        int secondArgument = CameraStateFlow.dispatchArgument();
        return (Single) RemoteApi.invokeMethod(args, 303311345, CameraStateFlow.dispatchArgument(), CameraStateFlow.dispatchArgument(), firstArgument, secondArgument, -303311327);
    }

    /**
     * Sends the face as faceB64 in the second slot with null in the first. The local-liveness
     * variant below puts the face in the first slot instead, which is how the two calls differ.
     */
    public Single<ResponseFaceLogin> loginFaceOneToNServerLiveness(String faceB64,
                                                                   Map<String, Float> coordinates,
                                                                   boolean needAntiSpoofing,
                                                                   String antiSpoofingType,
                                                                   long faceTimestamp,
                                                                   String antiSpoofingFile,
                                                                   String antiSpoofingData) {
        int zero = 2 % 2;
        int next = dispatchIndex + 49;
        sequenceIndex = next % 128;
        if (next % 2 == 0) {
            Single<ResponseFaceLogin> single = remoteApi.loginFaceOneToN(null, faceB64, coordinates, needAntiSpoofing, antiSpoofingType, faceTimestamp, antiSpoofingFile, antiSpoofingData);
            int fault = 4 / 0;
            return single;
        }
        return remoteApi.loginFaceOneToN(null, faceB64, coordinates, needAntiSpoofing, antiSpoofingType, faceTimestamp, antiSpoofingFile, antiSpoofingData);
    }

    /**
     * The timestamp is taken now, when the Single is built, not when it is subscribed.
     */
    public Single<ResponseFaceLogin> loginFaceOneToNLocalLiveness(String faceB64, String antiSpoofingType) {
        int zero = 2 % 2;
        int next = dispatchIndex + 27;
        sequenceIndex = next % 128;
        Single<ResponseFaceLogin> observable = next % 2 == 0 ? remoteApi.loginFaceOneToN(faceB64, null, null, true, antiSpoofingType, System.currentTimeMillis(), null, null) :
                remoteApi.loginFaceOneToN(faceB64, null, null, false, antiSpoofingType, System.currentTimeMillis(), null, null);
        int nextAfter = sequenceIndex + 21;
        dispatchIndex = nextAfter % 128;
        if (nextAfter % 2 != 0) {
            throw null;
        }
        return observable;
    }

    /**
     * The signed asset info is built at call time. The three checked signing exceptions are logged
     * and become an error Single; other exceptions are still thrown to the caller.
     */
    public Single<ResponseFaceAuthentication> authenticateFace(AssetInfoRequest assetInfoRequest,
                                                               String faceB64,
                                                               Map<String, Float> coordinates,
                                                               String antiSpoofingType,
                                                               String antiSpoofingData) {
        int zero = 2 % 2;
        Single<ResponseFaceAuthentication> single;
        try {
            single = remoteApi.authenticateFace(getToken(),
                    new FaceAuthenticationRequest(StringTable.sign(assetInfoRequest), faceB64, coordinates, antiSpoofingType, antiSpoofingData));
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException e) {
            Timber.e(e, "Error encrypting metadata for face authentication");
            return Single.error(e);
        }
        int next = sequenceIndex + 119;
        dispatchIndex = next % 128;
        int parity = next % 2;
        return single;
    }

    /**
     * Records the user's answer on a consent. When onboarding is pending it resumes first and then
     * calls itself again.
     */
    public Observable<ResponseSuccess> addUserConsent(String consentUrl, String userUrl, boolean accepted) {
        int zero = 2 % 2;
        if (isOnboardingPending()) {
            int next = dispatchIndex + 81;
            sequenceIndex = next % 128;
            if (next % 2 == 0) {
                resumeOnboarding().flatMap(status -> {
                    int innerZero = 2 % 2;
                    int innerNext = dispatchIndex + 79;
                    sequenceIndex = innerNext % 128;
                    if (innerNext % 2 == 0) {
                        addUserConsent(consentUrl, userUrl, accepted);
                        throw null;
                    }
                    Observable<ResponseSuccess> result = addUserConsent(consentUrl, userUrl, accepted);
                    int innerNextAfter = dispatchIndex + 47;
                    sequenceIndex = innerNextAfter % 128;
                    if (innerNextAfter % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return result;
                });
                throw null;
            }
            return resumeOnboarding().flatMap(status -> {
                int innerZero = 2 % 2;
                int innerNext = dispatchIndex + 79;
                sequenceIndex = innerNext % 128;
                if (innerNext % 2 == 0) {
                    addUserConsent(consentUrl, userUrl, accepted);
                    throw null;
                }
                Observable<ResponseSuccess> result = addUserConsent(consentUrl, userUrl, accepted);
                int innerNextAfter = dispatchIndex + 47;
                sequenceIndex = innerNextAfter % 128;
                if (innerNextAfter % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return result;
            });
        }
        Observable<ResponseSuccess> observable = remoteApi.addUserConsent(getToken(), consentUrl, userUrl, accepted);
        int next = sequenceIndex + 7;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return observable;
    }

    /**
     * Fetches consent content for the given acceptances, version and type. When onboarding is
     * pending it resumes first and then calls itself again.
     */
    public Observable<BiometricConsentContent> fetchConsent(String acceptances, String version, String consentType) {
        int zero = 2 % 2;
        int next = sequenceIndex + 45;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            isOnboardingPending();
            throw null;
        }
        if (isOnboardingPending()) {
            return resumeOnboarding().flatMap(status -> {
                int innerZero = 2 % 2;
                int innerNext = sequenceIndex + 13;
                dispatchIndex = innerNext % 128;
                if (innerNext % 2 != 0) {
                    fetchConsent(acceptances, version, consentType);
                    ((Object) null).hashCode();
                    throw null;
                }
                return fetchConsent(acceptances, version, consentType);
            });
        }
        Observable<BiometricConsentContent> observable = remoteApi.fetchConsent(getToken(), acceptances, version, consentType);
        int nextAfter = dispatchIndex + 105;
        sequenceIndex = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return observable;
    }

    /**
     * Calls fetchConsent with the fixed values EN and MANDATORY for version and type.
     */
    public Observable<BiometricConsentContent> fetchBiometricConsent(String acceptances) {
        int zero = 2 % 2;
        int next = dispatchIndex + 19;
        sequenceIndex = next % 128;
        int parity = next % 2;
        Observable<BiometricConsentContent> observable = fetchConsent(acceptances, "EN", "MANDATORY");
        if (parity == 0) {
            int fault = 7 / 0;
        }
        return observable;
    }

    /**
     * Records consent and age. When onboarding is pending it resumes first and then calls itself
     * again.
     */
    public Observable<ResponseSuccess> addConsent(boolean consent, String age) {
        int zero = 2 % 2;
        int next = sequenceIndex + 37;
        dispatchIndex = next % 128;
        int parity = next % 2;
        if (isOnboardingPending()) {
            int pendingNext = dispatchIndex + 115;
            sequenceIndex = pendingNext % 128;
            int pendingParity = pendingNext % 2;
            Observable<ResponseSuccess> observable = resumeOnboarding().flatMap(status -> {
                int innerZero = 2 % 2;
                int innerNext = dispatchIndex + 21;
                sequenceIndex = innerNext % 128;
                int innerParity = innerNext % 2;
                Observable<ResponseSuccess> result = addConsent(consent, age);
                int innerNextAfter = dispatchIndex + 65;
                sequenceIndex = innerNextAfter % 128;
                if (innerNextAfter % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return result;
            });
            int nextAfter = dispatchIndex + 123;
            sequenceIndex = nextAfter % 128;
            int parityAfter = nextAfter % 2;
            return observable;
        }
        Observable<ResponseSuccess> observable = remoteApi.addConsent(getToken(), consent, age);
        int nextAfter = sequenceIndex + 19;
        dispatchIndex = nextAfter % 128;
        if (nextAfter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return observable;
    }


    /**
     * Fetches the combined consent. On the pending path, singleOrError turns the resumed
     * Observable into a Single before the call is repeated.
     */
    public Single<ResponseCombinedConsent> getCombinedConsent(String acceptances, String privacyPolicy) {
        int zero = 2 % 2;
        int next = sequenceIndex + 123;
        dispatchIndex = next % 128;
        Single<ResponseCombinedConsent> single;
        int nextAfter;
        if (next % 2 != 0) {
            boolean pending = isOnboardingPending();
            int fault = 8 / 0;
            if (!pending) {
                single = remoteApi.getCombinedConsent(getToken(), acceptances, privacyPolicy);
                nextAfter = sequenceIndex + 97;
                dispatchIndex = nextAfter % 128;
                int parityAfter = nextAfter % 2;
                return single;
            }
        } else if (!isOnboardingPending()) {
            single = remoteApi.getCombinedConsent(getToken(), acceptances, privacyPolicy);
            nextAfter = sequenceIndex + 97;
            dispatchIndex = nextAfter % 128;
            int parityAfter = nextAfter % 2;
            return single;
        }
        single = resumeOnboarding().singleOrError().flatMap(status -> {
            int innerZero = 2 % 2;
            int innerNext = dispatchIndex + 69;
            sequenceIndex = innerNext % 128;
            int innerParity = innerNext % 2;
            Single<ResponseCombinedConsent> combinedConsent = getCombinedConsent(acceptances, privacyPolicy);
            int innerNextAfter = dispatchIndex + 63;
            sequenceIndex = innerNextAfter % 128;
            if (innerNextAfter % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return combinedConsent;
        });
        nextAfter = dispatchIndex + 43;
        sequenceIndex = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return single;
    }

    /**
     * Signs the combined consent. When onboarding is pending it resumes first and then calls
     * itself again.
     */
    public Single<ResponseSuccess> signCombinedConsent(CombinedConsentRequest body) {
        int zero = 2 % 2;
        int next = sequenceIndex + 49;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            isOnboardingPending();
            ((Object) null).hashCode();
            throw null;
        }
        if (isOnboardingPending()) {
            return resumeOnboarding()
                    .singleOrError()
                    .flatMap(status -> {
                        int innerZero = 2 % 2;
                        int innerNext = dispatchIndex + 43;
                        sequenceIndex = innerNext % 128;
                        int innerParity = innerNext % 2;
                        Single<ResponseSuccess> result = signCombinedConsent(body);
                        int innerNextAfter = sequenceIndex + 7;
                        dispatchIndex = innerNextAfter % 128;
                        if (innerNextAfter % 2 != 0) {
                            int fault = 80 / 0;
                        }
                        return result;
                    });
        }
        Single<ResponseSuccess> single = remoteApi.signCombinedConsent(getToken(), body);
        int nextAfter = sequenceIndex + 45;
        dispatchIndex = nextAfter % 128;
        if (nextAfter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return single;
    }


    /**
     * Returns the in-memory dynamic localisation flag.
     */
    public boolean isDynamicLocalisationAvailable() {
        int zero = 2 % 2;
        int next = sequenceIndex + 67;
        int current = dispatchIndex = next % 128;
        int parity = next % 2;
        boolean available = this.dynamicLocalisationAvailable;
        int nextAfter = current + 1;
        sequenceIndex = nextAfter % 128;
        if (nextAfter % 2 == 0) {
            int fault = 35 / 0;
        }
        return available;
    }

    /**
     * Stores the flag in memory only.
     */
    public void setDynamicLocalisationAvailable(boolean dynamicLocalisationAvailable) {
        int zero = 2 % 2;
        int next = sequenceIndex + 15;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            this.dynamicLocalisationAvailable = dynamicLocalisationAvailable;
            throw null;
        }
        this.dynamicLocalisationAvailable = dynamicLocalisationAvailable;
    }

    /**
     * Returns the in-memory flag held in canRetry.
     */
    public boolean isDynamicStylingAvailable() {
        int zero = 2 % 2;
        int current = sequenceIndex;
        int next = current + 91;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        boolean available = this.canRetry;
        current += 31;
        dispatchIndex = current % 128;
        int parity = current % 2;
        return available;
    }

    /**
     * Stores the flag in the canRetry field, in memory only.
     */
    public void setDynamicStylingAvailable(boolean canRetry) {
        int zero = 2 % 2;
        int current = dispatchIndex;
        int next = current + 45;
        sequenceIndex = next % 128;
        if (next % 2 == 0) {
            this.canRetry = canRetry;
            ((Object) null).hashCode();
            throw null;
        }
        this.canRetry = canRetry;
        current += 71;
        sequenceIndex = current % 128;
        int parity = current % 2;
    }

    /**
     * Returns false whenever either the dependency flag (resultsReady) or the RAM flag is false.
     * Both flags are held in memory.
     */
    public boolean isVideoStreamingAvailable() {
        int i = 2 % 2;
        int i2 = sequenceIndex;
        int i3 = i2 + 125;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
        if (this.resultsReady) {
            int i5 = i2 + 89;
            dispatchIndex = i5 % 128;
            if (i5 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (this.enoughRAMAvailableForStreaming) {
                i2 += 17;
                dispatchIndex = i2 % 128;
                return i2 % 2 == 0;
            }
        }
        int i5 = dispatchIndex + 109;
        sequenceIndex = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return false;
    }

    /**
     * Returns the resultsReady field.
     */
    public boolean isVideoStreamingDependencyAvailable() {
        int i = 2 % 2;
        int i2 = sequenceIndex;
        int i3 = i2 + 15;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
        boolean z = this.resultsReady;
        int i5 = i2 + 113;
        dispatchIndex = i5 % 128;
        int i6 = i5 % 2;
        return z;
    }

    /**
     * Writes resultsReady, which isVideoStreamingAvailable checks first.
     */
    public void setVideoStreamingDependencyAvailable(boolean value) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 21;
        int i3 = sequenceIndex = i2 % 128;
        int i4 = i2 % 2;
        this.resultsReady = value;
        int i5 = i3 + 11;
        dispatchIndex = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Returns the RAM flag set by setEnoughRAMAvailableForStreaming.
     */
    public boolean isEnoughRAMAvailableForStreaming() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 39;
        int i3 = sequenceIndex = i2 % 128;
        int i4 = i2 % 2;
        boolean z = this.enoughRAMAvailableForStreaming;
        int i5 = i3 + 109;
        dispatchIndex = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return z;
    }

    /**
     * Stores the flag in memory only.
     */
    public void setEnoughRAMAvailableForStreaming(boolean value) {
        int i = 2 % 2;
        int i2 = sequenceIndex;
        int i3 = i2 + 89;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
        this.enoughRAMAvailableForStreaming = value;
        int i5 = i2 + 73;
        dispatchIndex = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Sends CryptoUtils.getDefaultString() in the slot where other calls send the session token.
     * The remaining arguments pass through in declared order, whatever their names.
     */
    public Single<ResponseSuccess> updateLivenessStat(String leftRotationPitch, float rightBlink, float leftBlink, float leftRotationRoll, float rightRotationRoll, FaceProcessingUtils.DetectionData faceData, String leftRotationYaw, boolean passed, float score, SelfieScan.FaceAuthMode rightRotationYaw) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 37;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        Single<ResponseSuccess> single = remoteApi.updateLivenessStat(CryptoUtils.getDefaultString(), leftRotationPitch, rightBlink, leftBlink, leftRotationRoll, rightRotationRoll, faceData, leftRotationYaw, passed, score, rightRotationYaw);
        int i4 = dispatchIndex + 61;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
        return single;
    }

    /**
     * Same token handling as updateLivenessStat, with the arguments passed through in declared
     * order.
     */
    public Observable<ResponseSuccess> insertLivenessStat(float rightRotationYaw, float leftRotationYaw, float leftBlink, float rightBlinkScore, float rightRotationPitch, float rightRotationRoll, FaceProcessingUtils.DetectionData faceData, String leftRotationPitch, String rightBlink, SelfieScan.FaceAuthMode leftRotationRoll) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 77;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        Observable<ResponseSuccess> observable = remoteApi.insertLivenessStat(CryptoUtils.getDefaultString(), rightRotationYaw, leftRotationYaw, leftBlink, rightBlinkScore, rightRotationPitch, rightRotationRoll, faceData, leftRotationPitch, rightBlink, leftRotationRoll);
        int i4 = dispatchIndex + 3;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
        return observable;
    }

    /**
     * Sends the payload object with the default string from CryptoUtils in place of a session
     * token.
     */
    public Single<ResponseSuccess> insertLivenessStat(LivenessStatPayload livenessStatPayload) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 45;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        Single<ResponseSuccess> single = remoteApi.insertLivenessStat(CryptoUtils.getDefaultString(), livenessStatPayload);
        int i4 = sequenceIndex + 17;
        dispatchIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 13 / 0;
        }
        return single;
    }

    /**
     * Fetches the templates through RemoteApi.dispatch with {remoteApi, default string}.
     */
    public Observable<ResponseBody> getBlocklistTemplates() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 67;
        dispatchIndex = i2 % 128;
        Observable observable;
        if (i2 % 2 != 0) {
            Object[] objArr = {remoteApi, CryptoUtils.getDefaultString()};
            int currentTimestamp = CameraStateFlow.currentTimestamp();
            int currentTimestamp2 = CameraStateFlow.currentTimestamp();
            observable = (Observable) RemoteApi.dispatch(objArr, 309309329, CameraStateFlow.currentTimestamp(), CameraStateFlow.currentTimestamp(), currentTimestamp, currentTimestamp2, -309309328);
            int i3 = 90 / 0;
        } else {
            Object[] objArr2 = {remoteApi, CryptoUtils.getDefaultString()};
            int currentTimestamp3 = CameraStateFlow.currentTimestamp();
            int currentTimestamp4 = CameraStateFlow.currentTimestamp();
            observable = (Observable) RemoteApi.dispatch(objArr2, 309309329, CameraStateFlow.currentTimestamp(), CameraStateFlow.currentTimestamp(), currentTimestamp3, currentTimestamp4, -309309328);
        }
        int i3 = dispatchIndex + 15;
        sequenceIndex = i3 % 128;
        int i4 = i3 % 2;
        return observable;
    }

    /**
     * Passes only the mode. No token is sent.
     */
    public Observable<ResponseInitFaceAuth> initFaceAuth(String mode) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 109;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        Observable<ResponseInitFaceAuth> observable = remoteApi.initFaceAuth(mode);
        int i4 = sequenceIndex + 29;
        dispatchIndex = i4 % 128;
        int i5 = i4 % 2;
        return observable;
    }

    /**
     * Runs the antifraud check. The pending path dispatches {this, config}, the layout
     * resumeAntifraud reads.
     */
    public Observable<ResponseAntifraud> processAntifraud() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 53;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            isOnboardingPending();
            throw null;
        }
        if (isOnboardingPending()) {
            Observable observable = resumeOnboarding().flatMap(serverConfig -> {
                Object[] objArr = {this, serverConfig};
                int key = OtpContract.dispatchKey();
                int key2 = OtpContract.dispatchKey();
                int key3 = OtpContract.dispatchKey();
                return (ObservableSource) dispatch(209896042, key, key2, -209896024, objArr, OtpContract.dispatchKey(), key3);
            });
            int i3 = sequenceIndex + 109;
            dispatchIndex = i3 % 128;
            int i4 = i3 % 2;
            return observable;
        }
        return remoteApi.processAntifraud(getToken());
    }

    /**
     * Takes {repository, ServerConfig}; the config is unpacked but not used. It repeats
     * processAntifraud, which now finds the stored token.
     */
    private static Object resumeAntifraud(Object[] objArr) {
        IncodeWelcomeRepository incodeWelcomeRepository = (IncodeWelcomeRepository) objArr[0];
        ServerConfig serverConfig = (ServerConfig) objArr[1];
        int i = 2 % 2;
        int i2 = dispatchIndex + 91;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            incodeWelcomeRepository.processAntifraud();
            ((Object) null).hashCode();
            throw null;
        }
        Observable<ResponseAntifraud> processAntifraud = incodeWelcomeRepository.processAntifraud();
        int i3 = sequenceIndex + 17;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
        return processAntifraud;
    }

    /**
     * Returns the in-memory screen name, which is null before it is first set.
     */
    public ScreenName getCurrentScreenName() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 89;
        int i3 = dispatchIndex = i2 % 128;
        int i4 = i2 % 2;
        ScreenName screenName = this.currentScreen;
        int i5 = i3 + 73;
        sequenceIndex = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return screenName;
    }

    /**
     * Stores the current screen in memory only.
     */
    public void setCurrentScreenName(ScreenName screenName) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 91;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            this.currentScreen = screenName;
            ((Object) null).hashCode();
            throw null;
        }
        this.currentScreen = screenName;
    }

    /**
     * Returns the in-memory module, which is null before it is first set.
     */
    public Modules getCurrentModule() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 41;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return this.currentModule;
    }

    /**
     * Stores the current module in memory only.
     */
    public void setCurrentModule(Modules modules) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 7;
        int i3 = i2 % 128;
        sequenceIndex = i3;
        if (i2 % 2 == 0) {
            this.currentModule = modules;
            int i4 = 36 / 0;
        } else {
            this.currentModule = modules;
        }
        i3 += 119;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Reads submit-only mode from the SDK singleton on every call.
     */
    private static boolean isSubmitOnly() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 107;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        IncodeWelcome instance = IncodeWelcome.getInstance();
        if (i3 == 0) {
            instance.isSubmitOnlyMode();
            throw null;
        }
        return instance.isSubmitOnlyMode();
    }

    /**
     * Fetches the custom config with the token read at call time.
     */
    public Single<Map<String, Object>> getCustomConfig() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 97;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        Single<Map<String, Object>> single = remoteApi.getCustomConfig(getToken());
        int i4 = sequenceIndex + 33;
        dispatchIndex = i4 % 128;
        int i5 = i4 % 2;
        return single;
    }

    /**
     * Fetches the server's public key with the token read at call time.
     */
    public Single<ResponseBody> getPublicKeyE2EE() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 101;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        Single<ResponseBody> single = remoteApi.getPublicKeyE2EE(getToken());
        int i4 = dispatchIndex + 123;
        sequenceIndex = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return single;
    }

    /**
     * requireNonNull fails at once if the client is missing. The call itself goes through
     * singleWithToken.
     */
    public Single<ConfigResponse> fetchFeatureConfig() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 71;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        RemoteApi api = this.remoteApi;
        Objects.requireNonNull(api);
        if (i3 == 0) {
            singleWithToken(token -> api.fetchFeatureConfig(token));
            ((Object) null).hashCode();
            throw null;
        }
        return singleWithToken(token -> api.fetchFeatureConfig(token));
    }

    /**
     * Sends the form keys along with the token and the interview id, both read at call time.
     */
    public Single<ResponseSuccess> submitDynamicForm(String fieldKey, String dfKey) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 3;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        RemoteApi api = remoteApi;
        if (i3 == 0) {
            Single<ResponseSuccess> single = api.submitDynamicForm(getToken(), fieldKey, dfKey, getInterviewId());
            int i4 = 80 / 0;
            return single;
        }
        return api.submitDynamicForm(getToken(), fieldKey, dfKey, getInterviewId());
    }

    // Runs the call with the current token, resuming the onboarding first when it is pending.
    private <T> Observable<T> observeWithToken(Function<String, Observable<T>> function) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 97;
        dispatchIndex = i2 % 128;
        if (i2 % 2 != 0) {
            isOnboardingPending();
            ((Object) null).hashCode();
            throw null;
        }
        if (isOnboardingPending()) {
            return resumeOnboarding().flatMap(serverConfig -> {
                int i5 = 2 % 2;
                int i6 = dispatchIndex + 89;
                sequenceIndex = i6 % 128;
                int i7 = i6 % 2;
                ObservableSource<T> source = function.apply(getToken());
                int i8 = dispatchIndex + 59;
                sequenceIndex = i8 % 128;
                if (i8 % 2 == 0) {
                    int i9 = 23 / 0;
                }
                return source;
            });
        }
        Observable<T> observable;
        try {
            // Unlike withToken, the function runs now, not at subscription. An exception it throws
            // is logged and becomes an error Observable.
            observable = function.apply(getToken());
        } catch (Exception e) {
            Timber.e(e, "Error while processing with old token", new Object[0]);
            return Observable.error(e);
        }
        int i3 = sequenceIndex + 9;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
        return observable;
    }

    // Runs the call with the current token, resuming the onboarding first when it is pending.
    private <T> Single<T> singleWithToken(Function<String, Single<T>> function) {
        int i = 2 % 2;
        if (isOnboardingPending()) {
            int i2 = sequenceIndex + 97;
            dispatchIndex = i2 % 128;
            int i3 = i2 % 2;
            Single single = resumeOnboarding().singleOrError().flatMap(serverConfig -> {
                int i5 = 2 % 2;
                int i6 = dispatchIndex + 77;
                sequenceIndex = i6 % 128;
                int i7 = i6 % 2;
                SingleSource<T> source = function.apply(getToken());
                int i8 = sequenceIndex + 123;
                dispatchIndex = i8 % 128;
                if (i8 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return source;
            });
            int i4 = dispatchIndex + 43;
            sequenceIndex = i4 % 128;
            if (i4 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return single;
        }
        try {
            // The function runs at once with the stored token. A checked exception from apply is
            // logged and returned as an error Single.
            return function.apply(getToken());
        } catch (Exception e) {
            Timber.e(e, "Error while processing with old token", new Object[0]);
            return Single.error(e);
        }
    }

    /**
     * Saves the feature flags to the local store.
     */
    public void persistFeatureConfig(Map<String, Boolean> featureConfig) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 111;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        localStore.saveFeatureConfig(featureConfig);
        int i4 = dispatchIndex + 35;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Read through LocalDataSource.dispatch with {localStore}.
     */
    public Single<Map<String, Boolean>> getPersistedFeatureConfig() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 71;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        Object[] objArr = {localStore};
        Single single = (Single) LocalDataSource.dispatch(GeolocationPresenter$4.dispatchKey(), GeolocationPresenter$4.dispatchKey(), -2068811118,
                GeolocationPresenter$4.dispatchKey(), GeolocationPresenter$4.dispatchKey(), 2068811134, objArr);
        int i4 = sequenceIndex + 5;
        dispatchIndex = i4 % 128;
        int i5 = i4 % 2;
        return single;
    }

    /**
     * Saves the server config to the local store.
     */
    public void persistServerConfig(ServerConfig serverConfig) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 119;
        dispatchIndex = i2 % 128;
        if (i2 % 2 != 0) {
            localStore.saveServerConfig(serverConfig);
            int i3 = 55 / 0;
        } else {
            localStore.saveServerConfig(serverConfig);
        }
        int i3 = dispatchIndex + 85;
        sequenceIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Returns the saved server config from the local store.
     */
    public ServerConfig getPersistedServerConfig() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 113;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        ServerConfig serverConfig = localStore.getServerConfig();
        if (i3 == 0) {
            int i4 = 9 / 0;
        }
        return serverConfig;
    }

    /**
     * Sends the voice consent face data. On the pending path, singleOrError is used before the
     * call is repeated.
     */
    public Single<ResponseSuccess> addVoiceConsentFace(String type, float fontScale, float x) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 7;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            boolean isOnboardingPending = isOnboardingPending();
            int i3 = 70 / 0;
            if (!isOnboardingPending) {
                return remoteApi.addVoiceConsentFace(getToken(), type, fontScale, x);
            }
        } else if (!isOnboardingPending()) {
            return remoteApi.addVoiceConsentFace(getToken(), type, fontScale, x);
        }
        Single single = resumeOnboarding().singleOrError().flatMap(serverConfig -> {
            int i5 = 2 % 2;
            int i6 = dispatchIndex + 25;
            sequenceIndex = i6 % 128;
            if (i6 % 2 == 0) {
                addVoiceConsentFace(type, fontScale, x);
                ((Object) null).hashCode();
                throw null;
            }
            return addVoiceConsentFace(type, fontScale, x);
        });
        int i3 = dispatchIndex + 125;
        sequenceIndex = i3 % 128;
        int i4 = i3 % 2;
        return single;
    }

    /**
     * Read from the store. sendDeviceInfo reads it at subscription time.
     */
    public DeviceFingerprint getDeviceFingerprint() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 83;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        DeviceFingerprint fingerprint = localStore.getDeviceFingerprint();
        int i4 = dispatchIndex + 119;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
        return fingerprint;
    }

    /**
     * Reads from the local store whether camera permission has been requested.
     */
    public boolean isCameraPermissionRequested() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 9;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        boolean requested = localStore.isCameraPermissionRequested();
        int i4 = dispatchIndex + 29;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
        return requested;
    }

    /**
     * Stores in the local store whether camera permission has been requested.
     */
    public void setCameraPermissionRequested(boolean isRequested) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 85;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            localStore.setCameraPermissionRequested(isRequested);
            int i3 = 5 / 0;
        } else {
            localStore.setCameraPermissionRequested(isRequested);
        }
        int i3 = sequenceIndex + 65;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Read through LocalDataSource.dispatch with {localStore}.
     */
    public String getPersistedVideoRecordingId() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 97;
        sequenceIndex = i2 % 128;
        String videoRecordingId;
        if (i2 % 2 == 0) {
            Object[] objArr = {localStore};
            videoRecordingId = (String) LocalDataSource.dispatch(GeolocationPresenter$4.dispatchKey(), GeolocationPresenter$4.dispatchKey(), -192009897,
                    GeolocationPresenter$4.dispatchKey(), GeolocationPresenter$4.dispatchKey(), 192009904, objArr);
            int i3 = 94 / 0;
        } else {
            Object[] objArr = {localStore};
            videoRecordingId = (String) LocalDataSource.dispatch(GeolocationPresenter$4.dispatchKey(), GeolocationPresenter$4.dispatchKey(), -192009897,
                    GeolocationPresenter$4.dispatchKey(), GeolocationPresenter$4.dispatchKey(), 192009904, objArr);
        }
        int i3 = dispatchIndex + 73;
        sequenceIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 38 / 0;
        }
        return videoRecordingId;
    }

    /**
     * Saves the video recording id to the local store.
     */
    public void persistVideoRecordingId(String videoRecordingId) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 33;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            this.localStore.saveVideoRecordingId(videoRecordingId);
            int i3 = 88 / 0;
        } else {
            this.localStore.saveVideoRecordingId(videoRecordingId);
        }
        int i3 = sequenceIndex + 55;
        dispatchIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reads the face authentication hint from the local store.
     */
    public String getFaceAuthenticationHint() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 43;
        dispatchIndex = i2 % 128;
        String hint;
        if (i2 % 2 != 0) {
            hint = this.localStore.getFaceAuthenticationHint();
            int i3 = 31 / 0;
        } else {
            hint = this.localStore.getFaceAuthenticationHint();
        }
        int i3 = dispatchIndex + 125;
        sequenceIndex = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return hint;
    }

    /**
     * Saves the face authentication hint to the local store.
     */
    public void setFaceAuthenticationHint(String hint) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 79;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        this.localStore.setFaceAuthenticationHint(hint);
        int i4 = dispatchIndex + 29;
        sequenceIndex = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Passes {this} to dispatch with the same first and fourth keys that clearSessionData uses.
     * The chosen case also depends on the OtpContract keys.
     */
    private void dispatchAntifraud() {
        Object[] objArr = {this};
        int key = OtpContract.dispatchKey();
        int key2 = OtpContract.dispatchKey();
        int key3 = OtpContract.dispatchKey();
        dispatch(-1698300173, key, key2, 1698300187, objArr, OtpContract.dispatchKey(), key3);
    }

    // Builds a string from the key table, each byte stepping down from the previous one.
    private static String decodeKeyName(byte length, short initValue, byte pos) {
        // The output length is 1 - 2 * length, so length 0 gives one byte and length -2 gives
        // five. A positive length gives a negative size and a NegativeArraySizeException.
        int size = 1 - length * 2;
        byte[] keyBytes = decodeKeyBytes;
        // Reading starts at table position 2 * initValue + 4 and moves forward one position per
        // output byte.
        int index = initValue * 2 + 4;
        // The first byte is pos + 69. Each following byte is the previous value minus the next
        // table byte; for example, a first value of 70 with table bytes 3 and 5 gives 70, 67, 62.
        int value = pos + 69;
        byte[] out = new byte[size];
        decode: {
            int delta;
            int count;
            if (keyBytes == null) {
                value = size;
                delta = index;
                count = 0;
            } else {
                int position = 0;
                count = position + 1;
                out[position] = (byte) value;
                if (count == size) {
                    break decode;
                }
                delta = keyBytes[index];
            }
            while (true) {
                index++;
                value += -delta;
                int position = count;
                count = position + 1;
                out[position] = (byte) value;
                if (count == size) {
                    break;
                }
                delta = keyBytes[index];
            }
        }
        // new String(bytes, 0) is the hibyte constructor: each char has 0 in its high byte and the
        // byte, taken unsigned, in its low byte, so byte -1 becomes char 255.
        return new String(out, 0);
    }

    /**
     * Runs from the static initializer before the keys are assigned, and sets the byte table and
     * the seed.
     */
    static void initDecodeTables() {
        decodeKeyBytes = new byte[]{};
        decodeSeed = 176;
    }

    // Throws any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased, so nothing is checked at run time and any throwable passes
        // through. The declared RuntimeException return type lets callers write throw rethrow(e)
        // to satisfy the compiler.
        throw (T) th;
    }

    // Hidden routes of the obfuscated build: not mapped here (see README, obfuscator runtimes); each returns null.
    private static Object dispatchCase2(Object[] args) {
        return null;
    }

    private static Object dispatchCase3(Object[] args) {
        return null;
    }

    private static Object dispatchCase4(Object[] args) {
        return null;
    }

    private static Object dispatchCase7(Object[] args) {
        return null;
    }

    private static Object dispatchCase8(Object[] args) {
        return null;
    }

    private static Object dispatchCase9(Object[] args) {
        return null;
    }

    private static Object dispatchCase11(Object[] args) {
        return null;
    }

    private static Object dispatchCase12(Object[] args) {
        return null;
    }

    private static Object dispatchCase13(Object[] args) {
        return null;
    }

    private static Object dispatchCase14(Object[] args) {
        return null;
    }

    private static Object dispatchCase16(Object[] args) {
        return null;
    }

    private static Object dispatchCase17(Object[] args) {
        return null;
    }

    private static Object dispatchCase18(Object[] args) {
        return null;
    }

    private static Object dispatchDefault(Object[] args) {
        return null;
    }

    // Decoders of the obfuscated build's hidden strings: not written here (see README); they decode nothing,
    // leave out[0] unset, and decodeMethodName returns null.
    private static void decodeString(int seed, String encoded, Object[] out) {
    }

    private static void decodeStringAlt(int seed, String encoded, Object[] out) {
    }

    private static void decryptString(int seed, String encoded, Object[] out) {
    }

    private static void deobfuscateString(int seed, String encoded, Object[] out) {
    }

    private static String decodeMethodName(byte first, byte second, byte third) {
        return null;
    }
    // </editor-fold>
}
