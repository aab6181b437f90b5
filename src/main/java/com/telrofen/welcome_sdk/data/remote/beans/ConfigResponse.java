package com.telrofen.welcome_sdk.data.remote.beans;

import java.util.Collections;
import java.util.List;

/** The server's feature switches (omni/feature-config), read by a converter. */
public class ConfigResponse {

    private List<Feature> features;

    public List<Feature> getFeatures() {
        // A reply without the list has no switches.
        return features == null ? Collections.emptyList() : features;
    }

    /** One named feature switch. */
    public static class Feature {

        private String name;
        private boolean value;

        public String getName() {
            return name;
        }

        public boolean getValue() {
            return value;
        }
    }
}
