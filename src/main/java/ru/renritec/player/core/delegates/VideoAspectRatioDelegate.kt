/*
 * Keeps the display aspect ratio of the attached player's video in a StateFlow. The ratio is
 * recomputed on attach and on each video size change, and reset to 0 on detach.
 */
package ru.renritec.player.core.delegates

import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class VideoAspectRatioDelegate : PlayerDelegate() {

    /**
     * Соотношение сторон видео.
     */
    private val aspectRatioFlow = MutableStateFlow(0f)

    override fun onAttached(player: Player) {
        updateAspectRatio(player.videoSize)
    }

    override fun onDetached(player: Player) {
        aspectRatioFlow.value = 0f
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        updateAspectRatio(videoSize)
    }

    private fun updateAspectRatio(videoSize: VideoSize) {
        // If the size is unknown at attach, the value stays at 0 until a real size arrives.
        if (videoSize == VideoSize.UNKNOWN) {
            // На VideoSize.UNKNOWN не обновляем соотношение - ждем обновление.
            return
        }
        aspectRatioFlow.value = if (videoSize.width <= 0 || videoSize.height <= 0) {
            0f
        } else {
            videoSize.let {
                // The pixel ratio stretches the stored frame: 1440 x 1080 with ratio 4/3 gives
                // 1440 * 1.333 / 1080 ≈ 1.78.
                it.width * it.pixelWidthHeightRatio / it.height
            }
        }
    }

    /**
     * Соотношение сторон видео для отображения
     */
    val aspectRatio: Float
        get() = aspectRatioFlow.value

    /**
     * Соотношение сторон видео в виде [StateFlow].
     * Позволяет быть подписанным на обновление соотношения.
     */
    val aspectRatioAsStateFlow: StateFlow<Float> get() = aspectRatioFlow.asStateFlow()
}
