package com.soltezo.quest.screens;

/**
 * Puts the screen into its offline state when run.
 */
final class EmailFaxActivity$6 implements Runnable {
	final EmailFaxActivity activity;

	EmailFaxActivity$6(final EmailFaxActivity activity) {
		this.activity=activity;
		
	}

	public final void run() {
		activity.updateOfflineState(true);
	}
}
