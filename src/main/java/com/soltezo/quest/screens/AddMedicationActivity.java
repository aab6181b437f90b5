/*
 * Screen that adds a new medication or edits one passed in the intent, and returns the server's
 * medication list to the caller. It fills a form of name, strength, quantity, frequency, dates,
 * reminder days and times, a lab result link and a picture, then sends sync requests. Saving and
 * deleting are chains of requests. handleResponse reads the static saveState, set by saveListener
 * or deleteMedication, to choose between sending the next request (picture code 132, medication
 * code 118) and finishing. For an existing medication the picture request goes first; a new
 * medication is created first and its returned code is used for the picture.
 */
package com.soltezo.quest.screens;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Base64;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.soltezo.quest.custom.ClearErrorWatcher;
import com.soltezo.quest.custom.ClearListener;
import com.soltezo.quest.custom.ConfirmDialog;
import com.soltezo.quest.custom.CustomScrollView;
import com.soltezo.quest.custom.CustomToggleButtonView;
import com.soltezo.quest.custom.FocusChangeListener;
import com.soltezo.quest.custom.LabelClickListener;
import com.soltezo.quest.custom.LabelWithEditTextView;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.custom.ToggleListener;
import com.soltezo.quest.db.DatabaseResponseBuilder;
import com.soltezo.quest.db.GazelleDatabaseHelper;
import com.soltezo.quest.db.GazelleOpenDataHandler;
import com.soltezo.quest.models.ActiveTest;
import com.soltezo.quest.models.AssociateMedPicture;
import com.soltezo.quest.models.Days;
import com.soltezo.quest.models.Medication;
import com.soltezo.quest.models.MedicationPicture;
import com.soltezo.quest.models.MedicationPictures;
import com.soltezo.quest.models.Medications;
import com.soltezo.quest.models.Reminder;
import com.soltezo.quest.models.ResultAssociation;
import com.soltezo.quest.models.SpecificDay;
import com.soltezo.quest.models.Times;
import com.soltezo.quest.models.ref.MedicationFrequency;
import com.soltezo.quest.models.ref.MedicationStaticRef;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.RequestIdentification;
import com.soltezo.quest.requests.SingleMedicationPictureRequestData;
import com.soltezo.quest.requests.SyncMedicationsInfoRequestData;
import com.soltezo.quest.requests.SyncUserActiveTestInfoRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.SingleMedicationPictureResponseData;
import com.soltezo.quest.responses.SyncMedicationsInfoResponseData;
import com.soltezo.quest.responses.SyncUserActiveTestInfoResponseData;
import com.soltezo.quest.responses.status.StatusSingleMedicationPictureResponse;
import com.soltezo.quest.responses.status.StatusSyncMedicationsInfoResponse;
import com.soltezo.quest.util.ActivityCallback;
import com.soltezo.quest.util.ContactSearchListener;
import com.soltezo.quest.util.DatePickerHelper;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.DrawablePosition;
import com.soltezo.quest.util.MedicationReminderUtil;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;

import javax.net.ssl.HttpsURLConnection;

/**
 * The activity is itself the listener for day buttons, toggles, field focus, label clicks,
 * date-picker results and network responses. Most UI and network callbacks therefore land in the
 * methods below and share this class's fields.
 */
public class AddMedicationActivity extends GazelleActivity implements
        View.OnClickListener, View.OnFocusChangeListener, ToggleListener, FocusChangeListener, ClearListener, LabelClickListener, ResponseListener, ActivityCallback {

    /**
     * File name of the picture in app-private storage, read through openFileInput in
     * decodePicture. onCreate deletes this file when the medication has no stored image path, so
     * decodePicture finds no file left from an earlier visit, and uses the name as picturePath
     * when none is set.
     */
    static final String IMAGE_FILEPATH = "medicationpicture.png";
    /**
     * Day strings written into SpecificDay on save and matched by selectDay on load. Index 0 to 6
     * lines up with dayButtonIds and with the seven-button arrays built in the save code, so the
     * order must stay Sunday first.
     */
    public static final String[] dayNames = {
            "Sunday",
            "Monday",
            "Tuesday",
            "Wednesday",
            "Thursday",
            "Friday",
            "Saturday"
    };
    /**
     * Request code for the TimesActivity launch; onActivityResult reads the returned reminder
     * times under it.
     */
    private static final int REQUEST_CODE_LIST = 1;
    /**
     * Request code for ResultAssociationActivity. It is launched from onLabelClick or from the
     * active-test response (code 143) in handleResponse.
     */
    static final int REQUEST_CODE_RESULT_ASSOCIATION = 100;
    /**
     * Request code for ChoosePhotoActivity, opened from the camera drawable on the name field. A
     * result with ImageChanged set marks the picture for upload on the next save.
     */
    static final int IMAGE_RESULT = 101;
    // 0 while saving, 1 while deleting, -1 when idle
    static int saveState = -1;
    /**
     * Active tests fetched with request code 143 and kept so that later taps on the
     * result-association field open the picker without another request. Because the field is
     * static, onCreate and onStop reset it to null, which forces a fresh fetch once the screen has
     * stopped.
     */
    private static ActiveTest[] activeTests;
    private static final SparseIntArray dayIdToIndex = new SparseIntArray();

    static {
        dayIdToIndex.put(R.id.imgViewsunDay, 1);
        dayIdToIndex.put(R.id.imgViewmonDay, 2);
        dayIdToIndex.put(R.id.imgViewtuesDay, 3);
        dayIdToIndex.put(R.id.imgViewWedDay, 4);
        dayIdToIndex.put(R.id.imgViewthursDay, 5);
        dayIdToIndex.put(R.id.imgViewfriDay, 6);
        dayIdToIndex.put(R.id.imgViewsatDay, 7);
    }

    ConfirmDialog confirmDialog;
    LabelWithEditTextView medicationField, strengthField, quantityField, frequencyField, startDateField, endDateField, timeField;
    CustomToggleButtonView reminderToggle;
    CustomScrollView scrollView;
    SyncMedicationsInfoResponseData syncResponse;
    Spinner spinner;
    ArrayAdapter frequencyAdapter;
    Medication medication;
    Context context;
    /**
     * Values compared with saveState: initialState (0) marks a save chain and fallbackState (1) a
     * delete chain. handleResponse branches on them to pick the next request or to finish.
     */
    final int initialState = 0;
    final int fallbackState = 1;
    DatePickerHelper dialogHelper = new DatePickerHelper();
    MessageDialog messageDialog;
    private int selectedFrequencyIndex;
    List frequencyList;
    RobotoEditText daysErrorField;
    /**
     * Reminder times in the order received. onCreate fills it from the saved reminder and a
     * TimesActivity result replaces it wholesale. showTimes displays it joined, and on save it is
     * copied into a Times array.
     */
    ArrayList<String> reminderTimes = new ArrayList<String>();
    /**
     * Parallel arrays for validateFields. Entry i of requiredFieldIds is checked against range
     * fieldLengthRanges[i] and flagged with message fieldErrorIds[i], so all three must keep the
     * same length and order. A -1 bound is open. For example, the name must be 1 to 64 characters,
     * while frequency and start date only need to be non-blank.
     */
    int[] requiredFieldIds = new int[]{
            R.id.medicationName,
            R.id.frequencyVal,
            R.id.startVal
    };
    int[][] fieldLengthRanges = new int[][]{{1, 64}, {-1, -1}, {-1, -1}};
    int[] fieldErrorIds = new int[]{R.string.txt_invalid_medication_name, R.string.txt_err_frequency, R.string.txt_error_start_date};
    private RobotoButton deleteButton;
    /**
     * Views passed to attachOverlay in onResume. It holds only the delete button, stored at the
     * end of onCreate, and is used only when an existing medication is being edited.
     */
    private View[] pinnedViews = new View[1];
    /**
     * Save handler for the header's positive button. Checks run in this order: trimmed name
     * length, invalid characters in name, strength and quantity, then a non-empty start date. For
     * an existing medication with a newly chosen picture, only the picture request is sent here
     * and the 132 handler sends the medication update afterwards. In every other case the
     * medication request is built from the form and sent from this handler.
     */
    private View.OnClickListener saveListener = new View.OnClickListener() {
        // Reused across clicks, so it is cleared before each save collects the selected day names.
        List selectedDays = new ArrayList();

        @Override
        public void onClick(View v) {
            // A trimmed name longer than 64 characters falls through to the error at the end of
            // this handler, and nothing is sent.
            if (medicationField.getEditableText().toString().trim().length() <= 64) {
                // editFields, matchers and errorIds are parallel arrays. The first field whose
                // text contains a character matched by its pattern gets focus and its message, and
                // the handler returns. Strength and quantity share one pattern; the name uses
                // another.
                LabelWithEditTextView[] editFields = new LabelWithEditTextView[]{medicationField, strengthField, quantityField};
                Matcher[] matchers = new Matcher[]{RegexPatterns.INVALID_NAME_CHARS.matcher(medicationField.getEditableText().toString()),
                        RegexPatterns.INVALID_VALUE_CHARS.matcher(strengthField.getEditableText().toString()),
                        RegexPatterns.INVALID_VALUE_CHARS.matcher(quantityField.getEditableText().toString())
                };
                int[] errorIds = new int[]{R.string.txt_invalid_medication_name,
                        R.string.txt_invalid_strength,
                        R.string.txt_invalid_quantity
                };
                for (int i = 0, count = matchers.length; i < count; i++) {
                    Matcher matcher = matchers[i];
                    if (matcher.find()) {
                        editFields[i].requestFocus();
                        editFields[i].setError(context.getResources().getString(errorIds[i]), activity);
                        return;
                    }
                }
                final int size;
                final List<HttpsURLConnection> selectedItems;
                // A blank start date stops the save with an error. Every branch below depends on
                // it, because it becomes both the medication's last fill date and the reminder's
                // start date.
                if (startDateField.getEditableText() != null && !startDateField.getEditableText().toString().equals("")) {
                    //delete all outstanding requests
                    selectedItems = GazelleApplication.getInstance().getSelectedItems();
                    size = selectedItems.size();
                    // Each outstanding connection in the application's list is disconnected before
                    // the new request goes out. A failure on one is printed and the loop continues
                    // with the next; both application lists are then emptied.
                    for (int i = 0; i < size; i++) {
                        try {
                            selectedItems.get(i).disconnect();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    GazelleApplication.getInstance().getSelectedItems().clear();
                    GazelleApplication.getInstance().getCachedItems().clear();
                    // Editing with a newly chosen picture. saveState 0 tells the 132 handler, once
                    // the picture request succeeds, to rebuild and send the medication update from
                    // the form. A new medication with a picture takes the else branch instead, and
                    // its picture is sent after the server returns its code.
                    if (pictureChanged && medication != null) {
                        saveState = initialState;
                        if (picturePath != null) {
                            MedicationPicture[] medPic = new MedicationPicture[]{new MedicationPicture()};
                            medPic[0].setCode(null);
                            medPic[0].setMedicationCode(medication.getCode());
                            // Update replaces a picture the server already links to this
                            // medication; Add is used when none is linked yet.
                            if (medication.getMedicationPicture() != null && medication.getMedicationPicture().isPictureAssociated()) {
                                medPic[0].setActionType("Update");
                            } else {
                                medPic[0].setActionType("Add");
                            }

                            medPic[0].setPictureId(null);
                            Bitmap bmPic = null;
                            medPic[0].setUpdateTimeStamp(System.currentTimeMillis());
                            try {
                                // The stored file is decoded and re-encoded as JPEG at quality
                                // 100, then as Base64 with default flags, which wrap lines. A
                                // missing file goes to the catch below and turns the request into
                                // a picture Delete.
                                bmPic = decodePicture(picturePath);
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bmPic.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                byte[] bytePic = stream.toByteArray();
                                String encoded = Base64.encodeToString(bytePic, Base64.DEFAULT);
                                medPic[0].setPicture(encoded);
                            } catch (FileNotFoundException e) {
                                // no local picture file, so delete the picture instead
                                medPic[0].setActionType("Delete");
                                medPic[0].setCode(null);
                                medPic[0].setPictureId(null);
                                medPic[0].setPicture(null);
                                e.printStackTrace();
                            }
                            // The wrapper carries exactly one picture entry, with no download
                            // indicator, global action, sync date or response header.
                            MedicationPictures medFinal = new MedicationPictures();
                            medFinal.setDownloadIndicator(false);
                            medFinal.setGlobalAction(null);
                            medFinal.setLastSynchDate(null);
                            medFinal.setResponseHeader(null);
                            medFinal.setMedicationPicture(medPic);
                            RequestIdentification requestIdentification = new RequestIdentification();
                            // Code 132 is the code handleResponse switches on for picture
                            // responses. The progress shown below is hidden by handleResponse when
                            // the chain stops or finishes.
                            final SingleMedicationPictureRequestData request =
                                    new SingleMedicationPictureRequestData(RequestContext.DEFAULT, 132,
                                            false);
                            request.setRequestIdentification(requestIdentification);
                            request.setMedicationPictures(medFinal);

                            setProgressMessage(getResources().getString(R.string.txt_processing));
                            showProgress();
                            // Returning here sends no medication fields yet. The 132 handler
                            // rebuilds them from the form, so the form's values at the time the
                            // response arrives are the ones saved.
                            sendRequest(request, AddMedicationActivity.this);
                            return;
                        } else if (medication.getMedicationPicture() != null && medication.getMedicationPicture().isPictureAssociated()) {
                            MedicationPicture[] medPic = new MedicationPicture[]{new MedicationPicture()};
                            medPic[0].setActionType("Delete");
                            medPic[0].setCode(null);
                            medPic[0].setMedicationCode(medication.getCode());
                            medPic[0].setPictureId(null);
                            medPic[0].setUpdateTimeStamp(System.currentTimeMillis());
                            medPic[0].setPicture(null);

                            MedicationPictures medFinal = new MedicationPictures();
                            medFinal.setDownloadIndicator(false);
                            medFinal.setGlobalAction(null);
                            medFinal.setLastSynchDate(null);
                            medFinal.setResponseHeader(null);
                            medFinal.setMedicationPicture(medPic);
                            RequestIdentification requestIdentification = new RequestIdentification();
                            final SingleMedicationPictureRequestData request =
                                    new SingleMedicationPictureRequestData(RequestContext.DEFAULT, 132,
                                            false);
                            request.setRequestIdentification(requestIdentification);
                            request.setMedicationPictures(medFinal);

                            setProgressMessage(getResources().getString(R.string.txt_processing));
                            showProgress();
                            sendRequest(request, AddMedicationActivity.this);
                            return;
                        }
                    } else {
                        // No picture needs handling first, or the medication is new. The
                        // medication request is built and sent directly; for a new medication, a
                        // chosen picture follows from the 118 handler.
                        saveState = initialState;
                        String name = medicationField.getEditableText().toString().trim();
                        String strength = strengthField.getEditableText().toString().trim().length() > 0 ? strengthField.getEditableText().toString().trim() : null;
                        String quantity = quantityField.getEditableText().toString().trim().length() > 0 ? quantityField.getEditableText().toString().trim() : null;
                        String frequency = frequencyField.getEditableText().toString().trim();
                        // if the current Frequency from frequencyField matches any in the list then set that FreqMapId else keep the current frequency
                        for (int i = 0; i < MedicationStaticRef.getMedicationRefInstance().getList().size(); i++) {
                            // The field shows a label, which is replaced by the matching entry's
                            // mapping id. The whole list is scanned without a language filter and
                            // without a break, so if several entries share a label the last one's
                            // id is sent. Text that matches no label is sent as typed.
                            if (((MedicationFrequency) MedicationStaticRef.getMedicationRefInstance().getList().get(i)).getMedicationFrequency().equals(frequency)) {
                                frequency = ((MedicationFrequency) MedicationStaticRef.getMedicationRefInstance().getList().get(i)).getMedicationFrequencyNameMappingId();
                            }
                        }
                        // The start date field serves as both the medication's last fill date and
                        // the start date of its reminder.
                        String lastFillDate = startDateField.getEditableText().toString().trim();
                        String endDate = endDateField.getEditableText().toString().trim();
                        if (endDate.length() == 0) {
                            endDate = null;
                        }
                        // The reminder object is built even when reminders are off. It is attached
                        // to the medication only when the toggle is on; otherwise the reminder is
                        // sent as null.
                        boolean reminderIndicator = reminderToggle.isChecked();
                        Reminder medReminder = new Reminder();
                        medReminder.setReminderIndicator(reminderIndicator);
                        medReminder.setEndDate(endDate);
                        medReminder.setStartDate(lastFillDate);
                        Days days = new Days();
                        // Everyday and specific days are exclusive in the request. When the
                        // Everyday tag is true, the seven day buttons are not read. Tags hold
                        // Booleans, so equals(true) compares against an autoboxed true.
                        if (everydayButton.getTag().equals(true)) {
                            days.setEveryday("Everyday");
                        } else {
                            this.selectedDays.clear();
                            RobotoButton[] dayButtons = new RobotoButton[]{sundayButton, mondayButton, tuesdayButton, wednesdayButton, thursdayButton, fridayButton, saturdayButton};
                            // Button i maps to dayNames[i]. For example, Monday and Thursday
                            // selected give the array {Monday, Thursday}, in week order starting
                            // Sunday.
                            for (int i = 0; i < 7; i++) {
                                if (dayButtons[i].getTag().equals(true)) {
                                    this.selectedDays.add(dayNames[i]);
                                }
                            }
                            SpecificDay sd = new SpecificDay();
                            sd.setDay((String[]) this.selectedDays.toArray(new String[this.selectedDays.size()]));
                            days.setSpecificday(sd);
                        }
                        medReminder.setDays(days);
                        Times times = new Times();
                        String[] tempTimes = new String[reminderTimes.size()];
                        times.setTime(reminderTimes.toArray(tempTimes));
                        medReminder.setTimes(times);
                        final SyncMedicationsInfoRequestData request = new SyncMedicationsInfoRequestData(RequestContext.DEFAULT, 118,
                                false);
                        //checking for timestamps before sending request
                        Medications medicationSync = new Medications();
                        if (0 > 0L) {
                            medicationSync.setGlobalAction(null);
                            medicationSync.setLastSynchDate("0");

                        } else {
                            medicationSync.setGlobalAction("SyncAll");
                        }
                        final Medication[] medications = new Medication[]{new Medication()};

                        // An existing medication keeps its server code and is sent as Update. A
                        // new one is sent as Add without a code; the 118 handler later looks up
                        // its code by name in the response.
                        if (medication != null) {
                            medications[0].setActionType("Update");
                            medications[0].setCode(medication.getCode());
                        } else {
                            medications[0].setActionType("Add");
                        }
                        medications[0].setShareMed(shareMed);
                        medications[0].setUpdateTimeStamp(null);
                        medications[0].setMedicationName(name);
                        medications[0].setStrength(strength);
                        medications[0].setQuantity(quantity);
                        medications[0].setFrequency(frequency);
                        medications[0].setLastFillDate(lastFillDate);
                        medications[0].setEndDate(endDate);
                        if (reminderIndicator) {
                            // With reminders on, either Everyday or at least one specific day must
                            // be set, plus at least one time. A failing check shows its error and
                            // returns before anything is sent.
                            if (medReminder.getDays() != null && medReminder.getDays().getEveryday() == null) {
                                if (medReminder.getDays().getSpecificday() == null ||
                                        (medReminder.getDays().getSpecificday() != null &&
                                                (medReminder.getDays().getSpecificday().getDay() == null ||
                                                        medReminder.getDays().getSpecificday().getDay().length == 0))) {
                                    daysErrorField.requestFocus();
                                    daysErrorField.setError(getString(R.string.txt_error_no_days_seleted));
                                    return;
                                }
                            }
                            // In this path the Times object is always set a few lines above, so
                            // the empty-array check decides. It fails when reminderTimes is empty.
                            Times tempTimesObj = medReminder.getTimes();
                            if (tempTimesObj == null) {
                                timeField.setError(getString(R.string.txt_error_no_times_seleted), activity);
                                return;
                            } else {
                                if ((tempTimesObj.getTime() != null && tempTimesObj.getTime().length != 0) == false) {
                                    timeField.setError(getString(R.string.txt_error_no_times_seleted), activity);
                                    return;
                                }
                            }
                            medReminder.setStartDate(lastFillDate);
                            medReminder.setEndDate(endDate);
                            medications[0].setReminder(medReminder);
                        } else {
                            medications[0].setReminder(null);
                        }
                        medications[0].setViewHistory(true);
                        medications[0].setResultAssociation(resultAssociation);
                        medicationSync.setMedication(medications);
                        request.setMedications(medicationSync);
                        RequestIdentification requestIdentification = new RequestIdentification();
                        request.setRequestIdentification(requestIdentification);
                        // Required fields and the start/end order are checked last. validateFields
                        // shows the first error itself, so a non-null result only means that no
                        // request is sent.
                        View errorView = validateFields(activity, requiredFieldIds, fieldErrorIds, fieldLengthRanges);
                        if (errorView == null) {
                            setProgressMessage(getResources().getString(R.string.txt_processing));
                            showProgress();
                            sendRequest(request, AddMedicationActivity.this);
                        }
                        return;

                    }

                } else {
                    // Reached when the start date is blank and the name has already passed the
                    // length check.
                    startDateField.setError(getResources().getString(R.string.txt_error_start_date), activity);
                }
            } else {
                medicationField.setError(getString(R.string.txt_invalid_medication_name), activity);
            }
        }
    };
    /**
     * Selected lab result link, or null when none is chosen. It is set from
     * ResultAssociationActivity or from the saved medication, cleared by the delete icon, and
     * attached to every save request as it stands.
     */
    ResultAssociation resultAssociation;
    /**
     * Delete handler. It asks for confirmation; on OK it disconnects and clears outstanding
     * connections the same way saving does, then starts deleteMedication. The progress shown here
     * is hidden again at once, and deleteMedication shows its own.
     */
    private View.OnClickListener deleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            confirmDialog = new ConfirmDialog(AddMedicationActivity.this, getString(R.string.app_name), getString(R.string.delete_confirm),
                    getString(R.string.txt_ok), getString(R.string.txt_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                    showProgress();
                    List<HttpsURLConnection> selectedItems;
                    int size;
                    //delete all outstanding requests
                    selectedItems = GazelleApplication.getInstance().getSelectedItems();
                    size = selectedItems.size();
                    for (int i = 0; i < size; i++) {
                        try {
                            selectedItems.get(i).disconnect();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    GazelleApplication.getInstance().getSelectedItems().clear();
                    GazelleApplication.getInstance().getCachedItems().clear();
                    hideProgressForced();
                    deleteMedication();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show();
        }
    };
    /**
     * The Everyday button plus one button per weekday. Their tags hold a Boolean selection state
     * that onClick, setAllDaysSelected, selectDay, setReminderEnabled and the save code read and
     * write. onClick casts these tags, so onCreate sets every tag before any click listener is
     * attached.
     */
    RobotoButton everydayButton, sundayButton, mondayButton, tuesdayButton, wednesdayButton, thursdayButton, fridayButton, saturdayButton;
    private CustomToggleButtonView shareToggle;
    private Activity activity;
    private LinearLayout rootLayout, accessLayout, addMedLayout, reminderDaysLayout;
    private ImageView resultClearIcon;
    /**
     * Weekday button ids in dayNames order, Sunday first; the Everyday button is not included.
     */
    private int[] dayButtonIds = new int[]{
            R.id.imgViewsunDay, R.id.imgViewmonDay, R.id.imgViewtuesDay,
            R.id.imgViewWedDay, R.id.imgViewthursDay, R.id.imgViewfriDay, R.id.imgViewsatDay,
    };
    private LabelWithEditTextView resultAssociationField;
    private TextView accessoryText;
    private int[][] defaultRanges =
            new int[][]{
                    {1, 64}
            };
    /**
     * Share flag sent with each save. onCreate loads it from the medication, and the share toggle
     * keeps it in step through onToggle.
     */
    boolean shareMed = false;
    private String className = AddMedicationActivity.class.getSimpleName();
    /**
     * File name passed to decodePicture. It starts as the medication's stored image path or
     * IMAGE_FILEPATH, and is replaced by the value ChoosePhotoActivity returns. A null returned
     * value can make a save send a picture Delete when the server links a picture.
     */
    String picturePath;
    /**
     * Set only when ChoosePhotoActivity reports a changed image, and cleared once a picture
     * response succeeds. While it is true, saves and medication responses route through the
     * picture request.
     */
    boolean pictureChanged = false;
    private SharedPreferences prefs;
    private AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            frequencyField.setText(String.valueOf(spinner.getSelectedItem()));
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
            /*No Implementation*/
        }
    };
    /**
     * Server code of a newly added medication, found by name in the 118 response. It is used as
     * the picture's medication code in the follow-up request and when matching that request's 132
     * response.
     */
    private String newMedicationCode;
    /**
     * Camera drawable restored on the name field in onResume and on each focus change of that
     * field; touching it opens ChoosePhotoActivity.
     */
    private Drawable cameraIcon;

    /**
     * Sets text color only; callers set the selected state and the Boolean tag separately. The
     * cast assumes the view is a RobotoButton.
     */
    private static void setDayTextColor(View view, boolean selected) {
        if (selected)
            ((RobotoButton) view).setTextColor(Color.WHITE);
        else
            ((RobotoButton) view).setTextColor(Color.BLACK);
    }

    /**
     * Called after a successful medication response. It stores in medication the returned entry
     * whose name equals the trimmed name field. Reminders are scheduled only when that match has
     * its reminder on; a match with reminders off returns without scheduling. With no match,
     * scheduling runs for whatever medication already held. Replacing medication here also changes
     * which branch a later picture response takes, because that handler tests medication for null.
     */
    private void loadMedicationInfo(GazelleOpenDataHandler dbHandler) {

        Medications tempSyncMedication = syncResponse.getMedications();
        if (tempSyncMedication != null && tempSyncMedication.getMedication() != null) {
            for (int i = 0; i < tempSyncMedication.getMedication().length; i++) //search through meds
            {
                if (medicationField.getEditableText().toString().trim().equals(tempSyncMedication.getMedication()[i].getMedicationName())) //meds match
                {
                    medication = tempSyncMedication.getMedication()[i];
                    if (medication.getReminder() != null && medication.getReminder().isReminderIndicator()) {
                        break;
                    }
                    return;
                }
            }
        }
        MedicationReminderUtil.scheduleReminders(medication, AddMedicationActivity.this, dbHandler);
    }

    /**
     * Starts a delete chain with saveState 1. If the server links a picture, the picture Delete
     * (code 132) goes first and its handler sends the medication Delete. Otherwise the medication
     * Delete (code 118) is sent at once. Does nothing when no medication was opened.
     */
    public void deleteMedication() {
        if (medication != null) {
            /*..Checking for null and deleting the picture first*/
            if (medication.getMedicationPicture() != null && medication.getMedicationPicture().isPictureAssociated()) {
                saveState = fallbackState;
                MedicationPicture[] medPic = new MedicationPicture[]{new MedicationPicture()};
                medPic[0].setActionType("Delete");
                medPic[0].setCode(null);
                medPic[0].setMedicationCode(medication.getCode());
                medPic[0].setPictureId(null);
                medPic[0].setUpdateTimeStamp(System.currentTimeMillis());
                medPic[0].setPicture(null);
                MedicationPictures medFinal = new MedicationPictures();
                medFinal.setDownloadIndicator(false);
                medFinal.setGlobalAction(null);
                medFinal.setLastSynchDate(null);
                medFinal.setResponseHeader(null);
                medFinal.setMedicationPicture(medPic);
                RequestIdentification requestIdentification = new RequestIdentification();
                final SingleMedicationPictureRequestData request =
                        new SingleMedicationPictureRequestData(RequestContext.DEFAULT, 132,
                                false);
                request.setRequestIdentification(requestIdentification);
                request.setMedicationPictures(medFinal);
                setProgressMessage(getResources().getString(R.string.txt_processing));
                showProgress();
                sendRequest(request, this);
            } else {

                //..Checking for null and deleting the medication.
                saveState = fallbackState;
                final SyncMedicationsInfoRequestData request = new SyncMedicationsInfoRequestData(RequestContext.DEFAULT, 118,
                        false);
                //checking for timestamps before sending request
                Medications medications = new Medications();
                if (0 > 0L) {
                    medications.setGlobalAction(null);
                    medications.setLastSynchDate("0");

                } else {
                    medications.setGlobalAction("SyncAll");
                }

                // The array wraps the medication field itself, so the setters below change that
                // same object. It keeps action type Delete and a null reminder and picture
                // afterwards.
                final Medication[] medicationList = new Medication[]{medication};

                medicationList[0].setActionType("Delete");
                medicationList[0].setCode(medication.getCode());
                medicationList[0].setMedicationName(medication.getMedicationName());
                medicationList[0].setUpdateTimeStamp(medication.getUpdateTimeStamp());
                medicationList[0].setLastFillDate(medication.getLastFillDate());
                medicationList[0].setFrequency(null);
                medicationList[0].setMedicationPicture(null);
                medicationList[0].setReminder(null);
                medications.setMedication(medicationList);
                request.setMedications(medications);
                submitSyncRequest(request);
            }
        }
    }


    /**
     * Handles the day buttons and the result delete icon. A weekday tap clears Everyday, flips
     * that day's Boolean tag, and sets Everyday again once all seven days are on. An Everyday tap
     * sets all seven days to its new state. For example, with Sunday through Friday set, tapping
     * Saturday also selects Everyday; tapping Monday next clears Everyday and Monday only.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgVieweveryDay:
            case R.id.imgViewsunDay:
            case R.id.imgViewmonDay:
            case R.id.imgViewtuesDay:
            case R.id.imgViewWedDay:
            case R.id.imgViewthursDay:
            case R.id.imgViewfriDay:
            case R.id.imgViewsatDay:
                // Any day tap removes a pending no-days error from the days field.
                daysErrorField.requestFocus();
                daysErrorField.setError(null);
                if (v.getId() != R.id.imgVieweveryDay) {
                    findViewById(R.id.imgVieweveryDay).setSelected(false);
                    findViewById(R.id.imgVieweveryDay).setTag(false);
                    setDayTextColor(findViewById(R.id.imgVieweveryDay), false);
                }
                // The tag, not isSelected, is the state of record. It is flipped here and then
                // mirrored into the selection and the text color.
                boolean isButtonPressed = !(Boolean) v.getTag();
                v.setSelected(isButtonPressed);
                v.setTag(isButtonPressed);
                setDayTextColor(v, isButtonPressed);

                if (v.getId() == R.id.imgVieweveryDay) {
                    boolean isEverydayPressed = (Boolean) findViewById(R.id.imgVieweveryDay).getTag();
                    if (isEverydayPressed) {
                        findViewById(R.id.imgVieweveryDay).setTag(true);
                        findViewById(R.id.imgVieweveryDay).setSelected(true);
                        setDayTextColor(findViewById(R.id.imgVieweveryDay), true);
                    } else {
                        findViewById(R.id.imgVieweveryDay).setTag(false);
                        findViewById(R.id.imgVieweveryDay).setSelected(false);
                        setDayTextColor(findViewById(R.id.imgVieweveryDay), false);
                    }
                    setAllDaysSelected(isEverydayPressed);
                } else {
                    boolean selectAllDays = true;
                    for (int i = 0; i < dayButtonIds.length; i++) {
                        if (!(Boolean) findViewById(dayButtonIds[i]).getTag()) {
                            selectAllDays = false;
                            break;
                        }
                    }
                    if (selectAllDays) {
                        findViewById(R.id.imgVieweveryDay).setSelected(true);
                        findViewById(R.id.imgVieweveryDay).setTag(true);
                        setDayTextColor(findViewById(R.id.imgVieweveryDay), true);
                    }
                }
                break;
            // Removes the result association from both the field and the value sent on the next
            // save, and hides the icon.
            case R.id.deleteIcon:
                resultAssociationField.setText("");
                resultAssociation = null;
                v.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the form. Without a Single_Medication extra the screen adds a medication; with one it
     * edits, fills the fields and shows the delete button. Day tags are set to false before saved
     * days are applied, and setReminderEnabled clears them again if the saved reminder is off.
     * Toggle and day listeners are attached only after loading, so filling the form does not call
     * onToggle or onClick.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // offline_flag comes from the caller. When it or the base class's offlineRequested is set,
        // the scroll view is touch-locked at the end of onCreate.
        final boolean isOffline = getIntent().getBooleanExtra("offline_flag", false);
        setContentView(R.layout.activity_layout_add_medication);
        addBlockedView(R.id.btnDeleteMedication);
        updateOfflineState(isOffline);
        context = this;
        activity = this;
        scrollView = (CustomScrollView)findViewById(R.id.medScrollView);
        // Cleared on each create, so the result-association field fetches active tests afresh for
        // this screen.
        activeTests = null;
        // Only key_language is read from these preferences. Its value filters the frequency
        // entries offered and chooses the label shown for a saved frequency.
        prefs = getSharedPreferences("language", Context.MODE_APPEND);
        deleteButton = (RobotoButton) findViewById(R.id.btnDeleteMedication);
        deleteButton.setVisibility(View.GONE);
        // A null extra means add mode. Later, loadMedicationInfo replaces this field after a
        // successful save response.
        this.medication = getIntent().getParcelableExtra("Single_Medication");
        if (medication == null) {
            setHeader(R.string.txt_add_medication, true, false, getString(R.string.txt_save));
            deleteButton.setVisibility(View.GONE);
            deleteFile(IMAGE_FILEPATH);
        } else {
            // Only a medication with both a picture record and an image file path reuses that
            // path. Otherwise the default picture file is deleted, so decodePicture finds no file
            // from an earlier visit.
            if (medication.getMedicationPicture() != null && medication.getMedLinkPicture() != null && medication.getMedLinkPicture().getImageFilePath() != null) {
                picturePath = medication.getMedLinkPicture().getImageFilePath();
                deleteButton.setVisibility(View.VISIBLE);
            } else {
                deleteFile(IMAGE_FILEPATH);
            }
            setHeader(R.string.txt_edit_medication, true,
                    false, getString(R.string.txt_save));
        }
        // From here picturePath is non-null until an image result replaces it.
        if (picturePath == null) {
            picturePath = IMAGE_FILEPATH;
        }
        setPositiveButtonListener(saveListener);

        cameraIcon = getResources().getDrawable(R.drawable.camera);

        accessoryText = (TextView) findViewById(R.id.medication_add_accessoryTxtView);
        rootLayout = (LinearLayout) findViewById(R.id.medication_add_LinRoot);
        accessLayout = (LinearLayout) findViewById(R.id.medication_add_accessLayout);
        medicationField = (LabelWithEditTextView) findViewById(R.id.medicationName);
        medicationField.clearFocus();
        quantityField = (LabelWithEditTextView) findViewById(R.id.quantityVal);
        strengthField = (LabelWithEditTextView) findViewById(R.id.strengthVal);
        startDateField = (LabelWithEditTextView) findViewById(R.id.startVal);
        endDateField = (LabelWithEditTextView) findViewById(R.id.endVal);
        frequencyField = (LabelWithEditTextView) findViewById(R.id.frequencyVal);
        resultAssociationField = (LabelWithEditTextView) findViewById(R.id.resultAssociatedVal);
        frequencyField.setClearListener(this);
        startDateField.setClearListener(this);
        endDateField.setClearListener(this);
        timeField = (LabelWithEditTextView) findViewById(R.id.labelTimeLayout);
        // Length caps are 64 characters for name and strength and 16 for quantity. The name cap
        // matches the 64 used by saveListener and fieldLengthRanges.
        medicationField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(64)});
        quantityField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        strengthField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(64)});
        reminderDaysLayout = (LinearLayout) findViewById(R.id.layoutReminderDays);
        shareToggle = (CustomToggleButtonView) findViewById(R.id.toggleshowOnLogin);
        reminderToggle = (CustomToggleButtonView) findViewById(R.id.togglemedReminder);
        everydayButton = (RobotoButton) findViewById(R.id.imgVieweveryDay);
        sundayButton = (RobotoButton) findViewById(R.id.imgViewsunDay);
        mondayButton = (RobotoButton) findViewById(R.id.imgViewmonDay);
        tuesdayButton = (RobotoButton) findViewById(R.id.imgViewtuesDay);
        wednesdayButton = (RobotoButton) findViewById(R.id.imgViewWedDay);
        thursdayButton = (RobotoButton) findViewById(R.id.imgViewthursDay);
        fridayButton = (RobotoButton) findViewById(R.id.imgViewfriDay);
        saturdayButton = (RobotoButton) findViewById(R.id.imgViewsatDay);
        daysErrorField = (RobotoEditText) findViewById(R.id.labelselectDays);
        addMedLayout = (LinearLayout) findViewById(R.id.addMedLayout);
        addMedLayout.requestFocus();
        // Every day tag gets a Boolean here, before saved days are applied and before click
        // listeners exist. onClick casts these tags and needs them non-null.
        everydayButton.setTag(false);
        setDayTextColor(everydayButton, false);
        setAllDaysSelected(false);
        if (medication != null) {
            deleteButton.setVisibility(View.VISIBLE);
            Medication returnedMedication = medication;
            if (returnedMedication.getMedicationName() != null)
                medicationField.setText(returnedMedication.getMedicationName());
            if (returnedMedication.getStrength() != null)
                strengthField.setText(returnedMedication.getStrength());
            if (returnedMedication.getQuantity() != null)
                quantityField.setText(returnedMedication.getQuantity());
            // the stored mapping id shows as its label in the current language (saving maps the label back)
            if (returnedMedication.getFrequency() != null)
                frequencyField.setText(MedicationStaticRef.getMedicationRefInstance().getLabel(returnedMedication.getFrequency(), prefs.getString("key_language", "")));

            // Reminder dates are loaded first; the medication's own last fill and end dates then
            // overwrite them when present, so the medication's values win when both exist.
            if (returnedMedication.getReminder() != null) {

                if (returnedMedication.getReminder().getStartDate() != null) {
                    startDateField.setText(returnedMedication.getReminder().getStartDate());
                }
                if (returnedMedication.getReminder().getEndDate() != null) {
                    endDateField.setText(returnedMedication.getReminder().getEndDate());
                }
            }

            deleteButton.setOnClickListener(deleteListener);

            shareToggle.setChecked(medication.isShareMed());

            // Stored times fill reminderTimes, so an edit that never opens TimesActivity resends
            // the same times.
            if (medication.getReminder() != null) {
                Reminder reminder = medication.getReminder();
                reminderToggle.setChecked(reminder.isReminderIndicator());
                Times times = reminder.getTimes();
                if (times != null && times.getTime() != null) {
                    Collections.addAll(reminderTimes, times.getTime());
                    showTimes(reminderTimes);
                }

                Days d = reminder.getDays();
                if (d != null) {
                    // Everyday selects the Everyday button and all seven days. Specific days
                    // select only the names found in dayNames.
                    if (d.getEveryday() != null && "Everyday".equals(d.getEveryday())) {
                        everydayButton.setSelected(true);
                        everydayButton.setTag(true);
                        selectDay("Everyday");
                    } else if (d.getSpecificday() != null) {
                        SpecificDay sDay = d.getSpecificday();
                        if (sDay != null) {
                            String[] days = sDay.getDay();
                            if (days != null) {
                                for (int i = 0; i < days.length; i++) {
                                    String day = days[i];
                                    selectDay(day);
                                }
                            }
                        }
                    }
                }
            }
            if (medication.getResultAssociation() != null && medication.getResultAssociation().getResultAssociation() != null) {
                resultAssociation = medication.getResultAssociation();
                resultAssociationField.setText(medication.getResultAssociation().getResultAssociation());
            }
            if (medication.getLastFillDate() != null) {
                startDateField.setText(medication.getLastFillDate());
            }

            if (medication.getEndDate() != null) {
                endDateField.setText(medication.getEndDate());
            }
            shareMed = medication.isShareMed();

        } else {
            deleteButton.setVisibility(View.GONE);
        }
        // Applied after loading, so a saved reminder that is off leaves every day unselected and
        // disabled even when days were stored.
        setReminderEnabled(reminderToggle.isChecked());

        reminderToggle.setStateListener(this);
        shareToggle.setStateListener(this);
        resultClearIcon = (ImageView) findViewById(R.id.deleteIcon);
        everydayButton.setOnClickListener(this);
        sundayButton.setOnClickListener(this);
        mondayButton.setOnClickListener(this);
        tuesdayButton.setOnClickListener(this);
        wednesdayButton.setOnClickListener(this);
        thursdayButton.setOnClickListener(this);
        fridayButton.setOnClickListener(this);
        saturdayButton.setOnClickListener(this);
        // The clear icon is shown and clickable only when a result association was loaded.
        if (resultAssociationField.getEditableText() != null && resultAssociationField.getEditableText().length() > 0) {
            resultClearIcon.setVisibility(View.VISIBLE);
            resultClearIcon.setOnClickListener(this);
        } else {
            resultClearIcon.setVisibility(View.GONE);
            resultClearIcon.setOnClickListener(null);
        }
        startDateField.setCallback(this);
        resultAssociationField.setCallback(this);
        endDateField.setCallback(this);
        frequencyField.setCallback(this);
        timeField.setCallback(this);
        // Only a touch on the right drawable opens the photo chooser. The current picture file
        // name is passed along, and the result comes back under IMAGE_RESULT.
        medicationField.setDrawableClickListener(new ContactSearchListener() {
            @Override
            public void onDrawableTouched(int target) {
                if (target == DrawablePosition.DRAWABLE_RIGHT) {
                    Intent intent = new Intent(AddMedicationActivity.this, ChoosePhotoActivity.class);
                    intent.putExtra("Single_Medication_picture", picturePath);
                    startActivityForResult(intent, IMAGE_RESULT);
                }
            }
        });
        pinnedViews[0] = deleteButton;
        medicationField.setFocusChangeListener(this);
        strengthField.setFocusChangeListener(this);
        quantityField.setFocusChangeListener(this);
        if (isOffline || offlineRequested) {
            scrollView.setTouchLocked(offlineRequested | isOffline);
        }
    }

    /**
     * Reads a picture from app-private storage by file name and decodes it. FileNotFoundException
     * is passed to the callers, and each decides how to treat a missing file. The stream is closed
     * whether decoding returns or throws.
     */
    private Bitmap decodePicture(String path) throws FileNotFoundException {
        FileInputStream in = openFileInput(path);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the processing message and sends a medication request. The response arrives in
     * handleResponse under code 118.
     */
    private void submitSyncRequest(SyncMedicationsInfoRequestData request) {
        setProgressMessage(getResources().getString(R.string.txt_processing));
        showProgress();
        sendRequest(request, AddMedicationActivity.this);
    }

    /**
     * Returns the server's medication array to the caller under Medications with RESULT_OK, and
     * closes the screen. Any exception, such as one from a response without a Medications object,
     * is printed and the screen stays open.
     */
    private void returnResultAndFinish(SyncMedicationsInfoResponseData response) {
        try {
            Intent intent = new Intent();
            intent.putExtra("Medications", response.getMedications().getMedication());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets tag, selection and text color of the seven weekday buttons together; callers handle the
     * Everyday button.
     */
    private void setAllDaysSelected(boolean tag) {
        for (int i = 0; i < dayButtonIds.length; i++) {
            findViewById(dayButtonIds[i]).setTag(tag);
            findViewById(dayButtonIds[i]).setSelected(tag);
            setDayTextColor(findViewById(dayButtonIds[i]), tag);
        }
    }

    /**
     * Joins the times with commas and drops the trailing comma. For example, [A, B] gives A,B, and
     * an empty list shows an empty field.
     */
    private void showTimes(ArrayList<String> timeslist) {
        StringBuilder strBuilder = new StringBuilder();
        for (String arg : timeslist) {
            strBuilder.append(arg);
            strBuilder.append(",");
        }
        String timeVal = "";
        if (strBuilder.length() > 0) {
            timeVal = strBuilder.substring(0, strBuilder.length() - 1);
        }
        timeField.setText(timeVal);

    }

    /**
     * Marks the weekday whose name equals day, or all seven for Everyday; a name not in dayNames
     * marks nothing. Only the tag and selection are set.
     */
    private void selectDay(String day) {
        for (int i = 0; i < dayNames.length; i++) {
            RobotoButton button = (RobotoButton) findViewById(dayButtonIds[i]);
            if ("Everyday".equals(day) || day.equals(dayNames[i])) {
                button.setTag(true);
                button.setSelected(true);
            }
        }
    }

    /**
     * Enables or disables the Everyday and weekday buttons together. Disabling also clears every
     * selection and tag, so turning reminders off and on again starts with no days selected.
     * Backgrounds of the buttons and the time field change with the state.
     */
    private void setReminderEnabled(boolean tag) {
        findViewById(R.id.imgVieweveryDay).setEnabled(tag);
        if (!tag) {
            findViewById(R.id.imgVieweveryDay).setSelected(tag);
            findViewById(R.id.imgVieweveryDay).setTag(tag);
            setDayTextColor(findViewById(R.id.imgVieweveryDay), false);
        }
        findViewById(R.id.imgVieweveryDay).setClickable(tag);
        for (int i = 0; i < dayButtonIds.length; i++) {
            findViewById(dayButtonIds[i]).setEnabled(tag);
            if (!tag) {
                findViewById(dayButtonIds[i]).setSelected(tag);
                setDayTextColor(findViewById(dayButtonIds[i]), tag);
                findViewById(dayButtonIds[i]).setTag(tag);
            }
            findViewById(dayButtonIds[i]).setClickable(tag);
        }
        if (!tag) {
            for (int i = 0; i < dayButtonIds.length; i++) {
                findViewById(dayButtonIds[i]).setBackgroundColor(Color.parseColor("#29000000"));
            }
            findViewById(R.id.imgVieweveryDay).setBackgroundColor(Color.parseColor("#29000000"));
            timeField.setBackgroundColor(Color.parseColor("#27000000"));
        } else {
            for (int i = 0; i < dayButtonIds.length; i++) {
                findViewById(dayButtonIds[i]).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_day_reminder));
            }
            findViewById(R.id.imgVieweveryDay).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_day_reminder));
            timeField.setBackgroundResource(R.drawable.bg_square_withstroke);
        }
    }

    /**
     * Checks fields in the order of ids and stops at the first failure, which gets its message and
     * a ClearErrorWatcher and is returned. A field passes when its trimmed text is non-blank and
     * within lengths[i]. If all fields pass, the start date must be set and must not be after the
     * end date. Null means everything passed.
     */
    public View validateFields(Activity activity, int[] ids, int[] messages, int[][] lengths) {
        LabelWithEditTextView view = null;
        for (int i = 0; i < ids.length; i++) {

            // check to see if we have an instance of LabelWithEditTextView
            View v = activity.findViewById(ids[i]);
            // An id that resolves to another view type is skipped and counts as passing.
            if (v instanceof LabelWithEditTextView) {
                // cast to LabelWithEditTextView for easier use
                view = (LabelWithEditTextView) v;
                // get the length range array
                final int[] lenghtRangeArray = lengths[i];

                // set the focus on the field we are bound to find an error in
                view.requestFocus();

                // will hold the result of the check
                boolean result = false;

                // first make sure it isn't blank
                if (view.getEditableText() != null && view.getEditableText().toString().trim().length() != 0) {

                    // get the trimmed value
                    String value = view.getEditableText().toString().trim();

                    if (value != null && value.trim().length() != 0) { // compare to see if the length is between the allowed range.

                        boolean min = false;
                        boolean max = false;

                        // For example, a 70-character name against range {1, 64} gives min true
                        // and max false, so it fails; {-1, -1} accepts any non-blank value.
                        if (lenghtRangeArray[0] != -1) {
                            min = (value.length() >= lenghtRangeArray[0]);
                        } else {
                            min = true;
                        }

                        if (lenghtRangeArray[1] != -1) {
                            max = (value.length() <= lenghtRangeArray[1]);
                        } else {
                            max = true;
                        }

                        result = (min && max);
                    }
                }

                // check to see if our result matches the criteria
                if (result) { // continue
                } else {
                    // show the error
                    view.setError(activity.getString(messages[i]), this);
                    // external error dismisser
                    ClearErrorWatcher watcher = new ClearErrorWatcher(view.getEditText());
                    view.getEditText().addTextChangedListener(watcher);
                    break;
                }
            }
            // clear view the next time around if we are having loop through more entries
            view = null;
        }

        // Reached with view still null only when no listed field failed, because a failure breaks
        // out of the loop with view set.
        if (view == null) {
            if (startDateField.getEditableText().toString().equals("") || startDateField.getEditableText().toString() == null) {
                view = startDateField;
                view.requestFocus();
                view.setError(getString(R.string.txt_error_start_date), this);
            } else {
                // Both dates must be non-blank and are parsed by DateUtils2.parseDate. Only a
                // start strictly after the end fails, so equal dates pass.
                if (endDateField.getEditableText() != null && endDateField.getEditableText().toString() != null && (endDateField.getEditableText().toString().trim().length() > 0) &&
                        (startDateField.getEditableText() != null && startDateField.getEditableText().toString() != null && (startDateField.getEditableText().toString().trim().length() > 0)) &&
                        (DateUtils2.parseDate(startDateField.getEditableText().toString()).after(DateUtils2.parseDate(endDateField.getEditableText().toString())))) {
                    endDateField.requestFocus();
                    endDateField.setText("");
                    endDateField.setError(getString(R.string.txt_error_enddate), this);
                    // The start field is returned only as a non-null signal of failure; the
                    // message is on the end field.
                    view = startDateField;
                } else {
                    view = null;
                }

            }

        }

        return view;
    }

    /**
     * Called with the date picked for the start or end field. When both fields already hold a
     * start later than the end, the field that opened the picker is cleared and flagged. An end
     * date picked while the start is empty is cleared and flagged too. Otherwise the picked value
     * is written into that field.
     */
    @Override
    public void onDateSelected(View v, String value) {
        // The branches below compare the fields' current texts, not the picked value. The picked
        // value is written only in the final branch.
        Date end = DateUtils2.parseDate(value);
        Date now = new Date();
        if ((endDateField.getEditableText().toString() != null && !endDateField.getEditableText().toString().equals("")) && (startDateField.getEditableText().toString() != null && !startDateField.getEditableText().toString().equals("")) && v.getId() == R.id.endVal && (DateUtils2.parseDate(startDateField.getEditableText().toString()).after(DateUtils2.parseDate(endDateField.getEditableText().toString())))) { // StartDate is after endDate
            endDateField.setText("");
            endDateField.setError(getString(R.string.txt_error_enddate), this);
        } else if ((endDateField.getEditableText().toString() != null && !endDateField.getEditableText().toString().equals("")) && (startDateField.getEditableText().toString() != null && !startDateField.getEditableText().toString().equals("")) && v.getId() == R.id.startVal && (DateUtils2.parseDate(startDateField.getEditableText().toString()).after(DateUtils2.parseDate(endDateField.getEditableText().toString())))) { // StartDate is after endDate
            startDateField.setText("");
            startDateField.setError(getString(R.string.txt_invalid_date), this);
        } else if (v.getId() == R.id.endVal && (startDateField.getEditableText() == null || startDateField.getEditableText().toString().equals(""))) {
            endDateField.setText("");
            endDateField.setError(getString(R.string.txt_invalid_date), this);
        } else {
            // The picked value goes only into the field whose id matches v; any other id writes
            // nothing.
            if (v.getId() == R.id.startVal) {
                startDateField.setText(value);
            }
            if (v.getId() == R.id.endVal) {
                endDateField.setText(value);
            }
        }
    }

    /**
     * The share toggle only updates shareMed for the next save. The reminder toggle enables or
     * disables the day buttons and, when turned off, clears their selection.
     */
    @Override
    public void onToggle(CustomToggleButtonView view, boolean isChecked) {

        switch (view.getId()) {
            case R.id.toggleshowOnLogin:
                shareMed = isChecked;
                break;
            case R.id.togglemedReminder:
                setReminderEnabled(isChecked);
                break;
            default:
                break;
        }

    }

    @Override
    public void onCleared(LabelWithEditTextView field) {
        int id = field.getViewId();
        switch (id) {
            case R.id.medicationName:
                break;
        }
    }

    /**
     * Restores the camera icon on the name field whenever that field's focus changes, and shows
     * the accessory bar while any field has focus. The bar text comes from the field's tag, read
     * as a string resource id. A non-numeric tag leaves the previous text in place but still shows
     * the bar.
     */
    @Override
    public void onFocusChanged(LabelWithEditTextView field, boolean gainFocus) {
        if (field.getViewId() == R.id.medicationName) {
            if (medicationField != null) {
                medicationField.setRightDrawable(cameraIcon);
            }
        }
        if (gainFocus) {
            try {
                accessoryText.setText(getString(Integer.parseInt(field.getTag().toString())));
            } catch (NumberFormatException e) {
                /*No Implementation*/
            }
            accessLayout.setVisibility(View.VISIBLE);
        } else {
            accessoryText.setText("");
            accessLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLabelClick(LabelWithEditTextView field) {
        int id = field.getViewId();
        switch (id) {
            case R.id.endVal:
                String title = getString(R.string.txt_end_date);
                // The field's current text is passed as the picker's starting value, with this
                // activity as the callback.
                DatePickerHelper.showDatePicker(this, field, field.getEditableText().toString(), this);
                break;
            case R.id.startVal:
                title = getString(R.string.txt_start_date_normal);
                DatePickerHelper.showDatePicker(this, field, field.getEditableText().toString(), this);
                break;
            // Opens a single-choice list of the frequency entries for the saved language. The
            // preselected row is found by matching the field text within that filtered list:
            // entries [en A, fr B, en C], language en and text equal to C's label give index 1. If
            // no label matches, the previous selectedFrequencyIndex is kept.
            case R.id.frequencyVal:
                DateUtils2.hideKeyboard(this);
                if (frequencyField.getEditableText() != null) {
                    int filteredIndex = 0;
                    for (int i = 0; i < MedicationStaticRef.getMedicationRefInstance().getList().size(); i++) {
                        if (!((MedicationFrequency) MedicationStaticRef.getMedicationRefInstance().getList().get(i)).getLanguage().equals(prefs.getString("key_language", ""))) {
                            continue;
                        }
                        if (frequencyField.getEditableText().toString().trim().equals(((MedicationFrequency) MedicationStaticRef.getMedicationRefInstance().getList().get(i)).getMedicationFrequency())) {
                            selectedFrequencyIndex = filteredIndex;
                            break;
                        }
                        filteredIndex++;
                    }
                }
                // ArrayAdapter shows each entry through its toString, and the picked entry's
                // toString is written into the field. saveListener maps that text back to a
                // mapping id.
                frequencyList = new ArrayList();
                for (int i = 0; i < MedicationStaticRef.getMedicationRefInstance().getList().size(); i++) {
                    MedicationFrequency f = (MedicationFrequency) MedicationStaticRef.getMedicationRefInstance().getList().get(i);
                    if (f.getLanguage().equals(prefs.getString("key_language", "")))
                        frequencyList.add(MedicationStaticRef.getMedicationRefInstance().getList().get(i));
                }
                frequencyAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_single_choice, frequencyList);
                frequencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                DatePickerHelper.showChoiceDialog(this, getString(R.string.txt_err_frequency), frequencyAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String freqtext = ((MedicationFrequency) frequencyAdapter.getItem(which)).toString();
                        frequencyField.setText(freqtext);
                        dialog.dismiss();
                        selectedFrequencyIndex = which;
                    }
                }, selectedFrequencyIndex);
                break;
            // Time selection works only while reminders are on. When editing, the frequency comes
            // from the saved medication; when adding, it comes from the field text. Either value
            // goes through DatabaseResponseBuilder.getFrequencyId before being passed to
            // TimesActivity.
            case R.id.labelTimeLayout:
                if (reminderToggle.isChecked()) {
                    Intent timesActivityIntent = new Intent(this, TimesActivity.class);
                    timesActivityIntent.putStringArrayListExtra("times", reminderTimes);

                    String localFreq = null;
                    if (medication != null) {
                        localFreq = medication.getFrequency();
                    } else if (frequencyField.getEditableText() != null) {
                        localFreq = frequencyField.getEditableText().toString();
                    }
                    if (localFreq != null) {

                        timesActivityIntent.putExtra("frequency", DatabaseResponseBuilder.getFrequencyId(AddMedicationActivity.this, localFreq));
                    }
                    startActivityForResult(timesActivityIntent, REQUEST_CODE_LIST);
                }
                break;

            case R.id.resultAssociatedVal:
                // Active tests cached from an earlier 143 response open the picker at once.
                // Otherwise they are requested, and the 143 branch of handleResponse opens the
                // picker.
                if (activeTests != null) {
                    Intent resultAssociationActivityIntent = new Intent(this, ResultAssociationActivity.class);
                    ArrayList<ActiveTest> activeTestArrayList = new ArrayList<ActiveTest>(Arrays.asList(activeTests));
                    resultAssociationActivityIntent.putExtra("medication",
                            medicationField.getEditableText().toString());
                    resultAssociationActivityIntent.putParcelableArrayListExtra("activeTest", activeTestArrayList);
                    startActivityForResult(resultAssociationActivityIntent, REQUEST_CODE_RESULT_ASSOCIATION);
                } else {
                    SyncUserActiveTestInfoRequestData request = new SyncUserActiveTestInfoRequestData(RequestContext.DEFAULT, 143,
                            false);
                    sendRequest(request, this);
                    showProgress();
                }
                break;
        }

    }

    /**
     * Continues the save and delete chains. Code 118 carries medication sync results, 132 picture
     * results and 143 active tests. Nothing runs when the result is not a success. The database
     * handler opened at the top is closed at the end of the method and before each early return.
     */
    @Override
    public void handleResponse(ServiceResult result, BaseResponseData responseData) {
        if (result.isSuccess()) {
            final GazelleOpenDataHandler dbHandler = new GazelleOpenDataHandler(this);
            switch (responseData.getCommunicationCode()) {
                case 118: // med sync handler
                {
                    // Kept in a field because a later picture response (132) patches picture data
                    // into this same response before returning it to the caller.
                    syncResponse = (SyncMedicationsInfoResponseData) responseData;
                    if (syncResponse.getStatus() == StatusSyncMedicationsInfoResponse.STAT_GENERAL) {
                        // New medication. With a changed picture, its server code is found by name
                        // and an Add picture request follows; without one, the result is returned
                        // at once.
                        if (medication == null) {
                            if (pictureChanged && picturePath != null) {
                                Medications medications = syncResponse.getMedications();
                                // Matches against the trimmed name field. If two returned
                                // medications share the name, the first one's code is used.
                                for (int i = 0; i < medications.getMedication().length; i++) {
                                    if (medicationField.getEditableText().toString().trim().equals(medications.getMedication()[i].getMedicationName())) {
                                        newMedicationCode = medications.getMedication()[i].getCode();
                                        break;
                                    }
                                }
                                // A missing picture file leaves encoded as an empty string, and
                                // the Add request is still sent.
                                final SingleMedicationPictureRequestData request =
                                        new SingleMedicationPictureRequestData(RequestContext.DEFAULT, 132,
                                                false);
                                RequestIdentification requestIdentification = new RequestIdentification();
                                request.setRequestIdentification(requestIdentification);
                                MedicationPictures medicationPicturesReq = new MedicationPictures();
                                MedicationPicture[] medPicArray = new MedicationPicture[1];
                                MedicationPicture medPic = new MedicationPicture();
                                medPic.setPictureId(null);
                                medPic.setActionType("Add");
                                Bitmap bmPic = null;
                                String encoded = "";
                                try {
                                    bmPic = decodePicture(picturePath);
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    bmPic.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                    byte[] bytePic = stream.toByteArray();

                                    encoded = Base64.encodeToString(bytePic, Base64.DEFAULT);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                medPic.setPicture(encoded);
                                medPic.setCode(null);
                                medPic.setMedicationCode(newMedicationCode);
                                medPic.setUpdateTimeStamp(System.currentTimeMillis());
                                medPicArray[0] = medPic;
                                medicationPicturesReq.setMedicationPicture(medPicArray);
                                request.setMedicationPictures(medicationPicturesReq);
                                sendRequest(request, AddMedicationActivity.this);
                            } else {//case where we add without picture
                                // finish only takes effect after this method returns, so
                                // loadMedicationInfo below still runs and schedules reminders for
                                // the returned medication.
                                saveState = -1;
                                hideProgress();
                                returnResultAndFinish(syncResponse);
                            }
                        }

                        // Any state other than a delete chain reloads the saved medication and
                        // schedules its reminders. A delete removes the stored reminders under the
                        // deleted medication's code.
                        if (saveState != fallbackState) {
                            loadMedicationInfo(dbHandler);
                        } else {
                            //case where the medication was deleted
                            if (medication != null) {
                                dbHandler.removeAllReminders(medication.getCode());
                            }
                        }
                        // Ends a save or delete chain. When a new medication's picture upload is
                        // still pending, the progress stays up and the 132 response finishes the
                        // screen instead.
                        if (saveState == initialState || saveState == fallbackState) {
                            saveState = -1;
                            if (pictureChanged && picturePath != null) {
                            } else {
                                hideProgress();
                                returnResultAndFinish(syncResponse);
                            }
                        }
                    } else {
                        // A server status other than general success stops the chain; the screen
                        // stays open and the status message is shown.
                        saveState = -1;
                        hideProgress();
                        String app_name = this.getString(R.string.app_name);
                        String message = getString(syncResponse.getStatus().getMessage());
                        String btn1text = getString(R.string.txt_ok);

                        View.OnClickListener clickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (messageDialog != null) {
                                    messageDialog.dismiss();
                                }
                            }
                        };

                        // The dialog's button only dismisses it, leaving the form and its values
                        // in place.
                        messageDialog = new MessageDialog(this, message, btn1text, clickListener, 0L, 1);
                        messageDialog.show();
                        break;
                    }

                }
                break;
                // Picture response. On success, an uploaded picture is written to the local
                // database, or, when the picture was removed, the local picture row is deleted.
                // Then, depending on medication and saveState, the medication update or delete is
                // sent, or the result is returned.
                case 132:// single med pict
                {
                    SingleMedicationPictureResponseData singleMedPic = (SingleMedicationPictureResponseData) responseData;
                    if (singleMedPic.getStatus() == StatusSingleMedicationPictureResponse.STAT_SUCCESS) {
                        if (picturePath != null) {
                            Bitmap bmPic = null;
                            try {
                                bmPic = decodePicture(picturePath);
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bmPic.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                byte[] bytePic = stream.toByteArray();
                                String encoded = Base64.encodeToString(bytePic, Base64.DEFAULT);

                                String newId = null;
                                String newCode = null;
                                String code = null;
                                // The code to match is the new medication's code in add mode and
                                // the edited one's otherwise. The matching response entry supplies
                                // the new picture id and code; both stay null when no entry
                                // matches.
                                if (medication == null) {
                                    code = newMedicationCode;
                                } else {
                                    code = medication.getCode();
                                }
                                if (singleMedPic.getMedicationPicture() != null && singleMedPic.getMedicationPicture().length > 0) {
                                    for (int i = 0; i < singleMedPic.getMedicationPicture().length; i++) {
                                        if (code.equals(singleMedPic.getMedicationPicture()[i].getMedicationCode())) {
                                            newId = singleMedPic.getMedicationPicture()[i].getPictureId();
                                            newCode = singleMedPic.getMedicationPicture()[i].getCode();
                                            code = singleMedPic.getMedicationPicture()[i].getMedicationCode();
                                            break;
                                        }
                                    }
                                }
                                if (code != null) {
                                    dbHandler.insertImage(encoded, code);
                                    DatabaseResponseBuilder.setImageAfterSuccess(this, code, newId, encoded, newCode);
                                }
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // picturePath is null here only after a picture Delete, and the local
                            // picture row for this medication is removed.
                            if (medication != null && medication.getCode() != null) {
                                GazelleDatabaseHelper dbhelper = GazelleDatabaseHelper.getDBHelperInstance(AddMedicationActivity.this);
                                // quotes in the code are doubled so it stays inside the SQL literal
                                dbhelper.deleteMedicationPictureEntry("medicationCode='" + medication.getCode().replace("'", "''") + "'");
                                GazelleDatabaseHelper.getDBHelperInstance(AddMedicationActivity.this).close();
                            }
                        }
                        // Cleared before the update is sent, so the 118 response that follows
                        // finishes the screen instead of waiting for another picture.
                        pictureChanged = false;
                        if (medication != null) {
                            // Edit chain with the picture sent first. The update request is
                            // rebuilt from the form the same way saveListener builds it, and
                            // saveState stays 0 so the 118 response reloads the medication and
                            // finishes. Validation failures hide the progress and stop the chain.
                            if (saveState == initialState) {
                                String name = medicationField.getEditableText().toString().trim();
                                List selectedDays = new ArrayList();
                                String strength = strengthField.getEditableText().toString().trim().length() > 0 ? strengthField.getEditableText().toString().trim() : null;
                                String quantity = quantityField.getEditableText().toString().trim().length() > 0 ? quantityField.getEditableText().toString().trim() : null;
                                String frequency = frequencyField.getEditableText().toString().trim();
                                // if the current Frequency from frequencyField matches any in the list then set that FreqMapId else keep the current frequency
                                for (int i = 0; i < MedicationStaticRef.getMedicationRefInstance().getList().size(); i++) {
                                    // Same label-to-mapping-id replacement as in saveListener;
                                    // keep the two in step when changing either.
                                    if (((MedicationFrequency) MedicationStaticRef.getMedicationRefInstance().getList().get(i)).getMedicationFrequency().equals(frequency)) {
                                        frequency = ((MedicationFrequency) MedicationStaticRef.getMedicationRefInstance().getList().get(i)).getMedicationFrequencyNameMappingId();
                                    }
                                }
                                String lastFillDate = startDateField.getEditableText().toString().trim();
                                String endDate = endDateField.getEditableText().toString().trim();
                                if (endDate.length() == 0) {
                                    endDate = null;
                                }
                                boolean reminderIndicator = reminderToggle.isChecked();
                                Reminder medReminder = new Reminder();
                                medReminder.setReminderIndicator(reminderIndicator);
                                medReminder.setEndDate(endDate);
                                medReminder.setStartDate(lastFillDate);
                                Days days = new Days();
                                if (everydayButton.getTag().equals(true)) {
                                    days.setEveryday("Everyday");
                                } else {
                                    selectedDays.clear();
                                    RobotoButton[] dayButtons = new RobotoButton[]{sundayButton, mondayButton, tuesdayButton, wednesdayButton, thursdayButton, fridayButton, saturdayButton};
                                    for (int i = 0; i < 7; i++) {
                                        if (dayButtons[i].getTag().equals(true)) {
                                            selectedDays.add(dayNames[i]);
                                        }
                                    }
                                    SpecificDay sd = new SpecificDay();
                                    sd.setDay((String[]) selectedDays.toArray(new String[selectedDays.size()]));
                                    days.setSpecificday(sd);
                                }
                                medReminder.setDays(days);
                                Times times = new Times();
                                String[] tempTimes = new String[reminderTimes.size()];
                                times.setTime(reminderTimes.toArray(tempTimes));
                                medReminder.setTimes(times);
                                final RequestContext requestContext = RequestContext.DEFAULT;
                                final SyncMedicationsInfoRequestData request = new SyncMedicationsInfoRequestData(requestContext, 118,
                                        false);
                                Medications medications = new Medications();
                                if (0 > 0L) {
                                    medications.setGlobalAction(null);
                                    medications.setLastSynchDate("0");
                                    request.setMedications(medications);
                                } else {
                                    medications.setGlobalAction("SyncAll");
                                }
                                final Medication[] medicationList = new Medication[]{new Medication()};

                                if (medication != null) {
                                    medicationList[0].setActionType("Update");
                                    medicationList[0].setCode(medication.getCode());
                                } else {
                                    medicationList[0].setActionType("Add");
                                }
                                medicationList[0].setUpdateTimeStamp(null);
                                medicationList[0].setMedicationName(name);
                                medicationList[0].setStrength(strength);
                                medicationList[0].setQuantity(quantity);
                                medicationList[0].setFrequency(frequency);
                                medicationList[0].setLastFillDate(lastFillDate);
                                medicationList[0].setEndDate(endDate);
                                medicationList[0].setShareMed(shareMed);
                                if (reminderIndicator) {
                                    if (medReminder.getDays() != null && medReminder.getDays().getEveryday() == null) {
                                        if (medReminder.getDays().getSpecificday() == null ||
                                                (medReminder.getDays().getSpecificday() != null &&
                                                        (medReminder.getDays().getSpecificday().getDay() == null ||
                                                                medReminder.getDays().getSpecificday().getDay().length == 0))) {
                                            daysErrorField.requestFocus();
                                            daysErrorField.setError(getString(R.string.txt_error_no_days_seleted));
                                            hideProgress();
                                            dbHandler.close();
                                            return;
                                        }
                                    }
                                    if (medReminder.getTimes().getTime() == null || medReminder.getTimes().getTime().length == 0) {
                                        timeField.setError(getString(R.string.txt_error_no_times_seleted), activity);
                                        hideProgress();
                                        dbHandler.close();
                                        return;
                                    }
                                    medReminder.setStartDate(lastFillDate);
                                    medReminder.setEndDate(endDate);
                                    medicationList[0].setReminder(medReminder);
                                } else {
                                    medicationList[0].setReminder(null);
                                }
                                medicationList[0].setViewHistory(true);
                                medicationList[0].setResultAssociation(resultAssociation);
                                medications.setMedication(medicationList);
                                request.setMedications(medications);
                                RequestIdentification requestIdentification = new RequestIdentification();
                                request.setRequestIdentification(requestIdentification);
                                View v = validateFields(this, requiredFieldIds, fieldErrorIds, fieldLengthRanges);
                                if (v == null) {
                                    sendRequest(request, AddMedicationActivity.this);
                                } else {
                                    hideProgress();
                                }


                            } else if (saveState == fallbackState) {
                                // Delete chain after the picture Delete. The medication Delete
                                // follows, and its 118 response with saveState 1 removes the
                                // reminders and finishes.
                                final RequestContext requestContext = RequestContext.DEFAULT;
                                final SyncMedicationsInfoRequestData request = new SyncMedicationsInfoRequestData(requestContext, 118,
                                        false);
                                //checking for timestamps before sending request
                                Medications medications = new Medications();
                                if (0 > 0L) {
                                    medications.setGlobalAction(null);
                                    medications.setLastSynchDate("0");

                                } else {
                                    medications.setGlobalAction("SyncAll");
                                }

                                final Medication[] medicationList = new Medication[]{medication};

                                medicationList[0].setActionType("Delete");
                                medicationList[0].setCode(medication.getCode());
                                medicationList[0].setMedicationName(medication.getMedicationName());
                                medicationList[0].setUpdateTimeStamp(medication.getUpdateTimeStamp());
                                medicationList[0].setLastFillDate(medication.getLastFillDate());
                                medicationList[0].setShareMed(shareMed);
                                medicationList[0].setMedicationPicture(null);
                                medicationList[0].setReminder(null);
                                medications.setMedication(medicationList);
                                request.setMedications(medications);
                                submitSyncRequest(request);
                            } else {
                                // Reached in any other state while medication is set. One example
                                // is a new medication whose 118 response let loadMedicationInfo
                                // set medication by name. The kept sync response is patched with
                                // the new picture id and returned.
                                String medNameValue = medicationField.getEditableText().toString().trim();
                                try {
                                    if (syncResponse != null && syncResponse.getMedications() != null && syncResponse.getMedications().getMedication() != null && syncResponse.getMedications().getMedication().length > 0) {
                                        Medication[] array = syncResponse.getMedications().getMedication();
                                        for (int i = 0; i < array.length; i++) {
                                            if (medNameValue.equals(array[i].getMedicationName())) {
                                                // Only the first picture entry's id is used. The
                                                // medication's picture link is created if missing
                                                // and marked as associated, and the local record is
                                                // flagged through setImageSetToTrue.
                                                if (singleMedPic.getMedicationPicture() != null && singleMedPic.getMedicationPicture().length > 0) {
                                                    String newId = singleMedPic.getMedicationPicture()[0].getPictureId();
                                                    if (array[i].getMedicationPicture() != null) {
                                                        array[i].getMedicationPicture().setPictureAssociated(true);
                                                        array[i].getMedicationPicture().setPictureId(newId);
                                                    } else {
                                                        AssociateMedPicture associateMedPicture = new AssociateMedPicture();
                                                        associateMedPicture.setPictureAssociated(true);
                                                        associateMedPicture.setPictureId(newId);
                                                        array[i].setMedicationPicture(associateMedPicture);
                                                    }
                                                    DatabaseResponseBuilder.setImageSetToTrue(this, array[i].getCode());
                                                }
                                                // matching medication found
                                                break;
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                hideProgress();
                                returnResultAndFinish(syncResponse);
                            }
                        } else {
                            // Add mode where medication is still null because no returned
                            // medication matched the name during loadMedicationInfo. The kept sync
                            // response is patched the same way, then returned.
                            String medNameValue = medicationField.getEditableText().toString().trim();
                            if (syncResponse != null && syncResponse.getMedications() != null && syncResponse.getMedications().getMedication() != null && syncResponse.getMedications().getMedication().length > 0) {
                                Medication[] array = syncResponse.getMedications().getMedication();
                                for (int i = 0; i < array.length; i++) {
                                    if (medNameValue.equals(array[i].getMedicationName())) {
                                        if (singleMedPic.getMedicationPicture() != null && singleMedPic.getMedicationPicture().length > 0) {
                                            String newId = singleMedPic.getMedicationPicture()[0].getPictureId();
                                            if (array[i].getMedicationPicture() != null) {
                                                array[i].getMedicationPicture().setPictureAssociated(true);
                                                array[i].getMedicationPicture().setPictureId(newId);
                                            } else {
                                                AssociateMedPicture associateMedPicture = new AssociateMedPicture();
                                                associateMedPicture.setPictureAssociated(true);
                                                associateMedPicture.setPictureId(newId);
                                                array[i].setMedicationPicture(associateMedPicture);
                                            }
                                            DatabaseResponseBuilder.setImageSetToTrue(this, array[i].getCode());
                                        }
                                        // matching medication found
                                        break;
                                    }
                                }
                            }
                            hideProgress();
                            returnResultAndFinish(syncResponse);
                        }
                    } else {
                        // A failed picture status stops the chain, and the status message is
                        // shown.
                        hideProgress();
                        String app_name = this.getString(R.string.app_name);
                        String message = getString(singleMedPic.getStatus().getMessage());
                        String btn1text = getString(R.string.txt_ok);

                        View.OnClickListener clickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (messageDialog != null) {
                                    messageDialog.dismiss();
                                }
                            }
                        };

                        messageDialog = new MessageDialog(this, message, btn1text, clickListener, 0L, 1);
                        messageDialog.show();
                    }

                }
                break;
                // Active tests arrived. They are cached in the static field so later taps skip the
                // request, then the result association picker opens with the name field's text.
                case 143: {
                    hideProgress();
                    SyncUserActiveTestInfoResponseData response = (SyncUserActiveTestInfoResponseData) responseData;
                    activeTests = response.getActiveTests().getActiveTest();
                    Intent resultAssociationActivityIntent = new Intent(this, ResultAssociationActivity.class);
                    ArrayList<ActiveTest> activeTestArrayList = new ArrayList<ActiveTest>(Arrays.asList(activeTests));
                    resultAssociationActivityIntent.putExtra("medication",
                            medicationField.getEditableText().toString());
                    resultAssociationActivityIntent.putParcelableArrayListExtra("activeTest", activeTestArrayList);
                    startActivityForResult(resultAssociationActivityIntent, REQUEST_CODE_RESULT_ASSOCIATION);
                    break;
                }
            }
            dbHandler.close();
        }
    }

    /**
     * Applies results from the three screens this activity starts. Returned times replace
     * reminderTimes and refresh the field. A chosen lab result updates the field, the icon and
     * resultAssociation. An image result changes picturePath and marks the picture for the next
     * save.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_LIST: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data.hasExtra("reminder_times")) {
                        reminderTimes = data.getExtras().getStringArrayList("reminder_times");
                        showTimes(reminderTimes);
                    } else {
                        timeField.setText("");
                    }
                }
                break;
            }
            case REQUEST_CODE_RESULT_ASSOCIATION: {
                // Only an OK result that carries sel_lab_results changes anything; a cancel leaves
                // the current association in place.
                if (resultCode == Activity.RESULT_OK && data != null && data.getParcelableExtra("sel_lab_results") != null) {
                    resultAssociation = data.getParcelableExtra("sel_lab_results");
                    if (resultAssociation != null && resultAssociation.getResultAssociation() != null) {
                        resultAssociationField.setText(resultAssociation.getResultAssociation());
                        resultClearIcon.setVisibility(View.VISIBLE);
                        resultClearIcon.setOnClickListener(this);
                    } else {
                        resultAssociationField.setText("");
                        resultClearIcon.setVisibility(View.GONE);
                        resultClearIcon.setOnClickListener(null);
                    }
                }
                break;
            }
            case IMAGE_RESULT: {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Only a result flagged ImageChanged counts. A cancel or an unchanged image
                    // leaves picturePath and pictureChanged as they were.
                    if (data.getBooleanExtra("ImageChanged", false)) {
                        picturePath = data.getStringExtra("Single_Medication_picture");
                        pictureChanged = true;
                    }
                }

                break;
            }

        }

    }

    @Override
    public void onFocusChange(View view, boolean b) {
    }

    /**
     * Restores the camera icon and attaches the overlay. The delete button is pinned in the
     * overlay only when editing, which matches when it is visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (medicationField != null) {
            medicationField.setRightDrawable(cameraIcon);
        }
        if (medication != null)
            attachOverlay(addMedLayout, accessLayout, pinnedViews);
        else {
            attachOverlay(addMedLayout, accessLayout, new View[0]);
        }
    }

    /**
     * Drops the cached active tests, so they are fetched again after the screen returns.
     */
    @Override
    public void onStop() {
        super.onStop();
        removeLayoutObserver();
        activeTests = null;
    }
}
