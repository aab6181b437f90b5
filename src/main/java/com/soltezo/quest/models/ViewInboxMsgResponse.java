/*
 * Wraps the message found under the JSON key "hubDirectViewInboxMsgResponseDto" in a
 * HealthRecordInboxMessage, its only field.
 */
package com.soltezo.quest.models;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

//This class is responsible for mapping the incoming Json to POJO
@JsonIgnoreProperties(ignoreUnknown = true)
public class ViewInboxMsgResponse {
	@JsonProperty("hubDirectViewInboxMsgResponseDto")
	private HealthRecordInboxMessage viewInbox;

	public ViewInboxMsgResponse() {
	}

	/**
	 * Jackson builds responses through this constructor, passing the value of that key, or null
	 * when the key is absent.
	 */
	@JsonCreator
	public ViewInboxMsgResponse(
			@JsonProperty("hubDirectViewInboxMsgResponseDto") HealthRecordInboxMessage viewInbox) {
		this.viewInbox = viewInbox;
	}

	public HealthRecordInboxMessage getInboxViewMessage() {
		return viewInbox;
	}

	public void setInboxViewMessage(HealthRecordInboxMessage viewInbox) {
		this.viewInbox = viewInbox;
	}
}
