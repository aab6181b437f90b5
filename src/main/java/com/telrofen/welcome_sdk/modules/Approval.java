/*
 * Configures the user approval module through three flags and checks that its place in a flow's
 * module list fits the modules around it. verifyConfiguration always passes SELFIE to
 * verifyIfAfter. It then picks further checks from whether ID and QR_SCAN are both, one or neither
 * present, and from skipFaceMatch.
 */
package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

public class Approval extends BaseModule {

    private boolean autoApprove;
    private boolean skipFaceMatch;
    private boolean manualReview;

    /**
     * Leaves all three flags false.
     */
    public Approval() {

        super(Modules.USER_APPROVAL);
    }

    public Approval(boolean autoApprove, boolean skipFaceMatch, boolean manualReview) {
        super(Modules.USER_APPROVAL);

        this.autoApprove = autoApprove;
        this.skipFaceMatch = skipFaceMatch;
        this.manualReview = manualReview;
    }

    public final boolean isAutoApprove() {
        return autoApprove;
    }

    public final boolean isSkipFaceMatch() {
        return skipFaceMatch;
    }

    public final boolean isManualReview() {
        return manualReview;
    }

    @Override
    public void verifyConfiguration(List<? extends Modules> modules) throws ModuleConfigurationException {

        boolean qr = modules.contains(Modules.QR_SCAN);
        boolean id = modules.contains(Modules.ID);

        boolean qrAndId = qr && id;

        verifyIfAfter(modules, Modules.SELFIE);

        // Example: with both ID and QR_SCAN listed and skipFaceMatch false, FACE_MATCH or
        // INE_VALIDATION is checked. With only ID and skipFaceMatch true, nothing is checked in
        // this branch.
        if (qrAndId) {
            if (!skipFaceMatch) {
                verifyIfAfterEither(modules, Modules.FACE_MATCH, Modules.INE_VALIDATION);
            } else {
                verifyIfAfter(modules, Modules.INE_VALIDATION);
            }
        } else {
            if (id) {
                if (!skipFaceMatch) {
                    verifyIfAfter(modules, Modules.FACE_MATCH);
                }
            } else if (qr) {
                verifyIfAfter(modules, Modules.INE_VALIDATION);
            } else {
                verifyIfAfterEither(modules, Modules.ID, Modules.QR_SCAN);
            }

        }

        // Runs after the branch above, so skipFaceMatch adds the FACE_MATCH verifyNotTogether call
        // whichever of ID or QR_SCAN are present.
        if (skipFaceMatch) {
            verifyNotTogether(modules, Modules.FACE_MATCH);
        }

    }

}
