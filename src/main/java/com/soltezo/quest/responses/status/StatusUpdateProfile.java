package com.soltezo.quest.responses.status;

import com.talrovio.R;

/**
 * Static Response Status codes
 */
public class StatusUpdateProfile extends Status {

	/**
	 * Success here is "0", not "200" as in the sync status classes. Per the comments below, codes
	 * 1 to 8 are Hub outcomes and 101 to 104 are app responses. Only the success, field validation
	 * and password codes have their own messages; the rest share the unexpected-error text.
	 */
	public StatusUpdateProfile(String code, int messageId) {
		super(code, messageId);
	}

	/**
	 * profile update success response code
	 */
	public static StatusUpdateProfile STAT_SUCCESS = new StatusUpdateProfile("0",R.string.stat_updatesecurityprofile_success);
	
	/**
	 * profile update fail response code
	 */
	public static StatusUpdateProfile STAT_ERROR = new StatusUpdateProfile("-1",R.string.txt_unexpected_error);
	/**
	 * Failed in Gazelle Hub routine
	 */
	public static StatusUpdateProfile STAT_HUB_ERROR = new StatusUpdateProfile("1",R.string.txt_unexpected_error);
	/**
	 * Break-down in validation of Gazelle Hub (internal)
	 */
	public static StatusUpdateProfile STAT_FAILURE = new StatusUpdateProfile("2",R.string.txt_unexpected_error);
	/**
	 * profile not found
	 */
	public static StatusUpdateProfile STAT_PROFILE_NOT_FOUND = new StatusUpdateProfile("3",R.string.txt_unexpected_error);
	/**
	 * Something missing (e.g. true/false where typically not)
	 */
	public static StatusUpdateProfile STAT_PROFILE_INCOMPLETE = new StatusUpdateProfile("4",R.string.txt_unexpected_error);
	/**
	 * General uniqueness issue, e.g. profile already exists in Hub
	 */
	public static StatusUpdateProfile STAT_INTEGRITY = new StatusUpdateProfile("5",R.string.txt_unexpected_error);
	/**
	 * Generic field validation issue (with contextual details)
	 */
	public static StatusUpdateProfile STAT_FIELD_VALIDATION_ERROR = new StatusUpdateProfile("6",R.string.txt_unableto_process);
	/**
	 * Existing password used
	 */
	public static StatusUpdateProfile STAT_OVERLAY_ERROR = new StatusUpdateProfile("7",R.string.stat_updatesecurityprofile_usedpwd);
	/**
	 * supplied password is weak
	 */
	public static StatusUpdateProfile STAT_PASSWORD_WEAK = new StatusUpdateProfile("8",R.string.txt_invalid_password);
	
	
	/**
	 * App response for Missing fields
	 */
	public static StatusUpdateProfile APP_INCOMPLETE = new StatusUpdateProfile("101",R.string.txt_unexpected_error);
	/**
	 * App response for usercode not found
	 */
	public static StatusUpdateProfile APP_NOTFOUND = new StatusUpdateProfile("102",R.string.txt_unexpected_error);
	/**
	 * App response for Hub code not found
	 */
	public static StatusUpdateProfile APP_FAILURE = new StatusUpdateProfile("103",R.string.txt_unexpected_error);
	/**
	 * App response for no Hub code passed
	 */
	public static StatusUpdateProfile APP_FAILURE1 = new StatusUpdateProfile("104",R.string.txt_unexpected_error);

	
	
}
