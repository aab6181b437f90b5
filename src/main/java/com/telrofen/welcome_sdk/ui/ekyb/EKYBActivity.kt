/*
 * Hosts the eKYB business form and then shows how the checks went. The module settings arrive as a
 * Serializable intent extra set by start(). safeOnCreate reads them, decides which fields are
 * shown and collected in formViews, and wires the confirm button to hand every field's trimmed
 * text to the presenter. From then on the presenter drives the screen through the View callbacks:
 * hideForm, showProcessing/hideProcessing and showResult. Leaving through closeScreen publishes a
 * cancelled result first, while closeModuleScreen finishes without publishing one here.
 */
package com.telrofen.welcome_sdk.ui.ekyb

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityEkybBinding
import com.telrofen.welcome_sdk.modules.EKYB
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.EKYBResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.views.IncodeFormItem
import org.koin.core.component.get

/**
 * The eKYB screen: the business form the module's settings ask for, then the progress of the
 * checks and their outcome. The result goes to [IncodeWelcome.ekybBus].
 */
class EKYBActivity : BaseActivity(), EKYBContract.View {

    companion object {
        private const val EXTRA_EKYB = "extra_ekyb"

        @JvmStatic
        fun start(context: Context, ekyb: EKYB) {
            context.startActivity(Intent(context, EKYBActivity::class.java).putExtra(EXTRA_EKYB, ekyb))
        }
    }

    override val module: Modules = Modules.EKYB

    private lateinit var binding: OnboardSdkActivityEkybBinding
    private lateinit var presenter: EKYBContract.Presenter

    /** The form's views this module's settings show. */
    private val formViews = mutableListOf<View>()

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        // The cast to a non-null EKYB throws if the activity is started without this extra, so
        // launch it through start().
        val ekyb = intent.getSerializableExtra(EXTRA_EKYB) as EKYB
        binding = OnboardSdkActivityEkybBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter's second dependency is resolved from Koin with get().
        presenter = EKYBPresenter(this, get())

        with(binding) {
            // The seven address views are grouped so that one setting shows or hides all of them
            // together.
            val address = listOf(etHouseNumber, etStreet, etBusinessAddress2, spinnerCountry, etCity, etState, etZipCode)
            if (ekyb.isShowBusinessName) formViews += etBusinessName else etBusinessName.visibility = View.GONE
            if (ekyb.isShowAddress) formViews += address else address.forEach { it.visibility = View.GONE }
            if (ekyb.isShowTaxId) formViews += etTaxId else etTaxId.visibility = View.GONE
            // The confirm button is added whatever the settings are, so hideForm hides it along
            // with the fields.
            formViews += btnConfirm
            btnRetry.visibility = View.GONE
            btnConfirm.setOnClickListener {
                // Every field is read, hidden ones included, so the presenter always receives all
                // nine values.
                presenter.processFormFields(
                    businessName = etBusinessName.value(),
                    houseNumber = etHouseNumber.value(),
                    street = etStreet.value(),
                    addressLine2 = etBusinessAddress2.value(),
                    country = spinnerCountry.value(),
                    city = etCity.value(),
                    state = etState.value(),
                    zipCode = etZipCode.value(),
                    taxId = etTaxId.value()
                )
            }
        }
        // The screen starts with no progress bar, no result icon and no result text.
        hideProcessing()
        binding.ivResult.visibility = View.GONE
        binding.tvProcessingResult.visibility = View.GONE
    }

    /** What the user typed into the field. */
    private fun IncodeFormItem.value(): String = (getChildAt(0) as EditText).text.toString().trim()

    override fun hideForm() {
        formViews.forEach { it.visibility = View.GONE }
    }

    /**
     * The progress bar is looked up by id on each call rather than through the binding.
     */
    override fun showProcessing() {
        findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
    }

    override fun hideProcessing() {
        findViewById<View>(R.id.progressBar).visibility = View.GONE
    }

    /**
     * Success picks the check badge and the done text; failure picks the warning icon and the
     * failed text.
     */
    override fun showResult(success: Boolean) {
        binding.ivResult.setImageResource(
            if (success) R.drawable.onboard_sdk_check_badge else R.drawable.onboard_sdk_results_status_warn
        )
        binding.ivResult.visibility = View.VISIBLE
        binding.tvProcessingResult.setText(
            if (success) R.string.onboard_sdk_ekyb_checks_done else R.string.onboard_sdk_ekyb_checks_failed
        )
        binding.tvProcessingResult.visibility = View.VISIBLE
    }

    /**
     * Delegates to the BaseActivity overload with an empty action.
     */
    override fun showNoNetworkMessage() {
        showNoNetworkMessage {}
    }

    /** Leaving the form without sending it cancels the module. */
    override fun closeScreen() {
        // The cancellation is published before finish(), so listeners get it even though the
        // screen is closing.
        IncodeWelcome.instance.ekybBus.onNext(EKYBResult(ResultCode.USER_CANCELLED))
        finish()
    }

    /**
     * Unlike closeScreen, nothing is published here.
     */
    override fun closeModuleScreen() {
        finish()
    }

    override fun onDestroy() {
        // presenter is lateinit and set only in safeOnCreate; without this check, a destroy before
        // that assignment would throw.
        if (::presenter.isInitialized) presenter.onDestroy()
        super.onDestroy()
    }
}
