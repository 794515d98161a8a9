/*
 * Builds the QR-auth failure screen's RuntimeViewModel, whose first Out starts in Content and
 * publishes it through showState. The second lambda then creates the business logic from the
 * showEffect and source in scope.
 */
package ru.evtatia.sdk.auth.qrAuth.failure.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.qrAuth.failure.QrAuthFailureContract
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

internal class QrAuthFailureViewModelFactory : ViewModelProvider.Factory {

    /**
     * The cast to T cannot be checked at runtime because of type erasure, hence the suppression;
     * modelClass is not consulted.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val result: RuntimeViewModel<QrAuthFailureContract.State, QrAuthFailureContract.Action, QrAuthFailureContract.Effect> =
            RuntimeViewModel(
                FEATURE_QR_AUTH_FAILURE,
                {
                    Out(QrAuthFailureContract.State.Content) {
                        // The first input publishes the initial state before any action is
                        // handled.
                        input { showState(state) }
                    }
                },
                { QrAuthFailureBusinessLogic(showEffect, source) }
            )
        return result as T
    }

    companion object {
        /**
         * Passed as the first RuntimeViewModel argument as the feature name.
         */
        private const val FEATURE_QR_AUTH_FAILURE = "QrAuthFailure"
    }
}
