package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Unknown JSON keys are skipped, so extra fields sent by the server do not fail mapping.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Insurances implements Parcelable{

	@JsonProperty("globalAction")
	private String globalAction;
	@JsonProperty ("lastSynchDate")
	private long lastSynchDate;
	@JsonProperty("insurance")
	private InsuranceDto[] insuranceDto;



	/**
	 * Jackson builds instances through this constructor, so JSON keys map to its parameters and
	 * not to the setters.
	 */
	@JsonCreator
	public Insurances (@JsonProperty("globalAction")String globalAction,
					   @JsonProperty("lastSynchDate")long lastSynchDate,
					   @JsonProperty("insurance")InsuranceDto[] insuranceDto) 
	   {
	        this.globalAction = globalAction;
	        this.lastSynchDate = lastSynchDate;
	        this.insuranceDto = insuranceDto;
	   }
	
	public Insurances() {
		
	}
	public String getGlobalAction() {
		return globalAction;
	}

	public InsuranceDto[] getInsuranceDto() {
		return insuranceDto;
	}

	public long getLastSynchDate() {
		return lastSynchDate;
	}

	public void setGlobalAction(String globalAction) {
		this.globalAction = globalAction;
	}

	public void setInsuranceDto(InsuranceDto[] insuranceDto) {
		this.insuranceDto = insuranceDto;
	}

	public void setLastSynchDate(long lastSynchDate) {
		this.lastSynchDate = lastSynchDate;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Fields go out in this order, and the Parcel constructor below must read them back in the
		// same order.
		dest.writeString(globalAction);
		dest.writeLong(lastSynchDate);
		dest.writeValue(insuranceDto);
	}

	/**
     * Use this constructor to initialize the current object from a Parcel object which contains serialized data. 
     * The order of reading data has to be the same than the one used while writing to the parcel.
     * 
     * @param p
     */
	public Insurances(Parcel p) {
		globalAction = p.readString();
		lastSynchDate = p.readLong();
		// readValue returns a generic array holding what writeValue stored, or null when no
		// insurance array was set; its elements are copied into a typed array.
		Object[] values = (Object[]) p.readValue(InsuranceDto.class
				.getClassLoader());
		insuranceDto = values == null ? null : new InsuranceDto[values.length];
		if (values != null) {
			System.arraycopy(values, 0, insuranceDto, 0, values.length);
		}
	}



	/** Define the “Creator” field by passing an anonymous inner class of Parcelable.Creator 
	 * implementing the abstract methods of that interface to 
	 * the static final parameter with the name CREATOR. 
	 * 
	 * You need to pass your Creator class with all the necessary code to serialize and deserialize your object.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		public final Insurances createFromParcel(Parcel in) {
	        // Each instance is rebuilt by reading the parcel in write order.
	        return new Insurances(in);
	    }

	    @Override
	    public final Insurances[] newArray(int size) {
        	return new Insurances[size];
    	}
	};

}
