/*
 * Carries a list of allergy entries plus a global action and a last sync date, mapped to and from
 * JSON.
 */
package com.soltezo.quest.models;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DTOAllergies {

    @JsonProperty(value = "listOfAllergenDto")
    private AllergyInfo[] info = new AllergyInfo[0];

    @JsonProperty(value = "globalAction")
    private String globalAction = "SyncAll";

    @JsonProperty(value = "lastSynchDate")
    private String lastSynchDate;

    public DTOAllergies() {

    }

    /**
     * Jackson builds instances through this constructor and assigns each argument directly. A key
     * missing from the JSON arrives as null, so the empty-array and "SyncAll" defaults hold only
     * for objects made with the no-arg constructor.
     */
    @JsonCreator
    public DTOAllergies(@JsonProperty("listOfAllergenDto") AllergyInfo[] info, @JsonProperty("lastSynchDate") String lastSynchDate, @JsonProperty("globalAction") String globalAction) {
        this.info = info;
        this.lastSynchDate = lastSynchDate;
        this.globalAction = globalAction;
    }

    public String getGlobalAction() {
        return globalAction;
    }

    public AllergyInfo[] getInfo() {
        return info;
    }

    public String getLastSynchDate() {
        return lastSynchDate;
    }

    public void setGlobalAction(String globalAction) {
        this.globalAction = globalAction;
    }

    public void setInfo(AllergyInfo[] info) {
        this.info = info;
    }

    public void setLastSynchDate(String lastSynchDate) {
        this.lastSynchDate = lastSynchDate;
    }

}
