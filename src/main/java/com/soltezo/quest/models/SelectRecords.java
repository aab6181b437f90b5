/*
 * Holds a named, dated record with a selection flag, mapped to and from JSON, and renders its date
 * for display.
 */
package com.soltezo.quest.models;

import android.text.format.DateFormat;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Unknown JSON keys are skipped instead of failing deserialization, so extra fields in the input
 * cause no error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SelectRecords {

    @JsonProperty("name")
    private String name;

    @JsonProperty("date")
    private long date;

    @JsonProperty("selected")
    private boolean selected;

    /**
     * Formats date, taken as epoch milliseconds, with the pattern "dd/MM/yyyy".
     */
    public String getDateFormatted() {
        // Android's DateFormat uses the device's default time zone, so the same millisecond value
        // can show a different day on another device.
        CharSequence sq = DateFormat.format("dd/MM/yyyy", date);
        return sq.toString();
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
