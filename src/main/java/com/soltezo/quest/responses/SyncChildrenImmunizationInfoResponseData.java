/*
 * Maps a children-immunization sync reply from JSON into a header plus an array of child
 * immunization records, and turns the header's response code into a status. Jackson builds the
 * object through the annotated two-argument constructor. The no-argument constructor and the
 * setters fill the same two fields. getStatus reads only the header, so the immunization array has
 * no effect on the status reported.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.ChildImmunes;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusSyncChildrenImmunizationInfo;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * With ignoreUnknown set, JSON fields that have no matching property are dropped instead of making
 * the mapping fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SyncChildrenImmunizationInfoResponseData extends BaseResponseData{

	@JsonProperty("responseHeader")
	private WebPHRResponseHeader responseHeader;
	
	@JsonProperty("childrenImmunizations")
	private ChildImmunes[] childrenImmunizations;

	public SyncChildrenImmunizationInfoResponseData(){
	}

	/**
	 * Jackson binds each named JSON property to its parameter here; a property absent from the
	 * JSON arrives as null.
	 */
	@JsonCreator
	public SyncChildrenImmunizationInfoResponseData(@JsonProperty("responseHeader") WebPHRResponseHeader responseHeader, @JsonProperty("childrenImmunizations")ChildImmunes[] childrenImmunizations) {
		super();

		this.responseHeader = responseHeader;
		this.childrenImmunizations = childrenImmunizations;
	}

	public ChildImmunes[] getChildrenImmunizations() {
		return childrenImmunizations;
	}

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}

	@Override
	public Status getStatus() {

		// Starting from an empty string lets the equals chain run with no null checks when the
		// header or its code is missing; those cases end at STAT_ERROR.
		String responseCode = "";
		if(responseHeader!=null){
			responseCode = responseHeader.getResponseCode();
			if(responseCode==null) {
				responseCode = "";
			}
		}
		Status result = StatusSyncChildrenImmunizationInfo.STAT_ERROR;
		// Matching is exact and case-sensitive, so separators count: "J_10034" has an underscore
		// while "J-10035" and "CIM-10007" have hyphens, and an input of "J-10034" would fall
		// through to STAT_ERROR.
		if(responseCode.equals("200")) {
			result = StatusSyncChildrenImmunizationInfo.STAT_SUCCESS;
		}else if(responseCode.equals("J_10034")){
			result = StatusSyncChildrenImmunizationInfo.STAT_J_10034;
		}else if(responseCode.equals("J-10035")){
			result = StatusSyncChildrenImmunizationInfo.STAT_J_10035;
		}else if(responseCode.equals("CIM-10007")){
			result = StatusSyncChildrenImmunizationInfo.STAT_CIM_10007;
		}else if(responseCode.equals("B_10001")){
			result = StatusSyncChildrenImmunizationInfo.STAT_B_10001;
		}else if(responseCode.equals("CIM_10011")){
			result = StatusSyncChildrenImmunizationInfo.STAT_CIM_10011;
		}else if(responseCode.equals("CIM_10004")){
			result = StatusSyncChildrenImmunizationInfo.STAT_CIM_10004;
		}else if(responseCode.equals("CIM_10005")){
			result = StatusSyncChildrenImmunizationInfo.STAT_CIM_10005;
		}else if(responseCode.equals("CIM_10006")){
			result = StatusSyncChildrenImmunizationInfo.STAT_CIM_10006;
		}else if(responseCode.equals("CIM_10008")){
			result = StatusSyncChildrenImmunizationInfo.STAT_CIM_10008;
		}else if(responseCode.equals("CIM_10009")){
			result = StatusSyncChildrenImmunizationInfo.STAT_CIM_10009;
		}
		return result;
	}

	public void setChildrenImmunizations(ChildImmunes[] childrenImmunizations) {
		this.childrenImmunizations = childrenImmunizations;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}
}
