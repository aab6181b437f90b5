// Stand-in: part of the Places SDK stand-in (see com.google.android.libraries.places.api.Places).
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS, CITIES, ESTABLISHMENT, GEOCODE, REGIONS
}
