/*
 * Lets the user add a new pharmacy or edit or delete an existing one, then sends the change to the
 * server and returns the server's pharmacy list to the calling screen. onCreate picks the mode
 * from the "sel_pharmacy" extra: when one is present, the fields are filled and the delete button
 * is shown. Save validates the name, phone and notes, fills the shared pharmacy field and sends a
 * request with code 177. Delete sends the same kind of request with the action "Delete".
 * handleResponse matches that code and, when the status is success, puts the returned array into
 * the result intent and finishes.
 */
package com.soltezo.quest.screens;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.quest.custom.ClearErrorWatcher;
import com.soltezo.quest.custom.ConfirmDialog;
import com.soltezo.quest.custom.CustomScrollView;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.db.GazelleDatabaseHelper;
import com.soltezo.quest.models.Pharmacies;
import com.soltezo.quest.models.Pharmacy;
import com.soltezo.quest.models.Telephone;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.SyncPharmacyRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.SyncPharmacyResponseData;
import com.soltezo.quest.responses.status.StatusPharmacyResponse;
import com.soltezo.quest.util.FieldValidator;
import com.soltezo.quest.util.PhoneNumberFormatter;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.R;

import java.util.regex.Matcher;

/**
 * <p>
 * EditPharmacyActivity provides controls to add or edit the pharmacy details.
 * </p>
 *
 */
@SuppressWarnings("deprecation")
public class EditPharmacyActivity extends GazelleActivity
        implements View.OnFocusChangeListener {

    /**
     * Passed to attachOverlay together with accessoryLayout and deleteButtonHolder, both in
     * onCreate and again in onResume.
     */
    private LinearLayout rootLayout;    // ViewGroup of the root of the Screen
    private LinearLayout accessoryLayout;
    private TextView accessoryTextView;
    private RobotoButton deleteButton;
    /**
     * Kept as a field so the dialog's own OK and Cancel listeners can dismiss it.
     */
    protected ConfirmDialog confirmDialog;
    private CustomScrollView scrollView;
    /**
     * Shared by the save and delete paths; it is null in add mode until a valid save creates it.
     */
    Pharmacy pharmacy;
    RobotoEditText nameEditText;
    RobotoEditText phoneEditText;
    RobotoEditText notesEditText;
    /**
     * Kept as a field so the dialog's OK listener can dismiss the same instance it belongs to.
     */
    MessageDialog messageDialog;
    /**
     * One-slot holder whose element is non-null only in edit mode; the save path checks it to tell
     * edit from add, and it is also handed to attachOverlay.
     */
    private View[] deleteButtonHolder = new View[1];
    /**
     * Index-aligned with nameErrorIds and validationRules: entry i of each describes the same
     * field, so the three arrays must keep the same length.
     */
    int[] nameFieldIds = {R.id.pharmacyNameEditText};
    int[] nameErrorIds = {R.string.txt_valid_pharmacy_name};
    /**
     * One rule pair per field in nameFieldIds, passed unchanged to FieldValidator.validate.
     */
    int[][] validationRules = {{2, 128}};

    /**
     * Acts only on results that report success, and only on communication code 177, which both
     * requests built in this class use; any other result leaves the screen and its progress
     * indicator as they are.
     */
    @Override
    public final void handleResponse(ServiceResult result,
                                     BaseResponseData data) {
        // Check result of request
        if (result.isSuccess()) {
            hideProgress();
            switch (data.getCommunicationCode()) {
                case 177:
                    SyncPharmacyResponseData syncPharmacyResponseData = (SyncPharmacyResponseData) data;
                    // A cast of null succeeds, so the null check still guards the status call; a
                    // status other than STAT_SUCCESS falls through to the message dialog.
                    if(syncPharmacyResponseData != null && syncPharmacyResponseData.getStatus() == StatusPharmacyResponse.STAT_SUCCESS) {
                        Pharmacies pharmaciesTemp = syncPharmacyResponseData
                                .getPharmacies();
                        // When the response carries no Pharmacies object, nothing further happens
                        // and the screen stays open.
                        if (pharmaciesTemp != null) {
                                Pharmacy[] pharmacyList = pharmaciesTemp.getPharmacy();
                                    // The caller receives the server's whole list under
                                    // "pharmacy_list" with RESULT_OK, not just the pharmacy that
                                    // was edited.
                                    Intent intent = new Intent();
                                    intent.putExtra("pharmacy_list", pharmacyList);
                                    setResult(android.app.Activity.RESULT_OK, intent);
                                    finish();
                       }
                    }else{
                        getString(R.string.app_name);
                        // The status supplies a string resource id, which is resolved here into
                        // the text shown to the user.
                        String message = getString(data.getStatus().getMessage());
                        final String buttonText = getString(R.string.txt_ok);
                        messageDialog = new MessageDialog(EditPharmacyActivity.this,
                                message, buttonText, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (messageDialog != null) {
                                    messageDialog.dismiss();
                                }
                            }
                        }, 0L, 1);
                        messageDialog.show();
                            }
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pharmacy);
        // Read before the views are set up but only used at the end, when updateOfflineState is
        // called.
        final boolean fromOffline = getIntent().getBooleanExtra("offline_flag", false);
        // A missing extra leaves pharmacy null, which selects add mode below.
        pharmacy = (Pharmacy) getIntent().getParcelableExtra(
                "sel_pharmacy");
        nameEditText = (RobotoEditText) findViewById(R.id.pharmacyNameEditText);
        phoneEditText = (RobotoEditText) findViewById(R.id.phoneNumberEditText);
        notesEditText = (RobotoEditText) findViewById(R.id.pharmacy_noteDescription);
        deleteButton = (RobotoButton) findViewById(R.id.btnDeletePharm);
        scrollView = (CustomScrollView) findViewById(R.id.mainScrollViewEdtPharm);
        /**
         * Format the phone number text as it is typed
         */
        phoneEditText.addTextChangedListener(new PhoneNumberFormatter(
                phoneEditText));
        /**
         * Populate the fields when an existing pharmacy is edited
         */
        String title = getString(R.string.txt_add_pharmacy);
        if (pharmacy != null) {
            // Marks the existing record as an update from the start; the save path sets the same
            // value again before sending.
            pharmacy.setActionType("Update");
            title = getString(R.string.txt_edit_pharmacy);
            nameEditText.setText(pharmacy.getPharmacyName());
            if (pharmacy.getTelephone() != null) {
                phoneEditText.setText(pharmacy.getTelephone().getPhoneNumber());
            }
            notesEditText.setText(pharmacy.getNotes());
            // Filling the holder here is what later tells the save path that this is an edit.
            deleteButtonHolder[0] = deleteButton;
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            // In add mode the delete button is hidden, so the delete listener can run only when
            // pharmacy was passed in and is non-null.
            deleteButton.setVisibility(View.GONE);
        }
        setHeaderWithTitle(title, false, getString(R.string.txt_save));
        rootLayout = (LinearLayout) findViewById(R.id.pharmacy_add_LinRoot);
        accessoryLayout = (LinearLayout) findViewById(R.id.edit_pharmacy_accessLayout);
        accessoryTextView = (TextView) findViewById(R.id.edit_pharmacy_accessoryTxtView);
        attachOverlay(rootLayout, accessoryLayout, deleteButtonHolder);
        nameEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(
                128)});
        notesEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(
                256)});
        // All three fields share onFocusChange, which shows the focused field's tag text in the
        // accessory area.
        nameEditText.setOnFocusChangeListener(this);
        phoneEditText.setOnFocusChangeListener(this);
        notesEditText.setOnFocusChangeListener(this);
        /** ClearErrorWatcher will clear off error on text change */
        ClearErrorWatcher nameWatcher = new ClearErrorWatcher(nameEditText);
        nameEditText.addTextChangedListener(nameWatcher);
        setPositiveButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name checks continue only when validate returns null; any other return value
                // stops the save without a request being sent.
                if (FieldValidator.validate(
                        EditPharmacyActivity.this, nameFieldIds, nameErrorIds,
                        validationRules) == null) {
                    // find() rejects a name if any part of it matches invalidNamePattern, not just
                    // the whole string.
                    Matcher ma = RegexPatterns.invalidNamePattern.matcher(nameEditText.getText().toString());
                    if (ma.find() || nameEditText.getText().toString().length() == 0) {
                        /** Throw error for an invalid or empty pharmacy name */
                        nameEditText.requestFocus();
                        nameEditText.setError(getResources().getString(
                                R.string.txt_valid_pharmacy_name));
                    } else {
                        // The phone may be left empty; otherwise it must be exactly 12 characters
                        // of formatted text, for example "555-123-4567", which is 12 characters
                        // with its two dashes.
                        if (phoneEditText.getText() != null && phoneEditText.getText().toString().length() > 0
                                && phoneEditText.getText().toString().length() != 12) {
                                phoneEditText.requestFocus(); // this line will show the cursor to the field
                                phoneEditText.setError(getResources().getString(R.string.txt_invalid_phone));
                        } else {
                                // A pharmacy is only created once the name and phone checks pass,
                                // and it is marked "Add". An edited pharmacy is marked
                                // "Update" again here.
                                if (pharmacy == null) {
                                    pharmacy = new Pharmacy();
                                    pharmacy.setActionType("Add");
                                } else if (deleteButtonHolder[0] != null) {
                                    pharmacy.setActionType("Update");
                                }
                                // The name is stored untrimmed, while the notes below are trimmed.
                                pharmacy.setPharmacyName(nameEditText.getText()
                                        .toString());
                                if ((phoneEditText != null && phoneEditText.getText().length() > 0)
                                        && phoneEditText.getText().toString().length() != 12) {
                                        phoneEditText.requestFocus();
                                        phoneEditText.setError(getResources().getString(
                                                R.string.txt_invalid_phone));
                                } else {
                                        // Empty notes are sent as null rather than as an empty
                                        // string.
                                        if (notesEditText != null && notesEditText.getText().length() == 0) {
                                            pharmacy.setNotes(null);
                                        } else {
                                            Matcher m = RegexPatterns.invalidNotesPattern.matcher(notesEditText.getText().toString());
                                            if (m.find() || notesEditText.getText().toString().length() == 0) {
                                                /** Throw error for invalid notes */
                                                notesEditText.requestFocus();
                                                notesEditText.setError(getResources().getString(
                                                        R.string.invalid_notes));
                                                // Returning here leaves the name already written
                                                // into pharmacy, but no request is sent; the next
                                                // save overwrites the name.
                                                return;
                                            }
                                            pharmacy.setNotes(notesEditText.getText()
                                                    .toString().trim());
                                        }
                                        if (phoneEditText.getText() != null && phoneEditText.getText().toString().length() > 0) {
                                            Telephone telephone = new Telephone();
                                            // The formatter's dashes are removed before sending,
                                            // so "555-123-4567" is stored as "5551234567" with the
                                            // type "Phone".
                                            String phoneNo = phoneEditText.getText().toString().replace("-", "");
                                            telephone.setPhoneNumber(phoneNo);
                                            telephone.setPhoneType("Phone");
                                            pharmacy.setTelephone(telephone);
                                        } else {
                                            // Clearing the telephone means a number removed during
                                            // editing is sent as null rather than keeping the old
                                            // one.
                                            pharmacy.setTelephone(null);
                                        }
                                        Pharmacies pharmacies = new Pharmacies();
                                        SyncPharmacyRequestData requestData = new SyncPharmacyRequestData(
                                                RequestContext.DEFAULT,
                                                177,
                                                false);
                                        // The last pharmacy sync time is read, and the helper is
                                        // closed right after, before the request is built.
                                        long syncTime = GazelleDatabaseHelper
                                                .getDBHelperInstance(
                                                        EditPharmacyActivity.this)
                                                .getSyncTime(
                                                        "sync_time_type='pharmacy'");
                                        GazelleDatabaseHelper
                                                .getDBHelperInstance(
                                                        EditPharmacyActivity.this)
                                                .close();
                                        // With a stored sync time, the request is incremental and
                                        // carries that time as lastSynchDate; with zero or less,
                                        // both the Pharmacies object and the request are marked
                                        // "SyncAll".
                                        if (syncTime > 0) {
                                            pharmacies.setGlobalAction(null);
                                            requestData
                                                    .setSyncReqAction(null);
                                            pharmacies.setLastSynchDate(syncTime);
                                        } else {
                                            pharmacies
                                                    .setGlobalAction("SyncAll");
                                            requestData
                                                    .setSyncReqAction("SyncAll");
                                        }
                                        // The update timestamp is cleared before sending, in both
                                        // the save and delete paths.
                                        pharmacy.setUpdateTimeStamp(null);
                                        // Only the one edited pharmacy is sent, wrapped in a
                                        // single-element array.
                                        pharmacies.setPharmacy(new Pharmacy[] {pharmacy});
                                        requestData.setPharmacies(pharmacies);
                                        // The progress indicator shown here is hidden in
                                        // handleResponse, but only on a successful result.
                                        showProgress();
                                        sendRequest(requestData,
                                                EditPharmacyActivity.this);
                                }
                        }
                    }
                }
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Deletion asks for confirmation first; Cancel only dismisses the dialog.
                confirmDialog = new ConfirmDialog(EditPharmacyActivity.this,
                        getString(R.string.app_name),
                        getString(R.string.delete_confirm),
                        getString(R.string.txt_ok),
                        getString(R.string.txt_cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                confirmDialog.dismiss();
                                SyncPharmacyRequestData requestData = new SyncPharmacyRequestData(
                                        RequestContext.DEFAULT,
                                        177,
                                        false);
                                Pharmacies pharmacies = new Pharmacies();
                                // Builds the same sync fields as the save path: incremental when a
                                // pharmacy sync time is stored, otherwise "SyncAll".
                                long syncTime = GazelleDatabaseHelper
                                        .getDBHelperInstance(
                                                EditPharmacyActivity.this)
                                        .getSyncTime(
                                                "sync_time_type='pharmacy'");
                                GazelleDatabaseHelper
                                        .getDBHelperInstance(
                                                EditPharmacyActivity.this)
                                        .close();
                                if (syncTime > 0) {
                                    pharmacies.setGlobalAction(null);
                                    requestData
                                            .setSyncReqAction(null);
                                    pharmacies.setLastSynchDate(syncTime);
                                } else {
                                    pharmacies
                                            .setGlobalAction("SyncAll");
                                    requestData
                                            .setSyncReqAction("SyncAll");
                                }
                                Pharmacy[] pharmacyarr = new Pharmacy[1];
                                // This changes the shared pharmacy object's action; if the user
                                // saves afterwards, the save path sets it back to "Update" because
                                // deleteButtonHolder is filled.
                                pharmacy.setActionType("Delete");
                                pharmacy.setUpdateTimeStamp(null);
                                pharmacyarr[0] = pharmacy;
                                pharmacies.setPharmacy(pharmacyarr);
                                requestData.setPharmacies(pharmacies);
                                showProgress();
                                sendRequest(requestData,
                                        EditPharmacyActivity.this);

                            }
                        }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDialog.dismiss();
                    }
                }

                );
                confirmDialog.show();
            }
        });
        addBlockedView(R.id.btnDeletePharm);
        updateOfflineState(fromOffline);
        // Inside this branch at least one flag is true, so the scroll view is always touch-locked
        // here; when both are false it is left as it is.
        if(isOffline || offlineRequested){
            scrollView.setTouchLocked(isOffline | offlineRequested);
        }
    }

    /**
     * Gaining focus shows the tag text of a RobotoEditText, while losing focus hides the whole
     * accessoryLayout rather than only the text view.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (v instanceof RobotoEditText) {
                accessoryTextView.setVisibility(View.VISIBLE);
                accessoryTextView.setText((CharSequence) v.getTag());
            }
        } else
            accessoryLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The overlay is attached again on every resume, which pairs with removeLayoutObserver in
        // onStop.
        attachOverlay(rootLayout, accessoryLayout, deleteButtonHolder);
    }

    @Override
    public void onStop() {
        super.onStop();
        removeLayoutObserver();
    }

}
