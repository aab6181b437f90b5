/*
 * Builds the body and endpoint for a lab-result download. The constructor creates a
 * RequestIdentification and a LabResultDownload and copies the profile id from the first into the
 * second. getJSONRequest serializes both with Jackson into a JsonRequest that expects a
 * JSONObject.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.models.LabResultDownload;
import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class LabResultDownloadRequest extends BaseRequestData {

    @JsonProperty("requestIdentification")
    private RequestIdentification requestIdentification;

    @JsonProperty("labResultDownloadRequest")
    private LabResultDownload labResultDownload;

    @Override
    public JsonRequest getJSONRequest() throws IOException {

        // This mapper has no inclusion rule, so null fields are written as JSON null instead of
        // being dropped as in the NON_NULL siblings.
        ObjectMapper requestBody = new ObjectMapper();

        return new JsonRequest(requestBody.writeValueAsString(this), JSONObject.class);

    }

    public LabResultDownloadRequest(RequestContext requestContext, int path, boolean securityEnabled) {
        super("LabResultDownloadRequest", requestContext, path, securityEnabled);
        // Both members must exist before the profile id is copied, because reversing the steps
        // would dereference a null field. The copy is made only once, so replacing
        // requestIdentification later leaves labResultDownload holding the old id.
        this.setRequestIdentification(new RequestIdentification());
        this.setLabResultDownload(new LabResultDownload());
        this.labResultDownload.setProfileId(this.requestIdentification.getProfileId());
    }

    public LabResultDownload getLabResultDownload() {
        return labResultDownload;
    }

    public void setLabResultDownload(LabResultDownload labResultDownload) {
        this.labResultDownload = labResultDownload;
    }

    public RequestIdentification getRequestIdentification() {
        return requestIdentification;
    }

    public void setRequestIdentification(RequestIdentification requestIdentification) {
        this.requestIdentification = requestIdentification;
    }

    @Override
    public String getUrl() {
        return GazelleApplication.getInstance().getAppProperties().getLabResultDownloadUrl();
    }

}
