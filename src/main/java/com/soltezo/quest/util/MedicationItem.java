package com.soltezo.quest.util;

/**
 * A medication whose picture is queued for download.
 */
public class MedicationItem {

    private String code;
    private boolean pending;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void markPending() {
        pending = true;
    }

    public boolean isPending() {
        return pending;
    }
}
