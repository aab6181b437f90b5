/*
 * Drives the selfie camera screen. Preview frames are checked for brightness on the main thread,
 * then run through face detection on the detection scheduler, which judges landmarks, crop state,
 * position constraint, head pose, lenses, mask, closed eyes and blur before the view is told the
 * resulting state. An accepted frame is saved in full and cropped form. It is then either uploaded
 * for enrollment, with an optional on-device spoof check first, or sent down a login path chosen
 * by the face auth mode; the login path yields a Triple of login response, match score and
 * liveness response. The static dispatch method turns a key and salt into a selector and runs the
 * matching handler, so many steps are reached by number rather than by direct call. Timers restart
 * detection or switch the screen to manual capture, and static counters shared by every instance
 * advance on most calls.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Intent;
import android.graphics.Bitmap;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.SelfieScanFrameLogs;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLoginKt;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Triple;
import timber.log.Timber;
import android.graphics.PointF;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import java.lang.reflect.Method;
import javax.inject.Inject;
import android.telephony.cdma.CdmaCellLocation;
import com.telrofen.recogkitandroid.RecogKitAndroid;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import io.reactivex.Observable;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import java.io.File;
import android.text.AndroidCharacter;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.welcome_sdk.DelayedOnboardingHandler;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.commons.utils.MagicCrop;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import android.util.Pair;
import com.telrofen.welcome_sdk.data.RecognitionFaceInfo;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.TemplateOrigin;
import com.telrofen.welcome_sdk.data.TemplateType;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import android.graphics.drawable.Drawable;
import com.telrofen.recogkitandroid.FaceAttributes;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.recogkitandroid.Face;
import com.telrofen.welcome_sdk.commons.utils.FaceUtils;

public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {
    private static final byte[] encodedBytes = null;
    private static final int encodedOffset = 0;
    private static int decodeCallCount;
    private static int decodeCallStep;
    private static int flowCallCount;
    private static int flowCallStep;
    /**
     * charTable and charKey are filled by the static initializer below and are static, so every
     * presenter shares them.
     */
    private static char[] charTable;
    private static long charKey;
    private boolean isFaceLost;
    private ArrayList<String> recognizedLabels;
    private FacePositionConstraint facePositionConstraint;
    private Intent intent;
    private boolean isCapturing;
    private boolean isStopped;
    private long detectionStartTimeMillis;
    private FaceProcessingUtils.FaceProcessingState previousFaceState;
    private Disposable disposable;
    private float currentFaceSize;
    private String currentMessage;
    private int frameIndex;
    private boolean isFrameProcessed;
    private PublishSubject<Bitmap> bitmapSubject;
    private volatile FaceProcessingUtils.DetectionData latestDetectionData;
    private boolean logProcessingEvents;
    private Disposable processingDisposable;
    private int retryCount = 0;
    private boolean isSessionDone;
    private int phaseIndex;
    private int frameCounter = 0;
    /**
     * Capture mode read by prepare and sendFrameLogs. setMode ignores null, so the value from
     * SelfieScan.Mode.getDefault() stays until a real mode arrives.
     */
    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();
    @Deprecated
    private SelfieScan.FaceRecognitionMode faceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.LivenessDetectionMode livenessMode = SelfieScan.LivenessDetectionMode.getDefault();
    /**
     * Picks the face-auth branch in dispatch cases 3 and 10, in saveLivenessStat and in
     * getProcessingText. It starts as SERVER and is forced back to SERVER by
     * switchToManualCapture, by the local spoof check after repeated failures and by
     * applyFaceListToRecogKit.
     */
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private boolean canStartDetection = true;
    private Boolean livenessPassed = Boolean.FALSE;
    private LinkedList<SelfieScanFrameLogs.FramesData> framesDataList = new LinkedList<>();
    private Boolean isFrameQualityOk = Boolean.FALSE;
    private FaceProcessingUtils.FaceProcessingState faceState = FaceProcessingUtils.FaceProcessingState.EMPTY;
    /**
     * The constructor stores this same instance in mView and setChildrenDrawingCacheEnabled, so
     * calls made through any of the three names reach one view.
     */
    private final SelfieContract.View view;
    /**
     * The constructor also stores this as printStackTrace. Both names refer to the manager that
     * supplies the recognition engine and the spoof-detection kit.
     */
    private final RecogManager recogManager;
    private final IncodeSelfieFaceDetector faceDetector;
    private AtomicInteger attemptCounter;
    /**
     * The constructor points mDisposables at this same container. Clearing either name cancels
     * every subscription added through both, which is what onDestroy relies on.
     */
    private final CompositeDisposable disposables;
    private CompositeDisposable frameDisposables;
    private boolean optionEnabled;
    private float minFaceSize;
    private float maxFaceSize;
    private float faceTolerance;

    static {
        // Runs once when the class loads. Any throwable is passed to rethrowUnchecked, so a
        // failure here surfaces as an error during class initialization and the class cannot be
        // used.
        try {
            initStaticData();
            decodeCallCount = 0;
            decodeCallStep = 1;
            flowCallCount = 0;
            flowCallStep = 1;
            // Character table used to decode the class's strings
            char[] cs = new char[1133];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1133);
            charTable = cs;
            charKey = -1330815566192220945L;
        } catch (Throwable undeclared$) {
            throw rethrowUnchecked(undeclared$);
        }
    }

    /**
     * counterA and counterB are static and shared by every presenter. dispatch advances them
     * modulo 128, so starting from 0 they stay in the range 0 to 127.
     */
    private static int counterA;

    private static int counterB;

    /**
     * When true, a matching server login in dispatch case 10 is also handed to onMatchedFaceLogin
     * before the result is delivered.
     */
    private boolean processMatchedFace;
    /**
     * Customer whose stored faces dispatch case 1 loads. setCustomerUUID writes customerUuid,
     * which is a different field.
     */
    private String customerId;
    private int attemptCount;
    private int attemptIndex = 0;
    private float minScore;
    private float maxScore;
    /**
     * Read from the internal config in the constructor and copied into mMinLiveness and
     * livenessStatScore, so those three stay equal for the presenter's lifetime.
     */
    private final float spoofThreshold;

    // Routes a call to one of the presenter's handlers; the selector reduces to key + salt.
    public static Object dispatch(Object[] args, int key, int salt, int noise) {
        // Noise only feeds the bitwise terms and cancels out, so the selector depends on key and
        // salt alone. For example, key -1332689508 with salt 1332689519 gives 11 whatever identity
        // hash is passed, and key -1414793778 with salt 1414793778 gives 0, which falls to the
        // default branch.
        int notKey = ~key;
        int notNoise = ~noise;
        // Each case reads args by position, so a caller must build the array in that order. Case
        // 3, for instance, expects the presenter, the detection data and then the Triple of login
        // response, match score and liveness response.
        switch (key * -665 + salt * 334 + notKey * -333 + (~(notKey | notNoise) | ~(salt | noise)) * 333 + (~(notKey | noise) | ~(salt | notNoise)) * 333) {
            // Selector 1 loads the stored faces for customerId on the io scheduler and passes them
            // to onFacesLoaded on the main thread; failures are only logged. prepare reaches this
            // case with key -30836522 and salt 30836523 when local auth is used and recognition is
            // not yet ready.
            case 1:
                {
                    SelfiePresenter presenter = (SelfiePresenter) args[0];
                    int zero = 2 % 2;
                    int step = counterB + 119;
                    counterA = step % 128;
                    int parity = step % 2;
                    // The subscription joins disposables, so when onDestroy clears that container,
                    // a load still in flight is cancelled and onFacesLoaded is not called.
                    presenter.disposables.add(presenter.getRepository()
                            .getFacesByCustomerId(presenter.customerId)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(faces -> presenter.onFacesLoaded(faces), Timber::e));
                    int nextStep = counterA + 111;
                    counterB = nextStep % 128;
                    int nextParity = nextStep % 2;
                    break;
                }
            case 2:
                return dispatchRoute2(args);
            // Selector 3 consumes the Triple that matchFace emits. matchScore is the Float in
            // second place and livenessScore comes from the ResponseLiveness in third place. -1 is
            // the value the login paths put in when no score was computed and the value the spoof
            // paths use on engine errors.
            case 3:
                {
                    SelfiePresenter presenter = (SelfiePresenter) args[0];
                    FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
                    Triple triple = (Triple) args[2];
                    int zero = 2 % 2;
                    int step = counterA + 73;
                    counterB = step % 128;
                    int parity = step % 2;
                    ResponseFaceLogin first = (ResponseFaceLogin) triple.getFirst();
                    boolean spoofAttempt = first.spoofAttempt;
                    float matchScore = ((Float) triple.getSecond()).floatValue();
                    float livenessScore = (float) ((ResponseLiveness) triple.getThird()).getLivenessScore();
                    String transactionId = first.transactionId;
                    // HYBRID needs a local liveness score. When the score is -1, the attempt is
                    // reported as failed through selector 11, and the outer break skips both
                    // logging and result delivery.
                    if (presenter.faceAuthMode == SelfieScan.FaceAuthMode.HYBRID && livenessScore == -1.0F) {
                        char seed = (char) Color.red(0);
                        int offset = 649 - (android.os.Process.myTid() >> 22);
                        int length = ImageFormat.getBitsPerPixel(0) + 50;
                        Object[] decoded = new Object[1];
                        decodeString(seed, offset, length, decoded);
                        dispatch(new Object[]{presenter, ((String) decoded[0]).intern()}, -1332689508, 1332689519,
                                System.identityHashCode(presenter));
                        break;
                    }
                    // In LOCAL and HYBRID, the server's spoof flag is replaced by the local
                    // verdict from isSpoofScore. A spoof also blanks transactionId, so the
                    // recorded attempt carries an empty transaction.
                    if (presenter.faceAuthMode == SelfieScan.FaceAuthMode.LOCAL
                            || presenter.faceAuthMode == SelfieScan.FaceAuthMode.HYBRID) {
                        spoofAttempt = presenter.isSpoofScore(livenessScore);
                        if (spoofAttempt) {
                            int spoofStep = counterA + 71;
                            counterB = spoofStep % 128;
                            int spoofParity = spoofStep % 2;
                            transactionId = "";
                        }
                    }
                    // When authentication logging is on in the internal config, the customer id is
                    // logged with decoded format text, and the attempt is recorded with both
                    // scores, a decoded tag and both thresholds.
                    if (IncodeWelcome.getInstance().getInternalConfig().isLogAuthenticationEnabled()) {
                        int logStep = counterB + 107;
                        counterA = logStep % 128;
                        int logParity = logStep % 2;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char seed = (char) (17348 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 698;
                        int length = KeyEvent.getDeadChar(0, 0) + 21;
                        Object[] messageOut = new Object[1];
                        decodeString(seed, offset, length, messageOut);
                        Timber.d(((String) messageOut[0]).intern(), first.customerId);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char tagSeed = (char) (64519 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        int tagOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 719;
                        int tagLength = (ViewConfiguration.getEdgeSlop() >> 16) + 8;
                        Object[] tagOut = new Object[1];
                        decodeString(tagSeed, tagOffset, tagLength, tagOut);
                        presenter.logAuthentication(transactionId, data, matchScore, livenessScore, ((String) tagOut[0]).intern(),
                                first.customerId, presenter.matchThreshold, presenter.livenessThreshold);
                    }
                    boolean faceMatch = first.faceMatch;
                    Boolean hasFaceMask;
                    // Only the server reports a mask flag. In the other modes null is passed, so
                    // receivers must treat hasFaceMask as optional.
                    if (presenter.faceAuthMode == SelfieScan.FaceAuthMode.SERVER) {
                        int serverStep = counterB + 81;
                        counterA = serverStep % 128;
                        int serverParity = serverStep % 2;
                        hasFaceMask = first.hasFaceMask;
                    } else {
                        hasFaceMask = null;
                    }
                    FaceLoginResult result = ResponseFaceLoginKt.toFaceLoginResult(first);
                    // The five-element order presenter, faceMatch, spoofAttempt, hasFaceMask,
                    // result is what selector 0 reads. Key -1414793778 with salt 1414793778 gives
                    // 0, which lands in the default branch.
                    Object[] resultArgs = {presenter, faceMatch, spoofAttempt, hasFaceMask, result};
                    int identityHashCode = System.identityHashCode(presenter);
                    try {
                        dispatch(resultArgs, -1414793778, 1414793778, identityHashCode);
                        break;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            case 4:
                return dispatchRoute4(args);
            case 5:
                return dispatchRoute5(args);
            case 6:
                return dispatchRoute6(args);
            case 7:
                return evaluateFaceMatchScore(args);
            case 8:
                return dispatchRoute8(args);
            // Selector 9 runs the Runnable from args[0] at once on the calling thread. The Long in
            // args[1] is only cast; the run does not wait for it.
            case 9:
                {
                    Runnable runnable = (Runnable) args[0];
                    Long delay = (Long) args[1];
                    int zero = 2 % 2;
                    int step = counterB + 103;
                    counterA = step % 128;
                    int parity = step % 2;
                    runnable.run();
                    int nextStep = counterB + 5;
                    counterA = nextStep % 128;
                    int nextParity = nextStep % 2;
                    break;
                }
            // Selector 10 is a second handler for the same Triple; it checks that the current auth
            // mode has the data it needs before building a result. Unlike case 3, a missing-data
            // failure here breaks only the inner switch, so the authentication log after the
            // switch still runs.
            case 10:
                {
                    SelfiePresenter presenter = (SelfiePresenter) args[0];
                    FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
                    Triple triple = (Triple) args[2];
                    int zero = 2 % 2;
                    ResponseFaceLogin first = (ResponseFaceLogin) triple.getFirst();
                    String transactionId = first.transactionId;
                    float matchScore = ((Float) triple.getSecond()).floatValue();
                    float livenessScore = (float) ((ResponseLiveness) triple.getThird()).getLivenessScore();
                    switch (presenter.faceAuthMode) {
                        case LOCAL:
                            {
                                // LOCAL needs both scores. If either is -1, control drops to the
                                // decoded failure message below instead of building a result.
                                if (matchScore != -1.0F) {
                                    int step = counterB + 51;
                                    counterA = step % 128;
                                    int parity = step % 2;
                                    if (livenessScore != -1.0F) {
                                        // Key 111887372 plus salt -111887365 is selector 7,
                                        // evaluateFaceMatchScore, which turns the match score into
                                        // the Boolean used as faceMatch.
                                        Boolean matched = (Boolean) dispatch(new Object[]{presenter, Float.valueOf(matchScore)},
                                                111887372, -111887365, System.identityHashCode(presenter));
                                        boolean faceMatch = matched;
                                        boolean spoofAttempt = presenter.isSpoofScore(livenessScore);
                                        // The LOCAL result is built from faceMatch alone, with no
                                        // server response behind it, and hasFaceMask goes out as
                                        // null.
                                        FaceLoginResult result = new FaceLoginResult(faceMatch);
                                        dispatch(new Object[]{presenter, matched, Boolean.valueOf(spoofAttempt), null,
                                                result}, -1414793778, 1414793778, System.identityHashCode(presenter));
                                        int nextStep = counterA + 65;
                                        counterB = nextStep % 128;
                                        int nextParity = nextStep % 2;
                                        break;
                                    }
                                }
                                char seed = (char) (33128 - View.resolveSizeAndState(0, 0, 0));
                                int offset = TextUtils.getCapsMode("", 0, 0) + 896;
                                int length = 61 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                Object[] decoded = new Object[1];
                                decodeString(seed, offset, length, decoded);
                                dispatch(new Object[]{presenter, ((String) decoded[0]).intern()}, -1332689508, 1332689519,
                                        System.identityHashCode(presenter));
                                break;
                            }
                        case HYBRID:
                            {
                                // HYBRID requires both a customer id in the server response and a
                                // local liveness score. The spoof verdict stays local, while
                                // faceMatch and the result come from the server response.
                                if (first.customerId != null) {
                                    int step = counterB + 35;
                                    counterA = step % 128;
                                    int parity = step % 2;
                                    if (livenessScore != -1.0F) {
                                        boolean spoofAttempt = presenter.isSpoofScore(livenessScore);
                                        transactionId = spoofAttempt ? "" : transactionId;
                                        boolean faceMatch = first.faceMatch;
                                        FaceLoginResult result = ResponseFaceLoginKt.toFaceLoginResult(first);
                                        dispatch(new Object[]{presenter, Boolean.valueOf(faceMatch),
                                                Boolean.valueOf(spoofAttempt), null, result}, -1414793778,
                                                1414793778, System.identityHashCode(presenter));
                                        break;
                                    }
                                }
                                float minVolume = AudioTrack.getMinVolume();
                                char seed = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 36290);
                                int offset = (byte) KeyEvent.getModifierMetaStateMask() + 775;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 122;
                                Object[] decoded = new Object[1];
                                decodeString(seed, offset, length, decoded);
                                dispatch(new Object[]{presenter, ((String) decoded[0]).intern()}, -1332689508, 1332689519,
                                        System.identityHashCode(presenter));
                                break;
                            }
                        case SERVER:
                            {
                                // In SERVER mode, a matching response is first handed to
                                // onMatchedFaceLogin when processMatchedFace is set. This happens
                                // even if the customer id then turns out to be null and the
                                // attempt is reported as failed.
                                if (presenter.processMatchedFace && first.faceMatch) {
                                    presenter.onMatchedFaceLogin(first);
                                }
                                // A null customer id is reported as a failure through selector 11
                                // instead of being delivered as a login result.
                                if (first.customerId == null) {
                                    char seed = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 36290);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int offset = 775 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                    int length = TextUtils.indexOf("", '0', 0, 0) + 123;
                                    Object[] decoded = new Object[1];
                                    decodeString(seed, offset, length, decoded);
                                    dispatch(new Object[]{presenter, ((String) decoded[0]).intern()}, -1332689508, 1332689519,
                                            System.identityHashCode(presenter));
                                    break;
                                }
                                boolean faceMatch = first.faceMatch;
                                boolean spoofAttempt = first.spoofAttempt;
                                Boolean hasFaceMask = first.hasFaceMask;
                                FaceLoginResult result = ResponseFaceLoginKt.toFaceLoginResult(first);
                                dispatch(new Object[]{presenter, Boolean.valueOf(faceMatch),
                                        Boolean.valueOf(spoofAttempt), hasFaceMask, result}, -1414793778, 1414793778,
                                        System.identityHashCode(presenter));
                                break;
                            }
                        default:
                            break;
                    }
                    // Runs after every inner branch, including the failure ones, so each attempt
                    // handled by this case is logged whenever logging is enabled.
                    if (IncodeWelcome.getInstance().getInternalConfig().isLogAuthenticationEnabled()) {
                        char seed = (char) (-1 - TextUtils.indexOf("", '0', 0));
                        int offset = Color.argb(0, 0, 0, 0) + 957;
                        int length = 30 - Color.argb(0, 0, 0, 0);
                        Object[] messageOut = new Object[1];
                        decodeString(seed, offset, length, messageOut);
                        Timber.d(((String) messageOut[0]).intern(), first.customerId);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char tagSeed = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                        int tagOffset = ExpandableListView.getPackedPositionGroup(0L) + 987;
                        int tagLength = 10 - Color.red(0);
                        Object[] tagOut = new Object[1];
                        decodeString(tagSeed, tagOffset, tagLength, tagOut);
                        presenter.logAuthentication(transactionId, data, matchScore, livenessScore, ((String) tagOut[0]).intern(),
                                first.customerId, presenter.matchThreshold, presenter.livenessThreshold);
                    }
                    break;
                }
            // Selector 11 is the common failure exit: the message becomes an IllegalStateException
            // passed to view.onFaceScanFailed. Every dispatch call in this file that uses this
            // selector passes decoded text as the message.
            case 11:
                {
                    SelfiePresenter presenter = (SelfiePresenter) args[0];
                    String message = (String) args[1];
                    int zero = 2 % 2;
                    presenter.view.onFaceScanFailed(new IllegalStateException(message));
                    int step = counterB + 125;
                    counterA = step % 128;
                    int parity = step % 2;
                    return null;
                }
            case 12:
                return dispatchRoute12(args);
            case 13:
                return dispatchRoute13(args);
            case 14:
                return dispatchRoute14(args);
            case 15:
                return dispatchRoute15(args);
            case 16:
                return dispatchRoute16(args);
            // Any selector outside 1 to 16, including the 0 produced by the login-result callers,
            // goes to deliverFaceLoginResult.
            default:
                return deliverFaceLoginResult(args);
        }
        // Cases that break instead of returning give the caller null, so callers of selectors 1,
        // 3, 9 and 10 get no usable return value.
        return null;
    }

    /**
     * keySeed, decodeIndexA, decodeIndexB and encodedChars are the static state buildString reads.
     * encodedChars supplies the input characters, keySeed is mixed into every character, and the
     * two indexes decide which index formula each step uses.
     */
    private static long keySeed;
    private static int decodeIndexA;
    private static int decodeIndexB;
    private static char[] encodedChars;

    @Deprecated
    private SelfieScan.LivenessDetectionMode livenessDetectionMode = SelfieScan.LivenessDetectionMode.getDefault();

    private AtomicInteger pendingCount;
    private String customerUuid;
    private boolean allowFallback;
    /**
     * Seconds before scheduleAutoShutter gives up on automatic capture. Zero or less switches to
     * manual capture immediately.
     */
    private int autoCaptureTimeout;


    // Rolling counters advanced on every call.
    private static int stateIndex;
    private static int scrollIndex;

    /**
     * Read once from the SDK singleton in the constructor and copied into isLayoutRequested and
     * showProcessingText, which decide the capture-only paths.
     */
    private final boolean captureOnlyMode;

    /**
     * These three switches gate the lenses, mask and closed-eyes checks in detectFromBitmap. All
     * start false, so a check runs only after its setter turns it on.
     */
    private boolean closedEyesCheckEnabled;
    private boolean lensesCheckEnabled;
    private boolean maskCheckEnabled;

    // Decodes a string from encodedChars through reflectively resolved helpers and stores it in out[0].
    private static void buildString(char salt, int step, int length, Object[] out) {
        try {
            int zero = 2 % 2;
            // cursor.position is the loop index for both passes. It moves forward only through the
            // reflective helper cached under id 201148045, which receives the cursor as both of
            // its arguments.
            DecodeCursor cursor = new DecodeCursor();
            // The first pass fills one long per output character, and the second pass narrows each
            // long to a char.
            long[] decoded = new long[length];
            cursor.position = 0;
            Throwable error;
            while (true) {
                // Once the first pass has filled every slot, the cursor is reset to 0 and the
                // second pass converts the longs into characters.
                if (cursor.position >= length) {
                    char[] chars = new char[length];
                    cursor.position = 0;
                    int next = decodeIndexA + 69;
                    decodeIndexB = next % 128;
                    int parity = next % 2;
                    while (true) {
                        if (cursor.position >= length) {
                            // The finished text is returned through out[0] because the method
                            // itself is void.
                            out[0] = new String(chars);
                            return;
                        }
                        int charStep = decodeIndexB + 73;
                        decodeIndexA = charStep % 128;
                        if (charStep % 2 != 0) {
                            chars[cursor.position] = (char) (int) decoded[cursor.position];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                // Reflective targets are cached in MetadataSource.methodCache by
                                // integer id. The class is loaded and getMethod runs only on the
                                // first call; every later call reuses the stored Method.
                                Object method = MetadataSource.methodCache.get(201148045);
                                if (method == null) {
                                    int classId = (byte) KeyEvent.getModifierMetaStateMask() + 41;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class targetClass = (Class) MetadataSource.loadClass(classId,
                                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 697);
                                    byte seedByte = (byte) 1;
                                    byte shiftByte = (byte) -seedByte;
                                    Object[] name = new Object[1];
                                    decodeName(seedByte, shiftByte, (byte) (shiftByte + 1), name);
                                    method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                    MetadataSource.methodCache.put(201148045, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        chars[cursor.position] = (char) (int) decoded[cursor.position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = MetadataSource.methodCache.get(201148045);
                            if (method == null) {
                                Class targetClass = (Class) MetadataSource.loadClass((android.os.Process.myTid() >> 22)
                                        + 40, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                                        android.os.Process.getGidForName("") + 697);
                                byte seedByte = (byte) 1;
                                byte shiftByte = (byte) -seedByte;
                                Object[] name = new Object[1];
                                decodeName(seedByte, shiftByte, (byte) (shiftByte + 1), name);
                                method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                MetadataSource.methodCache.put(201148045, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    break;
                }
                int next = decodeIndexB + 17;
                decodeIndexA = next % 128;
                // The parity of the running index decides how encodedChars is read: odd reads
                // position times step, even reads step plus position. With step 3 and position 2,
                // that is index 6 on one path and index 5 on the other.
                if (next % 2 != 0) {
                    int index = cursor.position;
                    char encoded = encodedChars[cursor.position * step];
                    Long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        // Each encoded character first goes through the single-int helper cached
                        // as 113376761, which returns the value as a Long.
                        Object method = MetadataSource.methodCache.get(113376761);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int classId = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 47;
                            char classKey = (char) Color.green(0);
                            long uptimeMillis1 = SystemClock.uptimeMillis();
                            Class targetClass = (Class) MetadataSource.loadClass(classId, classKey,
                                    (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 456);
                            byte seedByte = (byte) 0;
                            byte shiftByte = (byte) (seedByte - 1);
                            Object[] name = new Object[1];
                            decodeName(seedByte, shiftByte, (byte) (shiftByte + 1), name);
                            method = targetClass.getMethod((String) name[0], int.class);
                            MetadataSource.methodCache.put(113376761, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                        charValue.longValue();
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    long position = cursor.position;
                    long seed = SelfiePresenter.keySeed;
                    long mixed;
                    // The helper named b, cached as -818487838, mixes that value with the
                    // position, keySeed and salt into the long stored for this slot.
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) salt;
                        args[2] = seed;
                        args[1] = position;
                        args[0] = charValue;
                        Object method = MetadataSource.methodCache.get(-818487838);
                        if (method == null) {
                            int classId = 38 - (ViewConfiguration.getScrollBarSize() >> 8);
                            char classKey = (char) (KeyEvent.keyCodeFromString("") + 8389);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class targetClass = (Class) MetadataSource.loadClass(classId, classKey,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 352);
                            Class[] types = new Class[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = int.class;
                            method = targetClass.getMethod("b", types);
                            MetadataSource.methodCache.put(-818487838, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    // The slot is written before the cursor advances, so decoded[index] holds the
                    // value for the position read above.
                    decoded[index] = mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = MetadataSource.methodCache.get(201148045);
                        if (method == null) {
                            int classId = 39 - ImageFormat.getBitsPerPixel(0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class targetClass = (Class) MetadataSource.loadClass(classId,
                                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 1), 695 - TextUtils.indexOf("", '0', 0, 0));
                            byte seedByte = (byte) 1;
                            byte shiftByte = (byte) -seedByte;
                            Object[] name = new Object[1];
                            decodeName(seedByte, shiftByte, (byte) (shiftByte + 1), name);
                            method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                            MetadataSource.methodCache.put(201148045, method);
                        }
                        ((Method) method).invoke(null, args);
                        // continue restarts the outer loop for the next position. Reaching the
                        // break below means a reflective call threw.
                        continue;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                } else {
                    int index = cursor.position;
                    char encoded = encodedChars[step + cursor.position];
                    Long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = MetadataSource.methodCache.get(113376761);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class targetClass = (Class) MetadataSource.loadClass((globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) + 47, (char) View.MeasureSpec.getMode(0),
                                    457 - View.MeasureSpec.getSize(0));
                            byte seedByte = (byte) 0;
                            byte shiftByte = (byte) (seedByte - 1);
                            Object[] name = new Object[1];
                            decodeName(seedByte, shiftByte, (byte) (shiftByte + 1), name);
                            method = targetClass.getMethod((String) name[0], int.class);
                            MetadataSource.methodCache.put(113376761, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                        charValue.longValue();
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    long position = cursor.position;
                    long seed = SelfiePresenter.keySeed;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) salt;
                        args[2] = seed;
                        args[1] = position;
                        args[0] = charValue;
                        Object method = MetadataSource.methodCache.get(-818487838);
                        if (method == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class targetClass = (Class) MetadataSource.loadClass((pointLength > 0.0F ? 1
                                    : pointLength == 0.0F ? 0 : -1) + 38, (char) (8388 - TextUtils.lastIndexOf("", '0')),
                                    View.combineMeasuredStates(0, 0) + 351);
                            Class[] types = new Class[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = int.class;
                            method = targetClass.getMethod("b", types);
                            MetadataSource.methodCache.put(-818487838, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    decoded[index] = mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = MetadataSource.methodCache.get(201148045);
                        if (method == null) {
                            Class targetClass = (Class) MetadataSource.loadClass((android.os.Process.getThreadPriority(0)
                                    + 20 >> 6) + 40, (char) ExpandableListView.getPackedPositionType(0L),
                                    Color.green(0) + 696);
                            byte seedByte = (byte) 1;
                            byte shiftByte = (byte) -seedByte;
                            Object[] name = new Object[1];
                            decodeName(seedByte, shiftByte, (byte) (shiftByte + 1), name);
                            method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                            MetadataSource.methodCache.put(201148045, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                }
                break;
            }
            // Reflective calls wrap a target's exception in an InvocationTargetException.
            // Unwrapping the cause lets callers see the helper's own exception; when there is no
            // cause, the wrapper itself is rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrowUnchecked lets checked throwables leave a method that declares none.
            throw rethrowUnchecked(undeclared);
        }
    }


    private final CompositeDisposable viewDisposables;



    /**
     * Brightness threshold from the internal config. It is copied into lightThreshold,
     * dispatchDisplayHint and minBrightness, which are read by the preview brightness filter, the
     * enrollment brightness check and the frame-log thresholds.
     */
    private final float brightnessThreshold;


    /**
     * Recognition threshold from the internal config. It is copied into mMatchThreshold, which
     * meetsMatchThreshold and buildLoginResult compare scores against, and into childIndex, which
     * is passed to the liveness stats.
     */
    private final float recognitionThreshold;

    /**
     * Built by dependency injection. The view and recognition manager given here are stored under
     * several field names, so every part of the class reaches the same two objects.
     */
    @Inject
    public SelfiePresenter(IncodeWelcomeRepository welcomeRepository,
                    IncodeSelfieFaceDetector faceDetector,
                    RecogManager recogManager,
                    SelfieContract.View view) {
        super(view, welcomeRepository);
        this.view = view;
        this.recogManager = recogManager;
        this.faceDetector = faceDetector;
        // processingFlag is the counter that setDetectionState resets to 0 each time the detection
        // state changes through it.
        processingFlag = new AtomicInteger(0);
        // The internal config is read once. Because the thresholds are final, later config changes
        // have no effect on a presenter that already exists.
        final IncodeWelcome.InternalConfig internalConfig = IncodeWelcome.getInstance().getInternalConfig();
        this.disposables = new CompositeDisposable();
        this.viewDisposables = new CompositeDisposable();
        this.captureOnlyMode = IncodeWelcome.getInstance().isCaptureOnlyMode();
        brightnessThreshold = internalConfig.getBrightnessThreshold();
        spoofThreshold = internalConfig.getSpoofThreshold();
        recognitionThreshold = internalConfig.getRecognitionThreshold();
        this.setChildrenDrawingCacheEnabled = view;
        this.mView = view;
        this.printStackTrace = recogManager;
        // mDisposables is not a new container; it is the same object as disposables.
        this.mDisposables = disposables;
        this.sessionDisposables = new CompositeDisposable();
        this.isLayoutRequested = captureOnlyMode;
        this.showProcessingText = captureOnlyMode;
        lightThreshold = brightnessThreshold;
        dispatchDisplayHint = brightnessThreshold;
        minBrightness = brightnessThreshold;
        mMatchThreshold = recognitionThreshold;
        childIndex = recognitionThreshold;
        mMinLiveness = spoofThreshold;
        livenessStatScore = spoofThreshold;
        // initialize() runs last, after every final field above has its value.
        initialize();
    }

    @Override
    public void onPause() {
        int zero = 2 % 2;
        int next = scrollIndex + 23;
        stateIndex = next % 128;
        int parity = next % 2;
        super.onPause();
        // The auto-shutter timer is stopped so it cannot fire switchToManualCapture while the
        // screen is paused.
        stopAutoShutterTimer();
        int after = scrollIndex + 69;
        stateIndex = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void setIntent(Intent intent) {
        int zero = 2 % 2;
        int scroll = SelfiePresenter.scrollIndex;
        int next = scroll + 1;
        stateIndex = next % 128;
        int parity = next % 2;
        // Kept for later reads. The login requests read their intent extra from sourceIntent,
        // which is a separate field.
        this.intent = intent;
        int after = scroll + 33;
        stateIndex = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void setMode(SelfieScan.Mode mode) {
        int zero = 2 % 2;
        int next = scrollIndex + 17;
        int state = next % 128;
        stateIndex = state;
        int parity = next % 2;
        // A null mode is ignored, leaving the previous or default mode in place.
        if (mode == null) {
            state += 109;
            scrollIndex = state % 128;
            int nullParity = state % 2;
            return;
        }
        this.mode = mode;
        state += 23;
        scrollIndex = state % 128;
        if (state % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public SelfieScan.Mode getMode() {
        int zero = 2 % 2;
        int state = stateIndex;
        int next = state + 5;
        scrollIndex = next % 128;
        int parity = next % 2;
        SelfieScan.Mode mode = this.mode;
        int after = state + 13;
        scrollIndex = after % 128;
        int afterParity = after % 2;
        return mode;
    }

    @Deprecated
    @Override
    public void setFaceRecognitionMode(SelfieScan.FaceRecognitionMode faceRecognitionMode) {
        int zero = 2 % 2;
        int scroll = SelfiePresenter.scrollIndex;
        int next = scroll + 97;
        stateIndex = next % 128;
        int parity = next % 2;
        // Null is ignored here too, so the deprecated recognition mode keeps its default.
        // sendFrameLogs reports its name.
        if (faceRecognitionMode == null) {
            scroll += 41;
            stateIndex = scroll % 128;
            int nullParity = scroll % 2;
            return;
        }
        this.faceRecognitionMode = faceRecognitionMode;
    }

    public void setClosedEyesCheckEnabled(boolean closedEyesCheckEnabled) {
        int zero = 2 % 2;
        int state = stateIndex;
        int next = state + 97;
        scrollIndex = next % 128;
        int parity = next % 2;
        // Read by detectFromBitmap, where the closed-eyes check runs only after the lenses and
        // mask checks have found nothing.
        this.closedEyesCheckEnabled = closedEyesCheckEnabled;
        int after = state + 95;
        scrollIndex = after % 128;
        int afterParity = after % 2;
    }

    public void setLensesCheckEnabled(boolean lensesCheckEnabled) {
        int zero = 2 % 2;
        int next = scrollIndex + 111;
        int state = next % 128;
        stateIndex = state;
        if (next % 2 != 0) {
            this.lensesCheckEnabled = lensesCheckEnabled;
            ((Object) null).hashCode();
            throw null;
        }
        // Turns on the lenses check, the first attribute check in detectFromBitmap. A hit there
        // also schedules detection to restart after 3 seconds.
        this.lensesCheckEnabled = lensesCheckEnabled;
        state += 89;
        scrollIndex = state % 128;
        if (state % 2 == 0) {
            int crash = 29 / 0;
        }
    }

    public void setMaskCheckEnabled(boolean maskCheckEnabled) {
        int zero = 2 % 2;
        int next = stateIndex + 33;
        int scroll = scrollIndex = next % 128;
        int parity = next % 2;
        // Turns on the mask check in detectFromBitmap, which runs only when the lenses check did
        // not fire.
        this.maskCheckEnabled = maskCheckEnabled;
        int after = scroll + 21;
        stateIndex = after % 128;
        if (after % 2 != 0) {
            int crash = 22 / 0;
        }
    }

    @Override
    public void setLivenessDetectionMode(SelfieScan.LivenessDetectionMode livenessDetectionMode) {
        int zero = 2 % 2;
        int scroll = SelfiePresenter.scrollIndex;
        int next = scroll + 13;
        int state = next % 128;
        stateIndex = state;
        if (next % 2 != 0) {
            int crash = 19 / 0;
            if (livenessDetectionMode == null) {
                state += 71;
                SelfiePresenter.scrollIndex = state % 128;
                int nullParity = state % 2;
                return;
            }
        } else if (livenessDetectionMode == null) {
            state += 71;
            SelfiePresenter.scrollIndex = state % 128;
            int nullParity = state % 2;
            return;
        }
        // Writes livenessDetectionMode, not livenessMode. getProcessingText, sendFrameLogs and
        // onIdealCaptureEnvironmentFound read livenessMode, so this setter does not change what
        // they see.
        this.livenessDetectionMode = livenessDetectionMode;
        scroll += 97;
        stateIndex = scroll % 128;
        if (scroll % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void setFaceAuthMode(SelfieScan.FaceAuthMode mode) {
        int zero = 2 % 2;
        int state = stateIndex;
        int next = state + 107;
        scrollIndex = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // A null mode is ignored. Only faceAuthMode is written; validateWithFaceToken and
        // matchFace read mFaceAuthMode, which is a separate field.
        if (mode == null) {
            state += 77;
            scrollIndex = state % 128;
            if (state % 2 == 0) {
                throw null;
            }
            return;
        }
        this.faceAuthMode = mode;
    }

    @Override
    public void setCustomerUUID(String customerUUID) {
        int zero = 2 % 2;
        int next = scrollIndex + 61;
        int state = next % 128;
        stateIndex = state;
        if (next % 2 != 0) {
            this.customerUuid = customerUUID;
            int crash = 72 / 0;
        } else {
            // Stored as customerUuid. Dispatch case 1 loads faces by customerId, which is a
            // different field.
            this.customerUuid = customerUUID;
        }
        state += 87;
        scrollIndex = state % 128;
        int parity = state % 2;
    }

    @Override
    public void setAllowFaceAuthModeFallback(boolean allowFallback) {
        int zero = 2 % 2;
        int next = stateIndex + 83;
        int scroll = scrollIndex = next % 128;
        int parity = next % 2;
        this.allowFallback = allowFallback;
        int after = scroll + 109;
        stateIndex = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void setAutoCaptureTimeout(int autoCaptureTimeout) {
        int zero = 2 % 2;
        int next = scrollIndex + 85;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            this.autoCaptureTimeout = autoCaptureTimeout;
            ((Object) null).hashCode();
            throw null;
        }
        // Timeout in seconds, read by scheduleAutoShutter each time detection starts with auto
        // capture requested.
        this.autoCaptureTimeout = autoCaptureTimeout;
    }

    // Counters advanced on every call; their parity selects between alternate code paths.
    private static int stateCounter;


    private boolean ageAssuranceUxEnabled;
    private ArrayList<String> manualCaptureReasons;
    private boolean recognitionInitialized;
    private FaceProcessingUtils.FaceProcessingState processingState;
    private int autoShutterSeconds;
    private Disposable autoShutterDisposable;
    private int captureAttempts;


    private boolean autoCaptureEnabled = true;
    private Boolean manualCaptureMode = Boolean.FALSE;



    private float displayHintThreshold;
    private float autoShutterDelay;

    @java.lang.Override
    public void setCaptureAttempts(int attempts) {
        int i = 2 % 2;
        int i1 = stateCounter;
        int i2 = i1 + 119;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        this.captureAttempts = attempts;
        int i4 = i1 + 9;
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    public boolean isAgeAssuranceUXEnabled() {
        int i = 2 % 2;
        int i1 = stateCounter + 97;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        boolean z = this.ageAssuranceUxEnabled;
        if (i2 == 0) {
            int i3 = 94 / 0;
        }
        return z;
    }

    public void setAgeAssuranceUXEnabled(boolean enabled) {
        int i = 2 % 2;
        int i1 = stateCounter + 51;
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            this.ageAssuranceUxEnabled = enabled;
            int i2 = 5 / 0;
        } else {
            this.ageAssuranceUxEnabled = enabled;
        }
    }

    @Override
    public void prepare() {
        int i = 2 % 2;
        int i1 = stateCounter + 101;
        stateIndex = i1 % 128;
        // The labels route by mode. LOGIN leaves l2 and reaches the local-auth checks, ENROLL
        // falls out of the switch into the mask-check info message, and any other mode leaves l1
        // directly. Every path that does not throw ends by turning auto capture on.
        l1: {
            l2: {
                if (i1 % 2 == 0) {
                    SelfieScan.Mode currentMode = mode;
                    int i3 = 57 / 0;
                    switch (currentMode) {
                        case LOGIN:
                            break l2;
                        case ENROLL:
                            break;
                        default:
                            break l1;
                    }
                } else {
                    switch (mode) {
                        case LOGIN:
                            break l2;
                        case ENROLL:
                            break;
                        default:
                            break l1;
                    }
                }
                // Only ENROLL reaches this point; the view shows the mask-check information before
                // capture starts.
                view.showInfo(com.telrofen.welcome_sdk.R.string.onboard_sdk_mask_check_info);
                int i2 = stateIndex + 117;
                stateCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    int i3 = 3 / 5;
                }
                break l1;
            }
            // For LOGIN, only LOCAL auth needs preparation; the other auth modes go straight to
            // turning auto capture on.
            if (faceAuthMode == SelfieScan.FaceAuthMode.LOCAL) {
                int i2 = stateCounter + 113;
                stateIndex = i2 % 128;
                l5: {
                    if (i2 % 2 == 0) {
                        RecogKitAndroid recogKitAndroid = recogManager.getRecogKitAndroid();
                        int i3 = 19 / 0;
                        // Local login cannot work without a recognition engine. Control leaves l5,
                        // and an IllegalStateException with decoded text is thrown.
                        if (recogKitAndroid == null) {
                            break l5;
                        }
                    } else if (recogManager.getRecogKitAndroid() == null) {
                        break l5;
                    }
                    // When recognition is ready, the engine is trained from every stored face.
                    // Otherwise only the faces of customerId are loaded, through selector 1.
                    if (isRecognitionReady()) {
                        int i3 = stateIndex + 79;
                        stateCounter = i3 % 128;
                        if (i3 % 2 != 0) {
                            trainRecognitionFromRepository();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        trainRecognitionFromRepository();
                        break l1;
                    }
                    // Key -30836522 plus salt 30836523 gives selector 1.
                    dispatch(new Object[]{this}, -30836522, 30836523, System.identityHashCode(this));
                    int i3 = stateIndex + 91;
                    stateCounter = i3 % 128;
                    int i4 = i3 % 2;
                    break l1;
                }
                char c = (char) (41468 - View.combineMeasuredStates(0, 0));
                int indexOf = TextUtils.indexOf("", "", 0, 0);
                int i3 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 51;
                Object[] os = new Object[1];
                buildString(c, indexOf, i3, os);
                String s = ((String) os[0]).intern();
                throw new IllegalStateException(s);
            }
        }
        // Every mode reaches this after the checks above. The LOCAL failure throws before this
        // point, so in that case auto capture stays as it was.
        setAutoCaptureEnabled(true);
    }

    private void trainRecognitionFromRepository() {
        int i = 2 % 2;
        int i1 = stateIndex + 15;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        // All stored faces are read on the io scheduler and the engine is trained on the main
        // thread. The subscription joins disposables, so onDestroy cancels a load still running.
        disposables.add(getRepository().getFaces().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            int i4 = 2 % 2;
            int i5 = stateIndex + 77;
            stateCounter = i5 % 128;
            int i6 = i5 % 2;
            RecogKitUtils.trainRecogKitWithFaceInfos(recogManager.getRecogKitAndroid(), list);
            int i7 = stateCounter + 33;
            stateIndex = i7 % 128;
            if (i7 % 2 == 0) {
                throw null;
            }
        }));
        int i3 = stateCounter + 7;
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Trains the recognition engine from the given faces. An empty list clears the engine's
     * recognition set instead, and then either reports a failure or falls back to server auth.
     */
    private static Object applyFaceListToRecogKit(Object[] os) {
        SelfiePresenter presenter = (SelfiePresenter) os[0];
        List list = (List) os[1];
        int i = 2 % 2;
        int i1 = stateIndex + 89;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        // A non-empty list trains the engine, and nothing else happens.
        if (!list.isEmpty()) {
            RecogKitUtils.trainRecogKitWithFaceInfos(presenter.recogManager.getRecogKitAndroid(), list);
            return null;
        }
        int i3 = stateIndex + 59;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            RecogKitUtils.clearRecogKitRecognitionSet(presenter.recogManager.getRecogKitAndroid());
            boolean z = presenter.recognitionInitialized;
            throw null;
        }
        RecogKitUtils.clearRecogKitRecognitionSet(presenter.recogManager.getRecogKitAndroid());
        // With no faces and recognition never initialized, selector 11 reports a failure with
        // decoded text. If recognition was initialized, auth falls back to SERVER, so later login
        // steps take the server branches.
        if (!presenter.recognitionInitialized) {
            char c = (char) (View.MeasureSpec.getSize(0) + 24730);
            int i4 = TextUtils.indexOf("", '0', 0) + 1015;
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int i5 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 119;
            Object[] os1 = new Object[1];
            buildString(c, i4, i5, os1);
            dispatch(new Object[]{presenter, ((String) os1[0]).intern()}, -1332689508, 1332689519,
                    System.identityHashCode(presenter));
            return null;
        }
        presenter.faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
        return null;
    }

    @Override
    public void setFacePositionConstraint(FacePositionConstraint facePositionConstraint) {
        int i = 2 % 2;
        int i1 = stateIndex + 21;
        stateCounter = i1 % 128;
        if (i1 % 2 != 0) {
            this.facePositionConstraint = facePositionConstraint;
            throw null;
        }
        // A null constraint turns off the position check in detectFromBitmap. Otherwise face
        // bounds are compared with it as fractions of the bitmap size.
        this.facePositionConstraint = facePositionConstraint;
    }

    @Override
    public void startFaceDetection(boolean autoCaptureEnabledIfAvailable) {
        int i = 2 % 2;
        int i1 = stateCounter + 13;
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            isAutoCaptureEnabled();
            ((Object) null).hashCode();
            throw null;
        }
        // With auto capture on, detection restarts with a fresh start time, which sendFrameLogs
        // reports, and an empty reasons list, which showDisplayHint fills.
        if (isAutoCaptureEnabled()) {
            this.detectionStartTimeMillis = new Date().getTime();
            this.manualCaptureReasons = new ArrayList<>();
            this.processingState = null;
            // start face detection
            enableProcessing(true);
            // The flag passed in decides whether the auto-shutter countdown starts too.
            // scheduleFaceDetection passes its own flag through to here.
            if (autoCaptureEnabledIfAvailable) {
                int i2 = stateCounter + 3;
                stateIndex = i2 % 128;
                if (i2 % 2 == 0) {
                    scheduleAutoShutter();
                    ((Object) null).hashCode();
                    throw null;
                }
                scheduleAutoShutter();
                return;
            }
        } else {
            // With auto capture off, the shutter button appears, and the reasons collected since
            // the last start are sent with the switch-to-manual event.
            this.view.setShutterButtonVisible(true);
            EventUtils.sendSwitchToManualCaptureEvent(getRepository(), Event.SWITCH_TO_MANUAL_CAPTURE_SELFIE,
                    Modules.SELFIE, this.manualCaptureReasons);
            int i2 = stateCounter + 83;
            stateIndex = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    @Override
    public void stopFaceDetection() {
        int i = 2 % 2;
        int i1 = stateCounter + 93;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        // Only switches processing off. The auto-shutter countdown keeps running;
        // stopAutoShutterTimer handles it separately.
        enableProcessing(false);
        int i3 = stateIndex + 79;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 66 / 0;
        }
    }

    @Override
    public boolean isAutoCaptureEnabled() {
        int i = 2 % 2;
        int i1 = stateCounter + 9;
        int i2 = stateIndex = i1 % 128;
        int i3 = i1 % 2;
        boolean z = this.autoCaptureEnabled;
        int i4 = i2 + 115;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        return z;
    }

    @Override
    public void setAutoCaptureEnabled(boolean autoCaptureEnabled) {
        int i = 2 % 2;
        int i1 = stateCounter;
        int i2 = i1 + 95;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            this.autoCaptureEnabled = autoCaptureEnabled;
            throw null;
        }
        // switchToManualCapture clears this, which makes the next startFaceDetection take the
        // manual branch. prepare sets it back to true.
        this.autoCaptureEnabled = autoCaptureEnabled;
        i1 += 53;
        stateIndex = i1 % 128;
        int i3 = i1 % 2;
    }

    @Override
    public boolean isManualCaptureMode() {
        int i = 2 % 2;
        int i1 = stateCounter + 69;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        // Starts FALSE and is set TRUE only by switchToManualCapture; the Boolean is unboxed for
        // the return.
        boolean z = this.manualCaptureMode;
        if (i2 == 0) {
            int i3 = 12 / 0;
        }
        return z;
    }

    /**
     * In capture-only mode the environment check is skipped and an empty Observable is returned,
     * which completes without items. Otherwise the check becomes an Observable that publishes an
     * ERROR result before passing the error on.
     */
    private Observable<Boolean> checkDeviceEnvironment() {
        int i = 2 % 2;
        int i1 = stateCounter + 75;
        stateIndex = i1 % 128;
        l1: {
            if (i1 % 2 == 0) {
                boolean captureOnlyMode = IncodeWelcome.getInstance().isCaptureOnlyMode();
                int i2 = 93 / 0;
                if (!captureOnlyMode) {
                    break l1;
                }
            } else if (!IncodeWelcome.getInstance().isCaptureOnlyMode()) {
                break l1;
            }
            int i2 = stateIndex + 71;
            stateCounter = i2 % 128;
            Observable<Boolean> observable;
            if (i2 % 2 != 0) {
                observable = Observable.empty();
                int i3 = 27 / 0;
            } else {
                observable = Observable.empty();
            }
            return observable;
        }
        // doOnError publishes the result but does not swallow the error, so subscribers still
        // receive onError.
        return isDeviceEnvironmentSafe().toObservable().doOnError(error -> {
            int i4 = 2 % 2;
            publishResult(new SelfieScanResult(ResultCode.ERROR, error));
            int i5 = stateIndex + 111;
            stateCounter = i5 % 128;
            int i6 = i5 % 2;
        });
    }

    /**
     * Runs the environment check on the io scheduler and keeps the subscription in disposables.
     * The value it emits is ignored; on failure an ERROR result is published before Timber logs
     * the error.
     */
    @java.lang.Override
    public void checkDeviceEnvironmentInCaptureOnlyMode() {
        int i = 2 % 2;
        int i1 = stateCounter + 93;
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            this.disposables.add(isDeviceEnvironmentSafe().subscribeOn(Schedulers.io()).doOnError(error -> {
                int i4 = 2 % 2;
                publishResult(new SelfieScanResult(ResultCode.ERROR, error));
                int i5 = stateCounter + 107;
                stateIndex = i5 % 128;
                if (i5 % 2 == 0) {
                    throw null;
                }
            }).subscribe(aBoolean -> {
                int i4 = 2 % 2;
                int i5 = stateCounter + 107;
                stateIndex = i5 % 128;
                if (i5 % 2 == 0) {
                    int i6 = 65 / 0;
                }
            }, Timber::e));
            int i2 = 0 / 0;
        } else {
            this.disposables.add(isDeviceEnvironmentSafe().subscribeOn(Schedulers.io()).doOnError(error -> {
                int i4 = 2 % 2;
                publishResult(new SelfieScanResult(ResultCode.ERROR, error));
                int i5 = stateCounter + 107;
                stateIndex = i5 % 128;
                if (i5 % 2 == 0) {
                    throw null;
                }
            }).subscribe(aBoolean -> {
                int i4 = 2 % 2;
                int i5 = stateCounter + 107;
                stateIndex = i5 % 128;
                if (i5 % 2 == 0) {
                    int i6 = 65 / 0;
                }
            }, Timber::e));
        }
        int i2 = stateCounter + 121;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    private void scheduleAutoShutter() {
        int i = 2 % 2;
        // Any earlier countdown is disposed first, so only one auto-shutter timer runs at a time.
        stopAutoShutterTimer();
        int delaySeconds = this.autoCaptureTimeout;
        // A timeout of zero or less means there is no automatic window at all, and manual capture
        // starts immediately.
        if (delaySeconds <= 0) {
            switchToManualCapture();
            int i1 = stateCounter + 117;
            stateIndex = i1 % 128;
            if (i1 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        if (this.view.isVoiceOverActive()) {
            int i1 = stateIndex + 19;
            stateCounter = i1 % 128;
            int i2 = i1 % 2;
            // With voice-over active, a left shift doubles the delay, so 10 seconds becomes 20.
            delaySeconds <<= 1;
        }
        // The timer callback runs on the main thread and switches to manual capture.
        // stopAutoShutterTimer disposes it when a face is detected, a picture is taken or the
        // screen pauses.
        this.autoShutterDisposable = Observable.timer(delaySeconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> {
            int i3 = 2 % 2;
            int i4 = stateIndex + 123;
            stateCounter = i4 % 128;
            int i5 = i4 % 2;
            switchToManualCapture();
            if (i5 != 0) {
                throw null;
            }
            int i6 = stateIndex + 15;
            stateCounter = i6 % 128;
            if (i6 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }, Timber::e);
    }

    public void stopAutoShutterTimer() {
        int i = 2 % 2;
        int index = SelfiePresenter.stateIndex;
        int i1 = index + 7;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        // The disposable is disposed but left in the field. Disposing an RxJava Disposable twice
        // has no effect, so repeated calls do no harm.
        Disposable disposable = this.autoShutterDisposable;
        if (disposable != null) {
            index += 79;
            stateCounter = index % 128;
            if (index % 2 != 0) {
                disposable.dispose();
                ((Object) null).hashCode();
                throw null;
            }
            disposable.dispose();
        }
    }

    private void switchToManualCapture() {
        int i = 2 % 2;
        int i1 = stateCounter + 115;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        // The order matters. The manual flag is set first, both liveness and auth modes are forced
        // to SERVER, processing and auto capture are switched off and recognition state is
        // cleared; only then is the view told, so any callback it makes sees the manual state.
        this.manualCaptureMode = Boolean.TRUE;
        resetFaceAuthMode();
        setLivenessDetectionMode(SelfieScan.LivenessDetectionMode.SERVER);
        setFaceAuthMode(SelfieScan.FaceAuthMode.SERVER);
        enableProcessing(false);
        setAutoCaptureEnabled(false);
        clearRecognitionState();
        this.view.enteredManualCaptureMode();
        int i3 = stateIndex + 3;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    private static int cycleCounter;
    private static int cycleIndex;


    private SelfieScan.Mode cameraMode = SelfieScan.Mode.getDefault();
    @Deprecated

    private PublishSubject<Bitmap> frameSubject;

    private FaceProcessingUtils.FaceProcessingState detectionState = FaceProcessingUtils.FaceProcessingState.EMPTY;
    private final boolean showProcessingText;
    private static int phaseCounter;

    private volatile FaceProcessingUtils.DetectionData latestDetection;

    private ArrayList<String> pendingEvents;
    private FaceProcessingUtils.FaceProcessingState lastDetectionState;

    private final float lightThreshold;
    private float darknessThreshold;
    private float sharpnessThreshold;

    private AtomicInteger processingFlag;

    private boolean isVerifying;


    /**
     * Creates the frame subject on first use and subscribes a pipeline to it. Each call adds one
     * more subscription to the same subject, so every later frame is handled once for each call
     * made.
     */
    private void ensureFrameSubject() {
        if (frameSubject == null) {
            frameSubject = PublishSubject.create();
        }
        disposables.add(frameSubject
                .subscribeOn(mDetectionScheduler)
                .observeOn(mDetectionScheduler)
                .map(bitmap -> {
                    // the file names are decoded at runtime
                    File imagesDirectory = getRepository().getImagesDirectory();
                    // Frames pushed here skip detection. The bitmap is saved twice, under two
                    // decoded file names in the images directory, and wrapped in DetectionData
                    // with no face.
                    Object[] fullName = new Object[1];
                    decodeString((char) View.resolveSize(0, 0), TextUtils.indexOf("", '0', 0, 0) + 998,
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 17, fullName);
                    BitmapUtils.saveBitmapToFile(bitmap, imagesDirectory, ((String) fullName[0]).intern());
                    File croppedDirectory = getRepository().getImagesDirectory();
                    Object[] croppedName = new Object[1];
                    decodeString((char) (View.MeasureSpec.getSize(0) + 33052), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 162,
                            5 - android.os.Process.getGidForName(""), croppedName);
                    BitmapUtils.saveBitmapToFile(bitmap, croppedDirectory, ((String) croppedName[0]).intern());
                    return new FaceProcessingUtils.DetectionData(bitmap);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(detection -> {
                    // Back on the main thread, the view is told processing has started, and the
                    // frame becomes latestDetection for later steps.
                    publishDetectionResult(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
                    latestDetection = detection;
                }, Timber::e)
        );
    }

    @Override
    public void takePicture() {
        // Hides the shutter and stops the auto-shutter countdown before grabbing a single preview
        // frame.
        view.setShutterButtonVisible(false);
        stopAutoShutterTimer();
        view.getCameraPreview().getSinglePreviewFrame(bitmap -> {
            // A frame goes on only when ensureFrameSubject has created the subject; otherwise the
            // captured bitmap is dropped.
            if (frameSubject != null) {
                frameSubject.onNext(bitmap);
            }
        });
    }

    @Override
    public int getProcessingText() {
        // Capture-only mode shows the generic processing text, whatever the camera mode.
        if (showProcessingText) {
            return R.string.onboard_sdk_processing;
        }
        // Reads cameraMode, not mode. SINGLE shows the generic text when auth is LOCAL, or when
        // recognition and liveness are both LOCAL. FACEID always shows it, and CHECKALIVE shows it
        // with LOCAL liveness. Every other case falls through to the verifying or uploading text.
        switch (cameraMode) {
            case SINGLE:
                if (SelfieScan.FaceAuthMode.LOCAL.equals(faceAuthMode)) {
                    return R.string.onboard_sdk_processing;
                }
                if (SelfieScan.FaceRecognitionMode.LOCAL.equals(faceRecognitionMode)
                        && SelfieScan.LivenessDetectionMode.LOCAL.equals(livenessMode)) {
                    return R.string.onboard_sdk_processing;
                }
                break;
            case FACEID:
                return R.string.onboard_sdk_processing;
            case CHECKALIVE:
                if (SelfieScan.LivenessDetectionMode.LOCAL.equals(livenessMode)) {
                    return R.string.onboard_sdk_processing;
                }
                break;
            default:
                break;
        }
        // isVerifying chooses between the two server texts.
        return isVerifying
                ? R.string.onboard_sdk_selfie_verifying
                : R.string.onboard_sdk_selfie_uploading;
    }

    @Override
    public boolean skipProcessingFrame() {
        if (super.skipProcessingFrame()) {
            return true;
        }
        // When the detector is not operational yet, the view shows NOT_READY and the frame is
        // skipped, so detection never runs on a detector that cannot answer.
        if (!faceDetector.isOperational()) {
            publishDetectionResult(FaceProcessingUtils.FaceProcessingState.NOT_READY);
            return true;
        }
        return false;
    }

    private void showDisplayHint(FaceProcessingUtils.FaceProcessingState state) {
        // Records each state change once. A repeat of the last recorded state is ignored, and a
        // state with no matching event is neither recorded nor remembered. For LIGHT_TOO_DARK,
        // LIGHT_TOO_DARK, NO_FACE, at most two reasons are added.
        if (state != null && state != lastDetectionState) {
            String event = EventUtils.faceProcessingStateToEvent(state);
            if (event != null) {
                lastDetectionState = state;
                manualCaptureReasons.add(event);
            }
        }
    }

    @Override
    public Observable<Object> processPreviewFrame(Observable<Bitmap> previewFrameObservable, final Runnable normalFlowFlag) {

        // Each stage moves to the thread it needs: the brightness test and view updates run on the
        // main thread, detection and the pass-or-retry decision on the detection scheduler. The
        // final flatMap returns Observable.empty, so subscribers receive no items, only completion
        // or an error.
        return previewFrameObservable
                .observeOn(AndroidSchedulers.mainThread())
                .filter(frame -> {
                    // Dark frames are dropped here and recorded as a manual-capture reason.
                    boolean acceptableLight = isFrameUsable(frame, lightThreshold);
                    if (!acceptableLight) {
                        showDisplayHint(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK);
                    }
                    return acceptableLight;
                }) // check if the image is bright enough
                .observeOn(mDetectionScheduler)
                .map(frame -> {
                    FaceProcessingUtils.DetectionData data = detectFromBitmap(frame);
                    // On a usable face, the auto-shutter countdown stops and both the full frame
                    // and the cropped face are saved under decoded names. The crop is recycled at
                    // once, because only its file is needed.
                    if (data.detectionResultState == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
                        stopAutoShutterTimer();
                        Bitmap fullFrame = data.bitmap;
                        File imagesDirectory = getRepository().getImagesDirectory();
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Object[] fullName = new Object[1];
                        decodeString((char) (-1 - MotionEvent.axisFromString("")),
                                997 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                17 - TextUtils.indexOf("", "", 0, 0), fullName);
                        BitmapUtils.saveBitmapToFile(fullFrame, imagesDirectory, ((String) fullName[0]).intern());
                        Bitmap croppedFace = BitmapUtils.cropFaceFromBitmap(data.bitmap, data.face);
                        File croppedDirectory = getRepository().getImagesDirectory();
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Object[] croppedName = new Object[1];
                        decodeString((char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 33052),
                                Gravity.getAbsoluteGravity(0, 0) + 162,
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6, croppedName);
                        BitmapUtils.saveBitmapToFile(croppedFace, croppedDirectory, ((String) croppedName[0]).intern());
                        croppedFace.recycle();
                    }
                    return data;
                }) //Getting detection result (on the detection scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(data -> {
                    // Every detection result, whether it passes or not, is shown to the view.
                    publishDetectionResult(data.detectionResultState);
                }) //Setting detection result for view to use (on MAIN thread)
                .observeOn(mDetectionScheduler)
                .filter(detection -> (Boolean) handleDetection(new Object[]{this, normalFlowFlag, detection}, -771650551, 771650557, System.identityHashCode(this)))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(detection -> {
                    // Stored for the processing steps that follow, and the view is told processing
                    // has started.
                    this.latestDetection = detection;
                    publishDetectionResult(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
                    return Observable.empty();
                });
    }

    // Reached through handleDetection; lets a frame pass only when a face was detected
    private static Object filterDetectionResult(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        Boolean accepted = true;
        Runnable runnable = (Runnable) args[1];
        FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[2];
        // Every result is first offered to showDisplayHint as a manual-capture reason.
        presenter.showDisplayHint(data.detectionResultState);
        // A detected face stops further processing and passes the filter.
        if (data.detectionResultState == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
            presenter.enableProcessing(false);
            return accepted;
        }
        // GET_READY and LENSES_DETECTED also stop processing, because detectFromBitmap schedules
        // its own restart for both. Every other state leaves processing on.
        if (data.detectionResultState == FaceProcessingUtils.FaceProcessingState.GET_READY) {
            presenter.enableProcessing(false);
        } else if (data.detectionResultState == FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED) {
            presenter.enableProcessing(false);
        }
        // Every rejected frame runs the caller's runnable before the frame is dropped.
        runnable.run();
        return false;
    }

    private boolean isFrameUsable(Bitmap frame, float threshold) {

        // A frame below the threshold is reported as too dark, the in-progress flag is cleared,
        // and the frame is dropped.
        if (isTooDark(frame, threshold)) {
            reportTooDark();
            setProcessingInProgress(false);
            return false;
        } else {
            // While detectionState is still EMPTY, each usable frame asks for NO_FACE.
            // publishDetectionResult drops repeats, so the view sees it once.
            if (detectionState == FaceProcessingUtils.FaceProcessingState.EMPTY) {
                publishDetectionResult(FaceProcessingUtils.FaceProcessingState.NO_FACE);
            }
        }
        return true;
    }

    private void reportTooDark() {
        // The view is updated directly, bypassing the change check in publishDetectionResult, so
        // the dark hint is sent on every dark frame.
        view.onDetectionResult(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK);
        setDetectionState(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK);
    }

    private void setDetectionState(FaceProcessingUtils.FaceProcessingState state) {
        // processingFlag is reset to 0 together with the state, so every state change made through
        // this method starts with no processing in progress.
        processingFlag.set(0);
        this.detectionState = state;
    }

    private void logAndReset() {
        Object[] message = new Object[1];
        decodeString((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 50 - TextUtils.lastIndexOf("", '0', 0),
                ExpandableListView.getPackedPositionType(0L) + 30, message);
        // Logs decoded text, then clears the in-progress flag and returns the state to NO_FACE.
        Timber.d(((String) message[0]).intern());
        setProcessingInProgress(false);
        setDetectionState(FaceProcessingUtils.FaceProcessingState.NO_FACE);
    }

    private static int controlCounter;
    /**
     * Holds the same view instance as view. The enrollment, login and detection-result code
     * reaches the view through this name.
     */
    private final SelfieContract.View setChildrenDrawingCacheEnabled;
    private float findFirst;
    /**
     * Failure counter shared by the enrollment upload and the local spoof check.
     * skipCurrentValidationPhase is the limit it is compared with.
     */
    private int providesIdCaptureKitObservable = 0;
    private int skipCurrentValidationPhase;
    private boolean getModuleTypeName;
    private boolean shouldUpRecreateTask;
    private boolean PreviewView;
    @Deprecated
    private SelfieScan.FaceRecognitionMode Approval = SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.LivenessDetectionMode getAntifraudBus = SelfieScan.LivenessDetectionMode.getDefault();
    private final RecogManager printStackTrace;
    /**
     * Last state sent to the view. publishDetectionResult compares against it to skip repeats.
     */
    private FaceProcessingUtils.FaceProcessingState checkLayoutParams = FaceProcessingUtils.FaceProcessingState.EMPTY;
    private final boolean isLayoutRequested;
    /**
     * computeHorizontalScrollRange and controlCounter are static counters shared by every
     * presenter. The modulo keeps them in 0 to 127.
     */
    private static int computeHorizontalScrollRange;
    private final float dispatchDisplayHint;
    private float OverlayImagePainter;
    private float indexOfChild;

    protected void publishDetectionResult(FaceProcessingUtils.FaceProcessingState state) {
        int i = 2 % 2;
        // Only a change reaches the view: NO_FACE, NO_FACE, FACE_DETECTED produces two calls. Each
        // state that is sent is first logged with decoded format text.
        if (checkLayoutParams != state) {
            int counter = computeHorizontalScrollRange + 77;
            controlCounter = counter % 128;
            int parity = counter % 2;
            char key = (char) ExpandableListView.getPackedPositionType(0L);
            int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 82;
            long uptimeMillis = SystemClock.uptimeMillis();
            int length = 39 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            Object[] decoded = new Object[1];
            decodeString(key, offset, length, decoded);
            Timber.d(((String) decoded[0]).intern(), state);
            setChildrenDrawingCacheEnabled.onDetectionResult(state);
            checkLayoutParams = state;
        }
        int counter = computeHorizontalScrollRange + 19;
        controlCounter = counter % 128;
        int parity = counter % 2;
    }

    private Observable<?> getDateOfExpiryCheckDigit(SelfieScan.Mode mode, SelfieScan.LivenessDetectionMode livenessDetectionMode, FaceProcessingUtils.DetectionData detectionData) {
        int i = 2 % 2;
        int counter = computeHorizontalScrollRange + 89;
        controlCounter = counter % 128;
        int parity = counter % 2;
        // Routes by mode. DISCOVERY goes to PreviewView, SILENT goes to the single-argument
        // overload converted to an Observable, and every other mode goes to the enrollment
        // pipeline below.
        switch (mode) {
            case DISCOVERY: {
                Observable<?> observable = PreviewView(detectionData);
                int step = controlCounter + 37;
                computeHorizontalScrollRange = step % 128;
                int stepParity = step % 2;
                return observable;
            }
            case SILENT:
                return getDateOfExpiryCheckDigit(detectionData).toObservable();
            default:
                return getDateOfExpiryCheckDigit(livenessDetectionMode, detectionData);
        }
    }

    private Observable<?> getDateOfExpiryCheckDigit(SelfieScan.LivenessDetectionMode livenessDetectionMode, FaceProcessingUtils.DetectionData detectionData) {
        int i = 2 % 2;
        int counter = controlCounter;
        int step = counter + 91;
        computeHorizontalScrollRange = step % 128;
        int parity = step % 2;
        // In capture-only mode, the bitmap is kept and capture is reported complete with the
        // current recognition and liveness modes. Nothing is uploaded, and the Observable
        // completes empty.
        if (isLayoutRequested) {
            counter += 79;
            computeHorizontalScrollRange = counter % 128;
            int skipParity = counter % 2;
            handleCapturedBitmap(detectionData.bitmap);
            setChildrenDrawingCacheEnabled.onSelfieCaptureComplete(Approval(), getAntifraudBus());
            return Observable.empty();
        }
        return Observable.just(detectionData).observeOn(mDetectionScheduler).flatMap(data -> {
            int flatZero = 2 % 2;
            int flatStep = controlCounter + 33;
            computeHorizontalScrollRange = flatStep % 128;
            int flatParity = flatStep % 2;
            // defer builds the chosen Observable only when it is subscribed, after the move to the
            // detection scheduler.
            Observable<ResponseAddFace> deferred = Observable.defer(() -> {
                int deferZero = 2 % 2;
                int deferStep = controlCounter + 79;
                computeHorizontalScrollRange = deferStep % 128;
                if (deferStep % 2 == 0) {
                    livenessDetectionMode.ordinal();
                    ((Object) null).hashCode();
                    throw null;
                }
                // SERVER liveness uploads the face directly. Any other mode runs the on-device
                // spoof check first, which uploads only a face that passes.
                switch (livenessDetectionMode) {
                    case SERVER:
                        return cancel(data);
                    default: {
                        // Local spoof check before the upload
                        Observable<ResponseAddFace> localCheck = (Observable<ResponseAddFace>) cancel(new Object[]{this, data}, 1739585663,
                                -1739585659, System.identityHashCode(this));
                        int localStep = controlCounter + 35;
                        computeHorizontalScrollRange = localStep % 128;
                        int localParity = localStep % 2;
                        return localCheck;
                    }
                }
            });
            int afterStep = controlCounter + 21;
            computeHorizontalScrollRange = afterStep % 128;
            int afterParity = afterStep % 2;
            return deferred;
        })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> {
                    int nextZero = 2 % 2;
                    // A response whose CipherOutputStream() is -2 is ignored entirely: no image is
                    // kept, and the view gets no callback.
                    if (result.CipherOutputStream() == -2) {
                        return;
                    }
                    handleCapturedBitmap(detectionData.bitmap);
                    // While the failure counter is below the limit, a flagged response, or a score
                    // of -1 or at least 0.5, becomes an enroll error; 0.49 passes and 0.5 fails.
                    // Once the counter has reached the limit, failed responses go to
                    // onEnrollComplete like passing ones.
                    if (providesIdCaptureKitObservable < skipCurrentValidationPhase) {
                        int retryStep = controlCounter + 101;
                        computeHorizontalScrollRange = retryStep % 128;
                        int retryParity = retryStep % 2;
                        if (result.OverlayImagePainter()) {
                            setChildrenDrawingCacheEnabled.onEnrollError(ErrorUtils.cancel(result.CipherOutputStream()));
                            indexOfChild();
                            return;
                        }
                        int scoreStep = computeHorizontalScrollRange + 95;
                        controlCounter = scoreStep % 128;
                        if (scoreStep % 2 != 0) {
                            result.dispatchDisplayHint();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (result.dispatchDisplayHint() == -1.0 || result.dispatchDisplayHint() >= 0.5) {
                            setChildrenDrawingCacheEnabled.onEnrollError(ErrorUtils.cancel(result.CipherOutputStream()));
                            indexOfChild();
                            return;
                        }
                    }
                    // The error-code argument is filled only when the response is flagged;
                    // otherwise 0 is passed.
                    setChildrenDrawingCacheEnabled.onEnrollComplete(result.dispatchDisplayHint(), result.skipCurrentValidationPhase(), Approval(), getAntifraudBus(), result.OverlayImagePainter() ? ErrorUtils.dispatchDisplayHint(result.CipherOutputStream()) : 0, ErrorUtils.cancel(result.CipherOutputStream()));
                });
    }

    /**
     * Uploads the face for enrollment, or in delayed mode hands it over for later. Each upload
     * response then goes through the error-code checks and the failure counting.
     */
    private Observable<ResponseAddFace> cancel(FaceProcessingUtils.DetectionData detectionData) {
        int i = 2 % 2;
        int counter = controlCounter + 75;
        computeHorizontalScrollRange = counter % 128;
        if (counter % 2 != 0) {
            // The image is sent as base64, together with the face metrics map built from the
            // detection data.
            String base64FromBitmap = BitmapUtils.getBase64FromBitmap(detectionData.bitmap);
            Map face = FaceProcessingUtils.OverlayImagePainter(detectionData);
            if (!IncodeWelcome.getInstance().isDelayedMode()) {
                IncodeWelcomeRepository repository = getRepository();
                CaptureType captureType;
                // The capture type records whether the frame came from auto capture or from the
                // shutter button.
                if (isAutoCaptureEnabled()) {
                    captureType = CaptureType.CipherOutputStream;
                    int typeStep = controlCounter + 85;
                    computeHorizontalScrollRange = typeStep % 128;
                    if (typeStep % 2 == 0) {
                        int typeParity = 5 % 2;
                    }
                } else {
                    captureType = CaptureType.dispatchDisplayHint;
                }
                // The error handler turns upload errors into a ResponseAddFace, so the stream
                // continues with a failed response instead of ending in onError.
                Observable<ResponseAddFace> observable = repository
                        .addFace(
                                base64FromBitmap,
                                face,
                                captureType
                        )
                        .onErrorReturn(throwable -> (ResponseAddFace) cancel(new Object[]{this, throwable}, -586227743, 586227756,
                                System.identityHashCode(this)))
                        .flatMap(responseAddFace -> {
                            int lambdaZero = 2 % 2;
                            // The checks form an else-if chain, so at most one error code is
                            // written. The first applies when the brightness threshold is above
                            // zero and responseAddFace.cancel() is false; the next three are gated
                            // by getModuleTypeName, shouldUpRecreateTask and PreviewView, in that
                            // order.
                            if (this.dispatchDisplayHint > 0.0F && !responseAddFace.cancel()) {
                                int step = controlCounter + 33;
                                computeHorizontalScrollRange = step % 128;
                                int stepParity = step % 2;
                                int errorCode = ErrorUtils.cancel();
                                ResponseAddFace.getDateOfExpiryCheckDigit(new Object[]{responseAddFace, Integer.valueOf(errorCode)},
                                        -786408293, 786408294, errorCode);
                            } else if (getModuleTypeName && responseAddFace.getDateOfExpiryCheckDigit()) {
                                int step = controlCounter + 125;
                                computeHorizontalScrollRange = step % 128;
                                if (step % 2 == 0) {
                                    int errorCode = ErrorUtils.CipherOutputStream();
                                    ResponseAddFace.getDateOfExpiryCheckDigit(new Object[]{responseAddFace, Integer.valueOf(errorCode)},
                                            -786408293, 786408294, errorCode);
                                    throw null;
                                }
                                int errorCode = ErrorUtils.CipherOutputStream();
                                ResponseAddFace.getDateOfExpiryCheckDigit(new Object[]{responseAddFace, Integer.valueOf(errorCode)},
                                        -786408293, 786408294, errorCode);
                            } else if (shouldUpRecreateTask && responseAddFace.providesIdCaptureKitObservable()) {
                                int errorCode = ErrorUtils.getDateOfExpiryCheckDigit();
                                ResponseAddFace.getDateOfExpiryCheckDigit(new Object[]{responseAddFace, Integer.valueOf(errorCode)},
                                        -786408293, 786408294, errorCode);
                            } else if (PreviewView && (Boolean) ResponseAddFace.getDateOfExpiryCheckDigit(new Object[]{responseAddFace},
                                    -2124637856, 2124637856, System.identityHashCode(responseAddFace))) {
                                int errorCode = ErrorUtils.dispatchDisplayHint();
                                ResponseAddFace.getDateOfExpiryCheckDigit(new Object[]{responseAddFace, Integer.valueOf(errorCode)},
                                        -786408293, 786408294, errorCode);
                            }

                            // A failed response counts toward the limit unless its code is -2. The
                            // count is shared with the local spoof check, which increments the
                            // same field.
                            if (responseAddFace.OverlayImagePainter()
                                    || responseAddFace.dispatchDisplayHint() == -1.0 || responseAddFace.dispatchDisplayHint() >= 0.5) {
                                if (responseAddFace.CipherOutputStream() != -2) {
                                    providesIdCaptureKitObservable++;
                                }
                                // When a failure brings the count exactly to the limit, the
                                // repository is first told that a manual selfie check is needed,
                                // and the same response is emitted after that call. With a limit
                                // of 3, this happens on the failure that takes the count from 2 to
                                // 3.
                                if (providesIdCaptureKitObservable == skipCurrentValidationPhase) {
                                    int step = controlCounter + 115;
                                    computeHorizontalScrollRange = step % 128;
                                    int stepParity = step % 2;
                                    Observable<ResponseAddFace> manualCheck = getRepository().setManualSelfieCheckNeeded(true).flatMap(succeeded -> {
                                        int innerZero = 2 % 2;
                                        int innerStep = computeHorizontalScrollRange + 25;
                                        controlCounter = innerStep % 128;
                                        int innerParity = innerStep % 2;
                                        Observable<ResponseAddFace> result = Observable.just(responseAddFace);
                                        if (innerParity != 0) {
                                            int fault = 49 / 0;
                                        }
                                        int finalStep = controlCounter + 95;
                                        computeHorizontalScrollRange = finalStep % 128;
                                        if (finalStep % 2 == 0) {
                                            throw null;
                                        }
                                        return result;
                                    });
                                    int afterStep = controlCounter + 19;
                                    computeHorizontalScrollRange = afterStep % 128;
                                    if (afterStep % 2 == 0) {
                                        throw null;
                                    }
                                    return manualCheck;
                                }
                            }
                            return Observable.just(responseAddFace);
                        });
                int next = computeHorizontalScrollRange + 5;
                controlCounter = next % 128;
                if (next % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return observable;
            } else {
                // Delayed mode hands the bitmap and metrics to the delayed onboarding handler on
                // the io scheduler, reports capture complete on the main thread, and emits no
                // response.
                Observable<ResponseAddFace> observable = DelayedOnboardingHandler.indexOfChild()
                        .completeSelfieScan(detectionData.bitmap, face)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> {
                            int completeZero = 2 % 2;
                            int completeStep = computeHorizontalScrollRange + 111;
                            controlCounter = completeStep % 128;
                            if (completeStep % 2 != 0) {
                                setChildrenDrawingCacheEnabled.onSelfieCaptureComplete(Approval(), getAntifraudBus());
                                int fault = 48 / 0;
                            } else {
                                setChildrenDrawingCacheEnabled.onSelfieCaptureComplete(Approval(), getAntifraudBus());
                            }
                        })
                        .andThen(Observable.empty());
                int next = controlCounter + 7;
                computeHorizontalScrollRange = next % 128;
                if (next % 2 == 0) {
                    int fault = 66 / 0;
                }
                return observable;
            }
        }
        BitmapUtils.getBase64FromBitmap(detectionData.bitmap);
        FaceProcessingUtils.OverlayImagePainter(detectionData);
        IncodeWelcome.getInstance().isDelayedMode();
        ((Object) null).hashCode();
        throw null;
    }

    // Runs the local spoof check; a face that looks live goes on to the server upload
    private static Object cancel(Object[] objArr) {
        SelfiePresenter selfiePresenter = (SelfiePresenter) objArr[0];
        FaceProcessingUtils.DetectionData detectionData = (FaceProcessingUtils.DetectionData) objArr[1];
        int i = 2 % 2;
        // Starts from an empty response. The spoof score is written into it only when a face and a
        // usable crop both exist.
        ResponseAddFace responseAddFace = new ResponseAddFace();
        // The spoof check needs the recognition engine; without it, an IllegalStateException with
        // decoded text is thrown.
        if (selfiePresenter.printStackTrace.getRecogKitAndroid() != null) {
            if (detectionData.face != null) {
                FaceProcessingUtils.FaceLandmarksState faceLandmarksState = detectionData.faceLandmarksState;
                Bitmap bitmap = detectionData.bitmap;
                float f = selfiePresenter.findFirst;
                // MagicCrop builds the face crop from the landmarks, using the scale in findFirst.
                MagicCrop magicCrop = new MagicCrop(faceLandmarksState, bitmap, true, f);
                if (magicCrop.getCroppedBitmap() != null) {
                    Bitmap faceBitmap = BitmapUtils.cropFaceFromBitmap(detectionData.bitmap, detectionData.face);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    char key = (char) (33053 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                    int offset = 161 - TextUtils.indexOf("", '0');
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int length = 6 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    Object[] decoded = new Object[1];
                    decodeString(key, offset, length, decoded);
                    // The cropped face is saved under a decoded file name and recycled before the
                    // spoof check, which uses the full bitmap and the MagicCrop crop instead.
                    BitmapUtils.saveBitmapToFile(faceBitmap, selfiePresenter.getRepository().getImagesDirectory(), ((String) decoded[0]).intern());
                    faceBitmap.recycle();
                    float detectSpoof;
                    try {
                        // Engine input or processing errors give a score of -1, which the check
                        // below treats as a failure. The finally block releases the crop either
                        // way.
                        detectSpoof = selfiePresenter.printStackTrace.getFacePadKitAndroid().detectSpoof(detectionData.bitmap, magicCrop.getCroppedBitmap(), 1);
                    } catch (RecogKitInvalidInputException e) {
                        Timber.e(e);
                        detectSpoof = -1.0f;
                    } catch (RecogKitProcessException e2) {
                        Timber.e(e2);
                        detectSpoof = -1.0f;
                    } finally {
                        magicCrop.CipherOutputStream();
                    }
                    responseAddFace.getDateOfExpiryCheckDigit(detectSpoof);
                }
            }
            // Only an unflagged response whose score is not -1 and is below 0.5 is uploaded. A
            // score of 0.3 goes on to the server; 0.5 or -1 does not.
            if (!responseAddFace.OverlayImagePainter() && responseAddFace.dispatchDisplayHint() != -1.0) {
                int counter = controlCounter + 7;
                computeHorizontalScrollRange = counter % 128;
                if (counter % 2 == 0) {
                    responseAddFace.dispatchDisplayHint();
                    throw null;
                }
                if (!(responseAddFace.dispatchDisplayHint() >= 0.5)) {
                    Observable<ResponseAddFace> observable = selfiePresenter.cancel(detectionData);
                    int step = computeHorizontalScrollRange + 69;
                    controlCounter = step % 128;
                    int parity = step % 2;
                    return observable;
                }
            }
            // Each local failure raises the shared counter. When the counter reaches one below the
            // limit, liveness and auth are switched to SERVER, so the next attempt skips the local
            // check. Starting from 0 with a limit of 3, this happens on the second failure.
            if (++selfiePresenter.providesIdCaptureKitObservable == selfiePresenter.skipCurrentValidationPhase - 1) {
                int counter = controlCounter + 19;
                computeHorizontalScrollRange = counter % 128;
                if (counter % 2 == 0) {
                    selfiePresenter.setLivenessDetectionMode(SelfieScan.LivenessDetectionMode.SERVER);
                    selfiePresenter.setFaceAuthMode(SelfieScan.FaceAuthMode.SERVER);
                    throw null;
                }
                selfiePresenter.setLivenessDetectionMode(SelfieScan.LivenessDetectionMode.SERVER);
                selfiePresenter.setFaceAuthMode(SelfieScan.FaceAuthMode.SERVER);
            }
            HashMap hashMap = new HashMap();
            // Every local failure sends a LOCAL_LIVENESS_FAILED event tagged with the selfie
            // capture screen name.
            hashMap.put(EventValues.SCREEN_NAME.getValue(), ScreenName.SELFIE_CAMERA_CAPTURE.name());
            EventUtils.sendEvent(selfiePresenter.getRepository(), Event.LOCAL_LIVENESS_FAILED, Modules.SELFIE, hashMap);
            int counter = computeHorizontalScrollRange + 45;
            controlCounter = counter % 128;
            Observable<ResponseAddFace> observable;
            if (counter % 2 != 0) {
                observable = Observable.just(responseAddFace);
                int fault = 3 / 0;
            } else {
                observable = Observable.just(responseAddFace);
            }
            return observable;
        }
        char key = (char) (AndroidCharacter.getMirror('0') - 48);
        int offset = 119 - KeyEvent.keyCodeFromString("");
        int length = TextUtils.lastIndexOf("", '0', 0) + 44;
        Object[] decoded = new Object[1];
        decodeString(key, offset, length, decoded);
        String message = ((String) decoded[0]).intern();
        throw new IllegalStateException(message);
    }

    // Turns an upload error into a failed response and reports a missing connection
    private static Object indexOfChild(Object[] objArr) {
        SelfiePresenter selfiePresenter = (SelfiePresenter) objArr[0];
        Throwable th = (Throwable) objArr[1];
        int i = 2 % 2;
        // A connection problem is recognized first from the exception type,
        // NoConnectivityException or UnknownHostException, and failing that from the interceptor's
        // check on the view's context.
        boolean noNetwork = th instanceof NoConnectivityException;
        if (!noNetwork) {
            int counter = controlCounter + 73;
            computeHorizontalScrollRange = counter % 128;
            if (counter % 2 == 0) {
                noNetwork = th instanceof UnknownHostException;
                int fault = 31 / 0;
            } else {
                noNetwork = th instanceof UnknownHostException;
            }
            if (!noNetwork) {
                noNetwork = !ConnectivityInterceptor.OverlayImagePainter(selfiePresenter.setChildrenDrawingCacheEnabled.getContext());
            }
        }
        if (noNetwork) {
            // The view shows the no-network message and is told the internet is unavailable.
            selfiePresenter.setChildrenDrawingCacheEnabled.showNoNetworkMessage();
            selfiePresenter.setChildrenDrawingCacheEnabled.onInternetUnavailable();
            int counter = controlCounter + 23;
            computeHorizontalScrollRange = counter % 128;
            int parity = counter % 2;
        }
        // A failed response is returned whatever the error, carrying the code that ErrorUtils
        // derives from the throwable.
        ResponseAddFace responseAddFace = new ResponseAddFace();
        int errorCode = ((Integer) ErrorUtils.dispatchDisplayHint(new Object[]{th}, -830060280, 830060280,
                (int) System.currentTimeMillis())).intValue();
        ResponseAddFace.getDateOfExpiryCheckDigit(new Object[]{responseAddFace, Integer.valueOf(errorCode)}, -786408293, 786408294,
                errorCode);
        return responseAddFace;
    }

    // control-flow counters
    private static int sStepCount;
    private static int sStepState;
    /**
     * When set, validateFaces takes the token path instead of matching the face.
     */
    private String mFaceToken;
    private int mPendingCount;
    /**
     * Detection data that lookupCustomerUuid and buildLoginResult pass to the liveness step.
     */
    private volatile FaceProcessingUtils.DetectionData mDetectionData;
    private int mValidationPhase;
    private SelfieScan.Mode mMode = SelfieScan.Mode.getDefault();
    @Deprecated
    private SelfieScan.FaceRecognitionMode mFaceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.LivenessDetectionMode mLivenessMode = SelfieScan.LivenessDetectionMode.getDefault();
    /**
     * Auth mode read by validateWithFaceToken and matchFace. It is separate from faceAuthMode,
     * which setFaceAuthMode writes.
     */
    private SelfieScan.FaceAuthMode mFaceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private final SelfieContract.View mView;
    private final CompositeDisposable mDisposables;
    private float mMaxScore;
    /**
     * mMinLiveness equals spoofThreshold and mMatchThreshold equals recognitionThreshold; both are
     * set once in the constructor.
     */
    private final float mMinLiveness;
    private final float mMatchThreshold;

    // With a face token the token-based validation runs, otherwise the face is matched
    private Single<?> validateFaces(FaceProcessingUtils.DetectionData data) {
        int zero = 2 % 2;
        int step = sStepCount + 103;
        sStepState = step % 128;
        if (step % 2 == 0) {
            boolean tokenMissing = isFaceTokenMissing();
            int unused = 3 / 0;
            if (!tokenMissing) {
                // Key -683572671 plus salt 683572686 gives selector 15.
                return (Single) dispatch(new Object[]{this, data}, -683572671, 683572686, System.identityHashCode(this));
            }
        } else if (!isFaceTokenMissing()) {
            return (Single) dispatch(new Object[]{this, data}, -683572671, 683572686, System.identityHashCode(this));
        }
        // Without a token, the face itself is matched.
        Single<?> single = matchFace(data);
        int next = sStepState + 107;
        sStepCount = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return single;
    }

    private boolean isFaceTokenMissing() {
        int zero = 2 % 2;
        int state = SelfiePresenter.sStepState;
        int step = state + 23;
        sStepCount = step % 128;
        if (step % 2 != 0) {
            String faceToken = this.mFaceToken;
            int unused = 54 / 0;
            if (faceToken == null) {
                return true;
            }
        } else if (this.mFaceToken == null) {
            return true;
        }
        state += 95;
        sStepCount = state % 128;
        if (state % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return false;
    }

    private static Object buildValidationResult(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
        int zero = 2 % 2;
        int step = sStepState + 75;
        sStepCount = step % 128;
        int parity = step % 2;
        Single single = Single.just(data);
        if (parity != 0) {
            single.observeOn(presenter.mDetectionScheduler)
                    .flatMap(detection -> presenter.validateDetection((FaceProcessingUtils.DetectionData) detection))
                    .doOnSuccess(triple -> presenter.onValidationResult(data, (Triple) triple));
            ((Object) null).hashCode();
            throw null;
        }
        // validateDetection runs on the detection scheduler, and onValidationResult receives the
        // original detection data together with the resulting Triple.
        return single.observeOn(presenter.mDetectionScheduler)
                .flatMap(detection -> presenter.validateDetection((FaceProcessingUtils.DetectionData) detection))
                .doOnSuccess(triple -> presenter.onValidationResult(data, (Triple) triple));
    }

    private static Object validateWithFaceToken(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
        int zero = 2 % 2;
        int step = sStepCount + 55;
        sStepState = step % 128;
        int parity = step % 2;
        // Every branch yields a Triple in the order login response, match score, liveness
        // response, with -1 for any score not computed. This is the order selectors 3 and 10 read.
        switch (presenter.mFaceAuthMode) {
            case LOCAL_AND_SERVER:
                // LOCAL_AND_SERVER pairs the token login with the local confidence from
                // getConfidence and the liveness from selector 5 (key 924744219 plus salt
                // -924744214).
                return Single.zip(Single.just(new ResponseFaceLogin(presenter.mFaceToken)),
                        presenter.getConfidence(data),
                        (Single) dispatch(new Object[]{presenter, data}, 924744219, -924744214,
                        System.identityHashCode(presenter)), Triple::new);
            case SERVER:
                // SERVER checks liveness first, and loginAfterLiveness decides the login from that
                // result.
                return ((Single) dispatch(new Object[]{presenter, data}, 924744219, -924744214,
                        System.identityHashCode(presenter)))
                        .flatMap((Function<ResponseLiveness, SingleSource>) liveness -> presenter.loginAfterLiveness(data,
                        liveness));
            case LOCAL:
                {
                    // LOCAL logs in on the device and computes no liveness, so both placeholders
                    // are -1.
                    Single single = Single.zip(presenter.localFaceLogin(data),
                            Single.just(Float.valueOf(-1.0F)), Single.just(new ResponseLiveness(-1.0)), Triple::new);
                    int next = sStepState + 53;
                    sStepCount = next % 128;
                    if (next % 2 != 0) {
                        throw null;
                    }
                    return single;
                }
            default:
                // Any other mode gives an empty login response and two -1 placeholders.
                return Single.just(new Triple<>(new ResponseFaceLogin(), -1.0F, new ResponseLiveness(-1.0)));
        }
    }

    private SingleSource loginAfterLiveness(FaceProcessingUtils.DetectionData data, ResponseLiveness liveness)
            throws Exception {
        int zero = 2 % 2;
        int step = sStepState + 65;
        sStepCount = step % 128;
        int parity = step % 2;
        // A template login is sent only when a liveness value exists and isAboveMinimumLiveness
        // answers false. Otherwise the stored token is wrapped as the login response. The liveness
        // response is passed through either way.
        if (liveness.getLiveness() != -1.0 && !isAboveMinimumLiveness(liveness.getLiveness())) {
            // The template is extracted from the detection data by the recognition engine.
            return Single.zip(loginFaceWithTemplate(data,
                    RecogKitUtils.getTemplateFromDetectionData(recogManager.getRecogKitAndroid(), data)),
                    Single.just(Float.valueOf(-1.0F)), Single.just(liveness), Triple::new);
        }
        Single single = Single.zip(Single.just(new ResponseFaceLogin(mFaceToken)),
                Single.just(Float.valueOf(-1.0F)), Single.just(liveness), Triple::new);
        int next = sStepCount + 111;
        sStepState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return single;
    }

    private boolean isAboveMinimumLiveness(double liveness) {
        int zero = 2 % 2;
        int step = sStepState + 35;
        int state = step % 128;
        sStepCount = state;
        int parity = step % 2;
        // A value at or below mMinLiveness, the spoof threshold, answers false: with a threshold
        // of 0.6, a liveness of 0.6 is not above it.
        if (liveness > mMinLiveness) {
            state += 15;
            sStepState = state % 128;
            return state % 2 != 0;
        }
        return false;
    }

    private static Object meetsMatchThreshold(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        float confidence = ((Number) args[1]).floatValue();
        int zero = 2 % 2;
        int state = SelfiePresenter.sStepState;
        int step = state + 37;
        sStepCount = step % 128;
        int parity = step % 2;
        // Uses greater-or-equal, so a confidence equal to mMatchThreshold passes. With a threshold
        // of 0.8, 0.8 passes and 0.79 fails.
        if (confidence >= presenter.mMatchThreshold) {
            state += 25;
            sStepCount = state % 128;
            if (state % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return true;
        }
        return false;
    }

    private void saveFaceTemplate(ResponseFaceLogin login) {
        int zero = 2 % 2;
        int step = sStepCount + 11;
        sStepState = step % 128;
        int parity = step % 2;
        // Fetches the default template for the login token on the io scheduler, then stores it
        // locally with the customer id on the main thread. Failures are only logged, with decoded
        // text.
        mDisposables.add(getRepository()
                .getFaceTemplate(login.token, TemplateType.DEFAULT.getValue(),
                TemplateOrigin.DEFAULT.getValue(), null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(template -> {
            int innerZero = 2 % 2;
            // The local record is built with id 0, the template, a value
            // ResponseFaceTemplate.dispatch reads from the response, and the login's customer id.
            FaceInfo info = new FaceInfo(0L, template.getTemplate(),
                    (String) ResponseFaceTemplate.dispatch(new Object[]{template}, 527791542, -527791542,
                    System.identityHashCode(template)), login.customerId);
            getRepository().addFace(info);
            int next = sStepCount + 93;
            sStepState = next % 128;
            int nextParity = next % 2;
        }, e -> {
            int innerZero = 2 % 2;
            int next = sStepState + 101;
            sStepCount = next % 128;
            int nextParity = next % 2;
            float complexToFloat = TypedValue.complexToFloat(0);
            char key = (char) (63134 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int offset = 728 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            int length = 47 - Color.argb(0, 0, 0, 0);
            Object[] decoded = new Object[1];
            decodeString(key, offset, length, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
            int last = sStepCount + 97;
            sStepState = last % 128;
            int lastParity = last % 2;
        }));
        int next = sStepCount + 59;
        sStepState = next % 128;
        int nextParity = next % 2;
    }

    private static Object notifyLoginComplete(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        boolean firstCheck = (Boolean) args[1];
        boolean secondCheck = (Boolean) args[2];
        Boolean thirdCheck = (Boolean) args[3];
        FaceLoginResult result = (FaceLoginResult) args[4];
        int zero = 2 % 2;
        int step = sStepState + 77;
        sStepCount = step % 128;
        if (step % 2 != 0) {
            presenter.mView.onLoginComplete(firstCheck, secondCheck, thirdCheck,
                    presenter.getLoginCustomerUuid(), presenter.getLoginSessionToken(), result);
            throw null;
        }
        // Passes the three flags and the result through unchanged, adding the current login
        // customer UUID and session token.
        presenter.mView.onLoginComplete(firstCheck, secondCheck, thirdCheck, presenter.getLoginCustomerUuid(),
                presenter.getLoginSessionToken(), result);
        return null;
    }

    private Single<?> matchFace(FaceProcessingUtils.DetectionData data) {
        int zero = 2 % 2;
        int step = sStepCount + 109;
        sStepState = step % 128;
        int parity = step % 2;
        // The auth mode is read when the flatMap runs on the detection scheduler, not when
        // matchFace is called. Every successful Triple is then passed to selector 3 together with
        // the detection data.
        Single single = Single.just(data).observeOn(mDetectionScheduler).flatMap(detection -> {
            int innerZero = 2 % 2;
            switch (mFaceAuthMode) {
                case LOCAL_AND_SERVER:
                    {
                        // LOCAL_AND_SERVER extracts a template and predicts the face locally when
                        // the engine exists. Either value may stay null, and selector 16 receives
                        // them as model and prediction.
                        RecogKitAndroid recogKitAndroid = recogManager.getRecogKitAndroid();
                        Object model = null;
                        Object prediction = null;
                        if (recogKitAndroid != null) {
                            TemplateModel templateFromDetectionData = RecogKitUtils.getTemplateFromDetectionData(recogManager.getRecogKitAndroid(),
                                    data);
                            if (templateFromDetectionData != null) {
                                prediction = RecogKitUtils.predictFaceInfo(recogManager.getRecogKitAndroid(),
                                        templateFromDetectionData.getTemplate());
                            }
                            model = templateFromDetectionData;
                        }
                        // Key 1576443726 plus salt -1576443710 gives selector 16.
                        Single result = (Single) dispatch(new Object[]{this, model, prediction}, 1576443726, -1576443710,
                                System.identityHashCode(this));
                        int next = sStepCount + 25;
                        sStepState = next % 128;
                        int nextParity = next % 2;
                        return result;
                    }
                case SERVER:
                    // SERVER first gets liveness through selector 5.
                    return ((Single) dispatch(new Object[]{this, data}, 924744219, -924744214,
                            System.identityHashCode(this)))
                            .flatMap((Function<ResponseLiveness, SingleSource>) liveness -> {
                        int livenessZero = 2 % 2;
                        int livenessStep = sStepCount + 113;
                        sStepState = livenessStep % 128;
                        int livenessParity = livenessStep % 2;
                        check: {
                            // When liveness exists and isAboveMinimumLiveness answers false, a
                            // login through selector 12 is zipped with a second liveness call
                            // through selector 5. Otherwise an empty login is paired with the
                            // liveness already received.
                            if (liveness.getLiveness() != -1.0) {
                                int checkStep = sStepState + 25;
                                sStepCount = checkStep % 128;
                                if (checkStep % 2 != 0) {
                                    boolean aboveMinimum = isAboveMinimumLiveness(liveness.getLiveness());
                                    int unused = 1 / 0;
                                    if (aboveMinimum) {
                                        break check;
                                    }
                                } else if (isAboveMinimumLiveness(liveness.getLiveness())) {
                                    break check;
                                }
                                return Single.zip((Single) dispatch(new Object[]{this, data}, 369087200, -369087188,
                                        System.identityHashCode(this)), Single.just(Float.valueOf(-1.0F)),
                                        (Single) dispatch(new Object[]{this, data}, 924744219, -924744214,
                                        System.identityHashCode(this)), Triple::new);
                            }
                        }
                        return Single.zip(Single.just(new ResponseFaceLogin()), Single.just(Float.valueOf(-1.0F)),
                                Single.just(liveness), Triple::new);
                    });
                case LOCAL:
                    // LOCAL uses selector 14 (key -802344226 plus salt 802344240), with -1
                    // placeholders for score and liveness.
                    return Single.zip((Single) dispatch(new Object[]{this, data}, -802344226, 802344240,
                            System.identityHashCode(this)), Single.just(Float.valueOf(-1.0F)),
                            Single.just(new ResponseLiveness(-1.0)), Triple::new);
                default:
                    {
                        Single result = Single.just(new Triple<>(new ResponseFaceLogin(), -1.0F,
                                new ResponseLiveness(-1.0)));
                        int next = sStepState + 7;
                        sStepCount = next % 128;
                        int nextParity = next % 2;
                        return result;
                    }
            }
        }).doOnSuccess(triple -> dispatch(new Object[]{this, data, triple}, 994780997, -994780994,
                System.identityHashCode(this)));
        int next = sStepCount + 25;
        sStepState = next % 128;
        int nextParity = next % 2;
        return single;
    }

    private static Object lookupCustomerUuid(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        TemplateModel model = (TemplateModel) args[1];
        Pair pair = (Pair) args[2];
        int zero = 2 % 2;
        // With both a template and a prediction, the predicted template id in pair.first is looked
        // up. A missing customer becomes an empty string rather than an empty result, so
        // buildLoginResult still runs.
        if (model != null && pair != null) {
            Single single = presenter.getRepository().getCustomerUUIDByTemplateId((String) pair.first)
                    .defaultIfEmpty("").toSingle().observeOn(presenter.mDetectionScheduler)
                    .flatMap(customerUuid -> presenter.buildLoginResult(pair, customerUuid));
            int step = sStepState + 13;
            sStepCount = step % 128;
            int parity = step % 2;
            return single;
        }
        // Without them, the login is empty with a score of 0, and liveness still comes from
        // selector 5 using mDetectionData.
        Single single = Single.zip(Single.just(new ResponseFaceLogin()), Single.just(Float.valueOf(0.0F)),
                (Single) dispatch(new Object[]{presenter, presenter.mDetectionData}, 924744219, -924744214,
                System.identityHashCode(presenter)), Triple::new);
        int step = sStepCount + 83;
        sStepState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return single;
    }

    private SingleSource buildLoginResult(Pair pair, String customerUuid) throws Exception {
        // faceMatch is decided here from the predicted score: at or above mMatchThreshold counts
        // as a match, so 0.85 against 0.8 matches. The score itself becomes the Triple's middle
        // value.
        return Single.zip(Single.just(new ResponseFaceLogin(customerUuid, ((Float) pair.second).floatValue() >= mMatchThreshold)),
                Single.just((Float) pair.second),
                (Single) dispatch(new Object[]{this, mDetectionData}, 924744219, -924744214,
                System.identityHashCode(this)), Triple::new);
    }

    private Single<Float> getConfidence(FaceProcessingUtils.DetectionData data) {
        int zero = 2 % 2;
        // Needs the recognition engine; without it, an IllegalStateException with decoded text is
        // thrown.
        if (recogManager.getRecogKitAndroid() != null) {
            RecognitionFaceInfo faceInfoFromDetectionData = RecogKitUtils.getFaceInfoFromDetectionData(recogManager.getRecogKitAndroid(),
                    data);
            RecognitionFaceInfo info = RecogKitUtils.predictFace(recogManager.getRecogKitAndroid(),
                    faceInfoFromDetectionData);
            // A prediction yields its confidence; no prediction yields -1.
            if (info != null) {
                int step = sStepState + 49;
                sStepCount = step % 128;
                if (step % 2 != 0) {
                    Single.just(info.getPredictionConfidence());
                    ((Object) null).hashCode();
                    throw null;
                }
                return Single.just(info.getPredictionConfidence());
            }
            Single single = Single.just(-1.0F);
            int step = sStepState + 21;
            sStepCount = step % 128;
            if (step % 2 != 0) {
                int unused = 36 / 0;
            }
            return single;
        }
        char key = (char) (32956 - TextUtils.getOffsetBefore("", 0));
        int offset = 168 - (ViewConfiguration.getLongPressTimeout() >> 16);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 39;
        Object[] decoded = new Object[1];
        decodeString(key, offset, length, decoded);
        String message = ((String) decoded[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * childIndex and livenessStatScore hold the recognition and spoof thresholds, and both are
     * passed to every liveness stat.
     */
    private final float childIndex;
    private final float livenessStatScore;
    private String sessionId;
    private boolean previewEnabled;
    /**
     * Scale checkLiveness uses when cropping the face.
     */
    private float cropScale;
    private boolean recreateTask;
    /**
     * Intent whose extra, read under a decoded key, is sent with every login request.
     */
    private Intent sourceIntent;
    @Deprecated
    private SelfieScan.FaceRecognitionMode recognitionMode = SelfieScan.FaceRecognitionMode.getDefault();

    private int validationPhase;

    private static int flowCounter;
    private static int flowState;

    private Single<ResponseFaceLogin> loginFaceOneToOne(FaceProcessingUtils.DetectionData data) {
        int i = 2 % 2;
        // One timestamp is taken up front and used both in the encryption key material and in the
        // request, so the two agree.
        long currentTimeMillis = System.currentTimeMillis();
        String encodeImage = BitmapUtils.getBase64FromBitmap(data.bitmap);
        String response;
        try {
            // The image is encrypted with a value that SecurityUtils.dispatch derives from the
            // base64 image followed by the timestamp, together with the stored key.
            response = SecurityUtils.encrypt(encodeImage,
                    (String) SecurityUtils.dispatch(new Object[]{new StringBuilder().append(encodeImage)
                    .append(currentTimeMillis).toString(), SecurityUtils.getKey()}, -1981250234, 1981250234,
                    (int) System.currentTimeMillis()));
        } catch (Exception e) {
            // An encryption failure is logged and returned as an error Single, and no request is
            // sent.
            char c = (char) (TextUtils.getTrimmedLength("") + 60881);
            int i1 = KeyEvent.normalizeMetaState(0) + 207;
            int i2 = TextUtils.indexOf("", '0', 0, 0) + 23;
            Object[] decoded = new Object[1];
            buildString(c, i1, i2, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
            return Single.error(e);
        }
        int i1 = flowCounter + 41;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        IncodeWelcomeRepository repository = getRepository();
        String sessionId = this.sessionId;
        Map<String, Float> map = FaceProcessingUtils.getFaceMetrics(data);
        boolean recreateTask = this.recreateTask;
        Intent intent = sourceIntent;
        char c = (char) Color.argb(0, 0, 0, 0);
        int i3 = View.getDefaultSize(0, 0) + 229;
        int i4 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 20;
        Object[] decoded = new Object[1];
        buildString(c, i3, i4, decoded);
        // The one-to-one login sends the encrypted image without a template. Network or server
        // errors become an empty ResponseFaceLogin, so the caller always gets a response.
        Single<ResponseFaceLogin> single = repository.loginFaceOneToOne(sessionId, response, map, null,
                recreateTask, intent.getStringExtra(((String) decoded[0]).intern()), currentTimeMillis)
                .onErrorReturnItem(new ResponseFaceLogin());
        int i5 = flowCounter + 17;
        flowState = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return single;
    }

    private Single<ResponseFaceLogin> loginFaceWithTemplate(FaceProcessingUtils.DetectionData data, TemplateModel model) {
        int i = 2 % 2;
        int i1 = flowState + 7;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Sends the template instead of an image, with a fresh timestamp. A null model throws an
        // IllegalStateException with decoded text.
        if (model != null) {
            IncodeWelcomeRepository repository = getRepository();
            String sessionId = this.sessionId;
            Map<String, Float> map = FaceProcessingUtils.getFaceMetrics(data);
            String template = model.getTemplate();
            boolean recreateTask = this.recreateTask;
            Intent intent = sourceIntent;
            char c = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int i2 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 228;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int i3 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 20;
            Object[] decoded = new Object[1];
            buildString(c, i2, i3, decoded);
            Single<ResponseFaceLogin> single = repository.loginFaceOneToOne(sessionId, null, map, template,
                    recreateTask, intent.getStringExtra(((String) decoded[0]).intern()),
                    System.currentTimeMillis()).onErrorReturnItem(new ResponseFaceLogin());
            int i4 = flowState + 47;
            flowCounter = i4 % 128;
            int i5 = i4 % 2;
            return single;
        }
        char c = (char) (android.os.Process.myTid() >> 22);
        int i2 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 249;
        float minVolume = AudioTrack.getMinVolume();
        int i3 = 29 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        buildString(c, i2, i3, decoded);
        throw new IllegalStateException(((String) decoded[0]).intern());
    }

    /**
     * Encrypts the image the same way loginFaceOneToOne does and sends a one-to-many login that
     * relies on server liveness.
     */
    private static Object loginFaceServerLiveness(Object[] args) {
        SelfiePresenter thiz = (SelfiePresenter) args[0];
        FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
        int i = 2 % 2;
        String encodeImage = BitmapUtils.getBase64FromBitmap(data.bitmap);
        long currentTimeMillis = System.currentTimeMillis();
        String response;
        try {
            response = SecurityUtils.encrypt(encodeImage,
                    (String) SecurityUtils.dispatch(new Object[]{new StringBuilder().append(encodeImage)
                    .append(currentTimeMillis).toString(), SecurityUtils.getKey()}, -1981250234, 1981250234,
                    (int) System.currentTimeMillis()));
        } catch (Exception e) {
            char c = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 60881);
            int i1 = TextUtils.getOffsetBefore("", 0) + 207;
            int i2 = 21 - TextUtils.indexOf("", '0', 0);
            Object[] decoded = new Object[1];
            buildString(c, i1, i2, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
            return Single.error(e);
        }
        IncodeWelcomeRepository repository = thiz.getRepository();
        Map<String, Float> map = FaceProcessingUtils.getFaceMetrics(data);
        boolean recreateTask = thiz.recreateTask;
        Intent intent = thiz.sourceIntent;
        char c = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
        int i1 = TextUtils.indexOf("", '0') + 230;
        int i2 = Drawable.resolveOpacity(0, 0) + 20;
        Object[] decoded = new Object[1];
        buildString(c, i1, i2, decoded);
        // Errors become an empty ResponseFaceLogin instead of failing the Single.
        Single<ResponseFaceLogin> single = repository.loginFaceOneToNServerLiveness(response, map,
                recreateTask, intent.getStringExtra(((String) decoded[0]).intern()), currentTimeMillis)
                .onErrorReturnItem(new ResponseFaceLogin());
        int i3 = flowCounter + 121;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return single;
    }

    private static Object loginFaceLocalLiveness(Object[] args) {
        SelfiePresenter thiz = (SelfiePresenter) args[0];
        FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
        int i = 2 % 2;
        int i1 = flowState + 63;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        // The template is null when extraction fails, and the request is sent with it anyway.
        TemplateModel templateModel = RecogKitUtils.getTemplateFromDetectionData(thiz.recogManager.getRecogKitAndroid(), data);
        String template;
        if (templateModel != null) {
            int i3 = flowState + 113;
            flowCounter = i3 % 128;
            if (i3 % 2 != 0) {
                template = templateModel.getTemplate();
                int i4 = 86 / 0;
            } else {
                template = templateModel.getTemplate();
            }
        } else {
            template = null;
        }
        IncodeWelcomeRepository repository = thiz.getRepository();
        Intent intent = thiz.sourceIntent;
        char c = (char) Color.green(0);
        int i3 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 229;
        int i4 = 20 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] decoded = new Object[1];
        buildString(c, i3, i4, decoded);
        // The one-to-many login with local liveness sends only the template and the intent extra.
        // Errors become an empty response.
        return repository.loginFaceOneToNLocalLiveness(template, intent.getStringExtra(((String) decoded[0]).intern()))
                .onErrorReturnItem(new ResponseFaceLogin());
    }

    private static Object checkLiveness(Object[] args) {
        SelfiePresenter thiz = (SelfiePresenter) args[0];
        FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
        int i = 2 % 2;
        int i1 = flowState + 31;
        flowCounter = i1 % 128;
        // Without the recognition engine, an IllegalStateException with decoded text is thrown.
        noRecogKit: {
            if (i1 % 2 != 0) {
                RecogKitAndroid recogKitAndroid = thiz.recogManager.getRecogKitAndroid();
                int i2 = 14 / 0;
                if (recogKitAndroid == null) {
                    break noRecogKit;
                }
            } else if (thiz.recogManager.getRecogKitAndroid() == null) {
                break noRecogKit;
            }
            FaceProcessingUtils.FaceLandmarksState faceLandmarksState = data.faceLandmarksState;
            Bitmap bitmap = data.bitmap;
            float cropScale = thiz.cropScale;
            // The crop uses cropScale. Spoof detection then runs on the full bitmap plus this
            // crop.
            MagicCrop crop = new MagicCrop(faceLandmarksState, bitmap, true, cropScale);
            float detectSpoof;
            try {
                // Engine errors are logged and give -1, the value the login paths use for a
                // missing liveness score.
                detectSpoof = thiz.recogManager.getFacePadKitAndroid().detectSpoof(data.bitmap, crop.getCroppedBitmap(), 1);
            } catch (RecogKitInvalidInputException e) {
                Timber.e(e);
                detectSpoof = -1.0F;
            } catch (RecogKitProcessException e) {
                Timber.e(e);
                detectSpoof = -1.0F;
            }
            Single single = Single.just(new ResponseLiveness(detectSpoof));
            int i2 = flowCounter + 89;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            return single;
        }
        char c = (char) TextUtils.indexOf("", "", 0);
        int i2 = 119 - ExpandableListView.getPackedPositionType(0L);
        float minVolume = AudioTrack.getMinVolume();
        int i3 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 43;
        Object[] decoded = new Object[1];
        buildString(c, i2, i3, decoded);
        throw new IllegalStateException(((String) decoded[0]).intern());
    }

    // Inserts a new liveness stat when no id is known yet, otherwise updates the existing one.
    private void saveLivenessStat(String livenessId, FaceProcessingUtils.DetectionData faceData, float firstScore,
            float secondScore, String croppedFrame, String deviceId, float thirdScore, float fourthScore) {
        int i = 2 % 2;
        // A fresh container holds this one subscription and is cleared in doFinally, so nothing is
        // kept once the save ends.
        CompositeDisposable disposable = new CompositeDisposable();
        // An empty id means no stat exists yet, so a new stat is inserted with both scores and
        // both thresholds. Otherwise the existing stat is updated.
        if (livenessId.isEmpty()) {
            disposable.add(getRepository()
                    .insertLivenessStat(firstScore, secondScore, this.childIndex, livenessStatScore, thirdScore,
                            fourthScore, faceData, croppedFrame, deviceId, faceAuthMode)
                    .subscribeOn(Schedulers.io()).doFinally(disposable::clear).subscribe(success -> {
                int i6 = 2 % 2;
                int i7 = flowState + 121;
                flowCounter = i7 % 128;
                int i8 = i7 % 2;
                char c = (char) (TextUtils.getOffsetBefore("", 0) + 11149);
                int i9 = 626 - (android.os.Process.myPid() >> 22);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int i10 = 24 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                Object[] decoded = new Object[1];
                buildString(c, i9, i10, decoded);
                Timber.d(((String) decoded[0]).intern(), Boolean.valueOf(success.isSuccess()));
                int i11 = flowState + 125;
                flowCounter = i11 % 128;
                if (i11 % 2 != 0) {
                    throw null;
                }
            }, e -> {
                int i6 = 2 % 2;
                int i7 = flowState + 89;
                flowCounter = i7 % 128;
                if (i7 % 2 != 0) {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char c = (char) (packedPositionForGroup < 1L ? -1 : packedPositionForGroup == 1L ? 0 : 1);
                    int i8 = 14273 >> ViewConfiguration.getDoubleTapTimeout() / 46;
                    int i9 = 75 / (ViewConfiguration.getScrollBarFadeDuration() + 34);
                    Object[] decoded = new Object[1];
                    buildString(c, i8, i9, decoded);
                    Timber.e(e, ((String) decoded[0]).intern());
                } else {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char c = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    int i8 = 600 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    int i9 = 26 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    Object[] decoded = new Object[1];
                    buildString(c, i8, i9, decoded);
                    Timber.e(e, ((String) decoded[0]).intern());
                }
            }));
            return;
        }
        IncodeWelcomeRepository repository = getRepository();
        float childIndex = this.childIndex;
        float statScore = livenessStatScore;
        boolean hybrid;
        // The update carries a flag that is true only in HYBRID auth.
        if (faceAuthMode == SelfieScan.FaceAuthMode.HYBRID) {
            int i1 = flowState + 51;
            int i2 = flowCounter = i1 % 128;
            int i3 = i1 % 2;
            int i4 = i2 + 47;
            flowState = i4 % 128;
            if (i4 % 2 == 0) {
                int i5 = 3 / 5;
            }
            hybrid = true;
        } else {
            hybrid = false;
        }
        // Results are only logged, with decoded format text and the success flag.
        disposable.add(repository.updateLivenessStat(livenessId, childIndex, statScore, thirdScore, fourthScore,
                faceData, croppedFrame, hybrid, secondScore, faceAuthMode)
                .subscribeOn(Schedulers.io()).doFinally(disposable::clear).subscribe(success -> {
            int i6 = 2 % 2;
            int i7 = flowState + 33;
            flowCounter = i7 % 128;
            if (i7 % 2 != 0) {
                char c = (char) (ViewConfiguration.getTapTimeout() % 22);
                int i8 = 29244 - View.MeasureSpec.getMode(1);
                int i9 = 95 >>> TextUtils.getOffsetAfter("", 0);
                Object[] decoded = new Object[1];
                buildString(c, i8, i9, decoded);
                Timber.d(((String) decoded[0]).intern(), Boolean.valueOf(success.isSuccess()));
            } else {
                char c = (char) (ViewConfiguration.getTapTimeout() >> 16);
                int i8 = 577 - View.MeasureSpec.getMode(0);
                int i9 = TextUtils.getOffsetAfter("", 0) + 23;
                Object[] decoded = new Object[1];
                buildString(c, i8, i9, decoded);
                Timber.d(((String) decoded[0]).intern(), Boolean.valueOf(success.isSuccess()));
            }
        }, e -> {
            int i6 = 2 % 2;
            int i7 = flowState + 75;
            flowCounter = i7 % 128;
            int i8 = i7 % 2;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char c = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
            int i9 = 551 - (KeyEvent.getMaxKeyCode() >> 16);
            int i10 = 25 - TextUtils.indexOf("", '0', 0, 0);
            Object[] decoded = new Object[1];
            buildString(c, i9, i10, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
            int i11 = flowState + 73;
            flowCounter = i11 % 128;
            int i12 = i11 % 2;
        }));
        int i1 = flowState + 97;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 8 / 0;
        }
    }

    private Observable<?> checkMask(FaceProcessingUtils.DetectionData data) {
        int i = 2 % 2;
        int i1 = flowCounter + 125;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        // The detection data is re-emitted on the detection scheduler, where face attributes are
        // computed from the bitmap and landmarks.
        Observable observable = Observable.just(data).observeOn(AndroidSchedulers.mainThread())
                .observeOn(mDetectionScheduler).doOnNext(frame -> {
            int i5 = 2 % 2;
            int i6 = flowState + 87;
            flowCounter = i6 % 128;
            int i7 = i6 % 2;
            FaceAttributes attributes = detectFaceAttributes(recogManager, frame.bitmap, frame.faceLandmarksState);
            // Without attributes the mask cannot be judged, so the scan fails with decoded text
            // instead of reporting a result.
            if (attributes == null) {
                SelfieContract.View view = this.view;
                char c = (char) (MotionEvent.axisFromString("") + 37426);
                int i8 = -16776704 - Color.rgb(0, 0, 0);
                int i9 = (ViewConfiguration.getPressedStateDuration() >> 16) + 39;
                Object[] decoded = new Object[1];
                buildString(c, i8, i9, decoded);
                view.onFaceScanFailed(new IllegalStateException(((String) decoded[0]).intern()));
                int i10 = flowCounter + 125;
                flowState = i10 % 128;
                if (i10 % 2 == 0) {
                    int i11 = 74 / 0;
                }
                return;
            }
            // The view receives the mask verdict together with the device name and id.
            this.view.onMaskCheckComplete(faceHasMask(attributes), getDeviceName(), getDeviceId());
        });
        int i3 = flowCounter + 11;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return observable;
    }

    private static int stepCounter;
    private FacePositionConstraint positionConstraint;
    private boolean faceDetectionEnabled;
    private boolean checkEyes;
    private Disposable detectionTimerDisposable;
    /**
     * Scale MagicCrop uses in detectFromBitmap, both for the face-state check and for the blur
     * crop.
     */
    private float cropFactor;
    private boolean checkLenses;
    /**
     * Set while a GET_READY restart is pending; isReadyToCapture answers false while it is set.
     */
    private boolean getReadyScheduled;
    private boolean checkMask;
    private FaceProcessingUtils.FaceProcessingState lastState = FaceProcessingUtils.FaceProcessingState.EMPTY;
    private float screenWidth;
    private float screenHeight;

    @Override
    public void onDetectionError(Throwable e) {
        int ignored = 2 % 2;
        char key = (char) TextUtils.indexOf("", "");
        float maxVolume = AudioTrack.getMaxVolume();
        int offset = 279 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        long uptimeMillis = SystemClock.uptimeMillis();
        int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 21;
        Object[] decoded = new Object[1];
        buildString(key, offset, length, decoded);
        // The error is logged with decoded text, detection is reset and the view is told the scan
        // failed.
        Timber.e(e, ((String) decoded[0]).intern());
        resetDetection();
        view.onFaceScanFailed(e);
        // Only a NoConnectivityException keeps the screen open; any other error closes it.
        if (!(e instanceof NoConnectivityException)) {
            int step = stepCounter + 57;
            phaseCounter = step % 128;
            if (step % 2 == 0) {
                view.closeTheScreen();
                int trap = 53 / 0;
            } else {
                view.closeTheScreen();
            }
        }
        int step = stepCounter + 119;
        phaseCounter = step % 128;
        int parity = step % 2;
    }

    private FaceProcessingUtils.DetectionData detectFromBitmap(Bitmap bitmap) {
        int ignored = 2 % 2;
        FaceProcessingUtils.DetectionData data = new FaceProcessingUtils.DetectionData(bitmap);
        // The angles start at Float.MAX_VALUE so that a frame without a face never carries the
        // previous frame's pose.
        headYAngle = Float.MAX_VALUE;
        headZAngle = Float.MAX_VALUE;
        // Only the first detected face is judged; any other faces are ignored here.
        data.detectedFaces = faceDetector.detect(data.bitmap);
        boolean empty = data.detectedFaces.isEmpty();
        Face face = null;
        FaceProcessingUtils.FaceProcessingState state;
        FaceProcessingUtils.FaceLandmarksState landmarksState;
        if (empty) {
            state = FaceProcessingUtils.FaceProcessingState.NO_FACE;
            landmarksState = null;
        } else {
            Face detectedFace = data.detectedFaces.get(0);
            landmarksState = FaceUtils.getLandmarkState(detectedFace);
            headYAngle = detectedFace.yaw;
            headZAngle = detectedFace.roll;
            int width = data.bitmap.getWidth();
            int height = data.bitmap.getHeight();
            // Face bounds relative to the bitmap size
            float x = detectedFace.rect.x;
            float fullWidth = width;
            // Bounds become fractions of the bitmap: a rect at x 120 with width 240 on a 480-wide
            // bitmap gives left 0.25 and right 0.75.
            float left = x / fullWidth;
            float y = detectedFace.rect.y;
            float fullHeight = height;
            float top = y / fullHeight;
            float right = (detectedFace.rect.x + detectedFace.rect.width) / fullWidth;
            float bottom = (detectedFace.rect.y + detectedFace.rect.height) / fullHeight;
            // Without the landmarks recognition needs, the frame stops at NO_LANDMARKS with no
            // face attached.
            if (!landmarksState.recognitionLandmarksDetected()) {
                int phase = phaseCounter + 119;
                stepCounter = phase % 128;
                int parity = phase % 2;
                return buildResult(data, FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS, null, landmarksState);
            }
            // MagicCrop judges the landmarks against the bitmap. Any state other than
            // FACE_DETECTED ends the checks with that state.
            state = new MagicCrop(landmarksState, data.bitmap, false, cropFactor).getFaceState();
            if (state != FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
                return buildResult(data, state, null, landmarksState);
            }
            FacePositionConstraint constraint = facePositionConstraint;
            insideConstraint: {
                // With a constraint set, all four bounds must lie inside it. A face that fails any
                // bound is logged and returned as FACE_NOT_IN_CONSTRAINT, with face still null.
                if (constraint != null) {
                    if (left >= constraint.getMinX()) {
                        int phase = phaseCounter + 65;
                        stepCounter = phase % 128;
                        if (phase % 2 != 0) {
                            facePositionConstraint.getMaxX();
                            throw null;
                        }
                        if (right <= facePositionConstraint.getMaxX()
                                && top >= facePositionConstraint.getMinY()
                                && bottom <= facePositionConstraint.getMaxY()) {
                            break insideConstraint;
                        }
                    }
                    char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    int offset = 386 - (ViewConfiguration.getScrollBarSize() >> 8);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 21;
                    Object[] decoded = new Object[1];
                    buildString(key, offset, length, decoded);
                    Timber.tag(((String) decoded[0]).intern());
                    char messageKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                    int messageOffset = 408 - (android.os.Process.myTid() >> 22);
                    int messageLength = ImageFormat.getBitsPerPixel(0) + 37;
                    Object[] decodedMessage = new Object[1];
                    buildString(messageKey, messageOffset, messageLength, decodedMessage);
                    Timber.i(((String) decodedMessage[0]).intern(), facePositionConstraint);
                    state = FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT;
                    return buildResult(data, state, face, landmarksState);
                }
            }
            // When detection is ready to capture, the frame becomes GET_READY and detection
            // restarts on a timer with auto capture requested, so the face is not accepted on this
            // pass.
            if (isReadyToCapture()) {
                int phase = phaseCounter + 59;
                stepCounter = phase % 128;
                if (phase % 2 != 0) {
                    state = FaceProcessingUtils.FaceProcessingState.GET_READY;
                    getReadyScheduled = false;
                    scheduleFaceDetection(true, 5);
                } else {
                    state = FaceProcessingUtils.FaceProcessingState.GET_READY;
                    getReadyScheduled = true;
                    scheduleFaceDetection(true, 2);
                }
            } else {
                headYAngle = detectedFace.yaw;
                headZAngle = detectedFace.roll;
                // Yaw or roll beyond 15 degrees in either direction fails the pose check; exactly
                // 15 still passes.
                if (!(Math.abs(headYAngle) > 15.0F) && !(Math.abs(headZAngle) > 15.0F)) {
                    char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int offset = 331 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    int length = 40 - TextUtils.getOffsetAfter("", 0);
                    Object[] decoded = new Object[1];
                    buildString(key, offset, length, decoded);
                    Timber.d(((String) decoded[0]).intern(), Float.valueOf(detectedFace.rect.width),
                            Float.valueOf(detectedFace.rect.height));
                    FaceAttributes attributes = detectFaceAttributes(recogManager, data.bitmap, landmarksState);
                    // Attribute checks run in a fixed order, lenses, then mask, then closed eyes,
                    // and only the first enabled check that fires sets the state. A lenses hit
                    // also restarts detection after 3 seconds without auto capture.
                    if (lensesCheckEnabled && faceHasLenses(attributes)) {
                        state = FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED;
                        scheduleFaceDetection(false, 3);
                    } else if (maskCheckEnabled && faceHasMask(attributes)) {
                        int step = stepCounter + 29;
                        phaseCounter = step % 128;
                        int parity = step % 2;
                        state = FaceProcessingUtils.FaceProcessingState.FACE_MASK_DETECTED;
                    } else if (closedEyesCheckEnabled && faceHasClosedEyes(attributes, landmarksState)) {
                        state = FaceProcessingUtils.FaceProcessingState.EYES_CLOSED;
                    } else {
                        // The blur crop uses cropFactor. A sharp crop attaches the face and leaves
                        // the state at FACE_DETECTED; a blurred crop gives BLURRED_CROP. The crop
                        // is released in both cases.
                        MagicCrop crop = new MagicCrop(landmarksState, data.bitmap, true, cropFactor);
                        if (!isBlurred(crop.getCroppedBitmap())) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            char messageKey = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 1);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int messageOffset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 369;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int messageLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 16;
                            Object[] decodedMessage = new Object[1];
                            buildString(messageKey, messageOffset, messageLength, decodedMessage);
                            Timber.d(((String) decodedMessage[0]).intern());
                            face = detectedFace;
                        } else {
                            int phase = phaseCounter + 3;
                            stepCounter = phase % 128;
                            int parity = phase % 2;
                            state = FaceProcessingUtils.FaceProcessingState.BLURRED_CROP;
                        }
                        crop.release();
                    }
                } else {
                    // Yaw is checked before roll. A yaw of 20 gives FACE_ROTATED_RIGHT and -20
                    // gives FACE_ROTATED_LEFT; with yaw 5, a roll of 18 gives FACE_TILTED_LEFT and
                    // -18 gives FACE_TILTED_RIGHT.
                    if (Math.abs(headYAngle) > 15.0F) {
                        if (headYAngle > 0.0F) {
                            int step = stepCounter + 23;
                            phaseCounter = step % 128;
                            if (step % 2 == 0) {
                                state = FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_RIGHT;
                                int trap = 87 / 0;
                            } else {
                                state = FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_RIGHT;
                            }
                        } else {
                            state = FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_LEFT;
                        }
                    } else {
                        state = headZAngle > 0.0F ? FaceProcessingUtils.FaceProcessingState.FACE_TILTED_LEFT
                                : FaceProcessingUtils.FaceProcessingState.FACE_TILTED_RIGHT;
                    }
                    char key = (char) (62993 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                    int offset = 300 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    int length = KeyEvent.keyCodeFromString("") + 30;
                    Object[] decoded = new Object[1];
                    buildString(key, offset, length, decoded);
                    Timber.v(((String) decoded[0]).intern(), Float.valueOf(detectedFace.roll), Float.valueOf(detectedFace.yaw));
                }
            }
        }
        // At this return, FACE_DETECTED always comes with a face attached, so processPreviewFrame
        // can crop data.face for that state.
        return buildResult(data, state, face, landmarksState);
    }

    private FaceProcessingUtils.DetectionData buildResult(FaceProcessingUtils.DetectionData data,
            FaceProcessingUtils.FaceProcessingState detectionResultState, Face face,
            FaceProcessingUtils.FaceLandmarksState faceLandmarksState) {
        int ignored = 2 % 2;
        int phase = phaseCounter + 69;
        stepCounter = phase % 128;
        int parity = phase % 2;
        // Writes the state, face and landmarks into the same DetectionData and calls notifyResult
        // before returning it. Every exit of detectFromBitmap goes through here, so every result
        // is reported.
        data.detectionResultState = detectionResultState;
        data.face = face;
        data.faceLandmarksState = faceLandmarksState;
        notifyResult(data);
        int nextPhase = phaseCounter + 67;
        stepCounter = nextPhase % 128;
        int nextParity = nextPhase % 2;
        return data;
    }

    @Override
    public FaceProcessingUtils.DetectionData getSelfieDetectionResultNoConstraints(Bitmap bitmap) {
        int ignored = 2 % 2;
        FaceProcessingUtils.DetectionData data = new FaceProcessingUtils.DetectionData(bitmap);
        data.detectedFaces = faceDetector.detect(data.bitmap);
        // Checks only face presence and landmarks, skipping the crop, position, pose, attribute
        // and blur checks, and does not call notifyResult.
        if (data.detectedFaces.size() == 0) {
            data.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
        } else {
            Face face = data.detectedFaces.get(0);
            data.faceLandmarksState = FaceUtils.getLandmarkState(face);
            if (data.faceLandmarksState.recognitionLandmarksDetected()) {
                int step = stepCounter + 101;
                phaseCounter = step % 128;
                int parity = step % 2;
                char key = (char) TextUtils.indexOf("", "");
                int offset = 330 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int length = 40 - TextUtils.getOffsetBefore("", 0);
                Object[] decoded = new Object[1];
                buildString(key, offset, length, decoded);
                Timber.d(((String) decoded[0]).intern(), Float.valueOf(face.rect.width), Float.valueOf(face.rect.height));
                data.face = face;
                data.detectionResultState = FaceProcessingUtils.FaceProcessingState.FACE_DETECTED;
                int phase = phaseCounter + 47;
                stepCounter = phase % 128;
                int phaseParity = phase % 2;
            } else {
                data.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS;
            }
        }
        return data;
    }

    private boolean isReadyToCapture() {
        int ignored = 2 % 2;
        int phase = phaseCounter + 53;
        stepCounter = phase % 128;
        if (phase % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // A pending GET_READY restart answers false. Otherwise the answer is true when lastState
        // is EMPTY, NOT_READY, NO_FACE or FACE_NOT_IN_CONSTRAINT, and false for any other state.
        if (!getReadyScheduled) {
            if (!lastState.equals(FaceProcessingUtils.FaceProcessingState.EMPTY)) {
                int nextPhase = phaseCounter + 91;
                stepCounter = nextPhase % 128;
                if (nextPhase % 2 != 0) {
                    boolean equals = lastState.equals(FaceProcessingUtils.FaceProcessingState.NOT_READY);
                    int trap = 35 / 0;
                    if (equals) {
                        return true;
                    }
                } else if (lastState.equals(FaceProcessingUtils.FaceProcessingState.NOT_READY)) {
                    return true;
                }
                if (!lastState.equals(FaceProcessingUtils.FaceProcessingState.NO_FACE)) {
                    int lastPhase = phaseCounter + 29;
                    stepCounter = lastPhase % 128;
                    int parity = lastPhase % 2;
                    if (!lastState.equals(FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    // Restarts face detection after the given delay in seconds.
    private void scheduleFaceDetection(boolean setCaptureMode, int delayInSeconds) {
        int ignored = 2 % 2;
        int phase = phaseCounter + 43;
        stepCounter = phase % 128;
        if (phase % 2 != 0) {
            detectionTimerDisposable = Observable.timer(delayInSeconds, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
                int unusedParity = 2 % 2;
                int tickPhase = phaseCounter + 27;
                stepCounter = tickPhase % 128;
                if (tickPhase % 2 != 0) {
                    char key = (char) TextUtils.getTrimmedLength("");
                    int offset = TextUtils.indexOf("", "") * 3061;
                    int length = 60 >>> (ViewConfiguration.getDoubleTapTimeout() << 88);
                    Object[] decoded = new Object[1];
                    buildString(key, offset, length, decoded);
                    Timber.d(((String) decoded[0]).intern());
                } else {
                    char key = (char) TextUtils.getTrimmedLength("");
                    int offset = TextUtils.indexOf("", "") + 472;
                    int length = 40 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    Object[] decoded = new Object[1];
                    buildString(key, offset, length, decoded);
                    Timber.d(((String) decoded[0]).intern());
                }
                startFaceDetection(setCaptureMode);
                int endPhase = phaseCounter + 13;
                stepCounter = endPhase % 128;
                int endParity = endPhase % 2;
            }, e -> {
                int unusedParity = 2 % 2;
                int errorPhase = phaseCounter + 55;
                stepCounter = errorPhase % 128;
                if (errorPhase % 2 != 0) {
                    int trap = 41 / 0;
                }
            });
            ((Object) null).hashCode();
            throw null;
        }
        // The timer runs on the io scheduler and fires on the main thread. It logs decoded text
        // and calls startFaceDetection with the given flag, which decides whether the auto-shutter
        // countdown starts too. Each new timer replaces the field, so disposeVideoSelfie can
        // cancel only the latest one.
        detectionTimerDisposable = Observable.timer(delayInSeconds, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
            int unusedParity = 2 % 2;
            int tickPhase = phaseCounter + 27;
            stepCounter = tickPhase % 128;
            if (tickPhase % 2 != 0) {
                char key = (char) TextUtils.getTrimmedLength("");
                int offset = TextUtils.indexOf("", "") * 3061;
                int length = 60 >>> (ViewConfiguration.getDoubleTapTimeout() << 88);
                Object[] decoded = new Object[1];
                buildString(key, offset, length, decoded);
                Timber.d(((String) decoded[0]).intern());
            } else {
                char key = (char) TextUtils.getTrimmedLength("");
                int offset = TextUtils.indexOf("", "") + 472;
                int length = 40 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] decoded = new Object[1];
                buildString(key, offset, length, decoded);
                Timber.d(((String) decoded[0]).intern());
            }
            startFaceDetection(setCaptureMode);
            int endPhase = phaseCounter + 13;
            stepCounter = endPhase % 128;
            int endParity = endPhase % 2;
        }, e -> {
            int unusedParity = 2 % 2;
            int errorPhase = phaseCounter + 55;
            stepCounter = errorPhase % 128;
            if (errorPhase % 2 != 0) {
                int trap = 41 / 0;
            }
        });
        int lastPhase = phaseCounter + 61;
        stepCounter = lastPhase % 128;
        if (lastPhase % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void disposeVideoSelfie() {
        int ignored = 2 % 2;
        int phase = SelfiePresenter.phaseCounter;
        int next = phase + 119;
        stepCounter = next % 128;
        int parity = next % 2;
        Disposable disposable = this.detectionTimerDisposable;
        if (disposable != null) {
            phase += 47;
            stepCounter = phase % 128;
            int phaseParity = phase % 2;
            // Cancels the pending detection restart, if there is one.
            disposable.dispose();
        }
    }

    /**
     * Reported in the frame-log thresholds. detectFromBitmap compares angles against its own
     * literal 15.
     */
    private static final float MAX_ROTATION = 15f;
    private static final float MAX_DISTANCE = 50f;

    // Tables used to decode the encoded strings, filled in by initStringTables().
    private static byte[] stringBytes = null;
    private static int stringKey = 0;
    private static int flowSeed;

    private final float minBrightness;
    private float maxDistance;
    private final CompositeDisposable sessionDisposables;
    private float maxRotation;

    @Deprecated
    private LinkedList<SelfieScanFrameLogs.FramesData> frameLogs = new LinkedList<>();
    /**
     * Detection data used by onIdealCaptureEnvironmentFound and returned by getDetectionData.
     */
    private volatile FaceProcessingUtils.DetectionData detectionData;
    private boolean glareDetected;
    private boolean blurred;
    private boolean eyesOpen;
    /**
     * Set once the frame log has had to drop an entry, and sent with the logs.
     */
    private Boolean framesTrimmed = false;
    private Integer unsafeEnvironmentResult;
    private float minFaceWidth;

    private void recordFrame(FaceProcessingUtils.DetectionData detectionData) {
        List<SelfieScanFrameLogs.FramesData.Face> faces = new ArrayList<>();
        FaceAttributes attr = null;
        // One log face is built per detected face. Attributes come from the frame's single
        // landmarks state, so every face in a frame gets the same attributes.
        for (int i = 0; i < detectionData.detectedFaces.size(); i++) {
            Face _face = detectionData.detectedFaces.get(i);
            SelfieScanFrameLogs.FramesData.Face.Landmarks landmarks = new SelfieScanFrameLogs.FramesData.Face.Landmarks(_face.rightEye, _face.leftEye, _face.noseTip, _face.rightMouthCorner, _face.leftMouthCorner);
            if (detectionData.bitmap != null && detectionData.faceLandmarksState != null) {
                attr = detectFaceAttributes(recogManager, detectionData.bitmap, detectionData.faceLandmarksState);
            }
            SelfieScanFrameLogs.FramesData.Face _logsFace = new SelfieScanFrameLogs.FramesData.Face(_face.yaw, _face.roll, _face.pitch, _face.rect, landmarks, attr, isEyesOpen());
            faces.add(_logsFace);
        }
        Boolean faceIsCentered = null;
        // Centering is known only for some states: POSITION_INCORRECT and BRIGHTNESS_INCORRECT log
        // false, OK logs true, and every other state logs null.
        switch (detectionData.detectionResultState) {
            case POSITION_INCORRECT:
            case BRIGHTNESS_INCORRECT:
                faceIsCentered = false;
                break;
            case OK:
                faceIsCentered = true;
        }

        SelfieScanFrameLogs.FramesData _frameLogs = new SelfieScanFrameLogs.FramesData(new Date().getTime(), frameMetric, frameScore, faceIsCentered, detectionData.detectionResultState.name(), faces);
        // Keep the collected frame logs at about 50 KB by dropping the oldest entry.
        if(frameLogs.toString().getBytes().length >= 51200){
            // Only one entry is dropped per call, so the log can stay above 51200 bytes (50 times
            // 1024) for several frames.
            frameLogs.removeFirst();
            framesTrimmed = true;
        }

        frameLogs.add(_frameLogs);
        // Decode the log message.
        char key = (char) TextUtils.getOffsetAfter("", 0);
        int start = 444 - View.MeasureSpec.getSize(0);
        int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 28;
        Object[] decoded = new Object[1];
        buildString(key, start, length, decoded);
        // The size is logged in whole kilobytes by integer division: 51300 bytes logs as 50.
        Timber.d(((String) decoded[0]).intern(), frameLogs.toString().getBytes().length / 1024);
    }

    private void sendFrameLogs(Bitmap bmp){
        // The thresholds combine the fixed rotation and distance limits with the brightness
        // threshold, the blur and glare flags, the preview flag and the minimum face width.
        SelfieScanFrameLogs.Thresholds thresholds = new SelfieScanFrameLogs.Thresholds(facePositionConstraint, MAX_ROTATION, minBrightness, MAX_DISTANCE, blurred, glareDetected, previewEnabled, minFaceWidth);
        // The log covers the time from detectionStartTimeMillis to now and records all four mode
        // names, the bitmap size and whether entries were trimmed.
        SelfieScanFrameLogs logs = new SelfieScanFrameLogs(detectionStartTimeMillis, new Date().getTime(), mode.name(), faceRecognitionMode.name(), livenessMode.name(), faceAuthMode.name(), bmp.getWidth(), bmp.getHeight(), framesTrimmed, thresholds, frameLogs);
        EventUtils.sendFrameLogsEvent(getRepository(), Modules.SELFIE, logs.toJson());
    }

    private String resolveCroppedSelfiePath() {
        return getRepository().getCroppedSelfiePath();
    }

    private String resolveFullFrameSelfiePath() {
        return getRepository().getFullFrameSelfiePath();
    }

    @Override
    public void onDestroy() {
        // Both containers are cleared, disposing their subscriptions, before the logs are trimmed
        // and before the base class tears down.
        sessionDisposables.clear();
        disposables.clear();
        trimFrameLogs();
        super.onDestroy();
    }

    private void checkEmulator() {
        if (IncodeWelcome.getInstance().isTestMode()) {
            // Runs only in test mode: after 2 seconds, an EMULATOR_DETECTED result is published.
            // The pair 812085278 and -812085269 sums to 9, the selector dispatch uses to run a
            // runnable, and a timer error runs the runnable directly.
            Runnable runnable = () -> publishResult(new SelfieScanResult(ResultCode.EMULATOR_DETECTED, null, -1.0, null, -1.0, null, -1.0, null, null, null, 9));
            disposables.add(Observable.timer(2000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> invoke(new Object[]{runnable, l}, 812085278, -812085269, (int) System.currentTimeMillis()), e -> runnable.run()));
        }
    }

    @Override
    public void publishResult(SelfieScanResult result) {
        // The saved environment result is attached before publishing, so every published selfie
        // result carries it; it is null until saveUnsafeEnvironmentResult runs.
        result.idealCaptureEnvironmentTestResult = unsafeEnvironmentResult;
        publishResult(IncodeWelcome.getInstance().getSelfieScanBus(), result);
    }

    @Override
    public void setMinFaceWidth(float minFaceWidth) {
        this.minFaceWidth = minFaceWidth;
    }

    @Override
    public void onIdealCaptureEnvironmentFound() {
        // Runs the ready signal and the selfie processing for the current mode, livenessMode and
        // detectionData together on the io scheduler. Emitted items are ignored, and errors are
        // logged at debug level.
        disposables.add(
                Observable.merge(createReadyObservable(),
                        processSelfie(mode, livenessMode, detectionData))
                        .subscribeOn(Schedulers.io())
                        .subscribe(o -> {} , e -> Timber.d(e)));
    }

    @Override
    public void saveUnsafeEnvironmentResult(int result) {
        this.unsafeEnvironmentResult = result;
    }

    @Override
    public FaceProcessingUtils.DetectionData getDetectionData() {
        return detectionData;
    }

    private Single<ResponseLiveness> checkLiveness(FaceProcessingUtils.DetectionData data) {
        // Uses the key and salt pair that dispatch turns into selector 5, with the presenter and
        // detection data as arguments.
        return (Single) invoke(new Object[]{this, data}, 924744219, -924744214, System.identityHashCode(this));
    }

    private Single<ResponseFaceLogin> authenticateFace(FaceProcessingUtils.DetectionData data) {
        // Uses the pair that dispatch turns into selector 12.
        return (Single) invoke(new Object[]{this, data}, 369087200, -369087188, System.identityHashCode(this));
    }

    private Single<ResponseFaceLogin> verifyFace(FaceProcessingUtils.DetectionData data) {
        // Uses the pair that dispatch turns into selector 14.
        return (Single) invoke(new Object[]{this, data}, -802344226, 802344240, System.identityHashCode(this));
    }

    private Single<Triple<ResponseFaceLogin, Float, ResponseLiveness>> loginWithTemplate(TemplateModel model,
            Pair<String, Float> pair) {
        // Uses the pair that dispatch turns into selector 16, passing the model and the prediction
        // pair in that order.
        return (Single) invoke(new Object[]{this, model, pair}, 1576443726, -1576443710, System.identityHashCode(this));
    }

    private void handleFaceLoginResult(boolean firstFlag, boolean secondFlag, Boolean optionalFlag, FaceLoginResult result) {
        // Uses the pair that sums to 0, the default login-result branch, with the five arguments
        // in the order that branch reads.
        invoke(new Object[]{this, Boolean.valueOf(firstFlag), Boolean.valueOf(secondFlag), optionalFlag, result}, -1414793778, 1414793778,
                System.identityHashCode(this));
    }

    private void processMessage(String message) {
        // Uses the pair that dispatch turns into selector 11, the failure exit that reports the
        // message to the view.
        invoke(new Object[]{this, message}, -1332689508, 1332689519, System.identityHashCode(this));
    }

    private boolean checkThreshold(float value) {
        // Uses the pair that dispatch turns into selector 7 and unboxes the Boolean it returns.
        return (Boolean) invoke(new Object[]{this, Float.valueOf(value)}, 111887372, -111887365,
                System.identityHashCode(this));
    }

    private Single<?> processDetection(FaceProcessingUtils.DetectionData data) {
        // Uses the pair that dispatch turns into selector 15.
        return (Single) invoke(new Object[]{this, data}, -683572671, 683572686, System.identityHashCode(this));
    }

    private Observable<ResponseAddFace> addFace(FaceProcessingUtils.DetectionData data) {
        // Uses the pair that dispatch turns into selector 4.
        return (Observable) invoke(new Object[]{this, data}, 1739585663, -1739585659, System.identityHashCode(this));
    }

    private void finishProcessing() {
        // Uses the pair that dispatch turns into selector 1, the stored-faces load.
        invoke(new Object[]{this}, -30836522, 30836523, System.identityHashCode(this));
    }

    // Decodes a string from stringBytes into out[0].
    private static void decodeString(int seed, byte offset, int count, Object[] out) {
        // Reads stringBytes starting four past offset. The first output byte comes from the seed
        // alone, and each later byte adds the next table byte to the running value.
        int index = offset + 4;
        int value = 101 - seed * 4;
        byte[] data = stringBytes;
        int length = 1 - count * 2;
        byte[] chars = new byte[length];
        int position;
        if (data == null) {
            value += length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            chars[position] = (byte) value;
            index++;
            if (next == length) {
                // String(byte[], int) with hibyte 0 turns each byte into the char with the same
                // low eight bits.
                out[0] = new String(chars, 0);
                return;
            }
            value += data[index];
            position = next;
        }
    }

    static void initStringTables() {
        // Sets the table and key that decodeString reads, so it must run before any decoding.
        stringBytes = new byte[]{};
        stringKey = 86;
    }

    /**
     * The unchecked cast to T lets a checked throwable be thrown without a throws clause. The
     * RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
