/*
 * Jackson 1.x bean pairing a subject with an int mark, with a static factory that parses one from
 * a JSON string. Keys in the JSON that the class does not know are skipped.
 */
package com.soltezo.quest.models;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown=true)
public class Mark {
	@JsonProperty("mark")
	public int markValue;
	@JsonProperty("subject")
	public String subject;
	
	@JsonCreator()
	public static Mark Create(String jsonStr) {
		Mark scr = null;
		ObjectMapper mapper = new ObjectMapper();

		try {
			scr = mapper.readValue(jsonStr, Mark.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return scr;
	}
	public int getMarkValue() {
		return markValue;
	}
	public String getSubject() {
		return subject;
	}
	public void setMarkValue(int markValue) {
		this.markValue = markValue;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
}
