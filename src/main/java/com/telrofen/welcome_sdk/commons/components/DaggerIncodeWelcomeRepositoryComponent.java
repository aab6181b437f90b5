/*
 * Builds the repository component from a builder that needs a repository module and a base
 * component. The implementation only wires providers at construction; objects are made on the
 * first getter call. Services, the remote source, the repository and the ID capture kit are cached
 * with DoubleCheck, while reads of the base component are repeated on every request. A first
 * getIncodeRepository pulls the chain: repository, then its local and remote sources, then the
 * services, then Retrofit from the base component.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule;
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule_ProvidesIdCaptureKitFactory;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository_Factory;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.local.LocalDataSource_Factory;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.api.InterviewerQueueApi;
import com.telrofen.welcome_sdk.data.remote.api.OmniApi;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The repository component over a base component: the one repository of the running SDK (its local
 * store over the base component's application, preferences and database, its remote source over the
 * services of the base component's Retrofit instances) and the ID capture kit. Written the way the
 * delayed-onboarding component beside it is.
 */
public final class DaggerIncodeWelcomeRepositoryComponent {
  /**
   * Not instantiable; builder() is the only entry.
   */
  private DaggerIncodeWelcomeRepositoryComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModule;

    private RetrofitRestApiModule retrofitRestApiModule;

    private IdDetectorModule idDetectorModule;

    private BaseComponent baseComponent;

    Builder() {
    }

    /**
     * A null module fails here with NullPointerException, at the call that passes it rather than
     * at build().
     */
    public final Builder incodeWelcomeRepositoryModule(IncodeWelcomeRepositoryModule module) {
      this.incodeWelcomeRepositoryModule = Preconditions.checkNotNull(module);
      return this;
    }

    public final Builder baseComponent(BaseComponent component) {
      this.baseComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * The repository module (it carries the logging flag) and the base component are required; the
     * two modules without settings are created when absent.
     */
    public final IncodeWelcomeRepositoryComponent build() {
      // Each check throws IllegalStateException when that input was never set, so build() cannot
      // return a half-configured component.
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryModule, IncodeWelcomeRepositoryModule.class);
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      // The builder has no setter for these two modules, so build() always creates both here.
      if (retrofitRestApiModule == null) {
        this.retrofitRestApiModule = new RetrofitRestApiModule();
      }
      if (idDetectorModule == null) {
        this.idDetectorModule = new IdDetectorModule();
      }
      return new IncodeWelcomeRepositoryComponentImpl(incodeWelcomeRepositoryModule, retrofitRestApiModule,
          idDetectorModule, baseComponent);
    }
  }

  /**
   * Keeps the base component because getRecogManager forwards to it on each call instead of
   * caching.
   */
  static final class IncodeWelcomeRepositoryComponentImpl implements IncodeWelcomeRepositoryComponent {
    private final BaseComponent baseComponent;

    private Provider<IncodeWelcomeRepository> incodeRepositoryProvider;

    private Provider<IdCaptureKitAndroid> idCaptureKitProvider;

    IncodeWelcomeRepositoryComponentImpl(IncodeWelcomeRepositoryModule repositoryModule,
        RetrofitRestApiModule retrofitModule, IdDetectorModule idDetectorModule, BaseComponent baseComponent) {
      this.baseComponent = baseComponent;
      initialize(repositoryModule, retrofitModule, idDetectorModule, baseComponent);
    }

    /**
     * Nothing is built here: each binding is made on its first request and then kept, so the
     * component hands out one repository and one kit.
     */
    @SuppressWarnings("unchecked")
    private void initialize(IncodeWelcomeRepositoryModule repositoryModule, RetrofitRestApiModule retrofitModule,
        IdDetectorModule idDetectorModule, BaseComponent baseComponent) {
      // These providers are not cached: every get() calls the base component again, and a null
      // result throws NullPointerException. Whether the same instance comes back each time is up
      // to the base component.
      Provider<Application> application = () -> Preconditions.checkNotNullFromComponent(baseComponent.getApplication());
      Provider<SharedPreferences> sharedPreferences =
          () -> Preconditions.checkNotNullFromComponent(baseComponent.getSharedPreferences());
      Provider<WelcomeDatabase> database = () -> Preconditions.checkNotNullFromComponent(baseComponent.getDatabase());
      Provider<Retrofit> securedRetrofit = () -> Preconditions.checkNotNullFromComponent(baseComponent.getRetrofitApi());
      Provider<Retrofit> unsecuredRetrofit =
          () -> Preconditions.checkNotNullFromComponent(baseComponent.getRetrofitApiUnsecure());

      // DoubleCheck makes each service once, on its first get(), from the Retrofit read at that
      // moment. The unsecured pair below differs only in taking the unsecure Retrofit.
      Provider<SmileToOnboardService> smileToOnboardService = DoubleCheck.provider(
          RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory.create(retrofitModule, securedRetrofit));
      Provider<VideoConferenceService> videoConferenceService = DoubleCheck.provider(
          RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory.create(retrofitModule, securedRetrofit));
      Provider<SmileToOnboardService> smileToOnboardServiceUnsecured = DoubleCheck.provider(
          RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory.create(retrofitModule, unsecuredRetrofit));
      Provider<VideoConferenceService> videoConferenceServiceUnsecured = DoubleCheck.provider(
          RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory.create(retrofitModule, unsecuredRetrofit));
      // These two go straight to the module methods rather than through a factory class; both use
      // the secured Retrofit.
      Provider<OmniApi> omniApi = DoubleCheck.provider(() -> retrofitModule.providesOmniApi(securedRetrofit.get()));
      Provider<InterviewerQueueApi> interviewerQueueApi =
          DoubleCheck.provider(() -> retrofitModule.providesInterviewerQueueApi(securedRetrofit.get()));

      // Receives providers rather than instances, so no service is built until the remote source
      // itself is first requested.
      Provider<RemoteDataSource> remoteDataSource = DoubleCheck.provider(
          (Provider<RemoteDataSource>) IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory.create(repositoryModule,
              smileToOnboardService, videoConferenceService, smileToOnboardServiceUnsecured,
              videoConferenceServiceUnsecured, omniApi, interviewerQueueApi));
      // Left uncached; it is read only by the repository factory, whose result is cached just
      // below.
      Provider<LocalDataSource> localDataSource =
          (Provider<LocalDataSource>) LocalDataSource_Factory.create(application, sharedPreferences, database);
      // The casts narrow the factories' types to typed Providers; the unchecked warning is
      // suppressed on the method.
      this.incodeRepositoryProvider = DoubleCheck.provider(
          (Provider<IncodeWelcomeRepository>) IncodeWelcomeRepository_Factory.create(localDataSource, remoteDataSource));
      // The ID capture kit is made from the application and preferences, independently of the
      // repository chain.
      this.idCaptureKitProvider = DoubleCheck.provider(
          IdDetectorModule_ProvidesIdCaptureKitFactory.create(idDetectorModule, application, sharedPreferences));
    }

    @Override
    public IncodeWelcomeRepository getIncodeRepository() {
      // The first call builds the whole chain. DoubleCheck locks around that first creation, so
      // concurrent first calls still share one repository.
      return incodeRepositoryProvider.get();
    }

    @Override
    public RecogManager getRecogManager() {
      // Each call asks the base component again and throws NullPointerException if it returns
      // null.
      return Preconditions.checkNotNullFromComponent(baseComponent.getRecogManager());
    }

    @Override
    public IdCaptureKitAndroid getIdCaptureKitAndroid() {
      // The first call creates the kit; later calls return the same one.
      return idCaptureKitProvider.get();
    }
  }
}
