/*
 * Shows a timebar preview frame in a column by passing the playback provider, content URI and
 * position to Preview with a fixed size and rounded corners.
 */
package valvovia

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.time.Duration

import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.ui.preview.common.composable.Preview

/**
 * The fixed size of 112 by 63 dp gives a 16:9 frame that ignores the column's width.
 */
@Composable
internal fun ColumnScope.TimebarPreviewContent(
    playbackProvider: PlaybackProvider,
    contentUri: String,
    currentPosition: Duration
) {
    // Arguments are passed by position, so reordering them changes which Preview parameter each
    // one fills.
    Preview(
        playbackProvider,
        contentUri,
        currentPosition,
        RoundedCornerShape(4.dp),
        Modifier
            .height(63.dp)
            .width(112.dp)
    )
}
