/*
 * Holds one immunization sync payload as it maps to and from JSON with Jackson 1.x: a last-sync
 * time, a global action string and an array of per-child records. JSON keys with no matching field
 * are skipped, and Create turns a JSON string into a new instance.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.models.ChildImmunes;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChildrenImmunizationDetails {

	@JsonProperty("lastSynchDate")
	private long lastSynchDate;

	/**
	 * This stays "SyncAll" when the JSON has no globalAction key, because Jackson only overwrites
	 * it for keys that are present.
	 */
	@JsonProperty("globalAction")
	private String globalAction = "SyncAll";

	/**
	 * Starts as an empty array, so callers can loop over it when the JSON has no such key. An
	 * explicit null in the JSON, or setChildrenImmunizations(null), still leaves it null.
	 */
	@JsonProperty("childrenImmunizations")
	private ChildImmunes[] childrenImmunizations = new ChildImmunes[0];

	/**
	 * Parses json into a separate object with a new ObjectMapper and leaves this instance
	 * unchanged. On a parse, mapping or I/O error it prints the stack trace and returns null, so
	 * callers must check for null.
	 */
	@JsonCreator
	public ChildrenImmunizationDetails Create(String json) {
		ChildrenImmunizationDetails entity = null;
		try {
			ObjectMapper objectMapper = new ObjectMapper();
			entity = objectMapper.readValue(json,
					ChildrenImmunizationDetails.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return entity;
	}

	/**
	 * @return the childrenImmunizations
	 */
	public ChildImmunes[] getChildrenImmunizations() {
		return childrenImmunizations;
	}

	/**
	 * @return the globalAction
	 */
	public String getGlobalAction() {
		return globalAction;
	}

	/**
	 * @return the lastSynchDate
	 */
	public long getLastSynchDate() {
		return lastSynchDate;
	}

	/**
	 * @param childrenImmunizations
	 *            the childrenImmunizations to set
	 */
	public void setChildrenImmunizations(
			ChildImmunes[] childrenImmunizations) {
		this.childrenImmunizations = childrenImmunizations;
	}

	/**
	 * @param globalAction
	 *            the globalAction to set
	 */
	public void setGlobalAction(String globalAction) {
		this.globalAction = globalAction;
	}

	/**
	 * @param lastSynchDate
	 *            the lastSynchDate to set
	 */
	public void setLastSynchDate(long lastSynchDate) {
		this.lastSynchDate = lastSynchDate;
	}

}
