/*
 * Holds preset statuses for syncing children's immunization info. Each pairs a code string with a
 * message resource through the Status constructor. Success uses "200", and every other preset,
 * whether the generic "201" or a letter-prefixed code, maps to the unexpected-error message.
 * Because the message never varies across failures, any caller that reacts differently to a
 * specific failure has to compare the code string exactly.
 */
package com.soltezo.quest.responses.status;

import com.talrovio.R;

public class StatusSyncChildrenImmunizationInfo extends Status {

    public static StatusSyncChildrenImmunizationInfo STAT_SUCCESS          = new StatusSyncChildrenImmunizationInfo("200", R.string.stat_success);
    public static StatusSyncChildrenImmunizationInfo STAT_ERROR            = new StatusSyncChildrenImmunizationInfo("201", R.string.txt_unexpected_error);

    /**
     * The prefixed codes are listed out of numeric order (for example CIM-10007 comes before
     * CIM-10004). Each one is an independent static field, so the order of declaration changes no
     * behaviour.
     */
    public static StatusSyncChildrenImmunizationInfo STAT_J_10034 = new StatusSyncChildrenImmunizationInfo("J-10034", R.string.txt_unexpected_error);
    public static StatusSyncChildrenImmunizationInfo STAT_J_10035 = new StatusSyncChildrenImmunizationInfo("J-10035", R.string.txt_unexpected_error);
    public static StatusSyncChildrenImmunizationInfo STAT_CIM_10007 = new StatusSyncChildrenImmunizationInfo("CIM-10007", R.string.txt_unexpected_error);
    public static StatusSyncChildrenImmunizationInfo STAT_B_10001 = new StatusSyncChildrenImmunizationInfo("B-10001", R.string.txt_unexpected_error);
    public static StatusSyncChildrenImmunizationInfo STAT_CIM_10011 = new StatusSyncChildrenImmunizationInfo("CIM-10011", R.string.txt_unexpected_error);
    public static StatusSyncChildrenImmunizationInfo STAT_CIM_10004 = new StatusSyncChildrenImmunizationInfo("CIM-10004", R.string.txt_unexpected_error);
    public static StatusSyncChildrenImmunizationInfo STAT_CIM_10005 = new StatusSyncChildrenImmunizationInfo("CIM-10005", R.string.txt_unexpected_error);
    public static StatusSyncChildrenImmunizationInfo STAT_CIM_10006 = new StatusSyncChildrenImmunizationInfo("CIM-10006", R.string.txt_unexpected_error);
    public static StatusSyncChildrenImmunizationInfo STAT_CIM_10008 = new StatusSyncChildrenImmunizationInfo("CIM-10008", R.string.txt_unexpected_error);
    public static StatusSyncChildrenImmunizationInfo STAT_CIM_10009 = new StatusSyncChildrenImmunizationInfo("CIM-10009", R.string.txt_unexpected_error);
    /**
     * The G-99999 and G-10002 codes also appear as presets in StatusSyncImmunizationInfo. They are
     * separate objects of a different class there, even though code and message match.
     */
    public static StatusSyncChildrenImmunizationInfo STAT_G_99999 = new StatusSyncChildrenImmunizationInfo("G-99999", R.string.txt_unexpected_error);
    public static StatusSyncChildrenImmunizationInfo STAT_G_10002 = new StatusSyncChildrenImmunizationInfo("G-10002", R.string.txt_unexpected_error);

    public StatusSyncChildrenImmunizationInfo(String code, int resId) {
        super(code, resId);
    }
}
