/*
 * Plain holder for one medication reminder event: action type, code, date, time, status, sync
 * code, update timestamp and the medication's name object, exposed through getters and setters for
 * JSON binding. The name object starts as a new MedicationNameDto, so it stays non-null unless a
 * caller sets null.
 */
package com.soltezo.quest.models;

import org.codehaus.jackson.annotate.JsonIgnore;

public class TrackMedReminder {

    public String getActionType() {
        return actionType;
    }

    public String getCode() {
        return code;
    }

    public String getDate() {
        return  date;
    }

    @JsonIgnore
    public String getGMTDate() {
        return  date;
    }



    public MedicationNameDto getMedicationNameDto() {
        return medicationNameDto;
    }

    public String getStatus() {
        return status;
    }

    public String getSyncCode() {
        return syncCode;
    }

    public String getTime() {
        return time;
    }

    /**
     * Plain long, so it is 0 until set.
     */
    public long getUpdateTimeStamp() {
        return updateTimeStamp;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMedicationNameDto(MedicationNameDto medicationNameDto) {
        this.medicationNameDto = medicationNameDto;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSyncCode(String syncCode) {
        this.syncCode = syncCode;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUpdateTimeStamp(long updateTimeStamp) {
        this.updateTimeStamp = updateTimeStamp;
    }

    private String actionType;
    private String code;
    private String date;
    private MedicationNameDto medicationNameDto = new MedicationNameDto();
    private String status;
    private String syncCode;
    private String time;
    private long updateTimeStamp;
}
