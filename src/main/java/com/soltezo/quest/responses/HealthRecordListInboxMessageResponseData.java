/*
 * Deserializes the inbox message listing: a response header, plus a wrapper whose JSON key
 * hubDirectListMsgResponse holds the array of inbox messages. getStatus derives STAT_GENERAL or
 * STAT_ERROR from the header code alone and never looks at the list, so the status says nothing
 * about whether the list is present or empty. The nested wrapper can also be built from raw JSON
 * text by its Create factory, which returns null on any parse failure.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.HealthRecordInboxMessage;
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
public class HealthRecordListInboxMessageResponseData extends BaseResponseData {
	
	@JsonProperty("responseHeader")
	private WebPHRResponseHeader responseHeader;

	@JsonProperty("listInboxMsgResponse")
	private ListInboxMsgResponse listInboxMsgResponse;
	
	public HealthRecordListInboxMessageResponseData () {}
	
	public HealthRecordListInboxMessageResponseData (@JsonProperty("responseHeader")WebPHRResponseHeader responseHeader, 
												   	 @JsonProperty("listInboxMsgResponse")ListInboxMsgResponse listInboxMsgResponse) {
		super();
		this.responseHeader = responseHeader;
		this.listInboxMsgResponse = listInboxMsgResponse;
	}

	public ListInboxMsgResponse getListInboxMsgResponse() {
		return listInboxMsgResponse;
	}

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}
	
	@Override
	@JsonIgnore
	public Status getStatus() {
		Status status = StatusHealthRecordInbox.STAT_ERROR;
		// An empty string is used when the header or its code is missing, so the equals call below
		// cannot throw and such cases stay STAT_ERROR.
		String responseCode = "";
		
		if (getResponseHeader() != null) {
			responseCode = getResponseHeader().getResponseCode();
			if (responseCode == null)
				responseCode = "";
		}
		
		if (responseCode.equals("200"))
			status = StatusHealthRecordInbox.STAT_GENERAL;
		
		return status;
	}

	public void setListInboxMsgResponse(ListInboxMsgResponse listInboxMsgResponse) {
		this.listInboxMsgResponse = listInboxMsgResponse;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}
	
	@JsonIgnoreProperties(ignoreUnknown=true)
	public static class ListInboxMsgResponse {
		
		/**
		 * The Java field name differs from the JSON key. getInboxList returns this array, which is
		 * null when the key is absent.
		 */
		@JsonProperty("hubDirectListMsgResponse")
		private HealthRecordInboxMessage[] inboxList;
		
		public ListInboxMsgResponse() {}

		/**
		 * Parses the given text again with a fresh ObjectMapper. JSON, mapping and I/O errors are
		 * printed and swallowed, leaving null as the result.
		 */
		@JsonCreator 
    	public static ListInboxMsgResponse Create(String json) {
			ListInboxMsgResponse response = null;
			try {
				ObjectMapper mapper = new ObjectMapper();
				response = mapper.readValue(json, ListInboxMsgResponse.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			} catch (JsonMappingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return response;
    	}
		
		public HealthRecordInboxMessage[] getInboxList() {
			return inboxList;
		}

		public void setInboxList(HealthRecordInboxMessage[] inboxList) {
			this.inboxList = inboxList;
		}
	}
}
