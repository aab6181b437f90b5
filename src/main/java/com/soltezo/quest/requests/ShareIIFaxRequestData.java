/*
 * Wraps fax-sharing details supplied by the caller together with a fresh identification block. It
 * serializes them to JSON with null values left out and names the fax-sharing endpoint from the
 * application properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.models.IIFaxInfo;
import com.talrovio.GazelleApplication;
import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShareIIFaxRequestData extends BaseRequestData {
	@JsonProperty("requestIdentification")
	private RequestIdentification requestIdentification;
	/**
	 * Sent under the key "fax" rather than the Java name.
	 */
	@JsonProperty("fax")
    private IIFaxInfo iiFaxInfo;

	/**
	 * The fax info may be null; with the NON_NULL rule in getJSONRequest, the "fax" key is then
	 * absent from the body.
	 */
	public ShareIIFaxRequestData(final RequestContext requestContext, final int listenerId, final boolean isJsonArrayRequest, IIFaxInfo iiFaxInfo)
	{
		super("SharePHRInfoRequest", requestContext, listenerId, isJsonArrayRequest);
		requestIdentification = new RequestIdentification();
		this.iiFaxInfo = iiFaxInfo;
		
	}

	/**
	 * @return the iiFaxInfo
	 */
	public IIFaxInfo getIiFaxInfo() {
		return iiFaxInfo;
	}
	
	@Override
	public JsonRequest getJSONRequest() throws IOException {
		String requestJson;
		ObjectMapper objectMapper = new ObjectMapper();
		// Drops null-valued properties, so an unset transaction id or fax block is omitted instead
		// of sent as null.
		objectMapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
		requestJson = objectMapper.writeValueAsString(this);
		JsonRequest jsonRequest = new JsonRequest(requestJson,  JSONObject.class);
		return jsonRequest;
	}

	/**
	 * @return the requestIdentification
	 */
	public RequestIdentification getRequestIdentification() {
		return requestIdentification;
	}
	
	@Override
	public String getUrl() {
		// Read on each call from the application properties.
		String strUrl = GazelleApplication.getInstance().getAppProperties().getSharePhrFaxUrl();
		return strUrl;
	}
    

    /**
	 * @param iiFaxInfo the iiFaxInfo to set
	 */
	public void setIiFaxInfo(IIFaxInfo iiFaxInfo) {
		this.iiFaxInfo = iiFaxInfo;
	}

	/**
	 * @param requestIdentification the requestIdentification to set
	 */
	public void setRequestIdentification(RequestIdentification requestIdentification) {
		this.requestIdentification = requestIdentification;
	}

}
