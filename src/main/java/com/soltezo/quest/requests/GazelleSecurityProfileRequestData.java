/*
 * Builds the JSON body for a security profile call from a request header, a SecurityProfile model
 * and a PatientId. The constructor only passes its arguments to the base class. Callers fill the
 * three parts through the getters or setters before getJSONRequest serializes them with Jackson,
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

public class GazelleSecurityProfileRequestData extends BaseRequestData {
    /**
     * All three parts start as new instances, so an unfilled request still serializes them as
     * objects rather than null.
     */
    @JsonProperty("requestHeader")
    private RequestHeader requestHeader = new RequestHeader();
    @JsonProperty("securityProfile")
    private SecurityProfile securityProfile = new SecurityProfile();
    @JsonProperty("patientId")
    private PatientId patientId = new PatientId();

    public GazelleSecurityProfileRequestData(RequestContext requestContext, int mode, boolean canceled) {
        // No profile or patient data is taken here; it has to be supplied through the getters or
        // setPatientId and setSecurityProfile.
        super("login", requestContext, mode, canceled);
    }

    @Override
    public JsonRequest getJSONRequest() throws IOException {
        ObjectMapper jsonMapper = new ObjectMapper();

        String jsonStr = jsonMapper.writeValueAsString(this);
        return new JsonRequest(jsonStr, JSONObject.class);
    }

    public PatientId getPatientId() {
        return patientId;
    }

    public RequestHeader getRequestHeader() {
        return requestHeader;
    }

    public SecurityProfile getSecurityProfile() {
        return securityProfile;
    }

    @Override
    public String getUrl() {
        return GazelleApplication.getInstance().getAppProperties().getSecurityProfileUrl();
    }

    public void setPatientId(PatientId patientId) {
        this.patientId = patientId;
    }

    public void setRequestHeader(RequestHeader requestHeader) {
        this.requestHeader = requestHeader;
    }

    /**
     * Passing null makes the body carry securityProfile as JSON null, since this mapper keeps null
     * properties.
     */
    public void setSecurityProfile(SecurityProfile securityProfile) {
        this.securityProfile = securityProfile;
    }


}
