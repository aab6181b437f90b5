/*
 * Carries the message ids, file name and profile id for deleting sent messages, and works in both
 * directions. getJSONRequest writes the fields as JSON for the delete-sent endpoint from getUrl,
 * and Create reads a JSON string into a new instance. The fields and handling match the inbox
 * delete request; only the endpoint and the request name differ. Nulls are left out of the body,
 * and the int bbMainsId is always written.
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
public class HealthRecordDeleteSentMessageRequestData extends BaseRequestData {
    /**
     * Primitive int, so it defaults to 0 and NON_NULL never removes it from the body.
     */
    @JsonProperty(value = "bbMainsId")
    private int bbMainsId;
    @JsonProperty(value = "bbMainsIds")
    private int[] bbMainsIds;
    @JsonProperty(value = "fileName")
    private String fileName;
    @JsonProperty(value = "mimeMessageIds")
    private int[] mimeMessageIds;
    @JsonProperty(value = "profileId")
    private String profileId;


    /**
     * Sending constructor; the request name given to BaseRequestData is this class's simple name.
     */
    public HealthRecordDeleteSentMessageRequestData(
            RequestContext requestContext,
            int requestTag,
            boolean displayDialog) {
        super("HealthRecordDeleteSentMessageRequestData", requestContext, requestTag, displayDialog);
    }

    /** The instance Create's mapper fills. */
    public HealthRecordDeleteSentMessageRequestData() {
    }


    @JsonCreator
    public HealthRecordDeleteSentMessageRequestData Create(String jsonString){
        HealthRecordDeleteSentMessageRequestData response;
        try {
            response = new ObjectMapper().readValue(jsonString, HealthRecordDeleteSentMessageRequestData.class);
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
    public int getBbMainsId() {
        return bbMainsId;
    }


    public int[] getBbMainsIds() {
        return bbMainsIds;
    }


    public String getFileName() {
        return fileName;
    }


    @Override
    public JsonRequest getJSONRequest() throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        // Example: after setBbMainsIds(new int[]{3}) and setProfileId("p"), this class contributes
        // bbMainsId 0, bbMainsIds [3] and profileId, while fileName and mimeMessageIds are
        // omitted.
        mapper.setSerializationInclusion(Inclusion.NON_NULL);
        String data = mapper.writeValueAsString(this);
        return new JsonRequest(data, JSONObject.class);
    }


    public int[] getMimeMessageIds() {
        return mimeMessageIds;
    }


    public String getProfileId() {
        return profileId;
    }

    /**
     * JsonIgnore keeps the address out of the serialized body.
     */
    @JsonIgnore
    @Override
    public String getUrl() {
        return GazelleApplication.getInstance().getAppProperties().getDeleteSentMessageUrl();
    }


    public void setBbMainsId(int bbMainsId) {
        this.bbMainsId = bbMainsId;
    }


    /**
     * The field ends up holding the array passed in, so edits made by the caller afterwards reach
     * the next getJSONRequest; null clears it and drops bbMainsIds.
     */
    public void setBbMainsIds(int[] bbMainsIds) {
        if(bbMainsIds != null){
            this.bbMainsIds = new int[bbMainsIds.length];
        }
        this.bbMainsIds = bbMainsIds;
    }


    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    /**
     * After this call the field is the caller's own array object; passing null makes
     * getJSONRequest omit mimeMessageIds.
     */
    public void setMimeMessageIds(int[] mimeMessageIds) {
        if(mimeMessageIds != null){
            this.mimeMessageIds = new int[mimeMessageIds.length];
        }
        this.mimeMessageIds = mimeMessageIds;
    }


    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }


}
