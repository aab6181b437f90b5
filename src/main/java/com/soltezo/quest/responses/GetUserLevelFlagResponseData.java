/*
 * Holds a flat reply of user-level flags: an active indicator, an activeUser boolean, a pilot
 * indicator, a pdf string, a profile id and a states reference id. Jackson fills them by key
 * through the implicit no-arg constructor. There is no response header, so getStatus has no code
 * to map.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetUserLevelFlagResponseData extends BaseResponseData {
    @JsonProperty("activeInd")
    private String activeInd;
    /**
     * A primitive boolean, so it reads false when the "activeUser" key is absent.
     */
    @JsonProperty("activeUser")
    private boolean activeUser;
    @JsonProperty("dtpPilotInd")
    private String dtpPilotInd;
    @JsonProperty("pdf")
    private String pdf;
    @JsonProperty("profileId")
    private String profileId;
    @JsonProperty("statesRefId")
    private String statesRefId;

    public String getActiveInd() {
        return activeInd;
    }

    public String getDtpPilotInd() {
        return dtpPilotInd;
    }

    public String getPdf() {
        return pdf;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getStatesRefId() {
        return statesRefId;
    }

    /**
     * Returns null rather than a Status. Code that reads status through BaseResponseData gets null
     * for this type and must handle it.
     */
    @Override
    public Status getStatus() {
        return null;
    }

    public boolean isActiveUser() {
        return activeUser;
    }

    public void setActiveInd(String activeInd) {
        this.activeInd = activeInd;
    }

    public void setActiveUser(boolean activeUser) {
        this.activeUser = activeUser;
    }

    public void setDtpPilotInd(String dtpPilotInd) {
        this.dtpPilotInd = dtpPilotInd;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setStatesRefId(String statesRefId) {
        this.statesRefId = statesRefId;
    }
}
