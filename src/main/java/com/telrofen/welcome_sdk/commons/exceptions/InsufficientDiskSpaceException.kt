package com.telrofen.welcome_sdk.commons.exceptions

/**
 * The app's files folder has less free space than the flow's captures and models need; all sizes
 * are in MB.
 */
class InsufficientDiskSpaceException(
    val availableSpaceMb: Double,
    val requiredSpaceMb: Double,
    val dataPartitionSizeMb: Double
) : Exception("Insufficient disk space: $availableSpaceMb MB free of $dataPartitionSizeMb MB, $requiredSpaceMb MB needed")
