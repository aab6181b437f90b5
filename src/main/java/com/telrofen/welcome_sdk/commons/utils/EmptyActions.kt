package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.listeners.ErrorListener
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * Callbacks for work whose completion needs no handling of its own.
 */
object EmptyActions {
    @JvmField
    val emptyAction = Action {}

    /** Hands a failure to [listener]; with no listener it is dropped. */
    @JvmStatic
    fun errorHandler(listener: ErrorListener?): Consumer<Throwable> = Consumer { listener?.onError(it) }
}
