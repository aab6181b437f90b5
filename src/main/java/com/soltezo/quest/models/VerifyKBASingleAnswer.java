/*
 * The innermost part of the answer tree: a free-text answer and an array of answer ids, mapped
 * from the keys "answer" and "answerId". Either may be null when its key is absent.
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
public class VerifyKBASingleAnswer {

	@JsonProperty("answer")
	private String answer;

	@JsonProperty("answerId")
	private String[] answerId;

	/**
	 * Parses jsonString into a separate instance with a new ObjectMapper. Any parse, mapping or
	 * I/O failure is printed and yields null, so callers must check the result before use.
	 */
	@JsonCreator
	public VerifyKBASingleAnswer Create(String jsonString){
		VerifyKBASingleAnswer verifyKBA = null;
		try {
			ObjectMapper mapper = new ObjectMapper();
			verifyKBA = mapper.readValue(jsonString, VerifyKBASingleAnswer.class);
		} catch (JsonParseException jpe) {
			jpe.printStackTrace();
			verifyKBA = null;
		} catch (JsonMappingException jme) {
			jme.printStackTrace();
			verifyKBA = null;
		} catch (IOException ioe) {
			ioe.printStackTrace();
			verifyKBA = null;
		}

		return verifyKBA;
	}

	//Getters
	public String getAnswer() {
		return answer;
	}

	/**
	 * The array is returned and stored as the same reference, so changes made through it are seen
	 * by both holders.
	 */
	public String[] getAnswerId() {
		return answerId;
	}

	//Setters
	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setAnswerId(String answerId[]) {
		this.answerId = answerId;
	}
}
