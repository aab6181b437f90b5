/*
 * Holds one inbox message as flat values: sender, subject, dates, an unread indicator, the body,
 * and attachment and file-list strings. Jackson builds it through the annotated constructor and
 * skips unknown JSON keys. Android parceling goes through writeToParcel and the Parcel
 * constructor, which is reached via CREATOR. Those two methods must handle the same fields in the
 * same order: one string, one int, then twelve strings. compareTo returns 0 for every pair, so all
 * messages compare as equal.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * ignoreUnknown lets the JSON carry keys with no matching property without the mapping failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HealthRecordInboxMessage implements Parcelable, Comparable<HealthRecordInboxMessage> {
    @JsonProperty("attachmentNames")
    private String attachmentNames;
    @JsonProperty("bbMainsId")
    private int bbMainsId;
    @JsonProperty("dateReceived")
    private String dateReceived;
    @JsonProperty("profileId")
    private String profileId;
    @JsonProperty("senderName")
    private String senderName;
    @JsonProperty("subject")
    private String subject;
    @JsonProperty("unreadInd")
    private String unreadInd;
    @JsonProperty("patientId")
    private String patientId;
    @JsonProperty("fromEmail")
    private String fromEmail;
    @JsonProperty("recipientEmail")
    private String recipientEmail;
    @JsonProperty("msgBody")
    private String msgBody;
    @JsonProperty("pdfFiles")
    private String pdfFiles;
    @JsonProperty("mimeFiles")
    private String mimeFiles;
    @JsonProperty("pngFiles")
    private String pngFiles;


    /**
     * Android finds this public static CREATOR field to rebuild a message from a Parcel; newArray
     * lets the framework allocate typed arrays of the given size.
     */
    public static final Creator CREATOR
            = new Creator<HealthRecordInboxMessage>() {
        public HealthRecordInboxMessage createFromParcel(Parcel in) {
            return new HealthRecordInboxMessage(in);
        }

        public HealthRecordInboxMessage[] newArray(int size) {
            return new HealthRecordInboxMessage[size];
        }
    };

    /**
     * Leaves every string null and bbMainsId at 0, for callers that fill the object through
     * setters.
     */
    public HealthRecordInboxMessage() {
    }


    /**
     * Reads in exactly the order writeToParcel writes: attachmentNames, the int bbMainsId, then
     * the remaining twelve strings. Moving a read on only one side would shift every later value,
     * for example putting the subject into senderName.
     */
    public HealthRecordInboxMessage(Parcel in) {
        this.attachmentNames = in.readString();
        // The int sits second in the stream, so it must be read here, between the first and second
        // strings, to keep the strings aligned.
        this.bbMainsId = in.readInt();
        this.dateReceived = in.readString();
        this.profileId = in.readString();
        this.senderName = in.readString();
        this.subject = in.readString();
        this.unreadInd = in.readString();
        this.patientId = in.readString();
        this.fromEmail = in.readString();
        this.recipientEmail = in.readString();
        this.msgBody = in.readString();
        this.pdfFiles = in.readString();
        this.mimeFiles = in.readString();
        this.pngFiles = in.readString();

    }


    @JsonCreator
    public HealthRecordInboxMessage(@JsonProperty("attachmentNames") String attachmentNames,
                                    @JsonProperty("dateReceived") String dateReceived,
                                    @JsonProperty("profileId") String profileId,
                                    @JsonProperty("senderName") String senderName,
                                    @JsonProperty("subject") String subject,
                                    @JsonProperty("unreadInd") String unreadInd,
                                    @JsonProperty("patientId") String patientId,
                                    @JsonProperty("fromEmail") String fromEmail,
                                    @JsonProperty("bbMainsId") int bbMainsId,
                                    @JsonProperty("recipientEmail") String recipientEmail,
                                    @JsonProperty("msgBody") String msgBody,
                                    @JsonProperty("pdfFiles") String pdfFiles,
                                    @JsonProperty("mimeFiles") String mimeFiles,
                                    @JsonProperty("pngFiles") String pngFiles
    ) {
        this.attachmentNames = attachmentNames;
        this.bbMainsId = bbMainsId;
        this.dateReceived = dateReceived;
        this.profileId = profileId;
        this.senderName = senderName;
        this.subject = subject;
        this.unreadInd = unreadInd;
        this.patientId = patientId;
        this.fromEmail = fromEmail;
        this.recipientEmail = recipientEmail;
        this.msgBody = msgBody;
        this.pdfFiles = pdfFiles;
        this.mimeFiles = mimeFiles;
        this.pngFiles = pngFiles;
    }

    /**
     * Returns the single shared CREATOR instance, not a new one.
     */
    public static Creator getCreator() {
        return CREATOR;
    }

    /**
     * Always 0, so every message is equal to every other. A stable sort such as Collections.sort
     * leaves a list of these in its existing order.
     */
    @Override
    public int compareTo(HealthRecordInboxMessage o) {
        return 0;
    }

    /**
     * 0 means the parcel holds no file descriptors, because only strings and an int are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAttachmentNames() {
        return attachmentNames;
    }

    public int getBbMainsId() {
        return bbMainsId;
    }

    public String getDateReceived() {
        return dateReceived;
    }

    public String getFromEmail() {
        return fromEmail;
    }

    public String getMimeFiles() {
        return mimeFiles;
    }

    public String getMsgBody() {
        return msgBody;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPdfFiles() {
        return pdfFiles;
    }

    public String getPngFiles() {
        return pngFiles;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Returned as the raw string taken from JSON; this class does no conversion to a boolean.
     */
    public String getUnreadInd() {
        return unreadInd;
    }

    public void setAttachmentNames(String attachmentNames) {
        this.attachmentNames = attachmentNames;
    }

    public void setBbMainsId(int bbMainsId) {
        this.bbMainsId = bbMainsId;
    }

    public void setDateReceived(String dateReceived) {
        this.dateReceived = dateReceived;
    }

    public void setFromEmail(String fromEmail) {
        this.fromEmail = fromEmail;
    }

    public void setMimeFiles(String mimeFiles) {
        this.mimeFiles = mimeFiles;
    }

    public void setMsgBody(String msgBody) {
        this.msgBody = msgBody;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPdfFiles(String pdfFiles) {
        this.pdfFiles = pdfFiles;
    }

    public void setPngFiles(String pngFiles) {
        this.pngFiles = pngFiles;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUnreadInd(String unreadInd) {
        this.unreadInd = unreadInd;
    }

    /**
     * Must mirror the Parcel constructor field by field. writeString accepts null and it reads
     * back as null, so unset fields survive a round trip. flags is not consulted because no nested
     * Parcelables are written.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(attachmentNames);
        out.writeInt(bbMainsId);
        out.writeString(dateReceived);
        out.writeString(profileId);
        out.writeString(senderName);
        out.writeString(subject);
        out.writeString(unreadInd);
        out.writeString(patientId);
        out.writeString(fromEmail);
        out.writeString(recipientEmail);
        out.writeString(msgBody);
        out.writeString(pdfFiles);
        out.writeString(mimeFiles);
        out.writeString(pngFiles);

    }

}
