/*
 * Builds the JSON body that asks for a registration email for an account. It carries the account
 * id, the email type, an application value and an optional old email address. The constructor sets
 * the id and type, getJSONRequest serializes with null properties dropped, and getUrl reads the
 * endpoint from the application's properties.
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

public class GazelleNewRegistrationEmailRequestData extends BaseRequestData {


    /**
     * The constructor never sets this; unless setOldEmail is called, it stays null and is left out
     * of the body.
     */
    @JsonProperty("oldEmail")
    private String oldEmail;

    @JsonProperty("accountId")
    private String accountId = null;

    /**
     * Sent as the literal "application" unless setApplication changes it.
     */
    @JsonProperty("application")
    private String application = "application";

    @JsonProperty("emailType")
    private String emailType;

    public GazelleNewRegistrationEmailRequestData(RequestContext requestContext, int mode, String accountId, String emailType, boolean canceled) {
        super("Email Request", requestContext, mode, canceled);
        // A null accountId or emailType passed here is kept, and the key then disappears from the
        // body because of the NON_NULL setting.
        this.accountId = accountId;
        this.emailType = emailType;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getApplication() {
        return application;
    }

    public String getEmailType() {
        return emailType;
    }

    @Override
    public JsonRequest getJSONRequest() throws IOException {
        ObjectMapper jsonMapper = new ObjectMapper();

        // NON_NULL drops null properties, so with oldEmail unset, the keys declared here reduce to
        // accountId, application and emailType.
        jsonMapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
        String jsonStr = jsonMapper.writeValueAsString(this);

        return new JsonRequest(jsonStr, JSONObject.class);
    }

    public String getOldEmail() {
        return oldEmail;
    }

    @Override
    public String getUrl() {
        return GazelleApplication.getInstance().getAppProperties().getNewRegistrationEmailUrl();
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setEmailType(String emailType) {
        this.emailType = emailType;
    }

    public void setOldEmail(String oldEmail) {
        this.oldEmail = oldEmail;
    }
}
