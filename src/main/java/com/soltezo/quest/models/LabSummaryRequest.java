/*
 * Jackson 1.x bean for a lab summary request: a global action, a last sync date and an array of
 * LabSummaryList entries. Without changes, a new instance asks for "SyncAll" with a null sync
 * date.
 */
package com.soltezo.quest.models;

import org.codehaus.jackson.annotate.JsonProperty;

public class LabSummaryRequest {
	@JsonProperty("globalAction")
	private String globalAction = "SyncAll";
	@JsonProperty("lastSynchDate")
	private String lastSynchDate = null;
	@JsonProperty("labResultSummaryIdList")
	private LabSummaryList[] list;
	
	public LabSummaryRequest() {}
	
	/**
	 * Fills list with a single LabSummaryList whose fields are all at their Java defaults. The
	 * no-argument constructor leaves list null instead.
	 */
	public LabSummaryRequest(boolean flag) {
		list = new LabSummaryList[1];
		list[0] = new LabSummaryList();
	}
	
	public String getGlobalAction() {
		return globalAction;
	}
	public String getLastSynchDate() {
		return lastSynchDate;
	}
	public LabSummaryList[] getList() {
		return list;
	}
	public void setGlobalAction(String globalAction) {
		this.globalAction = globalAction;
	}
	public void setLastSynchDate(String lastSynchDate) {
		this.lastSynchDate = lastSynchDate;
	}
	public void setList(LabSummaryList[] list) {
		this.list = list;
	}
}
