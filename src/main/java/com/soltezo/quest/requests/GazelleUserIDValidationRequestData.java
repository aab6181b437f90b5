/*
 * Builds the JSON body for checking a user id. It sends a request header, a SecurityProfile
 * holding only the login id, and an empty PatientId. getJSONRequest serializes them with Jackson,
 * and getUrl reads the endpoint from the application's properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.models.PatientId;
import com.soltezo.quest.models.SecurityProfile;
import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class GazelleUserIDValidationRequestData extends BaseRequestData {
    @JsonProperty("requestHeader")
    private RequestHeader requestHeader = new RequestHeader();
    @JsonProperty("securityProfile")
    private SecurityProfile securityProfile = new SecurityProfile();
    /**
     * Public and given a fresh, empty PatientId in the constructor, so it serializes as an object
     * rather than null.
     */
    @JsonProperty("patientId")
    public PatientId patientId;


    public GazelleUserIDValidationRequestData(RequestContext requestContext, int mode, String userId, String pwd, boolean canceled) {
        super("login", requestContext, mode, canceled);
        // Only the login id is written into the profile; every other SecurityProfile field keeps
        // whatever value the model starts with.
        securityProfile.setLoginId(userId);

        this.patientId = new PatientId();
    }

    @Override
    public JsonRequest getJSONRequest() throws IOException {
        ObjectMapper jsonMapper = new ObjectMapper();

        String jsonStr = jsonMapper.writeValueAsString(this);
        return new JsonRequest(jsonStr, JSONObject.class);
    }

    @Override
    public String getUrl() {
        // Read from the application's properties on each call, so a change there takes effect
        // without rebuilding the request.
        return GazelleApplication.getInstance().getAppProperties().getUserIdValidationUrl();
    }
}
