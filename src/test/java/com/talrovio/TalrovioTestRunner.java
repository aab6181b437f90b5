package com.talrovio;

import com.talrovio.host.AndroidKeyStoreProvider;
import com.talrovio.host.AndroidVm;
import com.talrovio.host.DeviceSettings;
import android.content.Context;
import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric, prepared like the device the app runs on: the "AndroidKeyStore" provider is in place
 * before Robolectric creates the Application (MyApplication opens its encrypted preferences in onCreate),
 * Retrofit delivers its callbacks on the main looper as on Android, and the device has its ANDROID_ID.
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
    Class<?> environment = sandbox.bootstrappedClass(RuntimeEnvironment.class);
    Object app = environment.getMethod("getApplication").invoke(null);
    Class<?> context = sandbox.bootstrappedClass(Context.class);
    sandbox.bootstrappedClass(DeviceSettings.class).getMethod("install", context).invoke(null, app);
  }
}
