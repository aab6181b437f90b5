/*
 * Video Selfie failure whose fixed message says the step's recording could not be uploaded.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

class VideoUploadException
    : VideoSelfieException("Video recording of the Video Selfie step couldn't be uploaded")
