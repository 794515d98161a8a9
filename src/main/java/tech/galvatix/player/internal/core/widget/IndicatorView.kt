/*
 * A seek-bar-based indicator that starts fully transparent, fades in when a subclass calls show(),
 * and fades out again once one second passes with no further show(). Subclasses push the value
 * through setIndicator and choose the icon through setImageWith. onDraw paints the progress
 * drawable over 80% of the width, then draws the icon rotated 90 degrees. The delayed fade-out is
 * the only work posted to mainHandler, so clearing that handler in hide() or on detach cancels it.
 */
package tech.galvatix.player.internal.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.ViewPropertyAnimator
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.graphics.drawable.toBitmap
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.utils.getDimen

internal abstract class IndicatorView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attributeSet, defStyleAttr) {

    /**
     * Non-null while a fade-in is running or finished; show() checks it so repeated calls do not
     * restart the fade-in. The delayed fade-out and hide() reset it.
     */
    internal var fadeAnimator: ViewPropertyAnimator? = null
    private val mainHandler: Handler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

    protected var color: Int = Color.WHITE
    private var imageResId: Int = 0

    init {
        // Fully transparent until show() runs.
        alpha = 0F
        progressDrawable = SeekBarDrawable(Color.WHITE, getDimen(R.dimen.uma_indicator_view_seek_bar_width))
    }

    /**
     * Sets the indicator value.
     *
     * @param value The value to show.
     */
    abstract fun setIndicator(value: Int)

    /**
     * Set a new icon for the indicator.
     *
     * @param id Resource id of the icon to use.
     */
    protected fun setImageWith(@DrawableRes id: Int) {
        imageResId = id
        invalidate()
    }

    /**
     * Show the indicator view with fade-in animation.
     * Schedules hiding
     */
    protected fun show() {
        // While already shown, a further call only pushes back the fade-out.
        if (fadeAnimator == null) {
            fadeAnimator = animate()?.alpha(1F)
            fadeAnimator?.start()
        }

        // reset scheduled hiding
        mainHandler.removeCallbacksAndMessages(null)
        // Each call replaces any pending fade-out, so it fires 1000 ms after the last show().
        mainHandler.postDelayed(
            {
                fadeAnimator = null
                animate().alpha(0F).withEndAction(IndicatorHideEndAction(this))
            },
            DELAY_BEFORE_FADE_OUT
        )
    }

    /**
     * Hides the indicator immediately.
     */
    fun hide() {
        mainHandler.removeCallbacksAndMessages(null)
        fadeAnimator = null
        alpha = 0F
    }

    override fun onDetachedFromWindow() {
        // Drops the pending fade-out so it never animates a detached view.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val save = canvas.save()

        progressDrawable?.apply {
            // The bar takes 80% of the width: a 200 px wide view draws it from 0 to 160 px.
            setBounds(Rect(0, 0, (width * INDICATOR_WEIGHT).toInt(), measuredHeight))
            draw(canvas)
        }
        canvas.restoreToCount(save)

        val paint = Paint().apply { color = this@IndicatorView.color }

        // Zero means no icon has been set.
        if (imageResId != 0) {
            val drawable = AppCompatResources.getDrawable(context, imageResId)
            drawable?.toBitmap()?.let {
                canvas.rotate(90F)
                // After the 90-degree rotation, this position maps the icon to the view's
                // bottom-right corner, with the bitmap's width running along the view's height.
                canvas.drawBitmap(it, height - it.width.toFloat(), -width.toFloat(), paint)
            }
        }
    }

    /**
     * as? yields null when the background is any other drawable type.
     */
    override fun getBackground(): SeekBarDrawable? = super.getBackground() as? SeekBarDrawable

    override fun getProgressDrawable(): SeekBarDrawable? = super.getProgressDrawable() as? SeekBarDrawable

    private companion object {
        const val DELAY_BEFORE_FADE_OUT = 1000L
        const val INDICATOR_WEIGHT = 0.8F
    }
}
