/*
 * Base for screen view models that hold UI state in a StateFlow, with hooks for state changes and
 * lifecycle events. Callers change state through updateUiState, which runs onUiStateUpdated after
 * each change. Start attaches a lifecycle observer only once, after which resume and pause events
 * reach onResume and onPause.
 */
package com.telrofen.welcome_sdk.ui.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.results.BaseResult
import io.reactivex.subjects.Subject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

abstract class BaseViewModel<State>(
    initialState: State,
    private val module: BaseModule? = null,
    private val activityActionsHandler: ActivityActionsHandler? = null
) : ViewModel() {
    /**
     * Guards start so that a second call adds no second observer and the hooks fire once per
     * event.
     */
    private var started = false

    protected val _state = MutableStateFlow(initialState)
    val state: StateFlow<State> = _state

    fun updateUiState(onUpdate: (State) -> State) {
        // Captured before the update so onUiStateUpdated gets the prior value; update may rerun
        // onUpdate if another writer changed the state in the meantime.
        val oldState = _state.value
        _state.update { oldState ->
            onUpdate(oldState)
        }
        onUiStateUpdated(oldState, _state.value)
    }

    open fun start(lifecycle: Lifecycle) {
        if (!started) {
            started = true
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    super.onResume(owner)
                    this@BaseViewModel.onResume()
                }

                override fun onPause(owner: LifecycleOwner) {
                    super.onPause(owner)
                    this@BaseViewModel.onPause()
                }
            })
        }
    }

    /**
     * Called as soon as one of the fields in the state gets updated
     */
    protected open fun onUiStateUpdated(oldState: State, newState: State) {
        // No-op by default
    }

    /**
     * Does nothing when no handler or no close action was given.
     */
    fun optionallyCloseScreen() {
        activityActionsHandler?.closeScreenAction?.invoke()
    }

    open fun onPause() {}

    open fun onResume() {}

    /**
     * Hands the module's result to whoever follows the module on [bus].
     */
    protected fun <T : BaseResult> publishResult(bus: Subject<T>, result: T) {
        bus.onNext(result)
    }

    /**
     * False when no module was given.
     */
    val isNonUiMode: Boolean get() = module?.isNonUiMode() == true
}
