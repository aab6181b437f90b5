package com.telrofen.welcome_sdk.ui.camera.selfie;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.welcome_sdk.DelayedOnboardingHandler;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.MagicCrop;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Presenter for the selfie camera. Each detection goes to discovery, silent or liveness handling
 * by mode, and liveness results are counted against an attempt limit before the view is told the
 * outcome.
 */
public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {
    private static int controlCounter;
    private final SelfieContract.View setChildrenDrawingCacheEnabled;
    private float findFirst;
    /**
     * Number of failed attempts so far. It is compared with skipCurrentValidationPhase as the
     * attempt limit, both here and in the upload and local check paths.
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
    private FaceProcessingUtils.FaceProcessingState checkLayoutParams = FaceProcessingUtils.FaceProcessingState.EMPTY;
    private final boolean isLayoutRequested;
    private static int computeHorizontalScrollRange;
    private final float dispatchDisplayHint;
    private final float OverlayImagePainter;
    private final float indexOfChild;

    /**
     * Forwards a detection state to the view only when it differs from the last one sent. The
     * stored state starts as EMPTY, so a run of identical states yields a single view callback.
     */
    protected void publishDetectionResult(FaceProcessingUtils.FaceProcessingState state) {
        int i = 2 % 2;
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
            // The state is stored only after the view has been called, so if the view callback
            // throws, the same state is sent again next time.
            checkLayoutParams = state;
        }
        int counter = computeHorizontalScrollRange + 19;
        controlCounter = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Picks the handling for one detection. DISCOVERY and SILENT have their own paths, and every
     * other mode goes through liveness and upload.
     */
    private Observable<?> getDateOfExpiryCheckDigit(SelfieScan.Mode mode, SelfieScan.LivenessDetectionMode livenessDetectionMode, FaceProcessingUtils.DetectionData detectionData) {
        int i = 2 % 2;
        int counter = computeHorizontalScrollRange + 89;
        controlCounter = counter % 128;
        int parity = counter % 2;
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
        // With this flag set, the bitmap is kept and capture is reported complete at once. No
        // liveness check or upload runs, and nothing is emitted.
        if (isLayoutRequested) {
            counter += 79;
            computeHorizontalScrollRange = counter % 128;
            int skipParity = counter % 2;
            handleCapturedBitmap(detectionData.bitmap);
            setChildrenDrawingCacheEnabled.onSelfieCaptureComplete(Approval(), getAntifraudBus());
            return Observable.empty();
        }
        // The check and upload run on the detection scheduler. The result is handled on the main
        // thread, because it drives view callbacks.
        return Observable.just(detectionData).observeOn(mDetectionScheduler).flatMap(data -> {
            int flatZero = 2 % 2;
            int flatStep = controlCounter + 33;
            computeHorizontalScrollRange = flatStep % 128;
            int flatParity = flatStep % 2;
            // Deferred so that choosing a check and starting it happen at subscription, on the
            // detection scheduler, not when the chain is built.
            Observable<ResponseAddFace> deferred = Observable.defer(() -> {
                int deferZero = 2 % 2;
                int deferStep = controlCounter + 79;
                computeHorizontalScrollRange = deferStep % 128;
                if (deferStep % 2 == 0) {
                    livenessDetectionMode.ordinal();
                    ((Object) null).hashCode();
                    throw null;
                }
                switch (livenessDetectionMode) {
                    // Server liveness skips the local spoof check and uploads straight away.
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
                    // A result with code -2 ends here. No view callback is made and the bitmap is
                    // not kept, and the upload path does not count it as an attempt either.
                    if (result.CipherOutputStream() == -2) {
                        return;
                    }
                    handleCapturedBitmap(detectionData.bitmap);
                    // Below the attempt limit, a failed result reports an enroll error so the user
                    // can try again. Once the limit is reached, even a failed result goes on to
                    // onEnrollComplete.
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
                        // The score -1.0 is what a spoof check error produces. The cutoff is
                        // inclusive: 0.49 passes, while 0.5 fails.
                        if (result.dispatchDisplayHint() == -1.0 || result.dispatchDisplayHint() >= 0.5) {
                            setChildrenDrawingCacheEnabled.onEnrollError(ErrorUtils.cancel(result.CipherOutputStream()));
                            indexOfChild();
                            return;
                        }
                    }
                    // The extra error value is 0 unless the response is flagged.
                    setChildrenDrawingCacheEnabled.onEnrollComplete(result.dispatchDisplayHint(), result.skipCurrentValidationPhase(), Approval(), getAntifraudBus(), result.OverlayImagePainter() ? ErrorUtils.dispatchDisplayHint(result.CipherOutputStream()) : 0, ErrorUtils.cancel(result.CipherOutputStream()));
                });
    }

    /**
     * Uploads the full frame as Base64 together with the face data. In delayed mode the frame goes
     * to the delayed onboarding handler instead, and nothing is uploaded here.
     */
    private Observable<ResponseAddFace> cancel(FaceProcessingUtils.DetectionData detectionData) {
        int i = 2 % 2;
        int counter = controlCounter + 75;
        computeHorizontalScrollRange = counter % 128;
        if (counter % 2 != 0) {
            String base64FromBitmap = BitmapUtils.getBase64FromBitmap(detectionData.bitmap);
            Map face = FaceProcessingUtils.OverlayImagePainter(detectionData);
            if (!IncodeWelcome.getInstance().isDelayedMode()) {
                IncodeWelcomeRepository repository = getRepository();
                CaptureType captureType;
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
                // The capture type sent depends on whether auto capture is enabled.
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
                            // Only the first matching setting attaches its error code, since the
                            // checks are chained with else-if. This happens before the failure
                            // check below, so an attached code can count as a failure.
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

                            // Every failed response counts as an attempt except code -2. Upload
                            // errors count too, because they arrive here as failed responses.
                            if (responseAddFace.OverlayImagePainter()
                                    || responseAddFace.dispatchDisplayHint() == -1.0 || responseAddFace.dispatchDisplayHint() >= 0.5) {
                                if (responseAddFace.CipherOutputStream() != -2) {
                                    providesIdCaptureKitObservable++;
                                }
                                // The test is for equality, so manual review is requested only on
                                // the attempt that reaches the limit exactly.
                                if (providesIdCaptureKitObservable == skipCurrentValidationPhase) {
                                    int step = controlCounter + 115;
                                    computeHorizontalScrollRange = step % 128;
                                    int stepParity = step % 2;
                                    // The response is emitted only after the repository has taken
                                    // the manual check flag.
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
                // The delayed path reports capture complete on the main thread.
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
        ResponseAddFace responseAddFace = new ResponseAddFace();
        if (selfiePresenter.printStackTrace.getRecogKitAndroid() != null) {
            if (detectionData.face != null) {
                FaceProcessingUtils.FaceLandmarksState faceLandmarksState = detectionData.faceLandmarksState;
                Bitmap bitmap = detectionData.bitmap;
                float f = selfiePresenter.findFirst;
                MagicCrop magicCrop = new MagicCrop(faceLandmarksState, bitmap, true, f);
                if (magicCrop.getCroppedBitmap() != null) {
                    // A face crop is written to the images directory and then recycled at once, so
                    // it must not be used after the save.
                    Bitmap faceBitmap = BitmapUtils.cropFaceFromBitmap(detectionData.bitmap, detectionData.face);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    char key = (char) (33053 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                    int offset = 161 - TextUtils.indexOf("", '0');
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int length = 6 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    Object[] decoded = new Object[1];
                    decodeString(key, offset, length, decoded);
                    BitmapUtils.saveBitmapToFile(faceBitmap, selfiePresenter.getRepository().getImagesDirectory(), ((String) decoded[0]).intern());
                    faceBitmap.recycle();
                    float detectSpoof;
                    try {
                        // The last argument 1 is passed through as it stands. Both recognition
                        // errors become -1.0, which every caller treats as a failure. The crop is
                        // released in finally whether or not the check succeeds.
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
            // Passing means the response is not flagged, the score is not -1.0 and the score is
            // below 0.5. Only then does the upload run.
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
            // The count goes up before the comparison. With a limit of 3, the second local failure
            // brings it to 2 and switches liveness and face auth to SERVER. Later attempts then
            // skip the local check.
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
            hashMap.put(EventValues.SCREEN_NAME.getValue(), ScreenName.SELFIE_CAMERA_CAPTURE.name());
            // A local failure is reported as an event and returned as a response without any
            // upload.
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
        // Three things count as no network: a NoConnectivityException, a host that cannot be
        // resolved, or the connectivity check failing at this moment.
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
            selfiePresenter.setChildrenDrawingCacheEnabled.showNoNetworkMessage();
            selfiePresenter.setChildrenDrawingCacheEnabled.onInternetUnavailable();
            int counter = controlCounter + 23;
            computeHorizontalScrollRange = counter % 128;
            int parity = counter % 2;
        }
        ResponseAddFace responseAddFace = new ResponseAddFace();
        int errorCode = ((Integer) ErrorUtils.dispatchDisplayHint(new Object[]{th}, -830060280, 830060280,
                (int) System.currentTimeMillis())).intValue();
        ResponseAddFace.getDateOfExpiryCheckDigit(new Object[]{responseAddFace, Integer.valueOf(errorCode)}, -786408293, 786408294,
                errorCode);
        return responseAddFace;
    }

}
