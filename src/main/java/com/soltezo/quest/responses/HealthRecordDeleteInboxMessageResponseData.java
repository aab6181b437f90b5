/*
 * Maps the reply to an inbox-message delete: a response header and a nested ListInboxMsgResponse
 * whose hubDirectListMsgResponse array becomes inboxList. Reading goes through Jackson's field
 * annotations. The nested list can also be built from a string through its Create factory, which
 * runs a second, separate parse.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import com.soltezo.quest.models.HealthRecordInboxMessage;
import java.io.IOException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HealthRecordDeleteInboxMessageResponseData extends BaseResponseData {

	@JsonProperty("responseHeader")
	private WebPHRResponseHeader responseHeader;

	@JsonProperty("listInboxMsgResponse")
	private ListInboxMsgResponse listInboxMsgResponse;

	public HealthRecordDeleteInboxMessageResponseData() {
	}

	public HealthRecordDeleteInboxMessageResponseData(@JsonProperty("responseHeader") WebPHRResponseHeader responseHeader,
			@JsonProperty("listInboxMsgResponse") ListInboxMsgResponse listInboxMsgResponse) {
		this.responseHeader = responseHeader;
		this.listInboxMsgResponse = listInboxMsgResponse;
	}

	public ListInboxMsgResponse getListInboxMsgResponse() {
		return listInboxMsgResponse;
	}

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public Status getStatus() {
		return null;
	}

	public void setListInboxMsgResponse(ListInboxMsgResponse listInboxMsgResponse) {
		this.listInboxMsgResponse = listInboxMsgResponse;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	/**
	 * Unknown keys inside the nested list object are ignored, just as at the top level.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ListInboxMsgResponse {

	  @JsonProperty("hubDirectListMsgResponse")
	  private HealthRecordInboxMessage[] inboxList;

	  /**
	   * Jackson calls this when the listInboxMsgResponse value is a JSON string rather than an
	   * object, and that string must itself be JSON object text. Any parse or mapping failure
	   * prints a stack trace and yields null, so the outer field stays null instead of the whole
	   * read failing.
	   */
	  @JsonCreator
	  public static ListInboxMsgResponse Create(String s) {
	    ListInboxMsgResponse listInboxMsgResponse = null;
	    try {
	      ObjectMapper mapper = new ObjectMapper();
	      listInboxMsgResponse = mapper.readValue(s, ListInboxMsgResponse.class);
	    } catch (JsonParseException e) {
	      e.printStackTrace();
	    } catch (JsonMappingException e) {
	      e.printStackTrace();
	    } catch (IOException e) {
	      e.printStackTrace();
	    }
	    return listInboxMsgResponse;
	  }

	  public HealthRecordInboxMessage[] getInboxList() {
	    return inboxList;
	  }

	  public void setInboxList(HealthRecordInboxMessage[] inboxList) {
	    this.inboxList = inboxList;
	  }
	}
}
