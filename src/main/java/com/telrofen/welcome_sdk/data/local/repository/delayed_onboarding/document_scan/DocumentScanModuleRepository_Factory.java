/*
 * A Dagger factory that creates DocumentScanModuleRepository objects. The only dependency is the
 * onboarding database. The constructor and create just keep the provider, and get resolves it when
 * an instance is actually requested.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentScanModuleRepository_Factory implements Factory<DocumentScanModuleRepository> {
  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public DocumentScanModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public DocumentScanModuleRepository get() {
    // A new repository is built on every get call, wrapping whatever database the provider returns
    // at that moment.
    return newInstance(dbProvider.get());
  }

  public static DocumentScanModuleRepository_Factory create(
      Provider<DelayedOnboardingDatabase> dbProvider) {
    return new DocumentScanModuleRepository_Factory(dbProvider);
  }

  /**
   * Builds directly from an already resolved database, bypassing the provider.
   */
  public static DocumentScanModuleRepository newInstance(DelayedOnboardingDatabase db) {
    return new DocumentScanModuleRepository(db);
  }
}
