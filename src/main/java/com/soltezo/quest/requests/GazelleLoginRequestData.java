/*
 * Builds the JSON body for a login call: a request header and a nested credential object holding
 * only a login id and a password. The constructor stores the credentials, getJSONRequest
 * serializes the object with Jackson, and getUrl reads the login endpoint from the application's
 * properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class GazelleLoginRequestData extends BaseRequestData {
    @JsonProperty("requestHeader")
    private RequestHeader requestHeader = new RequestHeader();
    @JsonProperty("securityProfile")
    private SecurityProfile securityProfile = new SecurityProfile();

    /**
     * Inner credential holder that serializes as an object with just the keys loginId and
     * password.
     */
    class SecurityProfile {
        @JsonProperty("loginId")
        private String loginId;
        @JsonProperty("password")
        private String password;

        /**
         * Parses a JSON string into a new SecurityProfile with its own ObjectMapper. On a parse,
         * mapping or I/O failure it prints the stack trace and returns null, so callers must check
         * for null.
         */
        @JsonCreator
        public SecurityProfile Create(String json) {
            SecurityProfile sp = null;
            try {
                ObjectMapper mapper = new ObjectMapper();
                sp = mapper.readValue(json, SecurityProfile.class);

            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (JsonMappingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return sp;
        }

        public String getLoginId() {
            return loginId;
        }

        public String getPassword() {
            return password;
        }

        public void setLoginId(String loginId) {
            this.loginId = loginId;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }

    public GazelleLoginRequestData(RequestContext requestContext, int mode, String userName, String userPassword, boolean canceled) {
        super("login", requestContext, mode, canceled);
        // Both values are stored as given; a null user name or password would be written as JSON
        // null.
        securityProfile.setLoginId(userName);
        securityProfile.setPassword(userPassword);
    }

    @Override
    public JsonRequest getJSONRequest() throws IOException {
        ObjectMapper jsonMapper = new ObjectMapper();

        // The credentials end up nested under securityProfile, e.g.
        // {"securityProfile":{"loginId":"u","password":"p"}, ...}.
        String jsonStr = jsonMapper.writeValueAsString(this);
        return new JsonRequest(jsonStr, JSONObject.class);
    }

    @Override
    public String getUrl() {
        // Read from the application's properties on each call rather than fixed at construction.
        return GazelleApplication.getInstance().getAppProperties().getLoginUrl();
    }
}
