/*
 * Builds the post-login info request: getJSONRequest serializes directAddress, lastSynchDate,
 * minor, globalAction and requestIdentification for the endpoint given by getUrl, and Create
 * parses JSON into a new instance. globalAction starts as SyncAll and requestIdentification as a
 * new object, so both are present in a fresh instance's body unless a setter nulls them. The inner
 * DirectAddress carries an actionType and has its own Create parser.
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
public class HealthRecordPostLoginInfoRequestData extends BaseRequestData {
	
	public HealthRecordPostLoginInfoRequestData(RequestContext requestContext, int requestCode, boolean cancellable) {
		super("HealthRecordCreateAddressRequestData", requestContext, requestCode, cancellable);
		
	}

	/** The instance Create's mapper fills. */
	public HealthRecordPostLoginInfoRequestData() {
	}
	
	
	
	/**
	 * Ignored during serialization so the address is not part of the posted JSON.
	 */
	@JsonIgnore
	@Override
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getPostLoginInfoUrl();
	} 	
	/**
	 * NON_NULL omits an unset directAddress or lastSynchDate, while minor is a primitive and
	 * always written; a fresh instance therefore yields minor false, globalAction SyncAll and the
	 * requestIdentification object.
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
	public HealthRecordPostLoginInfoRequestData Create(String jsonString){
		HealthRecordPostLoginInfoRequestData result = null;
		
		ObjectMapper mapper = new ObjectMapper();
		 
		
		// The result is a new instance, never this one; a parse, mapping or I/O failure prints its
		// trace and returns null, and IOException stays the last catch because it is the supertype
		// of the other two.
		try {
			result = mapper.readValue(jsonString, HealthRecordPostLoginInfoRequestData.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}			
		return result;
	}	
	
	@JsonProperty("directAddress")	
	private DirectAddress directAddress;
	
	
	/**
	 * BigInteger lets the date be absent: null is dropped from the body, whereas a long would
	 * always send 0.
	 */
	@JsonProperty("lastSynchDate")
	private BigInteger lastSynchDate;
	
	@JsonProperty("minor")
	private boolean minor;
	
	
	
	/**
	 * Preset to SyncAll, which is sent unless setGlobalAction replaces it.
	 */
	@JsonProperty("globalAction")
	private String globalAction = "SyncAll";
	
	@JsonProperty("requestIdentification")
	private RequestIdentification requestIdentification = new RequestIdentification();
		
	public DirectAddress getDirectAddress() {
		return directAddress;
	}

	public BigInteger getLastSynchDate() {
		return lastSynchDate;
	}

	public String getGlobalAction() {
		return globalAction;
	}
	
	
	public boolean isMinor() {
		return minor;
	}
	
	public RequestIdentification getRequestIdentification() {
		return requestIdentification;
	}
	
	
	public void setDirectAddress(DirectAddress directAddress) {
		this.directAddress = directAddress;
	}
	
	public void setGlobalAction(String globalAction) {
		this.globalAction = globalAction;
	}	

	public void setLastSynchDate(BigInteger lastSynchDate) {
		this.lastSynchDate = lastSynchDate;
	}

	public void setMinor(boolean minor) {
		this.minor = minor;
	}

	public void setRequestIdentification(RequestIdentification requestIdentification) {
		this.requestIdentification = requestIdentification;
	}
	
	/**
	 * Inner type for the directAddress field, holding just actionType; its Create parses JSON into
	 * a new DirectAddress and returns null on failure.
	 */
	@JsonIgnoreProperties(ignoreUnknown=true)
	public class DirectAddress{
		
		@JsonCreator
		public DirectAddress Create(String jsonString){
			DirectAddress result = null;
			
			ObjectMapper mapper = new ObjectMapper();
			 
			
			try {
				result = mapper.readValue(jsonString, DirectAddress.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			} catch (JsonMappingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}			
			return result;
		}		

		@JsonProperty("actionType")
		private String actionType;
		
		public String getActionType() {
			return actionType;
		}
		
		public void setActionType(String actionType) {
			this.actionType = actionType;
		}		
	
	}

}
