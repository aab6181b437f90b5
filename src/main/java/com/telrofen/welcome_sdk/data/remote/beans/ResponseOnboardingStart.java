package com.telrofen.welcome_sdk.data.remote.beans;

/**
 * The counts, flag and value the server sends when an onboarding starts, kept by LocalDataSource
 * (saveOnboardingStart / loadOnboardingStart) in the order of this constructor.
 */
public class ResponseOnboardingStart {

    /** Loaded by the reader before it reads the stored values back. */
    public static final Companion companion = new Companion();

    private final int configuredCount;
    private final int configuredLimit;
    private final int configuredThreshold;
    private final int configuredLevel;
    private final boolean configuredFlag;
    private final String configuredValue;

    public ResponseOnboardingStart(int configuredCount, int configuredLimit, int configuredThreshold,
            int configuredLevel, boolean configuredFlag, String configuredValue) {
        this.configuredCount = configuredCount;
        this.configuredLimit = configuredLimit;
        this.configuredThreshold = configuredThreshold;
        this.configuredLevel = configuredLevel;
        this.configuredFlag = configuredFlag;
        this.configuredValue = configuredValue;
    }

    public int getConfiguredCount() {
        return configuredCount;
    }

    public int getConfiguredLimit() {
        return configuredLimit;
    }

    public int getConfiguredLevel() {
        return configuredLevel;
    }

    public String getConfiguredValue() {
        return configuredValue;
    }

    // hidden route of the obfuscated build: not mapped here (DEVELOPERS.md); returns null
    public static Object dispatch(Object[] args, int code, int mask, int hash) {
        return null;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
