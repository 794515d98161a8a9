package one.premier.features.player.mss

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import one.premier.features.player.R
import one.premier.features.player.data.states.MssEpisode
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

/**
 * One episode row of the series dialog: the poster with the duration and the watch progress, and
 * beside it the label, title and description. The episode now playing ([isTitleEpisode]) is
 * marked as watched now; an episode that can't be watched takes no clicks.
 */
@Composable
internal fun MssEpisodeMolecule(
    modifier: Modifier = Modifier,
    episode: MssEpisode,
    isTitleEpisode: Boolean,
    isPosterAnimationsEnabled: () -> Boolean,
    onEpisodeClicked: () -> Unit,
) {
    val youAreWatching = stringResource(R.string.player_mss_you_are_watching)
    Row(
        modifier = modifier
            .clip(MssDefaults.MssEpisodeShape)
            .background(if (isTitleEpisode) PremierTheme.colorScheme.stateActive else PremierTheme.colorScheme.bgSecondary)
            .clickable(enabled = episode.canBeWatched, onClick = onEpisodeClicked)
            .semantics(mergeDescendants = true) {
                contentDescription = episode.title
                if (isTitleEpisode) stateDescription = youAreWatching
            }
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        MssPoster(
            episode = episode,
            isPosterAnimationsEnabled = isPosterAnimationsEnabled,
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            val label = if (isTitleEpisode) youAreWatching else episode.label
            if (!label.isNullOrEmpty()) {
                Text(
                    text = label,
                    color = PremierTheme.colorScheme.textSecondary,
                    maxLines = 1,
                    style = PremierTheme.typography.body3,
                )
            }
            Text(
                text = episode.title,
                maxLines = 1,
                style = PremierTheme.typography.body2,
            )
            if (episode.description.isNotEmpty()) {
                Text(
                    text = episode.description,
                    color = PremierTheme.colorScheme.textSecondary,
                    maxLines = 2,
                    style = PremierTheme.typography.body3,
                )
            }
        }
    }
}

@Composable
private fun MssPoster(
    episode: MssEpisode,
    isPosterAnimationsEnabled: () -> Boolean,
) {
    Box(
        modifier = Modifier
            .width(MssDefaults.MssPosterWidth)
            .aspectRatio(16f / 9f)
            .clip(MssDefaults.MssEpisodeShape)
            .background(PremierTheme.colorScheme.bgSecondary),
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(episode.thumbnailUrl)
                .crossfade(isPosterAnimationsEnabled())
                .build(),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.matchParentSize(),
        )
        episode.durationText?.let { duration ->
            Text(
                text = duration,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(4.dp),
                maxLines = 1,
                style = PremierTheme.typography.body3,
            )
        }
        episode.normalizedProgress?.let { progress ->
            MssProgressBar(
                modifier = Modifier.align(Alignment.BottomStart),
                progress = progress,
            )
        }
    }
}

/**
 * The watched share of the episode, 0 to 1, as a bar along the poster's bottom edge.
 */
@Composable
private fun MssProgressBar(
    modifier: Modifier,
    progress: Float,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(3.dp)
            .background(PremierTheme.colorScheme.stateActive),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(progress.coerceIn(0f, 1f))
                .height(3.dp)
                .background(PremierTheme.colorScheme.controlPrimary),
        )
    }
}
