/*
 * Builds a request that carries a subject and a mark, both set in the constructor and written by
 * Jackson under "subject" and "mark". getJSONRequest wraps the text in a JsonRequest that expects
 * a JSONObject, and getUrl reads the endpoint from the application properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class MarksRequestsData extends BaseRequestData {

    @JsonProperty("subject")
    private String subject;

    @JsonProperty("mark")
    private String mark;


    public String getsubject() {
        return subject;
    }

    public void setsubject(String subject) {
        this.subject = subject;
    }

    public String getmark() {
        return mark;
    }

    public void setmark(String mark) {
        this.mark = mark;
    }


    @Override
    public JsonRequest getJSONRequest() throws IOException {
        ObjectMapper jacksonMapper = new ObjectMapper();
        // No inclusion rule is set, so a null subject or mark is written as JSON null.
        String requestBodyString = jacksonMapper.writeValueAsString(this);
        JsonRequest loginRequest = new JsonRequest(requestBodyString, JSONObject.class);
        return loginRequest;
    }

    @Override
    public String getUrl() {
        return GazelleApplication.getInstance().getAppProperties().getMarksUrl();
    }


    public MarksRequestsData(RequestContext requestContext, String subject, String mark, boolean securityEnabled) {
        // The third superclass argument is fixed at 11, and the request name passed up is
        // "getmark".
        super("getmark", requestContext, 11, securityEnabled);
        this.subject = subject;
        this.mark = mark;

    }


}
