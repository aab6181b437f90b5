/*
 * Video Selfie failure whose fixed message says the spoken audio mismatched the statement.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

class AudioNotMatchedException
    : VideoSelfieException("Spoken audio doesn't match the requested statement")
