/*
 * Maps a medication history reply, made of a response header and the association history, and
 * reduces the header's response code to a status. Only the exact code "200" counts as general
 * success; every other case, including a missing header, is STAT_ERROR.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.MedAssociationHistory;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusMedicationHistoryResponse;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicationHistoryResponseData extends BaseResponseData
{
	@JsonProperty ("responseHeader")
	private WebPHRResponseHeader responseHeader;

	@JsonProperty ("medAssociationHistory")
	private MedAssociationHistory medAssociationHistory;

	public MedicationHistoryResponseData()
	{

	}

	/**
	 * Sets both fields from the arguments. This constructor has no JsonCreator annotation, so
	 * Jackson builds through the no-argument constructor and the annotated fields instead.
	 */
	public MedicationHistoryResponseData(
			@JsonProperty ("responseHeader") WebPHRResponseHeader responseHeader,
			@JsonProperty ("medAssociationHistory") MedAssociationHistory medAssociationHistory
	)
	{
		this.responseHeader = responseHeader;
		this.medAssociationHistory = medAssociationHistory;
	}

	public MedAssociationHistory getMedAssociationHistory()
	{
		return medAssociationHistory;
	}

	public WebPHRResponseHeader getResponseHeader()
	{
		return responseHeader;
	}

	@Override
	public Status getStatus()
	{
		StatusMedicationHistoryResponse statusResponse = StatusMedicationHistoryResponse.STAT_ERROR;
		// The code starts as "", and a null code is replaced with "", so equals can run without a
		// null check. For example, a missing header leaves "" and the result stays STAT_ERROR.
		String code = "";
		if (responseHeader != null)
		{
			code = responseHeader.getResponseCode();
			if (code == null)
			{
				code = "";
			}
		}
		if (code.equals("200"))
		{
			statusResponse = StatusMedicationHistoryResponse.STAT_GENERAL;
		}
		return statusResponse;
	}



	public void setMedAssociationHistory(MedAssociationHistory medAssociationHistory)
	{
		this.medAssociationHistory = medAssociationHistory;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader)
	{
		this.responseHeader = responseHeader;
	}

}
