/*
 * Maps a reply whose "data" object holds a marks list, alongside the fields shared through
 * BaseResponseData. Jackson builds it through the annotated constructor, which keeps only the
 * request code and the data part. getStatus gives null and isSuccess gives false.
 */
package com.soltezo.quest.responses;

import java.io.IOException;
import java.util.ArrayList;

import com.soltezo.quest.responses.status.Status;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MarksResponseData extends BaseResponseData
{
	@JsonProperty("data")
	public DataPart dataPart;

	/**
	 * Package-private, so only code in this package can create an empty instance; it starts with
	 * an empty DataPart.
	 */
	MarksResponseData()
	{
		dataPart = new DataPart();
	}

	@JsonCreator
	public MarksResponseData(
			@JsonProperty("message") String message,
			@JsonProperty("requestCode") int communicationCode,
			@JsonProperty("statusCode") String statusCode,
			@JsonProperty("data") DataPart dataPart
	)
	{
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

	public boolean isSuccess() {
		return false;
	}

	public void setDataPart(DataPart dataPart)
	{
		this.dataPart = dataPart;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataPart
	{
		/**
		 * This is a raw list, so Jackson fills it with untyped values such as maps, strings or
		 * numbers rather than instances of one class.
		 */
		@JsonProperty("marks")
		public ArrayList marks;

		public DataPart()
		{
			// Starts empty, so getMarks is non-null unless setMarks or parsing replaces the list.
			marks = new ArrayList();
		}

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
		public ArrayList getMarks()
		{
			return marks;
		}

		public void setMarks(ArrayList marks)
		{
			this.marks = marks;
		}
	}
}
