package com.telrofen.welcome_sdk.modules;

@SuppressWarnings("WeakerAccess")
public final class TaxIdValidation extends BaseModule {
    /**
     * No verifyConfiguration override, so BaseModule's version applies unchanged.
     */
    public TaxIdValidation() {
        super(Modules.TAX_ID_VALIDATION);
    }
}
