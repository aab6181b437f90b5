/*
 * Dagger factory for LocalDataSource, whose constructor takes the Application, SharedPreferences
 * and WelcomeDatabase. get delegates to createLocalDataSource, which asks all three providers for
 * values on each call and passes them to the static newInstance; create only stores the providers
 * in a new factory. Two static counters shared across instances are stepped modulo 128 as the
 * methods run.
 */
package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDataSource_Factory implements Factory {
  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<WelcomeDatabase> databaseProvider;

  // Counters stepped on every call.
  private static int stateCounter;

  /**
   * Starts at 1 while stateCounter starts at 0; each method writes one counter from the other plus
   * a constant modulo 128, so create on fresh state sets stateSeed to (0 + 59) % 128 = 59.
   */
  private static int stateSeed = 1;

  public LocalDataSource_Factory(Provider<Application> applicationProvider,
                                 Provider<SharedPreferences> sharedPreferencesProvider,
                                 Provider<WelcomeDatabase> databaseProvider) {
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public final Object get() {
    int i = 2 % 2;
    int i2 = stateCounter + 57;
    stateSeed = i2 % 128;
    if (i2 % 2 == 0) {
      createLocalDataSource();
      ((Object) null).hashCode();
      throw null;
    }
    return createLocalDataSource();
  }

  public final LocalDataSource createLocalDataSource() {
    int i = 2 % 2;
    int i2 = stateSeed + 45;
    stateCounter = i2 % 128;
    int z = i2 % 2;
    // Providers are resolved in argument order: application, then preferences, then database.
    Application application = applicationProvider.get();
    if (z != 0) {
      newInstance(application, sharedPreferencesProvider.get(), databaseProvider.get());
      ((Object) null).hashCode();
      throw null;
    }
    return newInstance(application, sharedPreferencesProvider.get(), databaseProvider.get());
  }

  public static LocalDataSource_Factory create(Provider<Application> applicationProvider,
                                               Provider<SharedPreferences> sharedPreferencesProvider,
                                               Provider<WelcomeDatabase> databaseProvider) {
    int i = 2 % 2;
    // None of the providers is called here; resolution waits until get.
    LocalDataSource_Factory factory = new LocalDataSource_Factory(applicationProvider, sharedPreferencesProvider, databaseProvider);
    int i2 = stateCounter + 59;
    stateSeed = i2 % 128;
    int z = i2 % 2;
    return factory;
  }

  public static LocalDataSource newInstance(Application application,
                                            SharedPreferences sharedPreferences,
                                            WelcomeDatabase database) {
    int i = 2 % 2;
    // The data source is constructed before the counter step, so its constructor runs on every
    // call.
    LocalDataSource localDataSource = new LocalDataSource(application, sharedPreferences, database);
    int i2 = stateSeed + 29;
    stateCounter = i2 % 128;
    if (i2 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return localDataSource;
  }
}
