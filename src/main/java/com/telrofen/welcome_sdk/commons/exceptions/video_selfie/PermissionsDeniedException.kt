/*
 * Open base for Video Selfie permission failures, with subclasses passing their own message or
 * inheriting the generic default.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

open class PermissionsDeniedException(
    message: String = "User denied mandatory permissions"
) : VideoSelfieException(message)
