/*
 * Dagger factory that builds the ID face detector from an injected RecogManager provider. get()
 * delegates to createDetector(), which asks the provider for a RecogManager and hands it to the
 * static newInstance(); create() wraps a provider in a new factory. Each method also advances the
 * static counters flowState and flowRound by fixed steps modulo 128, and the parity of the sum
 * selects a branch, so this state is shared by every instance and every call.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncodeIdFaceDetector_Factory implements Factory {
  /**
   * Kept in 0..127 by the modulo; each method reads one counter and writes the other.
   */
  private static int flowState;
  private static int flowRound = 1;
  private final Provider<RecogManager> recogManagerProvider;

  @Override
  public final Object get() {
    int base = 2 % 2;
    int next = flowRound + 33;
    flowState = next % 128;
    int parity = next % 2;
    IncodeIdFaceDetector createDetector = createDetector();
    if (parity != 0) {
      int trap = 29 / 0;
    }
    return createDetector;
  }

  public IncodeIdFaceDetector_Factory(Provider<RecogManager> recogManagerProvider) {
    this.recogManagerProvider = recogManagerProvider;
  }

  public final IncodeIdFaceDetector createDetector() {
    int base = 2 % 2;
    int next = flowState + 57;
    flowRound = next % 128;
    int parity = next % 2;
    // The provider is queried on every call, so each call constructs a new detector around
    // whatever RecogManager the provider returns at that moment.
    IncodeIdFaceDetector newInstance = newInstance(this.recogManagerProvider.get());
    int after = flowState + 79;
    flowRound = after % 128;
    int afterParity = after % 2;
    return newInstance;
  }

  public static IncodeIdFaceDetector_Factory create(Provider<RecogManager> recogManagerProvider) {
    int base = 2 % 2;
    // The factory is constructed before the parity check; creating it does not call the provider,
    // so the RecogManager is only requested later, from get().
    IncodeIdFaceDetector_Factory incodeIdFaceDetector_Factory = new IncodeIdFaceDetector_Factory(recogManagerProvider);
    int next = flowState + 77;
    flowRound = next % 128;
    if (next % 2 != 0) {
      return incodeIdFaceDetector_Factory;
    }
    throw null;
  }

  public static IncodeIdFaceDetector newInstance(RecogManager recogManager) {
    int base = 2 % 2;
    IncodeIdFaceDetector incodeIdFaceDetector = new IncodeIdFaceDetector(recogManager);
    // Example: with flowState at its initial 0, next is 61, which is odd, so the new detector is
    // returned.
    int next = flowState + 61;
    flowRound = next % 128;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return incodeIdFaceDetector;
  }
}
