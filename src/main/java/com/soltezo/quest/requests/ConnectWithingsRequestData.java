/*
 * Request to link a Withings user. The constructor wraps the given WithingsUser so it serializes
 * as {"user": ...} under "linkWithings", next to a default requestIdentification. getJSONRequest
 * writes this object to a JSON string, and getUrl reads the endpoint from the application
 * properties. Create and the no-argument constructors serve the reverse direction, reading such
 * JSON back.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.models.WithingsUser;
import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConnectWithingsRequestData extends BaseRequestData {

	/**
	 * Adds the extra "user" level inside "linkWithings".
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	class WithingsUserData {

		@JsonProperty("user")
		private WithingsUser withingsUser;

		public WithingsUserData(WithingsUser withingsUser) {
			this.withingsUser = withingsUser;
		}

		/** The instance Create's mapper fills. */
		public WithingsUserData() {
		}

		/**
		 * Same pattern as the outer Create: a new mapper parses json, any error prints a stack
		 * trace and gives null, and this instance is not changed.
		 */
		@JsonCreator
		public WithingsUserData Create(String json) {
			WithingsUserData entity = null;
			try {
				ObjectMapper objectMapper = new ObjectMapper();
				entity = objectMapper.readValue(json, WithingsUserData.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			} catch (JsonMappingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return entity;
		}
	}

	/**
	 * Created with defaults here. Nothing in this class fills it in, so callers set its values
	 * through the getter or the setter.
	 */
	@JsonProperty("requestIdentification")
	private RequestIdentification requestIdentification = new RequestIdentification();

	@JsonProperty("linkWithings")
	private WithingsUserData withingsUserData;

	public ConnectWithingsRequestData(RequestContext requestContext,
			int requestCode, WithingsUser withingsUser,
			boolean showProgressDialog) {
		super("ConnectWithingsRequestData", requestContext, requestCode,
				showProgressDialog);
		// A null withingsUser is kept as is and is written as "user": null.
		withingsUserData = new WithingsUserData(withingsUser);
	}

	/** The instance Create's mapper fills. */
	public ConnectWithingsRequestData() {
	}

	@JsonCreator
	public ConnectWithingsRequestData Create(String json) {
		ConnectWithingsRequestData entity = null;
		try {
			ObjectMapper objectMapper = new ObjectMapper();
			entity = objectMapper.readValue(json,
					ConnectWithingsRequestData.class);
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
	 * Uses Jackson's default inclusion, so null fields are written out as nulls rather than left
	 * out.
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

	@Override
	@JsonIgnore
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getConnectWithingsUrl();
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
