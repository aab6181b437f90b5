/*
 * Supplies an IdScanModuleRepository by asking DelayedOnboardingRepositoryModule to build one from
 * a DelayedOnboardingDatabase. The module and database provider are fixed at construction; the
 * database itself is only requested when get runs.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory implements Factory<IdScanModuleRepository> {
  private final DelayedOnboardingRepositoryModule module;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory(

      DelayedOnboardingRepositoryModule module,
      Provider<DelayedOnboardingDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  /**
   * Nothing is cached here, so every get repeats both the provider lookup and the module call.
   */
  @Override
  public IdScanModuleRepository get() {
    return providesIdScanModuleRepository(module, dbProvider.get());
  }

  public static DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory create(

      DelayedOnboardingRepositoryModule module,
      Provider<DelayedOnboardingDatabase> dbProvider) {
    return new DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory(module, dbProvider);
  }

  public static IdScanModuleRepository providesIdScanModuleRepository(

      DelayedOnboardingRepositoryModule instance, DelayedOnboardingDatabase db) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException rather
    // than letting null reach an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesIdScanModuleRepository(db));
  }
}
