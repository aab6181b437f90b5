package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.local.LocalDataStore;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationPresenter$4;

/**
 * Keeps the identity fields gathered during onboarding. The opt-in flag, its company name and the
 * glare setting live only on this object; every other field is read from or written to the
 * LocalDataStore.
 */
public class IncodeWelcomeRepository {

    /**
     * This is the backing store for the interview and document fields. Because it is final, every
     * accessor reaches the same store for the life of this object.
     */
    private final LocalDataStore localStore;
    /**
     * This flag is held in memory only and reads false until setOptInEnabled runs. It is never
     * passed to localStore.
     */
    private boolean optInEnabled;
    /**
     * This flag is held in memory only and reads false until setSkipGlareBackId assigns it.
     */
    private boolean skipGlareBackId;
    /**
     * This name is held in memory only and reads null until setOptInCompanyName assigns it.
     */
    private String optInCompanyName;

    /**
     * This counter is shared by every instance and starts at 0. It is only ever set to a counter
     * value plus a positive odd constant, taken modulo 128, so it stays within 0..127.
     */
    private static int dispatchIndex;

    /**
     * This counter follows the same rule as dispatchIndex. Each update adds an odd number, so the
     * result has the opposite parity to the value it was derived from.
     */
    private static int sequenceIndex;


    public void setInterviewSessionId(String interviewSessionId) {
        int i = dispatchIndex;
        // With dispatchIndex at 0, sequenceIndex becomes 19. With dispatchIndex at 120, (120 + 19)
        // % 128 gives 11.
        sequenceIndex = (i + 19) % 128;
        // The store goes first and the new id second. dispatch receives both as one array, so this
        // order must be kept.
        Object[] args = {this.localStore, interviewSessionId};
        // The id is written through LocalDataStore.dispatch rather than a named setter, and the
        // return value is ignored.
        LocalDataStore.dispatch(GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), -862326868, GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), 862326893, args);
        int i2 = sequenceIndex;
        dispatchIndex = (i2 + 79) % 128;
        if ((i2 + 79) % 2 == 0) {
        }
    }

    public String getInterviewCode() {
        int i = sequenceIndex;
        dispatchIndex = (i + 11) % 128;
        // Returns whatever the store holds, including null if nothing was set.
        String interviewCode = this.localStore.getInterviewCode();
        int i2 = sequenceIndex;
        dispatchIndex = (i2 + 73) % 128;
        return interviewCode;
    }


    public void setInterviewCode(String interviewCode) {
        int i = dispatchIndex;
        sequenceIndex = (i + 27) % 128;
        if (!((i + 27) % 2 != 0)) {
            // On both branches the code is written to the store before any counter update follows.
            this.localStore.setInterviewCode(interviewCode);
            int i2 = dispatchIndex;
            sequenceIndex = (i2 + 61) % 128;
            return;
        }
        this.localStore.setInterviewCode(interviewCode);
        throw null;
    }

    public boolean isOptInEnabled() {
        int i = sequenceIndex;
        dispatchIndex = (i + 79) % 128;
        boolean optInEnabled = this.optInEnabled;
        int i2 = dispatchIndex;
        sequenceIndex = (i2 + 61) % 128;
        return optInEnabled;
    }


    public void setOptInEnabled(boolean optInEnabled) {
        int i = sequenceIndex;
        dispatchIndex = (i + 9) % 128;
        // The field is assigned before the parity check on the counter.
        this.optInEnabled = optInEnabled;
        // This uses i, the value read at the start, not the dispatchIndex written just above. For
        // example, i = 5 gives 14 on the line above and 126 here.
        dispatchIndex = (i + 121) % 128;
        if ((i + 121) % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public boolean isSkipGlareBackId() {
        int i = sequenceIndex;
        dispatchIndex = (i + 61) % 128;
        boolean skipGlareBackId = this.skipGlareBackId;
        // This is built from the dispatchIndex set two lines up, so the updates chain. Starting
        // from sequenceIndex 0, dispatchIndex becomes 61 and then sequenceIndex becomes 84.
        int i3 = dispatchIndex + 23;
        sequenceIndex = i3 % 128;
        if (i3 % 2 == 0) {
            return skipGlareBackId;
        }
        int i4 = 22 / 0;
        return skipGlareBackId;
    }


    public void setSkipGlareBackId(boolean skipGlareBackId) {
        // The sum is kept unreduced so that its parity picks the branch while its remainder
        // becomes dispatchIndex. For example, 100 + 43 = 143 is stored as 15 and is odd.
        int i = sequenceIndex + 43;
        int i2 = i % 128;
        dispatchIndex = i2;
        if (i % 2 == 0) {
            this.skipGlareBackId = skipGlareBackId;
            throw null;
        }
        // The field is assigned on both branches before any further check.
        this.skipGlareBackId = skipGlareBackId;
        sequenceIndex = (i2 + 77) % 128;
        if ((i2 + 77) % 2 != 0) {
            throw null;
        }
    }

    public String getOptInCompanyName() {
        int i = sequenceIndex;
        dispatchIndex = (i + 103) % 128;
        String companyName = this.optInCompanyName;
        int i3 = dispatchIndex + 57;
        sequenceIndex = i3 % 128;
        return companyName;
    }

    public void setOptInCompanyName(String optInCompanyName) {
        int i = sequenceIndex;
        dispatchIndex = (i + 59) % 128;
        this.optInCompanyName = optInCompanyName;
        int i2 = sequenceIndex;
        dispatchIndex = (i2 + 63) % 128;
        if ((i2 + 63) % 2 == 0) {
            throw null;
        }
    }

    public void setIdCic(String idCic) {
        int i = sequenceIndex;
        dispatchIndex = (i + 3) % 128;
        if (!((i + 3) % 2 == 0)) {
            this.localStore.setIdCic(idCic);
            int i2 = dispatchIndex;
            sequenceIndex = (i2 + 57) % 128;
            return;
        }
        this.localStore.setIdCic(idCic);
        int i3 = 83 / 0;
    }

    public String getIdCic() {
        int i = dispatchIndex;
        sequenceIndex = (i + 13) % 128;
        if ((i + 13) % 2 != 0) {
            this.localStore.getIdCic();
            ((Object) null).hashCode();
            throw null;
        }
        String idCic = this.localStore.getIdCic();
        int i2 = dispatchIndex;
        int i4 = i2 + 9;
        sequenceIndex = (i4 % 128);
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return idCic;
    }

    public String getFullName() {
        int i = dispatchIndex;
        sequenceIndex = (i + 35) % 128;
        // The parity of i + 35 is taken once and chooses between the two calls below. For example,
        // i = 1 gives 36, which is even.
        boolean even = (i + 35) % 2 == 0;
        LocalDataStore localDataStore = this.localStore;
        if (!even) {
            localDataStore.getFullName();
            throw null;
        }
        return localDataStore.getFullName();
    }

    public void setFullName(String fullName) {
        int i = dispatchIndex;
        sequenceIndex = (i + 41) % 128;
        this.localStore.setFullName(fullName);
        int i2 = sequenceIndex + 45;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    public String getFullNameSecondId() {
        int i = dispatchIndex;
        sequenceIndex = (i + 1) % 128;
        String fullNameSecondId = this.localStore.getFullNameSecondId();
        dispatchIndex = (sequenceIndex + 25) % 128;
        return fullNameSecondId;
    }


    public void setFullNameSecondId(String fullNameSecondId) {
        int i = sequenceIndex;
        dispatchIndex = (i + 19) % 128;
        this.localStore.setFullNameSecondId(fullNameSecondId);
        int i2 = dispatchIndex;
        sequenceIndex = (i2 + 113) % 128;
        if ((i2 + 113) % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getFirstName() {
        int i = dispatchIndex + 63;
        sequenceIndex = i % 128;
        String firstName = this.localStore.getFirstName();
        // This replaces the sequenceIndex written two lines up, so only this second value remains.
        sequenceIndex = (dispatchIndex + 25) % 128;
        return firstName;
    }


    public void setFirstName(String firstName) {
        int i = dispatchIndex;
        sequenceIndex = (i + 41) % 128;
        this.localStore.setFirstName(firstName);
        int i2 = sequenceIndex + 39;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    public String getMiddleName() {
        int i = sequenceIndex;
        dispatchIndex = (i + 51) % 128;
        String middleName;
        if ((i + 51) % 2 == 0) {
            middleName = this.localStore.getMiddleName();
            int i3 = 4 / 0;
        } else {
            middleName = this.localStore.getMiddleName();
        }
        int i2 = dispatchIndex;
        sequenceIndex = (i2 + 91) % 128;
        if ((i2 + 91) % 2 != 0) {
            int i4 = 51 / 0;
        }
        return middleName;
    }

    public void setMiddleName(String middleName) {
        int i = dispatchIndex;
        sequenceIndex = (i + 11) % 128;
        this.localStore.setMiddleName(middleName);
        int i2 = sequenceIndex + 105;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getLastName() {
        int i = dispatchIndex;
        sequenceIndex = (i + 119) % 128;
        String lastName = this.localStore.getLastName();
        int i3 = dispatchIndex;
        sequenceIndex = (i3 + 23) % 128;
        return lastName;
    }

    public void setLastName(String lastName) {
        int i = sequenceIndex + 47;
        dispatchIndex = i % 128;
        // As in setInterviewSessionId, the array holds the store first and then the value being
        // written.
        Object[] args = {this.localStore, lastName};
        LocalDataStore.dispatch(GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), -411184229, GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), 411184250, args);
        dispatchIndex = (sequenceIndex + 123) % 128;
    }

    public void setGivenNameMrz(String givenNameMrz) {
        int i = sequenceIndex + 11;
        dispatchIndex = i % 128;
        this.localStore.setGivenNameMrz(givenNameMrz);
        int i2 = sequenceIndex + 13;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    public void setLastNameMrz(String lastNameMrz) {
        int i = sequenceIndex;
        dispatchIndex = (i + 23) % 128;
        if (!((i + 23) % 2 == 0)) {
            this.localStore.setLastNameMrz(lastNameMrz);
        } else {
            this.localStore.setLastNameMrz(lastNameMrz);
            int i2 = 16 / 0;
        }
    }

    public String getGivenNameMrz() {
        int i = sequenceIndex;
        dispatchIndex = (i + 111) % 128;
        String givenNameMrz = this.localStore.getGivenNameMrz();
        dispatchIndex = (sequenceIndex + 87) % 128;
        return givenNameMrz;
    }

    public String getLastNameMrz() {
        int i = dispatchIndex + 99;
        sequenceIndex = i % 128;
        String lastNameMrz = this.localStore.getLastNameMrz();
        int i2 = dispatchIndex + 51;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return lastNameMrz;
    }

    public String getBirthDate() {
        int i = dispatchIndex;
        sequenceIndex = (i + 9) % 128;
        // Only the store is passed, since a read needs no value argument.
        Object[] args = {this.localStore};
        // dispatch returns an Object that is cast to String. The value it yields for this call
        // must therefore be a String or null.
        String birthDate = (String) LocalDataStore.dispatch(GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), -1008689442, GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), 1008689445, args);
        int i2 = dispatchIndex + 51;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return birthDate;
    }


    public void setBirthDate(String birthDate) {
        int i = sequenceIndex;
        dispatchIndex = (i + 41) % 128;
        this.localStore.setBirthDate(birthDate);
        int i2 = sequenceIndex;
        dispatchIndex = (i2 + 33) % 128;
        if ((i2 + 33) % 2 == 0) {
            int i3 = 66 / 0;
        }
    }

    public String getBirthDateSecondId() {
        int i = dispatchIndex + 55;
        sequenceIndex = i % 128;
        if (i % 2 != 0) {
            this.localStore.getBirthDateSecondId();
            ((Object) null).hashCode();
            throw null;
        }
        String birthDateSecondId = this.localStore.getBirthDateSecondId();
        int i2 = sequenceIndex;
        dispatchIndex = (i2 + 81) % 128;
        if ((i2 + 81) % 2 == 0) {
            int i3 = 65 / 0;
        }
        return birthDateSecondId;
    }

    public void setBirthDateSecondId(String birthDateSecondId) {
        int i = dispatchIndex;
        sequenceIndex = (i + 5) % 128;
        if ((i + 5) % 2 == 0) {
            this.localStore.setBirthDateSecondId(birthDateSecondId);
            int i2 = dispatchIndex + 57;
            sequenceIndex = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
        } else {
            this.localStore.setBirthDateSecondId(birthDateSecondId);
            throw null;
        }
    }

    public String getIssuingCountry() {
        int i = sequenceIndex;
        dispatchIndex = (i + 5) % 128;
        String issuingCountry;
        if ((i + 5) % 2 == 0) {
            issuingCountry = this.localStore.getIssuingCountry();
            int i3 = 87 / 0;
        } else {
            issuingCountry = this.localStore.getIssuingCountry();
        }
        int i2 = dispatchIndex + 73;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return issuingCountry;
    }

    public void setIssuingCountry(String issuingCountry) {
        // With dispatchIndex at 40, sequenceIndex becomes 5, because 133 % 128 = 5.
        int i = dispatchIndex + 93;
        sequenceIndex = i % 128;
        this.localStore.setIssuingCountry(issuingCountry);
        // This reads the sequenceIndex written two lines up, so the two counters chain. For
        // example, 5 + 123 = 128 wraps to 0.
        dispatchIndex = (sequenceIndex + 123) % 128;
    }

    public String getCurp() {
        int i = dispatchIndex + 93;
        sequenceIndex = i % 128;
        String curp = this.localStore.getCurp();
        int i2 = sequenceIndex + 77;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 25 / 0;
        }
        return curp;
    }

    public void setCurp(String curp) {
        int i = dispatchIndex + 37;
        sequenceIndex = i % 128;
        this.localStore.setCurp(curp);
        int i2 = sequenceIndex + 77;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getAddress() {
        int i = dispatchIndex + 3;
        sequenceIndex = i % 128;
        if (i % 2 != 0) {
            // Both branches build the same one-element array and issue the same read.
            Object[] args = {this.localStore};
            String address = (String) LocalDataStore.dispatch(GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), -661117112, GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), 661117134, args);
            throw null;
        }
        // This read uses the same pair of call constants as the branch above. The two calls must
        // stay identical if either is changed.
        Object[] args = {this.localStore};
        String address = (String) LocalDataStore.dispatch(GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), -661117112, GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), 661117134, args);
        int i2 = sequenceIndex + 111;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return address;
    }

    public void setAddress(String address) {
        int i = sequenceIndex + 43;
        dispatchIndex = i % 128;
        this.localStore.setAddress(address);
        dispatchIndex = (sequenceIndex + 39) % 128;
    }

    public String getState() {
        int i = sequenceIndex;
        dispatchIndex = (i + 11) % 128;
        String state = this.localStore.getState();
        int i2 = sequenceIndex + 61;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return state;
    }

    public void setState(String governmentState) {
        int i = sequenceIndex;
        dispatchIndex = (i + 5) % 128;
        if ((i + 5) % 2 == 0) {
            this.localStore.setState(governmentState);
            int i2 = 16 / 0;
        } else {
            this.localStore.setState(governmentState);
        }
    }

    public String getCity() {
        int i = dispatchIndex;
        sequenceIndex = (i + 7) % 128;
        String city = this.localStore.getCity();
        int i2 = dispatchIndex + 3;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return city;
    }

    public void setCity(String city) {
        int i = sequenceIndex;
        dispatchIndex = (i + 89) % 128;
        if (!((i + 89) % 2 == 0)) {
            this.localStore.setCity(city);
        } else {
            this.localStore.setCity(city);
            throw null;
        }
    }

    public String getPostalCode() {
        int i = dispatchIndex;
        sequenceIndex = (i + 27) % 128;
        if ((i + 27) % 2 != 0) {
            String postalCode = this.localStore.getPostalCode();
            int i2 = 21 / 0;
            return postalCode;
        }
        return this.localStore.getPostalCode();
    }

    public void setPostalCode(String postalCode) {
        int i = sequenceIndex;
        dispatchIndex = (i + 13) % 128;
        this.localStore.setPostalCode(postalCode);
        dispatchIndex = (sequenceIndex + 89) % 128;
    }

    public String getStreet() {
        int i = dispatchIndex + 57;
        sequenceIndex = i % 128;
        String street = this.localStore.getStreet();
        dispatchIndex = (sequenceIndex + 53) % 128;
        return street;
    }

    public void setStreet(String street) {
        int i = sequenceIndex + 23;
        dispatchIndex = i % 128;
        if (i % 2 == 0) {
            // Both branches send the store and the street, in that order, through the same
            // dispatch constants.
            Object[] args = {this.localStore, street};
            LocalDataStore.dispatch(GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), 2015750089, GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), -2015750078, args);
            throw null;
        }
        Object[] args = {this.localStore, street};
        LocalDataStore.dispatch(GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), 2015750089, GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), -2015750078, args);
        dispatchIndex = (sequenceIndex + 71) % 128;
    }

    public String getHouseNumber() {
        int i = dispatchIndex + 55;
        sequenceIndex = i % 128;
        if (i % 2 != 0) {
            Object[] args = {this.localStore};
            String houseNumber = (String) LocalDataStore.dispatch(GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), 2126545860, GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), -2126545858, args);
            ((Object) null).hashCode();
            throw null;
        }
        Object[] args = {this.localStore};
        // The dispatch result is returned directly, with no counter update after it.
        return (String) LocalDataStore.dispatch(GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), 2126545860, GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), -2126545858, args);
    }

    public void setHouseNumber(String houseNumber) {
        int i = sequenceIndex + 97;
        dispatchIndex = i % 128;
        if (i % 2 == 0) {
            this.localStore.setHouseNumber(houseNumber);
            throw null;
        }
        this.localStore.setHouseNumber(houseNumber);
    }

    public String getGender() {
        int i = sequenceIndex;
        dispatchIndex = (i + 85) % 128;
        String gender = this.localStore.getGender();
        int i2 = sequenceIndex + 49;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 18 / 0;
        }
        return gender;
    }

    public void setGender(String gender) {
        int i = sequenceIndex + 61;
        dispatchIndex = i % 128;
        if (i % 2 == 0) {
            // The array order is the store and then the gender, the same on both branches.
            Object[] args = {this.localStore, gender};
            LocalDataStore.dispatch(GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), 1279186064, GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), -1279186046, args);
            ((Object) null).hashCode();
            throw null;
        }
        Object[] args = {this.localStore, gender};
        LocalDataStore.dispatch(GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), 1279186064, GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), -1279186046, args);
    }

    public String getDocumentNumber() {
        int i = dispatchIndex;
        sequenceIndex = (i + 11) % 128;
        String documentNumber = this.localStore.getDocumentNumber();
        dispatchIndex = (sequenceIndex + 113) % 128;
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        int i = sequenceIndex + 105;
        dispatchIndex = i % 128;
        this.localStore.setDocumentNumber(documentNumber);
        int i2 = dispatchIndex + 17;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    public String getDocumentNumberSecondId() {
        int i = sequenceIndex + 1;
        dispatchIndex = i % 128;
        // Only the store is passed. The String cast requires dispatch to return a String or null
        // for this call.
        Object[] args = {this.localStore};
        String documentNumberSecondId = (String) LocalDataStore.dispatch(GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), -919667753, GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), 919667767, args);
        // This is derived from the dispatchIndex set before the call. Starting from sequenceIndex
        // 0, dispatchIndex becomes 1 and then sequenceIndex becomes 34.
        sequenceIndex = (dispatchIndex + 33) % 128;
        return documentNumberSecondId;
    }

    public void setDocumentNumberSecondId(String documentNumberSecondId) {
        int i = sequenceIndex + 5;
        dispatchIndex = i % 128;
        // The array holds the store and then the new value, in that order. Nothing is read back
        // from the call.
        Object[] args = {this.localStore, documentNumberSecondId};
        LocalDataStore.dispatch(GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), -917575924, GeolocationPresenter$4.dispatchSeed(), GeolocationPresenter$4.dispatchSeed(), 917575925, args);
        int i2 = dispatchIndex + 51;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 51 / 0;
        }
    }

    public String getExpireAt() {
        int i = sequenceIndex;
        dispatchIndex = (i + 99) % 128;
        String expireAt = this.localStore.getExpireAt();
        int i2 = dispatchIndex + 5;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 24 / 0;
        }
        return expireAt;
    }

    public void setExpireAt(String expireAt) {
        int i = sequenceIndex;
        dispatchIndex = (i + 85) % 128;
        if (!((i + 85) % 2 == 0)) {
            // On both branches the value reaches the store before the second parity check.
            this.localStore.setExpireAt(expireAt);
        } else {
            this.localStore.setExpireAt(expireAt);
            int i3 = 1 / 0;
        }
        int i2 = sequenceIndex;
        dispatchIndex = (i2 + 85) % 128;
        if ((i2 + 85) % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getExpireAtSecondId() {
        int i = sequenceIndex;
        dispatchIndex = (i + 95) % 128;
        String expireAtSecondId = this.localStore.getExpireAtSecondId();
        // For example, sequenceIndex 10 gives dispatchIndex 105, and then sequenceIndex (105 + 81)
        // % 128 = 58.
        sequenceIndex = (dispatchIndex + 81) % 128;
        return expireAtSecondId;
    }

    public void setExpireAtSecondId(String expireAtSecondId) {
        // The unreduced sum decides the branch. For example, 30 + 17 = 47 is odd, so the second
        // setExpireAtSecondId call is the one that runs.
        int i = sequenceIndex + 17;
        dispatchIndex = i % 128;
        if (i % 2 == 0) {
            this.localStore.setExpireAtSecondId(expireAtSecondId);
            int i2 = 47 / 0;
            return;
        }
        this.localStore.setExpireAtSecondId(expireAtSecondId);
    }

}
