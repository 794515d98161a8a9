/*
 * Builds the screen's RuntimeViewModel from the given country list. The first lambda sets the
 * starting Content state and gets the first action from showState; the second builds the reducer
 * from the runtime's showState, showEffect and source.
 */
package ru.evtatia.sdk.auth.phone.countries.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.phone.countries.PhoneCountries
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

class PhoneCountriesViewModelFactory(private val data: List<CountryCallingCode>) : ViewModelProvider.Factory {

    /**
     * The cast holds only when the requested class accepts a RuntimeViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        return RuntimeViewModel<PhoneCountries.State, PhoneCountries.Action, PhoneCountries.Effect>(
            FEATURE_NAME,
            {
                Out(PhoneCountries.State.Content(data)) {
                    input { showState(state) }
                }
            },
            {
                PhoneCountriesBusinessLogic(showState, showEffect, source)
            }
        ) as VM
    }

    companion object {
        const val FEATURE_NAME = "PhoneCountries"
    }
}
