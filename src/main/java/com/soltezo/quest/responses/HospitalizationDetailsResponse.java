/*
 * Holds the parsed hospitalization-details reply, a ResponseHeader and one HospitalizationDetails
 * object, and maps the header's code onto a hospitalization success or fail status.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.HospitalizationDetails;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusHospitalization;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HospitalizationDetailsResponse extends BaseResponseData {

	@JsonProperty("responseHeader")      public ResponseHeader responseHeader = new ResponseHeader();
	@JsonProperty("hospitalizationDetails") public HospitalizationDetails hospitalizationDetails;

    /**
     * Pre-builds an empty header and details object, so the getters return non-null values when
     * the reply omits those keys. An explicit JSON null still overwrites them.
     */
    public HospitalizationDetailsResponse()
    {
        responseHeader = new ResponseHeader();
        hospitalizationDetails = new HospitalizationDetails();
    }

    public HospitalizationDetails getHospitalizationDetails() {
		return hospitalizationDetails;
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	@Override
    public Status getStatus() {
		// STAT_SUCCESS only for a code exactly equal to "200". For example, a null code becomes ""
		// and yields STAT_FAIL.
		Status status = StatusHospitalization.STAT_FAIL;
        String responseCode = "";
        
        if (this.getResponseHeader() != null) {
        	responseCode = this.getResponseHeader().getResponseCode();
        	responseCode = (responseCode != null? responseCode: "");
        }
        
        if (responseCode.equals("200")) {
        	status = StatusHospitalization.STAT_SUCCESS;
        }
        
        return status;
    }

	public void setHospitalizationDetails(
			HospitalizationDetails hospitalizationDetails) {
		this.hospitalizationDetails = hospitalizationDetails;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}
}
