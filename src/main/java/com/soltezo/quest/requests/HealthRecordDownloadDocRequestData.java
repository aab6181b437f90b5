/*
 * Carries the ids, a timestamp and a list of document entries for a document download request, and
 * works in both directions. getJSONRequest writes every field as JSON for the download address
 * from getUrl, and Create reads a JSON string into a new instance. The nested DownloadDoc type
 * describes one entry with its action, document id, file name, two long time values and user
 * fields, and has its own Create reader. Unlike the delete requests, this mapper keeps null
 * values, so unset arrays and strings appear as null.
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
import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HealthRecordDownloadDocRequestData extends BaseRequestData {
	/**
	 * bbMainsId, mimeMessageId and lastUpdatedTimeStamp are primitives; they default to 0 and are
	 * always written.
	 */
	@JsonProperty(value = "bbMainsId")
    private int bbMainsId;
    @JsonProperty(value = "bbMainsIds")
    private int[] bbMainsIds;
    /**
     * Null until setDownloadDocs is called, and written as null in that case; each entry is
     * written as a nested object.
     */
    @JsonProperty(value = "downloadDocs")
    private DownloadDoc[] downloadDocs;
    @JsonProperty(value = "lastUpdatedTimeStamp")
    private long lastUpdatedTimeStamp;
    @JsonProperty(value = "mimeMessageId")
    private int mimeMessageId;
    @JsonProperty(value = "mimeMessageIds")
    private int[] mimeMessageIds;
    @JsonProperty(value = "profileId")
    private String profileId;


    /**
     * Sending constructor; the request name is this class's simple name.
     */
    public HealthRecordDownloadDocRequestData(
            RequestContext requestContext,
            int requestTag,
            boolean displayDialog) {
        super("HealthRecordDownloadDocRequestData", requestContext, requestTag, displayDialog);
    }

    /** The instance Create's mapper fills. */
    public HealthRecordDownloadDocRequestData() {
    }


    @JsonCreator

    public HealthRecordDownloadDocRequestData Create(String jsonString){
        HealthRecordDownloadDocRequestData response;
        try {
            response = new ObjectMapper().readValue(jsonString, HealthRecordDownloadDocRequestData.class);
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


    public DownloadDoc[] getDownloadDocs() {
        return downloadDocs;
    }


    @Override
    public JsonRequest getJSONRequest() throws IOException {
        // No NON_NULL setting, so after only the three-argument constructor the body holds
        // bbMainsIds, downloadDocs, mimeMessageIds and profileId as null and the three numeric
        // fields as 0.
        ObjectMapper mapper = new ObjectMapper();
        String data = mapper.writeValueAsString(this);
        return new JsonRequest(data, JSONObject.class);
    }


    public long getLastUpdatedTimeStamp() {
        return lastUpdatedTimeStamp;
    }


    public int getMimeMessageId() {
        return mimeMessageId;
    }


    public int[] getMimeMessageIds() {
        return mimeMessageIds;
    }


    public String getProfileId() {
        return profileId;
    }

    /**
     * JsonIgnore keeps the download address from being written as a url property.
     */
    @JsonIgnore
    @Override
    public String getUrl() {
        return GazelleApplication.getInstance().getAppProperties().getDownloadDocUrl();
    }


    public void setBbMainsId(int bbMainsId) {
        this.bbMainsId = bbMainsId;
    }


    /**
     * Stores the caller's array itself, so later edits to it show up in the next getJSONRequest;
     * null is sent as null, not omitted.
     */
    public void setBbMainsIds(int[] bbMainsIds) {
        this.bbMainsIds = bbMainsIds;
    }


    /**
     * Takes the caller's array as is; entries left null inside it are written as JSON nulls.
     */
    public void setDownloadDocs(DownloadDoc[] downloadDocs) {
        this.downloadDocs = downloadDocs;
    }


    public void setLastUpdatedTimeStamp(long lastUpdatedTimeStamp) {
        this.lastUpdatedTimeStamp = lastUpdatedTimeStamp;
    }


    public void setMimeMessageId(int mimeMessageId) {
        this.mimeMessageId = mimeMessageId;
    }


    /**
     * Same sharing as setBbMainsIds: the caller's array is kept and read again at serialization
     * time.
     */
    public void setMimeMessageIds(int[] mimeMessageIds) {
        this.mimeMessageIds = mimeMessageIds;
    }


    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }


    /**
     * Declared without static, so each DownloadDoc instance belongs to an enclosing request
     * object. Its fields are written as one nested object inside downloadDocs.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public class DownloadDoc{
        @JsonProperty(value = "actionType")
        private String actionType;
        @JsonProperty(value = "documentId")
        private String documentId;
        @JsonProperty(value = "fileName")
        private String fileName;
        /**
         * messageDate and transactionDateTime are longs, so they default to 0 when never set.
         */
        @JsonProperty(value = "messageDate")
        private long messageDate;
        @JsonProperty(value = "performedBy")
        private String performedBy;
        @JsonProperty(value = "subject")
        private String subject;
        @JsonProperty(value = "transactionDateTime")
        private long transactionDateTime;
        @JsonProperty(value = "userName")
        private String userName;

        @JsonCreator
        public DownloadDoc Create(String jsonString){
            DownloadDoc response;
            try {
                response = new ObjectMapper().readValue(jsonString, DownloadDoc.class);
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
        public String getActionType() {
            return actionType;
        }


        public String getDocumentId() {
            return documentId;
        }


        public String getFileName() {
            return fileName;
        }


        public long getMessageDate() {
            return messageDate;
        }


        public String getPerformedBy() {
            return performedBy;
        }


        public String getSubject() {
            return subject;
        }


        public long getTransactionDateTime() {
            return transactionDateTime;
        }


        public String getUserName() {
            return userName;
        }


        public void setActionType(String actionType) {
            this.actionType = actionType;
        }


        public void setDocumentId(String documentId) {
            this.documentId = documentId;
        }


        public void setFileName(String fileName) {
            this.fileName = fileName;
        }


        public void setMessageDate(long messageDate) {
            this.messageDate = messageDate;
        }


        public void setPerformedBy(String performedBy) {
            this.performedBy = performedBy;
        }


        public void setSubject(String subject) {
            this.subject = subject;
        }


        public void setTransactionDateTime(long transactionDateTime) {
            this.transactionDateTime = transactionDateTime;
        }


        public void setUserName(String userName) {
            this.userName = userName;
        }

    }
}
