/*
 * Builds the dynamic forms screen's view model through Koin: each request combines two
 * caller-supplied parameters with container-resolved dependencies, including a default country
 * code that a named singleton derives from the SIM country.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.di

import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.utils.SimCountry
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun dynamicFormsModule() = module {
    // Parameters are read by position, so callers must pass the DynamicForms first and the
    // ActivityActionsHandler second.
    viewModel { params ->
        val forms = params.get<DynamicForms>(0)
        val activityActionsHandler = params.get<ActivityActionsHandler>(1)
        // Koin resolves the list by its raw class; the element type is erased.
        val formCustomFieldParsers: List<Nothing> = get()
        val phoneNumberUtil: PhoneNumberUtil = get()
        // Comes from the named single below, so both qualifier strings must stay identical.
        val defaultCountryCode: String = get(named("defaultCountryCode"))
        val repository: IncodeWelcomeRepository = get()

        DynamicFormsViewModel(
            activityActionsHandler,
            forms,
            repository,
            formCustomFieldParsers,
            phoneNumberUtil,
            defaultCountryCode
        )
    }
    
    // As a single, the SIM country is read once, on first request, then reused.
    single(named("defaultCountryCode")) {
        val app = androidApplication()
        SimCountry.getSimCountryCode(app.applicationContext)
    }
}
