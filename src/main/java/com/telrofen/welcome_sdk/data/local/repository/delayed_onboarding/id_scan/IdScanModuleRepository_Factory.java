/*
 * Dagger factory for IdScanModuleRepository, holding one provider for the onboarding database.
 * Calling get resolves that provider and hands the database to newInstance, and create simply
 * wraps a provider in a new factory.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdScanModuleRepository_Factory implements Factory<IdScanModuleRepository> {
  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public IdScanModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public IdScanModuleRepository get() {
    // The provider is queried on every call, never cached by this factory.
    return newInstance(dbProvider.get());
  }

  public static IdScanModuleRepository_Factory create(
      Provider<DelayedOnboardingDatabase> dbProvider) {
    return new IdScanModuleRepository_Factory(dbProvider);
  }

  /**
   * Constructs the repository from a database that is already resolved.
   */
  public static IdScanModuleRepository newInstance(DelayedOnboardingDatabase db) {
    return new IdScanModuleRepository(db);
  }
}
