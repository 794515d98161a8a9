/*
 * Builds the ConfirmationHelp view model by giving a RuntimeViewModel two builders, one for the
 * business logic and one for an Out that starts in State.Content. Both builders get the same
 * RuntimeViewModelDependencies. The logic therefore uses its showEffect and source, and the Out
 * uses its showState.
 */
package ru.evtatia.sdk.auth.confirmationHelp.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp.Action
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp.Effect
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input

internal class ConfirmationHelpViewModelFactory : ViewModelProvider.Factory {

    /**
     * The requested modelClass is never checked. Every call returns a new RuntimeViewModel cast to
     * T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RuntimeViewModel<ConfirmationHelp.State, Action, Effect>(
        FEATURE_NAME,
        this::createOut,
        this::createBusinessLogic
    ) as T

    private fun createBusinessLogic(
        dependencies: RuntimeViewModelDependencies<ConfirmationHelp.State, Action, Effect>
    ) = ConfirmationHelpBusinessLogic(
        dependencies.showEffect,
        dependencies.source
    )

    private fun createOut(
        dependencies: RuntimeViewModelDependencies<ConfirmationHelp.State, Action, Effect>
    ): Out<State, Action> =
        Out(State.Content) {
            buildOut(dependencies, this)
        }

    private fun buildOut(
        dependencies: RuntimeViewModelDependencies<ConfirmationHelp.State, Action, Effect>,
        builder: Out.Builder<State.Content, Action>
    ) {
        // The input block passes the builder's current state to showState.
        builder.input {
            dependencies.showState(builder.state)
        }
    }

    companion object {
        private const val FEATURE_NAME = "ConfirmationHelp"
    }
}
