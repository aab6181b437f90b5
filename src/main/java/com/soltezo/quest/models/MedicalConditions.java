package com.soltezo.quest.models;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

//Json Comments: {"globalAction":"",
//"lastSynchDate":1399970433000,
//"medicalCondition":[{
//	"condition":"allergy",
//	"actionType":"Add/Delete/Update",
//	"syncCode":"2014:123456",
//	"updateTimeStamp":1394025236155,
//	"answers":{"question":[
//	              {"questionOrder":0,"answerId":"A","answerOrder":0,"answer":"YES"},
//	              {"questionOrder":1,"answerId":"A","answerOrder":0,"answer":"NO"},
//	              {"questionOrder":2,"answerId":"B","answerOrder":1,"answer":"YES"},
//	              {"questionOrder":3,"answerId":"A","answerOrder":0,"answer":"NO"},
//	              {"questionOrder":4,"answerId":"H","answerOrder":7,"answer":"NO"}
//	              ]},"comments":""}, {..other rows}]}

@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicalConditions {

	/**
	 * "SyncAll" applies only through the no-arg constructor. The JSON constructor assigns whatever
	 * is passed, so a payload without globalAction leaves it null.
	 */
	@JsonProperty("globalAction")
	private String globalAction = "SyncAll";

	/**
	 * The JSON key is spelled "lastSynchDate" while the field is lastSyncDate. Keep the key when
	 * renaming.
	 */
	@JsonProperty("lastSynchDate")
	private String lastSyncDate;

	/**
	 * Not initialised, so this stays null when the JSON omits "medicalCondition" or the no-arg
	 * constructor is used.
	 */
	@JsonProperty("medicalCondition")
	private MedicalCondition[] medicalConditions;

	public MedicalConditions() {
	}

	/**
	 * Jackson uses this constructor. Properties missing from the payload arrive as null and
	 * overwrite the field defaults.
	 */
	@JsonCreator
	public MedicalConditions(
			@JsonProperty("lastSynchDate") String lastSyncDate,
			@JsonProperty("globalAction") String globalAction,
			@JsonProperty("medicalCondition") MedicalCondition[] medicalConditions) {
		this.lastSyncDate = lastSyncDate;
		this.globalAction = globalAction;
		this.medicalConditions = medicalConditions;
	}

	/**
	 * @return the globalAction
	 */
	public String getGlobalAction() {
		return globalAction;
	}

	/**
	 * @return the lastSyncDate
	 */
	public String getLastSyncDate() {
		return lastSyncDate;
	}

	/**
	 * @return the medicalConditions
	 */
	public MedicalCondition[] getMedicalConditions() {
		return medicalConditions;
	}

	/**
	 * @param globalAction
	 *            the globalAction to set
	 */
	public void setGlobalAction(String globalAction) {
		this.globalAction = globalAction;
	}

	/**
	 * @param lastSyncDate
	 *            the lastSyncDate to set
	 */
	public void setLastSyncDate(String lastSyncDate) {
		this.lastSyncDate = lastSyncDate;
	}

	/**
	 * @param medicalConditions
	 *            the medicalConditions to set
	 */
	public void setMedicalConditions(MedicalCondition[] medicalConditions) {
		this.medicalConditions = medicalConditions;
	}

}
