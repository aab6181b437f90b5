/*
 * Request body for emergency contacts. A requestIdentification and an EmergencyContacts object,
 * both created empty, are written to JSON without null fields. The full constructor builds an
 * outgoing request; the no-argument constructor and Create read such JSON back. The endpoint is
 * read from the application properties on each getUrl call.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.models.EmergencyContacts;
import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;
import org.json.JSONObject;

public class EmergencyContactsRequestData extends BaseRequestData {

	@JsonProperty("requestIdentification")
	private RequestIdentification requestIdentification = new RequestIdentification();

	/**
	 * Starts non-null so callers can fill it through getEmergencyContacts. Setting it to null
	 * through the setter removes the key from the JSON, because getJSONRequest leaves out nulls.
	 */
	@JsonProperty("emergencyContacts")
	private EmergencyContacts emergencyContacts = new EmergencyContacts();

	/**
	 * Constructor
	 * 
	 * @param requestContext
	 * @param requestCode
	 * @param showProgressDialog
	 */
	public EmergencyContactsRequestData(RequestContext requestContext, int requestCode, boolean showProgressDialog) {
		super("EmergencyContactsRequest", requestContext, requestCode, showProgressDialog);
	}

	/** The instance Create's mapper fills. */
	public EmergencyContactsRequestData() {
	}

	/**
	 * Returns a new parsed object, not this one. A malformed or mismatched string gives a printed
	 * stack trace and null.
	 */
	@JsonCreator
	public EmergencyContactsRequestData Create(String json) {
		EmergencyContactsRequestData entity = null;
		try {
			ObjectMapper objectMapper = new ObjectMapper();
			entity = objectMapper.readValue(json, EmergencyContactsRequestData.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return entity;
	}

	/**
	 * @return the emergencyContacts
	 */
	public EmergencyContacts getEmergencyContacts() {
		return emergencyContacts;
	}

	@JsonIgnore
	@Override
	public JsonRequest getJSONRequest() throws IOException {
		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.setSerializationInclusion(Inclusion.NON_NULL);
		return new JsonRequest(objectMapper.writeValueAsString(this), JSONObject.class);
	}

	@JsonIgnore
	@Override
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getEmergencyContactsUrl();
	}

	/**
	 * @param emergencyContacts
	 *            the emergencyContacts to set
	 */
	public void setEmergencyContacts(EmergencyContacts emergencyContacts) {
		this.emergencyContacts = emergencyContacts;
	}

}
