/*
 * Holds one answered question: a question id and, under the JSON key "answers", one
 * VerifyKBASingleAnswer object rather than a list. VerifyKBAAnswers keeps an array of these. When
 * reading JSON, keys not declared here are ignored, and keys that are missing leave their fields
 * null.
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
public class VerifyKBAAnswer {

	@JsonProperty("questionId")
	private String questionId;

	@JsonProperty("answers")
	private VerifyKBASingleAnswer answers;

	/**
	 * This can be called on any instance. It parses jsonString into a new object and leaves this
	 * one untouched. If parsing, mapping or I/O fails, it prints the stack trace and returns null.
	 */
	@JsonCreator
	public VerifyKBAAnswer Create(String jsonString) {
		VerifyKBAAnswer verifyKBA = null;
		try {
			ObjectMapper mapper = new ObjectMapper();
			verifyKBA = mapper.readValue(jsonString, VerifyKBAAnswer.class);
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

	public VerifyKBASingleAnswer getAnswers() {
		return answers;
	}

	public String getQuestionId() {
		return questionId;
	}

	public void setAnswers(VerifyKBASingleAnswer answers) {
		this.answers = answers;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

}
