/*
 * Turns the domain Content state into the screen's state, keeping the list and using its first
 * country when no selection is given.
 */
package ru.evtatia.sdk.auth.phone.countries.presentation

import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.phone.countries.PhoneCountries

fun PhoneCountries.State.mapToUiState(selectedCountry: CountryCallingCode?): PhoneCountriesUiState.Content = when (this) {
    is PhoneCountries.State.Content -> PhoneCountriesUiState.Content(
        countries = list,
        selectedCountry = selectedCountry ?: list.first()
    )
}
