/*
 * Stores a day selection either as the string "Everyday" or as a SpecificDay holding weekday
 * names, and converts between those names and the numbers 1 to 7. getSelectedDays turns the stored
 * form into numbers, and setSpecificday(ArrayList) turns numbers back into names; both go through
 * WEEK_DAYS. Jackson maps the class from JSON. writeToParcel and Days(Parcel) must handle the
 * fields in the same order.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Days implements Parcelable {
    @JsonIgnore
    private static final String      EVRDAY      = "Everyday";
    @JsonIgnore
    public static final String[]     WEEK_DAYS   = { "", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" };
    public static final Parcelable.Creator CREATOR     = new DaysCreator();
    @JsonProperty("specificday")
    private SpecificDay              specificday;
    @JsonProperty("everyday")
    private String                 everyday;

    public Days() {

    }

    public Days(Parcel in) {
        specificday = (SpecificDay) in.readValue(SpecificDay.class.getClassLoader());
        everyday = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getEveryday() {
        return everyday;
    }

    /**
     * Ignored by Jackson so it is not written as a JSON property. Returns 1 through 7 when
     * isEveryDay is true. Otherwise it walks the indices in ascending order and adds each one once
     * per SpecificDay entry equal to that weekday name, so {"Friday","Monday"} gives [2, 6] and
     * names matching no weekday are dropped.
     */
    @JsonIgnore
    public ArrayList getSelectedDays() {
        ArrayList<Integer> selectedDays = new ArrayList<Integer>();
        for (int i = 1; i <= 7; i++) {
            if (isEveryDay()) {
                selectedDays.add(i);
            }
        }

        if (selectedDays.size() == 0) {
            if (specificday != null) {
                for (int i = 1; i <= 7; i++) {
                    String[] selected = specificday.getDay();
                    for (String day : selected) {
                        if (day.equals(WEEK_DAYS[i])) {
                            selectedDays.add(i);
                        }
                    }

                }
            }
        }

        return selectedDays;
    }

    public SpecificDay getSpecificday() {
        return specificday;
    }

    /**
     * Case-sensitive exact match on "Everyday"; null gives false.
     */
    @JsonIgnore
    public boolean isEveryDay() {
        if (everyday != null) {
            if (everyday.equals(EVRDAY)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    public void setEveryday(String everyday) {
        this.everyday = everyday;
    }

    public void setSpecificday(SpecificDay specificday) {
        this.specificday = specificday;
    }

    /**
     * Creates a SpecificDay first if none exists, so specificday is non-null after any call, while
     * a null or empty list leaves its days unchanged. Each number indexes WEEK_DAYS, so [2, 6]
     * stores {"Monday","Friday"}, and values outside 0 to 7 throw ArrayIndexOutOfBoundsException.
     */
    @JsonIgnore
    public void setSpecificday(ArrayList days) {
        if (specificday == null) {
            specificday = new SpecificDay();
        }
        if (days != null && !days.isEmpty()) {
            ArrayList<String> selectedDays = new ArrayList<String>();
            for (Integer day : (ArrayList<Integer>) days) {
                selectedDays.add(WEEK_DAYS[day]);
            }
            String[] selected = selectedDays.toArray(new String[selectedDays.size()]);
            specificday.setDay(selected);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(specificday);
        dest.writeString(everyday);

    }

}
