package one.premier.features.player.controls.timebar.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import one.premier.features.player.data.AdIndicator

/**
 * The midroll markers RutubeTimebarAdvertIndicator draws on the timeline, and how they look:
 * markers not yet watched take indicatorColor, watched ones watchedIndicatorColor.
 */
@Immutable
data class AdvertIndicatorStyle(
    val indicators: ImmutableList<AdIndicator>,
    val indicatorColor: Color = Color.White,
    val watchedIndicatorColor: Color = Color.White.copy(alpha = 0.4f),
    val indicatorWidth: Dp = 2.dp,
)
