package ru.evtatia.sdk.auth.phone.countries

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

/**
 * Country picker: shows the list, and a picked country closes the screen with it.
 */
object PhoneCountries {
    sealed class State {
        data class Content(val list: List<CountryCallingCode>) : State()
    }

    sealed class Action {
        data class PhoneCountrySelected(val selected: CountryCallingCode) : Action()
    }

    sealed class Effect {
        data class CloseScreen(val selected: CountryCallingCode) : Effect()
    }
}
