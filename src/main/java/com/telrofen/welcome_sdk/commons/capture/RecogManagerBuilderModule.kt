/*
 * Dagger module providing one shared RecogManager built from the Application and
 * SharedPreferences. It also provides an Observable that hands that manager to subscribers.
 */
package com.telrofen.welcome_sdk.commons.capture

import android.app.Application
import android.content.SharedPreferences
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.RecogManagerBuilder
import dagger.Lazy
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton

@Module
class RecogManagerBuilderModule {
    @Provides
    @Singleton
    fun provideRecogManager(application: Application, preferences: SharedPreferences): RecogManager {
        return RecogManagerBuilder(application, preferences).build()
    }

    @Provides
    @Singleton
    fun provideRecogManagerObservable(recogManager: Lazy<RecogManager>): Observable<RecogManager> {
        // Lazy defers building the manager until subscription. fromCallable runs get() on the io
        // scheduler and the result is emitted on the main thread. Dagger's Lazy returns the same
        // instance on later gets.
        return Observable.fromCallable { recogManager.get() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
