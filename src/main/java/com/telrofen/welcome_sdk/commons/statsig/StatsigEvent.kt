package com.telrofen.welcome_sdk.commons.statsig

/**
 * The ID capture milestones reported to the SDK's feature analytics.
 */
enum class StatsigEvent {
    ID_CAPTURE_MODULE_FINISHED,
    ID_CAPTURE_VALIDATION_SCORE_FAILED,
    ID_CAPTURE_VALIDATION_SCORE_OK,
    FRONT_ID_UPLOAD_SUCCESS,
    BACK_ID_UPLOAD_SUCCESS
}
