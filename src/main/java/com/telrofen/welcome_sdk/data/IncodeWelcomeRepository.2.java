package com.telrofen.welcome_sdk.data;
import com.telrofen.welcome_sdk.commons.AppUtils;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.OnboardingStatus;
import com.telrofen.welcome_sdk.data.remote.beans.OtpRequest;
import com.telrofen.welcome_sdk.data.remote.RemoteApi;
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.CameraStateFlow;
import com.telrofen.welcome_sdk.ui.phone_number.OtpContract;
import com.telrofen.welcome_sdk.ui.selfie_result.FaceMatchActivity;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Repository for the Incode Welcome SDK flow.
 * Wraps the remote API calls and keeps the local session state.
 */
public class IncodeWelcomeRepository {
    private static int sequenceIndex;
    private static int dispatchIndex;
    private boolean isCaptureComplete;
    private boolean faceMatchDone;
    private int editOcrViewsCount;
    private boolean hasPendingSync;
    private final boolean configFlag;
    private int nfcScanAttemptCount;
    private boolean canRetry;
    private final RemoteApi remoteApi;

    /**
     * Restores the session from the stored interview id, external id, external customer id and
     * language. These four values are read when this method runs, not when the Single is
     * subscribed.
     */
    public Single<OnboardingStatus> resumeOnboardingSingle() {
        int zero = 2 % 2;
        int step = dispatchIndex + 69;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            remoteApi.resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId(), getLanguage()).doOnSuccess(status -> {
                int zeroInner = 2 % 2;
                int stepInner = dispatchIndex + 95;
                sequenceIndex = stepInner % 128;
                int parityInner = stepInner % 2;
                setToken(status.getToken());
                setInterviewId(status.getInterviewId());
                Object[] args = {status};
                int seed = ((FaceMatchActivity.Companion_) null).seed();
                setInterviewCode((String) OnboardingStatus.dispatch(((FaceMatchActivity.Companion_) null).seed(), seed,
                        ((FaceMatchActivity.Companion_) null).seed(), 2017516833, -2017516833,
                        ((FaceMatchActivity.Companion_) null).seed(), args));
                setOptInEnabled(status.isOptInEnabled());
                setOptInCompanyName(status.getOptInCompanyName());
                int stepAfter = sequenceIndex + 29;
                dispatchIndex = stepAfter % 128;
                if (stepAfter % 2 == 0) {
                    int crash = 38 / 0;
                }
            });
            ((Object) null).hashCode();
            throw null;
        }
        // The status fields are stored in doOnSuccess, before downstream operators receive the
        // status. Anything chained after this Single can therefore already read the new token and
        // interview id.
        Single<OnboardingStatus> single = remoteApi.resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId(), getLanguage())
                .doOnSuccess(status -> {
            int zeroInner = 2 % 2;
            int stepInner = dispatchIndex + 95;
            sequenceIndex = stepInner % 128;
            int parityInner = stepInner % 2;
            setToken(status.getToken());
            setInterviewId(status.getInterviewId());
            Object[] args = {status};
            int seed = ((FaceMatchActivity.Companion_) null).seed();
            setInterviewCode((String) OnboardingStatus.dispatch(((FaceMatchActivity.Companion_) null).seed(), seed,
                    ((FaceMatchActivity.Companion_) null).seed(), 2017516833, -2017516833,
                    ((FaceMatchActivity.Companion_) null).seed(), args));
            setOptInEnabled(status.isOptInEnabled());
            setOptInCompanyName(status.getOptInCompanyName());
            int stepAfter = sequenceIndex + 29;
            dispatchIndex = stepAfter % 128;
            if (stepAfter % 2 == 0) {
                int crash = 38 / 0;
            }
        });
        int stepAfter = dispatchIndex + 113;
        sequenceIndex = stepAfter % 128;
        if (stepAfter % 2 != 0) {
            int crash = 16 / 0;
        }
        return single;
    }

    public int getNfcScanAttemptCount() {
        int zero = 2 % 2;
        int step = sequenceIndex + 109;
        dispatchIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return nfcScanAttemptCount;
    }

    /**
     * Each call adds one attempt. The total only goes back down through clearNfcScanAttemptCount.
     */
    public void incNfcScanAttemptCount() {
        int zero = 2 % 2;
        int step = sequenceIndex + 1;
        dispatchIndex = step % 128;
        nfcScanAttemptCount = step % 2 == 0 ? nfcScanAttemptCount : nfcScanAttemptCount + 1;
    }

    public boolean canRetryNfcScan() {
        int zero = 2 % 2;
        int step = sequenceIndex + 123;
        dispatchIndex = step % 128;
        if (step % 2 == 0) {
            getNfcMaxRetries();
            ((Object) null).hashCode();
            throw null;
        }
        // The check is inclusive. After clearNfcScanAttemptCount the count is 1, so with a maximum
        // of 2 retries it passes at counts 1 and 2 and fails once the count reaches 3.
        if (nfcScanAttemptCount <= getNfcMaxRetries()) {
            return true;
        }
        int stepAfter = sequenceIndex + 53;
        dispatchIndex = stepAfter % 128;
        int parityAfter = stepAfter % 2;
        return false;
    }

    public void clearNfcScanAttemptCount() {
        int zero = 2 % 2;
        int counter = dispatchIndex;
        int step = counter + 63;
        sequenceIndex = step % 128;
        int parity = step % 2;
        // Resets to 1, not 0, so the count already includes the attempt about to be made.
        nfcScanAttemptCount = 1;
        int stepAfter = counter + 33;
        sequenceIndex = stepAfter % 128;
        int parityAfter = stepAfter % 2;
    }

    public int getEditOcrViewsCount() {
        int zero = 2 % 2;
        int step = sequenceIndex + 45;
        int counter = dispatchIndex = step % 128;
        int parity = step % 2;
        int count = this.editOcrViewsCount;
        int stepAfter = counter + 85;
        sequenceIndex = stepAfter % 128;
        int parityAfter = stepAfter % 2;
        return count;
    }

    /**
     * Each call adds one OCR edit view. The total only goes back to 0 through
     * clearEditOcrViewsCount.
     */
    public void incEditOcrViewsCount() {
        int zero = 2 % 2;
        int counter = sequenceIndex;
        int step = counter + 37;
        dispatchIndex = step % 128;
        editOcrViewsCount = step % 2 == 0 ? editOcrViewsCount % 1 : editOcrViewsCount + 1;
        counter += 115;
        dispatchIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    public void clearEditOcrViewsCount() {
        int zero = 2 % 2;
        int step = sequenceIndex + 29;
        int counter = dispatchIndex = step % 128;
        int parity = step % 2;
        // Unlike the NFC attempt counter, the OCR edit count restarts at 0.
        editOcrViewsCount = 0;
        int stepAfter = counter + 73;
        sequenceIndex = stepAfter % 128;
        if (stepAfter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * args[0] must be the repository; any other type fails the cast with ClassCastException. Sets
     * every name, address, document and proof-of-address field read from the ID to null, including
     * the MRZ name fields.
     */
    private static Object clearOcrData(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        int zero = 2 % 2;
        int step = dispatchIndex + 111;
        sequenceIndex = step % 128;
        int parity = step % 2;
        repository.setFullName(null);
        repository.setFirstName(null);
        repository.setMiddleName(null);
        repository.setLastName(null);
        repository.setGivenNameMrz(null);
        repository.setLastNameMrz(null);
        repository.setGender(null);
        repository.setAddress(null);
        repository.setState(null);
        repository.setCity(null);
        repository.setPostalCode(null);
        repository.setStreet(null);
        repository.setBirthDate(null);
        repository.setIssuingCountry(null);
        repository.setCurp(null);
        repository.setDocumentNumber(null);
        repository.setExpireAt(null);
        repository.setIdCic(null);
        repository.setPoaState(null);
        repository.setPoaCity(null);
        repository.setPoaPostalCode(null);
        repository.setPoaStreet(null);
        int stepAfter = sequenceIndex + 75;
        dispatchIndex = stepAfter % 128;
        if (stepAfter % 2 == 0) {
            int crash = 70 / 0;
        }
        return null;
    }

    /**
     * Full reset: everything clearSessionData drops, plus the customer token and prefilled phone
     * number, which a session-only reset keeps.
     */
    public void clearLocalData() {
        int zero = 2 % 2;
        int step = dispatchIndex + 89;
        sequenceIndex = step % 128;
        int parity = step % 2;
        clearSessionData();
        setCustomerToken(null);
        setPrefilledPhoneNumber(null);
        int stepAfter = dispatchIndex + 51;
        sequenceIndex = stepAfter % 128;
        int parityAfter = stepAfter % 2;
    }

    /**
     * Drops the session credentials, language, ID scan results, app state and every stored image,
     * then notifies listeners. The customer token and prefilled phone number are left in place.
     */
    private void clearSessionData() {
        int zero = 2 % 2;
        setToken(null);
        setInterviewId(null);
        setInterviewCode(null);
        setLanguage(null);
        clearIdScanResults();
        Object[] args = new Object[1];
        int index = 0;
        args[0] = this;
        int firstSeed = OtpContract.seed();
        int secondSeed = OtpContract.seed();
        int thirdSeed = OtpContract.seed();
        dispatch(-1698300173, firstSeed, secondSeed, 1698300187, args, OtpContract.seed(), thirdSeed);
        AppUtils.clearState();
        // Delete every stored image; the directory may not exist yet
        File[] files = getImagesDirectory().listFiles();
        if (files != null) {
            int length = files.length;
            while (index < length) {
                int step = dispatchIndex + 33;
                sequenceIndex = step % 128;
                int parity = step % 2;
                // The result of delete() is ignored. A file that cannot be deleted stays in place
                // and the loop moves on to the next one.
                files[index].delete();
                index++;
                int stepAfter = sequenceIndex + 57;
                dispatchIndex = stepAfter % 128;
                int parityAfter = stepAfter % 2;
            }
        }
        // Listeners are notified only after every field and file has been cleared, so they observe
        // the state after the reset.
        notifyStateChanged();
        // Capture state is reset last, after listeners have already been notified.
        resetCaptureState();
    }

    // True when an interview is known but its token still has to be restored.
    private boolean isOnboardingPending() {
        int zero = 2 % 2;
        int step = dispatchIndex + 117;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            getInterviewId();
            ((Object) null).hashCode();
            throw null;
        }
        // With no interview id there is nothing to resume, so a missing token alone never counts
        // as pending.
        if (getInterviewId() == null) {
            return false;
        }
        // Pending means exactly this: an interview id is present and the token is null. Every
        // other combination goes straight to the remote call.
        if (getToken() == null) {
            int stepAfter = dispatchIndex + 65;
            sequenceIndex = stepAfter % 128;
            int parityAfter = stepAfter % 2;
            return true;
        }
        return false;
    }

    public Single<ResponseCreateSession> createOpenTokSession(String sessionId) {
        int zero = 2 % 2;
        int step = dispatchIndex + 17;
        sequenceIndex = step % 128;
        check: {
            if (step % 2 != 0) {
                boolean pending = isOnboardingPending();
                int crash = 90 / 0;
                if (!pending) {
                    break check;
                }
            } else if (!isOnboardingPending()) {
                break check;
            }
            // Resume first, then call this method again. The retry runs the isOnboardingPending
            // check again and only reaches the remote call once a token is held. singleOrError
            // fails the Single if the resume stream ends empty (NoSuchElementException) or emits
            // more than one status.
            return resumeOnboarding().singleOrError().flatMap(status -> {
                int zeroInner = 2 % 2;
                int stepInner = sequenceIndex + 81;
                dispatchIndex = stepInner % 128;
                int parityInner = stepInner % 2;
                Single<ResponseCreateSession> resumedSession = createOpenTokSession(sessionId);
                int stepInnerAfter = sequenceIndex + 25;
                dispatchIndex = stepInnerAfter % 128;
                if (stepInnerAfter % 2 == 0) {
                    throw null;
                }
                return resumedSession;
            });
        }
        // getToken() is read when the Single is built, not when it is subscribed. A token set
        // between the two is not used by this request.
        Single<ResponseCreateSession> single = remoteApi.createOpenTokSession(getToken(), sessionId);
        int stepAfter = sequenceIndex + 47;
        dispatchIndex = stepAfter % 128;
        int parityAfter = stepAfter % 2;
        return single;
    }

    /**
     * Follows the same resume-then-retry rule as createOpenTokSession. The retry goes back through
     * this public method, so the pending check runs again.
     */
    public Single<ResponseSuccess> startOpenTokStreamRecording(String sessionId, String archiveId, String connectionId) {
        int zero = 2 % 2;
        int step = dispatchIndex + 61;
        sequenceIndex = step % 128;
        check: {
            if (step % 2 != 0) {
                boolean pending = isOnboardingPending();
                int crash = 65 / 0;
                if (!pending) {
                    break check;
                }
            } else if (!isOnboardingPending()) {
                break check;
            }
            int stepResume = dispatchIndex + 55;
            sequenceIndex = stepResume % 128;
            int parityResume = stepResume % 2;
            return resumeOnboarding().singleOrError().flatMap(status -> {
                Object[] resumeArgs = {this, sessionId, archiveId, connectionId, status};
                int firstSeed = OtpContract.seed();
                int secondSeed = OtpContract.seed();
                int thirdSeed = OtpContract.seed();
                return (SingleSource) dispatch(1724965363, firstSeed, secondSeed, -1724965356, resumeArgs, OtpContract.seed(), thirdSeed);
            });
        }
        Object[] args = {remoteApi, getToken(), sessionId, archiveId, connectionId};
        int firstSeed = CameraStateFlow.seed();
        int secondSeed = CameraStateFlow.seed();
        Single single = (Single) RemoteApi.dispatch(args, 498273540, CameraStateFlow.seed(), CameraStateFlow.seed(), firstSeed, secondSeed,
                -498273535);
        int stepAfter = dispatchIndex + 77;
        sequenceIndex = stepAfter % 128;
        if (stepAfter % 2 != 0) {
            throw null;
        }
        return single;
    }

    /**
     * args must hold, in this order, the repository, session id, archive id, connection id and
     * resumed status; a different type at any position fails the cast. The start is retried
     * through the public method, so it still checks for pending onboarding.
     */
    private static Object resumeStreamRecording(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String sessionId = (String) args[1];
        String archiveId = (String) args[2];
        String connectionId = (String) args[3];
        OnboardingStatus status = (OnboardingStatus) args[4];
        int zero = 2 % 2;
        int step = sequenceIndex + 115;
        dispatchIndex = step % 128;
        int parity = step % 2;
        Single<ResponseSuccess> recordingStart = repository.startOpenTokStreamRecording(sessionId, archiveId, connectionId);
        int stepAfter = sequenceIndex + 15;
        dispatchIndex = stepAfter % 128;
        if (stepAfter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return recordingStart;
    }

    /**
     * The callback runs in doOnSubscribe. It fires when the returned Single is subscribed, before
     * the stop request completes, and again on every resubscription. It does not run at all if
     * nothing subscribes.
     */
    public Single<ResponseSuccess> stopOpenTokStreamRecording(String archiveId, Function0<Unit> callback) {
        int zero = 2 % 2;
        int step = sequenceIndex + 65;
        dispatchIndex = step % 128;
        int parity = step % 2;
        if (isOnboardingPending()) {
            int stepResume = dispatchIndex + 41;
            sequenceIndex = stepResume % 128;
            int parityResume = stepResume % 2;
            Single single = resumeOnboarding().singleOrError().flatMap(status -> {
                Object[] args = {this, archiveId, callback, status};
                int firstSeed = OtpContract.seed();
                int secondSeed = OtpContract.seed();
                int thirdSeed = OtpContract.seed();
                return (SingleSource) dispatch(595021288, firstSeed, secondSeed, -595021280, args, OtpContract.seed(), thirdSeed);
            });
            int stepAfter = dispatchIndex + 23;
            sequenceIndex = stepAfter % 128;
            int parityAfter = stepAfter % 2;
            return single;
        }
        return remoteApi.stopOpenTokStreamRecording(getToken(), archiveId).doOnSubscribe(disposable -> {
            int zeroInner = 2 % 2;
            int stepInner = sequenceIndex + 39;
            dispatchIndex = stepInner % 128;
            int parityInner = stepInner % 2;
            callback.invoke();
            int stepInnerAfter = sequenceIndex + 117;
            dispatchIndex = stepInnerAfter % 128;
            if (stepInnerAfter % 2 == 0) {
                throw null;
            }
        });
    }

    /**
     * Runs after a resume has emitted. It calls the remote API directly rather than the public
     * method, so no second pending check is made. getToken() is read only at this point, after the
     * resume.
     */
    private static Object stopRecordingAfterResume(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String archiveId = (String) args[1];
        Function0 callback = (Function0) args[2];
        OnboardingStatus status = (OnboardingStatus) args[3];
        int zero = 2 % 2;
        int step = sequenceIndex + 43;
        dispatchIndex = step % 128;
        if (step % 2 == 0) {
            Single<ResponseSuccess> recordingStop = repository.remoteApi.stopOpenTokStreamRecording(repository.getToken(), archiveId).doOnSubscribe(disposable -> {
                Object[] callbackArgs = {callback, disposable};
                int firstSeed = OtpContract.seed();
                int secondSeed = OtpContract.seed();
                int thirdSeed = OtpContract.seed();
                dispatch(-205048031, firstSeed, secondSeed, 205048034, callbackArgs, OtpContract.seed(), thirdSeed);
            });
            int crash = 1 / 0;
            return recordingStop;
        }
        return repository.remoteApi.stopOpenTokStreamRecording(repository.getToken(), archiveId).doOnSubscribe(disposable -> {
            Object[] callbackArgs = {callback, disposable};
            int firstSeed = OtpContract.seed();
            int secondSeed = OtpContract.seed();
            int thirdSeed = OtpContract.seed();
            dispatch(-205048031, firstSeed, secondSeed, 205048034, callbackArgs, OtpContract.seed(), thirdSeed);
        });
    }

    /**
     * args[0] is the callback and args[1] the subscription's Disposable. Only the callback is
     * invoked; the subscription is left as it is.
     */
    private static Object invokeCallback(Object[] args) {
        Function0 callback = (Function0) args[0];
        Disposable disposable = (Disposable) args[1];
        int zero = 2 % 2;
        int step = dispatchIndex + 43;
        sequenceIndex = step % 128;
        int parity = step % 2;
        callback.invoke();
        int stepAfter = dispatchIndex + 17;
        sequenceIndex = stepAfter % 128;
        if (stepAfter % 2 != 0) {
            int crash = 81 / 0;
        }
        return null;
    }

    /**
     * The Auth variants take the token as an argument. They never read the stored token and never
     * resume onboarding.
     */
    public Single<ResponseCreateSession> createOpenTokSessionAuth(String token, String sessionId) {
        int zero = 2 % 2;
        int step = sequenceIndex + 71;
        dispatchIndex = step % 128;
        if (step % 2 != 0) {
            Object[] args = {remoteApi, token, sessionId};
            int firstSeed = CameraStateFlow.seed();
            int secondSeed = CameraStateFlow.seed();
            Single single = (Single) RemoteApi.dispatch(args, 1153953327, CameraStateFlow.seed(), CameraStateFlow.seed(), firstSeed, secondSeed,
                    -1153953325);
            int stepAfter = sequenceIndex + 55;
            dispatchIndex = stepAfter % 128;
            int parityAfter = stepAfter % 2;
            return single;
        }
        Object[] args = {remoteApi, token, sessionId};
        int firstSeed = CameraStateFlow.seed();
        int secondSeed = CameraStateFlow.seed();
        Single single = (Single) RemoteApi.dispatch(args, 1153953327, CameraStateFlow.seed(), CameraStateFlow.seed(), firstSeed, secondSeed,
                -1153953325);
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * No pending check is made here: the caller supplies both the token and the interview id.
     */
    public Single<ResponseSuccess> startOpenTokStreamRecordingAuth(String token, String interviewId, String sessionId,
                                                                   String connectionId) {
        int zero = 2 % 2;
        int step = dispatchIndex + 23;
        sequenceIndex = step % 128;
        int parity = step % 2;
        Single<ResponseSuccess> recordingStart = remoteApi.startOpenTokStreamRecordingAuth(token, interviewId, sessionId, connectionId);
        int stepAfter = sequenceIndex + 35;
        dispatchIndex = stepAfter % 128;
        if (stepAfter % 2 == 0) {
            throw null;
        }
        return recordingStart;
    }

    /**
     * As with stopOpenTokStreamRecording, the callback fires on subscription, not on completion of
     * the stop request.
     */
    public Single<ResponseSuccess> stopOpenTokStreamRecordingAuth(String token, String archiveId, Function0<Unit> callback) {
        int zero = 2 % 2;
        int step = dispatchIndex + 103;
        sequenceIndex = step % 128;
        int parity = step % 2;
        Single recordingStop = remoteApi.stopOpenTokStreamRecordingAuth(token, archiveId);
        if (parity != 0) {
            recordingStop.doOnSubscribe((Consumer<Disposable>) disposable -> {
                int zeroInner = 2 % 2;
                int stepInner = dispatchIndex + 105;
                sequenceIndex = stepInner % 128;
                int parityInner = stepInner % 2;
                callback.invoke();
                int stepInnerAfter = sequenceIndex + 39;
                dispatchIndex = stepInnerAfter % 128;
                if (stepInnerAfter % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            });
            throw null;
        }
        return recordingStop.doOnSubscribe((Consumer<Disposable>) disposable -> {
            int zeroInner = 2 % 2;
            int stepInner = dispatchIndex + 105;
            sequenceIndex = stepInner % 128;
            int parityInner = stepInner % 2;
            callback.invoke();
            int stepInnerAfter = sequenceIndex + 39;
            dispatchIndex = stepInnerAfter % 128;
            if (stepInnerAfter % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        });
    }

    /**
     * When onboarding is pending, resume and then call addPhone again with the same phone number,
     * reapply and requestOtp values. Otherwise the phone goes out with the token held at call
     * time.
     */
    public Observable<ResponseSuccess> addPhone(String phoneNumber, boolean reapply, boolean requestOtp) {
        int zero = 2 % 2;
        int step = sequenceIndex + 75;
        dispatchIndex = step % 128;
        int parity = step % 2;
        if (isOnboardingPending()) {
            int stepResume = dispatchIndex + 79;
            sequenceIndex = stepResume % 128;
            if (stepResume % 2 != 0) {
                resumeOnboarding().flatMap(status -> {
                    int zeroInner = 2 % 2;
                    int stepInner = sequenceIndex + 23;
                    dispatchIndex = stepInner % 128;
                    int parityInner = stepInner % 2;
                    Observable<ResponseSuccess> phoneSync = addPhone(phoneNumber, reapply, requestOtp);
                    int stepInnerAfter = dispatchIndex + 99;
                    sequenceIndex = stepInnerAfter % 128;
                    if (stepInnerAfter % 2 != 0) {
                        throw null;
                    }
                    return phoneSync;
                });
                ((Object) null).hashCode();
                throw null;
            }
            return resumeOnboarding().flatMap(status -> {
                int zeroInner = 2 % 2;
                int stepInner = sequenceIndex + 23;
                dispatchIndex = stepInner % 128;
                int parityInner = stepInner % 2;
                Observable<ResponseSuccess> phoneSync = addPhone(phoneNumber, reapply, requestOtp);
                int stepInnerAfter = dispatchIndex + 99;
                sequenceIndex = stepInnerAfter % 128;
                if (stepInnerAfter % 2 != 0) {
                    throw null;
                }
                return phoneSync;
            });
        }
        return remoteApi.addPhone(getToken(), phoneNumber, reapply, requestOtp);
    }

    /**
     * Same resume-then-retry rule as addPhone. The same OtpRequest object is passed to the retry
     * unchanged.
     */
    public Observable<ResponseSuccess> sendOtp(OtpRequest request) {
        int zero = 2 % 2;
        int step = sequenceIndex + 7;
        dispatchIndex = step % 128;
        Object[] args;
        int firstSeed;
        int secondSeed;
        if (step % 2 == 0) {
            boolean pending = isOnboardingPending();
            int crash = 37 / 0;
            if (!pending) {
                args = new Object[]{remoteApi, getToken(), request};
                firstSeed = CameraStateFlow.seed();
                secondSeed = CameraStateFlow.seed();
                return (Observable) RemoteApi.dispatch(args, 598567468, CameraStateFlow.seed(), CameraStateFlow.seed(), firstSeed, secondSeed,
                        -598567459);
            }
        } else if (!isOnboardingPending()) {
            args = new Object[]{remoteApi, getToken(), request};
            firstSeed = CameraStateFlow.seed();
            secondSeed = CameraStateFlow.seed();
            return (Observable) RemoteApi.dispatch(args, 598567468, CameraStateFlow.seed(), CameraStateFlow.seed(), firstSeed, secondSeed,
                    -598567459);
        }
        Observable resumed = resumeOnboarding().flatMap(status -> {
            int zeroInner = 2 % 2;
            int stepInner = dispatchIndex + 97;
            sequenceIndex = stepInner % 128;
            int parityInner = stepInner % 2;
            Observable<ResponseSuccess> otpSent = sendOtp(request);
            int stepInnerAfter = dispatchIndex + 105;
            sequenceIndex = stepInnerAfter % 128;
            if (stepInnerAfter % 2 != 0) {
                throw null;
            }
            return otpSent;
        });
        int stepAfter = sequenceIndex + 103;
        dispatchIndex = stepAfter % 128;
        if (stepAfter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return resumed;
    }

    /**
     * Same resume-then-retry rule as addPhone and sendOtp, with the phone number and OtpRequest
     * passed unchanged.
     */
    public Observable<ResponseSuccess> compareOtp(String phoneNumber, OtpRequest request) {
        int zero = 2 % 2;
        int step = sequenceIndex + 89;
        dispatchIndex = step % 128;
        int parity = step % 2;
        if (isOnboardingPending()) {
            Observable compared = resumeOnboarding().flatMap(status -> {
                Object[] args = {this, phoneNumber, request, status};
                int firstSeed = OtpContract.seed();
                int secondSeed = OtpContract.seed();
                int thirdSeed = OtpContract.seed();
                return (ObservableSource) dispatch(-1516167475, firstSeed, secondSeed, 1516167486, args, OtpContract.seed(), thirdSeed);
            });
            int stepAfter = sequenceIndex + 87;
            dispatchIndex = stepAfter % 128;
            if (stepAfter % 2 == 0) {
                throw null;
            }
            return compared;
        }
        return remoteApi.compareOtp(getToken(), phoneNumber, request);
    }

    /**
     * args must hold, in this order, the repository, phone number, OtpRequest and resumed status.
     * The comparison re-enters compareOtp, so the pending check runs again with the token held
     * after the resume.
     */
    private static Object compareOtpAfterResume(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String phoneNumber = (String) args[1];
        OtpRequest request = (OtpRequest) args[2];
        OnboardingStatus status = (OnboardingStatus) args[3];
        int zero = 2 % 2;
        int step = dispatchIndex + 5;
        sequenceIndex = step % 128;
        int parity = step % 2;
        Observable<ResponseSuccess> otpCompared = repository.compareOtp(phoneNumber, request);
        int stepAfter = dispatchIndex + 85;
        sequenceIndex = stepAfter % 128;
        if (stepAfter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return otpCompared;
    }
}
