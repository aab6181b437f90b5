/*
 * Abstracts a risk SDK: asynchronous setup and upload as Completables, plus screen logging.
 */
package com.telrofen.welcome_sdk.commons

import io.reactivex.Completable

interface ISardineRiskSdkWrapper {

    fun downloadConfigAndInitIfAvailable(): Completable

    fun logScreenShown(screenName: String)

    fun uploadEvents(): Completable
}
