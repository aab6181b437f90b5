package com.soltezo.quest.custom;

/**
 * One choice of an OptionsPopup list: an id, the value the screen uses (a state code, a number,
 * an answer id), the text shown with an optional suffix ("ft."), and whether it is selected.
 */
public class OptionItem {

	private final int id;
	private final String value;
	private final String title;
	private final String subtitle;
	private boolean selected;

	public OptionItem(int id, String value, String title, String subtitle, boolean selected) {
		this.id = id;
		this.value = value;
		this.title = title;
		this.subtitle = subtitle;
		this.selected = selected;
	}

	public int getId() {
		return id;
	}

	public String getValue() {
		return value;
	}

	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	/** The title followed by the suffix, e.g. "5 ft.". */
	public String getDisplayText() {
		String text = (title == null ? "" : title) + " " + (subtitle == null ? "" : subtitle);
		return text.trim();
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
