/*
 * Builds the request body and endpoint for an insurance reference-info call. Jackson serializes
 * the two annotated members, skipping nulls, and getJSONRequest wraps the text in a JsonRequest
 * that expects a JSONObject response. getUrl takes the endpoint from the application properties.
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

public class InsuranceReferenceInfoRequestData extends BaseRequestData {


    @JsonProperty("requestIdentification")
    private RequestIdentification requestIdentification = new RequestIdentification();

    /**
     * This starts as a default ReferenceInfo, so without changes it sends language "ENGLISH" and
     * globalAction "SyncAll".
     */
    @JsonProperty("referenceInfos")
    private ReferenceInfo referenceInfos = new ReferenceInfo();

    @Override
    public JsonRequest getJSONRequest() throws IOException {

        ObjectMapper requestBody = new ObjectMapper();
        // The NON_NULL rule also applies to nested objects, so a ReferenceInfo with no refType or
        // refInfo sends neither key. Its primitive lastSynchDate is still written, as 0 if it was
        // never set.
        requestBody.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);

        return new JsonRequest(requestBody.writeValueAsString(this), JSONObject.class);



    }

    public InsuranceReferenceInfoRequestData(RequestContext requestContext, int path, boolean securityEnabled) {
        super("InsuranceReferenceInfoRequestData", requestContext, path, securityEnabled);
    }

    public ReferenceInfo getReferenceInfos() {
        return referenceInfos;
    }

    public void setReferenceInfos(ReferenceInfo referenceInfos) {
        this.referenceInfos = referenceInfos;
    }

    public RequestIdentification getRequestIdentification() {
        return requestIdentification;
    }

    public void setRequestIdentification(RequestIdentification requestIdentification) {
        this.requestIdentification = requestIdentification;
    }

    @Override
    public String getUrl() {
        return GazelleApplication.getInstance().getAppProperties().getInsuranceReferenceInfoUrl();
    }
}
