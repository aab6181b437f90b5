package com.telrofen.welcome_sdk.ui.camera.selfie;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.recogkitandroid.Face;
import com.telrofen.recogkitandroid.FaceAttributes;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceUtils;
import com.telrofen.welcome_sdk.commons.utils.MagicCrop;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

// Selfie capture flow: runs face detection on bitmaps, decides the detection state and reports results.
public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {
    private static int stepCounter;
    private static int phaseCounter;
    private FacePositionConstraint positionConstraint;
    private boolean faceDetectionEnabled;
    private boolean checkEyes;
    private Disposable detectionTimerDisposable;
    private float cropFactor;
    private boolean checkLenses;
    private boolean getReadyScheduled;
    private boolean checkMask;
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    /**
     * Starts as EMPTY, which isReadyToCapture treats as ready.
     */
    private FaceProcessingUtils.FaceProcessingState lastState = FaceProcessingUtils.FaceProcessingState.EMPTY;
    private final SelfieContract.View view;
    private final RecogManager recogManager;
    private final IncodeSelfieFaceDetector faceDetector;
    private final float screenWidth;
    private final float screenHeight;

    /**
     * Logs the error, resets detection, then reports it to the view. The screen is closed for
     * every error except NoConnectivityException, which leaves the screen open.
     */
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
        Timber.e(e, ((String) decoded[0]).intern());
        resetDetection();
        view.onFaceScanFailed(e);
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

    /**
     * Runs the full selfie check chain on one frame and returns at the first failing check: face,
     * landmarks, crop state, position constraint, capture readiness, head pose, attributes, blur.
     * Every return goes through buildResult, so each frame is reported through notifyResult.
     * data.face is only non-null when every check passed.
     */
    private FaceProcessingUtils.DetectionData detectFromBitmap(Bitmap bitmap) {
        int ignored = 2 % 2;
        FaceProcessingUtils.DetectionData data = new FaceProcessingUtils.DetectionData(bitmap);
        // Angles are reset to Float.MAX_VALUE before detection, so a frame with no face does not
        // keep the previous frame's yaw and roll.
        headYAngle = Float.MAX_VALUE;
        headZAngle = Float.MAX_VALUE;
        data.detectedFaces = faceDetector.detect(data.bitmap);
        boolean empty = data.detectedFaces.isEmpty();
        Face face = null;
        FaceProcessingUtils.FaceProcessingState state;
        FaceProcessingUtils.FaceLandmarksState landmarksState;
        if (empty) {
            state = FaceProcessingUtils.FaceProcessingState.NO_FACE;
            landmarksState = null;
        } else {
            // Only the first detected face is evaluated. Any further faces in the list do not
            // affect the state.
            Face detectedFace = data.detectedFaces.get(0);
            landmarksState = FaceUtils.getLandmarkState(detectedFace);
            headYAngle = detectedFace.yaw;
            headZAngle = detectedFace.roll;
            int width = data.bitmap.getWidth();
            int height = data.bitmap.getHeight();
            // Face bounds relative to the bitmap size
            float x = detectedFace.rect.x;
            float fullWidth = width;
            float left = x / fullWidth;
            float y = detectedFace.rect.y;
            float fullHeight = height;
            float top = y / fullHeight;
            // Edges are fractions of the bitmap size. For example, rect x=120 and width=240 in a
            // 480-wide bitmap give left 0.25 and right 0.75.
            float right = (detectedFace.rect.x + detectedFace.rect.width) / fullWidth;
            float bottom = (detectedFace.rect.y + detectedFace.rect.height) / fullHeight;
            // Without recognition landmarks, the frame stops here as NO_LANDMARKS. No crop is
            // attempted and face stays null.
            if (!landmarksState.recognitionLandmarksDetected()) {
                int phase = phaseCounter + 119;
                stepCounter = phase % 128;
                int parity = phase % 2;
                return buildResult(data, FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS, null, landmarksState);
            }
            // This crop (flag false) only yields a state. Anything other than FACE_DETECTED is
            // returned unchanged, before the constraint or pose checks.
            state = new MagicCrop(landmarksState, data.bitmap, false, cropFactor).getFaceState();
            if (state != FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
                return buildResult(data, state, null, landmarksState);
            }
            FacePositionConstraint constraint = positionConstraint;
            // With no constraint set, the position check is skipped. Otherwise all four normalized
            // edges must lie inside the constraint's min/max bounds, inclusive. For example, left
            // 0.25 passes a minX of 0.25. Failing any edge gives FACE_NOT_IN_CONSTRAINT with face
            // still null.
            insideConstraint: {
                if (constraint != null) {
                    if (left >= constraint.getMinX()) {
                        int phase = phaseCounter + 65;
                        stepCounter = phase % 128;
                        if (phase % 2 != 0) {
                            positionConstraint.getMaxX();
                            throw null;
                        }
                        if (right <= positionConstraint.getMaxX()
                                && top >= positionConstraint.getMinY()
                                && bottom <= positionConstraint.getMaxY()) {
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
                    Timber.i(((String) decodedMessage[0]).intern(), positionConstraint);
                    state = FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT;
                    return buildResult(data, state, face, landmarksState);
                }
            }
            // A ready frame becomes GET_READY and restarts detection in capture mode after a
            // delay. Pose, attributes and blur are not checked on this frame, so face stays null.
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
                // Both yaw and roll must be at most 15 in magnitude. A value of exactly 15 passes,
                // while 15.01 is rejected.
                if (!(Math.abs(headYAngle) > 15.0F) && !(Math.abs(headZAngle) > 15.0F)) {
                    char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int offset = 331 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    int length = 40 - TextUtils.getOffsetAfter("", 0);
                    Object[] decoded = new Object[1];
                    buildString(key, offset, length, decoded);
                    Timber.d(((String) decoded[0]).intern(), Float.valueOf(detectedFace.rect.width),
                            Float.valueOf(detectedFace.rect.height));
                    // Attribute checks run in a fixed priority: lenses, then mask, then closed
                    // eyes. Only the first match is reported, and each check runs only when its
                    // flag is set.
                    FaceAttributes attributes = detectFaceAttributes(recogManager, data.bitmap, landmarksState);
                    if (checkLenses && faceHasLenses(attributes)) {
                        state = FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED;
                        // Only the lenses case schedules a new detection, after 3 seconds and
                        // without capture mode.
                        scheduleFaceDetection(false, 3);
                    } else if (checkMask && faceHasMask(attributes)) {
                        int step = stepCounter + 29;
                        phaseCounter = step % 128;
                        int parity = step % 2;
                        state = FaceProcessingUtils.FaceProcessingState.FACE_MASK_DETECTED;
                    } else if (checkEyes && faceHasClosedEyes(attributes, landmarksState)) {
                        state = FaceProcessingUtils.FaceProcessingState.EYES_CLOSED;
                    } else {
                        // A second crop (flag true) produces the bitmap tested for blur. It is
                        // released on both the sharp and blurred paths.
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
                            // Setting face here, with the state left at FACE_DETECTED, marks the
                            // frame as fully accepted.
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
                    // Yaw takes precedence: when both yaw and roll exceed 15, only the rotation
                    // state is reported. Positive yaw maps to FACE_ROTATED_RIGHT and positive roll
                    // to FACE_TILTED_LEFT.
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
        return buildResult(data, state, face, landmarksState);
    }

    /**
     * Writes the state, face and landmarks into data and calls notifyResult before returning, so
     * callers receive an object that has already been reported.
     */
    private FaceProcessingUtils.DetectionData buildResult(FaceProcessingUtils.DetectionData data,
            FaceProcessingUtils.FaceProcessingState detectionResultState, Face face,
            FaceProcessingUtils.FaceLandmarksState faceLandmarksState) {
        int ignored = 2 % 2;
        int phase = phaseCounter + 69;
        stepCounter = phase % 128;
        int parity = phase % 2;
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

    /**
     * Returns false while a GET_READY restart is already scheduled. Otherwise it returns true when
     * lastState is EMPTY, NOT_READY, NO_FACE or FACE_NOT_IN_CONSTRAINT, and false for any other
     * state.
     */
    private boolean isReadyToCapture() {
        int ignored = 2 % 2;
        int phase = phaseCounter + 53;
        stepCounter = phase % 128;
        if (phase % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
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
        // The timer counts on the io scheduler, but the callback runs on the main thread, where
        // startFaceDetection is called. Each call replaces the stored Disposable, so only the most
        // recent timer can be cancelled through disposeVideoSelfie.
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

    /**
     * Cancels the pending restart timer, if any. When no timer was ever scheduled it does nothing.
     */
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
            disposable.dispose();
        }
    }
}
