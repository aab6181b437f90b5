/*
 * Builds the JSON body for a password reset request from a user id and a last name given to the
 * constructor. getJSONRequest serializes them with Jackson, and getUrl reads the reset endpoint
 * from the application's properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class GazellePasswordResetRequestData extends BaseRequestData {

    /**
     * Public and annotated, so Jackson writes it under userId; callers can also change it directly
     * before serializing.
     */
    @JsonProperty("userId")
    public String userId;

    @JsonProperty("lastName")
    public String lastName;

    public GazellePasswordResetRequestData(RequestContext requestContext, int mode, String userId, String lastName, boolean canceled) {
        super("passwordReset", requestContext, mode, canceled);

        this.userId = userId;
        this.lastName = lastName;
    }

    @Override
    public JsonRequest getJSONRequest() throws IOException {
        ObjectMapper jsonMapper = new ObjectMapper();

        String jsonStr = jsonMapper.writeValueAsString(this);
        return new JsonRequest(jsonStr, JSONObject.class);
    }

    @Override
    public String getUrl() {
        return GazelleApplication.getInstance().getAppProperties().getPasswordResetUrl();
    }
}
