/*
 * Runs a knowledge-based identity check: questions come from the intent or a code 141 reply,
 * answers are picked in an inline single-choice popup or the multiple-answer screen (request 200),
 * and a code 146 request submits them. Answer state lives in the selected flags of the KBAAnswer
 * objects inside identityVerification, which both pickers write and submit reads. A 146 pass
 * writes the PRS_USER_KBA_IND attribute into the profile loaded by code 111 and saves it with code
 * 119. A successful save starts a 1007 sync whose callback ends the screen with RESULT_OK.
 */
package com.soltezo.quest.screens;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soltezo.quest.config.AppConfig;
import com.soltezo.quest.custom.ConfirmDialog;
import com.soltezo.quest.custom.DropdownGroup;
import com.soltezo.quest.custom.LabelClearListener;
import com.soltezo.quest.custom.LabelClickListener;
import com.soltezo.quest.custom.LabelWithEditTextView;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.OptionItem;
import com.soltezo.quest.custom.OptionsListener;
import com.soltezo.quest.custom.OptionsPopup;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.RobotoTextView;
import com.soltezo.quest.db.DatabaseResponseBuilder;
import com.soltezo.quest.models.ExtendedAttributes;
import com.soltezo.quest.models.IdentityVerification;
import com.soltezo.quest.models.IdentityVerificationQuestions;
import com.soltezo.quest.models.KBAAnswer;
import com.soltezo.quest.models.KBAAnswers;
import com.soltezo.quest.models.KBAQuestion;
import com.soltezo.quest.models.PatientProfile;
import com.soltezo.quest.models.VerifyKBAAnswer;
import com.soltezo.quest.models.VerifyKBAAnswers;
import com.soltezo.quest.models.VerifyKBASingleAnswer;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.GetPatientProfileRequestData;
import com.soltezo.quest.requests.IdentityVerifyAnswerRequestData;
import com.soltezo.quest.requests.UpdatePatientProfileRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.GetPatientProfileResponseData;
import com.soltezo.quest.responses.IdentityVerificationResponsedata;
import com.soltezo.quest.responses.UpdatePatientProfileResponseData;
import com.soltezo.quest.responses.status.StatusIdentityVerification;
import com.soltezo.quest.responses.status.StatusUpdateProfile;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.sync.SyncManager;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class IdentityVerificationActivity extends GazelleActivity implements
        OptionsListener, View.OnClickListener, LabelClearListener, LabelClickListener,
        ResponseListener {

    private static final String logTag = IdentityVerificationActivity.class.getSimpleName();
    /**
     * Latest single-choice popup; onBackPressed dismisses it while visible instead of leaving the
     * screen, and each single-choice tap replaces it with a new one.
     */
    OptionsPopup optionsPopup;

    /**
     * Answer field that opened the multiple-answer screen; onActivityResult writes the summary
     * text into it. As a static field it is shared by all instances of this activity.
     */
    private static LabelWithEditTextView activeAnswerField;
    /**
     * Layout that each single-choice OptionsPopup is added to as a child.
     */
    private android.widget.RelativeLayout gazelleInfoLayout;
    /**
     * Value from the identity_ssn extra; RetryListener sends it in the 141 request for a new
     * question set.
     */
    String ssn;
    ArrayList selectionItems = new ArrayList<>();
    int initialIndex = 1, maxItems = 10;
    /**
     * Rows of the popup being built; cleared and refilled on every single-choice tap, so it holds
     * only the latest popup's rows.
     */
    private ArrayList popupItems = new ArrayList<>();
    private LinearLayout questionsContainer;
    private LayoutInflater layoutInflater;
    /**
     * Current question set. Its KBAAnswer selected flags are the answers that submit sends; the
     * intent, 141 and 146 replies all replace it.
     */
    private IdentityVerification identityVerification = null;
    /**
     * Set by the 111 reply; a 146 pass needs it before it can build the 119 save.
     */
    private PatientProfile patientProfile;
    /**
     * A "passed" 146 response that arrived before the profile was loaded. It is handled again once
     * the profile arrives.
     */
    private BaseResponseData pendingPassedResponse;
    /**
     * Taken from the transaction_id extra or a 141 reply header, and stamped on each 146
     * submission.
     */
    private String transactionId = null;
    /**
     * Retry/cancel dialog for a failed attempt; RetryListener and CancelListener dismiss it
     * through this package-private field.
     */
    ConfirmDialog twoButtonDialog;
    /**
     * Single-button dialog; the exit listeners act only while this is non-null, so with it null
     * their buttons do nothing.
     */
    MessageDialog messageDialog = null;
    /**
     * Set after a successful 119 save so the next 1007 callback finishes with RESULT_OK; reset
     * there so that path runs once.
     */
    private boolean kbaPassed;
    private RobotoButton submitButton;
    /**
     * Posts OfflineModeRunnable from the sync callback.
     */
    private Handler handler = new Handler();

    /**
     * Rebuilds the question rows: each call clears questionsContainer, then inflates one row per
     * KBAQuestion, shows the question text and binds the question to the row's answer field with
     * this activity as callback, so taps reach onLabelClick carrying that question. A null qns
     * leaves the current rows untouched; a null question array leaves the container empty.
     */
    private void renderQuestions(IdentityVerificationQuestions qns) {
        if (qns != null) {
            questionsContainer.removeAllViews();
            KBAQuestion[] questions = qns.getKbaQuestions();
            if (questions != null) {
                for (int i = 0; i < questions.length; i++) {
                    LinearLayout layout = (LinearLayout) layoutInflater
                            .inflate(R.layout.layout_identity_qns, null);
                    questionsContainer.addView(layout);
                    RobotoTextView textview1 = (RobotoTextView) layout
                            .findViewById(R.id.txtIdentityQn);
                    LabelWithEditTextView textview2 = (LabelWithEditTextView) layout
                            .findViewById(R.id.txtIdentityQnAnswer);
                    textview1.setText(questions[i].getQuestion());
                    textview2.setData(questions[i]);
                    textview2.setCallback(this);
                }
            }
        }
    }

    /**
     * Asks for the session's patient profile with code 111; handleResponse stores the reply and
     * replays any pass held in pendingPassedResponse.
     */
    private void requestPatientProfile() {
        GetPatientProfileRequestData localObject1 = new GetPatientProfileRequestData(
                RequestContext.DEFAULT,
                111,
                GazelleApplication.getInstance().getUserSession()
                        .getPatientProfileID(), true);
        sendRequest(localObject1, this);
    }

    /**
     * Applies a pick from the single-choice popup. The popup's tag is the answer field that opened
     * it, so its label gets the chosen text and its question's answers get their selected flags
     * reset to match the pick's value. Nothing changes unless a question set is loaded and exactly
     * one item is picked.
     */
    @Override
    public final void onOptionsSelected(OptionsPopup localOptionsPopup,
                                       OptionItem[] selectedItems) {
        LabelWithEditTextView localLabelWithEditTextView = (LabelWithEditTextView) localOptionsPopup
                .getTag();
        if (identityVerification != null && selectedItems != null
                && selectedItems.length == 1) {
            localLabelWithEditTextView.setLabelText(new StringBuffer().append(
                    selectedItems[0].getDisplayText()).toString());
            KBAAnswer[] localObject = ((KBAQuestion) localLabelWithEditTextView
                    .getData()).getKbaAnswers().getKbaAnswers();
            // Exactly the answer whose id equals the value is selected and every other cleared;
            // with ids a1, a2, a3 and value a2 only a2 ends selected, so a new pick replaces the
            // old rather than adding to it. A value matching no id clears them all.
            for (int j = 0; j < localObject.length; ++j) {
                if (localObject[j].getAnswerId().equals(
                        selectedItems[0].getValue()))
                    localObject[j].setSelected(true);
                else
                    localObject[j].setSelected(false);
            }
        }
    }

    /**
     * SyncManager callback; only code 1007 is handled. After a successful save, kbaPassed makes it
     * finish with RESULT_OK, store the passed status through DatabaseResponseBuilder and set
     * HomeActivity.refreshRequested. Then, in every 1007 case, this listener is removed and
     * progress hidden; success reloads the profile, failure posts OfflineModeRunnable to enter
     * offline state.
     */
    @Override
    public final void onSyncStatusChanged(int paramInt, boolean paramBoolean) {
        if (paramInt == 1007) {
            if (kbaPassed) {
                kbaPassed = false;
                setResult(RESULT_OK, null);
                DatabaseResponseBuilder.setKBAStatussetKBAStatus(this,
                        "KBA Passed");
                HomeActivity.refreshRequested = true;
                finish();
            }
            // Removed in every 1007 callback, pass or not, so later syncs stop reaching this
            // activity.
            SyncManager.getInstance(this).removeListener(this);
            if (paramBoolean) {
                hideProgress();
                requestPatientProfile();
            } else {
                hideProgress();
                handler.post(new OfflineModeRunnable(this));
            }
        }
    }

    /**
     * Opens an answer picker for a tapped question field. A "single" selection type gets an
     * OptionsPopup over the question's answers; any other type launches
     * IdentityMultipleQuestionsActivity with a copy of the answers and the question id under
     * request code 200, returning in onActivityResult. A question with no answers opens nothing.
     */
    @Override
    public final void onLabelClick(LabelWithEditTextView paramLabelWithEditTextView) {
        switch (paramLabelWithEditTextView.getViewId()) {
            case R.id.txtIdentityQnAnswer:
                KBAQuestion local2 = (KBAQuestion) paramLabelWithEditTextView
                        .getData();
                if (local2 != null && local2.getKbaAnswers() != null) {
                    if ("single".equals(local2.getKbaAnswers()
                            .getAnswerSelectionType())) {
                        popupItems.clear();
                        KBAAnswer[] kbaAnswers = local2.getKbaAnswers()
                                .getKbaAnswers();
                        if (kbaAnswers != null && kbaAnswers.length > 0) {
                            // Rows: a blank row at index 0, one row per answer at index i + 1
                            // carrying its id, text and current selected flag, then a trailing
                            // blank-text row at index length + 1. For 3 answers the indices run 0,
                            // 1-3, 4 and the trailing row's value is "4".
                            OptionItem dropItem = new OptionItem(0, "", "", "",
                                    false);
                            popupItems.add(dropItem);
                            for (int i = 0; i < kbaAnswers.length; i++) {
                                String value = kbaAnswers[i].getAnswerId();
                                String display = kbaAnswers[i].getAnswer();
                                boolean flag = kbaAnswers[i].isSelected();
                                OptionItem localOptionItem2 = new OptionItem(
                                        i + 1, value, display, "",
                                        flag);
                                popupItems.add(localOptionItem2);
                            }
                            OptionItem optionItem = new OptionItem(
                                    kbaAnswers.length + 1, "" + (kbaAnswers.length
                                    + 1), "", "", false);
                            this.popupItems.add(optionItem);
                            String str1 = local2.getQuestionId();
                            if ((popupItems != null)
                                    && (popupItems.size() > 0)) {
                                DropdownGroup localDropdownGroup = new DropdownGroup(
                                        getString(R.string.identityverification_txtHeader),
                                        popupItems);
                                getString(R.string.txt_set);
                                getString(R.string.txt_cancel);
                                DropdownGroup[] arrayOfDropdownGroup = {localDropdownGroup};
                                OptionsPopup localOptionsPopup = new OptionsPopup(
                                        this, this, true, arrayOfDropdownGroup);
                                // Kept in optionsPopup so back can dismiss it, and tagged with the
                                // field so onOptionsSelected knows which label and question to
                                // update.
                                optionsPopup = localOptionsPopup;
                                optionsPopup.setQuestionId(str1);
                                localOptionsPopup.setTag(paramLabelWithEditTextView);
                                RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(
                                        -2, -2);
                                localLayoutParams.addRule(12);
                                gazelleInfoLayout.addView(optionsPopup,
                                        localLayoutParams);
                            }
                        }
                    } else {
                        // Stored for onActivityResult, which writes the summary into this field;
                        // the question id goes through the intent to find the question again.
                        activeAnswerField = paramLabelWithEditTextView;
                        KBAAnswer[] arrayOfKBAAnswer4 = local2
                                .getKbaAnswers().getKbaAnswers();
                        if (arrayOfKBAAnswer4 != null
                                && arrayOfKBAAnswer4.length > 0) {
                            // Arrays.asList gives a fixed-size view of the array; the ArrayList
                            // copy is the type putParcelableArrayListExtra accepts.
                            List<KBAAnswer> localArrayList3 = Arrays
                                    .asList(arrayOfKBAAnswer4);
                            ArrayList<KBAAnswer> aa = new ArrayList<>(
                                    localArrayList3);
                            Intent localIntent = new Intent(this,
                                    IdentityMultipleQuestionsActivity.class);
                            localIntent.putExtra("question_id",
                                    local2.getQuestionId());
                            localIntent.putParcelableArrayListExtra(
                                    "questions", aa);
                            this.startActivityForResult(localIntent, 200);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * A field's clear button was tapped: its error goes with its text.
     */
    @Override
    public void onCleared(LabelWithEditTextView view) {
        view.setError(null, this);
    }
    /**
     * Single dispatcher for every reply, by communication code: 141 question set, 111 profile, 146
     * verdict on submitted answers, 119 profile save. A failed service result returns at once
     * without reaching any case.
     */
    @Override
    public final void handleResponse(ServiceResult serviceresult,
                                     BaseResponseData basereponsedata) {
        if (!serviceresult.isSuccess())
            return;
        GetPatientProfileResponseData localObject1 = null;
        IdentityVerificationResponsedata localIdentityVerificationResponsedata1 = null;
        IdentityVerificationResponsedata localIdentityVerificationResponsedata2 = null;
        UpdatePatientProfileResponseData localUpdatePatientProfileResponseData = null;
        ExtendedAttributes localExtendedAttributes = null;
        ArrayList localObject6 = null;
        String title = null;
        String message = null;
        String btnText = null;
        switch (basereponsedata.getCommunicationCode()) {
            case 141:
                localIdentityVerificationResponsedata1 = (IdentityVerificationResponsedata) basereponsedata;
                hideProgress();
                // A reply whose status is not STAT_SUCCESS shows its status message; OK then ends
                // the screen through ErrorExitListener.
                if ((localIdentityVerificationResponsedata1 == null)
                        || (localIdentityVerificationResponsedata1.getStatus() != StatusIdentityVerification.STAT_SUCCESS)) {
                    title = getString(R.string.app_name);
                    message = getString(localIdentityVerificationResponsedata1
                            .getStatus().getMessage());
                    btnText = getString(R.string.txt_ok);
                    ErrorExitListener listener = new ErrorExitListener(this);
                    messageDialog = new MessageDialog(this, message, btnText,
                            listener, 0L, 1);
                    messageDialog.show();
                    return;
                }
                // The set and transaction id are replaced only when the reply carries a set;
                // otherwise the set already held is rendered again.
                if (localIdentityVerificationResponsedata1
                        .getIdentityVerification() != null) {
                    identityVerification = localIdentityVerificationResponsedata1
                            .getIdentityVerification();
                    transactionId = localIdentityVerificationResponsedata1
                            .getResponseHeader().getTransactionID();
                }
                if ((identityVerification != null)
                        && (identityVerification
                        .getIdentityVerificationQuestions() != null))
                    renderQuestions(identityVerification
                            .getIdentityVerificationQuestions());
                break;
            case 111:
                // A reply without a profile is ignored, so a pending pass keeps waiting.
                localObject1 = (GetPatientProfileResponseData) basereponsedata;
                if ((localObject1 == null)
                        || (localObject1.getPatientProfile() == null))
                    break;
                patientProfile = ((GetPatientProfileResponseData) localObject1)
                        .getPatientProfile();
                // The field is cleared before the recursive call: the replayed pass now finds
                // patientProfile set and takes the save path, and an empty field means it cannot
                // be replayed twice.
                if (pendingPassedResponse != null) {
                    BaseResponseData pending = pendingPassedResponse;
                    pendingPassedResponse = null;
                    handleResponse(serviceresult, pending);
                }
                break;
            case 146:
                // identityVerification takes this reply's value whatever its result type; a null
                // one ends handling here.
                localIdentityVerificationResponsedata2 = (IdentityVerificationResponsedata) basereponsedata;
                identityVerification = localIdentityVerificationResponsedata2
                        .getIdentityVerification();
                if (identityVerification == null)
                    return;
                // resultType, compared ignoring case, picks the path: "questions" renders the
                // follow-up set, "failed" shows a dialog, "passed" saves the profile or waits for
                // it; any other value does nothing.
                String str = identityVerification.getResultType();
                if ("questions".equalsIgnoreCase(str)) {
                    hideProgress();
                    renderQuestions(identityVerification
                            .getIdentityVerificationQuestions());
                } else if ("failed".equalsIgnoreCase(str)) {
                    hideProgress();
                    StatusIdentityVerification localStatusIdentityVerification = (StatusIdentityVerification) localIdentityVerificationResponsedata2
                            .getStatus();
                    // Only STAT_ATTEMPT_FAILED offers a retry: Try again resends 141 through
                    // RetryListener and Cancel ends the screen. Any other failed status gets a
                    // single OK dialog that exits via ExitDialogListener.
                    if (localStatusIdentityVerification == StatusIdentityVerification.STAT_ATTEMPT_FAILED) {
                        title = getString(R.string.app_name);
                        message = getString(localStatusIdentityVerification
                                .getMessage());
                        String str1 = getString(R.string.txt_try_again);
                        String str2 = getString(R.string.txt_cancel);
                        RetryListener localOnClickListener1 = new RetryListener(
                                this);
                        CancelListener localOnClickListener2 = new CancelListener(
                                this);
                        twoButtonDialog = new ConfirmDialog(this, title,
                                message, str1, str2, localOnClickListener1,
                                localOnClickListener2);
                        twoButtonDialog.show();
                        break;
                    }
                    title = getString(R.string.app_name);
                    message = getString(localStatusIdentityVerification
                            .getMessage());
                    btnText = getString(R.string.txt_ok);
                    ExitDialogListener localOnClickListener3 = new ExitDialogListener(
                            this);

                    messageDialog = new MessageDialog(this, message, btnText,
                            localOnClickListener3, 0L, 1);
                    messageDialog.show();
                    break;
                } else {
                    if (!("passed".equalsIgnoreCase(str)))
                        break;
                    // Without a loaded profile the attribute is not written here. The profile is
                    // requested instead, and its 111 response handles this one again.
                    if (patientProfile != null) {
                        // Mark the KBA attribute as passed, adding it when the profile lacks one
                        ExtendedAttributes[] arrayOfExtendedAttributes = patientProfile
                                .getExtAttribs();
                        // Every existing attribute is copied in order; each PRS_USER_KBA_IND entry
                        // gets the passed value in place, and k turns 1 when one is seen.
                        localObject6 = new ArrayList();
                        int k = 0;
                        if ((arrayOfExtendedAttributes != null)
                                && (arrayOfExtendedAttributes.length > 0)) {
                            k = 0;
                            for (int m = 0; m < arrayOfExtendedAttributes.length; m++) {
                                if (arrayOfExtendedAttributes[m]
                                        .getExtendedAttributeType()
                                        .equals("PRS_USER_KBA_IND")) {
                                    arrayOfExtendedAttributes[m]
                                            .setExtendedAttributeValue("KBA Passed");
                                    k = 1;
                                }
                                ((ArrayList) localObject6)
                                        .add(arrayOfExtendedAttributes[m]);
                            }
                        }
                        if (k == 0) {
                            // The appended entry is active, has a null id, and uses
                            // PRS_USER_KBA_IND as both name and type.
                            localExtendedAttributes = new ExtendedAttributes();
                            localExtendedAttributes.setActiveInd("Y");
                            localExtendedAttributes.setExtendedAttributeId(null);
                            localExtendedAttributes
                                    .setExtendedAttributeName("PRS_USER_KBA_IND");
                            localExtendedAttributes
                                    .setExtendedAttributeType("PRS_USER_KBA_IND");
                            localExtendedAttributes
                                    .setExtendedAttributeValue("KBA Passed");
                            ((ArrayList) localObject6)
                                    .add(localExtendedAttributes);
                        }
                        ExtendedAttributes[] arrayOfExtendedAttributes1 = (ExtendedAttributes[]) ((ArrayList) localObject6)
                                .toArray(new ExtendedAttributes[((ArrayList) localObject6)
                                        .size()]);
                        patientProfile
                                .setExtAttribs(arrayOfExtendedAttributes1);
                        // These setters change the held patientProfile object itself, so it keeps
                        // the new attributes and the reformatted dob after the request is sent.
                        String localObject2 = DateUtils2.formatDate(patientProfile
                                .getDob());
                        patientProfile.setDob(localObject2);
                        // The 119 reply, handled below, starts the sync that ends the screen.
                        UpdatePatientProfileRequestData localObject3 = new UpdatePatientProfileRequestData(
                                RequestContext.DEFAULT,
                                119,
                                patientProfile, GazelleApplication
                                .getInstance().getUserSession()
                                .getPatientProfileID(), false);
                        sendRequest(localObject3, this);
                        break;
                    }
                    pendingPassedResponse = basereponsedata;
                    requestPatientProfile();
                }
                break;
            case 119:
                localUpdatePatientProfileResponseData = (UpdatePatientProfileResponseData) basereponsedata;
                hideProgress();
                if (basereponsedata.getCommunicationCode() != 119)
                    break;
                // On STAT_SUCCESS kbaPassed is set and a 1007 sync starts, so onSyncStatusChanged
                // finishes with RESULT_OK; any other status shows the unable-to-verify dialog,
                // whose OK ends the screen cancelled.
                if ((((UpdatePatientProfileResponseData) localUpdatePatientProfileResponseData)
                        .getStatus() == StatusUpdateProfile.STAT_SUCCESS)
                        || (((UpdatePatientProfileResponseData) localUpdatePatientProfileResponseData)
                        .getStatus() == StatusUpdateProfile.STAT_SUCCESS)) {
                    AppConfig.open();
                    AppConfig.putString(this, "");
                    kbaPassed = true;
                    AppConfig.open();
                    AppConfig.putBoolean(this, true);
                    showProgress();
                    // The listener is added before start(), so this activity is registered when
                    // the sync reports.
                    SyncManager localObject9 = (SyncManager) SyncManager
                            .getInstance(this);
                    ((SyncManager) localObject9).requestSync(
                            1007, offlineRequested);
                    ((SyncManager) localObject9).addListener(this);
                    ((SyncManager) localObject9).start();
                    break;
                }
                title = getString(R.string.app_name);
                message = getString(R.string.stat_unable_to_verify);
                btnText = getString(R.string.txt_ok);
                UnableToVerifyListener localObject5 = new UnableToVerifyListener(
                        this);
                messageDialog = new MessageDialog(this, message, btnText,
                        (View.OnClickListener) localObject5, 0L, 1);
                messageDialog.show();
                messageDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Back from the header: unlike the dialog exits, which cancel with no intent, this
     * cancellation carries identity_bk_flag = true.
     */
    @Override
    public final void handleBack() {
        Intent intent = new android.content.Intent();
        intent.putExtra("identity_bk_flag", true);
        setResult(RESULT_CANCELED, intent);
        super.handleBack();
    }

    /**
     * Takes the multiple-answer screen's result, only for request 200 with RESULT_OK (-1) and an
     * intent. The returned answer list sets the active field's label and then replaces the
     * matching question's answers, keeping its selection type.
     */
    @Override
    protected void onActivityResult(int paramInt1, int paramInt2,
                                    Intent paramIntent) {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        if ((paramInt1 != 200) || (paramInt2 != -1) || (paramIntent == null))
            return;
        String questionId = paramIntent.getStringExtra("question_id");
        ArrayList questions = paramIntent
                .getParcelableArrayListExtra("questions");
        if (questions == null)
            return;
        int i = 0;
        String str = "";
        // Counts selected answers, keeping the text of the last one seen.
        Iterator iterator = questions.iterator();
        while (iterator.hasNext()) {
            KBAAnswer answer = (KBAAnswer) iterator.next();
            if (!answer.isSelected())
                continue;
            i++;
            str = answer.getAnswer();
        }
        String text;
        // Exactly one selected shows its text; otherwise the count is formatted in, e.g. answers
        // A, B, C with A and C selected give i = 2 and the count string with 2, and none selected
        // gives it with 0.
        if (i == 1) {
            text = str;
        } else {
            String temp = getString(R.string.identityverification_answers_selected_count);
            text = MessageFormat.format(temp, new Object[]{Integer.valueOf(i)});
        }
        if (activeAnswerField != null) {
            // Skipped when no field was stored, but the answers below are still saved.
            activeAnswerField.setLabelText(text);
        }
        // Store the answers chosen on the multiple-answer screen into the matching question
        if (identityVerification != null
                && identityVerification.getIdentityVerificationQuestions() != null) {
            KBAQuestion qns[] = identityVerification
                    .getIdentityVerificationQuestions().getKbaQuestions();
            if (qns != null) {
                int j = 0;
                while (j < qns.length) {
                    // Matched by the question id from the result intent; every question with that
                    // id gets a fresh KBAAnswers holding the returned answers, whose selected
                    // flags submit reads later.
                    if (questionId.equals(qns[j].getQuestionId())) {
                        KBAAnswers answers = new KBAAnswers();
                        String s3 = qns[j].getKbaAnswers()
                                .getAnswerSelectionType();
                        answers.setAnswerSelectionType(s3);
                        answers.setKbaAnswers((KBAAnswer[]) questions
                                .toArray(new KBAAnswer[questions.size()]));
                        qns[j].setKbaAnswers(answers);
                    }
                    j++;
                }
            }
        }

    }

    /**
     * An open options popup is closed first; only when none is visible does back reach the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (optionsPopup != null && optionsPopup.getVisibility() == 0)
            optionsPopup.dismiss();
        else
            super.onBackPressed();

    }

    /**
     * Submit: scans the rendered answer fields in order and marks the first one that is empty or
     * still shows the identity_answer_tip placeholder with an error, sending nothing. When all are
     * filled it builds a 146 request listing, per question, the ids of its selected answers, with
     * transactionId, and shows progress; the reply arrives in handleResponse.
     */
    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.btnIdentitySubmit:
                if (identityVerification != null && identityVerification.getIdentityVerificationQuestions() != null) {
                    int questionCount = questionsContainer.getChildCount();
                    boolean ok = true;
                    for (int i = 0; i < questionCount; i++) {
                        LinearLayout v = (LinearLayout) questionsContainer.getChildAt(i);
                        if (v != null) {
                            LabelWithEditTextView view = (LabelWithEditTextView) v.findViewById(R.id.txtIdentityQnAnswer);
                            // The check goes by label text while the request goes by selected
                            // flags; onOptionsSelected and onActivityResult set both together.
                            if (view.getLabel() == null || view.getLabel().length() == 0 || view.getLabel().equals(getString(R.string.identity_answer_tip))) {
                                view.setError(getString(R.string.error_identity_answer_empty), this);
                                ok = false;
                                break;
                            }
                        }
                    }
                    if (ok) {
                        IdentityVerifyAnswerRequestData data = new IdentityVerifyAnswerRequestData(RequestContext.DEFAULT, 146, false);
                        VerifyKBAAnswers kbaAnswers = new VerifyKBAAnswers();
                        kbaAnswers.setQuestionSetId(identityVerification.getIdentityVerificationQuestions().getQuestionSetId());
                        KBAQuestion qns[] = identityVerification.getIdentityVerificationQuestions().getKbaQuestions();
                        if (qns != null) {
                            VerifyKBAAnswer[] kbaanswer = new VerifyKBAAnswer[qns.length];
                            for (int j = 0; j < qns.length; j++) {
                                kbaanswer[j] = new VerifyKBAAnswer();
                                kbaanswer[j].setQuestionId(qns[j].getQuestionId());
                                VerifyKBASingleAnswer answer = new VerifyKBASingleAnswer();
                                KBAQuestion kbaQuestion = qns[j];
                                // A question with none selected sends an empty id array; the
                                // answer text is always left null.
                                List<String> list = new ArrayList<String>();
                                KBAAnswer[] kbaAnswers1 = kbaQuestion.getKbaAnswers().getKbaAnswers();
                                if (kbaAnswers1 != null && kbaAnswers1.length > 0) {
                                    for (int k = 0; k < kbaAnswers1.length; k++) {
                                        if (kbaAnswers1[k].isSelected()) {
                                            list.add(kbaAnswers1[k].getAnswerId());
                                        }
                                    }
                                }
                                String[] answerids = list.toArray(new String[list.size()]);
                                String value = null;
                                answer.setAnswer(value);
                                answer.setAnswerId(answerids);
                                kbaanswer[j].setAnswers(answer);
                            }
                            kbaAnswers.setKbaanswer(kbaanswer);
                        }
                        data.setVerifyKBAAnswers(kbaAnswers);
                        data.getRequestIdentification().setTransactionId(transactionId);
                        sendRequest(data, this);
                        showProgress();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads transaction_id, identity_ssn and identity_questions from the intent and renders any
     * questions at once. The 1007 sync status then decides the next step: 0 loads the profile now,
     * 2 enters offline state, and 1 shows progress and waits for onSyncStatusChanged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identityverification);
        setHeader(R.string.txt_identity_verification, true, true, null);
        ((RobotoTextView) findViewById(R.id.txtidentityverification)).setText(Html.fromHtml(getString(R.string.txt_self_authenticate)));
        layoutInflater = LayoutInflater.from(this);
        questionsContainer = (LinearLayout) findViewById(R.id.identity_qn_root_layout);
        Intent localIntent = getIntent();
        transactionId = localIntent.getStringExtra("transaction_id");
        ssn = getIntent().getStringExtra("identity_ssn");
        identityVerification = (IdentityVerification) getIntent()
                .getParcelableExtra("identity_questions");
        submitButton = (RobotoButton) findViewById(R.id.btnIdentitySubmit);
        if (identityVerification != null && identityVerification.getIdentityVerificationQuestions() != null) {
            renderQuestions(identityVerification.getIdentityVerificationQuestions());
        }
        submitButton.setOnClickListener(this);
        gazelleInfoLayout = (RelativeLayout) findViewById(R.id.rlGazelleInformation);
        if (SyncManager.getInstance(this).getStatus(1007) == 0) {
            requestPatientProfile();
        } else if (SyncManager.getInstance(this).getStatus(1007) == 2) {
            updateOfflineState(true);
        } else if (SyncManager.getInstance(this).getStatus(1007) == 1) {
            SyncManager.getInstance(this).addListener(this);
            showProgress();
        }
        addBlockedView(R.id.btnIdentitySubmit);

    }

}
