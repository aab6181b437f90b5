package com.soltezo.quest.custom.refreshlist;

import android.widget.LinearLayout;

/**
 * Scroll direction of a pull-to-refresh view, as LinearLayout orientations.
 */
public final class Orientation {
	public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
	public static final int VERTICAL = LinearLayout.VERTICAL;

	private Orientation() {
	}
}
