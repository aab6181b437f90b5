/*
 * Builds the SDK's shared object graph: a builder collects configuration modules, then the
 * component wires factory providers for the application, preferences, two databases, the
 * recognition manager, a barcode detector, an event stream, HTTP interceptors, two HTTP clients
 * and two Retrofit instances. Every provider is wrapped with DoubleCheck, so each object is
 * created on its first request and that same instance is returned afterwards. The accessor methods
 * only call get() on those providers. The order of assignments in initialize matters because each
 * factory receives the providers it depends on. The one exception is the Coordinator, which is
 * assembled on each call from the shared RecogManager.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.capture.AppModule;
import com.telrofen.welcome_sdk.commons.capture.ApplicationFactory;
import com.telrofen.welcome_sdk.commons.capture.ApplicationModule_ProvideApplicationContextFactory;
import com.telrofen.welcome_sdk.commons.capture.ContextModule;
import com.telrofen.welcome_sdk.commons.capture.DatabaseFactory;
import com.telrofen.welcome_sdk.commons.capture.EventInterceptorFactory;
import com.telrofen.welcome_sdk.commons.capture.HttpModule;
import com.telrofen.welcome_sdk.commons.capture.LoggingInterceptorFactory;
import com.telrofen.welcome_sdk.commons.capture.OkHttpClientFactory;
import com.telrofen.welcome_sdk.commons.capture.SecuredOkHttpClientFactory;
import com.telrofen.welcome_sdk.commons.capture.PreferencesModule_ProvideSharedPreferencesFactory;
import com.telrofen.welcome_sdk.commons.capture.PublishSubjectFactory;
import com.telrofen.welcome_sdk.commons.capture.RecogCacheFactory;
import com.telrofen.welcome_sdk.commons.capture.RecogManagerFactory;
import com.telrofen.welcome_sdk.commons.capture.RecogModule;
import com.telrofen.welcome_sdk.commons.capture.RecogManagerBuilderModule;
import com.telrofen.welcome_sdk.commons.capture.RecogObservableFactory;
import com.telrofen.welcome_sdk.commons.capture.RetrofitFactory;
import com.telrofen.welcome_sdk.commons.capture.SharedPreferencesFactory;
import com.telrofen.welcome_sdk.commons.capture.WelcomeConfigFactory;
import com.telrofen.welcome_sdk.commons.capture.WelcomeRetrofitFactory;
import com.telrofen.welcome_sdk.commons.recognition.cache.Coordinator;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ApiKeyInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.CacheInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectionInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2eEncryptionInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.HeadersInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.LoggingConfig_Factory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SslPinningInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.TimeoutInterceptor_Factory;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.RemoteEvent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class ComponentFactory {

    /**
     * Holds one cached provider per dependency; all of them are assigned once in initialize,
     * before any accessor can be called.
     */
    static final class ComponentImpl implements WelcomeComponent {

        private final ComponentImpl selfRef;

        private Provider<Application> application;

        private Provider<SharedPreferences> sharedPreferences;

        private Provider<WelcomeDatabase> welcomeDatabase;

        private Provider<DelayedOnboardingDatabase> delayedOnboardingDatabase;

        private Provider<RecogManager> recogManager;

        private Provider<Observable<RecogManager>> recogManagerObservable;

        private Provider<BarcodeDetector> barcodeDetector;

        private Provider<AuthInterceptor> authInterceptor;

        private Provider<PublishSubject<RemoteEvent>> eventSubject;

        private Provider<E2eEncryptionInterceptor> headersInterceptor;

        private Provider<HttpLoggingInterceptor> loggingInterceptor;

        private Provider<ApiKeyInterceptor> retryInterceptor;

        private Provider<CacheInterceptor> timeoutInterceptor;

        private Provider<OkHttpClient> okHttpClient;

        private Provider<Retrofit> retrofit;

        private Provider<Retrofit> remoteRetrofit;

        private Provider<OkHttpClient> httpClient;

        /**
         * Kept as a field rather than used only during setup, because coordinator() needs it every
         * time it is called.
         */
        private final RecogModule recogManagerModule;

        private Provider<IncodeWelcome.TlsConfig> config;

        private Provider<SslPinningInterceptor> tokenInterceptor;

        /**
         * Assigns recogManagerModule before initialize runs, so the field is set before any
         * provider exists.
         */
        ComponentImpl(AppModule dataModuleParam, HttpModule networkModuleParam, ContextModule contextModuleParam, RecogModule recogManagerModuleParam, RecogManagerBuilderModule recogManagerBuilderModuleParam) {
            this.selfRef = this;
            this.recogManagerModule = recogManagerModuleParam;
            initialize(dataModuleParam, networkModuleParam, contextModuleParam, recogManagerBuilderModuleParam);
        }

        /**
         * Each factory captures the Provider references it is given at the moment it is created. A
         * provider must therefore be assigned before any line that passes it on. If application
         * were assigned after sharedPreferences, for example, that factory would hold null and
         * fail when first used.
         */
        private void initialize(final AppModule dataModuleParam, final HttpModule networkModuleParam, final ContextModule contextModuleParam, final RecogManagerBuilderModule recogManagerBuilderModuleParam) {
            AppModule appModule = dataModuleParam;
            ContextModule contextModule = contextModuleParam;
            HttpModule httpModule = networkModuleParam;

            // Nothing is built here; DoubleCheck defers creation until the first get(), then
            // returns the cached instance on every later call.
            this.application = DoubleCheck.provider(ApplicationFactory.create(appModule));
            this.sharedPreferences = DoubleCheck.provider(SharedPreferencesFactory.create(contextModule, this.application));
            this.welcomeDatabase = DoubleCheck.provider(DatabaseFactory.create(contextModule, this.application));
            this.delayedOnboardingDatabase = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(contextModule, this.application));
            // The first recogManager() call also forces creation of the Application and
            // SharedPreferences singletons if nothing has requested them yet. Later calls reuse
            // all three.
            this.recogManager = DoubleCheck.provider(RecogManagerFactory.create(recogManagerBuilderModuleParam, this.application, this.sharedPreferences));
            // Wraps the same cached RecogManager provider, so the observable and recogManager()
            // refer to one manager instance.
            this.recogManagerObservable = DoubleCheck.provider(RecogObservableFactory.create(recogManagerBuilderModuleParam, this.recogManager));
            this.barcodeDetector = DoubleCheck.provider(PreferencesModule_ProvideSharedPreferencesFactory.create(contextModule, this.application));
            // Created before the interceptor on the next line because that factory takes this
            // provider. The interceptor and callers of eventSubject() therefore share one subject:
            // events pushed by the interceptor reach every subscriber of eventSubject().
            this.eventSubject = DoubleCheck.provider(PublishSubjectFactory.create(httpModule));
            this.authInterceptor = DoubleCheck.provider(EventInterceptorFactory.create(httpModule, this.eventSubject));
            this.headersInterceptor = DoubleCheck.provider(HeadersInterceptor_Factory.create());
            this.loggingInterceptor = DoubleCheck.provider(LoggingInterceptorFactory.create(httpModule));
            this.retryInterceptor = DoubleCheck.provider(LoggingConfig_Factory.create());
            this.timeoutInterceptor = DoubleCheck.provider(ConnectionInterceptor_Factory.create(this.application));
            this.config = DoubleCheck.provider(WelcomeConfigFactory.create(httpModule));
            this.tokenInterceptor = DoubleCheck.provider(TimeoutInterceptor_Factory.create());
            // This client and the one built below receive the same seven interceptor and config
            // providers. Because those providers are DoubleCheck-wrapped, both clients share the
            // same interceptor instances. The two clients differ only in which factory assembles
            // them.
            this.okHttpClient = DoubleCheck.provider(SecuredOkHttpClientFactory.provideOkHttpClient(httpModule, this.authInterceptor, this.headersInterceptor, this.loggingInterceptor, this.retryInterceptor, this.timeoutInterceptor, this.config, this.tokenInterceptor));
            // Bound to the client from SecuredOkHttpClientFactory; retrofit() hands out this
            // instance.
            this.retrofit = DoubleCheck.provider(RetrofitFactory.create(httpModule, this.okHttpClient));
            this.httpClient = DoubleCheck.provider(OkHttpClientFactory.create(httpModule, this.authInterceptor, this.headersInterceptor, this.loggingInterceptor, this.retryInterceptor, this.timeoutInterceptor, this.config, this.tokenInterceptor));
            // Bound to the client from OkHttpClientFactory, so requests made through
            // remoteRetrofit() use that client rather than the one behind retrofit().
            this.remoteRetrofit = DoubleCheck.provider(WelcomeRetrofitFactory.create(httpModule, this.httpClient));
        }

        @Override
        public Application application() {
            return application.get();
        }

        @Override
        public SharedPreferences sharedPreferences() {
            return sharedPreferences.get();
        }

        @Override
        public WelcomeDatabase welcomeDatabase() {
            return welcomeDatabase.get();
        }

        @Override
        public DelayedOnboardingDatabase delayedOnboardingDatabase() {
            return delayedOnboardingDatabase.get();
        }

        @Override
        public RecogManager recogManager() {
            return recogManager.get();
        }

        @Override
        public BarcodeDetector barcodeDetector() {
            return barcodeDetector.get();
        }

        @Override
        public Retrofit retrofit() {
            return retrofit.get();
        }

        @Override
        public Retrofit remoteRetrofit() {
            return remoteRetrofit.get();
        }

        @Override
        public PublishSubject<RemoteEvent> eventSubject() {
            return eventSubject.get();
        }

        @Override
        public Coordinator coordinator() {
            // Unlike the other accessors, this goes through no cached provider, so
            // provideRecogCache runs on every call. It always receives the single cached
            // RecogManager.
            return RecogCacheFactory.provideRecogCache(recogManagerModule, recogManager.get());
        }
    }

    /**
     * Entry point for building a component; the Builder constructor is package-private, so outside
     * code starts here.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects modules for a ComponentImpl; dataModule and networkModule must be set before
     * build(), while the other three fall back to default instances.
     */
    public static final class Builder {
        private AppModule dataModule;

        private RecogModule recogManagerModule;

        private RecogManagerBuilderModule recogManagerBuilderModule;

        private HttpModule networkModule;

        private ContextModule contextModule;

        Builder() {
        }

        /**
         * Rejects null immediately through checkNotNull, which throws a NullPointerException,
         * instead of failing later in build().
         */
        public Builder setDataModule(AppModule dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        /**
         * Rejects null the same way as setDataModule; build() refuses to run until this has been
         * called.
         */
        public Builder setNetworkModule(HttpModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        /**
         * checkBuilderRequirement throws an IllegalStateException naming the missing module class
         * when either required module is still null. No providers exist until the constructor call
         * at the end.
         */
        public WelcomeComponent build() {
            Preconditions.checkBuilderRequirement(dataModule, AppModule.class);
            Preconditions.checkBuilderRequirement(networkModule, HttpModule.class);
            // An unset module is replaced with a freshly constructed default here. Repeated
            // build() calls on one builder therefore reuse the defaults created by the first call.
            if (contextModule == null) {
                this.contextModule = new ContextModule();
            }
            if (recogManagerModule == null) {
                this.recogManagerModule = new RecogModule();
            }
            if (recogManagerBuilderModule == null) {
                this.recogManagerBuilderModule = new RecogManagerBuilderModule();
            }
            return new ComponentImpl(dataModule, networkModule, contextModule, recogManagerModule, recogManagerBuilderModule);
        }
    }

}
