package com.soltezo.quest.models.ref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MedicationStaticRef {

	private static MedicationStaticRef medicationRef = null;
	private List list = new ArrayList();

	public static MedicationStaticRef getMedicationRefInstance() {

		if (medicationRef == null) {

			medicationRef = new MedicationStaticRef();
		}

		return medicationRef;
	}

	public List getList() {
		return this.list;
	}

	/**
	 * Replaces the list with a resizable copy. Lists fetched earlier stay unchanged, and a null
	 * array throws.
	 */
	public void setList(MedicationFrequency[] frequencys) {

		this.list = new ArrayList(Arrays.asList(frequencys));
	}

	/**
	 * The label of a frequency's mapping id in the language, or the id itself when the list holds none.
	 */
	public String getLabel(String mappingId, String language) {
		for (Object f : list)
			if (mappingId.equals(((MedicationFrequency) f).getMedicationFrequencyNameMappingId())
					&& language.equals(((MedicationFrequency) f).getLanguage()))
				return ((MedicationFrequency) f).getMedicationFrequency();
		return mappingId;
	}

}
