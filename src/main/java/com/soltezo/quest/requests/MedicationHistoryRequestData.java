/*
 * Builds the body and endpoint for a medication-history request and can also rebuild such a
 * request from JSON. getJSONRequest serializes requestIdentification and medAssociationHistory,
 * skipping nulls, into a JsonRequest that expects a JSONObject. Create parses a JSON string into a
 * new instance with its own mapper. Unknown keys are ignored when reading because of the
 * class-level annotation.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.models.MedAssociationHistory;
import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicationHistoryRequestData extends BaseRequestData {


    /**
     * A new RequestIdentification is created for each instance, including the ones Jackson builds
     * in Create.
     */
    @JsonProperty("requestIdentification")
    private RequestIdentification requestIdentification = new RequestIdentification();

    @JsonProperty("medAssociationHistory")
    private MedAssociationHistory medAssociationHistory;

    @Override
    public JsonRequest getJSONRequest() throws IOException {

        ObjectMapper requestBody = new ObjectMapper();
        // NON_NULL leaves medAssociationHistory out of the body until it is set.
        requestBody.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);

        return new JsonRequest(requestBody.writeValueAsString(this), JSONObject.class);
    }

    public MedicationHistoryRequestData(RequestContext requestContext, int path, boolean securityEnabled) {
        super("MedicationHistoryRequestData", requestContext, path, securityEnabled);
    }

    /** The instance Create's mapper fills. */
    public MedicationHistoryRequestData() {
    }

    /**
     * Create parses jsonString into a new, separate instance and returns it, leaving this object
     * unchanged. Any parse, mapping or I/O failure prints its stack trace and makes the method
     * return null, so callers must check for null.
     */
    @JsonCreator
    public MedicationHistoryRequestData Create(String jsonString) {
        MedicationHistoryRequestData medicationHistoryRequestData = null;


        ObjectMapper mapper = new ObjectMapper();

        try {
            medicationHistoryRequestData = mapper.readValue(jsonString, MedicationHistoryRequestData.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return medicationHistoryRequestData;

    }


    public RequestIdentification getRequestIdentification() {
        return requestIdentification;
    }

    public void setRequestIdentification(RequestIdentification requestIdentification) {
        this.requestIdentification = requestIdentification;
    }

    public MedAssociationHistory getMedAssociationHistory() {
        return medAssociationHistory;
    }

    public void setMedAssociationHistory(MedAssociationHistory medAssociationHistory) {
        this.medAssociationHistory = medAssociationHistory;
    }

    @Override
    public String getUrl() {
        return GazelleApplication.getInstance().getAppProperties().getMedicationHistoryUrl();
    }


}
