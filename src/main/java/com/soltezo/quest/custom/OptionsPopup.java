/*
 * Builds one scrolling single-choice list per DropdownGroup, side by side, and checks the items
 * already marked selected. A tap marks the tapped item selected on the shared OptionItem objects.
 * With selectOnTap, that tap sends the tapped item to the listener. Otherwise the OK button
 * collects the checked position of each column. Every path that closes the panel calls hide, which
 * also takes the panel out of its parent, so a closed popup must be built and added again to show
 * again.
 */
package com.soltezo.quest.custom;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A panel the screens pin to the bottom of their layout to pick from lists (a state, an answer,
 * feet and inches). It shows one column per DropdownGroup with its selected item checked. With
 * selectOnTap a tap on an item picks it and closes the panel; otherwise the user picks one item
 * per column and confirms with OK. The listener gets the chosen item of each column, in column
 * order; Cancel closes the panel without telling it.
 */
public class OptionsPopup extends LinearLayout {

	private final OptionsListener listener;
	private final DropdownGroup[] groups;
	private final ListView[] columns;
	/**
	 * Only stored for the screen to read back, so one listener can tell which question the popup
	 * belongs to; the popup itself never reads it.
	 */
	private String questionId;

	public OptionsPopup(Activity activity, OptionsListener listener, boolean selectOnTap, DropdownGroup... groups) {
		super(activity);
		this.listener = listener;
		// A null group array gives a panel with no columns.
		this.groups = groups == null ? new DropdownGroup[0] : groups;
		setOrientation(VERTICAL);
		setBackgroundColor(Color.WHITE);
		setClickable(true);
		LinearLayout row = new LinearLayout(activity);
		row.setOrientation(HORIZONTAL);
		columns = new ListView[this.groups.length];
		// 220 dp turned into pixels; for example, a density of 2 gives 440 px per list.
		int height = (int) (220 * getResources().getDisplayMetrics().density);
		for (int g = 0; g < this.groups.length; g++) {
			LinearLayout column = new LinearLayout(activity);
			column.setOrientation(VERTICAL);
			TextView title = new TextView(activity);
			title.setText(this.groups[g].getTitle());
			// These paddings are raw pixels, not dp.
			title.setPadding(16, 16, 16, 8);
			column.addView(title);
			columns[g] = createColumn(activity, this.groups[g], selectOnTap);
			column.addView(columns[g], new LayoutParams(LayoutParams.MATCH_PARENT, height));
			// Width 0 with weight 1 shares the row equally, so three columns each take a third.
			row.addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		}
		addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// OK and Cancel exist only when a tap does not already pick the item.
		if (!selectOnTap) {
			LinearLayout buttons = new LinearLayout(activity);
			buttons.setOrientation(HORIZONTAL);
			Button cancel = new Button(activity);
			cancel.setText(android.R.string.cancel);
			cancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Cancel does not call the listener, but selected flags changed by earlier
					// taps stay changed on the items.
					hide();
				}
			});
			Button ok = new Button(activity);
			ok.setText(android.R.string.ok);
			ok.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					deliver(selectedItems());
				}
			});
			buttons.addView(cancel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
			buttons.addView(ok, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
			addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * Labels are built in item order, so a list position is also the item's index in the group.
	 */
	private ListView createColumn(Activity activity, final DropdownGroup group, final boolean selectOnTap) {
		final List<OptionItem> items = group.getItems();
		List<String> labels = new ArrayList<String>();
		for (OptionItem item : items) {
			labels.add(item.getDisplayText());
		}
		ListView list = new ListView(activity);
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice, labels));
		// In single-choice mode each check replaces the last, so when several items are marked
		// selected the last one stays checked.
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).isSelected()) {
				list.setItemChecked(i, true);
				list.setSelection(i);
			}
		}
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				for (int i = 0; i < items.size(); i++) {
					// Updates the shared OptionItem objects, so a popup built again from the same
					// groups opens with this choice.
					items.get(i).setSelected(i == position);
				}
				if (selectOnTap) {
					// Sends a one-item array with only the tapped item, however many columns there
					// are.
					deliver(new OptionItem[] { items.get(position) });
				}
			}
		});
		return list;
	}

	private OptionItem[] selectedItems() {
		List<OptionItem> chosen = new ArrayList<OptionItem>();
		for (int g = 0; g < groups.length; g++) {
			// A column with nothing checked is skipped, so the array can be shorter than the
			// number of columns; for example, with two columns and only the second checked, the
			// result holds one item at index 0.
			int position = columns[g].getCheckedItemPosition();
			if (position != ListView.INVALID_POSITION) {
				chosen.add(groups[g].getItems().get(position));
			}
		}
		return chosen.toArray(new OptionItem[chosen.size()]);
	}

	private void deliver(OptionItem[] items) {
		// The panel is gone before the listener runs, and a null listener only closes it.
		hide();
		if (listener != null) {
			listener.onOptionsSelected(this, items);
		}
	}

	public final void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public final String getQuestionId() {
		return questionId;
	}

	/** Closes the panel: it is hidden and taken out of its parent. */
	public final void hide() {
		setVisibility(View.GONE);
		// A popup with no parent is only hidden.
		if (getParent() instanceof ViewGroup) {
			((ViewGroup) getParent()).removeView(this);
		}
	}

	/**
	 * Same as hide.
	 */
	public final void close() {
		hide();
	}

	/**
	 * Same as hide.
	 */
	public final void dismiss() {
		hide();
	}
}
