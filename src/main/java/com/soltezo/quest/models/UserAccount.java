/*
 * Keeps the user's profile in one process-wide object backed by the SharedPreferences file
 * user_account. Each setter updates its field and commits the value under a fixed key. Each getter
 * reads its key back with an empty-string default, so the file, not the field, holds the real
 * value while preferences exist. The password is the exception and lives only in memory, and
 * gender is stored as a one-character string. destroy wipes the file, after which every
 * file-backed getter returns empty.
 */
package com.soltezo.quest.models;

import android.content.Context;
import android.content.SharedPreferences;

public class UserAccount {

    /**
     * Single shared instance, created lazily by getUserInstance; it keeps the preferences obtained
     * from the first Context passed in.
     */
    private static UserAccount userAccount;

    private char gender;

    /**
     * These fields only cache the last value read or written; the getters overwrite them from the
     * preferences on every call.
     */
    private String userName, password, emailAddress, dob, phoneNumber, firstName,
            middleName, lastName, addressLine1, addressLine2, city, state,
            zipCode, secQn1, secQn1Answer, secQn1HintID, secQn1HintType,
            secQn2, secQn2Answer, secQn2HintID, secQn2HintType,address;

    /**
     * Preference keys, one per field. Renaming one leaves values already saved under the old key
     * unreachable. USER_PWD is only used to delete an entry, never to store one.
     */
    private static final String USER_NAME = "uname",
            USER_PWD = "pwd", USER_EMAIL = "email", USER_DOB = "dob",
            USER_PHONE = "phone", USER_FNAME = "fname", USER_MIDNAME = "midname",
            USER_LNAME = "lname", USER_ADDR1 = "address1", USER_ADDR2 = "address2",
            USER_CITY = "city", USER_STATE = "state", USER_ZIP = "zip",USER_ADDR="address",
            USER_QN1 = "quest1", USER_QN1ANSWER = "answer1", USER_QN1HINTID = "quest1hintid",
            USER_QN1HINTTYPE = "quest1hinttype", USER_QN2 = "quest2", USER_QN2ANSWER = "answer2",
            USER_QN2HINTID = "quest2hintid", USER_QN2HINTTYPE = "quest2hinttype", USER_GENDER="gender";

    private static final String USER_SHAREDPREF = "user_account";
    private SharedPreferences sharedPreferences;

    /**
     * Private, so instances come only from getUserInstance.
     */
    private UserAccount(Context context) {
        sharedPreferences = context.getSharedPreferences(USER_SHAREDPREF,
                Context.MODE_APPEND);
    }

    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static UserAccount getUserInstance(Context context) {
        if (userAccount == null) {
            userAccount = new UserAccount(context);
        }
        return userAccount;
    }

    /**
     * clear() removes every key in the file, not only the ones this class writes, and commits
     * synchronously. In memory only gender and password are reset. The other cached fields keep
     * their old values until the next getter call overwrites them with empty strings.
     */
    public void destroy() {
        if (sharedPreferences != null) {
            sharedPreferences.edit().clear().commit();
        }
        gender = '\0';
        password = "";
    }

    /**
     * Shows the shared getter pattern. After setAddress("12 Main St") this returns that string,
     * and after destroy it returns "". If preferences were null it would fall back to the cached
     * field.
     */
    public String getAddress() {
        if (sharedPreferences != null) {
            address = sharedPreferences.getString(USER_ADDR,
                    "");
        }
        return address;
    }

    /**
     * Uses key address1, separate from the key address used by getAddress, so the single-line and
     * two-line address forms are stored independently.
     */
    public String getAddressLine1() {
        if (sharedPreferences != null) {
            addressLine1 = sharedPreferences.getString(USER_ADDR1,
                    "");
        }
        return addressLine1;
    }

    public String getAddressLine2() {
        if (sharedPreferences != null) {
            addressLine2 = sharedPreferences.getString(USER_ADDR2,
                    "");
        }
        return addressLine2;
    }

    public String getCity() {
        if (sharedPreferences != null) {
            city = sharedPreferences.getString(USER_CITY, "");
        }
        return city;
    }

    /**
     * The date of birth is kept as whatever string the caller supplied; nothing here checks or
     * parses its format.
     */
    public String getDob() {
        if (sharedPreferences != null) {
            dob = sharedPreferences.getString(USER_DOB, "");
        }
        return dob;
    }

    public String getEmailAddress() {
        if (sharedPreferences != null) {
            emailAddress = sharedPreferences.getString(USER_EMAIL,
                    "");
        }
        return emailAddress;
    }

    public String getFirstName() {
        if (sharedPreferences != null) {
            firstName = sharedPreferences
                    .getString(USER_FNAME, "");
        }
        return firstName;
    }

    /**
     * Returns the first character of the stored string, so a stored "F" gives 'F'. Before any
     * setGender call it returns the field's default '\0'.
     */
    public char getGender() {
        if (sharedPreferences != null) {
            String storedGender = sharedPreferences
                    .getString(USER_GENDER,"");
            // Nothing stored yet: keep the current value
            if (storedGender.length() > 0) {
                gender = storedGender.charAt(0);
            }
        }
        return gender;
    }

    public String getLastName() {
        if (sharedPreferences != null) {
            lastName = sharedPreferences.getString(USER_LNAME,
                    "");
        }
        return lastName;
    }

    public String getMiddleName() {
        if (sharedPreferences != null) {
            middleName = sharedPreferences.getString(
                    USER_MIDNAME, "");
        }
        return middleName;
    }

    /**
     * Unlike the other getters, this reads only the in-memory field. It returns null until
     * setPassword is called in this process, and "" after destroy.
     */
    public String getPassword() {
        return password;
    }

    /**
     * The phone number is returned exactly as stored, with no normalisation.
     */
    public String getPhoneNumber() {
        if (sharedPreferences != null) {
            phoneNumber = sharedPreferences.getString(
                    USER_PHONE, "");
        }
        return phoneNumber;
    }

    /**
     * The question text and its answer sit under separate keys (quest1, answer1), and each
     * defaults to empty when absent.
     */
    public String getSecQn1() {
        if (sharedPreferences != null) {
            secQn1 = sharedPreferences
                    .getString(USER_QN1, "");
        }
        return secQn1;
    }

    public String getSecQn1Answer() {
        if (sharedPreferences != null) {
            secQn1Answer = sharedPreferences.getString(USER_QN1ANSWER,
                    "");
        }
        return secQn1Answer;
    }

    public String getSecQn1HintID() {
        if (sharedPreferences != null) {
            secQn1HintID = sharedPreferences.getString(USER_QN1HINTID,
                    "");
        }
        return secQn1HintID;
    }

    public String getSecQn1HintType() {
        if (sharedPreferences != null) {
            secQn1HintType = sharedPreferences.getString(USER_QN1HINTTYPE,
                    "");
        }
        return secQn1HintType;
    }

    /**
     * Mirrors the first question using the quest2, answer2, quest2hintid and quest2hinttype keys.
     */
    public String getSecQn2() {
        if (sharedPreferences != null) {
            secQn2 = sharedPreferences
                    .getString(USER_QN2, "");
        }
        return secQn2;
    }

    public String getSecQn2Answer() {
        if (sharedPreferences != null) {
            secQn2Answer = sharedPreferences.getString(USER_QN2ANSWER,
                    "");
        }
        return secQn2Answer;
    }

    /**
     * Hint fields are plain strings, so an id saved as "3" comes back as the string "3", not a
     * number.
     */
    public String getSecQn2HintID() {
        if (sharedPreferences != null) {
            secQn2HintID = sharedPreferences.getString(USER_QN2HINTID,
                    "");
        }
        return secQn2HintID;
    }

    public String getSecQn2HintType() {
        if (sharedPreferences != null) {
            secQn2HintType = sharedPreferences.getString(USER_QN2HINTTYPE,
                    "");
        }
        return secQn2HintType;
    }

    public String getState() {
        if (sharedPreferences != null) {
            state = sharedPreferences.getString(USER_STATE, "");
        }
        return state;
    }

    /**
     * Returns an empty string when no user name has been saved.
     */
    public String getUserName() {
        if (sharedPreferences != null) {
            userName = sharedPreferences.getString(USER_NAME, "");
        }
        return userName;
    }

    public String getZipCode() {
        if (sharedPreferences != null) {
            zipCode = sharedPreferences.getString(USER_ZIP, "");
        }
        return zipCode;
    }

    /**
     * Each setter writes the field first, then commits only its own key. commit is synchronous, so
     * the value is on disk when the call returns.
     */
    public void setAddress(String address) {
        this.address = address;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString(USER_ADDR, this.address)
                    .commit();
        }
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString(USER_ADDR1, this.addressLine1)
                    .commit();
        }
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString(USER_ADDR2, this.addressLine2)
                    .commit();
        }
    }

    public void setCity(String city) {
        this.city = city;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString(USER_CITY, this.city).commit();
        }
    }

    public void setDob(String dob) {
        this.dob = dob;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString(USER_DOB, dob).commit();
        }
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString(USER_EMAIL, this.emailAddress)
                    .commit();
        }
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString(USER_FNAME, this.firstName)
                    .commit();
        }
    }

    /**
     * Stores the char as a one-character string: 'M' becomes "M", which getGender turns back into
     * 'M'.
     */
    public void setGender(char gender) {
        this.gender = gender;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString(USER_GENDER, this.gender+"")
                    .commit();
        }
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString(USER_LNAME, this.lastName)
                    .commit();
        }
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString(USER_MIDNAME, this.middleName)
                    .commit();
        }
    }

    public void setPassword(String password) {
        this.password = password;
        // Kept in memory only; a password an earlier version stored in the file is removed.
        if (sharedPreferences != null) {
            sharedPreferences.edit().remove(USER_PWD)
                    .commit();
        }

    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString(USER_PHONE, this.phoneNumber)
                    .commit();
        }
    }

    public void setSecQn1(String secQn1) {
        this.secQn1 = secQn1;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString(USER_QN1, this.secQn1).commit();
        }
    }

    /**
     * The question and its answer are separate commits, so setting one leaves the other key
     * unchanged.
     */
    public void setSecQn1Answer(String secQn1Answer) {
        this.secQn1Answer = secQn1Answer;
        if (sharedPreferences != null) {
            sharedPreferences.edit()
                    .putString(USER_QN1ANSWER, this.secQn1Answer).commit();
        }
    }

    public void setSecQn1HintID(String secQn1HintID) {
        this.secQn1HintID = secQn1HintID;
        if (sharedPreferences != null) {
            sharedPreferences.edit()
                    .putString(USER_QN1HINTID, this.secQn1HintID).commit();
        }
    }

    public void setSecQn1HintType(String secQn1HintType) {
        this.secQn1HintType = secQn1HintType;
        if (sharedPreferences != null) {
            sharedPreferences.edit()
                    .putString(USER_QN1HINTTYPE, this.secQn1HintType).commit();
        }
    }

    public void setSecQn2(String secQn2) {
        this.secQn2 = secQn2;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString(USER_QN2, this.secQn2).commit();
        }
    }

    public void setSecQn2Answer(String secQn2Answer) {
        this.secQn2Answer = secQn2Answer;
        if (sharedPreferences != null) {
            sharedPreferences.edit()
                    .putString(USER_QN2ANSWER, this.secQn2Answer).commit();
        }
    }

    public void setSecQn2HintID(String secQn2HintID) {
        this.secQn2HintID = secQn2HintID;
        if (sharedPreferences != null) {
            sharedPreferences.edit()
                    .putString(USER_QN2HINTID, this.secQn2HintID).commit();
        }
    }

    public void setSecQn2HintType(String secQn2HintType) {
        this.secQn2HintType = secQn2HintType;
        if (sharedPreferences != null) {
            sharedPreferences.edit()
                    .putString(USER_QN2HINTTYPE, this.secQn2HintType).commit();
        }
    }

    public void setState(String state) {
        this.state = state;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString(USER_STATE, this.state).commit();
        }
    }

    /**
     * Stored under uname. A password set alongside it is not persisted, so after a process restart
     * only the name remains.
     */
    public void setUserName(String userName) {
        this.userName = userName;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString(USER_NAME, this.userName)
                    .commit();
        }
    }

    /**
     * The zip is kept as text, so leading zeros as in "02134" survive.
     */
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString(USER_ZIP, this.zipCode).commit();
        }
    }

}
