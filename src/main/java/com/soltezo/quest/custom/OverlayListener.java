package com.soltezo.quest.custom;

/**
 * Told when the overlay menu has gone (an entry was chosen or it was closed).
 */
public interface OverlayListener {
	void onOverlayDismissed();
}
