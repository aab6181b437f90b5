package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.commons.utils.CryptoUtils;
import com.telrofen.welcome_sdk.data.factory.StringTable;
import com.telrofen.welcome_sdk.data.remote.RemoteApi;
import com.telrofen.welcome_sdk.data.remote.SignatureRequest;
import com.telrofen.welcome_sdk.data.remote.beans.AssetInfoRequest;
import com.telrofen.welcome_sdk.data.remote.beans.FaceMatchResponse;
import com.telrofen.welcome_sdk.data.remote.beans.FaceVerifyResult;
import com.telrofen.welcome_sdk.data.remote.beans.GeolocationResponse;
import com.telrofen.welcome_sdk.data.remote.beans.GovernmentValidationResult;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseKyb;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseKyc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ScanMode;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import com.telrofen.welcome_sdk.data.remote.beans.VideoSelfieCompareResult;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.CameraStateFlow;
import com.telrofen.welcome_sdk.ui.phone_number.OtpContract;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function3;

import java.io.File;
import java.util.Map;

import timber.log.Timber;

/**
 * Repository in front of RemoteApi. Several calls first check isOnboardingPending(). If onboarding
 * is pending, they wait for resumeOnboarding to emit before sending. All other calls go straight
 * to RemoteApi with the current token.
 */
public class IncodeWelcomeRepository {
    /**
     * Both indices are static, so all instances and all callbacks share them. Each write is an
     * index plus a constant below 128, taken mod 128, so the values stay in 0..127. For example,
     * 120 + 21 = 141 and 141 % 128 = 13. Adding an odd constant flips parity, and parity picks the
     * branch taken next.
     */
    private static int sequenceIndex;
    private static int dispatchIndex;
    private static char decodeKeyS;
    private static char decodeKeyW;
    private boolean hasPendingSync;
    private boolean faceMatchDone;
    private final boolean offlineMode;
    private final RemoteApi remoteApi;

    public Observable<ResponseKyb> processEKYBChecks(EKYBForm eKYBForm) {
        int seed = 2 % 2;
        int counter = sequenceIndex + 21;
        dispatchIndex = counter % 128;
        int parity = counter % 2;
        // The KYB request is built inside the withToken callback, so it uses the token that
        // callback receives rather than getToken().
        Observable result = withToken(token -> {
            int innerSeed = 2 % 2;
            int innerCounter = sequenceIndex + 99;
            dispatchIndex = innerCounter % 128;
            if (innerCounter % 2 != 0) {
                Object[] args = {remoteApi, token, eKYBForm};
                int first = CameraStateFlow.currentTimestamp();
                int second = CameraStateFlow.currentTimestamp();
                return (Observable) RemoteApi.dispatch(args, 1945186718, CameraStateFlow.currentTimestamp(),
                        CameraStateFlow.currentTimestamp(), first, second, -1945186695);
            }
            Object[] args = {remoteApi, token, eKYBForm};
            int first = CameraStateFlow.currentTimestamp();
            int second = CameraStateFlow.currentTimestamp();
            Observable next = (Observable) RemoteApi.dispatch(args, 1945186718, CameraStateFlow.currentTimestamp(),
                    CameraStateFlow.currentTimestamp(), first, second, -1945186695);
            ((Object) null).hashCode();
            throw null;
        });
        int exitCounter = sequenceIndex + 53;
        dispatchIndex = exitCounter % 128;
        if (exitCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    public Observable<ResponseKyc> processEKYCChecks(EKYCForm eKYCForm) {
        int seed = 2 % 2;
        int counter = dispatchIndex + 99;
        sequenceIndex = counter % 128;
        int parity = counter % 2;
        // As with KYB, the KYC request is built inside withToken and uses the token passed to the
        // callback.
        Observable result = withToken(token -> {
            int innerSeed = 2 % 2;
            int innerCounter = sequenceIndex + 101;
            dispatchIndex = innerCounter % 128;
            if (innerCounter % 2 == 0) {
                remoteApi.processEKYCChecks(token, eKYCForm);
                ((Object) null).hashCode();
                throw null;
            }
            Observable<ResponseKyc> next = remoteApi.processEKYCChecks(token, eKYCForm);
            int innerExit = sequenceIndex + 53;
            dispatchIndex = innerExit % 128;
            if (innerExit % 2 == 0) {
                throw null;
            }
            return next;
        });
        int exitCounter = sequenceIndex + 53;
        dispatchIndex = exitCounter % 128;
        if (exitCounter % 2 == 0) {
            int trap = 70 / 0;
        }
        return result;
    }

    public Observable<ResponseSuccess> setManualIdCheckNeeded(boolean isNeeded) {
        int seed = 2 % 2;
        int counter = sequenceIndex + 53;
        dispatchIndex = counter % 128;
        int parity = counter % 2;
        // The token is read eagerly here, when the Observable is created, not at subscription. A
        // token change between creation and subscription is not seen.
        Observable<ResponseSuccess> result = remoteApi.setManualIdCheckNeeded(getToken(), isNeeded);
        int exitCounter = dispatchIndex + 9;
        sequenceIndex = exitCounter % 128;
        if (exitCounter % 2 != 0) {
            throw null;
        }
        return result;
    }

    public Observable<ResponseSuccess> sendDocumentScan(DocumentType documentType, File image, String countryCode,
            SignatureRequest.SignatureFile signatureFile, int scanSide) {
        int seed = 2 % 2;
        int counter = sequenceIndex + 3;
        dispatchIndex = counter % 128;
        if (counter % 2 == 0) {
            isOnboardingPending();
            ((Object) null).hashCode();
            throw null;
        }
        if (isOnboardingPending()) {
            // While onboarding is pending, the scan is sent only after resumeOnboarding emits a
            // ServerConfig. The slot order (this, type, image, country, signature, side, config)
            // is the order sendDocumentScanStep reads, so the two must change together.
            return resumeOnboarding().flatMap(serverConfig -> {
                Object[] args = {this, documentType, image, countryCode, signatureFile, scanSide, serverConfig};
                int first = OtpContract.nextValue();
                int second = OtpContract.nextValue();
                int third = OtpContract.nextValue();
                return (ObservableSource) dispatch(1672209533, first, second, -1672209533, args,
                        OtpContract.nextValue(), third);
            });
        }
        // The direct path reads the token when this method is called. The pending path above reads
        // it only in the repeated call, after the resume.
        Observable<ResponseSuccess> result = remoteApi.sendDocumentScan(getToken(), documentType, image, countryCode,
                signatureFile, scanSide);
        int exitCounter = sequenceIndex + 9;
        dispatchIndex = exitCounter % 128;
        int exitParity = exitCounter % 2;
        return result;
    }

    /**
     * Unpacks the arguments of a deferred sendDocumentScan call and issues it again.
     */
    private static Object sendDocumentScanStep(Object[] args) {
        // The slots must line up with the array built in sendDocumentScan. scanSide arrives boxed,
        // which is why it goes through Number.intValue().
        IncodeWelcomeRepository self = (IncodeWelcomeRepository) args[0];
        DocumentType documentType = (DocumentType) args[1];
        File image = (File) args[2];
        String countryCode = (String) args[3];
        SignatureRequest.SignatureFile signatureFile = (SignatureRequest.SignatureFile) args[4];
        int scanSide = ((Number) args[5]).intValue();
        // The ServerConfig is read only to fill its slot and is not forwarded. The repeated
        // sendDocumentScan checks onboarding state again, so if it is still pending, another
        // resumeOnboarding round starts before anything is sent.
        ServerConfig ignored = (ServerConfig) args[6];
        int seed = 2 % 2;
        int counter = sequenceIndex + 17;
        dispatchIndex = counter % 128;
        Observable<ResponseSuccess> result;
        if (counter % 2 == 0) {
            result = self.sendDocumentScan(documentType, image, countryCode, signatureFile, scanSide);
            int trap = 0 / 0;
        } else {
            result = self.sendDocumentScan(documentType, image, countryCode, signatureFile, scanSide);
        }
        int exitCounter = sequenceIndex + 11;
        dispatchIndex = exitCounter % 128;
        int exitParity = exitCounter % 2;
        return result;
    }

    public Observable<ResponseSuccess> processAddressStatement() {
        int seed = 2 % 2;
        int counter = sequenceIndex + 25;
        dispatchIndex = counter % 128;
        int parity = counter % 2;
        RemoteApi api = remoteApi;
        if (parity == 0) {
            // loadOcrData runs inside flatMap, so it happens only after the server reports
            // success, once per emitted response. On error it is skipped. The same ResponseSuccess
            // is then passed on unchanged.
            Observable result = api.processAddressStatement(getToken()).flatMap(responseSuccess -> {
                int innerSeed = 2 % 2;
                int innerCounter = sequenceIndex + 73;
                dispatchIndex = innerCounter % 128;
                int innerParity = innerCounter % 2;
                loadOcrData();
                Observable next = Observable.just(responseSuccess);
                int innerExit = dispatchIndex + 49;
                sequenceIndex = innerExit % 128;
                if (innerExit % 2 != 0) {
                    throw null;
                }
                return next;
            });
            int trap = 29 / 0;
            return result;
        }
        return api.processAddressStatement(getToken()).flatMap(responseSuccess -> {
            int innerSeed = 2 % 2;
            int innerCounter = sequenceIndex + 73;
            dispatchIndex = innerCounter % 128;
            int innerParity = innerCounter % 2;
            loadOcrData();
            Observable next = Observable.just(responseSuccess);
            int innerExit = dispatchIndex + 49;
            sequenceIndex = innerExit % 128;
            if (innerExit % 2 != 0) {
                throw null;
            }
            return next;
        });
    }

    public Observable<ResponseMedicalDoc> processMedicalDoc() {
        int seed = 2 % 2;
        int counter = sequenceIndex + 59;
        dispatchIndex = counter % 128;
        int parity = counter % 2;
        // In submit-only mode no request is made and no token is read. Callers get an empty
        // ResponseMedicalDoc.
        if (isSubmitOnly()) {
            return Observable.just(new ResponseMedicalDoc());
        }
        Object[] args = {remoteApi, getToken()};
        int first = CameraStateFlow.currentTimestamp();
        int second = CameraStateFlow.currentTimestamp();
        Observable result = (Observable) RemoteApi.dispatch(args, 640055347, CameraStateFlow.currentTimestamp(),
                CameraStateFlow.currentTimestamp(), first, second, -640055333);
        int exitCounter = sequenceIndex + 45;
        dispatchIndex = exitCounter % 128;
        int exitParity = exitCounter % 2;
        return result;
    }

    public Observable<GeolocationResponse> sendGeolocation(double latitude, double longitude, String address,
            String city, String country, String zipCode, String state, String altitude, String isowbcountry,
            String credentialSerieNum, String altitudeMsl) {
        int seed = 2 % 2;
        int counter = sequenceIndex + 19;
        dispatchIndex = counter % 128;
        if (counter % 2 == 0) {
            isOnboardingPending();
            ((Object) null).hashCode();
            throw null;
        }
        if (isOnboardingPending()) {
            int pendingCounter = sequenceIndex + 65;
            dispatchIndex = pendingCounter % 128;
            if (pendingCounter % 2 == 0) {
                Observable result = resumeOnboarding().flatMap(serverConfig -> {
                    // latitude and longitude are boxed to Double here. The thirteen slots keep the
                    // method's parameter order, with the ServerConfig last.
                    Object[] args = {this, latitude, longitude, address, city, country, zipCode, state, altitude,
                            isowbcountry, credentialSerieNum, altitudeMsl, serverConfig};
                    int first = OtpContract.nextValue();
                    int second = OtpContract.nextValue();
                    int third = OtpContract.nextValue();
                    return (ObservableSource) dispatch(-1165913267, first, second, 1165913282, args,
                            OtpContract.nextValue(), third);
                });
                int trap = 0 / 0;
                return result;
            }
            return resumeOnboarding().flatMap(serverConfig -> {
                Object[] args = {this, latitude, longitude, address, city, country, zipCode, state, altitude,
                        isowbcountry, credentialSerieNum, altitudeMsl, serverConfig};
                int first = OtpContract.nextValue();
                int second = OtpContract.nextValue();
                int third = OtpContract.nextValue();
                return (ObservableSource) dispatch(-1165913267, first, second, 1165913282, args,
                        OtpContract.nextValue(), third);
            });
        }
        // All address fields are passed through as given. Nothing here checks or normalizes them.
        return remoteApi.sendGeolocation(getToken(), latitude, longitude, address, city, country, zipCode, state,
                altitude, isowbcountry, credentialSerieNum, altitudeMsl);
    }

    public Observable<ResponseSuccess> setManualSelfieCheckNeeded(boolean isNeeded) {
        int seed = 2 % 2;
        int counter = dispatchIndex + 3;
        sequenceIndex = counter % 128;
        int parity = counter % 2;
        // As with setManualIdCheckNeeded, the token is read at call time, not at subscription.
        Observable<ResponseSuccess> result = remoteApi.setManualSelfieCheckNeeded(getToken(), isNeeded);
        int exitCounter = sequenceIndex + 107;
        dispatchIndex = exitCounter % 128;
        int exitParity = exitCounter % 2;
        return result;
    }

    /**
     * headers, scanMode and fileType are passed to the request unchanged. Only the token and
     * assetInfo are transformed first.
     */
    public Observable<FaceVerifyResult> addFace(AssetInfoRequest assetInfo, String token, Map<String, Float> headers,
            ScanMode scanMode, String fileType) {
        int seed = 2 % 2;
        int counter = dispatchIndex + 19;
        sequenceIndex = counter % 128;
        int parity = counter % 2;
        Observable<FaceVerifyResult> result = withEncryptedContent(token, assetInfo,
                (rawToken, encToken, encAssetInfo) -> {
                    int innerSeed = 2 % 2;
                    int innerCounter = dispatchIndex + 15;
                    sequenceIndex = innerCounter % 128;
                    Observable next;
                    if (innerCounter % 2 != 0) {
                        next = remoteApi.addFace(rawToken, encToken, encAssetInfo, headers, scanMode, fileType)
                                .onErrorResumeNext(error -> {
                                    Object[] args = {error};
                                    int first = OtpContract.nextValue();
                                    int second = OtpContract.nextValue();
                                    int third = OtpContract.nextValue();
                                    return (ObservableSource) dispatch(-555607868, first, second, 555607878, args,
                                            OtpContract.nextValue(), third);
                                });
                        int innerTrap = 31 / 0;
                    } else {
                        next = remoteApi.addFace(rawToken, encToken, encAssetInfo, headers, scanMode, fileType)
                                .onErrorResumeNext(error -> {
                                    Object[] args = {error};
                                    int first = OtpContract.nextValue();
                                    int second = OtpContract.nextValue();
                                    int third = OtpContract.nextValue();
                                    return (ObservableSource) dispatch(-555607868, first, second, 555607878, args,
                                            OtpContract.nextValue(), third);
                                });
                    }
                    int innerExit = sequenceIndex + 15;
                    dispatchIndex = innerExit % 128;
                    if (innerExit % 2 == 0) {
                        throw null;
                    }
                    return next;
                });
        int exitCounter = dispatchIndex + 123;
        sequenceIndex = exitCounter % 128;
        if (exitCounter % 2 != 0) {
            int trap = 14 / 0;
        }
        return result;
    }

    public Observable<FaceVerifyResult> addFaceVideoSelfie(String token, Map<String, Float> headers,
            boolean isLastFrame) {
        int seed = 2 % 2;
        int counter = dispatchIndex + 9;
        sequenceIndex = counter % 128;
        int parity = counter % 2;
        // Asset info is null here. The block below never reads its third argument, so the signed
        // value goes unused.
        Observable<FaceVerifyResult> result = withEncryptedContent(token, null,
                (rawToken, encToken, encAssetInfo) -> {
                    int innerSeed = 2 % 2;
                    int innerCounter = sequenceIndex + 41;
                    dispatchIndex = innerCounter % 128;
                    int innerParity = innerCounter % 2;
                    Observable<FaceVerifyResult> next = remoteApi.addFaceVideoSelfie(rawToken, encToken, headers,
                            isLastFrame);
                    int innerExit = sequenceIndex + 93;
                    dispatchIndex = innerExit % 128;
                    if (innerExit % 2 == 0) {
                        throw null;
                    }
                    return next;
                });
        int exitCounter = sequenceIndex + 123;
        dispatchIndex = exitCounter % 128;
        if (exitCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Wraps a face upload so the caller's token is encrypted and the asset info is signed before
     * the block runs. The block gets three strings in this order: the token supplied by withToken,
     * the encrypted form of the token passed in here, and the signed asset info.
     */
    private Observable<FaceVerifyResult> withEncryptedContent(String token, AssetInfoRequest assetInfo,
            Function3<String, String, String, Observable<FaceVerifyResult>> block) {
        int seed = 2 % 2;
        int counter = dispatchIndex + 103;
        sequenceIndex = counter % 128;
        int parity = counter % 2;
        Observable result = withToken(rawToken -> {
            int innerSeed = 2 % 2;
            int innerCounter = sequenceIndex + 37;
            dispatchIndex = innerCounter % 128;
            int innerParity = innerCounter % 2;
            Observable<FaceVerifyResult> next;
            // The encoding steps and block.apply all sit inside the try. An exception from any of
            // them is logged and returned as an error stream instead of leaving the callback.
            try {
                // The HMAC is keyed by the token and computed over CryptoUtils.getRawBytes().
                // interleave then merges it with the token, so the result changes whenever the
                // token does.
                String encryptedToken = CryptoUtils.interleave(token,
                        CryptoUtils.computeHmac(token, CryptoUtils.getRawBytes()));
                String encodedAssetInfo = StringTable.sign(assetInfo);
                next = block.apply(rawToken, encryptedToken, encodedAssetInfo);
            } catch (Exception exception) {
                Timber.e(exception, "Couldn't encrypt content.");
                return Observable.error(exception);
            }
            int innerExit = dispatchIndex + 125;
            sequenceIndex = innerExit % 128;
            if (innerExit % 2 != 0) {
                int innerTrap = 62 / 0;
            }
            return next;
        });
        int exitCounter = dispatchIndex + 73;
        sequenceIndex = exitCounter % 128;
        if (exitCounter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    public Observable<VideoSelfieCompareResult> videoSelfieCompareFrontId(String isoWbBirthDate) {
        int seed = 2 % 2;
        int counter = dispatchIndex + 83;
        sequenceIndex = counter % 128;
        int parity = counter % 2;
        // The retry calls this same method, which checks isOnboardingPending() again. The direct
        // request happens only once that check is false, so a resume that leaves onboarding
        // pending starts another round.
        if (isOnboardingPending()) {
            Observable result = resumeOnboarding().flatMap(serverConfig -> {
                int innerSeed = 2 % 2;
                int innerCounter = dispatchIndex + 15;
                sequenceIndex = innerCounter % 128;
                int innerParity = innerCounter % 2;
                Observable<VideoSelfieCompareResult> next = videoSelfieCompareFrontId(isoWbBirthDate);
                int innerExit = dispatchIndex + 39;
                sequenceIndex = innerExit % 128;
                if (innerExit % 2 != 0) {
                    int innerTrap = 96 / 0;
                }
                return next;
            });
            int exitCounter = sequenceIndex + 41;
            dispatchIndex = exitCounter % 128;
            int exitParity = exitCounter % 2;
            return result;
        }
        // The direct path is taken only when no onboarding is pending at call time.
        Observable<VideoSelfieCompareResult> result = remoteApi.videoSelfieCompareFrontId(getToken(), isoWbBirthDate);
        int exitCounter = sequenceIndex + 29;
        dispatchIndex = exitCounter % 128;
        if (exitCounter % 2 == 0) {
            int trap = 12 / 0;
        }
        return result;
    }

    public Observable<VideoSelfieCompareResult> videoSelfieCompareBackId(String isoWbForignCredentialSerialNum) {
        int seed = 2 % 2;
        int counter = sequenceIndex + 45;
        dispatchIndex = counter % 128;
        if (counter % 2 == 0) {
            boolean pending = isOnboardingPending();
            int trap = 94 / 0;
            if (!pending) {
                return remoteApi.videoSelfieCompareBackId(getToken(), isoWbForignCredentialSerialNum);
            }
        } else if (!isOnboardingPending()) {
            return remoteApi.videoSelfieCompareBackId(getToken(), isoWbForignCredentialSerialNum);
        }
        Observable result = resumeOnboarding().flatMap(serverConfig -> {
            // The slot order must match videoSelfieCompareBackIdStep: this, serial number, then
            // ServerConfig.
            Object[] args = {this, isoWbForignCredentialSerialNum, serverConfig};
            int first = OtpContract.nextValue();
            int second = OtpContract.nextValue();
            int third = OtpContract.nextValue();
            return (ObservableSource) dispatch(-220393058, first, second, 220393071, args,
                    OtpContract.nextValue(), third);
        });
        int exitCounter = sequenceIndex + 13;
        dispatchIndex = exitCounter % 128;
        int exitParity = exitCounter % 2;
        return result;
    }

    /**
     * Unpacks the arguments of a deferred videoSelfieCompareBackId call and issues it again.
     */
    private static Object videoSelfieCompareBackIdStep(Object[] args) {
        IncodeWelcomeRepository self = (IncodeWelcomeRepository) args[0];
        String isoWbForignCredentialSerialNum = (String) args[1];
        // As in sendDocumentScanStep, the config is not forwarded. The repeated call runs its own
        // pending check.
        ServerConfig ignored = (ServerConfig) args[2];
        int seed = 2 % 2;
        int counter = sequenceIndex + 97;
        dispatchIndex = counter % 128;
        Observable<VideoSelfieCompareResult> result;
        if (counter % 2 == 0) {
            result = self.videoSelfieCompareBackId(isoWbForignCredentialSerialNum);
            int trap = 20 / 0;
        } else {
            result = self.videoSelfieCompareBackId(isoWbForignCredentialSerialNum);
        }
        int exitCounter = sequenceIndex + 33;
        dispatchIndex = exitCounter % 128;
        int exitParity = exitCounter % 2;
        return result;
    }

    public Observable<ResponseSuccess> sendZoomedFrame(String barcode, String jceBestFrame) {
        int seed = 2 % 2;
        int counter = sequenceIndex + 101;
        dispatchIndex = counter % 128;
        int parity = counter % 2;
        // The same resume-then-retry applies here: the retry re-enters this method and re-checks
        // pending state.
        if (isOnboardingPending()) {
            int pendingCounter = sequenceIndex + 117;
            dispatchIndex = pendingCounter % 128;
            if (pendingCounter % 2 == 0) {
                resumeOnboarding().flatMap(serverConfig -> {
                    int innerSeed = 2 % 2;
                    int innerCounter = dispatchIndex + 79;
                    sequenceIndex = innerCounter % 128;
                    if (innerCounter % 2 != 0) {
                        sendZoomedFrame(barcode, jceBestFrame);
                        throw null;
                    }
                    return sendZoomedFrame(barcode, jceBestFrame);
                });
                throw null;
            }
            return resumeOnboarding().flatMap(serverConfig -> {
                int innerSeed = 2 % 2;
                int innerCounter = dispatchIndex + 79;
                sequenceIndex = innerCounter % 128;
                if (innerCounter % 2 != 0) {
                    sendZoomedFrame(barcode, jceBestFrame);
                    throw null;
                }
                return sendZoomedFrame(barcode, jceBestFrame);
            });
        }
        // Reached only when no onboarding is pending. The token is read at call time.
        return remoteApi.sendZoomedFrame(getToken(), barcode, jceBestFrame);
    }

    public Observable<GovernmentValidationResult> processGovernmentValidation() {
        int seed = 2 % 2;
        int counter = sequenceIndex + 83;
        dispatchIndex = counter % 128;
        int parity = counter % 2;
        // The same resume-then-retry pattern: the retry goes through processGovernmentValidation
        // again rather than calling RemoteApi directly.
        if (isOnboardingPending()) {
            Observable result = resumeOnboarding().flatMap(serverConfig -> {
                int innerSeed = 2 % 2;
                int innerCounter = dispatchIndex + 107;
                sequenceIndex = innerCounter % 128;
                int innerParity = innerCounter % 2;
                Observable<GovernmentValidationResult> next = processGovernmentValidation();
                int innerExit = sequenceIndex + 69;
                dispatchIndex = innerExit % 128;
                int innerExitParity = innerExit % 2;
                return next;
            });
            int exitCounter = dispatchIndex + 101;
            sequenceIndex = exitCounter % 128;
            if (exitCounter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return result;
        }
        return remoteApi.processGovernmentValidation(getToken());
    }

    /**
     * Uses the ID_SELFIE match type and adapts the Single to an Observable.
     */
    public Observable<FaceMatchResponse> processFace(boolean isFrontCamera) {
        int seed = 2 % 2;
        int counter = dispatchIndex + 19;
        sequenceIndex = counter % 128;
        int parity = counter % 2;
        Observable<FaceMatchResponse> result = processFace(FaceMatch.MatchType.ID_SELFIE, isFrontCamera)
                .toObservable();
        int exitCounter = dispatchIndex + 97;
        sequenceIndex = exitCounter % 128;
        int exitParity = exitCounter % 2;
        return result;
    }

    public Single<FaceMatchResponse> processFace(FaceMatch.MatchType matchType, boolean isFrontCamera) {
        int seed = 2 % 2;
        // Unlike the Observable methods, this pending path calls remoteApi directly once
        // resumeOnboardingSingle emits, with no second pending check.
        if (isOnboardingPending()) {
            int counter = dispatchIndex + 35;
            sequenceIndex = counter % 128;
            if (counter % 2 != 0) {
                resumeOnboardingSingle().flatMap(serverConfig -> {
                    int innerSeed = 2 % 2;
                    int innerCounter = dispatchIndex + 1;
                    sequenceIndex = innerCounter % 128;
                    int innerParity = innerCounter % 2;
                    // getToken() runs inside flatMap, so the token is read after the resume
                    // completes, not when processFace is called.
                    Single<FaceMatchResponse> next = remoteApi.processFace(getToken(), matchType, isFrontCamera);
                    int innerExit = dispatchIndex + 107;
                    sequenceIndex = innerExit % 128;
                    int innerExitParity = innerExit % 2;
                    return next;
                });
                ((Object) null).hashCode();
                throw null;
            }
            return resumeOnboardingSingle().flatMap(serverConfig -> {
                int innerSeed = 2 % 2;
                int innerCounter = dispatchIndex + 1;
                sequenceIndex = innerCounter % 128;
                int innerParity = innerCounter % 2;
                Single<FaceMatchResponse> next = remoteApi.processFace(getToken(), matchType, isFrontCamera);
                int innerExit = dispatchIndex + 107;
                sequenceIndex = innerExit % 128;
                int innerExitParity = innerExit % 2;
                return next;
            });
        }
        // Outside the pending path, the token is read when this method is called, not when the
        // Single is subscribed.
        Single<FaceMatchResponse> result = remoteApi.processFace(getToken(), matchType, isFrontCamera);
        int exitCounter = dispatchIndex + 99;
        sequenceIndex = exitCounter % 128;
        int exitParity = exitCounter % 2;
        return result;
    }

    public Observable<FaceMatchResponse> processFaceVideoSelfie(boolean isFrontCamera) {
        int seed = 2 % 2;
        int counter = dispatchIndex + 111;
        sequenceIndex = counter % 128;
        if (counter % 2 != 0) {
            isOnboardingPending();
            throw null;
        }
        // The same resume-then-retry pattern: the retry re-enters processFaceVideoSelfie and
        // re-checks pending state.
        if (isOnboardingPending()) {
            int pendingCounter = dispatchIndex + 87;
            sequenceIndex = pendingCounter % 128;
            if (pendingCounter % 2 != 0) {
                Observable result = resumeOnboarding().flatMap(serverConfig -> {
                    int innerSeed = 2 % 2;
                    int innerCounter = dispatchIndex + 3;
                    sequenceIndex = innerCounter % 128;
                    int innerParity = innerCounter % 2;
                    Observable<FaceMatchResponse> next = processFaceVideoSelfie(isFrontCamera);
                    if (innerParity != 0) {
                        int innerTrap = 62 / 0;
                    }
                    int innerExit = sequenceIndex + 87;
                    dispatchIndex = innerExit % 128;
                    int innerExitParity = innerExit % 2;
                    return next;
                });
                int trap = 10 / 0;
                return result;
            }
            return resumeOnboarding().flatMap(serverConfig -> {
                int innerSeed = 2 % 2;
                int innerCounter = dispatchIndex + 3;
                sequenceIndex = innerCounter % 128;
                int innerParity = innerCounter % 2;
                Observable<FaceMatchResponse> next = processFaceVideoSelfie(isFrontCamera);
                if (innerParity != 0) {
                    int innerTrap = 62 / 0;
                }
                int innerExit = sequenceIndex + 87;
                dispatchIndex = innerExit % 128;
                int innerExitParity = innerExit % 2;
                return next;
            });
        }
        return remoteApi.processFaceVideoSelfie(getToken(), isFrontCamera);
    }
}
