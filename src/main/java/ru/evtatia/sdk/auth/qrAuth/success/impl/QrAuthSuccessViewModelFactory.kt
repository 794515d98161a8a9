/*
 * Builds the success screen's RuntimeViewModel from an initial Content output and a business logic
 * that is handed the effect emitter and action source.
 */
package ru.evtatia.sdk.auth.qrAuth.success.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.qrAuth.success.QrAuthSuccess
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

class QrAuthSuccessViewModelFactory : ViewModelProvider.Factory {

    companion object {
        private const val FEATURE_NAME = "QrAuthSuccess"
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked because the same concrete view model is returned whatever
        // modelClass is requested.
        @Suppress("UNCHECKED_CAST")
        return RuntimeViewModel<QrAuthSuccess.State, QrAuthSuccess.Action, QrAuthSuccess.Effect>(
            FEATURE_NAME,
            {
                // Initial state is shown as soon as the feature starts
                Out(QrAuthSuccess.State.Content) {
                    input { showState(state) }
                }
            },
            {
                // Receives showEffect and source from the runtime's scope.
                QrAuthSuccessBusinessLogic(showEffect, source)
            },
        ) as T
    }
}
