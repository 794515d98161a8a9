/*
 * Resizes the recorded-broadcasts view to the player container's width, with a height that keeps
 * the video's proportions, and skips empty states and zero sizes.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.widget.FragmentContainerLayout

internal suspend fun ValvoroTVPlayerFragment.onVideoResolutionState(
    state: VideoResolutionState,
    playerContainer: FragmentContainerLayout
) {
    when (state) {
        VideoResolutionState.Empty -> return

        is VideoResolutionState.VideoResolutionStateChanged -> {
            val containerWidth = playerContainer.width
            // A container that has not been laid out yet has width 0, so resizing waits for a
            // later state.
            if (containerWidth == 0) return
            val videoWidth = state.width
            val videoHeight = state.height
            // Holds the scaled height, e.g. 1080 × 1280 / 1920 = 720 for 1920×1080 video in a
            // 1280-wide container; a zero dimension returns early instead of dividing by zero.
            val aspectRatio = if (videoWidth == 0 || videoHeight == 0) {
                return
            } else {
                (videoHeight * containerWidth).toFloat() / videoWidth
            }
            recordedBroadcastsView?.let { view ->
                view.layoutParams = recordedBroadcastsView?.layoutParams?.apply {
                    width = containerWidth
                    height = aspectRatio.toInt()
                }
            }
            recordedBroadcastsView?.requestLayout()
        }
    }

}
