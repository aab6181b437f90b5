/*
 * Builds the request that sends the user's active tests, serialized under "activeTests" beside a
 * "requestIdentification" block. Both objects are created empty at field initialization. Callers
 * fill them through the getters, or replace them with the setters, before getJSONRequest turns the
 * object into JSON. getUrl supplies the endpoint from the application properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.models.ActiveTests;
import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.json.JSONObject;

/**
 * <p>
 * The class <code>SyncUserActiveTestInfoRequestData</code> provides functionality for
 * syncing the user's active tests.
 *
 * </p>
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class SyncUserActiveTestInfoRequestData extends BaseRequestData {
    @JsonProperty("requestIdentification")
    private RequestIdentification requestIdentification = new RequestIdentification();

    @JsonProperty("activeTests")
    private ActiveTests activeTests = new ActiveTests();

    public SyncUserActiveTestInfoRequestData(RequestContext requestContext, int requestType, boolean isCacheable) {
        super("SyncUserActiveTestInfoRequestData", requestContext, requestType, isCacheable);

    }

    public ActiveTests getActiveTests() {
        return activeTests;
    }

    @Override
    public JsonRequest getJSONRequest() throws IOException {
        ObjectMapper objectMapper = new ObjectMapper();
        // NON_NULL applies to every bean this mapper writes, nested ones included, so any property
        // left null is omitted rather than sent as JSON null. The other request builders here use
        // a default mapper and do send their nulls.
        objectMapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
        return new JsonRequest(objectMapper.writeValueAsString(this), JSONObject.class);
    }

    public RequestIdentification getRequestIdentification() {
        return requestIdentification;
    }

    @Override
    public String getUrl() {
        return GazelleApplication.getInstance().getAppProperties().getSyncUserActiveTestInfoUrl();
    }

    public void setActiveTests(ActiveTests activeTests) {
        this.activeTests = activeTests;
    }

    public void setRequestIdentification(RequestIdentification requestIdentification) {
        this.requestIdentification = requestIdentification;
    }
}
