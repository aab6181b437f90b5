package com.soltezo.quest.adapters;

/**
 * Told which dependent (position in the list) was chosen, to show that person's messages.
 */
public interface ActivityItemListener {
	void onDependentSelected(int position);
}
