/*
 * Builds and wires the SDK's dependency graph: a Builder collects five modules, insists on the
 * application and network modules, and fills in defaults for the local, face-detector and
 * face-recognition modules before creating BaseComponentImpl. The implementation's initialize step
 * chains providers so that each dependency is built before anything that consumes it. Each chained
 * provider is wrapped in DoubleCheck, so its object is created on first request and reused for the
 * life of that component instance. Accessor methods hand out those cached objects, while the two
 * face-detector getters call the detector module's factory on each request with the one shared
 * RecogManager.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule;
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule_ProvidesApplicationFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule_ProvideIdFaceDetectorFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule_ProvideSelfieFaceDetectorFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule_ProvidesRecogKitManagerFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule_ProvidesRecogKitManagerObservableFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_CreateBarcodeDetectorFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesDelayedOnboardingDatabaseFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesUserSharedPreferencesFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesWelcomeDatabaseFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesDownloadProgressBusFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesDownloadProgressInterceptorFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesLoggingInterceptorFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesOkHttpClientFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesOkHttpClientUnsecuredFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesRetrofitApiFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesRetrofitApiUnsecuredFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesSSLConfigFactory;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.ProgressState;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Entry point for creating the component; the private constructor means the graph is only
 * reachable through builder().
 */
public final class DaggerBaseComponent {
    private static int stateA = 1;
    private static int stateB = 0;

    private DaggerBaseComponent() {
    }

    /**
     * Returns a fresh Builder with every module field still null, so the caller must supply the
     * application and network modules before build succeeds.
     */
    public static Builder builder() {
        int i = 2 % 2;
        Builder builder = new Builder();
        int i1 = stateB + 71;
        stateA = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return builder;
    }

    /**
     * Holds the modules until build runs; a field left null either causes build to throw
     * (application, network) or is replaced with a default instance (local, face detector, face
     * recognition).
     */
    public static final class Builder {
        private static int stateA = 1;
        private static int stateB = 0;

        /**
         * Nothing in this class assigns this field except build, so the component always gets a
         * LocalModule made with its no-argument constructor.
         */
        private LocalModule localModule;

        private ApplicationModule applicationModule;

        private NetworkModule networkModule;

        private FaceDetectorModule faceDetectorModule;

        private FaceRecogModule faceRecogModule;

        Builder() {

        }

        /**
         * Rejects a null module right away with Dagger's null check, which throws
         * NullPointerException, rather than deferring the failure to build; a second call replaces
         * the earlier module, and the builder is returned for chaining.
         */
        public final Builder applicationModule(ApplicationModule applicationModule) {
            int i = 2 % 2;
            int i1 = stateB + 61;
            stateA = i1 % 128;
            int i2 = i1 % 2;
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            int i3 = stateB + 39;
            stateA = i3 % 128;
            if (i3 % 2 == 0) {
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            return this;
        }

        /**
         * Same contract as applicationModule: a null argument fails immediately, a repeated call
         * overwrites the stored module, and the builder is returned for chaining.
         */
        public final Builder networkModule(NetworkModule networkModule) {
            int i = 2 % 2;
            int i1 = stateA + 1;
            stateB = i1 % 128;
            if (i1 % 2 != 0) {
                this.networkModule = Preconditions.checkNotNull(networkModule);
                int i2 = 41 / 0;
            } else {
                this.networkModule = Preconditions.checkNotNull(networkModule);
            }
            int i3 = stateB + 11;
            stateA = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return this;
        }

        /**
         * Validates the two required modules first, so for example
         * builder().applicationModule(a).build() with no network module throws
         * IllegalStateException naming NetworkModule before any defaults are created. Each call
         * constructs a new BaseComponentImpl with its own provider caches.
         */
        public final BaseComponent build() {
            int i = 2 % 2;
            int i1 = stateB + 99;
            stateA = i1 % 128;
            int i2 = i1 % 2;
            Preconditions.checkBuilderRequirement(this.applicationModule, ApplicationModule.class);
            Preconditions.checkBuilderRequirement(this.networkModule, NetworkModule.class);
            // Defaults are stored back into the builder, so calling build twice on one builder
            // passes the same LocalModule, FaceDetectorModule and FaceRecogModule objects to both
            // components.
            if (this.localModule == null) {
                this.localModule = new LocalModule();
                int i3 = stateA + 59;
                stateB = i3 % 128;
                int i4 = i3 % 2;
            }
            if (this.faceDetectorModule == null) {
                this.faceDetectorModule = new FaceDetectorModule();
            }
            if (this.faceRecogModule == null) {
                this.faceRecogModule = new FaceRecogModule();
            }
            return new BaseComponentImpl(this.applicationModule, this.networkModule, this.localModule, this.faceDetectorModule, this.faceRecogModule);
        }
    }

    /**
     * Owns one provider per dependency; every provider field is assigned once in initialize during
     * construction and read by the accessor methods afterwards.
     */
    static final class BaseComponentImpl implements BaseComponent {
        private static int stateA = 0;
        private static int stateB = 1;
        /**
         * Each Provider field below holds a DoubleCheck wrapper, so the first get() runs the
         * module factory and every later get() on this component returns that same object.
         */
        private Provider<SharedPreferences> sharedPreferences;

        private Provider<Application> application;

        private Provider<WelcomeDatabase> welcomeDatabase;

        private Provider<DelayedOnboardingDatabase> delayedOnboardingDatabase;

        private Provider<Observable<RecogManager>> recogManagerObservable;

        private Provider<RecogManager> recogManager;

        private Provider<BarcodeDetector> barcodeDetector;

        private Provider<DownloadProgressInterceptor> downloadProgressInterceptor;

        private Provider<E2EEInterceptor> e2eeInterceptor;

        private Provider<HttpLoggingInterceptor> loggingInterceptor;

        private Provider<AuthenticationInterceptor> authenticationInterceptor;

        private Provider<ConnectivityInterceptor> connectivityInterceptor;

        /**
         * Client built with the plain OkHttp factory; the accessors never return it directly, and
         * it is reached only through the retrofit provider.
         */
        private Provider<OkHttpClient> okHttpClient;

        /**
         * Client built with the unsecured factory from the same interceptor and SSL-configuration
         * providers as okHttpClient; reached only through unsecuredRetrofit.
         */
        private Provider<OkHttpClient> unsecuredOkHttpClient;

        private Provider<IncodeWelcome.SSLConfig> sslConfig;

        private Provider<SSLPinningErrorInterceptor> sslPinningErrorInterceptor;

        private Provider<Retrofit> retrofit;

        private Provider<Retrofit> unsecuredRetrofit;

        private Provider<PublishSubject<ProgressState>> downloadProgressBus;

        /**
         * The detector module is kept as a plain reference rather than a cached provider because
         * the detector getters call its factory methods directly on each request.
         */
        private final FaceDetectorModule faceDetectorModule;

        private final BaseComponentImpl baseComponentImpl = this;

        /**
         * Stores the face-detector module before initialize runs; the other four modules are not
         * kept as fields and live on only inside the factories that initialize creates.
         */
        BaseComponentImpl(ApplicationModule applicationModuleParam, NetworkModule networkModuleParam, LocalModule localModuleParam, FaceDetectorModule faceDetectorModuleParam, FaceRecogModule faceRecogModuleParam) {

            this.faceDetectorModule = faceDetectorModuleParam;
            initialize(applicationModuleParam, networkModuleParam, localModuleParam, faceRecogModuleParam);
        }

        /**
         * Returns the cached Observable, whose factory was given the same recogManager provider
         * used by getRecogManager, so both routes depend on one RecogManager instance.
         */
        @Override
        public final Observable<RecogManager> getObservableRecogManager() {
            int i = 2 % 2;
            int i1 = stateA + 83;
            stateB = i1 % 128;
            if (i1 % 2 == 0) {
                Observable<RecogManager> observable = this.recogManagerObservable.get();
                throw null;
            }
            Observable<RecogManager> observable2 = this.recogManagerObservable.get();
            int i2 = stateA + 21;
            stateB = i2 % 128;
            if (i2 % 2 == 0) {
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            return observable2;
        }

        /**
         * The first call creates the database from the cached Application through LocalModule;
         * later calls return that instance.
         */
        @Override
        public final WelcomeDatabase getDatabase() {
            int i = 2 % 2;
            int i1 = stateB + 73;
            stateA = i1 % 128;
            int i2 = i1 % 2;
            WelcomeDatabase welcomeDatabase2 = this.welcomeDatabase.get();
            if (i2 != 0) {
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            int i3 = stateB + 55;
            stateA = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return welcomeDatabase2;
        }

        /**
         * Returns the same SharedPreferences instance that is passed into the RecogManager
         * factory, so both read and write one preferences object.
         */
        @Override
        public final SharedPreferences getSharedPreferences() {
            int i = 2 % 2;
            int i1 = stateB + 51;
            stateA = i1 % 128;
            int i2 = i1 % 2;
            SharedPreferences sharedPreferences2 = this.sharedPreferences.get();
            int i3 = stateB + 59;
            stateA = i3 % 128;
            if (i3 % 2 != 0) {
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            return sharedPreferences2;
        }

        /**
         * Built lazily from the Application like getDatabase, but through a separate factory and
         * cache, so the two databases are distinct objects.
         */
        @Override
        public final DelayedOnboardingDatabase getDelayedOnboardingDatabase() {
            int i = 2 % 2;
            int i1 = stateB + 23;
            stateA = i1 % 128;
            int i2 = i1 % 2;
            DelayedOnboardingDatabase delayedOnboardingDatabase2 = this.delayedOnboardingDatabase.get();
            int i3 = stateA + 21;
            stateB = i3 % 128;
            int i4 = i3 % 2;
            return delayedOnboardingDatabase2;
        }

        /**
         * The barcode detector is created from the Application on first request and shared by
         * every later caller of this component.
         */
        @Override
        public final BarcodeDetector getBarcodeDetector() {
            int i = 2 % 2;
            int i1 = stateB + 101;
            stateA = i1 % 128;
            int i2 = i1 % 2;
            BarcodeDetector detector = this.barcodeDetector.get();
            if (i2 != 0) {
                throw null;
            }
            return detector;
        }

        /**
         * Returns the single PublishSubject that initialize also hands to the download-progress
         * interceptor factory, so callers and the interceptor hold the same subject.
         */
        @Override
        public final PublishSubject<ProgressState> getDownloadProgressBus() {
            int i = 2 % 2;
            int i1 = stateA + 35;
            stateB = i1 % 128;
            int i2 = i1 % 2;
            PublishSubject<ProgressState> publishSubject = this.downloadProgressBus.get();
            int i3 = stateB + 43;
            stateA = i3 % 128;
            int i4 = i3 % 2;
            return publishSubject;
        }

        /**
         * The first call builds the whole secured chain on demand: download progress bus, every
         * interceptor, SSL config, the OkHttp client and then the Retrofit instance; later calls
         * reuse it.
         */
        @Override
        public final Retrofit getRetrofitApi() {
            int i = 2 % 2;
            int i1 = stateB + 87;
            stateA = i1 % 128;
            int i2 = i1 % 2;
            Retrofit retrofit2 = this.retrofit.get();
            if (i2 != 0) {
                int i3 = 26 / 0;
            }
            return retrofit2;
        }

        /**
         * Same lazy, cached behaviour as getRetrofitApi, but it goes through the unsecured client
         * factory, while the interceptor instances stay shared with the secured chain.
         */
        @Override
        public final Retrofit getRetrofitApiUnsecure() {
            int i = 2 % 2;
            int i1 = stateA + 33;
            stateB = i1 % 128;
            int i2 = i1 % 2;
            Retrofit retrofit2 = this.unsecuredRetrofit.get();
            int i3 = stateA + 113;
            stateB = i3 % 128;
            int i4 = i3 % 2;
            return retrofit2;
        }

        /**
         * The Application comes from the module supplied to the builder and is cached, so every
         * dependent built in initialize sees the same object.
         */
        @Override
        public final Application getApplication() {
            int i = 2 % 2;
            int i1 = stateB + 97;
            stateA = i1 % 128;
            if (i1 % 2 != 0) {
                Application application2 = this.application.get();
                throw null;
            }
            Application application3 = this.application.get();
            int i2 = stateA + 25;
            stateB = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return application3;
        }

        /**
         * Returns the cached RecogManager, which was built from the Application and
         * SharedPreferences providers.
         */
        @Override
        public final RecogManager getRecogManager() {
            int i = 2 % 2;
            int i1 = stateB + 23;
            stateA = i1 % 128;
            int i2 = i1 % 2;
            RecogManager recogManager2 = this.recogManager.get();
            int i3 = stateA + 83;
            stateB = i3 % 128;
            int i4 = i3 % 2;
            return recogManager2;
        }

        /**
         * Not cached at this level: each call goes back to the module's selfie-detector factory,
         * passing the single cached RecogManager as its argument.
         */
        @Override
        public final IncodeSelfieFaceDetector getSelfieFaceDetector() {
            int i = 2 % 2;
            int i1 = stateA + 87;
            stateB = i1 % 128;
            int i2 = i1 % 2;
            IncodeSelfieFaceDetector provideSelfieFaceDetector = FaceDetectorModule_ProvideSelfieFaceDetectorFactory.provideSelfieFaceDetector(this.faceDetectorModule, this.recogManager.get());
            int i3 = stateA + 103;
            stateB = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 33 / 0;
            }
            return provideSelfieFaceDetector;
        }

        /**
         * Works like getSelfieFaceDetector, with no caching in this component, but uses the
         * ID-document factory method of the same module and the same RecogManager.
         */
        @Override
        public final IncodeIdFaceDetector getIdFaceDetector() {
            int i = 2 % 2;
            int i1 = stateA + 19;
            stateB = i1 % 128;
            int i2 = i1 % 2;
            IncodeIdFaceDetector provideIdFaceDetector = FaceDetectorModule_ProvideIdFaceDetectorFactory.provideIdFaceDetector(this.faceDetectorModule, this.recogManager.get());
            int i3 = stateB + 117;
            stateA = i3 % 128;
            int i4 = i3 % 2;
            return provideIdFaceDetector;
        }

        /**
         * The assignments run in dependency order, because each factory captures the provider
         * objects already stored in fields. If a consumer were created before its dependency's
         * field was set, it would capture null instead.
         */
        private void initialize(ApplicationModule applicationModuleParam, NetworkModule networkModuleParam, LocalModule localModuleParam, FaceRecogModule faceRecogModuleParam) {
            int i = 2 % 2;
            int i1 = stateB + 25;
            stateA = i1 % 128;
            int i2 = i1 % 2;
            // Assigned first because shared preferences, both databases, the barcode detector, the
            // connectivity interceptor and RecogManager all take this provider.
            this.application = DoubleCheck.provider(ApplicationModule_ProvidesApplicationFactory.create(applicationModuleParam));
            this.sharedPreferences = DoubleCheck.provider(LocalModule_ProvidesUserSharedPreferencesFactory.create(localModuleParam, this.application));
            this.welcomeDatabase = DoubleCheck.provider(LocalModule_ProvidesWelcomeDatabaseFactory.create(localModuleParam, this.application));
            this.delayedOnboardingDatabase = DoubleCheck.provider(LocalModule_ProvidesDelayedOnboardingDatabaseFactory.create(localModuleParam, this.application));
            // Held in a local as well as the field so that the observable factory on the next line
            // wraps exactly this cached provider.
            Provider<RecogManager> provider = DoubleCheck.provider(FaceRecogModule_ProvidesRecogKitManagerFactory.create(faceRecogModuleParam, this.application, this.sharedPreferences));
            this.recogManager = provider;
            this.recogManagerObservable = DoubleCheck.provider(FaceRecogModule_ProvidesRecogKitManagerObservableFactory.create(faceRecogModuleParam, provider));
            this.barcodeDetector = DoubleCheck.provider(LocalModule_CreateBarcodeDetectorFactory.create(localModuleParam, this.application));
            // The bus must exist before the download-progress interceptor, which receives this
            // provider, so both ends use one subject.
            Provider<PublishSubject<ProgressState>> provider2 = DoubleCheck.provider(NetworkModule_ProvidesDownloadProgressBusFactory.create(networkModuleParam));
            this.downloadProgressBus = provider2;
            this.downloadProgressInterceptor = DoubleCheck.provider(NetworkModule_ProvidesDownloadProgressInterceptorFactory.create(networkModuleParam, provider2));
            // These interceptors come from their own generated factories with no module argument;
            // DoubleCheck still limits each to one instance per component.
            this.e2eeInterceptor = DoubleCheck.provider(E2EEInterceptor_Factory.create());
            this.loggingInterceptor = DoubleCheck.provider(NetworkModule_ProvidesLoggingInterceptorFactory.create(networkModuleParam));
            this.authenticationInterceptor = DoubleCheck.provider(AuthenticationInterceptor_Factory.create());
            this.connectivityInterceptor = DoubleCheck.provider(ConnectivityInterceptor_Factory.create(this.application));
            // The SSL configuration comes from the network module and feeds both HTTP clients
            // below.
            this.sslConfig = DoubleCheck.provider(NetworkModule_ProvidesSSLConfigFactory.create(networkModuleParam));
            Provider<SSLPinningErrorInterceptor> provider3 = DoubleCheck.provider(SSLPinningErrorInterceptor_Factory.create());
            this.sslPinningErrorInterceptor = provider3;
            // The secured client takes seven providers (download progress, E2EE, logging,
            // authentication, connectivity, SSL config, SSL-pinning error), so all of them must
            // already be assigned at this point.
            Provider<OkHttpClient> provider4 = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientFactory.create(networkModuleParam, this.downloadProgressInterceptor, this.e2eeInterceptor, this.loggingInterceptor, this.authenticationInterceptor, this.connectivityInterceptor, this.sslConfig, provider3));
            this.okHttpClient = provider4;
            // Retrofit receives the client provider, not a built client, so no HTTP client is
            // created until the first getRetrofitApi call.
            this.retrofit = DoubleCheck.provider(NetworkModule_ProvidesRetrofitApiFactory.create(networkModuleParam, provider4));
            // Receives the same provider objects as the secured client, so any interceptor already
            // created is reused rather than rebuilt for this chain.
            Provider<OkHttpClient> provider5 = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientUnsecuredFactory.create(networkModuleParam, this.downloadProgressInterceptor, this.e2eeInterceptor, this.loggingInterceptor, this.authenticationInterceptor, this.connectivityInterceptor, this.sslConfig, this.sslPinningErrorInterceptor));
            this.unsecuredOkHttpClient = provider5;
            // The unsecured Retrofit is wired last because it needs the unsecured client provider
            // created just above.
            this.unsecuredRetrofit = DoubleCheck.provider(NetworkModule_ProvidesRetrofitApiUnsecuredFactory.create(networkModuleParam, provider5));
            int i3 = stateA + 93;
            stateB = i3 % 128;
            int i4 = i3 % 2;
        }
    }
}
