/*
 * Supplies the inbox message list request: setters fill the dependent flag, userName and
 * profileId, getJSONRequest writes them as JSON for the endpoint given by getUrl, and Create
 * parses JSON into a new instance. Its fields match the sent-message request class field for
 * field; only the endpoint and the name passed to the base constructor differ.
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
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;
import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HealthRecordListInboxMessageRequestData extends BaseRequestData {
	
	public HealthRecordListInboxMessageRequestData(RequestContext requestContext, int requestCode, boolean cancellable) {
		super("HealthRecordListInboxMessageRequestData", requestContext, requestCode, cancellable);

		
	}

	/** The instance Create's mapper fills. */
	public HealthRecordListInboxMessageRequestData() {
	}


	/**
	 * Not serialized, so the endpoint address stays out of the body.
	 */
	@JsonIgnore
	@Override
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getListInboxMessageUrl();
	}
	
	
	/**
	 * NON_NULL drops an unset userName or profileId, but dependent is a primitive and is always
	 * written, as false when never set.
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
	public HealthRecordListInboxMessageRequestData Create(String jsonString){
		HealthRecordListInboxMessageRequestData result = null;
		
		ObjectMapper mapper = new ObjectMapper();
		 
		
		// Failures from readValue are printed and turn into a null return; the catches go from the
		// two Jackson subtypes to IOException, which would otherwise make them unreachable.
		try {
			result = mapper.readValue(jsonString, HealthRecordListInboxMessageRequestData.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}			
		return result;
	}	
	
	/**
	 * A primitive boolean, so JSON without this key leaves it false.
	 */
	@JsonProperty("dependent")	
	private boolean dependent;
	
	@JsonProperty("userName")
	private String userName;
	
	@JsonProperty("profileId")
	private String profileId;
	
	
	
	public boolean isDependent() {
		return dependent;
	}

	public String getUserName() {
		return userName;
	}

	public String getProfileId() {
		return profileId;
	}
	
	
	public void setDependent(boolean dependent) {
		this.dependent = dependent;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}	
	
	public void setProfileId(String profileId) {
		this.profileId = profileId;
	}


}
