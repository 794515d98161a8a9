/*
 * Turns swipes into window brightness for the hosting activity and shows the level as a percentage
 * indicator. Component event 10025 brings an x position under key 14 and a vertical delta under
 * key 13. When x lies inside the touchable view, delta divided by player height is added to the
 * window brightness, clamped to 0..1 and applied. Events 27/28 and 24/25 set fullscreen and
 * controls-visible flags that gate the indicator, and event 4 tints it. While the view is
 * attached, a content observer copies system brightness changes into the window.
 */
package tech.galvatix.player.components

import android.app.Activity
import android.content.Context
import android.database.ContentObserver
import android.graphics.Color
import android.os.Handler
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt
import tech.galvatix.player.common.presentation.view.Tintable
import tech.galvatix.player.common.utils.extension.BrightnessUtils
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.components.controlpanel.ControlPanelResizeHelper
import tech.galvatix.player.databinding.UmaComponentBrightnessControlBinding
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.IPlayerController

internal class BrightnessComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    brightnessControl: Int = 0,
    private val configSkinColor: Int? = null,
    private val paintableElements: Int? = null,
    private val componentEventManager: ComponentEventManager? = null
) : ConstraintLayout(context, attrs, defStyleAttr), Tintable, PlayerHolder, VisualComponent,
    IndicatorComponent, PlayerEventListener, InternalPlayerEventListener {

    /**
     * These are fallbacks for an unknown level: 0.5 in automatic mode, 128 as the default system
     * value, and 255 as the top of the 0..255 system scale mapped into 0..1.
     */
    companion object {
        @Deprecated("Legacy brightness constant")
        private const val AVERAGE_BRIGHTNESS = 0.5F

        @Deprecated("Legacy brightness constant")
        private const val MAX_SYSTEM_BRIGHTNESS_F = 255.0F

        @Deprecated("Legacy brightness constant")
        private const val AVERAGE_SYSTEM_BRIGHTNESS = 128
    }

    override lateinit var playerController: IPlayerController
    private var isFullscreen = false
    private var isControlsShow = false
    /**
     * Set only by doNotShowIndicatorWithControls and never cleared here.
     */
    private var isHideIndicatorWithControls: Boolean = false
    /**
     * Stays zero until the first onMeasure; swipes are ignored while it is zero, which keeps the
     * division by playerHeight away from zero.
     */
    private var playerHeight = 0

    override val playerEvents: IntArray =
        intArrayOf(
            4,
            27,
            28,
            24,
            25
        )

    override val componentEvents: IntArray =
        intArrayOf(
            10025,
            10028
        )

    private val cResolver = context.contentResolver
    /**
     * Null when the context is not an Activity; then neither swipes nor system changes have any
     * effect.
     */
    private val window = (context as? Activity)?.window
    /**
     * Its handler uses the main looper, so onChange edits window attributes on the UI thread.
     */
    private val systemBrightnessObserver = object : ContentObserver(Handler(context.mainLooper)) {
        override fun onChange(selfChange: Boolean) {
            setWindowBrightnessAsSystemBrightness()
        }
    }

    /** UI binding */
    private val binding = UmaComponentBrightnessControlBinding.inflate(LayoutInflater.from(context), this)

    /** Делать ли тинтинг элементов текущего вижета */
    private val hasIndicator = with(BrightnessUtils) { brightnessControl.hasIndicator() }

    override fun doNotShowIndicatorWithControls() {
        isHideIndicatorWithControls = true
    }

    override val frameLayoutParams: FrameLayout.LayoutParams get() {
        return FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * notifyForDescendants is false, so only the SCREEN_BRIGHTNESS setting itself is watched.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        cResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), false, systemBrightnessObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Paired with the registration in onAttachedToWindow, so the observer does not outlive the
        // attachment.
        cResolver.unregisterContentObserver(systemBrightnessObserver)
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            4 -> {
                // The color is taken from configSkinColor, then from the Appearance under key 24,
                // then white, and goes through getWidgetColor before tinting.
                val color = configSkinColor ?: (data?.get(24) as? Appearance)?.skinColor ?: Color.WHITE
                tint(ControlPanelResizeHelper.getWidgetColor(color, 32, paintableElements))
            }
            27 -> {
                isFullscreen = true
            }
            28 -> {
                // The indicator is only shown in fullscreen, so leaving fullscreen hides it.
                binding.umaBrightnessView.hide()
                isFullscreen = false
            }
            24 -> {
                isControlsShow = true
            }
            25 -> {
                isControlsShow =  false
            }
            10025 -> {
                (data?.get(14) as? Float)?.let { x ->
                    val xLimit = binding.umaTouchableView.width.toFloat()
                    // An x outside 0..width of the touchable view (both ends included) is ignored,
                    // as is a bundle lacking a Float under key 14 or key 13.
                    if (x in 0f..xLimit) {
                        (data[13] as? Float)?.let { deltaY ->
                            if (playerHeight == 0) return@let
                            window?.let {
                                var currentBrightness = it.attributes.screenBrightness

                                // A value below zero means the window follows the system
                                // setting; zero is the lowest level a swipe can set. If the mode
                                // setting is missing, automatic mode is assumed and 0.5 is used.
                                // In manual mode, a system value of 128 gives 128 / 255 ≈ 0.502.
                                if (currentBrightness < 0.0f) {
                                    currentBrightness = if (Settings.System.getInt(cResolver,
                                            Settings.System.SCREEN_BRIGHTNESS_MODE,
                                            Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) ==
                                        Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                                        )
                                        AVERAGE_BRIGHTNESS
                                    else  {
                                        Settings.System.getInt(cResolver,
                                            Settings.System.SCREEN_BRIGHTNESS,
                                            AVERAGE_SYSTEM_BRIGHTNESS
                                        ) / MAX_SYSTEM_BRIGHTNESS_F
                                    }
                                }
                                // For example, a window at 0.5 with deltaY 120 and playerHeight
                                // 600 gives 0.5 + 0.2 = 0.7, while deltaY -400 gives about -0.17,
                                // which is clamped to 0.
                                val brightness = (currentBrightness + deltaY / playerHeight).coerceIn(0.0f, 1.0f)
                                setWindowBrightness(brightness)
                            }
                        }
                    }
                }
            }
            10028 -> {
                binding.umaBrightnessView.hide()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Uses the height offered by the measure spec rather than the measured height, and
        // refreshes it on every measure pass.
        playerHeight = View.MeasureSpec.getSize(heightMeasureSpec)
    }

    private fun setWindowBrightness(brightness: Float) {
        window?.let {
            val attrBrightness = it.attributes
            // Values outside 0..1 are dropped, not clamped; swipe steps are clamped by the caller
            // first.
            if ((0.0f..1.0f).contains(brightness) ) {
                attrBrightness.screenBrightness = brightness

                // Assigning the edited attributes back through setAttributes is what makes the
                // window apply the new brightness.
                it.attributes = attrBrightness
                // With isHideIndicatorWithControls set and controls shown, this is false; if
                // either of those is false, it is true.
                val notHiddenWithControls = !isHideIndicatorWithControls || !isControlsShow
                val shouldShowIndicator = isFullscreen && hasIndicator && notHiddenWithControls
                if (shouldShowIndicator) {
                    // Component event 10029 is sent just before the indicator updates, and only
                    // when the indicator is shown.
                    componentEventManager?.notify(10029)
                    // The level is shown as a rounded percent; for example, 0.456 becomes 46.
                    binding.umaBrightnessView.setIndicator((brightness * 100).roundToInt())
                }
            }
        }
    }

    /**
     * Maps the 0..255 system value into 0..1 (for example, 255 gives 1.0) and replaces any
     * swipe-set level, showing the indicator under the same conditions as a swipe.
     */
    private fun setWindowBrightnessAsSystemBrightness() {
        setWindowBrightness(
            Settings.System.getInt(cResolver,
                Settings.System.SCREEN_BRIGHTNESS,
                AVERAGE_SYSTEM_BRIGHTNESS
            ) / MAX_SYSTEM_BRIGHTNESS_F
        )
    }

    /**
     * Only the indicator is tinted, and only when the brightnessControl mask has the indicator
     * bit.
     */
    override fun tint(color: Int) {
        if (hasIndicator) {
            binding.umaBrightnessView.setColor(color)
        }
    }
}
