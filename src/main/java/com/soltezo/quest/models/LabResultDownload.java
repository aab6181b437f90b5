/*
 * Carries a lab result download request mapped by Jackson: channel, profileId, enhancedReport and
 * a numeric summaryId array. Two String-based setters, hidden from JSON, replace that array by
 * parsing each id as a base-36 number.
 */
package com.soltezo.quest.models;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LabResultDownload {

    @JsonProperty("channel")
    private String channel;
    /**
     * @return the channel
     */
    public String getChannel() {
        return channel;
    }

    /**
     * @param channel the channel to set
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * @return the summaryId
     */
    public long[] getSummaryId() {
        return summaryId;
    }

    /**
     * @param summaryId the summaryId to set
     */
    public void setSummaryId(long[] summaryId) {
        this.summaryId = summaryId;
    }

    /**
     * @return the profileId
     */
    public String getProfileId() {
        return profileId;
    }

    /**
     * @param profileId the profileId to set
     */
    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    @JsonProperty("summaryId")
    private long[] summaryId;
    @JsonProperty("profileId")
    private String profileId;
    @JsonProperty("enhancedReport")
    private boolean enhancedReport;

    /**
     * @return the enhancedReport
     */
    public boolean isEnhancedReport() {
        return enhancedReport;
    }

    /**
     * @param enhancedReport the enhancedReport to set
     */
    public void setEnhancedReport(boolean enhancedReport) {
        this.enhancedReport = enhancedReport;
    }

    @JsonIgnore
    public void setSummaryId(String id) {
    	summaryId = new long[1];
		try{
			// Base 36 reads digits and letters, so "z" becomes 35 and "10" becomes 36; unparsable
			// text leaves the single element at 0.
			summaryId[0] = Long.parseLong(id, 36);
		} catch (NumberFormatException e) {
			
		}
		
    }

    @JsonIgnore
    public void setSummaryIds(ArrayList ids) {
    	summaryId = new long[ids.size()];
    	int count = 0;
    	
		// Each element must be a String, or this cast loop throws ClassCastException.
		for(String id : (ArrayList<String>) ids) {
			try{
				// count advances before parsing, so a failed id leaves a 0 in its slot and later
				// ids keep their positions: "a", "?", "b" give 10, 0, 11.
				summaryId[count ++] = Long.parseLong(id, 36);
			} catch (NumberFormatException e) {
				
			}
		}
    }
}
