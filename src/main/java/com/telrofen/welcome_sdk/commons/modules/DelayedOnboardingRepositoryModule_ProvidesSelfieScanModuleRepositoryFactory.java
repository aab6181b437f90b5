/*
 * Resolves a SelfieScanModuleRepository from DelayedOnboardingRepositoryModule, feeding it the
 * DelayedOnboardingDatabase that the stored provider yields. The constructor and create only keep
 * the two references; the database is requested, and the repository built, once per get call.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory implements Factory<SelfieScanModuleRepository> {
  private final DelayedOnboardingRepositoryModule module;

  /**
   * Kept as a Provider so the database binding is looked up on each get rather than when the
   * factory is created.
   */
  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory(

      DelayedOnboardingRepositoryModule module,
      Provider<DelayedOnboardingDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SelfieScanModuleRepository get() {
    return providesSelfieScanModuleRepository(module, dbProvider.get());
  }

  public static DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory create(

      DelayedOnboardingRepositoryModule module,
      Provider<DelayedOnboardingDatabase> dbProvider) {
    return new DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory(module, dbProvider);
  }

  public static SelfieScanModuleRepository providesSelfieScanModuleRepository(

      DelayedOnboardingRepositoryModule instance, DelayedOnboardingDatabase db) {
    // A null repository from the module raises NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesSelfieScanModuleRepository(db));
  }
}
