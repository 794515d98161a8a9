/*
 * Decides whether the video can be cropped to fill the screen and reports the crop state via event
 * 10062 under key 38. Event 10018 supplies the video size, events 4 and 10 supply content
 * parameters, and events 29 to 31 force a recheck. Each recheck updates fitsScreen, which canScale
 * combines with the full-screen state and the content's crop flag. Both companion flags are shared
 * by every instance.
 */
package tech.galvatix.player.internal.feature.scale

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.internal.feature.content.uma.model.UmaAdditionalContentParams
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.PlayerController

/**
 * This component is required to track video resolution changes and perform cropping of the video when rotating the screen to full-screen mode.
 */
internal class ScaleComponent(
    private val context: Context,
    private val eventManager : ComponentEventManager? = null
) : PlayerEventListener, InternalPlayerEventListener, PlayerHolder {

    private var showCropButton = false
    private var widthRatio = 0.0
    private var heightRatio = 0.0
    private var fitsScreen = false
    private var videoWidth: Double = -1.0
    private var videoHeight: Double = -1.0

    /**
     * Cropping needs all three: the video leaves a gap, ScreenStateResolver reports full-screen,
     * and the content allows the button.
     */
    private fun canScale(): Boolean = fitsScreen && ScreenStateResolver.isFL() && showCropButton

    override lateinit var playerController: PlayerController

    override val playerEvents = intArrayOf(
        4,
        10,
        27,
        28,
        29,
        30,
        31
    )

    override val componentEvents = intArrayOf(
        10018,
        100121,
        100120,
        10063
    )

    companion object {
        var hasUserScaled = false

        var displayScaleButton = false
    }

    /**
     * If context is not an Activity, the metrics stay at zero, so both sides read 0 and fitsScreen
     * comes out false.
     */
    private fun getDisplayHeight() : Int {
        val displayMetrics = DisplayMetrics()
        (context as? Activity)?.windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    private fun getDisplayWidth() : Int {
        val displayMetrics = DisplayMetrics()
        (context as? Activity)?.windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    /**
     * Null toggles the current choice, while true or false forces it; when canScale is false
     * nothing changes and nothing is sent.
     */
    private fun applyUserScale(enabled: Boolean?) {
        if (!canScale()) return
        hasUserScaled = enabled ?: !hasUserScaled
        eventManager?.notify(10062,
            EventBundle().apply {
                put(38, hasUserScaled)
            }
        )
    }

    private fun recalculateFit(data: EventBundle?) {
        // Null data, which resize, ready and video size events pass, keeps the previous value. It
        // is read before the size check, so content that comes before the first video size counts.
        if (data != null) {
            showCropButton = (data.get(19) as? UmaAdditionalContentParams)?.showCropButton ?: true
        }
        if (videoWidth <= 0.0 || videoHeight <= 0.0) return
        val portraitView = getDisplayHeight() >= getDisplayWidth()
        // w is the longer screen side, h the shorter one
        val w = if (portraitView) getDisplayHeight() else getDisplayWidth()
        val h = if (portraitView) getDisplayWidth() else getDisplayHeight()
        // True when the shorter side exceeds the scaled video by over 10 px, or the longer side by
        // over 5 px. For 1920x1080 video on a 2400x1080 screen, 2395 > about 1920, so it is true;
        // on a 1920x1080 screen both checks fail.
        fitsScreen = h - 10 > (w * widthRatio).toInt() || w - 5 > (h * heightRatio).toInt()
        displayScaleButton = canScale()

        if (ScreenStateResolver.isFL()) {
            // Re-sends the current choice so listeners see it again after each recheck.
            applyUserScale(hasUserScaled)
        } else {
            eventManager?.notify(10062,
                EventBundle().apply {
                    put(38, false)
                }
            )
        }
    }

    private val resizeEvents = intArrayOf(
        29,
        30,
        31
    )

    override fun onEvent(eventCode: Int, data: EventBundle?) {
        when (eventCode) {
            10018 -> {
                if (data == null) return
                // A missing or non-Int width or height returns before the ratios change; a missing
                // height leaves the new width stored alongside the old height.
                videoWidth = (data[14] as? Int)?.toDouble() ?: return
                videoHeight = (data[15] as? Int)?.toDouble() ?: return
                // widthRatio is height per width: 1920x1080 gives 0.5625, and heightRatio gives
                // about 1.778.
                widthRatio = (videoHeight / videoWidth)
                heightRatio = (videoWidth / videoHeight)
                // This bundle holds only the size, so null keeps the content's crop setting.
                recalculateFit(null)
            }
            100121 -> applyUserScale(true)
            100120 -> applyUserScale(false)
            10063 -> applyUserScale(null)
            4, 10 -> recalculateFit(data)
        }
        if (eventCode in resizeEvents) {
            recalculateFit(null)
        }
    }
}
