/*
 * Builds the JSON body for a logout call that identifies the patient by profile id. The full
 * constructor fills a new request header and a PatientId. getJSONRequest serializes both with
 * Jackson, and getUrl reads the logout endpoint from the application's properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.models.PatientId;
import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class GazelleLogoutRequestData extends BaseRequestData {
    @JsonProperty("requestHeader")
    private RequestHeader requestHeader = null;
    @JsonProperty("patientId")
    private PatientId patientId = null;

    /**
     * Leaves requestHeader and patientId null, so unless the setters are called first, the body
     * carries both as JSON null.
     */
    public GazelleLogoutRequestData() {
        super();

    }

    public GazelleLogoutRequestData(RequestContext requestContext, int mode, String patientProfileId, boolean canceled) {
        super("GazelleLogoutRequestData", requestContext, mode, canceled);

        // The header is created here rather than at declaration, so only this constructor provides
        // one.
        requestHeader = new RequestHeader();
        patientId = new PatientId();
        // The given profile id is the only value placed into the new PatientId.
        patientId.setPatientProfileId(patientProfileId);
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

    @Override
    public String getUrl() {
        return GazelleApplication.getInstance().getAppProperties().getLogoutUrl();
    }

    public void setPatientId(PatientId patientId) {
        this.patientId = patientId;
    }

    public void setRequestHeader(RequestHeader requestHeader) {
        this.requestHeader = requestHeader;
    }

}
