/*
 * Builds the select-account screen's view model as a RuntimeViewModel tagged with a feature name,
 * seeded with the content state and driven by SelectAccountBusinessLogic, which gets the
 * interactor and the optional analytics logger.
 */
package ru.evtatia.sdk.auth.select.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.select.SelectAccount
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

internal class SelectAccountViewModelFactory(
    private val interactor: SelectAccountInteractor,
    private val analyticsLogger: SelectAccountAnalyticsLogger?
) : ViewModelProvider.Factory {
    /**
     * The cast ignores modelClass, so every requested type receives this same view model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        RuntimeViewModel<SelectAccount.State, SelectAccount.Action, SelectAccount.Effect>(
            FEATURE_SELECT_ACCOUNT,
            {
                // Start with the content state and show it right away
                Out(SelectAccount.State.Content) {
                    input { showState(state) }
                }
            },
            {
                // Called with showState, showEffect and source from the surrounding scope.
                SelectAccountBusinessLogic(showState, showEffect, source, interactor, analyticsLogger)
            },
        ) as T

    companion object {
        private const val FEATURE_SELECT_ACCOUNT = "SelectAccount"
    }
}
