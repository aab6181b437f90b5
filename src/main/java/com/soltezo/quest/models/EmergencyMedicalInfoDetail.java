/*
 * Serializable group of emergency medical entries under a type label, shown as a title such as
 * "Medications (2)".
 */
package com.soltezo.quest.models;

import java.io.Serializable;
import java.util.ArrayList;

public class EmergencyMedicalInfoDetail implements Serializable{
    private static final long serialVersionUID = -2917884812415499549L;
    private String medicalInfoType;
    
    /**
     * No setter exists, so the list is assigned through this public field; getTitle counts null as
     * 0.
     */
    public ArrayList emergencyMedicalInfo;
    
    public EmergencyMedicalInfoDetail(String medicalInfoType) {
        this.medicalInfoType = medicalInfoType;
    }

    public String getTitle(){
        int size = emergencyMedicalInfo != null ? emergencyMedicalInfo.size() : 0;
        return medicalInfoType + " (" + size + ")";
    }
    
    public String getType() {
        return medicalInfoType;
    }
}
