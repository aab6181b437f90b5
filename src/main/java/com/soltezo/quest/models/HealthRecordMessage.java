/*
 * A plain holder for a message with a sender, a recipient list, a creation time, attachments, read
 * and attachment flags, content, subject, type and a count. It has no JSON or Parcel support of
 * its own, so values arrive only through the setters. Each getter returns the stored reference,
 * including the arrays, so changing an element of a returned array changes this object.
 */
package com.soltezo.quest.models;

import java.sql.Timestamp;

public class HealthRecordMessage
{
    private String id;
    /**
     * The array is stored as passed in; a caller that later modifies it also modifies this
     * message.
     */
    private HealthRecordContact[] recipient;
    private HealthRecordContact sender;
    /**
     * A java.sql.Timestamp, which keeps nanoseconds beyond plain Date millisecond precision.
     */
    private Timestamp createdTime;
    private HealthRecordAttachment[] attachments;
    /**
     * Boxed Boolean, so it may be null; unboxing it straight into a boolean throws
     * NullPointerException when unset.
     */
    private Boolean readStatus;
    private String content;
    private String subject;
    private Boolean isAttachmentAvailable;
    private String type;
    /**
     * The count is stored as a String, not a number; this class does no parsing.
     */
    private String count;

    //Getter methods
    public HealthRecordAttachment[] getAttachments() {
        return attachments;
    }

    public String getContent() {
        return content;
    }

    public String getCount() {
        return count;
    }

    public Timestamp getCreatedTime() {
        return createdTime;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsAttachmentAvailable() {
        return isAttachmentAvailable;
    }

    public Boolean getReadStatus() {
        return readStatus;
    }

    public HealthRecordContact[] getRecipient() {
        return recipient;
    }

    public HealthRecordContact getSender() {
        return sender;
    }

    public String getSubject() {
        return subject;
    }

    public String getType() {
        return type;
    }

    //Setter methods
    public void setAttachments(HealthRecordAttachment[] attachments) {
        this.attachments = attachments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCreatedTime(Timestamp createdTime) {
        this.createdTime = createdTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAttachmentAvailable(Boolean isAttachmentAvailable) {
        this.isAttachmentAvailable = isAttachmentAvailable;
    }

    public void setReadStatus(Boolean readStatus) {
        this.readStatus = readStatus;
    }

    public void setRecipient(HealthRecordContact[] recipient) {
        this.recipient = recipient;
    }

    public void setSender(HealthRecordContact sender) {
        this.sender = sender;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setType(String type) {
        this.type = type;
    }
}
