/*
 * Plain in-memory holder for one session's credentials and identifiers: access key, secret key,
 * login ID, password and patient profile ID. Nothing here is persisted.
 */
package com.soltezo.quest.models;

public class UserSessionDetails {
    public UserSessionDetails() {
    }

    private String accessKey;
    private String patientProfileID;
    private String loginID;
    private String password;
    private String secretKey;

    public String getAccessKey() {
        return accessKey;
    }

    public String getLoginID() {
        return loginID;
    }

    public String getPassword() {
        return password;
    }

    public String getPatientProfileID() {
        return patientProfileID;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setLoginID(String loginID) {
        this.loginID = loginID;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPatientProfileID(String patientProfileID) {
        this.patientProfileID = patientProfileID;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    {
        // This instance initializer runs before the constructor body, so all five fields start as
        // empty strings. Getters return "" rather than null until a setter is called.
        patientProfileID = loginID = password = accessKey = secretKey = "";
    }
}
