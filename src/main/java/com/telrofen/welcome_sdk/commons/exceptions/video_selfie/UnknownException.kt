/*
 * Generic Video Selfie failure with a fixed message, separate from
 * IncodeException.UnknownException.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

class UnknownException
    : VideoSelfieException("An unknown error has occurred in Video Selfie")
