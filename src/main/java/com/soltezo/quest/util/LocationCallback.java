package com.soltezo.quest.util;

/**
 * Receives the position LocationFetcher found; (0, 0) means none could be had.
 */
public interface LocationCallback {
	void onLocationReceived(double latitude, double longitude);
}
