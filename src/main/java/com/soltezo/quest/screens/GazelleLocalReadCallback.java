/*
 * Decides, when a database read finishes, whether the stored object can stand in for a server
 * reply or whether the request must go to the network. For each supported communication code,
 * onReadComplete casts storedData to that code's response type and checks that the required nested
 * content is present, and often that it is non-empty. If the data passes, it stamps the code and a
 * fresh success header on the object and passes it to activity.handleResponse with
 * ServiceResult.SUCCESS. Otherwise it hands the held requestData and callback to
 * activity.sendRequestOnline, so each read takes exactly one of the two paths. The local path also
 * calls a static GazelleActivity helper with the code and sets the sync tracker status if a
 * tracker exists. The lab-results and device-registration codes also read application-wide state:
 * the last response code, HomeActivity.isResultsSyncActive, the config files and the user session.
 */
package com.soltezo.quest.screens;

import com.soltezo.quest.config.AppConfig;
import com.soltezo.quest.db.DbCallback;
import com.soltezo.quest.models.Medication;
import com.soltezo.quest.models.RegisterDeviceResponse;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.BaseRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.ConnectPhysicianAccessCodeResponseData;
import com.soltezo.quest.responses.ConsumerTestDescriptionsResponse;
import com.soltezo.quest.responses.EmergencyContactsResponseData;
import com.soltezo.quest.responses.GetPatientProfileResponseData;
import com.soltezo.quest.responses.HealthRecordListActivityResponseData;
import com.soltezo.quest.responses.HealthRecordListInboxMessageResponseData;
import com.soltezo.quest.responses.HealthRecordListSentMessageResponseData;
import com.soltezo.quest.responses.HealthRecordSyncContactResponseData;
import com.soltezo.quest.responses.HealthRecordSyncDependentResponseData;
import com.soltezo.quest.responses.HospitalDetailsResponseData;
import com.soltezo.quest.responses.HospitalizationDetailsResponse;
import com.soltezo.quest.responses.InsuranceDetailsResponseData;
import com.soltezo.quest.responses.InsuranceReferenceInfoResponse;
import com.soltezo.quest.responses.MedicationHistoryResponseData;
import com.soltezo.quest.responses.PhysicianDetailsResponseData;
import com.soltezo.quest.responses.RegisterDeviceResponseData;
import com.soltezo.quest.responses.ResponseHeader;
import com.soltezo.quest.responses.ResultsHistoryResponseData;
import com.soltezo.quest.responses.SingleMedicationPictureResponseData;
import com.soltezo.quest.responses.SyncAllergiesInfoResponseData;
import com.soltezo.quest.responses.SyncChildrenImmunizationInfoResponseData;
import com.soltezo.quest.responses.SyncImmunizationInfoResponseData;
import com.soltezo.quest.responses.SyncMedAnalytesResponseData;
import com.soltezo.quest.responses.SyncMedicalConditionNotesInfoResponseData;
import com.soltezo.quest.responses.SyncMedicalConditionResponseData;
import com.soltezo.quest.responses.SyncMedicationsInfoResponseData;
import com.soltezo.quest.responses.SyncMyLabResultResponseData;
import com.soltezo.quest.responses.SyncPharmacyResponseData;
import com.soltezo.quest.responses.SyncRefAllergyResponseData;
import com.soltezo.quest.responses.SyncRefImmunizationAndNotesInfoResponseData;
import com.soltezo.quest.responses.SyncRefMedicalConditionResponseData;
import com.soltezo.quest.responses.SyncRefMedicationResponseData;
import com.soltezo.quest.responses.SyncStatesListResponseData;
import com.soltezo.quest.responses.SyncVitalStatisticsResponseData;
import com.soltezo.quest.responses.WebPHRResponseHeader;
import com.talrovio.GazelleApplication;

import java.io.File;
import java.util.ArrayList;

/**
 * Holds the three values needed to finish one request: the activity that receives a local answer,
 * and the request and listener to replay online when local data is not usable.
 */
final class GazelleLocalReadCallback
  implements DbCallback
{
  /**
   * Target of both outcomes: handleResponse for a local answer and sendRequestOnline for the
   * fallback. Code 118 also calls updateMedicationPictureCodes on it, and code 178 calls
   * getFilesDir.
   */
  final GazelleActivity activity;
  /**
   * Read only on the online fallback path; none of the local cases look at it, so the local answer
   * does not depend on request parameters.
   */
  final BaseRequestData requestData;
  /**
   * Passed unchanged to sendRequestOnline; local answers go through activity.handleResponse and
   * never touch this listener.
   */
  final ResponseListener callback;

  /**
   * Stores the references as given, with no null checks; a null activity would throw
   * NullPointerException at its first use in onReadComplete, whichever path is taken.
   */
  GazelleLocalReadCallback(GazelleActivity activity, BaseRequestData requestData, ResponseListener callback)
  {
    this.activity = activity;
    this.requestData = requestData;
    this.callback = callback;
  }

  // Answers the request from locally stored data when usable; otherwise the request is sent online.
  @Override
  public final void onReadComplete(int communicationCode, BaseResponseData storedData)
  {
    // Every case assigns this before its break, as Java definite assignment requires, and the
    // check after the switch uses it to choose between the online fallback and the tracker update.
    boolean answeredLocally;
    // Only the listed codes can be answered locally; any other value, such as 112 or 180, reaches
    // default and goes online.
    switch (communicationCode)
    {
    // Patient profile: the only case that writes a plain ResponseHeader with "0"; the others use
    // WebPHRResponseHeader with "200" or a code taken from application state.
    case 111:
    {
      // The cast assumes storedData is of the type matching this code or null; null passes the
      // cast and is caught by the next check, while another type would throw ClassCastException.
      GetPatientProfileResponseData localGetPatientProfileResponseData = (GetPatientProfileResponseData)storedData;
      // Only the profile object has to exist; its fields are not inspected, so a profile with
      // empty fields is still answered locally.
      if ((localGetPatientProfileResponseData == null) || (localGetPatientProfileResponseData.getPatientProfile() == null))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      // Stamps the code of this read on the response object, so it carries the same code the
      // request used.
      localGetPatientProfileResponseData.setCommunicationCode(communicationCode);
      ResponseHeader localResponseHeader = new ResponseHeader();
      // Writes "0" here where the WebPHR cases write "200"; a new header object is built, so any
      // header stored with the data is replaced.
      localResponseHeader.setResponseCode("0");
      localGetPatientProfileResponseData.setResponseHeader(localResponseHeader);
      // handleResponse runs before answeredLocally is set; if it throws, neither the online
      // fallback nor the tracker update runs.
      this.activity.handleResponse(localServiceResult, localGetPatientProfileResponseData);
      answeredLocally = true;
      break;
    }
    // Children's immunizations: the array must be non-null and hold at least one entry; an empty
    // array, length 0, is sent online.
    case 113:
    {
      SyncChildrenImmunizationInfoResponseData localSyncChildrenImmunizationInfoResponseData = (SyncChildrenImmunizationInfoResponseData)storedData;
      // For an array, length <= 0 only matches length 0, so an empty list counts the same as a
      // missing one.
      if ((localSyncChildrenImmunizationInfoResponseData == null) || (localSyncChildrenImmunizationInfoResponseData.getChildrenImmunizations() == null) || (localSyncChildrenImmunizationInfoResponseData.getChildrenImmunizations().length <= 0))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localSyncChildrenImmunizationInfoResponseData.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      // Answered with "200" in a fresh WebPHRResponseHeader; the same header setup recurs in most
      // of the cases below.
      localWebPHRResponseHeader.setResponseCode("200");
      localSyncChildrenImmunizationInfoResponseData.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localSyncChildrenImmunizationInfoResponseData);
      answeredLocally = true;
      break;
    }
    // The user's immunizations, which sit one level deeper than in code 113.
    case 114:
    {
      SyncImmunizationInfoResponseData localSyncImmunizationInfoResponseData = (SyncImmunizationInfoResponseData)storedData;
      // The container and its inner immunization array must both be present and non-empty; if any
      // link in the chain is missing, the request goes online.
      if ((localSyncImmunizationInfoResponseData == null) || (localSyncImmunizationInfoResponseData.getMyImmunizations() == null) || (localSyncImmunizationInfoResponseData.getMyImmunizations().getImmunizations() == null) || (localSyncImmunizationInfoResponseData.getMyImmunizations().getImmunizations().length <= 0))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localSyncImmunizationInfoResponseData.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localSyncImmunizationInfoResponseData.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localSyncImmunizationInfoResponseData);
      answeredLocally = true;
      break;
    }
    // Medications: only the container is required, so a stored list with no entries is still
    // answered locally.
    case 118:
    {
      SyncMedicationsInfoResponseData localSyncMedicationsInfoResponseData = (SyncMedicationsInfoResponseData)storedData;
      // Unlike code 113, there is no length check here; a non-null getMedications() is enough to
      // answer from storage.
      if ((localSyncMedicationsInfoResponseData == null) || (localSyncMedicationsInfoResponseData.getMedications() == null))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localSyncMedicationsInfoResponseData.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localSyncMedicationsInfoResponseData.setResponseHeader(localWebPHRResponseHeader);
      ArrayList localArrayList;
      // The picture-code update runs only when the inner medication array exists; when
      // getMedication() is null the call is skipped entirely and the response is still handled.
      if ((localSyncMedicationsInfoResponseData != null) && (localSyncMedicationsInfoResponseData.getMedications() != null) && (localSyncMedicationsInfoResponseData.getMedications().getMedication() != null))
      {
        // Untyped list that collects the code of each medication with an associated picture, in
        // array order.
        localArrayList = new ArrayList();
        Medication[] arrayOfMedication = localSyncMedicationsInfoResponseData.getMedications().getMedication();
        int m = arrayOfMedication.length;
        // Walks the stored array once. For example, A with no picture, B with a picture flagged as
        // associated and C with a picture not flagged gives a list holding only B's code.
        for (int n = 0; n < m; n++)
        {
          Medication localMedication = arrayOfMedication[n];
          // Null entries and entries without a picture object are skipped rather than causing an
          // exception.
          if ((localMedication != null) && (localMedication.getMedicationPicture() != null) && (localMedication.getMedicationPicture().isPictureAssociated()))
            localArrayList.add(localMedication.getCode());
        }
        // Called before handleResponse, so the activity has the picture codes by the time it
        // processes the medication response.
        this.activity.updateMedicationPictureCodes(localArrayList);
      }
      this.activity.handleResponse(localServiceResult, localSyncMedicationsInfoResponseData);
      answeredLocally = true;
      break;
    }
    // Allergies: the container, its info array and at least one info entry are required.
    case 120:
    {
      SyncAllergiesInfoResponseData localSyncAllergiesInfoResponseData = (SyncAllergiesInfoResponseData)storedData;
      if ((localSyncAllergiesInfoResponseData == null) || (localSyncAllergiesInfoResponseData.getDtoAllergies() == null) || (localSyncAllergiesInfoResponseData.getDtoAllergies().getInfo() == null) || (localSyncAllergiesInfoResponseData.getDtoAllergies().getInfo().length <= 0))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localSyncAllergiesInfoResponseData.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localSyncAllergiesInfoResponseData.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localSyncAllergiesInfoResponseData);
      answeredLocally = true;
      break;
    }
    // Reference allergy list: only the first element is inspected.
    case 121:
    {
      SyncRefAllergyResponseData localSyncRefAllergyResponseData = (SyncRefAllergyResponseData)storedData;
      // It needs allergies[0] non-null with a non-empty allergen array. Later elements are not
      // examined, so a two-element array whose [0] has allergens is answered locally whatever [1]
      // holds.
      if ((localSyncRefAllergyResponseData == null) || (localSyncRefAllergyResponseData.getAllergies() == null) || (localSyncRefAllergyResponseData.getAllergies().length <= 0) || (localSyncRefAllergyResponseData.getAllergies()[0] == null) || (localSyncRefAllergyResponseData.getAllergies()[0].getAllergen() == null) || (localSyncRefAllergyResponseData.getAllergies()[0].getAllergen().length <= 0))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localSyncRefAllergyResponseData.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localSyncRefAllergyResponseData.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localSyncRefAllergyResponseData);
      answeredLocally = true;
      break;
    }
    // Reference immunizations with notes: the first immunization entry must carry all three parts.
    case 123:
    {
      SyncRefImmunizationAndNotesInfoResponseData localSyncRefImmunizationAndNotesInfoResponseData = (SyncRefImmunizationAndNotesInfoResponseData)storedData;
      // For entry [0], notes reference must be non-null, and both refImmunizations and series must
      // be non-empty. Any of these missing sends the request online.
      if ((localSyncRefImmunizationAndNotesInfoResponseData == null) || (localSyncRefImmunizationAndNotesInfoResponseData.getImmunizations() == null) || (localSyncRefImmunizationAndNotesInfoResponseData.getImmunizations().length <= 0) || (localSyncRefImmunizationAndNotesInfoResponseData.getImmunizations()[0].getNotesReference() == null) || (localSyncRefImmunizationAndNotesInfoResponseData.getImmunizations()[0].getRefImmunizations() == null) || (localSyncRefImmunizationAndNotesInfoResponseData.getImmunizations()[0].getRefImmunizations().length <= 0) || (localSyncRefImmunizationAndNotesInfoResponseData.getImmunizations()[0].getSeries() == null) || (localSyncRefImmunizationAndNotesInfoResponseData.getImmunizations()[0].getSeries().length <= 0))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localSyncRefImmunizationAndNotesInfoResponseData.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localSyncRefImmunizationAndNotesInfoResponseData.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localSyncRefImmunizationAndNotesInfoResponseData);
      answeredLocally = true;
      break;
    }
    // Medication history: needs the association-history container and at least one medication
    // association in it.
    case 128:
    {
      MedicationHistoryResponseData localMedicationHistoryResponseData = (MedicationHistoryResponseData)storedData;
      if ((localMedicationHistoryResponseData == null) || (localMedicationHistoryResponseData.getMedAssociationHistory() == null) || (localMedicationHistoryResponseData.getMedAssociationHistory().getMedAssociation() == null) || (localMedicationHistoryResponseData.getMedAssociationHistory().getMedAssociation().length <= 0))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localMedicationHistoryResponseData.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localMedicationHistoryResponseData.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localMedicationHistoryResponseData);
      answeredLocally = true;
      break;
    }
    // Reference medications: only the container is checked, as in code 118, but no picture codes
    // are gathered here.
    case 129:
    {
      SyncRefMedicationResponseData localSyncRefMedicationResponseData = (SyncRefMedicationResponseData)storedData;
      if ((localSyncRefMedicationResponseData == null) || (localSyncRefMedicationResponseData.getMedications() == null))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localSyncRefMedicationResponseData.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localSyncRefMedicationResponseData.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localSyncRefMedicationResponseData);
      answeredLocally = true;
      break;
    }
    // Single medication picture: the first picture entry's picture string must be non-null with
    // length() above 0.
    case 132:
    {
      SingleMedicationPictureResponseData localSingleMedicationPictureResponseData = (SingleMedicationPictureResponseData)storedData;
      // Here the content is a String, so an empty string "" counts as missing and goes online.
      if ((localSingleMedicationPictureResponseData == null) || (localSingleMedicationPictureResponseData.getMedicationPicture() == null) || (localSingleMedicationPictureResponseData.getMedicationPicture().length <= 0) || (localSingleMedicationPictureResponseData.getMedicationPicture()[0].getPicture() == null) || (localSingleMedicationPictureResponseData.getMedicationPicture()[0].getPicture().length() <= 0))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localSingleMedicationPictureResponseData.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localSingleMedicationPictureResponseData.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localSingleMedicationPictureResponseData);
      answeredLocally = true;
      break;
    }
    // Vital statistics: the container alone decides; its contents are not checked.
    case 134:
    {
      SyncVitalStatisticsResponseData localSyncVitalStatisticsResponseData = (SyncVitalStatisticsResponseData)storedData;
      if ((localSyncVitalStatisticsResponseData == null) || (localSyncVitalStatisticsResponseData.getVitalStatistics() == null))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localSyncVitalStatisticsResponseData.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localSyncVitalStatisticsResponseData.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localSyncVitalStatisticsResponseData);
      answeredLocally = true;
      break;
    }
    // Medical condition notes: the wrapper and its inner notes array must both exist, with at
    // least one note.
    case 135:
    {
      SyncMedicalConditionNotesInfoResponseData localSyncMedicalConditionNotesInfoResponseData = (SyncMedicalConditionNotesInfoResponseData)storedData;
      if ((localSyncMedicalConditionNotesInfoResponseData == null) || (localSyncMedicalConditionNotesInfoResponseData.getMedicalConditionNotes() == null) || (localSyncMedicalConditionNotesInfoResponseData.getMedicalConditionNotes().getMedicalConditionNotes() == null) || (localSyncMedicalConditionNotesInfoResponseData.getMedicalConditionNotes().getMedicalConditionNotes().length <= 0))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localSyncMedicalConditionNotesInfoResponseData.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localSyncMedicalConditionNotesInfoResponseData.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localSyncMedicalConditionNotesInfoResponseData);
      answeredLocally = true;
      break;
    }
    // Reference medical conditions: element [0] must hold a non-empty condition array; other
    // elements are not checked.
    case 136:
    {
      SyncRefMedicalConditionResponseData localSyncRefMedicalConditionResponseData = (SyncRefMedicalConditionResponseData)storedData;
      if ((localSyncRefMedicalConditionResponseData == null) || (localSyncRefMedicalConditionResponseData.getrMedicalCondition() == null) || (localSyncRefMedicalConditionResponseData.getrMedicalCondition().length <= 0) || (localSyncRefMedicalConditionResponseData.getrMedicalCondition()[0].getMedicalCondition() == null) || (localSyncRefMedicalConditionResponseData.getrMedicalCondition()[0].getMedicalCondition().length <= 0))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localSyncRefMedicalConditionResponseData.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localSyncRefMedicalConditionResponseData.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localSyncRefMedicalConditionResponseData);
      answeredLocally = true;
      break;
    }
    // The user's medical conditions: a non-null container is enough.
    case 137:
    {
      SyncMedicalConditionResponseData localSyncMedicalConditionResponseData = (SyncMedicalConditionResponseData)storedData;
      if ((localSyncMedicalConditionResponseData == null) || (localSyncMedicalConditionResponseData.getMedicalConditions() == null))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localSyncMedicalConditionResponseData.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localSyncMedicalConditionResponseData.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localSyncMedicalConditionResponseData);
      answeredLocally = true;
      break;
    }
    // Lab results: the only case that writes application state before deciding, and it has three
    // ways to answer locally.
    case 138:
    {
      SyncMyLabResultResponseData localSyncMyLabResultResponseData = (SyncMyLabResultResponseData)storedData;
      // The last sync date is saved whenever the summary object exists and has a date, before any
      // branch is chosen, so it is kept even when the request ends up going online.
      if ((localSyncMyLabResultResponseData != null) && (localSyncMyLabResultResponseData.getMyLabResultSummaryDTO() != null))
      {
        String str = localSyncMyLabResultResponseData.getMyLabResultSummaryDTO().getLastSynchDate();
        if (str != null)
        {
          // The instance returned here is not used; saveLastSynchDate is called as a static method
          // with the activity and the date string.
          AppConfig.getInstance();
          AppConfig.saveLastSynchDate(this.activity, str);
        }
      }
      // First branch: at least one stored summary gives a normal local answer with "200".
      if ((localSyncMyLabResultResponseData != null) && (localSyncMyLabResultResponseData.getMyLabResultSummaryDTO() != null) && (localSyncMyLabResultResponseData.getMyLabResultSummaryDTO().getLabResultSummaries() != null) && (localSyncMyLabResultResponseData.getMyLabResultSummaryDTO().getLabResultSummaries().length > 0))
      {
        ServiceResult localServiceResult = ServiceResult.SUCCESS;
        localSyncMyLabResultResponseData.setCommunicationCode(communicationCode);
        WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
        localWebPHRResponseHeader.setResponseCode("200");
        localSyncMyLabResultResponseData.setResponseHeader(localWebPHRResponseHeader);
        this.activity.handleResponse(localServiceResult, localSyncMyLabResultResponseData);
        answeredLocally = true;
        break;
      }
      // No stored summaries: pass on the last known response code instead
      if ((localSyncMyLabResultResponseData != null) && (GazelleApplication.getInstance().getLastResponseCode() != null) && (GazelleApplication.getInstance().getLastResponseCode().length() > 0) && (GazelleApplication.getInstance().getLastResponseCode().equalsIgnoreCase("MW-10020")))
      {
        // Reached with no summaries and a stored last code equal to "MW-10020", ignoring case; the
        // header copies that stored string exactly, including its letter case.
        ServiceResult localServiceResult = ServiceResult.SUCCESS;
        localSyncMyLabResultResponseData.setCommunicationCode(communicationCode);
        WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
        localWebPHRResponseHeader.setResponseCode(GazelleApplication.getInstance().getLastResponseCode());
        localSyncMyLabResultResponseData.setResponseHeader(localWebPHRResponseHeader);
        this.activity.handleResponse(localServiceResult, localSyncMyLabResultResponseData);
        answeredLocally = true;
        break;
      }
      // Third fallback: there are no summaries and the last code is not "MW-10020". A local answer
      // is given only while HomeActivity.isResultsSyncActive is false. While a results sync is
      // active, answeredLocally stays false and the request goes online.
      if ((localSyncMyLabResultResponseData != null) && (!HomeActivity.isResultsSyncActive))
      {
        // Header choice: a last code equal to "200", ignoring case, is copied; anything else,
        // including null or empty, becomes "MW-1002". A last code of "MW-10020" never gets here
        // because the previous branch already took it.
        ServiceResult localServiceResult = ServiceResult.SUCCESS;
        localSyncMyLabResultResponseData.setCommunicationCode(communicationCode);
        WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
        if ((GazelleApplication.getInstance().getLastResponseCode() != null) && (GazelleApplication.getInstance().getLastResponseCode().length() > 0) && (GazelleApplication.getInstance().getLastResponseCode().equalsIgnoreCase("200")))
          localWebPHRResponseHeader.setResponseCode(GazelleApplication.getInstance().getLastResponseCode());
        else
          localWebPHRResponseHeader.setResponseCode("MW-1002");
        localSyncMyLabResultResponseData.setResponseHeader(localWebPHRResponseHeader);
        this.activity.handleResponse(localServiceResult, localSyncMyLabResultResponseData);
        answeredLocally = true;
        break;
      }
      // Reached only when storedData is null, or when there are no summaries, the last code is not
      // "MW-10020" and a results sync is active.
      answeredLocally = false;
      break;
    }
    // Results history: needs the request-status container and at least one request status in it.
    case 139:
    {
      ResultsHistoryResponseData localResultsHistoryResponseData = (ResultsHistoryResponseData)storedData;
      if ((localResultsHistoryResponseData == null) || (localResultsHistoryResponseData.getLabResultRequestStatus() == null) || (localResultsHistoryResponseData.getLabResultRequestStatus().getRequestStatus() == null) || (localResultsHistoryResponseData.getLabResultRequestStatus().getRequestStatus().length <= 0))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localResultsHistoryResponseData.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localResultsHistoryResponseData.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localResultsHistoryResponseData);
      answeredLocally = true;
      break;
    }
    // Test descriptions: the container, its inner description array and at least one description
    // are required.
    case 140:
    {
      ConsumerTestDescriptionsResponse localConsumerTestDescriptionsResponse = (ConsumerTestDescriptionsResponse)storedData;
      if ((localConsumerTestDescriptionsResponse == null) || (localConsumerTestDescriptionsResponse.getTestDescriptions() == null) || (localConsumerTestDescriptionsResponse.getTestDescriptions().getTestDescription() == null) || (localConsumerTestDescriptionsResponse.getTestDescriptions().getTestDescription().length <= 0))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localConsumerTestDescriptionsResponse.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localConsumerTestDescriptionsResponse.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localConsumerTestDescriptionsResponse);
      answeredLocally = true;
      break;
    }
    // Physician access code: a non-null access code is enough, with no length check.
    case 148:
    {
      ConnectPhysicianAccessCodeResponseData localConnectPhysicianAccessCodeResponseData = (ConnectPhysicianAccessCodeResponseData)storedData;
      if ((localConnectPhysicianAccessCodeResponseData == null) || (localConnectPhysicianAccessCodeResponseData.getAccessCode() == null))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localConnectPhysicianAccessCodeResponseData.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localConnectPhysicianAccessCodeResponseData.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localConnectPhysicianAccessCodeResponseData);
      answeredLocally = true;
      break;
    }
    // State list: needs the first states entry with a non-empty state-detail array.
    case 149:
    {
      SyncStatesListResponseData localSyncStatesListResponseData = (SyncStatesListResponseData)storedData;
      // Four levels are walked: the state array, element [0], its states object, then the
      // state-detail array. A gap at any level means the request goes online.
      if ((localSyncStatesListResponseData == null) || (localSyncStatesListResponseData.getDtpStates() == null) || (localSyncStatesListResponseData.getDtpStates().length <= 0) || (localSyncStatesListResponseData.getDtpStates()[0].getStates() == null) || (localSyncStatesListResponseData.getDtpStates()[0].getStates().getStateDetail() == null) || (localSyncStatesListResponseData.getDtpStates()[0].getStates().getStateDetail().length <= 0))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localSyncStatesListResponseData.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localSyncStatesListResponseData.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localSyncStatesListResponseData);
      answeredLocally = true;
      break;
    }
    // Medication analytes: element [0] must be non-null and hold at least one analyte.
    case 151:
    {
      SyncMedAnalytesResponseData localSyncMedAnalytesResponseData = (SyncMedAnalytesResponseData)storedData;
      if ((localSyncMedAnalytesResponseData == null) || (localSyncMedAnalytesResponseData.getMedAnalytes() == null) || (localSyncMedAnalytesResponseData.getMedAnalytes().length <= 0) || (localSyncMedAnalytesResponseData.getMedAnalytes()[0] == null) || (localSyncMedAnalytesResponseData.getMedAnalytes()[0].getMedAnalyte() == null) || (localSyncMedAnalytesResponseData.getMedAnalytes()[0].getMedAnalyte().length <= 0))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localSyncMedAnalytesResponseData.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localSyncMedAnalytesResponseData.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localSyncMedAnalytesResponseData);
      answeredLocally = true;
      break;
    }
    // Inbox messages: the inbox list must be non-null, but an empty list is still a valid local
    // answer.
    case 159:
    {
      HealthRecordListInboxMessageResponseData localHealthRecordListInboxMessageResponseData = (HealthRecordListInboxMessageResponseData)storedData;
      if ((localHealthRecordListInboxMessageResponseData == null) || (localHealthRecordListInboxMessageResponseData.getListInboxMsgResponse() == null) || (localHealthRecordListInboxMessageResponseData.getListInboxMsgResponse().getInboxList() == null))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localHealthRecordListInboxMessageResponseData.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localHealthRecordListInboxMessageResponseData.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localHealthRecordListInboxMessageResponseData);
      answeredLocally = true;
      break;
    }
    // Sent messages: same rule as the inbox, so a non-null sent list is enough, empty or not.
    case 160:
    {
      HealthRecordListSentMessageResponseData localHealthRecordListSentMessageResponseData = (HealthRecordListSentMessageResponseData)storedData;
      if ((localHealthRecordListSentMessageResponseData == null) || (localHealthRecordListSentMessageResponseData.getListSentMsgResponse() == null) || (localHealthRecordListSentMessageResponseData.getListSentMsgResponse().getSentList() == null))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localHealthRecordListSentMessageResponseData.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localHealthRecordListSentMessageResponseData.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localHealthRecordListSentMessageResponseData);
      answeredLocally = true;
      break;
    }
    // Activity list: only the list reference is checked.
    case 161:
    {
      HealthRecordListActivityResponseData localHealthRecordListActivityResponseData = (HealthRecordListActivityResponseData)storedData;
      if ((localHealthRecordListActivityResponseData == null) || (localHealthRecordListActivityResponseData.getActivityList() == null))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localHealthRecordListActivityResponseData.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localHealthRecordListActivityResponseData.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localHealthRecordListActivityResponseData);
      answeredLocally = true;
      break;
    }
    // Hospitals: a non-null hospital collection answers locally.
    case 169:
    {
      HospitalDetailsResponseData localHospitalDetailsResponseData = (HospitalDetailsResponseData)storedData;
      if ((localHospitalDetailsResponseData == null) || (localHospitalDetailsResponseData.getHospitals() == null))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localHospitalDetailsResponseData.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localHospitalDetailsResponseData.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localHospitalDetailsResponseData);
      answeredLocally = true;
      break;
    }
    // Hospitalization details: a non-null details object answers locally.
    case 170:
    {
      HospitalizationDetailsResponse localHospitalizationDetailsResponse = (HospitalizationDetailsResponse)storedData;
      if ((localHospitalizationDetailsResponse == null) || (localHospitalizationDetailsResponse.getHospitalizationDetails() == null))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localHospitalizationDetailsResponse.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localHospitalizationDetailsResponse.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localHospitalizationDetailsResponse);
      answeredLocally = true;
      break;
    }
    // Dependents: a non-null dependent value answers locally.
    case 171:
    {
      HealthRecordSyncDependentResponseData localHealthRecordSyncDependentResponseData = (HealthRecordSyncDependentResponseData)storedData;
      if ((localHealthRecordSyncDependentResponseData == null) || (localHealthRecordSyncDependentResponseData.getDependent() == null))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localHealthRecordSyncDependentResponseData.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localHealthRecordSyncDependentResponseData.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localHealthRecordSyncDependentResponseData);
      answeredLocally = true;
      break;
    }
    // Contacts: the array must be non-null and have at least one entry.
    case 172:
    {
      HealthRecordSyncContactResponseData localHealthRecordSyncContactResponseData = (HealthRecordSyncContactResponseData)storedData;
      if ((localHealthRecordSyncContactResponseData == null) || (localHealthRecordSyncContactResponseData.getContacts() == null) || (localHealthRecordSyncContactResponseData.getContacts().length <= 0))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localHealthRecordSyncContactResponseData.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localHealthRecordSyncContactResponseData.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localHealthRecordSyncContactResponseData);
      answeredLocally = true;
      break;
    }
    // Health-care providers: a non-null provider collection answers locally.
    case 175:
    {
      PhysicianDetailsResponseData localPhysicianDetailsResponseData = (PhysicianDetailsResponseData)storedData;
      if ((localPhysicianDetailsResponseData == null) || (localPhysicianDetailsResponseData.getHealthCareProviders() == null))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localPhysicianDetailsResponseData.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localPhysicianDetailsResponseData.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localPhysicianDetailsResponseData);
      answeredLocally = true;
      break;
    }
    // Insurance details: a non-null insurance collection answers locally.
    case 176:
    {
      InsuranceDetailsResponseData localInsuranceDetailsResponseData = (InsuranceDetailsResponseData)storedData;
      if ((localInsuranceDetailsResponseData == null) || (localInsuranceDetailsResponseData.getInsurances() == null))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localInsuranceDetailsResponseData.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localInsuranceDetailsResponseData.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localInsuranceDetailsResponseData);
      answeredLocally = true;
      break;
    }
    // Pharmacies: the container and its pharmacy array must exist, with at least one pharmacy.
    case 177:
    {
      SyncPharmacyResponseData localSyncPharmacyResponseData = (SyncPharmacyResponseData)storedData;
      if ((localSyncPharmacyResponseData == null) || (localSyncPharmacyResponseData.getPharmacies() == null) || (localSyncPharmacyResponseData.getPharmacies().getPharmacy() == null) || (localSyncPharmacyResponseData.getPharmacies().getPharmacy().length <= 0))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localSyncPharmacyResponseData.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localSyncPharmacyResponseData.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localSyncPharmacyResponseData);
      answeredLocally = true;
      break;
    }
    // Device registration: the answer comes from application state, not from the stored object.
    case 178:
    {
      // Device keys come from the stored config file rather than the database
      File localFile = new File(this.activity.getFilesDir().getPath() + "/" + "config.txt");
      // Both file names are built under the activity's files directory: the plain name and the
      // same name with an ".enc" suffix.
      File localFile1 = new File(this.activity.getFilesDir().getPath() + "/" + "config.txt.enc");
      // Either file is enough to go on; only when neither exists does the request go online,
      // without loading the config.
      if ((!localFile.exists()) && (!localFile1.exists()))
      {
        answeredLocally = false;
        break;
      }
      // loadConfig runs before the session keys are read, so the check below sees whatever the
      // user session holds after that load.
      GazelleApplication.getInstance().loadConfig();
      // The secret and access keys must both be non-null and non-empty; if either is missing or
      // "", the device request goes online.
      if ((GazelleApplication.getInstance().getUserSession().getSecretKey() == null) || (GazelleApplication.getInstance().getUserSession().getSecretKey().length() <= 0) || (GazelleApplication.getInstance().getUserSession().getAccessKey() == null) || (GazelleApplication.getInstance().getUserSession().getAccessKey().length() <= 0))
      {
        answeredLocally = false;
        break;
      }
      // This case builds a new response from the session keys and ignores storedData.
      // Unlike the other cases, it sets no response header, only the communication code.
      RegisterDeviceResponseData localRegisterDeviceResponseData = new RegisterDeviceResponseData();
      RegisterDeviceResponse localRegisterDeviceResponse = new RegisterDeviceResponse();
      // Both key values are copied from the user session into a new response object; storedData is
      // never read in this case.
      localRegisterDeviceResponse.setAccessKeyId(GazelleApplication.getInstance().getUserSession().getAccessKey());
      localRegisterDeviceResponse.setSecretKeyId(GazelleApplication.getInstance().getUserSession().getSecretKey());
      localRegisterDeviceResponseData.setRegisterDeviceResponse(localRegisterDeviceResponse);
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      // The communication code is still stamped, as in every other local answer, so the response
      // carries the same code as the request.
      localRegisterDeviceResponseData.setCommunicationCode(communicationCode);
      this.activity.handleResponse(localServiceResult, localRegisterDeviceResponseData);
      answeredLocally = true;
      break;
    }
    // Emergency contacts: the container and its contact array must exist, with at least one
    // contact.
    case 179:
    {
      EmergencyContactsResponseData localEmergencyContactsResponseData = (EmergencyContactsResponseData)storedData;
      if ((localEmergencyContactsResponseData == null) || (localEmergencyContactsResponseData.getEmergencyContacts() == null) || (localEmergencyContactsResponseData.getEmergencyContacts().getEmergencyContact() == null) || (localEmergencyContactsResponseData.getEmergencyContacts().getEmergencyContact().length <= 0))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localEmergencyContactsResponseData.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localEmergencyContactsResponseData.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localEmergencyContactsResponseData);
      answeredLocally = true;
      break;
    }
    // Insurance reference info: the provider array must be non-null and hold at least one
    // provider.
    case 181:
    {
      InsuranceReferenceInfoResponse localInsuranceReferenceInfoResponse = (InsuranceReferenceInfoResponse)storedData;
      if ((localInsuranceReferenceInfoResponse == null) || (localInsuranceReferenceInfoResponse.getInsuranceProviders() == null) || (localInsuranceReferenceInfoResponse.getInsuranceProviders().length <= 0))
      {
        answeredLocally = false;
        break;
      }
      ServiceResult localServiceResult = ServiceResult.SUCCESS;
      localInsuranceReferenceInfoResponse.setCommunicationCode(communicationCode);
      WebPHRResponseHeader localWebPHRResponseHeader = new WebPHRResponseHeader();
      localWebPHRResponseHeader.setResponseCode("200");
      localInsuranceReferenceInfoResponse.setResponseHeader(localWebPHRResponseHeader);
      this.activity.handleResponse(localServiceResult, localInsuranceReferenceInfoResponse);
      answeredLocally = true;
      break;
    }
    // Any code without a case here is never answered from storage.
    default:
      answeredLocally = false;
      break;
    }
    // Fallback path: the original request and listener are replayed online, and the return skips
    // the helper call and the tracker update below.
    if (!answeredLocally)
    {
      this.activity.sendRequestOnline(this.requestData, this.callback);
      return;
    }
    // Runs only after a local answer, with the communication code that was answered.
    GazelleActivity.access$4700(communicationCode);
    // The returned instance is not used; getSyncTracker is then called statically.
    GazelleApplication.getInstance();
    // Without a tracker the status update is skipped, and the local answer still stands.
    if (GazelleApplication.getSyncTracker() != null)
    {
      GazelleApplication.getInstance();
      // Status 3 is set only on the local path; the online path returns before reaching this line.
      GazelleApplication.getSyncTracker().setStatus(3);
    }
  }

  /**
   * Write completions are ignored; this callback acts only when a read completes.
   */
  @Override
  public final void onWriteComplete(int communicationCode, BaseResponseData storedData)
  {
  }
}
