/*
 * Maps a JSON object whose "0" key holds text. Create parses a JSON string into a new instance
 * using a fresh ObjectMapper.
 */
package com.soltezo.quest.models;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SimpleDetail {

	@JsonProperty("0")
	private String text;

	@JsonCreator
	public SimpleDetail Create(String jsonString) {
		// Starts null and stays null if parsing throws. Parse, mapping and I/O exceptions are
		// printed and swallowed, so callers must check the result for null.
		SimpleDetail langObj = null;
		try {
			ObjectMapper mapper = new ObjectMapper();
			langObj = mapper.readValue(jsonString, SimpleDetail.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return langObj;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
