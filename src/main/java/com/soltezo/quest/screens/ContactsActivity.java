/*
 * Shows the contacts home screen as a grid of category icons and opens the matching list screen
 * for each tapped cell. Two AppConfig flags, hrmEnabled and dependentsEnabled, choose between a
 * six-item and a seven-item set of labels and icons. The same check picks the adapter in onCreate
 * and in onLoadData and also routes the taps, so all three must stay in step. onLoadData rebuilds
 * the adapter so the grid reflects isOffline as it stands at that point.
 */
package com.soltezo.quest.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.soltezo.quest.adapters.IconListAdapter;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.config.AppConfig;
import com.talrovio.R;

public class ContactsActivity extends GazelleActivity
        implements
            ResponseListener {

    private GridView gridView;
    private IconListAdapter adapter;

    /**
     * Six icons, matched by position to array_contact_items; the last cell opens other contacts.
     */
    private Integer[] icons = {
            R.drawable.bg_contacts_physicians_selector,
            R.drawable.bg_contacts_emergency_contacts_selector,
            R.drawable.bg_contacts_hospitals_selector,
            R.drawable.bg_contacts_pharmacies_selector,
            R.drawable.bg_contacts_insurance_selector,
            R.drawable.bg_contacts_othercontacts_selector};

    /**
     * Seven icons, matched by position to array_contact_items_hrm_enabled, with dependents
     * inserted at index 5 ahead of other contacts.
     */
    private Integer[] hrmIcons = {
            R.drawable.bg_contacts_physicians_selector,
            R.drawable.bg_contacts_emergency_contacts_selector,
            R.drawable.bg_contacts_hospitals_selector,
            R.drawable.bg_contacts_pharmacies_selector,
            R.drawable.bg_contacts_insurance_selector,
            R.drawable.bg_contacts_dependents_selector,
            R.drawable.bg_contacts_othercontacts_selector};

    /**
     * One visibility entry per cell. It is sized for the longer seven-item list and shared by both
     * adapters.
     */
    private boolean[] itemVisible = new boolean[]{true, true, true, true,
            true, true, true};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_home);

        setHeader(R.string.txt_contacts, true, true, null);
        updateOfflineState(isOffline);
        gridView = (GridView) findViewById(R.id.gridviewContacts);
        // The dependents layout needs both flags on; if either is off, the six-item set is used.
        if (AppConfig.hrmEnabled && AppConfig.dependentsEnabled) {
            adapter = new IconListAdapter(this,
                    getResources().getStringArray(
                            R.array.array_contact_items_hrm_enabled),
                    hrmIcons, R.layout.row_grid_item, isOffline,
                    itemVisible);
        } else {
            adapter = new IconListAdapter(this,
                    getResources().getStringArray(
                            R.array.array_contact_items),
                            icons, R.layout.row_grid_item,
                            isOffline, itemVisible);
        }

        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // Clears the selected state of the cell's image before navigating, so its selector
                // drawable does not stay in the selected look.
                if (view != null
                        && view.findViewById(R.id.gridRowImg) != null) {
                    view.findViewById(R.id.gridRowImg)
                    .setSelected(false);
                }

                // Positions 0 to 4 open the same screens in both layouts; only 5 and 6 depend on
                // the flags.
                switch (position) {
                    case 0 :
                        Intent physciansIntent = new Intent(
                                ContactsActivity.this,
                                PhysiciansActivity.class);
                        startActivity(physciansIntent);
                        break;
                    case 1 :
                        Intent emergIntent = new Intent(
                                ContactsActivity.this,
                                EmergencyContactsActivity.class);
                        startActivity(emergIntent);
                        break;
                    case 2 :
                        Intent hospitalIntent = new Intent(
                                ContactsActivity.this,
                                HospitalActivity.class);
                        startActivity(hospitalIntent);
                        break;
                    case 3 :
                        Intent pharmacyIntent = new Intent(
                                ContactsActivity.this,
                                PharmaciesActivity.class);
                        startActivity(pharmacyIntent);
                        break;
                    case 4 :
                        Intent insuranceIntent = new Intent(
                                ContactsActivity.this,
                                InsuranceActivity.class);
                        startActivity(insuranceIntent);
                        break;
                    // Position 5 is dependents in the seven-item layout and other contacts, the
                    // last cell, in the six-item one. Each branch breaks, so neither falls into
                    // case 6.
                    case 5 :
                        if (AppConfig.dependentsEnabled
                                && AppConfig.hrmEnabled) {
                            Intent dependentIntent = new Intent(
                                    ContactsActivity.this,
                                    DependentsActivity.class);
                            startActivity(dependentIntent);
                            break;
                        } else {
                            Intent otherInsuranceIntent = new Intent(
                                    ContactsActivity.this,
                                    OtherContactsActivity.class);
                            startActivity(otherInsuranceIntent);
                            break;
                        }
                    // Position 6 exists only in the seven-item layout; otherwise a tap here does
                    // nothing.
                    case 6 :
                        if (AppConfig.dependentsEnabled
                                && AppConfig.hrmEnabled) {
                            Intent otherInsuranceIntent = new Intent(
                                    ContactsActivity.this,
                                    OtherContactsActivity.class);
                            startActivity(otherInsuranceIntent);
                            break;
                        } else {
                            break;
                        }
                    default :
                        break;
                }

            }
        });


    }

    /**
     * Responses are ignored on this screen.
     */
    @Override
    public final void handleResponse(ServiceResult serviceResult,
            BaseResponseData responseData) {
    }

    /**
     * After the superclass handles the load, a new adapter is built from the same flags as in
     * onCreate and set on the grid, replacing the previous one.
     */
    @Override
    public final void onLoadData(String msg) {
        super.onLoadData(msg);
        if (AppConfig.hrmEnabled && AppConfig.dependentsEnabled) {
            adapter = new IconListAdapter(this,
                    getResources().getStringArray(
                            R.array.array_contact_items_hrm_enabled),
                    hrmIcons, R.layout.row_grid_item, isOffline,
                    itemVisible);
        } else {
            adapter = new IconListAdapter(this,
                    getResources().getStringArray(
                            R.array.array_contact_items),
                            icons, R.layout.row_grid_item,
                            isOffline, itemVisible);
        }
        gridView.setAdapter(adapter);
    }

    /**
     * Selection changes are ignored; taps are handled by the item click listener set in onCreate.
     */
    public final void onSelectionChanged(int position, boolean status) {

    }
}
