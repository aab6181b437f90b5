package com.telrofen.welcome_sdk.results

/**
 * Published when one side of the ID has been uploaded. A plain instance stands for the back side;
 * the front side is a [FrontIdScanResult].
 */
open class ActualIdScanResult(@JvmField val result: IdScanResult) :
    BaseResult(result.resultCode, result.error), IdScanResultType
