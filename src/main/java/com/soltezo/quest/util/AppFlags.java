package com.soltezo.quest.util;

/**
 * Which compound drawable of a field was touched (the getCompoundDrawables() index), and the
 * switches for the contact search on the message screens.
 */
public final class AppFlags {

    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    /** Contact look-up while typing a recipient: on (non-zero) or off (0). */
    public static int featureEnabled = 1;

    /** Calling a contact's number from the search results: on (non-zero) or off (0). */
    public static int callSupport = 1;

    private AppFlags() {
    }
}
