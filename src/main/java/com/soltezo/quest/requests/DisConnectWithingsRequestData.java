/*
 * Request to unlink Withings. Its JSON body holds only a requestIdentification, and unknown keys
 * are skipped when JSON is read back. The constructor with a context, code and flag builds an
 * outgoing request, while the no-argument constructor and Create turn JSON into an instance.
 * getUrl supplies the disconnect endpoint from the application properties.
 */
package com.soltezo.quest.requests;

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
public class DisConnectWithingsRequestData extends BaseRequestData {

	/**
	 * The only serialized field, created with defaults; set its values through the getter or the
	 * setter before building the request.
	 */
	@JsonProperty("requestIdentification")
	private RequestIdentification requestIdentification = new RequestIdentification();

	public DisConnectWithingsRequestData(RequestContext requestContext,
			int requestCode, boolean showProgressDialog) {
		super("DisConnectWithingsRequestData", requestContext, requestCode,
				showProgressDialog);
	}

	/** The instance Create's mapper fills. */
	public DisConnectWithingsRequestData() {
	}

	/**
	 * Parses json into a new instance with its own mapper. Any JsonParseException,
	 * JsonMappingException or other IOException is printed, and null comes back.
	 */
	@JsonCreator
	public DisConnectWithingsRequestData Create(String json) {
		DisConnectWithingsRequestData entity = null;
		try {
			ObjectMapper objectMapper = new ObjectMapper();
			entity = objectMapper.readValue(json,
					DisConnectWithingsRequestData.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return entity;
	}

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
		return GazelleApplication.getInstance().getAppProperties().getDisconnectWithingsUrl();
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
