// Stand-in: replaces the device's VM identity (java.vm.name "Dalvik") for the one library that picks its
// platform by it. On a device Retrofit delivers callbacks on the main looper; on the Robolectric host it
// would call them on OkHttp's threads, where the screens' view updates throw. Called by the test runner
// inside the sandbox, never by the app.
package com.talrovio.host;

/** Lets Retrofit (loaded by the caller's class loader) see the Android VM while it chooses its platform. */
public final class AndroidVm {
  private AndroidVm() {}

  public static synchronized void retrofitOnMainLooper() throws ClassNotFoundException {
    String vm = System.getProperty("java.vm.name");
    System.setProperty("java.vm.name", "Dalvik");
    try {
      Class.forName("retrofit2.Platform", true, AndroidVm.class.getClassLoader());
    } finally {
      System.setProperty("java.vm.name", vm);
    }
  }
}
