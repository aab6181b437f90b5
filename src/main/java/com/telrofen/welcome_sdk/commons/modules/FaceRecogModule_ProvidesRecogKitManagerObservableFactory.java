/*
 * Exposes an Observable of RecogManager by wrapping the RecogManager provider in a Dagger Lazy and
 * handing that to FaceRecogModule.providesRecogKitManagerObservable. Calling this factory's get()
 * therefore does not by itself build a RecogManager.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class FaceRecogModule_ProvidesRecogKitManagerObservableFactory implements Factory<Observable<RecogManager>> {
  private final FaceRecogModule module;

  /**
   * Despite its name this is a plain Provider; the Lazy wrapper is only added in get().
   */
  private final Provider<RecogManager> recogKitManagerLazyProvider;

  public FaceRecogModule_ProvidesRecogKitManagerObservableFactory(
      FaceRecogModule module, Provider<RecogManager> recogKitManagerLazyProvider) {
    this.module = module;
    this.recogKitManagerLazyProvider = recogKitManagerLazyProvider;
  }

  @Override
  public Observable<RecogManager> get() {
    // DoubleCheck.lazy yields a Lazy that calls the provider at most once and returns the cached
    // RecogManager on later calls, with locking for concurrent callers. A fresh Lazy is made on
    // each get(), so two Observables from this factory do not share that cache.
    return providesRecogKitManagerObservable(module, DoubleCheck.lazy(recogKitManagerLazyProvider));
  }

  public static FaceRecogModule_ProvidesRecogKitManagerObservableFactory create(
      FaceRecogModule module, Provider<RecogManager> recogKitManagerLazyProvider) {
    return new FaceRecogModule_ProvidesRecogKitManagerObservableFactory(module, recogKitManagerLazyProvider);
  }

  public static Observable<RecogManager> providesRecogKitManagerObservable(
      FaceRecogModule instance, Lazy<RecogManager> recogKitManagerLazy) {
    // A null Observable from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesRecogKitManagerObservable(recogKitManagerLazy));
  }
}
