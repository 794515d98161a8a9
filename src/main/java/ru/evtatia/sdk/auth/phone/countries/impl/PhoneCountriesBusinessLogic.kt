/*
 * Turns each action plus the current state into an Out of next state and follow-up work. Selecting
 * a country keeps the state, sends CloseScreen with the chosen country through showEffect, then
 * reads the next action from source.
 */
package ru.evtatia.sdk.auth.phone.countries.impl

import ru.evtatia.sdk.auth.phone.countries.PhoneCountries
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

class PhoneCountriesBusinessLogic(
    private val showState: suspend (PhoneCountries.State) -> PhoneCountries.Action,
    private val showEffect: suspend (PhoneCountries.Effect) -> Unit,
    private val source: suspend () -> PhoneCountries.Action
) : (PhoneCountries.State, PhoneCountries.Action) -> Out<PhoneCountries.State, PhoneCountries.Action> {

    /**
     * With no else branch, this when and the one below compile only while Content and
     * PhoneCountrySelected are the sole cases.
     */
    override operator fun invoke(state: PhoneCountries.State, action: PhoneCountries.Action): Out<PhoneCountries.State, PhoneCountries.Action> = when (state) {
        is PhoneCountries.State.Content -> handleContentState(state, action)
    }

    private fun handleContentState(state: PhoneCountries.State.Content, action: PhoneCountries.Action): Out<PhoneCountries.State, PhoneCountries.Action> = when (action) {
        is PhoneCountries.Action.PhoneCountrySelected -> Out(state) {
            output {
                showEffect(PhoneCountries.Effect.CloseScreen(action.selected))
            }
            input(source)
        }
    }

}
