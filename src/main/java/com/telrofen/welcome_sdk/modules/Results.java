/*
 * Configures the results screen module with how ID results are fetched, defaulting to ACCURATE
 * when built without arguments. Its configuration check passes ID or QR_SCAN, then SELFIE, to the
 * inherited verifyIfAfter checks.
 */
package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

public class Results extends BaseModule {

    private IncodeWelcome.IDResultsFetchMode fetchMode;

    public Results() {
        super(Modules.SHOW_RESULTS);
        fetchMode = IncodeWelcome.IDResultsFetchMode.ACCURATE;
    }

    /**
     * The given mode is stored as is, with no null check.
     */
    public Results(IncodeWelcome.IDResultsFetchMode fetchMode) {
        super(Modules.SHOW_RESULTS);
        this.fetchMode = fetchMode;
    }

    @Override
    public void verifyConfiguration(List<? extends Modules> modules) throws ModuleConfigurationException {
        verifyIfAfterEither(modules, Modules.ID, Modules.QR_SCAN);
        verifyIfAfter(modules, Modules.SELFIE);
    }

    public final IncodeWelcome.IDResultsFetchMode getFetchMode() {
        return fetchMode;
    }
}
