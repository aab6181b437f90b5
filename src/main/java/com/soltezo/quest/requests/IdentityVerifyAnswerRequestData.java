/*
 * Builds the JSON body that submits answers to verification questions. It combines a request
 * identification block with a set of answers under the key kbaAnswers. Callers construct it with
 * the context, set the answers, then call getJSONRequest, which serializes both fields with the
 * default mapper settings. getUrl reads the endpoint from the application properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.models.VerifyKBAAnswers;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class IdentityVerifyAnswerRequestData extends BaseRequestData {

	@JsonProperty(value = "requestIdentification")
	private RequestIdentification requestIdentification = new RequestIdentification();
	/**
	 * Starts null, so with the default inclusion used below it is sent as "kbaAnswers":null until
	 * setVerifyKBAAnswers is called.
	 */
	@JsonProperty(value = "kbaAnswers")
	private VerifyKBAAnswers verifyKBAAnswers;
	
	
	public IdentityVerifyAnswerRequestData(RequestContext context, int priority, boolean shouldCache) {
		// Hands a fixed label, the context, the priority and the caching flag to the base class.
		super("IdentityVerifyAnswerRequestData", context,priority, shouldCache);
	}

	/**
	 * @return the requestIdentification
	 */
	public RequestIdentification getRequestIdentification() {
		return requestIdentification;
	}

	/**
	 * @param mRequestIdentification
	 *            the requestIdentification to set
	 */
	public void setRequestIdentification(
			RequestIdentification mRequestIdentification) {
		this.requestIdentification = mRequestIdentification;
	}

	/**
	 * @return the verifyKBAAnswers
	 */
	public VerifyKBAAnswers getVerifyKBAAnswers() {
		return verifyKBAAnswers;
	}

	/**
	 * @param verifyKBAAnswers the verifyKBAAnswers to set
	 */
	public void setVerifyKBAAnswers(VerifyKBAAnswers verifyKBAAnswers) {
		this.verifyKBAAnswers = verifyKBAAnswers;
	}

	@JsonIgnore
	@Override
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getIdentityVerifyAnswerUrl();
	}

	/**
	 * JsonIgnore keeps Jackson from treating this getter-named method as a bean property.
	 * Otherwise writeValueAsString would call it again while serializing this object.
	 */
	@JsonIgnore
	@Override
	public JsonRequest getJSONRequest() throws IOException {
		ObjectMapper objectMapper = new ObjectMapper();
		return  new JsonRequest(objectMapper.writeValueAsString(this), JSONObject.class);
	}
	

}
