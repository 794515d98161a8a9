/*
 * Seek bar that paints itself in a fixed order: background, tick marks, progress, dot marks and
 * thumb. It registers itself with the superclass as the change listener. It forwards events to the
 * caller's listener only while enabled, and ends a drag when the bar is disabled. Dots are
 * positions in percent of the width, drawn with a tinted bitmap only while they lie ahead of the
 * progress. Changing their size or colour redraws the bar.
 */
package tech.galvatix.player.internal.core.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.utils.getDimen

/**
 * Custom seekbar that draws tick marks and dot marks over the progress
 */
internal class UmaSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr), OnSeekBarChangeListener {

    /**
     * Caller's listener; the superclass always holds this view instead.
     */
    private var progressListener: OnSeekBarChangeListener? = null

    /**
     * Last value passed to setEnabled, false until it is first called; it gates event forwarding.
     */
    private var enabledState = false

    /**
     * True between a forwarded start of a drag and its stop.
     */
    private var tracking = false

    /**
     * Dot positions in percent of the width; null means no dots are drawn.
     */
    private var dots: DoubleArray? = null

    internal var dotsWidth: Int = getDimen(R.dimen.uma_dots_bar_mark_width)
        set(value) {
            field = value
            invalidate()
        }

    internal var dotsHeight: Int = getDimen(R.dimen.uma_seek_bar_height)
        set(value) {
            field = value
            invalidate()
        }

    internal var dotsColor: Int = Color.WHITE
        set(value) {
            field = value
            // SRC_IN paints the colour over the bitmap's opaque pixels, keeping its shape.
            dotsPaint.colorFilter = PorterDuffColorFilter(value, PorterDuff.Mode.SRC_IN)
            invalidate()
        }

    private val dotsPaint = Paint().apply {
        // The dotsColor initializer does not run its setter, so this paint is built here with the
        // initial white.
        colorFilter = PorterDuffColorFilter(dotsColor, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Null when the drawable cannot be loaded, in which case no dots are drawn.
     */
    private var markBitmap: Bitmap? =
        AppCompatResources.getDrawable(context, R.drawable.uma_midroll_mark)?.toBitmap()

    init {
        invalidate()
    }

    private fun drawDots(canvas: Canvas) {
        // Pixels per percent: a 500 px bar gives 5, so a dot at 40 starts at x = 200.
        val ratio = measuredWidth.toDouble() / 100
        // Уставнавливаем точки на сикбар только в случае, если точка уже не пройдена
        dots?.let {
            val filteredDots = mutableListOf<Double>()
            for (item in it) {
                // Only dots strictly beyond the progress percentage stay; without a progress
                // drawable, the fallback of 100 drops every dot up to 100.
                if ((progressDrawable?.percentage ?: 100f) < item) {
                    filteredDots.add(item)
                }
            }
            if (filteredDots.isNotEmpty()) {
                markBitmap?.apply {
                    filteredDots.forEach { dot ->
                        val left = (dot * ratio).toFloat()
                        // Centred vertically with integer halves: bar height 40 and dotsHeight 7
                        // give top 17 and bottom 23, a 6 px rect.
                        val top = measuredHeight.toFloat() / 2 - dotsHeight / 2
                        val right = dotsWidth + left
                        val bottom = measuredHeight.toFloat() / 2 + dotsHeight / 2
                        canvas.drawBitmap(this, null, RectF(left, top, right, bottom), dotsPaint)
                    }
                }
            }
        }
    }

    override fun drawTickMarks(canvas: Canvas) {
        tickMark?.let { tickMark ->
            var count = max
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the bar has a minimum, so the intervals are max - min; on earlier
                // versions only max counts.
                count = max - min
            }
            if (count > 1) {
                val w = tickMark.intrinsicWidth
                val h = tickMark.intrinsicHeight
                // A negative intrinsic size falls back to a 2 px box.
                val halfW = if (w >= 0) w / 2 else 1
                val halfH = if (h >= 0) h / 2 else 1
                tickMark.setBounds(-halfW, -halfH, halfW, halfH)
                val spacing: Float =
                    ((width - paddingLeft - paddingRight) / count.toFloat())
                // Restored after the loop so the translations do not shift later drawing.
                val saveCount = canvas.save()
                canvas.translate(paddingLeft.toFloat(), (height / 2).toFloat())
                for (i in 0..count) {
                    tickMark.draw(canvas)
                    canvas.translate(spacing, 0f)
                }
                canvas.restoreToCount(saveCount)
            }
        }
    }

    fun hideAllDots() {
        dots = null
        invalidate()
    }

    /**
     * Does not call super.onDraw; the whole bar is drawn here, under the instance lock.
     */
    @Synchronized
    override fun onDraw(canvas: Canvas) {
        // background
        ContextCompat.getDrawable(context, R.drawable.uma_background_seekbar)?.draw(canvas)
        // background tickmarks
        drawTickMarks(canvas)
        // progress
        progressDrawable?.draw(canvas)
        // dots
        drawDots(canvas)
        // thumb
        thumb?.let { thumb ->
            val saveCount = canvas.save()
            // shift by the left padding minus the thumb offset and by the top padding
            canvas.translate((paddingLeft - thumbOffset).toFloat(), paddingTop.toFloat())
            thumb.draw(canvas)
            canvas.restoreToCount(saveCount)
        }

    }

    public override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (enabledState) {
            // seekBar is passed on as null when it is not an UmaSeekBar.
            progressListener?.onProgressChanged(seekBar as? UmaSeekBar, progress, fromUser)
        } else if (tracking) {
            // A change while disabled mid-drag ends the drag and notifies the listener's stop.
            onStopTrackingTouch(seekBar)
        }
    }

    public override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Starts while disabled are neither tracked nor forwarded.
        if (enabledState) {
            tracking = true
            progressListener?.onStartTrackingTouch(seekBar)
        }
    }

    public override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Stop is always forwarded, even when its start was not.
        tracking = false
        progressListener?.onStopTrackingTouch(seekBar)
    }

    fun setBackground(background: SeekBarDrawable?) {
        super.setBackground(background)
    }

    fun setDots(dots: DoubleArray) {
        this.dots = dots
        invalidate()
    }

    override fun setEnabled(enabled: Boolean) {
        enabledState = enabled
        // Ends an active drag before the superclass disables the view.
        if (!enabled && tracking) {
            onStopTrackingTouch(this)
        }
        super.setEnabled(enabled)
    }

    override fun setOnSeekBarChangeListener(l: OnSeekBarChangeListener?) {
        // The caller's listener is kept here and this view is registered instead, so forwarding
        // can be gated.
        progressListener = l
        super.setOnSeekBarChangeListener(this)
    }

    fun setProgressDrawable(drawable: SeekBarDrawable?) {
        super.setProgressDrawable(drawable)
    }

    override fun getBackground(): SeekBarDrawable? {
        // Returns null when the background is not a SeekBarDrawable.
        return super.getBackground() as? SeekBarDrawable
    }

    override fun getProgressDrawable(): SeekBarDrawable? {
        return super.getProgressDrawable() as? SeekBarDrawable
    }

}
