package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

    private static int cycleCounter;
    private static int cycleIndex;

    private final SelfieContract.View view;

    private SelfieScan.Mode cameraMode = SelfieScan.Mode.getDefault();
    @Deprecated
    private SelfieScan.FaceRecognitionMode faceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.LivenessDetectionMode livenessMode = SelfieScan.LivenessDetectionMode.getDefault();
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;

    private final CompositeDisposable disposables;
    private PublishSubject<Bitmap> frameSubject;

    private FaceProcessingUtils.FaceProcessingState detectionState = FaceProcessingUtils.FaceProcessingState.EMPTY;
    private final boolean showProcessingText;
    private int frameIndex = 0;
    private int phaseCounter;

    private volatile FaceProcessingUtils.DetectionData latestDetection;

    private final IncodeSelfieFaceDetector faceDetector;
    private ArrayList<String> pendingEvents;
    private FaceProcessingUtils.FaceProcessingState lastDetectionState;

    private final float lightThreshold;
    private final float darknessThreshold;
    private final float sharpnessThreshold;

    private AtomicInteger processingFlag;

    private boolean isVerifying;


    /**
     * Each call adds another subscription to the same subject, while the subject itself is created
     * only once. A PublishSubject delivers only frames emitted after subscribing.
     */
    private void ensureFrameSubject() {
        if (frameSubject == null) {
            frameSubject = PublishSubject.create();
        }
        // File writes run on the detection scheduler. The result moves to the main thread before
        // any state is published.
        disposables.add(frameSubject
                .subscribeOn(mDetectionScheduler)
                .observeOn(mDetectionScheduler)
                .map(bitmap -> {
                    // the file names are decoded at runtime
                    File imagesDirectory = getRepository().getImagesDirectory();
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
                    publishDetectionResult(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
                    latestDetection = detection;
                }, Timber::e)
        );
    }

    @Override
    public void takePicture() {
        // The shutter is hidden and the auto-shutter timer stopped before the frame is requested.
        // If frameSubject is still null, the captured frame is dropped.
        view.setShutterButtonVisible(false);
        stopAutoShutterTimer();
        view.getCameraPreview().getSinglePreviewFrame(bitmap -> {
            if (frameSubject != null) {
                frameSubject.onNext(bitmap);
            }
        });
    }

    @Override
    public int getProcessingText() {
        // showProcessingText overrides every mode. FACEID always shows the generic text.
        if (showProcessingText) {
            return R.string.onboard_sdk_processing;
        }
        switch (cameraMode) {
            case SINGLE:
                if (SelfieScan.FaceAuthMode.LOCAL.equals(faceAuthMode)) {
                    return R.string.onboard_sdk_processing;
                }
                // The deprecated recognition mode is still read here. Both it and liveness must be
                // LOCAL for the generic text.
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
        // This is reached only for SINGLE or CHECKALIVE with server-side work, or other modes.
        return isVerifying
                ? R.string.onboard_sdk_selfie_verifying
                : R.string.onboard_sdk_selfie_uploading;
    }

    @Override
    public boolean skipProcessingFrame() {
        // The base class decides first. NOT_READY is published on every frame while the detector
        // is not operational.
        if (super.skipProcessingFrame()) {
            return true;
        }
        if (!faceDetector.isOperational()) {
            publishDetectionResult(FaceProcessingUtils.FaceProcessingState.NOT_READY);
            return true;
        }
        return false;
    }

    private void showDisplayHint(FaceProcessingUtils.FaceProcessingState state) {
        // Only a change of state queues an event. States with no event leave lastDetectionState
        // unchanged. So NO_FACE, an unmapped state, then NO_FACE queues NO_FACE just once.
        if (state != null && state != lastDetectionState) {
            String event = EventUtils.faceProcessingStateToEvent(state);
            if (event != null) {
                lastDetectionState = state;
                pendingEvents.add(event);
            }
        }
    }

    @Override
    public Observable<Object> processPreviewFrame(Observable<Bitmap> previewFrameObservable, final Runnable normalFlowFlag) {

        // The light check runs on the main thread because it may publish to the view.
        return previewFrameObservable
                .observeOn(AndroidSchedulers.mainThread())
                .filter(frame -> {
                    boolean acceptableLight = isFrameUsable(frame, lightThreshold);
                    if (!acceptableLight) {
                        showDisplayHint(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK);
                    }
                    return acceptableLight;
                }) // check if the image is bright enough
                .observeOn(mDetectionScheduler)
                .map(frame -> {
                    FaceProcessingUtils.DetectionData data = detectFromBitmap(frame);
                    if (data.detectionResultState == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
                        // A detected face ends the auto-shutter timer, so the timer cannot race
                        // this capture.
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
                        // Only the cropped copy is recycled. data.bitmap still flows downstream
                        // and must stay usable.
                        croppedFace.recycle();
                    }
                    return data;
                }) //Getting detection result (on the detection scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(data -> {
                    // The view receives every detection state here, including frames the next
                    // filter drops.
                    publishDetectionResult(data.detectionResultState);
                }) //Setting detection result for view to use (on MAIN thread)
                .observeOn(mDetectionScheduler)
                .filter(detection -> (Boolean) handleDetection(new Object[]{this, normalFlowFlag, detection}, -771650551, 771650557, System.identityHashCode(this)))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(detection -> {
                    this.latestDetection = detection;
                    publishDetectionResult(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
                    // No item is emitted. Subscribers see only completion or errors, and the work
                    // is done through side effects.
                    return Observable.empty();
                });
    }

    // Reached through handleDetection; lets a frame pass only when a face was detected
    private static Object filterDetectionResult(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        Boolean accepted = true;
        Runnable runnable = (Runnable) args[1];
        FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[2];
        // The hint is queued for every state before the face check.
        presenter.showDisplayHint(data.detectionResultState);
        if (data.detectionResultState == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
            // On FACE_DETECTED, processing stops and the frame passes without running the
            // runnable.
            presenter.enableProcessing(false);
            return accepted;
        }
        if (data.detectionResultState == FaceProcessingUtils.FaceProcessingState.GET_READY) {
            // GET_READY and LENSES_DETECTED also stop processing, but still run the runnable and
            // drop the frame. All other states only run the runnable.
            presenter.enableProcessing(false);
        } else if (data.detectionResultState == FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED) {
            presenter.enableProcessing(false);
        }
        runnable.run();
        return false;
    }

    private boolean isFrameUsable(Bitmap frame, float threshold) {

        // A dark frame is dropped and marks processing as not in progress.
        if (isTooDark(frame, threshold)) {
            reportTooDark();
            setProcessingInProgress(false);
            return false;
        } else {
            // NO_FACE is published only while the state is still EMPTY.
            if (detectionState == FaceProcessingUtils.FaceProcessingState.EMPTY) {
                publishDetectionResult(FaceProcessingUtils.FaceProcessingState.NO_FACE);
            }
        }
        return true;
    }

    private void reportTooDark() {
        // The view is told directly, not through publishDetectionResult.
        view.onDetectionResult(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK);
        setDetectionState(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK);
    }

    private void setDetectionState(FaceProcessingUtils.FaceProcessingState state) {
        // Every state change made through this method also resets processingFlag to 0.
        processingFlag.set(0);
        this.detectionState = state;
    }

    private void logAndReset() {
        Object[] message = new Object[1];
        decodeString((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 50 - TextUtils.lastIndexOf("", '0', 0),
                ExpandableListView.getPackedPositionType(0L) + 30, message);
        Timber.d(((String) message[0]).intern());
        // Processing is cleared and detection returns to NO_FACE after logging.
        setProcessingInProgress(false);
        setDetectionState(FaceProcessingUtils.FaceProcessingState.NO_FACE);
    }


}
