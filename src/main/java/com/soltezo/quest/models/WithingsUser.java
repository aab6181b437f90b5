/*
 * Describes one user profile: names, ids, a key, a visibility flag, a fat method, a birth date and
 * a gender. It is read from JSON with Jackson and written to Android Parcels. WithingsUserList
 * carries an array of these and parcels them with writeParcelableArray, which depends on this
 * class's CREATOR and parcel constructor to rebuild each element.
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
public class WithingsUser implements Parcelable {

	@JsonProperty("firstName")
	private String firstName;

	@JsonProperty("lastName")
	private String lastName;

	@JsonProperty("userId")
	private String userId;

	@JsonProperty("publicKey")
	private String publicKey;

	@JsonProperty("shortName")
	private String shortName;

	@JsonProperty("isPublic")
	private String isPublic;

	@JsonProperty("fatMethod")
	private String fatMethod;

	/**
	 * Stored as a long, so a missing "birthdate" key leaves 0. isPublic, by contrast, is kept as a
	 * string, not a boolean.
	 */
	@JsonProperty("birthdate")
	private long birthdate;

	@JsonProperty("gender")
	private String gender;

	/**
	 * Builds a fresh ObjectMapper and returns a new instance, leaving this one unchanged. Parse,
	 * mapping and I/O failures print a stack trace and return null, so every caller must check for
	 * null.
	 */
	@JsonCreator
	public WithingsUser Create(String jsonString) {
		WithingsUser withUser = null;
		try {
			ObjectMapper mapper = new ObjectMapper();
			withUser = mapper.readValue(jsonString, WithingsUser.class);
		} catch (JsonParseException jpe) {
			jpe.printStackTrace();
			withUser = null;
		} catch (JsonMappingException jme) {
			jme.printStackTrace();
			withUser = null;
		} catch (IOException ioe) {
			ioe.printStackTrace();
			withUser = null;
		}

		return withUser;
	}

	/**
	 * Returns 0 because only strings and a long are written, with no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	public long getBirthdate() {
		return birthdate;
	}

	// Getters
	public String getFirstName() {
		return firstName;
	}

	public String getFatMethod() {
		return fatMethod;
	}

	public String getGender() {
		return gender;
	}

	public String getIsPublic() {
		return isPublic;
	}

	public String getLastName() {
		return lastName;
	}

	public String getPublicKey() {
		return publicKey;
	}

	public String getShortName() {
		return shortName;
	}

	public String getUserId() {
		return userId;
	}

	public void setBirthdate(long birthdate) {
		this.birthdate = birthdate;
	}

	// Setters
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setFatMethod(String fatMethod) {
		this.fatMethod = fatMethod;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setIsPublic(String isPublic) {
		this.isPublic = isPublic;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Raw Creator used when rebuilding users from a parcel, including the array elements that
	 * WithingsUserList reads. newArray only allocates null slots.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public final WithingsUser createFromParcel(android.os.Parcel in) {
			return new WithingsUser(in);
		}

		public final WithingsUser[] newArray(int size) {
			return new WithingsUser[size];
		}
	};

	/**
	 * The write order differs from the field declarations: publicKey comes first and birthdate
	 * last, as a long. The parcel constructor reads the same order, so both must change together.
	 */
	public void writeToParcel(android.os.Parcel parcel, int arg1) {
		parcel.writeString(publicKey);
		parcel.writeString(userId);
		parcel.writeString(isPublic);
		parcel.writeString(firstName);
		parcel.writeString(lastName);
		parcel.writeString(shortName);
		parcel.writeString(gender);
		parcel.writeString(fatMethod);
		parcel.writeLong(birthdate);
	}

	// Constructors
	public WithingsUser() {

	}

	/**
	 * Mirrors writeToParcel. Reading out of step would shift every string into the wrong field,
	 * for example userId into publicKey.
	 */
	public WithingsUser(android.os.Parcel in) {
		publicKey = in.readString();
		userId = in.readString();
		isPublic = in.readString();
		firstName = in.readString();
		lastName = in.readString();
		shortName = in.readString();
		gender = in.readString();
		fatMethod = in.readString();
		birthdate = in.readLong();
	}
}
