/*
 * Builds the body of a medical-condition-notes sync call from a request identification and the
 * notes the caller supplies. getJSONRequest serializes them without null fields, and getUrl gives
 * the notes URL from the application's properties. Create parses a JSON string back into a new
 * instance, and the class-level ignoreUnknown setting lets that parse skip keys that have no
 * matching property.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.models.MedicalConditionNotes;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;
import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SyncMedicalConditionNotesInfoRequestData extends BaseRequestData {

	@JsonProperty("requestIdentification")
	private RequestIdentification requestIdentification = new RequestIdentification();
	@JsonProperty("medicalConditionNotes")
	private MedicalConditionNotes medicalConditionNotes = new MedicalConditionNotes();

	public SyncMedicalConditionNotesInfoRequestData(RequestContext context, int queueId, MedicalConditionNotes medicalConditionNotes, boolean aSyncSuccess) {
		// The notes argument replaces the empty default from the field initializer. Passing null
		// leaves the field null, and getJSONRequest then drops the medicalConditionNotes key.
		super("WithingsUserListRequestData", context, queueId, aSyncSuccess);
		this.medicalConditionNotes = medicalConditionNotes;

	}

	/** The instance Create's mapper fills. */
	public SyncMedicalConditionNotesInfoRequestData() {
	}

	@JsonCreator
	public SyncMedicalConditionNotesInfoRequestData Create(String uri) {
		SyncMedicalConditionNotesInfoRequestData response = null;
		ObjectMapper objectMapper = new ObjectMapper();
		try {
			// The two Jackson exceptions extend IOException, so they are caught first. On any
			// failure the stack trace is printed and null is returned, so callers must check for
			// null.
			response = objectMapper.readValue(uri, SyncMedicalConditionNotesInfoRequestData.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}

	@Override
	public JsonRequest getJSONRequest() throws java.io.IOException {
		ObjectMapper objectMapper = new ObjectMapper();
		// Set before writing, so null fields are omitted instead of appearing as JSON null.
		objectMapper.setSerializationInclusion(Inclusion.NON_NULL);
		String json = objectMapper.writeValueAsString(this);
		return new JsonRequest(json, JSONObject.class);
	}

	public MedicalConditionNotes getMedicalConditionNotes() {
		return medicalConditionNotes;
	}

	public RequestIdentification getRequestIdentification() {
		return requestIdentification;
	}

	@Override
	@JsonIgnore
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getSyncMedicalConditionNotesUrl();
	}

	public void setMedicalConditionNotes(MedicalConditionNotes medicalConditionNotes) {
		this.medicalConditionNotes = medicalConditionNotes;
	}

	public void setRequestIdentification(RequestIdentification requestIdentification) {
		this.requestIdentification = requestIdentification;
	}
}
