/*
 * Compose-stable state for resuming playback, holding optional millisecond positions plus the
 * continue prompt and autoplay flags.
 */
package one.premier.features.player.data

import androidx.compose.runtime.Stable

/**
 * Defaults mean no known positions and no continue prompt, with playWhenReady set to true.
 */
@Stable
data class ResumePointState(
    val resumePointMs: Long? = null,
    val contentPositionMs: Long? = null,
    val askContinuePlay: Boolean = false,
    val playWhenReady: Boolean = true,
)
