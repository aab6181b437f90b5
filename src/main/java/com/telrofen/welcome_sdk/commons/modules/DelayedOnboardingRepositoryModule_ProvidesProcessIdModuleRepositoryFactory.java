/*
 * Produces a ProcessIdModuleRepository for injection: get obtains a DelayedOnboardingDatabase from
 * the stored provider and passes it, with the module, to the static
 * providesProcessIdModuleRepository, which calls the module's method. create is the static entry
 * point that wraps the module and provider without resolving anything.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory implements Factory<ProcessIdModuleRepository> {
  private final DelayedOnboardingRepositoryModule module;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory(

      DelayedOnboardingRepositoryModule module,
      Provider<DelayedOnboardingDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ProcessIdModuleRepository get() {
    return providesProcessIdModuleRepository(module, dbProvider.get());
  }

  public static DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory create(

      DelayedOnboardingRepositoryModule module,
      Provider<DelayedOnboardingDatabase> dbProvider) {
    return new DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory(module, dbProvider);
  }

  /**
   * Static so the call can be made directly with a ready database. Because of the null check, the
   * module's method must not return null or the binding fails.
   */
  public static ProcessIdModuleRepository providesProcessIdModuleRepository(

      DelayedOnboardingRepositoryModule instance, DelayedOnboardingDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.providesProcessIdModuleRepository(db));
  }
}
