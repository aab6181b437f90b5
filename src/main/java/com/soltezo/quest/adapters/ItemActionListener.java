package com.soltezo.quest.adapters;

/**
 * Told that a list row was tapped (open it) or its remove action was used (shareItem true).
 */
public interface ItemActionListener {
	void onItemAction(int position, boolean shareItem);
}
