/*
 * Lets the user edit a child's name and which immunizations the child has had, then sends the
 * changes as a sync request with communication code 113. onCreate reads an optional ChildImmunes
 * from the intent and keeps clones of its entries. buildImmuneList makes one entry per matching
 * reference immunization, then the child's unmatched entries, then a blank "other" entry, and
 * refreshRows draws a row for each. Toggles and the date and series pickers write straight into
 * the immunes array. On save, the entries are matched by name against the clones to build ADD,
 * UPDATE or DELETE items, and handleResponse finishes the screen or shows the returned status.
 */
package com.soltezo.quest.screens;

import com.soltezo.quest.custom.ClearErrorWatcher;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.quest.custom.CustomToggleButtonView;
import com.soltezo.quest.custom.LabelWithEditTextView;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.ClearListener;
import com.soltezo.quest.custom.ConfirmDialog;
import com.soltezo.quest.custom.FocusChangeListener;
import com.soltezo.quest.custom.LabelClickListener;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.ToggleListener;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.models.ChildImmune;
import com.soltezo.quest.models.ChildImmunes;
import com.soltezo.quest.models.ChildrenName;
import com.soltezo.quest.models.ref.ChildImmunizationSeriesStaticRef;
import com.soltezo.quest.models.ref.ChildRefImmunizationSeries;
import com.soltezo.quest.models.ref.ImmunizationStaticRef;
import com.soltezo.quest.models.ref.RefImmunization;
import com.soltezo.quest.requests.ChildrenImmunizationDetails;
import com.soltezo.quest.requests.DateMedicalCondition;
import com.soltezo.quest.requests.SyncChildrenImmunizationInfoRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.SyncChildrenImmunizationInfoResponseData;
import com.soltezo.quest.responses.status.StatusSyncChildrenImmunizationInfo;
import com.soltezo.quest.util.ActivityCallback;
import com.soltezo.quest.util.DatePickerHelper;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.FieldValidator;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class EditChildImmunization extends GazelleActivity implements View.OnClickListener, ToggleListener,
        FocusChangeListener{
    /**
     * accessLayout holds the accessory hint shown while a text field has focus; rootLayout and
     * accessLayout are handed to attachOverlay in onResume; listContainer hosts the header and
     * every row and is emptied on each refresh.
     */
    private LinearLayout accessLayout, rootLayout, listContainer;
    private TextView accessoryTextView;
    private LayoutInflater inflater;
    ConfirmDialog confirmDialog;
    MessageDialog messageDialog;
    private RobotoButton deleteButton;
    /**
     * Filled by buildImmuneList in a fixed order: reference entries sorted by mapping id, then the
     * child's entries that match no reference entry, then one blank "other" entry. The save
     * listener also scans it for duplicate names.
     */
    List immuneList;
    Context context;
    /**
     * The child being edited, taken from the intent; null when a new child is being added, until a
     * save builds a new one.
     */
    ChildImmunes childImmunes;
    LabelWithEditTextView childNameEdit;
    /**
     * Array snapshot of immuneList. Row positions, toggle tags and picker tags all index into it,
     * and its last slot is the blank "other" entry that onToggle, refreshRows and the save
     * listener treat specially.
     */
    ChildImmune[] immunes;
    SharedPreferences languagePrefs = null;
    /**
     * Raw intent extra "sel_child_immune"; on a failed status, handleResponse points childImmunes
     * back at this object.
     */
    Parcelable selectedChildImmune = null;
    /**
     * Clones of the child's entries taken in onCreate before any row edits them; the save listener
     * matches rows against these by display name. Stays null when no child was passed, so every
     * switched-on row then becomes an ADD.
     */
    List originalImmunes;
    private ClearErrorWatcher errorWatcher = null;
    List updatedImmunes = new ArrayList();
    private List seriesList;
    /**
     * Parallel arrays read by validateFields: nameViewIds[i] is checked against nameRanges[i] as
     * an inclusive {min, max} trimmed length and fails with nameErrorIds[i], so a one-letter name
     * fails the minimum of 2.
     */
    int[] nameViewIds = {R.id.childLblEdtTxtName};
    int[][] nameRanges = {{2, 30}};
    int[] nameErrorIds = {R.string.txt_invalid_child_name};

    /**
     * Same parallel layout for the free-text "other" field, passed to FieldValidator.validate with
     * a trimmed length range of 1 to 64.
     */
    int[] otherViewIds = {R.id.otherChildImmunizationEditTxtView};
    int[][] otherRanges = {{1, 64}};
    int[] otherErrorIds = {R.string.txt_error_invalid_immunization};
    /**
     * Series reference entries whose language equals the saved key_language (default "en"); it
     * feeds the series picker and getSeriesName. loadSeriesAndRefreshRows appends to it rather
     * than replacing it.
     */
    List seriesForLanguage = new ArrayList();
    LabelWithEditTextView otherImmunizationEdit;
    /**
     * Holds only the delete button; onResume passes it to attachOverlay when an existing child is
     * being edited.
     */
    private View[] actionViews = new View[1];
    /**
     * Child name held across refreshRows in onToggle, because refreshRows re-inflates the header
     * and resets the name from childImmunes.
     */
    private String pendingText = "";
    /**
     * preserveUpdates is set when a save found nothing to send; otherToggled mirrors the "other"
     * row's switch and decides whether the save listener validates the free-text field.
     */
    boolean preserveUpdates = false, otherToggled = false;

    @Override
    public void onClick(View clickedView) {
        // Only the delete button is routed here. It opens a confirmation, and the request itself
        // is sent by confirmListener.
        switch (clickedView.getId()) {
            case R.id.btnDeleteChildImmunization:
                confirmDialog = new ConfirmDialog(this, getString(R.string.app_name),
                        getString(R.string.delete_confirm), getString(R.string.txt_ok),
                        getString(R.string.txt_cancel), confirmListener, cancelListener);

                confirmDialog.show();
                break;
            default:
                break;
        }
    }


    /**
     * Dismisses the delete confirmation and leaves the data untouched.
     */
    private View.OnClickListener cancelListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            if (confirmDialog != null) {
                confirmDialog.dismiss();
            }

        }
    };
    /**
     * Deletes the whole child record. The child is marked "Delete" and each of its immunizations
     * DELETE, wrapped the same way as a save and sent with code 113; the answer arrives in
     * handleResponse.
     */
    private View.OnClickListener confirmListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            if (confirmDialog != null) {
                confirmDialog.dismiss();
            }
            setProgressMessage(getResources().getString(R.string.txt_processing));
            showProgress();

            SyncChildrenImmunizationInfoRequestData requestData = new SyncChildrenImmunizationInfoRequestData(RequestContext.DEFAULT,
                    113, false);
            ChildrenImmunizationDetails childrenImmunizationDetails = new ChildrenImmunizationDetails();
            childImmunes.getChildrenName().setActionType("Delete");
            // A child with a null or empty immunization list is still sent, with only its name
            // marked for deletion.
            if (childImmunes.getLsChildImmune() != null &&
                    childImmunes.getLsChildImmune().length > 0) {
                for (int i = 0; i < childImmunes.getLsChildImmune().length; i++) {
                    childImmunes.getLsChildImmune()[i].setCurrentStatus(ChildImmune.ChildImmuneStatus.DELETE);
                }
            }
            childrenImmunizationDetails.setChildrenImmunizations(new ChildImmunes[]{childImmunes});
            requestData.setChildrenImmunizationDetails(childrenImmunizationDetails);
            sendRequest(requestData, EditChildImmunization.this);
        }
    };
    /**
     * The cleared field's tag is read as the row index into immunes, and that entry's stored date
     * is dropped; the row is not redrawn.
     */
    private ClearListener dateClearListener = new ClearListener() {

        @Override
        public void onCleared(LabelWithEditTextView editText) {
            Integer tag = (Integer) editText.getTag();
            immunes[tag].setDate(null);

        }
    };

    /**
     * Handles taps on the date and series fields of every row; both fields carry their row index
     * as tag.
     */
    LabelClickListener fieldClickListener = new LabelClickListener() {

        @Override
        public void onLabelClick(final LabelWithEditTextView textView) {

            switch (textView.getViewId()) {


                case R.id.value_immuniztion_date:
                    // The callback is detached and restored 1000 ms later, so taps repeated within
                    // a second do not open a second picker.
                    textView.setCallback(null);
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            textView.setCallback(fieldClickListener);
                        }
                    }, 1000);

                    getString(R.string.txt_date);
                    // The picker is seeded with the field's current month/year text; the callback
                    // below checks the chosen value and stores it on the row's entry.
                    DatePickerHelper.showMonthYearPicker(EditChildImmunization.this, textView, textView.getEditableText().
                            toString(), new ActivityCallback() {

                        @Override
                        public void onDateSelected(View view, String dateVal) {
                            // dateVal is "month/year", split below into vals[0] and vals[1]. The
                            // "/01" after the month adds a day so the first of that month can be
                            // compared with now. A future date empties the field and shows an
                            // error, and nothing is stored.
                            Date dt = DateUtils2.parseDate(dateVal.replaceFirst("/", "/01/"));

                            if (new Date().before(dt)) {

                                ((LabelWithEditTextView) view).setText("");
                                ((LabelWithEditTextView) view).setError(getString(R.string.txt_enter_valid_date),
                                        EditChildImmunization.this);
                            } else {
                                // A date not in the future is stored as month and year strings,
                                // e.g. "5/2019" becomes month "5" and year "2019", the same shape
                                // refreshRows prints back.
                                int pos = (Integer) view.getTag();
                                String[] vals = dateVal.split("/");
                                DateMedicalCondition dateMedicalCondition = new DateMedicalCondition();
                                dateMedicalCondition.setMonth(vals[0]);
                                dateMedicalCondition.setYear(vals[1]);
                                immunes[pos].setDate(dateMedicalCondition);
                            }
                        }
                    });
                    break;

                // Opens a single-choice list of seriesForLanguage with the entry's current series
                // preselected.
                case R.id.value_immuniztion_series:
                    DateUtils2.hideKeyboard(EditChildImmunization.this);
                    final int pos3 = (Integer) textView.getTag();
                    String currentSeriesName = immunes[pos3].getImmunizationSeriesName();
                    int idx = 0;
                    Iterator iterator = seriesForLanguage.iterator();
                    ChildRefImmunizationSeries childRefImmunizationSeries;

                    // idx counts entries until one whose mapping id equals the stored series name,
                    // e.g. a match on the third entry gives idx 2.
                    while (true) {
                        if (!iterator.hasNext()) {
                            // no matching series: preselect the first entry
                            idx = 0;
                            break;
                        }
                        childRefImmunizationSeries = (ChildRefImmunizationSeries) iterator.next();

                        if (currentSeriesName != null &&
                                currentSeriesName.equals(childRefImmunizationSeries.
                                        getImmunizationSeriesNameMappingId())) {

                            break;
                        }
                        idx++;
                    }
                    // ArrayAdapter shows each series item's toString in a single-choice row
                    // layout.
                    final ArrayAdapter adapter = new ArrayAdapter(EditChildImmunization.this,
                            android.R.layout.simple_list_item_single_choice, seriesForLanguage);
                    DatePickerHelper.showSingleChoiceDialog(EditChildImmunization.this, getResources().
                            getString(R.string.txt_series), adapter, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The field shows the display series, but the entry stores the
                                    // mapping id; getSeriesName turns it back into display text on
                                    // the next refresh.
                                    textView.setText(((ChildRefImmunizationSeries) adapter.getItem(which)).
                                            getImmunizationSeries());
                                    immunes[pos3].setImmunizationSeriesName(((ChildRefImmunizationSeries)
                                            adapter.getItem(which)).getImmunizationSeriesNameMappingId());
                                    dialog.dismiss();
                                }
                            }, idx);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Save runs three stages in order: the "other" free-text checks when that switch is on, then
     * the child-name checks, then building the change list and sending it. Any failed check
     * focuses the field, shows an error and returns without sending.
     */
    private View.OnClickListener saveListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Free-text checks run in this order: blank, a single character that VALID_CHARACTER
            // does not find, FieldValidator's 1 to 64 length range, the INVALID_IMMUNIZATION
            // pattern, then a duplicate name.
            if (otherToggled) {
                final String otherVal = otherImmunizationEdit.getEditableText().toString().trim();
                if (otherVal.length() == 0) {
                    otherImmunizationEdit.requestFocus();
                    otherImmunizationEdit.setError(getString(R.string.txt_error_blank_immunization), EditChildImmunization.this);
                    return;
                }
                else if(otherVal.length() == 1 && !RegexPatterns.VALID_CHARACTER.matcher(otherVal).find()){
                    otherImmunizationEdit.requestFocus();
                    otherImmunizationEdit.setError(getString(R.string.txt_error_blank_immunization), EditChildImmunization.this);
                    return;
                }
                String v1 = FieldValidator.validate(EditChildImmunization.this, otherViewIds, otherErrorIds,
                        otherRanges);
                // Any non-null result from FieldValidator.validate ends the save here.
                if (v1 == null) {
                    if (RegexPatterns.INVALID_IMMUNIZATION.matcher(otherImmunizationEdit.
                            getEditableText().toString().trim()).find()) {
                        otherImmunizationEdit.requestFocus();
                        otherImmunizationEdit.setError(getString(R.string.txt_error_invalid_immunization), EditChildImmunization.this);
                        return;
                    }
                    // The duplicate check uses exact, case-sensitive String.equals against every
                    // switched-on entry except the last slot, so typing the name of a switched-on
                    // reference row is rejected.
                    for (Object in : immuneList) {
                        ChildImmune immuneDetails = (ChildImmune) in;
                        if (immuneDetails != null && immuneDetails != immunes[immunes.length - 1] &&
                                immuneDetails.isAdded() &&
                                immuneDetails.getImmunizationName().equals(otherImmunizationEdit.getEditableText().toString().trim())) {
                            otherImmunizationEdit.requestFocus();
                            otherImmunizationEdit.setError(getString(R.string.txt_error_duplicate_immunization), EditChildImmunization.this);
                            return;
                        }
                    }
                }
                else {
                    return;
                }

            }

            // The INVALID_NAME pattern is tested on the untrimmed name before the length check; a
            // match shows the invalid-name error and stops.
            if (RegexPatterns.INVALID_NAME.matcher(childNameEdit.getEditableText().
                            toString()).find()) {
                childNameEdit.setError(context.getResources().getString(R.string.txt_invalid_child_name), EditChildImmunization.this);
            }
            else {
                // Null means the trimmed name is non-empty and between 2 and 30 characters.
                View v1 = validateFields(EditChildImmunization.this, nameViewIds, nameErrorIds, nameRanges);

                if (v1 == null) {

                    // The list is rebuilt from scratch on each save, so entries collected by a
                    // save that found nothing to send are not repeated.
                    preserveUpdates = false;
                    updatedImmunes.clear();

                    // The same live entries the rows and pickers have been writing into.
                    ChildImmune[] temp = getImmunes();

                    if (temp != null) {
                        for (ChildImmune childImmune : temp) {

                            // The last entry is the "other" entry. While switched on it takes the
                            // trimmed free text so it can be matched and sent by name.
                            if ((childImmune != null) && (childImmune == temp[temp.length - 1])) {
                                childImmune.setImmunizationName(childImmune.isAdded() ?
                                        otherImmunizationEdit.getEditableText().toString().trim() : "");
                            }
                            ChildImmune matchingImmune = null;
                            // Existing entries are found by display name among the copies made in
                            // onCreate. A clone of the copy, not the row's object, gets its status
                            // set and is sent.
                            if (originalImmunes != null) {
                                for (Object im : originalImmunes) {
                                    ChildImmune c = (ChildImmune) im;
                                    if (c.getImmunizationName().equals(childImmune.getImmunizationName())) {
                                        matchingImmune = (ChildImmune) c.clone();
                                        break;
                                    }
                                }
                            }
                            // The matched clone's display name is replaced by the mapping id of
                            // any reference entry with that display name. The loop checks every
                            // reference entry of any language and does not stop at the first hit.
                            List listImms = ImmunizationStaticRef.getImmunizationRefInstance().getList();

                            for (int i = 0; i < listImms.size(); i++) {
                                if (matchingImmune != null) {
                                    if (matchingImmune.getImmunizationName().
                                            equals(((RefImmunization) listImms.get(i)).getImmunization())) {
                                        matchingImmune.setImmunizationName(((RefImmunization) listImms.get(i)).
                                                getImmunizationNameMappingId());
                                    }
                                }
                            }
                            // A match that is switched on becomes UPDATE carrying the row's
                            // current date and series, even when nothing changed. A match that is
                            // switched off becomes DELETE, e.g. turning off a previously saved
                            // entry "X" sends a DELETE clone of "X".
                            if (matchingImmune != null) {

                                if (childImmune.isAdded()) {
                                    matchingImmune.setCurrentStatus(ChildImmune.ChildImmuneStatus.UPDATE);
                                    matchingImmune.setDate(childImmune.getDate());
                                    matchingImmune.setImmunizationSeriesName(childImmune.getImmunizationSeriesName());
                                }
                                else {
                                    matchingImmune.setCurrentStatus(ChildImmune.ChildImmuneStatus.DELETE);
                                }

                                updatedImmunes.add(matchingImmune);
                            }
                            else {
                                if (childImmune.isAdded()) {

                                    for (int i = 0; i < listImms.size(); i++) {

                                        if (childImmune != null) {
                                            if (childImmune.getImmunizationName().
                                                    equals(((RefImmunization) listImms.get(i)).getImmunization())) {

                                                childImmune.setImmunizationName(((RefImmunization) listImms.get(i)).
                                                        getImmunizationNameMappingId());
                                            }
                                        }
                                    }
                                    childImmune.setCurrentStatus(ChildImmune.ChildImmuneStatus.ADD);
                                    if (childImmunes != null && childImmunes.getChildrenName() != null) {
                                        childImmune.setChildCode(childImmunes.getChildrenName().getCode());
                                    }
                                    updatedImmunes.add(childImmune);
                                }
                            }
                        }
                    }
                    // A child with a non-empty code is updated in place. Otherwise a new
                    // ChildImmunes with an empty name and action "Add" replaces childImmunes, and
                    // the real name is filled in just before sending.
                    if ((childImmunes != null && (childImmunes.getChildrenName() != null & childImmunes.getChildrenName().getCode() != null)) &&
                            (childImmunes.getChildrenName().getCode().length() > 0)) {
                        childImmunes.getChildrenName().setActionType("Update");
                    }
                    else {
                        childImmunes = new ChildImmunes();
                        ChildrenName childrenName = new ChildrenName();
                        childrenName.setName("");

                        if (childNameEdit != null) {
                            childrenName.setActionType("Add");
                        }

                        childImmunes.setChildrenName(childrenName);
                    }

                    // Nothing to send: the "no change" error is shown on the name field instead of
                    // a request.
                    if (updatedImmunes.size() == 0) {
                        childNameEdit.setError(context.getResources().getString(R.string.vital_no_change), EditChildImmunization.this);
                        preserveUpdates = true;
                    }
                    else if (!((updatedImmunes.size() > 0) || (!childImmunes.getChildrenName().getName().
                            equals(childNameEdit.getEditableText().toString()) && childNameEdit.getEditableText().toString().length() > 0))) {

                    }
                    else {

                        // The request goes out only if at least one collected entry is not DELETE.
                        // A save in which every collected entry is DELETE shows the "no change"
                        // error instead.
                        boolean toSave = false;

                        for (Object o : updatedImmunes) {
                            ChildImmune immune = (ChildImmune) o;
                            if (immune.getCurrentStatus() != ChildImmune.ChildImmuneStatus.DELETE) {
                                toSave = true;
                                break;
                            }
                        }

                        if (toSave) {
                            setProgressMessage(getResources().getString(R.string.txt_processing));
                            showProgress();

                            SyncChildrenImmunizationInfoRequestData requestData = new SyncChildrenImmunizationInfoRequestData(RequestContext.DEFAULT,
                                    113, false);
                            // The change list becomes the child's immunization array, and the name
                            // field's text and the current time are set on the child before it is
                            // wrapped like the delete request.
                            ChildImmune[] arrImms = (ChildImmune[]) updatedImmunes.toArray(new ChildImmune[updatedImmunes.size()]);
                            childImmunes.getChildrenName().setName(childNameEdit.getEditableText().toString());
                            childImmunes.getChildrenName().setUpdateTimeStamp(DateUtils2.getCurrentTime());
                            childImmunes.setLsChildImmune(arrImms);
                            ChildrenImmunizationDetails childrenImmunizationDetails = new ChildrenImmunizationDetails();
                            childrenImmunizationDetails.setChildrenImmunizations(new ChildImmunes[]{childImmunes});
                            requestData.setChildrenImmunizationDetails(childrenImmunizationDetails);
                            sendRequest(requestData, EditChildImmunization.this);
                        }
                        else {
                            childNameEdit.setError(context.getResources().getString(R.string.vital_no_change), EditChildImmunization.this);
                            preserveUpdates = true;
                        }
                    }
                }
            }
        }
    };

    /**
     * Returns the live array itself; the save listener changes names and statuses on its entries.
     */
    public final ChildImmune[] getImmunes() {
        return immunes;
    }

    /**
     * The order matters: the intent's child and its clones must exist before buildImmuneList looks
     * entries up by name, and the save listener is attached only after the rows are built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editchildimmunization);
        context = this;
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setHeader(R.string.txt_children_immunizations, true, true, getString(R.string.txt_save));
        languagePrefs = getSharedPreferences("language", MODE_APPEND);
        accessLayout = (LinearLayout) findViewById(R.id.childimmune_add_accessLayout);
        rootLayout = (LinearLayout) findViewById(R.id.child_immune_add_LinRoot);
        accessoryTextView = (TextView) findViewById(R.id.child_immune_add_accessoryTxtView);
        selectedChildImmune = getIntent().getParcelableExtra("sel_child_immune");
        deleteButton = (RobotoButton) findViewById(R.id.btnDeleteChildImmunization);
        actionViews[0] = deleteButton;

        if (selectedChildImmune != null) {
            childImmunes = (ChildImmunes) selectedChildImmune;
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(this);
            // originalImmunes keeps the entries as received, while the live entries are the
            // objects buildImmuneList reuses and the rows edit; each live entry also gets its own
            // cloned date.
            originalImmunes = new ArrayList(childImmunes.getLsChildImmune().length);
            ChildImmune[] cis = childImmunes.getLsChildImmune();

            for (ChildImmune childImmune : cis) {
                originalImmunes.add((ChildImmune) childImmune.clone());

                if (childImmune.getDate() != null) {
                    childImmune.setDate((DateMedicalCondition) childImmune.getDate().clone());
                }
            }
        }
        else {
            // Adding a new child: no delete button, and originalImmunes stays null.
            deleteButton.setVisibility(View.GONE);
        }
        listContainer = (LinearLayout) findViewById(R.id.listview_editchild_immunization);
        buildImmuneList();
        setPositiveButtonListener(saveListener);
        addBlockedView(R.id.btnDeleteChildImmunization);
    }

    /**
     * Builds immuneList and then the rows. The list returned by getList is sorted in place by
     * mapping id, ignoring case, which also orders the rows.
     */
    private void buildImmuneList() {
        List listIm = new ArrayList();
        List list = ImmunizationStaticRef.getImmunizationRefInstance().getList();
        Collections.sort(list, new Comparator() {

            @Override
            public int compare(Object arg0, Object arg1) {
                RefImmunization ri1 = (RefImmunization) arg0;
                RefImmunization ri2 = (RefImmunization) arg1;
                return ri1.getImmunizationNameMappingId().compareToIgnoreCase(ri2.getImmunizationNameMappingId());
            }
        });
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            RefImmunization singleImmuization = (RefImmunization) iterator.next();

            // Keeps only entries of type "Child" whose language equals the saved key_language.
            if ((singleImmuization.getImmunizationType().equals("Child")) &&
                    (singleImmuization.getLanguage().equals(languagePrefs.getString(
                            "key_language", "")))) {

                listIm.add(singleImmuization);
            }
        }
        immuneList = new ArrayList();

        DateMedicalCondition startDate = new DateMedicalCondition();
        startDate.setStartDate("" + DateUtils2.getCurrentTime());
        startDate.setEndDate("" + DateUtils2.getCurrentTime());
        startDate.setMonth("" + (Calendar.getInstance().get(Calendar.MONTH) + 1));
        startDate.setYear("" + Calendar.getInstance().get(Calendar.YEAR));

        RefImmunization singleImmuization;
        // Each kept reference entry reuses the child's entry with the same display name and
        // switches it on, or gets a new switched-off placeholder. Either way it is reset to
        // NO_CHANGE and marked not "other".
        for (int i = 0; i < listIm.size(); i++) {
            ChildImmune imp = null;
            singleImmuization = (RefImmunization) listIm.get(i);
            imp = findChildImmune(singleImmuization.getImmunization());
            if (imp == null) {
                imp = new ChildImmune();
                imp.setChildCode(null);
                imp.setCode(null);
                imp.setImmunizationName(singleImmuization.getImmunization());
                imp.setSyncCode(null);
                imp.setUpdateTimeStamp("" + DateUtils2.getCurrentTime());
                imp.setAdded(false);
            }
            else {
                imp.setAdded(true);
            }

            imp.setOtherChildImmune(false);
            imp.setCurrentStatus(ChildImmune.ChildImmuneStatus.NO_CHANGE);
            immuneList.add(imp);
        }
        // The child's entries whose name matches no kept reference entry, such as one saved
        // earlier through the Other field, are appended switched on and marked "other".
        if (childImmunes != null) {
            ChildImmune[] cis = childImmunes.getLsChildImmune();
            if (cis != null && cis.length > 0) {
                for (ChildImmune ci : cis) {
                    boolean isOther = true;
                    for (Object o : listIm) {
                           singleImmuization = (RefImmunization) o;
                        if (ci.getImmunizationName().equals(singleImmuization.getImmunization())) {
                            isOther = false;
                            break;
                        }
                    }
                    if (isOther) {
                        ci.setAdded(true);
                        ci.setOtherChildImmune(true);
                        immuneList.add(ci);
                    }
                }
            }
        }
        DateMedicalCondition other = new DateMedicalCondition();
        other.setStartDate("" + DateUtils2.getCurrentTime());
        other.setEndDate("" + DateUtils2.getCurrentTime());
        other.setMonth("" + (Calendar.getInstance().get(Calendar.MONTH) + 1));
        other.setYear("" + Calendar.getInstance().get(Calendar.YEAR));
        // The blank, switched-off "other" entry is appended last, which keeps it in the final slot
        // of immunes.
        ChildImmune imm = null;
        imm = new ChildImmune();
        imm.setChildCode(null);
        imm.setCode(null);
        imm.setImmunizationName("");
        imm.setSyncCode(null);
        imm.setUpdateTimeStamp("" + DateUtils2.getCurrentTime());
        imm.setAdded(false);
        imm.setOtherChildImmune(true);
        imm.setCurrentStatus(ChildImmune.ChildImmuneStatus.NO_CHANGE);
        immuneList.add(imm);
        loadSeriesAndRefreshRows();
    }

    /**
     * Maps a series mapping id to its display name in seriesForLanguage; a null id or no match
     * gives "", so the field shows blank.
     */
    private String getSeriesName(String mappingId){
        if (seriesForLanguage != null) {
            Iterator iterator = seriesForLanguage.iterator();

            while (iterator.hasNext()){
                ChildRefImmunizationSeries singleSeries = (ChildRefImmunizationSeries) iterator.next();
                if (mappingId != null && mappingId.equals(singleSeries
                        .getImmunizationSeriesNameMappingId())) {
                    return singleSeries.getImmunizationSeries();
                }
            }
        }
        return "";
    }

    /**
     * Looks up the first "Child" reference entry with this mapping id and returns its
     * series-required flag, or false when none matches.
     */
    private static boolean isSeriesRequired(String mappingId){
        Iterator iterator = ImmunizationStaticRef.getImmunizationRefInstance().getList().iterator();
        RefImmunization ri;
        while (iterator.hasNext()) {
            ri = (RefImmunization) iterator.next();
            if ("Child".equals(ri.getImmunizationType()) && mappingId.equals(ri.getImmunizationNameMappingId())) {
                return ri.isImmunizationSeriesRequied();
            }
        }
        return false;
    }

    /**
     * Maps a display name and language to the "Child" reference entry's mapping id, or "" when
     * none matches.
     */
    private static String findMappingId(String value, String lang) {

        Iterator i = ImmunizationStaticRef.getImmunizationRefInstance().getList().iterator();
        while (i.hasNext()) {
            RefImmunization ri = (RefImmunization) i.next();
            if ("Child".equals(ri.getImmunizationType()) && value.equals(ri.getImmunization()) && lang.equals(ri.getLanguage())) {
                return ri.getImmunizationNameMappingId();
            }
        }
        return "";
    }

    /**
     * Returns the first of the child's entries whose non-null name equals immuneName, or null when
     * there is no child, no list or no match.
     */
    private ChildImmune findChildImmune(String immuneName){
        if (childImmunes != null) {
            ChildImmune[] cis = childImmunes.getLsChildImmune();
            if (cis != null && cis.length > 0) {
                for (int i = 0; i < cis.length; i++) {
                    if (cis[i].getImmunizationName() != null && cis[i].getImmunizationName().equals
                            (immuneName)) {
                        return cis[i];
                    }
                }
            }
        }
        return null;
    }

    /**
     * The immunes array is fixed here; later toggles change its entries but never its length. The
     * series filter defaults to "en" when no language is saved.
     */
    private void loadSeriesAndRefreshRows() {
        immunes = (ChildImmune[]) immuneList.toArray(new ChildImmune[immuneList.size()]);
        seriesList = ChildImmunizationSeriesStaticRef.getChildImmuneSeriesRefInstance().getList();

        for (ChildRefImmunizationSeries singleSeries : (List<ChildRefImmunizationSeries>) seriesList) {
          if (languagePrefs.getString("key_language", "en").equals(singleSeries.getLanguage())) {
                seriesForLanguage.add(singleSeries);
            }
        }
        refreshRows();
    }

    /**
     * Rebuilds every view from immunes and childImmunes. The header's name field is re-created
     * each time and reset from childImmunes, which is why onToggle saves and restores the typed
     * name.
     */
    private void refreshRows() {
        listContainer.removeAllViews();
        //added header
        View vHeader = inflater.inflate(R.layout.header_childimmune, null);
        childNameEdit =(LabelWithEditTextView)vHeader.findViewById(R.id.childLblEdtTxtName);
        childNameEdit.setTagId(R.string.txt_child_name);
        childNameEdit.setFocusChangeListener(this);
        childNameEdit.setEditable(true);

        // The 32-character input cap limits typing only; the save still requires a trimmed length
        // of 2 to 30.
        childNameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});

        if (childImmunes != null) {
           childNameEdit.setText(childImmunes.getChildrenName().getName());
        }

        else {
            childNameEdit.setText("");
        }
        listContainer.addView(vHeader);
        // The last index gets the "other" layout with a free-text field; every other index gets
        // the standard row.
        for (int i = 0; i < immunes.length; i++) {
            if (i == immunes.length - 1) {
                TextView v = null;
                CustomToggleButtonView toggleButtonView = null;
                i = immunes.length - 1;
                // Text typed into the previous "other" field is read before that view is replaced,
                // so a redraw keeps it.
                String otherText = otherImmunizationEdit != null ? otherImmunizationEdit.getEditableText().toString() : "";
                View view = inflater.inflate(R.layout.row_edit_other_child_immunization, null);
                v = (TextView) view.findViewById(R.id.value_immuniztion_name);
                v.setText(getString(R.string.txt_other_immunization));
                otherImmunizationEdit = (LabelWithEditTextView) view.findViewById(R.id.otherChildImmunizationEditTxtView);
                otherImmunizationEdit.setTagId(R.string.txt_enter_immunization);
                otherImmunizationEdit.setText(otherText);
                otherImmunizationEdit.setFocusChangeListener(this);
                toggleButtonView = (CustomToggleButtonView) view.findViewById(R.id.immuniztion_Switcher);
                LabelWithEditTextView date = (LabelWithEditTextView) view.findViewById(R.id.value_immuniztion_date);
                LabelWithEditTextView series = (LabelWithEditTextView) view.findViewById(R.id.value_immuniztion_series);
                date.setCallback(fieldClickListener);
                series.setCallback(fieldClickListener);
                date.setClearListener(dateClearListener);
                toggleButtonView.setTag(Integer.valueOf(i));
                ChildImmune immune = immunes[i];
                v.setText(getString(R.string.txt_other_immunization));
                // The state listener is detached around setChecked and re-attached afterwards, so
                // setting the stored state does not go through onToggle.
                toggleButtonView.setStateListener(null);
                toggleButtonView.setChecked(immune.isAdded());
                toggleButtonView.setStateListener(this);

                // A switched-off row hides its fields. When switched on, the "other" row shows its
                // text, date and series fields.
                if (!immune.isAdded()) {
                    otherImmunizationEdit.setVisibility(View.GONE);
                    series.setVisibility(View.GONE);
                    date.setVisibility(View.GONE);
                }
                else {
                    otherImmunizationEdit.setVisibility(View.VISIBLE);
                    date.setVisibility(View.VISIBLE);
                    series.setVisibility(View.VISIBLE);
                    // The date prints as month/year, e.g. month "5" and year "2019" give "5/2019",
                    // the same shape the picker returns.
                    if (immune.getDate() != null && immune.getDate().getMonth() != null &&
                            immune.getDate().getYear() != null) {
                        date.setText(immune.getDate().getMonth() + "/" + immune.getDate().getYear());
                    }
                    else {
                        date.setText("");
                    }
                    series.setText(getSeriesName(immune.getImmunizationSeriesName()));
                    // The row index tagged here is what dateClearListener and fieldClickListener
                    // use to find the entry.
                    date.setTagId(i);
                    series.setTagId(i);
                }
                listContainer.addView(view);
            }
            else {

                View view = inflater.inflate(R.layout.row_edit_child_immunization, null);
                TextView v = (TextView) view.findViewById(R.id.value_immuniztion_name);
                CustomToggleButtonView toggleButtonView = (CustomToggleButtonView) view.findViewById(R.id.immuniztion_Switcher);
                LabelWithEditTextView date = (LabelWithEditTextView) view.findViewById(R.id.value_immuniztion_date);
                LabelWithEditTextView series = (LabelWithEditTextView) view.findViewById(R.id.value_immuniztion_series);
                date.setCallback(fieldClickListener);
                series.setCallback(fieldClickListener);
                date.setClearListener(dateClearListener);
                toggleButtonView.setTag(Integer.valueOf(i));
                ChildImmune immune = immunes[i];
                v.setText(immune.getImmunizationName());
                toggleButtonView.setStateListener(null);
                toggleButtonView.setChecked(immune.isAdded());
                toggleButtonView.setStateListener(this);

                if (!immune.isAdded()) {
                    series.setVisibility(View.GONE);
                    date.setVisibility(View.GONE);
                }
                else {
                    date.setVisibility(View.VISIBLE);

                    // Switched-on "other" entries always show a series field. Reference entries
                    // show it only when their reference record requires a series, found through
                    // display name, saved language and mapping id.
                    if (immune.isOtherChildImmune()) {
                        series.setVisibility(View.VISIBLE);
                    }
                    else {

                        if (isSeriesRequired(findMappingId(immune.getImmunizationName(),
                                languagePrefs.getString("key_language", "")))) {
                            series.setVisibility(View.VISIBLE);
                        }
                        else {
                            series.setVisibility(View.GONE);
                        }
                    }

                    if (immune.getDate() != null && immune.getDate().getMonth() != null &&
                            immune.getDate().getYear() != null) {
                        date.setText(immune.getDate().getMonth() + "/" + immune.getDate().getYear());
                    }
                    else {
                        date.setText("");
                    }
                    series.setText(getSeriesName(immune.getImmunizationSeriesName()));
                    date.setTagId(i);
                    series.setTagId(i);
                }

                listContainer.addView(view);
            }
        }
    }

    /**
     * Checks views in array order. Each checked view is focused, and the first one that is empty
     * or out of range gets its error and is returned. The result is null when all pass; views that
     * are neither EditText nor LabelWithEditTextView are skipped.
     */
    public final View validateFields(Activity source, int[] viewIds, int[] erroMsgIds, int[][] ranges) {

        int i = 0;
        String msg;
        View v = null;
        int[] range;
        while (i < viewIds.length) {
            // If view is of type EditText.
            v = source.findViewById(viewIds[i]);
            if (v instanceof EditText) {

                EditText et = (EditText) v;
                range = ranges[i];

                et.requestFocus();
                // Empty text and bad length both use the same message from erroMsgIds.
                if (et.getText() == null || et.getText().toString().trim().length() == 0) {
                    msg = source.getString(erroMsgIds[i]);
                    et.setError(msg);
                }

                else if (!isValidLength(et.getText().toString().trim(), range)) {
                    msg = source.getString(erroMsgIds[i]);
                    et.setError(msg);
                }

                else {
                    i++;
                    continue;
                }

                // Only one ClearErrorWatcher exists at a time; it is moved from the previous field to
                // this one.
                if (errorWatcher != null) {
                    et.removeTextChangedListener(errorWatcher);
                }

                errorWatcher = new ClearErrorWatcher(et);
                et.addTextChangedListener(errorWatcher);
                return v;
            }
            else if (v instanceof LabelWithEditTextView) {

                // Same checks for the custom label field, whose setError also takes this activity.
                LabelWithEditTextView et = (LabelWithEditTextView) v;
                range = ranges[i];
                et.requestFocus();
                if (et.getEditableText() == null || et.getEditableText().toString().trim().length() == 0) {
                    msg = source.getString(erroMsgIds[i]);
                    et.setError(msg, this);
                }
                else if (!isValidLength(et.getEditableText().toString().trim(), range)) {
                    msg = source.getString(erroMsgIds[i]);
                    et.setError(msg, this);
                }
                else {
                    i++;
                    continue;
                }

                return v;
            }
            else {
                i++;
                continue;
            }
        }
        return null;
    }



    /**
     * range is {min, max} with both ends inclusive and -1 meaning no bound; checkSecond tests the
     * minimum and checkFirst the maximum. With {2, 30}, "A" fails, "Ann" passes and 31 characters
     * fail.
     */
    private static boolean isValidLength(String text, int[] range) {

        if (text == null || text.trim().length() == 0) {
            return false;
        }
        boolean checkFirst = false;
        boolean checkSecond = range[0] == -1 ? true
                : (text.length() < range[0] ? false : true);
        if (range[1] != -1) {
            checkFirst = text.length() > range[1] ? false : true;
        }
        else {
            checkFirst = true;
        }

        return checkSecond && checkFirst;
    }

    /**
     * The overlay includes the delete button only when an existing child is being edited.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (childImmunes != null) {
            attachOverlay(rootLayout, accessLayout, actionViews);
        }
        else {
            attachOverlay(rootLayout, accessLayout);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        removeLayoutObserver();
    }

    /**
     * The toggle's tag is its row index. The last index also flips otherToggled, which gates the
     * free-text checks on save.
     */
    @Override
    public final void onToggle(CustomToggleButtonView view, boolean toggled) {
        int position = (Integer) view.getTag();

        if (toggled) {
            if (position == immunes.length - 1) {
                otherToggled = true;
                 }
            else{
                String name = immunes[position].getImmunizationName();
                boolean isSeriesRequired = isSeriesRequired(findMappingId(name, languagePrefs.getString("key_language", "")));
                if (isSeriesRequired && (immunes[position].getImmunizationSeriesName() != null)) {
                    int l = immunes[position].getImmunizationSeriesName().length();
                }
            }
        }
        else {
            if (position == immunes.length - 1) {
                otherToggled = false;
            }
        }

        // The switch state is stored on the entry, and the rows are redrawn so the row's date and
        // series fields appear or disappear.
        immunes[position].setAdded(toggled);
        // The typed name is captured before the redraw resets it from childImmunes; for a new
        // child a typed "Sam" would otherwise become "".
        pendingText = childNameEdit.getEditableText().toString().trim();
        refreshRows();

        // Only a non-empty trimmed name is written back; otherwise the field keeps what
        // refreshRows set.
        if (pendingText.length() > 0) {
            childNameEdit.setText(pendingText);
        }

        pendingText = "";

        accessLayout.setVisibility(View.GONE);
        DateUtils2.hideKeyboard(this);
    }

    /**
     * On focus, the name field or the "other" field shows the accessory hint, reading its tag as a
     * string resource id. A tag that fails to parse leaves the previous hint text. Losing focus
     * hides the accessory layout.
     */
    @Override
    public final void onFocusChanged(LabelWithEditTextView editText,
                               boolean hasFocus) {

        if (hasFocus) {

            switch (editText.getViewId()) {
                case R.id.otherChildImmunizationEditTxtView:

                    if (editText.getTag() != null) {
                        accessLayout.setVisibility(View.VISIBLE);
                        accessoryTextView.setVisibility(View.VISIBLE);
                        try {
                            accessoryTextView.setText(getString(Integer.
                                    parseInt(editText.getTag().toString()))
                            );
                        }
                        catch (NumberFormatException e) {
                        }
                    }
                    else {
                        accessLayout.setVisibility(View.GONE);
                        accessoryTextView.setVisibility(View.GONE);
                    }
                    break;

                case R.id.childLblEdtTxtName:

                    if (editText.getTag() != null) {
                        accessLayout.setVisibility(View.VISIBLE);
                        accessoryTextView.setVisibility(View.VISIBLE);
                        try {
                            accessoryTextView.setText(getString(Integer.
                                    parseInt(editText.getTag().toString()))
                            );
                        }
                        catch (NumberFormatException e) {
                        }
                    }
                    else {
                        accessLayout.setVisibility(View.GONE);
                        accessoryTextView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
        else {
            accessLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the answer to both save and delete. Only a successful call with communication code
     * 113 is acted on.
     */
    @Override
    public final void handleResponse(ServiceResult serviceResult, BaseResponseData responseData) {
        hideProgress();
            if (serviceResult.isSuccess()) {

                SyncChildrenImmunizationInfoResponseData cir = (SyncChildrenImmunizationInfoResponseData) responseData;

                if (cir.getCommunicationCode() == 113) {

                    // On success, the returned children list goes back to the caller under
                    // "syncChildrenImmunizationInfoResponseData" with RESULT_OK, and the screen
                    // closes.
                    if (cir.getStatus() == StatusSyncChildrenImmunizationInfo.STAT_SUCCESS) {
                        ChildImmunes[] sm = (ChildImmunes[]) cir.getChildrenImmunizations();
                        Intent data = new Intent();
                        data.putExtra("syncChildrenImmunizationInfoResponseData", sm);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                    else {
                        // On any other status, childImmunes points back at the object from the
                        // intent, or null when adding, and the status's string resource is shown
                        // in a one-button dialog.
                        if (selectedChildImmune != null) {
                            childImmunes = (ChildImmunes) selectedChildImmune;
                        }
                        else {
                            childImmunes = null;
                        }
                        String title = getString(R.string.app_name);
                        String message = getString(((StatusSyncChildrenImmunizationInfo)
                                cir.getStatus()).getMessage());
                        String buttonLabel = getString(R.string.txt_ok);

                        View.OnClickListener onClick = new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                if (messageDialog != null) {
                                    messageDialog.dismiss();
                                }
                            }
                        };
                        messageDialog = new MessageDialog(EditChildImmunization.this, message,
                                buttonLabel, onClick, 0L, 1);
                        messageDialog.show();
                    }
                }
            }
        }
}
