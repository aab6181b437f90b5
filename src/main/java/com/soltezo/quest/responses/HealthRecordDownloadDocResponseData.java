/*
 * Maps the reply to a document-download call and derives a status from it. The top level holds a
 * response header and a HubDirectResponse with numeric and string identifiers plus a
 * DownloadDocsResponseDto. That DTO in turn wraps a DownloadDocsMap, which gathers arbitrary
 * key/value pairs. Each nested type can also be built from a string through a static Create
 * factory that reparses the text with its own ObjectMapper and returns null on failure.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusHealthRecordInbox;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import java.io.IOException;
import java.util.HashMap;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonAnyGetter;
import org.codehaus.jackson.annotate.JsonAnySetter;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HealthRecordDownloadDocResponseData extends BaseResponseData {

	@JsonProperty("responseHeader")
	private WebPHRResponseHeader responseHeader;

	@JsonProperty("hubDirectResponse")
	private HubDirectResponse hubDirectResponse;

	public HealthRecordDownloadDocResponseData() {
	}

	public HealthRecordDownloadDocResponseData(@JsonProperty("responseHeader") WebPHRResponseHeader responseHeader,
											@JsonProperty("hubDirectResponse") HubDirectResponse hubDirectResponse) {
		this.responseHeader     = responseHeader;
		this.hubDirectResponse  = hubDirectResponse;
	}

	public HubDirectResponse getHubDirectResponse() {
		return hubDirectResponse;
	}

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}

	/**
	 * Keeps the derived status out of the JSON Jackson writes for this object; it is computed from
	 * the header on each call, not stored.
	 */
	@JsonIgnore
	public Status getStatus() {
		StatusHealthRecordInbox stat = StatusHealthRecordInbox.STAT_ERROR;
		// A missing header or response code gives STAT_ERROR. Only the exact text "200" gives
		// STAT_GENERAL; "404" or " 200" gives STAT_ERROR.
		if (this.getResponseHeader() != null && "200".equals(this.getResponseHeader().getResponseCode()))
			stat = StatusHealthRecordInbox.STAT_GENERAL;
		return stat;
	}

	public void setHubDirectResponse(HubDirectResponse hubDirectResponse) {
		this.hubDirectResponse = hubDirectResponse;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	/**
	 * Has no fixed fields: every key of the downloadDocsMap object lands in downloadMap and is
	 * written back as a key of this same object.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DownloadDocsMap {
	  /**
	   * Starts empty, so an object with no keys yields an empty map, not null. A repeated key
	   * keeps its last value because put overwrites the earlier one.
	   */
	  private HashMap downloadMap = new HashMap();

	  /**
	   * For a string holding {"a":"b"}, the reparse calls set("a","b") once and the map ends with
	   * one entry. Text that is not JSON gives null after the stack trace is printed.
	   */
	  @JsonCreator
	  public static DownloadDocsMap Create(String s) {
	    DownloadDocsMap downloadDocsMap = null;
	    try {
	      ObjectMapper mapper = new ObjectMapper();
	      downloadDocsMap = mapper.readValue(s, DownloadDocsMap.class);
	    } catch (JsonParseException e) {
	      e.printStackTrace();
	    } catch (JsonMappingException e) {
	      e.printStackTrace();
	    } catch (IOException e) {
	      e.printStackTrace();
	    }
	    return downloadDocsMap;
	  }

	  @JsonAnyGetter
	  public HashMap any() {
	    return downloadMap;
	  }

	  @JsonAnySetter
	  public void set(String name, String value) {
	    downloadMap.put(name, value);
	  }
	}

	/**
	 * Wraps the map under the key downloadDocsMap; an absent key leaves the getter returning null.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DownloadDocsResponseDto {

	  @JsonProperty("downloadDocsMap")
	  private DownloadDocsMap downloadDocsMap;

	  /**
	   * Follows the same string-reparse path as the other factories: a string value is read as
	   * JSON object text, and any failure returns null.
	   */
	  @JsonCreator
	  public static DownloadDocsResponseDto Create(String s) {
	    DownloadDocsResponseDto downloadDocsResponseDto = null;
	    try {
	      ObjectMapper mapper = new ObjectMapper();
	      downloadDocsResponseDto = mapper.readValue(s, DownloadDocsResponseDto.class);
	    } catch (JsonParseException e) {
	      e.printStackTrace();
	    } catch (JsonMappingException e) {
	      e.printStackTrace();
	    } catch (IOException e) {
	      e.printStackTrace();
	    }
	    return downloadDocsResponseDto;
	  }

	  public DownloadDocsMap getDownloadDocsMap() {
	    return downloadDocsMap;
	  }

	  public void setDownloadDocsMap(DownloadDocsMap downloadDocsMap) {
	    this.downloadDocsMap = downloadDocsMap;
	  }
	}

	/**
	 * Carries the message-level identifiers of the download. The int fields stay 0 when their keys
	 * are missing, while the String and DTO fields stay null.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class HubDirectResponse {

	  @JsonProperty("bbMainsId")
	  private int bbMainsId;

	  @JsonProperty("deleteFlag")
	  private String deleteFlag;

	  @JsonProperty("downloadDocsResponseDto")
	  private DownloadDocsResponseDto downloadDocsResponseDto;

	  @JsonProperty("mimeFolderId")
	  private int mimeFolderId;

	  @JsonProperty("mimeMessageId")
	  private int mimeMessageId;

	  @JsonProperty("mimeProtocolId")
	  private String mimeProtocolId;

	  @JsonProperty("patientId")
	  private String patientId;

	  @JsonProperty("profileId")
	  private String profileId;

	  /**
	   * Reached when hubDirectResponse is given as a string of JSON. The new instance is filled
	   * from that text, and unreadable text leaves the outer hubDirectResponse null.
	   */
	  @JsonCreator
	  public static HubDirectResponse Create(String s) {
	    HubDirectResponse hubDirectResponse = null;
	    try {
	      ObjectMapper mapper = new ObjectMapper();
	      hubDirectResponse = mapper.readValue(s, HubDirectResponse.class);
	    } catch (JsonParseException e) {
	      e.printStackTrace();
	    } catch (JsonMappingException e) {
	      e.printStackTrace();
	    } catch (IOException e) {
	      e.printStackTrace();
	    }
	    return hubDirectResponse;
	  }

	  public int getBbMainsId() {
	    return bbMainsId;
	  }

	  public String getDeleteFlag() {
	    return deleteFlag;
	  }

	  public DownloadDocsResponseDto getDownloadDocsResponseDto() {
	    return downloadDocsResponseDto;
	  }

	  public int getMimeFolderId() {
	    return mimeFolderId;
	  }

	  public int getMimeMessageId() {
	    return mimeMessageId;
	  }

	  public String getMimeProtocolId() {
	    return mimeProtocolId;
	  }

	  public String getPatientId() {
	    return patientId;
	  }

	  public String getProfileId() {
	    return profileId;
	  }

	  public void setBbMainsId(int bbMainsId) {
	    this.bbMainsId = bbMainsId;
	  }

	  public void setDeleteFlag(String deleteFlag) {
	    this.deleteFlag = deleteFlag;
	  }

	  public void setDownloadDocsResponseDto(DownloadDocsResponseDto downloadDocsResponseDto) {
	    this.downloadDocsResponseDto = downloadDocsResponseDto;
	  }

	  public void setMimeFolderId(int mimeFolderId) {
	    this.mimeFolderId = mimeFolderId;
	  }

	  public void setMimeMessageId(int mimeMessageId) {
	    this.mimeMessageId = mimeMessageId;
	  }

	  public void setMimeProtocolId(String mimeProtocolId) {
	    this.mimeProtocolId = mimeProtocolId;
	  }

	  public void setPatientId(String patientId) {
	    this.patientId = patientId;
	  }

	  public void setProfileId(String profileId) {
	    this.profileId = profileId;
	  }
	}
}
