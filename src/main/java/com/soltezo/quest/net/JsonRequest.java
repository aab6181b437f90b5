package com.soltezo.quest.net;

/**
 * A request body in JSON and the type its answer is read as.
 */
public class JsonRequest {

    private final String body;
    private final Class<?> responseType;

    public JsonRequest(String body, Class<?> responseType) {
        this.body = body;
        this.responseType = responseType;
    }

    public String getBody() {
        return body;
    }

    public Class<?> getResponseType() {
        return responseType;
    }
}
