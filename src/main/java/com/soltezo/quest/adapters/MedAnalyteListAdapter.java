/*
 * Orders the active tests so those whose LOINC code matches an analyte come first, keeping input
 * order within each group, and records how many matched in suggestedCount. getView labels a row as
 * suggested when its index in all is below that count. The filter rebuilds a list from all on each
 * query, and publishResults swaps it in as shown and redraws.
 */
package com.soltezo.quest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.soltezo.quest.models.ActiveTest;
import com.soltezo.quest.responses.MedAnalyte;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The lab tests a medication can be linked to: the user's active tests, those the medication's
 * analytes suggest (same LOINC code) first. Typing filters the list by test name. Each row is
 * tagged with its position in getItem.
 */
public class MedAnalyteListAdapter extends BaseAdapter implements Filterable {

	private final Context context;
	private final List<ActiveTest> all = new ArrayList<ActiveTest>();
	private List<ActiveTest> shown;
	private int suggestedCount;

	public MedAnalyteListAdapter(Context context, String medicationName, List activeTests, MedAnalyte[] analytes) {
		this.context = context;
		List<ActiveTest> tests = activeTests == null ? new ArrayList<ActiveTest>() : activeTests;
		List<ActiveTest> others = new ArrayList<ActiveTest>();
		for (ActiveTest test : tests) {
			if (isSuggested(test, analytes)) {
				all.add(test);
			} else {
				others.add(test);
			}
		}
		// Taken before the others are appended. With 5 tests of which 2 match, suggestedCount is 2
		// and all holds the 2 matches followed by the 3 others.
		suggestedCount = all.size();
		all.addAll(others);
		shown = all;
	}

	private static boolean isSuggested(ActiveTest test, MedAnalyte[] analytes) {
		// Without analytes, or without a LOINC code on the test, nothing is suggested. Null
		// entries in the analyte array are skipped.
		if (analytes == null || test.getLoincCode() == null) {
			return false;
		}
		for (MedAnalyte analyte : analytes) {
			if (analyte != null && test.getLoincCode().equals(analyte.getLoincCode())) {
				return true;
			}
		}
		return false;
	}

	/** True when at least one active test is suggested by the medication's analytes. */
	public boolean hasItems() {
		return suggestedCount > 0;
	}

	@Override
	public int getCount() {
		return shown.size();
	}

	@Override
	public Object getItem(int position) {
		return shown.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.list_row_gazelledata, parent, false);
		// indexOf looks the test up in all, so a suggested test keeps its label when filtering
		// moves it to another shown position. In the example above, a test at index 1 of all is
		// labelled and one at index 2 is not.
		ActiveTest test = shown.get(position);
		((TextView) row.findViewById(R.id.rowTitle)).setText(test.getActiveTest());
		((TextView) row.findViewById(R.id.rowSubtitle)).setText(all.indexOf(test) < suggestedCount
				? context.getString(R.string.lab_suggested_test) : "");
		((TextView) row.findViewById(R.id.rowDate)).setText("");
		row.setTag(Integer.valueOf(position));
		return row;
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				List<ActiveTest> matches = new ArrayList<ActiveTest>();
				// Trimmed and lower-cased in Locale.US, like each test name, so matching ignores
				// case. An empty or null query keeps every test, in the order of all.
				String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.US);
				for (ActiveTest test : all) {
					if (text.length() == 0 || (test.getActiveTest() != null
							&& test.getActiveTest().toLowerCase(Locale.US).contains(text))) {
						matches.add(test);
					}
				}
				FilterResults results = new FilterResults();
				results.values = matches;
				results.count = matches.size();
				return results;
			}

			@Override
			@SuppressWarnings("unchecked")
			protected void publishResults(CharSequence constraint, FilterResults results) {
				shown = (List<ActiveTest>) results.values;
				notifyDataSetChanged();
			}
		};
	}
}
