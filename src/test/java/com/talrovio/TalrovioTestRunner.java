package com.talrovio;

import com.talrovio.host.AndroidKeyStoreProvider;
import com.talrovio.host.AndroidVm;
import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric, prepared like the device the app runs on: the "AndroidKeyStore" provider is in place
 * before Robolectric creates the Application (MyApplication opens its encrypted preferences in onCreate),
 * and Retrofit delivers its callbacks on the main looper as on Android.
 */
public class TalrovioTestRunner extends RobolectricTestRunner {
  public TalrovioTestRunner(Class<?> testClass) throws InitializationError {
    super(testClass);
    AndroidKeyStoreProvider.install();
  }

  @Override
  protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
    super.beforeTest(sandbox, method, bootstrappedMethod);
    sandbox.bootstrappedClass(AndroidVm.class).getMethod("retrofitOnMainLooper").invoke(null);
  }
}
