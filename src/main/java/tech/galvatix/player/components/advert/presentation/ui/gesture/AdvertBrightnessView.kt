/*
 * Turns vertical drags along the left strip of the player into a window-level screen brightness
 * override and shows the level on an indicator. onVerticalScroll reads the current level from the
 * window override or the system settings, adds the drag scaled by the measured player height and
 * passes the result to setWindowBrightness, which writes the window attributes. A content
 * observer, registered only while the view is attached, pushes system brightness changes into the
 * same override. isFullscreen and brightnessControl decide whether the indicator is updated, and
 * leaving fullscreen hides it.
 */
package tech.galvatix.player.components.advert.presentation.ui.gesture

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.roundToInt
import tech.galvatix.player.common.utils.extension.BrightnessUtils
import tech.galvatix.player.databinding.UmaComponentBrightnessControlBinding

internal class AdvertBrightnessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {

    private companion object {
        /**
         * System brightness is an integer from 0 to 255, and dividing by this maps it to the
         * window's 0..1 scale, so 128 gives about 0.502.
         */
        const val MAX_SYSTEM_BRIGHTNESS_F = 255f
        const val AVERAGE_SYSTEM_BRIGHTNESS = 128
        const val AVERAGE_BRIGHTNESS = 0.5f
    }

    private var playerHeight: Int = 0
    private val cResolver: ContentResolver = context.contentResolver
    /**
     * Null when the context is not an Activity, and then no brightness is read or written.
     */
    private val window: Window? = (context as? Activity)?.window
    private val systemBrightnessObserver: ContentObserver = object : ContentObserver(
        Handler(context.mainLooper)
    ) {
        // Any change to the system setting overwrites the window override, so a level set by
        // dragging lasts only until the setting changes.
        override fun onChange(selfChange: Boolean) {
            val brightness = Settings.System.getInt(
                cResolver,
                Settings.System.SCREEN_BRIGHTNESS,
                AVERAGE_SYSTEM_BRIGHTNESS
            )
            setWindowBrightness(brightness / MAX_SYSTEM_BRIGHTNESS_F)
        }
    }
    private val binding: UmaComponentBrightnessControlBinding =
        UmaComponentBrightnessControlBinding.inflate(LayoutInflater.from(context), this)
    var brightnessControl: Int = 0
    var isFullscreen = false
        set(value) {
            when {
                // на полный экран перешли, делать ничего не надо
                value -> {

                }
                //с полного экрана вышли, спрячем элемент, он нам сейчас точно не нужен
                else -> {
                    binding.umaBrightnessView.hide()
                }
            }
            field = value
        }

    fun hide() = binding.umaBrightnessView.hide()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered here and removed in onDetachedFromWindow, so the observer acts only while the
        // view is attached, and the two calls must stay paired.
        cResolver.registerContentObserver(
            Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS),
            false,
            systemBrightnessObserver
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cResolver.unregisterContentObserver(systemBrightnessObserver)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Stores the spec size, not the measured height. It stays 0 until the first measure, and
        // until then onVerticalScroll consumes drags without changing brightness.
        playerHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    fun onVerticalScroll(distance: Float, x: Float): Boolean {
        val touchableWidth = binding.umaTouchableView.width
        // Only an x within umaTouchableView's width from the left edge counts. Touches outside
        // that strip return false.
        if (x in 0f..touchableWidth.toFloat()) {
            if (playerHeight != 0) {
                // A window override of zero or more wins. A negative one falls back to the system
                // value, or to 0.5 when the mode is automatic.
                val currentBrightness = window?.let { window ->
                    window.attributes.screenBrightness.takeIf { it >= 0 }
                        ?: if (Settings.System.getInt(
                                cResolver,
                                Settings.System.SCREEN_BRIGHTNESS_MODE,
                                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                            ) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                        ) {
                            // A missing mode setting defaults to automatic and also ends up here.
                            AVERAGE_BRIGHTNESS
                        } else {
                            Settings.System.getInt(
                                cResolver,
                                Settings.System.SCREEN_BRIGHTNESS,
                                AVERAGE_SYSTEM_BRIGHTNESS
                            ) / MAX_SYSTEM_BRIGHTNESS_F
                        }
                }
                // A drag over the full player height moves brightness by 1. For example, a height
                // of 1000 and a distance of 100 raise 0.40 to 0.50, and the result is clamped to
                // 0..1.
                currentBrightness?.let { brightness ->
                    val newBrightness = (brightness + distance / playerHeight).coerceIn(0f, 1f)
                    setWindowBrightness(newBrightness)
                }
            }
            return true
        }
        return false
    }

    private fun setWindowBrightness(brightness: Float) {
        window?.let{ window ->
            val layoutParams = window.attributes
            // Values outside 0..1 are dropped; onVerticalScroll clamps its steps first.
            if (brightness in 0f..1f) {
                layoutParams.screenBrightness = brightness
            } else {
                return
            }
            // The attributes must be assigned back to the window for it to apply the new value.
            window.attributes = layoutParams
            if (isFullscreen && BrightnessUtils.hasIndicator(brightnessControl)){
                // Shown as a rounded percentage, so 0.376 becomes 38, and only in fullscreen when
                // BrightnessUtils.hasIndicator accepts brightnessControl.
                binding.umaBrightnessView.setIndicator((layoutParams.screenBrightness * 100).roundToInt())
            }
        }
    }
}
