/*
 * Holds the parsed reply to a contact sync: the response header, the contacts array and the
 * server's last sync date, kept as a raw string. Jackson binds the three JSON keys to the fields
 * and ignores any others. getStatus derives an inbox status from the header alone, so a reply with
 * contacts but a non-200 code still reports an error.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.HealthRecordMsgContact;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusHealthRecordInbox;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HealthRecordSyncContactResponseData extends BaseResponseData {
    
    @JsonProperty("responseHeader")
    private WebPHRResponseHeader responseHeader;
    /**
     * The JSON key is the singular "contact", fixed by this field annotation, while the accessors
     * use plural names. The field stays null when the key is absent.
     */
    @JsonProperty("contact")
    private HealthRecordMsgContact[] contact;
    @JsonProperty("lastSynchDate")
	private String lastSynchDate;
    
	public HealthRecordSyncContactResponseData() {
		
	}

	public HealthRecordSyncContactResponseData(
			@JsonProperty("responseHeader")WebPHRResponseHeader response,
			@JsonProperty("contact") HealthRecordMsgContact[] contact,
	    	@JsonProperty("lastSynchDate") String lastSynchDate) {
		this.responseHeader = response;
		this.contact = contact;
		this.lastSynchDate = lastSynchDate;
	}
	
    public HealthRecordMsgContact[] getContacts() {
		return contact;
	}
	
	public String getLastSynchDate() {
		return lastSynchDate;
	}
 
	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}

	@Override
	@JsonIgnore
	public Status getStatus() {
		// Same rule as the other header checks: STAT_GENERAL only for exactly "200", and
		// STAT_ERROR otherwise, including when the header or its code is null.
		Status status = StatusHealthRecordInbox.STAT_ERROR;
		String responseCode = "";
		
		if (this.getResponseHeader() != null) {
			responseCode = this.getResponseHeader().getResponseCode();
			responseCode = (responseCode != null? responseCode: "");
		}
		
		if (responseCode.equals("200")) {
			status = StatusHealthRecordInbox.STAT_GENERAL;
		}
		
		return status;
	}

    public void setContacts(HealthRecordMsgContact[] contacts) {
    	this.contact = contacts;
    }
    
    public void setLastSynchDate(String lastSynchDate) {
    	this.lastSynchDate = lastSynchDate;
    }

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}
}
