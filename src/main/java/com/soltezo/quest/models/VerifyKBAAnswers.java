/*
 * Groups the answers for one question set: a set id plus an array of VerifyKBAAnswer under the
 * JSON key "kbaanswer". Each element nests a VerifyKBASingleAnswer, so one readValue call maps the
 * whole tree. Unknown keys are skipped, and a missing "kbaanswer" leaves the array null, not
 * empty.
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
public class VerifyKBAAnswers {

	@JsonProperty("questionSetId")
	private String questionSetId;

	@JsonProperty("kbaanswer")
	private VerifyKBAAnswer[] kbaanswer;

	/**
	 * Builds a fresh ObjectMapper on each call and returns a new instance; this object is not
	 * filled. Both Jackson exception types extend IOException, so all three catches end the same
	 * way: the stack trace is printed and null is returned.
	 */
	@JsonCreator
	public VerifyKBAAnswers Create(String jsonString) {
		VerifyKBAAnswers verifyKBAList = null;
		try {
			ObjectMapper mapper = new ObjectMapper();
			verifyKBAList = mapper.readValue(jsonString, VerifyKBAAnswers.class);
		} catch (JsonParseException jpe) {
			jpe.printStackTrace();
			verifyKBAList = null;
		} catch (JsonMappingException jme) {
			jme.printStackTrace();
			verifyKBAList = null;
		} catch (IOException ioe) {
			ioe.printStackTrace();
			verifyKBAList = null;
		}

		return verifyKBAList;
	}

	public VerifyKBAAnswer[] getKbaanswer() {
		return kbaanswer;
	}

	public String getQuestionSetId() {
		return questionSetId;
	}

	public void setKbaanswer(VerifyKBAAnswer []kbaanswer) {
		this.kbaanswer = kbaanswer;
	}

	public void setQuestionSetId(String questionSetId) {
		this.questionSetId=questionSetId;
	}

}
