/*
 * Shows a centered title and playback state for one video, both read through selectors keyed by
 * videoId.
 */
package one.premier.features.player.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import one.premier.features.player.state.domain.videoData.api.selectVideoTitle
import one.premier.features.player.state.manager.selectors.api.selectPlayerViewerState
import one.premier.ui.mobile.widgets.text.Text

@Composable
fun PlayerViewerContent(videoId: String) {
    // The same composable serves NextInit and Playing, which pass different ids, so the selected
    // state follows the id given.
    val viewerState = selectPlayerViewerState(videoId = videoId)
    val videoTitle = selectVideoTitle(videoId = videoId)
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A missing title shows as empty text, not as "null".
        Text(videoTitle.value.orEmpty())
        // The playback state is shown as its toString() form.
        Text(viewerState.value.playbackState.toString())
    }
}
