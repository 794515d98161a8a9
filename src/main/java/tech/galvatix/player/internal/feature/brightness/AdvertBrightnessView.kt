/*
 * Changes the hosting Activity's window brightness from vertical scroll gestures and follows
 * changes to the system brightness setting. A scroll distance is scaled by the view's height and
 * added to the window's current brightness, clamped to 0..1. The result goes to
 * applyScreenBrightness, which writes the window attributes and, in fullscreen with the indicator
 * bit set, updates the on-screen percentage. While the view is attached, a content observer
 * reapplies the system brightness whenever it changes. Clearing any of the fullscreen flags hides
 * the indicator.
 */
package tech.galvatix.player.internal.feature.brightness

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import tech.galvatix.player.databinding.UmaComponentBrightnessControlBinding
import tech.galvatix.player.internal.feature.brightness.BrightnessUtils.hasIndicator
import kotlin.math.roundToInt

internal class AdvertBrightnessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = UmaComponentBrightnessControlBinding.inflate(LayoutInflater.from(context), this)

    private val contentResolver: ContentResolver = context.contentResolver

    /**
     * Height taken from the last measure spec; it is zero before the first measure, and scrolls
     * change nothing until then.
     */
    private var measuredHeight: Int = 0

    /**
     * A bit mask; only the INDICATOR bit is checked here.
     */
    var brightnessControl = 0

    var isFullscreen = false
        set(value) {
            if (!value) {
                binding.umaBrightnessView.hide()
            }
            field = value
        }

    var isFullscreenLandscape = false
        set(value) {
            if (!value) {
                binding.umaBrightnessView.hide()
            }
            field = value
        }

    var isFullscreenTable = false
        set(value) {
            if (!value) {
                binding.umaBrightnessView.hide()
            }
            field = value
        }

    var isFullscreenLandscapeTable = false
        set(value) {
            if (!value) {
                binding.umaBrightnessView.hide()
            }
            field = value
        }

    /**
     * Null when the context is not an Activity; brightness then never changes.
     */
    private val window: Window? = (context as? Activity)?.window

    /**
     * Converts the 0..255 system value to 0..1; the default 128 gives about 0.502.
     */
    private val systemBrightnessObserver = object : ContentObserver(Handler(context.mainLooper)) {
        override fun onChange(selfChange: Boolean) {
            applyScreenBrightness(
                Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, AVERAGE_SYSTEM_BRIGHTNESS) / MAX_SYSTEM_BRIGHTNESS_F,
            )
        }
    }

    fun hide() {
        binding.umaBrightnessView.hide()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister in onDetachedFromWindow, so the observer only runs while the
        // view is in a window.
        contentResolver.registerContentObserver(
            Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS),
            false,
            systemBrightnessObserver,
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        contentResolver.unregisterContentObserver(systemBrightnessObserver)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Uses the spec size, not the resolved measured height of the layout.
        measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec)
    }

    fun onVerticalScroll(distance: Float, x: Float): Boolean {
        // Touches outside the touchable area's width return false, leaving the gesture unconsumed.
        if (x !in 0f..binding.umaTouchableView.width.toFloat()) {
            return false
        }
        if (measuredHeight != 0) {
            // Without a window the gesture still counts as consumed.
            val window = window ?: return true
            var brightness = window.attributes.screenBrightness
            // No brightness set on the window yet: start from the system value
            if (!(brightness >= 0f)) {
                // In automatic mode the stored setting is not used and the start is 0.5; in manual
                // mode it is the setting divided by 255.
                brightness = if (Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                    AVERAGE_BRIGHTNESS
                } else {
                    Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, AVERAGE_SYSTEM_BRIGHTNESS) / MAX_SYSTEM_BRIGHTNESS_F
                }
            }
            // Example: distance 100 over height 1000 from 0.5 gives 0.6; distance 800 gives 1.3,
            // clamped to 1.
            applyScreenBrightness((distance / measuredHeight + brightness).coerceIn(0f, 1f))
        }
        return true
    }

    private fun applyScreenBrightness(screenBrightness: Float) {
        val window = window ?: return
        val attributes = window.attributes
        // Values outside 0..1 are dropped; onVerticalScroll clamps its steps first.
        if (screenBrightness !in 0f..1f) {
            return
        }
        // The attributes must be set back on the window for the new value to take effect.
        attributes.screenBrightness = screenBrightness
        window.attributes = attributes

        binding.apply {
            // Only isFullscreen is checked; the other fullscreen flags do not enable the
            // indicator.
            if (isFullscreen && brightnessControl.hasIndicator()) {
                // Example: 0.6 becomes 60.
                umaBrightnessView.setIndicator((screenBrightness * 100).roundToInt())
            }
        }
    }

    private companion object {
        const val MAX_SYSTEM_BRIGHTNESS_F = 255f
        const val AVERAGE_SYSTEM_BRIGHTNESS = 128
        const val AVERAGE_BRIGHTNESS = 0.5f
    }
}
