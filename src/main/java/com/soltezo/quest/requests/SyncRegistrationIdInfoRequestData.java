/*
 * Builds the body of a notification-registration sync call from a NotificationRegistrations
 * container and a request identification, which the constructor fills with new empty objects
 * through the setters. getJSONRequest serializes the object with Jackson and keeps null fields.
 * getUrl reads the registration URL from the application's properties. The class-level
 * ignoreUnknown setting lets Jackson skip unrecognized keys when it maps JSON into this type.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.models.NotificationRegistrations;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SyncRegistrationIdInfoRequestData extends BaseRequestData {

	@JsonProperty("notificationRegistrations")
	private NotificationRegistrations notificationRegistrations;
	@JsonProperty("requestIdentification")
	private RequestIdentification requestIdentification;

	public SyncRegistrationIdInfoRequestData(RequestContext requestContext, int queueId, boolean syncSucess) {
		super("SyncRegistrationIdInfoRequest", requestContext, queueId, syncSucess);
		// The fields have no initializers, so this is where they get their first values. A later
		// setter call with null makes getJSONRequest write that key as null.
		this.setRequestIdentification(new RequestIdentification());
		this.setNotificationRegistrations(new NotificationRegistrations());

	}

	@Override
	public JsonRequest getJSONRequest() throws IOException {
		ObjectMapper objectMapper = new ObjectMapper();
		String json = objectMapper.writeValueAsString(this);
		return new JsonRequest(json, JSONObject.class);
	}

	public NotificationRegistrations getNotificationRegistrations() {
		return notificationRegistrations;
	}

	public RequestIdentification getRequestIdentification() {
		return requestIdentification;
	}

	@Override
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getSyncRegistrationIdUrl();
	}

	public void setNotificationRegistrations(NotificationRegistrations notificationRegistrations) {
		this.notificationRegistrations = notificationRegistrations;
	}

	public void setRequestIdentification(RequestIdentification requestIdentification) {
		this.requestIdentification = requestIdentification;
	}
}
