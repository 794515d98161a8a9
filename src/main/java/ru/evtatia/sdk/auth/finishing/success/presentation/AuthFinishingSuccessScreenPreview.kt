/*
 * Shows the success screen in the Compose preview pane with a fixed Content state.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

import kotlinx.coroutines.channels.Channel

import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.api.model.Scope

@Preview
@Composable
private fun AuthFinishingSuccessScreenPreview() {
    // Each remember keeps the Channel and the five no-op lambdas stable across recompositions, and
    // the sample has one Scope with three entries.
    AuthFinishingSuccessScreen(
        AuthFinishingSuccessUiState.Content(
            applicationInfo = ApplicationInfo(
                "test0",
                listOf(Scope("1", listOf("qqq", "www", "eee")))
            )
        ),
        remember { Channel() },
        remember { {} },
        remember { {} },
        remember { {} },
        remember { {} },
        remember { {} }
    )
}
