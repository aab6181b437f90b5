/*
 * Holds one shared array of RefMedicalCondition entries in a lazily created instance; the array is
 * null until setRefMedicalConditions runs.
 */
package com.soltezo.quest.models.ref;

public class MedicalConditionStaticRef {

	private static MedicalConditionStaticRef instance;

	private RefMedicalCondition[] refMedicalConditions;

	private MedicalConditionStaticRef() {
	}

	public static MedicalConditionStaticRef getInstance() {

		if (instance == null) {
			instance = new MedicalConditionStaticRef();
		}

		return instance;
	}

	public RefMedicalCondition[] getRefMedicalConditions() {
		return refMedicalConditions;
	}

	public void setRefMedicalConditions(
			RefMedicalCondition[] refMedicalConditions) {
		// Stores the caller's array itself, so later edits to it remain visible through the
		// getter.
		this.refMedicalConditions = refMedicalConditions;
	}

}
