/*
 * Holds whether CURP validation is enabled for a module registered under Modules.CURP_VALIDATION,
 * built through the nested Builder where the flag defaults to true.
 */
package com.telrofen.welcome_sdk.modules;

public class CurpValidation extends BaseModule {
    // Counters advanced on every call; they only steer the branches below.
    private static int flowStep = 1;
    private static int flowState = 0;
    private final boolean validationEnabled;

    /**
     * Returns the stored flag; from flowState 0 the counters become flowStep 19 and flowState
     * (19+9)%128 = 28.
     */
    public boolean isValidationEnabled() {
        int zero = 2 % 2;
        int next = flowState + 19;
        int step = flowStep = next % 128;
        int parity = next % 2;
        boolean enabled = this.validationEnabled;
        int nextState = step + 9;
        flowState = nextState % 128;
        int stateParity = nextState % 2;
        return enabled;
    }

    CurpValidation(boolean validationEnabled) {
        super(Modules.CURP_VALIDATION);
        this.validationEnabled = validationEnabled;
    }

    public static final class Builder {
        private static int builderState = 1;
        private static int builderStep = 0;
        private boolean validationEnabled = true;

        /**
         * Unlike Conference.Builder, this setter also advances builderState: from 1, next is 118
         * and builderState becomes (118+71)%128 = 61, which is odd, so this is returned.
         */
        public final Builder setValidationEnabled(boolean validationEnabled) {
            int zero = 2 % 2;
            int next = builderState + 117;
            int step = builderStep = next % 128;
            int parity = next % 2;
            this.validationEnabled = validationEnabled;
            int nextState = step + 71;
            builderState = nextState % 128;
            if (nextState % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return this;
        }

        /**
         * With builderState at 1, next is 46; after one setter call it is 61+45 = 106. Both are
         * even, so the module is returned.
         */
        public final CurpValidation build() {
            int zero = 2 % 2;
            CurpValidation validation = new CurpValidation(this.validationEnabled);
            int next = builderState + 45;
            builderStep = next % 128;
            if (next % 2 != 0) {
                int fault = 18 / 0;
            }
            return validation;
        }
    }
}
