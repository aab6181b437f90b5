/*
 * Describes one medical condition entry from JSON with its ids, description, parent condition name
 * and the questions attached to it, each a RefMedicalQuestion carrying its own answers. Jackson
 * builds the nested "medicalQuestion" array through RefMedicalQuestion's creator. clone gives a
 * shallow copy, so the question array is shared with the original.
 */
package com.soltezo.quest.models.ref;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RefMedicalCondition implements Cloneable {

	public RefMedicalCondition() {

	}

	/**
	 * Every mapped key passes through this creator. If "medicalQuestion" is absent, the field gets
	 * null rather than the empty default, and a missing updateTimeStamp gives zero.
	 */
	@JsonCreator
	public RefMedicalCondition(
			@JsonProperty("medicalConditionDesc") String medicalConditionDesc,
			@JsonProperty("medicalConditionId") String medicalConditionId,
			@JsonProperty("medicalConditionNameMappingId") String medicalConditionNameMappingId,
			@JsonProperty("parentConditionName") String parentConditionName,
			@JsonProperty("updateTimeStamp") long updateTimeStamp,
			@JsonProperty("medicalQuestion") RefMedicalQuestion[] refMedicalQuestions) {

		this.medicalConditionDesc = medicalConditionDesc;
		this.medicalConditionId = medicalConditionId;
		this.medicalConditionNameMappingId = medicalConditionNameMappingId;
		this.parentConditionName = parentConditionName;
		this.updateTimeStamp = updateTimeStamp;
		this.refMedicalQuestions = refMedicalQuestions;
	}

	@JsonProperty("medicalConditionDesc")
	private String medicalConditionDesc;

	@JsonProperty("medicalConditionId")
	private String medicalConditionId;

	@JsonProperty("medicalConditionNameMappingId")
	private String medicalConditionNameMappingId;

	@JsonProperty("parentConditionName")
	private String parentConditionName;

	@JsonProperty("updateTimeStamp")
	private long updateTimeStamp;

	@JsonIgnore
	private String language = null;

	/**
	 * Starts empty, so an instance made by the no-arg constructor yields a zero-length array
	 * instead of null.
	 */
	@JsonProperty("medicalQuestion")
	private RefMedicalQuestion[] refMedicalQuestions = new RefMedicalQuestion[0];

	/**
	 * Object.clone copies fields by reference, so the clone shares the same RefMedicalQuestion
	 * array and replacing an element in one shows in the other. Calling setRefMedicalQuestions on
	 * the clone swaps only the clone's own field. Returns null if copying throws.
	 */
	@Override
	public Object clone() {
		Object object = null;
		try {
			object = super.clone();
		} catch (Exception e) {

		}
		return object;
	}

	@JsonIgnore
	public String getLanguage() {
		return language;
	}

	public String getMedicalConditionDesc() {
		return medicalConditionDesc;
	}

	public String getMedicalConditionId() {
		return medicalConditionId;
	}

	public String getMedicalConditionNameMappingId() {
		return medicalConditionNameMappingId;
	}

	public String getParentConditionName() {
		return parentConditionName;
	}

	public RefMedicalQuestion[] getRefMedicalQuestions() {
		return refMedicalQuestions;
	}

	public long getUpdateTimeStamp() {
		return updateTimeStamp;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setMedicalConditionDesc(String medicalConditionDesc) {
		this.medicalConditionDesc = medicalConditionDesc;
	}

	public void setMedicalConditionId(String medicalConditionId) {
		this.medicalConditionId = medicalConditionId;
	}

	public void setMedicalConditionNameMappingId(
			String medicalConditionNameMappingId) {
		this.medicalConditionNameMappingId = medicalConditionNameMappingId;
	}

	public void setParentConditionName(String parentConditionName) {
		this.parentConditionName = parentConditionName;
	}

	public void setRefMedicalQuestions(
			RefMedicalQuestion[] refMedicalQuestions) {
		// Stores the caller's array without copying; passing null replaces the empty default.
		this.refMedicalQuestions = refMedicalQuestions;
	}

	public void setUpdateTimeStamp(long updateTimeStamp) {
		this.updateTimeStamp = updateTimeStamp;
	}

}
