/*
 * Builds the JSON body and endpoint for a reference-info request whose type is fixed to states at
 * construction. The constructor writes the type into the ReferenceInfo created at field
 * initialization. getJSONRequest serializes the whole object with Jackson and passes the string to
 * a JsonRequest together with JSONObject.class. getUrl reads the endpoint from the application
 * properties.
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

/**
 * <p>
 * The class <code>SyncStatesListRequestData</code> provides functionality for 
 * requesting the list of states as reference info.
 *
 * </p>
 */
public class SyncStatesListRequestData extends BaseRequestData {
    @JsonProperty("requestIdentification")
    private RequestIdentification requestIdentification = new RequestIdentification();
    @JsonProperty("referenceInfos")
    private ReferenceInfo refInfo = new ReferenceInfo();
    public SyncStatesListRequestData(RequestContext requestContext, int requestType, boolean isCacheable)
    {
        super("SyncRefInfoRequestData", requestContext, requestType,isCacheable);
        // The type goes into the ReferenceInfo built at field initialization; replacing it through
        // setRefInfo drops this value unless the new object sets it too.
        refInfo.setRefType("states");
    }

    @Override
    @JsonIgnore
    public JsonRequest getJSONRequest() throws IOException {
        ObjectMapper objectMapper = new ObjectMapper();
        return new JsonRequest(objectMapper.writeValueAsString(this), JSONObject.class);
    }
    public ReferenceInfo getRefInfo() {
        return refInfo;
    }
    public RequestIdentification getRequestIdentification() {
        return requestIdentification;
    }
    @Override
    @JsonIgnore
    public String getUrl() {
        return GazelleApplication.getInstance().getAppProperties().getSyncStatesListUrl();
    }

    public void setRefInfo(ReferenceInfo refInfo) {
        this.refInfo = refInfo;
    }

    public void setRequestIdentification(RequestIdentification requestIdentification) {
        this.requestIdentification = requestIdentification;
    }


}
