/*
 * Jackson bean describing which reference information to fetch: a global action, a reference type,
 * a reference value, a language and a last-sync timestamp. globalAction defaults to "SyncAll" and
 * language to "ENGLISH", while refType and refInfo start out null.
 */
package com.soltezo.quest.requests;

import org.codehaus.jackson.annotate.JsonProperty;

public class ReferenceInfo {


    @JsonProperty("globalAction")
    private String globalAction = "SyncAll";

    /**
     * The Java names refType and refInfo differ from their JSON keys, "referenceType" and
     * "referenceInfo".
     */
    @JsonProperty("referenceType")
    private String refType;

    @JsonProperty("referenceInfo")
    private String refInfo = null;

    /**
     * Defaults to "ENGLISH"; the String constructor sets it to the given language.
     */
    @JsonProperty("language")
    private String language="ENGLISH";


    /**
     * The field is lastSyncDate, but its key is "lastSynchDate". Being a primitive long, it is 0
     * until set.
     */
    @JsonProperty("lastSynchDate")
    private long lastSyncDate;

    public ReferenceInfo() {

    }

    public ReferenceInfo(String language) {
        // The language is taken from the argument.
        setLanguage(language);
    }

    public String getGlobalAction() {
        return globalAction;
    }

    public String getLanguage() {
        return language;
    }

    public long getLastSyncDate() {
        return lastSyncDate;
    }

    public String getRefInfo() {
        return refInfo;
    }

    public String getRefType() {
        return refType;
    }

    public void setGlobalAction(String globalAction) {
        this.globalAction = globalAction;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastSyncDate(long lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    public void setRefInfo(String refInfo) {
        this.refInfo = refInfo;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }



}
