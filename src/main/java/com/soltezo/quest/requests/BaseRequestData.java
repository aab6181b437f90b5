/*
 * Base for every request object. It keeps the request name, RequestContext, numeric request code
 * and DB-first flag that are used outside the JSON body, while each subclass supplies its URL and
 * its JSON request. The getters for these bookkeeping values carry @JsonIgnore, so a subclass that
 * serializes itself with Jackson sends only its own annotated fields. Only the four-argument
 * constructor fills the mandatory params; the no-arg constructor leaves them, the name and the
 * type null.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * Base Class for all the Requests which requires Mandatory
 * parms implementing this class demands that respective
 * Request Object implement getUrl and getJSONRequest
 */

public abstract class BaseRequestData {

    /**
     * Defaults to false, so a request built with the no-arg constructor reports isDBFirst as
     * false.
     */
    private boolean isDBFirst = false;
    /**
     * Every request starts with SyncAll; only setSyncReqAction changes it.
     */
    private String syncReqAction = "SyncAll";
    private String requestName;
    private RequestContext requestType;

    /**
     * Integer representing the type of Request
     */
    private int requestCode;

    private String mandatoryParamOne;

    private String mandatoryParamTwo;


    public BaseRequestData() {

    }

    /**
     * The request type goes through setRequestType instead of a direct assignment, so a subclass
     * override of that setter would run here, before the subclass's own field initializers.
     */
    public BaseRequestData(String requestName, RequestContext requestType, int requestCode, boolean isDBFirstReq) {
        this.requestName = requestName;
        setRequestType(requestType);
        this.requestCode = requestCode;
        isDBFirst = isDBFirstReq;
        // Runs last, so both mandatory params hold their fixed values once this constructor
        // returns, until a setter replaces them.
        fillMandatoryParams();
    }

    private void fillMandatoryParams() {
        mandatoryParamOne = "1";
        mandatoryParamTwo = "2";
    }

    @JsonIgnore
    public String getMandatoryParamOne() {
        return mandatoryParamOne;
    }

    public void setMandatoryParamOne(String mandatoryParamOne) {
        this.mandatoryParamOne = mandatoryParamOne;
    }

    @JsonIgnore
    public String getMandatoryParamTwo() {
        return mandatoryParamTwo;
    }

    public void setMandatoryParamTwo(String mandatoryParamTwo) {
        this.mandatoryParamTwo = mandatoryParamTwo;
    }
    
    @JsonIgnore
    public RequestContext getRequestType() {
		return requestType;
	}

	public void setRequestType(RequestContext requestType) {
		this.requestType = requestType;
	}

	@JsonIgnore
    public abstract String getUrl();
    
    @JsonIgnore
    public abstract JsonRequest getJSONRequest() throws IOException;

    @JsonIgnore
    public String getSyncReqAction() {
        return syncReqAction;
    }

    public void setSyncReqAction(String syncReqAction) {
        this.syncReqAction = syncReqAction;
    }

    @JsonIgnore
    public String getRequestName() {
        return requestName;
    }

    @JsonIgnore
    public int getRequestCode() {
        return requestCode;
    }

    @JsonIgnore
    public boolean isDBFirst() {
        return isDBFirst;
    }
}
