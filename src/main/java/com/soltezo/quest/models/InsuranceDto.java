/*
 * Represents one insurance entry that moves between JSON and Android parcels: carrier, plan, group
 * and member ids, notes, a primary flag, a nested telephone and address, and the text fields code,
 * syncCode, actionType and updateTimeStamp. Jackson builds it through the twelve-argument creator,
 * ignoring unknown keys. The Parcel constructor and writeToParcel must list the same fields in the
 * same order, since a parcel stores values by position only. A local isDeleteRow flag rides along
 * on the object but is kept out of both JSON and the parcel.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InsuranceDto implements Parcelable {

    public static final Parcelable.Creator CREATOR = new InsuranceDtoCreator();

    /**
     * Excluded from JSON and never written to the parcel, so it is false on every deserialized or
     * unparceled copy; only setDeleteRow changes it.
     */
    @JsonIgnore
    private boolean isDeleteRow = false;

    @JsonProperty("actionType")
    private String actionType;

    @JsonProperty("code")
    private String code;

    @JsonProperty("syncCode")
    private String syncCode;

    /**
     * Kept as text exactly as received; unlike InsuranceProvider, whose timestamp is a long,
     * nothing here parses it.
     */
    @JsonProperty("updateTimeStamp")
    private String updateTimeStamp;

    @JsonProperty("telephoneDto")
    private Telephone telephoneDto;

    @JsonProperty("address")
    private PhysicianAddress address;

    @JsonProperty("insuranceCarrier")
    private String insuranceCarrier;

    @JsonProperty("planName")
    private String planName;

    @JsonProperty("groupNumber")
    private String groupNumber;

    @JsonProperty("memberId")
    private String memberId;

    @JsonProperty("primaryInsurance")
    private boolean primaryInsurance;

    @JsonProperty("notes")
    private String notes;

    public InsuranceDto() {
    }

    public InsuranceDto(Parcel parcel) {
        actionType = parcel.readString();
        code = parcel.readString();
        syncCode = parcel.readString();
        updateTimeStamp = parcel.readString();
        // readValue reads the type tag that writeValue stored, so a null telephone or address
        // comes back as null; the class loader lets it locate the nested Parcelable's CREATOR.
        telephoneDto = (Telephone) parcel.readValue(Telephone.class.getClassLoader());
        address = (PhysicianAddress) parcel.readValue(PhysicianAddress.class.getClassLoader());
        insuranceCarrier = parcel.readString();
        planName = parcel.readString();
        groupNumber = parcel.readString();
        memberId = parcel.readString();
        // Only a byte equal to 1 means true, matching the 1/0 encoding in writeToParcel; any other
        // value reads as false.
        primaryInsurance = parcel.readByte() == 1;
        notes = parcel.readString();
    }

    /**
     * Every parameter is bound to its JSON key by name, so an absent object-valued key arrives as
     * null.
     */
    @JsonCreator
    public InsuranceDto(@JsonProperty("actionType") String actionType,
                        @JsonProperty("code") String code,
                        @JsonProperty("syncCode") String syncCode,
                        @JsonProperty("updateTimeStamp") String updateTimeStamp,
                        @JsonProperty("telephoneDto") Telephone telephoneDto,
                        @JsonProperty("address") PhysicianAddress address,
                        @JsonProperty("insuranceCarrier") String insuranceCarrier,
                        @JsonProperty("planName") String planName,
                        @JsonProperty("groupNumber") String groupNumber,
                        @JsonProperty("memberId") String memberId,
                        @JsonProperty("primaryInsurance") boolean primaryInsurance,
                        @JsonProperty("notes") String notes) {

        this.actionType = actionType;
        this.code = code;
        this.syncCode = syncCode;
        this.updateTimeStamp = updateTimeStamp;
        this.telephoneDto = telephoneDto;
        this.address = address;
        this.insuranceCarrier = insuranceCarrier;
        this.planName = planName;
        this.groupNumber = groupNumber;
        this.memberId = memberId;
        this.primaryInsurance = primaryInsurance;
        this.notes = notes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getActionType() {
        return actionType;
    }

    public PhysicianAddress getAddress() {
        return address;
    }

    public String getCode() {
        return code;
    }

    public String getGroupNumber() {
        return groupNumber;
    }

    public String getInsuranceCarrier() {
        return insuranceCarrier;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNotes() {
        return notes;
    }

    public String getPlanName() {
        return planName;
    }

    public String getSyncCode() {
        return syncCode;
    }

    public Telephone getTelephoneDto() {
        return telephoneDto;
    }

    /**
     * Annotated on the getter as well, because the is-prefixed accessor would otherwise be picked
     * up by Jackson as a separate deleteRow property.
     */
    @JsonIgnore
    public boolean isDeleteRow() {
        return isDeleteRow;
    }

    public boolean isPrimaryInsurance() {
        return primaryInsurance;
    }

    public String getUpdateTimeStamp() {
        return updateTimeStamp;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAddress(PhysicianAddress address) {
        this.address = address;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeleteRow(boolean isDeleteRow) {
        this.isDeleteRow = isDeleteRow;
    }

    public void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }

    public void setInsuranceCarrier(String insuranceCarrier) {
        this.insuranceCarrier = insuranceCarrier;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPrimaryInsurance(boolean primaryInsurance) {
        this.primaryInsurance = primaryInsurance;
    }

    public void setSyncCode(String syncCode) {
        this.syncCode = syncCode;
    }

    public void setTelephoneDto(Telephone telephoneDto) {
        this.telephoneDto = telephoneDto;
    }

    public void setUpdateTimeStamp(String updateTimeStamp) {
        this.updateTimeStamp = updateTimeStamp;
    }

    /**
     * Writes in the order the Parcel constructor reads: four strings, telephone, address, four
     * strings, the primary flag as one byte, then notes; moving a line here without moving its
     * twin shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(actionType);
        dest.writeString(code);
        dest.writeString(syncCode);
        dest.writeString(updateTimeStamp);
        dest.writeValue(telephoneDto);
        dest.writeValue(address);
        dest.writeString(insuranceCarrier);
        dest.writeString(planName);
        dest.writeString(groupNumber);
        dest.writeString(memberId);
        dest.writeByte((byte) (primaryInsurance ? 1 : 0));
        dest.writeString(notes);
    }
}
