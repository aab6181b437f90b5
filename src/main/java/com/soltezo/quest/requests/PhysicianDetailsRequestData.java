/*
 * Builds the body and endpoint for a physician-details request. getJSONRequest serializes
 * requestIdentification and healthCareProviders, skipping nulls, into a JsonRequest that expects a
 * JSONObject. getUrl reads the endpoint from the application properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.models.HealthCareProviders;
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
public class PhysicianDetailsRequestData extends BaseRequestData {


    @JsonProperty("requestIdentification")
    private RequestIdentification requestIdentification = new RequestIdentification();

    /**
     * This stays null until setHealthCareProviders is called. While it is null, NON_NULL keeps the
     * key out of the body.
     */
    @JsonProperty("healthCareProviders")
    private HealthCareProviders healthCareProviders;


    @Override
    public JsonRequest getJSONRequest() throws IOException {

        ObjectMapper requestBody = new ObjectMapper();
        // The mapper omits null fields, so an unset healthCareProviders produces no key at all.
        requestBody.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);

        return new JsonRequest(requestBody.writeValueAsString(this), JSONObject.class);



    }

    public PhysicianDetailsRequestData(RequestContext requestContext, int path, boolean securityEnabled) {
        // The request name passed to the superclass is "PhysiciansRequestData", which differs from
        // the class name.
        super("PhysiciansRequestData", requestContext, path, securityEnabled);
    }

    public RequestIdentification getRequestIdentification() {
        return requestIdentification;
    }

    public void setRequestIdentification(RequestIdentification requestIdentification) {
        this.requestIdentification = requestIdentification;
    }

    public HealthCareProviders getHealthCareProviders() {
        return healthCareProviders;
    }

    public void setHealthCareProviders(HealthCareProviders healthCareProviders) {
        this.healthCareProviders = healthCareProviders;
    }

    @Override
    public String getUrl() {
        return GazelleApplication.getInstance().getAppProperties().getPhysicianDetailsUrl();
    }

}
