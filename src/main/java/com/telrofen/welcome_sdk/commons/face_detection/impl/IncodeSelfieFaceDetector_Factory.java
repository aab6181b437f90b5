/*
 * Dagger factory that builds the selfie face detector from an injected RecogManager provider.
 * get() calls createDetector(), which asks the provider for a RecogManager and passes it to the
 * static newInstance(); create() builds the factory itself. The static counters flowState and
 * flowRound start at 1 and 0, are shared by all instances, and each method advances one of them
 * from the other modulo 128, with the parity choosing a branch.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncodeSelfieFaceDetector_Factory implements Factory {
  private static int flowState = 1;
  private static int flowRound;
  private final Provider<RecogManager> recogManagerProvider;

  @Override
  public final Object get() {
    int base = 2 % 2;
    // Example: with flowRound at 0, next is 119, which is odd, so the else branch builds the
    // detector; after is then 83, also odd, so the detector is returned.
    int next = flowRound + 119;
    flowState = next % 128;
    IncodeSelfieFaceDetector createDetector;
    if (next % 2 == 0) {
      createDetector = createDetector();
      int trap = 78 / 0;
    } else {
      createDetector = createDetector();
    }
    int after = flowRound + 83;
    flowState = after % 128;
    if (after % 2 == 0) {
      int trap = 18 / 0;
    }
    return createDetector;
  }

  public IncodeSelfieFaceDetector_Factory(Provider<RecogManager> recogManagerProvider) {
    this.recogManagerProvider = recogManagerProvider;
  }

  public final IncodeSelfieFaceDetector createDetector() {
    int base = 2 % 2;
    int next = flowRound + 85;
    flowState = next % 128;
    int parity = next % 2;
    // A new detector is built on every call from the RecogManager the provider hands back.
    IncodeSelfieFaceDetector newInstance = newInstance(this.recogManagerProvider.get());
    int round = flowRound;
    int after = round + 93;
    flowState = after % 128;
    int afterParity = after % 2;
    return newInstance;
  }

  public static IncodeSelfieFaceDetector_Factory create(Provider<RecogManager> recogManagerProvider) {
    int base = 2 % 2;
    // Example: with flowState at its initial 1, next is 18, which is even, so a new factory
    // wrapping the provider is returned.
    int next = flowState + 17;
    flowRound = next % 128;
    if (next % 2 == 0) {
      return new IncodeSelfieFaceDetector_Factory(recogManagerProvider);
    }
    throw null;
  }

  public static IncodeSelfieFaceDetector newInstance(RecogManager recogManager) {
    int base = 2 % 2;
    // No dependency is resolved here; the caller supplies the RecogManager directly.
    IncodeSelfieFaceDetector incodeSelfieFaceDetector = new IncodeSelfieFaceDetector(recogManager);
    int next = flowState + 47;
    flowRound = next % 128;
    int parity = next % 2;
    return incodeSelfieFaceDetector;
  }
}
