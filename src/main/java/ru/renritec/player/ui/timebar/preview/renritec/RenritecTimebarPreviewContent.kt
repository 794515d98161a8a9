/*
 * Stacks two slots inside the caller's column. By default the top slot shows the preview image
 * built from the URL and colour, and the bottom slot shows the title and time.
 */
package ru.renritec.player.ui.timebar.preview.renritec

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.renritec.player.core.PlaybackProvider

@Composable
fun ColumnScope.RenritecTimebarPreviewContent(
    player: PlaybackProvider,
    previewUrl: String,
    previewTime: String?,
    previewTitle: String?,
    previewColor: Color = Color.White,
    topContent: @Composable ColumnScope.() -> Unit = {
        RenritecTimebarPreviewImage(player = player, previewUrl = previewUrl, color = previewColor)
    },
    bottomContent: @Composable ColumnScope.() -> Unit = {
        RenritecTimebarPreviewInfo(previewTitle = previewTitle, previewTime = previewTime)
    },
) {
    // Call order sets the vertical order, so the top slot always sits above the bottom slot.
    topContent()
    bottomContent()
}
