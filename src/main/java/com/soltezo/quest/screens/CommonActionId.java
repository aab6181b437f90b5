package com.soltezo.quest.screens;

/**
 * The header actions a screen's navigation handler tells apart: the left (cancel) button and the
 * positive (save) button.
 */
final class CommonActionId {
	static final int CANCEL = 0;
	static final int SAVE = 1;

	private CommonActionId() {
	}
}
