/*
 * Turns vertical drags along the right edge of the advert view into volume changes, on the device
 * music stream when possible and otherwise on the player. The measured height scales drag distance
 * to volume steps, volumeControl picks the path, and the indicator is drawn only in fullscreen.
 */
package tech.galvatix.player.internal.feature.volume

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import tech.galvatix.player.databinding.UmaComponentVolumeControlBinding
import kotlin.math.roundToInt

@UnstableApi
internal class AdvertVolumeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * VolumeUtils bit set; all three flags are on by default.
     */
    var volumeControl: Int = VolumeUtils.CHANGE_VOLUME or VolumeUtils.SYSTEM_VOLUME or VolumeUtils.INDICATOR

    private val binding: UmaComponentVolumeControlBinding =
        UmaComponentVolumeControlBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Height from the last measure spec; while zero, scrolls in the strip are consumed without
     * effect.
     */
    private var viewHeight = 0
    private var fullscreen = false
    /**
     * Drag distance gathered until it reaches half a system volume step.
     */
    private var pendingScrollDistance = 0f

    var isFullscreen: Boolean
        get() = fullscreen
        set(fullscreenFlag) {
            // The indicator is only updated in fullscreen, so leaving it hides the indicator.
            if (!fullscreenFlag) binding.umaVolumeView.hide()
            fullscreen = fullscreenFlag
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    /**
     * Returns true, meaning handled, when x lies in the right-hand strip as wide as the touchable
     * child.
     */
    fun onVerticalScroll(player: ExoPlayer, distance: Float, x: Float): Boolean {
        val touchableX = x in (width - binding.umaTouchableView.width).toFloat()..width.toFloat()

        if (touchableX) {
            if (viewHeight == 0) return true
            if (VolumeUtils.hasSystemVolume(volumeControl)) {
                val audioManager = context.applicationContext?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
                    ?: return adjustPlayerVolume(player, distance)
                val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                val isMayed = audioManager.isVolumeFixed
                if (maxVolume == 0 || isMayed) return adjustPlayerVolume(player, distance)
                // Integer pixels per step: height 1500 and maximum 15 give 100.
                val distanceStep = viewHeight / maxVolume
                var currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                // Rounds the distance gathered before this call: 120 over a step of 100 gives 1.
                val change = (pendingScrollDistance / distanceStep).roundToInt()
                if (change == 0) pendingScrollDistance += distance
                else {
                    currentVolume += change
                    // An out-of-range result is dropped, yet the gathered distance is still
                    // cleared.
                    if (currentVolume in 0..maxVolume) {
                        val volumeProgressValue = currentVolume * 100 / maxVolume
                        // The system volume UI is suppressed while the own indicator is shown
                        val flags =
                            if (fullscreen && VolumeUtils.hasIndicator(volumeControl)) AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
                            else AudioManager.FLAG_SHOW_UI
                        if (fullscreen && VolumeUtils.hasIndicator(volumeControl)) binding.umaVolumeView.setIndicator(volumeProgressValue)
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, flags)
                    }
                    pendingScrollDistance = 0f
                }
            } else return adjustPlayerVolume(player, distance)
            return true
        }
        return false
    }

    private fun adjustPlayerVolume(player: ExoPlayer, distance: Float): Boolean {
        // A drag the full view height moves player volume by 1.0.
        val step: Float = distance / viewHeight

        // Without an audio component nothing changes, but the drag still counts as handled.
        player.audioComponent?.run {
            volume += step
            val percentage = (volume * 100).toInt()
            if (fullscreen && VolumeUtils.hasIndicator(volumeControl)) binding.umaVolumeView.setIndicator(percentage)
        }
        return true
    }

    fun hide() = binding.umaVolumeView.hide()

}
