package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.Comparator;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

// -- Sync Json sample
// {
// "condition": [
// {
// "condition": "Aritim",
// "answers": [],
// "comments": "Allergic",
// "medicalConditionId": "Aritim"
// },
// {
// "condition": "Abrasion",
// "answers": [],
// "comments": "Natural",
// "medicalConditionId": "Abrasion"
// }
// ],
// "actionType": [],
// "syncCodeMC": [],
// "syncCodeNC": [],
// "updateTimeStamp": 1396618226696,
// "code": 14468,
// "date": 1396618226693,
// "comments": "Allergicerer",
// "isGlobalSync": false
// }
@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicalConditionNote implements Parcelable,
		Comparable<MedicalConditionNote> {
	@JsonProperty("actionType")
	private String actionType;

	@JsonProperty("code")
	private String code;

	@JsonProperty("comments")
	private String comments;

	/**
	 * Defaults to an empty array, so a note without conditions from JSON or the no-arg constructor
	 * is not null.
	 */
	@JsonProperty("condition")
	private NoteAssociatedCondition[] conditions = new NoteAssociatedCondition[0];

	@JsonProperty("date")
	private long date;

	@JsonIgnore
	private boolean isDeleteRow = false;

	@JsonProperty("syncCode")
	private String syncCode;

	@JsonProperty("updateTimeStamp")
	private String updateTimeStamp;

	public MedicalConditionNote() {
	}

	/**
	 * Reads in writeToParcel order: count, array, then the strings and the date.
	 */
	public MedicalConditionNote(Parcel in) {
		// The count must be consumed to stay aligned with writeToParcel. The array sized here is
		// replaced by the next statement.
		conditions = new NoteAssociatedCondition[in.readInt()];
		conditions = toMyObjects(in
				.readParcelableArray(NoteAssociatedCondition.class
						.getClassLoader()));
		actionType = in.readString();
		syncCode = in.readString();
		updateTimeStamp = in.readString();
		code = in.readString();
		date = in.readLong();
		comments = in.readString();
	}

	/**
	 * For sorting the Medical Condition Notes
	 */
	public static Comparator MedCondNoteDateComparator = new MedicalConditionNoteDateComparator();
	public static final Parcelable.Creator<MedicalConditionNote> CREATOR = new MedicalConditionNoteCreator();

	/**
	 * readParcelableArray returns Parcelable[], which cannot be cast to the element type. The
	 * elements are copied into a typed array instead. A null input gives null, and an element of
	 * another type throws ArrayStoreException.
	 */
	public static NoteAssociatedCondition[] toMyObjects(Parcelable[] in) {
		NoteAssociatedCondition[] out = null;
		if (in != null) {
			out = new NoteAssociatedCondition[in.length];
			System.arraycopy(in, 0, out, 0, in.length);
		}
		return out;
	}

	@JsonCreator
	public MedicalConditionNote Create(String jsonRespose) {
		MedicalConditionNote medicalConditionNote = null;
		ObjectMapper objectMapper = new ObjectMapper();
		try {
			medicalConditionNote = objectMapper.readValue(jsonRespose,
					MedicalConditionNote.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return medicalConditionNote;

	}

	@Override
	public int compareTo(MedicalConditionNote arg0) {
		try {
			return Long.valueOf(updateTimeStamp).compareTo(
					Long.valueOf(arg0.updateTimeStamp));
		} catch (Exception e) {

		}
		return 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * @return the actionType
	 */
	public String getActionType() {
		return actionType;
	}

	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @return the comments
	 */
	public String getComments() {
		return comments;
	}

	/**
	 * @return the conditions
	 */
	public NoteAssociatedCondition[] getConditions() {
		return conditions;
	}

	/**
	 * @return the date
	 */
	public long getDate() {
		return date;
	}

	/**
	 * @return the syncCode
	 */
	public String getSyncCode() {
		return syncCode;
	}

	/**
	 * @return the updateTimeStamp
	 */
	public String getUpdateTimeStamp() {
		return updateTimeStamp;
	}

	/**
	 * @return the isDeleteRow
	 */
	@JsonIgnore
	public boolean isDeleteRow() {
		return isDeleteRow;
	}

	/**
	 * @param actionType
	 *            the actionType to set
	 */
	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	/**
	 * @param code
	 *            the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @param comments
	 *            the comments to set
	 */
	public void setComments(String comments) {
		this.comments = comments;
	}

	/**
	 * @param conditions
	 *            the conditions to set
	 */
	public void setConditions(NoteAssociatedCondition[] conditions) {
		this.conditions = conditions;
	}

	/**
	 * @param date
	 *            the date to set
	 */
	public void setDate(long date) {
		this.date = date;
	}

	/**
	 * @param isDeleteRow
	 *            the isDeleteRow to set
	 */
	public void setDeleteRow(boolean isDeleteRow) {
		this.isDeleteRow = isDeleteRow;
	}

	/**
	 * @param syncCode
	 *            the syncCode to set
	 */
	public void setSyncCode(String syncCode) {
		this.syncCode = syncCode;
	}

	/**
	 * @param updateTimeStamp
	 *            the updateTimeStamp to set
	 */
	public void setUpdateTimeStamp(String updateTimeStamp) {
		this.updateTimeStamp = updateTimeStamp;
	}

	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		// A null conditions array is written as count 0 plus a null array, so the reader consumes
		// the same two entries.
		if (conditions != null) {
			dest.writeInt(conditions.length);
			dest.writeParcelableArray(conditions, arg1);
		} else {
			dest.writeInt(0);
			dest.writeParcelableArray(null, arg1);
		}
		dest.writeString(actionType);
		dest.writeString(syncCode);
		dest.writeString(updateTimeStamp);
		dest.writeString(code);
		dest.writeLong(date);
		dest.writeString(comments);
	}

}
