package com.telrofen.welcome_sdk.commons

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Tells whether the app holds a runtime permission the SDK's captures need.
 */
class PermissionChecker(private val context: Context) {

    enum class PermissionType(val permission: String) {
        Camera(Manifest.permission.CAMERA)
    }

    fun isGranted(type: PermissionType): Boolean =
        ContextCompat.checkSelfPermission(context, type.permission) == PackageManager.PERMISSION_GRANTED
}
