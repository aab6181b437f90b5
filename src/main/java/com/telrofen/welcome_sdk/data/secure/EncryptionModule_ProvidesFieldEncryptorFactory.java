/*
 * Supplies FieldEncryptor instances to Dagger through a generated-style Factory. get() calls
 * getFieldEncryptor(), which reads the Application and EncryptHelper from their providers and
 * passes them with the module to the static providesFieldEncryptor. That static method hands both
 * to EncryptionModule.providesFieldEncryptor and rejects a null result. create() only builds the
 * factory, and the factory keeps no FieldEncryptor of its own.
 */
package com.telrofen.welcome_sdk.data.secure;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only the module and two providers, so nothing is built until get() or getFieldEncryptor()
 * runs.
 */
public final class EncryptionModule_ProvidesFieldEncryptorFactory implements Factory {
    private static int flowState = 1;
    private static int flowCounter = 0;
    /**
     * Queried again on every getFieldEncryptor call rather than read once at construction.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<EncryptHelper> encryptHelperProvider;
    /**
     * The module that actually builds the FieldEncryptor; this class only supplies its arguments.
     */
    private final EncryptionModule module;

    @Override
    public final Object get() {
        int i = 2 % 2;
        int i2 = flowCounter + 93;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        FieldEncryptor fieldEncryptor = getFieldEncryptor();
        i2 = flowCounter + 25;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            return fieldEncryptor;
        }
        i = 4 / 0;
        return fieldEncryptor;
    }

    /**
     * Stores the three collaborators without calling them, so building a factory is cheap even if
     * the providers are costly.
     */
    public EncryptionModule_ProvidesFieldEncryptorFactory(EncryptionModule encryptionModule, Provider<Application> provider, Provider<EncryptHelper> provider2) {
        this.module = encryptionModule;
        this.applicationProvider = provider;
        this.encryptHelperProvider = provider2;
    }

    public final FieldEncryptor getFieldEncryptor() {
        int i = 2 % 2;
        int i2 = flowCounter + 3;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        // The Application provider is asked before the EncryptHelper provider, and each get() on
        // either is a fresh request, so any reuse depends on those providers.
        FieldEncryptor providesFieldEncryptor = providesFieldEncryptor(this.module, this.applicationProvider.get(), this.encryptHelperProvider.get());
        i3 = flowState + 57;
        flowCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return providesFieldEncryptor;
        }
        i = 80 / 0;
        return providesFieldEncryptor;
    }

    /**
     * Static entry point equivalent to the constructor, for callers that wire factories by method
     * reference.
     */
    public static EncryptionModule_ProvidesFieldEncryptorFactory create(EncryptionModule encryptionModule, Provider<Application> provider, Provider<EncryptHelper> provider2) {
        int i = 2 % 2;
        EncryptionModule_ProvidesFieldEncryptorFactory encryptionModule_ProvidesFieldEncryptorFactory = new EncryptionModule_ProvidesFieldEncryptorFactory(encryptionModule, provider, provider2);
        int i2 = flowCounter + 65;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return encryptionModule_ProvidesFieldEncryptorFactory;
    }

    public static FieldEncryptor providesFieldEncryptor(EncryptionModule encryptionModule, Application application, EncryptHelper encryptHelper) {
        int i = 2 % 2;
        int i2 = flowState + 5;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        // Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns
        // null, so callers of this method never receive null.
        FieldEncryptor fieldEncryptor = Preconditions.checkNotNullFromProvides(encryptionModule.providesFieldEncryptor(application, encryptHelper));
        i2 = flowState + 93;
        flowCounter = i2 % 128;
        i3 = i2 % 2;
        return fieldEncryptor;
    }
}
