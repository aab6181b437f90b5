package com.telrofen.welcome_sdk.ui.camera.selfie;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.recogkitandroid.Face;
import com.telrofen.recogkitandroid.FaceAttributes;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.SelfieScanFrameLogs;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Triple;

import timber.log.Timber;

// Presenter for the selfie capture screen: frame logging, test-mode handling and the detection pipeline.
public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

    private static final float MAX_ROTATION = 15f;
    private static final float MAX_DISTANCE = 50f;

    // Tables used to decode the encoded strings, filled in by initStringTables().
    private static byte[] stringBytes = null;
    private static int stringKey = 0;
    private static int flowCounter;
    private static int flowSeed;

    private final CompositeDisposable disposables;
    private final float minBrightness;
    private final float maxDistance;
    private final RecogManager recogManager;
    private final CompositeDisposable sessionDisposables;
    private final float maxRotation;

    private int frameIndex = 0;
    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();
    @Deprecated
    private SelfieScan.FaceRecognitionMode faceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.LivenessDetectionMode livenessMode = SelfieScan.LivenessDetectionMode.getDefault();
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private int retryCount;
    private LinkedList<SelfieScanFrameLogs.FramesData> frameLogs = new LinkedList<>();
    private volatile FaceProcessingUtils.DetectionData detectionData;
    private FacePositionConstraint facePositionConstraint;
    private boolean glareDetected;
    private boolean blurred;
    private boolean eyesOpen;
    private long detectionStartTimeMillis;
    private Boolean framesTrimmed = false;
    private boolean previewEnabled;
    private Integer unsafeEnvironmentResult;
    private float minFaceWidth;

    private void recordFrame(FaceProcessingUtils.DetectionData detectionData) {
        List<SelfieScanFrameLogs.FramesData.Face> faces = new ArrayList<>();
        FaceAttributes attr = null;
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
        Timber.d(((String) decoded[0]).intern(), frameLogs.toString().getBytes().length / 1024);
    }

    private void sendFrameLogs(Bitmap bmp){
        SelfieScanFrameLogs.Thresholds thresholds = new SelfieScanFrameLogs.Thresholds(facePositionConstraint, MAX_ROTATION, minBrightness, MAX_DISTANCE, blurred, glareDetected, previewEnabled, minFaceWidth);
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
        sessionDisposables.clear();
        disposables.clear();
        trimFrameLogs();
        super.onDestroy();
    }

    private void checkEmulator() {
        if (IncodeWelcome.getInstance().isTestMode()) {
            Runnable runnable = () -> publishResult(new SelfieScanResult(ResultCode.EMULATOR_DETECTED, null, -1.0, null, -1.0, null, -1.0, null, null, null, 9));
            disposables.add(Observable.timer(2000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> invoke(new Object[]{runnable, l}, 812085278, -812085269, (int) System.currentTimeMillis()), e -> runnable.run()));
        }
    }

    @Override
    public void publishResult(SelfieScanResult result) {
        result.idealCaptureEnvironmentTestResult = unsafeEnvironmentResult;
        publishResult(IncodeWelcome.getInstance().getSelfieScanBus(), result);
    }

    @Override
    public void setMinFaceWidth(float minFaceWidth) {
        this.minFaceWidth = minFaceWidth;
    }

    @Override
    public void onIdealCaptureEnvironmentFound() {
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
        return (Single) invoke(new Object[]{this, data}, 924744219, -924744214, System.identityHashCode(this));
    }

    private Single<ResponseFaceLogin> authenticateFace(FaceProcessingUtils.DetectionData data) {
        return (Single) invoke(new Object[]{this, data}, 369087200, -369087188, System.identityHashCode(this));
    }

    private Single<ResponseFaceLogin> verifyFace(FaceProcessingUtils.DetectionData data) {
        return (Single) invoke(new Object[]{this, data}, -802344226, 802344240, System.identityHashCode(this));
    }

    private Single<Triple<ResponseFaceLogin, Float, ResponseLiveness>> loginWithTemplate(TemplateModel model,
            Pair<String, Float> pair) {
        return (Single) invoke(new Object[]{this, model, pair}, 1576443726, -1576443710, System.identityHashCode(this));
    }

    private void handleFaceLoginResult(boolean firstFlag, boolean secondFlag, Boolean optionalFlag, FaceLoginResult result) {
        invoke(new Object[]{this, Boolean.valueOf(firstFlag), Boolean.valueOf(secondFlag), optionalFlag, result}, -1414793778, 1414793778,
                System.identityHashCode(this));
    }

    private void processMessage(String message) {
        invoke(new Object[]{this, message}, -1332689508, 1332689519, System.identityHashCode(this));
    }

    private boolean checkThreshold(float value) {
        return (Boolean) invoke(new Object[]{this, Float.valueOf(value)}, 111887372, -111887365,
                System.identityHashCode(this));
    }

    private Single<?> processDetection(FaceProcessingUtils.DetectionData data) {
        return (Single) invoke(new Object[]{this, data}, -683572671, 683572686, System.identityHashCode(this));
    }

    private Observable<ResponseAddFace> addFace(FaceProcessingUtils.DetectionData data) {
        return (Observable) invoke(new Object[]{this, data}, 1739585663, -1739585659, System.identityHashCode(this));
    }

    private void finishProcessing() {
        invoke(new Object[]{this}, -30836522, 30836523, System.identityHashCode(this));
    }

    // Decodes a string from stringBytes into out[0].
    private static void decodeString(int seed, byte offset, int count, Object[] out) {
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
                out[0] = new String(chars, 0);
                return;
            }
            value += data[index];
            position = next;
        }
    }

    static void initStringTables() {
        stringBytes = new byte[]{};
        stringKey = 86;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
