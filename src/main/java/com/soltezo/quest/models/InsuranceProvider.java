/*
 * Represents one insurance provider entry from JSON: an id, a name mapping id, a name and a
 * numeric update timestamp, with unknown keys ignored. Jackson builds it through the four-argument
 * creator, and the Parcel constructor and writeToParcel move the same four fields in the same
 * order. A language value can be set in code but is kept out of JSON and the parcel. toString
 * returns the provider name, so the object shows as that name wherever its string form is used.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InsuranceProvider implements Parcelable {

    public static final Parcelable.Creator CREATOR = new InsuranceProviderCreator();

    @JsonProperty("insuranceProviderId")
    private String insuranceProviderId;

    @JsonProperty("insuranceProviderNameMappingId")
    private String insuranceProviderNameMappingId;

    @JsonProperty("insuranceProviderName")
    private String insuranceProviderName;

    /**
     * Stored as a long and parceled with writeLong and readLong, so both sides must keep the long
     * type; switching it to text means changing both calls.
     */
    @JsonProperty("updateTimeStamp")
    private long updateTimeStamp;

    /**
     * Set only through setLanguage; it is in neither JSON nor the parcel, so deserialized or
     * unparceled copies have it null.
     */
    @JsonIgnore
    private String language;

    public InsuranceProvider() {
    }

    public InsuranceProvider(Parcel parcel) {
        insuranceProviderId = parcel.readString();
        insuranceProviderNameMappingId = parcel.readString();
        insuranceProviderName = parcel.readString();
        updateTimeStamp = parcel.readLong();
    }

    @JsonCreator
    public InsuranceProvider(@JsonProperty("insuranceProviderId") String insuranceProviderId,
                             @JsonProperty("insuranceProviderNameMappingId") String insuranceProviderNameMappingId,
                             @JsonProperty("insuranceProviderName") String insuranceProviderName,
                             @JsonProperty("updateTimeStamp") long updateTimeStamp) {

        this.insuranceProviderId = insuranceProviderId;
        this.insuranceProviderNameMappingId = insuranceProviderNameMappingId;
        this.insuranceProviderName = insuranceProviderName;
        this.updateTimeStamp = updateTimeStamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getInsuranceProviderId() {
        return insuranceProviderId;
    }

    public String getInsuranceProviderName() {
        return insuranceProviderName;
    }

    public String getInsuranceProviderNameMappingId() {
        return insuranceProviderNameMappingId;
    }

    @JsonIgnore
    public String getLanguage() {
        return language;
    }

    public long getUpdateTimeStamp() {
        return updateTimeStamp;
    }

    public void setInsuranceProviderId(String insuranceProviderId) {
        this.insuranceProviderId = insuranceProviderId;
    }

    public void setInsuranceProviderName(String insuranceProviderName) {
        this.insuranceProviderName = insuranceProviderName;
    }

    public void setInsuranceProviderNameMappingId(String insuranceProviderNameMappingId) {
        this.insuranceProviderNameMappingId = insuranceProviderNameMappingId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setUpdateTimeStamp(long updateTimeStamp) {
        this.updateTimeStamp = updateTimeStamp;
    }

    @Override
    public String toString() {
        // Returns the name unchanged, null included, so any list or text built from these objects
        // shows the name rather than a class name and hash.
        return getInsuranceProviderName();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(insuranceProviderId);
        dest.writeString(insuranceProviderNameMappingId);
        dest.writeString(insuranceProviderName);
        dest.writeLong(updateTimeStamp);
    }
}
