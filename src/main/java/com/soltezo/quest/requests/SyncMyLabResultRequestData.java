/*
 * Builds the body of a lab-result sync call from a request identification and a lab summary block
 * sent under the key labResultSummary. Besides the plain setters, setDeleteRecord and
 * setReadRecord each replace the block with a fresh LabSummaryRequest(true). Its first list entry
 * then carries a time-stamped action for one record, so the last of these calls wins.
 * getJSONRequest serializes the result, and getUrl reads the lab-results URL from the
 * application's properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.models.LabSummaryList;
import com.soltezo.quest.models.LabSummaryRequest;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class SyncMyLabResultRequestData extends BaseRequestData{
	
	@JsonProperty("requestIdentification")
	private RequestIdentification requestIdentification = new RequestIdentification();
	@JsonProperty("labResultSummary")
	private LabSummaryRequest labSummaryRequest = new LabSummaryRequest();
	
	public SyncMyLabResultRequestData(RequestContext context, int queueId, boolean aSyncSuccess ) {
		super("MyLabResult", context, queueId, aSyncSuccess);
		
	}
	
	@Override
	@JsonIgnore
	public JsonRequest getJSONRequest() throws IOException 
	{
		ObjectMapper objectMapper = new ObjectMapper();
		String json = objectMapper.writeValueAsString(this);
		return new JsonRequest(json, JSONObject.class);
	}

	public LabSummaryRequest getLabSummaryRequest() {
		return labSummaryRequest;
	}

	public RequestIdentification getRequestIdentification() {
		return requestIdentification;
	}

	@Override
	@JsonIgnore
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getSyncLabResultsUrl();
	}

	@JsonIgnore
	public void setDeleteRecord(String guid) 
	{
		LabSummaryList[] labListSummaryRequest ;
		// Discards any block set earlier. The code relies on getList of the new object returning
		// an array with at least one element, since index 0 is written without a check.
		labSummaryRequest = new LabSummaryRequest(true);
		labListSummaryRequest = labSummaryRequest.getList();
		labListSummaryRequest[0].setActionType("Delete");
		labListSummaryRequest[0].setCode(guid);
		labListSummaryRequest[0].setUpdateStamp(DateUtils2.getCurrentTime());
		// Writes the edited array back, so the block holds it whether getList returned the stored
		// array or a copy.
		labSummaryRequest.setList(labListSummaryRequest);
	}

	public void setLabSummaryRequest(LabSummaryRequest labSummaryRequest) {
		this.labSummaryRequest = labSummaryRequest;
	}

	@JsonIgnore
	public void setReadRecord(String key) 
	{
		LabSummaryList[] labListSummaryRequest ;
		labSummaryRequest = new LabSummaryRequest(true);
		labListSummaryRequest = labSummaryRequest.getList();
		labListSummaryRequest[0].setActionType("Update");
		labListSummaryRequest[0].setCode(key);
		labListSummaryRequest[0].setUpdateStamp(DateUtils2.getCurrentTime());
		// Unlike the delete path, the action here is Update, and the entry is also flagged as no
		// longer unread.
		labListSummaryRequest[0].setUnreadInd(false);
		labSummaryRequest.setList(labListSummaryRequest);
	}

	public void setRequestIdentification(
			RequestIdentification requestIdentification) {
		this.requestIdentification = requestIdentification;
	}
	
	

}
