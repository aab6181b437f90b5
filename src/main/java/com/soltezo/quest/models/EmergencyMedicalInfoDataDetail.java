/*
 * Groups a raw list of results under a type label and formats it as a title such as "Allergies
 * (3)".
 */
package com.soltezo.quest.models;

import java.util.ArrayList;

public class EmergencyMedicalInfoDataDetail {
    
    private String resultType;
    
    public ArrayList results;
    
    public EmergencyMedicalInfoDataDetail(String resultType) {
        this.resultType = resultType;
    }

    public int getCount() {
        return results != null ? results.size() : 0;
    }

    public String getTitle(){
        // A null list counts as 0, giving "Allergies (0)".
        int size = results != null ? results.size() : 0;
        return resultType + " (" + size + ")";
    }
    
    public String getType() {
        return resultType;
    }
}
