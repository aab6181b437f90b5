/*
 * Maps one test's name, codes, timestamp and list of description texts from JSON. The
 * single-description accessors give a one-string view of that list and are kept out of JSON
 * mapping.
 */
package com.soltezo.quest.models;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsumerTestDescription {

    @JsonProperty(value = "code")
    private String code;

    @JsonProperty(value = "description")
    private String[] description;

    @JsonProperty(value = "syncCode")
    private String syncCode;

    @JsonProperty(value = "testName")
    private String testName;

    @JsonProperty(value = "updateTimeStamp")
    private long updateTimeStamp;

    public String getCode() {
        return code;
    }

    public String[] getDescription() {
        return description;
    }

    @JsonIgnore
    public String getSingleDescription() {
        return description[0];
    }

    public String getSyncCode() {
        return syncCode;
    }

    public String getTestName() {
        return testName;
    }

    public long getUpdateTimeStamp() {
        return updateTimeStamp;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String[] description) {
        this.description = description;
    }

    @JsonIgnore
    public void setSingleDescription(String description) {
        this.description = new String[1];
        this.description[0] = description;
    }

    public void setSyncCode(String syncCode) {
        this.syncCode = syncCode;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setUpdateTimeStamp(long updateTimeStamp) {
        this.updateTimeStamp = updateTimeStamp;
    }

}
