/*
 * Holds a lab report summary: the report date, the person, sync fields and an array of lab
 * results, bound from JSON by Jackson and passed through a Parcel. compareTo sorts the newest
 * reports first. getOutOfRangeCount and getTestName walk each result and its tests to derive a
 * count of flagged tests and a comma-joined test name. The name is cached in testName after the
 * first call. isDeleteRow, testName, outOfRangeCount and isSelected are ignored by Jackson and not
 * parceled, so they return to their initial values when an instance is rebuilt.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyLabResultSummary implements Parcelable, Comparable<MyLabResultSummary> {

	@JsonProperty("labReportDate")
	private long labReportDate;

	@JsonProperty("lastSynchDate")
	private String lastSyncDate;

	@JsonProperty("globalAction")
	private String globalAction;

	@JsonProperty("actionType")
	private String actionType;

	@JsonProperty("syncCode")
	private String syncCode;

	@JsonProperty("updateTimeStamp")
	private String updateTimestamp;

	@JsonProperty("personName")
	private PersonLabResult person;

	@JsonProperty("labResultSummaryIdList")
	private String labResultSummaryIdList;

	@JsonProperty("result")
	private MyLabResult[] results = new MyLabResult[] {};

	@JsonProperty("unreadInd")
	private boolean unreadInd;

	@JsonProperty("amendedInd")
	private boolean amendedInd;
	
	@JsonIgnore
	private boolean isDeleteRow;
	
	@JsonIgnore
	private String testName;
	
	@JsonIgnore
	private int outOfRangeCount = 0;
	
	@JsonIgnore
	private boolean isSelected;

	@JsonProperty("code")
	private String code;

	@JsonProperty("notes")
	private String notes;

	public MyLabResultSummary() {
	}
	
		
	/**
	 * Orders later labReportDate first. For example, 100 against 200 returns 1, so the 200 entry
	 * sorts ahead. Equal dates return 0.
	 */
	@Override
	public int compareTo(MyLabResultSummary another) {
		
			return (this.labReportDate < another.getLabReportDate()) ? 1
					: ((this.labReportDate > another.getLabReportDate()) ? -1 : 0);
	    	
	}

	/**
	 * Parses a JSON string with a new ObjectMapper and returns null, after printing the stack
	 * trace, on any parse, mapping or I/O failure.
	 */
	@JsonCreator
	static public MyLabResultSummary Create(String args) {
		MyLabResultSummary r = null;
		try {
			ObjectMapper jackson = new ObjectMapper();
			r = jackson.readValue(args, MyLabResultSummary.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return r;

	}

	public String getActionType() {
		return actionType;
	}

	public String getCode() {
		return code;
	}
	
	public String getGlobalAction() {
		return globalAction;
	}
	
	public long getLabReportDate() {
		return labReportDate;
	}

	public String getLabResultSummaryIdList() {
		return labResultSummaryIdList;
	}

	public String getLastSyncDate() {
		return lastSyncDate;
	}
	
	public String getNotes() {
		return notes;
	}
	
	/**
	 * Recounts from zero on every call, so the stored outOfRangeCount matches the current results.
	 * A test counts when it has a flag whose abnormal indicator is anything but "N" (null
	 * included) and a reference result with a non-empty value. For example, indicator "H" with
	 * value "7.1" counts, while indicator "N" or value "" does not.
	 */
	@JsonIgnore
	public int getOutOfRangeCount() {
		
		outOfRangeCount = 0;
		
		if (results != null && results.length > 0) {
			
			for (int i = 0; i < results.length; i++) {
				
				// Each element of results must be non-null, since its tests are read without a
				// check.
				MyLabTest[] myLabTests = results[i].getMyLabTests();
				
				if (myLabTests != null && myLabTests.length > 0) {
					
					for (int j = 0; j < myLabTests.length; j++) {
						
						com.soltezo.quest.models.Flag flag = myLabTests[j].getFlag();
						TestResult testResult = myLabTests[j].getReferenceResult();
						
						if (flag != null && 
								!"N".equals(flag.getAbnormalIndicator()) &&
								testResult != null &&
								testResult.getValue() != null &&
								!testResult.getValue().isEmpty()) {
							outOfRangeCount++;
						}
						
					}
					
				}
				
			}
		}
				
		
		return outOfRangeCount;
	}

	public PersonLabResult getPerson() {
		return person;
	}

	public MyLabResult[] getResults() {
		return results;
	}

	public String getSyncCode() {
		return syncCode;
	}
	
	/**
	 * Built once and then cached. Any non-null testName is returned without a rescan, including an
	 * empty string produced by results with no descriptions. Later changes to results are
	 * therefore not reflected until setTestName(null) is called.
	 */
	@JsonIgnore
	public String getTestName() {
		
		if (testName == null) {
		
			StringBuffer sb = new StringBuffer();
	
			if (results != null && results.length > 0) {
				
				for (int i = 0; i < results.length; i++) {
					
					if (results[i].getResultDescription() != null &&
							results[i].getResultDescription().length() > 0) {
						
						// Only the first appended description skips the duplicate check.
						if (sb.length() == 0) {
							sb.append(results[i].getResultDescription().trim().toString());
						}
						else {
							
							String t = results[i].getResultDescription().trim().toString();
							
							// Skips a description already present, case-insensitively, as a
							// substring of the text so far. With "CBC" then "cbc" the name stays
							// "CBC". With "Lipid Panel" then "Lipid", "Lipid" is dropped.
							if (!sb.toString().toLowerCase().contains(t.toLowerCase())) {
								sb.append(",");
								sb.append(t);
							
							}
							
						}
						
						
					}
					
					
					// Adds one to outOfRangeCount for each test whose flag indicator is not "N",
					// with no check on the reference value. getOutOfRangeCount resets the field,
					// so this total holds only until that method runs.
					MyLabTest[] myLabTests = results[i].getMyLabTests();
					
					if (myLabTests != null && myLabTests.length > 0) {
						
						for (int j = 0; j < myLabTests.length; j++) {
							
							com.soltezo.quest.models.Flag flag = myLabTests[j].getFlag();
							
							if (flag != null && !"N".equals(flag.getAbnormalIndicator())) {
								outOfRangeCount++;
							}
							
						}
						
					}
					
					
				}
				
			}
			
			setTestName(sb.toString());
		}
		
		return testName;
	}

	public String getUpdateTimestamp() {
		return updateTimestamp;
	}

	public boolean isAmendedInd() {
		return amendedInd;
	}

	@JsonIgnore
	public boolean isDeleteRow() {
		return isDeleteRow;
	}

	@JsonIgnore
	public boolean isSelected() {
		return isSelected;
	}

	public boolean isUnreadInd() {
		return unreadInd;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public void setAmendedInd(boolean amendedInd) {
		this.amendedInd = amendedInd;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDeleteRow(boolean isDeleteRow) {
		this.isDeleteRow = isDeleteRow;
	}

	public void setGlobalAction(String globalAction) {
		this.globalAction = globalAction;
	}

	public void setLabReportDate(long labReportDate) {
		this.labReportDate = labReportDate;
	}

	public void setLabResultSummaryIdList(String labResultSummaryIdList) {
		this.labResultSummaryIdList = labResultSummaryIdList;
	}

	public void setLastSyncDate(String lastSyncDate) {
		this.lastSyncDate = lastSyncDate;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}
	
	/**
	 * Sets the stored count, which getOutOfRangeCount replaces with a fresh count whenever it is
	 * called.
	 */
	@JsonIgnore
	public void setOurOfRangeCount(int outOfRangeCount) {
		this.outOfRangeCount = outOfRangeCount;
	}

	public void setPerson(PersonLabResult person) {
		this.person = person;
	}

	public void setResults(MyLabResult[] results) {
		this.results = results;
	}
	
	@JsonIgnore
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	
	public void setSyncCode(String syncCode) {
		this.syncCode = syncCode;
	}
	
	@JsonIgnore
	public void setTestName(String testName) {
		this.testName = testName;
	}
	
	public void setUnreadInd(boolean unreadInd) {
		this.unreadInd = unreadInd;
	}
	
	public void setUpdateTimestamp(String updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

	/**
	 * Reads fields in the same order writeToParcel writes them, so a change on one side needs the
	 * same change on the other.
	 */
	public MyLabResultSummary(Parcel in) {

		this.labReportDate = in.readLong();
		this.lastSyncDate = in.readString();
		this.globalAction = in.readString();
		this.actionType = in.readString();
		this.syncCode = in.readString();
		this.updateTimestamp = in.readString();
		// person is written with writeValue, so it must be a type that Parcel.writeValue accepts.
		// It is read back with the class loader of PersonLabResult.
		this.person = (PersonLabResult) in.readValue(PersonLabResult.class.getClassLoader());
		this.labResultSummaryIdList = in.readString();
		this.unreadInd = in.readByte() != 0 ? true : false;
		this.amendedInd = in.readByte() != 0 ? true : false;
		this.code = in.readString();
		this.notes = in.readString();
		// The count only keeps the stream aligned. The sized array is replaced by toMyObjects,
		// which turns a null or mismatched array into an empty one.
		this.results = new MyLabResult[in.readInt()];
		this.results = toMyObjects(in.readParcelableArray(MyLabResult.class.getClassLoader()));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(labReportDate);
		dest.writeString(lastSyncDate);
		dest.writeString(globalAction);
		dest.writeString(actionType);
		dest.writeString(syncCode);
		dest.writeString(updateTimestamp);
		dest.writeValue(person);
		dest.writeString(labResultSummaryIdList);
		dest.writeByte((byte) (unreadInd ? 1 : 0));
		dest.writeByte((byte) (amendedInd ? 1 : 0));
		dest.writeString(code);
		dest.writeString(notes);
		// A null results array is written as a zero count and a null parcelable array.
		dest.writeInt(results == null ? 0 : results.length);
		dest.writeParcelableArray(results, flags);
	}

	public static final Creator CREATOR = new Creator() {
		@Override
		public MyLabResultSummary createFromParcel(Parcel source) {
			return new MyLabResultSummary(source);
		}

		@Override
		public MyLabResultSummary[] newArray(int size) {
			return new MyLabResultSummary[size];
		}
	};

	/**
	 * Performs the same copy as MyLabResult.toMyObjects, but for MyLabResult elements. A null
	 * input or an element of another type is caught and yields an empty array, never a partial
	 * one.
	 */
	public static MyLabResult[] toMyObjects(Parcelable[] p) {

		MyLabResult[] result = new MyLabResult[] {};
		try {

			MyLabResult[] newResult = new MyLabResult[p.length];

			System.arraycopy(p, 0, newResult, 0, p.length);

			result = newResult;

		}
		catch (Exception e) {
			result = new MyLabResult[] {};
		}

		return result;

	}

}
