/*
 * Drops the IdSummary from the pair the repository emits and returns only its IdProcessResult, for
 * fetchResult to emit.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.processid

import androidx.core.util.Pair
import com.telrofen.welcome_sdk.data.remote.beans.IdSummary
import com.telrofen.welcome_sdk.results.IdProcessResult

internal object ResultExtractor : (Pair<IdProcessResult, IdSummary>) -> IdProcessResult {
    override fun invoke(tuple: Pair<IdProcessResult, IdSummary>): IdProcessResult {
        return tuple.first
    }
}
