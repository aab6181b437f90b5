/*
 * Plain Serializable bean for one emergency medical entry: a blood group, a mapping id, a
 * condition, a medication with quantity and strength, and a list of answers.
 */
package com.soltezo.quest.models;

import java.io.Serializable;
import java.util.List;

public class EmergencyMedicalInfo  implements Serializable{
    /**
     * Fixed so that serialized copies stay readable after recompiling, provided the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 6502780397478381582L;
    private String bloodGroup;
    private String mappingId;
    private String medicalConditionName;
    private String medicationName;
    /**
     * Quantity and strength are strings, so no unit or numeric check is applied here.
     */
    private String medicationQty;
    private String medicationStrength;
    /**
     * Raw List with no element type; its elements must also be Serializable, or serializing the
     * whole object fails with NotSerializableException.
     */
    private List   answers;

    public List getAnswers() {
        return answers;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getMappingId() {
        return mappingId;
    }

    public String getMedicalConditionName() {
        return medicalConditionName;
    }

    public String getMedicationName() {
        return medicationName;
    }

    public String getMedicationQty() {
        return medicationQty;
    }

    public String getMedicationStrength() {
        return medicationStrength;
    }

    public void setAnswers(List answers) {
        this.answers = answers;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public void setMappingId(String mappingId) {
        this.mappingId = mappingId;
    }

    public void setMedicalConditionName(String medicalConditionName) {
        this.medicalConditionName = medicalConditionName;
    }

    public void setMedicationName(String medicationName) {
        this.medicationName = medicationName;
    }

    public void setMedicationQty(String medicationQty) {
        this.medicationQty = medicationQty;
    }

    public void setMedicationStrength(String medicationStrength) {
        this.medicationStrength = medicationStrength;
    }

}
