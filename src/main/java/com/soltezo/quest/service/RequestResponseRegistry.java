/*
 * Keeps one process-wide list of request/response mappings and finds the response class for a
 * request class by comparing class names as text. Registering and copying the list share one lock,
 * and lookups walk a copy, so a register call during a lookup does not disturb it.
 */
package com.soltezo.quest.service;

import java.util.ArrayList;
import java.util.List;

/**
 * The request/response mappings, in registration order.
 */
public final class RequestResponseRegistry {

    private static final List<RequestResponseMapping> mappings = new ArrayList<RequestResponseMapping>();

    private RequestResponseRegistry() {
    }

    public static synchronized void register(RequestResponseMapping mapping) {
        mappings.add(mapping);
    }

    public static synchronized List<RequestResponseMapping> getMappings() {
        return new ArrayList<RequestResponseMapping>(mappings);
    }

    /**
     * The response class registered for this request class, or null.
     */
    public static Class<?> getResponseClass(Class<?> requestClass) {
        // The first mapping whose request class name matches ends the search, even when its
        // response class can't be loaded, so an earlier registration wins over a later one for the
        // same request class.
        for (RequestResponseMapping mapping : getMappings()) {
            if (requestClass.getName().equals(mapping.getValue("reqDataClass"))) {
                try {
                    return Class.forName(mapping.getValue("respDataClass"));
                } catch (ClassNotFoundException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
