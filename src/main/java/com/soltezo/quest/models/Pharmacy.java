/*
 * Models a single pharmacy record that Jackson maps from JSON and Android passes around as a
 * Parcel. The Parcel constructor reads the telephone and then six strings in exactly the order
 * writeToParcel writes them, so both must change together. The isDeleteRow flag is kept out of
 * JSON and out of the Parcel, so it lives only in memory.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * JSON properties with no matching field are skipped instead of failing the mapping.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Pharmacy implements Parcelable
{

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
	{
		public Pharmacy createFromParcel(Parcel in)
		{
			return new Pharmacy(in);
		}

		public Pharmacy[] newArray(int size)
		{
			return new Pharmacy[size];
		}
	};

	@JsonProperty("telephone")
	private Telephone telephone;

	@JsonProperty("actionType")
	private String actionType;

	@JsonProperty("code")
	private String code;

	@JsonProperty("syncCode")
	private String syncCode;

	@JsonProperty("updateTimeStamp")
	private String updateTimeStamp;

	@JsonProperty("pharmacyName")
	private String pharmacyName;

	@JsonProperty("notes")
	private String notes;

	/**
	 * Not written to the Parcel either, so a copy rebuilt from a Parcel always starts with false.
	 */
	@JsonIgnore
	private boolean isDeleteRow = false;

	public Pharmacy()
	{
	}

	public Pharmacy(Parcel in)
	{

		// readValue returns Object, hence the cast; it pairs with writeValue in writeToParcel,
		// which also handles a null telephone.
		this.telephone = (Telephone) in.readValue(Telephone.class.getClassLoader());
		this.actionType = in.readString();
		this.code = in.readString();
		this.syncCode = in.readString();
		this.updateTimeStamp = in.readString();
		this.pharmacyName = in.readString();
		this.notes = in.readString();

	}

	/**
	 * Uses a fresh ObjectMapper and never touches this instance; on a parse, mapping or I/O
	 * failure it prints the stack trace and returns null.
	 */
	@JsonCreator
	public Pharmacy Create(String jsonString)
	{
		ObjectMapper mapper = new ObjectMapper();

		Pharmacy pharmacy = null;

		try
		{

			pharmacy = mapper.readValue(jsonString, Pharmacy.class);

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

		return pharmacy;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public String getActionType()
	{
		return this.actionType;
	}

	public String getCode()
	{

		return this.code;
	}

	public String getNotes()
	{
		return this.notes;
	}

	public String getPharmacyName()
	{
		return this.pharmacyName;
	}

	public String getSyncCode()
	{
		return this.syncCode;
	}

	public Telephone getTelephone()
	{
		return this.telephone;
	}

	public String getUpdateTimeStamp()
	{
		return this.updateTimeStamp;
	}

	/**
	 * Marked so Jackson does not emit the flag as a "deleteRow" property when writing JSON.
	 */
	@JsonIgnore
	public boolean isDeleteRow()
	{
		return this.isDeleteRow;
	}

	public void setActionType(String actionType)
	{
		this.actionType = actionType;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public void setDeleteRow(boolean isDeleteRow)
	{
		this.isDeleteRow = isDeleteRow;
	}

	public void setNotes(String notes)
	{
		this.notes = notes;
	}

	public void setPharmacyName(String pharmacyName)
	{
		this.pharmacyName = pharmacyName;
	}

	public void setSyncCode(String syncCode)
	{
		this.syncCode = syncCode;
	}

	public void setTelephone(Telephone telephone)
	{
		this.telephone = telephone;
	}

	public void setUpdateTimeStamp(String updateTimeStamp)
	{
		this.updateTimeStamp = updateTimeStamp;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{

		// Order is telephone, actionType, code, syncCode, updateTimeStamp, pharmacyName, notes;
		// the Parcel constructor relies on it.
		dest.writeValue(this.telephone);
		dest.writeString(this.actionType);
		dest.writeString(this.code);
		dest.writeString(this.syncCode);
		dest.writeString(this.updateTimeStamp);
		dest.writeString(this.pharmacyName);
		dest.writeString(this.notes);

	}
}
