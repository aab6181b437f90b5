/*
 * Splits a deep-link string into a flow id taken from its last path segment and the interviewId
 * and module query values, logging the raw link first.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.net.Uri
import com.telrofen.welcome_sdk.data.DeepLinkData
import timber.log.Timber

internal object DeepLinkParser {
    fun parseDeepLink(deepLink: String): DeepLinkData {
        Timber.d("Deep link: $deepLink")
        val uri = Uri.parse(deepLink)
        // Any part missing from the link becomes an empty string rather than null.
        val flowId = uri.pathSegments.lastOrNull().orEmpty()
        val interviewId = uri.getQueryParameter("interviewId").orEmpty()
        val module = uri.getQueryParameter("module").orEmpty()
        return DeepLinkData(flowId, interviewId, module)
    }
}
