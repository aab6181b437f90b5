/*
 * Turns a ResponseKyb into the list of checks by returning its kybItems, for use as the
 * presenter's map function.
 */
package com.telrofen.welcome_sdk.ui.ekyb

import com.telrofen.welcome_sdk.data.remote.beans.EkybResultCheck
import com.telrofen.welcome_sdk.data.remote.beans.ResponseKyb

internal object EkybChecksMapper : (ResponseKyb) -> List<EkybResultCheck> {
    override fun invoke(response: ResponseKyb) = toChecks(response)

    private fun toChecks(response: ResponseKyb) = response.kybItems
}
