/*
 * Camera-specific permission failure that passes a fixed camera message to its base class.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

class CameraPermissionDeniedException
    : PermissionsDeniedException("User denied mandatory Camera permission")
