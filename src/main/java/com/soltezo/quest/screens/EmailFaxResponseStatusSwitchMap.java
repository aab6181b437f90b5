/*
 * Lookup array sized by ResponseStatus.values(); the entry at NETWORK_ERROR minus one is set to 1
 * and the others stay 0.
 */
package com.soltezo.quest.screens;

import com.soltezo.quest.util.ResponseStatus;

final class EmailFaxResponseStatusSwitchMap {
	static final int[] statusSwitchMap = new int[ResponseStatus.values().length];

	static {
		try {
			statusSwitchMap[ResponseStatus.NETWORK_ERROR - 1] = 1;
		} catch (NoSuchFieldError e) {
		}
	}
}
