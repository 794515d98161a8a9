/*
 * Draws a circular progress spinner only while the view model's visibility flow holds true, and
 * recomposes each time that flow emits.
 */
package ru.renritec.player.ui.loading.common.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.renritec.player.ui.loading.common.viewmodel.LoadingViewModel

@Composable
fun LoadingIndicator(
    viewModel: LoadingViewModel,
    modifier: Modifier = Modifier,
    color: Color = remember { Color(0xFF00A1E7) },
) {
    val isVisible by viewModel.visibilityState.collectAsState()
    if (isVisible) {
        // The caller's modifier comes first, then a 48dp box with 8dp padding, so the ring is
        // drawn within a 32dp square.
        CircularProgressIndicator(
            modifier = modifier
                .size(48.dp)
                .padding(8.dp),
            color = color,
        )
    }
}
