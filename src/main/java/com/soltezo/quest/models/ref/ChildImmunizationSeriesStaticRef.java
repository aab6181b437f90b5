/*
 * Keeps one shared, lazily created list of ChildRefImmunizationSeries entries, reached through
 * getChildImmuneSeriesRefInstance and replaced whole by setList.
 */
package com.soltezo.quest.models.ref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChildImmunizationSeriesStaticRef {

	private static ChildImmunizationSeriesStaticRef seriesRef = null;
	private List list = new ArrayList();

	private ChildImmunizationSeriesStaticRef() {
	}

	public static ChildImmunizationSeriesStaticRef getChildImmuneSeriesRefInstance() {

		if (seriesRef == null) {

			seriesRef = new ChildImmunizationSeriesStaticRef();
		}
		return seriesRef;
	}

	public List getList() {
		return this.list;
	}

	/**
	 * The array is copied into a fresh ArrayList, so later edits to the array don't show in the
	 * list.
	 */
	public void setList(ChildRefImmunizationSeries[] seriess) {

		this.list = new ArrayList(Arrays.asList(seriess));
	}

}
