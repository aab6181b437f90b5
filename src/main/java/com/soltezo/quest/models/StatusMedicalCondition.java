package com.soltezo.quest.models;

import java.io.Serializable;

/**
 * Enumeration for Medical Condition Status
 */
public enum StatusMedicalCondition implements Serializable {
    /**
     * Enum serialization stores constant names, so renaming one breaks values stored earlier.
     */
    Active, Inactive, Intermittent
}
