/*
 * Maps one state entry from JSON: country ID, state ID, name, type and update timestamp, with
 * unknown keys ignored. Create parses a whole JSON string into a new StateDetail using its own
 * ObjectMapper. It swallows any parse, mapping or I/O error.
 */
package com.soltezo.quest.models;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StateDetail {
	@JsonProperty("countryId")
	private String countryId;

	@JsonProperty("stateId")
	private String stateId;

	@JsonProperty("stateName")
	private String stateName;

	@JsonProperty("stateType")
	private String stateType;

	/**
	 * Read as a JSON number that fits in a long; if the key is missing, the field keeps its
	 * default of 0.
	 */
	@JsonProperty("updateTimeStamp")
	private long updateTimeStamp;

	@JsonCreator
	public StateDetail Create(String jsonString) {
		// Comes back null when readValue throws, because each exception is only printed; callers
		// must handle a null result.
		StateDetail langObj = null;
		try {
			ObjectMapper mapper = new ObjectMapper();
			langObj = mapper.readValue(jsonString, StateDetail.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return langObj;
	}

	public String getCountryId() {
		return countryId;
	}

	public String getStateId() {
		return stateId;
	}

	public String getStateName() {
		return stateName;
	}

	public String getStateType() {
		return stateType;
	}

	public long getUpdateTimeStamp() {
		return updateTimeStamp;
	}

	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}

	public void setStateId(String stateId) {
		this.stateId = stateId;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public void setStateType(String stateType) {
		this.stateType = stateType;
	}

	public void setUpdateTimeStamp(long updateTimeStamp) {
		this.updateTimeStamp = updateTimeStamp;
	}

}
