/*
 * Pairs an identification block with a single MedicationPicture, sent under the key
 * "medicationPictures", for the medication picture endpoint. The picture starts null and is set by
 * the caller before getJSONRequest serializes the object.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.models.MedicationPicture;
import com.talrovio.GazelleApplication;
import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SyncCallMedicationPictureRequestData extends BaseRequestData
{    
    @JsonProperty("requestIdentification")
    private RequestIdentification requestIdentification;
    @JsonProperty("medicationPictures")
    private MedicationPicture medicationPictures;
    
    /**
     * Runs the base class's no-argument constructor and leaves both fields null, so
     * getRequestIdentification returns null on an instance made this way.
     */
    public SyncCallMedicationPictureRequestData() {
    }
    
    
    public SyncCallMedicationPictureRequestData(final RequestContext mRequestContext, final int mListenerId, boolean mIsJsonArryaRequest) 
    {
        super("SyncCallMedicationPicture", mRequestContext, mListenerId, mIsJsonArryaRequest);
        
        requestIdentification = new RequestIdentification();
        // Explicitly null: this request carries no picture until setMedicationPictures is called.
        medicationPictures = null;
    }
    
	@Override
	public JsonRequest getJSONRequest() 
			throws IOException 
	{
		String requestJson;
		JsonRequest jsonRequest;
		ObjectMapper objectMapper = new ObjectMapper();
		// Written with default inclusion, unlike the allergy and share requests, so a field left
		// null is not filtered out here.
		requestJson = objectMapper.writeValueAsString(this);

		jsonRequest = new JsonRequest(requestJson, JSONObject.class);

		return jsonRequest;
	}
    
    public MedicationPicture getMedicationPictures() 
    { 
        return medicationPictures; 
    }
    
    public RequestIdentification getRequestIdentification() 
    { 
        return requestIdentification; 
    }
    
    public void setMedicationPictures(MedicationPicture medicationPictures) 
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
		// Shares its endpoint with SingleMedicationPictureRequestData; only the body shape
		// differs, with one picture here against the MedicationPictures type there.
		String strUrl = GazelleApplication.getInstance().getAppProperties().getMedicationPictureUrl();
		return strUrl;
	}
}
