/*
 * Carries the message ids, file name and profile id for deleting inbox messages, and works in both
 * directions. getJSONRequest writes the fields as JSON for the delete-inbox endpoint from getUrl,
 * and Create reads a JSON string into a new instance. Null arrays and strings are left out of the
 * written body, but the primitive bbMainsId is always present. Unknown keys are skipped when
 * reading.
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
public class HealthRecordDeleteInboxMessageRequestData extends BaseRequestData {
    /**
     * A primitive, so it is always written and is 0 when never set, even under NON_NULL.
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
     * Sending constructor; the name given to BaseRequestData is this class's simple name.
     */
    public HealthRecordDeleteInboxMessageRequestData(
            RequestContext requestContext,
            int requestTag,
            boolean displayDialog) {
        super("HealthRecordDeleteInboxMessageRequestData", requestContext, requestTag, displayDialog);
    }

    /** The instance Create's mapper fills. */
    public HealthRecordDeleteInboxMessageRequestData() {
    }


    @JsonCreator
    public HealthRecordDeleteInboxMessageRequestData Create(String jsonString){
        HealthRecordDeleteInboxMessageRequestData response;
        try {
            response = new ObjectMapper().readValue(jsonString, HealthRecordDeleteInboxMessageRequestData.class);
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
        // Example: with only setMimeMessageIds(new int[]{5, 7}) called, this class contributes
        // bbMainsId 0 and mimeMessageIds [5,7], while bbMainsIds, fileName and profileId are
        // absent.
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
     * JsonIgnore stops the endpoint address from being written into the body as a url field.
     */
    @JsonIgnore
    @Override
    public String getUrl() {
        return GazelleApplication.getInstance().getAppProperties().getDeleteInboxMessageUrl();
    }


    public void setBbMainsId(int bbMainsId) {
        this.bbMainsId = bbMainsId;
    }


    /**
     * When this returns, the field holds the very array passed in, so later writes to that array
     * change what getJSONRequest sends. A null argument clears the field and drops the key from
     * the body.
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
     * The field ends up referring to the caller's array itself, so its contents at the time of
     * getJSONRequest are what get sent; null omits mimeMessageIds.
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
