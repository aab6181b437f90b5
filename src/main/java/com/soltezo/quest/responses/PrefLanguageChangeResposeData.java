/*
 * Holds the decoded reply to a preferred language update: a WebPHR response header and the
 * returned preferences. Jackson builds it through the annotated two-argument constructor, mapping
 * the responseHeader and preferences keys to its parameters and skipping unknown keys. getStatus
 * is marked JsonIgnore, so serialising the object emits no status property, and it maps the
 * header's code to a StatusPrefLanguageChange value.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.requests.Preferences;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusPrefLanguageChange;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * <b>Class Description : </b>PrefLanguageChangeResposeData<br><br>
 *
 * <b>Description : </b> This class is used to throw the json api response data of updating the
 * user preference selected language <br>
 *
 * <b>File : </b> PrefLanguageChangeResposeData<br><br>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PrefLanguageChangeResposeData extends BaseResponseData {


	@JsonProperty("responseHeader")
	private WebPHRResponseHeader responseHeader;

	@JsonProperty("preferences")
	private Preferences preferences;

	public PrefLanguageChangeResposeData() {
		super();
	}

	/**
	 * When a key is absent from the JSON, its argument arrives as null.
	 */
	@JsonCreator
	public PrefLanguageChangeResposeData(@JsonProperty("responseHeader") WebPHRResponseHeader respHeader,
											@JsonProperty("preferences") Preferences pref) {
		this.responseHeader = respHeader;
		this.preferences = pref;
	}

	public Preferences getPreferences() {
		return preferences;
	}

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}

	@Override
	@JsonIgnore
	public Status getStatus() {
		
		// A null header or null code is folded into "" so equals can run without a null check;
		// only "200" turns STAT_ERROR into STAT_GENERAL, so a code of "0" stays STAT_ERROR.
		Status status = StatusPrefLanguageChange.STAT_ERROR;
		String responseCode = "";

		if(responseHeader != null) {
			String respCode = responseHeader.getResponseCode();
			responseCode = (respCode == null) ? "" : respCode;
		}

		if(responseCode.equals("200")) {
			status = StatusPrefLanguageChange.STAT_GENERAL;
		}
		return status;
	}

	public void setPreferences(Preferences preferences) {
		this.preferences = preferences;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}
	
}
