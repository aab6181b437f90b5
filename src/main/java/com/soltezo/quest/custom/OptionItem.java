package com.soltezo.quest.custom;

/**
 * One choice of an OptionsPopup list: an id, the value the screen uses (a state code, a number,
 * an answer id), the text shown with an optional suffix ("ft."), and whether it is selected.
 * A screen writes the picked item's title and subtitle into its field, so the title is the value
 * (a state's code, not its name).
 */
public class OptionItem {

	private final int id;
	private final String value;
	private final String label;
	private final String subtitle;
	private boolean selected;

	public OptionItem(int id, String value, String label, String subtitle, boolean selected) {
		this.id = id;
		this.value = value;
		this.label = label;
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
		return value;
	}

	public String getSubtitle() {
		return subtitle;
	}

	/** The text shown followed by the suffix, e.g. "5 ft.". */
	public String getDisplayText() {
		String text = (label == null ? "" : label) + " " + (subtitle == null ? "" : subtitle);
		return text.trim();
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
