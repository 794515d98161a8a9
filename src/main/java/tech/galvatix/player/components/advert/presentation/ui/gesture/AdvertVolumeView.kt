/*
 * Turns vertical drags along the right strip of the player into volume changes, either of the
 * system music stream or of the ExoPlayer's own volume. onVerticalScroll takes the system path
 * when VolumeUtils.hasSystemVolume accepts volumeControl and an AudioManager with a nonzero,
 * non-fixed volume is available. Otherwise setPlayerVolume scales the drag by the measured player
 * height. The system path gathers drag distance into whole volume steps, and showHint updates the
 * indicator only in fullscreen when VolumeUtils.hasIndicator accepts volumeControl.
 */
package tech.galvatix.player.components.advert.presentation.ui.gesture

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.ExoPlayer
import kotlin.math.roundToInt
import tech.galvatix.player.common.utils.extension.VolumeUtils
import tech.galvatix.player.databinding.UmaComponentVolumeControlBinding

internal class AdvertVolumeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {
    private var playerHeight: Int = 0
    /**
     * Drag distance carried between calls until it reaches a whole system volume step. It is reset
     * after each step is reached.
     */
    private var totalDistance: Float = 0f
    private val binding = UmaComponentVolumeControlBinding.inflate(LayoutInflater.from(context), this)
    var isFullscreen: Boolean = false
        set(value) {
            when {
                value -> {}
                else -> binding.umaVolumeView.hide()
            }
            field = value
        }
    private var isSystemVolumeFixed = false
    var volumeControl: Int = 7

    fun hide() {
        binding.umaVolumeView.hide()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Stores the spec size. It is 0 before the first measure, and until then drags are
        // consumed with no volume change.
        playerHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    fun onVerticalScroll(player: ExoPlayer, distance: Float, x: Float): Boolean {
        val touchableWidth = binding.umaTouchableView.width.toFloat()
        // Only an x within umaTouchableView's width from the right edge counts. Other touches
        // return false.
        if (x in width.toFloat() - touchableWidth..width.toFloat()) {
            if (playerHeight != 0) {
                if (VolumeUtils.hasSystemVolume(volumeControl)) {
                    val audioManager =
                        context?.applicationContext?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
                    if (audioManager == null) {
                        setPlayerVolume(player, distance)
                        return true
                    }
                    audioManager.apply {
                        val maxVolume = getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                        isSystemVolumeFixed = isVolumeFixed
                        // With a maximum of 0 there are no steps to map, and a fixed volume cannot
                        // be set, so both cases fall back to the player's own volume.
                        if (maxVolume == 0 || isSystemVolumeFixed) {
                            setPlayerVolume(player, distance)
                            return true
                        }
                        // Integer pixels per volume step, so a height of 900 and a maximum of 15
                        // give 60.
                        val volumeStepHeight = playerHeight / maxVolume
                        val currentVolume = getStreamVolume(AudioManager.STREAM_MUSIC)
                        // Uses the distance stored before this call. With 60 px steps, a total of
                        // 70 rounds to 1 step. Below 30 px it rounds to 0, and this call's
                        // distance is only added to the total.
                        val deltaInSteps = (totalDistance / volumeStepHeight).roundToInt()
                        if (deltaInSteps == 0) {
                            totalDistance += distance
                        } else {
                            val newVolume = currentVolume + deltaInSteps
                            // A target outside the range changes nothing, but totalDistance is
                            // still reset below.
                            if (newVolume in 0..maxVolume) {
                                // Integer percent, so 7 of 15 gives 46.
                                val percent = (newVolume * 100) / maxVolume
                                @SuppressLint("InlinedApi")
                                val flags = if (isFullscreen && VolumeUtils.hasIndicator(volumeControl)) {
                                    // While this view's own indicator is shown, the system volume
                                    // panel is not requested. Otherwise FLAG_SHOW_UI shows it.
                                    AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
                                } else {
                                    AudioManager.FLAG_SHOW_UI
                                }
                                showHint(percent)
                                setStreamVolume(
                                    AudioManager.STREAM_MUSIC,
                                    newVolume,
                                    flags
                                )
                            }
                            totalDistance = 0f
                        }
                    }
                } else {
                    setPlayerVolume(player, distance)
                }
            }
            return true
        }
        return false
    }

    private fun setPlayerVolume(player: ExoPlayer, distance: Float) {
        // A drag over the full height changes volume by 1, so a height of 800 and a distance of 80
        // add 0.1.
        val currentVolume = distance / playerHeight
        player.audioComponent?.apply {
            volume += currentVolume
            // The hint uses the volume read back after the change.
            showHint((volume * 100).toInt())
        }
    }

    private fun showHint(volume: Int) {
        if (isFullscreen && VolumeUtils.hasIndicator(volumeControl)) {
            binding.umaVolumeView.setIndicator(volume)
        }
    }
}
