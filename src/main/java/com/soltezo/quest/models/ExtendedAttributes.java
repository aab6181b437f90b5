/*
 * Carries one named extended attribute with its id, type, value, active indicator and service
 * action, mapped to and from JSON by Jackson. All fields are strings, so values such as the active
 * indicator pass through without parsing.
 */
package com.soltezo.quest.models;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Unknown keys in incoming JSON are skipped rather than raising a mapping error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExtendedAttributes {
    @JsonProperty("activeInd")
    private String activeInd;
    @JsonProperty("extendedAttributeId")
    private String extendedAttributeId;
    @JsonProperty("extendedAttributeName")
    private String extendedAttributeName;
    @JsonProperty("extendedAttributeType")
    private String extendedAttributeType;
    @JsonProperty("extendedAttributeValue")
    private String extendedAttributeValue;
    /**
     * Defaults to "?" whenever the JSON omits the key or no setter overrides it; the other fields
     * default to null.
     */
    @JsonProperty("serviceAction")
    private String serviceAction = "?";
    
    
    /**
     * Builds a new ExtendedAttributes from jsonString with a fresh ObjectMapper rather than
     * filling this instance. JsonParseException, JsonMappingException and other IOExceptions are
     * printed and the method returns null, so callers must check the result.
     */
    @JsonCreator
    public ExtendedAttributes Create(String jsonString){
        ObjectMapper mapper = new ObjectMapper();
        ExtendedAttributes extAttributes = null;
        try {
            extAttributes = mapper.readValue(jsonString, ExtendedAttributes.class);
        } catch (JsonParseException e1) {
            e1.printStackTrace();
        } catch (JsonMappingException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return extAttributes;
    }
    
    public String getActiveInd() {
        return activeInd;
    }

    public String getExtendedAttributeId() {
        return extendedAttributeId;
    }

    public String getExtendedAttributeName() {
        return extendedAttributeName;
    }

    public String getExtendedAttributeType() {
        return extendedAttributeType;
    }

    public String getExtendedAttributeValue() {
        return extendedAttributeValue;
    }

    public String getServiceAction() {
        return serviceAction;
    }

    public void setActiveInd(String activeInd) {
        this.activeInd = activeInd;
    }

    public void setExtendedAttributeId(String extendedAttributeId) {
        this.extendedAttributeId = extendedAttributeId;
    }

    public void setExtendedAttributeName(String extendedAttributeName) {
        this.extendedAttributeName = extendedAttributeName;
    }

    public void setExtendedAttributeType(String extendedAttributeType) {
        this.extendedAttributeType = extendedAttributeType;
    }

    public void setExtendedAttributeValue(String extendedAttributeValue) {
        this.extendedAttributeValue = extendedAttributeValue;
    }

    /**
     * Overwrites the "?" default; passing null clears it.
     */
    public void setServiceAction(String serviceAction) {
        this.serviceAction = serviceAction;
    }
    
    
}
