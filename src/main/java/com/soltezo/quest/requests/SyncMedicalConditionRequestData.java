/*
 * Builds the body of a medical-conditions sync call from a request identification and a
 * MedicalConditions list, both starting as empty objects. getJSONRequest writes the object with
 * Jackson, leaving out null fields. getUrl reads the target from the application's properties at
 * each call.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.models.MedicalConditions;
import com.talrovio.GazelleApplication;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;
import org.json.JSONObject;

public class SyncMedicalConditionRequestData extends BaseRequestData{

	@JsonProperty("requestIdentification")
	private RequestIdentification requestIdentification = new RequestIdentification();
	@JsonProperty("medicalConditions")
	private MedicalConditions medicalConditions= new MedicalConditions();

	public SyncMedicalConditionRequestData(RequestContext requestContext,int queueId, boolean syncSucess) {
		super("SyncMedicalConditionRequestData", requestContext, queueId, syncSucess );
		
	}

	@Override
	@JsonIgnore
	public JsonRequest getJSONRequest() throws java.io.IOException  {
		ObjectMapper objectMapper = new ObjectMapper();
		// Must come before writeValueAsString, so a field a setter has set to null leaves its key
		// out of the JSON.
		objectMapper.setSerializationInclusion(Inclusion.NON_NULL);
		String json = objectMapper.writeValueAsString(this);
		return new JsonRequest(json, JSONObject.class);
	}
        

	public MedicalConditions getMedicalConditions() {
		
		return medicalConditions;
	}

	public RequestIdentification getRequestIdentification() {
		return requestIdentification;
	}

	@Override
	@JsonIgnore
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getSyncMedicalConditionsUrl();
	}

	public void setMedicalConditions(MedicalConditions medicalConditions) {
		this.medicalConditions = medicalConditions;
	}

	public void setRequestIdentification(RequestIdentification requestIdentification) {
		this.requestIdentification = requestIdentification;
	}

}
