package com.telrofen.welcome_sdk.data;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.data.local.AttemptStatus;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.local.FaceLoginAttemptEntity;
import com.telrofen.welcome_sdk.data.local.LocalDataStore;
import com.telrofen.welcome_sdk.data.remote.RemoteApi;
import com.telrofen.welcome_sdk.data.remote.SignatureRequest;
import com.telrofen.welcome_sdk.data.remote.beans.IdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.InterviewPosition;
import com.telrofen.welcome_sdk.data.remote.beans.InterviewQueueEntry;
import com.telrofen.welcome_sdk.data.remote.beans.InterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ManualCorrectionStatus;
import com.telrofen.welcome_sdk.data.remote.beans.QuestionAnswer2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationPresenter$4;
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.CameraStateFlow;
import com.telrofen.welcome_sdk.ui.phone_number.OtpContract;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Combines the on-device LocalDataStore with the RemoteApi. Remote calls take getToken() as their
 * first argument, and it is evaluated when the request is built, not when the returned stream is
 * subscribed.
 */
public class IncodeWelcomeRepository {
    private static int flowIndex;
    private static int flowParity;
    private static char JOURNEY_SIZE;
    private static char INSTAGRAM_SPACING;
    private int pollAttempts;
    private boolean hasPendingSync;
    private boolean enoughRAMAvailableForStreaming;
    private final boolean offlineMode;
    private final LocalDataStore localStore;
    private final RemoteApi remoteApi;

    public Observable<Pair<IdProcessResult, IdSummary>> fetchIdSummary(IdProcessResult result) {
        int i1 = 2 % 2;
        int i2 = flowIndex + 59;
        flowParity = i2 % 128;
        // While onboarding is pending, the request is not sent directly. It is built inside
        // flatMap once resumeOnboarding emits a ServerConfig, so nothing goes out until the resume
        // succeeds. A resume error ends the stream without a summary request.
        resume: {
            if (i2 % 2 == 0) {
                boolean pending = isOnboardingPending();
                int i3 = 90 / 0;
                if (!pending) {
                    break resume;
                }
            } else if (!isOnboardingPending()) {
                break resume;
            }
            int i3 = flowParity + 101;
            flowIndex = i3 % 128;
            if (i3 % 2 != 0) {
                resumeOnboarding().flatMap(config -> {
                    Object[] os = {this, result, config};
                    int seed1 = OtpContract.flowSeed();
                    int seed2 = OtpContract.flowSeed();
                    int seed3 = OtpContract.flowSeed();
                    return (ObservableSource) dispatch(1842856114, seed1, seed2, -1842856110, os, OtpContract.flowSeed(), seed3);
                });
                ((Object) null).hashCode();
                throw null;
            }
            return resumeOnboarding().flatMap(config -> {
                Object[] os = {this, result, config};
                int seed1 = OtpContract.flowSeed();
                int seed2 = OtpContract.flowSeed();
                int seed3 = OtpContract.flowSeed();
                return (ObservableSource) dispatch(1842856114, seed1, seed2, -1842856110, os, OtpContract.flowSeed(), seed3);
            });
        }
        // The caller's result travels with the summary, and the mapped value is cast to Pair so
        // downstream receives both. An empty summary stream produces no pair.
        return remoteApi.getIdSummary(getToken()).map(summary -> {
            Object[] os = {result, summary};
            int seed1 = OtpContract.flowSeed();
            int seed2 = OtpContract.flowSeed();
            int seed3 = OtpContract.flowSeed();
            return (Pair) dispatch(-2106750458, seed1, seed2, 2106750459, os, OtpContract.flowSeed(), seed3);
        });
    }

    /**
     * Expects os as {IncodeWelcomeRepository, IdProcessResult, ServerConfig}, the layout built
     * after resumeOnboarding in fetchIdSummary. The config is cast but not used. The call
     * re-enters fetchIdSummary, which checks isOnboardingPending again.
     */
    private static Object fetchIdSummaryAfterResume(Object[] os) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) os[0];
        IdProcessResult result = (IdProcessResult) os[1];
        ServerConfig config = (ServerConfig) os[2];
        int i1 = 2 % 2;
        int i2 = flowIndex + 105;
        flowParity = i2 % 128;
        if (i2 % 2 == 0) {
            repository.fetchIdSummary(result);
            ((Object) null).hashCode();
            throw null;
        }
        return repository.fetchIdSummary(result);
    }

    /**
     * A straight read from the local store. The path is not validated here.
     */
    public String getModelAndLibsPath() {
        int i1 = 2 % 2;
        int i2 = flowParity + 95;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            localStore.getModelAndLibsPath();
            ((Object) null).hashCode();
            throw null;
        }
        String path = localStore.getModelAndLibsPath();
        int i3 = flowParity + 19;
        flowIndex = i3 % 128;
        int i4 = i3 % 2;
        return path;
    }

    public void setModelAndLibsPath(String path) {
        int i1 = 2 % 2;
        int i2 = flowParity + 83;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            localStore.setModelAndLibsPath(path);
            throw null;
        }
        localStore.setModelAndLibsPath(path);
    }

    public List<TemplateModel> getAllTemplates() {
        int i1 = 2 % 2;
        int i2 = flowParity + 1;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        Object[] os = {localStore};
        // Only the store itself is passed. The list is returned directly rather than as a stream,
        // so the read happens on the calling thread during this call.
        List list = (List) LocalDataStore.dispatch(GeolocationPresenter$4.flowSeed(), GeolocationPresenter$4.flowSeed(), -1906352835,
                GeolocationPresenter$4.flowSeed(), GeolocationPresenter$4.flowSeed(), 1906352867, os);
        int i4 = flowIndex + 69;
        flowParity = i4 % 128;
        int i5 = i4 % 2;
        return list;
    }

    public TemplateModel getTemplate() {
        int i1 = 2 % 2;
        int i2 = flowIndex + 119;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        TemplateModel model = localStore.getTemplate();
        int i4 = flowIndex + 69;
        flowParity = i4 % 128;
        int i5 = i4 % 2;
        return model;
    }

    /**
     * Returns the store's Completable unchanged, so the write's timing and threading follow the
     * store.
     */
    public Completable addFace(FaceInfo info) {
        int i1 = 2 % 2;
        int i2 = flowParity + 97;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            localStore.addFace(info);
            throw null;
        }
        Completable completable = localStore.addFace(info);
        int i3 = flowParity + 125;
        flowIndex = i3 % 128;
        int i4 = i3 % 2;
        return completable;
    }

    public Completable removeFace(String id) {
        int i1 = 2 % 2;
        int i2 = flowIndex + 61;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        Completable completable = localStore.removeFace(id);
        int i4 = flowIndex + 87;
        flowParity = i4 % 128;
        int i5 = i4 % 2;
        return completable;
    }

    public Completable removeAllFaces() {
        int i1 = 2 % 2;
        int i2 = flowParity + 65;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        Completable completable = localStore.removeAllFaces();
        int i4 = flowIndex + 29;
        flowParity = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 74 / 0;
        }
        return completable;
    }

    public Completable setFaces(List<FaceInfo> list) {
        int i1 = 2 % 2;
        int i2 = flowIndex + 121;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        Completable completable = localStore.setFaces(list);
        int i4 = flowParity + 35;
        flowIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 39 / 0;
        }
        return completable;
    }

    public Maybe<List<FaceInfo>> getFaces() {
        int i1 = 2 % 2;
        int i2 = flowIndex + 43;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        Maybe<List<FaceInfo>> maybe = localStore.getFaces();
        int i4 = flowIndex + 3;
        flowParity = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 37 / 0;
        }
        return maybe;
    }

    public Maybe<List<FaceInfo>> getFacesByCustomerId(String customerId) {
        int i1 = 2 % 2;
        int i2 = flowParity + 119;
        flowIndex = i2 % 128;
        Maybe maybe;
        if (i2 % 2 != 0) {
            // Array order {localStore, customerId} is positional and must match what
            // LocalDataStore.dispatch unpacks.
            Object[] os = {localStore, customerId};
            maybe = (Maybe) LocalDataStore.dispatch(GeolocationPresenter$4.flowSeed(), GeolocationPresenter$4.flowSeed(), -1497669668,
                    GeolocationPresenter$4.flowSeed(), GeolocationPresenter$4.flowSeed(), 1497669674, os);
            int i3 = 37 / 0;
        } else {
            Object[] os = {localStore, customerId};
            maybe = (Maybe) LocalDataStore.dispatch(GeolocationPresenter$4.flowSeed(), GeolocationPresenter$4.flowSeed(), -1497669668,
                    GeolocationPresenter$4.flowSeed(), GeolocationPresenter$4.flowSeed(), 1497669674, os);
        }
        int i3 = flowIndex + 57;
        flowParity = i3 % 128;
        int i4 = i3 % 2;
        return maybe;
    }

    public Maybe<String> getCustomerUUIDByTemplateId(String templateId) {
        int i1 = 2 % 2;
        int i2 = flowParity + 111;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        Maybe<String> maybe = localStore.getCustomerUUIDByTemplateId(templateId);
        int i4 = flowIndex + 23;
        flowParity = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 77 / 0;
        }
        return maybe;
    }

    public Completable addFaceLoginAttempt(FaceLoginAttemptEntity attempt) {
        int i1 = 2 % 2;
        int i2 = flowParity + 87;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        Completable completable = localStore.addFaceLoginAttempt(attempt);
        int i4 = flowParity + 65;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
        return completable;
    }

    /**
     * The status list is forwarded as given. An empty list is handed to the store as is.
     */
    public Single<List<FaceLoginAttemptEntity>> getFaceLoginAttemptsByStatus(List<AttemptStatus> statuses) {
        int i1 = 2 % 2;
        int i2 = flowParity + 83;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        LocalDataStore localStore = this.localStore;
        if (i3 != 0) {
            localStore.getFaceLoginAttemptsByStatus(statuses);
            throw null;
        }
        return localStore.getFaceLoginAttemptsByStatus(statuses);
    }

    public Single<List<FaceLoginAttemptEntity>> getFaceLoginAttemptsByStatusFromCurrentSyncSession(List<AttemptStatus> statuses,
            List<Long> sessionIds) {
        int i1 = 2 % 2;
        int i2 = flowParity + 97;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        // Both lists are passed unchanged. Narrowing by status and by session ids is left to the
        // store.
        Single<List<FaceLoginAttemptEntity>> single = localStore.getFaceLoginAttemptsByStatusFromCurrentSyncSession(statuses, sessionIds);
        int i4 = flowParity + 123;
        flowIndex = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return single;
    }

    /**
     * The attempt is passed unchanged. Matching it to an existing row is up to the store.
     */
    public Completable updateFaceLoginAttempt(FaceLoginAttemptEntity attempt) {
        int i1 = 2 % 2;
        int i2 = flowIndex + 115;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        Completable completable = localStore.updateFaceLoginAttempt(attempt);
        int i4 = flowIndex + 121;
        flowParity = i4 % 128;
        int i5 = i4 % 2;
        return completable;
    }

    /**
     * Both arguments are forwarded unchanged alongside the token.
     */
    public Observable<QuestionAnswer2> getQuestionAndAnswer(int i1, boolean z) {
        int i2 = 2 % 2;
        int i3 = flowIndex + 35;
        flowParity = i3 % 128;
        int i4 = i3 % 2;
        RemoteApi api = remoteApi;
        if (i4 == 0) {
            Observable<QuestionAnswer2> observable = api.getQuestionAndAnswer(getToken(), i1, z);
            int i5 = 59 / 0;
            return observable;
        }
        return api.getQuestionAndAnswer(getToken(), i1, z);
    }

    /**
     * The file is passed as given. Whether it exists or is readable is not checked here.
     */
    public Observable<ResponseSuccess> addSpeech(File file) {
        int i1 = 2 % 2;
        int i2 = flowIndex + 23;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        RemoteApi api = remoteApi;
        if (i3 == 0) {
            api.addSpeech(getToken(), file);
            ((Object) null).hashCode();
            throw null;
        }
        return api.addSpeech(getToken(), file);
    }

    public Observable<?> getEventsSignature() {
        int i1 = 2 % 2;
        int i2 = flowParity + 3;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            isSubmitOnly();
            ((Object) null).hashCode();
            throw null;
        }
        // In submit-only mode no signature request is made. A single placeholder item is emitted
        // and the stream completes, so subscribers waiting for one emission still proceed. The
        // wildcard return type allows this.
        if (isSubmitOnly()) {
            Observable observable = Observable.just(new Object());
            int i3 = flowParity + 15;
            flowIndex = i3 % 128;
            if (i3 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return observable;
        }
        return remoteApi.getEventsSignature(getToken());
    }

    public Observable<ResponseSuccess> sendSignature(File file, SignatureRequest.SignatureFile signatureFile) {
        int i1 = 2 % 2;
        int i2 = flowParity + 51;
        flowIndex = i2 % 128;
        Object[] os;
        int seed1;
        int seed2;
        if (i2 % 2 != 0) {
            // Same pending rule as fetchIdSummary. The upload goes out immediately only when
            // onboarding is not pending.
            boolean pending = isOnboardingPending();
            int i3 = 84 / 0;
            if (!pending) {
                os = new Object[]{remoteApi, getToken(), file, signatureFile};
                seed1 = CameraStateFlow.flowSeed();
                seed2 = CameraStateFlow.flowSeed();
                return (Observable) RemoteApi.dispatch(os, 837570464, CameraStateFlow.flowSeed(), CameraStateFlow.flowSeed(), seed1, seed2,
                        -837570445);
            }
        } else if (!isOnboardingPending()) {
            // Array order {remoteApi, token, file, signatureFile} is positional and must match
            // what RemoteApi.dispatch unpacks.
            os = new Object[]{remoteApi, getToken(), file, signatureFile};
            seed1 = CameraStateFlow.flowSeed();
            seed2 = CameraStateFlow.flowSeed();
            return (Observable) RemoteApi.dispatch(os, 837570464, CameraStateFlow.flowSeed(), CameraStateFlow.flowSeed(), seed1, seed2,
                    -837570445);
        }
        int i3 = flowParity + 45;
        flowIndex = i3 % 128;
        if (i3 % 2 != 0) {
            resumeOnboarding().flatMap(config -> {
                Object[] os1 = {this, file, signatureFile, config};
                int seed3 = OtpContract.flowSeed();
                int seed4 = OtpContract.flowSeed();
                int seed5 = OtpContract.flowSeed();
                return (ObservableSource) dispatch(220563351, seed3, seed4, -220563342, os1, OtpContract.flowSeed(), seed5);
            });
            ((Object) null).hashCode();
            throw null;
        }
        // The file and signature descriptor are captured now, and the upload is rebuilt with a
        // fresh token after the resume emits.
        return resumeOnboarding().flatMap(config -> {
            Object[] os1 = {this, file, signatureFile, config};
            int seed3 = OtpContract.flowSeed();
            int seed4 = OtpContract.flowSeed();
            int seed5 = OtpContract.flowSeed();
            return (ObservableSource) dispatch(220563351, seed3, seed4, -220563342, os1, OtpContract.flowSeed(), seed5);
        });
    }

    /**
     * Expects os as {IncodeWelcomeRepository, File, SignatureFile, ServerConfig}, the layout built
     * after resumeOnboarding in sendSignature. The config is cast but unused. Re-entering
     * sendSignature repeats the pending check before uploading.
     */
    private static Object sendSignatureAfterResume(Object[] os) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) os[0];
        File file = (File) os[1];
        SignatureRequest.SignatureFile signatureFile = (SignatureRequest.SignatureFile) os[2];
        ServerConfig config = (ServerConfig) os[3];
        int i1 = 2 % 2;
        int i2 = flowParity + 23;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            Observable<ResponseSuccess> observable = repository.sendSignature(file, signatureFile);
            int i3 = 24 / 0;
            return observable;
        }
        return repository.sendSignature(file, signatureFile);
    }

    public Observable<InterviewQueueEntry> addCustomerToInterviewQueue(String customerUUID) {
        int i1 = 2 % 2;
        int i2 = flowIndex + 7;
        flowParity = i2 % 128;
        if (i2 % 2 != 0) {
            // Array order {remoteApi, token, customerUUID} is positional and must match what
            // RemoteApi.dispatch unpacks.
            Object[] os = {remoteApi, getToken(), customerUUID};
            int seed1 = CameraStateFlow.flowSeed();
            int seed2 = CameraStateFlow.flowSeed();
            return (Observable) RemoteApi.dispatch(os, -1110206059, CameraStateFlow.flowSeed(), CameraStateFlow.flowSeed(), seed1, seed2,
                    1110206075);
        }
        Object[] os = {remoteApi, getToken(), customerUUID};
        int seed1 = CameraStateFlow.flowSeed();
        int seed2 = CameraStateFlow.flowSeed();
        Observable observable = (Observable) RemoteApi.dispatch(os, -1110206059, CameraStateFlow.flowSeed(),
                CameraStateFlow.flowSeed(), seed1, seed2, 1110206075);
        ((Object) null).hashCode();
        throw null;
    }

    public Observable<InterviewPosition> getCustomerInterviewPosition(String id) {
        int i1 = 2 % 2;
        int i2 = flowIndex + 91;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        Observable<InterviewPosition> observable = remoteApi.getCustomerInterviewPosition(getToken(), id);
        int i4 = flowIndex + 21;
        flowParity = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return observable;
    }

    public Observable<InterviewerInfo> getInterviewerInfo() {
        int i1 = 2 % 2;
        int i2 = flowParity + 67;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            remoteApi.getInterviewerInfo(getToken());
            throw null;
        }
        Observable<InterviewerInfo> observable = remoteApi.getInterviewerInfo(getToken());
        int i3 = flowParity + 29;
        flowIndex = i3 % 128;
        int i4 = i3 % 2;
        return observable;
    }

    public Observable<ResultsResponse> getResults(boolean isPolling) {
        int i1 = 2 % 2;
        int i2 = flowIndex + 95;
        flowParity = i2 % 128;
        resume: {
            if (i2 % 2 == 0) {
                boolean pending = isOnboardingPending();
                int i3 = 92 / 0;
                if (!pending) {
                    break resume;
                }
            } else if (!isOnboardingPending()) {
                break resume;
            }
            int i3 = flowIndex + 55;
            flowParity = i3 % 128;
            int i4 = i3 % 2;
            // The polling flag is kept across the resume, so a polling caller still polls once
            // onboarding has resumed.
            return resumeOnboarding().flatMap(config -> {
                int i5 = 2 % 2;
                int i6 = flowParity + 55;
                flowIndex = i6 % 128;
                if (i6 % 2 != 0) {
                    getResults(isPolling);
                    ((Object) null).hashCode();
                    throw null;
                }
                Observable<ResultsResponse> results = getResults(isPolling);
                int i7 = flowParity + 113;
                flowIndex = i7 % 128;
                int i8 = i7 % 2;
                return results;
            });
        }
        // Without polling, results are requested once. With polling, results are requested only
        // for a status that passes the filter below.
        if (isPolling) {
            // Polls every 3 seconds until the manual correction is finished or the attempt limit is hit
            Observable observable = remoteApi.isManualCorrectionFinished(getToken()).subscribeOn(Schedulers.io()).repeatWhen(completions -> {
                int i5 = 2 % 2;
                int i6 = flowIndex + 25;
                flowParity = i6 % 128;
                int i7 = i6 % 2;
                // The delay is applied to each completion of the poll request. So the 3 s gap is
                // measured from the end of one response to the next request, not at a fixed rate.
                TimeUnit unit = TimeUnit.SECONDS;
                if (i7 == 0) {
                    completions.delay(3L, unit);
                    throw null;
                }
                return completions.delay(3L, unit);
            }).takeUntil(status -> {
                int i5 = 2 % 2;
                int i6 = flowParity + 109;
                flowIndex = i6 % 128;
                int i7 = i6 % 2;
                if (!status.isFinished()) {
                    int i8 = flowParity;
                    int i9 = i8 + 3;
                    flowIndex = i9 % 128;
                    // This check runs before the filter below counts the current response, so it
                    // sees only the count left by earlier responses. When the limit is reached,
                    // the matching status is still emitted, and then the upstream poll is
                    // cancelled.
                    if (i9 % 2 != 0 ? pollAttempts != 2 : pollAttempts != 7) {
                        i8 += 17;
                        flowIndex = i8 % 128;
                        if (i8 % 2 != 0) {
                            throw null;
                        }
                        return false;
                    }
                }
                return true;
            }).filter(status -> {
                int i5 = 2 % 2;
                int i6 = flowParity + 39;
                flowIndex = i6 % 128;
                accept: {
                    if (i6 % 2 != 0) {
                        pollAttempts >>>= 1;
                        if (status.isFinished()) {
                            break accept;
                        }
                    } else {
                        pollAttempts++;
                        if (status.isFinished()) {
                            break accept;
                        }
                    }
                    // Worked example for the incrementing path: the first poll goes out at 0 s,
                    // then another 3 s after each one completes. Unfinished statuses are dropped
                    // until the counter reaches 7, so the seventh poll (about 18 s in, plus
                    // request time) lets a status through even without a finished correction. That
                    // triggers one results request, and the next poll ends the stream.
                    if (pollAttempts != 7) {
                        return false;
                    }
                }
                int i7 = flowParity + 29;
                flowIndex = i7 % 128;
                if (i7 % 2 != 0) {
                    throw null;
                }
                return true;
            }).flatMap(status -> {
                Object[] os = {this, isPolling, status};
                int seed1 = OtpContract.flowSeed();
                int seed2 = OtpContract.flowSeed();
                int seed3 = OtpContract.flowSeed();
                return (ObservableSource) dispatch(1953185360, seed1, seed2, -1953185343, os, OtpContract.flowSeed(), seed3);
            }).doOnTerminate(() -> {
                int i5 = 2 % 2;
                int i6 = flowParity;
                int i7 = i6 + 49;
                flowIndex = i7 % 128;
                int i8 = i7 % 2;
                // Resets the counter so the next polling call starts from zero. doOnTerminate runs
                // on completion or error but not when a subscriber disposes. The field is shared
                // by every polling stream on this repository.
                pollAttempts = 0;
                int i9 = i6 + 19;
                flowIndex = i9 % 128;
                int i10 = i9 % 2;
            });
            int i3 = flowIndex + 25;
            flowParity = i3 % 128;
            int i4 = i3 % 2;
            return observable;
        }
        return remoteApi.getResults(getToken());
    }

    /**
     * Expects os as {IncodeWelcomeRepository, Boolean, ManualCorrectionStatus}, the same layout
     * the polling flatMap builds. os[1] must be non-null because it is unboxed, although neither
     * it nor the status is read. The token is read at this point.
     */
    private static Object resumeGetResults(Object[] os) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) os[0];
        ((Boolean) os[1]).booleanValue();
        ManualCorrectionStatus status = (ManualCorrectionStatus) os[2];
        int i1 = 2 % 2;
        int i2 = flowParity + 1;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            Observable<ResultsResponse> observable = repository.remoteApi.getResults(repository.getToken());
            int i3 = 38 / 0;
            return observable;
        }
        return repository.remoteApi.getResults(repository.getToken());
    }

    public Observable<ManualCorrectionStatus> isManualCorrectionFinished() {
        int i1 = 2 % 2;
        int i2 = flowIndex + 121;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        // If onboarding is pending, this method calls itself after resumeOnboarding emits. If
        // onboarding still reports pending at that point, the resume step runs again.
        if (isOnboardingPending()) {
            int i4 = flowParity + 93;
            flowIndex = i4 % 128;
            if (i4 % 2 != 0) {
                Observable observable = resumeOnboarding().flatMap(config -> {
                    int i6 = 2 % 2;
                    int i7 = flowIndex + 103;
                    flowParity = i7 % 128;
                    int i8 = i7 % 2;
                    Observable<ManualCorrectionStatus> manualCorrectionFinished = isManualCorrectionFinished();
                    int i9 = flowIndex + 31;
                    flowParity = i9 % 128;
                    if (i9 % 2 == 0) {
                        int i10 = 49 / 0;
                    }
                    return manualCorrectionFinished;
                });
                int i5 = 42 / 0;
                return observable;
            }
            return resumeOnboarding().flatMap(config -> {
                int i6 = 2 % 2;
                int i7 = flowIndex + 103;
                flowParity = i7 % 128;
                int i8 = i7 % 2;
                Observable<ManualCorrectionStatus> manualCorrectionFinished = isManualCorrectionFinished();
                int i9 = flowIndex + 31;
                flowParity = i9 % 128;
                if (i9 % 2 == 0) {
                    int i10 = 49 / 0;
                }
                return manualCorrectionFinished;
            });
        }
        // When onboarding is not pending, this is a single status request with no repetition.
        // Polling is added only by getResults.
        Observable<ManualCorrectionStatus> observable = remoteApi.isManualCorrectionFinished(getToken());
        int i4 = flowParity + 53;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
        return observable;
    }
}
