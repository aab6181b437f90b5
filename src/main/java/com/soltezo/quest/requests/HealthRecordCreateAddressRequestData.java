/*
 * Holds a direct address, patient id, user and user name for a create-address request, and works
 * in both directions. getJSONRequest writes the set fields out as JSON, and Create reads a JSON
 * string back into a new instance. getUrl supplies the create-address endpoint from the app
 * properties and is kept out of the JSON. Class-level ignoreUnknown lets reading skip keys that
 * have no matching field.
 */
package com.soltezo.quest.requests;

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
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;
import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HealthRecordCreateAddressRequestData extends BaseRequestData {
    @JsonProperty(value = "directAddress")
    private String directAddress;
    @JsonProperty(value = "patientId")
    private String patientId;
    @JsonProperty(value = "user")
    private String user;
    @JsonProperty(value = "userName")
    private String userName;


    /**
     * Used when sending; the request name handed to BaseRequestData is this class's simple name.
     */
    public HealthRecordCreateAddressRequestData(
            RequestContext requestContext,
            int requestTag,
            boolean displayDialog) {
        super("HealthRecordCreateAddressRequestData", requestContext, requestTag, displayDialog);
    }

    /** The instance Create's mapper fills. */
    public HealthRecordCreateAddressRequestData() {
    }


    /**
     * Reads jsonString with a fresh ObjectMapper into a new object made through the no-argument
     * constructor, leaving this instance untouched. Any parse, mapping or other IO failure prints
     * its stack trace and yields null, so callers must check for null.
     */
    @JsonCreator
    public HealthRecordCreateAddressRequestData Create(String jsonString){
        HealthRecordCreateAddressRequestData response;
        try {
            response = new ObjectMapper().readValue(jsonString, HealthRecordCreateAddressRequestData.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
            response = null;
        } catch (JsonMappingException e) {
            e.printStackTrace();
            response = null;
        } catch (IOException e) {
            e.printStackTrace();
            response = null;
        }

        return response;

    }
    public String getDirectAddress() {
        return directAddress;
    }


    @Override
    public JsonRequest getJSONRequest() throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        // Unset strings are left out; e.g. if only setPatientId was called, none of the
        // directAddress, user or userName keys appear.
        mapper.setSerializationInclusion(Inclusion.NON_NULL);
        String data = mapper.writeValueAsString(this);
        return new JsonRequest(data, JSONObject.class);
    }


    public String getPatientId() {
        return patientId;
    }

    /**
     * JsonIgnore keeps this getter from being written as a url property when the object is
     * serialized.
     */
    @JsonIgnore
    @Override
    public String getUrl() {
        return GazelleApplication.getInstance().getAppProperties().getHealthRecordCreateAddressUrl();
    }


    public String getUser() {
        return user;
    }


    public String getUserName() {
        return userName;
    }

    public void setDirectAddress(String directAddress) {
        this.directAddress = directAddress;
    }


    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }


    public void setUser(String user) {
        this.user = user;
    }


    public void setUserName(String userName) {
        this.userName = userName;
    }


}
