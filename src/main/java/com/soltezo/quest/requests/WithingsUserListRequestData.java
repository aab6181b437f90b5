/*
 * Builds the Withings user list request: a WithingsUserList beside a RequestIdentification created
 * at field initialization, and the request can also be rebuilt from JSON. getJSONRequest
 * serializes it with a default Jackson mapper, so null fields are sent as JSON null. getUrl reads
 * the endpoint from the application properties. Create parses a string into a fresh instance
 * through the no-argument constructor, and ignoreUnknown makes that parse skip undeclared fields.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.models.WithingsUserList;
import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

/**
 * <p>
 * The class <code>WithingsUserListRequestData</code> provides functionality for
 * requesting the Withings user list.
 *
 * </p>
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class WithingsUserListRequestData  extends BaseRequestData{
    @JsonProperty("requestIdentification")
    private RequestIdentification requestIdentification = new RequestIdentification();


    @JsonProperty("withingsUserList")
    private WithingsUserList withingsUserList;
    public RequestIdentification getRequestIdentification() {
        return requestIdentification;
    }

    public void setRequestIdentification(RequestIdentification requestIdentification) {
        this.requestIdentification = requestIdentification;
    }

    /**
     * The user list is always built from withingsId and userAPIKey as given. Only
     * setWithingsUserList, or Create on JSON without a list, can leave it null.
     */
    public WithingsUserListRequestData(RequestContext requestContext, int requestType,
                                       String withingsId, String userAPIKey, boolean isCacheable){
        super("WithingsUserListRequestData", requestContext, requestType, isCacheable);
       this.withingsUserList = new WithingsUserList(withingsId, userAPIKey);
    }

    /** The instance Create's mapper fills. */
    public WithingsUserListRequestData() {
    }
    @JsonCreator
    public WithingsUserListRequestData Create(String jsonString){
        WithingsUserListRequestData withingsUserListRequestData = null;
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            withingsUserListRequestData = objectMapper.readValue(jsonString, WithingsUserListRequestData.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return withingsUserListRequestData;
    }
    @Override
    public JsonRequest getJSONRequest() throws IOException {
        ObjectMapper objectMapper = new ObjectMapper();
        return new JsonRequest(objectMapper.writeValueAsString(this), JSONObject.class);
    }

    @JsonIgnore
    @Override
    public String getUrl() {
        return GazelleApplication.getInstance().getAppProperties().getWithingsUserListUrl();
    }

    public WithingsUserList getWithingsUserList() {
        return withingsUserList;
    }

    public void setWithingsUserList(WithingsUserList withingsUserList) {
        this.withingsUserList = withingsUserList;
    }
}
