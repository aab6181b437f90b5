/*
 * Turns a DelayedOnboardingDatabase into a DocumentScanModuleRepository by handing it to
 * DelayedOnboardingRepositoryModule. Because the factory holds providers rather than values, the
 * database is not fetched until get is called; create and the constructor only store references.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory implements Factory<DocumentScanModuleRepository> {
  private final DelayedOnboardingRepositoryModule module;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory(

      DelayedOnboardingRepositoryModule module,
      Provider<DelayedOnboardingDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  /**
   * Fetches the database from its provider at call time and delegates to the static method, so
   * callers that already hold a module and a database can skip the factory.
   */
  @Override
  public DocumentScanModuleRepository get() {
    return providesDocumentScanModuleRepository(module, dbProvider.get());
  }

  public static DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory create(

      DelayedOnboardingRepositoryModule module,
      Provider<DelayedOnboardingDatabase> dbProvider) {
    return new DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory(module, dbProvider);
  }

  public static DocumentScanModuleRepository providesDocumentScanModuleRepository(

      DelayedOnboardingRepositoryModule instance, DelayedOnboardingDatabase db) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesDocumentScanModuleRepository(db));
  }
}
