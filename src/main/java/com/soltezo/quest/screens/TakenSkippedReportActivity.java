/*
 * The button pressed sets reportType. showRows then marks that button as selected, reads the
 * matching list from GazelleOpenDataHandler and puts a fresh adapter on the list. The list is
 * rebuilt in onResume, so every return to this screen reads the stored answers again. A tapped row
 * sends only the type and the row's position to the details screen.
 */
package com.soltezo.quest.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.soltezo.quest.db.GazelleOpenDataHandler;
import com.soltezo.quest.models.MedCodeName;
import com.talrovio.R;

import java.util.ArrayList;

/**
 * The taken/skipped report of the medication reminders: the medications (by medication) or the days
 * (by date) that have reminder answers; a row opens its details (TakenSkippedReptDetailsActivity) with
 * the list type (1 medication, 2 date) and the row's index.
 */
public class TakenSkippedReportActivity extends GazelleActivity implements View.OnClickListener {

    /**
     * Starts at 1, so the screen first opens sorted by medication.
     */
    private int reportType = 1;
    private ListView list;
    private Button byMedicationButton, byDateButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takenskipped_report);
        setHeader(R.string.txt_taken_skipped_report, true, true, null);
        list = (ListView) findViewById(R.id.takenSkipReportList);
        byMedicationButton = (Button) findViewById(R.id.takenSkipReportByMedication);
        byDateButton = (Button) findViewById(R.id.takenSkipReportByDate);
        byMedicationButton.setOnClickListener(this);
        byDateButton.setOnClickListener(this);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent details = new Intent(TakenSkippedReportActivity.this, TakenSkippedReptDetailsActivity.class);
                details.putExtra("takenSkipReportReminderType", reportType);
                // Only the index is sent, so it refers to the order the handler returned when the
                // rows were built.
                details.putExtra("takenSkipReportSelectedIndex", position);
                startActivity(details);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate doesn't fill the list, because onResume always runs after it and rebuilds the
        // rows here.
        showRows();
    }

    @Override
    public void onClick(View v) {
        // Any view other than the date button selects medication mode.
        reportType = v == byDateButton ? 2 : 1;
        showRows();
    }

    /**
     * The selected state of the buttons is set on each rebuild, so it always matches reportType.
     */
    private void showRows() {
        byMedicationButton.setSelected(reportType == 1);
        byDateButton.setSelected(reportType == 2);
        // A new handler is opened for each rebuild and closed once the rows are read.
        GazelleOpenDataHandler dataHandler = new GazelleOpenDataHandler(this);
        ArrayList<String> rows = new ArrayList<String>();
        if (reportType == 1) {
            // Each entry from getAllRemindersName is cast to MedCodeName, and only its name is
            // shown.
            for (Object name : dataHandler.getAllRemindersName()) rows.add(((MedCodeName) name).getMedName());
        } else {
            // The dates go into the list as the handler returns them.
            rows.addAll(dataHandler.getAllRemindersDate());
        }
        // The rows are copied into plain strings, so the list stays valid after the handler is
        // closed.
        dataHandler.close();
        // A new adapter replaces the old one on every rebuild.
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
    }
}
