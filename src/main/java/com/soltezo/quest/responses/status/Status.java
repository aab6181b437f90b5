package com.soltezo.quest.responses.status;

/**
 * Status class for service call, it will hold message for status and status code
 */

public class Status {
	/**
	 * Kept as a String because subclasses use both numeric codes and prefixed ones such as
	 * "J-10049".
	 */
	String sCode;
	/**
	 * Holds an R.string resource id, not the message text itself.
	 */
	int message;

	/**
	 * Constructor for Status class
	 * 
	 * @param sCode
	 *            - status code for service operation
	 * 
	 * @param message
	 *            - message for service operation
	 */
	public Status(String sCode, int message) {
		this.sCode = sCode;
		this.message = message;
	}

	/**
	 * Get message for each status
	 * 
	 * @return int - string resource id of the message
	 */
	public int getMessage() {
		return message;
	}

}
