/*
 * Holds the parsed hospital-details reply: a global action string, an array of hospitals, a last
 * sync date and a ResponseHeader. getStatus derives a StatusHospital from the header's code. The
 * header is created eagerly, so a freshly built instance always has one.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.Hospital;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusHospital;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HospitalDetailsResponseData extends BaseResponseData {

    @JsonProperty("globalAction") public String globalAction;
    @JsonProperty("hospital") public Hospital[] hospitals;
    @JsonProperty("lastSyncDate") public String lastSyncDate;
    /**
     * Initialised here and again in the constructor, so the header is non-null unless a setter
     * call or a JSON null replaces it.
     */
    @JsonProperty("responseHeader") public ResponseHeader responseHeader = new ResponseHeader();

    public HospitalDetailsResponseData()
    {
        responseHeader = new ResponseHeader();
    }
    
    public String getGlobalAction() {
		return globalAction;
	}

	public Hospital[] getHospitals() {
		return hospitals;
	}

	public String getLastSyncDate() {
		return lastSyncDate;
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	/**
	 * Returns the narrower StatusHospital type, which Java allows for an override. Callers holding
	 * this class get StatusHospital without a cast.
	 */
	@Override
    public StatusHospital getStatus() {
		StatusHospital status = StatusHospital.STAT_FAIL;
        String responseCode = "";
        
        if (this.getResponseHeader() != null) {
        	responseCode = this.getResponseHeader().getResponseCode();
        }
        
        // The null test guards the code, which is read here without a default. A null or empty
        // code, or any text other than "200", leaves STAT_FAIL.
        if (responseCode != null && responseCode.length() > 0 && responseCode.equals("200")) {
        	status = StatusHospital.STAT_SUCCESS;
        }
        
        return status;
    }
    
	public void setGlobalAction(String globalAction) {
		this.globalAction = globalAction;
	}

	public void setHospitals(Hospital[] hospitals) {
		this.hospitals = hospitals;
	}

	public void setLastSyncDate(String lastSyncDate) {
		this.lastSyncDate = lastSyncDate;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}
}
