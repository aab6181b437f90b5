/*
 * Shows blood pressure readings passed in through the intent under "bp_chart_vals" as a table
 * inside the medication history layout. onCreate copies the parcelables into BloodPressureChart
 * records and picks the header title by whether any exist. It then adds a bold white header row
 * followed by one row per record, with date, systolic and diastolic text coloured by range and
 * alternating row backgrounds. handleResponse does nothing.
 */
package com.soltezo.quest.screens;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup.LayoutParams;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.soltezo.quest.custom.RobotoTextView;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.BloodPressureChart;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.R;

public class VitalBloodPressureHistoryActivity extends GazelleActivity {

	private BloodPressureChart[] bloodPressureCharts;
	private TableLayout historyTable;
	private LayoutInflater inflater;
	private Parcelable[] chartValues;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_medication_history);

		// Null when the extra is missing, which leaves bloodPressureCharts null and the table
		// empty.
		chartValues = this.getIntent().getParcelableArrayExtra("bp_chart_vals");

		if (chartValues != null) {
			bloodPressureCharts = new BloodPressureChart[chartValues.length];
			for (int i = 0; i < chartValues.length; i++) {
				// Each element must be a BloodPressureChart, or this cast throws
				// ClassCastException.
				bloodPressureCharts[i] = (BloodPressureChart) chartValues[i];
			}
		}
		// An absent or empty array falls back to the medication history title and skips all row
		// building below.
		if(bloodPressureCharts != null && bloodPressureCharts.length > 0) {
			setHeader(R.string.txt_bp, true, false, null);
		} else {
			setHeader(R.string.txt_view_medication_history, true, false, null);
		}

		historyTable = (TableLayout) findViewById(R.id.tblMedHistory);
		inflater = LayoutInflater.from(this);

		if(bloodPressureCharts != null && bloodPressureCharts.length > 0) {
			BloodPressureChart[] records = bloodPressureCharts;

			// The header row uses the same layout as data rows but holds column titles; it is
			// inflated with no parent, so layout params are set explicitly.
			TableRow row = (TableRow) inflater.inflate(R.layout.layout_bp_chart, null);
			BloodPressureRowHolder holder = new BloodPressureRowHolder(this);

			holder.dateView = (RobotoTextView) row.findViewById(R.id.txtDate);
			holder.systolicView = (RobotoTextView) row.findViewById(R.id.txtSystolic);
			holder.diastolicView = (RobotoTextView) row.findViewById(R.id.txtDiastolic);
			
			
			holder.dateView.setText(getString(R.string.txt_date));
			holder.dateView.setTextSize(16);
			holder.dateView.setTypeface(null, Typeface.BOLD);
			holder.dateView.setPadding(15, 9, 9, 9);
			holder.dateView.setTextColor(getResources().getColor(R.color.white));

			holder.systolicView.setText(getString(R.string.txt_systolic));
			holder.systolicView.setTextSize(16);
			holder.systolicView.setTextColor(getResources().getColor(R.color.white));
			holder.systolicView.setTypeface(null, Typeface.BOLD);
			holder.systolicView.setPadding(15, 9, 9, 9);

			holder.diastolicView.setText(getString(R.string.txt_diastolic));
			holder.diastolicView.setTextSize(16);
			holder.diastolicView.setTextColor(getResources().getColor(R.color.white));
			holder.diastolicView.setTypeface(null, Typeface.BOLD);
			holder.diastolicView.setPadding(15, 9, 9, 9);

			row.setBackgroundResource(R.drawable.table_bg_top_header);
			// One params object serves the header and every data row: full width, content height,
			// 3 px side margins.
			TableLayout.LayoutParams params = new TableLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(3, 0, 3, 0);

			row.setLayoutParams(params);
			historyTable.addView(row);

			// This method never tags a row (the holder goes on historyTable), so unless the layout
			// itself sets a tag, each record gets a newly inflated row and holder.
			for (int i = 0; i < records.length; i++) {

				// Reuse the row's holder when it carries one, else inflate a new row
				if (row == null || row.getTag() == null) {
					row = (TableRow) inflater.inflate(R.layout.layout_bp_chart,
							null);
					holder = new BloodPressureRowHolder(this);
				} else {
					holder = (BloodPressureRowHolder) row.getTag();
				}

				holder.dateView = (RobotoTextView) row.findViewById(R.id.txtDate);
				holder.systolicView = (RobotoTextView) row.findViewById(R.id.txtSystolic);
				holder.diastolicView = (RobotoTextView) row.findViewById(R.id.txtDiastolic);

				holder.dateView.setText(DateUtils2.formatDate(records[i]
						.getBpReadingDate()));
				
				// Concatenating with "" turns the numeric reading into its text.
				holder.systolicView.setText("" + records[i].getSystolic());
				// Bands are below 120 green, 120 to 139 yellow, 140 to 159 orange, and 160 and up
				// red; for example, 145 shows orange.
				if(records[i].getSystolic() < 120){
					holder.systolicView.setTextColor(getResources().getColor(R.color.green));
				} else if (records[i].getSystolic() >= 120 && records[i].getSystolic() <= 139){
					holder.systolicView.setTextColor(getResources().getColor(R.color.yellow));
				} else if (records[i].getSystolic() >= 140 && records[i].getSystolic() <= 159){
					holder.systolicView.setTextColor(getResources().getColor(R.color.orange));
				} else if (records[i].getSystolic() >= 160){
					holder.systolicView.setTextColor(getResources().getColor(R.color.red));
				}
				
				holder.diastolicView.setText("" + records[i].getDiastolic());
				// Same scheme with cutoffs at 80, 90 and 100; for example, 85 is yellow and 100 is
				// red.
				if(records[i].getDiastolic() < 80){
					holder.diastolicView.setTextColor(getResources().getColor(R.color.green));
				} else if (records[i].getDiastolic() >= 80 && records[i].getDiastolic() <= 89){
					holder.diastolicView.setTextColor(getResources().getColor(R.color.yellow));
				} else if (records[i].getDiastolic() >= 90 && records[i].getDiastolic() <= 99){
					holder.diastolicView.setTextColor(getResources().getColor(R.color.orange));
				} else if (records[i].getDiastolic() >= 100){
					holder.diastolicView.setTextColor(getResources().getColor(R.color.red));
				}
				
				
				holder.dateView.setPadding(15, 20, 9, 20);
				holder.systolicView.setPadding(15, 20, 9, 20);
				holder.diastolicView.setPadding(15, 20, 9, 20);

				// The holder is stored on the table, not the row, so each iteration overwrites the
				// previous one.
				historyTable.setTag(holder);
				row.setLayoutParams(params);

				// Even indexes use the odd drawables and odd indexes the even ones, and the last
				// record gets the bottom-rounded variant; with 3 records, index 0 is odd, 1 is
				// even, and 2 is odd and bottom-rounded.
				if ((i % 2) == 0) {
					if (i == records.length - 1) {
						row.setBackgroundResource(R.drawable.table_odd_bg_bottom_rounded_top_no_stroke);

					} else {
						row.setBackgroundResource(R.drawable.table_odd_bg_no_stroke);

					}

				} else {
					if (i == records.length - 1) {
						row.setBackgroundResource(R.drawable.table_even_bg_bottom_rounded_top_no_stroke);

					} else {
						row.setBackgroundResource(R.drawable.table_even_bg_no_stroke);

					}

				}

				// Adding a view that already has a parent throws IllegalStateException, so each
				// record must be added as its own row instance.
				historyTable.addView(row);
			}

		}
	}

	@Override
	public final void handleResponse(ServiceResult result,
			BaseResponseData responseData) {

	}
}
