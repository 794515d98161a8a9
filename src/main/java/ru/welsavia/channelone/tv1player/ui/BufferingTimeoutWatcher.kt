/*
 * Polls the view model's player about once a second from the moment watch is called. It publishes
 * BufferingTimeout into the shared view-model state if the player is still preparing or in its
 * NULL state after timeoutMs, and BufferingResume if playback or an advert then starts.
 */
package ru.welsavia.channelone.tv1player.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class BufferingTimeoutWatcher(
    private val timeoutMs: Int,
    private val viewModel: ValvoroTVPlayerViewModel,
) {
    suspend fun watch(scope: CoroutineScope) {
        val startTimeMs = System.currentTimeMillis()
        var timedOut = false
        while (scope.isActive) {
            when {
                viewModel.player?.state == VideoPlayer.State.PREPARING -> {
                    // timedOut makes the timeout publish only once; with timeoutMs 5000, the first
                    // poll past 5 s sets it and later polls skip it.
                    if (!timedOut && System.currentTimeMillis() > startTimeMs + timeoutMs) {
                        viewModel.mutableState.value = ViewModelState.BufferingTimeout
                        timedOut = true
                    }
                }

                viewModel.player?.state == VideoPlayer.State.NULL -> {
                    if (!timedOut && System.currentTimeMillis() > startTimeMs + timeoutMs) {
                        viewModel.mutableState.value = ViewModelState.BufferingTimeout
                        timedOut = true
                    }
                }

                // Ends the loop, and resume is sent only after a published timeout.
                viewModel.player?.state is VideoPlayer.State.STARTED ||
                    viewModel.player?.contentType is VideoPlayer.ContentType.ADVERT -> {
                    if (timedOut) {
                        viewModel.mutableState.value = ViewModelState.BufferingResume
                    }
                    break
                }

                // Any other state re-checks on the next poll
                else -> Unit
            }
            delay(1000)
        }
    }
}
