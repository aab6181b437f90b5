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

public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {
    private static final byte[] encodedBytes = null;
    private static final int encodedOffset = 0;
    private static int decodeCallCount;
    private static int decodeCallStep;
    private static int flowCallCount;
    private static int flowCallStep;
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
    private Integer retryCount;
    private boolean isSessionDone;
    private int phaseIndex;
    private int frameCounter = 0;
    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();
    @Deprecated
    private SelfieScan.FaceRecognitionMode faceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.LivenessDetectionMode livenessMode = SelfieScan.LivenessDetectionMode.getDefault();
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private boolean canStartDetection = true;
    private Boolean livenessPassed = Boolean.FALSE;
    private LinkedList<SelfieScanFrameLogs.FramesData> framesDataList = new LinkedList<>();
    private Boolean isFrameQualityOk = Boolean.FALSE;
    private FaceProcessingUtils.FaceProcessingState faceState = FaceProcessingUtils.FaceProcessingState.EMPTY;
    private final SelfieContract.View view;
    private final RecogManager recogManager;
    private final IncodeSelfieFaceDetector faceDetector;
    private AtomicInteger attemptCounter;
    private final CompositeDisposable disposables;
    private final CompositeDisposable frameDisposables;
    private final boolean optionEnabled;
    private final float minFaceSize;
    private final float maxFaceSize;
    private final float faceTolerance;

    static {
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
}
