package com.soltezo.quest.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One downloaded lab report: the Base64 file content and the summary it belongs to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Pdf {
	@JsonProperty("summaryId")
	private String summaryId;

	@JsonProperty("fileContent")
	private String fileContent;

	public Pdf() {
		super();
	}

	public String getSummaryId() {
		return summaryId;
	}

	public String getFileContent() {
		return fileContent;
	}

	public void setSummaryId(String summaryId) {
		this.summaryId = summaryId;
	}

	public void setFileContent(String fileContent) {
		this.fileContent = fileContent;
	}
}
