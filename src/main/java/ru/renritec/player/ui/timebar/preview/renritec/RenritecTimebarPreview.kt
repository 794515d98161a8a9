/*
 * Provides the Renritec-styled timebar preview entry point. Layout and state handling are
 * delegated to TimebarPreview, which receives the view model, the padding and a content slot. By
 * default the slot renders RenritecTimebarPreviewContent using the given player and preview
 * colour. A caller can replace the slot and receive the preview URL, time and title directly.
 */
package ru.renritec.player.ui.timebar.preview.renritec

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.ui.timebar.preview.common.TimebarPreview
import ru.renritec.player.ui.timebar.preview.common.TimebarPreviewViewModel

@Composable
@NonRestartableComposable
fun RenritecTimebarPreview(
    modifier: Modifier = Modifier,
    player: PlaybackProvider,
    viewModel: TimebarPreviewViewModel,
    previewColor: Color = Color.White,
    contentPadding: PaddingValues = PaddingValues(start = 4.dp, top = 8.dp, end = 4.dp),
    content: @Composable ColumnScope.(previewUrl: String, previewTime: String?, previewTitle: String?) -> Unit =
        { previewUrl, previewTime, previewTitle ->
            RenritecTimebarPreviewContent(
                player = player,
                previewUrl = previewUrl,
                previewTime = previewTime,
                previewTitle = previewTitle,
                previewColor = previewColor,
            )
        },
) {
    // contentPadding is passed under the name values. The default padding leaves the bottom edge
    // at zero.
    TimebarPreview(
        modifier = modifier,
        viewModel = viewModel,
        values = contentPadding,
        content = content,
    )
}
