// Stand-in: part of the Places SDK stand-in (see Places). The place data the local client answers from: the
// towns and streets around the backend stand-in's seed locations (stubs/backend/seed.json).
package com.google.android.libraries.places.api;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class PlacesData {
    /** id, primary text, secondary text, latitude, longitude */
    static final Object[][] PLACES = {
            {"pl-philadelphia", "Philadelphia", "PA, USA", 39.9526, -75.1652},
            {"pl-center-city", "Center City", "Philadelphia, PA 19102, USA", 39.9515, -75.1640},
            {"pl-market-1500", "1500 Market Street", "Philadelphia, PA 19102, USA", 39.9526, -75.1652},
            {"pl-university-city", "University City", "Philadelphia, PA 19104, USA", 39.9522, -75.1932},
            {"pl-spruce-3400", "3400 Spruce Street", "Philadelphia, PA 19104, USA", 39.9500, -75.1930},
            {"pl-camden", "Camden", "NJ 08103, USA", 39.9259, -75.1196},
            {"pl-riverside-2", "2 Riverside Drive", "Camden, NJ 08103, USA", 39.9440, -75.1240},
            {"pl-cherry-hill", "Cherry Hill", "NJ 08002, USA", 39.9348, -75.0307},
            {"pl-wilmington", "Wilmington", "DE 19801, USA", 39.7391, -75.5398},
            {"pl-king-900", "900 King Street", "Wilmington, DE 19801, USA", 39.7447, -75.5484},
            {"pl-king-of-prussia", "King of Prussia", "PA 19406, USA", 40.0893, -75.3960},
            {"pl-trenton", "Trenton", "NJ 08608, USA", 40.2206, -74.7597},
    };
    private static final int MAX_PREDICTIONS = 5;

    private PlacesData() {}

    static String fullText(Object[] p) {
        return p[1] + ", " + p[2];
    }

    /** A place matches when every word of the query starts a word of its full text. */
    static boolean matches(Object[] p, String query) {
        String[] words = fullText(p).toLowerCase(Locale.US).split("[ ,]+");
        for (String q : query.toLowerCase(Locale.US).trim().split("[ ,]+")) {
            if (q.isEmpty()) continue;
            boolean found = false;
            for (String w : words) {
                if (w.startsWith(q)) { found = true; break; }
            }
            if (!found) return false;
        }
        return !query.trim().isEmpty();
    }

    static Object[] byId(String id) {
        for (Object[] p : PLACES) {
            if (p[0].equals(id)) return p;
        }
        return null;
    }

    static final class LocalPlacesClient implements PlacesClient {
        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
                FindAutocompletePredictionsRequest request) {
            List<AutocompletePrediction> out = new ArrayList<>();
            String query = request.getQuery() == null ? "" : request.getQuery();
            // Answers from the fixed table by word-prefix matching and ignores the request's type
            // filter and session token; the SDK asks the Places service.
            for (Object[] p : PLACES) {
                if (out.size() < MAX_PREDICTIONS && matches(p, query)) {
                    out.add(new AutocompletePrediction((String) p[0], (String) p[1], (String) p[2]));
                }
            }
            return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(out));
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            Object[] p = byId(request.getPlaceId());
            if (p == null) {
                // An unknown id fails the task with IllegalArgumentException here; the SDK fails
                // it with an ApiException.
                return Tasks.forException(new IllegalArgumentException("NOT_FOUND: no place " + request.getPlaceId()));
            }
            Place place = new Place((String) p[0], (String) p[1], fullText(p),
                    new LatLng((Double) p[3], (Double) p[4]), request.getPlaceFields());
            return Tasks.forResult(FetchPlaceResponse.newInstance(place));
        }
    }
}
