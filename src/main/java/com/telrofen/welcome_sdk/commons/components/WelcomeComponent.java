/*
 * Declares the parent Dagger component, built from the app, HTTP, recognition and detector
 * modules. It exposes shared objects to dependent components such as DaggerAppComponent: the
 * Application, preferences, two databases, a barcode detector, two Retrofit clients, an event
 * subject, the session configuration and the recognition manager.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.capture.AppModule;
import com.telrofen.welcome_sdk.commons.capture.DetectorModule;
import com.telrofen.welcome_sdk.commons.capture.HttpModule;
import com.telrofen.welcome_sdk.commons.capture.RecogModule;
import com.telrofen.welcome_sdk.commons.session.config.Coordinator;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.RemoteEvent;

import dagger.Component;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * With the Singleton scope, bindings scoped the same way in these modules are created once per
 * component instance.
 */
@Component(modules = {AppModule.class, HttpModule.class, RecogModule.class, DetectorModule.class})
@Singleton
public interface WelcomeComponent {

    Application getApplication();

    SharedPreferences getSharedPreferences();

    // DaggerAppComponent reads this value and getApplication through its provider adapters.
    DelayedOnboardingDatabase getDelayedOnboardingDatabase();

    WelcomeDatabase getWelcomeDatabase();

    BarcodeDetector getBarcodeDetector();

    // Both clients have the same type, so the Named qualifier decides which of the two bindings is
    // returned.
    @Named("securedRetrofit")
    Retrofit getSecuredRetrofit();

    @Named("unsecuredRetrofit")
    Retrofit getUnsecuredRetrofit();

    PublishSubject<RemoteEvent> getEventSubject();

    Coordinator getSessionConfig();

    RecogManager getRecogManager();
}
