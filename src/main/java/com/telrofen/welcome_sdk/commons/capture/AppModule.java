/*
 * Dagger module that binds the Application given to its constructor, so anything in the graph that
 * asks for an Application receives that object. LocalStoreFactory's application provider is one
 * consumer.
 */
package com.telrofen.welcome_sdk.commons.capture;

import android.app.Application;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger module for Application
 */
@dagger.Module
public class AppModule {
    private static int slot;
    private static int counter = 1;

    /**
     * Set once in the constructor and only read afterwards, by provideApplication.
     */
    private Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        int unused = 2 % 2;
        int step = slot + 15;
        int current = counter = step % 128;
        int parity = step % 2;
        Application application = this.application;
        int exitStep = current + 103;
        slot = exitStep % 128;
        if (exitStep % 2 != 0) {
            throw null;
        }
        return application;
    }

}
