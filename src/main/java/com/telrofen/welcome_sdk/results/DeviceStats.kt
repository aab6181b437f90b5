package com.telrofen.welcome_sdk.results

/**
 * Device readings taken during a capture.
 */
data class DeviceStats(val motionStatus: Status = Status.UNCLEAR)
