/*
 * Success callback for a screen-recording upload. It ignores the response body and cancels the
 * recording in ScreenRecordModule, using the info that VideoUploadJobService.getRecordingInfo
 * returns for the service. The companion only holds call counters.
 */
package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import okhttp3.ResponseBody

/**
 * Handles response when recording has been uploaded successfully
 */
internal class UploadRecordingResponseHandler(
  private val module: ScreenRecordModule,
  private val service: VideoUploadJobService
) : (ResponseBody) -> Unit {

  override fun invoke(body: ResponseBody) {
    val step = callState + 121
    callStateNext = step % 128
    val parity = step % 2
    uploadCompleted()
    if (parity == 0) {
      throw NullPointerException()
    }
  }

  private fun uploadCompleted() {
    val step = callState + 75
    callStateNext = step % 128
    if (step % 2 == 0) {
      // cancel runs on both parity paths, so the recording is cancelled whatever the counter value
      // is.
      module.cancel(VideoUploadJobService.getRecordingInfo(service))
      throw NullPointerException()
    }
    module.cancel(VideoUploadJobService.getRecordingInfo(service))
    val next = callStateNext + 101
    callState = next % 128
    if (next % 2 != 0) {
      throw NullPointerException()
    }
  }

  private companion object {
    private var callStateNext = 1
    private var callState = 0
  }
}
