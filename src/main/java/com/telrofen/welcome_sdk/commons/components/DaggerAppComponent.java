/*
 * Assembles the dependency graph for the delayed onboarding store: a builder collects a
 * DatabaseModule and a parent WelcomeComponent, and build passes both to AppComponentImpl, which
 * implements SdkComponent. The implementation reads the database and the Application from the
 * parent through two small Provider adapters and feeds them into the module's factories. Each
 * factory is wrapped in DoubleCheck, so each repository is created on its first request and the
 * same instance is returned afterwards. The face repository is the exception: it is constructed
 * anew on every request.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.capture.DatabaseModule;
import com.telrofen.welcome_sdk.commons.capture.DelayedOnboardingDaoFactory;
import com.telrofen.welcome_sdk.commons.capture.LocalStoreFactory;
import com.telrofen.welcome_sdk.commons.capture.OnboardingCacheFactory;
import com.telrofen.welcome_sdk.commons.capture.OnboardingDaoFactory;
import com.telrofen.welcome_sdk.commons.capture.OnboardingStoreFactory;
import com.telrofen.welcome_sdk.commons.capture.SessionDaoFactory;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.delayedonboarding.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.data.local.delayedonboarding.store.cache.OnboardingCacheRepository;
import com.telrofen.welcome_sdk.data.local.delayedonboarding.consent.DelayedConsentRepository;
import com.telrofen.welcome_sdk.data.local.delayedonboarding.store.event.EventDao;
import com.telrofen.welcome_sdk.data.local.delayedonboarding.store.face.FaceRepository;
import com.telrofen.welcome_sdk.data.local.delayedonboarding.store.local.LocalOnboardingRepository;
import com.telrofen.welcome_sdk.data.local.delayedonboarding.store.processid.LocalProcessIdStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Entry point for callers: builder() returns a fresh builder, and no component exists until that
 * builder's build is called.
 */
public final class DaggerAppComponent {
  private static int branchSeed = 0;
  private static int branchState = 1;

  public static AppComponentBuilder builder() {
    int unused = 2 % 2;
    AppComponentBuilder appComponentBuilder = new AppComponentBuilder();
    int step = branchSeed + 11;
    branchState = step % 128;
    int parity = step % 2;
    return appComponentBuilder;
  }

  public static final class AppComponentBuilder {
    private static int branchState = 1;
    private static int branchSeed = 0;

    /**
     * Optional: build substitutes a default DatabaseModule when this was never set.
     */
    private DatabaseModule module;

    /**
     * Required: build rejects a builder where this is still null.
     */
    private WelcomeComponent appComponent;

    AppComponentBuilder() {
    }

    /**
     * Null is rejected here by Preconditions.checkNotNull, so the module is either supplied
     * explicitly or left unset so that build uses the default.
     */
    public final AppComponentBuilder setModule(DatabaseModule module) {
      int unused = 2 % 2;
      int step = branchState + 69;
      branchSeed = step % 128;
      if (step % 2 != 0) {
        this.module = Preconditions.checkNotNull(module);
        throw null;
      }
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Stores the parent component that supplies the database and the Application; a null argument
     * is rejected at once rather than at build time.
     */
    public final AppComponentBuilder setAppComponent(WelcomeComponent appComponent) {
      int unused = 2 % 2;
      int step = branchState + 55;
      branchSeed = step % 128;
      int parity = step % 2;
      this.appComponent = Preconditions.checkNotNull(appComponent);
      int stepAfter = branchSeed + 17;
      branchState = stepAfter % 128;
      int parityAfter = stepAfter % 2;
      return this;
    }

    /**
     * Module defaulting happens here, which makes setModule optional, while setAppComponent must
     * have been called before this.
     */
    public final SdkComponent build() {
      int unused = 2 % 2;
      int step = branchState + 23;
      branchSeed = step % 128;
      if (step % 2 != 0) {
        throw null;
      }
      // A missing module is replaced with a new DatabaseModule rather than treated as an error.
      if (this.module == null) {
        this.module = new DatabaseModule();
      }
      // Throws IllegalStateException naming WelcomeComponent when setAppComponent was never
      // called.
      Preconditions.checkBuilderRequirement(this.appComponent, WelcomeComponent.class);
      AppComponentImpl appComponentImpl = new AppComponentImpl(this.module, this.appComponent);
      int stepAfter = branchState + 37;
      branchSeed = stepAfter % 128;
      int parityAfter = stepAfter % 2;
      return appComponentImpl;
    }
  }

  /**
   * Holds one provider per repository; initialize fills in every provider during construction, so
   * the getters only delegate to them.
   */
  static final class AppComponentImpl implements SdkComponent {
    private static int branchSeed = 0;
    private static int branchState = 1;

    /**
     * Kept for getFaceDao, which asks the parent for the database on each call instead of going
     * through a cached provider.
     */
    private final WelcomeComponent welcomeComponent;

    private final AppComponentImpl appComponent = this;

    /**
     * This provider and applicationProvider are not cached, so each get call asks WelcomeComponent
     * again.
     */
    private Provider<DelayedOnboardingDatabase> databaseProvider;

    private Provider<Application> applicationProvider;

    /**
     * Wrapped in DoubleCheck: the first get builds the repository, and later calls return that
     * same instance.
     */
    private Provider<DelayedOnboardingRepository> repositoryProvider;

    private Provider<LocalOnboardingRepository> localProvider;

    private Provider<OnboardingCacheRepository> cacheProvider;

    private Provider<DelayedConsentRepository> attemptProvider;

    private Provider<LocalProcessIdStore> sessionProvider;

    private Provider<EventDao> eventProvider;

    AppComponentImpl(DatabaseModule databaseModule,
        WelcomeComponent welcomeComponentParam) {
      this.welcomeComponent = welcomeComponentParam;
      // Must run in the constructor, because every getter dereferences a provider field that
      // initialize assigns.
      initialize(databaseModule, welcomeComponentParam);
    }

    private void initialize(DatabaseModule databaseModuleParam,
        WelcomeComponent welcomeComponentParam) {
      int unused = 2 % 2;
      // The two adapter providers must be assigned before the factory calls below, because each
      // create call receives the current field value, and that value would still be null if the
      // order were swapped.
      this.databaseProvider = new DatabaseProvider(welcomeComponentParam);
      this.applicationProvider = new ApplicationProvider(welcomeComponentParam);
      // Only this factory takes the Application; the others take just the module and the database
      // provider.
      this.repositoryProvider = DoubleCheck.provider(LocalStoreFactory.create(databaseModuleParam, this.databaseProvider, this.applicationProvider));
      // Factories are paired with fields as written, for example SessionDaoFactory backs
      // localProvider and DelayedOnboardingDaoFactory backs cacheProvider, each matched by the
      // field's generic type.
      this.localProvider = DoubleCheck.provider(SessionDaoFactory.create(databaseModuleParam, this.databaseProvider));
      this.cacheProvider = DoubleCheck.provider(DelayedOnboardingDaoFactory.create(databaseModuleParam, this.databaseProvider));
      this.sessionProvider = DoubleCheck.provider(OnboardingStoreFactory.create(databaseModuleParam, this.databaseProvider));
      this.eventProvider = DoubleCheck.provider(OnboardingCacheFactory.create(databaseModuleParam, this.databaseProvider));
      this.attemptProvider = DoubleCheck.provider(OnboardingDaoFactory.create(databaseModuleParam, this.databaseProvider));
      int step = branchSeed + 81;
      branchState = step % 128;
      if (step % 2 == 0) {
        throw null;
      }
    }

    @Override
    public final DelayedOnboardingRepository getRepository() {
      int unused = 2 % 2;
      int step = branchState + 103;
      branchSeed = step % 128;
      if (step % 2 != 0) {
        DelayedOnboardingRepository delayedOnboardingRepository = this.repositoryProvider.get();
        ((Object) null).hashCode();
        throw null;
      }
      DelayedOnboardingRepository delayedOnboardingRepository = this.repositoryProvider.get();
      int stepAfter = branchSeed + 39;
      branchState = stepAfter % 128;
      int parityAfter = stepAfter % 2;
      return delayedOnboardingRepository;
    }

    @Override
    public final LocalOnboardingRepository getLocalDao() {
      int unused = 2 % 2;
      int step = branchSeed + 75;
      branchState = step % 128;
      int parity = step % 2;
      LocalOnboardingRepository localOnboardingRepository = this.localProvider.get();
      int stepAfter = branchSeed + 63;
      branchState = stepAfter % 128;
      if (stepAfter % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return localOnboardingRepository;
    }

    @Override
    public final OnboardingCacheRepository getCacheDao() {
      int unused = 2 % 2;
      int step = branchSeed + 101;
      branchState = step % 128;
      OnboardingCacheRepository onboardingCacheRepository;
      if (step % 2 == 0) {
        onboardingCacheRepository = this.cacheProvider.get();
        int trap = 57 / 0;
      } else {
        onboardingCacheRepository = this.cacheProvider.get();
      }
      int stepAfter = branchState + 23;
      branchSeed = stepAfter % 128;
      if (stepAfter % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return onboardingCacheRepository;
    }

    @Override
    public final LocalProcessIdStore getSessionDao() {
      int unused = 2 % 2;
      int step = branchSeed + 19;
      branchState = step % 128;
      int parity = step % 2;
      LocalProcessIdStore localProcessIdStore = this.sessionProvider.get();
      int stepAfter = branchState + 91;
      branchSeed = stepAfter % 128;
      if (stepAfter % 2 != 0) {
        int trap = 21 / 0;
      }
      return localProcessIdStore;
    }

    @Override
    public final EventDao getEventDao() {
      int unused = 2 % 2;
      int step = branchSeed + 41;
      branchState = step % 128;
      int parity = step % 2;
      EventDao eventDao = this.eventProvider.get();
      int stepAfter = branchState + 71;
      branchSeed = stepAfter % 128;
      int parityAfter = stepAfter % 2;
      return eventDao;
    }

    @Override
    public final FaceRepository getFaceDao() {
      int unused = 2 % 2;
      // Not scoped: each call builds a new FaceRepository, and checkNotNullFromComponent throws
      // NullPointerException if the parent returns a null database.
      FaceRepository faceRepository = new FaceRepository(Preconditions.checkNotNullFromComponent(this.welcomeComponent.getDelayedOnboardingDatabase()));
      int step = branchSeed + 107;
      branchState = step % 128;
      int parity = step % 2;
      return faceRepository;
    }

    @Override
    public final DelayedConsentRepository getAttemptDao() {
      int unused = 2 % 2;
      int step = branchSeed + 35;
      branchState = step % 128;
      int parity = step % 2;
      DelayedConsentRepository delayedConsentRepository = this.attemptProvider.get();
      if (parity == 0) {
        int trap = 84 / 0;
      }
      return delayedConsentRepository;
    }

    /**
     * Turns WelcomeComponent.getDelayedOnboardingDatabase into a raw Provider so that module
     * factories can depend on it.
     */
    static final class DatabaseProvider implements Provider {
      private static int branchSeed = 0;
      private static int branchState = 1;

      private final WelcomeComponent welcomeComponent;

      @Override
      public final Object get() {
        int unused = 2 % 2;
        int step = branchState + 99;
        branchSeed = step % 128;
        int parity = step % 2;
        DelayedOnboardingDatabase delayedOnboardingDatabase = provideDatabase();
        int stepAfter = branchState + 125;
        branchSeed = stepAfter % 128;
        if (stepAfter % 2 != 0) {
          int trap = 51 / 0;
        }
        return delayedOnboardingDatabase;
      }

      private DelayedOnboardingDatabase provideDatabase() {
        int unused = 2 % 2;
        int step = branchSeed + 63;
        branchState = step % 128;
        int parity = step % 2;
        // A null database from the parent fails here with NullPointerException instead of reaching
        // the factories.
        DelayedOnboardingDatabase delayedOnboardingDatabase = Preconditions.checkNotNullFromComponent(this.welcomeComponent.getDelayedOnboardingDatabase());
        int stepAfter = branchState + 17;
        branchSeed = stepAfter % 128;
        int parityAfter = stepAfter % 2;
        return delayedOnboardingDatabase;
      }

      DatabaseProvider(WelcomeComponent welcomeComponent) {
        this.welcomeComponent = welcomeComponent;
      }
    }

    /**
     * Turns WelcomeComponent.getApplication into a raw Provider for LocalStoreFactory.
     */
    static final class ApplicationProvider implements Provider {
      private static int branchState = 1;
      private static int branchSeed = 0;

      private final WelcomeComponent welcomeComponent;

      @Override
      public final Object get() {
        int unused = 2 % 2;
        int step = branchState + 11;
        branchSeed = step % 128;
        int parity = step % 2;
        Application application = provideApplication();
        int stepAfter = branchSeed + 49;
        branchState = stepAfter % 128;
        int parityAfter = stepAfter % 2;
        return application;
      }

      private Application provideApplication() {
        int unused = 2 % 2;
        int step = branchSeed + 53;
        branchState = step % 128;
        int parity = step % 2;
        // A null Application from the parent fails here with NullPointerException.
        Application application = Preconditions.checkNotNullFromComponent(this.welcomeComponent.getApplication());
        int stepAfter = branchState + 89;
        branchSeed = stepAfter % 128;
        if (stepAfter % 2 != 0) {
          ((Object) null).hashCode();
          throw null;
        }
        return application;
      }

      ApplicationProvider(WelcomeComponent welcomeComponent) {
        this.welcomeComponent = welcomeComponent;
      }
    }
  }
}
