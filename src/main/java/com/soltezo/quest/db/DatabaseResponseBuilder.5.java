package com.soltezo.quest.db;
import android.content.Context;
import android.database.Cursor;

import com.soltezo.quest.config.RequestResponseMapping;
import com.soltezo.quest.config.RequestResponseRegistry;
import com.soltezo.quest.models.ChildImmune;
import com.soltezo.quest.models.ChildImmunes;
import com.soltezo.quest.models.ChildrenName;
import com.soltezo.quest.models.DTPStates;
import com.soltezo.quest.models.MedicationPicture;
import com.soltezo.quest.models.RegisterDeviceResponse;
import com.soltezo.quest.models.StateDetail;
import com.soltezo.quest.models.States;
import com.soltezo.quest.models.ref.RefAnswer;
import com.soltezo.quest.models.ref.RefMedicalCondition;
import com.soltezo.quest.models.ref.RefMedicalQuestion;
import com.soltezo.quest.models.ref.RefQuestion;
import com.soltezo.quest.requests.BaseRequestData;
import com.soltezo.quest.requests.SingleMedicationPictureRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.LabRequestStatus;
import com.soltezo.quest.responses.LabResultRequestStatus;
import com.soltezo.quest.responses.RMedicalCondition;
import com.soltezo.quest.responses.RegisterDeviceResponseData;
import com.soltezo.quest.responses.ResultsHistoryResponseData;
import com.soltezo.quest.responses.SingleMedicationPictureResponseData;
import com.soltezo.quest.responses.SyncChildrenImmunizationInfoResponseData;
import com.soltezo.quest.responses.SyncRefMedicalConditionResponseData;
import com.soltezo.quest.responses.SyncStatesListResponseData;
import com.talrovio.GazelleApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DatabaseResponseBuilder
{
    public static SyncRefMedicalConditionResponseData getRefMedicalConditionResponse(Context context, BaseRequestData baserequestdata)
    {
        // Null when no response class is mapped to this request class or it cannot be built; the
        // null is then returned as is.
        SyncRefMedicalConditionResponseData syncrefmedicalconditionresponsedata = (SyncRefMedicalConditionResponseData)getReponseInstance(baserequestdata);
        if (syncrefmedicalconditionresponsedata != null)
        {
            Cursor cursor = GazelleDatabaseHelper.getDBHelperInstance(context).getAllRefMedicalConditionEntries();
            // With no rows the response is returned without any medical condition set.
            if (cursor != null && cursor.getCount() > 0)
            {
                // A single wrapper element holds every condition row, so callers read index 0
                // only.
                RMedicalCondition aremedicalcondition[] = new RMedicalCondition[1];
                aremedicalcondition[0] = new RMedicalCondition();
                // Sized from getCount() and filled by moveToNext() from the cursor's start. Each
                // row fills one slot, so the cursor must not have been moved before this loop.
                RefMedicalCondition arefmedicalcondition[] = new RefMedicalCondition[cursor.getCount()];
                int i = 0;
                while (cursor.moveToNext())
                {
                    arefmedicalcondition[i] = new RefMedicalCondition();
                    arefmedicalcondition[i].setMedicalConditionDesc(cursor.getString(cursor.getColumnIndexOrThrow("med_condition_ref_desc")));
                    String conditionId = cursor.getString(cursor.getColumnIndexOrThrow("med_condition_ref_cond_id"));
                    arefmedicalcondition[i].setMedicalConditionId(conditionId);
                    arefmedicalcondition[i].setMedicalConditionNameMappingId(cursor.getString(cursor.getColumnIndexOrThrow("med_condition_ref_map_id")));
                    arefmedicalcondition[i].setParentConditionName(cursor.getString(cursor.getColumnIndexOrThrow("med_condition_ref_parent_name")));
                    String timeStampText = cursor.getString(cursor.getColumnIndexOrThrow("med_condition_ref_update_timestamp"));
                    // Blank or non-numeric text becomes 0 instead of an error. For example,
                    // "1400000000" parses, but " 123" passes the trimmed check and still throws,
                    // so it also becomes 0.
                    long timeStamp = 0L;
                    if (timeStampText != null && timeStampText.trim().length() > 0)
                    {
                        try
                        {
                            timeStamp = Long.parseLong(timeStampText);
                        }
                        catch (NumberFormatException numberformatexception) { }
                    }
                    arefmedicalcondition[i].setUpdateTimeStamp(timeStamp);
                    arefmedicalcondition[i].setLanguage(cursor.getString(cursor.getColumnIndexOrThrow("med_condition_ref_language")));
                    // Questions are matched on both condition id and the condition row's language,
                    // so a question stored only in another language is not attached.
                    String selectionArgs[] = new String[2];
                    selectionArgs[0] = conditionId;
                    selectionArgs[1] = arefmedicalcondition[i].getLanguage();
                    Cursor questionCursor = GazelleDatabaseHelper.getDBHelperInstance(context).getRefQuestion("med_condition_ref_cond_fid= ? AND med_condition_ref_qn_language= ?", selectionArgs);
                    // When a condition has no questions, setRefMedicalQuestions is never called
                    // and the condition keeps the model's default for that field.
                    if (questionCursor != null && questionCursor.getCount() > 0)
                    {
                        List arraylist = new ArrayList();
                        while (questionCursor.moveToNext())
                        {
                            RefQuestion refquestion = new RefQuestion();
                            refquestion.setDataType(questionCursor.getString(questionCursor.getColumnIndexOrThrow("med_condition_ref_qn_type")));
                            refquestion.setQuestionId(questionCursor.getString(questionCursor.getColumnIndexOrThrow("med_condition_ref_qn_id")));
                            refquestion.setQuestionMappingId(questionCursor.getString(questionCursor.getColumnIndexOrThrow("med_condition_ref_qn_mapID")));
                            refquestion.setQuestion(questionCursor.getString(questionCursor.getColumnIndexOrThrow("med_condition_ref_qn_qn")));
                            refquestion.setLanguage(questionCursor.getString(questionCursor.getColumnIndexOrThrow("med_condition_ref_qn_language")));
                            RefAnswer refanswer = new RefAnswer();
                            refanswer.setAnswerId(questionCursor.getString(questionCursor.getColumnIndexOrThrow("med_condition_ref_qn_ans_id")));
                            refanswer.setAnswer(questionCursor.getString(questionCursor.getColumnIndexOrThrow("med_condition_ref_qn_ans_ans")));
                            refanswer.setLanguage(questionCursor.getString(questionCursor.getColumnIndexOrThrow("med_condition_ref_qn_language")));
                            refanswer.setAnswerMappingId(questionCursor.getString(questionCursor.getColumnIndexOrThrow("med_condition_ref_qn_map_id")));
                            arraylist = getMedicalQuestion(arraylist, refquestion, refanswer);
                        }
                        questionCursor.close();
                        arefmedicalcondition[i].setRefMedicalQuestions((RefMedicalQuestion[])arraylist.toArray(new RefMedicalQuestion[arraylist.size()]));
                    }
                    i++;
                }
                cursor.close();
                aremedicalcondition[0].setMedicalCondition(arefmedicalcondition);
                syncrefmedicalconditionresponsedata.setrMedicalCondition(aremedicalcondition);
            }
        }
        return syncrefmedicalconditionresponsedata;
    }

    public static RegisterDeviceResponseData getRegisterDeviceResponse(Context context, BaseRequestData baserequestdata)
    {
        // Built directly rather than through the registry lookup, so it never returns null.
        RegisterDeviceResponseData registerdeviceresponsedata = new RegisterDeviceResponseData();
        RegisterDeviceResponse registerdeviceresponse = new RegisterDeviceResponse();
        // Both keys are read from the current user session; this needs GazelleApplication's
        // session to exist before the call.
        registerdeviceresponse.setAccessKeyId(GazelleApplication.getInstance().getUserSession().getAccessKey());
        registerdeviceresponse.setSecretKeyId(GazelleApplication.getInstance().getUserSession().getAccessKey());
        registerdeviceresponsedata.setRegisterDeviceResponse(registerdeviceresponse);
        return registerdeviceresponsedata;
    }

    // Looks up the response class mapped to the request's class and instantiates it
    private static BaseResponseData getReponseInstance(BaseRequestData baserequestdata)
    {
        Class class1;
        class1 = null;
        try
        {
            // Mappings are checked in registry order and the first exact class match wins. == on
            // Class means a subclass of a mapped request class does not match.
            Iterator iterator = RequestResponseRegistry.getMappings().iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                RequestResponseMapping requestresponsemapping = (RequestResponseMapping)iterator.next();
                if (Class.forName(requestresponsemapping.getValue("reqDataClass")) == baserequestdata.getClass())
                {
                    class1 = Class.forName(requestresponsemapping.getValue("respDataClass"));
                    break;
                }
            } while (true);
        }
        catch (ClassNotFoundException classnotfoundexception)
        {
            classnotfoundexception.printStackTrace();
            class1 = null;
        }
        if (class1 != null)
        {
            try
            {
                // Class.newInstance needs an accessible no-argument constructor; if it fails, the
                // result is null, as with a missing mapping.
                return (BaseResponseData)class1.newInstance();
            }
            catch (InstantiationException instantiationexception)
            {
                instantiationexception.printStackTrace();
                return null;
            }
            catch (IllegalAccessException illegalaccessexception)
            {
                illegalaccessexception.printStackTrace();
            }
        }
        return null;
    }

    public static ResultsHistoryResponseData getResultsHistory(Context context, BaseRequestData baserequestdata)
    {
        ResultsHistoryResponseData resultshistoryresponsedata = (ResultsHistoryResponseData)getReponseInstance(baserequestdata);
        if (resultshistoryresponsedata != null)
        {
            Cursor cursor = GazelleDatabaseHelper.getDBHelperInstance(context).getAllRequestLabResultsHistory();
            if (cursor != null && cursor.getCount() > 0)
            {
                // One LabRequestStatus per row, all under a single LabResultRequestStatus. With no
                // rows the response has no status set.
                LabRequestStatus alabrequeststatus[] = new LabRequestStatus[cursor.getCount()];
                LabResultRequestStatus labresultrequeststatus = new LabResultRequestStatus();
                int i = 0;
                while (cursor.moveToNext())
                {
                    alabrequeststatus[i] = new LabRequestStatus();
                    alabrequeststatus[i].setPracticeName(cursor.getString(cursor.getColumnIndexOrThrow("practiceName")));
                    alabrequeststatus[i].setPracticePhone(cursor.getString(cursor.getColumnIndexOrThrow("practicePhone")));
                    long l;
                    // Any date value that is not positive is stored as 0, e.g. -5 becomes 0.
                    if (cursor.getLong(cursor.getColumnIndexOrThrow("date")) > 0L)
                    {
                        l = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
                    } else
                    {
                        l = 0L;
                    }
                    alabrequeststatus[i].setDate(l);
                    if (cursor.getLong(cursor.getColumnIndexOrThrow("dateCreated")) > 0L)
                    {
                        l = cursor.getLong(cursor.getColumnIndexOrThrow("dateCreated"));
                    } else
                    {
                        l = 0L;
                    }
                    alabrequeststatus[i].setDateCreated(l);
                    if (cursor.getLong(cursor.getColumnIndexOrThrow("dateModified")) > 0L)
                    {
                        l = cursor.getLong(cursor.getColumnIndexOrThrow("dateModified"));
                    } else
                    {
                        l = 0L;
                    }
                    alabrequeststatus[i].setDateModified(l);
                    alabrequeststatus[i].setStatus(cursor.getString(cursor.getColumnIndexOrThrow("status")));
                    alabrequeststatus[i].setComment(cursor.getString(cursor.getColumnIndexOrThrow("comment")));
                    i++;
                }
                labresultrequeststatus.setRequestStatus(alabrequeststatus);
                resultshistoryresponsedata.setLabResultRequestStatus(labresultrequeststatus);
            }
            // Closed here whether or not it had rows.
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return resultshistoryresponsedata;
    }

    public static SingleMedicationPictureResponseData getSingleMedicationPictureResponse(Context context, BaseRequestData baserequestdata)
    {
        SingleMedicationPictureResponseData singlemedicationpictureresponsedata = (SingleMedicationPictureResponseData)getReponseInstance(baserequestdata);
        // Unchecked cast; any other request type throws ClassCastException here, before the null
        // check below.
        SingleMedicationPictureRequestData singlemedicationpicturerequestdata = (SingleMedicationPictureRequestData)baserequestdata;
        if (singlemedicationpictureresponsedata != null)
        {
            Cursor cursor = GazelleDatabaseHelper.getDBHelperInstance(context).getAllMedicationPicture();
label0:
            {
                if (cursor != null && cursor.getCount() > 0)
                {
                    // One object is reused for every row, so after the loop it holds the fields of
                    // the last row read.
                    MedicationPicture medicationpicture = new MedicationPicture();
                    // Reads rows until one matches the requested medication code
                    do
                    {
                        if (!cursor.moveToNext())
                        {
                            // Runs out of rows without a match: no picture is set on the response.
                            break label0;
                        }
                        medicationpicture.setPictureId(cursor.getString(cursor.getColumnIndexOrThrow("pictureId")));
                        medicationpicture.setActionType(cursor.getString(cursor.getColumnIndexOrThrow("medication_picture_actionType")));
                        medicationpicture.setCode(cursor.getString(cursor.getColumnIndexOrThrow("code")));
                        medicationpicture.setMedicationCode(cursor.getString(cursor.getColumnIndexOrThrow("medicationCode")));
                        long timeStamp = 0L;
                        String timeStampText = cursor.getString(cursor.getColumnIndexOrThrow("updateTimeStamp"));
                        if (timeStampText != null && timeStampText.trim().length() > 0)
                        {
                            try
                            {
                                timeStamp = Long.parseLong(timeStampText);
                            }
                            catch (NumberFormatException numberformatexception) { }
                        }
                        medicationpicture.setUpdateTimeStamp(timeStamp);
                        medicationpicture.setPicture(cursor.getString(cursor.getColumnIndexOrThrow("picture")));
                    } while (!singlemedicationpicturerequestdata.getMedicationPictures().getMedicationPicture()[0].getMedicationCode().equals(medicationpicture.getMedicationCode()));
                    singlemedicationpictureresponsedata.setMedicationPicture(null);
                    MedicationPicture amedicationpicture[] = new MedicationPicture[1];
                    amedicationpicture[0] = new MedicationPicture();
                    // The response then carries exactly one picture, the matched row.
                    amedicationpicture[0] = medicationpicture;
                    singlemedicationpictureresponsedata.setMedicationPicture(amedicationpicture);
                }
            }
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return singlemedicationpictureresponsedata;
    }

    /**
     * Splits on "#", e.g. "Mon#Wed" gives ["Mon", "Wed"]; null input gives null.
     */
    private static String[] getSpecificDay(String s)
    {
        if (s != null)
        {
            return s.split("#");
        } else
        {
            return null;
        }
    }

    public static SyncStatesListResponseData getStateListResponse(Context context, BaseRequestData baserequestdata)
    {
        SyncStatesListResponseData syncstateslistresponsedata = (SyncStatesListResponseData)getReponseInstance(baserequestdata);
        if (syncstateslistresponsedata != null)
        {
            // One DTPStates wrapper holds all states. It is only attached to the response when the
            // table has rows.
            DTPStates adtpstates[] = new DTPStates[1];
            adtpstates[0] = new DTPStates();
            States states = new States();
            Cursor cursor = GazelleDatabaseHelper.getDBHelperInstance(context).getAllStateList();
            if (cursor != null)
            {
                if (cursor.getCount() > 0)
                {
                    StateDetail astatedetail[] = new StateDetail[cursor.getCount()];
                    int i = 0;
                    while (cursor.moveToNext())
                    {
                        astatedetail[i] = new StateDetail();
                        astatedetail[i].setCountryId(cursor.getString(cursor.getColumnIndexOrThrow("country_id")));
                        astatedetail[i].setStateId(cursor.getString(cursor.getColumnIndexOrThrow("state_id")));
                        astatedetail[i].setStateName(cursor.getString(cursor.getColumnIndexOrThrow("state_name")));
                        astatedetail[i].setStateType(cursor.getString(cursor.getColumnIndexOrThrow("state_type")));
                        // Blank or non-numeric timestamps become 0, as for medical conditions.
                        long timeStamp = 0L;
                        String timeStampText = cursor.getString(cursor.getColumnIndexOrThrow("state_timestamp"));
                        if (timeStampText != null && timeStampText.trim().length() > 0)
                        {
                            try
                            {
                                timeStamp = Long.parseLong(timeStampText);
                            }
                            catch (NumberFormatException numberformatexception) { }
                        }
                        astatedetail[i].setUpdateTimeStamp(timeStamp);
                        i++;
                    }
                    states.setStateDetail(astatedetail);
                    adtpstates[0].setStates(states);
                    syncstateslistresponsedata.setDtpStates(adtpstates);
                }
                cursor.close();
            }
        }
        return syncstateslistresponsedata;
    }

    public static SyncChildrenImmunizationInfoResponseData getSyncChildImmunization(Context context, BaseRequestData baserequestdata, BaseResponseData baseresponsedata)
    {
        SyncChildrenImmunizationInfoResponseData syncchildrenimmunizationinforesponsedata;
        // A fresh response gets the request's code as its communication code. A response passed in
        // keeps its own code, and its previous list is cleared so rows are not appended twice.
        if (baseresponsedata == null)
        {
            syncchildrenimmunizationinforesponsedata = (SyncChildrenImmunizationInfoResponseData)getReponseInstance(baserequestdata);
            if (syncchildrenimmunizationinforesponsedata != null)
            {
                syncchildrenimmunizationinforesponsedata.setCommunicationCode(baserequestdata.getRequestCode());
            }
        } else
        {
            syncchildrenimmunizationinforesponsedata = (SyncChildrenImmunizationInfoResponseData)baseresponsedata;
            syncchildrenimmunizationinforesponsedata.setChildrenImmunizations(null);
        }
        if (syncchildrenimmunizationinforesponsedata != null)
        {
            Cursor cursor = GazelleDatabaseHelper.getDBHelperInstance(context).getAllSyncChildImmunizations();
            // With no rows, a reused response is left with null immunizations rather than an empty
            // array.
            if (cursor != null && cursor.getCount() > 0)
            {
                List arraylist = new ArrayList();
                while (cursor.moveToNext())
                {
                    ChildImmunes childimmunes = new ChildImmunes();
                    ChildrenName childrenname = new ChildrenName();
                    ChildImmune childimmune = new ChildImmune();
                    childrenname.setName(cursor.getString(cursor.getColumnIndexOrThrow("sync_child_name_str")));
                    childrenname.setActionType(cursor.getString(cursor.getColumnIndexOrThrow("sync_child_name_actionType")));
                    childrenname.setCode(cursor.getString(cursor.getColumnIndexOrThrow("sync_child_name_code")));
                    childrenname.setSyncCode(cursor.getString(cursor.getColumnIndexOrThrow("sync_child_name_sync_code")));
                    String timeStampText = cursor.getString(cursor.getColumnIndexOrThrow("sync_child_name_timestamp"));
                    long timeStamp = 0L;
                    if (timeStampText != null && timeStampText.trim().length() > 0)
                    {
                        try
                        {
                            timeStamp = Long.parseLong(timeStampText);
                        }
                        catch (NumberFormatException numberformatexception) { }
                    }
                    childrenname.setUpdateTimeStamp(timeStamp);
                    childimmunes.setChildrenName(childrenname);
                    childimmunes.setAllChildren(cursor.getString(cursor.getColumnIndexOrThrow("sync_child_root_all")));
                    childimmunes.setSelectiveChildren(cursor.getString(cursor.getColumnIndexOrThrow("sync_child_root_sel")));
                    childimmune.setActionType(cursor.getString(cursor.getColumnIndexOrThrow("child_immune_actionType")));
                    childimmune.setChildCode(cursor.getString(cursor.getColumnIndexOrThrow("child_immune_child_code")));
                    childimmune.setCode(cursor.getString(cursor.getColumnIndexOrThrow("child_immune_immune_code")));
                    // The stored date text passes through getMedicalConditionFrmDB before it is
                    // set.
                    childimmune.setDate(getMedicalConditionFrmDB(cursor.getString(cursor.getColumnIndexOrThrow("child_immune_immune_date"))));
                    childimmune.setImmunizationName(cursor.getString(cursor.getColumnIndexOrThrow("child_immune_immune_name")));
                    childimmune.setImmunizationSeriesName(cursor.getString(cursor.getColumnIndexOrThrow("child_immune_immune_series")));
                    childimmune.setSyncCode(cursor.getString(cursor.getColumnIndexOrThrow("child_immune_sync_code")));
                    // Unlike the child name, this timestamp is passed on as raw text, not parsed
                    // to a long.
                    childimmune.setUpdateTimeStamp(cursor.getString(cursor.getColumnIndexOrThrow("child_immune_timestamp")));
                    // A row with no immunization name still adds the child, just without an
                    // immunization entry.
                    if (childimmune.getImmunizationName() != null)
                    {
                        childimmunes.setLsChildImmune(new ChildImmune[] {
                            childimmune
                        });
                    }
                    // The list is replaced by the value getUpdatedList returns, so keep the
                    // reassignment.
                    arraylist = getUpdatedList(arraylist, childimmunes);
                }
                cursor.close();
                syncchildrenimmunizationinforesponsedata.setChildrenImmunizations((ChildImmunes[])arraylist.toArray(new ChildImmunes[arraylist.size()]));
            }
        }
        return syncchildrenimmunizationinforesponsedata;
    }

}
