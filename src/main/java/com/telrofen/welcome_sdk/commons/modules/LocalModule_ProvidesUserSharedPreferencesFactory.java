/*
 * Supplies the user SharedPreferences for injection: get hands off to get_2, which fetches an
 * Application from the stored provider and passes it with the stored module to the static
 * providesUserSharedPreferences. That method asks the module for the preferences and refuses a
 * null result. The static counters are shared by all instances and rewritten on each call.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalModule_ProvidesUserSharedPreferencesFactory
        implements Factory {
    // Counters stepped on every call; their values only pick which guard branch runs.
    private static int wrapped;

    private static int counter = 1;

    /**
     * Module that actually creates the preferences; it is kept for the factory's whole lifetime.
     */
    private final LocalModule module;

    /**
     * Read lazily: the Application is taken from it on each get_2 call, not at construction.
     */
    private final Provider<Application> applicationProvider;

    @Override
    public final Object get() {
        int zero = 2 % 2;
        int first = counter + 31;
        wrapped = first % 128;
        int firstParity = first % 2;
        // The value is typed SharedPreferences here but returned as Object, because get implements
        // the raw Factory interface.
        SharedPreferences createPreferences = get_2();
        int second = counter + 115;
        wrapped = second % 128;
        int secondParity = second % 2;
        return createPreferences;
    }

    public LocalModule_ProvidesUserSharedPreferencesFactory(LocalModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public final SharedPreferences get_2() {
        int zero = 2 % 2;
        int first = counter + 53;
        wrapped = first % 128;
        int firstParity = first % 2;
        // The module is asked again on every request, so whether callers share one preferences
        // object depends on what the module returns.
        SharedPreferences providesUserSharedPreferences = providesUserSharedPreferences(this.module, this.applicationProvider.get());
        int second = wrapped + 113;
        counter = second % 128;
        int secondParity = second % 2;
        return providesUserSharedPreferences;
    }

    /**
     * Static builder matching the constructor; it stores the arguments without checking them, so a
     * null module or provider fails only later, inside get.
     */
    public static LocalModule_ProvidesUserSharedPreferencesFactory create(LocalModule module, Provider<Application> applicationProvider) {
        int zero = 2 % 2;
        LocalModule_ProvidesUserSharedPreferencesFactory localModule_ProvidesUserSharedPreferencesFactory = new LocalModule_ProvidesUserSharedPreferencesFactory(module, applicationProvider);
        int next = wrapped + 31;
        counter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return localModule_ProvidesUserSharedPreferencesFactory;
    }


    public static SharedPreferences providesUserSharedPreferences(LocalModule module, Application context) {
        int zero = 2 % 2;
        int first = counter + 13;
        wrapped = first % 128;
        int firstParity = first % 2;
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive a null preferences object.
        SharedPreferences sharedPreferences = Preconditions.checkNotNullFromProvides(module.providesUserSharedPreferences(context));
        int second = counter + 17;
        wrapped = second % 128;
        if (second % 2 != 0) {
            int quotient = 66 / 0;
        }
        return sharedPreferences;
    }
}
