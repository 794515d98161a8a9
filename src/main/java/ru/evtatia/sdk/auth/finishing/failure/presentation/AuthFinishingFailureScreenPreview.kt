/*
 * Shows the failure screen in the IDE preview with sample content: the support button is visible,
 * the default error text is displayed, and every click handler does nothing.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R

@Preview
@Composable
private fun AuthFinishingFailureScreenPreview() {
    AuthFinishingFailureScreen(
        state = AuthFinishingFailureUiState.Content(
            showSupportButton = true,
            failure = stringResource(
                id = R.string.auth_default_error
            )
        ),
        effects = remember {
            // A fresh effects channel that nothing sends to, so the preview emits no effects.
            // Remember keeps the same channel across recompositions.
            Channel()
        },
        onRepeatLoginClicked = {

        },
        onContactEvtaTiaClicked = {

        },
        onCloseClicked = {

        }
    )
}
