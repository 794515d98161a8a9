/*
 * Adds play, pause and playing-state helpers to SimpleExoPlayer.
 */
package ru.valvoro.extensions

import androidx.annotation.OptIn
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.SimpleExoPlayer

@OptIn(UnstableApi::class)
fun SimpleExoPlayer.isPlaying(): Boolean {
    // True only when playback is requested and the player is READY, so buffering, idle and ended
    // states all return false.
    return (playWhenReady && this.playbackState == Player.STATE_READY)
}

@OptIn(UnstableApi::class)
fun SimpleExoPlayer.pause() {
    this.playWhenReady = false
}

@OptIn(UnstableApi::class)
fun SimpleExoPlayer.play() {
    this.playWhenReady = true
}
