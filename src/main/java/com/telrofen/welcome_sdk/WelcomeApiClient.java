/*
 * Provides one client per process that checks a service's health endpoint. The first getInstance
 * call builds an OkHttp client with 30-second timeouts, optional logging and SSL pinning for the
 * given URL. It wraps that client in Retrofit with an RxJava 2 call adapter and creates the
 * HealthApi proxy. checkHealth then forwards the key with a fixed version header.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.commons.httpinterceptors.CallAdapterWrapper;
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.commons.utils.RequestHelper;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.data.remote.api.ApiClient;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class WelcomeApiClient {

    /**
     * Set by the first getInstance call and never reset, so a URL or logging flag passed in any
     * later call is ignored.
     */
    private static WelcomeApiClient instance;
    private final HealthApi api;
    private final RequestHelper requestHelper = new RequestHelper();

    private WelcomeApiClient(String newUrl, boolean logging) {
        OkHttpClient.Builder builder = createBuilder(logging);
        // Pinning is applied to the builder before build(), because the OkHttpClient takes its
        // configuration from the builder at that moment.
        NetworkUtils.enableSSLPinning(builder, newUrl);

        Retrofit retrofit = createRetrofit(newUrl, builder.build());

        api = retrofit.create(HealthApi.class);
    }

    private static OkHttpClient.Builder createBuilder(boolean logging) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);

        if (logging) {
            builder.addInterceptor(ApiClient.getLoggingInterceptor());

        }
        return builder;
    }

    private Retrofit createRetrofit(String url, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(StringUtils.addTrailingSlash(url))
                .addCallAdapterFactory(new CallAdapterWrapper(RxJava2CallAdapterFactory.create()))
                .addConverterFactory(requestHelper.createConverterFactory())
                .client(client)
                .build();
    }

    public static WelcomeApiClient getInstance(
            String url,
            boolean logging
    ) {
        if (instance == null) {
            instance =
                    new WelcomeApiClient(
                            url,
                            logging
                    );
        }

        return instance;
    }

    public static WelcomeApiClient getInstance(String url) {
        return getInstance(url, true);
    }

    public final Observable<ResponseBody> checkHealth(String key) {
        return api.getHealth(key, "1.0");
    }
}
