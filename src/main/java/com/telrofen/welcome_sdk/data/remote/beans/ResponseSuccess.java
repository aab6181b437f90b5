/*
 * Wraps the server's success flag, and parse reads the body once as a JSON object, throwing
 * JSONException when it is not one.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/** The server's plain yes/no answer to a call. */
public class ResponseSuccess {

    private final boolean success;

    public ResponseSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public static ResponseSuccess parse(ResponseBody body) throws IOException, JSONException {
        JSONObject jsonObject = new JSONObject(body.string());
        // A missing key, or a value that is neither a boolean nor the text true or false, yields
        // false.
        return new ResponseSuccess(jsonObject.optBoolean("success"));
    }
}
