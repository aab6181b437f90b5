/*
 * Configures the USER_APPROVAL module with approved, strictOrder and autoApproval flags. It also
 * validates which earlier modules the approval must follow, picking the checks based on whether ID
 * and QR_SCAN are selected and on strictOrder.
 */
package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

/**
 * An optional module. When exists, it signals that the user wants to see the "approve/deny" message screen.
 */
@SuppressWarnings("WeakerAccess")
public final class UserApproval extends BaseModule {

    private boolean approved;
    private boolean strictOrder;
    private boolean autoApproval;

    /**
     * All three flags keep Java's default value of false here.
     */
    public UserApproval() {
        super(Modules.USER_APPROVAL);
    }

    public UserApproval(boolean approved, boolean strictOrder, boolean autoApproval) {
        super(Modules.USER_APPROVAL);
        this.approved = approved;
        this.strictOrder = strictOrder;
        this.autoApproval = autoApproval;
    }

    public final boolean getApproved() {
        return approved;
    }

    public final boolean getStrictOrder() {
        return strictOrder;
    }

    public final boolean getAutoApproval() {
        return autoApproval;
    }

    @Override
    public final void verifyConfiguration(List<? extends Modules> selectedModules) throws ModuleConfigurationException {
        boolean isGovQRScanSelected = selectedModules.contains(Modules.QR_SCAN);
        boolean isIdCaptureSelected = selectedModules.contains(Modules.ID);

        // True only when QR_SCAN and ID are both selected.
        boolean isOnlyGovQRSelected = isGovQRScanSelected && isIdCaptureSelected;

        verifyIfAfter(selectedModules, Modules.SELFIE);
        // When both are selected, strictOrder checks INE_VALIDATION alone; otherwise FACE_MATCH or
        // INE_VALIDATION is accepted. QR_SCAN without ID checks INE_VALIDATION. When neither is
        // selected, ID or QR_SCAN is accepted. ID alone checks FACE_MATCH only when strictOrder is
        // false.
        if (isOnlyGovQRSelected) {
            if (strictOrder) {
                verifyIfAfter(selectedModules, Modules.INE_VALIDATION);
            } else {
                verifyIfAfterEither(selectedModules, Modules.FACE_MATCH, Modules.INE_VALIDATION);
            }
        } else if (!isIdCaptureSelected) {
            if (isGovQRScanSelected) {
                verifyIfAfter(selectedModules, Modules.INE_VALIDATION);
            } else {
                verifyIfAfterEither(selectedModules, Modules.ID, Modules.QR_SCAN);
            }
        }
        else {
            // For example, [ID, SELFIE, FACE_MATCH, USER_APPROVAL] with strictOrder false reaches
            // this branch and checks FACE_MATCH after the SELFIE check.
            if (!strictOrder) {
                verifyIfAfter(selectedModules, Modules.FACE_MATCH);
            }
        }

        // In strict order, face match must not be selected together with this module
        if (strictOrder) {
            verifyNotTogether(selectedModules, Modules.FACE_MATCH);
        }
    }
}
