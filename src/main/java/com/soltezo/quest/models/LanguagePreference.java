/*
 * Jackson 1.x bean for a language preference update. Field defaults set the action, preference
 * name and sync code, so a caller normally supplies only the language. The stamp is taken from
 * DateUtils2 when the object is built. Create parses a JSON string back into a new instance. Keys
 * the class does not know are ignored when reading.
 */
package com.soltezo.quest.models;

import com.soltezo.quest.util.DateUtils2;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown=true)
public class LanguagePreference{
	@JsonProperty("actionType")
	private String actionType = "Update";
	@JsonProperty("code")
	private String code;
	@JsonProperty("preferenceName")
	private String preferenceName = "LANGUAGE";
	@JsonProperty("preferenceOption")
	private PreferenceOption preferenceOption;
	@JsonProperty("syncCode")
	private String syncCode = "preferences";
	@JsonProperty("updateTimeStamp")
	private long updateTimeStamp = DateUtils2.getCurrentTime();
	
	public LanguagePreference() {
		
	}
	
	public LanguagePreference(String userLanguage) {
		// The same language string fills both arguments of PreferenceOption.
		preferenceOption = new PreferenceOption(userLanguage, userLanguage);
	}
	
	/**
	 * An instance method, so it needs an existing object to call it on, and it ignores that
	 * object's state. The mapper builds a fresh LanguagePreference from jsonStr. On a parse,
	 * mapping or I/O error the stack trace is printed and null is returned, so callers must check
	 * for null.
	 */
	@JsonCreator()
	public LanguagePreference Create(String jsonStr) {
		LanguagePreference preference = null;
		ObjectMapper mapper = new ObjectMapper();

		try {
			preference = mapper.readValue(jsonStr, LanguagePreference.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return preference;
	}

	public String getActionType() {
		return actionType;
	}

	public String getCode() {
		return code;
	}

	public String getPreferenceName() {
		return preferenceName;
	}

	public PreferenceOption getPreferenceOption() {
		return preferenceOption;
	}

	public String getSyncCode() {
		return syncCode;
	}

	public long getUpdateTimeStamp() {
		return updateTimeStamp;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setPreferenceName(String preferenceName) {
		this.preferenceName = preferenceName;
	}

	public void setPreferenceOption(PreferenceOption preferenceOption) {
		this.preferenceOption = preferenceOption;
	}

	public void setSyncCode(String syncCode) {
		this.syncCode = syncCode;
	}

	public void setUpdateTimeStamp(long updateTimeStamp) {
		this.updateTimeStamp = updateTimeStamp;
	}
}
