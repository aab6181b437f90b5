// Stand-in: part of the Places SDK stand-in (see com.google.android.libraries.places.api.Places).
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

public final class FetchPlaceResponse {
    private final Place place;

    private FetchPlaceResponse(Place place) { this.place = place; }

    public static FetchPlaceResponse newInstance(Place place) { return new FetchPlaceResponse(place); }

    public Place getPlace() { return place; }
}
