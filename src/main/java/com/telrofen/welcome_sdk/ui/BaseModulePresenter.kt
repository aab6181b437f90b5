package com.telrofen.welcome_sdk.ui

import com.telrofen.welcome_sdk.results.BaseResult
import io.reactivex.subjects.Subject

/**
 * Base of the presenters of the View-based module screens. Publishing the module's result ends
 * the screen.
 */
abstract class BaseModulePresenter(private val view: ModuleView) {

    /** What a module screen offers its presenter. */
    interface ModuleView {
        fun closeModuleScreen()
    }

    open fun onDestroy() {}

    /**
     * Hands [result] to whoever follows the module on [bus], then closes the screen.
     */
    fun <T : BaseResult> publishResult(bus: Subject<T>, result: T) {
        bus.onNext(result)
        view.closeModuleScreen()
    }
}
