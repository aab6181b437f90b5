/*
 * Screen-recording permission failure that passes a fixed screen-recording message to its base
 * class.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

class ScreenRecordingPermissionDeniedException
    : PermissionsDeniedException("User denied mandatory Screen Recording permission")
