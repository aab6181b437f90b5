/*
 * Holds one answer option for a reference question, filled from JSON, and can be shallow-copied
 * through clone.
 */
package com.soltezo.quest.models.ref;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RefAnswer implements Cloneable {

	public RefAnswer() {

	}

	/**
	 * Only the mapping id and answer id pass through this creator; the answer text is set
	 * afterwards through its annotated field.
	 */
	@JsonCreator
	public RefAnswer(

	@JsonProperty("answerMappingId") String answerMappingId,
			@JsonProperty("answerId") String answerId) {
		this.answerMappingId = answerMappingId;
		this.answerId = answerId;

	}

	@JsonProperty("answer")
	private String answer;
	@JsonProperty("answerId")
	private String answerId;
	@JsonProperty("answerMappingId")
	private String answerMappingId;

	@JsonIgnore
	private String language = null;;

	/**
	 * Object.clone copies the four fields by reference. Since all are immutable Strings, the copy
	 * can be changed through its setters without touching the original. Returns null if copying
	 * throws.
	 */
	@Override
	public Object clone() {
		Object object = null;

		try {
			object = super.clone();
		} catch (Exception e) {

		}

		return object;

	}

	public String getAnswer() {
		return answer;
	}

	public String getAnswerId() {
		return answerId;
	}

	public String getAnswerMappingId() {
		return answerMappingId;
	}

	@JsonIgnore
	public String getLanguage() {
		return language;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setAnswerId(String answerId) {
		this.answerId = answerId;
	}

	public void setAnswerMappingId(String answerMappingId) {
		this.answerMappingId = answerMappingId;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	@Override
	public String toString() {
		return answer;
	}

}
