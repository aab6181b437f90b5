package com.telrofen.welcome_sdk.modules

/**
 * Checks the user against the global watchlists; it has no settings.
 */
class GlobalWatchlist : BaseModule(Modules.WATCHLIST)
