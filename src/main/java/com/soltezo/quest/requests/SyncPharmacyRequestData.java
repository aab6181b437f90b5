/*
 * Builds the body of a pharmacies sync call from a request identification and a Pharmacies
 * container. getJSONRequest serializes them without null fields, and getUrl gives the pharmacies
 * URL from the application's properties. The class-level ignoreUnknown setting lets Jackson skip
 * unrecognized keys when it maps JSON into this type.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.models.Pharmacies;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;
import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SyncPharmacyRequestData extends BaseRequestData {

	@JsonProperty("requestIdentification")
	private RequestIdentification requestIdentification = new RequestIdentification();
	@JsonProperty("pharmacies")
	private Pharmacies pharmacies = new Pharmacies();

	public SyncPharmacyRequestData(RequestContext requestContext,
			int queueId, boolean syncSucess) {
		super("sync pharmacy", requestContext, queueId, syncSucess);

	}

	@Override
	@JsonIgnore
	public JsonRequest getJSONRequest() throws IOException {
		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.setSerializationInclusion(Inclusion.NON_NULL);
		String json = objectMapper.writeValueAsString(this);
		return new JsonRequest(json, JSONObject.class);
	}

	public Pharmacies getPharmacies() {
		return pharmacies;
	}

	public RequestIdentification getRequestIdentification() {
		return requestIdentification;
	}

	@Override
	@JsonIgnore
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties()
				.getSyncPharmaciesUrl();
	}

	public void setPharmacies(Pharmacies pharmacies) {
		this.pharmacies = pharmacies;
	}

	public void setRequestIdentification(
			RequestIdentification requestIdentification) {
		this.requestIdentification = requestIdentification;
	}

}
