/*
 * Deserializes the sent message listing: a response header, plus a wrapper whose JSON key
 * hubDirectSentMsgResponse carries the array of sent messages. Status comes from the header code
 * alone: exactly "200" yields STAT_GENERAL, and anything else, including a missing header, yields
 * STAT_ERROR. The wrapper's Create factory parses raw JSON text and returns null when parsing
 * fails.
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
public class HealthRecordListSentMessageResponseData extends BaseResponseData {
	
	@JsonProperty("responseHeader")
	private WebPHRResponseHeader responseHeader;

	@JsonProperty("listSentMsgResponse")
	private ListSentMsgResponse listSentMsgResponse;
	
	public HealthRecordListSentMessageResponseData () {}
	
	public HealthRecordListSentMessageResponseData (@JsonProperty("responseHeader")WebPHRResponseHeader responseHeader, 
												   	 @JsonProperty("ListSentMsgResponse")ListSentMsgResponse listSentMsgResponse) {
		super();
		this.responseHeader = responseHeader;
		this.listSentMsgResponse = listSentMsgResponse;
	}

	public ListSentMsgResponse getListSentMsgResponse() {
		return listSentMsgResponse;
	}

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}
	
	@Override
	@JsonIgnore
	public Status getStatus() {
		Status status = StatusHealthRecordInbox.STAT_ERROR;
		// A missing header or a null code both leave this empty, which fails the "200" comparison.
		// For example, code "404" or no header at all gives STAT_ERROR.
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

	public void setListSentMsgResponse(ListSentMsgResponse listSentMsgResponse) {
		this.listSentMsgResponse = listSentMsgResponse;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}
	
	@JsonIgnoreProperties(ignoreUnknown=true)
	public static class ListSentMsgResponse {
		
		/**
		 * The JSON key and the field name differ. The array is null when the key is absent and
		 * empty when the server sends [].
		 */
		@JsonProperty("hubDirectSentMsgResponse")
		private HealthRecordSentMessage[] sentList;
		
		public ListSentMsgResponse() {}
		
		/**
		 * Creates a new ObjectMapper on each call. Any parse, mapping or I/O error is printed to
		 * standard error, and the method returns null instead of throwing.
		 */
		@JsonCreator 
    	public static ListSentMsgResponse Create(String json) {
			ListSentMsgResponse response = null;
			try {
				ObjectMapper mapper = new ObjectMapper();
				response = mapper.readValue(json, ListSentMsgResponse.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			} catch (JsonMappingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return response;
    	}
		
		public HealthRecordSentMessage[] getSentList() {
			return sentList;
		}

		public void setSentList(HealthRecordSentMessage[] sentList) {
			this.sentList = sentList;
		}
	}
}
