/*
 * Describes one immunization reference entry read from JSON: ids, name mapping id, description,
 * type, label and two flags, one for quick-start display and one for whether a series is required.
 * Keys not declared here are ignored, and language is kept out of JSON both ways, to be set by the
 * caller.
 */
package com.soltezo.quest.models.ref;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RefImmunization {
	public RefImmunization() {

	}

	/**
	 * Jackson uses this creator for all eight keys, with the key "immunizationSeriesRequied"
	 * feeding isImmunizationSeriesRequied. A key missing from the JSON gives null for a String and
	 * zero or false for the primitives.
	 */
	@JsonCreator
	public RefImmunization(
			@JsonProperty("updateTimeStamp") long updateTimeStamp,
			@JsonProperty("immunizationId") String immunizationId,
			@JsonProperty("immunizationNameMappingId") String immunizationNameMappingId,
			@JsonProperty("immunizationDesc") String immunizationDesc,
			@JsonProperty("displayOnQuickStart") boolean displayOnQuickStart,
			@JsonProperty("immunizationSeriesRequied") boolean isImmunizationSeriesRequied,
			@JsonProperty("immunizationType") String immunizationType,
			@JsonProperty("immunization") String immunization) {

		this.updateTimeStamp = updateTimeStamp;
		this.immunizationId = immunizationId;
		this.immunizationNameMappingId = immunizationNameMappingId;
		this.immunizationDesc = immunizationDesc;
		this.displayOnQuickStart = displayOnQuickStart;
		this.isImmunizationSeriesRequied = isImmunizationSeriesRequied;
		this.immunizationType = immunizationType;
		this.immunization = immunization;
	}

	/**
	 * These initial values matter only for the no-arg constructor, since the creator overwrites
	 * every field except language.
	 */
	@JsonProperty("updateTimeStamp")
	private long updateTimeStamp = 0;

	@JsonProperty("immunizationId")
	private String immunizationId = null;

	@JsonProperty("immunizationNameMappingId")
	private String immunizationNameMappingId = null;

	@JsonProperty("immunizationDesc")
	private String immunizationDesc = null;

	@JsonProperty("displayOnQuickStart")
	private boolean displayOnQuickStart = false;

	@JsonProperty("immunizationType")
	private String immunizationType = null;

	@JsonProperty("immunization")
	private String immunization = null;

	@JsonIgnore
	private String language = null;

	/**
	 * Has no initializer but still starts false, as a Java boolean field.
	 */
	@JsonProperty("immunizationSeriesRequied")
	private boolean isImmunizationSeriesRequied;

	public String getImmunization() {
		return immunization;
	}

	public String getImmunizationDesc() {
		return immunizationDesc;
	}

	public String getImmunizationId() {
		return immunizationId;
	}

	public String getImmunizationNameMappingId() {
		return immunizationNameMappingId;
	}

	public String getImmunizationType() {
		return immunizationType;
	}

	/**
	 * Ignored here so serialization never emits language, even though a public getter exists.
	 */
	@JsonIgnore
	public String getLanguage() {
		return language;
	}

	public long getUpdateTimeStamp() {
		return updateTimeStamp;
	}

	/**
	 * Boolean getters use the is prefix, which Jackson maps to the properties displayOnQuickStart
	 * and immunizationSeriesRequied, matching the annotated keys.
	 */
	public boolean isDisplayOnQuickStart() {
		return displayOnQuickStart;
	}

	public boolean isImmunizationSeriesRequied() {
		return isImmunizationSeriesRequied;
	}

	public void setDisplayOnQuickStart(boolean displayOnQuickStart) {
		this.displayOnQuickStart = displayOnQuickStart;
	}

	public void setImmunization(String immunization) {
		this.immunization = immunization;
	}

	public void setImmunizationDesc(String immunizationDesc) {
		this.immunizationDesc = immunizationDesc;
	}

	public void setImmunizationId(String immunizationId) {
		this.immunizationId = immunizationId;
	}

	public void setImmunizationNameMappingId(String immunizationNameMappingId) {
		this.immunizationNameMappingId = immunizationNameMappingId;
	}

	public void setImmunizationSeriesRequied(boolean isImmunizationSeriesRequied) {
		this.isImmunizationSeriesRequied = isImmunizationSeriesRequied;
	}

	public void setImmunizationType(String immunizationType) {
		this.immunizationType = immunizationType;
	}

	/**
	 * The only way language gets a value, since neither the creator nor JSON sets it.
	 */
	public void setLanguage(String language) {
		this.language = language;
	}

	public void setUpdateTimeStamp(long updateTimeStamp) {
		this.updateTimeStamp = updateTimeStamp;
	}

}
