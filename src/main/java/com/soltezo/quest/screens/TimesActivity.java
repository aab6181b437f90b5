/*
 * Lets the user build a list of reminder times, one row per time, and returns them to the caller
 * as the "reminder_times" string list. Each row takes an id from nextRowId. That id tags the row's
 * container, delete icon and root view, and keys the row's "hh:mm aa" time in selectedTimes.
 * Tapping a row opens a TimePickerDialog preset to its current time. Setting a time stores it
 * unless another row already holds it, and cancelling drops a row that never got a time.
 */
package com.soltezo.quest.screens;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.datepicker.timepicker.TimePicker;
import com.soltezo.quest.custom.datepicker.timepicker.TimePickerDialog;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.responses.BaseResponseData;
import com.talrovio.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimesActivity extends GazelleActivity implements View.OnClickListener {
    /**
     * Only ever increases, so ids of deleted rows are not reused and tags stay unique.
     */
    private int nextRowId = 0;
    /**
     * Live row count: addTimeRow increments it and removeTimeRow decrements it.
     */
    private int rowCount = 0;
    private String layoutTagPrefix = "layout";
    private String deleteTagPrefix = "delete";
    private String viewTagPrefix = "view";
    /**
     * Maps row id to that row's time text in hh:mm aa form; a row still waiting for a picker
     * result has no entry.
     */
    SparseArray<String> selectedTimes;
    /**
     * Reset when a row is tapped and set by the first onTimeSet, so a repeated onTimeSet from the
     * same dialog is ignored.
     */
    boolean pickerHandled = false;
    private int frequency = -1;

    /**
     * Copies values in SparseArray index order, which is ascending key order, so times come out in
     * row-id order rather than clock order. The type parameter is named String and is the generic
     * element type here, not java.lang.String. Returns null for a null array.
     */
    public static <String>List<String> toList(SparseArray<String> sparseArray) {
        if (sparseArray == null) return null;
        List<String> arrayList = new ArrayList<String>(sparseArray.size());
        for (int i = 0; i < sparseArray.size(); i++)
            arrayList.add(sparseArray.valueAt(i));
        return arrayList;
    }

    @Override
    public final void handleResponse(ServiceResult result, BaseResponseData response) {

    }


    /**
     * Scans every stored time for an exact string match; returns false when selectedTimes is null.
     */
    private static boolean hasTime(TimesActivity timesActivity, String time) {
        if(timesActivity.selectedTimes!=null){
            for(int i=0;i<timesActivity.selectedTimes.size();i++){
                int key=timesActivity.selectedTimes.keyAt(i);
                if(timesActivity.selectedTimes.get(key).equals(time)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads keys 0..size-1 through get(i). This lines up because onCreate stores incoming times
     * under 0..n-1 and row ids also start at 0, so row i shows the time stored under key i.
     */
    private void addInitialRows() {
        if (selectedTimes != null && selectedTimes.size() > 0) {
            for (int i = 0; i < selectedTimes.size(); i++) {
                addTimeRow(selectedTimes.get(i));
            }
        }
    }

    /**
     * Inflates one row, tags its pieces with the current nextRowId and appends it to the time
     * list. Returns the clickable container, whose tag carries the id that onClick parses. A null
     * time leaves the layout's default text.
     */
    private View addTimeRow(String sTime) {
        LayoutInflater li = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View v = li.inflate(R.layout.row_time, null);

        LinearLayout llOdd = (LinearLayout) this.findViewById(R.id.llTimeLayout);
        ImageView ivDelete = (ImageView) v.findViewById(R.id.ivDeleteTime);
        ivDelete.setTag(deleteTagPrefix + nextRowId);
        ivDelete.setOnClickListener(this);
        RelativeLayout rlLayout = (RelativeLayout) v.findViewById(R.id.rlTimeLayout);
        rlLayout.setTag(layoutTagPrefix + nextRowId);
        rlLayout.setOnClickListener(this);
        if (sTime != null) {
            TextView tvTime = (TextView) v.findViewById(R.id.tvTimeRow);
            tvTime.setText(sTime);
        }
        // removeTimeRow finds the row by this root tag.
        v.setTag(viewTagPrefix + nextRowId);
        llOdd.addView(v);

        nextRowId++;
        rowCount++;
        return rlLayout;
    }

    /**
     * Removes the child whose root tag is "view"+sID along with its stored time. A non-numeric sID
     * still removes the view but skips the map removal; an id with no matching child changes
     * nothing.
     */
    private void removeTimeRow(String sID) {
        int index = 0;
        LinearLayout llOdd = (LinearLayout) this.findViewById(R.id.llTimeLayout);
        String sTag = this.viewTagPrefix + sID;
        while (index < llOdd.getChildCount()) {
            if (sTag.equals(llOdd.getChildAt(index).getTag())) {
                try {
                    int i = Integer.parseInt(sID);
                    selectedTimes.remove(i);
                } catch (NumberFormatException nfe) {
                }
                llOdd.removeViewAt(index);
                rowCount--;
                break;
            }
            index++;
        }
    }

    @Override
    public void onClick(final View v) {
        // A tag whose suffix is not a number makes parseInt throw, and the whole click is then
        // ignored.
        try {
            // The new row's container is clicked at once, so the picker opens for the new, empty
            // row.
            if (v==this.findViewById(R.id.btnAddTime)) {
                View rv = addTimeRow(null);
                onClick(rv);
            } else {
                // Matches any tag containing "layout"; the id is the tag with that prefix
                // stripped, so "layout7" gives 7.
                if (v.getTag() != null && ((String) v.getTag()).indexOf(layoutTagPrefix) != -1) {
                    final TextView tvTime = (TextView) v.findViewById(R.id.tvTimeRow);
                    this.pickerHandled = false;
                    final int parseInt = Integer.parseInt(((String) v.getTag()).replace(layoutTagPrefix,""));
                    int selectedHr=0;
                    int selectedMin=0;
                    // Presets the picker by parsing the row text as hh:mm aa and reformatting it
                    // through HH:mm to read 24-hour fields. For example, "02:30 PM" becomes
                    // "14:30", giving hour 14 and minute 30. Text that does not parse leaves the
                    // preset at 0:00.
                    if(tvTime.getText()!=null){
                        SimpleDateFormat sdf=new SimpleDateFormat("hh:mm aa",Locale.US);
                        Date selectedTime=null;
                        try {
                            selectedTime = sdf.parse(tvTime.getText().toString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }finally {
                            if(selectedTime!=null){
                                sdf=new SimpleDateFormat("HH:mm",Locale.US);
                                String timeIn24Format=sdf.format(selectedTime);

                                try {
                                    selectedTime=sdf.parse(timeIn24Format);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    selectedTime=null;
                                }

                                selectedHr=selectedTime.getHours();
                                selectedMin=selectedTime.getMinutes();
                            }
                        }
                    }
                    TimePickerDialog mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onCancelled(TimePicker timePicker) {
                            // Only a row with no stored time is removed, so cancelling an edit of
                            // an existing time keeps that time.
                            if (selectedTimes.get(parseInt) == null) {
                                removeTimeRow("" + parseInt);
                            }
                        }

                        @Override
                        public void onTimeSet(TimePicker timePicker, int selectedHour,int selectedMinute,int value) {
                            if (!pickerHandled) {
                                pickerHandled = true;
                                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm",Locale.US);

                                Date selectedTime=null;
                                try {
                                    // Builds an unpadded string such as "9:5", which HH:mm parses
                                    // as 09:05; the row then shows "09:05 AM".
                                    selectedTime = sdf.parse(""+selectedHour+":"+selectedMinute);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }finally {
                                    sdf = new SimpleDateFormat("hh:mm aa",Locale.US);
                                    tvTime.setText(sdf.format(selectedTime));

                                    if (selectedTimes == null) {
                                        selectedTimes = new SparseArray<String>();
                                    }
                                    // The duplicate check is skipped when the new time equals this
                                    // row's own stored value. Otherwise a time already held by
                                    // another row shows a message and removes this row, even if it
                                    // had an earlier time, before anything is stored.
                                    if (!sdf.format(selectedTime).equals(selectedTimes.get(parseInt))) {
                                        if (hasTime(TimesActivity.this, sdf.format(selectedTime))) {
                                            new MessageDialog(
                                                    TimesActivity.this,
                                                    getString(R.string.time_already_selected),
                                                    null, null, 5000, 5).show();
                                            removeTimeRow("" + parseInt);
                                            return;
                                        }
                                    }
                                    // Stores or overwrites this row's time under its id.
                                    selectedTimes.put(parseInt, sdf.format(selectedTime));

                                }
                            }
                        }
                    }, selectedHr, selectedMin, false);
                    mTimePicker.show();
                } else {
                    // Delete icons carry "delete"+id; the stripped id goes to removeTimeRow.
                    if (v.getTag() != null && ((String) v.getTag()).indexOf(deleteTagPrefix) != -1) {
                        removeTimeRow(((String) v.getTag()).replace(deleteTagPrefix, ""));
                    }
                }
            }

        } catch (NumberFormatException nfe) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times);
        setHeader(R.string.txt_times, true, true, getString(R.string.txt_save));
        this.findViewById(R.id.btnAddTime).setOnClickListener(this);

        // Created before the extras are read; incoming times are stored under keys 0..n-1 in list
        // order.
        selectedTimes = new SparseArray<String>();
        if (getIntent().getExtras() != null) {
            if (getIntent().hasExtra("times") && getIntent().getExtras().getStringArrayList(("times")) != null) {
                ArrayList<String> ob = getIntent().getExtras().getStringArrayList(("times"));
                int x = 0;
                for (String o : ob) {
                    selectedTimes.put(x, o);
                    x++;
                }
            }
            // A missing extra or a value of 0 leaves frequency at -1.
            if (getIntent().hasExtra("frequency") && getIntent().getExtras().getInt("frequency") != 0) {
                frequency = getIntent().getExtras().getInt("frequency");
            }
        }
        addInitialRows();

        setPositiveButtonListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                // Returns the stored times in row-id order, and rows without a time are not
                // included. The result is RESULT_OK whenever selectedTimes is non-null.
                i.putExtra("reminder_times", (ArrayList<String>) toList(selectedTimes));
                setResult((selectedTimes == null ? RESULT_CANCELED : RESULT_OK), i);
                finish();
            }
        });
    }

}
