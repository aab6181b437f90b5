package com.telrofen.welcome_sdk.data.remote;

import com.telrofen.welcome_sdk.data.remote.beans.ConfigResponse;
import com.telrofen.welcome_sdk.data.remote.beans.IdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.OnboardingCompletion;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ScanRequest;
import com.telrofen.welcome_sdk.data.remote.beans.ScanResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

/**
 * The server calls IncodeWelcomeRepository makes, with the server's answers already parsed.
 * RemoteDataSource carries them out over Retrofit.
 */
public interface RemoteApi {

    Single<ServerConfig> startOnboarding(String flowId, String apiKey, Map<String, String> headers, String userPin,
                                         String phoneNumber, String gcmToken);

    Observable<ResponseOCRData> fetchOCRData(String token);

    Observable<ScanResponse> sendFrontIdScan(String token, ScanRequest scanRequest);

    Observable<ScanResponse> sendBackIdScan(String token, ScanRequest scanRequest);

    Observable<IdSummary> getIdSummary(String token);

    Single<ConfigResponse> fetchFeatureConfig(String token);

    Observable<OnboardingCompletion> finishOnboarding(String token);
}
