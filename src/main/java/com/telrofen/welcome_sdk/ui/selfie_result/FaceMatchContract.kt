package com.telrofen.welcome_sdk.ui.selfie_result

import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.Completable

/**
 * What the face match screen and its presenter offer each other.
 */
internal interface FaceMatchContract {

    interface View : BaseModulePresenter.ModuleView {
        /** Plays the comparison animation; completes when it is over. */
        fun startAnimation(): Completable

        /** Shows the photos being compared. */
        fun updateViews(viewState: FaceMatchViewState)

        /** Shows only the progress, without photos; [hideBackId] hides the back side's slot. */
        fun showProgressWithoutAnimation(hideBackId: Boolean)

        fun showResultSubmitOnlyMode(result: FaceMatchResult)

        fun showResultAnimationMode(result: FaceMatchResult)

        fun showLivenessCheckResult(isLive: Boolean)
    }

    interface Presenter {
        fun startProcessing()

        fun handleUserCancelled()

        fun onDestroy()
    }
}
