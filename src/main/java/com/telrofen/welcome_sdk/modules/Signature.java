/*
 * Configures the SIGNATURE module, which can carry title and description resource ids, and checks
 * its position against approval through the shared base-class rule. The public no-arg constructor
 * stores 0 for both ids. The Builder is the public way to set nonzero ids: its chained setters
 * collect them, and build() passes them to the package-private constructor.
 */
package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

/**
 * An optional module. It signals that the user wants to present signature screen on the device.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class Signature extends BaseModule {

    private final int titleResId;
    private final int descriptionResId;

    public Signature() {
        super(Modules.SIGNATURE);
        this.titleResId = 0;
        this.descriptionResId = 0;
    }

    @Deprecated
    Signature(int titleResId, int descriptionResId) {
        super(Modules.SIGNATURE);
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
    }

    @Deprecated
    public int getTitleResId() {
        return titleResId;
    }

    @Deprecated
    public int getDescriptionResId() {
        return descriptionResId;
    }

    @Override
    public void verifyConfiguration(List<? extends Modules> selectedModules) throws ModuleConfigurationException {
        verifyAddAndProcessDataNotAfterApprove(selectedModules);
    }

    public final static class Builder {

        /**
         * Both ids start at 0, so calling build() with no setters gives the same values as new
         * Signature().
         */
        private int titleResId = 0;
        private int descriptionResId = 0;

        @Deprecated
        public final Builder setTitle(int titleResId) {
            this.titleResId = titleResId;
            return this;
        }

        @Deprecated
        public final Builder setDescription(int descriptionResId) {
            this.descriptionResId = descriptionResId;
            return this;
        }

        public final Signature build() {
            return new Signature(titleResId, descriptionResId);
        }
    }
}
