/*
 * Renders the password entry screen in the IDE preview with a fixed idle state: no progress, an
 * empty password and no error, with every callback left as a no-op.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.ui.compose.remoteConfigWebbankir
import ru.evtatia.sdk.auth.utils.ResourceMapper

@Composable
@Preview
private fun PasswordEnterScreenPreview() {
    // The channel is wrapped in remember so that recomposition reuses the same instance instead of
    // creating a new one each time.
    PasswordEnterScreen(
        PasswordEnterUiState.Content(
            isProgress = false,
            password = ""
        ),
        remember { Channel() },
        remoteConfigWebbankir,
        false,
        ProcessType.ENROLLMENT,
        Config.ProductType.WEBBANKIR,
        null,
        false,
        ResourceMapper(LocalContext.current),
        { },
        { },
        { },
        { }
    )
}
