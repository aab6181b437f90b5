/*
 * Holds one weight reading from the chart JSON: the weight as a string and its measurementDate as
 * a long.
 */
package com.soltezo.quest.responses;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WeightChartResponse {

    @JsonProperty("weight")
    private String weight;

    @JsonProperty("measurementDate")
    private long measurementDate;

    /**
     * This is the only constructor, so Jackson must build instances through it. Both JSON keys map
     * to parameters, and the class annotation drops unknown keys.
     */
    @JsonCreator
    public WeightChartResponse(@JsonProperty("weight") String weight, @JsonProperty("measurementDate") long measurementDate) {
        this.weight = weight;
        this.measurementDate = measurementDate;
    }

    public long getMeasurementDate() {
        return measurementDate;
    }

    public String getWeight() {
        return weight;
    }

    public void setMeasurementDate(long measurementDate) {
        this.measurementDate = measurementDate;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

}
