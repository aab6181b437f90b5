// Stand-in: replaces the device's own settings that the Robolectric host leaves empty. A device always has
// an ANDROID_ID (Settings.Secure), which the app sends as its device id (CSRF fallback, MFA and biometric
// enrolment); Robolectric returns null. Called by the test runner inside the sandbox, never by the app.
package com.talrovio.host;

import android.content.Context;
import android.provider.Settings;

/** Gives the host device the settings every real device has. */
public final class DeviceSettings {
  /** This host device's id: 64 bits in hex, as Android makes it. */
  public static final String ANDROID_ID = "5f3c0a9e1b7d2c64";

  private DeviceSettings() {}

  public static void install(Context context) {
    if (Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
      Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
    }
  }
}
