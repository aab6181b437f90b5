/*
 * Holds one set of body measurements (height, weight, blood pressure, blood group, body
 * composition, heart beat) with sync bookkeeping strings, and moves them between JSON, via
 * Jackson, and Android Parcels. isChanged compares only height, blood pressure, weight and blood
 * group against another instance, so other fields may differ without a change being reported. The
 * parcel writer and the parcel constructor must list fields in the same order. id takes part in
 * neither JSON nor parcels.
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

@JsonIgnoreProperties(ignoreUnknown = true)
public class VitalStatistics implements Parcelable, Cloneable {
	/**
	 * Defaults to "SyncAll" for new objects and for JSON without this key. The parcel constructor
	 * overwrites it with whatever was written.
	 */
	@JsonProperty("globalAction")
	private String globalAction = "SyncAll";

	@JsonProperty("actionType")
	private String actionType;

	@JsonProperty("code")
	private String code;

	@JsonProperty("syncCode")
	private String syncCode;

	@JsonProperty("updateTimeStamp")
	private String updateTimeStamp;

	@JsonProperty("isOldestMeasDate")
	private String isOldestMeasDate;

	@JsonProperty("lastSynchDate")
	private String lastSynchDate;

	/**
	 * Excluded from JSON and not written to parcels, so a copy rebuilt from a parcel has id 0.
	 */
	@JsonIgnore
	private int id;

	@JsonProperty("bloodGroup")
	private String bloodGroup;

	@JsonProperty("height")
	private Height height;

	@JsonProperty("weight")
	private String weight;

	@JsonProperty("bloodPressure")
	private BloodPressure bloodPressure;

	@JsonProperty("withingsLink")
	private String withingsLink;

	@JsonProperty("leanMass")
	private String leanMass;

	@JsonProperty("fatMass")
	private String fatMass;

	@JsonProperty("fatRatio")
	private String fatRatio;

	@JsonProperty("measurementDate")
	private String measurementDate;

	@JsonProperty("oldestMeasDate")
	private String oldestMeasDate;

	/**
	 * A primitive, so a missing "heartBeat" key leaves it at 0.
	 */
	@JsonProperty("heartBeat")
	private int heartBeat;

	/**
	 * Parses into a new instance rather than this one. On a parse, mapping or I/O failure it
	 * prints the stack trace and returns null.
	 */
	@JsonCreator
	public VitalStatistics Create(String jsonString) {
		VitalStatistics vitalStats = null;
		try {
			ObjectMapper mapper = new ObjectMapper();
			vitalStats = mapper.readValue(jsonString, VitalStatistics.class);
		} catch (JsonParseException jpe) {
			jpe.printStackTrace();
			vitalStats = null;
		} catch (JsonMappingException jme) {
			jme.printStackTrace();
			vitalStats = null;
		} catch (IOException ioe) {
			ioe.printStackTrace();
			vitalStats = null;
		}

		return vitalStats;
	}

	/**
	 * Object.clone copies fields one to one, so the copy shares the same Height and BloodPressure
	 * objects with the original. Any exception is swallowed and null is returned.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (Exception e) {
		}
		return o;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getActionType() {
		return actionType;
	}

	public String getBloodGroup() {
		return bloodGroup;
	}

	public BloodPressure getBloodPressure() {
		return bloodPressure;
	}

	public String getCode() {
		return code;
	}

	public String getFatMass() {
		return fatMass;
	}

	public String getFatRatio() {
		return fatRatio;
	}

	public String getGlobalAction() {
		return globalAction;
	}

	public int getHeartBeat() {
		return heartBeat;
	}

	public Height getHeight() {
		return height;
	}

	@JsonIgnore
	public int getId() {
		return id;
	}

	public String getIsOldestMeasDate() {
		return isOldestMeasDate;
	}

	public String getLastSynchDate() {
		return lastSynchDate;
	}

	public String getLeanMass() {
		return leanMass;
	}

	public String getMeasurementDate() {
		return measurementDate;
	}

	public String getOldestMeasDate() {
		return oldestMeasDate;
	}

	public String getSyncCode() {
		return syncCode;
	}

	public String getUpdateTimeStamp() {
		return updateTimeStamp;
	}

	public String getWeight() {
		return weight;
	}

	public String getWithingsLink() {
		return withingsLink;
	}

	/**
	 * Returns true at the first difference, checked in the order height, blood pressure, weight,
	 * blood group. vital must not be null, since its getters are called directly.
	 */
	public boolean isChanged(VitalStatistics vital) {
		boolean result = false;

		// First we check Height
		if ((height != null) && (vital.getHeight() != null)) {
			// Feet are compared with != and inches with equals. If this object's inches are null,
			// the height counts as changed whatever vital holds.
			if (height.getFeet() != vital.getHeight().getFeet()) {
				return true;
			}
			if ((height.getInches()) == null || (!height.getInches().equals(vital.getHeight().getInches()))) {
				return true;
			}
		}

		// Compare height null vs non null values
		if ((height == null) && (vital.getHeight() != null)) {
			return true;
		}
		if ((height != null) && (vital.getHeight() == null)) {
			return true;
		}

		// Check BloodPressure
		if ((bloodPressure != null) && (vital.getBloodPressure() != null)) {
			// Diastolic and systolic are the only blood pressure values compared, both with !=.
			if (bloodPressure.getDiastolic() != vital.getBloodPressure().getDiastolic()) {
				return true;
			}
			if (bloodPressure.getSystolic() != vital.getBloodPressure().getSystolic()) {
				return true;
			}
		}

		// Compare blood pressure null vs non null values
		if ((bloodPressure == null) && (vital.getBloodPressure() != null)) {
			return true;
		}
		if ((bloodPressure != null) && (vital.getBloodPressure() == null)) {
			return true;
		}

		// Check Weight
		if (weight == null && vital.getWeight() != null) {
			return true;
		}
		// Weights are compared as numbers, with an empty or unparsable string counting as 0. So
		// "70" and "70.0" match, and "" against null is 0 against 0, no change. When both weights
		// are null, this block is skipped.
		if (weight != null) {
			double dw1 = 0;
			if ((weight.length() > 0)) {
				try {
					dw1 = Double.parseDouble(weight);
				} catch (Exception ex) {
				}
			}
			double dw2 = 0;
			if ((vital.getWeight() != null) && (vital.getWeight().length() > 0)) {
				try {
					dw2 = Double.parseDouble(vital.getWeight());
				} catch (Exception ex) {
				}
			}

			if (dw1 != dw2) {
				return true;
			}
		}

		// Check Blood Group
		if ((bloodGroup == null) && (vital.getBloodGroup() != null)) {
			return true;
		}
		// Blood group uses case-sensitive equals. A null here against a non-null value, or any
		// differing text, counts as a change.
		if ((bloodGroup != null) && (!bloodGroup.equals(vital.getBloodGroup()))) {
			return true;
		}

		// result is never set, so reaching here means none of the compared fields differ.
		return result;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public void setBloodGroup(String bloodGroup) {
		this.bloodGroup = bloodGroup;
	}

	/**
	 * Stores the result of bloodPressure.clone() rather than the caller's object, while setHeight
	 * keeps the reference it is given.
	 */
	public void setBloodPressure(BloodPressure bloodPressure) {

		if (bloodPressure != null) {
			this.bloodPressure = (BloodPressure) bloodPressure.clone();
		} else {
			this.bloodPressure = null;
		}

	}

	public void setCode(String code) {
		this.code = code;

	}

	public void setFatMass(String fatMass) {
		this.fatMass = fatMass;
	}

	public void setFatRatio(String fatRatio) {
		this.fatRatio = fatRatio;
	}

	public void setGlobalAction(String globalAction) {
		this.globalAction = globalAction;
	}

	public void setHeartBeat(int heartBeat) {
		this.heartBeat = heartBeat;
	}

	public void setHeight(Height height) {
		this.height = height;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsOldestMeasDate(String isOldestMeasDate) {
		this.isOldestMeasDate = isOldestMeasDate;

	}

	public void setLastSynchDate(String lastSynchDate) {
		this.lastSynchDate = lastSynchDate;

	}

	public void setLeanMass(String leanMass) {
		this.leanMass = leanMass;
	}

	public void setMeasurementDate(String measurementDate) {
		this.measurementDate = measurementDate;
	}

	public void setOldestMeasDate(String oldestMeasDate) {
		this.oldestMeasDate = oldestMeasDate;
	}

	public void setSyncCode(String syncCode) {
		this.syncCode = syncCode;

	}

	public void setUpdateTimeStamp(String updateTimeStamp) {
		this.updateTimeStamp = updateTimeStamp;

	}

	public void setWeight(String weight) {
		this.weight = weight;

	}

	public void setWithingsLink(String withingsLink) {
		this.withingsLink = withingsLink;

	}

	/**
	 * Raw Creator that Android uses to rebuild instances through the parcel constructor.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public final VitalStatistics createFromParcel(android.os.Parcel in) {
			return new VitalStatistics(in);
		}

		public final VitalStatistics[] newArray(int size) {
			return new VitalStatistics[size];
		}
	};

	@Override
	public void writeToParcel(android.os.Parcel parcel, int arg1) {
		parcel.writeString(actionType);
		parcel.writeString(code);
		parcel.writeString(syncCode);
		parcel.writeString(updateTimeStamp);
		parcel.writeString(globalAction);
		parcel.writeString(isOldestMeasDate);
		parcel.writeString(lastSynchDate);
		parcel.writeString(bloodGroup);
		parcel.writeValue(height);
		parcel.writeString(weight);
		parcel.writeValue(bloodPressure);
		parcel.writeString(withingsLink);
		parcel.writeString(leanMass);
		parcel.writeString(fatMass);
		parcel.writeString(fatRatio);
		parcel.writeString(measurementDate);
		parcel.writeString(oldestMeasDate);
		parcel.writeInt(heartBeat);
	}

	// Constructors
	public VitalStatistics() {

	}

	/**
	 * Reads in the order writeToParcel wrote. readValue uses each nested class's loader to rebuild
	 * Height and BloodPressure. id is not read and stays 0.
	 */
	public VitalStatistics(android.os.Parcel in) {
		actionType = in.readString();
		code = in.readString();
		syncCode = in.readString();
		updateTimeStamp = in.readString();
		globalAction = in.readString();
		isOldestMeasDate = in.readString();
		lastSynchDate = in.readString();
		bloodGroup = in.readString();
		height = (Height) in.readValue(Height.class.getClassLoader());
		weight = in.readString();
		bloodPressure = (BloodPressure) in.readValue(BloodPressure.class.getClassLoader());
		withingsLink = in.readString();
		leanMass = in.readString();
		fatMass = in.readString();
		fatRatio = in.readString();
		measurementDate = in.readString();
		oldestMeasDate = in.readString();
		heartBeat = in.readInt();

	}
}
