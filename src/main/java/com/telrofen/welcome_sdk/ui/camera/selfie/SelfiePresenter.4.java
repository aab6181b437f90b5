package com.telrofen.welcome_sdk.ui.camera.selfie;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import com.telrofen.recogkitandroid.RecogKitAndroid;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Presenter for the selfie camera screen. It owns the auto-capture timer, the switch to manual
 * capture and the choice between on-device and server face matching. Rx subscriptions it starts
 * are collected in disposables or kept in autoShutterDisposable.
 */
public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

    // Counters advanced on every call; their parity selects between alternate code paths.
    private static int stateCounter;

    private static int stateIndex;

    private boolean ageAssuranceUxEnabled;
    private ArrayList<String> manualCaptureReasons;
    private FacePositionConstraint facePositionConstraint;
    private boolean recognitionInitialized;
    private long detectionStartTimeMillis;
    private FaceProcessingUtils.FaceProcessingState processingState;
    private int autoShutterSeconds;
    private Disposable autoShutterDisposable;
    private int captureAttempts;

    private int retryCount = 0;
    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();

    /**
     * Starts as SERVER. Local matching applies only after something sets LOCAL, and the
     * manual-capture switch always puts it back to SERVER.
     */
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private boolean autoCaptureEnabled = true;
    /**
     * Boxed, but only FALSE or TRUE is ever stored here, so unboxing in isManualCaptureMode cannot
     * meet null.
     */
    private Boolean manualCaptureMode = Boolean.FALSE;

    private final SelfieContract.View view;

    private final RecogManager recogManager;

    private final CompositeDisposable disposables;
    private final float displayHintThreshold;
    private final float autoShutterDelay;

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

    /**
     * ENROLL shows the mask check hint. LOGIN with LOCAL face auth needs the on-device recognizer
     * and loads known faces into it. Every path that does not throw ends by turning auto capture
     * on.
     */
    @Override
    public void prepare() {
        int i = 2 % 2;
        int i1 = stateCounter + 101;
        stateIndex = i1 % 128;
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
                view.showInfo(com.telrofen.welcome_sdk.R.string.onboard_sdk_mask_check_info);
                int i2 = stateIndex + 117;
                stateCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    int i3 = 3 / 5;
                }
                break l1;
            }
            // Only LOCAL matching needs the on-device recognizer. LOGIN with SERVER face auth
            // skips straight to enabling auto capture.
            if (faceAuthMode == SelfieScan.FaceAuthMode.LOCAL) {
                int i2 = stateCounter + 113;
                stateIndex = i2 % 128;
                l5: {
                    if (i2 % 2 == 0) {
                        RecogKitAndroid recogKitAndroid = recogManager.getRecogKitAndroid();
                        int i3 = 19 / 0;
                        if (recogKitAndroid == null) {
                            break l5;
                        }
                    } else if (recogManager.getRecogKitAndroid() == null) {
                        break l5;
                    }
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
                    dispatch(new Object[]{this}, -30836522, 30836523, System.identityHashCode(this));
                    int i3 = stateIndex + 91;
                    stateCounter = i3 % 128;
                    int i4 = i3 % 2;
                    break l1;
                }
                // The recognizer is missing while local matching was requested. This is treated as
                // a setup error and thrown instead of continuing without matching.
                char c = (char) (41468 - View.combineMeasuredStates(0, 0));
                int indexOf = TextUtils.indexOf("", "", 0, 0);
                int i3 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 51;
                Object[] os = new Object[1];
                buildString(c, indexOf, i3, os);
                String s = ((String) os[0]).intern();
                throw new IllegalStateException(s);
            }
        }
        setAutoCaptureEnabled(true);
    }

    private void trainRecognitionFromRepository() {
        int i = 2 % 2;
        int i1 = stateIndex + 15;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        // Stored faces are read on the io scheduler, and the recognizer is trained on the main
        // thread. The subscription goes into disposables with the others.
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
     * Arguments: os[0] is the presenter and os[1] the face list. A non-empty list trains the
     * recognizer.
     */
    private static Object applyFaceListToRecogKit(Object[] os) {
        SelfiePresenter presenter = (SelfiePresenter) os[0];
        List list = (List) os[1];
        int i = 2 % 2;
        int i1 = stateIndex + 89;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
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
        // With no stored faces the recognition set is emptied, so no earlier faces can match.
        RecogKitUtils.clearRecogKitRecognitionSet(presenter.recogManager.getRecogKitAndroid());
        // Empty list and recognition never initialized: handled through dispatch. Otherwise local
        // matching has nobody to compare against, so face auth falls back to SERVER.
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
        // Auto capture on: a fresh detection attempt begins. Auto capture off: the shutter button
        // is shown and a switch-to-manual event is sent with the reasons collected so far.
        if (isAutoCaptureEnabled()) {
            // Start time of this attempt, read against elapsed detection time elsewhere in the
            // presenter.
            this.detectionStartTimeMillis = new Date().getTime();
            // A new list each attempt, so reasons from an earlier attempt are not reported again.
            this.manualCaptureReasons = new ArrayList<>();
            // Cleared so processing results from an earlier attempt do not carry over.
            this.processingState = null;
            // start face detection
            enableProcessing(true);
            // The fallback timer is armed only when the caller asks for it. Without it, detection
            // runs until stopped.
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
        boolean z = this.manualCaptureMode;
        if (i2 == 0) {
            int i3 = 12 / 0;
        }
        return z;
    }

    /**
     * In capture-only mode the check is skipped and the stream completes without emitting.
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
        // A failed check publishes an ERROR result. The error still travels downstream, so
        // subscribers see it too.
        return isDeviceEnvironmentSafe().toObservable().doOnError(error -> {
            int i4 = 2 % 2;
            publishResult(new SelfieScanResult(ResultCode.ERROR, error));
            int i5 = stateIndex + 111;
            stateCounter = i5 % 128;
            int i6 = i5 % 2;
        });
    }

    /**
     * Runs the environment check on the io scheduler and ignores the emitted value. A failure
     * publishes an ERROR result and is then logged by Timber::e instead of being rethrown.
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
        // Any earlier timer is cancelled first so only one countdown can run. Otherwise a stale
        // timer could force manual capture partway through a new attempt.
        stopAutoShutterTimer();
        int delaySeconds = this.autoShutterSeconds;
        // A delay of zero or less means no waiting at all: capture goes straight to manual mode
        // and no timer is created.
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
            // Screen-reader users get twice the time before the fallback, e.g. 5 seconds becomes
            // 10. The doubling happens after the zero check, so a zero or negative value never
            // reaches the timer.
            delaySeconds <<= 1;
        }
        // One-shot timer. When it fires on the main thread without a capture having stopped it,
        // the screen falls back to manual capture. The handle is kept so stopAutoShutterTimer can
        // cancel it.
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

    /**
     * Does nothing when no timer was ever scheduled. The field is not cleared, and disposing an
     * already disposed RxJava timer again has no effect.
     */
    public void stopAutoShutterTimer() {
        int i = 2 % 2;
        int index = SelfiePresenter.stateIndex;
        int i1 = index + 7;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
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

    /**
     * Every step here is a one-way move to manual capture. The flag is set first and the view is
     * told last, so the view already sees server-only liveness and face auth, stopped processing
     * and auto capture turned off.
     */
    private void switchToManualCapture() {
        int i = 2 % 2;
        int i1 = stateCounter + 115;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        // Stays TRUE for the rest of this presenter's life, since nothing here sets it back to
        // FALSE.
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
}
