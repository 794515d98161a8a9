/*
 * Describes the country picker's UI state, whose Content variant carries the list and an optional
 * selection.
 */
package ru.evtatia.sdk.auth.phone.countries.presentation

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

sealed interface PhoneCountriesUiState {
    data class Content(
        val countries: List<CountryCallingCode>,
        val selectedCountry: CountryCallingCode?
    ) : PhoneCountriesUiState
}
