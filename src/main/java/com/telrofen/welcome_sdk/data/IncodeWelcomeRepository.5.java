package com.telrofen.welcome_sdk.data;

import android.graphics.Bitmap;
import android.util.Base64;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.analytics.events.AnalyticsEvent;
import com.telrofen.welcome_sdk.analytics.events.InterviewEventMapper;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.remote.beans.DecryptResponse;
import com.telrofen.welcome_sdk.data.remote.beans.EventReportResponse;
import com.telrofen.welcome_sdk.data.remote.beans.EventResponse;
import com.telrofen.welcome_sdk.data.remote.beans.FaceTemplateResponse;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.FlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.FlowsResponse;
import com.telrofen.welcome_sdk.data.remote.beans.InterviewCodeResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ModuleRequest;
import com.telrofen.welcome_sdk.data.remote.beans.PhoneNumberResponse;
import com.telrofen.welcome_sdk.data.remote.beans.PrefillResponse;
import com.telrofen.welcome_sdk.data.remote.beans.RegionsResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ScreenshotUploadUrl;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import com.telrofen.welcome_sdk.data.remote.RemoteApi;
import com.telrofen.welcome_sdk.results.EventResult;
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.CameraStateFlow;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class IncodeWelcomeRepository {

    // Counters driving the parity checks spread through the methods.
    private static int dispatchIndex;
    private static int sequenceIndex;
    private boolean hasPendingSync;
    private final boolean offlineMode;
    private final RemoteApi remoteApi;

    public Observable<ResponseSuccess> videoSelfieCompareFrontIdOcr(String image) {
        int zero = 2 % 2;
        int step = dispatchIndex + 101;
        sequenceIndex = step % 128;
        if (step % 2 == 0) {
            isOnboardingPending();
            throw null;
        }
        // While onboarding is still pending, the request is not sent yet. resumeOnboarding() runs
        // first, and the call is reissued from its flatMap. The reissued call runs this method
        // again, so the pending check is repeated and getToken() is read only after the resume.
        if (isOnboardingPending()) {
            Observable<ResponseSuccess> observable = resumeOnboarding().flatMap(jsonObject -> {
                int innerZero = 2 % 2;
                int innerStep = sequenceIndex + 47;
                dispatchIndex = innerStep % 128;
                if (innerStep % 2 != 0) {
                    videoSelfieCompareFrontIdOcr(image);
                    ((Object) null).hashCode();
                    throw null;
                }
                Observable<ResponseSuccess> retried = videoSelfieCompareFrontIdOcr(image);
                int innerAfter = sequenceIndex + 37;
                dispatchIndex = innerAfter % 128;
                int innerParity = innerAfter % 2;
                return retried;
            });
            int after = dispatchIndex + 45;
            sequenceIndex = after % 128;
            if (after % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return observable;
        }
        // The arguments reach RemoteApi.dispatch as one positional array, with remoteApi first and
        // the token second.
        Object[] args = {remoteApi, getToken(), image};
        int key1 = CameraStateFlow.currentKey();
        // Java evaluates arguments left to right, so the two inline currentKey() calls run after
        // key1 and key2. Reordering these reads changes which value lands in which argument slot
        // if currentKey() does not return the same value each time.
        int key2 = CameraStateFlow.currentKey();
        return (Observable<ResponseSuccess>) RemoteApi.dispatch(args, -1211333846, CameraStateFlow.currentKey(),
                CameraStateFlow.currentKey(), key1, key2, 1211333866);
    }

    public Observable<ResponseSuccess> videoSelfieCompareBackIdOcr(String image) {
        int zero = 2 % 2;
        int step = dispatchIndex + 113;
        sequenceIndex = step % 128;
        int parity = step % 2;
        if (isOnboardingPending()) {
            Observable<ResponseSuccess> observable = resumeOnboarding().flatMap(jsonObject -> {
                int innerZero = 2 % 2;
                int innerStep = dispatchIndex + 1;
                sequenceIndex = innerStep % 128;
                int innerParity = innerStep % 2;
                Observable<ResponseSuccess> retried = videoSelfieCompareBackIdOcr(image);
                int innerAfter = sequenceIndex + 39;
                dispatchIndex = innerAfter % 128;
                if (innerAfter % 2 != 0) {
                    throw null;
                }
                return retried;
            });
            int after = dispatchIndex + 23;
            sequenceIndex = after % 128;
            int afterParity = after % 2;
            return observable;
        }
        // Unlike the front-side call, this one goes straight to remoteApi instead of through
        // RemoteApi.dispatch. It is still gated on pending onboarding.
        return remoteApi.videoSelfieCompareBackIdOcr(getToken(), image);
    }

    /**
     * The payload is sent together with the current session token. No onboarding or capture-only
     * check is made first.
     */
    public Observable<DecryptResponse> decrypt(String payload) {
        int zero = 2 % 2;
        int step = dispatchIndex + 93;
        sequenceIndex = step % 128;
        int parity = step % 2;
        Object[] args = {remoteApi, getToken(), payload};
        int key1 = CameraStateFlow.currentKey();
        int key2 = CameraStateFlow.currentKey();
        Observable<DecryptResponse> observable = (Observable<DecryptResponse>) RemoteApi.dispatch(args, 1722731551,
                CameraStateFlow.currentKey(), CameraStateFlow.currentKey(), key1, key2, -1722731534);
        int after = sequenceIndex + 45;
        dispatchIndex = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return observable;
    }

    /**
     * No session token is sent with this call. Only the account, face profile, face state and
     * inference values go with remoteApi.
     */
    public Observable<FaceTemplateResponse> getFaceTemplate(String accountId,
                                                            String faceProfileId,
                                                            String faceState,
                                                            String inferenceResult) {
        int zero = 2 % 2;
        int step = dispatchIndex + 49;
        sequenceIndex = step % 128;
        Observable<FaceTemplateResponse> result;
        if (step % 2 == 0) {
            Object[] args = {remoteApi, accountId, faceProfileId, faceState, inferenceResult};
            int key1 = CameraStateFlow.currentKey();
            int key2 = CameraStateFlow.currentKey();
            result = (Observable<FaceTemplateResponse>) RemoteApi.dispatch(args, 785982569,
                    CameraStateFlow.currentKey(), CameraStateFlow.currentKey(), key1, key2, -785982554);
            int crash = 43 / 0;
        } else {
            Object[] args = {remoteApi, accountId, faceProfileId, faceState, inferenceResult};
            int key1 = CameraStateFlow.currentKey();
            int key2 = CameraStateFlow.currentKey();
            result = (Observable<FaceTemplateResponse>) RemoteApi.dispatch(args, 785982569,
                    CameraStateFlow.currentKey(), CameraStateFlow.currentKey(), key1, key2, -785982554);
        }
        int after = dispatchIndex + 47;
        sequenceIndex = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * waitForSync is forwarded unchanged in the dispatch arguments. The submit-only and onboarding
     * checks run before it is used.
     */
    public Observable<ResponseGetImages> getImages(ImageType[] imageTypes, boolean waitForSync) {
        int zero = 2 % 2;
        int step = sequenceIndex + 23;
        dispatchIndex = step % 128;

        boolean shouldSkip;

        if (step % 2 != 0) {
            shouldSkip = isSubmitOnly();
            int crash = 23 / 0;
        } else {
            shouldSkip = isSubmitOnly();
        }

        // In submit-only mode no request is made and onboarding is not resumed. Subscribers get a
        // single empty ResponseGetImages instead.
        if (shouldSkip) {
            Observable<ResponseGetImages> emptyResponse = Observable.just(new ResponseGetImages());
            int after = sequenceIndex + 89;
            dispatchIndex = after % 128;
            int afterParity = after % 2;
            return emptyResponse;
        }

        if (isOnboardingPending()) {
            return resumeOnboarding()
                    .flatMap(jsonObject -> {
                        int innerZero = 2 % 2;
                        int innerStep = dispatchIndex + 59;
                        // The reissued call receives the same imageTypes array and waitForSync
                        // flag that were captured when the request was first made.
                        sequenceIndex = innerStep % 128;
                        if (innerStep % 2 == 0) {
                            getImages(imageTypes, waitForSync);
                            throw null;
                        }
                        return getImages(imageTypes, waitForSync);
                    });
        }

        Object[] args = {
                remoteApi,
                getToken(),
                imageTypes,
                waitForSync
        };

        int key1 = CameraStateFlow.currentKey();
        int key2 = CameraStateFlow.currentKey();

        return (Observable<ResponseGetImages>) RemoteApi.dispatch(args, -2015496870, CameraStateFlow.currentKey(),
                CameraStateFlow.currentKey(), key1, key2, 2015496878);
    }

    /**
     * Both paths end in the one-argument getImages, so images are saved to disk whether or not
     * onboarding had to be resumed first.
     */
    public Observable<ResponseGetImages> getAndSaveImages(ImageType[] imageTypes) {
        int zero = 2 % 2;
        int step = sequenceIndex + 109;
        dispatchIndex = step % 128;
        int parity = step % 2;

        if (isOnboardingPending()) {
            return resumeOnboarding()
                    .flatMap(jsonObject -> {
                        int innerZero = 2 % 2;
                        int innerStep = sequenceIndex + 77;
                        dispatchIndex = innerStep % 128;
                        int innerParity = innerStep % 2;
                        // The one-argument getImages is used here, so its submit-only check
                        // applies after the resume as well.
                        Observable<ResponseGetImages> images = getImages(imageTypes);
                        if (innerParity != 0) {
                            int crash = 59 / 0;
                        }
                        return images;
                    });
        }

        Observable<ResponseGetImages> imagesObservable = getImages(imageTypes);

        int after = dispatchIndex + 99;
        sequenceIndex = after % 128;

        if (after % 2 == 0) {
            throw null;
        }

        return imagesObservable;
    }

    /**
     * This overload always sends false for waitForSync. It also writes each returned image to the
     * images directory before emitting.
     */
    public Observable<ResponseGetImages> getImages(ImageType[] imageTypes) {
        int zero = 2 % 2;
        int step = sequenceIndex + 73;
        dispatchIndex = step % 128;
        int parity = step % 2;

        if (isSubmitOnly()) {
            return Observable.just(new ResponseGetImages());
        }

        Object[] args = {
                remoteApi,
                getToken(),
                imageTypes,
                false
        };

        int key1 = CameraStateFlow.currentKey();
        int key2 = CameraStateFlow.currentKey();

        Observable<ResponseGetImages> observable = ((Observable<ResponseGetImages>) RemoteApi.dispatch(args,
                -2015496870, CameraStateFlow.currentKey(), CameraStateFlow.currentKey(), key1, key2, 2015496878))
                .map(images -> {
                    int innerZero = 2 % 2;

                    // Each requested type is looked up by its position in imageTypes. An empty
                    // array makes no file writes and still emits the response.
                    for (int i = 0; i < imageTypes.length; i++) {
                        int next = sequenceIndex + 85;
                        dispatchIndex = next % 128;
                        int nextParity = next % 2;

                        String base64 = images.getImage(imageTypes[i]);
                        String path = ImageType.getImagePath(imageTypes[i]);

                        // A type is skipped without error when the response has no image for it or
                        // ImageType has no local path for it.
                        if (base64 != null && path != null) {
                            byte[] decodedBytes = Base64.decode(base64, Base64.DEFAULT);
                            // The decoded bytes go to BitmapUtils with 600 by 600 as the bounds,
                            // before the bitmap is written to a file.
                            Bitmap resized = BitmapUtils.decodeByteArray(decodedBytes, 600, 600);

                            // The directory is fetched again for every image written, inside the
                            // map, so it is read when the response arrives rather than when the
                            // call is made.
                            File parentDirectory = getImagesDirectory();
                            BitmapUtils.saveBitmapToFile(resized, parentDirectory, path);
                        }
                    }

                    int tail = dispatchIndex + 59;
                    sequenceIndex = tail % 128;

                    if (tail % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }

                    // The same response object is emitted after saving, so subscribers still
                    // receive the base64 strings as well as the files on disk.
                    return images;
                });

        int after = sequenceIndex + 53;
        dispatchIndex = after % 128;
        int afterParity = after % 2;
        return observable;
    }

    /**
     * The mode is read from the IncodeWelcome singleton on every call, so a mode change takes
     * effect on the next request.
     */
    private static boolean isCaptureOnly() {
        int zero = 2 % 2;

        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            int step = dispatchIndex + 87;
            sequenceIndex = step % 128;
            int parity = step % 2;
            return true;
        }

        int step = sequenceIndex + 87;
        dispatchIndex = step % 128;

        if (step % 2 != 0) {
            int crash = 62 / 0;
        }

        return false;
    }

    public Observable<EventResponse> sendEvent(AnalyticsEvent event) {
        int zero = 2 % 2;
        int step = dispatchIndex + 89;
        sequenceIndex = step % 128;
        int parity = step % 2;

        // In capture-only mode the event is dropped and no network call is made. Callers receive
        // an EventResponse built from an empty string.
        if (isCaptureOnly()) {
            return Observable.just(new EventResponse(""));
        }

        Observable<EventResponse> result = remoteApi.sendEvent(getToken(), event);

        int after = sequenceIndex + 107;
        dispatchIndex = after % 128;
        int afterParity = after % 2;

        return result;
    }

    public Observable<ResponseSuccess> sendEvents(List<AnalyticsEvent> events) {
        int zero = 2 % 2;
        int step = dispatchIndex + 21;
        sequenceIndex = step % 128;
        int parity = step % 2;

        // In capture-only mode nothing is sent, and the result is ResponseSuccess(false) rather
        // than an error.
        if (isCaptureOnly()) {
            return Observable.just(new ResponseSuccess(false));
        }

        Observable<ResponseSuccess> response =
                remoteApi.sendEvents(
                        getToken(),
                        events
                );

        int after = sequenceIndex + 37;
        dispatchIndex = after % 128;
        int afterParity = after % 2;

        return response;
    }

    /**
     * This overload sends the events with the caller's token instead of getToken(). It applies the
     * same capture-only short-circuit.
     */
    public Observable<ResponseSuccess> sendEvents(String token, List<AnalyticsEvent> events) {
        int zero = 2 % 2;
        int step = dispatchIndex + 9;
        sequenceIndex = step % 128;
        int parity = step % 2;

        if (isCaptureOnly()) {
            return Observable.just(new ResponseSuccess(false));
        }

        Observable<ResponseSuccess> result =
                remoteApi.sendEvents(
                        token,
                        events
                );

        int after = sequenceIndex + 69;
        dispatchIndex = after % 128;
        int afterParity = after % 2;

        return result;
    }

    /**
     * In capture-only mode no URL is requested. The result carries an empty string, so the upload
     * step that follows must cope with an empty URL.
     */
    public Observable<ScreenshotUploadUrl> getExternalScreenshotUploadUrl(String filename) {
        int zero = 2 % 2;
        int step = sequenceIndex + 5;
        dispatchIndex = step % 128;

        if (step % 2 != 0) {
            boolean captureOnly = isCaptureOnly();
            int crash = 11 / 0;
            if (!captureOnly) {
                return remoteApi.getExternalScreenshotUploadUrl(getToken(), filename);
            }
        } else if (!isCaptureOnly()) {
            return remoteApi.getExternalScreenshotUploadUrl(getToken(), filename);
        }

        Observable<ScreenshotUploadUrl> result =
                Observable.just(new ScreenshotUploadUrl(""));

        int after = sequenceIndex + 7;
        dispatchIndex = after % 128;

        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return result;
    }

    public Observable<ResponseBody> uploadExternalScreenshot(String uploadUrl, File screenshotFile) {
        int zero = 2 % 2;
        int step = dispatchIndex + 61;
        sequenceIndex = step % 128;
        int parity = step % 2;

        // In capture-only mode nothing is uploaded. A locally built ResponseBody of zero or one
        // byte, with no media type, is emitted instead.
        if (isCaptureOnly()) {
            int inner = dispatchIndex + 17;
            sequenceIndex = inner % 128;

            Observable<ResponseBody> response =
                    Observable.just(inner % 2 == 0 ? ResponseBody.create(new byte[1], null)
                            : ResponseBody.create(new byte[0], null));

            int after = sequenceIndex + 17;
            dispatchIndex = after % 128;

            if (after % 2 != 0) {
                int crash = 96 / 0;
            }

            return response;
        }

        // The upload goes straight to the given URL without a session token.
        return remoteApi.uploadExternalScreenshot(uploadUrl, screenshotFile);
    }

    /**
     * The interview or index id and the compressed CSV file go together with the session token, in
     * this order.
     */
    public Observable<EventReportResponse> getEventReport(String indexIdOrInterviewId,
                                                          File compressedCsvFile) {
        int zero = 2 % 2;
        int step = sequenceIndex + 111;
        dispatchIndex = step % 128;
        int parity = step % 2;

        Object[] args = {
                remoteApi,
                getToken(),
                indexIdOrInterviewId,
                compressedCsvFile
        };

        int key1 = CameraStateFlow.currentKey();
        int key2 = CameraStateFlow.currentKey();

        Observable<EventReportResponse> observable = (Observable<EventReportResponse>) RemoteApi.dispatch(args,
                -1989780693, CameraStateFlow.currentKey(), CameraStateFlow.currentKey(), key1, key2, 1989780706);

        int after = sequenceIndex + 31;
        dispatchIndex = after % 128;
        int afterParity = after % 2;

        return observable;
    }

    /**
     * Nothing is sent over the network here. The event and its params are published on the event
     * result bus on the calling thread.
     */
    @Deprecated
    public void onEvent(Event event, HashMap<String, Object> params) {
        int zero = 2 % 2;

        IncodeWelcome
                .getInstance()
                .getEventResultBus()
                .onNext(new EventResult(event, params));

        int step = dispatchIndex + 91;
        sequenceIndex = step % 128;
        int parity = step % 2;
    }

    /**
     * The analytics event is converted with InterviewEventMapper before it is published, so bus
     * subscribers receive the mapped interview event type.
     */
    public void onInterviewEvent(AnalyticsEvent event) {
        int zero = 2 % 2;
        int step = dispatchIndex + 105;
        sequenceIndex = step % 128;

        if (step % 2 == 0) {
            IncodeWelcome
                    .getInstance()
                    .getInterviewEventResultBus()
                    .onNext(InterviewEventMapper.toInterviewEvent(event));
            ((Object) null).hashCode();
            throw null;
        }

        IncodeWelcome
                .getInstance()
                .getInterviewEventResultBus()
                .onNext(InterviewEventMapper.toInterviewEvent(event));

        int after = sequenceIndex + 43;
        dispatchIndex = after % 128;
        int afterParity = after % 2;
    }

    /**
     * The code is checked with the current session token. No onboarding or capture-only check is
     * made.
     */
    public Observable<ResponseSuccess> verifyInterviewCode(String interviewCode) {
        int zero = 2 % 2;
        int step = sequenceIndex + 25;
        dispatchIndex = step % 128;
        int parity = step % 2;

        Observable<ResponseSuccess> response =
                remoteApi.verifyInterviewCode(getToken(), interviewCode);

        int after = dispatchIndex + 21;
        sequenceIndex = after % 128;

        if (after % 2 == 0) {
            int crash = 87 / 0;
        }

        return response;
    }

    public Observable<InterviewCodeResponse> generateInterviewCode() {
        int zero = 2 % 2;
        int step = dispatchIndex + 19;
        sequenceIndex = step % 128;
        int parity = step % 2;

        RemoteApi api = remoteApi;

        if (parity == 0) {
            api.generateInterviewCode(getToken());
            ((Object) null).hashCode();
            throw null;
        }

        return api.generateInterviewCode(getToken());
    }

    public Observable<ResponseVerifyFace> verifyFace(String image) {
        int zero = 2 % 2;
        int step = sequenceIndex + 47;
        dispatchIndex = step % 128;

        boolean pending;

        if (step % 2 != 0) {
            pending = isOnboardingPending();
            int crash = 47 / 0;
        } else {
            pending = isOnboardingPending();
        }

        // When onboarding is pending, the face check waits for resumeOnboarding() and then
        // reissues verifyFace with the same image. The reissued call checks the pending state
        // again.
        if (pending) {
            int inner = dispatchIndex + 87;
            sequenceIndex = inner % 128;

            if (inner % 2 == 0) {
                resumeOnboarding().flatMap(jsonObject -> {
                    int innerZero = 2 % 2;
                    int next = sequenceIndex + 103;
                    dispatchIndex = next % 128;
                    int nextParity = next % 2;
                    Observable<ResponseVerifyFace> retried = verifyFace(image);
                    if (nextParity != 0) {
                        int crash = 85 / 0;
                    }
                    return retried;
                });
                throw null;
            }

            return resumeOnboarding().flatMap(jsonObject -> {
                int innerZero = 2 % 2;
                int next = sequenceIndex + 103;
                dispatchIndex = next % 128;
                int nextParity = next % 2;
                Observable<ResponseVerifyFace> retried = verifyFace(image);
                if (nextParity != 0) {
                    int crash = 85 / 0;
                }
                return retried;
            });
        }

        // An exception thrown while the request is being built is not passed to the caller. It is
        // logged and delivered as an Observable error, so subscribers see it through onError.
        try {
            return remoteApi.verifyFace(
                    getToken(), image,
                    getInterviewId()
            );
        } catch (Exception e) {
            Timber.e(e, "Couldn't encrypt image");
            return Observable.error(e);
        }
    }

    /**
     * The flow configuration is fetched with the current session token, without waiting on
     * onboarding.
     */
    public Observable<PrefillResponse> fetchFlowConfiguration() {
        int zero = 2 % 2;
        int step = dispatchIndex + 119;
        sequenceIndex = step % 128;

        if (step % 2 == 0) {
            remoteApi.fetchFlowConfiguration(getToken());
            ((Object) null).hashCode();
            throw null;
        }

        Observable<PrefillResponse> observable = remoteApi.fetchFlowConfiguration(getToken());

        int after = dispatchIndex + 93;
        sequenceIndex = after % 128;

        if (after % 2 == 0) {
            throw null;
        }

        return observable;
    }

    /**
     * This returns a Single rather than an Observable, so it emits at most one phone number
     * response.
     */
    public Single<PhoneNumberResponse> fetchPhoneNumber() {
        int zero = 2 % 2;
        int step = dispatchIndex + 71;
        sequenceIndex = step % 128;

        if (step % 2 == 0) {
            remoteApi.fetchPhoneNumber(getToken());
            ((Object) null).hashCode();
            throw null;
        }

        Single<PhoneNumberResponse> response = remoteApi.fetchPhoneNumber(getToken());

        int after = dispatchIndex + 61;
        sequenceIndex = after % 128;

        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return response;
    }

    /**
     * Flow indexes are requested with the session token through the positional dispatch array.
     */
    public Observable<FlowIndexes> fetchFlowIndexes() {
        int zero = 2 % 2;
        int step = sequenceIndex + 73;
        dispatchIndex = step % 128;
        int parity = step % 2;

        Object[] args = {remoteApi, getToken()};

        int key1 = CameraStateFlow.currentKey();
        int key2 = CameraStateFlow.currentKey();

        Observable<FlowIndexes> result = (Observable<FlowIndexes>) RemoteApi.dispatch(args, 522923834,
                CameraStateFlow.currentKey(), CameraStateFlow.currentKey(), key1, key2, -522923828);

        int after = sequenceIndex + 1;
        dispatchIndex = after % 128;

        if (after % 2 != 0) {
            int crash = 3 / 0;
        }

        return result;
    }

    /**
     * Only the flow type is sent, with no session token.
     */
    @Deprecated
    public Observable<FlowsResponse> fetchAllFlows(String type) {
        int zero = 2 % 2;
        int step = sequenceIndex + 125;
        dispatchIndex = step % 128;

        if (step % 2 == 0) {
            Object[] args = {remoteApi, type};
            int key1 = CameraStateFlow.currentKey();
            int key2 = CameraStateFlow.currentKey();
            return (Observable<FlowsResponse>) RemoteApi.dispatch(args, -995474824, CameraStateFlow.currentKey(),
                    CameraStateFlow.currentKey(), key1, key2, 995474836);
        }

        Object[] args = {remoteApi, type};
        int key1 = CameraStateFlow.currentKey();
        int key2 = CameraStateFlow.currentKey();
        Observable<FlowsResponse> result = (Observable<FlowsResponse>) RemoteApi.dispatch(args, -995474824,
                CameraStateFlow.currentKey(), CameraStateFlow.currentKey(), key1, key2, 995474836);
        throw null;
    }

    /**
     * Both the request type and the flow path are passed through unchanged, with no session token.
     */
    @Deprecated
    public Observable<Flow> fetchFlow(String requestType, String flowPath) {
        int zero = 2 % 2;
        int step = sequenceIndex + 83;
        dispatchIndex = step % 128;
        int parity = step % 2;

        Observable<Flow> flow = remoteApi.fetchFlow(requestType, flowPath);

        int after = dispatchIndex + 65;
        sequenceIndex = after % 128;

        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return flow;
    }

    /**
     * The parameter named ignored is still passed through to remoteApi, in first position.
     */
    public Observable<List<Workflow>> fetchWorkflows(String ignored, int maxPlaybookSlots, int limit, String offset) {
        int zero = 2 % 2;
        int step = dispatchIndex + 81;
        sequenceIndex = step % 128;
        int parity = step % 2;

        Observable<List<Workflow>> workflows = remoteApi.fetchWorkflows(ignored, maxPlaybookSlots, limit, offset);

        int after = sequenceIndex + 97;
        dispatchIndex = after % 128;

        if (after % 2 != 0) {
            throw null;
        }

        return workflows;
    }

    /**
     * Workflow info is fetched with the current session token.
     */
    public Observable<ResponseWorkflowInfo> getWorkflowInfo() {
        int zero = 2 % 2;
        int step = dispatchIndex + 59;
        sequenceIndex = step % 128;

        if (step % 2 == 0) {
            remoteApi.getWorkflowInfo(getToken());
            throw null;
        }

        Observable<ResponseWorkflowInfo> info = remoteApi.getWorkflowInfo(getToken());

        int after = sequenceIndex + 21;
        dispatchIndex = after % 128;
        int afterParity = after % 2;

        return info;
    }

    public Observable<ModuleRequest> getWorkflowRootNode() {
        int zero = 2 % 2;
        int step = dispatchIndex + 19;
        sequenceIndex = step % 128;
        int parity = step % 2;

        RemoteApi api = remoteApi;

        if (parity == 0) {
            Observable<ModuleRequest> modified = api.getWorkflowRootNode(getToken());
            int crash = 84 / 0;
            return modified;
        }

        return api.getWorkflowRootNode(getToken());
    }

    /**
     * Each call asks for the next node using only the session token. No node id is passed from
     * here.
     */
    public Observable<ModuleRequest> processWorkflowNode() {
        int zero = 2 % 2;
        int step = sequenceIndex + 97;
        dispatchIndex = step % 128;
        int parity = step % 2;

        Observable<ModuleRequest> processed = remoteApi.processWorkflowNode(getToken());

        int after = sequenceIndex + 109;
        dispatchIndex = after % 128;
        int afterParity = after % 2;

        return processed;
    }

    /**
     * Regions are fetched without a session token, so this call does not depend on an onboarding
     * session.
     */
    public Observable<RegionsResponse> fetchRegions() {
        int zero = 2 % 2;
        int step = sequenceIndex + 3;
        dispatchIndex = step % 128;
        int parity = step % 2;

        Observable<RegionsResponse> regions = remoteApi.fetchRegions();

        int after = sequenceIndex + 89;
        dispatchIndex = after % 128;

        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return regions;
    }
}
