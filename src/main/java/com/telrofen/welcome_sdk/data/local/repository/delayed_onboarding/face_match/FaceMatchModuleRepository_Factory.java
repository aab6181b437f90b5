/*
 * Supplies FaceMatchModuleRepository instances to Dagger, using a single database provider.
 * Nothing is resolved at construction or in create. Each get asks the provider for the database
 * and forwards it to newInstance.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceMatchModuleRepository_Factory implements Factory<FaceMatchModuleRepository> {
  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public FaceMatchModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public FaceMatchModuleRepository get() {
    // Each call yields a separate repository; any sharing of the database comes from the
    // provider's own scoping.
    return newInstance(dbProvider.get());
  }

  public static FaceMatchModuleRepository_Factory create(
      Provider<DelayedOnboardingDatabase> dbProvider) {
    return new FaceMatchModuleRepository_Factory(dbProvider);
  }

  /**
   * Static entry point for building from a database the caller already has.
   */
  public static FaceMatchModuleRepository newInstance(DelayedOnboardingDatabase db) {
    return new FaceMatchModuleRepository(db);
  }
}
