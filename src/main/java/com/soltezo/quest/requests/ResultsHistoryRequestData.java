/*
 * Builds a lab results history query whose date range is fixed as text in the constructor, so a
 * long-lived instance keeps the dates of the moment it was created. getJSONRequest serializes the
 * identification block and the status holding those dates, and getUrl gives the endpoint.
 */
package com.soltezo.quest.requests;

import com.talrovio.GazelleApplication;
import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;

import java.io.IOException;
import java.util.Calendar;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

/**
 * Unknown keys are skipped when this class is read from JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResultsHistoryRequestData extends BaseRequestData
{	
    @JsonProperty("requestIdentification")
    private RequestIdentification requestIdentification;
    @JsonProperty("labResultReqStatus")
    private LabResultReqStatus labResultReqStatus;
    
    public ResultsHistoryRequestData(final RequestContext mRequestContext, final int mListenerId, boolean mIsJsonArryaRequest) 
    {
        super("ResultsHistoryRequestData", mRequestContext, mListenerId, mIsJsonArryaRequest);
        
        requestIdentification = new RequestIdentification();
        
        LabResultReqStatus labResultReqSta = new LabResultReqStatus();
        LabResultdDate labResultDate = new LabResultdDate();
        
        Calendar calendar = Calendar.getInstance(); 
        
        // Calendar months count from 0, hence the +1: month index 2 is written as 3. No zero
        // padding is added, so day 5 appears as 5, not 05.
        String month = new StringBuilder().append(calendar.get(Calendar.MONTH) + 1).toString();        
        String date = new StringBuilder().append(calendar.get(Calendar.DATE)).toString();
        String year = new StringBuilder().append(calendar.get(Calendar.YEAR)).toString();
        
        // The end of the range, in month/day/year order, taken from the current time in the
        // default time zone.
        String strDate = month + "/" + date + "/" +year;
        labResultDate.setReqEndDate(strDate);
        
        // request window covers the last 60 days
        calendar.add(Calendar.DAY_OF_YEAR, -60);
        
        // After the shift, the same Calendar holds the start date. The add rolls across month and
        // year edges: day 51 (the 20th of month 2) minus 60 days gives the 22nd of month 12 of the
        // year before.
        month = new StringBuilder().append(calendar.get(Calendar.MONTH) + 1).toString();        
        
        date = new StringBuilder().append(calendar.get(Calendar.DATE)).toString();
        
        year = new StringBuilder().append(calendar.get(Calendar.YEAR)).toString();
        
        strDate = month + "/" + date + "/" +year;    
        
        // The start is set after the end because both reuse one Calendar, which the add has
        // already moved.
        labResultDate.setReqStartDate(strDate);
        labResultReqSta.setDate(labResultDate);
        
        labResultReqStatus = labResultReqSta;
    }
    
	@Override
	public JsonRequest getJSONRequest() 
			throws IOException 
	{
		String requestJson;
		JsonRequest jsonRequest;
		ObjectMapper objectMapper = new ObjectMapper();
		requestJson = objectMapper.writeValueAsString(this);

		jsonRequest = new JsonRequest(requestJson, JSONObject.class);

		return jsonRequest;
	}
    
    public LabResultReqStatus getLabResultReqStatus() 
    { 
        return labResultReqStatus; 
    }
    
    public RequestIdentification getRequestIdentification() 
    { 
        return requestIdentification; 
    }
    
    public void setLabResultReqStatus(LabResultReqStatus labResultReqStatus) 
    { 
    	this.labResultReqStatus = labResultReqStatus; 
    }
    
    public void setRequestIdentification(RequestIdentification requestIdentification) 
    { 
        this.requestIdentification = requestIdentification; 
    }
    
	@Override
	public String getUrl()
	{
		String strUrl = GazelleApplication.getInstance().getAppProperties().getResultsHistoryUrl();
		return strUrl;
	}
}
