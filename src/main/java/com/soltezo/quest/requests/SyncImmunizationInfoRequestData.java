/*
 * Builds the body of an immunization sync call from a request identification and the user's
 * immunization records, both created empty with the object and replaceable through setters.
 * getJSONRequest turns the whole object into a JSON string with Jackson and wraps it for a
 * JSONObject reply. getUrl reads the target address from the application's properties on each
 * call. Create goes the other way, parsing a JSON string back into a fresh instance.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.models.MyImmunizations;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;
import org.json.JSONObject;

public class SyncImmunizationInfoRequestData extends BaseRequestData {

	@JsonProperty("requestIdentification")
	private RequestIdentification requestIdentification = new RequestIdentification();
	@JsonProperty("myImmunizations")
	private MyImmunizations myImmunizations = new MyImmunizations();

	public SyncImmunizationInfoRequestData(RequestContext context, int queueId, boolean aSyncSuccess) {
		super("SyncChildrenImmunizationInfoRequestData", context, queueId, aSyncSuccess);

	}

	/** The instance Create's mapper fills. */
	public SyncImmunizationInfoRequestData() {
	}

	@JsonCreator
	public SyncImmunizationInfoRequestData Create(String uri) {
		SyncImmunizationInfoRequestData response = null;
		ObjectMapper objectMapper = new ObjectMapper();
		try {
			// Jackson's JsonParseException and JsonMappingException both extend IOException, so
			// they must be caught before it. Any of the three, including a JSON key with no
			// matching property, leaves response null, and that null is what the caller gets.
			response = objectMapper.readValue(uri, SyncImmunizationInfoRequestData.class);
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
	public JsonRequest getJSONRequest() throws IOException {
		ObjectMapper objectMapper = new ObjectMapper();
		// Must be set before writeValueAsString, so that null fields are left out of the JSON
		// rather than written as null.
		objectMapper.setSerializationInclusion(Inclusion.NON_NULL);
		String json = objectMapper.writeValueAsString(this);
		return new JsonRequest(json, JSONObject.class);
	}

	public MyImmunizations getMyImmunizations() {
		return myImmunizations;
	}

	public RequestIdentification getRequestIdentification() {
		return requestIdentification;
	}

	@Override
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getSyncImmunizationsUrl();
	}

	public void setMyImmunizations(MyImmunizations myImmunizations) {
		this.myImmunizations = myImmunizations;
	}

	public void setRequestIdentification(RequestIdentification requestIdentification) {
		this.requestIdentification = requestIdentification;
	}
}
