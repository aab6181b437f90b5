/*
 * Carries one medication between the server's JSON and Android Parcels, together with its nested
 * reminder, its result association and its server-side picture link. Jackson maps each annotated
 * field by name and skips unknown keys. medLinkPicture is excluded from the JSON and exists only
 * locally. The Parcel constructor and writeToParcel share one layout: twelve strings, then four
 * flags as bytes, then four nested objects written with writeValue. toMyObjects turns a generic
 * Parcelable array into a typed Medication array.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One medication of the patient with its reminder, picture link and lab-result association.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Medication implements Parcelable {
	@JsonProperty("actionType")
	private String actionType;

	@JsonProperty("code")
	private String code;

	@JsonProperty("syncCode")
	private String syncCode;

	@JsonProperty("updateTimeStamp")
	private String updateTimeStamp;

	@JsonProperty("medicationName")
	private String medicationName;

	@JsonProperty("strength")
	private String strength;

	@JsonProperty("quantity")
	private String quantity;

	@JsonProperty("frequency")
	private String frequency;

	@JsonProperty("lastFillDate")
	private String lastFillDate;

	@JsonProperty("endDate")
	private String endDate;

	@JsonProperty("parmacyLocation")
	private String parmacyLocation;

	@JsonProperty("comment")
	private String comment;

	@JsonProperty("prescriptionRequired")
	private boolean prescriptionRequired;

	@JsonProperty("sureScriptMeds")
	private boolean sureScriptMeds;

	@JsonProperty("shareMed")
	private boolean shareMed;

	@JsonProperty("viewHistory")
	private boolean viewHistory;

	/**
	 * Nested object taken from the JSON. It may be null, and it is still parcelled and read back
	 * as null.
	 */
	@JsonProperty("resultAssociation")
	private ResultAssociation resultAssociation;

	@JsonProperty("reminder")
	private Reminder reminder;

	/**
	 * Server-side picture reference; unlike medLinkPicture, it is part of the JSON.
	 */
	@JsonProperty("medicationPicture")
	private AssociateMedPicture medicationPicture;

	/**
	 * Local picture record linked to this medication; it is not sent to the server.
	 */
	@JsonIgnore
	private MedicationPicture medLinkPicture;

	/**
	 * Android rebuilds Medication objects and arrays from parcels through this creator.
	 */
	public static final Parcelable.Creator<Medication> CREATOR = new Parcelable.Creator<Medication>() {
		public Medication createFromParcel(Parcel in) {
			return new Medication(in);
		}

		public Medication[] newArray(int size) {
			return new Medication[size];
		}
	};

	public Medication() {
		super();
	}

	/**
	 * The read order must mirror writeToParcel exactly: twelve strings, four boolean bytes, then
	 * the four nested objects. A mismatch shifts every value that follows.
	 */
	public Medication(Parcel in) {
		actionType = in.readString();
		code = in.readString();
		syncCode = in.readString();
		updateTimeStamp = in.readString();
		medicationName = in.readString();
		strength = in.readString();
		quantity = in.readString();
		frequency = in.readString();
		lastFillDate = in.readString();
		endDate = in.readString();
		parmacyLocation = in.readString();
		comment = in.readString();
		// Any nonzero byte reads as true; writeToParcel writes 1 for true and 0 for false.
		prescriptionRequired = in.readByte() != 0;
		sureScriptMeds = in.readByte() != 0;
		shareMed = in.readByte() != 0;
		viewHistory = in.readByte() != 0;
		// readValue reads the type tag that writeValue stored, so an association that was null
		// comes back as null. The class loader lets the nested type be found when the parcel is
		// read.
		resultAssociation = (ResultAssociation) in.readValue(ResultAssociation.class.getClassLoader());
		reminder = (Reminder) in.readValue(Reminder.class.getClassLoader());
		medicationPicture = (AssociateMedPicture) in.readValue(AssociateMedPicture.class.getClassLoader());
		// medLinkPicture goes through the parcel even though the JSON ignores it, so a local
		// picture link survives parcelling.
		medLinkPicture = (MedicationPicture) in.readValue(MedicationPicture.class.getClassLoader());
	}

	/**
	 * A null parcel array gives an empty array. Elements must be Medication objects.
	 */
	public static Medication[] toMyObjects(Parcelable[] p) {
		Medication[] o;
		if (p != null) {
			o = new Medication[p.length];
			// System.arraycopy copies the references into the typed array, and it throws
			// ArrayStoreException if an element is not a Medication. Example: a Parcelable array
			// holding 3 Medications gives a Medication array of length 3 holding the same objects.
			System.arraycopy(p, 0, o, 0, p.length);
		} else {
			// A null input gives a zero-length array, so callers can loop over the result without
			// a null check.
			o = new Medication[0];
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

	public String getCode() {
		return code;
	}

	public String getSyncCode() {
		return syncCode;
	}

	public String getUpdateTimeStamp() {
		return updateTimeStamp;
	}

	public String getMedicationName() {
		return medicationName;
	}

	public String getStrength() {
		return strength;
	}

	public String getQuantity() {
		return quantity;
	}

	public String getFrequency() {
		return frequency;
	}

	public String getLastFillDate() {
		return lastFillDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getParmacyLocation() {
		return parmacyLocation;
	}

	public String getComment() {
		return comment;
	}

	public boolean getPrescriptionRequired() {
		return prescriptionRequired;
	}

	public boolean isSureScriptMeds() {
		return sureScriptMeds;
	}

	public boolean isShareMed() {
		return shareMed;
	}

	public boolean isViewHistory() {
		return viewHistory;
	}

	public ResultAssociation getResultAssociation() {
		return resultAssociation;
	}

	public Reminder getReminder() {
		return reminder;
	}

	public AssociateMedPicture getMedicationPicture() {
		return medicationPicture;
	}

	/**
	 * JsonIgnore on the getter and setter, as well as on the field, keeps Jackson from picking up
	 * the property through the accessors.
	 */
	@JsonIgnore
	public MedicationPicture getMedLinkPicture() {
		return medLinkPicture;
	}

	@JsonIgnore
	public void setMedLinkPicture(MedicationPicture medLinkPicture) {
		this.medLinkPicture = medLinkPicture;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setSyncCode(String syncCode) {
		this.syncCode = syncCode;
	}

	public void setUpdateTimeStamp(String updateTimeStamp) {
		this.updateTimeStamp = updateTimeStamp;
	}

	public void setMedicationName(String medicationName) {
		this.medicationName = medicationName;
	}

	public void setStrength(String strength) {
		this.strength = strength;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public void setLastFillDate(String lastFillDate) {
		this.lastFillDate = lastFillDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setParmacyLocation(String parmacyLocation) {
		this.parmacyLocation = parmacyLocation;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setPrescriptionRequired(boolean prescriptionRequired) {
		this.prescriptionRequired = prescriptionRequired;
	}

	public void setSureScriptMeds(boolean sureScriptMeds) {
		this.sureScriptMeds = sureScriptMeds;
	}

	public void setShareMed(boolean shareMed) {
		this.shareMed = shareMed;
	}

	public void setViewHistory(boolean viewHistory) {
		this.viewHistory = viewHistory;
	}

	public void setResultAssociation(ResultAssociation resultAssociation) {
		this.resultAssociation = resultAssociation;
	}

	public void setReminder(Reminder reminder) {
		this.reminder = reminder;
	}

	public void setMedicationPicture(AssociateMedPicture medicationPicture) {
		this.medicationPicture = medicationPicture;
	}

	/**
	 * Changing the fields means changing this method and the Parcel constructor together.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(actionType);
		dest.writeString(code);
		dest.writeString(syncCode);
		dest.writeString(updateTimeStamp);
		dest.writeString(medicationName);
		dest.writeString(strength);
		dest.writeString(quantity);
		dest.writeString(frequency);
		dest.writeString(lastFillDate);
		dest.writeString(endDate);
		dest.writeString(parmacyLocation);
		dest.writeString(comment);
		dest.writeByte((byte) (prescriptionRequired ? 1 : 0));
		dest.writeByte((byte) (sureScriptMeds ? 1 : 0));
		dest.writeByte((byte) (shareMed ? 1 : 0));
		dest.writeByte((byte) (viewHistory ? 1 : 0));
		// writeValue records the type before each object, which lets the constructor read it back
		// with readValue. The nested types must be types that Parcel supports, such as Parcelable.
		dest.writeValue(resultAssociation);
		dest.writeValue(reminder);
		dest.writeValue(medicationPicture);
		dest.writeValue(medLinkPicture);
	}
}
