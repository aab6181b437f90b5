package com.soltezo.quest.screens;

/**
 * One contact offered on the add-contact screen: its direct address, the names typed for it and whether
 * it is selected.
 */
class ContactRow {

    final HealthRecordAddNewContactActivity activity;
    private String directAddress;
    private String firstName;
    private String lastName;
    private boolean selected;

    ContactRow(HealthRecordAddNewContactActivity activity) {
        this.activity = activity;
    }

    String getDirectAddress() {
        return directAddress;
    }

    void setDirectAddress(String directAddress) {
        this.directAddress = directAddress;
    }

    String getFirstName() {
        return firstName;
    }

    void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    String getLastName() {
        return lastName;
    }

    void setLastName(String lastName) {
        this.lastName = lastName;
    }

    boolean isSelected() {
        return selected;
    }

    void setSelected(boolean selected) {
        this.selected = selected;
    }
}
