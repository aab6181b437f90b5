/*
 * Carries a batch of Pharmacy records plus a sync action and sync time, filled from JSON by
 * Jackson or rebuilt from an Android Parcel. The Parcel constructor reads the fields in the order
 * writeToParcel writes them and types the array through toMyObjects.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class Pharmacies implements Parcelable
{

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
	{
		public Pharmacies createFromParcel(Parcel in)
		{
			return new Pharmacies(in);
		}

		public Pharmacies[] newArray(int size)
		{
			return new Pharmacies[size];
		}
	};
	@JsonProperty("pharmacy")
	private Pharmacy[] pharmacy;

	@JsonProperty("globalAction")
	private String globalAction = "SyncAll";

	@JsonProperty("lastSynchDate")
	private long lastSynchDate;

	public Pharmacies()
	{
	}

	public Pharmacies(Parcel in)
	{
		this.globalAction = in.readString();
		this.lastSynchDate = in.readLong();
		// readParcelableArray returns Parcelable[], so the elements are copied into a Pharmacy[]
		// here.
		this.pharmacy = toMyObjects(in.readParcelableArray(Pharmacy.class.getClassLoader()));
	}

	// Copies into a typed array; a missing or mismatched array yields an empty one
	public static Pharmacy[] toMyObjects(Parcelable[] p)
	{
		Pharmacy[] pms;
		try
		{
			// A null p throws at p.length and a non-Pharmacy element makes arraycopy throw; both
			// land in the catch.
			pms = new Pharmacy[p.length];
			System.arraycopy(p, 0, pms, 0, p.length);
		}
		catch (Exception e)
		{
			pms = new Pharmacy[0];
		}
		return pms;
	}

	/**
	 * Parses into a new object and ignores this one; any parse, mapping or I/O error is printed
	 * and null is returned.
	 */
	@JsonCreator
	public Pharmacies Create(String jsonString)
	{
		ObjectMapper mapper = new ObjectMapper();

		Pharmacies pharmacies = null;

		try
		{

			pharmacies = mapper.readValue(jsonString, Pharmacies.class);

		}
		catch (JsonParseException je)
		{
			je.printStackTrace();

		}
		catch (JsonMappingException jm)
		{
			jm.printStackTrace();

		}
		catch (IOException ie)
		{
			ie.printStackTrace();

		}

		return pharmacies;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public String getGlobalAction()
	{
		return this.globalAction;
	}

	public long getLastSynchDate()
	{

		return this.lastSynchDate;

	}

	public Pharmacy[] getPharmacy()
	{
		return pharmacy;
	}

	public void setGlobalAction(String globalAction)
	{
		this.globalAction = globalAction;
	}

	public void setLastSynchDate(long lastSynchDate)
	{

		this.lastSynchDate = lastSynchDate;

	}

	public void setPharmacy(Pharmacy[] pharmacy)
	{
		this.pharmacy = pharmacy;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{

		dest.writeString(globalAction);
		dest.writeLong(lastSynchDate);
		// Must stay last, after the string and the long, to match the read order in the Parcel
		// constructor.
		dest.writeParcelableArray(this.pharmacy, flags);
	}

}
