/*
 * Dagger factory that produces a WelcomeDatabase: each get call takes the Application from its
 * provider and passes it to ContextModule.provideDatabase, and rejects a null result with a
 * NullPointerException.
 */
package com.telrofen.welcome_sdk.commons.capture;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory {
  private final ContextModule module;

  private final Provider<Application> applicationProvider;

  @Override
  public final Object get() {
    return provideDatabase();
  }

  private DatabaseFactory(ContextModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  private WelcomeDatabase provideDatabase() {
    // The Application is fetched on every call rather than held, so any scoping or caching comes
    // from the provider and the module, not from this factory.
    return provideDatabaseFrom(module, applicationProvider.get());
  }

  public static DatabaseFactory create(ContextModule module,
      Provider<Application> applicationProvider) {
    return new DatabaseFactory(module, applicationProvider);
  }

  private static WelcomeDatabase provideDatabaseFrom(ContextModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(application));
  }
}
