/*
 * Holds one identity check result as read from JSON: five text fields and a nested KBAInformation
 * block, with unknown keys dropped by the class annotation. Jackson builds it through the
 * six-argument creator, matching each parameter to its key by name, while the no-argument
 * constructor and the setters let code build or patch one by hand. No field is validated or
 * parsed, so date and status stay as the raw strings the service sent.
 */
package com.soltezo.quest.models;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IdentityResult {

    @JsonProperty(value = "resultId")
    private String resultId;

    @JsonProperty(value = "resultDescription")
    private String resultDescription;

    @JsonProperty(value = "test")
    private String test;

    @JsonProperty(value = "date")
    private String date;

    @JsonProperty(value = "status")
    private String status;

    @JsonProperty(value = "information")
    private KBAInformation information;

    public IdentityResult() {
    }

    /**
     * Each parameter is bound to the JSON key of the same name, so renaming a key means changing
     * both the field annotation and this parameter; a key missing from the input arrives here as
     * null.
     */
    @JsonCreator
    public IdentityResult(@JsonProperty(value = "resultId") String resultId,
                          @JsonProperty(value = "resultDescription") String resultDescription,
                          @JsonProperty(value = "test") String test,
                          @JsonProperty(value = "date") String date,
                          @JsonProperty(value = "status") String status,
                          @JsonProperty(value = "information") KBAInformation information) {
        this.resultId = resultId;
        this.resultDescription = resultDescription;
        this.test = test;
        this.date = date;
        this.status = status;
        this.information = information;
    }

    public String getDate() {
        return date;
    }

    public KBAInformation getInformation() {
        return information;
    }

    public String getResultDescription() {
        return resultDescription;
    }

    public String getResultId() {
        return resultId;
    }

    public String getStatus() {
        return status;
    }

    public String getTest() {
        return test;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setInformation(KBAInformation information) {
        this.information = information;
    }

    public void setResultDescription(String resultDescription) {
        this.resultDescription = resultDescription;
    }

    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTest(String test) {
        this.test = test;
    }
}
