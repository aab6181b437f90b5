/*
 * Maps a set of server configuration keys onto string fields through Jackson, ignoring any key not
 * listed. Switches and dates arrive as strings rather than booleans or dates, so callers compare
 * text. Fields with an initializer keep it when their key is missing from the JSON; the rest stay
 * null.
 */
package com.soltezo.quest.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MobileVersion {

    /**
     * Defaults to an empty string, so the getter returns "" rather than null when the key is
     * missing.
     */
    @JsonProperty("MOBILE_ACTIVE_VERSIONS")
    private String mobileVersions = "";
    @JsonProperty("MOBILE_MinimumValidVersion")
    private String mobileMinValidVersion;
    @JsonProperty("MOBILE_IISwitch")
    private String isIIActive;
    @JsonProperty("MOBILE_IIPilotSwitch")
    private String isIIPilotSwitchOn;
    /**
     * Same empty-string default as mobileVersions, so a missing key reads as "".
     */
    @JsonProperty("MOBILE_IIPilotState")
    private String mobileIIPilotStates = "";
    @JsonProperty("MOBILE_II_ENG_Notification")
    private String iiEngMessage;
    @JsonProperty("MOBILE_II_ESP_Notification")
    private String iiEspMessage;

    /**
     * Like the message fields, this has no default and reads as null when its key is absent.
     */
    @JsonProperty("MOBILE_ICEExpiryDate") 
    private String mobileICEExpiryDate;

    @JsonProperty("MOBILE_DataStdnSwitch")
    private String mobileDataStdnSwitch;

    /**
     * The text "false" by default, not a boolean, so the getter returns "false" when the JSON
     * leaves out this key.
     */
    @JsonProperty("bfa_purchase_history")
    private String bfaPurchaseHistoryStatus = "false";

    public String getBfaPurchaseHistoryStatus() {
        return bfaPurchaseHistoryStatus;
    }

    public void setBfaPurchaseHistoryStatus(String bfaPurchaseHistoryStatus) {
        this.bfaPurchaseHistoryStatus = bfaPurchaseHistoryStatus;
    }

    public String getIIEngMessage() {
        return iiEngMessage;
    }

    public void setIIEngMessage(String iiEngMessage) {
        this.iiEngMessage = iiEngMessage;
    }

    public String getIIEspMessage() {
        return iiEspMessage;
    }

    public void setIIEspMessage(String iiEspMessage) {
        this.iiEspMessage = iiEspMessage;
    }

    public String getIsIIActive() {
        return isIIActive;
    }

    public void setIsIIActive(String isIIActive) {
        this.isIIActive = isIIActive;
    }

    public String getIsIIPilotSwitchOn() {
        return isIIPilotSwitchOn;
    }

    public void setIsIIPilotSwitchOn(String isIIPilotSwitchOn) {
        this.isIIPilotSwitchOn = isIIPilotSwitchOn;
    }

    public String getMobileDataStdnSwitch() {
        return mobileDataStdnSwitch;
    }

    public void setMobileDataStdnSwitch(String mobileDataStdnSwitch) {
        this.mobileDataStdnSwitch = mobileDataStdnSwitch;
    }

    public String getMobileICEExpiryDate() {
        return mobileICEExpiryDate;
    }

    public void setMobileICEExpiryDate(String mobileICEExpiryDate) {
        this.mobileICEExpiryDate = mobileICEExpiryDate;
    }

    public String getMobileIIPilotStates() {
        return mobileIIPilotStates;
    }

    public void setMobileIIPilotStates(String mobileIIPilotStates) {
        this.mobileIIPilotStates = mobileIIPilotStates;
    }

    public String getMobileMinValidVersion() {
        return mobileMinValidVersion;
    }

    public void setMobileMinValidVersion(String mobileMinValidVersion) {
        this.mobileMinValidVersion = mobileMinValidVersion;
    }

    public String getMobileVersions() {
        return mobileVersions;
    }

    public void setMobileVersions(String mobileVersions) {
        this.mobileVersions = mobileVersions;
    }
}
