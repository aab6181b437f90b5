/*
 * Holds the parsed lab chart reply, an array of LabResultGraphResponse entries under the
 * labResultGraphResponse key, with no response header and no derived status.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class LabChartRequestResponseData extends BaseResponseData {

	@JsonProperty("labResultGraphResponse") private LabResultGraphResponse labResultGraphResponse[];
	
	@JsonCreator
	public LabChartRequestResponseData()
	{
			
	}
	
	public LabResultGraphResponse[] getLabResultGraphResponse() {
		return labResultGraphResponse;
	}

	@Override
	public Status getStatus() {
		// There is no header to read, so this returns null; callers that read the status must
		// check for null.
		return null;
	}

	public void setLabResultGraphResponse(LabResultGraphResponse labResultGraphResponse[]) {
		this.labResultGraphResponse = labResultGraphResponse;
	}
	
	
}
