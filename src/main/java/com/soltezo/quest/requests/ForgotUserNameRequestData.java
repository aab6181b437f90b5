/*
 * Builds the body of the forgot-user-name call. The constructor keeps the four entered details and
 * passes the request name "ForgotUserName", the mode and the flag to BaseRequestData.
 * getJSONRequest turns the object into JSON, and getUrl reads the endpoint from the application's
 * properties.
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

/**
 * Body for the forgot-user-name request: the identifying details the user entered. Fields left
 * empty on the form are sent as they are; null ones are left out.
 */
public class ForgotUserNameRequestData extends BaseRequestData {

    @JsonProperty("userName")
    private String userName;

    @JsonProperty("lastName")
    private String lastName;

    @JsonProperty("emailAddress")
    private String emailAddress;

    @JsonProperty("dob")
    private String dob;

    public ForgotUserNameRequestData(RequestContext requestContext, int mode, String userName, String lastName,
                                     String emailAddress, String dob, boolean isDBFirstReq) {
        super("ForgotUserName", requestContext, mode, isDBFirstReq);
        this.userName = userName;
        this.lastName = lastName;
        this.emailAddress = emailAddress;
        this.dob = dob;
    }

    public String getDob() {
        return dob;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    @Override
    public JsonRequest getJSONRequest() throws IOException {
        // A new mapper is built on each call, so its inclusion setting stays local to this
        // request. The annotated fields go out under their @JsonProperty names; for example, a
        // lastName of "Smith" is written as "lastName":"Smith".
        ObjectMapper jsonMapper = new ObjectMapper();
        jsonMapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
        return new JsonRequest(jsonMapper.writeValueAsString(this), JSONObject.class);
    }

    public String getLastName() {
        return lastName;
    }

    @Override
    public String getUrl() {
        // The URL is looked up on every call rather than stored, so it always follows the current
        // app properties.
        return GazelleApplication.getInstance().getAppProperties().getForgotUserNameUrl();
    }

    public String getUserName() {
        return userName;
    }
}
