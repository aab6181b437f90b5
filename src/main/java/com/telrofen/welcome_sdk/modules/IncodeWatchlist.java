/*
 * Module marker for INCODE_WATCHLIST; it has no settings and adds no configuration checks.
 */
package com.telrofen.welcome_sdk.modules;

/**
 * An optional module.
 */
@SuppressWarnings("WeakerAccess")
public final class IncodeWatchlist extends BaseModule {
    public IncodeWatchlist() {
        super(Modules.INCODE_WATCHLIST);
    }
}
