/*
 * Wraps a batch of provider records with a shared action string and a last-sync value. It can be
 * read from JSON with Jackson or sent through a Parcel. writeToParcel and the parcel constructor
 * handle the three fields in the same order. The provider array is written as a single tagged
 * value and rebuilt element by element on the way back, with each element going through
 * HealthCareProvider's own parcel code.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HealthCareProviders implements Parcelable {
	
	@JsonProperty("globalAction")
	private String globalAction;
	@JsonProperty("lastSynchDate")
	private long lastSynchDate;
	@JsonProperty("healthCareProvider")
	private HealthCareProvider[] healthCareProvider;
	
	//Parcel
	public static final Parcelable.Creator<HealthCareProviders> CREATOR = new HealthCareProvidersCreator();
	
	/**
	 * Reads in the order writeToParcel writes: the action string, then the long, then the provider
	 * array.
	 */
	public HealthCareProviders(Parcel parcel){
		this.globalAction = parcel.readString();
		this.lastSynchDate = parcel.readLong();
		// the parcel hands back a plain Parcelable[], so copy it into a typed array
		Parcelable[] providers = (Parcelable[]) parcel.readValue(HealthCareProvider.class.getClassLoader());
		// If null was written, readValue returns null and the field stays null rather than
		// becoming an empty array.
		if (providers != null) {
			this.healthCareProvider = new HealthCareProvider[providers.length];
			System.arraycopy(providers, 0, this.healthCareProvider, 0, providers.length);
		}
	}
	
	
	public HealthCareProviders(){
	
	}
	
	
	@JsonCreator
	public HealthCareProviders(
			@JsonProperty("globalAction") String globalAction,
			@JsonProperty("lastSynchDate") long lastSynchDate,
			@JsonProperty("healthCareProvider") HealthCareProvider[] healthCareProvider
			){
		this.globalAction = globalAction;
		this.lastSynchDate = lastSynchDate;
		this.healthCareProvider = healthCareProvider;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.globalAction);
		dest.writeLong(this.lastSynchDate);
		// writeValue tags the array's type, which lets the parcel constructor's readValue give
		// back a Parcelable[]. A null array is written as a null marker.
		dest.writeValue(this.healthCareProvider);
	}

	/**
	 * @return the globalAction
	 */
	public String getGlobalAction() {
		return globalAction;
	}

	/**
	 * @param globalAction the globalAction to set
	 */
	public void setGlobalAction(String globalAction) {
		this.globalAction = globalAction;
	}

	/**
	 * @return the lastSynchDate
	 */
	public long getLastSynchDate() {
		return lastSynchDate;
	}

	/**
	 * @param lastSynchDate the lastSynchDate to set
	 */
	public void setLastSynchDate(long lastSynchDate) {
		this.lastSynchDate = lastSynchDate;
	}

	/**
	 * @return the healthCareProvider
	 */
	public HealthCareProvider[] getHealthCareProvider() {
		return healthCareProvider;
	}

	/**
	 * @param healthCareProvider the healthCareProvider to set
	 */
	public void setHealthCareProvider(HealthCareProvider[] healthCareProvider) {
		this.healthCareProvider = healthCareProvider;
	}

}
