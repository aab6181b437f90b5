package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.recogkitandroid.RecogKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.data.RecognitionFaceInfo;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.TemplateOrigin;
import com.telrofen.welcome_sdk.data.TemplateType;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.Triple;

import timber.log.Timber;

/**
 * This class drives selfie face validation. Each path yields a Triple of (login response, match
 * confidence, liveness response), and -1 in the last two marks a value that path did not measure.
 */
public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {
    // control-flow counters
    private static int sStepCount;
    private static int sStepState;
    private String mFaceToken;
    private int mPendingCount;
    /**
     * This field is read inside Rx callbacks on mDetectionScheduler; volatile makes the latest
     * assignment visible there.
     */
    private volatile FaceProcessingUtils.DetectionData mDetectionData;
    private int mValidationPhase;
    private SelfieScan.Mode mMode = SelfieScan.Mode.getDefault();
    @Deprecated
    private SelfieScan.FaceRecognitionMode mFaceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.LivenessDetectionMode mLivenessMode = SelfieScan.LivenessDetectionMode.getDefault();
    /**
     * SERVER is the default. Any mode not handled in the switches gets an empty login with nothing
     * measured.
     */
    private SelfieScan.FaceAuthMode mFaceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private final SelfieContract.View mView;
    private final RecogManager recogManager;
    private final CompositeDisposable mDisposables;
    private final float mMaxScore;
    /**
     * Liveness must be strictly above this value; see isAboveMinimumLiveness.
     */
    private final float mMinLiveness;
    /**
     * A confidence at or above this value counts as a match.
     */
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
                return (Single) dispatch(new Object[]{this, data}, -683572671, 683572686, System.identityHashCode(this));
            }
        } else if (!isFaceTokenMissing()) {
            return (Single) dispatch(new Object[]{this, data}, -683572671, 683572686, System.identityHashCode(this));
        }
        // With no token, the face is matched from the detection data according to mFaceAuthMode.
        Single<?> single = matchFace(data);
        int next = sStepState + 107;
        sStepCount = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return single;
    }

    /**
     * Returns true only when mFaceToken is null; no other check is made on the token.
     */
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
            // Validation and onValidationResult both run on mDetectionScheduler.
            // onValidationResult receives the input data, not a value produced by the chain.
            single.observeOn(presenter.mDetectionScheduler)
                    .flatMap(detection -> presenter.validateDetection((FaceProcessingUtils.DetectionData) detection))
                    .doOnSuccess(triple -> presenter.onValidationResult(data, (Triple) triple));
            ((Object) null).hashCode();
            throw null;
        }
        return single.observeOn(presenter.mDetectionScheduler)
                .flatMap(detection -> presenter.validateDetection((FaceProcessingUtils.DetectionData) detection))
                .doOnSuccess(triple -> presenter.onValidationResult(data, (Triple) triple));
    }

    /**
     * This is the token path. mFaceAuthMode decides how the stored token is combined with local
     * confidence and liveness.
     */
    private static Object validateWithFaceToken(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
        int zero = 2 % 2;
        int step = sStepCount + 55;
        sStepState = step % 128;
        int parity = step % 2;
        switch (presenter.mFaceAuthMode) {
            case LOCAL_AND_SERVER:
                // getConfidence runs here, while the zip is being built. So the prediction runs on
                // the calling thread, and a missing RecogKit throws out of this method instead of
                // failing the Single.
                return Single.zip(Single.just(new ResponseFaceLogin(presenter.mFaceToken)),
                        presenter.getConfidence(data),
                        (Single) dispatch(new Object[]{presenter, data}, 924744219, -924744214,
                        System.identityHashCode(presenter)), Triple::new);
            // SERVER measures liveness first and only then decides whether the token can be
            // reused.
            case SERVER:
                return ((Single) dispatch(new Object[]{presenter, data}, 924744219, -924744214,
                        System.identityHashCode(presenter)))
                        .flatMap((Function<ResponseLiveness, SingleSource>) liveness -> presenter.loginAfterLiveness(data,
                        liveness));
            case LOCAL:
                {
                    // LOCAL uses only the on-device login, so confidence and liveness are -1 as
                    // not measured.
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
                // An unknown mode yields an empty login with nothing measured.
                return Single.just(new Triple<>(new ResponseFaceLogin(), -1.0F, new ResponseLiveness(-1.0)));
        }
    }

    private SingleSource loginAfterLiveness(FaceProcessingUtils.DetectionData data, ResponseLiveness liveness)
            throws Exception {
        int zero = 2 % 2;
        int step = sStepState + 65;
        sStepCount = step % 128;
        int parity = step % 2;
        // A liveness of -1.0 means none was measured, and the minimum check is skipped. Only a
        // measured score that fails the minimum leads to a fresh template login; otherwise the
        // stored mFaceToken is reused.
        if (liveness.getLiveness() != -1.0 && !isAboveMinimumLiveness(liveness.getLiveness())) {
            return Single.zip(loginWithTemplate(data,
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
        // The test is strictly greater, so a liveness equal to mMinLiveness is not above the
        // minimum. Any value at or below it always gives false.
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
        // The threshold is inclusive: with a threshold of 0.8, a confidence of exactly 0.8 passes.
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
        // The fetch runs on the io scheduler and the face is stored from the main thread. The
        // subscription goes into mDisposables so it can be disposed together with the other work.
        mDisposables.add(getRepository()
                .getFaceTemplate(login.token, TemplateType.DEFAULT.getValue(),
                TemplateOrigin.DEFAULT.getValue(), null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(template -> {
            int innerZero = 2 % 2;
            // A new record with id 0L is built from the fetched template and the login's
            // customerId.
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
        // The first two checks are unboxed, so a null there throws. The third stays a Boolean and
        // can pass null on to the view.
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
        presenter.mView.onLoginComplete(firstCheck, secondCheck, thirdCheck, presenter.getLoginCustomerUuid(),
                presenter.getLoginSessionToken(), result);
        return null;
    }

    private Single<?> matchFace(FaceProcessingUtils.DetectionData data) {
        int zero = 2 % 2;
        int step = sStepCount + 109;
        sStepState = step % 128;
        int parity = step % 2;
        // observeOn moves the mode switch, every branch and the success hook onto
        // mDetectionScheduler.
        Single single = Single.just(data).observeOn(mDetectionScheduler).flatMap(detection -> {
            int innerZero = 2 % 2;
            switch (mFaceAuthMode) {
                case LOCAL_AND_SERVER:
                    {
                        RecogKitAndroid recogKitAndroid = recogManager.getRecogKitAndroid();
                        // When RecogKit is unavailable or no template is found, model and
                        // prediction stay null and are still passed on. A prediction is only
                        // computed from a non-null template.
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
                        Single result = (Single) dispatch(new Object[]{this, model, prediction}, 1576443726, -1576443710,
                                System.identityHashCode(this));
                        int next = sStepCount + 25;
                        sStepState = next % 128;
                        int nextParity = next % 2;
                        return result;
                    }
                case SERVER:
                    return ((Single) dispatch(new Object[]{this, data}, 924744219, -924744214,
                            System.identityHashCode(this)))
                            .flatMap((Function<ResponseLiveness, SingleSource>) liveness -> {
                        int livenessZero = 2 % 2;
                        int livenessStep = sStepCount + 113;
                        sStepState = livenessStep % 128;
                        int livenessParity = livenessStep % 2;
                        check: {
                            // Unmeasured liveness (-1.0) and liveness above the minimum both end
                            // in the empty login at the bottom. Only a measured score at or below
                            // the minimum goes on to the zipped login.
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

    /**
     * The args are the presenter, the template model, and a prediction pair of (template id,
     * confidence).
     */
    private static Object lookupCustomerUuid(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        TemplateModel model = (TemplateModel) args[1];
        Pair pair = (Pair) args[2];
        int zero = 2 % 2;
        if (model != null && pair != null) {
            // pair.first is used as the template id. An unknown template gets an empty UUID
            // through defaultIfEmpty, so toSingle still emits and a login result is built instead
            // of the chain failing.
            Single single = presenter.getRepository().getCustomerUUIDByTemplateId((String) pair.first)
                    .defaultIfEmpty("").toSingle().observeOn(presenter.mDetectionScheduler)
                    .flatMap(customerUuid -> presenter.buildLoginResult(pair, customerUuid));
            int step = sStepState + 13;
            sStepCount = step % 128;
            int parity = step % 2;
            return single;
        }
        // Without a template or a prediction the login is empty and confidence is 0.0, not the -1
        // the other paths use.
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

    /**
     * mDetectionData is read when this runs, so it may differ from the data the match started
     * with.
     */
    private SingleSource buildLoginResult(Pair pair, String customerUuid) throws Exception {
        // This uses the same inclusive rule as meetsMatchThreshold. pair.second must hold a Float,
        // or the cast fails.
        return Single.zip(Single.just(new ResponseFaceLogin(customerUuid, ((Float) pair.second).floatValue() >= mMatchThreshold)),
                Single.just((Float) pair.second),
                (Single) dispatch(new Object[]{this, mDetectionData}, 924744219, -924744214,
                System.identityHashCode(this)), Triple::new);
    }

    /**
     * Returns the local prediction confidence for the detected face, or -1 when no prediction is
     * made.
     */
    private Single<Float> getConfidence(FaceProcessingUtils.DetectionData data) {
        int zero = 2 % 2;
        if (recogManager.getRecogKitAndroid() != null) {
            RecognitionFaceInfo faceInfoFromDetectionData = RecogKitUtils.getFaceInfoFromDetectionData(recogManager.getRecogKitAndroid(),
                    data);
            RecognitionFaceInfo info = RecogKitUtils.predictFace(recogManager.getRecogKitAndroid(),
                    faceInfoFromDetectionData);
            // When there is no prediction, confidence is -1 rather than an error.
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
        // Without a RecogKit instance there is no fallback value. The exception is thrown directly
        // from this method, not emitted through a Single.
        char key = (char) (32956 - TextUtils.getOffsetBefore("", 0));
        int offset = 168 - (ViewConfiguration.getLongPressTimeout() >> 16);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 39;
        Object[] decoded = new Object[1];
        decodeString(key, offset, length, decoded);
        String message = ((String) decoded[0]).intern();
        throw new IllegalStateException(message);
    }
}
