/*
 * Holds account credentials (an id and a password string) and the array of WithingsUser profiles
 * listed under the JSON key "user". It is mapped with Jackson and parcelled for Android. The
 * parcel form is two strings, an int count, then the parcelable array, and the parcel constructor
 * reads them back in that order.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WithingsUserList implements Parcelable {

	@JsonProperty("withingsId")
	private String withingsId;

	@JsonProperty("withingsPwd")
	private String withingsPwd;

	/**
	 * Starts as an empty array so writeToParcel can take its length on a default instance. A null
	 * passed to the setter would make that call throw.
	 */
	@JsonProperty("user")
	private WithingsUser [] withingsUsers = new WithingsUser[0];

	@JsonCreator
	public WithingsUserList Create(String jsonString) {
		WithingsUserList withList = null;
		try {
			ObjectMapper mapper = new ObjectMapper();
			withList = mapper.readValue(jsonString, WithingsUserList.class);
		} catch (JsonParseException jpe) {
			jpe.printStackTrace();
			withList = null;
		} catch (JsonMappingException jme) {
			jme.printStackTrace();
			withList = null;
		} catch (IOException ioe) {
			ioe.printStackTrace();
			withList = null;
		}

		return withList;
	}

	public int describeContents() {
		return 0;
	}

	//Getters
	public String getWithingsId() {
		return withingsId;
	}

	public String getWithingsPwd() {
		return withingsPwd;
	}

	public WithingsUser[] getWithingsUsers() {
		return withingsUsers;
	}

	public void setWithingsId(String withingsId) {
		this.withingsId = withingsId;
	}

	public void setWithingsPwd(String withingsPwd) {
		this.withingsPwd = withingsPwd;
	}

	public void setWithingsUsers(WithingsUser[] withingsUsers) {
		this.withingsUsers = withingsUsers;
	}

	/**
	 * The int count comes before the array even though writeParcelableArray records its own
	 * length. The parcel constructor must consume this int to stay aligned.
	 */
	public void writeToParcel(android.os.Parcel parcel, int arg1) {
		parcel.writeString(withingsId);
		parcel.writeString(withingsPwd);
		parcel.writeInt(withingsUsers.length);
		parcel.writeParcelableArray(withingsUsers, arg1);
	}

	public static final Parcelable.Creator<WithingsUserList> CREATOR = new Parcelable.Creator<WithingsUserList>() {
		public WithingsUserList createFromParcel(Parcel in) {
			return new WithingsUserList(in);
		}

		public WithingsUserList[] newArray(int size) {
			return new WithingsUserList[size];
		}
	};

	//Constructors
	public WithingsUserList() {

	}

	public WithingsUserList(android.os.Parcel in) {
		withingsId = in.readString();
		withingsPwd = in.readString();
		// The count is read only to move past it; the array built from it is replaced on the next
		// line.
		withingsUsers = new WithingsUser[in.readInt()];
		withingsUsers = toMyObjects(in.readParcelableArray(WithingsUser.class.getClassLoader()));
	}

    /**
     * Copies Parcelable elements into a typed array with System.arraycopy. A null input
     * (NullPointerException) or an element that is not a WithingsUser (ArrayStoreException) is
     * caught, and an empty array is returned instead.
     */
    public static WithingsUser[] toMyObjects(Parcelable[] data) {
        WithingsUser[] array;
        try {
        	array = new WithingsUser[data.length];
            System.arraycopy(data, 0, array, 0, data.length);
		} catch (Exception e) {
			array = new WithingsUser[0];
		}
        return array;
    }

	/**
	 * Sets only the credentials; the user array stays empty.
	 */
	public WithingsUserList(String withingsId, String withingsPwd) {
		this.withingsId = withingsId;
		this.withingsPwd = withingsPwd;
	}
}
