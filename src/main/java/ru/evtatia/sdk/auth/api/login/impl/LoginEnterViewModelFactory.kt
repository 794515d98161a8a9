/*
 * Builds a RuntimeViewModel under the feature key "LoginEnter", whatever class is requested. The
 * first lambda passes a default Content state and a StateRuntime on the receiver to H.a. The
 * second builds LoginEnterBusinessLogic from three values taken from the receiver plus the
 * interactor and the optional analytics logger.
 */
package ru.evtatia.sdk.auth.api.login.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.evtatia.sdk.auth.api.login.LoginEnter
import ru.evtatia.sdk.march.H
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * Factory for creating instance view model
 *
 * @param interactor Implementation contains business-logic [LoginEnterInteractor]
 * @param analyticsLogger Analytics logger [LoginEnterAnalyticsLogger]
 */
class LoginEnterViewModelFactory(
    private val interactor: LoginEnterInteractor,
    private val analyticsLogger: LoginEnterAnalyticsLogger?
) : ViewModelProvider.Factory {

    /**
     * Because the cast to T is erased, a mismatched modelClass surfaces only where the caller uses
     * the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel(
            FEATURE_LOGIN_ENTER,
            {
                H.a(LoginEnter.State.Content(), StateRuntime(this))
            },
            {
                LoginEnterBusinessLogic(
                    b(),
                    a(),
                    c(),
                    interactor,
                    analyticsLogger
                )
            }) as T

    companion object {
        private const val FEATURE_LOGIN_ENTER = "LoginEnter"
    }
}
