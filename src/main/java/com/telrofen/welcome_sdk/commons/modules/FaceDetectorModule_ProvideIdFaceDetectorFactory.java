/*
 * Supplies IncodeIdFaceDetector instances to Dagger. Each get() pulls a RecogManager from the
 * injected provider and hands it to FaceDetectorModule.provideIdFaceDetector. A null result is
 * rejected.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaceDetectorModule_ProvideIdFaceDetectorFactory implements Factory<IncodeIdFaceDetector> {
  /**
   * Module whose provideIdFaceDetector method actually builds the detector; this class only
   * forwards to it.
   */
  private final FaceDetectorModule module;

  private final Provider<RecogManager> recogManagerProvider;

  public FaceDetectorModule_ProvideIdFaceDetectorFactory(
      FaceDetectorModule module, Provider<RecogManager> recogManagerProvider) {
    this.module = module;
    this.recogManagerProvider = recogManagerProvider;
  }

  @Override
  public IncodeIdFaceDetector get() {
    // The RecogManager is requested from the provider on every call, so any reuse of one manager
    // depends on the provider passed in.
    return provideIdFaceDetector(module, recogManagerProvider.get());
  }

  public static FaceDetectorModule_ProvideIdFaceDetectorFactory create(
      FaceDetectorModule module, Provider<RecogManager> recogManagerProvider) {
    return new FaceDetectorModule_ProvideIdFaceDetectorFactory(module, recogManagerProvider);
  }

  /**
   * Static entry point that works without a factory instance. It throws NullPointerException if
   * the module returns null.
   */
  public static IncodeIdFaceDetector provideIdFaceDetector(
      FaceDetectorModule instance, RecogManager recogManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideIdFaceDetector(recogManager));
  }
}
