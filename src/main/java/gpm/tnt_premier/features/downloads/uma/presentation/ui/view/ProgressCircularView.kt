/*
 * Draws a circular progress indicator: a full background ring, a foreground arc sweeping a
 * fraction of 360 degrees from a configurable start angle, and an optional drawable inset in the
 * middle. Colours, stroke width, start angle and icon padding come from XML attributes read once
 * in init, and the setters called there push them into the two stroke paints. Callers drive the
 * view through update, which sets the fraction and icon together and triggers one redraw. onDraw
 * clears its software layer and recomputes the geometry from the canvas size on every frame.
 */
package gpm.tnt_premier.features.downloads.uma.presentation.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import gpm.tnt_premier.features.downloads.uma.R
import one.premier.features.handheld.domain.entity.inRange

class ProgressCircularView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /**
     * The value passes through inRange with bounds 0 and 1. Assigning it alone does not
     * invalidate, so update is the path that redraws.
     */
    var progress: Float = 0f
        set(value) {
            field = value.inRange(0f, 1f).toFloat()
        }

    /**
     * Assigning the icon alone does not trigger a redraw either.
     */
    var icon: Drawable? = null
    var progressColor: Int = Color.BLACK
        set(value) {
            field = value
            progressPaint.color = value
            invalidate()
        }

    var bgColor: Int = Color.WHITE
        set(value) {
            field = value
            bgPaint.color = value
            invalidate()
        }

    var strokeWidth: Float = 8f
        set(value) {
            field = value
            bgPaint.strokeWidth = value
            progressPaint.strokeWidth = value
            invalidate()
        }

    /**
     * The angle in degrees where both arcs begin. Canvas measures 0 at three o'clock and sweeps
     * clockwise.
     */
    private var startAngle = 0
    private var iconPadding = 0f

    private val arcBounds = RectF()
    private val clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val bgPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
    }
    /**
     * Copies bgPaint's anti-aliasing and stroke style. Stroke width and colour are applied
     * afterwards by the setters called in init.
     */
    private val progressPaint = Paint(bgPaint)

    /**
     * This block must stay after the paint declarations, because the setters called here write
     * into bgPaint and progressPaint. The default values above reach the paints only through these
     * calls.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.ProgressCircularView, 0, 0).apply {
            strokeWidth = getDimension(R.styleable.ProgressCircularView_pcv_strokeWidth, strokeWidth)
            progressColor = getColor(R.styleable.ProgressCircularView_pcv_progressColor, progressColor)
            bgColor = getColor(R.styleable.ProgressCircularView_pcv_bgColor, bgColor)
            startAngle = getInt(R.styleable.ProgressCircularView_pcv_startAngle, startAngle)
            iconPadding = getDimension(R.styleable.ProgressCircularView_pcv_iconPadding, iconPadding)
            recycle()
        }
        // A software layer lets the CLEAR pass in onDraw erase only this view's own pixels.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPaint(clearPaint)

        val width = canvas.width.toFloat()
        val height = canvas.height.toFloat()
        // The radius is reduced by half the stroke so the ring's outer edge just touches the
        // shorter side. For example, a 48x40 canvas with stroke 8 gives radius 16 centred at (24,
        // 20), with the outer edge at 20.
        val maxRadius = width.coerceAtMost(height) / 2
        val radius = maxRadius - strokeWidth / 2
        val centerX = width / 2
        val centerY = height / 2
        arcBounds.apply {
            left = centerX - radius
            right = centerX + radius
            top = centerY - radius
            bottom = centerY + radius
        }
        canvas.drawArc(arcBounds, startAngle.toFloat(), 360f * 1F, false, bgPaint)
        // The arc sweeps 360 times progress over the background ring, so 0.25 draws a quarter
        // ring.
        canvas.drawArc(arcBounds, startAngle.toFloat(), 360f * progress, false, progressPaint)

        icon?.let { icon ->
            val padding = iconPadding.toInt()
            // The icon fills the square through the stroke's centreline, inset by iconPadding on
            // each side and truncated to whole pixels.
            icon.setBounds(
                arcBounds.left.toInt() + padding,
                arcBounds.top.toInt() + padding,
                arcBounds.right.toInt() - padding,
                arcBounds.bottom.toInt() - padding
            )
            icon.draw(canvas)
        }
    }

    /**
     * Sets both values before a single invalidate, so a caller gets one redraw per state change.
     */
    fun update(
        progress: Float,
        centerIcon: Drawable?,
    ) {
        this.progress = progress
        this.icon = centerIcon
        invalidate()
    }
}
