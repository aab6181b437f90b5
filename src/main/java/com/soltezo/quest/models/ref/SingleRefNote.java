/*
 * Carries one note tied to a reference through referenceId, with a description and an update
 * timestamp, mapped to and from JSON by Jackson while unknown JSON keys are ignored.
 */
package com.soltezo.quest.models.ref;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class SingleRefNote{

	@JsonProperty("noteId")
	private String noteId;
	@JsonProperty("referenceId")
	private String referenceId;
	/**
	 * Held as a primitive long, so it can never be null; a note built with the no-arg constructor
	 * reports 0 until setUpdateTimeStamp is called.
	 */
	@JsonProperty("updateTimeStamp")
	private long updateTimeStamp;
	@JsonProperty("description")
	private String description;
	
	public SingleRefNote() {
	}
	
	/**
	 * Creator that Jackson uses when reading JSON; each argument comes from the key named in its
	 * annotation.
	 */
	@JsonCreator
	public SingleRefNote(@JsonProperty("noteId")String noteId,
			@JsonProperty("referenceId")String referenceId,
			@JsonProperty("updateTimeStamp")long updateTimeStamp,
			@JsonProperty("description")String description){
		this.noteId = noteId;
		this.referenceId = referenceId;
		this.updateTimeStamp = updateTimeStamp;
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public String getNoteId() {
		return noteId;
	}

	public String getReferenceId() {
		return referenceId;
	}
	public long getUpdateTimeStamp() {
		return updateTimeStamp;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	public void setNoteId(String noteId) {
		this.noteId = noteId;
	}
	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}
	public void setUpdateTimeStamp(long updateTimeStamp) {
		this.updateTimeStamp = updateTimeStamp;
	}

}
