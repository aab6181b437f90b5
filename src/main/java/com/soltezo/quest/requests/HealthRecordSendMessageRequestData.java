/*
 * Holds one outgoing health-record message and turns it into a JSON request body. The message
 * covers recipients, subject, body, attachment flag and file names, dates, and mailbox and message
 * identifiers. Callers build it with the context constructor, fill it through the setters, then
 * call getJSONRequest, which writes each annotated field under its JsonProperty key. getUrl
 * supplies the endpoint from the application properties. Create works the other way: it reads a
 * JSON string into a new instance through the no-argument constructor and leaves this instance
 * unchanged.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

/**
 * Keys in the JSON given to Create that match no field are skipped, instead of making readValue
 * throw a JsonMappingException.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HealthRecordSendMessageRequestData extends BaseRequestData {

	@JsonProperty("patientId")
	private String patientId;
	
	@JsonProperty("email")
	private String email;
	
	/**
	 * A primitive, so it is always written, as false when never set. The same holds for
	 * attachmentExists, messageDate, bbMainsId and mimeMessageId, which default to false or 0.
	 */
	@JsonProperty("dependent")
	private boolean dependent;

	@JsonProperty("messageDate")
	private long messageDate;

	@JsonProperty("performedBy")
	private String performedBy;

	@JsonProperty("attachmentExists")
	private boolean attachmentExists;

	@JsonProperty("attachments")
	private String attachments;

	/**
	 * Serialized as a JSON array of strings, in the array's own order.
	 */
	@JsonProperty("fileName")
	private String[] fileName;

	@JsonProperty("messageBody")
	private String messageBody;

	@JsonProperty("from")
	private String from;

	@JsonProperty("subject")
	private String subject;

	@JsonProperty("to")
	private String to;

	@JsonProperty("cc")
	private String cc;

	@JsonProperty("bcc")
	private String bcc;

	@Override
	@JsonIgnore
	public String getUrl() {
		// Read from the application singleton's properties on each call, not cached here.
		// JsonIgnore keeps the URL out of the serialized body.
		return GazelleApplication.getInstance().getAppProperties().getHealthRecordSendMessageUrl();
	}

	public HealthRecordSendMessageRequestData(RequestContext context,
			int priority, boolean shouldCache) {
		// Hands a fixed label, the context, the priority and the caching flag to the base class.
		super("HealthRecordSendMessageRequestData",
				context, priority, shouldCache);
	}

	/** The instance Create's mapper fills. */
	public HealthRecordSendMessageRequestData() {
	}

	/**
	 * Builds a separate instance from jsonString with a fresh ObjectMapper. On malformed JSON, a
	 * type mismatch or any other I/O error, it prints the stack trace and returns null, so callers
	 * must check the result. The two Jackson catches must come before IOException, which both
	 * extend, or the code would not compile.
	 */
	@JsonCreator
	public HealthRecordSendMessageRequestData Create(String jsonString) {
		HealthRecordSendMessageRequestData requestData = null;
		try {
			ObjectMapper objectMapper = new ObjectMapper();
			requestData = objectMapper.readValue(jsonString,
					HealthRecordSendMessageRequestData.class);
		} catch (JsonParseException jpe) {
			jpe.printStackTrace();
		} catch (JsonMappingException jme) {
			jme.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return requestData;
	}

	@Override
	public JsonRequest getJSONRequest() throws IOException {
		// No inclusion setting is applied, so unset reference fields go out as explicit nulls. For
		// example, a message with only subject set still sends "to":null, "cc":null and
		// "fileName":null.
		ObjectMapper objectMapper = new ObjectMapper();
		return new JsonRequest(objectMapper.writeValueAsString(this),
				JSONObject.class);
	}

	/**
	 * Mapped like the fields declared above despite its position after the methods.
	 */
	@JsonProperty("userName")
	private String userName;

	/**
	 * @return the userName
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * @param userName
	 *            the userName to set
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	@JsonProperty("bbMainsId")
	private int bbMainsId;

	@JsonProperty("mimeMessageId")
	private int mimeMessageId;

	/**
	 * @return the bbMainsId
	 */
	public int getBbMainsId() {
		return bbMainsId;
	}

	/**
	 * @param bbMainsId
	 *            the bbMainsId to set
	 */
	public void setBbMainsId(int bbMainsId) {
		this.bbMainsId = bbMainsId;
	}

	/**
	 * @return the mimeMessageId
	 */
	public int getMimeMessageId() {
		return mimeMessageId;
	}

	/**
	 * @param mimeMessageId
	 *            the mimeMessageId to set
	 */
	public void setMimeMessageId(int mimeMessageId) {
		this.mimeMessageId = mimeMessageId;
	}

	public String getPatientId() {
		return patientId;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public long getMessageDate() {
		return messageDate;
	}

	public void setMessageDate(long messageDate) {
		this.messageDate = messageDate;
	}

	public String getPerformedBy() {
		return performedBy;
	}

	public void setPerformedBy(String performedBy) {
		this.performedBy = performedBy;
	}

	public boolean isAttachmentExists() {
		return attachmentExists;
	}

	public void setAttachmentExists(boolean attachmentExists) {
		this.attachmentExists = attachmentExists;
	}

	public String getAttachments() {
		return attachments;
	}

	public void setAttachments(String attachments) {
		this.attachments = attachments;
	}

	public String[] getFileName() {
		return fileName;
	}

	public void setFileName(String[] fileName) {
		this.fileName = fileName;
	}

	public String getMessageBody() {
		return messageBody;
	}

	public void setMessageBody(String messageBody) {
		this.messageBody = messageBody;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public String getCc() {
		return cc;
	}

	public void setCc(String cc) {
		this.cc = cc;
	}

	public String getBcc() {
		return bcc;
	}

	public void setBcc(String bcc) {
		this.bcc = bcc;
	}

	public boolean isDependent() {
		return dependent;
	}

	public void setDependent(boolean dependent) {
		this.dependent = dependent;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

}
