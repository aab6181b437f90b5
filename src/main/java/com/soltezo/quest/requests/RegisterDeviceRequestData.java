/*
 * Builds a device-registration request whose body holds one value, the device identifier. The
 * constructor reads that identifier from the Android settings through the given Context.
 * getJSONRequest serializes it into a JsonRequest that expects a JSONObject, and getUrl reads the
 * registration endpoint.
 */
package com.soltezo.quest.requests;

import android.content.Context;
import android.provider.Settings;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class RegisterDeviceRequestData extends BaseRequestData {

    @JsonProperty("deviceIdentifier")
    private String deviceIdentifier;

    @Override
    public JsonRequest getJSONRequest() throws IOException {
        ObjectMapper jacksonMapper = new ObjectMapper();
        String requestBodyString = jacksonMapper.writeValueAsString(this);
        JsonRequest loginRequest = new JsonRequest(requestBodyString, JSONObject.class);
        return loginRequest;
    }

    @Override
    public String getUrl() {
        return GazelleApplication.getInstance().getAppProperties().getRegisterDeviceUrl();
    }

    /**
     * The identifier is read at construction time, so context must be non-null here. The method
     * argument is passed as the superclass's third parameter.
     */
    public RegisterDeviceRequestData(Context context, RequestContext requestContext, int method, boolean securityEnabled) {
        super("RegisterDeviceRequestData", requestContext, method, securityEnabled);
        setUDID(context);
    }

    @JsonIgnore
    private void setUDID(Context context) {
        // Settings.System.getString returns null when no value is stored under the key. In that
        // case deviceIdentifier stays null and is sent as JSON null, because this mapper has no
        // inclusion rule.
        deviceIdentifier = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

}
