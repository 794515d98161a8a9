/*
 * Renders EmailEnterScreen for the IDE preview: a Content state with no progress, an empty and
 * invalid email, the offers box unchecked and no error. Every trailing callback does nothing.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.ui.compose.previewConfigDefault
import ru.evtatia.sdk.guiCompose.views.notice.Notice

@Preview
@Composable
private fun EmailEnterScreenPreview() {
    // remember keeps the same Channel across recompositions, rather than creating a new one each
    // time.
    val input = remember { Channel<Notice>() }
    EmailEnterScreen(
        EmailEnterUiState.Content(
            isProgress = false,
            email = "",
            emailIsValid = false,
            offersIsChecked = false,
            error = null
        ),
        input,
        previewConfigDefault,
        null,
        false,
        null,
        {},
        {},
        {}
    )
}
