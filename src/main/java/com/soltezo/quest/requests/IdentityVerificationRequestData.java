/*
 * Builds the JSON body for an identity verification request. It pairs a request identification
 * block with an identity user, sent under the key identityVerification. The constructor stores the
 * given unique number into the identity user it already holds. getJSONRequest then serializes both
 * with the mapper's default inclusion, and getUrl reads the endpoint from the application
 * properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.models.IdentityUser;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class IdentityVerificationRequestData extends BaseRequestData {

	@JsonProperty("requestIdentification")
	private RequestIdentification requestIdentification = new RequestIdentification();
	
	/**
	 * Created eagerly so the constructor can write into it, and serialized under the
	 * identityVerification key.
	 */
	@JsonProperty("identityVerification")
	private IdentityUser identityUser = new IdentityUser();
	

	/**
	 * @return the requestIdentification
	 */
	public RequestIdentification getRequestIdentification() {
		return requestIdentification;
	}

	/**
	 * @param mRequestIdentification the requestIdentification to set
	 */
	public void setRequestIdentification(RequestIdentification mRequestIdentification) {
		this.requestIdentification = mRequestIdentification;
	}


	public IdentityVerificationRequestData(RequestContext context, int priority,
			String  uniqueNumber, boolean shouldCache) {
		
		super("IdentityVerificationData", context, priority, shouldCache);
		// Field initializers run after super returns and before this line, so identityUser already
		// exists here. Replacing it later through setIdentityUser drops this number unless the new
		// object carries it.
		identityUser.setuniqueNumber(uniqueNumber);
	}

	public IdentityUser getIdentityUser() {
		return identityUser;
	}

	public void setIdentityUser(IdentityUser identityUser) {
		this.identityUser = identityUser;
	}

	@JsonIgnore
	@Override
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getIdentityVerificationUrl();
	}

	@Override
	public JsonRequest getJSONRequest() throws IOException {
		ObjectMapper objectMapper = new ObjectMapper();
		// Uses the default inclusion, so null references are written as JSON null rather than left
		// out.
		return  new JsonRequest(objectMapper.writeValueAsString(this), JSONObject.class);
	}
}
