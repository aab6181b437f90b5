/*
 * Jackson bean for user preferences: a global action, an optional user image, an array of language
 * preferences and a last-sync timestamp. The String constructor fills the single language slot,
 * and Create parses a JSON string into a new instance, returning null if parsing fails. Unknown
 * keys are ignored on read.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.models.LanguagePreference;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Preferences {

    /**
     * globalAction defaults to "SyncAll" unless a setter or parsed JSON replaces it.
     */
    @JsonProperty("globalAction")
    private String globalAction = "SyncAll";

    @JsonProperty("userImage")
    private String userImage;

    /**
     * The array always has one slot. The no-arg constructor leaves that slot null, so it is
     * written as a one-element array holding null.
     */
    @JsonProperty("preference")
    private LanguagePreference[] preference = new LanguagePreference[1];

    /**
     * Because this is a primitive long, it is 0 when never set, and a NON_NULL mapper still writes
     * it.
     */
    @JsonProperty("lastSynchDate")
    private long lastSynchDate;

    public Preferences() {

    }

    public Preferences(String language) {
        // Only slot 0 is filled, with a LanguagePreference built from the given language.
        preference[0] = new LanguagePreference(language);
    }

    public String getGlobalAction() {
        return globalAction;
    }

    public long getLastSynchDate() {
        return lastSynchDate;
    }

    public LanguagePreference[] getPreference() {
        return preference;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setGlobalAction(String globalAction) {
        this.globalAction = globalAction;
    }

    public void setLastSynchDate(long lastSynchDate) {
        this.lastSynchDate = lastSynchDate;
    }

    public void setPreference(LanguagePreference[] preference) {
        this.preference = preference;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    /**
     * This instance method returns a new parsed object and does not change this one. A parse,
     * mapping or I/O error is printed and yields null. The narrower Jackson exceptions are caught
     * before IOException.
     */
    @JsonCreator
    public Preferences Create(String jsonString) {
        Preferences preferences = null;

        ObjectMapper mapper = new ObjectMapper();

        try {
            preferences = mapper.readValue(jsonString, Preferences.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return preferences;
    }
}
