/*
 * Shows a grid of eight medical-information entries and opens a separate screen for whichever
 * position is tapped. Each entry pairs a title from a string array resource with an icon and a
 * visibility flag, all matched by index. onCreate builds the adapter with the grid-item row layout
 * and wires the click listener. onLoadData rebuilds the adapter from the same arrays with a
 * different row layout, passing the current offline flag. The order of itemIcons must therefore
 * follow both the string array and the switch cases in the click listener.
 */
package com.soltezo.quest.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.soltezo.quest.adapters.IconListAdapter;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.responses.BaseResponseData;
import com.talrovio.R;

public class MedicalInformationHome extends GazelleActivity {
	private String[] itemTitles;
	private GridView gridView;
	private static final String className = MedicalInformationHome.class
			.getSimpleName();

	/**
	 * Indexed in parallel with itemTitles and itemVisible. Position 7 uses a plain background
	 * drawable rather than a selector.
	 */
	private Integer[] itemIcons = { R.drawable.selector_vitalstatus,
			R.drawable.selector_medication,
			R.drawable.selector_medicalcondition, R.drawable.selector_medicalnote,
			R.drawable.selector_childimmunization,
			R.drawable.selector_immunization, R.drawable.selector_allergy,
			R.drawable.bg_hospital_reminder, };

	/**
	 * All eight entries start visible, and the length must match itemIcons.
	 */
	private boolean[] itemVisible = new boolean[] { true, true, true, true,
			true, true, true, true, };

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_medicalinformation_home);

		setHeader(R.string.txt_medical_information, true, true, null);
		updateOfflineState(isOffline);
		itemTitles = getResources().getStringArray(
				R.array.array_medicalInfoItems);
		gridView = (GridView) findViewById(R.id.gridview);
		// The adapter receives isOffline when it is constructed. A later change in offline state
		// is shown only once the adapter is rebuilt, as onLoadData does.
		gridView.setAdapter(new IconListAdapter(this, itemTitles, itemIcons,
				com.talrovio.R.layout.row_grid_item, isOffline, itemVisible));

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterview, View view,
					int pos, long arg3) {
				// Clears the selected state of the tapped row's image so its selector drawable is
				// not left in the selected look.
				if (view != null && view.findViewById(R.id.gridRowImg) != null)
					view.findViewById(R.id.gridRowImg).setSelected(false);

				Intent intent = null;
				// Positions follow grid order, from 0 (vital status) to 7 (hospitalization). Any
				// other position does nothing.
				switch (pos) {

				case 0:
					intent = new Intent(MedicalInformationHome.this,
							VitalStatusPullRefreshActivity.class);
					MedicalInformationHome.this.startActivity(intent);
					break;

				case 1:
					intent = new Intent(MedicalInformationHome.this,
							MedicationActivity.class);
					MedicalInformationHome.this.startActivity(intent);
					break;

				case 2:
					intent = new Intent(MedicalInformationHome.this,
							MedicalConditionActivity.class);
					MedicalInformationHome.this.startActivity(intent);
					break;

				case 3:
					intent = new Intent(MedicalInformationHome.this,
							MedicalNotesActivity.class);
					MedicalInformationHome.this.startActivity(intent);
					break;

				case 4:
					intent = new Intent(MedicalInformationHome.this,
							ChildImmunizationActivity.class);
					MedicalInformationHome.this.startActivity(intent);
					break;

				case 5:
					intent = new Intent(MedicalInformationHome.this,
							ImmunizationActivity.class);
					MedicalInformationHome.this.startActivity(intent);
					break;

				case 6:
					intent = new Intent(MedicalInformationHome.this,
							AllergiesActivity.class);
					MedicalInformationHome.this.startActivity(intent);
					break;

				case 7:
					intent = new Intent(MedicalInformationHome.this,
							HospitalizationActivity.class);
					MedicalInformationHome.this.startActivity(intent);
					break;

				default:
					break;
				}
			}
		});
	}

	@Override
	public final void onLoadData(String tag) {
		super.onLoadData(tag);
		itemTitles = getResources().getStringArray(
				R.array.array_medicalInfoItems);
		// Uses row_medical_info rather than the row_grid_item layout set in onCreate, so rows use
		// this layout after a data load.
		gridView.setAdapter(new IconListAdapter(this, itemTitles, itemIcons,
				com.talrovio.R.layout.row_medical_info, isOffline, itemVisible));
	}

	/**
	 * Responses are ignored; nothing in this screen sends a request.
	 */
	@Override
	public final void handleResponse(ServiceResult result,
			BaseResponseData responseData) {
	}



}
