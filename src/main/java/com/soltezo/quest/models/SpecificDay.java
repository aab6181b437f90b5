/*
 * Holds a day string array from JSON and carries it through a Parcel as a count followed by the
 * strings, which are read back in that order.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SpecificDay implements Parcelable{
	
	  @JsonProperty("day")
	  private String[] day;
	  
	  public SpecificDay(){
		  
	  }
	  
	  public SpecificDay (Parcel in) {
	      day = new String[in.readInt()];
	      in.readStringArray(day);
	   }
	  
	  public int describeContents () {
	        return 0;
	    }
	  
	  public static final Parcelable.Creator CREATOR = new SpecificDayCreator();

	  public String[] getDay() {
		  return day;
	  }

	  public void setDay(String[] day) {
		  this.day = day;
	  } 
	  public void writeToParcel(Parcel out, int flag) {
	    	  // Null is written as an empty array, so after unparceling getDay returns a
	    	  // zero-length array instead of null.
	    	  String[] days = day != null ? day : new String[0];
	    	  out.writeInt(days.length);
	    	  out.writeStringArray(days);
	   }
}
