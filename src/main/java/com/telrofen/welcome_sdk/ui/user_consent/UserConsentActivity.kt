/*
 * Shows one consent, passed in as a serializable extra by start, and hands the user's answer to a
 * presenter built in safeOnCreate. Creation reads the extra, inflates the layout, wires the
 * presenter with the Koin repository and this activity as its view, then fills the screen and
 * hooks the button. The presenter ends the screen through the View contract, and onDestroy
 * releases it once injection has run.
 */
package com.telrofen.welcome_sdk.ui.user_consent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityUserConsentBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.UserConsent
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.UserConsentResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Provider
import org.koin.core.component.get

/**
 * The user consent screen: shows the consent's title and text, and sends the user's answer
 * through [UserConsentPresenter]. The result goes to [IncodeWelcome.userConsentBus].
 */
class UserConsentActivity : BaseActivity(), UserConsentContract.View {

    companion object {
        private const val EXTRA_USER_CONSENT = "extra_user_consent"

        @JvmStatic
        fun start(context: Context, userConsent: UserConsent) {
            context.startActivity(
                Intent(context, UserConsentActivity::class.java).putExtra(EXTRA_USER_CONSENT, userConsent)
            )
        }
    }

    override val module: Modules = Modules.USER_CONSENT

    /** Set by [UserConsentActivity_MembersInjector]. */
    lateinit var presenter: UserConsentPresenter

    private lateinit var binding: OnboardSdkActivityUserConsentBinding

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        // The cast throws when the extra is missing, so callers go through start.
        val userConsent = intent.getSerializableExtra(EXTRA_USER_CONSENT) as UserConsent
        binding = OnboardSdkActivityUserConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The component's own factories, wired by hand: the build runs no annotation processor.
        val repository: IncodeWelcomeRepository = get()
        // Sets presenter on this activity, with this activity as the presenter's view; this runs
        // before the click listener exists, so a tap finds a presenter.
        UserConsentActivity_MembersInjector.create(
            UserConsentPresenter_Factory.create(
                Provider { repository },
                UserConsentPresenterModule_ProvideUserConsentViewFactory.create(UserConsentPresenterModule(this))
            )
        ).injectMembers(this)

        // A null title or content becomes an empty string, and the same strings are shown and
        // later submitted.
        val title = userConsent.title.orEmpty()
        val content = userConsent.content.orEmpty()
        binding.textViewTitle.text = title
        binding.webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
        binding.continueButton.setOnClickListener {
            // The checkbox is read at tap time, so an unchecked box submits false instead of
            // blocking the button.
            presenter.submitUserConsent(title, content, binding.consentCheckbox.isChecked)
        }
    }

    /** Leaving the screen without answering cancels the module. */
    override fun closeScreen() {
        IncodeWelcome.instance.userConsentBus.onNext(UserConsentResult(ResultCode.USER_CANCELLED))
        finish()
    }

    override fun closeModuleScreen() {
        finish()
    }

    override fun onDestroy() {
        // If creation failed before injection, presenter is still unset and reading it would
        // throw.
        if (::presenter.isInitialized) presenter.onDestroy()
        super.onDestroy()
    }
}
