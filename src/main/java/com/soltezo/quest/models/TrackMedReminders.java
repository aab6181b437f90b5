/*
 * Carries a batch of medication reminders to sync, together with the last sync time and the device
 * time zone. Unknown JSON properties are ignored when reading.
 */
package com.soltezo.quest.models;

import java.util.TimeZone;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TrackMedReminders {

    public long getLastSynchDate() {
        return lastSynchDate;
    }

    public TimeZoneDto getTimeZoneDto() {
        return timeZoneDto;
    }

    public TrackMedReminder[] getTrackMedReminder() {
        return trackMedReminder;
    }

    public void setLastSynchDate(long lastSynchDate) {
        this.lastSynchDate = lastSynchDate;
    }

    public void setTimeZoneDto(TimeZoneDto timeZoneDto) {
        this.timeZoneDto = timeZoneDto;
    }

    public void setTrackMedReminder(TrackMedReminder[] trackMedReminder) {
        this.trackMedReminder = trackMedReminder;
    }

    private long lastSynchDate;
    private TimeZoneDto timeZoneDto = new TimeZoneDto();
    private TrackMedReminder[] trackMedReminder;


    /**
     * Inner (non-static) class, so each instance belongs to an enclosing TrackMedReminders. The
     * outer field creates one whenever the outer object is constructed.
     */
    public class TimeZoneDto {

        /**
         * Captures the device's default zone ID when the object is built, for example
         * Europe/Berlin. Later device changes are not picked up unless setTimeZone is called. The
         * update timestamp starts as an empty string.
         */
        public TimeZoneDto() {
            this.updateTimeStamp = "";
            this.timeZone = TimeZone.getDefault().getID();
        }

        public String getTimeZone() {
            return timeZone;
        }


        public String getUpdateTimeStamp() {
            return updateTimeStamp;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        public void setUpdateTimeStamp(String updateTimeStamp) {
            this.updateTimeStamp = updateTimeStamp;
        }

        private String timeZone;
        private String updateTimeStamp;
    }
}
