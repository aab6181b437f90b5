/*
 * Builds the body of a medications sync call from a request identification and a Medications
 * container, each created empty and replaceable through setters. getJSONRequest serializes them,
 * and getUrl gives the medications URL from the application's properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.models.Medications;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;
import org.json.JSONObject;

public class SyncMedicationsInfoRequestData extends BaseRequestData {

	@JsonProperty("requestIdentification")
	private RequestIdentification requestIdentification = new RequestIdentification() ;
	
	@JsonProperty("medications")
	private Medications medications = new Medications() ;
	
	public SyncMedicationsInfoRequestData(RequestContext context, int queueId, boolean syncSuccess) 
	{
		super("SyncMedicationsInfoRequestData", context, queueId, syncSuccess);
		
	}

	@Override
	public JsonRequest getJSONRequest() throws IOException 
	{
		
		ObjectMapper objectMapper = new ObjectMapper() ;
		// Applied before writing, so any field a setter has set to null is omitted from the JSON
		// rather than sent as null.
		objectMapper.setSerializationInclusion(Inclusion.NON_NULL);
		String json = objectMapper.writeValueAsString(this);
		return new JsonRequest(json, JSONObject.class);
		
	}

	public Medications getMedications() {
		return medications;
	}

	public RequestIdentification getRequestIdentification() {
		return requestIdentification;
	}

	@Override
	public String getUrl() 
	{
		// Looked up on each call through the application singleton, so a change to its properties
		// shows up in the next request.
		return GazelleApplication.getInstance().getAppProperties().getSyncMedicationsUrl();
	}

	public void setMedications(Medications medications) {
		this.medications = medications;
	}

	public void setRequestIdentification(RequestIdentification requestIdentification) {
		this.requestIdentification = requestIdentification;
	}

}
