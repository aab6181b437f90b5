package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.utils.RootDetectionSubscriber
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The default verifier: disabled unless the host enables it. When enabled, [execute] runs the root
 * detection and calls [onSuccess] only for a device found safe; a rooted device, or a check that
 * could not run, goes to [onFailure].
 */
open class DeviceEnvironmentSecurityVerifier @JvmOverloads constructor(
    override val isEnabled: Boolean = false,
    private val onSuccess: () -> Unit = {},
    private val onFailure: (Throwable) -> Unit = {}
) : DeviceEnvironmentSecurityVerifierInterface {

    private var disposable: Disposable? = null

    override fun execute(context: Context) {
        disposable?.dispose()
        disposable = Single.create(RootDetectionSubscriber<Boolean>(context.applicationContext))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rooted ->
                if (rooted) {
                    onFailure(IncodeException.DeviceEnvironmentException("The device environment is not secure"))
                } else {
                    onSuccess()
                }
            }, onFailure)
    }
}
