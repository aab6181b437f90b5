package com.telrofen.welcome_sdk.ui

import android.app.AlertDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenStateHolder
import com.telrofen.welcome_sdk.di.IncodeKoinComponent
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.BaseResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Base of the SDK's module screens. A screen sets it up in [safeOnCreate]; a back press, or
 * [closeScreen], ends the module with the result [Config.backPressedResultSupplier] gives.
 */
abstract class BaseActivity : AppCompatActivity(), IncodeKoinComponent, ActivityActionsHandler {

    /** The screen reported in the session events; UNUSED reports nothing. */
    open val screenName: ScreenName = ScreenName.UNUSED

    /** The module this screen belongs to. */
    open val module: Modules? = null

    /** Where the screen's content reports which screen it shows. */
    val screenNameHolder: ScreenStateHolder by lazy(ScreenStateHolderProvider(this, null, null))

    data class Config(
        val isFlashDialogEnabled: Boolean = true,
        val isViewMetricsEnabled: Boolean = true,
        val backPressedResultSupplier: (() -> BaseResult)? = null
    )

    open fun getConfig(): Config = Config()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            safeOnCreate(savedInstanceState)
        } catch (e: RuntimeException) {
            // A screen that can't be set up is closed rather than left half built.
            Timber.e(e, "Couldn't open %s", javaClass.simpleName)
            finish()
        }
    }

    open fun safeOnCreate(savedInstanceState: Bundle?) {}

    /**
     * Reports each screen the content switches to: the one before is closed, then the new one
     * opened.
     */
    fun handleScreenChanges() {
        val current = Ref.ObjectRef<ScreenName>()
        lifecycleScope.launch {
            ScreenFlow(screenNameHolder.screenState, this@BaseActivity)
                .collect(ScreenChangeCollector(current, this@BaseActivity))
        }
    }

    fun sendScreenOpenedEvent(screen: ScreenName) {
        Timber.d("Screen opened: %s (%s)", screen, module)
    }

    fun sendScreenClosedEvent(screen: ScreenName) {
        Timber.d("Screen closed: %s (%s)", screen, module)
    }

    /**
     * Tells the user the connection is lost; [onRetry] runs when they want to try again.
     */
    fun showNoNetworkMessage(onRetry: () -> Unit) {
        AlertDialog.Builder(this)
            .setMessage(R.string.onboard_sdk_no_internet_connection)
            .setCancelable(false)
            .setPositiveButton(R.string.onboard_sdk_btn_continue) { dialog, _ ->
                dialog.dismiss()
                onRetry()
            }
            .show()
    }

    open fun isScreenCloseable(): Boolean = true

    /**
     * Ends the module with the screen's back-press result, if it has one.
     */
    open fun closeScreen() {
        getConfig().backPressedResultSupplier?.invoke()?.let { ResultBus.publish(it) }
        finish()
    }

    override val closeScreenAction: () -> Unit = { closeScreen() }

    override val moduleQuitAttempt: (() -> Unit)?
        get() = if (isScreenCloseable()) closeScreenAction else null

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (isScreenCloseable()) closeScreen()
    }
}
