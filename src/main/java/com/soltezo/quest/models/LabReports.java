/*
 * Maps the lab report selection for Jackson, ignoring unknown JSON properties: either an
 * allReports string or a nested SelectiveReports holding summary ids. setSummaryIds fills the
 * nested object and creates it first when absent, so callers can pass a plain list without
 * building it themselves.
 */
package com.soltezo.quest.models;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LabReports {
    @JsonProperty ("allReports")
    private String allReports;
    
    @JsonProperty("selectiveReports")
    private SelectiveReports selectiveReports;


    
    /**
     * @return the allReports
     */
    public String getAllReports() {
        return allReports;
    }
    /**
     * @return the selective Reports
     */
    public SelectiveReports getSelectiveReports() {
        return selectiveReports;
    }
    
    /**
     * @param selectiveReports 
     * 
     */
    public void setSelectiveReports(SelectiveReports selectiveReports) {
        this.selectiveReports = selectiveReports;
    }
    /**
     * @param allReports the allReports to set
     */
    public void setAllReports(String allReports) {
        this.allReports = allReports;
    }

    
    @JsonIgnore
    public void setSummaryIds(ArrayList summaryIds) {
    	// Lazy creation keeps any existing SelectiveReports instance and replaces only its id
    	// array.
    	if(selectiveReports == null)
    		selectiveReports = new SelectiveReports();
    	String[] ids = new String[summaryIds.size()];
    	// The list must hold only Strings; toArray copies into the sized array, so a three-id list
    	// yields a three-element array.
    	ids = (String[]) summaryIds.toArray(ids);
    	selectiveReports.setLabResultSummaryId(ids);
    }

	public class SelectiveReports {
	    @JsonProperty("labResultSummaryId")
	    private String[] labResultSummaryId;
	    
	    public SelectiveReports() {
        }
	    public String[] getLabResultSummaryId() {
			return labResultSummaryId;
		}
	    public void setLabResultSummaryId(String[] labResultSummaryId) {
			this.labResultSummaryId = labResultSummaryId;
		}

	}
}
