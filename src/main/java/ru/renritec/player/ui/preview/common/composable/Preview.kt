/*
 * Shows a cropped, clipped image loaded from previewUrl, but only while the player has a current
 * media item and the URL is non-empty. The last successfully loaded drawable is kept in remembered
 * state and used as the placeholder of each new request. Switching URLs therefore keeps the old
 * image on screen until the new one arrives. A failed load clears that drawable, so the next
 * request starts with no placeholder.
 */
package ru.renritec.player.ui.preview.common.composable

import android.graphics.drawable.Drawable

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import ru.renritec.player.core.PlaybackProvider

@Composable
public fun Preview(
    player: PlaybackProvider,
    previewUrl: String,
    color: Color = Color.Transparent,
    shape: Shape = RoundedCornerShape(12.dp),
    modifier: Modifier = Modifier,
) {
    // Last loaded image, shown as placeholder while the next preview loads.
    var lastSuccess: Drawable? by remember {
        mutableStateOf(null)
    }
    // When there is no media item or the URL is empty, nothing is drawn, but lastSuccess stays
    // remembered for the next time the image shows.
    if (player.player.currentMediaItem != null && previewUrl.isNotEmpty()) {
        val context = LocalContext.current
        AsyncImage(
            model = remember(previewUrl, context) {
                ImageRequest.Builder(context)
                    .data(previewUrl)
                    .placeholder(lastSuccess)
                    .build()
            },
            contentDescription = null,
            modifier = modifier
                .clip(shape)
                .background(color),
            contentScale = ContentScale.Crop,
            onSuccess = { successState -> lastSuccess = successState.result.drawable },
            onError = { lastSuccess = null },
        )
    }
}
