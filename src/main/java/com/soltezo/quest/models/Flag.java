/*
 * Pairs an abnormal indicator with a flag value; Jackson maps it from JSON, and it is passed
 * between Android components as a Parcel. writeToParcel writes the two strings in order and
 * Flag(Parcel) reads them back in that same order, so reordering either side swaps the fields.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Flag implements Parcelable {
    @JsonProperty("abnormalIndicator")
    private String  abnormalIndicator;
    @JsonProperty("flag")
    private String  flag;
    
    /**
     * Android looks up this static field to rebuild Flags; it delegates to FlagCreator.
     */
    public static final Parcelable.Creator CREATOR = new FlagCreator();
    
    public Flag() {
        
    }
    
    public Flag(Parcel in) {
        abnormalIndicator = in.readString();
        flag = in.readString();
    }

    /**
     * Static, so it can be called without an instance. Returns a new Flag parsed from jsonString,
     * or null after printing the error if parsing, mapping or I/O fails.
     */
    @JsonCreator
    public static Flag Create(String jsonString){
        ObjectMapper mapper = new ObjectMapper();
        Flag f = null;
        try {
            f = mapper.readValue(jsonString, Flag.class);
        }
        catch (JsonParseException e1) {
            e1.printStackTrace();
        }
        catch (JsonMappingException e1) {
            e1.printStackTrace();
        }
        catch (IOException e1) {
            e1.printStackTrace();
        }
        return f;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public String getAbnormalIndicator() {
        return abnormalIndicator;
    }
    
    public String getFlag() {
        return flag;
    }

    public void setAbnormalIndicator(String abnormalIndicator) {
        this.abnormalIndicator = abnormalIndicator;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(abnormalIndicator);
        dest.writeString(flag);
    }
    
}
