/*
 * Shows the player's elapsed and total time as one string built from two view models. The
 * current-time model supplies both the visibility flag and the elapsed time, and the total-time
 * model supplies only the duration. All three flows are collected with lifecycle awareness. When
 * hidden, `content` is not called at all. When either time is missing, `content` gets an empty
 * string.
 */
package one.premier.features.player.controls

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import one.premier.features.player.R
import one.premier.features.player.model.RenritecCurrentProgressTextViewModel
import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.ui.progresstext.common.viewmodel.ProgressTextViewModel
import ru.renritec.player.ui.progresstext.renritec.viewmodel.viewmodel.RenritecTotalProgressTextViewModel

@Composable
fun TimeText(
    player: () -> MediaSessionPlayer,
    modifier: Modifier = Modifier,
    content: @Composable (Modifier, String) -> Unit = { modifier, text ->
        Text(
            modifier = modifier,
            text = text,
        )
    },
) {
    // The factory lambda runs only when no model exists under this key in the current
    // ViewModelStoreOwner, so `player()` is read once per owner rather than on every
    // recomposition.
    val currentTimeModel = viewModel<RenritecCurrentProgressTextViewModel>(key = "CURRENT_PROGRESS_TAG") {
        RenritecCurrentProgressTextViewModel(player())
    }
    val totalTimeModel = viewModel<RenritecTotalProgressTextViewModel>(key = "MAX_PROGRESS_TAG") {
        RenritecTotalProgressTextViewModel(player())
    }

    val visibilityState = currentTimeModel.progressVisibilityState.collectAsStateWithLifecycle()
    val progressState = currentTimeModel.progressState.collectAsStateWithLifecycle()
    val totalState = totalTimeModel.progressState.collectAsStateWithLifecycle()

    // Visibility comes only from the current-time model, so the total model's state never hides or
    // shows the text.
    if (visibilityState.value) {
        // Any state other than `Progress`, or a null `displayTime`, becomes an empty string, and
        // `getTimeText` turns that into an empty result.
        val text = getTimeText(
            { (progressState.value as? ProgressTextViewModel.ProgressState.Progress)?.displayTime.orEmpty() },
            { (totalState.value as? ProgressTextViewModel.ProgressState.Progress)?.displayTime.orEmpty() },
        )
        content(modifier, text)
    }
}

// Formats "current / total" only when both parts are known.
@Composable
private fun getTimeText(progress: () -> String, total: () -> String): String {
    // For example, progress "01:23" with an empty total yields "", while two non-empty values go
    // in as the two format arguments of the string resource.
    return if (progress().isNotEmpty() && total().isNotEmpty()) {
        stringResource(R.string.player_timeline_text_format, progress(), total())
    } else {
        ""
    }
}
