/*
 * Holds the decoded medication reminder tracking reply: a WebPHR response header and the
 * trackMedReminders block, both declared after the accessors and filled from their JSON keys, with
 * unknown keys skipped. Neither field is initialised, so each getter returns null when its key is
 * missing, and getStatus always returns null.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.TrackMedReminders;
import com.soltezo.quest.responses.status.Status;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * <b>Class Description : </b>ReminderTrackResponseData<br><br>
 *
 * <b>File : </b> ReminderTrackResponseData<br><br>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReminderTrackResponseData extends BaseResponseData {


	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}

	@Override
	public Status getStatus() {
		return null;
	}

	public TrackMedReminders getTrackMedReminders() {
		return trackMedReminders;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public void setTrackMedReminders(TrackMedReminders trackMedReminders) {
		this.trackMedReminders = trackMedReminders;
	}

	@JsonProperty("responseHeader")
	private WebPHRResponseHeader responseHeader;

	@JsonProperty("trackMedReminders")
	private TrackMedReminders trackMedReminders;
}
