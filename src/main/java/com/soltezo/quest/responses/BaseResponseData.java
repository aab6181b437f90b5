package com.soltezo.quest.responses;

import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.responses.status.Status;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * Base for response objects; each subclass turns its own payload into a Status through getStatus.
 */
public abstract class BaseResponseData {

    private ResponseListener handler;
    private String           syncAction;
    /**
     * False until a caller sets it.
     */
    private boolean          isDBFect = false;

    /**
     * Public and not ignored, so Jackson can read and write this value as a plain property.
     */
    public int              communicationCode;

    /**
     * @return the communicationCode
     */
    public int getCommunicationCode() {
        return communicationCode;
    }

    /**
     * @return the handler
     */
    public ResponseListener getHandler() {
        return handler;
    }

    /**
     * Hidden from JSON because the status is derived from the payload rather than stored.
     */
    @JsonIgnore
    public abstract Status getStatus();

    /**
     * @return the syncAction
     */
    @JsonIgnore
    public String getSyncAction() {
        return syncAction;
    }

    /**
     * @return the isDBFect
     */
    @JsonIgnore
    public boolean isDBFect() {
        return isDBFect;
    }

    /**
     * @param communicationCode the communicationCode to set
     */
    public void setCommunicationCode(int communicationCode) {
        this.communicationCode = communicationCode;
    }

    /**
     * @param isDBFect the isDBFect to set
     */
    public void setDBFect(boolean isDBFect) {
        this.isDBFect = isDBFect;
    }

    /**
     * @param handler the handler to set
     */
    public void setHandler(ResponseListener handler) {
        this.handler = handler;
    }

    /**
     * @param syncAction the syncAction to set
     */
    public void setSyncAction(String syncAction) {
        this.syncAction = syncAction;
    }

}
