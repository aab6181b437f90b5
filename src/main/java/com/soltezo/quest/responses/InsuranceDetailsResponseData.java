/*
 * Holds the parsed insurance-details reply, a ResponseHeader and an Insurances object, and maps
 * the header's code onto StatusInsurance success or fail.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.Insurances;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusInsurance;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class InsuranceDetailsResponseData extends BaseResponseData {

	@JsonProperty("responseHeader")      public ResponseHeader responseHeader = new ResponseHeader();
	@JsonProperty("insurances") public Insurances insurances;

    /**
     * Creates an empty header and Insurances up front, so neither getter returns null after
     * default construction unless a setter or a JSON null replaces them.
     */
    public InsuranceDetailsResponseData()
    {
        responseHeader = new ResponseHeader();
        insurances = new Insurances();
    }

    public Insurances getInsurances() {
		return insurances;
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	@Override
    public Status getStatus() {
		Status status = StatusInsurance.STAT_FAIL;
        String responseCode = "";
        
        if (this.responseHeader != null)
        {
        	responseCode = this.responseHeader.getResponseCode();
        }
        
        // Guards against a null code before the length and equals checks. Only exactly "200" gives
        // STAT_SUCCESS; null, "" or "400" give STAT_FAIL.
        if (responseCode != null && responseCode.length() > 0 && responseCode.equals("200")) {
        	status = StatusInsurance.STAT_SUCCESS;
        }
        
        return status;
    }
    
    public void setInsurances(Insurances insurances)
    {
        this.insurances = insurances;
    }

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}
}
