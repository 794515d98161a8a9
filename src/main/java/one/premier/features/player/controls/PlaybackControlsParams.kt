/*
 * Bundles the previous, play and next buttons' interaction sources so Compose code can observe or
 * emit each button's interactions.
 */
package one.premier.features.player.controls

import androidx.compose.foundation.interaction.MutableInteractionSource

data class PlaybackControlsParams(
    val prevButtonInteractionSource: MutableInteractionSource,
    val playButtonInteractionSource: MutableInteractionSource,
    val nextButtonInteractionSource: MutableInteractionSource
)
