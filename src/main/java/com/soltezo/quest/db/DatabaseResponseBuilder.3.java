package com.soltezo.quest.db;

import android.content.Context;
import android.database.Cursor;
import com.soltezo.quest.models.Comment;
import com.soltezo.quest.models.Flag;
import com.soltezo.quest.models.MedAssociation;
import com.soltezo.quest.models.MedAssociationHistory;
import com.soltezo.quest.models.MedicalConditionNote;
import com.soltezo.quest.models.MedicalConditionNotes;
import com.soltezo.quest.models.MyLabResult;
import com.soltezo.quest.models.MyLabResultSummary;
import com.soltezo.quest.models.MyLabResultSummaryDTO;
import com.soltezo.quest.models.MyLabTest;
import com.soltezo.quest.models.NoteAssociatedCondition;
import com.soltezo.quest.models.PersonLabResult;
import com.soltezo.quest.models.TestResult;
import com.soltezo.quest.models.ref.RefAnswer;
import com.soltezo.quest.models.ref.RefMedicalQuestion;
import com.soltezo.quest.models.ref.RefQuestion;
import com.soltezo.quest.requests.BaseRequestData;
import com.soltezo.quest.requests.DateMedicalCondition;
import com.soltezo.quest.requests.MedicationHistoryRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.MedicationHistoryResponseData;
import com.soltezo.quest.responses.SyncMedicalConditionNotesInfoResponseData;
import com.soltezo.quest.responses.SyncMyLabResultResponseData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public class DatabaseResponseBuilder {

    public static String getMedicalConditionAnswerInCurrentLanguuage (String answer, String appLanguage, Context context){
        String currentLanguageAns = "";
        String refQn[] = {answer, appLanguage};

        //Look up the answer in the app language, using the given answer as the key
        String selection = "med_condition_ref_qn_map_id" + "= ? AND " + "med_condition_ref_qn_language" + "= ?";
        Cursor refQnCursor =  GazelleDatabaseHelper.getDBHelperInstance(context).getRefQuestion(selection, refQn);
        if (refQnCursor != null && refQnCursor.getCount() > 0) {
            while (refQnCursor.moveToNext()) {
                // Each loop keeps the value of the last matching row, so with several matches the
                // last row read wins.
                currentLanguageAns = refQnCursor.getString(refQnCursor.getColumnIndexOrThrow("med_condition_ref_qn_ans_ans"));
            }
        }
        // Fallback for when the answer is not itself a map id. The answer is then treated as text
        // in some language, its map id is found, and that id is looked up again in the app
        // language.
        if(currentLanguageAns == null || currentLanguageAns.equals("")){
            String commonKey = "";

            //Get the common key from the localized answer
            String[] selectionArgs3 = { answer };
            selection = "med_condition_ref_qn_ans_ans" + "= ?";
            refQnCursor =  GazelleDatabaseHelper.getDBHelperInstance(context).getRefQuestion(selection, selectionArgs3);

            if (refQnCursor != null && refQnCursor.getCount() > 0) {
                while (refQnCursor.moveToNext()) {
                    // Several languages can share the same answer text; the map id from the last
                    // matching row is the one used.
                    commonKey = refQnCursor.getString(refQnCursor.getColumnIndexOrThrow("med_condition_ref_qn_map_id"));
                }
            }
            // With no map id found, the method returns the value it started with, which is an
            // empty string.
            if(commonKey != null && !commonKey.equals("")){
                String langNew[] = {commonKey, appLanguage};
                //Get the localized string from the common key
                String selection2 = "med_condition_ref_qn_map_id" + "= ? AND " + "med_condition_ref_qn_language" + "= ?";
                refQnCursor =  GazelleDatabaseHelper.getDBHelperInstance(context).getRefQuestion(selection2, langNew);
                if (refQnCursor != null && refQnCursor.getCount() > 0) {
                    while (refQnCursor.moveToNext()) {
                        currentLanguageAns = refQnCursor.getString(refQnCursor.getColumnIndexOrThrow("med_condition_ref_qn_ans_ans"));
                    }
                }

            }
        }
        refQnCursor.close();
        return currentLanguageAns;
    }
    //Parses a stored "month~year~startDate~endDate" value
    private static DateMedicalCondition getMedicalConditionFrmDB (String medicalConditionStr){
        DateMedicalCondition dateMedicalConditionObj = new DateMedicalCondition();

        if (medicalConditionStr != null) {
            String dateMedicalConditionArr[] = medicalConditionStr.split("~");
            if(dateMedicalConditionArr != null && dateMedicalConditionArr.length == 4){
                dateMedicalConditionObj.setMonth(dateMedicalConditionArr[0]);
                dateMedicalConditionObj.setYear(dateMedicalConditionArr[1]);
                dateMedicalConditionObj.setStartDate(dateMedicalConditionArr[2]);
                dateMedicalConditionObj.setEndDate(dateMedicalConditionArr[3]);
            }
        }
        return dateMedicalConditionObj;
    }

    public static String getMedicalConditionIdFromName (String medicalConditionName, Context context){
        Cursor refQn = null;
        String conditionId = "";
        String[] medicalCondition = { medicalConditionName };
        String selection;

        selection =  "med_condition_ref_desc" + "= ?";
        refQn =  GazelleDatabaseHelper.getDBHelperInstance(context).getRefMedicalConditionEntries(selection, medicalCondition);

        if (refQn != null && refQn.getCount() > 0) {
            while (refQn.moveToNext()) {
                // Last matching row wins if several conditions share a description. With no match
                // the initial empty id is returned.
                conditionId = refQn.getString(refQn.getColumnIndexOrThrow("med_condition_ref_cond_id"));
            }
        }
        refQn.close();
        return conditionId;
    }

    //Prepare MedicalCondition Notes Info array
    public static SyncMedicalConditionNotesInfoResponseData getMedicalConditionNotesInfoResponse (Context context, BaseRequestData requestData, BaseResponseData responseData) {

        SyncMedicalConditionNotesInfoResponseData response = null;
        // With no prior response, a fresh instance is built for this request and tagged with its
        // request code. Otherwise the given response is reused with its notes array cleared but
        // its global action and last sync date kept.
        if (responseData == null) {
            response = (SyncMedicalConditionNotesInfoResponseData) getReponseInstance(requestData);
            response.setCommunicationCode(requestData.getRequestCode());

        } else {
            response = (SyncMedicalConditionNotesInfoResponseData) responseData;
            MedicalConditionNotes medCondNotes = new MedicalConditionNotes();
            MedicalConditionNotes responseMedCond = response.getMedicalConditionNotes();
            if(responseMedCond != null){
                medCondNotes.setGlobalAction(responseMedCond.getGlobalAction());
                medCondNotes.setLastSynchDate(responseMedCond.getLastSynchDate());
                medCondNotes.setMedicalConditionNotes(null);
            }
            response.setMedicalConditionNotes(medCondNotes);
        }

        Cursor medicalConditionNotesCursor = GazelleDatabaseHelper.getDBHelperInstance(context).getAllMedicalConditionNote();
        MedicalConditionNotes medicalConditionNotesObj = new MedicalConditionNotes();
        if (medicalConditionNotesCursor != null && medicalConditionNotesCursor.getCount() > 0) {
            // Sized from the row count; the position moves up once per row, so the array is filled
            // exactly.
            MedicalConditionNote[] medicalConditionNotesArray = new MedicalConditionNote[medicalConditionNotesCursor.getCount()];
            int medicalNotesPos = 0;
            while (medicalConditionNotesCursor.moveToNext()) {
                medicalConditionNotesArray[medicalNotesPos] = new MedicalConditionNote();
                medicalConditionNotesArray[medicalNotesPos].setActionType(medicalConditionNotesCursor.getString(medicalConditionNotesCursor.getColumnIndexOrThrow("actionType")));
                medicalConditionNotesArray[medicalNotesPos].setSyncCode(medicalConditionNotesCursor.getString(medicalConditionNotesCursor.getColumnIndexOrThrow("syncCode")));
                String updateTm = medicalConditionNotesCursor.getString(medicalConditionNotesCursor.getColumnIndexOrThrow("updateTimeStamp"));
                medicalConditionNotesArray[medicalNotesPos].setUpdateTimeStamp(updateTm);
                medicalConditionNotesArray[medicalNotesPos].setCode(medicalConditionNotesCursor.getString(medicalConditionNotesCursor.getColumnIndexOrThrow("code")));

                String dateStr = medicalConditionNotesCursor.getString(medicalConditionNotesCursor.getColumnIndexOrThrow("date"));
                long date = 0;
                // A blank or non-numeric date is stored as 0 rather than failing the whole build.
                if (dateStr != null && dateStr.trim().length() > 0) {
                    try {
                        date = Long.parseLong(dateStr);
                    } catch (NumberFormatException e) {

                    }
                }
                medicalConditionNotesArray[medicalNotesPos].setDate(date);

                medicalConditionNotesArray[medicalNotesPos].setComments(medicalConditionNotesCursor.getString(medicalConditionNotesCursor.getColumnIndexOrThrow("comments")));

                NoteAssociatedCondition noteAssociatedCondition = new NoteAssociatedCondition();
                // A condition is attached only when its text column is non-null. A note without
                // one gets null conditions, not an empty array.
                if(medicalConditionNotesCursor.getString(medicalConditionNotesCursor.getColumnIndexOrThrow("in_text")) != null){
                    noteAssociatedCondition.setConditionCode(medicalConditionNotesCursor.getString(medicalConditionNotesCursor.getColumnIndexOrThrow("in_code")));
                    noteAssociatedCondition.setConditionText(medicalConditionNotesCursor.getString(medicalConditionNotesCursor.getColumnIndexOrThrow("in_text")));
                    // Only the stored value 1 means user-created; any other value, including 0,
                    // reads as false.
                    noteAssociatedCondition.setUserCreated(medicalConditionNotesCursor.getInt(medicalConditionNotesCursor.getColumnIndexOrThrow("in_is_usercreated")) == 1);

                    medicalConditionNotesArray[medicalNotesPos].setConditions(new NoteAssociatedCondition[]{noteAssociatedCondition});
                } else {
                    medicalConditionNotesArray[medicalNotesPos].setConditions(null);
                }

                medicalNotesPos++;
            }
            medicalConditionNotesObj.setMedicalConditionNotes(medicalConditionNotesArray);
            // When note rows exist, this replaces the object set in the else branch above. The
            // global action and last sync date copied there are then not carried into the returned
            // response; they survive only when the table is empty.
            response.setMedicalConditionNotes(medicalConditionNotesObj);
        }
        medicalConditionNotesCursor.close();
        return response;
    }
    //Adds the answer to the matching question in the list, or appends a new question entry
    private static List getMedicalQuestion (List medicalQuestionList, RefQuestion question, RefAnswer answer) {
        boolean isAdded = false;
        Iterator iterator = medicalQuestionList.iterator();
        while (iterator.hasNext()) {
            RefMedicalQuestion refMedicalQuestion = (RefMedicalQuestion) iterator.next();
            RefQuestion existingQuestion = refMedicalQuestion.getRefQuestion();
            if (existingQuestion.getQuestionId().equals(question.getQuestionId())) {
                RefAnswer[] refAnswers = refMedicalQuestion.getRefAnswers();
                if (refAnswers != null && refAnswers.length > 0) {
                    // Arrays.asList returns a fixed-size view, so it is copied into an ArrayList
                    // before adding. The array grows by one, e.g. 2 answers become 3.
                    ArrayList _ar = new ArrayList(Arrays.asList(refAnswers));
                    _ar.add(answer);
                    refMedicalQuestion.setRefAnswers((RefAnswer[]) _ar.toArray(new RefAnswer[_ar.size()]));
                } else {
                    // An answer is attached to an existing question with no answers only when both
                    // ids are present; otherwise the answers stay null. A new question entry below
                    // takes the answer without this check.
                    if (answer.getAnswerId() != null && answer.getAnswerMappingId() != null) {
                        refMedicalQuestion.setRefAnswers(new RefAnswer[]{answer});
                    } else {
                        refMedicalQuestion.setRefAnswers(null);
                    }
                }
                isAdded = true;
                break;
            }
        }
        if (!isAdded) {
            medicalQuestionList.add(new RefMedicalQuestion(question, new RefAnswer[] { answer}));
        }
        return medicalQuestionList;
    }
    //Prepare Med Association History array
    public static MedicationHistoryResponseData getMedicationHistoryResponse (Context context, BaseRequestData reponseData) {
        // The request must be a MedicationHistoryRequestData. Its medication code is matched
        // against the syncCode column.
        MedicationHistoryResponseData response = (MedicationHistoryResponseData) getReponseInstance(reponseData);
        MedicationHistoryRequestData medHistRequest = (MedicationHistoryRequestData) reponseData;

        // With a null response nothing is queried and null is returned.
        if (response != null) {
            String selection = null;
            String[] selectionArgs = { medHistRequest.getMedAssociationHistory().getMedicationCode() };
            selection = "syncCode" + " = ?";
            Cursor medicationsHistoryCursor = GazelleDatabaseHelper.getDBHelperInstance(context).getMedicationsHistory(selection, selectionArgs);

            // History is set only when rows exist. With none, the response keeps whatever history
            // getReponseInstance gave it.
            if (medicationsHistoryCursor != null && medicationsHistoryCursor.getCount() > 0) {
                MedAssociation[] medicationHistoryArray = new MedAssociation[medicationsHistoryCursor.getCount()];
                int medHistArrayCnt = 0;
                while (medicationsHistoryCursor.moveToNext()) {
                    medicationHistoryArray[medHistArrayCnt] = new MedAssociation();
                    medicationHistoryArray[medHistArrayCnt].setActionType(medicationsHistoryCursor.getString(medicationsHistoryCursor.getColumnIndexOrThrow("actionType")));
                    medicationHistoryArray[medHistArrayCnt].setSyncCode(medicationsHistoryCursor.getString(medicationsHistoryCursor.getColumnIndexOrThrow("syncCode")));

                    String updatedtime = medicationsHistoryCursor.getString(medicationsHistoryCursor.getColumnIndexOrThrow("updateTimeStamp"));
                    long upadteTimestamp = 0;
                    // Blank or non-numeric timestamps become 0, the same rule as the date below.
                    if (updatedtime != null && updatedtime.trim().length() > 0) {
                        try {
                            upadteTimestamp = Long.parseLong(updatedtime);
                        } catch (NumberFormatException e) {

                        }
                    }
                    medicationHistoryArray[medHistArrayCnt].setUpdateTimeStamp(upadteTimestamp);

                    medicationHistoryArray[medHistArrayCnt].setMedicationName(medicationsHistoryCursor.getString(medicationsHistoryCursor.getColumnIndexOrThrow("medicationName")));
                    medicationHistoryArray[medHistArrayCnt].setTestDescription(medicationsHistoryCursor.getString(medicationsHistoryCursor.getColumnIndexOrThrow("testDescription")));

                    TestResult testResult = new TestResult();
                    testResult.setUnit(medicationsHistoryCursor.getString(medicationsHistoryCursor.getColumnIndexOrThrow("unit")));
                    testResult.setValue(medicationsHistoryCursor.getString(medicationsHistoryCursor.getColumnIndexOrThrow("value")));
                    medicationHistoryArray[medHistArrayCnt].setTestResult(testResult);
                    medicationHistoryArray[medHistArrayCnt].setDosage(medicationsHistoryCursor.getString(medicationsHistoryCursor.getColumnIndexOrThrow("dosage")));
                    String dateStr = medicationsHistoryCursor.getString(medicationsHistoryCursor.getColumnIndexOrThrow("date"));

                    long date = 0;
                    if (dateStr != null && dateStr.trim().length() > 0) {
                        try {
                            date = Long.parseLong(dateStr);
                        } catch (NumberFormatException e) {

                        }
                    }
                    medicationHistoryArray[medHistArrayCnt].setDate(date);
                    medicationHistoryArray[medHistArrayCnt].setComments(medicationsHistoryCursor.getString(medicationsHistoryCursor.getColumnIndexOrThrow("comments")));
                    medHistArrayCnt++;
                }
                MedAssociationHistory history = new MedAssociationHistory();
                history.setMedAssociation(medicationHistoryArray);
                response.setMedAssociationHistory(history);
            }
            if (medicationsHistoryCursor != null) {
                medicationsHistoryCursor.close();
            }
        }
        return response;
    }
    /**
     * Builds three nested levels. Summaries come first. Results are then matched by
     * summary_foriegn_id equal to the summary _id. Tests are then matched by lab_result_foriegn_id
     * equal to the result _id.
     */
    public static SyncMyLabResultResponseData getMyLabResultResponse (Context context, BaseRequestData reponseData) {
        SyncMyLabResultResponseData response = (SyncMyLabResultResponseData) getReponseInstance(reponseData);

        if (response != null) {

            MyLabResultSummaryDTO labResultSummaryDTO = new MyLabResultSummaryDTO();

            Cursor labResultSummaryCursor =  GazelleDatabaseHelper.getDBHelperInstance(context).getAllLabSummaryEntries();
            if(labResultSummaryCursor != null){
                if(labResultSummaryCursor.getCount() > 0){
                    MyLabResultSummary[] labRssultSummaryArray = new MyLabResultSummary[labResultSummaryCursor.getCount()];
                    int labSummPos = 0;
                    while (labResultSummaryCursor.moveToNext()) {
                        labRssultSummaryArray[labSummPos] = new MyLabResultSummary();
                        labRssultSummaryArray[labSummPos].setActionType(labResultSummaryCursor.getString(labResultSummaryCursor.getColumnIndexOrThrow("report_action_type")));
                        // Flags are read as true only for the stored value 1.
                        labRssultSummaryArray[labSummPos].setAmendedInd(labResultSummaryCursor.getInt(labResultSummaryCursor.getColumnIndexOrThrow("report_summary_amend_id"))  == 1);
                        labRssultSummaryArray[labSummPos].setCode(labResultSummaryCursor.getString(labResultSummaryCursor.getColumnIndexOrThrow("report_summary_code")));
                        labRssultSummaryArray[labSummPos].setGlobalAction(labResultSummaryCursor.getString(labResultSummaryCursor.getColumnIndexOrThrow("report_global_action")));

                        String reportDateStr = labResultSummaryCursor.getString(labResultSummaryCursor.getColumnIndexOrThrow("report_date"));
                        long reportDate = 0;
                        // Only null is checked here; an empty or non-numeric string still ends at
                        // 0 through the caught NumberFormatException.
                        if (reportDateStr != null){
                            try {
                                reportDate = Long.parseLong(reportDateStr);
                            } catch (NumberFormatException e) {

                            }
                        }
                        labRssultSummaryArray[labSummPos].setLabReportDate(reportDate);

                        labRssultSummaryArray[labSummPos].setLabResultSummaryIdList(labResultSummaryCursor.getString(labResultSummaryCursor.getColumnIndexOrThrow("report_summary_id_list")));
                        labRssultSummaryArray[labSummPos].setLastSyncDate(labResultSummaryCursor.getString(labResultSummaryCursor.getColumnIndexOrThrow("report_last_syncdate")));
                        labRssultSummaryArray[labSummPos].setNotes(labResultSummaryCursor.getString(labResultSummaryCursor.getColumnIndexOrThrow("report_summary_notes")));

                        PersonLabResult personObj = new PersonLabResult();
                        personObj.setSurName(labResultSummaryCursor.getString(labResultSummaryCursor.getColumnIndexOrThrow("report_person_sur_name")));
                        personObj.setGivenName(labResultSummaryCursor.getString(labResultSummaryCursor.getColumnIndexOrThrow("report_person_given_name")));
                        labRssultSummaryArray[labSummPos].setPerson(personObj);

                        labRssultSummaryArray[labSummPos].setSyncCode(labResultSummaryCursor.getString(labResultSummaryCursor.getColumnIndexOrThrow("report_synccode")));

                        labRssultSummaryArray[labSummPos].setUnreadInd(labResultSummaryCursor.getInt(labResultSummaryCursor.getColumnIndexOrThrow("report_summary_unread_ind")) == 1);
                        labRssultSummaryArray[labSummPos].setUpdateTimestamp(labResultSummaryCursor.getString(labResultSummaryCursor.getColumnIndexOrThrow("report_timestamp")));

                        // This row's _id is the key the lab result rows refer to.
                        long labRsltSummaryId = labResultSummaryCursor.getLong(labResultSummaryCursor.getColumnIndexOrThrow("_id"));
                        String[] labResultArgs = { String.valueOf(labRsltSummaryId) };
                        String selection = null;
                        // Each summary opens its own result cursor, and it is closed after that
                        // summary's results are read.
                        selection = "summary_foriegn_id" + "= ?";
                        Cursor labResultCursor = GazelleDatabaseHelper.getDBHelperInstance(context).getLabResultEntry(selection, labResultArgs);
                        if(labResultCursor != null){
                            if(labResultCursor.getCount() > 0){

                                MyLabResult[] myLabResultObjArray = new MyLabResult[labResultCursor.getCount()];
                                int labTestPos = 0;
                                while (labResultCursor.moveToNext()) {
                                    myLabResultObjArray[labTestPos] = new MyLabResult();

                                    String labResDateStr = labResultCursor.getString(labResultCursor.getColumnIndexOrThrow("lab_result_date"));
                                    long labResDate = 0;
                                    if (labResDateStr != null){
                                        try {
                                            labResDate = Long.parseLong(labResDateStr);
                                        } catch (NumberFormatException e) {

                                        }
                                    }
                                    myLabResultObjArray[labTestPos].setDate(labResDate);

                                    myLabResultObjArray[labTestPos].setInformation(labResultCursor.getString(labResultCursor.getColumnIndexOrThrow("lab_result_information")));
                                    myLabResultObjArray[labTestPos].setResultDescription(labResultCursor.getString(labResultCursor.getColumnIndexOrThrow("lab_result_desc")));
                                    myLabResultObjArray[labTestPos].setResultId(labResultCursor.getString(labResultCursor.getColumnIndexOrThrow("lab_result_id")));
                                    myLabResultObjArray[labTestPos].setStatus(labResultCursor.getString(labResultCursor.getColumnIndexOrThrow("lab_result_status")));

                                    // This row's _id is the key the test rows refer to.
                                    long labResultPrimaryId = labResultCursor.getLong(labResultCursor.getColumnIndexOrThrow("_id"));
                                    String labTestResultArgs[] = { String.valueOf(labResultPrimaryId) };
                                    selection = null;
                                    selection = "lab_result_foriegn_id" + "= ?";

                                    Cursor labTestResultCursor = GazelleDatabaseHelper.getDBHelperInstance(context).getLabTestResultEntry(selection, labTestResultArgs);

                                    if(labTestResultCursor != null){
                                        if(labTestResultCursor.getCount() > 0){

                                            MyLabTest[] myLabTestObjArray = new MyLabTest[labTestResultCursor.getCount()];

                                            int labTestResutlPos = 0;
                                            while (labTestResultCursor.moveToNext()) {
                                                myLabTestObjArray[labTestResutlPos] = new MyLabTest();
                                                myLabTestObjArray[labTestResutlPos].setChart(labTestResultCursor.getString(labTestResultCursor.getColumnIndexOrThrow("lab_result_test_chart")));

                                                Flag testFlag = new Flag();
                                                testFlag.setAbnormalIndicator(labTestResultCursor.getString(labTestResultCursor.getColumnIndexOrThrow("lab_result_test_abnorm_ind")));
                                                testFlag.setFlag(labTestResultCursor.getString(labTestResultCursor.getColumnIndexOrThrow("lab_result_test_flag")));

                                                myLabTestObjArray[labTestResutlPos].setFlag(testFlag);

                                                TestResult testResult = new TestResult();
                                                testResult.setUnit(labTestResultCursor.getString(labTestResultCursor.getColumnIndexOrThrow("lab_result_test_unit")));
                                                testResult.setValue(labTestResultCursor.getString(labTestResultCursor.getColumnIndexOrThrow("lab_result_test_value")));
                                                myLabTestObjArray[labTestResutlPos].setTestResult(testResult);

                                                TestResult referenceResult = new TestResult();
                                                referenceResult.setUnit(labTestResultCursor.getString(labTestResultCursor.getColumnIndexOrThrow("lab_result_ref_unit")));
                                                referenceResult.setValue(labTestResultCursor.getString(labTestResultCursor.getColumnIndexOrThrow("lab_result_ref_value")));

                                                myLabTestObjArray[labTestResutlPos].setReferenceResult(referenceResult);

                                                myLabTestObjArray[labTestResutlPos].setTestConsumerDescId(labTestResultCursor.getString(labTestResultCursor.getColumnIndexOrThrow("lab_result_test_consumer_desc_id")));

                                                String testDateStr = labTestResultCursor.getString(labTestResultCursor.getColumnIndexOrThrow("lab_result_test_date"));
                                                long date = 0;
                                                if (testDateStr != null){
                                                    try {
                                                        date = Long.parseLong(testDateStr);
                                                    } catch (NumberFormatException e) {

                                                    }
                                                }
                                                myLabTestObjArray[labTestResutlPos].setTestDate(date);

                                                myLabTestObjArray[labTestResutlPos].setTestId(labTestResultCursor.getString(labTestResultCursor.getColumnIndexOrThrow("lab_result_test_id")));
                                                myLabTestObjArray[labTestResutlPos].setTestStatus(labTestResultCursor.getString(labTestResultCursor.getColumnIndexOrThrow("lab_result_test_status")));
                                                myLabTestObjArray[labTestResutlPos].setTestDescription(labTestResultCursor.getString(labTestResultCursor.getColumnIndexOrThrow("lab_result_test_desc")));
                                                String testCommentStr = labTestResultCursor.getString(labTestResultCursor.getColumnIndexOrThrow("lab_result_comment_val"));

                                                // Tests with a null or empty comment column leave
                                                // comments unset.
                                                if(testCommentStr != null && testCommentStr.length() > 0){
                                                    // If the stored text holds only delimiter
                                                    // characters, no tokens come out and this empty
                                                    // array is what gets set, not null.
                                                    Comment[] commentArray = new Comment[0];
                                                    List<Comment> commentList = new ArrayList<Comment>();
                                                    // StringTokenizer treats "|-|" as a set of single
                                                    // delimiter characters, '|' and '-', not as one
                                                    // separator. So "a|-|b" gives "a" and "b", but
                                                    // "x-ray|-|ok" gives "x", "ray" and "ok". Runs of
                                                    // delimiters never yield empty tokens.
                                                    StringTokenizer information = new StringTokenizer(testCommentStr, "|-|");
                                                    while (information.hasMoreTokens()) {
                                                        Comment info = new Comment();
                                                        info.setComment( information.nextToken());
                                                        commentList.add(info);
                                                    }
                                                    if(commentList.size() > 0){
                                                        //Copy the parsed comments into an array
                                                        commentArray = new Comment[commentList.size()];
                                                        Iterator<Comment> it = commentList.iterator();
                                                        int count1 = 0 ;
                                                        while (it.hasNext()) {
                                                            commentArray[count1] = (Comment) it.next();
                                                            count1++;
                                                        }
                                                    }
                                                    myLabTestObjArray[labTestResutlPos].setComments(commentArray);
                                                }


                                                labTestResutlPos++;
                                            }

                                            // Tests are set only when rows exist, so a result with
                                            // no tests keeps no test array.
                                            myLabResultObjArray[labTestPos].setMyLabTests(myLabTestObjArray);
                                        }
                                        labTestResultCursor.close();
                                    }
                                    labTestPos++;
                                }

                                // Results are set only when rows exist, so a summary with none
                                // keeps no results array.
                                labRssultSummaryArray[labSummPos].setResults(myLabResultObjArray);
                            }
                            labResultCursor.close();
                        }

                        labSummPos++;
                    }
                    labResultSummaryDTO.setLabResultSummaries(labRssultSummaryArray);
                }
                labResultSummaryCursor.close();
            }
            // The DTO is always set, even when there are no summaries; its summary array is then
            // left unset.
            response.setMyLabResultSummaryDTO(labResultSummaryDTO);
        }
        return response;
    }


}
