/*
 * Holds the parsed reply to viewing a sent message: a response header and a nested
 * ViewSentMsgResponse body declared as a static inner type. The outer getStatus reads only the
 * header's response code. The body carries message ids, flags, patient and profile ids, and the
 * sent message itself. Jackson can bind the body from a JSON object field by field or, through its
 * creator method, from a JSON string whose text is parsed again into the same type.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.HealthRecordSentMessage;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusHealthRecordInbox;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HealthRecordViewSentMessageResponseData extends BaseResponseData {

    @JsonProperty("responseHeader")
   	private WebPHRResponseHeader responseHeader;
    @JsonProperty("viewSentMsgResponse")
    private ViewSentMsgResponse viewSentMsgResponse;
    
    public HealthRecordViewSentMessageResponseData() {
    	
    }
    
	public HealthRecordViewSentMessageResponseData(
		@JsonProperty("responseHeader")WebPHRResponseHeader responseHeader,
		@JsonProperty("viewSentMsgResponse")ViewSentMsgResponse viewSentMsgResponse) {
		this.responseHeader = responseHeader;
		this.viewSentMsgResponse = viewSentMsgResponse;
	}
	

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}

	@Override
	@JsonIgnore
	public Status getStatus() {
		// Starts at STAT_ERROR; only an exact "200" switches to STAT_GENERAL. A missing header, a
		// null code or "500" all stay errors.
		Status status = StatusHealthRecordInbox.STAT_ERROR;
		String responseCode = "";
		
		if (this.getResponseHeader() != null) {
			responseCode = this.getResponseHeader().getResponseCode();
			responseCode = (responseCode != null? responseCode: "");
		}
		
		if (responseCode.equals("200")) {
			status = StatusHealthRecordInbox.STAT_GENERAL;
		}
		
		return status;
	}

	public ViewSentMsgResponse getViewSentMsgResponse() {
		return viewSentMsgResponse;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public void setViewSentMsgResponse(ViewSentMsgResponse viewSentMsgResponse) {
		this.viewSentMsgResponse = viewSentMsgResponse;
	}
	
	/**
	 * Nested body of the sent-message view; unknown keys inside it are ignored too.
	 */
	@JsonIgnoreProperties(ignoreUnknown=true)
	public static class ViewSentMsgResponse {
		@JsonProperty(value="bbMainsId") private int bbMainsId;
		@JsonProperty(value="deleteFlag") private int deleteFlag;
		@JsonProperty(value="mimeFolderId") private int mimeFolderId;
		@JsonProperty(value="mimeMessageId") private int mimeMessageId;
		@JsonProperty(value="mimeProtocolId") private int mimeProtocolId;
		@JsonProperty(value="patientId") private String patientId;
		@JsonProperty(value="profileId") private String profileId;
		/**
		 * Bound from the hubDirectViewSentMsgResponseDto key. Both accessor pairs below read and
		 * write this one field.
		 */
		@JsonProperty(value="hubDirectViewSentMsgResponseDto") private HealthRecordSentMessage viewSent;
		
		// Builds the object from a JSON string; returns null when parsing fails
		@JsonCreator
		public static ViewSentMsgResponse Create( String data ) {
			// A new ObjectMapper is built on each call. Jackson hands this creator a JSON string
			// value, and the string's own text is parsed here, so an object in that text is bound
			// field by field.
			ObjectMapper oMapper = new ObjectMapper();
			ViewSentMsgResponse rData = null;
			try {
				// JsonParseException and JsonMappingException both extend IOException, so they are
				// caught first. Listing IOException first would make the later catches
				// unreachable, and the class would not compile.
				rData = oMapper.readValue(data, ViewSentMsgResponse.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			} catch (JsonMappingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			return rData;
		}
		
		/**
		 * The int fields stay 0 when their keys are absent, so a 0 cannot be told apart from a
		 * missing value.
		 */
		public int getBbMainsId() {
			return bbMainsId;
		}
		public int getDeleteFlag() {
			return deleteFlag;
		}
		public int getMimeFolderId() {
			return mimeFolderId;
		}
		public int getMimeMessageId() {
			return mimeMessageId;
		}
		public int getMimeProtocolId() {
			return mimeProtocolId;
		}
		public String getPatientId() {
			return patientId;
		}
		public String getProfileId() {
			return profileId;
		}
		/**
		 * Returns the same value as getViewSent; the two names are interchangeable.
		 */
		public HealthRecordSentMessage getSentViewMessage() {
			return viewSent;
		}
		public HealthRecordSentMessage getViewSent() {
			return viewSent;
		}
		
		public void setBbMainsId(int bbMainsId) {
			this.bbMainsId = bbMainsId;
		}
		public void setDeleteFlag(int deleteFlag) {
			this.deleteFlag = deleteFlag;
		}
		public void setMimeFolderId(int mimeFolderId) {
			this.mimeFolderId = mimeFolderId;
		}
		public void setMimeMessageId(int mimeMessageId) {
			this.mimeMessageId = mimeMessageId;
		}
		public void setMimeProtocolId(int mimeProtocolId) {
			this.mimeProtocolId = mimeProtocolId;
		}
		public void setPatientId(String patientId) {
			this.patientId = patientId;
		}
		public void setProfileId(String profileId) {
			this.profileId = profileId;
		}
		/**
		 * Writes the same field as setViewSent, so whichever setter runs last wins.
		 */
		public void setSentViewMessage(HealthRecordSentMessage viewSent) {
			this.viewSent = viewSent;
		}
		public void setViewSent(HealthRecordSentMessage viewSent) {
			this.viewSent = viewSent;
		}
	}
}
