/*
 * Jackson 1.x bean with a single Language string read from the "Language" key; any other keys in
 * the JSON are skipped.
 */
package com.soltezo.quest.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class Language {
	@JsonProperty("Language")
	private String Language;

	public String getLanguage() {
		return Language;
	}

	public void setLanguage(String language) {
		Language = language;
	}
}
