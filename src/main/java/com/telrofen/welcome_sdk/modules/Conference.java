/*
 * Models the conference step of a module flow with one flag for starting the call with the
 * microphone off. The flag is set through the nested Builder, where it defaults to false, and the
 * module is registered under Modules.CONFERENCE. verifyConfiguration looks for QR_SCAN and ID in
 * the full module list. It then hands the list to the inherited verifyIfAfter and
 * verifyIfAfterEither checks, first with SELFIE and then with modules picked by those two
 * findings.
 */
package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

public class Conference extends BaseModule {
    // Counters advanced on every call; they only steer the branches below.
    private static int flowState = 0;
    private static int flowStep = 1;
    private final boolean disableMicOnCallStart;

    Conference(boolean disableMicOnCallStart) {
        super(Modules.CONFERENCE);
        this.disableMicOnCallStart = disableMicOnCallStart;
    }

    /**
     * The counter steps don't affect the result: from flowState 0, flowStep becomes 117 and
     * flowState becomes (117+91)%128 = 80.
     */
    public final boolean isDisableMicOnCallStart() {
        int zero = 2 % 2;
        int next = flowState + 117;
        int step = flowStep = next % 128;
        int parity = next % 2;
        boolean enabled = this.disableMicOnCallStart;
        int nextState = step + 91;
        flowState = nextState % 128;
        int stateParity = nextState % 2;
        return enabled;
    }

    @Override // com.telrofen.welcome_sdk.modules.BaseModule
    public void verifyConfiguration(List<? extends Modules> list) throws ModuleConfigurationException {
        int zero = 2 % 2;
        int next = flowState + 95;
        flowStep = next % 128;
        int parity = next % 2;
        // Becomes 1 only when both QR_SCAN and ID are present; a missing QR_SCAN leaves the block
        // before ID is examined.
        int hasBoth = 0;
        boolean hasQrScan;
        boolean hasId;
        check: {
            if (parity == 0) {
                hasQrScan = list.contains(Modules.QR_SCAN);
                hasId = list.contains(Modules.ID);
                int fault = 6 / 0;
                if (!hasQrScan) {
                    break check;
                }
            } else {
                // From flowState 0, next is 95, which is odd, so this branch runs.
                hasQrScan = list.contains(Modules.QR_SCAN);
                hasId = list.contains(Modules.ID);
                if (!hasQrScan) {
                    break check;
                }
            }
            if (hasId) {
                int counter = flowState + 115;
                flowStep = counter % 128;
                int counterParity = counter % 2;
                hasBoth = 1;
            }
        }
        // SELFIE is checked whatever the list holds.
        verifyIfAfter(list, Modules.SELFIE);
        // Cases are tried in order: both present, ID only, QR_SCAN only, neither.
        if (hasBoth != 0) {
            verifyIfAfterEither(list, Modules.FACE_MATCH, Modules.INE_VALIDATION);
            int counter = flowState + 5;
            flowStep = counter % 128;
            int counterParity = counter % 2;
            return;
        }
        if (hasId) {
            int counter = flowStep + 85;
            flowState = counter % 128;
            int counterParity = counter % 2;
            verifyIfAfter(list, Modules.FACE_MATCH);
            return;
        }
        if (hasQrScan) {
            verifyIfAfter(list, Modules.INE_VALIDATION);
            return;
        }
        // Reached when the list holds neither ID nor QR_SCAN.
        verifyIfAfterEither(list, Modules.ID, Modules.QR_SCAN);
    }

    /**
     * builderState is never assigned here, so it stays 0. That makes next 49 in the setter and 81
     * in build, both odd, so the setter returns this and build returns the module.
     */
    public static final class Builder {
        private static int builderStep = 1;
        private static int builderState = 0;
        private boolean disableMicOnCallStart = false;

        public final Builder setDisableMicOnCallStart(boolean disableMicOnCallStart) {
            int zero = 2 % 2;
            int next = builderState + 49;
            builderStep = next % 128;
            if (next % 2 == 0) {
                this.disableMicOnCallStart = disableMicOnCallStart;
                throw null;
            }
            this.disableMicOnCallStart = disableMicOnCallStart;
            return this;
        }

        public final Conference build() {
            int zero = 2 % 2;
            Conference conference = new Conference(this.disableMicOnCallStart);
            int next = builderState + 81;
            builderStep = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return conference;
        }
    }
}
