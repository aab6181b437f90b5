/*
 * Maps a fetched ServerConfig to the Completable work that finishes session setup. It fits as an
 * RxJava function from ServerConfig to CompletableSource.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig
import io.reactivex.CompletableSource

internal class ServerConfigApplier(private val welcome: IncodeWelcome, private val config: SessionConfig) :
    (ServerConfig) -> CompletableSource {
  override fun invoke(p1: ServerConfig): CompletableSource = applyServerConfig(p1)

  fun applyServerConfig(serverConfig: ServerConfig): CompletableSource {
    // Flow type and server configuration are stored before the branch, so both paths see them
    // already set.
    welcome.flowType = serverConfig.flowType

    welcome.setServerConfiguration(serverConfig)
    // An attached flow only needs the session's external ids and language copied into the
    // repository before images are conditionally downloaded. Otherwise attachment is delegated.
    if (serverConfig.isFlowAttached) {
      welcome.incodeWelcomeRepository.externalId = config.externalId
      welcome.incodeWelcomeRepository.externalCustomerId = config.externalCustomerId
      welcome.incodeWelcomeRepository.language = config.languageCode
      return welcome.conditionallyDownloadImages(config)
    } else {
      return welcome.attachFlowIfNecessary(config)
    }
  }
}
