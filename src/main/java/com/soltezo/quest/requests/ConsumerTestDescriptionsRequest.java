/*
 * Request for consumer test descriptions. It carries a requestIdentification and a
 * ConsumerTestDescriptions object, both created empty at construction. getJSONRequest serializes
 * them to JSON, and getUrl takes the endpoint from the application properties. Callers fill or
 * replace the two parts through the getters and setters before calling getJSONRequest.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.models.ConsumerTestDescriptions;
import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class ConsumerTestDescriptionsRequest extends BaseRequestData {

	@JsonProperty("requestIdentification")
	private RequestIdentification requestIdentification = new RequestIdentification();

	/**
	 * Non-null from the start, so it can be filled in place through getConsumerTestDescriptions
	 * without a setter call.
	 */
	@JsonProperty("consumerTestDescriptions")
	private ConsumerTestDescriptions consumerTestDescriptions = new ConsumerTestDescriptions();

	public ConsumerTestDescriptionsRequest(RequestContext requestContext,
			int requestCode, boolean showProgressDialog) {
		super("ConsumerTestDescriptionsData", requestContext, requestCode,
				showProgressDialog);
	}

	/**
	 * @return the consumerTestDescriptions
	 */
	public ConsumerTestDescriptions getConsumerTestDescriptions() {
		return consumerTestDescriptions;
	}

	/**
	 * Uses default mapper settings, so any null inside the two parts is written as a JSON null.
	 */
	@Override
	public JsonRequest getJSONRequest() throws IOException {
		ObjectMapper objectMapper = new ObjectMapper();
		return new JsonRequest(objectMapper.writeValueAsString(this),
				JSONObject.class);
	}

	/**
	 * @return the requestIdentification
	 */
	public RequestIdentification getRequestIdentification() {
		return requestIdentification;
	}

	/**
	 * Read fresh from the application properties on every call rather than stored in the object.
	 */
	@Override
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getConsumerTestDescriptionsUrl();
	}

	/**
	 * @param consumerTestDescriptions
	 *            the consumerTestDescriptions to set
	 */
	public void setConsumerTestDescriptions(
			ConsumerTestDescriptions consumerTestDescriptions) {
		this.consumerTestDescriptions = consumerTestDescriptions;
	}

	/**
	 * @param requestIdentification
	 *            the requestIdentification to set
	 */
	public void setRequestIdentification(
			RequestIdentification requestIdentification) {
		this.requestIdentification = requestIdentification;
	}
}
