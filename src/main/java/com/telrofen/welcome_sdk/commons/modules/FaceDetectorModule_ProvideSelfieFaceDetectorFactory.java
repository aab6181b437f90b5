/*
 * Builds IncodeSelfieFaceDetector objects for Dagger. It resolves a RecogManager through its
 * provider and passes it to FaceDetectorModule.provideSelfieFaceDetector, and the result is
 * checked so that a null from the module fails at once.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaceDetectorModule_ProvideSelfieFaceDetectorFactory implements Factory<IncodeSelfieFaceDetector> {
  private final FaceDetectorModule module;

  /**
   * Kept as a Provider rather than a value, so the RecogManager is looked up only when a detector
   * is requested.
   */
  private final Provider<RecogManager> recogManagerProvider;

  public FaceDetectorModule_ProvideSelfieFaceDetectorFactory(
      FaceDetectorModule module, Provider<RecogManager> recogManagerProvider) {
    this.module = module;
    this.recogManagerProvider = recogManagerProvider;
  }

  @Override
  public IncodeSelfieFaceDetector get() {
    // Each call asks the provider for a RecogManager before it invokes the module, so the manager
    // exists before the detector is built.
    return provideSelfieFaceDetector(module, recogManagerProvider.get());
  }

  public static FaceDetectorModule_ProvideSelfieFaceDetectorFactory create(
      FaceDetectorModule module, Provider<RecogManager> recogManagerProvider) {
    return new FaceDetectorModule_ProvideSelfieFaceDetectorFactory(module, recogManagerProvider);
  }

  public static IncodeSelfieFaceDetector provideSelfieFaceDetector(
      FaceDetectorModule instance, RecogManager recogManager) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null,
    // which keeps a null detector out of the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfieFaceDetector(recogManager));
  }
}
