package com.soltezo.quest.custom;

/**
 * Told which item of each column the user chose in an OptionsPopup.
 */
public interface OptionsListener {
	void onOptionsSelected(OptionsPopup popup, OptionItem[] items);
}
