/*
 * Runs ID processing for the PROCESS_ID module as a Compose activity. start copies two settings
 * from a ProcessId into intent extras, and lazy fields read them back to build ProcessIdViewModel
 * with callbacks for a no-network retry, a referral to an executive, and completion. Composing the
 * content starts processing. The activity then finishes through onComplete, or after the referral
 * screen returns, and publishes a result only on RESULT_OK.
 */
package com.telrofen.welcome_sdk.ui.process_id

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.ReferredToExecutiveActivity
import org.koin.core.component.get

internal class ProcessIdV2Activity : BaseActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context, processId: ProcessId) {
            context.apply {
                startActivity(
                    Intent(this, ProcessIdV2Activity::class.java).apply {
                        // These extra keys must match the ones the lazy fields read below. If they
                        // differ, the reads fall back to their defaults (true and null).
                        putExtra("extraIdSummaryScreen", processId.isEnabledIdSummaryScreen)
                        putExtra("extraIdCategory", processId.idCategory)
                    }
                )
            }
        }
    }

    override val screenName: ScreenName = ScreenName.ID_PROCESS
    override val module: Modules = Modules.PROCESS_ID

    private val isEnabledIdSummaryScreen: Boolean by lazy {
        // Defaults to true when the activity starts without this extra.
        intent.getBooleanExtra("extraIdSummaryScreen", true)
    }

    private val idCategory: IdCategory? by lazy {
        intent.getSerializableExtra("extraIdCategory") as
                IdCategory?
    }

    private val viewModel: ProcessIdViewModel by lazy {
        // The no-network callback retries by calling processId again on this same lazily built
        // view model.
        ProcessIdViewModel(
            incodeWelcome = get(),
            incodeRepository = get(),
            idCategory = idCategory,
            enableIdSummaryScreen = isEnabledIdSummaryScreen,
            onNoNetwork = { showNoNetworkMessage { viewModel.processId() } },
            onShowReferredToExecutiveActivity = { ReferredToExecutiveActivity.startForResult(this) },
            onComplete = { finish() }
        )
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        setContent {
            AppTheme.AppTheme {
                ProcessIdContent()
            }
        }
    }

    @Composable
    private fun ProcessIdContent() {
        // Keyed on Unit, so processing starts once when the content enters composition and does
        // not run again on recomposition.
        LaunchedEffect(Unit) {
            viewModel.processId()
        }

        ProcessIdScreen()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            viewModel.publishResult()
        }
        // Finishes whatever the result code is, so a cancelled referral ends the flow without
        // publishing a result.
        finish()
    }

    override fun isScreenCloseable(): Boolean = false

    override fun closeScreen() {
        finish()
    }
}
