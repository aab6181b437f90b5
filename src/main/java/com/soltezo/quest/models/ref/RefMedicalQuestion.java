/*
 * Pairs one RefQuestion with its array of RefAnswer options, read from the JSON keys "question"
 * and "answer".
 */
package com.soltezo.quest.models.ref;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RefMedicalQuestion implements Cloneable {

	public RefMedicalQuestion() {

	}

	@JsonCreator
	public RefMedicalQuestion(@JsonProperty("question") RefQuestion refQuestion,
			@JsonProperty("answer") RefAnswer[] refAnswers) {
		this.refQuestion = refQuestion;
		this.refAnswers = refAnswers;
	}

	@JsonProperty("question")
	private RefQuestion refQuestion;

	/**
	 * Empty for no-arg construction; the creator stores whatever the JSON gave, null when the key
	 * is missing.
	 */
	@JsonProperty("answer")
	private RefAnswer[] refAnswers = new RefAnswer[0];

	/**
	 * Shallow copy: the question and the answer array are shared with the original; returns null
	 * if copying throws.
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

	public RefAnswer[] getRefAnswers() {
		return refAnswers;
	}

	public RefQuestion getRefQuestion() {
		return refQuestion;
	}

	public void setRefAnswers(RefAnswer[] refAnswers) {
		this.refAnswers = refAnswers;
	}

	public void setRefQuestion(RefQuestion refQuestion) {
		this.refQuestion = refQuestion;
	}

}
