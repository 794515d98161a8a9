package ru.renritec.player.ui.timebar.preview.renritec

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.ui.preview.common.composable.Preview

/**
 * The thumbnail above the timebar: previewUrl over a color background, 160dp wide and shaped like
 * the playing video (16:9 while its aspect ratio is unknown).
 */
@Composable
fun RenritecTimebarPreviewImage(
    player: PlaybackProvider,
    previewUrl: String,
    color: Color = Color.White,
    modifier: Modifier = Modifier,
) {
    val videoAspectRatio by player.videoAspectRatio.collectAsState()
    val aspectRatio = if (videoAspectRatio > 0f) videoAspectRatio else 16f / 9f
    Preview(
        player = player,
        previewUrl = previewUrl,
        color = color,
        modifier = modifier
            .width(160.dp)
            .aspectRatio(aspectRatio),
    )
}
