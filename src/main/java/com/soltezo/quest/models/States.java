/*
 * Maps a JSON object whose state key holds an array of StateDetail entries. Create parses a JSON
 * string into a new States with a fresh ObjectMapper, which also maps each nested entry.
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
public class States {

    @JsonProperty("state")
    private StateDetail[] stateDetail;

    @JsonCreator
    public States Create(String jsonString) {
        // Stays null if readValue throws. The exceptions are only printed, so a bad string yields
        // null rather than an error.
        States langObj = null;
        try {
            ObjectMapper mapper = new ObjectMapper();
            langObj = mapper.readValue(jsonString, States.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return langObj;
    }

    public StateDetail[] getStateDetail() {
        return stateDetail;
    }

    public void setStateDetail(StateDetail[] stateDetail) {
        this.stateDetail = stateDetail;
    }

}
