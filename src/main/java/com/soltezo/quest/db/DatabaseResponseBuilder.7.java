package com.soltezo.quest.db;

import android.content.Context;
import android.database.Cursor;
import com.soltezo.quest.models.Alert;
import com.soltezo.quest.models.AlertInfo;
import com.soltezo.quest.models.AssociateMedPicture;
import com.soltezo.quest.models.BloodPressure;
import com.soltezo.quest.models.ChildImmune;
import com.soltezo.quest.models.ChildImmunes;
import com.soltezo.quest.models.Days;
import com.soltezo.quest.models.Height;
import com.soltezo.quest.models.Medication;
import com.soltezo.quest.models.Medications;
import com.soltezo.quest.models.Reminder;
import com.soltezo.quest.models.ResultAssociation;
import com.soltezo.quest.models.SpecificDay;
import com.soltezo.quest.models.Times;
import com.soltezo.quest.models.VitalStatistics;
import com.soltezo.quest.models.ref.MedicationFrequency;
import com.soltezo.quest.models.ref.RefAllergy;
import com.soltezo.quest.requests.BaseRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.RAllergies;
import com.soltezo.quest.responses.SyncMedications;
import com.soltezo.quest.responses.SyncMedicationsInfoResponseData;
import com.soltezo.quest.responses.SyncRefAllergyResponseData;
import com.soltezo.quest.responses.SyncRefMedicationResponseData;
import com.soltezo.quest.responses.SyncVitalStatisticsResponseData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Builds sync response objects from rows in the local Gazelle database.
 */
public class DatabaseResponseBuilder {

    /**
     * With a null response, a new instance is made for the request. Otherwise the given response
     * is reused, and its Medications is reset to keep only globalAction and the two sync dates.
     * The medications are then rebuilt from the allergy-alert and medication tables.
     */
    public static SyncMedicationsInfoResponseData getSyncMedicationsInfoResponse(Context context,
                                                                                 BaseRequestData data, BaseResponseData response) {
        SyncMedicationsInfoResponseData mMedicationsInfoResponse = null;
        if (response == null) {
            mMedicationsInfoResponse = (SyncMedicationsInfoResponseData) getReponseInstance(data);
            // The communication code is taken from the request only when a new instance is
            // created.
            mMedicationsInfoResponse.setCommunicationCode(data.getRequestCode());
        } else {
            mMedicationsInfoResponse = (SyncMedicationsInfoResponseData) response;
            Medications medications = new Medications();
            Medications responseMedications = mMedicationsInfoResponse.getMedications();
            // Alert info and the medication list are cleared so that only database values can fill
            // them below.
            medications.setAlertInfo(null);
            if (responseMedications != null) {
                medications.setGlobalAction(responseMedications.getGlobalAction());
                medications.setLastSynchDate(responseMedications.getLastSynchDate());
                medications.setSsMedsLastSynchDate(responseMedications.getSsMedsLastSynchDate());
            }
            medications.setMedication(null);
            mMedicationsInfoResponse.setMedications(medications);
        }

        if (mMedicationsInfoResponse != null) {
            // Create new Medications instance and update it with DB records
            Medications medications = new Medications();

            // db instance
            GazelleDatabaseHelper helper = GazelleDatabaseHelper.getDBHelperInstance(context);

            // retrieve allergy info
            Cursor c = helper.getAllAlergyInfo();
            // Alert email and notify hours come from the first allergy-info row only.
            if (c != null) {
                if (c.getCount() > 0) {

                    /*
                     * Only the first record of the returned Cursor is used
                     */
                    c.moveToFirst();

                    // Create AlertInfo instance and update it with DB
                    // records
                    AlertInfo alertInfo = new AlertInfo();

                    // Create Alert instance and update it with DB records
                    Alert alert = new Alert();

                    // email
                    alert.setAlertEmail(c.getString(c.getColumnIndexOrThrow("alert_email")));

                    // notify after hours
                    alert.setNotifyAfterHours(c.getInt(c.getColumnIndexOrThrow("alert_notify_hrs")));

                    // set db alert to AlertInfo
                    alertInfo.setAlert(alert);

                    // set alertInfo to medications
                    medications.setAlertInfo(alertInfo);
                }
                // Closed whether or not a row was read.
                c.close();
            }

            // retrieve All Medications
            c = helper.getAllMedicationEntries();
            if (c != null) {
                if (c.getCount() > 0) {
                    // The array is sized from getCount, so the index i never passes its end while
                    // moveToNext walks the rows.
                    Medication[] medication = new Medication[c.getCount()];
                    int i = 0;

                    // A fresh cursor sits before the first row, so moveToNext visits every row
                    // starting with the first.
                    while (c.moveToNext()) {

                        medication[i] = new Medication();

                        // globalAction and both sync dates are read from the first row only. Later
                        // rows do not overwrite them.
                        if (i == 0) {

                            medications.setGlobalAction(c.getString(c
                                    .getColumnIndexOrThrow("globalAction")));
                            medications.setLastSynchDate(c.getString(c
                                    .getColumnIndexOrThrow("lastSynchDate")));
                            medications.setSsMedsLastSynchDate(c.getString(c
                                    .getColumnIndexOrThrow("ssMedsLastSynchDate")));

                            AlertInfo lAlertInfo = new AlertInfo();

                            lAlertInfo.setActionType(c.getString(c
                                    .getColumnIndexOrThrow("alert_actionType")));

                            String dt1 = c.getString(c.getColumnIndexOrThrow("timeZone"));
                            lAlertInfo.setTimeZone(dt1);

                            // A blank or non-numeric update timestamp becomes 0.
                            String time = c.getString(c.getColumnIndexOrThrow("updateTimeStamp"));
                            long lUpdateTimestamp = 0L;
                            if (time != null && time.trim().length() > 0) {
                                try {
                                    lUpdateTimestamp = Long.parseLong(time);
                                } catch (NumberFormatException e) {
                                }
                            }
                            lAlertInfo.setUpdateTimeStamp(lUpdateTimestamp);
                        }

                        medication[i].setActionType(c.getString(c.getColumnIndexOrThrow("actionType")));
                        medication[i].setCode(c.getString(c.getColumnIndexOrThrow("code")));
                        // The per-medication update timestamp is always sent as an empty string.
                        medication[i].setUpdateTimeStamp("");
                        medication[i].setMedicationName(c.getString(c
                                .getColumnIndexOrThrow("medicationName")));
                        String temp = c.getString(c
                                .getColumnIndexOrThrow("lastFillDate")) != null ? c
                                .getString(c.getColumnIndexOrThrow("lastFillDate"))
                                : null;
                        medication[i].setLastFillDate(String.valueOf(temp));

                        temp = c.getString(c.getColumnIndexOrThrow("endDate")) != null ? c
                                .getString(c.getColumnIndexOrThrow("endDate")) : null;
                        medication[i].setEndDate(temp);
                        medication[i]
                                .setFrequency(c.getString(c.getColumnIndexOrThrow("frequency")));
                        medication[i].setQuantity(c.getString(c.getColumnIndexOrThrow("quantity")));
                        medication[i].setSyncCode(c.getString(c.getColumnIndexOrThrow("syncCode")));

                        boolean isPescriptionRequired = false;

                        // The catch also covers getColumnIndexOrThrow failing when the column is
                        // absent. In that case prescriptionRequired stays false. Only the value 1
                        // counts as true.
                        try {
                            int nBoolean = c.getInt(c
                                    .getColumnIndexOrThrow("prescriptionRequired"));
                            isPescriptionRequired = nBoolean == 1 ? true : false;
                        } catch (Exception ex) {
                        }

                        medication[i].setPrescriptionRequired(isPescriptionRequired);

                        // Boolean.valueOf is true only for the text "true" in any letter case, so
                        // a stored "1" or a null gives false here.
                        boolean isSureScriptMeds = Boolean.valueOf(c.getString(c
                                .getColumnIndexOrThrow("sureScriptMeds")));
                        medication[i].setSureScriptMeds(isSureScriptMeds);

                        medication[i].setStrength(c.getString(c
                                .getColumnIndexOrThrow("strength")));

                        medication[i].setParmacyLocation(c.getString(c
                                .getColumnIndexOrThrow("parmacyLocation")));

                        // an unparsable value keeps the sureScriptMeds flag
                        boolean blnShareMed = isSureScriptMeds;
                        try {
                            // Integer.parseInt throws NumberFormatException on null as well as on
                            // non-numeric text, so both cases leave shareMed equal to
                            // sureScriptMeds. "1" gives true and "0" gives false.
                            blnShareMed = (Integer
                                    .parseInt(c.getString(c.getColumnIndexOrThrow("shareMed")))) == 1 ? true
                                    : false;
                        } catch (NumberFormatException e) {
                        }

                        medication[i].setShareMed(blnShareMed);

                        // Result Association

                        if (c.getString(c.getColumnIndexOrThrow("loincCode")) != null) {
                            // A result association is attached only when both loincCode and
                            // activeTest are non-null.
                            if (c.getString(c.getColumnIndexOrThrow("activeTest")) != null) {
                                ResultAssociation resultAssociation = new ResultAssociation();

                                resultAssociation.setLoincCode(c.getString(c
                                        .getColumnIndexOrThrow("loincCode")));
                                resultAssociation.setResultAssociation(c.getString(c
                                        .getColumnIndexOrThrow("activeTest")));
                                medication[i].setResultAssociation(resultAssociation);
                            }
                        }

                        medication[i].setComment(c.getString(c
                                .getColumnIndexOrThrow("comment")));
                        // Only the value 1 counts as true. Null reads as 0 and gives false.
                        int nValue = c.getInt(c.getColumnIndexOrThrow("viewHistory"));
                        boolean lViewHistory = nValue == 1 ? true : false;

                        medication[i].setViewHistory(lViewHistory);

                        Reminder mReminder = new Reminder();

                        temp = c.getString(c.getColumnIndexOrThrow("startDate")) != null ? c
                                .getString(c.getColumnIndexOrThrow("startDate")) : null;
                        mReminder.setStartDate(temp);

                        temp = c.getString(c.getColumnIndexOrThrow("rEndDate")) != null ? c
                                .getString(c.getColumnIndexOrThrow("rEndDate")) : null;
                        // Only a non-null end date is copied, so the reminder otherwise keeps its
                        // default end date.
                        if (temp != null) {
                            mReminder.setEndDate(temp);
                        }

                        int inReminder = c.getInt(c.getColumnIndexOrThrow("reminderIndicator"));

                        // Any value other than 1, including 0 or null, turns the reminder off.
                        if (inReminder == 1) {
                            mReminder.setReminderIndicator(true);
                        } else {
                            mReminder.setReminderIndicator(false);
                        }

                        Times mTimes = new Times();
                        temp = c.getString(c.getColumnIndexOrThrow("time")) != null ? c
                                .getString(c.getColumnIndexOrThrow("time")) : null;
                        if (temp != null) {
                            // The stored time list is split on "~". For example, "08:00~20:00"
                            // gives ["08:00", "20:00"].
                            mTimes.setTime(getTime(temp).getTime());

                            mReminder.setTimes(mTimes);
                        } else {
                            mReminder.setTimes(null);
                        }

                        Days mDays = new Days();
                        temp = c.getString(c.getColumnIndexOrThrow("everyday")) != null ? c
                                .getString(c.getColumnIndexOrThrow("everyday")) : null;

                        if (temp != null) {
                            mDays.setEveryday(c.getString(c
                                    .getColumnIndexOrThrow("everyday")));
                        }

                        SpecificDay mSpecificDay = new SpecificDay();

                        temp = c.getString(c.getColumnIndexOrThrow("day")) != null ? c
                                .getString(c.getColumnIndexOrThrow("day")) : null;

                        if (temp != null) {
                            String[] mSpecificStr = getSpecificDay(c.getString(c
                                    .getColumnIndexOrThrow("day")));
                            mSpecificDay.setDay(mSpecificStr);
                            mDays.setSpecificday(mSpecificDay);
                        }
                        AssociateMedPicture mAssociateMedPicture = new AssociateMedPicture();
                        if (c.getString(c.getColumnIndexOrThrow("pic_associate_id")) != null) {
                            temp = c.getString(c.getColumnIndexOrThrow("pic_associate_id"));
                            mAssociateMedPicture.setPictureId(temp);
                        }
                        int associateFlag = c.getInt(c.getColumnIndexOrThrow("pic_associate_flag"));
                        // A flag of -1 means no picture is attached to this medication, even when
                        // a picture id was read. A value of 1 marks the picture as associated. Any
                        // other value attaches the picture with the associated flag set to false.
                        if (associateFlag != -1) {
                            mAssociateMedPicture.setPictureAssociated(associateFlag == 1);
                            medication[i].setMedicationPicture(mAssociateMedPicture);
                        }

                        mReminder.setDays(mDays);

                        medication[i].setReminder(mReminder);
                        i++;
                    }

                    medications.setMedication(medication);
                }

                // This replaces whatever Medications the response carried, even when the cursor
                // has no rows. In that case the medication array stays unset, and only the allergy
                // alert info read above is kept. The copy made in the non-null response branch
                // survives only when this cursor is null.
                mMedicationsInfoResponse.setMedications(medications);
                c.close();
            }

        }
        return mMedicationsInfoResponse;
    }

    /**
     * Builds a reference-allergy response from every stored allergy row. The communication code
     * comes from the request.
     */
    public static SyncRefAllergyResponseData getSyncRefAllergyRespons(Context context,
                                                                      BaseRequestData data) {
        SyncRefAllergyResponseData Response = (SyncRefAllergyResponseData) getReponseInstance(data);
        Response.setCommunicationCode(data.getRequestCode());

        // db instance
        GazelleDatabaseHelper helper = GazelleDatabaseHelper.getDBHelperInstance(context);

        // retrieve All ref alergy
        Cursor c = helper.getAllRefAllergyEntries();

        // The response always carries exactly one RAllergies entry. Its allergen array stays unset
        // when the cursor has no rows.
        RAllergies[] lsAllergies = new RAllergies[1];
        lsAllergies[0] = new RAllergies();
        if (c != null) {
            if (c.getCount() > 0) {
                RefAllergy[] refalergyarry = new RefAllergy[c.getCount()];

                int i = 0;

                while (c.moveToNext()) {

                    refalergyarry[i] = new RefAllergy();

                    String timestamp = c.getString(c.getColumnIndexOrThrow("updateTimeStamp"));
                    long tts = 0L;
                    // A blank or non-numeric timestamp becomes 0.
                    if (timestamp != null && timestamp.trim().length() > 0) {
                        try {
                            tts = Long.parseLong(timestamp);
                        } catch (NumberFormatException e) {

                        }
                    }
                    refalergyarry[i].setUpdateTimeStamp(tts);

                    refalergyarry[i].setAllergenCatagory(c.getString(c
                            .getColumnIndexOrThrow("allergenCatagory")));
                    refalergyarry[i].setAllergenId(c.getString(c
                            .getColumnIndexOrThrow("allergenId")));
                    refalergyarry[i].setAllergenNameMappingId(c.getString(c
                            .getColumnIndexOrThrow("allergenNameMappingId")));
                    refalergyarry[i].setAllergenName(c.getString(c
                            .getColumnIndexOrThrow("allergenName")));
                    refalergyarry[i].setLanguage(c.getString(c.getColumnIndexOrThrow("allergy_reference_language")));

                    i++;
                }

                lsAllergies[0].setAllergen(refalergyarry);

            }
        }
        c.close();
        Response.setAllergies(lsAllergies);

        return Response;
    }

    /**
     * Builds a reference-medication response holding one SyncMedications with every stored
     * medication frequency.
     */
    public static SyncRefMedicationResponseData getSyncRefMedicationResponse(Context context, BaseRequestData data) {
        SyncRefMedicationResponseData Response = (SyncRefMedicationResponseData) getReponseInstance(data);
        // When no response instance is available, null is returned and the database is not
        // queried.
        if (Response != null) {

            SyncMedications[] syncmedications = new SyncMedications[1];
            syncmedications[0] = new SyncMedications();

            // db instance
            GazelleDatabaseHelper helper = GazelleDatabaseHelper.getDBHelperInstance(context);

            // retrieve medication frequencies
            Cursor c = helper.getMedicationFrequency();

            // The array length equals the row count, so an empty table yields a zero-length array
            // rather than null.
            MedicationFrequency[] medicationFrequency = new MedicationFrequency[c.getCount()];

            if (c != null) {
                if (c.getCount() > 0) {
                    int i = 0;
                    while (c.moveToNext()) {
                        medicationFrequency[i] = new MedicationFrequency();

                        medicationFrequency[i].setMedicationFrequencyNameMappingId(c.getString(c
                                .getColumnIndexOrThrow("medicationFrequencyNameMappingId")));

                        // Non-positive ids are clamped to 0. For example, -3 becomes 0.
                        int ln = c.getInt(c.getColumnIndexOrThrow("medicationFrequencyId")) > 0 ? c
                                .getInt(c.getColumnIndexOrThrow("medicationFrequencyId")) : 0;

                        medicationFrequency[i].setMedicationFrequencyId(ln);

                        // A non-positive timestamp is sent as 0.
                        long lts = c.getLong(c.getColumnIndexOrThrow("updateTimeStamp")) > 0L ? c
                                .getLong(c.getColumnIndexOrThrow("updateTimeStamp")) : 0L;

                        medicationFrequency[i].setUpdateTimeStamp(lts);

                        medicationFrequency[i].setMedicationFrequency(c.getString(c
                                .getColumnIndexOrThrow("medicationFrequency")));
                        medicationFrequency[i].setLanguage(c.getString(c
                                .getColumnIndexOrThrow("medicationFrequencyLanguage")));

                        i++;
                    }
                }
            }

            syncmedications[0].setMedicationFrequency(medicationFrequency);
            c.close();
            Response.setMedications(syncmedications);
        }
        return Response;
    }

    /**
     * Splits a "~"-separated time string into a Times. A null input gives a Times with no time
     * set.
     */
    private static Times getTime(String timearray) {

        Times times = new Times();
        if (timearray != null) {
            times.setTime(timearray.split("~"));
        }

        return times;
    }

    /**
     * Merges one ChildImmunes into the list by children-name code. If an entry has the same code,
     * the first ChildImmune of the incoming item is appended to that entry's array. For example,
     * A{x} plus A{y} becomes A{x, y}. If no entry matches, the whole incoming item is added. A
     * null list is returned unchanged.
     */
    private static List getUpdatedList(List mChildImmunes, ChildImmunes childImmunes) {
        if (mChildImmunes == null) {
            return mChildImmunes;
        }
        Iterator iterator = mChildImmunes.iterator();
        boolean isnew = false;
        while (iterator.hasNext()) {
            ChildImmunes childImmuness = (ChildImmunes) iterator.next();
            // Entries with no children name can never match, so they are skipped.
            if (childImmuness.getChildrenName() == null) {
                continue;
            }
            // The incoming item must have a children name with a code, or this comparison throws.
            if (childImmuness.getChildrenName().getCode().equals(childImmunes.getChildrenName().getCode())) {
                isnew = true;

                // A match with nothing to append still counts as found, so the incoming item is
                // not added as a new entry.
                if (childImmunes.getLsChildImmune() == null || childImmunes.getLsChildImmune().length <= 0
                        || childImmunes.getLsChildImmune()[0] == null) {
                    break;
                }
                ChildImmune[] array = childImmuness.getLsChildImmune();
                // The matched entry must already hold a non-null array. Copying it into an
                // ArrayList makes it growable, which Arrays.asList alone is not.
                List list = new ArrayList(Arrays.asList(array));

                list.add(childImmunes.getLsChildImmune()[0]);

                // Passing a typed array makes toArray return ChildImmune[] rather than Object[],
                // so the cast holds.
                ChildImmune updatedarray[] = (ChildImmune[]) list.toArray(new ChildImmune[list.size()]);

                childImmuness.setLsChildImmune(updatedarray);
                break;
            }
        }
        if (!isnew) {
            mChildImmunes.add(childImmunes);
        }
        return mChildImmunes;
    }

    /**
     * Builds a vital-statistics response from the first stored vital-statistics row.
     */
    public static SyncVitalStatisticsResponseData getVitalStatisticsResponse(Context context,
                                                                             BaseRequestData data) {
        SyncVitalStatisticsResponseData Response = (SyncVitalStatisticsResponseData) getReponseInstance(data);
        if (Response != null) {
            VitalStatistics v = null;
            // db instance
            GazelleDatabaseHelper helper = GazelleDatabaseHelper.getDBHelperInstance(context);
            Cursor c = helper.getAllVitalStatsEntries();
            if (c != null) {
                if (c.getCount() > 0) {
                    v = new VitalStatistics();

                    // Only the first vital-statistics row is used.
                    c.moveToFirst();

                    v.setBloodGroup(c.getString(c.getColumnIndexOrThrow("vital_stats_blood_group")));

                    BloodPressure mBloodPressure = new BloodPressure();

                    int dystp_bp = 0;
                    String dystp_bp_str = c.getString(c.getColumnIndexOrThrow("vital_stats_dyast_bp"));
                    // A blank or non-numeric diastolic value becomes 0. The systolic value and
                    // height in feet follow the same rule.
                    if (dystp_bp_str != null && dystp_bp_str.trim().length() > 0) {
                        try {
                            dystp_bp = Integer.parseInt(dystp_bp_str);
                        } catch (NumberFormatException e) {
                        }
                    }

                    mBloodPressure.setDiastolic(dystp_bp);

                    int systp_bp = 0;
                    String systp_bp_str = c.getString(c
                            .getColumnIndexOrThrow("vital_stats_syst_bp"));
                    if (systp_bp_str != null && systp_bp_str.trim().length() > 0) {
                        try {
                            systp_bp = Integer.parseInt(systp_bp_str);
                        } catch (NumberFormatException e) {
                        }
                    }

                    mBloodPressure.setSystolic(systp_bp);
                    v.setBloodPressure(mBloodPressure);

                    Height mHeight = new Height();

                    int hightFt = 0;
                    String hightFtSt = c.getString(c.getColumnIndexOrThrow("vital_stats_height_ft"));
                    if (hightFtSt != null && hightFtSt.trim().length() > 0) {
                        try {
                            hightFt = Integer.parseInt(hightFtSt);
                        } catch (NumberFormatException e) {
                        }
                    }

                    mHeight.setFeet(hightFt);

                    String hightIn = c.getString(c.getColumnIndexOrThrow("vital_stats_height_in"));
                    if (hightIn != null && hightIn.trim().length() > 0) {
                        try {
                            Integer.parseInt(hightIn);
                        } catch (NumberFormatException e) {
                        }
                    }
                    // Inches are passed on as the raw stored string, not as a parsed number.
                    mHeight.setInches(hightIn);

                    v.setHeight(mHeight);

                    // Unlike the other reads, getColumnIndex returns -1 for a missing column
                    // instead of throwing at lookup.
                    v.setCode(c.getString(c.getColumnIndex("vital_stats_code")));

                    String weight = c.getString(c.getColumnIndexOrThrow("vital_stats_weight"));

                    v.setWeight(weight);

                    v.setLastSynchDate(c.getString(c
                            .getColumnIndexOrThrow("vital_stats_last_syncdate")));

                    v.setGlobalAction(c.getString(c
                            .getColumnIndexOrThrow("vital_stats_global_action")));

                    v.setSyncCode(c.getString(c.getColumnIndexOrThrow("vital_stats_synccode")));

                    if (c.getString(c.getColumnIndexOrThrow("vital_stats_timestamp")) != null) {
                        try {
                            Long.parseLong(c.getString(c.getColumnIndexOrThrow("vital_stats_timestamp")));
                        } catch (NumberFormatException e) {
                        }
                    }

                    v.setWithingsLink(c
                            .getString(c.getColumnIndexOrThrow("vital_stats_withinks_link")));

                    v.setLeanMass(c.getString(c.getColumnIndexOrThrow("vital_stats_leanmass")));

                    v.setFatMass(c.getString(c
                            .getColumnIndexOrThrow("vital_stats_fat_mass")));

                    v.setFatRatio(c.getString(c
                            .getColumnIndexOrThrow("vital_stats_fat_ratio")));

                    v.setMeasurementDate(c.getString(c
                            .getColumnIndexOrThrow("vital_stats_measure_date")));

                    v.setOldestMeasDate(c.getString(c
                            .getColumnIndexOrThrow("vital_stats_old_measure_date")));

                    int heartbeat = 0;
                    String heartbeat_str = c.getString(c
                            .getColumnIndexOrThrow("vital_stats_heartbeat"));
                    // Only null is checked here. A blank string fails to parse and leaves the
                    // heartbeat at 0.
                    if (heartbeat_str != null) {
                        try {
                            heartbeat = Integer.parseInt(heartbeat_str);
                        } catch (NumberFormatException e) {
                        }
                    }

                    v.setHeartBeat(heartbeat);

                }
                c.close();
            }

            // v stays null when the cursor is null or has no rows, so the response then carries no
            // vital statistics.
            Response.setVitalStatistics(v);
        }

        return Response;
    }
}
