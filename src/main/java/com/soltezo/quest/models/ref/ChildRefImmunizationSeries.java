/*
 * Represents one immunization series entry read from JSON, with unknown keys skipped. Every value,
 * the timestamp included, is kept as a String, and language stays outside JSON for callers to set.
 */
package com.soltezo.quest.models.ref;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChildRefImmunizationSeries {

	public ChildRefImmunizationSeries() {

	}

	/**
	 * Jackson builds instances through this creator from the four annotated keys; any key missing
	 * from the JSON leaves its field null.
	 */
	@JsonCreator
	public ChildRefImmunizationSeries(
			@JsonProperty("updateTimeStamp") String updateTimeStamp,
			@JsonProperty("immunizationSeriesId") String immunizationSeriesId,
			@JsonProperty("immunizationSeriesNameMappingId") String immunizationSeriesNameMappingId,
			@JsonProperty("immunizationSeries") String immunizationSeries) {
		this.updateTimeStamp = updateTimeStamp;
		this.immunizationSeriesId = immunizationSeriesId;
		this.immunizationSeriesNameMappingId = immunizationSeriesNameMappingId;
		this.immunizationSeries = immunizationSeries;
	}

	/**
	 * Excluded from JSON in both directions, so only setLanguage gives it a value.
	 */
	@JsonIgnore
	private String language;
	/**
	 * These null initializers matter only for the no-arg constructor, since the creator assigns
	 * all four mapped fields.
	 */
	@JsonProperty("updateTimeStamp")
	private String updateTimeStamp = null;
	@JsonProperty("immunizationSeriesId")
	private String immunizationSeriesId = null;
	@JsonProperty("immunizationSeriesNameMappingId")
	private String immunizationSeriesNameMappingId = null;
	@JsonProperty("immunizationSeries")
	private String immunizationSeries = null;

	public String getImmunizationSeries() {
		return immunizationSeries;
	}

	public String getImmunizationSeriesId() {
		return immunizationSeriesId;
	}

	public String getImmunizationSeriesNameMappingId() {
		return immunizationSeriesNameMappingId;
	}

	public String getLanguage() {
		return language;
	}

	public String getUpdateTimeStamp() {
		return updateTimeStamp;
	}

	public void setImmunizationSeries(String immunizationSeries) {
		this.immunizationSeries = immunizationSeries;
	}

	public void setImmunizationSeriesId(String immunizationSeriesId) {
		this.immunizationSeriesId = immunizationSeriesId;
	}

	public void setImmunizationSeriesNameMappingId(
			String immunizationSeriesNameMappingId) {
		this.immunizationSeriesNameMappingId = immunizationSeriesNameMappingId;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setUpdateTimeStamp(String updateTimeStamp) {
		this.updateTimeStamp = updateTimeStamp;
	}

	/**
	 * Returns the series label itself, so an entry with no label yields null rather than text.
	 */
	@Override
	public String toString() {
		return immunizationSeries;
	}

}
