/*
 * Lets the user add a new medical note or edit or delete an existing one that arrives in the
 * intent under "sel_med_note"; a null note selects add mode through the addingNote flag. Save and
 * delete both wrap a single note in a MedicalConditionNotes, swap the "SyncAll" global action for
 * the stored last sync time when one exists, and send a request with communication code 135.
 * handleResponse matches that code and, on STAT_GENERAL, returns the server's notes to the caller
 * with RESULT_OK and finishes. Any other status shows its message in a dialog. The description is
 * checked for special characters first, then for length through validateFields.
 */
package com.soltezo.quest.screens;

import com.soltezo.quest.custom.ClearErrorWatcher;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.quest.custom.ClearListener;
import com.soltezo.quest.custom.ConfirmDialog;
import com.soltezo.quest.custom.CustomScrollView;
import com.soltezo.quest.custom.LabelClickListener;
import com.soltezo.quest.custom.LabelWithEditTextView;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.db.DatabaseResponseBuilder;
import com.soltezo.quest.db.GazelleDatabaseHelper;
import com.soltezo.quest.models.LinkConditions;
import com.soltezo.quest.models.MedicalConditionNote;
import com.soltezo.quest.models.MedicalConditionNotes;
import com.soltezo.quest.models.NoteAssociatedCondition;
import com.soltezo.quest.models.ref.MedicalConditionStaticRef;
import com.soltezo.quest.models.ref.RefMedicalCondition;
import com.soltezo.quest.requests.SyncMedicalConditionNotesInfoRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.SyncMedicalConditionNotesInfoResponseData;
import com.soltezo.quest.responses.status.StatusSyncMedicalConditionNotesInfo;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.DatePickerHelper;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Activity to edit a single medical note. This activity includes free form
 * entry and a view for the associated condition.
 */
public class EditMedicalNoteActivity extends GazelleActivity implements OnFocusChangeListener {
    /**
     * Backs the single-choice condition dialog; it wraps the linkedConditions list that exists
     * when the adapter is built in onCreate.
     */
    ArrayAdapter<LinkConditions> conditionAdapter;
    RobotoEditText noteDescription;
    LabelWithEditTextView conditionLabel;
    /**
     * Set in onCreate from whether a note was passed; the save handler and onResume both branch on
     * it.
     */
    boolean addingNote = false;
    TextView accessoryText;
    MedicalConditionNote note;
    LinearLayout accessLayout;
    Context context;
    private LinearLayout rootLayout;
    private RobotoButton deleteButton;
    private String[] conditionNames;
    ConfirmDialog confirmDialog;
    private CustomScrollView scrollView;
    MessageDialog messageDialog = null;
    /**
     * Preselects a row in the condition dialog and is updated to the row the user picks, so
     * reopening the dialog shows the last choice.
     */
    int selectedConditionIndex = 0;
    private int medNoteSize = 0;
    /**
     * Only one watcher is kept; validateFields detaches the previous one before attaching a new
     * one, so listeners don't pile up across repeated failed saves.
     */
    private ClearErrorWatcher errorWatcher = null;
    /**
     * noteFieldIds, fieldLengthRanges and fieldErrorIds are parallel arrays read by index i in
     * validateFields, so they must stay the same length and order.
     */
    int noteFieldIds[] = {R.id.editnoteactivity_noteDescription};
    /**
     * The 256 maximum matches the LengthFilter set on the description in onCreate.
     */
    int fieldLengthRanges[][] = {{1, 256}};
    int fieldErrorIds[] = {R.string.txt_medicalnote_invalid};
    List<LinkConditions> linkedConditions = new ArrayList<>();
    /**
     * Holds the delete button once onCreate runs; onResume passes it to attachOverlay only in edit
     * mode, where the button is visible.
     */
    private View[] focusTargets = new View[1];

    /**
     * Sends the given notes to the server, using the last sync time if one is
     * stored.
     */
    private void sendNotes(MedicalConditionNotes medicalNote) {
        // A stored time above zero means an earlier sync happened. For example, 5000 clears the
        // "SyncAll" global action the caller set and sends "5000" as the last sync date. Zero or
        // less leaves "SyncAll" in place.
        long syncTime = GazelleDatabaseHelper.getDBHelperInstance(this)
                .getSyncTime("sync_time_type='medical_notes'");
        // The helper is closed right after the single read, so each send opens and closes it.
        GazelleDatabaseHelper.getDBHelperInstance(this).close();
        if (syncTime > 0L) {
            medicalNote.setGlobalAction(null);
            medicalNote.setLastSynchDate(String.valueOf(syncTime));
        }
        SyncMedicalConditionNotesInfoRequestData request = new SyncMedicalConditionNotesInfoRequestData(
                RequestContext.DEFAULT, 135, medicalNote, false);
        setProgressMessage(getResources().getString(R.string.txt_processing));
        showProgress();
        sendRequest(request, this);
    }

    /**
     * Helper function to check if the given string is of valid length.
     *
     * @param text  String to check for valid length.
     * @param range Range of lengths (min, max) considered valid; -1 means no
     *              limit.
     * @return Whether the given string is of valid length.
     */
    private static boolean isValidLength(String text, int[] range) {
        // Returns false for null, empty or whitespace-only text before any bound is checked, so a
        // minimum of 1 is never what rejects a blank string.
        boolean flag = false;

        if ((text != null && text.trim().length() != 0)) {
            boolean minOK = true, maxOK = true;
            // A bound of -1 disables that side. With range {1, 256}, "hi" passes (length 2) and a
            // 300-character string fails the maximum.
            if (range[0] != -1 && text.length() < range[0])
                minOK = false;
            if (range[1] != -1 && text.length() > range[1])
                maxOK = false;

            if (minOK && maxOK)
                flag = true;
        }
        return flag;
    }// isValidLength

    /**
     * Validates fields on the given activity.
     *
     * @param activity     The activity on which the fields need to be validated.
     * @param fields       Array with ids of all the fields to be validated.
     * @param errorStrings Array with ids of error strings corresponding to each
     *                     field.
     * @param lengthRanges Array with range of valid lengths for each field.
     * @return View that's not validated or null if all is well.
     */
    public final View validateFields(Activity activity, int fields[], int errorStrings[], int[][] lengthRanges) {
        // Fields are checked in array order, and the first invalid one is returned at once, so
        // later fields are not checked or marked.
        for (int i = 0; i < fields.length; i++) {
            View view = activity.findViewById(fields[i]);
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                int[] range = lengthRanges[i];
                // Focus is requested before the check, so whichever field fails last holds focus
                // and shows its error; a valid field is left focused as the loop moves on.
                editText.requestFocus();
                // Blank text is rejected here directly, and the trimmed text is then
                // length-checked, so leading and trailing spaces don't count toward the limits.
                if (editText.getText() == null || editText.getText().toString().trim().length() == 0
                        || !isValidLength(editText.getText().toString().trim(), range)) {
                    editText.setError(activity.getString(errorStrings[i]));
                    if (errorWatcher != null) {
                        editText.removeTextChangedListener(errorWatcher);
                    }
                    // A fresh ClearErrorWatcher bound to this field replaces the old one that was
                    // removed just above.
                    errorWatcher = new ClearErrorWatcher(editText);
                    editText.addTextChangedListener(errorWatcher);

                    return view;
                }

            } else if (view instanceof LabelWithEditTextView) {
                LabelWithEditTextView labelView = (LabelWithEditTextView) view;
                int[] range = lengthRanges[i];

                labelView.requestFocus();
                if (labelView.getEditableText() == null || labelView.getEditableText().toString().trim().length() == 0
                        || !isValidLength(labelView.getEditableText().toString().trim(), range)) {
                    // The label view takes the activity along with the error text, unlike the
                    // plain EditText branch.
                    labelView.setError(activity.getString(errorStrings[i]), this);
                    return view;
                }
            }
        }
        return null;
    }// validateFields

    /**
     * Called on receiving response from sending a request to server.
     * Dismisses any modal views and gives control back to calling view.
     */
    @Override
    public final void handleResponse(ServiceResult result, BaseResponseData data) {
        // Only successful results are handled; the progress indicator is hidden on this path
        // before the code is checked.
        if (result.isSuccess()) {
            hideProgress();
            switch (data.getCommunicationCode()) {
                case 135: {
                    SyncMedicalConditionNotesInfoResponseData response = (SyncMedicalConditionNotesInfoResponseData) data;
                    // STAT_GENERAL is the success status. The returned notes go back under the
                    // same "sel_med_note" key the note arrived with, so the caller can read them
                    // in its result.
                    if (response != null && response.getStatus() == StatusSyncMedicalConditionNotesInfo.STAT_GENERAL) {// success
                        Intent medicalNoteSelIntent = new Intent();
                        medicalNoteSelIntent.putExtra("sel_med_note", response.getMedicalConditionNotes());
                        setResult(RESULT_OK, medicalNoteSelIntent);
                        finish();
                    } else {
                        String title = getString(R.string.app_name);
                        // Any other status supplies its own message resource, which is shown in a
                        // dialog whose OK button just dismisses it; the activity stays open.
                        String message = getString(response.getStatus().getMessage());
                        String button = getString(R.string.txt_ok);
                        OnClickListener listener = new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (messageDialog != null) {
                                    messageDialog.dismiss();
                                }

                            }
                        };
                        messageDialog = new MessageDialog(EditMedicalNoteActivity.this, message, button, listener,
                                0L, 1);
                        messageDialog.show();
                    }
                }
                break;
                default:
                    break;
            }

        }
    }// handleResponse

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editnote);
        // The offline flag is used at the end of onCreate to lock scrolling.
        boolean isOffline = getIntent().getBooleanExtra("offline_flag", false);
        context = this;
        // Null here means add mode: the note is built from scratch on save. Otherwise this object
        // is edited in place and sent back.
        note = getIntent().getParcelableExtra("sel_med_note");
        medNoteSize = getIntent().getIntExtra("med_note_size", 0);
        noteDescription = (RobotoEditText) findViewById(R.id.editnoteactivity_noteDescription);
        // Caps typing at 256 characters, the same maximum validateFields enforces.
        noteDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(256)});
        accessoryText = (TextView) findViewById(R.id.notes_edit_accessoryTxtView);
        accessLayout = (LinearLayout) findViewById(R.id.editnotes_accessLayout);
        rootLayout = (LinearLayout) findViewById(R.id.notes_edit_LinRoot);
        conditionLabel = (LabelWithEditTextView) findViewById(R.id.editnoteactivity_lbleditmedicationnote);
        deleteButton = (RobotoButton) findViewById(R.id.btnDeleteMedicalNote);
        scrollView = (CustomScrollView) findViewById(R.id.notesScrollView);
        focusTargets[0] = deleteButton;
        // Releasing a touch on the root layout hides the keyboard. Returning true consumes every
        // touch event on that layout.
        rootLayout.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    DateUtils2.hideKeyboard(EditMedicalNoteActivity.this);
                }
                return true;
            }
        });

        // Conditions come from the local database and fill the condition dialog.
        linkedConditions = DatabaseResponseBuilder.getLinkedConditions(EditMedicalNoteActivity.this);
        if (linkedConditions != null && linkedConditions.size() > 0) {

            RefMedicalCondition[] refMedicalCondition = MedicalConditionStaticRef.getInstance().getRefMedicalConditions();
            for (LinkConditions condition : linkedConditions) {
                if (refMedicalCondition != null) {
                    for (RefMedicalCondition ref : refMedicalCondition) {
                        // A linked condition whose name equals a reference mapping id takes that
                        // reference's condition id and is marked as not user-created. Unmatched
                        // conditions keep their stored values.
                        if (condition.getConditionName().equals(ref.getMedicalConditionNameMappingId())) {
                            condition.setConditionName(ref.getMedicalConditionNameMappingId());
                            condition.setConditionID((ref.getMedicalConditionId()));
                            condition.setUserCreated(false);
                        }
                    }

                }
            }
        }// linkedCondition

        conditionNames = getResources().getStringArray(R.array.list_med_conditions);
        conditionAdapter = new ArrayAdapter<LinkConditions>(this, android.R.layout.simple_list_item_single_choice, linkedConditions);
        conditionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Edit mode fills the form from the note, shows the first associated condition's text or a
        // prompt when there is none, and reveals the delete button.
        if (note != null) {
            addingNote = false;
            setHeader(R.string.txt_edit_medical_note, true, false, getString(R.string.txt_save));
            noteDescription.setText(note.getComments());
            if (note.getConditions() != null && note.getConditions().length > 0) {
                conditionLabel.setText(note.getConditions()[0].getConditionText());
                conditionLabel.reset();
            } else {
                conditionLabel.setText(getString(R.string.txt_choosemedicalcondition));
                conditionLabel.reset();
            }
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Deletion needs confirmation. OK sends the note with action "Delete" and a
                    // null update timestamp through sendNotes; Cancel only closes the dialog.
                    confirmDialog = new ConfirmDialog(EditMedicalNoteActivity.this, getString(R.string.app_name),
                            getString(R.string.delete_confirm), getString(R.string.txt_ok),
                            getString(R.string.txt_cancel), new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            MedicalConditionNotes medicalNote = new MedicalConditionNotes();
                            medicalNote.setGlobalAction("SyncAll");
                            MedicalConditionNote[] notes = new MedicalConditionNote[1];
                            note.setUpdateTimeStamp(null);
                            note.setActionType("Delete");
                            notes[0] = note;
                            medicalNote.setMedicalConditionNotes(notes);
                            sendNotes(medicalNote);
                        }
                    }, new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();

                        }
                    });
                    confirmDialog.show();
                }
            });
        } else {
            addingNote = true;
            // Clearing the label drops its data, so a save afterwards treats the note as having no
            // condition.
            conditionLabel.setClearListener(new ClearListener() {
                @Override
                public void onCleared(LabelWithEditTextView labelWithEditTextView) {
                    labelWithEditTextView.setData(null);
                }
            });
            setHeader(R.string.txt_addmedical_note, true, false, getString(R.string.txt_save));
            noteDescription.setText("");
            conditionLabel.setText("");
            conditionLabel.setCallback(new LabelClickListener() {
                @Override
                public void onLabelClick(LabelWithEditTextView labelView) {
                    // Opening the picker hides the accessory text and takes focus off the
                    // description, so onFocusChange doesn't leave the accessory bar showing over
                    // the dialog.
                    accessoryText.setText("");
                    accessLayout.setVisibility(View.GONE);
                    noteDescription.clearFocus();
                    String title;
                    String message;
                    String button;
                    OnClickListener listener;
                    if (linkedConditions != null && linkedConditions.size() != 0) {
                        DatePickerHelper.showSingleChoiceDialog(EditMedicalNoteActivity.this, getResources().getString(R.string.txt_medical_condition), conditionAdapter,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The chosen LinkConditions is kept as the label's data
                                        // for the save handler, and its name is shown as the label
                                        // text.
                                        conditionLabel.setData(linkedConditions.get(which));
                                        conditionLabel.setText(linkedConditions.get(which).getConditionName());
                                        dialog.dismiss();
                                        selectedConditionIndex = which;
                                    }
                                }, selectedConditionIndex);
                    } else {
                        // With no linked conditions there is nothing to pick, so a message dialog
                        // explains this instead of showing an empty list.
                        title = getString(R.string.app_name);
                        message = getString(R.string.no_note_no_conditions);
                        button = getString(R.string.txt_ok);
                        listener = new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (messageDialog != null) {
                                    messageDialog.dismiss();
                                }
                            }
                        };
                        messageDialog = new MessageDialog(EditMedicalNoteActivity.this, message, button, listener, 0L,
                                4);
                        messageDialog.show();
                    }
                }
            });
            deleteButton.setVisibility(View.GONE);
        }// else

        setPositiveButtonListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The special-character check runs before validateFields and returns early, so a
                // note with such characters is never built or sent.
                boolean containsSpecialChars = false;
                Pattern p = RegexPatterns.SPECIAL_CHARS_PATTERN;
                String notesString = noteDescription.getText().toString();
                Matcher m = p.matcher(notesString);
                containsSpecialChars = m.find();
                if (containsSpecialChars) {
                    // field contains special chars and thus invalid
                    noteDescription.requestFocus();
                    noteDescription.setError(context.getResources().getString(R.string.txt_medicalnote_invalid));
                    return;
                }
                MedicalConditionNotes medicalNote = new MedicalConditionNotes();
                medicalNote.setGlobalAction("SyncAll");
                MedicalConditionNote[] notes = new MedicalConditionNote[1];
                if (addingNote) {
                    note = new MedicalConditionNote();
                    note.setActionType("Add");
                    NoteAssociatedCondition[] diffConditions = new NoteAssociatedCondition[1];
                    diffConditions[0] = new NoteAssociatedCondition();
                    diffConditions[0].setConditionText(conditionLabel.getEditableText().toString());
                    LinkConditions selectedCondition = (LinkConditions) conditionLabel.getData();
                    // A condition is attached only when one was picked and its id isn't "nil";
                    // otherwise the new note carries null conditions.
                    if (selectedCondition == null || selectedCondition.getConditionID().equals("nil")) {
                        note.setConditions(null);
                    } else {
                        diffConditions[0].setConditionCode(selectedCondition.getConditionID());
                        diffConditions[0].setUserCreated(selectedCondition.isUserCreated());
                        note.setConditions(diffConditions);
                    }
                    note.setDate(DateUtils2.getCurrentTime());
                    note.setUpdateTimeStamp(null);
                    note.setComments(noteDescription.getText().toString());
                } else {
                    note.setActionType("Add");
                    if (note.getConditions() != null && note.getConditions().length > 0) {
                        note.getConditions()[0].setConditionText(conditionLabel.getEditableText().toString());
                    }
                    LinkConditions selectedCondition = (LinkConditions) conditionLabel.getData();
                    // When the label holds data, its id and user-created flag overwrite the first
                    // associated condition. This indexes getConditions()[0] without the length
                    // check used just above.
                    if (selectedCondition != null) {
                        note.getConditions()[0].setConditionCode(selectedCondition.getConditionID());
                        note.getConditions()[0].setUserCreated(selectedCondition.isUserCreated());
                    }
                    note.setDate(DateUtils2.getCurrentTime());
                    note.setUpdateTimeStamp(null);
                    note.setComments(noteDescription.getText().toString());
                    // This overrides the "Add" set at the start of the branch, so edited notes are
                    // always sent as "Update".
                    note.setActionType("Update");
                }
                notes[0] = note;
                medicalNote.setMedicalConditionNotes(notes);
                // Validation runs after the note is assembled; a non-null return means the
                // description failed and nothing is sent.
                View returnValue = validateFields(EditMedicalNoteActivity.this, noteFieldIds, fieldErrorIds,
                        fieldLengthRanges);
                if (returnValue == null) {
                    // Same sync-time handling as sendNotes: a stored time above zero replaces the
                    // "SyncAll" action with the last sync date.
                    long syncTime = 0;
                    GazelleDatabaseHelper dbHandler = GazelleDatabaseHelper.getDBHelperInstance(EditMedicalNoteActivity.this);
                    syncTime = dbHandler.getSyncTime("sync_time_type='medical_notes'");
                    GazelleDatabaseHelper.getDBHelperInstance(EditMedicalNoteActivity.this).close();
                    if (syncTime > 0) {
                        medicalNote.setGlobalAction(null);
                        medicalNote.setLastSynchDate(String.valueOf(syncTime));
                    }
                    SyncMedicalConditionNotesInfoRequestData request = new SyncMedicalConditionNotesInfoRequestData(
                            RequestContext.DEFAULT, 135, medicalNote, false);
                    setProgressMessage(getResources().getString(R.string.txt_processing));
                    showProgress();
                    sendRequest(request, EditMedicalNoteActivity.this);
                }
            }
        });
        noteDescription.setOnFocusChangeListener(this);
        // Passes the delete button to the base class's blocked-view list.
        addBlockedView(R.id.btnDeleteMedicalNote);
        updateOfflineState(isOffline);
        // Scrolling is locked when either the intent's offline flag or the base class's
        // offlineRequested is set.
        if (isOffline || offlineRequested) {
            scrollView.setTouchLocked(isOffline | offlineRequested);
        }
    }

    /**
     * Shows views based on focus state of a view.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        boolean visible = false;
        // Only a RobotoEditText gaining focus shows the accessory bar. Any other view, or any loss
        // of focus, hides it and clears its text.
        if (view instanceof RobotoEditText && hasFocus) {
            visible = true;

        }
        if (visible) {
            // The accessory text is taken from the focused view's tag, so the tag must be a
            // CharSequence or the cast fails.
            accessoryText.setText((CharSequence) view.getTag());
            accessLayout.setVisibility(View.VISIBLE);
        } else {
            accessoryText.setText("");
            accessLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // In add mode the delete button is hidden, so the overlay is attached without focus
        // targets.
        if (addingNote) {
            attachOverlay(rootLayout, accessLayout);
        } else {
            attachOverlay(rootLayout, accessLayout, focusTargets);

        }
    }

    @Override
    public void onStop() {
        // Removes the layout observer whenever the activity stops; onResume attaches the overlay
        // again when it returns.
        super.onStop();
        removeLayoutObserver();
    }
}
