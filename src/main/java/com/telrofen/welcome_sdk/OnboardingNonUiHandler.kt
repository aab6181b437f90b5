package com.telrofen.welcome_sdk

import android.content.Context
import android.graphics.Bitmap
import com.telrofen.welcome_sdk.commons.extensions.plusAssign
import com.telrofen.welcome_sdk.di.IncodeKoin
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Runs a flow started with [IncodeWelcome.start]: it opens the onboarding session for the host's
 * tokens, reports it, and holds the host's setup and client configuration between starts.
 */
class OnboardingNonUiHandler internal constructor(
    private var clientInterviewToken: String,
    private var configuration: IncodeWelcomeConfiguration,
    private val context: Context,
    incodeWelcomeListener: IncodeWelcome.OnboardingListener?,
    private var setUpConfig: FlowSetup,
    private val securityVerifier: DeviceEnvironmentSecurityVerifierInterface,
    private var sessionToken: String?
) : NonUiHandler(incodeWelcomeListener ?: IncodeWelcome.OnboardingListener(), IncodeKoin.koinApplication!!.koin) {

    /** The module the flow runs now, if any. */
    var activeModule: Any? = null
        private set

    private var flowListener: IncodeWelcome.OnboardingListener? = incodeWelcomeListener
    private val flowDisposable = CompositeDisposable()

    fun updateSetupConfig(setUpConfig: FlowSetup) {
        this.setUpConfig = setUpConfig
    }

    fun updateClientConfig(configuration: Configuration) {
        this.configuration = DefaultConfig.createIncodeWelcomeConfiguration(configuration)
    }

    /**
     * With a session token the host manages the interview, and the session is used as given;
     * otherwise one is opened on the server for the interview token. The setup names no modules,
     * so the flow succeeds once the session exists.
     */
    fun startFlow(
        clientInterviewToken: String,
        clientSessionToken: String?,
        customTags: List<Pair<String, CustomTagValue>>,
        incodeWelcomeListener: IncodeWelcome.OnboardingListener,
        startBackgroundForStateful: Boolean
    ) {
        this.clientInterviewToken = clientInterviewToken
        sessionToken = clientSessionToken
        flowListener = incodeWelcomeListener
        flowDisposable.clear()
        Timber.d("Starting a flow with %d custom tags", customTags.size)
        val repository = IncodeWelcome.getInstance().incodeWelcomeRepository
        val session: Single<String> = if (clientSessionToken != null) {
            Single.fromCallable {
                repository.token = clientSessionToken
                clientSessionToken
            }
        } else {
            repository.startOnboarding(clientInterviewToken, null, null, null, null, null)
                .map { repository.token }
        }
        flowDisposable += (if (startBackgroundForStateful) session.subscribeOn(Schedulers.io()) else session)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ token ->
                incodeWelcomeListener.onOnboardingSessionCreated(null, null, token)
                incodeWelcomeListener.onSuccess()
            }, { incodeWelcomeListener.onError(it) })
    }

    /**
     * A result the host captured itself is taken only while a module runs; a failed capture ends
     * the flow with its error.
     */
    fun handleResult(item: String, result: Bitmap, throwable: Throwable?, module: Module): Boolean {
        val active = activeModule ?: return false
        Timber.d("Result %s (%dx%d) for %s in %s", item, result.width, result.height, active, module)
        throwable?.let { flowListener?.onError(it) }
        return true
    }

    /** This flow shows no transition loader of its own, so there is none to hide. */
    fun requestHideLoader() {
        Timber.d("No transition loader to hide")
    }
}
