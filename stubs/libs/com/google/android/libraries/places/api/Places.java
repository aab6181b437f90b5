// Stand-in: replaces the Google Places SDK entry point (com.google.android.libraries.places.api.Places) and the
// Places web service behind it, which can't be had here. Only the members the app calls; the client it creates
// answers from the small gazetteer in PlacesData (the areas of the backend stand-in's seed locations).
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;

    private Places() {}

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    /** Like the SDK, an empty key is refused. */
    public static synchronized void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("Places must be initialized with a non-empty API key");
        }
        apiKey = key;
    }

    public static synchronized void deinitialize() {
        apiKey = null;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first");
        }
        return new PlacesData.LocalPlacesClient();
    }
}
