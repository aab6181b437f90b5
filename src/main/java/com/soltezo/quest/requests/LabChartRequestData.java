/*
 * Builds the body and endpoint for a lab-chart request. A single AccessCodeRequest is serialized
 * with Jackson, skipping nulls, and is wrapped in a JsonRequest that expects a JSONObject. getUrl
 * reads the endpoint from the application properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.json.JSONObject;

public class LabChartRequestData extends BaseRequestData {

    /**
     * The Java field is named accessCodeRequest but is written under the JSON key
     * labResultDownloadRequest, and the key is the only name the server sees.
     */
    @JsonProperty("labResultDownloadRequest")
    private AccessCodeRequest accessCodeRequest;

    public LabChartRequestData(RequestContext requestContext, int path, boolean securityEnabled) {
        super("LabChartRequest", requestContext, path, securityEnabled);
    }

    public AccessCodeRequest getAccessCodeRequest() {
        return accessCodeRequest;
    }

    public void setAccessCodeRequest(AccessCodeRequest accessCodeRequest) {
        this.accessCodeRequest = accessCodeRequest;
    }

    @Override
    public JsonRequest getJSONRequest() throws IOException {

        ObjectMapper requestBody = new ObjectMapper();
        // Until setAccessCodeRequest is called the field is null, so NON_NULL leaves the key out
        // of the body.
        requestBody.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);

        return new JsonRequest(requestBody.writeValueAsString(this), JSONObject.class);

    }

    @Override
    public String getUrl() {
        return GazelleApplication.getInstance().getAppProperties().getLabChartUrl();
    }


}
