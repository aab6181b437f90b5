/*
 * Declares the objects the base graph hands to the components that depend on it; each getter is
 * one provision. The repository component in this document reads the application, preferences,
 * database, both Retrofit instances and the RecogManager through these getters, and wraps every
 * read in a null check that throws NullPointerException.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.ProgressState;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import retrofit2.Retrofit;

/**
 * The SDK's base graph: the application, its stores, the two Retrofit instances over the onboarding
 * server and the recognition kits. The repository components depend on it.
 */
public interface BaseComponent {
    Application getApplication();

    SharedPreferences getSharedPreferences();

    WelcomeDatabase getDatabase();

    DelayedOnboardingDatabase getDelayedOnboardingDatabase();

    BarcodeDetector getBarcodeDetector();

    PublishSubject<ProgressState> getDownloadProgressBus();

    /**
     * Backs the secured SmileToOnboard, video conference, Omni and interviewer queue services of
     * the repository component.
     */
    Retrofit getRetrofitApi();

    /**
     * Backs only the unsecured twins of the SmileToOnboard and video conference services.
     */
    Retrofit getRetrofitApiUnsecure();

    /**
     * The repository component forwards this on every call of its own getRecogManager and keeps no
     * copy.
     */
    RecogManager getRecogManager();

    Observable<RecogManager> getObservableRecogManager();

    IncodeSelfieFaceDetector getSelfieFaceDetector();

    IncodeIdFaceDetector getIdFaceDetector();
}
