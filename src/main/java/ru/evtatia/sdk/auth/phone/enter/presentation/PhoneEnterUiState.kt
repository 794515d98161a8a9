/*
 * Models what the phone entry screen renders: PreLoad, or Content with selected country, optional
 * phone and progress flag.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

sealed interface PhoneEnterUiState {
    data object PreLoad : PhoneEnterUiState
    data class Content(
        val selectedCountry: CountryCallingCode,
        val predefinedPhone: String? = null,
        val isProgress: Boolean
    ) : PhoneEnterUiState
}
