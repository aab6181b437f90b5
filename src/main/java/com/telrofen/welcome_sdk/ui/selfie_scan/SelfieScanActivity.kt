/*
 * Hosts the selfie scan flow as a Compose screen. `start` puts a `SelfieScan` into the intent, and
 * `safeOnCreate` reads it back before anything else uses it. The lazy view model and the lazy
 * dependency provider both read `selfieScan`, so they are only created once content is composed,
 * after it is assigned. The screen runs inside the activity's Koin context with a light theme.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.camera.view.PreviewView
import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.selfie_scan.di.SelfieScanDependencyProvider
import com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel.InitSelfieScanViewModel
import org.koin.compose.KoinContext
import org.koin.core.component.get
import timber.log.Timber

class SelfieScanActivity : BaseActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context, selfScan: SelfieScan) {
            val intent = Intent(context, SelfieScanActivity::class.java).apply {
                // The cast selects the `Parcelable` overload of `putExtra`, and the key must match
                // the one read in `safeOnCreate`.
                putExtra("extra_selfie_scan", selfScan as Parcelable)
            }

            context.startActivity(intent)
        }

    }

    override val module = Modules.SELFIE

    private lateinit var selfieScan: SelfieScan

    /**
     * Lazy so that the lateinit `selfieScan` is already set on first access, because reading it
     * earlier throws.
     */
    private val viewModel by lazy {
        val scanSettings: IncodeWelcome.ScanSettings = get()
        InitSelfieScanViewModel(
            internalConfig = scanSettings,
            selfieScan = selfieScan,
            screenNameHolder = screenNameHolder
        )
    }

    private val provider: SelfieScanDependencyProvider by lazy {
        // Built with this activity as lifecycle owner and actions handler, plus a new
        // `PreviewView` tied to this activity's context.
        SelfieScanDependencyProvider(getKoin(), selfieScan).init(
            lifecycleOwner = this@SelfieScanActivity,
            cameraPreview = PreviewView(this@SelfieScanActivity),
            faceSizeConstraint = SelfieGuidelineSpecs.faceSizeConstraint,
            activityActionsHandler = this@SelfieScanActivity
        )
    }

    /**
     * Turns off the flash dialog and view metrics, and makes a back press report a
     * `USER_CANCELLED` selfie result.
     */
    override fun getConfig() = super.getConfig().copy(
        isFlashDialogEnabled = false,
        isViewMetricsEnabled = false,
        backPressedResultSupplier = { SelfieScanResult(ResultCode.USER_CANCELLED) }
    )

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        selfieScan =
            intent.getParcelableExtra("extra_selfie_scan") ?: run {
                Timber.e("SelfieScan must not be null.")
                finish()
                return
            }
        handleScreenChanges()
        setContent(null) {
            KoinContext(getKoin()) {
                AppTheme.Themed(DisplayMode.LIGHT) {
                    // The first composition triggers both lazy initializers.
                    SelfieScanModuleScreen(
                        dependencyProvider = provider,
                        viewModel = viewModel,
                        activityActionsHandler = this@SelfieScanActivity
                    )
                }
            }
        }
    }


}
