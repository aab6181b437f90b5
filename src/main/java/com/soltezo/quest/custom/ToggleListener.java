package com.soltezo.quest.custom;

/**
 * Told when a CustomToggleButtonView is switched on or off.
 */
public interface ToggleListener {
	void onToggle(CustomToggleButtonView view, boolean isChecked);
}
