/*
 * Shows a circular progress indicator in the theme's primary icon colour, centred in the given
 * area, which by default fills all available space.
 */
package one.premier.ui.sport.group.handheld.impl.ui.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import one.premier.ui_mobile.theme.PremierTheme

@Composable
internal fun ProcessingViewCompose(
    modifier: Modifier = Modifier.fillMaxSize()
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // No progress value is passed, so the indicator spins indefinitely.
        CircularProgressIndicator(
            color = PremierTheme.colorScheme.iconPrimary,
        )
    }
}
