/*
 * Carries the fields for the activity list request: setters fill them, getJSONRequest writes the
 * non-null ones as JSON for the endpoint from getUrl, and Create parses JSON back into a new
 * instance. Every field here is an object type, so unset fields are simply left out of the body.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;
import java.math.BigInteger;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;
import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HealthRecordListActivityRequestData extends BaseRequestData {
	
	public HealthRecordListActivityRequestData(RequestContext requestContext, int requestCode, boolean cancellable) {
		super("HealthRecordListActivityRequestData", requestContext, requestCode, cancellable);
		
	}

	/** The instance Create's mapper fills. */
	public HealthRecordListActivityRequestData() {
	}
	
	
	
	/**
	 * Excluded from JSON so the endpoint address is never sent as a body field.
	 */
	@JsonIgnore
	@Override
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getListActivityUrl();
	} 	
	/**
	 * With NON_NULL inclusion and no primitive fields, an instance with only type set serializes
	 * to a body holding only the type key among this class's fields.
	 */
	@Override
	public JsonRequest getJSONRequest() throws IOException { 
		 
		ObjectMapper mapper = new ObjectMapper(); 
		//Only serialized the data members with value different from null
		mapper.setSerializationInclusion(Inclusion.NON_NULL);	
		
		
		return new JsonRequest(mapper.writeValueAsString(this),JSONObject.class);		
 
	}
	
	
	/**
	 * 
	 * This will be used for deserializer
	 */
	@JsonCreator
	public HealthRecordListActivityRequestData Create(String jsonString){
		HealthRecordListActivityRequestData result = null;
		
		ObjectMapper mapper = new ObjectMapper();
		 
		
		// Returns a new parsed instance, not this one; on a JsonParseException,
		// JsonMappingException or other IOException the trace is printed and null is returned, and
		// IOException must stay the last catch since it is the supertype.
		try {
			result = mapper.readValue(jsonString, HealthRecordListActivityRequestData.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}			
		return result;
	}	
	
	@JsonProperty("documentID")	
	private String documentID;
	
	/**
	 * The JSON key is profileID with a capital ID, while the field and its accessors use
	 * profileId.
	 */
	@JsonProperty("profileID")
	private String profileId;
	
	/**
	 * BigInteger rather than long lets the value be null, so an unset timestamp is omitted, and it
	 * admits integers of any size.
	 */
	@JsonProperty("lastUpdateTimeStamp")
	private BigInteger lastUpdateTimeStamp;
	
	
	@JsonProperty("messageSubject")
	private String messageSubject;
	
	@JsonProperty("performedBy")
	private String performedBy;
	
	/**
	 * Held as a String here, so whatever text the caller sets is passed through without being
	 * parsed.
	 */
	@JsonProperty("transactionDateTime")
	private String transactionDateTime;
	
	@JsonProperty("type")
	private String type;
	
	@JsonProperty("userName")
	private String userName;

	
	
	
	public String getDocumentID() {
		return documentID;
	}

	public String getProfileId() {
		return profileId;
	}

	public BigInteger getLastUpdateTimeStamp() {
		return lastUpdateTimeStamp;
	}

	public String getMessageSubject() {
		return messageSubject;
	}
	
	public String getPerformedBy() {
		return performedBy;
	}
	
	public String getTransactionDateTime() {
		return transactionDateTime;
	}
	
	public String getType() {
		return type;
	}

	public String getUserName() {
		return userName;
	}
	
	
	
	public void setDocumentID(String documentID) {
		this.documentID = documentID;
	}
	
	public void setProfileId(String profileId) {
		this.profileId = profileId;
	}	

	public void setLastUpdateTimeStamp(BigInteger lastUpdateTimeStamp) {
		this.lastUpdateTimeStamp = lastUpdateTimeStamp;
	}

	public void setMessageSubject(String messageSubject) {
		this.messageSubject = messageSubject;
	}
	
	public void setPerformedBy(String performedBy) {
		this.performedBy = performedBy;
	}
	
	public void setTransactionDateTime(String transactionDateTime) {
		this.transactionDateTime = transactionDateTime;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}	
}
