/*
 * Starts an auth session through the factory's interactor, using the configured process id.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

internal suspend fun EmailConfirmViewModelFactory.startAuthSession() =
    interactor.startAuthSession(config.processId)
