/*
 * Builds the body for a lab-result report request. The body carries the patient profile id taken
 * from the user session, the chosen summary ids, a format, a user agent and a channel.
 * getJSONRequest serializes these fields into a JsonRequest that expects a JSONObject, and getUrl
 * reads the report endpoint. Both of those methods are excluded from the body.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class MyIILabResultRequestData extends BaseRequestData {

    /**
     * The profile id is read from the current user session when the object is built, after the
     * superclass constructor runs. A later change to the session does not show here unless
     * setProfileId is called.
     */
    @JsonProperty("profileId")
    private String profileId = GazelleApplication.getInstance().getUserSession().getPatientProfileID();
    @JsonProperty("summaryId")
    private String[] summaryId;
    @JsonProperty("format")
    private String format;
    /**
     * userAgent defaults to "android", and the constructor sets channel to "mobile". Both can be
     * overwritten through their setters.
     */
    @JsonProperty("userAgent")
    private String userAgent = "android";
    @JsonProperty("channel")
    private String channel;



    @Override
    @JsonIgnore
    public JsonRequest getJSONRequest() throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        // No inclusion rule is set, so a null format or summaryId is written as JSON null.
        String jsonString = mapper.writeValueAsString(this);
        return new JsonRequest(jsonString, JSONObject.class);
    }

    public MyIILabResultRequestData(RequestContext requestContext, int path, boolean securityEnabled,String[] summaryId, String format) {
        super("MyIILabResultRequest", requestContext, path, securityEnabled);
        // The caller's array is kept by reference, so later edits to it change what is serialized.
        this.summaryId = summaryId;
        this.format = format;
        this.channel = "mobile";
    }

    public String getChannel() {
        return channel;
    }

    public String getFormat() {
        return format;
    }

    public String getProfileId() {
        return profileId;
    }

    public String[] getSummaryId() {
        return summaryId;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setSummaryId(String[] summaryId) {
        this.summaryId = summaryId;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    @JsonIgnore
    public String getUrl() {
        return GazelleApplication.getInstance().getAppProperties().getLabResultReportUrl();
    }


}
