/*
 * Supplies the WelcomeDatabase for injection: get hands off to get_2, which takes an Application
 * from the stored provider and passes it with the stored module to the static
 * providesWelcomeDatabase. That method builds the database through the module and refuses a null
 * result. The static counters belong to the class, so every factory instance reads and rewrites
 * the same values.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalModule_ProvidesWelcomeDatabaseFactory
        implements Factory {
    // Counters stepped on every call; their values only pick which guard branch runs.
    private static int wrapped;

    private static int counter = 1;

    /**
     * Module whose providesWelcomeDatabase method builds the database; it is held for the
     * factory's lifetime.
     */
    private final LocalModule module;

    /**
     * Queried on every get_2 call, so the context passed to the module is whatever the provider
     * yields at that moment.
     */
    private final Provider<Application> applicationProvider;

    @Override
    public final Object get() {
        int zero = 2 % 2;
        int first = counter + 3;
        wrapped = first % 128;
        int firstParity = first % 2;
        // The database comes back typed as WelcomeDatabase but leaves as Object, because get
        // implements the raw Factory interface.
        WelcomeDatabase createDatabase = get_2();
        int second = counter + 49;
        wrapped = second % 128;
        int secondParity = second % 2;
        return createDatabase;
    }

    public LocalModule_ProvidesWelcomeDatabaseFactory(LocalModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    
    public final WelcomeDatabase get_2() {
        int zero = 2 % 2;
        int first = wrapped + 45;
        counter = first % 128;
        if (first % 2 == 0) {
            providesWelcomeDatabase(this.module, this.applicationProvider.get());
            ((Object) null).hashCode();
            throw null;
        }
        // The module is called again on each request, so whether callers share one database
        // instance depends on the module itself.
        WelcomeDatabase providesWelcomeDatabase = providesWelcomeDatabase(this.module, this.applicationProvider.get());
        int second = wrapped + 53;
        counter = second % 128;
        if (second % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return providesWelcomeDatabase;
    }

    /**
     * Static builder matching the constructor; it stores the arguments without checking them, so a
     * null argument fails only when get runs.
     */
    public static LocalModule_ProvidesWelcomeDatabaseFactory create(LocalModule module, Provider<Application> applicationProvider) {
        int zero = 2 % 2;
        LocalModule_ProvidesWelcomeDatabaseFactory localModule_ProvidesWelcomeDatabaseFactory = new LocalModule_ProvidesWelcomeDatabaseFactory(module, applicationProvider);
        int next = wrapped + 105;
        counter = next % 128;
        int parity = next % 2;
        return localModule_ProvidesWelcomeDatabaseFactory;
    }

    /**
     * Static so a caller that already holds a module and an Application can build the database
     * without a factory instance.
     */
    public static WelcomeDatabase providesWelcomeDatabase(LocalModule module, Application context) {
        int zero = 2 % 2;
        int first = counter + 97;
        wrapped = first % 128;
        int firstParity = first % 2;
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // callers never receive a null database.
        WelcomeDatabase welcomeDatabase = Preconditions.checkNotNullFromProvides(module.providesWelcomeDatabase(context));
        int second = wrapped + 31;
        counter = second % 128;
        if (second % 2 == 0) {
            int quotient = 0 / 0;
        }
        return welcomeDatabase;
    }
}
