package com.soltezo.quest.models;

import java.util.ArrayList;

public class LabResultsDetail {

	/**
	 * type of result
	 */
	private String resultType;
	/**
	 * ArrayList of corresponding results.
	 */
	public ArrayList results;

	public LabResultsDetail(String type) {
		resultType = type;
	}

	/**
	 * title of the result section, with its count
	 */
	public String getTitle() {
		int count = 0;
		if (results != null) {
			count = results.size();
		}
		return resultType + " (" + count + ")";
	}

	/**
	 * type of result.
	 * 
	 * @return
	 */
	public String getType() {
		return resultType;
	}

	/**
	 * @return the count
	 */
	public int getCount() {
		// A null list reports 0 rather than failing.
		int count = 0;
		if (results != null) {
			count = results.size();
		}
		return count;
	}

}
