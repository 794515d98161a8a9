/*
 * Shows a small rounded label naming the current player zoom mode. It reads zoom events and zoom
 * state from the given gestures state as lifecycle-aware Compose state. Each time the zoom state
 * changes, visibility is recomputed from whether a zoom event has arrived. The label text is
 * chosen by the state's variant.
 */
package one.premier.features.player.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.features.player.handheld.R
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme
import ru.renritec.player.ui.gestures.common.zoom.PlayerSurfaceZoomGesturesState
import ru.renritec.player.ui.gestures.common.zoom.PlayerSurfaceZoomGesturesStrategy

@Composable
internal fun ZoomIndicator(
    modifier: Modifier = Modifier,
    zoomGesturesState: PlayerSurfaceZoomGesturesState,
    ) {
    // Starts as null until the first event is emitted, so nothing is shown before any zoom
    // gesture.
    val zoomEvent = zoomGesturesState.zoomEventFlow().collectAsStateWithLifecycle(null)
    val zoomState = zoomGesturesState.zoomStateFlow().collectAsStateWithLifecycle()
    // Remembered across recompositions and changed only by the effect below, so a new event alone
    // does not toggle visibility until the zoom state also changes.
    var isVisible by remember { mutableStateOf(false) }

    // Show the indicator whenever the zoom state changes while a zoom event is present
    LaunchedMainEffect(zoomState.value) {
        // Only the presence of an event is checked, not its content; once any event exists, later
        // state changes keep the label visible unless the event flow emits null again.
        isVisible = zoomEvent.value != null
    }

    if (isVisible) {
        Box(modifier = modifier.background(color = Color(0xE62D2D2D), shape = RoundedCornerShape(4.dp))) {
            // Zoom inserts its value into the formatted title string, while Default and Boundless
            // use fixed titles.
            val name: String =
                when (val state = zoomState.value) {
                    is PlayerSurfaceZoomGesturesStrategy.ZoomState.Default -> stringResource(id = R.string.player_zoom_default_title)
                    is PlayerSurfaceZoomGesturesStrategy.ZoomState.Boundless -> stringResource(id = R.string.player_zoom_boundless_title)
                    is PlayerSurfaceZoomGesturesStrategy.ZoomState.Zoom -> stringResource(
                        id = R.string.player_zoom_title,
                        state.value
                    )
                }
            Text(
                text = name,
                modifier = Modifier
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                style = PremierTheme.legacyTypography.caption
            )
        }
    }
}
