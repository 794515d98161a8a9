/*
 * Shows a circular spinner only while the loading view model's visibility flow is true, and draws
 * nothing otherwise.
 */
package one.premier.features.player.ui.renritec

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import one.premier.ui_core.theme.ColoredTheme

import ru.renritec.player.ui.loading.common.viewmodel.LoadingViewModel

@Composable
fun LoadingIndicator(
    viewModel: LoadingViewModel,
    modifier: Modifier = Modifier
) {
    // Collection pauses when the lifecycle drops below STARTED, so the last value received stays
    // in place until it resumes.
    val isShow by viewModel.visibilityState.collectAsStateWithLifecycle()

    if (isShow) {
        // The 8dp padding inside the 48dp size leaves a 32dp spinner.
        CircularProgressIndicator(
            modifier = modifier
                .size(48.dp)
                .padding(8.dp),
            color = ColoredTheme.colorScheme.iconPrimary,
        )
    }
}
