/*
 * Wraps the array of SingleRefNote read from the JSON key "note", plus an id kept out of JSON that
 * only setId fills.
 */
package com.soltezo.quest.models.ref;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NotesReference {

	public NotesReference() {

	}

	/**
	 * Stores the given array without copying it.
	 */
	public NotesReference(@JsonProperty("note") SingleRefNote[] notes) {
		singleRefNotes = notes;

	}

	@JsonProperty("note")
	private SingleRefNote[] singleRefNotes;

	@JsonIgnore
	private int id;

	@JsonIgnore
	public int getId() {
		return id;
	}

	public SingleRefNote[] getSingleRefNotes() {
		return singleRefNotes;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setSingleRefNotes(SingleRefNote[] singleRefNotes) {
		this.singleRefNotes = singleRefNotes;
	}

}
