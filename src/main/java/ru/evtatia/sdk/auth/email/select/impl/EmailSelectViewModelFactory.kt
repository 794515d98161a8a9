/*
 * Builds the view model for the email selection flow: a RuntimeViewModel named after the feature,
 * starting in the initial state, whose business logic gets the injected interactor and the
 * optional analytics logger.
 */
package ru.evtatia.sdk.auth.email.select.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.email.select.EmailSelect
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel

class EmailSelectViewModelFactory(
    private val interactor: EmailSelectInteractor,
    private val analyticsLogger: EmailSelectAnalyticsLogger?,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>
    ): T {
        // The modelClass argument is not consulted, so every request gets a RuntimeViewModel cast
        // unchecked to T.
        return RuntimeViewModel(
            FEATURE_EMAIL_SELECT,
            { Out(EmailSelect.State.Initial, EmailSelectDependencies(this)) }
        ) {
            // showState, showEffect and source come from the scope RuntimeViewModel gives this
            // lambda, not from the factory.
            EmailSelectBusinessLogic(showState, showEffect, source, interactor, analyticsLogger)
        } as T
    }

    companion object {
        private const val FEATURE_EMAIL_SELECT = "EmailSelect"
    }
}
