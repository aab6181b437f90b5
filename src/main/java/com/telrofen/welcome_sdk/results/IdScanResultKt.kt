@file:JvmName("IdScanResultKt")

package com.telrofen.welcome_sdk.results

/**
 * Status code of a side the server accepted.
 */
const val SCAN_STATUS_OK = 0

/**
 * Whether the server accepted this side of the ID; an unknown status (-1) is not accepted.
 */
fun isScanStatusOk(result: IdScanResult): Boolean = result.scanStatus == SCAN_STATUS_OK
