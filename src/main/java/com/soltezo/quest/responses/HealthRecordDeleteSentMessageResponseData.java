/*
 * Maps the reply to a sent-message delete in the same shape as the inbox variant. A response
 * header sits beside a nested ListSentMsgResponse whose hubDirectSentMsgResponse array is read
 * into sentList.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import com.soltezo.quest.models.HealthRecordSentMessage;
import java.io.IOException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HealthRecordDeleteSentMessageResponseData extends BaseResponseData {

	@JsonProperty("responseHeader")
	private WebPHRResponseHeader responseHeader;

	@JsonProperty("listSentMsgResponse")
	private ListSentMsgResponse listSentMsgResponse;

	public HealthRecordDeleteSentMessageResponseData() {
	}

	public HealthRecordDeleteSentMessageResponseData(@JsonProperty("responseHeader") WebPHRResponseHeader responseHeader,
			@JsonProperty("ListSentMsgResponse") ListSentMsgResponse listSentMsgResponse) {
		this.responseHeader = responseHeader;
		this.listSentMsgResponse = listSentMsgResponse;
	}

	public ListSentMsgResponse getListSentMsgResponse() {
		return listSentMsgResponse;
	}

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public Status getStatus() {
		return null;
	}

	public void setListSentMsgResponse(ListSentMsgResponse listSentMsgResponse) {
		this.listSentMsgResponse = listSentMsgResponse;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ListSentMsgResponse {

	  /**
	   * Read from the key hubDirectSentMsgResponse. An absent key leaves the array null, not
	   * empty.
	   */
	  @JsonProperty("hubDirectSentMsgResponse")
	  private HealthRecordSentMessage[] sentList;

	  /**
	   * Used when the value arrives as a string: a fresh ObjectMapper parses that text as a JSON
	   * object into a new ListSentMsgResponse.
	   */
	  @JsonCreator
	  public static ListSentMsgResponse Create(String s) {
	    ListSentMsgResponse listSentMsgResponse = null;
	    // JsonParseException and JsonMappingException both extend IOException, so they have to be
	    // caught ahead of it. All three paths print the trace and fall through to return null.
	    try {
	      ObjectMapper mapper = new ObjectMapper();
	      listSentMsgResponse = mapper.readValue(s, ListSentMsgResponse.class);
	    } catch (JsonParseException e) {
	      e.printStackTrace();
	    } catch (JsonMappingException e) {
	      e.printStackTrace();
	    } catch (IOException e) {
	      e.printStackTrace();
	    }
	    // Null here means the text could not be read, whatever the cause.
	    return listSentMsgResponse;
	  }

	  public HealthRecordSentMessage[] getSentList() {
	    return sentList;
	  }

	  public void setSentList(HealthRecordSentMessage[] sentList) {
	    this.sentList = sentList;
	  }
	}
}
