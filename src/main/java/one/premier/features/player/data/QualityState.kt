/*
 * Video quality state whose defaults select Auto and offer only Auto, so a fresh state holds one
 * selectable option and is enabled.
 */
package one.premier.features.player.data

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

import one.premier.base.player.quality.VideoQuality

data class QualityState(
    val currentQuality: VideoQuality = VideoQuality.Auto,
    val availableQualities: ImmutableList<VideoQuality> = persistentListOf(VideoQuality.Auto),
    val isEnabled: Boolean = true,
)
