/*
 * Shows a table of a medication's past test records, passed in through the launching intent, and
 * lets the user edit the dosage and comments on each row. The edited array is sent to a service
 * when the header's save button is pressed. onCreate unpacks the intent extras into
 * medAssociations, sorts them, and builds one header row plus one editable row per entry, tagging
 * each edit field with its array index. onEditorAction and onKey both check edited text against a
 * pattern and write accepted values into the medAssociations entry found through that tag. The
 * save listener wraps the array and medicationCode into a request with communication code 128, and
 * handleResponse handles the reply for that code by closing the screen or showing a message
 * dialog.
 */
package com.soltezo.quest.screens;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.custom.RobotoTextView;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.models.MedAssociation;
import com.soltezo.quest.models.MedAssociationHistory;
import com.soltezo.quest.requests.MedicationHistoryRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.MedicationHistoryResponseData;
import com.soltezo.quest.responses.status.StatusMedicationHistoryResponse;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.R;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.regex.Matcher;

/**
 * Implements both listener interfaces so every editable field in the table can send its IME
 * actions and Enter key presses back to this activity.
 */
public class MedicationHistoryActivity extends GazelleActivity implements OnKeyListener, OnEditorActionListener
{
    private TableLayout       tableMedHistory;
    private LayoutInflater    inflater;
    /**
     * Raw parcelables from the intent; read only in onCreate, to fill medAssociations.
     */
    private Parcelable[]      selectedMedications;
    /**
     * Shared state: sorted in onCreate, changed by the edit handlers and sent by the save
     * listener. It stays null when the intent has no "sel_medication" extra.
     */
    MedAssociation[]          medAssociations;
    /**
     * Holds the dialog last shown for a non-general status, so that its OK listener, built before
     * the dialog exists, can reach and dismiss it.
     */
    MessageDialog             dialog;
    /**
     * Read from the "sel_medication_code" extra and sent unchanged with the save request; it is
     * null when that extra is absent.
     */
    String                    medicationCode = null;

    /**
     * Acts only on successful results carrying communication code 128, the same code the save
     * listener puts on its request. The progress indicator shown before sending is hidden only in
     * that case.
     */
    @Override
    public final void handleResponse(final ServiceResult serviceResult, final BaseResponseData data)
    {
        if (serviceResult.isSuccess())
        {
            switch (data.getCommunicationCode())
            {

                case 128:
                {
                    hideProgress();
                    // The cast relies on code 128 replies always arriving as
                    // MedicationHistoryResponseData.
                    final MedicationHistoryResponseData medicationHistoryData = (MedicationHistoryResponseData) data;
                    // STAT_GENERAL is treated as success and closes the screen. Any other status
                    // shows that status's message with a single OK button.
                    if (medicationHistoryData.getStatus() == StatusMedicationHistoryResponse.STAT_GENERAL)
                    {
                        this.finish();
                    }
                    else
                    {
                        final String title = getString(R.string.app_name);
                        final String msg = getString(medicationHistoryData.getStatus().getMessage());

                        final String strYes = getString(R.string.txt_ok);
                        final OnClickListener clickAction = new OnClickListener()
                        {

                            @Override
                            public void onClick(final View arg0)
                            {
                                if (dialog != null)
                                {
                                    dialog.dismiss();
                                }
                            }
                        };
                        // Assigned to the field before show(), because the click listener above
                        // reads the field and not a local variable.
                        dialog = new MessageDialog(this, msg, strYes, clickAction, 0L, 1);

                        dialog.show();
                    }
                }
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_medication_history);
        medicationCode = getIntent().getStringExtra("sel_medication_code");

        // Null when the extra is absent, which leaves medAssociations null and skips the table and
        // the save request.
        selectedMedications = getIntent().getParcelableArrayExtra("sel_medication");
        if (selectedMedications != null)
        {
            medAssociations = new MedAssociation[selectedMedications.length];
            for (int i = 0; i < selectedMedications.length; i++)
            {
                // Each element must be a MedAssociation, or this cast throws ClassCastException.
                medAssociations[i] = (MedAssociation) selectedMedications[i];
            }
        }
        String heading = getString(R.string.txt_medication_history_heading);
        // With at least one entry, the first entry's medication name fills the heading's
        // MessageFormat argument; otherwise a fixed title is used.
        if (medAssociations != null && medAssociations.length > 0)
        {
            heading = MessageFormat.format(heading, medAssociations[0].getMedicationName());
            setHeaderWithTitle(heading, false, getString(R.string.txt_save));
        }
        else
        {
            setHeader(R.string.txt_view_medication_history, true, false, getString(R.string.txt_save));
        }
        tableMedHistory = (TableLayout) findViewById(R.id.tblMedHistory);
        inflater = LayoutInflater.from(this);
        TableRow row;

        if (medAssociations != null && medAssociations.length > 0)
        {
            // Uses MedAssociation's natural ordering. Sorting happens before the index tags are
            // set further down, so each tag refers to a position in the sorted array.
            Arrays.sort(medAssociations);
            // Column header row
            row = (TableRow) inflater.inflate(R.layout.layout_medication_row_history, null);
            // The header row comes from the same layout as the data rows. Its two edit fields are
            // disabled below so the column labels cannot be typed over, and it gets no index tag.
            MedicationRowHolder holder = new MedicationRowHolder(this);

            holder.dateView = (RobotoTextView) row.findViewById(R.id.txtDate);
            holder.resultView = (RobotoTextView) row.findViewById(R.id.txtResult);
            holder.dosageView = (RobotoEditText) row.findViewById(R.id.txtDosage);

            holder.commentsView = (RobotoEditText) row.findViewById(R.id.txtComments);
            holder.dateView.setText(getString(R.string.txt_date));

            holder.dateView.setTextSize(16);
            holder.dateView.setTypeface(null, Typeface.BOLD);
            holder.dateView.setPadding(15, 9, 9, 9);
            holder.dateView.setTextColor(this.getResources().getColor(R.color.white));
            holder.resultView.setText(getString(R.string.txt_result));

            holder.resultView.setTextSize(16);
            holder.resultView.setTextColor(this.getResources().getColor(R.color.white));
            holder.resultView.setTypeface(null, Typeface.BOLD);
            holder.resultView.setPadding(15, 9, 9, 9);
            holder.dosageView.setText(getString(R.string.txt_dosage));
            holder.dosageView.setTextSize(16);
            holder.dosageView.setTextColor(this.getResources().getColor(R.color.white));
            holder.dosageView.setTypeface(null, Typeface.BOLD);
            holder.dosageView.setPadding(15, 9, 9, 9);
            holder.dosageView.setEnabled(false);
            holder.commentsView.setText(getString(R.string.txt_comments));
            holder.commentsView.setEnabled(false);
            holder.commentsView.setTextSize(16);
            holder.commentsView.setTextColor(this.getResources().getColor(R.color.white));
            holder.commentsView.setTypeface(null, Typeface.BOLD);
            holder.commentsView.setPadding(15, 9, 9, 9);
            row.setBackgroundResource(R.drawable.table_bg_top_header);

            // This single LayoutParams, with 3-pixel side margins, is reused for every data row in
            // the loop.
            android.widget.TableLayout.LayoutParams lp = new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            lp.setMargins(3, 0, 3, 0);
            row.setLayoutParams(lp);
            tableMedHistory.addView(row);

            for (int i = 0; i < medAssociations.length; i++)
            {
                // No row's tag is set anywhere in this method, so each pass inflates a fresh row
                // and holder rather than reusing the previous one.
                if (row == null || row.getTag() == null)
                {
                    row = (TableRow) inflater.inflate(R.layout.layout_medication_row_history, null);
                    holder = new MedicationRowHolder(this);
                }
                else
                {
                    holder = (MedicationRowHolder) row.getTag();
                }
                // Every entry is marked "Update" up front, so every association sent on save
                // carries that action type, whether it was edited or not.
                medAssociations[i].setActionType("Update");
                holder.dateView = (RobotoTextView) row.findViewById(R.id.txtDate);
                holder.resultView = (RobotoTextView) row.findViewById(R.id.txtResult);
                holder.dosageView = (RobotoEditText) row.findViewById(R.id.txtDosage);
                holder.commentsView = (RobotoEditText) row.findViewById(R.id.txtComments);
                holder.commentsView.setEnabled(true);
                holder.dosageView.setEnabled(true);
                holder.dosageView.setOnEditorActionListener(this);
                holder.commentsView.setOnEditorActionListener(this);

                holder.dateView.setText(DateUtils2.formatDate(medAssociations[i].getDate()));
                // Builds the result text as description, value and unit, joined by spaces, with
                // value and unit lowercased. For example, "Glucose", "110" and "MG/DL" give
                // "Glucose 110 mg/dl". With no description the text starts with a space, as in "
                // 110 mg/dl".
                StringBuffer strbuff = new StringBuffer();
                if (medAssociations[i].getTestDescription() != null && medAssociations[i].getTestDescription().length() > 0)
                {
                    strbuff.append(medAssociations[i].getTestDescription());
                }
                if (medAssociations[i].getTestResult() != null)
                {
                    if (medAssociations[i].getTestResult().getValue() != null)
                    {
                        strbuff.append(" ");
                        strbuff.append(medAssociations[i].getTestResult().getValue().toLowerCase());
                    }
                    if (medAssociations[i].getTestResult().getUnit() != null)
                    {
                        strbuff.append(" ");
                        strbuff.append(medAssociations[i].getTestResult().getUnit().toLowerCase());
                    }
                }
                holder.resultView.setText(strbuff.toString());
                // An empty or null dosage leaves the field with the layout's own default text; the
                // same holds for comments below.
                if (medAssociations[i].getDosage() != null && medAssociations[i].getDosage().length() > 0)
                {
                    holder.dosageView.setText(medAssociations[i].getDosage());
                }
                if (medAssociations[i].getComments() != null && medAssociations[i].getComments().length() > 0)
                {
                    holder.commentsView.setText(medAssociations[i].getComments());
                }
                // The edit handlers read these tags back as Integer to find the matching entry in
                // medAssociations.
                holder.commentsView.setTag(i);
                holder.dosageView.setTag(i);

                holder.dateView.setTextColor(this.getResources().getColor(R.color.sub_head_text_color));
                holder.dateView.setPadding(15, 20, 9, 20);
                holder.resultView.setTextColor(this.getResources().getColor(R.color.sub_head_text_color));
                holder.resultView.setPadding(15, 20, 9, 20);
                holder.dosageView.setTextColor(this.getResources().getColor(R.color.sub_head_text_color));
                holder.dosageView.setPadding(15, 20, 9, 20);
                holder.commentsView.setTextColor(this.getResources().getColor(R.color.sub_head_text_color));
                holder.commentsView.setPadding(15, 20, 9, 20);

                // The table's tag is overwritten on each pass and ends up holding the last row's
                // holder.
                tableMedHistory.setTag(holder);
                tableMedHistory.addView(row);

                // The index counts from 0, so even indexes are the 1st, 3rd and so on rows and
                // take the "odd" drawables. The last row gets the rounded-bottom variant. For 3
                // entries: i=0 odd, i=1 even, i=2 odd with rounded bottom.
                if (i % 2 == 0)
                {

                    if (i == medAssociations.length - 1)
                    {
                        row.setBackgroundResource(R.drawable.table_odd_bg_bottom_rounded_top_no_stroke);
                    }
                    else
                    {
                        row.setBackgroundResource(R.drawable.table_odd_bg_no_stroke);
                    }

                }
                else
                {

                    if (i == medAssociations.length - 1)
                    {
                        row.setBackgroundResource(R.drawable.table_even_bg_bottom_rounded_top_no_stroke);
                    }
                    else
                    {
                        row.setBackgroundResource(R.drawable.table_even_bg_no_stroke);
                    }

                }
                row.setLayoutParams(lp);
                // The key listeners catch Enter presses, which onKey handles alongside the IME
                // Done action handled in onEditorAction.
                holder.commentsView.setOnKeyListener(this);
                holder.dosageView.setOnKeyListener(this);
            }

        }
        // Does nothing when there are no associations, so no progress indicator is shown and no
        // request is sent.
        OnClickListener listener = new OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                if (medAssociations != null && medAssociations.length > 0)
                {

                    // Code 128 must match the case in handleResponse, or the reply is ignored and
                    // progress stays visible.
                    MedicationHistoryRequestData requestData = new MedicationHistoryRequestData(
                            RequestContext.DEFAULT, 128, true);
                    MedAssociationHistory associationHistory = new MedAssociationHistory();
                    associationHistory.setMedicationCode(medicationCode);
                    // Sends the array as changed by the edit handlers. Text typed but never
                    // confirmed with Done or Enter was never written into it.
                    associationHistory.setMedAssociation(medAssociations);
                    requestData.setMedAssociationHistory(associationHistory);
                    showProgress();
                    sendRequest(requestData, MedicationHistoryActivity.this);

                }
            }
        };

        setPositiveButtonListener(listener);
    }

    /**
     * Reacts only to the IME Done action on a field whose trimmed text is not blank, so clearing a
     * field this way leaves the stored value as it was. Returning false lets the default Done
     * handling carry on.
     */
    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event)
    {
        if (actionId == EditorInfo.IME_ACTION_DONE && ((RobotoEditText) v).getText() != null
                && ((RobotoEditText) v).getText().toString().trim().length() > 0)
        {
            int i = 0;
            switch (v.getId())
            {
                case R.id.txtDosage:
                {
                    // The tag set in onCreate gives the sorted index of the row being edited.
                    i = (Integer) v.getTag();
                    final String dosage = ((RobotoEditText) v).getText().toString().trim();

                    final Matcher regexDosage[] = { RegexPatterns.DOSAGE_PATTERN.matcher(dosage) };

                    // find() searches anywhere in the text, so any match of the pattern marks the
                    // whole dosage invalid. An error is then shown and nothing is stored.
                    final boolean isInvalidDosage = regexDosage[0].find();

                    if (isInvalidDosage)
                    {
                        v.requestFocus();
                        v.setError(getResources().getString(R.string.txt_invalid_dosage));

                    }
                    else
                    {
                        try
                        {
                            if (medAssociations[i] != null)
                            {
                                // Stores the trimmed text, for example "  5 mg " becomes "5 mg".
                                medAssociations[i].setDosage(dosage);
                            }
                        }
                        catch (Exception e)
                        {

                        }
                    }
                    break;
                }
                case R.id.txtComments:
                {
                    i = (Integer) v.getTag();
                    final String comments = ((RobotoEditText) v).getText().toString().trim();

                    final Matcher regexComments[] = { RegexPatterns.COMMENTS_PATTERN.matcher(comments) };
                    // Same rule as dosage: any match of the comments pattern rejects the text and
                    // stores nothing.
                    final boolean isInvalidComments = regexComments[0].find();
                    if (isInvalidComments)
                    {
                        v.requestFocus();
                        v.setError(getResources().getString(R.string.txt_invalid_comments));
                    }
                    else
                    {
                        try
                        {
                            if (medAssociations[i] != null)
                            {
                                medAssociations[i].setComments(((RobotoEditText) v).getText().toString().trim());
                            }
                        }
                        catch (Exception e)
                        {

                        }
                    }

                    break;
                }
            }
        }
        return false;
    }

    /**
     * Handles Enter only on ACTION_DOWN, so one press is processed once and not again on
     * ACTION_UP. Unlike onEditorAction, blank text is not filtered out here: an empty trimmed
     * string is checked against the pattern and, if no match is found, stored as the empty value.
     */
    @Override
    public boolean onKey(final View v, final int keyCode, final KeyEvent event)
    {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER))
        {
            int i = 0;
            switch (v.getId())
            {
                case R.id.txtDosage:
                {
                    i = (Integer) v.getTag();
                    final String dosage = ((RobotoEditText) v).getText().toString().trim();

                    final Matcher regexDosage[] = { RegexPatterns.DOSAGE_PATTERN.matcher(dosage) };

                    final boolean isInvalidDosage = regexDosage[0].find();

                    if (isInvalidDosage)
                    {
                        // Keeps focus on the rejected field so the user can correct it; the
                        // keyboard is left open because hideKeyboard runs only in the accepted
                        // branch.
                        v.requestFocus();
                        ((RobotoEditText) v).setError(getResources().getString(R.string.txt_invalid_dosage));

                    }
                    else
                    {
                        try
                        {
                            if (medAssociations[i] != null)
                            {
                                medAssociations[i].setDosage(dosage);
                            }
                        }
                        catch (Exception e)
                        {

                        }
                        // Closes the soft keyboard only after the dosage has been accepted.
                        DateUtils2.hideKeyboard(this);
                    }
                    break;
                }
                case R.id.txtComments:
                {
                    i = (Integer) v.getTag();

                    final String comments = ((RobotoEditText) v).getText().toString().trim();

                    final Matcher regexComments[] = { RegexPatterns.COMMENTS_PATTERN.matcher(comments) };
                    final boolean isInvalidComments = regexComments[0].find();
                    if (isInvalidComments)
                    {
                        v.requestFocus();
                        ((RobotoEditText) v).setError(getResources().getString(R.string.txt_invalid_comments));
                    }
                    else
                    {
                        try
                        {
                            if (medAssociations[i] != null)
                            {
                                medAssociations[i].setComments(((RobotoEditText) v).getText().toString().trim());
                            }
                        }
                        catch (Exception e)
                        {

                        }
                        // Closes the soft keyboard only after the comments have been accepted.
                        DateUtils2.hideKeyboard(this);
                    }
                    break;
                }

            }
        }
        // Returns false so the key event is not consumed and still reaches the field's own
        // handling.
        return false;
    }

}
