package com.telrofen.welcome_sdk.data.remote;

import android.util.Base64;

import com.google.gson.Gson;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.ConfigResponse;
import com.telrofen.welcome_sdk.data.remote.beans.IdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.OnboardingCompletion;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ScanRequest;
import com.telrofen.welcome_sdk.data.remote.beans.ScanResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/** RemoteApi over the Retrofit services: builds each request and parses the answer into its bean. */
public class RemoteDataSource implements RemoteApi {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final SmileToOnboardService smileToOnboardService;
    private final VideoConferenceService videoConferenceService;
    private final SmileToOnboardService smileToOnboardServiceUnsecured;
    private final VideoConferenceService videoConferenceServiceUnsecured;
    private final boolean enableLogging;

    public RemoteDataSource(SmileToOnboardService smileToOnboardService, VideoConferenceService videoConferenceService,
                            SmileToOnboardService smileToOnboardServiceUnsecured,
                            VideoConferenceService videoConferenceServiceUnsecured, boolean enableLogging) {
        this.smileToOnboardService = smileToOnboardService;
        this.videoConferenceService = videoConferenceService;
        this.smileToOnboardServiceUnsecured = smileToOnboardServiceUnsecured;
        this.videoConferenceServiceUnsecured = videoConferenceServiceUnsecured;
        this.enableLogging = enableLogging;
    }

    @Override
    public Single<ServerConfig> startOnboarding(String flowId, String apiKey, Map<String, String> headers, String userPin,
                                                String phoneNumber, String gcmToken) {
        Map<String, String> requestHeaders = new HashMap<>();
        if (headers != null) {
            requestHeaders.putAll(headers);
        }
        if (apiKey != null) {
            requestHeaders.put("x-api-key", apiKey);
        }
        JSONObject body = new JSONObject();
        try {
            // Absent values are left out of the request.
            body.putOpt("configurationId", flowId);
            body.putOpt("userPin", userPin);
            body.putOpt("phone", phoneNumber);
            body.putOpt("pushToken", gcmToken);
        } catch (JSONException e) {
            return Single.error(e);
        }
        return smileToOnboardService.startOnboarding(requestHeaders, RequestBody.create(JSON, body.toString()))
                .map(ServerConfig::parse);
    }

    @Override
    public Observable<ResponseOCRData> fetchOCRData(String token) {
        return smileToOnboardService.getOCRData(token).map(ResponseOCRData::parse);
    }

    @Override
    public Observable<ScanResponse> sendFrontIdScan(String token, ScanRequest scanRequest) {
        return Observable.fromCallable(() -> scanBody(scanRequest))
                .flatMap(body -> smileToOnboardService.addFrontId(token, scanRequest.getIdType(), body))
                .map(ScanResponse::parse);
    }

    @Override
    public Observable<ScanResponse> sendBackIdScan(String token, ScanRequest scanRequest) {
        return Observable.fromCallable(() -> scanBody(scanRequest))
                .flatMap(body -> smileToOnboardService.addBackId(token, scanRequest.getIdType(), body))
                .map(ScanResponse::parse);
    }

    @Override
    public Observable<IdSummary> getIdSummary(String token) {
        return smileToOnboardService.getIdSummary(token).map(IdSummary::parse);
    }

    @Override
    public Single<ConfigResponse> fetchFeatureConfig(String token) {
        return smileToOnboardService.getFeatureConfig(token)
                .map(body -> new Gson().fromJson(body.string(), ConfigResponse.class));
    }

    @Override
    public Observable<OnboardingCompletion> finishOnboarding(String token) {
        return smileToOnboardService.finishOnboarding(token).map(OnboardingCompletion::parse);
    }

    // The image goes as base64 in a JSON body; reading the file happens on subscription.
    private static RequestBody scanBody(ScanRequest scanRequest) throws IOException, JSONException {
        byte[] bytes = Files.readAllBytes(scanRequest.getImage().toPath());
        JSONObject body = new JSONObject();
        body.put("base64Image", Base64.encodeToString(bytes, Base64.NO_WRAP));
        body.put("idCategory", scanRequest.getIdCategory().name());
        body.put("captureType", scanRequest.getCaptureType().name());
        return RequestBody.create(JSON, body.toString());
    }
}
