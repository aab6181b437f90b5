/*
 * Maps a login reply whose "data" object carries a username and password, on top of the fields
 * shared through BaseResponseData. The JSON creator keeps only the request code and the data part.
 * getStatus gives null and isSuccess gives false here.
 */
package com.soltezo.quest.responses;

import java.io.IOException;

import com.soltezo.quest.responses.status.Status;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginResponseData extends BaseResponseData
{
	@JsonProperty("data")
	public DataPart dataPart;
	
	/**
	 * Starts with an empty DataPart, so dataPart is non-null when an instance is built this way.
	 */
	public LoginResponseData()
	{
		dataPart = new DataPart();
	}
	
	@JsonCreator
	public LoginResponseData(
		@JsonProperty("message") String message,
		@JsonProperty("requestCode") int communicationCode,
		@JsonProperty("statusCode") String statusCode,
		@JsonProperty("data") DataPart dataPart		
		)
	{
		// communicationCode is an inherited field. The message and statusCode arguments are
		// accepted by the creator but not stored.
		this.communicationCode = communicationCode;
		this.dataPart = dataPart;
	}

	public DataPart getDataPart()
	{
		return dataPart;
	}

	@Override
	public Status getStatus() {
		return null;
	}

	/**
	 * Returns false whatever the data holds.
	 */
	public boolean isSuccess() {
		return false;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataPart
	{
		@JsonProperty("username")
		public String userName;
		
		@JsonProperty("password")
		public String password;
		
		public DataPart()
		{
			
		}

		public DataPart(
				String userName,
				String password
				)
		{
			this.userName = userName;
			this.password = password;
		}

		/**
		 * Static factory that parses a JSON string into a DataPart. On any parse, mapping or I/O
		 * error it prints the trace and returns null.
		 */
		@JsonCreator
		public static DataPart Create(String JSONString)
		{
			ObjectMapper mapper = new ObjectMapper();
			DataPart datapartLoginResponse = null;
			try {
				datapartLoginResponse = mapper.readValue(JSONString, DataPart.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			} catch (JsonMappingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return datapartLoginResponse;
		}

		public String getPassword()
		{
			return password;
		}

		public String getUserName()
		{
			return userName;
		}

		public void setPassword(String password)
		{
			this.password = password;
		}

		public void setUserName(String userName)
		{
			this.userName = userName;
		}
	}
}
