package com.telrofen.welcome_sdk.data;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.data.local.LocalDataStore;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ApprovalResponse;
import com.telrofen.welcome_sdk.data.remote.RemoteApi;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationPresenterHelper;
import io.reactivex.Observable;

import java.io.File;

/**
 * Welcome SDK Repository, useful to manage data operations
 * between local and remote storage.
 */
public class IncodeWelcomeRepository {
    private static int sequenceIndex;
    private static int dispatchIndex;
    private final boolean offlineMode;
    private final LocalDataStore localStore;
    private final RemoteApi remoteApi;

    /**
     * Approves the current interview, applies the OCR data fetched for the returned
     * customer token and stores that token.
     * @return an {@link Observable} with the approval response
     */
    public Observable<ApprovalResponse> approve(String token) {
        int guard = 2 % 2;
        int counter = sequenceIndex + 7;
        dispatchIndex = counter % 128;
        if (counter % 2 == 0) {
            isOnboardingPending();
            throw null;
        }
        if (isOnboardingPending()) {
            int resumeCounter = dispatchIndex + 121;
            sequenceIndex = resumeCounter % 128;
            int resumeParity = resumeCounter % 2;
            return resumeOnboarding().flatMap(onboardingStatus -> {
                int innerGuard = 2 % 2;
                int innerCounter = dispatchIndex + 43;
                sequenceIndex = innerCounter % 128;
                int innerParity = innerCounter % 2;
                Observable<ApprovalResponse> approvalResponseObservable = approve(token);
                int tailCounter = sequenceIndex + 9;
                dispatchIndex = tailCounter % 128;
                int tailParity = tailCounter % 2;
                return approvalResponseObservable;
            });
        }

        return remoteApi.requestApproval(getToken(), token)
                .flatMap(approvalResponse -> {
                    int innerGuard = 2 % 2;
                    int innerCounter = dispatchIndex + 113;
                    sequenceIndex = innerCounter % 128;
                    int innerParity = innerCounter % 2;
                    Observable<ResponseOCRData> responseOCRDataObservable = fetchOCRData(approvalResponse.getCustomerToken());
                    if (innerParity != 0) {
                        int trap = 89 / 0;
                    }
                    int tailCounter = dispatchIndex + 37;
                    sequenceIndex = tailCounter % 128;
                    if (tailCounter % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return responseOCRDataObservable;
                }, (approvalResponse, responseOCRData) -> {
                    int innerGuard = 2 % 2;
                    int innerCounter = dispatchIndex + 33;
                    sequenceIndex = innerCounter % 128;
                    int innerParity = innerCounter % 2;
                    applyOcrData(responseOCRData);
                    int tailCounter = sequenceIndex + 115;
                    dispatchIndex = tailCounter % 128;
                    if (tailCounter % 2 == 0) {
                        int trap = 35 / 0;
                    }
                    return approvalResponse;
                }).doOnNext(approvalResponse -> {
                    int innerGuard = 2 % 2;
                    int innerCounter = sequenceIndex + 85;
                    dispatchIndex = innerCounter % 128;
                    if (innerCounter % 2 == 0) {
                        setCustomerToken(approvalResponse.getCustomerToken());
                        ((Object) null).hashCode();
                        throw null;
                    }
                    setCustomerToken(approvalResponse.getCustomerToken());
                    int tailCounter = sequenceIndex + 95;
                    dispatchIndex = tailCounter % 128;
                    int tailParity = tailCounter % 2;
                });
    }

    private void applyOcrData(ResponseOCRData responseOCRData) {
        int guard = 2 % 2;
        int counter = sequenceIndex + 97;
        dispatchIndex = counter % 128;
        int parity = counter % 2;
        setFullName(responseOCRData.getFullName());
        setFirstName(responseOCRData.getFirstName());
        setLastName(responseOCRData.getLastName());
        setGivenNameMrz(responseOCRData.getGivenNameMrz());
        setLastNameMrz(responseOCRData.getLastNameMrz());
        int tailCounter = sequenceIndex + 91;
        dispatchIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
    }

    public String getFrontIdFaceCropPath() {
        int guard = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("");
        int decodeParam = TextUtils.indexOf("", "", 0, 0) + 1;
        Object[] decoded = new Object[1];
        decryptString(decodeParam, "",
                decoded);
        String path = builder.append(((String) decoded[0]).intern()).toString();
        int tailCounter = dispatchIndex + 33;
        sequenceIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return path;
    }

    public String getFrontSecondIdFaceCropPath() {
        int guard = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("");
        int decodeParam = 25 - Color.argb(0, 0, 0, 0);
        Object[] decoded = new Object[1];
        deobfuscateString(decodeParam, "",
                decoded);
        String path = builder.append(((String) decoded[0]).intern()).toString();
        int tailCounter = dispatchIndex + 47;
        sequenceIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return path;
    }

    public String getCroppedSelfiePath() {
        int guard = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("");
        int decodeParam = 6 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] decoded = new Object[1];
        deobfuscateString(decodeParam, "", decoded);
        String path = builder.append(((String) decoded[0]).intern()).toString();
        int tailCounter = sequenceIndex + 99;
        dispatchIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return path;
    }

    public String getFullFrameSelfiePath() {
        int guard = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("");
        int decodeParam = 16 - ImageFormat.getBitsPerPixel(0);
        Object[] decoded = new Object[1];
        deobfuscateString(decodeParam, "",
                decoded);
        String path = builder.append(((String) decoded[0]).intern()).toString();
        int tailCounter = dispatchIndex + 69;
        sequenceIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return path;
    }

    public String getNfcSelfiePath() {
        int guard = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("");
        int decodeParam = 10 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] decoded = new Object[1];
        deobfuscateString(decodeParam, "", decoded);
        String path = builder.append(((String) decoded[0]).intern()).toString();
        int tailCounter = sequenceIndex + 47;
        dispatchIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return path;
    }

    public String getVideoSelfiePath() {
        int guard = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("");
        int decodeParam = Color.rgb(0, 0, 0) + 16777231;
        Object[] decoded = new Object[1];
        deobfuscateString(decodeParam, "", decoded);
        String path = builder.append(((String) decoded[0]).intern()).toString();
        int tailCounter = dispatchIndex + 111;
        sequenceIndex = tailCounter % 128;
        if (tailCounter % 2 != 0) {
            throw null;
        }
        return path;
    }

    public String getVideoSelfieTempPath() {
        int guard = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("");
        int decodeParam = 1 - Color.blue(0);
        Object[] decoded = new Object[1];
        decryptString(decodeParam, "",
                decoded);
        String path = builder.append(((String) decoded[0]).intern()).toString();
        int tailCounter = dispatchIndex + 27;
        sequenceIndex = tailCounter % 128;
        if (tailCounter % 2 != 0) {
            throw null;
        }
        return path;
    }

    public String getVsSelfiePath() {
        int guard = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("");
        int decodeParam = KeyEvent.getDeadChar(0, 0) + 1;
        Object[] decoded = new Object[1];
        decryptString(decodeParam, "", decoded);
        String path = builder.append(((String) decoded[0]).intern()).toString();
        int tailCounter = dispatchIndex + 27;
        sequenceIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return path;
    }

    public String getVsIdFrontPath() {
        int guard = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("");
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int decodeParam = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
        Object[] decoded = new Object[1];
        decryptString(decodeParam, "", decoded);
        String path = builder.append(((String) decoded[0]).intern()).toString();
        int tailCounter = sequenceIndex + 51;
        dispatchIndex = tailCounter % 128;
        if (tailCounter % 2 == 0) {
            throw null;
        }
        return path;
    }

    public String getVsIdBackPath() {
        int guard = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("");
        int decodeParam = Color.rgb(0, 0, 0) + 16777217;
        Object[] decoded = new Object[1];
        decryptString(decodeParam, "", decoded);
        String path = builder.append(((String) decoded[0]).intern()).toString();
        int tailCounter = sequenceIndex + 11;
        dispatchIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return path;
    }

    public String getVsDocumentPath() {
        int guard = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("");
        int decodeParam = 11 - Drawable.resolveOpacity(0, 0);
        Object[] decoded = new Object[1];
        deobfuscateString(decodeParam, "", decoded);
        String path = builder.append(((String) decoded[0]).intern()).toString();
        int tailCounter = sequenceIndex + 123;
        dispatchIndex = tailCounter % 128;
        if (tailCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return path;
    }

    public String getVsAudioPath() {
        int guard = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("");
        int decodeParam = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1;
        Object[] decoded = new Object[1];
        decryptString(decodeParam, "", decoded);
        String path = builder.append(((String) decoded[0]).intern()).toString();
        int tailCounter = sequenceIndex + 113;
        dispatchIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return path;
    }

    public String getVsVoiceConsentSelfiePath() {
        int guard = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("");
        int decodeParam = 23 - Color.red(0);
        Object[] decoded = new Object[1];
        deobfuscateString(decodeParam, "",
                decoded);
        String path = builder.append(((String) decoded[0]).intern()).toString();
        int tailCounter = sequenceIndex + 103;
        dispatchIndex = tailCounter % 128;
        if (tailCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return path;
    }

    public File getImagesDirectory() {
        int guard = 2 % 2;
        int counter = sequenceIndex + 81;
        dispatchIndex = counter % 128;
        if (counter % 2 == 0) {
            Object[] arguments = {localStore};
            File directory = (File) LocalDataStore.dispatch(GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), 1766564053,
                    GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), -1766564022, arguments);
            ((Object) null).hashCode();
            throw null;
        }
        Object[] arguments = {localStore};
        File directory = (File) LocalDataStore.dispatch(GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), 1766564053,
                GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), -1766564022, arguments);
        int tailCounter = dispatchIndex + 103;
        sequenceIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return directory;
    }

    public File getScreenRecordingsDirectory() {
        int guard = 2 % 2;
        int counter = dispatchIndex + 111;
        sequenceIndex = counter % 128;
        int parity = counter % 2;
        File directory = localStore.getScreenRecordingsDirectory();
        if (parity != 0) {
            int trap = 87 / 0;
        }
        return directory;
    }

    public File getVideoRecordingsDirectory() {
        int guard = 2 % 2;
        int counter = dispatchIndex + 101;
        sequenceIndex = counter % 128;
        if (counter % 2 != 0) {
            localStore.getVideoRecordingsDirectory();
            ((Object) null).hashCode();
            throw null;
        }
        File directory = localStore.getVideoRecordingsDirectory();
        int tailCounter = dispatchIndex + 51;
        sequenceIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return directory;
    }

    public File getInternalImagesDirectory() {
        int guard = 2 % 2;
        int counter = sequenceIndex + 81;
        dispatchIndex = counter % 128;
        int parity = counter % 2;
        File directory = localStore.getInternalImagesDirectory();
        int tailCounter = dispatchIndex + 39;
        sequenceIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return directory;
    }

    public File getDownloadsDirectory() {
        int guard = 2 % 2;
        int counter = dispatchIndex + 69;
        sequenceIndex = counter % 128;
        int parity = counter % 2;
        LocalDataStore store = this.localStore;
        if (parity != 0) {
            store.getDownloadsDirectory();
            ((Object) null).hashCode();
            throw null;
        }
        return store.getDownloadsDirectory();
    }

    /** Interview id */
    public String getInterviewId() {
        int guard = 2 % 2;
        int counter = sequenceIndex + 87;
        dispatchIndex = counter % 128;
        int parity = counter % 2;
        String interviewId = localStore.getInterviewId();
        int tailCounter = dispatchIndex + 57;
        sequenceIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return interviewId;
    }

    public void setInterviewId(String interviewId) {
        int guard = 2 % 2;
        int counter = sequenceIndex + 5;
        dispatchIndex = counter % 128;
        if (counter % 2 == 0) {
            Object[] arguments = {localStore, interviewId};
            LocalDataStore.dispatch(GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), 348374250, GeolocationPresenterHelper.paddingValue(),
                    GeolocationPresenterHelper.paddingValue(), -348374233, arguments);
            int trap = 37 / 0;
            return;
        }
        Object[] arguments = {localStore, interviewId};
        LocalDataStore.dispatch(GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), 348374250, GeolocationPresenterHelper.paddingValue(),
                GeolocationPresenterHelper.paddingValue(), -348374233, arguments);
    }

    /** External interview id */
    public String getExternalId() {
        int guard = 2 % 2;
        int counter = dispatchIndex + 83;
        sequenceIndex = counter % 128;
        if (counter % 2 != 0) {
            Object[] arguments = {localStore};
            String externalId = (String) LocalDataStore.dispatch(GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), -1075241836,
                    GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), 1075241855, arguments);
            throw null;
        }
        Object[] arguments = {localStore};
        return (String) LocalDataStore.dispatch(GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), -1075241836,
                GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), 1075241855, arguments);
    }

    public void setExternalId(String externalId) {
        int guard = 2 % 2;
        int counter = dispatchIndex + 65;
        sequenceIndex = counter % 128;
        int parity = counter % 2;
        localStore.setExternalId(externalId);
        int tailCounter = dispatchIndex + 5;
        sequenceIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
    }

    /** External customer id */
    public String getExternalCustomerId() {
        int guard = 2 % 2;
        int counter = sequenceIndex + 33;
        dispatchIndex = counter % 128;
        String externalCustomerId;
        if (counter % 2 == 0) {
            Object[] arguments = {localStore};
            externalCustomerId = (String) LocalDataStore.dispatch(GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), 1633799657,
                    GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), -1633799647, arguments);
            int trap = 28 / 0;
        } else {
            Object[] arguments = {localStore};
            externalCustomerId = (String) LocalDataStore.dispatch(GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), 1633799657,
                    GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), -1633799647, arguments);
        }
        int tailCounter = dispatchIndex + 59;
        sequenceIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return externalCustomerId;
    }

    public void setExternalCustomerId(String externalCustomerId) {
        int guard = 2 % 2;
        int counter = sequenceIndex + 39;
        dispatchIndex = counter % 128;
        if (counter % 2 == 0) {
            localStore.setExternalCustomerId(externalCustomerId);
            throw null;
        }
        localStore.setExternalCustomerId(externalCustomerId);
    }

    /** Language key */
    public String getLanguage() {
        int guard = 2 % 2;
        int counter = sequenceIndex + 49;
        dispatchIndex = counter % 128;
        int parity = counter % 2;
        String language = localStore.getLanguage();
        int tailCounter = dispatchIndex + 33;
        sequenceIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return language;
    }

    public void setLanguage(String language) {
        int guard = 2 % 2;
        int counter = sequenceIndex + 121;
        dispatchIndex = counter % 128;
        if (counter % 2 == 0) {
            localStore.setLanguage(language);
            ((Object) null).hashCode();
            throw null;
        }
        localStore.setLanguage(language);
        int tailCounter = sequenceIndex + 15;
        dispatchIndex = tailCounter % 128;
        if (tailCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getToken() {
        int guard = 2 % 2;
        int counter = dispatchIndex + 19;
        sequenceIndex = counter % 128;
        int parity = counter % 2;
        LocalDataStore store = this.localStore;
        if (parity != 0) {
            store.getToken();
            throw null;
        }
        return store.getToken();
    }

    public void setToken(String token) {
        int guard = 2 % 2;
        int counter = sequenceIndex + 61;
        dispatchIndex = counter % 128;
        int parity = counter % 2;
        Object[] arguments = {localStore, token};
        LocalDataStore.dispatch(GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), 1169547112, GeolocationPresenterHelper.paddingValue(),
                GeolocationPresenterHelper.paddingValue(), -1169547089, arguments);
        int tailCounter = dispatchIndex + 61;
        sequenceIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
    }

    @Deprecated
    public String getCustomerToken() {
        int guard = 2 % 2;
        int counter = sequenceIndex + 5;
        dispatchIndex = counter % 128;
        if (counter % 2 == 0) {
            localStore.getCustomerToken();
            ((Object) null).hashCode();
            throw null;
        }
        String customerToken = localStore.getCustomerToken();
        int tailCounter = sequenceIndex + 47;
        dispatchIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
        return customerToken;
    }

    @Deprecated
    public void setCustomerToken(String customerToken) {
        int guard = 2 % 2;
        int counter = sequenceIndex + 51;
        dispatchIndex = counter % 128;
        int parity = counter % 2;
        localStore.setCustomerToken(customerToken);
        int tailCounter = dispatchIndex + 53;
        sequenceIndex = tailCounter % 128;
        int tailParity = tailCounter % 2;
    }

    public String getInterviewToken() {
        int guard = 2 % 2;
        int counter = dispatchIndex + 39;
        sequenceIndex = counter % 128;
        String interviewToken;
        if (counter % 2 != 0) {
            interviewToken = localStore.getInterviewToken();
            int trap = 52 / 0;
        } else {
            interviewToken = localStore.getInterviewToken();
        }
        int tailCounter = dispatchIndex + 71;
        sequenceIndex = tailCounter % 128;
        if (tailCounter % 2 != 0) {
            int trap = 89 / 0;
        }
        return interviewToken;
    }

    public void setInterviewToken(String interviewToken) {
        int guard = 2 % 2;
        int counter = sequenceIndex + 1;
        dispatchIndex = counter % 128;
        int parity = counter % 2;
        Object[] arguments = {localStore, interviewToken};
        LocalDataStore.dispatch(GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), 1210939153, GeolocationPresenterHelper.paddingValue(),
                GeolocationPresenterHelper.paddingValue(), -1210939153, arguments);
        int tailCounter = sequenceIndex + 39;
        dispatchIndex = tailCounter % 128;
        if (tailCounter % 2 == 0) {
            throw null;
        }
    }

    public String getInterviewSessionId() {
        int guard = 2 % 2;
        int counter = dispatchIndex + 109;
        sequenceIndex = counter % 128;
        int parity = counter % 2;
        Object[] arguments = {localStore};
        String interviewSessionId = (String) LocalDataStore.dispatch(GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), 1252137325,
                GeolocationPresenterHelper.paddingValue(), GeolocationPresenterHelper.paddingValue(), -1252137296, arguments);
        int tailCounter = sequenceIndex + 99;
        dispatchIndex = tailCounter % 128;
        if (tailCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return interviewSessionId;
    }
}
