/*
 * Renders PhoneEnterScreen in the Compose preview in two states: a filled Content form and the
 * PreLoad state. Each call passes a remembered Channel, so the same instance survives
 * recomposition. It also passes remembered empty lambdas as callbacks, two of them typed (String)
 * -> Unit so their parameter type is fixed.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.ui.compose.previewConfigDefault

/**
 * Content state with a selected country and no preset phone, under a LOGIN_SBER config with
 * isZaltaFenEnabled set.
 */
@Preview
@Composable
private fun PhoneEnterScreenPreview(
) {
    PhoneEnterScreen(
        PhoneEnterUiState.Content(CountryCallingCode("+7", "RU", "Россия"), null, false),
        remember { Channel() },
        previewConfigDefault.copy(processType = Config.ProcessType.LOGIN_SBER, isZaltaFenEnabled = true),
        ProcessType.REGISTRATION,
        OauthResult.OauthLinkStatus.ACCOUNT_CREATED,
        false,
        remember { {} },
        remember { {} },
        remember<(String) -> Unit> { {} },
        remember { {} },
        remember<(String) -> Unit> { {} },
    )
}

/**
 * Shows the PreLoad state with no config and no link status, under the CHANGE_EMAIL process type.
 */
@Preview
@Composable
private fun PhoneEnterScreenPreLoadPreview(
) {
    PhoneEnterScreen(
        PhoneEnterUiState.PreLoad,
        remember { Channel() },
        null,
        ProcessType.CHANGE_EMAIL,
        null,
        false,
        remember { {} },
        remember { {} },
        remember<(String) -> Unit> { {} },
        remember { {} },
        remember<(String) -> Unit> { {} },
    )
}
