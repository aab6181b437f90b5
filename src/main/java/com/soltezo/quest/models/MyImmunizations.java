/*
 * Wraps an array of immunization entries with a global action and a last-sync time, for JSON
 * binding and for passing through a Parcel. A new instance starts with the action SyncAll, a
 * last-sync time from DateUtils2 and an empty array. JSON that lacks those keys leaves these
 * defaults in place.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltezo.quest.util.DateUtils2;

import java.io.IOException;
import java.util.Arrays;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyImmunizations implements Parcelable {
	
	@JsonProperty("globalAction")
	private String globalAction = "SyncAll";
	
	@JsonProperty("lastSynchDate")
	private long lastSyncDate = DateUtils2.getDefaultLastSyncDate();

	public long getLastSyncDate() {
		return lastSyncDate;
	}

	public void setLastSyncDate(long lastSyncDate) {
		this.lastSyncDate = lastSyncDate;
	}

	@JsonProperty("myImmunization")
	private MyImmunization[] immunizations = new MyImmunization[] {};

	public MyImmunizations() {
	}

	public String getGlobalAction() {
		return globalAction;
	}

	public MyImmunization[] getImmunizations() {
		return immunizations;
	}

	public void setGlobalAction(String globalAction) {
		this.globalAction = globalAction;
	}

	public void setImmunizations(MyImmunization[] immunizations) {
		this.immunizations = immunizations;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Returns null after printing the stack trace when the JSON cannot be parsed or mapped.
	 */
	@JsonCreator
	static public MyImmunizations Create(String args) {
		
		MyImmunizations r = null;

		try
		{
			ObjectMapper jackson = new ObjectMapper();
			r = jackson.readValue(args, MyImmunizations.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return r;
		
	}
	
	/**
	 * Reads the action, the sync time, the element count and then the array, the same order
	 * writeToParcel writes them. The array sized from the count is replaced by the copy below.
	 */
	public MyImmunizations(Parcel in) {
		this.globalAction = in.readString();
		this.lastSyncDate = in.readLong();
		this.immunizations = new MyImmunization[in.readInt()];
		// readArray always yields an Object[], so copy it into a typed array
		Object[] values = in.readArray(MyImmunization.class.getClassLoader());
		// A null array from readArray leaves immunizations null rather than empty. Any element
		// that is not a MyImmunization makes Arrays.copyOf throw ArrayStoreException.
		this.immunizations = values != null ? Arrays.copyOf(values, values.length, MyImmunization[].class) : null;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(globalAction);
		dest.writeLong(lastSyncDate);
		// The count is written before the array so that the reader stays aligned. immunizations
		// must be non-null here because its length is read.
		dest.writeInt(immunizations.length);
		dest.writeArray(immunizations);

	}
	
	public static final Creator CREATOR = new Creator() {
		@Override
		public MyImmunizations createFromParcel(Parcel source) {
			return new MyImmunizations(source);
		}
		
		@Override
		public MyImmunizations[] newArray(int size) {
			return new MyImmunizations[size];
		}
	};
	
}
