/*
 * Holds one question record read from or written as JSON: a mapping id, question id, data type and
 * question text, filled by Jackson through the annotated constructor, with unknown JSON keys
 * skipped. A language value is kept only in memory and never appears in the JSON. clone returns a
 * shallow copy made by Object.clone.
 */
package com.soltezo.quest.models.ref;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class RefQuestion implements Cloneable{

	@JsonProperty("questionMappingId")
	private String questionMappingId;
	@JsonProperty("questionId")
	private String questionId;
	@JsonProperty("dataType")
	private String dataType;
	@JsonProperty("question")
	private String question;
	@JsonIgnore
	private String language = null;
	
	public RefQuestion() {
		
	}
	
	/**
	 * Jackson uses this constructor when reading JSON and matches each parameter to the key named
	 * in its annotation.
	 */
	@JsonCreator
	public RefQuestion(@JsonProperty("questionMappingId")String questionMappingId, 
			@JsonProperty("questionId")String questionId,
			@JsonProperty("dataType")String dataType,
			@JsonProperty("question")String question){
		this.questionMappingId = questionMappingId;
		this.questionId = questionId;
		this.dataType = dataType;
		this.question = question;
		
	}

	/**
	 * Every field is a String, so a shallow copy is enough: calling setters on the copy leaves the
	 * original unchanged.
	 */
	@Override
	public Object clone(){
		Object obj = null;
		try {
			obj = super.clone();
		} catch (Exception e) {}
		return obj;
	}

	public String getDataType() {
		return dataType;
	}

	@JsonIgnore
	public String getLanguage() {
		return language;
	}

	public String getQuestion() {
		return question;
	}
	
	public String getQuestionId() {
		return questionId;
	}

	public String getQuestionMappingId() {
		return questionMappingId;
	}
	
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public void setLanguage(String language) {
		this.language = language;
	}
	
	public void setQuestion(String question) {
		this.question = question;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public void setQuestionMappingId(String questionMappingId) {
		this.questionMappingId = questionMappingId;
	}

	
	


}
