package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.factory.StringTable;
import com.telrofen.welcome_sdk.data.local.LocalDataStore;
import com.telrofen.welcome_sdk.data.remote.RemoteApi;
import com.telrofen.welcome_sdk.data.remote.beans.AssetInfoRequest;
import com.telrofen.welcome_sdk.data.remote.beans.BiometricConsentContent;
import com.telrofen.welcome_sdk.data.remote.beans.CombinedConsentRequest;
import com.telrofen.welcome_sdk.data.remote.beans.FaceAuthenticationRequest;
import com.telrofen.welcome_sdk.data.remote.beans.OnboardingCompletion;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCombinedConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceAuthentication;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.SessionRecordingUploadUrl;
import com.telrofen.welcome_sdk.data.remote.beans.VideoSelfieUrl;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationPresenter$4;
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.CameraStateFlow;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * Repository over RemoteApi and LocalDataStore. NFC settings, the external-token flag and the
 * prefilled phone number go through localStore. The four boolean fields only live as long as this
 * instance.
 */
public class IncodeWelcomeRepository {

    private final RemoteApi remoteApi;
    private final LocalDataStore localStore;

    private final boolean offlineMode;

    /**
     * These flags start false and are only changed by their setters below; nothing here writes
     * them to localStore.
     */
    private boolean flowStarted;
    private boolean hasPendingSync;
    private boolean canRetry;
    private boolean dynamicLocalisationAvailable;

    // Counters driving the parity checks in the methods below.
    private static int dispatchIndex;
    /**
     * Every write to either counter is a sum taken % 128, so both stay in 0..127; for example 120
     * + 99 = 219 is stored as 91. Both counters are static, so every instance of this class shares
     * them.
     */
    private static int sequenceIndex;
    private static char decodeKeyS;

    /**
     * The value goes into flowStarted, not into localStore, so it is lost when the instance is
     * dropped.
     */
    public void setNfcIdTutorialsShown(boolean show) {
        int zero = 2 % 2;
        int next = sequenceIndex + 99;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            flowStarted = show;
            throw null;
        }
        flowStarted = show;
    }


    public boolean shouldShowNfcNeedHelpButton() {
        int zero = 2 % 2;
        int next = sequenceIndex + 21;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Reads the field that showNfcNeedHelpButton writes; it is false until that setter runs.
        return hasPendingSync;
    }

    public void showNfcNeedHelpButton(boolean show) {
        int zero = 2 % 2;
        int next = dispatchIndex + 77;
        int current = sequenceIndex = next % 128;
        int parity = next % 2;
        // Only an in-memory flag; a new repository instance starts again at false.
        hasPendingSync = show;
        int nextAfter = current + 43;
        dispatchIndex = nextAfter % 128;
        int parityAfter = nextAfter % 2;
    }


    public int getNfcMaxRetries() {
        int zero = 2 % 2;
        int next = dispatchIndex + 59;
        sequenceIndex = next % 128;
        int parity = next % 2;
        // Read through localStore, so the value outlives this instance. persistsNfcMaxRetries
        // writes it.
        int maxRetries = localStore.getNfcMaxRetries();
        int nextAfter = dispatchIndex + 57;
        sequenceIndex = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return maxRetries;
    }

    public void persistsNfcMaxRetries(int maxRetries) {
        int zero = 2 % 2;
        int next = sequenceIndex + 33;
        dispatchIndex = next % 128;
        int parity = next % 2;
        // Stored as given; no range check is made on maxRetries here, so zero or a negative value
        // passes through.
        localStore.setNfcMaxRetries(maxRetries);
        int nextAfter = sequenceIndex + 71;
        dispatchIndex = nextAfter % 128;
        if (nextAfter % 2 != 0) {
            int fault = 58 / 0;
        }
    }

    public void persistProcessNfcData(boolean process) {
        int zero = 2 % 2;
        int next = dispatchIndex + 49;
        sequenceIndex = next % 128;
        int parity = next % 2;
        // The store comes first in the array and the flag second. isProcessNfcData reads the flag
        // back with a direct call on the store.
        Object[] args = {localStore, process};
        // The two int constants are passed as they stand and must stay paired with the target
        // inside invokeMethod.
        LocalDataStore.invokeMethod(GeolocationPresenter$4.dispatchArgument(), GeolocationPresenter$4.dispatchArgument(), 1556829, GeolocationPresenter$4.dispatchArgument(),
                GeolocationPresenter$4.dispatchArgument(), -1556803, args);
        int nextAfter = dispatchIndex + 113;
        sequenceIndex = nextAfter % 128;
        int parityAfter = nextAfter % 2;
    }

    public boolean isProcessNfcData() {
        int zero = 2 % 2;
        int next = dispatchIndex + 31;
        sequenceIndex = next % 128;
        int parity = next % 2;
        boolean processNfcData = localStore.isProcessNfcData();
        int nextAfter = sequenceIndex + 39;
        dispatchIndex = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return processNfcData;
    }


    public void persistNfcIdType(IdScan.IdType idType) {
        int zero = 2 % 2;
        int next = dispatchIndex + 101;
        sequenceIndex = next % 128;
        if (next % 2 == 0) {
            localStore.setNfcIdType(idType);
            ((Object) null).hashCode();
            throw null;
        }
        // Stored as given, null included; getNfcIdType returns whatever the store holds.
        localStore.setNfcIdType(idType);
        int nextAfter = sequenceIndex + 117;
        dispatchIndex = nextAfter % 128;
        int parityAfter = nextAfter % 2;
    }
    public IdScan.IdType getNfcIdType() {
        int zero = 2 % 2;
        int next = sequenceIndex + 7;
        dispatchIndex = next % 128;
        int parity = next % 2;
        IdScan.IdType idType = localStore.getNfcIdType();
        int nextAfter = dispatchIndex + 53;
        sequenceIndex = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return idType;
    }


    public boolean shouldReturnNfcResultImmediately() {
        int zero = 2 % 2;
        int next = sequenceIndex + 85;
        dispatchIndex = next % 128;
        int parity = next % 2;
        boolean returnImmediately = localStore.shouldReturnNfcResultImmediately();
        int nextAfter = dispatchIndex + 59;
        sequenceIndex = nextAfter % 128;
        if (nextAfter % 2 == 0) {
            throw null;
        }
        return returnImmediately;
    }
    public void persistReturnNfcResultImmediately(boolean returnImmediately) {
        int zero = 2 % 2;
        int next = sequenceIndex + 119;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            localStore.setReturnNfcResultImmediately(returnImmediately);
            throw null;
        }
        // shouldReturnNfcResultImmediately reads this setting back from localStore.
        localStore.setReturnNfcResultImmediately(returnImmediately);
    }

    public void persistExternalTokenUsage(boolean b) {
        int zero = 2 % 2;
        int next = sequenceIndex + 3;
        dispatchIndex = next % 128;
        int parity = next % 2;
        // Same packing as persistProcessNfcData: the store first, then the flag.
        // isExternalTokenUsed reads it directly from the store.
        Object[] args = {localStore, b};
        LocalDataStore.invokeMethod(GeolocationPresenter$4.dispatchArgument(), GeolocationPresenter$4.dispatchArgument(), -1405596352, GeolocationPresenter$4.dispatchArgument(),
                GeolocationPresenter$4.dispatchArgument(), 1405596382, args);
        int nextAfter = sequenceIndex + 79;
        dispatchIndex = nextAfter % 128;
        int parityAfter = nextAfter % 2;
    }

    public boolean isExternalTokenUsed() {
        int zero = 2 % 2;
        int next = sequenceIndex + 107;
        dispatchIndex = next % 128;
        int parity = next % 2;
        LocalDataStore store = this.localStore;
        if (parity != 0) {
            store.isExternalTokenUsed();
            throw null;
        }
        return store.isExternalTokenUsed();
    }

    public String getPrefilledPhoneNumber() {
        int zero = 2 % 2;
        int next = sequenceIndex + 89;
        dispatchIndex = next % 128;
        int parity = next % 2;
        LocalDataStore store = this.localStore;
        if (parity != 0) {
            store.getPrefilledPhoneNumber();
            throw null;
        }
        return store.getPrefilledPhoneNumber();
    }

    public void setPrefilledPhoneNumber(String phoneNumber) {
        int zero = 2 % 2;
        int next = sequenceIndex + 51;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            localStore.setPrefilledPhoneNumber(phoneNumber);
            int fault = 63 / 0;
            return;
        }
        // Stored as given; no format check is made on the number here.
        localStore.setPrefilledPhoneNumber(phoneNumber);
    }

    public Single<ResponseBody> uploadVideo(String url, File videoFile) {
        int zero = 2 % 2;
        int next = sequenceIndex + 99;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            remoteApi.uploadVideo(url, videoFile);
            ((Object) null).hashCode();
            throw null;
        }
        // No session token is attached: the upload goes to the given url with the file as it is.
        Single<ResponseBody> single = remoteApi.uploadVideo(url, videoFile);
        int nextAfter = sequenceIndex + 107;
        dispatchIndex = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return single;
    }

    public Observable<VideoSelfieUrl> generateVideoSelfieUrl() {
        int zero = 2 % 2;
        int next = sequenceIndex + 47;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            remoteApi.generateVideoSelfieUrl(getToken());
            throw null;
        }
        // getToken() is evaluated now, while the Observable is built, not when it is subscribed. A
        // token that changes between building and subscribing is not picked up.
        Observable<VideoSelfieUrl> observable = remoteApi.generateVideoSelfieUrl(getToken());
        int nextAfter = sequenceIndex + 69;
        dispatchIndex = nextAfter % 128;
        if (nextAfter % 2 != 0) {
            int fault = 63 / 0;
        }
        return observable;
    }

    public Single<SessionRecordingUploadUrl> generateSessionRecordingUploadUrl(String size, String type) {
        int zero = 2 % 2;
        int next = sequenceIndex + 59;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            Object[] args = {remoteApi, size, type};
            int firstArgument = CameraStateFlow.dispatchArgument();
            int secondArgument = CameraStateFlow.dispatchArgument();
            Single single = (Single) RemoteApi.invokeMethod(args, 1104076724, CameraStateFlow.dispatchArgument(), CameraStateFlow.dispatchArgument(), firstArgument, secondArgument,
                    -1104076720);
            int fault = 56 / 0;
            return single;
        }
        // The remote object comes first in the array, then size and type in that order. Both sizes
        // are strings here and are passed on unparsed.
        Object[] args = {remoteApi, size, type};
        int firstArgument = CameraStateFlow.dispatchArgument();
        int secondArgument = CameraStateFlow.dispatchArgument();
        return (Single) RemoteApi.invokeMethod(args, 1104076724, CameraStateFlow.dispatchArgument(), CameraStateFlow.dispatchArgument(), firstArgument, secondArgument, -1104076720);
    }

    public Observable<OnboardingCompletion> finishOnboarding() {
        int zero = 2 % 2;
        int next = sequenceIndex + 37;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            isOnboardingPending();
            ((Object) null).hashCode();
            throw null;
        }
        // While onboarding is pending, the session is resumed first. Each status it emits starts a
        // fresh finishOnboarding call, which checks the pending state again. If that state never
        // clears, every emission chains another resume.
        if (isOnboardingPending()) {
            return resumeOnboarding().flatMap(status -> {
                int innerZero = 2 % 2;
                int innerNext = sequenceIndex + 29;
                dispatchIndex = innerNext % 128;
                int innerParity = innerNext % 2;
                Observable<OnboardingCompletion> completion = finishOnboarding();
                int innerNextAfter = sequenceIndex + 23;
                dispatchIndex = innerNextAfter % 128;
                int innerParityAfter = innerNextAfter % 2;
                return completion;
            });
        }
        // The token is read here, after the pending check, so the request carries the token as it
        // stands once onboarding has resumed.
        Observable<OnboardingCompletion> observable = remoteApi.finishOnboarding(getToken());
        int nextAfter = sequenceIndex + 5;
        dispatchIndex = nextAfter % 128;
        if (nextAfter % 2 != 0) {
            throw null;
        }
        return observable;
    }

    public Single<ResponseSuccess> assetInfo(AssetInfoRequest assetInfoRequest) {
        int zero = 2 % 2;
        if (isOnboardingPending()) {
            int next = dispatchIndex + 103;
            sequenceIndex = next % 128;
            int parity = next % 2;
            // singleOrError turns the resume stream into a Single. It fails with
            // NoSuchElementException if the stream is empty and with IllegalArgumentException if
            // it emits more than one status. In either case the asset info is never sent.
            return resumeOnboarding()
                    .singleOrError()
                    .flatMap(status -> {
                        int innerZero = 2 % 2;
                        int innerNext = dispatchIndex + 35;
                        sequenceIndex = innerNext % 128;
                        if (innerNext % 2 == 0) {
                            assetInfo(assetInfoRequest);
                            throw null;
                        }
                        // The retry reuses the same request object, so anything changed on it in
                        // the meantime is sent as it is then.
                        Single<ResponseSuccess> result = assetInfo(assetInfoRequest);
                        int innerNextAfter = dispatchIndex + 61;
                        sequenceIndex = innerNextAfter % 128;
                        if (innerNextAfter % 2 == 0) {
                            throw null;
                        }
                        return result;
                    });
        }
        // Sent with the current token only once no onboarding is pending.
        Single<ResponseSuccess> single = remoteApi.assetInfo(getToken(), assetInfoRequest);
        int next = sequenceIndex + 5;
        dispatchIndex = next % 128;
        int parity = next % 2;
        return single;
    }

    public Single<ResponseFaceLogin> loginFaceOneToOne(String faceUrl,
                                                       String faceId,
                                                       Map<String, Float> coordinates,
                                                       String antiSpoofingType,
                                                       boolean needAntiSpoofing,
                                                       String faceB64,
                                                       long faceTimestamp,
                                                       String antiSpoofingFile,
                                                       String antiSpoofingData) {
        int zero = 2 % 2;
        int next = sequenceIndex + 105;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            Object[] args = {remoteApi, faceUrl, faceId, coordinates, antiSpoofingType, needAntiSpoofing, faceB64, faceTimestamp, antiSpoofingFile, antiSpoofingData};
            int firstArgument = CameraStateFlow.dispatchArgument();
            int secondArgument = CameraStateFlow.dispatchArgument();
            Single single = (Single) RemoteApi.invokeMethod(args, 303311345, CameraStateFlow.dispatchArgument(), CameraStateFlow.dispatchArgument(), firstArgument, secondArgument,
                    -303311327);
            int fault = 92 / 0;
            return single;
        }
        // Argument order in this array must match the parameter order of the target call: the
        // remote object first, then faceUrl through antiSpoofingData exactly as declared.
        Object[] args = {remoteApi, faceUrl, faceId, coordinates, antiSpoofingType, needAntiSpoofing, faceB64, faceTimestamp, antiSpoofingFile, antiSpoofingData};
        int firstArgument = CameraStateFlow.dispatchArgument();
        int secondArgument = CameraStateFlow.dispatchArgument();
        return (Single) RemoteApi.invokeMethod(args, 303311345, CameraStateFlow.dispatchArgument(), CameraStateFlow.dispatchArgument(), firstArgument, secondArgument, -303311327);
    }

    public Single<ResponseFaceLogin> loginFaceOneToNServerLiveness(String faceB64,
                                                                   Map<String, Float> coordinates,
                                                                   boolean needAntiSpoofing,
                                                                   String antiSpoofingType,
                                                                   long faceTimestamp,
                                                                   String antiSpoofingFile,
                                                                   String antiSpoofingData) {
        int zero = 2 % 2;
        int next = dispatchIndex + 49;
        sequenceIndex = next % 128;
        if (next % 2 == 0) {
            Single<ResponseFaceLogin> single = remoteApi.loginFaceOneToN(null, faceB64, coordinates, needAntiSpoofing, antiSpoofingType, faceTimestamp, antiSpoofingFile, antiSpoofingData);
            int fault = 4 / 0;
            return single;
        }
        // The server-liveness variant puts null in the first slot and faceB64 in the second. The
        // local-liveness variant below does the reverse, so the slot used tells the two modes
        // apart.
        return remoteApi.loginFaceOneToN(null, faceB64, coordinates, needAntiSpoofing, antiSpoofingType, faceTimestamp, antiSpoofingFile, antiSpoofingData);
    }

    public Single<ResponseFaceLogin> loginFaceOneToNLocalLiveness(String faceB64, String antiSpoofingType) {
        int zero = 2 % 2;
        int next = dispatchIndex + 27;
        sequenceIndex = next % 128;
        // The timestamp is taken when the call is built, not when it is subscribed. Coordinates,
        // antiSpoofingFile and antiSpoofingData are always null in this variant.
        Single<ResponseFaceLogin> observable = next % 2 == 0 ? remoteApi.loginFaceOneToN(faceB64, null, null, true, antiSpoofingType, System.currentTimeMillis(), null, null) :
                remoteApi.loginFaceOneToN(faceB64, null, null, false, antiSpoofingType, System.currentTimeMillis(), null, null);
        int nextAfter = sequenceIndex + 21;
        dispatchIndex = nextAfter % 128;
        if (nextAfter % 2 != 0) {
            throw null;
        }
        return observable;
    }

    public Single<ResponseFaceAuthentication> authenticateFace(AssetInfoRequest assetInfoRequest,
                                                               String faceB64,
                                                               Map<String, Float> coordinates,
                                                               String antiSpoofingType,
                                                               String antiSpoofingData) {
        int zero = 2 % 2;
        Single<ResponseFaceAuthentication> single;
        try {
            // The asset info is signed before the request is created. If signing fails,
            // remoteApi.authenticateFace is never called.
            single = remoteApi.authenticateFace(getToken(),
                    new FaceAuthenticationRequest(StringTable.sign(assetInfoRequest), faceB64, coordinates, antiSpoofingType, antiSpoofingData));
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException e) {
            // Signing failures are logged and returned as a failed Single rather than thrown, so
            // the caller only sees them on subscription.
            Timber.e(e, "Error encrypting metadata for face authentication");
            return Single.error(e);
        }
        int next = sequenceIndex + 119;
        dispatchIndex = next % 128;
        int parity = next % 2;
        return single;
    }

    public Observable<ResponseSuccess> addUserConsent(String consentUrl, String userUrl, boolean accepted) {
        int zero = 2 % 2;
        if (isOnboardingPending()) {
            int next = dispatchIndex + 81;
            sequenceIndex = next % 128;
            if (next % 2 == 0) {
                resumeOnboarding().flatMap(status -> {
                    int innerZero = 2 % 2;
                    int innerNext = dispatchIndex + 79;
                    sequenceIndex = innerNext % 128;
                    if (innerNext % 2 == 0) {
                        addUserConsent(consentUrl, userUrl, accepted);
                        throw null;
                    }
                    Observable<ResponseSuccess> result = addUserConsent(consentUrl, userUrl, accepted);
                    int innerNextAfter = dispatchIndex + 47;
                    sequenceIndex = innerNextAfter % 128;
                    if (innerNextAfter % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return result;
                });
                throw null;
            }
            // Same resume-then-retry pattern as finishOnboarding, kept as an Observable. One retry
            // is made per emitted status, and each retry checks the pending state again.
            return resumeOnboarding().flatMap(status -> {
                int innerZero = 2 % 2;
                int innerNext = dispatchIndex + 79;
                sequenceIndex = innerNext % 128;
                if (innerNext % 2 == 0) {
                    addUserConsent(consentUrl, userUrl, accepted);
                    throw null;
                }
                Observable<ResponseSuccess> result = addUserConsent(consentUrl, userUrl, accepted);
                int innerNextAfter = dispatchIndex + 47;
                sequenceIndex = innerNextAfter % 128;
                if (innerNextAfter % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return result;
            });
        }
        // Token and consent fields are sent as given; the accepted flag is not checked against
        // anything here.
        Observable<ResponseSuccess> observable = remoteApi.addUserConsent(getToken(), consentUrl, userUrl, accepted);
        int next = sequenceIndex + 7;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return observable;
    }

    public Observable<BiometricConsentContent> fetchConsent(String acceptances, String version, String consentType) {
        int zero = 2 % 2;
        int next = sequenceIndex + 45;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            isOnboardingPending();
            throw null;
        }
        if (isOnboardingPending()) {
            // On each resumed status the whole call is repeated with the same acceptances, version
            // and consentType.
            return resumeOnboarding().flatMap(status -> {
                int innerZero = 2 % 2;
                int innerNext = sequenceIndex + 13;
                dispatchIndex = innerNext % 128;
                if (innerNext % 2 != 0) {
                    fetchConsent(acceptances, version, consentType);
                    ((Object) null).hashCode();
                    throw null;
                }
                return fetchConsent(acceptances, version, consentType);
            });
        }
        // Only reached when no onboarding is pending; the token is read at build time.
        Observable<BiometricConsentContent> observable = remoteApi.fetchConsent(getToken(), acceptances, version, consentType);
        int nextAfter = dispatchIndex + 105;
        sequenceIndex = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return observable;
    }

    public Observable<BiometricConsentContent> fetchBiometricConsent(String acceptances) {
        int zero = 2 % 2;
        int next = dispatchIndex + 19;
        sequenceIndex = next % 128;
        int parity = next % 2;
        // "EN" goes into the version slot and "MANDATORY" into consentType. Only acceptances comes
        // from the caller.
        Observable<BiometricConsentContent> observable = fetchConsent(acceptances, "EN", "MANDATORY");
        if (parity == 0) {
            int fault = 7 / 0;
        }
        return observable;
    }

    public Observable<ResponseSuccess> addConsent(boolean consent, String age) {
        int zero = 2 % 2;
        int next = sequenceIndex + 37;
        dispatchIndex = next % 128;
        int parity = next % 2;
        if (isOnboardingPending()) {
            int pendingNext = dispatchIndex + 115;
            sequenceIndex = pendingNext % 128;
            int pendingParity = pendingNext % 2;
            // Each status emitted by the resume stream re-enters addConsent with the same consent
            // and age. The pending check is repeated on each entry.
            Observable<ResponseSuccess> observable = resumeOnboarding().flatMap(status -> {
                int innerZero = 2 % 2;
                int innerNext = dispatchIndex + 21;
                sequenceIndex = innerNext % 128;
                int innerParity = innerNext % 2;
                Observable<ResponseSuccess> result = addConsent(consent, age);
                int innerNextAfter = dispatchIndex + 65;
                sequenceIndex = innerNextAfter % 128;
                if (innerNextAfter % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return result;
            });
            int nextAfter = dispatchIndex + 123;
            sequenceIndex = nextAfter % 128;
            int parityAfter = nextAfter % 2;
            return observable;
        }
        // The age string is sent unparsed; empty or null values are not checked here.
        Observable<ResponseSuccess> observable = remoteApi.addConsent(getToken(), consent, age);
        int nextAfter = sequenceIndex + 19;
        dispatchIndex = nextAfter % 128;
        if (nextAfter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return observable;
    }


    public Single<ResponseCombinedConsent> getCombinedConsent(String acceptances, String privacyPolicy) {
        int zero = 2 % 2;
        int next = sequenceIndex + 123;
        dispatchIndex = next % 128;
        Single<ResponseCombinedConsent> single;
        int nextAfter;
        if (next % 2 != 0) {
            boolean pending = isOnboardingPending();
            int fault = 8 / 0;
            if (!pending) {
                single = remoteApi.getCombinedConsent(getToken(), acceptances, privacyPolicy);
                nextAfter = sequenceIndex + 97;
                dispatchIndex = nextAfter % 128;
                int parityAfter = nextAfter % 2;
                return single;
            }
        } else if (!isOnboardingPending()) {
            single = remoteApi.getCombinedConsent(getToken(), acceptances, privacyPolicy);
            nextAfter = sequenceIndex + 97;
            dispatchIndex = nextAfter % 128;
            int parityAfter = nextAfter % 2;
            return single;
        }
        // singleOrError requires the resume stream to emit exactly one status. Zero or several
        // statuses end in an error, and no consent request is made.
        single = resumeOnboarding().singleOrError().flatMap(status -> {
            int innerZero = 2 % 2;
            int innerNext = dispatchIndex + 69;
            sequenceIndex = innerNext % 128;
            int innerParity = innerNext % 2;
            Single<ResponseCombinedConsent> combinedConsent = getCombinedConsent(acceptances, privacyPolicy);
            int innerNextAfter = dispatchIndex + 63;
            sequenceIndex = innerNextAfter % 128;
            if (innerNextAfter % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return combinedConsent;
        });
        nextAfter = dispatchIndex + 43;
        sequenceIndex = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return single;
    }

    public Single<ResponseSuccess> signCombinedConsent(CombinedConsentRequest body) {
        int zero = 2 % 2;
        int next = sequenceIndex + 49;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            isOnboardingPending();
            ((Object) null).hashCode();
            throw null;
        }
        if (isOnboardingPending()) {
            // The same body object is resent on retry after the session resumes. It needs to stay
            // unchanged until the Single completes.
            return resumeOnboarding()
                    .singleOrError()
                    .flatMap(status -> {
                        int innerZero = 2 % 2;
                        int innerNext = dispatchIndex + 43;
                        sequenceIndex = innerNext % 128;
                        int innerParity = innerNext % 2;
                        Single<ResponseSuccess> result = signCombinedConsent(body);
                        int innerNextAfter = sequenceIndex + 7;
                        dispatchIndex = innerNextAfter % 128;
                        if (innerNextAfter % 2 != 0) {
                            int fault = 80 / 0;
                        }
                        return result;
                    });
        }
        // The token is read at build time, once the pending check has passed.
        Single<ResponseSuccess> single = remoteApi.signCombinedConsent(getToken(), body);
        int nextAfter = sequenceIndex + 45;
        dispatchIndex = nextAfter % 128;
        if (nextAfter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return single;
    }


    public boolean isDynamicLocalisationAvailable() {
        int zero = 2 % 2;
        int next = sequenceIndex + 67;
        int current = dispatchIndex = next % 128;
        int parity = next % 2;
        // Only an in-memory flag; it is false until setDynamicLocalisationAvailable runs on this
        // instance.
        boolean available = this.dynamicLocalisationAvailable;
        int nextAfter = current + 1;
        sequenceIndex = nextAfter % 128;
        if (nextAfter % 2 == 0) {
            int fault = 35 / 0;
        }
        return available;
    }

    public void setDynamicLocalisationAvailable(boolean dynamicLocalisationAvailable) {
        int zero = 2 % 2;
        int next = sequenceIndex + 15;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            this.dynamicLocalisationAvailable = dynamicLocalisationAvailable;
            throw null;
        }
        this.dynamicLocalisationAvailable = dynamicLocalisationAvailable;
    }

    public boolean isDynamicStylingAvailable() {
        int zero = 2 % 2;
        int current = sequenceIndex;
        int next = current + 91;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // Dynamic styling is stored in the canRetry field. setDynamicStylingAvailable is the only
        // writer, and nothing else in this class reads it.
        boolean available = this.canRetry;
        current += 31;
        dispatchIndex = current % 128;
        int parity = current % 2;
        return available;
    }

    public void setDynamicStylingAvailable(boolean canRetry) {
        int zero = 2 % 2;
        int current = dispatchIndex;
        int next = current + 45;
        sequenceIndex = next % 128;
        if (next % 2 == 0) {
            this.canRetry = canRetry;
            ((Object) null).hashCode();
            throw null;
        }
        // Writes the canRetry field, which isDynamicStylingAvailable reads back. The parameter
        // shares that field's name, hence the this qualifier.
        this.canRetry = canRetry;
        current += 71;
        sequenceIndex = current % 128;
        int parity = current % 2;
    }


}
