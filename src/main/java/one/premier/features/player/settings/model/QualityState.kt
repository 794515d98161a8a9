/*
 * Quality section state. By default the current choice is Auto and the option list holds only
 * Auto, so an unbuilt state still offers one selectable entry.
 */
package one.premier.features.player.settings.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

import one.premier.base.player.quality.VideoQuality

internal  data class QualityState(
    val currentQuality: VideoQuality = VideoQuality.Auto,
    val availableQualities: ImmutableList<VideoQuality> = persistentListOf(VideoQuality.Auto),
    val isEnabled: Boolean = true,
)
