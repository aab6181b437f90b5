/*
 * Holds a state's code, name and alpha-2 code. It is built either by Jackson through the annotated
 * constructor or from an org.json JSONObject, and the name key is stored in message.
 */
package com.soltezo.quest.models;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.json.JSONException;
import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StateItem {
    @JsonProperty("code")
    String code;

    @JsonProperty("name")
    String message;

    @JsonProperty("alpha-2")
    String stateCode;

    /**
     * Jackson matches constructor arguments by their JsonProperty names, so the parameter order
     * here need not follow the JSON key order.
     */
    @JsonCreator
    public StateItem(@JsonProperty("alpha-2") String stateCode, @JsonProperty("code") String code,
                     @JsonProperty("name") String message) {
        this.code = code;
        this.stateCode = stateCode;
        this.message = message;
    }

    public StateItem(JSONObject jsonObject) {
        try {
            // getString throws on a missing key and the catch only prints it, so fields after the
            // failing one stay null. For example, an object without name keeps code but leaves
            // message and stateCode null.
            this.code = jsonObject.getString("code");
            this.message = jsonObject.getString("name");
            this.stateCode = jsonObject.getString("alpha-2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }
}
