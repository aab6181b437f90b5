/*
 * Wraps one comment string so that Jackson can read it from JSON and Android can pass it in a
 * Parcel as a single string.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One comment line of a lab test (Base64 text as the server sends it).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Comment implements Parcelable {
	@JsonProperty("comment")
	private String comment;

	/**
	 * Used by Android to rebuild Comment objects and arrays from parcels.
	 */
	public static final Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
		public Comment createFromParcel(Parcel in) {
			return new Comment(in);
		}

		public Comment[] newArray(int size) {
			return new Comment[size];
		}
	};

	public Comment() {
		super();
	}

	/**
	 * Reads the one string that writeToParcel writes; a null comment stays null.
	 */
	public Comment(Parcel in) {
		comment = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(comment);
	}
}
