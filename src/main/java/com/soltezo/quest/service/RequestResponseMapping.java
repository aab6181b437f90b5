package com.soltezo.quest.service;

import java.util.HashMap;

/**
 * Ties a registered request name to its request and response classes.
 * getValue("name"), getValue("reqDataClass") and getValue("respDataClass") return them as text.
 */
public class RequestResponseMapping {

    private final HashMap<String, String> values = new HashMap<String, String>();

    public RequestResponseMapping(String name, Class<?> reqDataClass, Class<?> respDataClass) {
        values.put("name", name);
        values.put("reqDataClass", reqDataClass.getName());
        values.put("respDataClass", respDataClass.getName());
    }

    public String getValue(String key) {
        return values.get(key);
    }
}
