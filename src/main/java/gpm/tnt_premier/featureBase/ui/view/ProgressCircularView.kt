/*
 * Circular progress indicator that draws a full background ring, a progress arc over it and an
 * optional icon inside. The colour and width setters push their values into the paints and
 * invalidate, while progress only stores its value, so update() sets progress and icon together
 * and then redraws. Each onDraw clears the canvas, fits the ring to the smaller view dimension and
 * paints ring, arc and icon in that order.
 */
package gpm.tnt_premier.featureBase.ui.view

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
import gpm.tnt_premier.uikit.inRange
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.ui.extensions.onAttrs
import kotlin.math.min

@Suppress("unused")
class ProgressCircularView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /** Clockwise rotation of the start of the arc at an angle */
    private var startAngle: Int = 0

    var icon: Drawable? = null

    /**
     * Inset of the icon from the ring's bounding box on every side, in pixels.
     */
    private var iconPadding = 0f

    /** Arc stroke width */
    var strokeWidth: Float = 8f
        set(value) {
            field = value
            strokePaint.strokeWidth = value
            progressPaint.strokeWidth = value
            invalidate()
        }

    /** Progress stroke color */
    var progressColor: Int = Color.BLACK
        set(value) {
            field = value
            progressPaint.color = value
            invalidate()
        }

    /** Stroke's bg color */
    var bgColor: Int = Color.WHITE
        set(value) {
            field = value
            strokePaint.color = value
            invalidate()
        }

    /** Progress value from 0.0 to 1.0 */
    var progress: Float = 0f
        set(value) {
            // The value passes through inRange(0f, 1f), and no redraw is requested here.
            field = value.inRange(0f, 1f)
        }

    private val clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val strokePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
    }
    /**
     * Copies the antialias and stroke style of strokePaint; its colour and width come later
     * through the property setters.
     */
    private val progressPaint = Paint(strokePaint)
    private val arcBounds = RectF()

    /**
     * Runs after the paints above exist, so the setters it triggers can update them.
     */
    init {
        onAttrs(attrs, R.styleable.ProgressCircularView) {
            strokeWidth = getDimension(R.styleable.ProgressCircularView_pcv_strokeWidth, strokeWidth)
            progressColor = getColor(R.styleable.ProgressCircularView_pcv_progressColor, progressColor)
            bgColor = getColor(R.styleable.ProgressCircularView_pcv_bgColor, bgColor)
            // Degrees clockwise from the 3 o'clock position, as drawArc measures angles.
            startAngle = getInt(R.styleable.ProgressCircularView_pcv_startAngle, startAngle)
            iconPadding = getDimension(R.styleable.ProgressCircularView_pcv_iconPadding, iconPadding)
        }
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /** General method for updating progress and image at once */
    fun update(progress: Float, centerIcon: Drawable?) {
        this.icon = centerIcon
        this.progress = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPaint(clearPaint)
        val halfWidth = canvas.width / 2f
        val halfHeight = canvas.height / 2f

        val width = strokeWidth
        // Half the stroke is subtracted so the ring stays inside the view: a 100x80 view with
        // stroke 8 gives radius 36 and bounds 14..86 by 4..76.
        val radius = min(halfWidth, halfHeight) - width / 2f
        arcBounds.apply {
            left = halfWidth - radius
            top = halfHeight - radius
            right = halfWidth + radius
            bottom = halfHeight + radius
        }
        canvas.drawArc(arcBounds, startAngle.toFloat(), 360f * 1f, false, strokePaint)
        // The sweep scales with progress; e.g. 0.25 draws a 90 degree arc from startAngle over the
        // background ring.
        canvas.drawArc(arcBounds, startAngle.toFloat(), 360f * progress, false, progressPaint)
        icon?.let {
            icon?.apply {
                val padding = iconPadding.toInt()
                // The icon fills the ring's bounding box minus iconPadding, truncated to whole
                // pixels.
                setBounds(
                    arcBounds.left.toInt() + padding,
                    arcBounds.top.toInt() + padding,
                    arcBounds.right.toInt() - padding,
                    arcBounds.bottom.toInt() - padding
                )
                draw(canvas)
            }
        }
    }
}
