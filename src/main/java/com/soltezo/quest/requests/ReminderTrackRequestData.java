/*
 * Builds the body of a reminder-tracking call. The constructor creates an identification block and
 * an empty TrackMedReminders, and callers fill the latter through its getter. getJSONRequest then
 * turns the whole object into JSON, and getUrl supplies the endpoint from the application
 * properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.models.TrackMedReminders;
import com.talrovio.GazelleApplication;
import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class ReminderTrackRequestData extends BaseRequestData
{	
    /**
     * Holds the user identity, which is read from the session when the block is built.
     */
    @JsonProperty("requestIdentification")
    private RequestIdentification requestIdentification;
    @JsonProperty("trackMedReminders")
    private TrackMedReminders trackMedReminders;
    
    public ReminderTrackRequestData(final RequestContext mRequestContext, final int mListenerId, boolean mIsJsonArryaRequest) 
    {
        super("ReminderTrackRequest", mRequestContext, mListenerId, mIsJsonArryaRequest);
        
        // Both parts are created up front, so the getters return objects ready to fill rather than
        // null.
        this.setRequestIdentification( new RequestIdentification());
        this.setTrackMedReminders( new TrackMedReminders());
    }
    
	@Override
	public JsonRequest getJSONRequest() 
			throws IOException 
	{
		String requestJson;
		JsonRequest jsonRequest;
		// A new mapper is made on each call and given no inclusion rule of its own, unlike the
		// share and sync requests that drop nulls.
		ObjectMapper objectMapper = new ObjectMapper();
		requestJson = objectMapper.writeValueAsString(this);

		jsonRequest = new JsonRequest(requestJson, JSONObject.class);

		return jsonRequest;
	}
    
    public RequestIdentification getRequestIdentification() 
    { 
        return requestIdentification; 
    }
    
    public TrackMedReminders getTrackMedReminders() 
    { 
        return trackMedReminders; 
    }
    
    public void setTrackMedReminders(TrackMedReminders trackMedReminders) 
    { 
        this.trackMedReminders = trackMedReminders; 
    }
    
    public void setRequestIdentification(RequestIdentification requestIdentification) 
    { 
        this.requestIdentification = requestIdentification; 
    }
    
	@Override
	public String getUrl()
	{
		// Looked up on every call, so the endpoint follows the current application properties
		// rather than a value fixed at construction.
		String strUrl = GazelleApplication.getInstance().getAppProperties().getReminderTrackUrl();
		return strUrl;
	}
}
