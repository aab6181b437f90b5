/*
 * Configures the SHOW_RESULTS module with a fetch mode for ID results, which defaults to ACCURATE,
 * and checks its place relative to ID, QR_SCAN and SELFIE in the selected list.
 */
package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

/**
 * An optional module. It signals that the user wants to show results of the OCR reading data
 */
@SuppressWarnings({"WeakerAccess"})
public final class ShowResults extends BaseModule {

    private IncodeWelcome.IDResultsFetchMode fetchMode;

    public ShowResults() {
        super(Modules.SHOW_RESULTS);
        fetchMode = IncodeWelcome.IDResultsFetchMode.ACCURATE;
    }

    public ShowResults(IncodeWelcome.IDResultsFetchMode mode) {
        super(Modules.SHOW_RESULTS);
        // The next line overwrites this ACCURATE value, so the stored mode is exactly the
        // argument, including null.
        fetchMode = IncodeWelcome.IDResultsFetchMode.ACCURATE;
        fetchMode = mode;
    }
    @Override
    public final void verifyConfiguration(List<? extends Modules> selectedModules) throws ModuleConfigurationException {
        // Either ID or QR_SCAN satisfies the first check, while SELFIE is checked on its own.
        verifyIfAfterEither(selectedModules, Modules.ID, Modules.QR_SCAN);
        verifyIfAfter(selectedModules, Modules.SELFIE);
    }

    public final IncodeWelcome.IDResultsFetchMode getFetchMode() {
        return fetchMode;
    }
}
