/*
 * Builds the request body for fetching sent documents: setters fill the request fields,
 * getJSONRequest turns the whole object into a JSON string, and getUrl supplies the endpoint from
 * the application's properties. Create and the inner DownloadDoc.Create go the other way, parsing
 * a JSON string into a new instance. No inclusion rule is set on this file's mapper, so null
 * fields such as an unset profileId or array are written as JSON null rather than dropped.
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

@JsonIgnoreProperties(ignoreUnknown=true)
public class HealthRecordDownloadSentDocRequestData extends BaseRequestData {
	
	
	public HealthRecordDownloadSentDocRequestData(RequestContext requestContext, int requestCode, boolean cancellable) {
		super("HealthRecordDownloadDocRequestData", requestContext, requestCode, cancellable);
		
	}

	/** The instance Create's mapper fills. */
	public HealthRecordDownloadSentDocRequestData() {
	}
	
	/**
	 * Marked ignored so the endpoint address is not written into the JSON body when this object is
	 * serialized.
	 */
	@JsonIgnore
	@Override
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getDownloadSentDocUrl();
	}	
	/**
	 * Serializes this object with a fresh mapper using default inclusion, so each field declared
	 * here appears, primitives as 0 and unset objects as null; for example, an instance with only
	 * bbMainsId 5 set gives bbMainsId 5, lastUpdatedTimeStamp 0, mimeMessageId 0, and null for
	 * bbMainsIds, downloadDocs, mimeMessageIds and profileId. Serialization failures surface as
	 * the declared IOException.
	 */
	@Override
	public JsonRequest getJSONRequest() throws IOException { 
		 
		ObjectMapper mapper = new ObjectMapper(); 
		
		return new JsonRequest(mapper.writeValueAsString(this),JSONObject.class);		
 
	}
	
	/**
	 * 
	 * This will be used for deserializer
	 */
	@JsonCreator
	public HealthRecordDownloadSentDocRequestData Create(String jsonString){
		// Parses jsonString into a separate new instance through a fresh mapper and leaves this
		// object untouched; result keeps its null value unless readValue returns, so malformed or
		// mismatched JSON yields null after the stack trace is printed.
		HealthRecordDownloadSentDocRequestData result = null;
		
		ObjectMapper mapper = new ObjectMapper();
		 
		
		// The catches run from the narrower Jackson exceptions to IOException, their supertype;
		// putting IOException first would make the later clauses unreachable and fail to compile.
		try {
			result = mapper.readValue(jsonString, HealthRecordDownloadSentDocRequestData.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}			
		return result;
	}	
	
	@JsonProperty("bbMainsId")
	private int bbMainsId;
	
	@JsonProperty("bbMainsIds")
	private int[] bbMainsIds;

	@JsonProperty("downloadDocs")
	private DownloadDoc[] downloadDocs;

	@JsonProperty("lastUpdatedTimeStamp")
	private long lastUpdatedTimeStamp;

	@JsonProperty("mimeMessageId")
	private int mimeMessageId;
	
	@JsonProperty("mimeMessageIds")
	private int[] mimeMessageIds;

	@JsonProperty("profileId")
	private String profileId;
	
	public int getBbMainsId() {
		return bbMainsId;
	}

	public int[] getBbMainsIds() {
		return bbMainsIds;
	}	

	public DownloadDoc[] getDownloadDocs() {
		return downloadDocs;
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

	public void setBbMainsId(int bbMainsId) {
		this.bbMainsId = bbMainsId;
	}

	public void setBbMainsIds(int[] bbMainsIds) {
		this.bbMainsIds = bbMainsIds;
	}
	
	public void setDownloadDocs(DownloadDoc[] downloadDocs) {
		this.downloadDocs = downloadDocs;
	}

	public void setLastUpdatedTimeStamp(long lastUpdatedTimeStamp) {
		this.lastUpdatedTimeStamp = lastUpdatedTimeStamp;
	}

	public void setMimeMessageId(int mimeMessageId) {
		this.mimeMessageId = mimeMessageId;
	}
	
	public void setMimeMessageIds(int[] mimeMessageIds) {
		this.mimeMessageIds = mimeMessageIds;
	}	

	public void setProfileId(String profileId) {
		this.profileId = profileId;
	}
	
	/**
	 * Describes one entry of the downloadDocs array; unknown keys in its JSON are ignored, and its
	 * Create mirrors the outer one, returning null when parsing fails.
	 */
	@JsonIgnoreProperties(ignoreUnknown=true)
	public class DownloadDoc{
		
		/**
		 * 
		 * This will be used for deserializer
		 */
		@JsonCreator
		public DownloadDoc Create(String jsonString){
			DownloadDoc result = null;
			
			ObjectMapper mapper = new ObjectMapper();
			 
			
			try {
				result = mapper.readValue(jsonString, DownloadDoc.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			} catch (JsonMappingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}			
			return result;
		}			
		
		
		@JsonProperty("actionType")	
		private String actionType;

		@JsonProperty("documentId")
		private String documentId;

		@JsonProperty("fileName")
		private String fileName;

		/**
		 * Held as long, so a missing value reads and writes as 0 rather than null.
		 */
		@JsonProperty("messageDate")
		private long messageDate;

		@JsonProperty("performedBy")
		private String performedBy;
		
		@JsonProperty("subject")
		private String subject;

		@JsonProperty("transactionDateTime")
		private long transactionDateTime;
		
		@JsonProperty("userName")
		private String userName;
		
		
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
