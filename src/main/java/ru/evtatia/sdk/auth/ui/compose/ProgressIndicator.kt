/*
 * Draws a theme-colored circular spinner centered in all the space its parent allows, and draws
 * nothing when checked is false.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Progress indicator.
 */
@Composable
fun ProgressIndicator(
    checked: Boolean
) {
    // When false, no Box is emitted, so the indicator takes no layout space.
    if (checked) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier,
                color = YooTheme.themeColors.action
            )
        }
    }
}
