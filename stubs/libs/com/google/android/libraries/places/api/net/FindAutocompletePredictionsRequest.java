// Stand-in: part of the Places SDK stand-in (see com.google.android.libraries.places.api.Places).
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;

public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final AutocompleteSessionToken sessionToken;
    private final TypeFilter typeFilter;

    private FindAutocompletePredictionsRequest(Builder b) {
        query = b.query;
        sessionToken = b.sessionToken;
        typeFilter = b.typeFilter;
    }

    public String getQuery() { return query; }

    public AutocompleteSessionToken getSessionToken() { return sessionToken; }

    public TypeFilter getTypeFilter() { return typeFilter; }

    public static Builder builder() { return new Builder(); }

    /**
     * Only the query, session token and type filter can be set; the SDK builder also takes a
     * location bias, a location restriction and countries.
     */
    public static final class Builder {
        private String query;
        private AutocompleteSessionToken sessionToken;
        private TypeFilter typeFilter;

        public Builder setQuery(String query) { this.query = query; return this; }

        public Builder setSessionToken(AutocompleteSessionToken token) { this.sessionToken = token; return this; }

        public Builder setTypeFilter(TypeFilter filter) { this.typeFilter = filter; return this; }

        public FindAutocompletePredictionsRequest build() { return new FindAutocompletePredictionsRequest(this); }
    }
}
