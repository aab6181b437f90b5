/*
 * Maps the reply to an immunization sync from JSON into a header and a single MyImmunizations
 * object, and derives a status from the header's response code. Jackson creates instances through
 * the annotated constructor and ignores fields it does not know. The status is computed on each
 * call and is not stored. Because it is a getter, it is marked so that Jackson leaves it out of
 * serialized output.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.MyImmunizations;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusSyncImmunizationInfo;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SyncImmunizationInfoResponseData extends BaseResponseData{

	@JsonProperty("responseHeader")
	private WebPHRResponseHeader responseHeader;
	
	@JsonProperty("myImmunizations")
	private MyImmunizations myImmunizations;

	public SyncImmunizationInfoResponseData(){
	}

	/**
	 * Both parameters are bound by JSON name; either one is null when its property is absent.
	 */
	@JsonCreator
	public SyncImmunizationInfoResponseData(@JsonProperty("responseHeader") WebPHRResponseHeader responseHeader, @JsonProperty("myImmunizations")MyImmunizations myImmunizations) {
		super();

		this.responseHeader = responseHeader;
		this.myImmunizations = myImmunizations;
	}

	public MyImmunizations getMyImmunizations() {
		return myImmunizations;
	}

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}

	@JsonIgnore
	@Override
	public Status getStatus() {

		// A null header or a null code becomes "", which matches no branch and so yields
		// STAT_ERROR.
		String responseCode = "";
		if(responseHeader != null){
			responseCode = responseHeader.getResponseCode();
			if(responseCode == null) {
				responseCode = "";
			}
		}
		Status result = StatusSyncImmunizationInfo.STAT_ERROR;
		// The codes are compared literally, so "JS-10001" through "JS-10009" each need their own
		// branch; for example, "JS-10010" would return STAT_ERROR.
		if(responseCode.equals("200")){
			result = StatusSyncImmunizationInfo.STAT_SUCCESS;
		}else if(responseCode.equals("G-99999")){
			result = StatusSyncImmunizationInfo.STAT_G_99999;
		}else if(responseCode.equals("J-10013")){
			result = StatusSyncImmunizationInfo.STAT_J_10013;
		}else if(responseCode.equals("JS-10001")){
			result = StatusSyncImmunizationInfo.STAT_JS_10001;
		}else if(responseCode.equals("JS-10002")){
			result = StatusSyncImmunizationInfo.STAT_JS_10002;
		}else if(responseCode.equals("JS-10003")){
			result = StatusSyncImmunizationInfo.STAT_JS_10003;
		}else if(responseCode.equals("JS-10004")){
			result = StatusSyncImmunizationInfo.STAT_JS_10004;
		}else if(responseCode.equals("JS-10005")){
			result = StatusSyncImmunizationInfo.STAT_JS_10005;
		}else if(responseCode.equals("JS-10006")){
			result = StatusSyncImmunizationInfo.STAT_JS_10006;
		}else if(responseCode.equals("JS-10007")){
			result = StatusSyncImmunizationInfo.STAT_JS_10007;
		}else if(responseCode.equals("JS-10008")){
			result = StatusSyncImmunizationInfo.STAT_JS_10008;
		}else if(responseCode.equals("JS-10009")){
			result = StatusSyncImmunizationInfo.STAT_JS_10009;
		}else if(responseCode.equals("B-10004")){
			result = StatusSyncImmunizationInfo.STAT_B_10004;
		}else if(responseCode.equals("G-10002")){
			result = StatusSyncImmunizationInfo.STAT_G_10002;
		}


		return result;
	}

	public void setMyImmunizations(MyImmunizations myImmunizations) {
		this.myImmunizations = myImmunizations;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}
}
