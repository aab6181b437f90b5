/*
 * Holds one shared, lazily created list of RefAllergy entries, which setList replaces whole.
 */
package com.soltezo.quest.models.ref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AllergiesStaticRef {

	private static AllergiesStaticRef ref = null;
	private List list = new ArrayList();

	public static AllergiesStaticRef getAllergyInstance() {

		if (ref == null) {

			ref = new AllergiesStaticRef();
		}

		return ref;
	}

	private AllergiesStaticRef() {
	}

	public List getList() {

		return this.list;
	}

	/**
	 * Copies the array into a new ArrayList, so later array edits don't reach the list; a null
	 * array throws NullPointerException.
	 */
	public void setList(RefAllergy[] allergys) {

		this.list = new ArrayList(Arrays.asList(allergys));
	}

}
