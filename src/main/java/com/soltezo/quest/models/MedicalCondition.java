package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Sample JSON for test.
 * <p/>
 * 
 * <pre>
 * {"condition":"DIABETES-2","actionType":null,"syncCode":null,
 * "updateTimeStamp":null,"answers":
 * {"question":[{"questionOrder":0,"answerId":"A","answerOrder":0,
 *  "answer":"YES"},{"questionOrder":1,"answerId":"B","answerOrder":1,"answer":"YES"},
 * {"questionOrder":2,"answerId":"A","answerOrder":0,"answer":"NO"},
 * {"questionOrder":3,"answerId":"H","answerOrder":7,"answer":"NO"},
 * {"questionOrder":4,
 * "answerId":"B","answerOrder":1,"answer":"YES"}]}, "comments":null}
 * </pre>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicalCondition implements Parcelable, Cloneable,
		Comparable<MedicalCondition> {

	/**
	 * Parcel and JSON fields: any field added to the Parcel must be written in writeToParcel and
	 * read in the Parcel constructor in the same position.
	 */
	@JsonProperty("actionType")
	private String actionType;

	@JsonProperty("answers")
	private SyncMedicalAnswers syncMedicalAnswers;

	@JsonProperty("comments")
	private String comments;

	/**
	 * Not sent as JSON and not written to the Parcel. An unparcelled copy therefore starts as
	 * NO_CHANGE.
	 */
	@JsonIgnore
	private MedicalConditionStatus currentStatus = MedicalConditionStatus.NO_CHANGE;

	@JsonIgnore
	private String medicalConditionNameMappingId;

	@JsonIgnore
	private String parentCondition;

	@JsonIgnore
	private String refMedicalConditionDesc;

	@JsonIgnore
	private String refMedicalConditionID;

	@JsonProperty("syncCode")
	private String syncCode;

	@JsonProperty("condition")
	private String syncConditionName;

	@JsonProperty("updateTimeStamp")
	private String updateTimeStamp;

	@JsonProperty("userCreated")
	private boolean userCreated;

	public MedicalCondition() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
	 * every later field. currentStatus and parentCondition are not carried, so they keep their
	 * defaults.
	 */
	public MedicalCondition(Parcel in) {
		syncConditionName = in.readString();
		actionType = in.readString();
		syncCode = in.readString();
		updateTimeStamp = in.readString();
		// userCreated travels as a single byte, 1 or 0, because it is written with writeByte.
		userCreated = in.readByte() != 0;
		syncMedicalAnswers = (SyncMedicalAnswers) in
				.readValue(SyncMedicalAnswers.class.getClassLoader());
		comments = in.readString();
		refMedicalConditionDesc = in.readString();
		refMedicalConditionID = in.readString();
		medicalConditionNameMappingId = in.readString();
	}

	/**
	 * Jackson builds instances through this constructor. The ref fields, mapping id,
	 * parentCondition and currentStatus are not JSON properties, so they stay unset until a setter
	 * fills them.
	 */
	@JsonCreator
	public MedicalCondition(
			@JsonProperty("condition") String syncConditionName,
			@JsonProperty("actionType") String actionType,
			@JsonProperty("syncCode") String syncCode,
			@JsonProperty("updateTimeStamp") String updateTimeStamp,
			@JsonProperty("userCreated") boolean userCreated,
			@JsonProperty("answers") SyncMedicalAnswers syncMedicalAnswers,
			@JsonProperty("comments") String comments) {
		this.syncConditionName = syncConditionName;
		this.actionType = actionType;
		this.syncCode = syncCode;
		this.updateTimeStamp = updateTimeStamp;
		this.userCreated = userCreated;
		this.syncMedicalAnswers = syncMedicalAnswers;
		this.comments = comments;
	}

	/**
	 * For sorting the medical conditions
	 */
	public static Comparator MedCondNameComparator = new MedicalConditionNameComparator();
	public static final Parcelable.Creator<MedicalCondition> CREATOR = new MedicalConditionCreator();

	/**
	 * Copies the object, then clones the answers separately so the copy and the original do not
	 * share one answers object. When syncMedicalAnswers is null, the copy also has null answers.
	 * Returns null only if CloneNotSupportedException is caught.
	 */
	public Object clone() {
		MedicalCondition medCond = null;
		try {
			medCond = (MedicalCondition) super.clone();
			if (syncMedicalAnswers != null)
				medCond.setSyncMedicalAnswers((SyncMedicalAnswers) syncMedicalAnswers
						.clone());
			medCond.setSyncConditionName(getSyncConditionName());
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return medCond;
	}

	@Override
	public int compareTo(MedicalCondition arg0) {
		if (arg0.isUserCreated() != isUserCreated())
			return arg0.isUserCreated() ? -1 : 1;
		return this.syncConditionName.compareTo(arg0.syncConditionName);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * @return the actionType
	 */
	public String getActionType() {
		// Derives actionType from currentStatus and overwrites the field on every call, so a value
		// from setActionType, JSON or the Parcel is replaced. With the default NO_CHANGE, for
		// example, an unparcelled "Update" comes back as null.
		switch (getCurrentStatus()) {
		case ADD:
			actionType = "Add";
			break;
		case DELETE:
			actionType = "Delete";
			break;
		case NO_CHANGE:
			actionType = null;
			break;
		case UPDATE:
			actionType = "Update";
			break;
		}
		return actionType;
	}
	

	/**
	 * @return the comments
	 */
	public String getComments() {
		return comments;
	}

	/**
	 * @return the currentStatus
	 */
	public MedicalConditionStatus getCurrentStatus() {
		return currentStatus;
	}

	/**
	 * @return the medicalConditionNameMappingId
	 */
	public String getMedicalConditionNameMappingId() {
		// When no mapping id was set, the condition name stands in for it. This can still return
		// null if both are null.
		if (medicalConditionNameMappingId == null)
			return syncConditionName;
		return medicalConditionNameMappingId;
	}

	/**
	 * @return the parentCondition
	 */
	public String getParentCondition() {
		return parentCondition;
	}

	/**
	 * @return the refMedicalConditionDesc
	 */
	public String getRefMedicalConditionDesc() {
		return refMedicalConditionDesc;
	}

	/**
	 * @return the refMedicalConditionID
	 */
	public String getRefMedicalConditionID() {
		return refMedicalConditionID;
	}

	/**
	 * @return the syncCode
	 */
	public String getSyncCode() {
		return syncCode;
	}

	/**
	 * @return the syncConditionName
	 */
	public String getSyncConditionName() {
		return syncConditionName;
	}

	/**
	 * @return the syncMedicalAnswers
	 */
	public SyncMedicalAnswers getSyncMedicalAnswers() {
		return syncMedicalAnswers;
	}

	/**
	 * @return the updateTimeStamp
	 */
	public String getUpdateTimeStamp() {
		return updateTimeStamp;
	}

	/**
	 * @return the userCreated
	 */
	public boolean isUserCreated() {
		return userCreated;
	}

	/**
	 * @param actionType
	 *            the actionType to set
	 */
	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	/**
	 * @param comments
	 *            the comments to set
	 */
	public void setComments(String comments) {
		this.comments = comments;
	}

	/**
	 * @param currentStatus
	 *            the currentStatus to set
	 */
	public void setCurrentStatus(MedicalConditionStatus currentStatus) {
		this.currentStatus = currentStatus;
	}

	/**
	 * @param medicalConditionNameMappingId
	 *            the medicalConditionNameMappingId to set
	 */
	public void setMedicalConditionNameMappingId(
			String medicalConditionNameMappingId) {
		this.medicalConditionNameMappingId = medicalConditionNameMappingId;
	}

	/**
	 * @param parentCondition
	 *            the parentCondition to set
	 */
	public void setParentCondition(String parentCondition) {
		this.parentCondition = parentCondition;
	}

	/**
	 * @param refMedicalConditionDesc
	 *            the refMedicalConditionDesc to set
	 */
	public void setRefMedicalConditionDesc(String refMedicalConditionDesc) {
		this.refMedicalConditionDesc = refMedicalConditionDesc;
	}

	/**
	 * @param refMedicalConditionID
	 *            the refMedicalConditionID to set
	 */
	public void setRefMedicalConditionID(String refMedicalConditionID) {
		this.refMedicalConditionID = refMedicalConditionID;
	}

	/**
	 * @param syncCode
	 *            the syncCode to set
	 */
	public void setSyncCode(String syncCode) {
		this.syncCode = syncCode;
	}

	/**
	 * @param syncConditionName
	 *            the syncConditionName to set
	 */
	public void setSyncConditionName(String syncConditionName) {
		this.syncConditionName = syncConditionName;
	}

	/**
	 * @param syncMedicalAnswers
	 *            the syncMedicalAnswers to set
	 */
	public void setSyncMedicalAnswers(SyncMedicalAnswers syncMedicalAnswers) {
		this.syncMedicalAnswers = syncMedicalAnswers;
	}

	/**
	 * @param updateTimeStamp
	 *            the updateTimeStamp to set
	 */
	public void setUpdateTimeStamp(String updateTimeStamp) {
		this.updateTimeStamp = updateTimeStamp;
	}

	/**
	 * @param userCreated
	 *            the userCreated to set
	 */
	public void setUserCreated(boolean userCreated) {
		this.userCreated = userCreated;
	}

	/**
	 * The field order here is the Parcel contract read back by the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(syncConditionName);
		dest.writeString(actionType);
		dest.writeString(syncCode);
		dest.writeString(updateTimeStamp);
		dest.writeByte((byte) (userCreated ? 1 : 0));
		// writeValue records the type so readValue can rebuild SyncMedicalAnswers. Null is also
		// accepted.
		dest.writeValue(syncMedicalAnswers);
		dest.writeString(comments);
		dest.writeString(refMedicalConditionDesc);
		dest.writeString(refMedicalConditionID);
		dest.writeString(medicalConditionNameMappingId);

	}

	/**
	 * Status created to indicate all possible changed statuses of a medical
	 * condition. This is mainly implemented to have a list of statuses which
	 * can be checked/edited for a medical condition. Action type string for
	 * the particular status will be fetched from here.
	 * 
	 */
	public enum MedicalConditionStatus {
		ADD, UPDATE, DELETE, NO_CHANGE
	}
}
