/*
 * Carries a set of medication pictures plus an identification block to the medication picture
 * endpoint. The pictures stay null until the caller sets them, and getJSONRequest serializes the
 * object without a null-dropping rule.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.models.MedicationPictures;
import com.talrovio.GazelleApplication;
import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SingleMedicationPictureRequestData extends BaseRequestData
{    
    @JsonProperty("medicationPictures")
    private MedicationPictures medicationPictures;
    @JsonProperty("requestIdentification")
    private RequestIdentification requestIdentification;
    
    /**
     * Leaves both fields null and runs the base class's no-argument constructor, so no request
     * name, context or listener is given.
     */
    public SingleMedicationPictureRequestData() {
    }
    
    
    public SingleMedicationPictureRequestData(final RequestContext mRequestContext, final int mListenerId, boolean mIsJsonArryaRequest) 
    {
        super("SingleMedicationPictureRequest", mRequestContext, mListenerId, mIsJsonArryaRequest);
        
        // Only the identification is created; medicationPictures stays null until
        // setMedicationPictures is called.
        requestIdentification = new RequestIdentification();
    }
    
	@Override
	public JsonRequest getJSONRequest() 
			throws IOException 
	{
		String requestJson;
		JsonRequest jsonRequest;
		ObjectMapper objectMapper = new ObjectMapper();
		// No inclusion rule is set here, so a still-null pictures field is handled by Jackson's
		// default rather than dropped by this method.
		requestJson = objectMapper.writeValueAsString(this);

		jsonRequest = new JsonRequest(requestJson, JSONObject.class);

		return jsonRequest;
	}
    
    public MedicationPictures getMedicationPictures() 
    { 
        return medicationPictures; 
    }
    
    public RequestIdentification getRequestIdentification() 
    { 
        return requestIdentification; 
    }
    
    public void setMedicationPictures(MedicationPictures medicationPictures) 
    { 
        this.medicationPictures = medicationPictures; 
    }
    
    public void setRequestIdentification(RequestIdentification requestIdentification) 
    { 
        this.requestIdentification = requestIdentification; 
    }
    
	@Override
	public String getUrl()
	{
		// Uses the same properties lookup as the sync picture request, so both send to one
		// endpoint.
		String strUrl = GazelleApplication.getInstance().getAppProperties().getMedicationPictureUrl();
		return strUrl;
	}
}
