package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer

/**
 * Returns true if the screen-recording permission has been already asked.
 */
class PermissionRequestedCheck: suspend (ScreenRecordingInitializer.PermissionStatus) -> Boolean {
    /**
     * Any status other than NOT_REQUESTED counts as already asked, whatever the answer was.
     */
    override suspend fun invoke(status: ScreenRecordingInitializer.PermissionStatus): Boolean
            = status != ScreenRecordingInitializer.PermissionStatus.NOT_REQUESTED
}
