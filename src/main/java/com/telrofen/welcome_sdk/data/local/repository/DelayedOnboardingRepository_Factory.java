/*
 * A Dagger factory that builds DelayedOnboardingRepository objects from a database provider and an
 * Application provider. The create method only stores the providers. Each get call then resolves
 * both providers and passes the results to newInstance.
 */
package com.telrofen.welcome_sdk.data.local.repository;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelayedOnboardingRepository_Factory implements Factory<DelayedOnboardingRepository> {
  private final Provider<DelayedOnboardingDatabase> dbProvider;

  private final Provider<Application> applicationProvider;

  public DelayedOnboardingRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider,
      Provider<Application> applicationProvider) {
    this.dbProvider = dbProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DelayedOnboardingRepository get() {
    // Both providers are resolved again on each call, so whether instances share a database
    // depends on how those providers are scoped.
    return newInstance(dbProvider.get(), applicationProvider.get());
  }

  public static DelayedOnboardingRepository_Factory create(
      Provider<DelayedOnboardingDatabase> dbProvider, Provider<Application> applicationProvider) {
    return new DelayedOnboardingRepository_Factory(dbProvider, applicationProvider);
  }

  /**
   * Lets callers that already hold a database and an Application build a repository without going
   * through providers.
   */
  public static DelayedOnboardingRepository newInstance(DelayedOnboardingDatabase db,
      Application application) {
    return new DelayedOnboardingRepository(db, application);
  }
}
