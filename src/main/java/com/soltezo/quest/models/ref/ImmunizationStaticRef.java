/*
 * Keeps one shared, lazily created list of RefImmunization entries, replaced whole by setList.
 */
package com.soltezo.quest.models.ref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImmunizationStaticRef {

	private static ImmunizationStaticRef childImmRef = null;
	private List list = new ArrayList();

	private ImmunizationStaticRef() {
	}

	public static ImmunizationStaticRef getImmunizationRefInstance() {

		if (childImmRef == null) {

			childImmRef = new ImmunizationStaticRef();
		}

		return childImmRef;
	}

	/**
	 * Returns the live list, not a copy, so a caller's edits change what every later caller sees.
	 */
	public List getList() {

		return this.list;
	}

	public void setList(RefImmunization[] immunizations) {

		this.list = new ArrayList(Arrays.asList(immunizations));
	}

}
