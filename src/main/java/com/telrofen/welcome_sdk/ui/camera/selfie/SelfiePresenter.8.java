package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.recogkitandroid.FaceAttributes;
import com.telrofen.recogkitandroid.RecogKitAndroid;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.MagicCrop;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.Map;

import timber.log.Timber;

/**
 * Presenter for the selfie camera screen. It turns one FaceProcessingUtils.DetectionData frame
 * into face login, liveness, liveness-stat and mask-check requests, and reports results to the
 * SelfieContract.View.
 */
public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

    private final SelfieContract.View view;
    private final RecogManager recogManager;

    private final float childIndex;
    private final float livenessStatScore;
    private String sessionId;
    private boolean previewEnabled;
    private float cropScale;
    private boolean recreateTask;
    private Intent sourceIntent;
    private int retryCount = 0;
    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();
    @Deprecated
    private SelfieScan.FaceRecognitionMode recognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.LivenessDetectionMode livenessMode = SelfieScan.LivenessDetectionMode.getDefault();
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;

    private int validationPhase;

    private static int flowCounter;
    private static int flowState;

    /**
     * One-to-one face login with the encrypted frame. sourceIntent must be non-null, because
     * getStringExtra is called on it. Encryption failures come back as Single.error; failures of
     * the repository call do not.
     */
    private Single<ResponseFaceLogin> loginFaceOneToOne(FaceProcessingUtils.DetectionData data) {
        int i = 2 % 2;
        long currentTimeMillis = System.currentTimeMillis();
        String encodeImage = BitmapUtils.getBase64FromBitmap(data.bitmap);
        String response;
        try {
            // The same currentTimeMillis value is mixed into the value built by
            // SecurityUtils.dispatch and is also passed to the repository. Reading the clock again
            // between these two steps would make them differ.
            response = SecurityUtils.encrypt(encodeImage,
                    (String) SecurityUtils.dispatch(new Object[]{new StringBuilder().append(encodeImage)
                    .append(currentTimeMillis).toString(), SecurityUtils.getKey()}, -1981250234, 1981250234,
                    (int) System.currentTimeMillis()));
        } catch (Exception e) {
            char c = (char) (TextUtils.getTrimmedLength("") + 60881);
            int i1 = KeyEvent.normalizeMetaState(0) + 207;
            int i2 = TextUtils.indexOf("", '0', 0, 0) + 23;
            Object[] decoded = new Object[1];
            buildString(c, i1, i2, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
            // Encryption failure is logged and returned as an error Single, so nothing is sent to
            // the repository.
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
        // The image is sent instead of a template, so the template argument is null.
        // onErrorReturnItem turns any repository error into an empty ResponseFaceLogin, so
        // subscribers get a default response rather than onError.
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

    /**
     * Template-based one-to-one login: the template replaces the image, which is passed as null. A
     * null model throws IllegalStateException at call time instead of returning an error Single,
     * so callers must check the model first or catch the exception.
     */
    private Single<ResponseFaceLogin> loginFaceWithTemplate(FaceProcessingUtils.DetectionData data, TemplateModel model) {
        int i = 2 % 2;
        int i1 = flowState + 7;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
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
            // Unlike the image path, the timestamp is read here, because no encryption step needs
            // to share it.
            Single<ResponseFaceLogin> single = repository.loginFaceOneToOne(sessionId, null, map, template,
                    recreateTask, intent.getStringExtra(((String) decoded[0]).intern()),
                    System.currentTimeMillis()).onErrorReturnItem(new ResponseFaceLogin());
            int i4 = flowState + 47;
            flowCounter = i4 % 128;
            int i5 = i4 % 2;
            return single;
        }
        // Reached only when model is null.
        char c = (char) (android.os.Process.myTid() >> 22);
        int i2 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 249;
        float minVolume = AudioTrack.getMinVolume();
        int i3 = 29 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        buildString(c, i2, i3, decoded);
        throw new IllegalStateException(((String) decoded[0]).intern());
    }

    /**
     * Takes args[0] as the presenter and args[1] as the DetectionData, and returns a
     * Single<ResponseFaceLogin> typed as Object. The frame is encrypted as in loginFaceOneToOne,
     * but no session id is sent.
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
            // As in the one-to-one path, only encryption failure yields an error Single.
            // Repository errors become an empty ResponseFaceLogin.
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
        Single<ResponseFaceLogin> single = repository.loginFaceOneToNServerLiveness(response, map,
                recreateTask, intent.getStringExtra(((String) decoded[0]).intern()), currentTimeMillis)
                .onErrorReturnItem(new ResponseFaceLogin());
        int i3 = flowCounter + 121;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return single;
    }

    /**
     * Local-liveness login. It takes args[0] as the presenter and args[1] as the DetectionData,
     * and sends only a template built on the device, never the image.
     */
    private static Object loginFaceLocalLiveness(Object[] args) {
        SelfiePresenter thiz = (SelfiePresenter) args[0];
        FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
        int i = 2 % 2;
        int i1 = flowState + 63;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        // The template is null when RecogKitUtils returns no model. The null is still passed on to
        // the repository rather than failing here.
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
        // Repository errors become an empty ResponseFaceLogin, the same as in the other login
        // paths.
        return repository.loginFaceOneToNLocalLiveness(template, intent.getStringExtra(((String) decoded[0]).intern()))
                .onErrorReturnItem(new ResponseFaceLogin());
    }

    /**
     * Local spoof check. It takes args[0] as the presenter and args[1] as the DetectionData, and
     * returns a Single<ResponseLiveness> typed as Object. A null RecogKitAndroid throws
     * IllegalStateException instead of returning an error Single.
     */
    private static Object checkLiveness(Object[] args) {
        SelfiePresenter thiz = (SelfiePresenter) args[0];
        FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
        int i = 2 % 2;
        int i1 = flowState + 31;
        flowCounter = i1 % 128;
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
            // The face is cropped from the landmarks with thiz.cropScale. detectSpoof receives
            // both the full frame and the crop.
            MagicCrop crop = new MagicCrop(faceLandmarksState, bitmap, true, cropScale);
            float detectSpoof;
            try {
                // Only the two RecogKit exceptions are caught. Any other exception from detection
                // propagates out of this method.
                detectSpoof = thiz.recogManager.getFacePadKitAndroid().detectSpoof(data.bitmap, crop.getCroppedBitmap(), 1);
            } catch (RecogKitInvalidInputException e) {
                Timber.e(e);
                // A score of -1 marks a failed detection. Because of this, the returned Single
                // always succeeds, and callers have to tell -1 apart from a real score.
                detectSpoof = -1.0F;
            } catch (RecogKitProcessException e) {
                Timber.e(e);
                detectSpoof = -1.0F;
            }
            // The score is computed right away on the calling thread. Single.just only wraps the
            // finished value.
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
        // Each call gets its own CompositeDisposable, and doFinally clears it when the request
        // ends. Nothing outside this method holds the subscription, so it cannot be cancelled from
        // the presenter.
        CompositeDisposable disposable = new CompositeDisposable();
        // livenessId must be non-null, since isEmpty is called on it. An empty id means insert;
        // any other value updates that stat.
        if (livenessId.isEmpty()) {
            // Insert runs on Schedulers.io(). Its outcome is only logged and never reaches the
            // view.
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
        // hybrid is true only for FaceAuthMode.HYBRID. faceAuthMode itself is still passed to the
        // update as well.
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
        // The update sends neither firstScore nor deviceId. Only the insert path stores them. As
        // with insert, the result is only logged.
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

    /**
     * Runs face-attribute detection on mDetectionScheduler and tells the view whether a mask is
     * present. The source frame is always emitted downstream, whatever the outcome.
     */
    private Observable<?> checkMask(FaceProcessingUtils.DetectionData data) {
        int i = 2 % 2;
        int i1 = flowCounter + 125;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        // The frame hops to the main thread first and then to mDetectionScheduler. Detection and
        // both view callbacks below therefore run on mDetectionScheduler, not on the main thread.
        Observable observable = Observable.just(data).observeOn(AndroidSchedulers.mainThread())
                .observeOn(mDetectionScheduler).doOnNext(frame -> {
            int i5 = 2 % 2;
            int i6 = flowState + 87;
            flowCounter = i6 % 128;
            int i7 = i6 % 2;
            FaceAttributes attributes = detectFaceAttributes(recogManager, frame.bitmap, frame.faceLandmarksState);
            // When no attributes are found, onFaceScanFailed is called and onMaskCheckComplete is
            // skipped for this frame. The view gets exactly one of the two callbacks per frame.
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
            // Device name and id are sent with the mask result so the view receives them in a
            // single call.
            this.view.onMaskCheckComplete(faceHasMask(attributes), getDeviceName(), getDeviceId());
        });
        int i3 = flowCounter + 11;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return observable;
    }

}
