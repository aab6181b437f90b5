package com.telrofen.welcome_sdk.results

/**
 * The front side of the ID has been uploaded.
 */
class FrontIdScanResult(result: IdScanResult) : ActualIdScanResult(result)
