/*
 * Holds the body of an access-code request: patient, date range, summary, access code, data
 * source, user, range, profile, state reference and test fields, mapped to JSON keys by Jackson.
 * AccessCodeRequestData nests it under labResultDownloadRequest. Callers fill it either through
 * the setters or by parsing a JSON string with the static Create factory.
 */
package com.soltezo.quest.requests;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;

public class AccessCodeRequest {
	@JsonProperty("patientId")
	private String patientId;
	@JsonProperty("fromDate")
	private String fromDate;
	@JsonProperty("toDate")
	private String toDate;
	@JsonProperty("summaryId")
	private String summaryId;
	@JsonProperty("accessCode")
	private String accessCode;
	@JsonProperty("dataSourceName")
	private String dataSourceName;
	@JsonProperty("userName")
	private String userName;
	@JsonProperty("range")
	private String range;
	@JsonProperty("profileId")
	private String profileId;
	@JsonProperty("statesRefId")
	private String statesRefId;
	/**
	 * A primitive int, so it is always written to JSON, as 0 when unset, even with NON_NULL
	 * inclusion, which drops only null values.
	 */
	@JsonProperty("testsId")
	private int testsId;

	/**
	 * Parses the text with a new ObjectMapper. A parse, mapping or I/O error prints a stack trace
	 * and returns null, so callers must check the result. The NON_NULL setting affects only
	 * writing, not this read. The class has no ignoreUnknown setting, so with Jackson's default
	 * any unexpected key is a mapping error and yields null.
	 */
	@JsonCreator
	public static AccessCodeRequest Create(String accessCodeRequestData) {
		AccessCodeRequest dto = null;
		try {
			ObjectMapper mapper = new ObjectMapper();
			mapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
			dto = mapper.readValue(accessCodeRequestData, AccessCodeRequest.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return dto;
	}

	public String getAccessCode() {
		return accessCode;
	}

	public String getDataSourceName() {
		return dataSourceName;
	}

	public String getFromDate() {
		return fromDate;
	}

	public String getPatientId() {
		return patientId;
	}

	public String getProfileId() {
		return profileId;
	}

	public String getRange() {
		return range;
	}

	public String getStatesRefId() {
		return statesRefId;
	}

	public String getSummaryId() {
		return summaryId;
	}

	public int getTestsId() {
		return testsId;
	}

	public String getToDate() {
		return toDate;
	}

	public String getUserName() {
		return userName;
	}

	public void setAccessCode(String accessCode) {
		this.accessCode = accessCode;
	}

	public void setDataSourceName(String dataSourceName) {
		this.dataSourceName = dataSourceName;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public void setProfileId(String profileId) {
		this.profileId = profileId;
	}

	public void setRange(String range) {
		this.range = range;
	}

	public void setStatesRefId(String statesRefId) {
		this.statesRefId = statesRefId;
	}

	public void setSummaryId(String summaryId) {
		this.summaryId = summaryId;
	}

	public void setTestsId(int testsId) {
		this.testsId = testsId;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
