/*
 * Maps the JSON array under "consumerTestDescription" to ConsumerTestDescription objects; the
 * field stays null when that key is absent, since it has no default.
 */
package com.soltezo.quest.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsumerTestDescriptions {


    @JsonProperty(value = "consumerTestDescription")
    private ConsumerTestDescription[] testDescription;

    public ConsumerTestDescription[] getTestDescription() {
        return testDescription;
    }


    public void setTestDescription(ConsumerTestDescription[] testDescription) {
        this.testDescription = testDescription;
    }

}
