/*
 * Holds the decoded physician details reply, made of a response header and the health care
 * providers block, with unknown JSON keys skipped. getStatus turns the header's response code into
 * a StatusPhysician value.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.HealthCareProviders;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusPhysician;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/** 
 <b>Class Description : </b>PhysicianDetailsResponseData<br><br>
 *
 * <b>Description : </b> This class is used to parse the json 
 *     response data of physician details  
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PhysicianDetailsResponseData extends BaseResponseData {

    @JsonProperty("responseHeader")
    public ResponseHeader responseHeader = new ResponseHeader();
    
    @JsonProperty("healthCareProviders")
    public HealthCareProviders healthCareProviders;

    /**
     * Both fields get empty objects here, so a reply that lacks the healthCareProviders key still
     * leaves getHealthCareProviders returning a non-null object.
     */
    public PhysicianDetailsResponseData() {
    	responseHeader = new ResponseHeader();
		healthCareProviders = new HealthCareProviders();
	}

	public HealthCareProviders getHealthCareProviders() {
		return healthCareProviders;
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	@Override
	public Status getStatus() {
		// Only the exact code "200" gives STAT_SUCCESS; a missing header, a null or empty code, or
		// any other value such as "0" stays STAT_FAIL.
		Status status = StatusPhysician.STAT_FAIL;

		String responseCode = "";
		if(responseHeader != null) {
			responseCode = responseHeader.getResponseCode();
		}
		
		if(responseCode != null && responseCode.length() > 0) {
			//
			// Check for successful responses
			//
			if (responseCode.equals("200")) {
				status = StatusPhysician.STAT_SUCCESS;
			} 
		}

		return status;
	}

	public void setHealthCareProviders(HealthCareProviders healthCareProviders) {
		this.healthCareProviders = healthCareProviders;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}
}
