package com.telrofen.welcome_sdk.data;
import android.text.TextUtils;

import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome$40;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.commons.utils.CallDispatcher;
import com.telrofen.welcome_sdk.data.local.LocalStore;
import com.telrofen.welcome_sdk.data.remote.RemoteApi;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationPresenter$4;
import java.util.Map;

/**
 * Repository over LocalStore that copies OCR results for the first and second ID into storage and
 * reads or writes proof-of-address fields, persisted configs, ID scan results, ID types and
 * capture or tutorial flags.
 */
public class IncodeWelcomeRepository {
    /**
     * Both counters are static, so every instance shares them. Each update is reduced modulo 128,
     * so they stay within 0..127 as long as they start non-negative.
     */
    private static int sequenceIndex;
    private static int dispatchIndex;
    /**
     * Backs hasNfcIdTutorialsShown. Like faceMatchDone and geoEnabled, it is held only in this
     * instance and not written through localStore.
     */
    private boolean flowStarted;
    /**
     * Backs hasNfcExtendedTutorialsBeenShown and setNfcExtendedTutorialsShown.
     */
    private boolean faceMatchDone;
    /**
     * Backs the extended NFC tutorials flag. Unlike the plain NFC tutorials flag, it is never
     * written to localStore.
     */
    private boolean geoEnabled;
    private int editOcrViewsCount;
    private final LocalStore localStore;
    private final RemoteApi remoteApi;

    /**
     * Copies the first ID's OCR fields through this class's setters. ocrData, its address fields
     * and its extended JSON map must all be non-null, or this throws a NullPointerException
     * partway through, leaving only the earlier fields updated.
     */
    private void applyOcrData(ResponseOCRData ocrData) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 13;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        setFullName(ocrData.getFullName());
        setFirstName(ocrData.getFirstName());
        setMiddleName(ocrData.getMiddleName());
        setLastName(ocrData.getLastName());
        setGender(ocrData.getGender());
        setAddress(ocrData.getAddress());
        setGivenNameMrz(ocrData.getGivenNameMrz());
        setLastNameMrz(ocrData.getLastNameMrz());
        // The structured address is read separately from the free-text address set just above.
        // Both are stored.
        ResponseOCRData.AddressFieldsResponse addressFields = ocrData.getAddressFields();
        setState(addressFields.getState());
        setCity(addressFields.getCity());
        setStreet(addressFields.getStreet());
        setPostalCode(addressFields.getPostalCode());
        setBirthDate(ocrData.getBirthDate());
        setIssuingCountry(ocrData.getIssuingCountry());
        setCurp(ocrData.getCurp());
        setIdCic(ocrData.getCic());
        // The document number and expiry date come only from the extended JSON map, under the keys
        // "documentNumber" and "expireAt".
        Map<String, Object> extendedOcrJsonData = ocrData.getExtendedOcrJsonData();
        Object documentNumber = extendedOcrJsonData.get("documentNumber");
        if (documentNumber == null) {
            // Fall back to the CIC when no document number was read
            String cic = ocrData.getCic();
            if (TextUtils.isEmpty(cic)) {
                int i4 = sequenceIndex + 43;
                dispatchIndex = i4 % 128;
                if (i4 % 2 == 0) {
                    Object[] args = null;
                    args.hashCode();
                    throw null;
                }
                // TextUtils.isEmpty is true for null as well as "". A missing or empty CIC becomes
                // "", so the stored document number is never null.
                cic = "";
            }
            setDocumentNumber(cic);
        } else {
            // toString lets a non-string JSON value, such as a number, be stored as text.
            setDocumentNumber(documentNumber.toString());
        }
        Object expireAt = extendedOcrJsonData.get("expireAt");
        if (expireAt == null) {
            int i5 = sequenceIndex + 49;
            dispatchIndex = i5 % 128;
            if (i5 % 2 == 0) {
                setExpireAt("");
                throw null;
            }
            // A missing expiry is stored as "" rather than skipped, so this field is set on every
            // call just like the others.
            setExpireAt("");
            return;
        }
        setExpireAt(expireAt.toString());
        int i6 = dispatchIndex + 39;
        sequenceIndex = i6 % 128;
        int i7 = i6 % 2;
    }

    // Stores the OCR data of the second ID
    private void applyOcrDataToStore(ResponseOCRData ocrData) {
        int i = 2 % 2;
        // Mirrors applyOcrData field by field, but most values go straight into the second-ID
        // slots of localStore. Birth date, document number and expiry date go through this class's
        // own second-ID setters instead.
        this.localStore.setFullNameSecondId(ocrData.getFullName());
        this.localStore.setFirstNameSecondId(ocrData.getFirstName());
        this.localStore.setMiddleNameSecondId(ocrData.getMiddleName());
        // This field goes through LocalStore.dispatch rather than a named setter. The args array
        // must stay in the order {store, value}.
        Object[] args = {this.localStore, ocrData.getLastName()};
        LocalStore.dispatch(GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), 2100318336, GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), -2100318324, args);
        this.localStore.setGenderSecondId(ocrData.getGender());
        this.localStore.setAddressSecondId(ocrData.getAddress());
        this.localStore.setGivenNameMrzSecondId(ocrData.getGivenNameMrz());
        // Same dispatch pattern as the last name above, with args in the order {store, value}.
        Object[] args2 = {this.localStore, ocrData.getLastNameMrz()};
        LocalStore.dispatch(GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), -2026447007, GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), 2026447020, args2);
        // Needs non-null address fields, the same as for the first ID.
        ResponseOCRData.AddressFieldsResponse addressFields = ocrData.getAddressFields();
        this.localStore.setStateSecondId(addressFields.getState());
        this.localStore.setCitySecondId(addressFields.getCity());
        this.localStore.setStreetSecondId(addressFields.getStreet());
        this.localStore.setPostalCodeSecondId(addressFields.getPostalCode());
        setBirthDateSecondId(ocrData.getBirthDate());
        this.localStore.setIssuingCountrySecondId(ocrData.getIssuingCountry());
        this.localStore.setCurpSecondId(ocrData.getCurp());
        this.localStore.setCicSecondId(ocrData.getCic());
        // Needs a non-null extended JSON map, the same as for the first ID.
        Map<String, Object> extendedOcrJsonData = ocrData.getExtendedOcrJsonData();
        Object documentNumber = extendedOcrJsonData.get("documentNumber");
        if (documentNumber == null) {
            int i8 = sequenceIndex + 97;
            dispatchIndex = i8 % 128;
            if (i8 % 2 == 0) {
                TextUtils.isEmpty(ocrData.getCic());
                throw null;
            }
            String cic = ocrData.getCic();
            // Same fallback as the first ID: document number, then CIC, then "". The result is
            // never null.
            setDocumentNumberSecondId(TextUtils.isEmpty(cic) ? "" : cic);
        } else {
            setDocumentNumberSecondId(documentNumber.toString());
        }
        Object expireAt = extendedOcrJsonData.get("expireAt");
        // A present expiry is stored as text. An absent one falls through and is stored as "".
        if (expireAt != null) {
            setExpireAtSecondId(expireAt.toString());
            return;
        }
        int i9 = sequenceIndex + 121;
        dispatchIndex = i9 % 128;
        if (i9 % 2 == 0) {
            setExpireAtSecondId("");
            throw null;
        }
        setExpireAtSecondId("");
    }

    public void setPoaState(String poaState) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 59;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        // The proof-of-address state is written via LocalStore.dispatch with args {store, value}.
        // The getter reads it back through localStore.getPoaState.
        Object[] args = {this.localStore, poaState};
        LocalStore.dispatch(GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), -871280143, GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), 871280152, args);
        int i4 = sequenceIndex + 119;
        dispatchIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    public String getPoaState() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 71;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        String poaState = this.localStore.getPoaState();
        int i4 = sequenceIndex + 77;
        dispatchIndex = i4 % 128;
        if (i4 % 2 == 0) {
            Object[] args = null;
            args.hashCode();
            throw null;
        }
        return poaState;
    }

    public void setPoaCity(String poaCity) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 95;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            this.localStore.setPoaCity(poaCity);
            int i3 = 91 / 0;
        } else {
            this.localStore.setPoaCity(poaCity);
        }
        int i4 = sequenceIndex + 37;
        dispatchIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    public String getPoaCity() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 77;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            Object[] args = {this.localStore};
            // The dispatch result is cast to String, so any other non-null return type fails here
            // with a ClassCastException.
            String poaCity = (String) LocalStore.dispatch(GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), -1860880375, GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), 1860880379, args);
            Object[] nullArgs = null;
            nullArgs.hashCode();
            throw null;
        }
        // Read path for the proof-of-address city. The setter writes it through
        // localStore.setPoaCity.
        Object[] args = {this.localStore};
        return (String) LocalStore.dispatch(GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), -1860880375, GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), 1860880379, args);
    }

    public void setPoaPostalCode(String poaPostalCode) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 63;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        this.localStore.setPoaPostalCode(poaPostalCode);
        int i4 = dispatchIndex + 29;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    public String getPoaPostalCode() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 3;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        LocalStore store = this.localStore;
        if (i3 == 0) {
            store.getPoaPostalCode();
            throw null;
        }
        return store.getPoaPostalCode();
    }

    public void setPoaStreet(String poaStreet) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 85;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        this.localStore.setPoaStreet(poaStreet);
        int i4 = sequenceIndex + 67;
        dispatchIndex = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 97 / 0;
        }
    }

    public String getPoaStreet() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 71;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            Object[] args = {this.localStore};
            String poaStreet = (String) LocalStore.dispatch(GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), 1076929497, GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), -1076929482, args);
            throw null;
        }
        // Read path for the proof-of-address street. The setter writes it through
        // localStore.setPoaStreet.
        Object[] args = {this.localStore};
        return (String) LocalStore.dispatch(GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), 1076929497, GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), -1076929482, args);
    }

    public String getCurrentLocation() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 35;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            Object[] args = {this.localStore};
            String currentLocation = (String) LocalStore.dispatch(GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), -1846917200, GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), 1846917220, args);
            Object[] nullArgs = null;
            nullArgs.hashCode();
            throw null;
        }
        // Read path for the current location. The setter writes it through
        // localStore.setCurrentLocation.
        Object[] args = {this.localStore};
        return (String) LocalStore.dispatch(GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), -1846917200, GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), 1846917220, args);
    }

    public void setCurrentLocation(String currentLocation) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 77;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        this.localStore.setCurrentLocation(currentLocation);
        int i4 = sequenceIndex + 27;
        dispatchIndex = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 13 / 0;
        }
    }

    public void persistSessionConfig(SessionConfig sessionConfig) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 17;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            this.localStore.setSessionConfig(sessionConfig);
            Object[] args = null;
            args.hashCode();
            throw null;
        }
        this.localStore.setSessionConfig(sessionConfig);
        int i3 = dispatchIndex + 71;
        sequenceIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    public SessionConfig getPersistedSessionConfig() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 67;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        // The persisted session config is read through dispatch and cast to SessionConfig, while
        // persistSessionConfig writes it with localStore.setSessionConfig.
        Object[] args = {this.localStore};
        SessionConfig sessionConfig = (SessionConfig) LocalStore.dispatch(GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), 1279603537, GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), -1279603510, args);
        int i4 = dispatchIndex + 121;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
        return sessionConfig;
    }

    public void persistCommonConfig(CommonConfig commonConfig) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 51;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        this.localStore.setCommonConfig(commonConfig);
        int i4 = sequenceIndex + 69;
        dispatchIndex = i4 % 128;
        if (i4 % 2 == 0) {
            Object[] args = null;
            args.hashCode();
            throw null;
        }
    }

    public CommonConfig getPersistedCommonConfig() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 35;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        LocalStore store = this.localStore;
        if (i3 == 0) {
            store.getCommonConfig();
            throw null;
        }
        return store.getCommonConfig();
    }

    public void persistIdFrontResult(IdScanResult result) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 61;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        this.localStore.setIdFrontResult(result);
        int i4 = dispatchIndex + 75;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    public void persistIdBackResult(IdScanResult result) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 31;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            this.localStore.setIdBackResult(result);
            int i3 = 79 / 0;
        } else {
            this.localStore.setIdBackResult(result);
        }
        int i4 = dispatchIndex + 119;
        sequenceIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    public IdScanResult getIdFrontResult() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 13;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        IdScanResult frontResult = this.localStore.getIdFrontResult();
        int i4 = dispatchIndex + 25;
        sequenceIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return frontResult;
    }

    public IdScanResult getIdBackResult() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 75;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        LocalStore store = this.localStore;
        if (i3 != 0) {
            store.getIdBackResult();
            Object[] args = null;
            args.hashCode();
            throw null;
        }
        return store.getIdBackResult();
    }

    /**
     * Clears both sides of the ID by persisting null, front first and then back.
     */
    private void clearIdScanResults() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 87;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            persistIdFrontResult(null);
            persistIdBackResult(null);
            throw null;
        }
        persistIdFrontResult(null);
        persistIdBackResult(null);
        int i3 = sequenceIndex + 21;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    private void notifyStateChanged() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 69;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            Object[] args = {this};
            int key = IncodeWelcome$40.routingKey();
            CallDispatcher.dispatch(IncodeWelcome$40.routingKey(), key, args, -1255391387, 1255391387, IncodeWelcome$40.routingKey(), IncodeWelcome$40.routingKey());
            throw null;
        }
        // Passes this repository as the only argument to CallDispatcher.dispatch.
        Object[] args = {this};
        int key2 = IncodeWelcome$40.routingKey();
        CallDispatcher.dispatch(IncodeWelcome$40.routingKey(), key2, args, -1255391387, 1255391387, IncodeWelcome$40.routingKey(), IncodeWelcome$40.routingKey());
    }

    /**
     * Resets the ID type for both categories by persisting null. The FIRST category is cleared
     * before SECOND.
     */
    public void clearIdType() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 75;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        persistIdType(null, IdCategory.FIRST);
        persistIdType(null, IdCategory.SECOND);
        int i4 = dispatchIndex + 99;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    private void resetCaptureState() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 77;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            this.localStore.resetCaptureState();
            int i3 = 41 / 0;
        } else {
            this.localStore.resetCaptureState();
        }
        int i4 = dispatchIndex + 63;
        sequenceIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 36 / 0;
        }
    }

    public IdScan.IdType getIdType(IdCategory idCategory) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 23;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        // The category is passed with the store, so each IdCategory reads its own slot. The result
        // is cast to IdScan.IdType.
        Object[] args = {this.localStore, idCategory};
        IdScan.IdType idType = (IdScan.IdType) LocalStore.dispatch(GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), -1547266309, GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), 1547266317, args);
        int i4 = dispatchIndex + 37;
        sequenceIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 20 / 0;
        }
        return idType;
    }

    public void persistIdType(IdScan.IdType idType, IdCategory idCategory) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 123;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            // The ID type is stored per category, so writing one category leaves the other
            // unchanged.
            this.localStore.setIdType(idType, idCategory);
            int i3 = 67 / 0;
            return;
        }
        this.localStore.setIdType(idType, idCategory);
    }

    public void persistShowRetakeScreenForManualCapture(boolean show) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 99;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        this.localStore.setShowRetakeScreenForManualCapture(show);
        int i4 = sequenceIndex + 31;
        dispatchIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    public boolean isShowRetakeScreenForManualCapture() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 19;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            this.localStore.isShowRetakeScreenForManualCapture();
            throw null;
        }
        boolean show = this.localStore.isShowRetakeScreenForManualCapture();
        int i3 = dispatchIndex + 69;
        sequenceIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 15 / 0;
        }
        return show;
    }

    public void persistShowRetakeScreenForAutoCapture(boolean show) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 15;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        this.localStore.setShowRetakeScreenForAutoCapture(show);
        int i4 = sequenceIndex + 29;
        dispatchIndex = i4 % 128;
        if (i4 % 2 == 0) {
            Object[] args = null;
            args.hashCode();
            throw null;
        }
    }

    public boolean isShowRetakeScreenForAutoCapture() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 53;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        boolean show = this.localStore.isShowRetakeScreenForAutoCapture();
        int i4 = dispatchIndex + 95;
        sequenceIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 45 / 0;
        }
        return show;
    }

    public void persistEnableRotationOnRetakeScreen(boolean show) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 55;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        this.localStore.setEnableRotationOnRetakeScreen(show);
        int i4 = dispatchIndex + 43;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    public boolean isEnabledRotationOnRetakeScreen() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 71;
        dispatchIndex = i2 % 128;
        int i3 = i2 % 2;
        boolean enabled = this.localStore.isEnabledRotationOnRetakeScreen();
        int i4 = dispatchIndex + 99;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
        return enabled;
    }

    public void persistShowNfcSymbolConfirmationScreen(boolean show) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 53;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            // The flag is boxed with Boolean.valueOf because dispatch takes an Object array in the
            // order {store, value}.
            Object[] args = {this.localStore, Boolean.valueOf(show)};
            LocalStore.dispatch(GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), 2001221547, GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), -2001221519, args);
            int i3 = 34 / 0;
        } else {
            Object[] args = {this.localStore, Boolean.valueOf(show)};
            LocalStore.dispatch(GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), 2001221547, GeolocationPresenter$4.routingKey(), GeolocationPresenter$4.routingKey(), -2001221519, args);
        }
        int i4 = sequenceIndex + 45;
        dispatchIndex = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    public boolean isShowNfcSymbolConfirmationScreen() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 41;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        boolean show = this.localStore.isShowNfcSymbolConfirmationScreen();
        int i4 = dispatchIndex + 105;
        sequenceIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return show;
    }

    public boolean isShowNfcTutorials() {
        int i = 2 % 2;
        int i2 = dispatchIndex + 91;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            this.localStore.isShowNfcTutorials();
            throw null;
        }
        boolean show = this.localStore.isShowNfcTutorials();
        int i3 = sequenceIndex + 99;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
        return show;
    }

    public void persistShowNfcTutorials(boolean show) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 47;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            this.localStore.setShowNfcTutorials(show);
            throw null;
        }
        // The plain NFC tutorials flag is persisted in localStore, unlike the extended tutorials
        // flag, which stays in memory.
        this.localStore.setShowNfcTutorials(show);
    }

    public boolean shouldShowExtendedNfcTutorials() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 121;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            Object[] args = null;
            args.hashCode();
            throw null;
        }
        // Returns geoEnabled, the in-memory extended tutorials flag. A new repository instance
        // does not see a value set on an earlier one.
        return this.geoEnabled;
    }

    public void persistShowExtendedNfcTutorials(boolean show) {
        int i = 2 % 2;
        int i2 = dispatchIndex + 5;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        // Only this instance's field is updated. Nothing is written to localStore.
        this.geoEnabled = show;
        int i4 = sequenceIndex + 27;
        dispatchIndex = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    public boolean hasNfcExtendedTutorialsBeenShown() {
        int i = 2 % 2;
        // Both counter updates are derived from this single read of sequenceIndex, not from a
        // re-read value.
        int i2 = sequenceIndex;
        int i3 = i2 + 55;
        dispatchIndex = i3 % 128;
        int i4 = i3 % 2;
        // Returns faceMatchDone, which serves as the in-memory record that the extended NFC
        // tutorials were shown.
        boolean shown = this.faceMatchDone;
        int i5 = i2 + 45;
        dispatchIndex = i5 % 128;
        int i6 = i5 % 2;
        return shown;
    }

    public void setNfcExtendedTutorialsShown(boolean isShown) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 125;
        dispatchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            this.faceMatchDone = isShown;
            Object[] args = null;
            args.hashCode();
            throw null;
        }
        // Only this instance's field is updated, so the value is not kept across repository
        // instances.
        this.faceMatchDone = isShown;
    }

    public boolean hasNfcIdTutorialsShown() {
        int i = 2 % 2;
        // Both counter updates are derived from this single read of dispatchIndex.
        int i2 = dispatchIndex;
        int i3 = i2 + 95;
        sequenceIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        // Returns flowStarted, which serves as the in-memory record that the NFC ID tutorials were
        // shown.
        boolean shown = this.flowStarted;
        int i4 = i2 + 63;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
        return shown;
    }

}
