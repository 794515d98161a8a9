/*
 * Maps the domain PhoneEnter.State onto the screen's UI state, folding Dialog and Loading into
 * Content.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter

/**
 * Only Content carries its phone through. Dialog keeps the country of its wrapped content and
 * Loading sets isProgress, both without a preset phone.
 */
fun PhoneEnter.State.mapToUiState(): PhoneEnterUiState = when (this) {
    is PhoneEnter.State.Content -> PhoneEnterUiState.Content(
        selectedCountry = selectedCountry,
        predefinedPhone = phone,
        isProgress = false
    )

    is PhoneEnter.State.Dialog -> PhoneEnterUiState.Content(
        selectedCountry = content.selectedCountry,
        predefinedPhone = null,
        isProgress = false
    )

    is PhoneEnter.State.Loading -> PhoneEnterUiState.Content(
        selectedCountry = selectedCountry,
        predefinedPhone = null,
        isProgress = true
    )

    PhoneEnter.State.PreLoad -> PhoneEnterUiState.PreLoad
}
