/*
 * Runs when a step ends and decides what comes next. If there is a module, IncodeWelcome is told
 * it was opened. If not, the section is finished once every video stream has closed. Finishing
 * stops motion tracking, hides the transition loader and then reports either the named section or
 * overall success to the onboarding listener.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.utils.EmptyActions
import com.telrofen.welcome_sdk.modules.BaseModule
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Lambda

private class SectionCompletion(private val module: BaseModule?,
                                 private val welcome: IncodeWelcome,
                                 private val listener: IncodeWelcome.OnboardingListener,
                                 private val sectionName: String?) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() = openModule()

    private fun openModule() {
        // A null module means there is nothing left to open, so the section is completed.
        if (module == null) {
            // The wait runs on the io scheduler and completion is observed on the main thread, so
            // the loader and listener calls happen there. On error,
            // EmptyActions.errorHandler(listener) runs and completeSection is skipped.
            welcome.videoStreamingManager.awaitAllStreamsSuccessfullyClosed()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { completeSection(welcome, sectionName, listener) }
                .subscribe(
                    EmptyActions.emptyAction,
                    EmptyActions.errorHandler(listener)
                )
        } else {
            welcome.sendModuleOpenedEvent(module)
        }
    }

    companion object {
        private fun completeSection(welcome: IncodeWelcome,
                                    sectionName: String?,
                                    listener: IncodeWelcome.OnboardingListener) {
            welcome.movementDetector?.stopMotionDataTracking()
            welcome.hideTransitionLoader()
            // A non-null name reports only that section. A null name reports success for the whole
            // onboarding.
            if (sectionName != null) {
                listener.onOnboardingSectionCompleted(sectionName)
            } else listener.onSuccess()
        }
    }
}
