/*
 * Holds the fields of one feed row through plain getters and setters. compareTo lets a list of
 * rows be sorted with the newest first, and it parses both dates on every comparison.
 */
package com.soltezo.quest.screens;

import com.soltezo.quest.util.DateUtils2;

import java.util.Date;

/**
 * One row of the home screen's results feed: a lab result summary (type 1) or a message or request
 * (other types), newest first.
 */
public class ResultItem implements Comparable<ResultItem> {

    private final HomeActivity activity;
    private String date;
    /**
     * Decides how the row is treated, as the class comment explains; no other value is checked
     * here.
     */
    private int type;
    private String subtitle;
    private boolean unread;
    private boolean actionable;
    /**
     * What this holds depends on the type.
     */
    private Object data;

    public ResultItem(HomeActivity activity) {
        this.activity = activity;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isUnreadInd() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public boolean isActionable() {
        return actionable;
    }

    public void setActionable(boolean actionable) {
        this.actionable = actionable;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /** Newer dates first; rows without a readable date last. */
    @Override
    public int compareTo(ResultItem other) {
        // DateUtils2 returns null for a date it cannot parse, and the checks below rely on that.
        Date mine = DateUtils2.parseDate(date);
        Date theirs = DateUtils2.parseDate(other.date);
        // A row without a date sorts after a row that has one. Two rows without dates count as
        // equal.
        if (mine == null) return theirs == null ? 0 : 1;
        if (theirs == null) return -1;
        // The arguments are swapped so that the order runs backwards. For example, a row from the
        // 10th sorts before a row from the 3rd.
        return theirs.compareTo(mine);
    }
}
