/*
 * Builds a share request from an identification block and a ShareInfo, both created in the
 * constructor for callers to fill through the getters. getJSONRequest serializes them with nulls
 * left out, and getUrl gives the sharing endpoint.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.models.ShareInfo;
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
public class SharePHRInfoRequest extends BaseRequestData {
	@JsonProperty("requestIdentification")
	private RequestIdentification requestIdentification;
	/**
	 * Created empty in the constructor, so getShareInfo returns an object ready to fill unless
	 * setShareInfo has replaced it with null.
	 */
	@JsonProperty("shareInfo")
    private ShareInfo shareInfo;

	public SharePHRInfoRequest(final RequestContext requestContext, final int listenerId, final boolean isJsonArrayRequest)
	{
		super("SharePHRInfoRequest", requestContext, listenerId, isJsonArrayRequest);
		requestIdentification = new RequestIdentification();
		shareInfo             = new ShareInfo();
		
	}
	
	@Override
	public JsonRequest getJSONRequest() throws IOException {
		String requestJson;
		ObjectMapper objectMapper = new ObjectMapper();
		// With NON_NULL, calling a setter with null removes that whole block from the body instead
		// of sending a null value. Fields still unset inside ShareInfo are left out too.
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

	/**
	 * @return the shareInfo
	 */
	public ShareInfo getShareInfo() {
		return shareInfo;
	}

	@Override
	public String getUrl() {
		// Fetched from the application properties each time, not cached.
		String strUrl = GazelleApplication.getInstance().getAppProperties().getSharePhrInfoUrl();
		return strUrl;
	}

	/**
	 * @param requestIdentification the requestIdentification to set
	 */
	public void setRequestIdentification(RequestIdentification requestIdentification) {
		this.requestIdentification = requestIdentification;
	}

	/**
	 * @param shareInfo the shareInfo to set
	 */
	public void setShareInfo(ShareInfo shareInfo) {
		this.shareInfo = shareInfo;
	}

}
