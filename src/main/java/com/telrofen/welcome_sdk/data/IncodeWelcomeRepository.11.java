package com.telrofen.welcome_sdk.data;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.utils.CryptoUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataStore;
import com.telrofen.welcome_sdk.data.remote.LivenessStatPayload;
import com.telrofen.welcome_sdk.data.remote.RemoteApi;
import com.telrofen.welcome_sdk.data.remote.beans.AccountBean;
import com.telrofen.welcome_sdk.data.remote.beans.ConfigResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationPresenter$4;
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.CameraStateFlow;
import com.telrofen.welcome_sdk.ui.phone_number.OtpContract;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import java.util.Map;
import java.util.Objects;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class IncodeWelcomeRepository {

    private static byte[] decodeKeyBytes;
    private static int decodeSeed;
    private static int dispatchIndex;
    private static int sequenceIndex;
    private static char decodeKeyX;
    private boolean stateFlag;
    private boolean resultsReady;
    private ScreenName currentScreen;
    private boolean enoughRAMAvailableForStreaming;
    private Modules currentModule;
    private final boolean offlineMode;
    private final LocalDataStore localStore;
    private final RemoteApi remoteApi;

    public boolean isVideoStreamingAvailable() {
        int i = 2 % 2;
        int i2 = sequenceIndex;
        int i3 = i2 + 125;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
        if (this.resultsReady) {
            int i5 = i2 + 89;
            dispatchIndex = i5 % 128;
            if (i5 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (this.enoughRAMAvailableForStreaming) {
                i2 += 17;
                dispatchIndex = i2 % 128;
                return i2 % 2 == 0;
            }
        }
        int i5 = dispatchIndex + 109;
        sequenceIndex = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return false;
    }

    public boolean isVideoStreamingDependencyAvailable() {
        int i = 2 % 2;
        int i2 = sequenceIndex;
        int i3 = i2 + 15;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
        boolean z = this.resultsReady;
        int i5 = i2 + 113;
        dispatchIndex = i5 % 128;
        int i6 = i5 % 2;
        return z;
    }

    public void setVideoStreamingDependencyAvailable(boolean value) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 21;
        int i3 = sequenceIndex = i2 % 128;
        int i4 = i2 % 2;
        this.resultsReady = value;
        int i5 = i3 + 11;
        dispatchIndex = i5 % 128;
        int i6 = i5 % 2;
    }

    public boolean isEnoughRAMAvailableForStreaming() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 39;
        int i3 = sequenceIndex = i2 % 128;
        int i4 = i2 % 2;
        boolean z = this.enoughRAMAvailableForStreaming;
        int i5 = i3 + 109;
        dispatchIndex = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return z;
    }

    public void setEnoughRAMAvailableForStreaming(boolean value) {
        int i = 2 % 2;
        int i2 = sequenceIndex;
        int i3 = i2 + 89;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
        this.enoughRAMAvailableForStreaming = value;
        int i5 = i2 + 73;
        dispatchIndex = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public Single<ResponseSuccess> updateLivenessStat(String leftRotationPitch, float rightBlink, float leftBlink, float leftRotationRoll, float rightRotationRoll, FaceProcessingUtils.DetectionData faceData, String leftRotationYaw, boolean passed, float score, SelfieScan.FaceAuthMode rightRotationYaw) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 37;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        Single<ResponseSuccess> single = remoteApi.updateLivenessStat(CryptoUtils.getDefaultString(), leftRotationPitch, rightBlink, leftBlink, leftRotationRoll, rightRotationRoll, faceData, leftRotationYaw, passed, score, rightRotationYaw);
        int i4 = dispatchIndex + 61;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
        return single;
    }

    public Observable<ResponseSuccess> insertLivenessStat(float rightRotationYaw, float leftRotationYaw, float leftBlink, float rightBlinkScore, float rightRotationPitch, float rightRotationRoll, FaceProcessingUtils.DetectionData faceData, String leftRotationPitch, String rightBlink, SelfieScan.FaceAuthMode leftRotationRoll) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 77;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        Observable<ResponseSuccess> observable = remoteApi.insertLivenessStat(CryptoUtils.getDefaultString(), rightRotationYaw, leftRotationYaw, leftBlink, rightBlinkScore, rightRotationPitch, rightRotationRoll, faceData, leftRotationPitch, rightBlink, leftRotationRoll);
        int i4 = dispatchIndex + 3;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
        return observable;
    }

    public Single<ResponseSuccess> insertLivenessStat(LivenessStatPayload livenessStatPayload) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 45;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        Single<ResponseSuccess> single = remoteApi.insertLivenessStat(CryptoUtils.getDefaultString(), livenessStatPayload);
        int i4 = sequenceIndex + 17;
        dispatchIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 13 / 0;
        }
        return single;
    }

    public Observable<ResponseBody> getBlocklistTemplates() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 67;
        dispatchIndex = i2 % 128;
        Observable observable;
        if (i2 % 2 != 0) {
            Object[] objArr = {remoteApi, CryptoUtils.getDefaultString()};
            int currentTimestamp = CameraStateFlow.currentTimestamp();
            int currentTimestamp2 = CameraStateFlow.currentTimestamp();
            observable = (Observable) RemoteApi.dispatch(objArr, 309309329, CameraStateFlow.currentTimestamp(), CameraStateFlow.currentTimestamp(), currentTimestamp, currentTimestamp2, -309309328);
            int i3 = 90 / 0;
        } else {
            Object[] objArr2 = {remoteApi, CryptoUtils.getDefaultString()};
            int currentTimestamp3 = CameraStateFlow.currentTimestamp();
            int currentTimestamp4 = CameraStateFlow.currentTimestamp();
            observable = (Observable) RemoteApi.dispatch(objArr2, 309309329, CameraStateFlow.currentTimestamp(), CameraStateFlow.currentTimestamp(), currentTimestamp3, currentTimestamp4, -309309328);
        }
        int i3 = dispatchIndex + 15;
        sequenceIndex = i3 % 128;
        int i4 = i3 % 2;
        return observable;
    }

    public Observable<ResponseInitFaceAuth> initFaceAuth(String mode) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 109;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        Observable<ResponseInitFaceAuth> observable = remoteApi.initFaceAuth(mode);
        int i4 = sequenceIndex + 29;
        dispatchIndex = i4 % 128;
        int i5 = i4 % 2;
        return observable;
    }

    public Observable<AccountBean> processAntifraud() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 53;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            isOnboardingPending();
            throw null;
        }
        if (isOnboardingPending()) {
            Observable observable = resumeOnboarding().flatMap(serverConfig -> {
                Object[] objArr = {this, serverConfig};
                int key = OtpContract.dispatchKey();
                int key2 = OtpContract.dispatchKey();
                int key3 = OtpContract.dispatchKey();
                return (ObservableSource) dispatch(209896042, key, key2, -209896024, objArr, OtpContract.dispatchKey(), key3);
            });
            int i3 = sequenceIndex + 109;
            dispatchIndex = i3 % 128;
            int i4 = i3 % 2;
            return observable;
        }
        return remoteApi.processAntifraud(getToken());
    }

    private static Object resumeAntifraud(Object[] objArr) {
        IncodeWelcomeRepository incodeWelcomeRepository = (IncodeWelcomeRepository) objArr[0];
        ServerConfig serverConfig = (ServerConfig) objArr[1];
        int i = 2 % 2;
        int i2 = dispatchIndex + 91;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            incodeWelcomeRepository.processAntifraud();
            ((Object) null).hashCode();
            throw null;
        }
        Observable<AccountBean> processAntifraud = incodeWelcomeRepository.processAntifraud();
        int i3 = sequenceIndex + 17;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
        return processAntifraud;
    }

    public ScreenName getCurrentScreenName() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 89;
        int i3 = dispatchIndex = i2 % 128;
        int i4 = i2 % 2;
        ScreenName screenName = this.currentScreen;
        int i5 = i3 + 73;
        sequenceIndex = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return screenName;
    }

    public void setCurrentScreenName(ScreenName screenName) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 91;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            this.currentScreen = screenName;
            ((Object) null).hashCode();
            throw null;
        }
        this.currentScreen = screenName;
    }

    public Modules getCurrentModule() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 41;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return this.currentModule;
    }

    public void setCurrentModule(Modules modules) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 7;
        int i3 = i2 % 128;
        sequenceIndex = i3;
        if (i2 % 2 == 0) {
            this.currentModule = modules;
            int i4 = 36 / 0;
        } else {
            this.currentModule = modules;
        }
        i3 += 119;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    private static boolean isSubmitOnly() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 107;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        IncodeWelcome instance = IncodeWelcome.getInstance();
        if (i3 == 0) {
            instance.isSubmitOnlyMode();
            throw null;
        }
        return instance.isSubmitOnlyMode();
    }

    public Single<Map<String, Object>> getCustomConfig() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 97;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        Single<Map<String, Object>> single = remoteApi.getCustomConfig(getToken());
        int i4 = sequenceIndex + 33;
        dispatchIndex = i4 % 128;
        int i5 = i4 % 2;
        return single;
    }

    public Single<ResponseBody> getPublicKeyE2EE() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 101;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        Single<ResponseBody> single = remoteApi.getPublicKeyE2EE(getToken());
        int i4 = dispatchIndex + 123;
        sequenceIndex = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return single;
    }

    public Single<ConfigResponse> fetchFeatureConfig() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 71;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        RemoteApi api = this.remoteApi;
        Objects.requireNonNull(api);
        if (i3 == 0) {
            singleWithToken(token -> api.fetchFeatureConfig(token));
            ((Object) null).hashCode();
            throw null;
        }
        return singleWithToken(token -> api.fetchFeatureConfig(token));
    }

    public Single<ResponseSuccess> submitDynamicForm(String fieldKey, String dfKey) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 3;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        RemoteApi api = remoteApi;
        if (i3 == 0) {
            Single<ResponseSuccess> single = api.submitDynamicForm(getToken(), fieldKey, dfKey, getInterviewId());
            int i4 = 80 / 0;
            return single;
        }
        return api.submitDynamicForm(getToken(), fieldKey, dfKey, getInterviewId());
    }

    // Runs the call with the current token, resuming the onboarding first when it is pending.
    private <T> Observable<T> observeWithToken(Function<String, Observable<T>> function) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 97;
        dispatchIndex = i2 % 128;
        if (i2 % 2 != 0) {
            isOnboardingPending();
            ((Object) null).hashCode();
            throw null;
        }
        if (isOnboardingPending()) {
            return resumeOnboarding().flatMap(serverConfig -> {
                int i5 = 2 % 2;
                int i6 = dispatchIndex + 89;
                sequenceIndex = i6 % 128;
                int i7 = i6 % 2;
                ObservableSource<T> source = function.apply(getToken());
                int i8 = dispatchIndex + 59;
                sequenceIndex = i8 % 128;
                if (i8 % 2 == 0) {
                    int i9 = 23 / 0;
                }
                return source;
            });
        }
        Observable<T> observable;
        try {
            observable = function.apply(getToken());
        } catch (Exception e) {
            Timber.e(e, "Error while processing with old token", new Object[0]);
            return Observable.error(e);
        }
        int i3 = sequenceIndex + 9;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
        return observable;
    }

    // Runs the call with the current token, resuming the onboarding first when it is pending.
    private <T> Single<T> singleWithToken(Function<String, Single<T>> function) {
        int i = 2 % 2;
        if (isOnboardingPending()) {
            int i2 = sequenceIndex + 97;
            dispatchIndex = i2 % 128;
            int i3 = i2 % 2;
            Single single = resumeOnboarding().singleOrError().flatMap(serverConfig -> {
                int i5 = 2 % 2;
                int i6 = dispatchIndex + 77;
                sequenceIndex = i6 % 128;
                int i7 = i6 % 2;
                SingleSource<T> source = function.apply(getToken());
                int i8 = sequenceIndex + 123;
                dispatchIndex = i8 % 128;
                if (i8 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return source;
            });
            int i4 = dispatchIndex + 43;
            sequenceIndex = i4 % 128;
            if (i4 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return single;
        }
        try {
            return function.apply(getToken());
        } catch (Exception e) {
            Timber.e(e, "Error while processing with old token", new Object[0]);
            return Single.error(e);
        }
    }

    public void persistFeatureConfig(Map<String, Boolean> featureConfig) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 111;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        localStore.saveFeatureConfig(featureConfig);
        int i4 = dispatchIndex + 35;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    public Single<Map<String, Boolean>> getPersistedFeatureConfig() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 71;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        Object[] objArr = {localStore};
        Single single = (Single) LocalDataStore.dispatch(GeolocationPresenter$4.dispatchKey(), GeolocationPresenter$4.dispatchKey(), -2068811118,
                GeolocationPresenter$4.dispatchKey(), GeolocationPresenter$4.dispatchKey(), 2068811134, objArr);
        int i4 = sequenceIndex + 5;
        dispatchIndex = i4 % 128;
        int i5 = i4 % 2;
        return single;
    }

    public void persistServerConfig(ServerConfig serverConfig) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 119;
        dispatchIndex = i2 % 128;
        if (i2 % 2 != 0) {
            localStore.saveServerConfig(serverConfig);
            int i3 = 55 / 0;
        } else {
            localStore.saveServerConfig(serverConfig);
        }
        int i3 = dispatchIndex + 85;
        sequenceIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    public ServerConfig getPersistedServerConfig() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 113;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        ServerConfig serverConfig = localStore.getServerConfig();
        if (i3 == 0) {
            int i4 = 9 / 0;
        }
        return serverConfig;
    }

    public Single<ResponseSuccess> addVoiceConsentFace(String type, float fontScale, float x) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 7;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            boolean isOnboardingPending = isOnboardingPending();
            int i3 = 70 / 0;
            if (!isOnboardingPending) {
                return remoteApi.addVoiceConsentFace(getToken(), type, fontScale, x);
            }
        } else if (!isOnboardingPending()) {
            return remoteApi.addVoiceConsentFace(getToken(), type, fontScale, x);
        }
        Single single = resumeOnboarding().singleOrError().flatMap(serverConfig -> {
            int i5 = 2 % 2;
            int i6 = dispatchIndex + 25;
            sequenceIndex = i6 % 128;
            if (i6 % 2 == 0) {
                addVoiceConsentFace(type, fontScale, x);
                ((Object) null).hashCode();
                throw null;
            }
            return addVoiceConsentFace(type, fontScale, x);
        });
        int i3 = dispatchIndex + 125;
        sequenceIndex = i3 % 128;
        int i4 = i3 % 2;
        return single;
    }

    public DeviceFingerprint getDeviceFingerprint() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 83;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        DeviceFingerprint fingerprint = localStore.getDeviceFingerprint();
        int i4 = dispatchIndex + 119;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
        return fingerprint;
    }

    public boolean isCameraPermissionRequested() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 9;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        boolean requested = localStore.isCameraPermissionRequested();
        int i4 = dispatchIndex + 29;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
        return requested;
    }

    public void setCameraPermissionRequested(boolean isRequested) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 85;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            localStore.setCameraPermissionRequested(isRequested);
            int i3 = 5 / 0;
        } else {
            localStore.setCameraPermissionRequested(isRequested);
        }
        int i3 = sequenceIndex + 65;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    public String getPersistedVideoRecordingId() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 97;
        sequenceIndex = i2 % 128;
        String videoRecordingId;
        if (i2 % 2 == 0) {
            Object[] objArr = {localStore};
            videoRecordingId = (String) LocalDataStore.dispatch(GeolocationPresenter$4.dispatchKey(), GeolocationPresenter$4.dispatchKey(), -192009897,
                    GeolocationPresenter$4.dispatchKey(), GeolocationPresenter$4.dispatchKey(), 192009904, objArr);
            int i3 = 94 / 0;
        } else {
            Object[] objArr = {localStore};
            videoRecordingId = (String) LocalDataStore.dispatch(GeolocationPresenter$4.dispatchKey(), GeolocationPresenter$4.dispatchKey(), -192009897,
                    GeolocationPresenter$4.dispatchKey(), GeolocationPresenter$4.dispatchKey(), 192009904, objArr);
        }
        int i3 = dispatchIndex + 73;
        sequenceIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 38 / 0;
        }
        return videoRecordingId;
    }

    public void persistVideoRecordingId(String videoRecordingId) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 33;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            this.localStore.saveVideoRecordingId(videoRecordingId);
            int i3 = 88 / 0;
        } else {
            this.localStore.saveVideoRecordingId(videoRecordingId);
        }
        int i3 = sequenceIndex + 55;
        dispatchIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    public String getFaceAuthenticationHint() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 43;
        dispatchIndex = i2 % 128;
        String hint;
        if (i2 % 2 != 0) {
            hint = this.localStore.getFaceAuthenticationHint();
            int i3 = 31 / 0;
        } else {
            hint = this.localStore.getFaceAuthenticationHint();
        }
        int i3 = dispatchIndex + 125;
        sequenceIndex = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return hint;
    }

    public void setFaceAuthenticationHint(String hint) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 79;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        this.localStore.setFaceAuthenticationHint(hint);
        int i4 = dispatchIndex + 29;
        sequenceIndex = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    private void dispatchAntifraud() {
        Object[] objArr = {this};
        int key = OtpContract.dispatchKey();
        int key2 = OtpContract.dispatchKey();
        int key3 = OtpContract.dispatchKey();
        dispatch(-1698300173, key, key2, 1698300187, objArr, OtpContract.dispatchKey(), key3);
    }

    // Builds a string from the key table, each byte stepping down from the previous one.
    private static String decodeKeyName(byte length, short initValue, byte pos) {
        int size = 1 - length * 2;
        byte[] keyBytes = decodeKeyBytes;
        int index = initValue * 2 + 4;
        int value = pos + 69;
        byte[] out = new byte[size];
        decode: {
            int delta;
            int count;
            if (keyBytes == null) {
                value = size;
                delta = index;
                count = 0;
            } else {
                int position = 0;
                count = position + 1;
                out[position] = (byte) value;
                if (count == size) {
                    break decode;
                }
                delta = keyBytes[index];
            }
            while (true) {
                index++;
                value += -delta;
                int position = count;
                count = position + 1;
                out[position] = (byte) value;
                if (count == size) {
                    break;
                }
                delta = keyBytes[index];
            }
        }
        return new String(out, 0);
    }

    static void initDecodeTables() {
        decodeKeyBytes = new byte[]{};
        decodeSeed = 176;
    }

    // Throws any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

}
