/*
 * Holds the parsed reply of the forgot-user-name call and turns its header code into a
 * StatusForgotUserName. Jackson builds the object through the annotated three-argument
 * constructor, filling the header, the name and the account id from their JSON keys and skipping
 * any other keys. Callers read the name and account id through the getters and ask getStatus for
 * the outcome, which depends only on the header's response code and is worked out afresh on each
 * call.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusForgotUserName;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 *
 * ForgotUserNameResponseData is a sub class of BaseResponseData which handles
 * incoming JSON data from 'Forgot User Name' Service
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ForgotUserNameResponseData extends BaseResponseData {

    /**
     * Null when the JSON has no responseHeader key, because Jackson passes null for an absent
     * creator property; getStatus checks for this.
     */
    @JsonProperty("responseHeader")
    private ResponseHeader responseHeader;

    @JsonProperty("userName")
    private String userId;
    
    @JsonProperty("accountId")
    private String accountId;

    /**
     * Returns the recovered user name, stored in userId.
     */
    public String getUserName() {
        return userId;
    }

    /**
     * Returns the account id parsed from the "accountId" key.
     */
    public String getAccountId() {
        return accountId;
    }

    /**
     * Constructor
     */
    public ForgotUserNameResponseData() {

    }

    /**
     * Jackson uses this constructor for deserialization, taking each argument from the key named
     * in its annotation; the no-argument constructor instead leaves all three fields null.
     */
    @JsonCreator
    public ForgotUserNameResponseData(@JsonProperty("responseHeader")ResponseHeader responseHeader, @JsonProperty("userName")String userId,@JsonProperty("accountId") String accountId) {

        this.responseHeader = responseHeader;
        this.userId = userId;
        this.accountId = accountId;

    }

    @Override
    public Status getStatus() {

        // Starts empty so that a missing header ends in the default status; getResponseCode may
        // itself return null, which each branch below tests for before comparing.
        String responseCode = "";
        if (this.responseHeader != null) {
            responseCode=this.responseHeader.getResponseCode();
        }

        // map the response code to a status, falling back to authentication failure
        StatusForgotUserName defaultStatus = StatusForgotUserName.STAT_AUTHENTICATION_FAIL;
        // Codes are compared as exact strings, so "200" yields success while " 200" or an unlisted
        // code such as "500" reaches the default.
        if (responseCode != null && responseCode.length() > 0 && "200".equals(responseCode)) {
            return StatusForgotUserName.STAT_GOT_USERNAME_SUCCESS;
        }
        else if (responseCode != null && responseCode.length() > 0 && "400".equals(responseCode)) {
            return StatusForgotUserName.STAT_INVALID_REQUEST;
        }
        else if (responseCode != null && responseCode.length() > 0 && "401".equals(responseCode)) {
            return StatusForgotUserName.STAT_AUTHENTICATION_FAIL;
        }
        else if (responseCode != null && responseCode.length() > 0 && "404".equals(responseCode)) {
            return StatusForgotUserName.STAT_MATCHING_NOTFOUND;
        }
        else if (responseCode != null && responseCode.length() > 0 && "0".equals(responseCode)) 
        {
        	return StatusForgotUserName.STAT_GENERIC_ERROR;
        }else if (responseCode != null && responseCode.length() > 0 && "1".equals(responseCode)) 
        {
        	return StatusForgotUserName.STAT_INVALID_ERROR;
        }else if (responseCode != null && responseCode.length() > 0 && "2".equals(responseCode)) 
        {
        	return StatusForgotUserName.STAT_XML_ERROR;
        }else if (responseCode != null && responseCode.length() > 0 && "3".equals(responseCode)) 
        {
        	return StatusForgotUserName.STAT_VALUE_ERROR;
        }
        // Reached for an empty, null or unlisted code and when there is no header; for example
        // "500" returns STAT_AUTHENTICATION_FAIL, the same value as "401".
        return defaultStatus;

    }

}
