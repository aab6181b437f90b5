/*
 * Carries a VitalStatistics payload to the sync endpoint and can also be rebuilt from a JSON
 * string. The four-argument constructor stores the caller's VitalStatistics as given.
 * getJSONRequest serializes it together with the RequestIdentification created at field
 * initialization, and getUrl reads the endpoint from the application properties. Create parses a
 * string into a fresh instance through the no-argument constructor, and ignoreUnknown lets that
 * parse skip fields this class does not declare.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.models.VitalStatistics;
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
 * The class <code>SyncVitalStatisticsRequestData</code> provides functionality for
 * syncing the user's vital statistics.
 *
 * </p>
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class SyncVitalStatisticsRequestData extends BaseRequestData {
    @JsonProperty("requestIdentification")
    private RequestIdentification requestIdentification = new RequestIdentification();

    @JsonProperty("vitalStatistics")
    private VitalStatistics vitalStatistics ;

    public SyncVitalStatisticsRequestData(RequestContext requestContext, int requestType, VitalStatistics vitalStatistics, boolean isCacheable){
         super("WithingsUserListRequestData", requestContext, requestType, isCacheable);
        // Stored by reference, so later changes to the caller's object show up in the serialized
        // body. A null argument is sent as "vitalStatistics": null.
        this.vitalStatistics = vitalStatistics;
    }

    /** The instance Create's mapper fills. */
    public SyncVitalStatisticsRequestData() {
    }
    @JsonCreator
    public SyncVitalStatisticsRequestData Create(String jsonString){
       SyncVitalStatisticsRequestData syncVitalStatisticsRequestData = null;
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            syncVitalStatisticsRequestData = objectMapper.readValue(jsonString, SyncVitalStatisticsRequestData.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return syncVitalStatisticsRequestData;
    }
    @Override
    public JsonRequest getJSONRequest() throws IOException {
        ObjectMapper objectMapper = new ObjectMapper();
        return new JsonRequest(objectMapper.writeValueAsString(this), JSONObject.class);
    }

    public RequestIdentification getRequestIdentification() {
        return requestIdentification;
    }

    @JsonIgnore
    @Override
    public String getUrl() {
        return GazelleApplication.getInstance().getAppProperties().getSyncVitalStatisticsUrl();
    }

    public VitalStatistics getVitalStatistics() {
        return vitalStatistics;
    }

    public void setRequestIdentification(RequestIdentification requestIdentification) {
        this.requestIdentification = requestIdentification;
    }

    public void setVitalStatistics(VitalStatistics vitalStatistics) {
        this.vitalStatistics = vitalStatistics;
    }
}
