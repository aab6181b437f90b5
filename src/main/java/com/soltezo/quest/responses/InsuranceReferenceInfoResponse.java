/*
 * Holds the parsed insurance reference reply, a ResponseHeader and an array of InsuranceProviders,
 * and maps the header's code onto a reference-info success or fail status.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.InsuranceProviders;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusInsuranceReferenceInfo;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class InsuranceReferenceInfoResponse extends BaseResponseData {

	@JsonProperty("responseHeader") public ResponseHeader responseHeader = new ResponseHeader();
	/**
	 * Unlike the header, this starts null, so callers must check for null when the reply has no
	 * insuranceProviders key.
	 */
	@JsonProperty("insuranceProviders") private InsuranceProviders[] insuranceProviders;

    public InsuranceReferenceInfoResponse()
    {
        responseHeader = new ResponseHeader();
    }

    /**
     * Returns the stored array itself, so changes to its elements are seen by this object.
     */
    public InsuranceProviders[] getInsuranceProviders() {
		return insuranceProviders;
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	@Override
    public Status getStatus() {
		// Defaults to STAT_FAIL. A null code becomes "", so only an exact "200" switches to
		// STAT_SUCCESS.
		Status status = StatusInsuranceReferenceInfo.STAT_FAIL;
        String responseCode = "";
        
        if (this.responseHeader != null) {
        	responseCode = this.responseHeader.getResponseCode();
        	responseCode = (responseCode != null? responseCode: "");
        }
        
        if (responseCode.equals("200")) {
        	status = StatusInsuranceReferenceInfo.STAT_SUCCESS;
        }
        
        return status;
    }
    
    public void setInsuranceProviders(InsuranceProviders[] insuranceProviders)
    {
        this.insuranceProviders = insuranceProviders;
    }

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}
}
