/*
 * Wraps a single States value under the JSON key "states"; Create parses a JSON string into a new
 * instance.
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
public class DTPStates {

    @JsonProperty(value = "states")
    private States states;

    @JsonCreator
    public DTPStates Create(String data) {
        DTPStates obj = null;
        ObjectMapper objMap = new ObjectMapper();
        try {
            obj = objMap.readValue(data, DTPStates.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public States getStates() {
        return states;
    }

    public void setStates(States states) {
        this.states = states;
    }
}
