/*
 * Stores the features from a config response on the IncodeWelcome instance as a map from name to
 * value.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ConfigResponse

internal class FeatureConfigCallback(private val welcome: IncodeWelcome) : (ConfigResponse) -> Unit {
    override fun invoke(p1: ConfigResponse) = applyFeatureConfig(p1)
    fun applyFeatureConfig(configResponse: ConfigResponse) {
        // Each call replaces the whole map. An empty feature list yields an empty map, and where
        // names repeat, the last entry wins.
        welcome.featureConfig = configResponse.getFeatures().associate { Pair(it.getName(), it.getValue()) }
    }
}
