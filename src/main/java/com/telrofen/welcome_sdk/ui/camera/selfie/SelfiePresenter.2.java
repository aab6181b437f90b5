package com.telrofen.welcome_sdk.ui.camera.selfie;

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
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLoginKt;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Triple;

import timber.log.Timber;

public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

    private static int counterA;

    private static int counterB;

    private boolean processMatchedFace;
    private String customerId;
    private int retryCount;
    private int attemptCount;
    private int attemptIndex = 0;
    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();
    private SelfieScan.LivenessDetectionMode livenessMode = SelfieScan.LivenessDetectionMode.getDefault();
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private final SelfieContract.View view;
    private final CompositeDisposable disposables;
    private final float minScore;
    private final float maxScore;
    private final float spoofThreshold;

    // Routes a call to one of the presenter's handlers; the selector reduces to key + salt.
    public static Object dispatch(Object[] args, int key, int salt, int noise) {
        int notKey = ~key;
        int notNoise = ~noise;
        // The two bracketed terms always add up to key + ~salt, whatever noise is, so the sum is
        // exactly key + salt and noise never changes the route. For example, -1332689508 +
        // 1332689519 = 11, -1414793778 + 1414793778 = 0 and 111887372 - 111887365 = 7.
        switch (key * -665 + salt * 334 + notKey * -333 + (~(notKey | notNoise) | ~(salt | noise)) * 333 + (~(notKey | noise) | ~(salt | notNoise)) * 333) {
            case 1:
                {
                    // Route 1 loads the stored faces for customerId on the io scheduler and
                    // handles them on the main thread. Adding the subscription to disposables ties
                    // its lifetime to the presenter. A load error is only logged, and
                    // onFacesLoaded is not called.
                    SelfiePresenter presenter = (SelfiePresenter) args[0];
                    int zero = 2 % 2;
                    int step = counterB + 119;
                    counterA = step % 128;
                    int parity = step % 2;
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
            case 3:
                {
                    SelfiePresenter presenter = (SelfiePresenter) args[0];
                    FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
                    Triple triple = (Triple) args[2];
                    int zero = 2 % 2;
                    int step = counterA + 73;
                    counterB = step % 128;
                    int parity = step % 2;
                    // Route 3 takes a Triple of (server response, local match score, liveness
                    // response) and turns it into a face login result using the configured
                    // FaceAuthMode.
                    ResponseFaceLogin first = (ResponseFaceLogin) triple.getFirst();
                    boolean spoofAttempt = first.spoofAttempt;
                    float matchScore = ((Float) triple.getSecond()).floatValue();
                    float livenessScore = (float) ((ResponseLiveness) triple.getThird()).getLivenessScore();
                    String transactionId = first.transactionId;
                    // In HYBRID mode, a liveness score of -1 means there is no local liveness
                    // result. The scan is reported as failed through route 11, and nothing is
                    // logged or delivered.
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
                    // In LOCAL and HYBRID modes, the locally computed liveness score replaces the
                    // server's spoof flag.
                    if (presenter.faceAuthMode == SelfieScan.FaceAuthMode.LOCAL
                            || presenter.faceAuthMode == SelfieScan.FaceAuthMode.HYBRID) {
                        spoofAttempt = presenter.isSpoofScore(livenessScore);
                        if (spoofAttempt) {
                            int spoofStep = counterA + 71;
                            counterB = spoofStep % 128;
                            int spoofParity = spoofStep % 2;
                            // A spoofed capture is logged with an empty transaction id. The
                            // response's own id is kept only for captures that are not spoofs.
                            transactionId = "";
                        }
                    }
                    // Logging happens before the result is delivered, so it records transactionId
                    // after any spoof override.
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
                    // The face mask flag comes only from the server. Outside SERVER mode, null is
                    // passed on.
                    if (presenter.faceAuthMode == SelfieScan.FaceAuthMode.SERVER) {
                        int serverStep = counterB + 81;
                        counterA = serverStep % 128;
                        int serverParity = serverStep % 2;
                        hasFaceMask = first.hasFaceMask;
                    } else {
                        hasFaceMask = null;
                    }
                    FaceLoginResult result = ResponseFaceLoginKt.toFaceLoginResult(first);
                    Object[] resultArgs = {presenter, faceMatch, spoofAttempt, hasFaceMask, result};
                    int identityHashCode = System.identityHashCode(presenter);
                    try {
                        // Selector 0 falls through to the default route, deliverFaceLoginResult.
                        // Arguments are, in order: presenter, faceMatch, spoofAttempt, hasFaceMask
                        // and result.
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
            case 9:
                {
                    // Runs the task on the calling thread before this route returns.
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
            case 10:
                {
                    SelfiePresenter presenter = (SelfiePresenter) args[0];
                    FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
                    Triple triple = (Triple) args[2];
                    int zero = 2 % 2;
                    // Route 10 takes the same Triple as route 3 but branches on FaceAuthMode
                    // first. It logs only after the mode's result or failure has been dispatched.
                    ResponseFaceLogin first = (ResponseFaceLogin) triple.getFirst();
                    String transactionId = first.transactionId;
                    float matchScore = ((Float) triple.getSecond()).floatValue();
                    float livenessScore = (float) ((ResponseLiveness) triple.getThird()).getLivenessScore();
                    switch (presenter.faceAuthMode) {
                        case LOCAL:
                            {
                                // LOCAL mode needs both scores. A value of -1 in either one fails
                                // the scan through route 11.
                                if (matchScore != -1.0F) {
                                    int step = counterB + 51;
                                    counterA = step % 128;
                                    int parity = step % 2;
                                    if (livenessScore != -1.0F) {
                                        // Route 7 (evaluateFaceMatchScore) decides the match from
                                        // the local score. The server's faceMatch flag is not used
                                        // in this mode.
                                        Boolean matched = (Boolean) dispatch(new Object[]{presenter, Float.valueOf(matchScore)},
                                                111887372, -111887365, System.identityHashCode(presenter));
                                        boolean faceMatch = matched;
                                        boolean spoofAttempt = presenter.isSpoofScore(livenessScore);
                                        // The LOCAL result carries only the match flag.
                                        // hasFaceMask is always null here.
                                        FaceLoginResult result = new FaceLoginResult(faceMatch);
                                        dispatch(new Object[]{presenter, matched, Boolean.valueOf(spoofAttempt), null,
                                                result}, -1414793778, 1414793778, System.identityHashCode(presenter));
                                        int nextStep = counterA + 65;
                                        counterB = nextStep % 128;
                                        int nextParity = nextStep % 2;
                                        // This break leaves only the mode switch, so the logging
                                        // block below still runs.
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
                                // HYBRID mode needs a customer id in the server response and a
                                // local liveness score other than -1. Otherwise the scan fails
                                // through route 11.
                                if (first.customerId != null) {
                                    int step = counterB + 35;
                                    counterA = step % 128;
                                    int parity = step % 2;
                                    if (livenessScore != -1.0F) {
                                        boolean spoofAttempt = presenter.isSpoofScore(livenessScore);
                                        // Clearing transactionId here also affects the logging
                                        // block that runs after the switch.
                                        transactionId = spoofAttempt ? "" : transactionId;
                                        // The match comes from the server, while the spoof
                                        // decision comes from the local liveness score.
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
                                // This callback runs before the customer id check. A matched
                                // response with a null customer id therefore reaches
                                // onMatchedFaceLogin and is then reported as a failure.
                                if (presenter.processMatchedFace && first.faceMatch) {
                                    presenter.onMatchedFaceLogin(first);
                                }
                                // With no customer id in the response, the scan is reported as
                                // failed instead of delivering a result.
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
                                // SERVER mode takes the match, spoof and mask flags unchanged from
                                // the response.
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
                            // An unlisted mode delivers neither a result nor a failure, but
                            // logging below still runs.
                            break;
                    }
                    // This runs on every path that leaves the mode switch, including the failure
                    // paths. The values logged are the ones left after the mode branches.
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
            case 11:
                {
                    SelfiePresenter presenter = (SelfiePresenter) args[0];
                    String message = (String) args[1];
                    int zero = 2 % 2;
                    // Route 11 is the common failure path. The message is wrapped in an
                    // IllegalStateException and passed to the view.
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
            default:
                // Every selector other than 1 to 16 ends up here, and selector 0 is the one used
                // for delivering a face login result.
                return deliverFaceLoginResult(args);
        }
        // Routes that break out of the switch instead of returning give the caller null.
        return null;
    }
}
