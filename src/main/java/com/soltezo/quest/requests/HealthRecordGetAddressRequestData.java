/*
 * Holds a user and value pair for the address lookup endpoint, serializes them into a JSON body
 * with getJSONRequest, and can rebuild an instance from JSON through Create.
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
public class HealthRecordGetAddressRequestData extends BaseRequestData {
	
	public HealthRecordGetAddressRequestData(RequestContext requestContext, int requestCode, boolean cancellable) {
		super("HealthRecordGetAddressRequestData", requestContext, requestCode, cancellable);
		
	}

	/** The instance Create's mapper fills. */
	public HealthRecordGetAddressRequestData() {
	}

	/**
	 * Ignored by Jackson so the lookup address stays out of the serialized body.
	 */
	@JsonIgnore
	@Override
	public String getUrl() {	
		return GazelleApplication.getInstance().getAppProperties().getAddressUrl();
	}
	
	/**
	 * Unlike a default mapper, this one drops null fields, so an instance with only user set
	 * produces a body with a user key and no value key.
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
	public HealthRecordGetAddressRequestData Create(String jsonString){
		HealthRecordGetAddressRequestData result = null;
		
		ObjectMapper mapper = new ObjectMapper();
		 
		
		// Any parse, mapping or I/O failure is printed and leaves result null, so callers of
		// Create must handle a null return; the narrower Jackson exceptions are caught before
		// IOException, their supertype, as Java requires.
		try {
			result = mapper.readValue(jsonString, HealthRecordGetAddressRequestData.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}			
		return result;
	}	
	@JsonProperty("user")
	private String user;
	
	@JsonProperty("value")
	private String value;

	
	public String getUser() {
		return user;
	}


	public String getValue() {
		return value;
	}


	public void setUser(String user) {
		this.user = user;
	}

	public void setValue(String Value) {
		this.value = Value;
	}
}
