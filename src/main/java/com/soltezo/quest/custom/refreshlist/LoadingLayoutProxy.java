package com.soltezo.quest.custom.refreshlist;

import com.soltezo.quest.custom.refreshlist.internal.LoadingLayout;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Applies a label change to every loading layout of a pull-to-refresh view at once.
 */
public class LoadingLayoutProxy {

	private final Set<LoadingLayout> layouts = new LinkedHashSet<LoadingLayout>();

	LoadingLayoutProxy() {
	}

	public void addLayout(LoadingLayout layout) {
		if (layout != null) {
			layouts.add(layout);
		}
	}

	public void setLastUpdatedLabel(CharSequence label) {
		for (LoadingLayout layout : layouts) {
			layout.setLastUpdatedLabel(label);
		}
	}
}
