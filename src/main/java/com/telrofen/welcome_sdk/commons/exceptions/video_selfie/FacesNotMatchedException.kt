/*
 * Video Selfie failure whose fixed message says the selfie and voice-consent faces differed.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

class FacesNotMatchedException
    : VideoSelfieException("Faces from Selfie and Voice Consent didn't match")
