/*
 * Carries one allergen reference entry read from JSON, with unknown keys skipped, plus a language
 * tag that JSON neither fills nor writes.
 */
package com.soltezo.quest.models.ref;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RefAllergy {
	public RefAllergy() {

	}

	/**
	 * Jackson builds instances through this creator from the five annotated keys; a missing key
	 * leaves its String null and updateTimeStamp zero.
	 */
	@JsonCreator
	public RefAllergy(
			@JsonProperty("updateTimeStamp") long updateTimeStamp,
			@JsonProperty("allergenCatagory") String allergenCatagory,
			@JsonProperty("allergenId") String allergenId,
			@JsonProperty("allergenNameMappingId") String allergenNameMappingId,
			@JsonProperty("allergenName") String allergenName) {
		this.updateTimeStamp = updateTimeStamp;
		this.allergenCatagory = allergenCatagory;
		this.allergenId = allergenId;
		this.allergenNameMappingId = allergenNameMappingId;
		this.allergenName = allergenName;
	}

	/**
	 * Held as a long here, unlike the String timestamp in ChildRefImmunizationSeries.
	 */
	@JsonProperty("updateTimeStamp")
	private long updateTimeStamp;

	@JsonProperty("allergenCatagory")
	private String allergenCatagory;

	@JsonProperty("allergenId")
	private String allergenId;

	@JsonProperty("allergenNameMappingId")
	private String allergenNameMappingId;

	@JsonProperty("allergenName")
	private String allergenName;

	/**
	 * Excluded from JSON in both directions, so it stays null until setLanguage is called.
	 */
	@JsonIgnore
	private String language = null;

	public String getAllergenCatagory() {
		return allergenCatagory;
	}

	public String getAllergenId() {
		return allergenId;
	}

	public String getAllergenName() {
		return allergenName;
	}

	public String getAllergenNameMappingId() {
		return allergenNameMappingId;
	}

	/**
	 * The ignore annotation on the getter keeps language out of serialized output as well.
	 */
	@JsonIgnore
	public String getLanguage() {
		return language;
	}

	public long getUpdateTimeStamp() {
		return updateTimeStamp;
	}

	public void setAllergenCatagory(String allergenCatagory) {
		this.allergenCatagory = allergenCatagory;
	}

	public void setAllergenId(String allergenId) {
		this.allergenId = allergenId;
	}

	public void setAllergenName(String allergenName) {
		this.allergenName = allergenName;
	}

	public void setAllergenNameMappingId(String allergenNameMappingId) {
		this.allergenNameMappingId = allergenNameMappingId;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setUpdateTimeStamp(long updateTimeStamp) {
		this.updateTimeStamp = updateTimeStamp;
	}

}
