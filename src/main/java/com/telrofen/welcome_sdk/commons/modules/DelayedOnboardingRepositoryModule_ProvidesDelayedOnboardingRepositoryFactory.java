/*
 * Builds a DelayedOnboardingRepository on request by taking a database and an Application from
 * their providers and passing both to DelayedOnboardingRepositoryModule. The static
 * providesDelayedOnboardingRepository makes the actual call, so it can be used without a factory
 * instance. get and create are thin wrappers around it.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory implements Factory<DelayedOnboardingRepository> {
  private final DelayedOnboardingRepositoryModule module;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  private final Provider<Application> applicationProvider;

  public DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory(

      DelayedOnboardingRepositoryModule module,
      Provider<DelayedOnboardingDatabase> dbProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call resolves both providers again, database first and then application. Whether callers
   * share one repository therefore depends on how those bindings and this one are scoped, not on
   * this factory.
   */
  @Override
  public DelayedOnboardingRepository get() {
    return providesDelayedOnboardingRepository(
        module, dbProvider.get(), applicationProvider.get());
  }

  public static DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory create(

      DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider,
      Provider<Application> applicationProvider) {
    return new DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory(
      module, dbProvider, applicationProvider);
  }

  public static DelayedOnboardingRepository providesDelayedOnboardingRepository(

      DelayedOnboardingRepositoryModule instance, DelayedOnboardingDatabase db,
      Application application) {
    // A null return from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesDelayedOnboardingRepository(
      db, application));
  }
}
