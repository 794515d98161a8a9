/*
 * Builds the Esia view model: create ignores the requested class and returns a RuntimeViewModel
 * cast to T. The view model is wired from two functions that both receive the runtime's
 * dependencies. createOutput starts at State.Empty, and its configureOut step sends the current
 * state through showState. businessLogicOf passes showState, showEffect and source to
 * EsiaBusinessLogic and returns that as the state-and-action function.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.socialAccounts.esia.Esia
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input

class EsiaViewModelFactoryImpl : ViewModelProvider.Factory {

    /**
     * modelClass is never checked, so asking this factory for any other view model type still
     * yields the Esia view model, and the cast fails where the result is used as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel(
            FEATURE,
            ::createOutput,
            ::businessLogicOf
        ) as T

    companion object {
        const val FEATURE: String = "Esia"

        private fun createOutput(
            dependency: RuntimeViewModelDependencies<Esia.State, Esia.Action, Esia.Effect>
        ): Out<Esia.State, Esia.Action> {
            return Out(
                Esia.State.Empty
            ) { dependency.configureOut(builder = this) }
        }

        private fun RuntimeViewModelDependencies<Esia.State, Esia.Action, Esia.Effect>.configureOut(
            builder: Out.Builder<Esia.State.Empty, Esia.Action>
        ) {
            with(builder) {
                // The input block pushes the initial Empty state to showState, so observers get a
                // state before any action arrives.
                input {
                    showState(state)
                }
            }
        }

        private fun businessLogicOf(
            dependency: RuntimeViewModelDependencies<Esia.State, Esia.Action, Esia.Effect>
        ): (Esia.State, Esia.Action) -> Out<Esia.State, Esia.Action> = dependency.createBusinessLogic()

        private fun RuntimeViewModelDependencies<Esia.State, Esia.Action, Esia.Effect>.createBusinessLogic():
            (Esia.State, Esia.Action) -> Out<Esia.State, Esia.Action> {
            return EsiaBusinessLogic(
                showState,
                showEffect,
                source
            )
        }
    }
}
