/*
 * Maps a JSON response about downloading a sent document onto objects with Jackson 1.x. The
 * response holds a header and a nested hub-direct response; that holds int ids, several strings
 * and a DTO, and the DTO wraps a map of arbitrary string pairs. getStatus reads only the header's
 * response code to pick one of two StatusHealthRecordInbox values. Each nested type also has a
 * static Create factory that parses JSON text with its own ObjectMapper and gives null instead of
 * throwing when parsing fails. Unknown JSON properties are skipped at every level.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusHealthRecordInbox;

import java.io.IOException;
import java.util.HashMap;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonAnyGetter;
import org.codehaus.jackson.annotate.JsonAnySetter;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HealthRecordDownloadSentDocResponseData extends BaseResponseData {
	@JsonProperty("responseHeader")
	private WebPHRResponseHeader responseHeader;

	@JsonProperty("hubDirectResponse")
	private HubDirectResponse hubDirectResponse;
	
	public HealthRecordDownloadSentDocResponseData () {}
	
	public HealthRecordDownloadSentDocResponseData (@JsonProperty("responseHeader")WebPHRResponseHeader responseHeader, 
												    @JsonProperty("hubDirectResponse") HubDirectResponse hubDirectResponse) {
		super();
		this.responseHeader = responseHeader;
		this.hubDirectResponse = hubDirectResponse;
	}

	public HubDirectResponse getHubDirectResponse() {
		return hubDirectResponse;
	}

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}
	
	@Override
	@JsonIgnore
	public Status getStatus() {
		Status status = StatusHealthRecordInbox.STAT_ERROR;
		
		if ( (this.getResponseHeader() != null) && (this.getResponseHeader().getResponseCode() != null) &&
				this.getResponseHeader().getResponseCode().equals("200"))
	    	status = StatusHealthRecordInbox.STAT_GENERAL;
		
		return status;
	}

	public void setHubDirectResponse(HubDirectResponse hubDirectResponse) {
		this.hubDirectResponse = hubDirectResponse;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}
	
	@JsonIgnoreProperties(ignoreUnknown=true)
	public static class DownloadDocsMap {
		
		/**
		 * Collects every JSON property of the map object through set. A repeated key keeps only
		 * the last value, because HashMap.put replaces the earlier one.
		 */
		private HashMap downloadMap = new HashMap();
		
		/**
		 * Parses the whole string with a new ObjectMapper. A parse, mapping or other I/O error is
		 * printed to standard error and null is returned, so callers get null rather than an
		 * exception.
		 */
		@JsonCreator
    	public static DownloadDocsMap Create(String json) {
			DownloadDocsMap downloadDocs = null;
			try {
				ObjectMapper mapper = new ObjectMapper();
				downloadDocs = mapper.readValue(json, DownloadDocsMap.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			} catch (JsonMappingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			return downloadDocs;
    	}

		/**
		 * Returns the field itself, not a copy. Jackson writes each entry back out as a top-level
		 * property, and changes a caller makes to the returned map show up here.
		 */
		@JsonAnyGetter
		public HashMap any() {
			return downloadMap;
		}

		/**
		 * Called for each JSON property with no matching field; here that is every property, since
		 * the class declares no others.
		 */
		@JsonAnySetter
		public void set(String key, String value) {
			downloadMap.put(key, value);
		}
	}
	
	@JsonIgnoreProperties(ignoreUnknown=true)
	public static class DownloadDocsResponseDto {
		
		@JsonProperty("downloadDocsMap")
		private DownloadDocsMap downloadDocsMap;
		
		public DownloadDocsResponseDto() {}

		/**
		 * Same parse-or-null behaviour as DownloadDocsMap.Create, applied to the DTO's JSON text.
		 */
		@JsonCreator 
    	public static DownloadDocsResponseDto Create(String json) {
			DownloadDocsResponseDto response = null;
			try {
				ObjectMapper mapper = new ObjectMapper();
				response = mapper.readValue(json, DownloadDocsResponseDto.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			} catch (JsonMappingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return response;
    	}

		public DownloadDocsMap getDownloadDocsMap() {
			return downloadDocsMap;
		}

		public void setDownloadDocsMap(DownloadDocsMap downloadDocsMap) {
			this.downloadDocsMap = downloadDocsMap;
		}
		
	}
	
	@JsonIgnoreProperties(ignoreUnknown=true)
	public static class HubDirectResponse {
		
		/**
		 * The int ids default to 0 when their property is absent, so a 0 here cannot be told apart
		 * from a missing value; the String fields stay null instead.
		 */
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
		
		public HubDirectResponse() {}

		/**
		 * Follows the parse-or-null pattern of the other Create factories, so a caller must check
		 * for null before reading any id.
		 */
		@JsonCreator 
		public static HubDirectResponse Create(String json) {
			HubDirectResponse response = null;
			try {
				ObjectMapper mapper = new ObjectMapper();
				response = mapper.readValue(json, HubDirectResponse.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			} catch (JsonMappingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return response;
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

		public void setDownloadDocsResponseDto(
				DownloadDocsResponseDto downloadDocsResponseDto) {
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
