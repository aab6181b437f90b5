/*
 * Builds the login request. The constructor stores the given username and password, Jackson writes
 * them under "username" and "password", and the text is wrapped in a JsonRequest that expects a
 * JSONObject. getUrl reads the login endpoint from the application properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class LoginRequestData extends BaseRequestData{

    @JsonProperty("username")
    private String userName = null;

    @JsonProperty("password")
    private String password = null;

    @Override
    public JsonRequest getJSONRequest() throws IOException {
        ObjectMapper jacksonMapper = new ObjectMapper();
        // There is no inclusion rule, so a null username or password is sent as JSON null rather
        // than left out.
        String requestBodyString = jacksonMapper.writeValueAsString(this);
        JsonRequest loginRequest = new JsonRequest(requestBodyString, JSONObject.class);
        return loginRequest;
    }


    public String getPassword() {
        return password;
    }

    @Override
    public String getUrl() {
        return GazelleApplication.getInstance().getAppProperties().getLoginUrl();
    }

    public String getUserName() {
        return userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public LoginRequestData(RequestContext requestContext, String uname, String pwd, boolean securityEnabled) {
        // The third superclass argument is fixed at 10 here. Most sibling requests take that value
        // from their caller instead.
        super("login", requestContext, 10, securityEnabled);
        userName = uname;
        password = pwd;
    }


}
