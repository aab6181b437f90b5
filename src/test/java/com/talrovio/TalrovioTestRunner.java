package com.talrovio;

import com.talrovio.host.AndroidKeyStoreProvider;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric, prepared like the device the app runs on: the "AndroidKeyStore" provider is in place
 * before Robolectric creates the Application (MyApplication opens its encrypted preferences in onCreate).
 */
public class TalrovioTestRunner extends RobolectricTestRunner {
  public TalrovioTestRunner(Class<?> testClass) throws InitializationError {
    super(testClass);
    AndroidKeyStoreProvider.install();
  }
}
