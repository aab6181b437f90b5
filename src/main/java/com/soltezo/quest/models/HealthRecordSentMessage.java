/*
 * Carries one sent health-record message between JSON and Android parcels. Jackson maps each
 * annotated field by its key, and the Parcel constructor and writeToParcel move the same nine
 * fields in one fixed order. Create offers a second JSON path that starts from a raw string. Every
 * field except mimeMessageId is held as an unparsed string, including the date and active.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Unknown JSON keys are skipped instead of failing the read, so extra fields in the input do not
 * stop the mapping.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class HealthRecordSentMessage implements Parcelable, Comparable<HealthRecordSentMessage> {
	@JsonProperty("profileId")
	private String profileId;
	@JsonProperty("mimeMessageId")
	private int mimeMessageId;
	@JsonProperty("mimeAddress")
	private String mimeAddress;
	@JsonProperty("messageDate")
	private String messageDate;
	@JsonProperty("subject")
	private String subject;
	@JsonProperty("active")
	private String active;
	@JsonProperty("attachmentNames")
	private String attachmentNames;
	@JsonProperty("fromAddress")
	private String fromAddress;
	@JsonProperty("mimeMessageBodyText")
	private String mimeMessageBodyText;

	
	
	public HealthRecordSentMessage() {

	}
	
	/**
	 * Parcels carry no field names, so this reads values in exactly the order writeToParcel writes
	 * them. Adding, removing or reordering a field on one side but not the other shifts every
	 * later value.
	 */
	public HealthRecordSentMessage(Parcel In) 
	{		
		profileId = In.readString();
		mimeMessageId = In.readInt();
		mimeAddress = In.readString();
		messageDate = In.readString();
		subject = In.readString();
		active = In.readString();
		attachmentNames = In.readString();
		fromAddress = In.readString();
		mimeMessageBodyText = In.readString();
		
	}
	
	/**
	 * Android finds this field by name when it unparcels the object, so it must stay public,
	 * static and named CREATOR. getCreator returns this same instance.
	 */
	public static final Parcelable.Creator<HealthRecordSentMessage> CREATOR = new HealthRecordSentMessageCreator();

	public static Parcelable.Creator<HealthRecordSentMessage> getCreator() {
		return CREATOR;
	}

	
	/**
	 * Builds a new instance from a JSON string with a fresh ObjectMapper on each call and leaves
	 * the receiver's own fields untouched. On any parse, mapping or I/O failure it prints the
	 * stack trace and returns null, so callers check for null rather than catch. For example,
	 * input '{"subject":"x","extra":1}' yields a message whose subject is x, because unknown keys
	 * are ignored.
	 */
	@JsonCreator
	public HealthRecordSentMessage Create(String json) {
		ObjectMapper mapper = new ObjectMapper();
		HealthRecordSentMessage rslt = null;
		try {
			rslt = mapper.readValue(json, HealthRecordSentMessage.class);
			
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return rslt;
	}

	public int compareTo(HealthRecordSentMessage arg) {
		
		return 0;
	}

	
	public int describeContents() {
	
		return 0;
	}

	public String getActive() {
		return active;
	}

	public String getAttachmentNames() {
		return attachmentNames;
	}

	public String getFromAddress() {
		return fromAddress;
	}

	public String getMessageDate() {
		return messageDate;
	}

	public String getMimeAddress() {
		return mimeAddress;
	}

	public String getMimeMessageBodyText() {
		return mimeMessageBodyText;
	}

	public int getMimeMessageId() {
		return mimeMessageId;
	}

	public String getProfileId() {
		return profileId;
	}
	
	public String getSubject() {
		return subject;
	}
	
	public void setActive(String active) {
		this.active = active;
	}

	public void setAttachmentNames(String attachmentNames) {
		this.attachmentNames = attachmentNames;
	}

	public void setFromAddress(String fromAddress) {
		this.fromAddress = fromAddress;
	}

	public void setMessageDate(String messageDate) {
		this.messageDate = messageDate;
	}

	public void setMimeAddress(String mimeAddress) {
		this.mimeAddress = mimeAddress;
	}

	public void setMimeMessageBodyText(String mimeMessageBodyText) {
		this.mimeMessageBodyText = mimeMessageBodyText;
	}

	public void setMimeMessageId(int mimeMessageId) {
		this.mimeMessageId = mimeMessageId;
	}

	public void setProfileId(String profileId) {
		this.profileId = profileId;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * Writes the fields in the order the Parcel constructor reads them. writeString accepts null,
	 * and readString gives it back as null.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(profileId);
		out.writeInt(mimeMessageId);
		out.writeString(mimeAddress);
		out.writeString(messageDate);
		out.writeString(subject);
		out.writeString(active);
		out.writeString(attachmentNames);
		out.writeString(fromAddress);
		out.writeString(mimeMessageBodyText);
	}

	/**
	 * Raw Creator whose methods still return the concrete type. newArray only allocates null slots
	 * for the framework to fill.
	 */
	static final class HealthRecordSentMessageCreator implements Parcelable.Creator {
		public final HealthRecordSentMessage createFromParcel(Parcel parcel) {
			return new HealthRecordSentMessage(parcel);
		}

		public final HealthRecordSentMessage[] newArray(int size) {
			return new HealthRecordSentMessage[size];
		}
	}
}
