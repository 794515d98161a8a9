/*
 * Builds the view model for the email-entry screen. Whatever class is requested, create returns a
 * RuntimeViewModel over EmailEnter's State, Action and Effect, named by the feature constant. The
 * first lambda sets the starting state. The second builds EmailEnterBusinessLogic from the
 * showState, showEffect and source in its scope, plus the interactor and optional analytics
 * logger.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.email.enter.EmailEnter
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

internal class EmailEnterViewModelFactory(
    private val interactor: BaseEmailEnterInteractor,
    private val analyticsLogger: EmailEnterAnalyticsLogger?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Generic casts are erased at runtime, so this compiles for any T. The object returned is
        // always a RuntimeViewModel.
        @Suppress("UNCHECKED_CAST")
        return RuntimeViewModel<EmailEnter.State, EmailEnter.Action, EmailEnter.Effect>(
            FEATURE_EMAIL_ENTER,
            {
                // Start with empty content and immediately emit it as the first shown state
                Out(EmailEnter.State.Content()) {
                    input { showState(state) }
                }
            },
            {
                // A null analyticsLogger is passed on unchanged.
                EmailEnterBusinessLogic(showState, showEffect, source, interactor, analyticsLogger)
            }
        ) as T
    }

    companion object {
        private const val FEATURE_EMAIL_ENTER = "EmailEnter"
    }
}
