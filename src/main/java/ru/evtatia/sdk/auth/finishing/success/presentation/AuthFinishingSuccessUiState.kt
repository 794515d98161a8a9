/*
 * Models what the success screen shows: Progress, Content with application info, or one of two
 * Error kinds that share a failure text.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import ru.evtatia.sdk.auth.api.model.ApplicationInfo

internal sealed interface AuthFinishingSuccessUiState {

    data object Progress : AuthFinishingSuccessUiState

    sealed interface Error : AuthFinishingSuccessUiState {

        val failure: String

        /**
         * Unlike ErrorAcquire, this error also keeps the access token.
         */
        data class ErrorAccount(
            val accessToken: String,
            override val failure: String
        ) : Error

        data class ErrorAcquire(
            override val failure: String
        ) : Error
    }

    data class Content(
        val applicationInfo: ApplicationInfo
    ) : AuthFinishingSuccessUiState
}
