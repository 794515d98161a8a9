/*
 * Draws a ring-shaped progress indicator: a full background circle, a progress arc over it from a
 * configurable start angle, and an optional drawable inset inside the ring. Styling comes from XML
 * attributes in init and later from the colour and width setters, which push values into the two
 * stroke paints and redraw. Callers change progress and icon through update, which also triggers
 * the redraw.
 */
package gpm.tnt_premier.uikit.presentationlayer.widgets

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
import gpm.tnt_premier.uikit.R
import gpm.tnt_premier.uikit.inRange
import gpm.tnt_premier.uikit.onAttrs
import kotlin.jvm.JvmOverloads
import kotlin.math.min

/**
 * Круговой прогресс с возможностью установки иконки посередине.
 */
class CircularProgressWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /**
     * Fraction of the circle, passed through inRange with bounds 0 and 1; setting it alone does
     * not invalidate, while update does.
     */
    var progress = 0F
        set(value) {
            field = value.inRange(0F, 1F)
        }

    var icon: Drawable? = null

    private var iconInset = 0F

    private var startAngle = 0

    private val clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val strokePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
    }

    /**
     * Copies anti-aliasing and STROKE style from strokePaint at construction; colour and width are
     * then set separately by the setters.
     */
    private val progressPaint = Paint(strokePaint)

    private val arcBounds = RectF()

    var progressColor: Int = Color.BLACK
        set(value) {
            field = value
            progressPaint.color = value
            invalidate()
        }

    var bgColor: Int = Color.WHITE
        set(value) {
            field = value
            strokePaint.color = value
            invalidate()
        }
    var strokeWidth: Float = 8F
        set(value) {
            field = value
            strokePaint.strokeWidth = value
            progressPaint.strokeWidth = value
            invalidate()
        }

    init {
        onAttrs(attrs, R.styleable.CircularProgressWidget) {
            progress = getFloat(R.styleable.CircularProgressWidget_progress, progress)
            progressColor = getColor(R.styleable.CircularProgressWidget_cpw_progressColor, progressColor)
            bgColor = getColor(R.styleable.CircularProgressWidget_cpw_bgColor, bgColor)
            strokeWidth = getDimension(R.styleable.CircularProgressWidget_cpw_strokeWidth, strokeWidth)
            startAngle = getInt(R.styleable.CircularProgressWidget_cpw_startAngle, startAngle)
            iconInset = getDimension(R.styleable.CircularProgressWidget_cpw_iconPadding, iconInset)
            icon = getDrawable(R.styleable.CircularProgressWidget_icon)
        }
        // A software layer gives the view its own bitmap, so the CLEAR paint in onDraw erases only
        // this view's pixels and not what lies behind it.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPaint(clearPaint)

        val fw = canvas.width.toFloat()
        val fh = canvas.height.toFloat()
        val centerX = fw / 2f
        val centerY = fh / 2f
        // Half the stroke is subtracted because a stroke is centred on its path; e.g. 100x60 px
        // with stroke 8 gives radii 46 and 26, so radius 26 and bounds 24..76 by 4..56, keeping
        // the ring inside the view.
        val maxRadiusX = centerX - strokeWidth / 2f
        val maxRadiusY = centerY - strokeWidth / 2f
        val radius = min(maxRadiusX, maxRadiusY)
        arcBounds.left = centerX - radius
        arcBounds.top = centerY - radius
        arcBounds.right = centerX + radius
        arcBounds.bottom = centerY + radius

        canvas.drawArc(arcBounds, startAngle.toFloat(), FULL_CIRCLE_SWEEP_ANGLE, false, strokePaint)
        // Sweep is progress times 360 degrees clockwise from startAngle, where 0 is the 3 o'clock
        // position, so progress 0.25 covers a quarter.
        canvas.drawArc(
            arcBounds,
            startAngle.toFloat(),
            progress * FULL_CIRCLE_SWEEP_ANGLE,
            false,
            progressPaint
        )
        icon?.let { i ->
            i.setBounds(
                (arcBounds.left.toInt() + iconInset.toInt()),
                (arcBounds.top.toInt() + iconInset.toInt()),
                (arcBounds.right.toInt() - iconInset.toInt()),
                (arcBounds.bottom.toInt() - iconInset.toInt())
            )
            i.draw(canvas)
        }
    }

    fun update(progress: Float, centerIcon: Drawable?) {
        this.progress = progress
        icon = centerIcon
        invalidate()
    }

    companion object {
        private const val FULL_CIRCLE_SWEEP_ANGLE = 360F
    }
}
