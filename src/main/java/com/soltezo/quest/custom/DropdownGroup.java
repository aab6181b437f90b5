package com.soltezo.quest.custom;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled list of choices, shown as one column of an OptionsPopup.
 */
public class DropdownGroup {

	private final String title;
	private final List<OptionItem> items;

	public DropdownGroup(String title, List<OptionItem> items) {
		this.title = title;
		this.items = items == null ? new ArrayList<OptionItem>() : items;
	}

	public String getTitle() {
		return title;
	}

	public List<OptionItem> getItems() {
		return items;
	}
}
