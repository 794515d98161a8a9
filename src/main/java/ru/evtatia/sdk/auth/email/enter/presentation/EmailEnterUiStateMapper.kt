/*
 * Turns the domain EmailEnter.State into the screen's Content. Content gives a state without
 * progress, and its error becomes text through toFailure and ResourceMapper. Loading shows
 * progress with the wrapped content's email and validity, and drops any error.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.email.enter.EmailEnter
import ru.evtatia.sdk.auth.utils.ResourceMapper

internal fun EmailEnter.State.mapToUiState(resourceMapper: ResourceMapper): EmailEnterUiState.Content {
    // Neither branch passes offersIsChecked, so the result always keeps its default of false.
    return when (this) {
        is EmailEnter.State.Content -> EmailEnterUiState.Content(
            isProgress = false,
            email = email,
            emailIsValid = emailIsValid,
            error = error?.let { resourceMapper.map(it.toFailure()) }
        )
        is EmailEnter.State.Loading -> EmailEnterUiState.Content(
            isProgress = true,
            email = content.email,
            emailIsValid = content.emailIsValid,
            error = null
        )
    }
}
