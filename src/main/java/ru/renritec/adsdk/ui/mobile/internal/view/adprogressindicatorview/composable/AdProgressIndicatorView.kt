/*
 * Draws a full-width linear progress bar for the playing ad. The public composable collects the
 * view model's playedProgress flow as Compose state and passes the value down. The internal
 * composable draws nothing while progress is null. Otherwise it hands the value to Material's
 * LinearProgressIndicator, which treats progress as a fraction from 0 to 1, with a test tag
 * attached.
 */
package ru.renritec.adsdk.ui.mobile.internal.view.adprogressindicatorview.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.renritec.adsdk.ui.common.utils.appiumTag
import ru.renritec.adsdk.ui.mobile.internal.uikit.common.Colors
import ru.renritec.adsdk.ui.mobile.internal.view.adprogressindicatorview.viewmodel.AdProgressIndicatorViewModel

/**
 * The track color is white at 30% alpha. It is built once at file level and shared by every bar.
 */
private val backgroundColor: Color = Colors.white.copy(alpha = 0.3f)

@Composable
fun AdProgressIndicatorView(modifier: Modifier = Modifier, viewModel: AdProgressIndicatorViewModel) {
    val progress by viewModel.playedProgress.collectAsState()
    AdProgressIndicatorViewInternal(modifier, progress)
}

@Composable
internal fun AdProgressIndicatorViewInternal(modifier: Modifier = Modifier, progress: Float?) {
    // Null means there is no progress to show, so no bar is drawn at all, not even an empty track.
    if (progress == null) {
        return
    }
    LinearProgressIndicator(
        progress = progress,
        modifier = modifier
            .fillMaxWidth()
            .appiumTag("ad_progress_indicator"),
        color = Colors.progressIndicatorCurrent,
        backgroundColor = backgroundColor,
    )
}
