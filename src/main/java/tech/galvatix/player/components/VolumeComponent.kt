/*
 * Turns vertical drags on the right edge of the player into volume changes and shows an in-player
 * volume indicator. onEvent tints the indicator on the skin event and tracks fullscreen and
 * controls flags. On the gesture event it passes the drag distance to setVolume if x lies in the
 * touchable strip. setVolume moves the system music stream in whole steps when it can, or
 * otherwise changes the player's own volume in proportion to the drag. Both routes pass a
 * percentage to showHint.
 */
package tech.galvatix.player.components

import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt
import tech.galvatix.player.common.presentation.view.Tintable
import tech.galvatix.player.common.utils.extension.VolumeUtils
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.components.controlpanel.ControlPanelResizeHelper
import tech.galvatix.player.databinding.UmaComponentVolumeControlBinding
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.IPlayerController

public class VolumeComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    volumeControl: Int = 7,
    private val configSkinColor: Int? = null,
    private val paintableElements: Int? = null,
    private val componentEventManager: ComponentEventManager? = null
) : ConstraintLayout(context, attrs, defStyleAttr),
    Tintable,
    PlayerHolder,
    VisualComponent,
    IndicatorComponent,
    PlayerEventListener,
    InternalPlayerEventListener {

    /**
     * Once called, showHint skips the indicator while controls are showing, and nothing in this
     * class turns it back off.
     */
    override fun doNotShowIndicatorWithControls() {
        isHideIndicatorWithControls = true
    }

    /**
     * Must be assigned before a gesture reaches the player-volume path, or reading it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var playerController: IPlayerController

    // 4 - skin color, 27/28 - fullscreen on/off, 24/25 - controls shown/hidden
    override val playerEvents: IntArray = intArrayOf(4, 27, 28, 24, 25)

    // 10025 - volume gesture, 10029 - hide volume indicator
    override val componentEvents: IntArray = intArrayOf(10025, 10029)

    private val binding = UmaComponentVolumeControlBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Height taken from the last measure, used as the divisor that turns drag distance into
     * volume. It stays 0 until the first measure.
     */
    private var playerHeight = 0
    /**
     * Drag distance collected across gesture events until it is worth at least half a system
     * volume step.
     */
    private var totalDistance = 0f
    private var isHideIndicatorWithControls = false
    private var isControlsShow = false
    private var isSystemVolumeFixed = false
    /**
     * Both flags are derived once from volumeControl by VolumeUtils and never change afterwards.
     */
    private val hasIndicator = VolumeUtils.hasIndicator(volumeControl)
    private val hasSystemVolumeControl = VolumeUtils.hasSystemVolume(volumeControl)

    private var isFullscreen = false

    override val frameLayoutParams: FrameLayout.LayoutParams get() = FrameLayout.LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT
    )

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            4 -> {
                // Color order: the constructor value first, then the skinColor of the Appearance
                // in the event data, then white.
                val skinColor = configSkinColor ?:
                    (data?.get(24) as? Appearance)?.skinColor ?: Color.WHITE
                val tintableWidgetColor = ControlPanelResizeHelper.getWidgetColor(skinColor, 32, paintableElements)
                tint(tintableWidgetColor)
            }
            10025 -> {
                // x of the gesture must be within the touchable area at the right edge
                val x = data?.get(14) as? Float
                // Example: a width of 1000 and a touchable view 200 wide accept x from 800 to
                // 1000.
                if (x != null && x >= width - binding.umaTouchableView.width && x <= width) {
                    val distance = data?.get(13) as? Float
                    if (distance != null) {
                        setVolume(distance)
                    }
                }
            }
            10029 -> binding.umaVolumeView.hide()
            27 -> isFullscreen = true
            28 -> {
                // Leaving fullscreen also hides the indicator, since showHint never draws it
                // outside fullscreen.
                binding.umaVolumeView.hide()
                isFullscreen = false
            }
            24 -> isControlsShow = true
            25 -> isControlsShow = false
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        playerHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    private fun setPlayerVolume(distance: Float) {
        // Example: a 150 px drag on a 1500 px player adds 0.1. Nothing here clamps the result, so
        // its range is left to playerController.
        val increment = distance / playerHeight
        playerController.volume += increment
        val percentage = (playerController.volume * 100).toInt()
        showHint(percentage)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public fun setVolume(distance: Float) {
        // защита от деления на 0
        if (playerHeight == 0) return
        if (hasSystemVolumeControl) {
            val audio = context
                ?.applicationContext
                ?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

            if (audio == null) {
                setPlayerVolume(distance)
            } else {
                val maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

                // Re-read on every gesture. A fixed system volume or a zero maximum falls back to
                // the player volume.
                isSystemVolumeFixed = audio.isVolumeFixed

                if (maxVolume == 0 || isSystemVolumeFixed) {
                    setPlayerVolume(distance)
                    return
                }

                // Example: playerHeight 1500 and maxVolume 15 give a 100 px step, and a
                // totalDistance of 160 gives 1.6, rounded to 2 steps. The check uses only distance
                // gathered before this event, which is added only while the rounded change is 0.
                val streamSize = playerHeight / maxVolume
                val currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
                val volumeChange = totalDistance / streamSize

                val newVolumeLevel = volumeChange.roundToInt()
                if (newVolumeLevel == 0) {
                    totalDistance += distance
                } else {
                    val newVolume = currentVolume + newVolumeLevel
                    // A change that would leave 0..maxVolume is dropped, but totalDistance is
                    // still reset. Example percentage: level 7 of 15 gives 700 / 15 = 46.
                    if (newVolume in 0..maxVolume) {
                        val percentage = newVolume * 100 / maxVolume
                        // в фулскрине с индикатором рисуем свой индикатор, системный UI не показываем
                        val flags = if (isFullscreen && hasIndicator) {
                            AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE // убираем звук системы
                        } else {
                            AudioManager.FLAG_SHOW_UI // только системный UI
                        }
                        showHint(percentage)
                        audio.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, flags)
                    }
                    totalDistance = 0f
                }
            }
        } else {
            setPlayerVolume(distance)
        }
    }

    private fun showHint(volume: Int) {
        // Draws only in fullscreen with an indicator, and then only if controls are hidden or the
        // hide-with-controls option is off. Event 10028 is sent before the indicator is updated.
        if (isFullscreen && hasIndicator && (!isHideIndicatorWithControls || !isControlsShow)) {
            componentEventManager?.notify(10028)
            binding.umaVolumeView.setIndicator(volume)
        }
    }

    override fun tint(color: Int) {
        if (hasIndicator) {
            binding.umaVolumeView.setColor(color)
        }
    }
}
