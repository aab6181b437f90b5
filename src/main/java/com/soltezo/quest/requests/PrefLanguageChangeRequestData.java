/*
 * Builds the body and endpoint for a change of preferred language. getJSONRequest serializes
 * requestIdentification and preferences, skipping nulls, into a JsonRequest that expects a
 * JSONObject. getUrl reads the endpoint from the application properties. Both methods are marked
 * @JsonIgnore so they do not become body properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.json.JSONObject;

public class PrefLanguageChangeRequestData extends BaseRequestData {

    @JsonProperty("requestIdentification")
    private RequestIdentification requestIdentification = new RequestIdentification();

    /**
     * This stays null until setPreferences is called, and until then NON_NULL leaves the key out.
     */
    @JsonProperty("preferences")
    private Preferences preferences;

    @Override
    @JsonIgnore
    public JsonRequest getJSONRequest() throws IOException {
        ObjectMapper requestBody = new ObjectMapper();
        // NON_NULL also applies inside Preferences, so an unset userImage is dropped, while its
        // primitive lastSynchDate is still written.
        requestBody.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);

        return new JsonRequest(requestBody.writeValueAsString(this), JSONObject.class);
    }

    public PrefLanguageChangeRequestData(RequestContext requestContext, int path, boolean securityEnabled) {
        // The request name passed to the superclass is "language_change".
        super("language_change", requestContext, path, securityEnabled);
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public void setPreferences(Preferences preferences) {
        this.preferences = preferences;
    }

    public RequestIdentification getRequestIdentification() {
        return requestIdentification;
    }

    public void setRequestIdentification(RequestIdentification requestIdentification) {
        this.requestIdentification = requestIdentification;
    }

    @Override
    @JsonIgnore
    public String getUrl() {
        return GazelleApplication.getInstance().getAppProperties().getPrefLanguageChangeUrl();
    }
}
