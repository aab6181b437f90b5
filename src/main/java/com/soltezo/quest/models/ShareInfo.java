/*
 * Collects what is to be shared as a JSON-mapped bean: a taken/skipped report window, lab reports,
 * child immunizations and the emergency and phrinfo strings. It also holds the recipient and
 * sender emails, an attention line and a fax number. Most fields are plain get/set pairs. The
 * report is the exception: setMedTakenSkippedReport creates it from two times and ties the new
 * MedTakenReport back to this object.
 */
package com.soltezo.quest.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShareInfo {

    /**
     * There is no setter that takes a report; this field is only assigned by
     * setMedTakenSkippedReport, which builds it from a start and an end time.
     */
    @JsonProperty("medTakenSkippedReport")
    private MedTakenReport medTakenSkippedReport;

    @JsonProperty("labReports")
    private LabReports labReports;

    @JsonProperty("childrenImmunizations")
    private ChildImmunes childrenImmunizations;

    @JsonProperty("emergencyInfo")
    private String emergencyInfo;

    @JsonProperty("phrinfo")
    private String phrinfo;

    @JsonProperty("email")
    private String email;

    @JsonProperty("senderEmail")
    private String senderEmail;

    @JsonProperty("attentionTo")
    private String attentionTo;

    @JsonProperty("faxNo")
    private String faxNo;

    /**
     * The no-argument constructor lets Jackson create the bean before it fills the annotated
     * fields.
     */
    public ShareInfo(){

    }

    public String getAttentionTo() {
        return attentionTo;
    }

    public ChildImmunes getChildrenImmunizations() {
        return childrenImmunizations;
    }

    public String getEmail() {
        return email;
    }

    public String getEmergencyInfo() {
        return emergencyInfo;
    }

    public String getFaxNo() {
        return faxNo;
    }

    public LabReports getLabReports() {
        return labReports;
    }

    public MedTakenReport getMedTakenSkippedReport() {
        return medTakenSkippedReport;
    }

    public String getPhrinfo() {
        return phrinfo;
    }

    public String getSenderEmail() {
        return senderEmail;
    }

    public void setAttentionTo(String attentionTo) {
        this.attentionTo = attentionTo;
    }

    public void setChildrenImmunizations(ChildImmunes childrenImmunizations) {
        this.childrenImmunizations = childrenImmunizations;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmergencyInfo(String emergencyInfo) {
        this.emergencyInfo = emergencyInfo;
    }

    public void setFaxNo(String faxNo) {
        this.faxNo = faxNo;
    }

    public void setLabReports(LabReports labReports) {
        this.labReports = labReports;
    }

    /**
     * Replaces any earlier report with a new one whose shareInfo points back at this object. The
     * times are stored as given, and nothing checks that start comes before end.
     */
    public void setMedTakenSkippedReport(long startTime, long endTime) {
        medTakenSkippedReport = new MedTakenReport(this, startTime, endTime);
    }

    public void setPhrinfo(String phrinfo) {
        this.phrinfo = phrinfo;
    }

    public void setSenderEmail(String senderEmail) {
        this.senderEmail = senderEmail;
    }

    public void setReportTimes(long startTime, long endTime) {

    }
}
