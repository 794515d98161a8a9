package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

/**
 * Phone entry: PreLoad until the countries are known; Dialog keeps the content it was opened over.
 */
object PhoneEnter {
    sealed class State {
        data object PreLoad : State()
        data class Content(val selectedCountry: CountryCallingCode, val phone: String? = null) : State()
        data class Dialog(val content: Content) : State()
        data class Loading(val selectedCountry: CountryCallingCode) : State()
    }
}
