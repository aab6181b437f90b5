package com.telrofen.welcome_sdk.data;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.remote.exceptions.RemoteApiException;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.beans.ScanResponse;
import com.telrofen.welcome_sdk.data.OnboardingStatus;
import com.telrofen.welcome_sdk.data.remote.beans.ScanRequest;
import com.telrofen.welcome_sdk.data.remote.RemoteApi;
import com.telrofen.welcome_sdk.ui.phone_number.OtpContract;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import java.io.File;

import org.json.JSONObject;

import retrofit2.HttpException;

import timber.log.Timber;

public class IncodeWelcomeRepository {
    private static int sequenceIndex;
    private static int dispatchIndex;
    private final boolean offlineMode;
    private final RemoteApi remoteApi;

    public Observable<ResponseSuccess> addEmail(String email, boolean flag) {
        int zero = 2 % 2;
        if (isOnboardingPending()) {
            int step = dispatchIndex + 99;
            sequenceIndex = step % 128;
            if (step % 2 != 0) {
                resumeOnboarding().flatMap(status -> {
                    int innerZero = 2 % 2;
                    int innerStep = dispatchIndex + 37;
                    sequenceIndex = innerStep % 128;
                    if (innerStep % 2 != 0) {
                        addEmail(email, flag);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return addEmail(email, flag);
                });
                throw null;
            }
            Observable observable = resumeOnboarding().flatMap(status -> {
                int innerZero = 2 % 2;
                int innerStep = dispatchIndex + 37;
                sequenceIndex = innerStep % 128;
                if (innerStep % 2 != 0) {
                    addEmail(email, flag);
                    ((Object) null).hashCode();
                    throw null;
                }
                return addEmail(email, flag);
            });
            int nextStep = dispatchIndex + 91;
            sequenceIndex = nextStep % 128;
            int parity = nextStep % 2;
            return observable;
        }
        return remoteApi.addEmail(getToken(), email, flag);
    }

    public Observable<ResponseSuccess> addName(String name) {
        int zero = 2 % 2;
        if (isOnboardingPending()) {
            int step = sequenceIndex + 59;
            dispatchIndex = step % 128;
            int parity = step % 2;
            Observable observable = resumeOnboarding().flatMap(status -> {
                int innerZero = 2 % 2;
                int innerStep = sequenceIndex + 91;
                dispatchIndex = innerStep % 128;
                int innerParity = innerStep % 2;
                Observable<ResponseSuccess> result = addName(name);
                int afterStep = sequenceIndex + 75;
                dispatchIndex = afterStep % 128;
                int afterParity = afterStep % 2;
                return result;
            });
            int nextStep = sequenceIndex + 95;
            dispatchIndex = nextStep % 128;
            if (nextStep % 2 == 0) {
                throw null;
            }
            return observable;
        }
        return remoteApi.addName(getToken(), name);
    }

    public Single<ResponseDeviceFingerprint> sendDeviceInfo() {
        int zero = 2 % 2;
        int step = sequenceIndex + 11;
        dispatchIndex = step % 128;
        if (step % 2 == 0) {
            Single single = Single.defer(() -> {
                int innerZero = 2 % 2;
                int innerStep = sequenceIndex + 71;
                dispatchIndex = innerStep % 128;
                int innerParity = innerStep % 2;
                Single<ResponseDeviceFingerprint> result = remoteApi.sendDeviceInfo(getToken(), getDeviceFingerprint());
                int afterStep = dispatchIndex + 85;
                sequenceIndex = afterStep % 128;
                int afterParity = afterStep % 2;
                return result;
            });
            int unused = 13 / 0;
            return single;
        }
        return Single.defer(() -> {
            int innerZero = 2 % 2;
            int innerStep = sequenceIndex + 71;
            dispatchIndex = innerStep % 128;
            int innerParity = innerStep % 2;
            Single<ResponseDeviceFingerprint> result = remoteApi.sendDeviceInfo(getToken(), getDeviceFingerprint());
            int afterStep = dispatchIndex + 85;
            sequenceIndex = afterStep % 128;
            int afterParity = afterStep % 2;
            return result;
        });
    }

    public Observable<ResponseSuccess> deleteUser(String userId) {
        int zero = 2 % 2;
        int step = dispatchIndex + 5;
        sequenceIndex = step % 128;
        int parity = step % 2;
        RemoteApi api = remoteApi;
        if (parity != 0) {
            api.deleteUser(getToken(), userId);
            throw null;
        }
        return api.deleteUser(getToken(), userId);
    }

    public Observable<ResponseSuccess> deleteCustomer(String customerId) {
        int zero = 2 % 2;
        int step = sequenceIndex + 39;
        dispatchIndex = step % 128;
        if (step % 2 == 0) {
            remoteApi.deleteCustomer(getToken(), customerId);
            throw null;
        }
        Observable<ResponseSuccess> observable = remoteApi.deleteCustomer(getToken(), customerId);
        int nextStep = dispatchIndex + 29;
        sequenceIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            int unused = 8 / 0;
        }
        return observable;
    }

    public Observable<ResponseSuccess> bankAccountLogin(String institution, String username, String password) {
        int zero = 2 % 2;
        int step = dispatchIndex + 49;
        sequenceIndex = step % 128;
        Observable<ResponseSuccess> observable;
        if (step % 2 != 0) {
            observable = remoteApi.bankAccountLogin(getToken(), institution, username, password);
            int unused = 66 / 0;
        } else {
            observable = remoteApi.bankAccountLogin(getToken(), institution, username, password);
        }
        int nextStep = sequenceIndex + 5;
        dispatchIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            int unused = 26 / 0;
        }
        return observable;
    }

    public Observable<ResponseSuccess> addDocumentId(String documentId) {
        int zero = 2 % 2;
        int step = dispatchIndex + 71;
        sequenceIndex = step % 128;
        int parity = step % 2;
        if (isOnboardingPending()) {
            int nextStep = dispatchIndex + 67;
            sequenceIndex = nextStep % 128;
            if (nextStep % 2 != 0) {
                Observable observable = resumeOnboarding().flatMap(status -> {
                    int innerZero = 2 % 2;
                    int innerStep = dispatchIndex + 59;
                    sequenceIndex = innerStep % 128;
                    int innerParity = innerStep % 2;
                    Observable<ResponseSuccess> result = addDocumentId(documentId);
                    if (innerParity != 0) {
                        int unused = 83 / 0;
                    }
                    return result;
                });
                int unused = 66 / 0;
                return observable;
            }
            return resumeOnboarding().flatMap(status -> {
                int innerZero = 2 % 2;
                int innerStep = dispatchIndex + 59;
                sequenceIndex = innerStep % 128;
                int innerParity = innerStep % 2;
                Observable<ResponseSuccess> result = addDocumentId(documentId);
                if (innerParity != 0) {
                    int unused = 83 / 0;
                }
                return result;
            });
        }
        return remoteApi.addDocumentId(getToken(), documentId);
    }

    public Observable<ResponseSuccess> addQrCodeText(String qrCodeText) {
        int zero = 2 % 2;
        int step = dispatchIndex + 1;
        sequenceIndex = step % 128;
        int parity = step % 2;
        if (isOnboardingPending()) {
            return resumeOnboarding().flatMap(status -> {
                Object[] args = {this, qrCodeText, status};
                int seed1 = OtpContract.nextSeed();
                int seed2 = OtpContract.nextSeed();
                int seed3 = OtpContract.nextSeed();
                return (ObservableSource) dispatch(811741274, seed1, seed2, -811741258, args, OtpContract.nextSeed(), seed3);
            });
        }
        Observable<ResponseSuccess> observable = remoteApi.addQrCodeText(getToken(), qrCodeText);
        int nextStep = sequenceIndex + 11;
        dispatchIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            int unused = 45 / 0;
        }
        return observable;
    }

    // Retries addQrCodeText once onboarding has been resumed; args are (repository, text, status).
    private static Object addQrCodeTextAfterResume(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String qrCodeText = (String) args[1];
        OnboardingStatus status = (OnboardingStatus) args[2];
        int zero = 2 % 2;
        int step = dispatchIndex + 119;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            repository.addQrCodeText(qrCodeText);
            throw null;
        }
        Observable<ResponseSuccess> observable = repository.addQrCodeText(qrCodeText);
        int nextStep = dispatchIndex + 57;
        sequenceIndex = nextStep % 128;
        int parity = nextStep % 2;
        return observable;
    }

    public Observable<ScanResponse> sendFrontIdScan(ScanRequest scanRequest) {
        int zero = 2 % 2;
        int step = sequenceIndex + 77;
        dispatchIndex = step % 128;
        if (step % 2 == 0) {
            withToken(token -> {
                int innerZero = 2 % 2;
                int innerStep = dispatchIndex + 77;
                sequenceIndex = innerStep % 128;
                int innerParity = innerStep % 2;
                Observable<ScanResponse> result = remoteApi.sendFrontIdScan(token, scanRequest).onErrorResumeNext(error -> {
                    Object[] args = {error};
                    int seed1 = OtpContract.nextSeed();
                    int seed2 = OtpContract.nextSeed();
                    int seed3 = OtpContract.nextSeed();
                    return (ObservableSource) dispatch(1521337776, seed1, seed2, -1521337774, args, OtpContract.nextSeed(), seed3);
                });
                int afterStep = dispatchIndex + 93;
                sequenceIndex = afterStep % 128;
                int afterParity = afterStep % 2;
                return result;
            });
            ((Object) null).hashCode();
            throw null;
        }
        return withToken(token -> {
            int innerZero = 2 % 2;
            int innerStep = dispatchIndex + 77;
            sequenceIndex = innerStep % 128;
            int innerParity = innerStep % 2;
            Observable<ScanResponse> result = remoteApi.sendFrontIdScan(token, scanRequest).onErrorResumeNext(error -> {
                Object[] args = {error};
                int seed1 = OtpContract.nextSeed();
                int seed2 = OtpContract.nextSeed();
                int seed3 = OtpContract.nextSeed();
                return (ObservableSource) dispatch(1521337776, seed1, seed2, -1521337774, args, OtpContract.nextSeed(), seed3);
            });
            int afterStep = dispatchIndex + 93;
            sequenceIndex = afterStep % 128;
            int afterParity = afterStep % 2;
            return result;
        });
    }

    // Maps a scan upload error: HTTP 400 with status 4019 becomes RemoteApiException, otherwise the cause is unwrapped.
    private static Object mapScanError(Object[] args) {
        Throwable error = (Throwable) args[0];
        int zero = 2 % 2;
        if (error instanceof HttpException) {
            int step = dispatchIndex + 11;
            sequenceIndex = step % 128;
            int parity = step % 2;
            HttpException httpError = (HttpException) error;
            if (httpError.code() == 400) {
                try {
                    if (new JSONObject(httpError.response().errorBody().string()).optInt("status") == 4019) {
                        return Observable.error(RemoteApiException::new);
                    }
                } catch (Exception parseError) {
                    Timber.e(parseError, "Couldn't parse error");
                }
            }
        }
        if (error.getCause() != null) {
            Observable observable = Observable.error(error.getCause());
            int step = dispatchIndex + 17;
            sequenceIndex = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return observable;
        }
        return Observable.error(error);
    }

    public Observable<ScanResponse> sendDigitalIdPdf(ScanRequest scanRequest) {
        int zero = 2 % 2;
        int step = dispatchIndex + 13;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            Observable observable = withToken(token -> {
                int innerZero = 2 % 2;
                int innerStep = dispatchIndex + 87;
                sequenceIndex = innerStep % 128;
                int innerParity = innerStep % 2;
                Observable<ScanResponse> result = remoteApi.sendDigitalIdPdf(token, scanRequest).onErrorResumeNext(error -> {
                    int handlerZero = 2 % 2;
                    checkHttp: {
                        if (error instanceof HttpException) {
                            int handlerStep = dispatchIndex + 21;
                            sequenceIndex = handlerStep % 128;
                            HttpException httpError;
                            if (handlerStep % 2 != 0) {
                                httpError = (HttpException) error;
                                if (httpError.code() != 29481) {
                                    break checkHttp;
                                }
                            } else {
                                httpError = (HttpException) error;
                                if (httpError.code() != 400) {
                                    break checkHttp;
                                }
                            }
                            Exception parseError;
                            parseFailed: {
                                try {
                                    if (new JSONObject(httpError.response().errorBody().string()).optInt("status") != 4019) {
                                        break checkHttp;
                                    }
                                } catch (Exception caught) {
                                    parseError = caught;
                                    break parseFailed;
                                }
                                int matchStep = dispatchIndex + 81;
                                sequenceIndex = matchStep % 128;
                                int matchParity = matchStep % 2;
                                Observable mapped;
                                try {
                                    mapped = Observable.error(RemoteApiException::new);
                                } catch (Exception caught) {
                                    parseError = caught;
                                    break parseFailed;
                                }
                                int doneStep = dispatchIndex + 107;
                                sequenceIndex = doneStep % 128;
                                int doneParity = doneStep % 2;
                                return mapped;
                            }
                            Timber.e(parseError, "Couldn't parse error");
                        }
                    }
                    if (error.getCause() != null) {
                        int causeStep = dispatchIndex + 7;
                        sequenceIndex = causeStep % 128;
                        if (causeStep % 2 != 0) {
                            Observable.error(error.getCause());
                            throw null;
                        }
                        return Observable.error(error.getCause());
                    }
                    return Observable.error(error);
                });
                int afterStep = sequenceIndex + 67;
                dispatchIndex = afterStep % 128;
                if (afterStep % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return result;
            });
            int unused = 59 / 0;
            return observable;
        }
        return withToken(token -> {
            int innerZero = 2 % 2;
            int innerStep = dispatchIndex + 87;
            sequenceIndex = innerStep % 128;
            int innerParity = innerStep % 2;
            Observable<ScanResponse> result = remoteApi.sendDigitalIdPdf(token, scanRequest).onErrorResumeNext(error -> {
                int handlerZero = 2 % 2;
                checkHttp: {
                    if (error instanceof HttpException) {
                        int handlerStep = dispatchIndex + 21;
                        sequenceIndex = handlerStep % 128;
                        HttpException httpError;
                        if (handlerStep % 2 != 0) {
                            httpError = (HttpException) error;
                            if (httpError.code() != 29481) {
                                break checkHttp;
                            }
                        } else {
                            httpError = (HttpException) error;
                            if (httpError.code() != 400) {
                                break checkHttp;
                            }
                        }
                        Exception parseError;
                        parseFailed: {
                            try {
                                if (new JSONObject(httpError.response().errorBody().string()).optInt("status") != 4019) {
                                    break checkHttp;
                                }
                            } catch (Exception caught) {
                                parseError = caught;
                                break parseFailed;
                            }
                            int matchStep = dispatchIndex + 81;
                            sequenceIndex = matchStep % 128;
                            int matchParity = matchStep % 2;
                            Observable mapped;
                            try {
                                mapped = Observable.error(RemoteApiException::new);
                            } catch (Exception caught) {
                                parseError = caught;
                                break parseFailed;
                            }
                            int doneStep = dispatchIndex + 107;
                            sequenceIndex = doneStep % 128;
                            int doneParity = doneStep % 2;
                            return mapped;
                        }
                        Timber.e(parseError, "Couldn't parse error");
                    }
                }
                if (error.getCause() != null) {
                    int causeStep = dispatchIndex + 7;
                    sequenceIndex = causeStep % 128;
                    if (causeStep % 2 != 0) {
                        Observable.error(error.getCause());
                        throw null;
                    }
                    return Observable.error(error.getCause());
                }
                return Observable.error(error);
            });
            int afterStep = sequenceIndex + 67;
            dispatchIndex = afterStep % 128;
            if (afterStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return result;
        });
    }

    public String saveFaceCrop(String base64Image, boolean primaryFile) {
        int zero = 2 % 2;
        int step = dispatchIndex + 3;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            int unused = 28 / 0;
            if (base64Image == null) {
                return null;
            }
        } else if (base64Image == null) {
            return null;
        }
        if (!base64Image.isEmpty()) {
            Bitmap bitmap = BitmapUtils.decodeByteArray(Base64.decode(base64Image, 0), 600, 600);
            File imagesDirectory = getImagesDirectory();
            String fileName;
            if (primaryFile) {
                int length = 24 - TextUtils.lastIndexOf("", '0');
                Object[] out = new Object[1];
                decodeString(length, "",
                        out);
                fileName = ((String) out[0]).intern();
            } else {
                int length = 1 - (android.os.Process.myPid() >> 22);
                Object[] out = new Object[1];
                decodeStringAlt(length, "",
                        out);
                fileName = ((String) out[0]).intern();
                int nextStep = sequenceIndex + 65;
                dispatchIndex = nextStep % 128;
                int parity = nextStep % 2;
            }
            return BitmapUtils.saveBitmapToFile(bitmap, imagesDirectory, fileName).getAbsolutePath();
        }
        return null;
    }

    public Observable<ScanResponse> sendBackIdScan(ScanRequest scanRequest) {
        int zero = 2 % 2;
        if (isOnboardingPending()) {
            int step = dispatchIndex + 71;
            sequenceIndex = step % 128;
            if (step % 2 != 0) {
                Observable observable = resumeOnboarding().flatMap(status -> {
                    Object[] args = {this, scanRequest, status};
                    int seed1 = OtpContract.nextSeed();
                    int seed2 = OtpContract.nextSeed();
                    int seed3 = OtpContract.nextSeed();
                    return (ObservableSource) dispatch(1917365444, seed1, seed2, -1917365438, args, OtpContract.nextSeed(), seed3);
                });
                int unused = 88 / 0;
                return observable;
            }
            return resumeOnboarding().flatMap(status -> {
                Object[] args = {this, scanRequest, status};
                int seed1 = OtpContract.nextSeed();
                int seed2 = OtpContract.nextSeed();
                int seed3 = OtpContract.nextSeed();
                return (ObservableSource) dispatch(1917365444, seed1, seed2, -1917365438, args, OtpContract.nextSeed(), seed3);
            });
        }
        Observable<ScanResponse> observable = remoteApi.sendBackIdScan(getToken(), scanRequest);
        int step = dispatchIndex + 55;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return observable;
    }
}
