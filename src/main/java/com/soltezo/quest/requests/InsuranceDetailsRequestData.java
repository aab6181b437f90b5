/*
 * Builds the request body and endpoint for an insurance-details call. getJSONRequest serializes
 * this object with Jackson, skips null fields, and wraps the text in a JsonRequest that expects a
 * JSONObject response. getUrl reads the endpoint from the application properties through the
 * GazelleApplication singleton. requestIdentification is filled when the object is created, while
 * insurances stays null until a caller sets it.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.models.Insurances;
import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InsuranceDetailsRequestData extends BaseRequestData {

    @JsonProperty("insurances")
    private Insurances insurances;

    /**
     * A new RequestIdentification is made for each request, so this key is written unless a caller
     * replaces it with null.
     */
    @JsonProperty("requestIdentification")
    private RequestIdentification requestIdentification = new RequestIdentification();

    @Override
    public JsonRequest getJSONRequest() throws IOException {

        ObjectMapper requestBody = new ObjectMapper();
        // NON_NULL drops null fields from the output, so while insurances is unset the body has no
        // "insurances" key at all rather than "insurances": null.
        requestBody.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);

        return new JsonRequest(requestBody.writeValueAsString(this), JSONObject.class);



    }

    public InsuranceDetailsRequestData(RequestContext requestContext, int path, boolean securityEnabled) {
        super("InsuranceDetailsRequestData", requestContext, path, securityEnabled);
    }

    public Insurances getInsurances() {
        return insurances;
    }

    public void setInsurances(Insurances insurances) {
        this.insurances = insurances;
    }

    public RequestIdentification getRequestIdentification() {
        return requestIdentification;
    }

    public void setRequestIdentification(RequestIdentification requestIdentification) {
        this.requestIdentification = requestIdentification;
    }

    @Override
    public String getUrl() {
        // The endpoint is fetched through the application singleton on every call rather than
        // stored in this object.
        return GazelleApplication.getInstance().getAppProperties().getInsuranceDetailsUrl();
    }
}
