/*
 * Lets the user edit one medication's reminder: an on/off toggle, a choice of weekdays or every
 * day, and a list of times picked in a separate times screen. onCreate reads the medication from
 * the launching intent, fills the labels and restores any stored reminder onto the buttons. Each
 * day button's selection is kept as a Boolean in its view tag, which onClick flips and
 * saveReminder reads back. Saving builds a Reminder, checks it when reminders are on, attaches it
 * to the medication and sends a sync request. handleResponse then schedules the local reminder and
 * hands the returned medications back to the caller.
 */
package com.soltezo.quest.screens;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.soltezo.quest.custom.CustomToggleButtonView;
import com.soltezo.quest.custom.LabelClickListener;
import com.soltezo.quest.custom.LabelWithEditTextView;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.ToggleListener;
import com.soltezo.quest.db.DatabaseResponseBuilder;
import com.soltezo.quest.db.GazelleOpenDataHandler;
import com.soltezo.quest.models.Days;
import com.soltezo.quest.models.Medication;
import com.soltezo.quest.models.Medications;
import com.soltezo.quest.models.Reminder;
import com.soltezo.quest.models.SpecificDay;
import com.soltezo.quest.models.Times;
import com.soltezo.quest.requests.RequestIdentification;
import com.soltezo.quest.requests.SyncMedicationsInfoRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.SyncMedicationsInfoResponseData;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.util.MedicationReminderUtil;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Acts as the click listener for its eight day buttons and as the state listener for the reminder
 * toggle.
 */
public class AddReminderActivity extends GazelleActivity implements View.OnClickListener, ToggleListener {
    /**
     * Ordered Sunday first, matching dayViewIds index by index, so selectDay can pair a stored day
     * name with its button by position.
     */
    public static final String[] DAY_NAMES = {
            "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"
    };
    /**
     * Maps each day button's view id to a day number, 1 for Sunday through 7 for Saturday;
     * saveReminder sends these numbers as the specific days.
     */
    static final SparseIntArray DAY_IDS;

    static {
        DAY_IDS = new SparseIntArray();
        DAY_IDS.put(R.id.imgViewsunDay, 1);
        DAY_IDS.put(R.id.imgViewmonDay, 2);
        DAY_IDS.put(R.id.imgViewtuesDay, 3);
        DAY_IDS.put(R.id.imgViewWedDay, 4);
        DAY_IDS.put(R.id.imgViewthursDay, 5);
        DAY_IDS.put(R.id.imgViewfriDay, 6);
        DAY_IDS.put(R.id.imgViewsatDay, 7);
    }
    RobotoButton fridayButton;
    RobotoButton saturdayButton;
    CustomToggleButtonView reminderToggle;
    MessageDialog dialog;
    Medication medication;
    RobotoButton everydayButton;
    RobotoButton sundayButton;
    RobotoButton mondayButton;
    RobotoButton tuesdayButton;
    RobotoButton wednesdayButton;
    RobotoButton thursdayButton;
    /**
     * The seven single-day buttons in the same Sunday-first order as DAY_NAMES; the every-day
     * button is not in this array.
     */
    private final int[] dayViewIds = {
            R.id.imgViewsunDay, R.id.imgViewmonDay,
            R.id.imgViewtuesDay, R.id.imgViewWedDay, R.id.imgViewthursDay,
            R.id.imgViewfriDay, R.id.imgViewsatDay
    };
    /**
     * Time strings for the reminder. The whole list is replaced from the stored reminder in
     * onCreate or from the times screen result, and the current list is passed to that screen as
     * its starting value.
     */
    ArrayList reminderTimes = new ArrayList();
    /**
     * Mirrors the toggle; set from the stored reminder in onCreate and from onToggle.
     */
    boolean reminderIndicator = false;
    private LabelWithEditTextView timeLabel;

    /**
     * Casts to RobotoButton, so callers pass only day buttons; -1 is opaque white text for
     * selected, -16777216 opaque black for unselected.
     */
    private static void setButtonColor(View view, boolean flag) {
        RobotoButton robotobutton = (RobotoButton) view;
        if (flag)
            robotobutton.setTextColor(-1);
        else
            robotobutton.setTextColor(-16777216);
    }

    /**
     * Sets tag, selected state and text colour together for the seven single-day buttons; the tag
     * is what onClick and saveReminder read.
     */
    private void setAllDaysSelected(boolean flag) {
        for (int i = 0; i < dayViewIds.length; i++) {
            findViewById(dayViewIds[i]).setTag(Boolean.valueOf(flag));
            findViewById(dayViewIds[i]).setSelected(flag);
            setButtonColor(findViewById(dayViewIds[i]), flag);
        }

    }

    /**
     * Appends a comma after every entry and then drops the last character, e.g. ["08:00","20:00"]
     * builds "08:00,20:00," and shows "08:00,20:00".
     */
    private void displayTimes(ArrayList arraylist) {
        StringBuilder stringbuilder;
        Iterator iterator;
        stringbuilder = new StringBuilder();
        String s;
        for (iterator = arraylist.iterator(); iterator.hasNext(); stringbuilder.append(",")) {
            s = (String) iterator.next();
            stringbuilder.append(s);
        }

        // The length check keeps an empty list from reaching substring(0, -1), which would throw;
        // an empty list shows an empty label.
        if (stringbuilder.length() > 0)
            s = stringbuilder.substring(0, -1 + stringbuilder.length());
        else
            s = "";
        timeLabel.setText(s);
    }

    /**
     * Marks the button whose DAY_NAMES entry equals the name, or all seven for "Everyday"; a name
     * not in DAY_NAMES selects nothing. Only tag and selected state are set here.
     */
    private void selectDay(String s) {
        RobotoButton robotobutton;
        for (int i = 0; i < dayViewIds.length; i++) {
            robotobutton = (RobotoButton) findViewById(dayViewIds[i]);
            if ("Everyday".equals(s) || s.equals(DAY_NAMES[i])) {
                robotobutton.setTag(Boolean.valueOf(true));
                robotobutton.setSelected(true);
            }
        }
    }

    /**
     * Static and given the activity, it builds the reminder from the current button tags and
     * reminderTimes, then either shows a dialog and stops or sends the sync request.
     */
    private static void saveReminder(AddReminderActivity activity) {
        Reminder reminder = new Reminder();
        reminder.setReminderIndicator(activity.reminderIndicator);
        Days days = new Days();
        // With every day selected, only the "Everyday" marker is stored and no specific-day list
        // is built.
        if (activity.everydayButton.getTag().equals(true)) {
            days.setEveryday("Everyday");

        } else {
            RobotoButton robotobutton3[];
            robotobutton3 = (new RobotoButton[]{
                    activity.sundayButton, activity.mondayButton, activity.tuesdayButton, activity.wednesdayButton, activity.thursdayButton, activity.fridayButton,
                    activity.saturdayButton
            });
            ArrayList arraylist1 = new ArrayList();
            // Collects the numbers of selected days in Sunday-first order, e.g. Monday and Friday
            // selected gives [2, 6].
            for (int i = 0; i < 7; i++) {
                if (robotobutton3[i].getTag().equals(true))
                    arraylist1.add(Integer.valueOf(DAY_IDS.get(robotobutton3[i].getId())));
            }

            days.setSpecificday(arraylist1);
        }
        reminder.setDays(days);
        Times times = new Times();
        String as[];
        as = new String[activity.reminderTimes.size()];
        // Passing a presized String array makes toArray return a String[] holding the times in
        // list order.
        times.setTime((String[]) activity.reminderTimes.toArray(as));
        reminder.setTimes(times);
        reminder.setEndDate(activity.medication.getEndDate());
        // The reminder's start date is the medication's last fill date and its end date is the
        // medication's own end date.
        reminder.setStartDate(activity.medication.getLastFillDate());
        SyncMedicationsInfoRequestData requestign;
        RequestContext requestcontext;
        Medications medications;
        Medication amedication[];
        requestcontext = RequestContext.DEFAULT;
        requestign = new SyncMedicationsInfoRequestData(requestcontext, 118, false);
        medications = new Medications();
        medications.setGlobalAction("SyncAll");
        amedication = new Medication[1];
        // The medication is marked as an update and its update timestamp cleared here, before
        // validation, so these changes stay on the object even when a dialog below stops the save.
        activity.medication.setActionType("Update");
        activity.medication.setUpdateTimeStamp(null);
        // Checks run only with reminders on; with reminders off the reminder is cleared to null
        // and the request is sent without checks.
        if (activity.reminderIndicator) {
            // Rejects a save with no "Everyday" marker and no specific day, showing a dialog and
            // returning before anything is sent.
            if (reminder.getDays() != null && reminder.getDays().getEveryday() == null && (reminder.getDays().getSpecificday() == null || reminder.getDays().getSpecificday() != null &&
                    reminder.getDays().getSpecificday().getDay() == null || reminder.getDays().getSpecificday().getDay().length == 0)) {
                activity.getString(R.string.app_name);
                String s = activity.getString(R.string.txt_error_no_days_seleted);
                String s2 = activity.getString(R.string.txt_ok);
                activity.dialog = new MessageDialog(activity, s, s2, new android.view.View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        if (activity.dialog != null)
                            activity.dialog.dismiss();
                    }
                }, 0L, 1);
                activity.dialog.show();
                return;
            }
            // A reminder also needs at least one time; otherwise a dialog is shown and nothing is
            // sent.
            if (activity.reminderTimes == null || activity.reminderTimes.size() == 0) {
                activity.getString(R.string.app_name);
                String s1 = activity.getString(R.string.txt_add_one_reminder);
                String s3 = activity.getString(R.string.txt_ok);
                activity.dialog = new MessageDialog(activity, s1, s3, new android.view.View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        if (activity.dialog != null)
                            activity.dialog.dismiss();
                    }
                }, 0L, 1);
                activity.dialog.show();
                return;
            }

            activity.medication.setReminder(reminder);
        } else {
            activity.medication.setReminder(null);
        }
        amedication[0] = activity.medication;
        medications.setMedication(amedication);
        requestign.setMedications(medications);
        RequestIdentification requestidentification = new RequestIdentification();
        requestign.setRequestIdentification(requestidentification);
        // Progress stays visible until handleResponse, which receives the reply because the
        // activity is passed as the handler.
        activity.showProgress();
        activity.sendRequest(requestign, activity);
        return;

    }

    /**
     * Enables or disables the every-day button and all seven day buttons together, and swaps the
     * time label between a flat colour fill when disabled and the stroked square background when
     * enabled.
     */
    private void setDaysEnabled(boolean flag) {
        findViewById(R.id.imgVieweveryDay).setEnabled(flag);
        findViewById(R.id.imgVieweveryDay).setClickable(flag);
        for (int i = 0; i < dayViewIds.length; i++) {
            findViewById(dayViewIds[i]).setEnabled(flag);
            findViewById(dayViewIds[i]).setClickable(flag);
        }

        if (!flag) {
            timeLabel.setBackgroundColor(Color.parseColor("#26000000"));
            return;
        } else {
            timeLabel.setBackgroundResource(R.drawable.bg_square_withstroke);
            return;
        }
    }

    /**
     * Keeps reminderIndicator in step with the toggle and greys out the day and time controls when
     * it is switched off.
     */
    @Override
    public final void onToggle(CustomToggleButtonView custombuttonview, boolean flag) {
        reminderIndicator = flag;
        setDaysEnabled(reminderIndicator);
    }

    /**
     * A result that is not a success returns at once, before hideProgress; only communication code
     * 118 is handled.
     */
    @Override
    public final void handleResponse(ServiceResult serviceResult, BaseResponseData responseData) {
        if (!serviceResult.isSuccess())
            return;
        this.hideProgress();
        switch (responseData.getCommunicationCode()) {
            case 118:
                SyncMedicationsInfoResponseData syncMedicationsInfoResponseData = (SyncMedicationsInfoResponseData) responseData;
                // On response code "200", the local reminder is scheduled only if the medication
                // still carries a reminder and the toggle is on. The medications from the response
                // go back under "Medications" with result -1, the platform's RESULT_OK, and the
                // screen closes.
                if ("200".equals(syncMedicationsInfoResponseData.getResponseHeader().getResponseCode())) {
                    if (medication.getReminder() != null && reminderIndicator) {
                        GazelleOpenDataHandler gazellOpenDataHandler = new GazelleOpenDataHandler(this);
                        MedicationReminderUtil.scheduleReminder(medication, this, gazellOpenDataHandler);
                    }
                    Medication amedication[];
                    amedication = syncMedicationsInfoResponseData.getMedications().getMedication();
                    Intent intentCallingBack = new Intent();
                    intentCallingBack.putExtra("Medications", amedication);
                    setResult(-1, intentCallingBack);
                    finish();
                } else {
                    // Any other response code shows the status message in a dialog and leaves the
                    // screen open.
                    getString(R.string.app_name);
                    String s = getString(syncMedicationsInfoResponseData.getStatus().getMessage());
                    String s2 = getString(R.string.txt_ok);
                    dialog = new MessageDialog(this, s, s2, new android.view.View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            if (dialog != null)
                                dialog.dismiss();
                        }
                    }, 0L, 1);
                    dialog.show();
                }
                return;
        }
    }

    /**
     * Request code 1 is the times screen started from the label click, and -1 is RESULT_OK.
     * Without a "reminder_times" extra only the label is cleared, while reminderTimes keeps its
     * old list.
     */
    @Override
    protected void onActivityResult(int i, int j, Intent intent) {
        super.onActivityResult(i, j, intent);
        if (i == 1 && j == -1) {
            if (intent.hasExtra("reminder_times")) {
                reminderTimes = intent.getExtras().getStringArrayList("reminder_times");
                displayTimes(reminderTimes);
            } else {
                timeLabel.setText("");
            }
        }
    }

    /**
     * Handles taps on the every-day button and the seven single-day buttons; any other view is
     * ignored.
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
                boolean flag1 = false;
                // Tapping a single day always clears every day first, so that choice no longer
                // stands once days are picked one by one.
                if (v.getId() != R.id.imgVieweveryDay) {
                    findViewById(R.id.imgVieweveryDay).setSelected(false);
                    findViewById(R.id.imgVieweveryDay).setTag(Boolean.valueOf(false));
                    setButtonColor(findViewById(R.id.imgVieweveryDay), false);
                }
                // Flips the state held in the tapped button's tag; onCreate sets every tag to
                // false first, so the cast and unboxing always have a value.
                flag1 = !((Boolean) v.getTag()).booleanValue();
                v.setSelected(flag1);
                v.setTag(Boolean.valueOf(flag1));
                setButtonColor(v, flag1);
                // After a single-day tap, if all seven tags are now true, every day is marked as
                // well.
                if (v.getId() != R.id.imgVieweveryDay) {
                    // Selecting every single day also selects "Everyday"
                    boolean allSelected = true;
                    for (int i = 0; i < dayViewIds.length; i++) {
                        if (!((Boolean) findViewById(dayViewIds[i]).getTag()).booleanValue()) {
                            allSelected = false;
                            break;
                        }
                    }

                    if (allSelected) {
                        findViewById(R.id.imgVieweveryDay).setSelected(true);
                        findViewById(R.id.imgVieweveryDay).setTag(Boolean.valueOf(true));
                        setButtonColor(findViewById(R.id.imgVieweveryDay), true);
                    }
                } else {
                    // Here v is the every-day button, already flipped above, so reading its tag
                    // returns the new state; all seven days then follow it. E.g. tapping every day
                    // while off selects all seven, and tapping again clears them.
                    flag1 = ((Boolean) findViewById(R.id.imgVieweveryDay).getTag()).booleanValue();
                    if (flag1) {
                        findViewById(R.id.imgVieweveryDay).setTag(Boolean.valueOf(true));
                        findViewById(R.id.imgVieweveryDay).setSelected(true);
                        setButtonColor(findViewById(R.id.imgVieweveryDay), true);
                    } else {
                        findViewById(R.id.imgVieweveryDay).setTag(Boolean.valueOf(false));
                        findViewById(R.id.imgVieweveryDay).setSelected(false);
                        setButtonColor(findViewById(R.id.imgVieweveryDay), false);
                    }
                    setAllDaysSelected(flag1);
                }
                break;

            default:
                return;
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        boolean flag = false;
        super.onCreate(bundle);
        boolean flag1 = getIntent().getBooleanExtra("offline_flag", false);
        setContentView(R.layout.activity_add_reminder);
        setHeader(R.string.txt_add_reminder, true, true, getString(R.string.txt_save));
        // The screen is treated as offline when the launching intent asks for it or when the
        // inherited isOffline flag is already set.
        if (flag1 | isOffline)
            flag = true;
        updateOfflineState(flag);
        timeLabel = (LabelWithEditTextView) findViewById(R.id.labelTimeAddReminder);
        everydayButton = (RobotoButton) findViewById(R.id.imgVieweveryDay);
        sundayButton = (RobotoButton) findViewById(R.id.imgViewsunDay);
        mondayButton = (RobotoButton) findViewById(R.id.imgViewmonDay);
        tuesdayButton = (RobotoButton) findViewById(R.id.imgViewtuesDay);
        wednesdayButton = (RobotoButton) findViewById(R.id.imgViewWedDay);
        thursdayButton = (RobotoButton) findViewById(R.id.imgViewthursDay);
        fridayButton = (RobotoButton) findViewById(R.id.imgViewfriDay);
        saturdayButton = (RobotoButton) findViewById(R.id.imgViewsatDay);
        reminderToggle = (CustomToggleButtonView) findViewById(R.id.togglemedReminder);
        everydayButton.setOnClickListener(this);
        sundayButton.setOnClickListener(this);
        mondayButton.setOnClickListener(this);
        tuesdayButton.setOnClickListener(this);
        wednesdayButton.setOnClickListener(this);
        thursdayButton.setOnClickListener(this);
        fridayButton.setOnClickListener(this);
        saturdayButton.setOnClickListener(this);

        reminderToggle.setStateListener(this);
        // The time label opens the times screen only while the toggle is checked, passing the
        // current times and the medication's frequency id; request code 1 is the one
        // onActivityResult checks.
        timeLabel.setCallback(new LabelClickListener() {
            @Override
            public final void onLabelClick(LabelWithEditTextView label) {
                if (reminderToggle.isChecked()) {
                    Intent intent;
                    intent = new Intent(AddReminderActivity.this, TimesActivity.class);
                    intent.putStringArrayListExtra("times", reminderTimes);
                    intent.putExtra("frequency", DatabaseResponseBuilder.getFrequencyId(AddReminderActivity.this, medication.getFrequency()));
                    startActivityForResult(intent, 1);
                }
            }
        });
        // Tags start as false here so the Boolean reads in onClick and saveReminder find a value
        // even when no reminder is stored.
        everydayButton.setTag(Boolean.valueOf(false));
        setButtonColor(everydayButton, false);
        setAllDaysSelected(false);
        // The medication comes from the "medication" parcelable extra; the labels below and the
        // restore step read it.
        if (getIntent().hasExtra("medication"))
            medication = (Medication) getIntent().getExtras().getParcelable("medication");
        ((TextView) findViewById(R.id.tvNameAddReminder)).setText(medication.getMedicationName());
        ((TextView) findViewById(R.id.tvFrequencyAddReminder)).setText(medication.getFrequency());
        ((TextView) findViewById(R.id.tvStartDateAddReminder)).setText(medication.getLastFillDate());
        if (medication.getEndDate() != null) {
            ((TextView) findViewById(R.id.tvEndDateAddReminder)).setText(medication.getEndDate());
        } else {
            ((TextView) findViewById(R.id.tvEndDateAddReminder)).setText(getString(R.string.txt_no_end_date));
        }
        Days days;
        // A stored reminder sets the toggle state, the times list and label, and the day
        // selection.
        if (medication.getReminder() != null) {
            Reminder reminder = medication.getReminder();
            reminderIndicator = reminder.isReminderIndicator();
            days = reminder.getDays();
            Times times = reminder.getTimes();
            if (times != null && times.getTime() != null) {
                reminderTimes = new ArrayList();
                Collections.addAll(reminderTimes, times.getTime());
                displayTimes(reminderTimes);
            }
            if (days != null) {
                // A stored "Everyday" marker selects the every-day button and all seven single
                // days; otherwise each stored day name is matched through selectDay.
                if (days.getEveryday() != null && "Everyday".equals(days.getEveryday())) {
                    everydayButton.setSelected(true);
                    everydayButton.setTag(Boolean.valueOf(true));
                    selectDay("Everyday");
                } else if (days.getSpecificday() != null) {
                    SpecificDay specificday = days.getSpecificday();
                    if (specificday != null) {
                        String as[] = specificday.getDay();
                        if (as != null) {
                            for (int i = 0; i < as.length; i++) {
                                String s = as[i];
                                selectDay(s);
                            }
                        }
                    }
                }
            }
        }
        // The header's save button runs saveReminder with this activity.
        setPositiveButtonListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                saveReminder(AddReminderActivity.this);
            }
        });
        // Applied after the stored reminder is read, so the toggle and enabled controls match
        // reminderIndicator.
        reminderToggle.setChecked(reminderIndicator);
        setDaysEnabled(reminderIndicator);
        // Offline, the day buttons are disabled, the time label stops opening the times screen,
        // and the toggle is locked, overriding the state set just above.
        if (isOffline || offlineRequested) {
            setDaysEnabled(false);
            timeLabel.setCallback(null);
            reminderToggle.setToggleEnabled(false);
        }
    }



}
