/*
 * A TextView that draws its text itself, first as an outline and then as a fill, instead of using
 * the standard rendering. Attributes supply the outline width and an optional drawable; each
 * non-empty size change turns the drawable into a bitmap the size of the view and uses it as a
 * clamped shader for the outline. Both paints copy the view's text settings on every draw.
 */
package one.premier.uikit.presentationlayer.widgets

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.graphics.drawable.toBitmap
import gpm.tnt_premier.uikit.R
import gpm.tnt_premier.uikit.onAttrs

@StabilityInferred(parameters = 0)
class OutlinedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val strokePaint = TextPaint()
    private val fillPaint = TextPaint()
    private val textBounds = Rect()
    
    private var strokeWidth = 0F
    private var shaderDrawable: Drawable? = null
    private var textShader: BitmapShader? = null

    init {
        onAttrs(attrs, R.styleable.OutlinedTextView) {
            strokeWidth = getDimension(R.styleable.OutlinedTextView_otv_stroke_width, 0f)
            shaderDrawable = getDrawable(R.styleable.OutlinedTextView_otv_stroke_background)
        }
        // The outline is drawn with XOR and the fill after it with SRC, so the fill's pixels
        // replace whatever the outline left inside the glyphs.
        strokePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.XOR)
        fillPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (measuredWidth > 0 && measuredHeight > 0) {
            textShader = shaderDrawable?.toBitmap(measuredWidth, measuredHeight)?.let {
                BitmapShader(it, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            }
            // From the first non-empty size on, the view draws into a software layer with a
            // transparent shadow whose radius equals the text size.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
            setShadowLayer(textSize, 0F, 0F, Color.TRANSPARENT)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // setup stroke paint
        strokePaint.apply {
            textSize = this@OutlinedTextView.textSize
            style = Paint.Style.STROKE
            strokeWidth = this@OutlinedTextView.strokeWidth
            // This is null until both a drawable and a non-empty size exist; until then the
            // outline uses the paint's own colour.
            shader = textShader
            isAntiAlias = true
            typeface = this@OutlinedTextView.typeface
            letterSpacing = this@OutlinedTextView.letterSpacing
        }

        // setup fill paint
        fillPaint.apply {
            textSize = this@OutlinedTextView.textSize
            color = currentTextColor
            // Carries over any shader set on the view's own paint, such as a gradient.
            shader = paint.shader
            style = Paint.Style.FILL
            isAntiAlias = true
            typeface = this@OutlinedTextView.typeface
            letterSpacing = this@OutlinedTextView.letterSpacing
        }

        // calculate x-y coordinates for aligned text
        val text = text.toString()
        fillPaint.getTextBounds(text, 0, text.length, textBounds)
        val centerX = width / 2F
        val centerY = height / 2F
        val textHeight = textBounds.height().toFloat()
        val x = when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            // Only horizontal centring is used; CENTER, for example, masks to CENTER_HORIZONTAL,
            // and any other horizontal gravity starts at the left padding.
            Gravity.CENTER_HORIZONTAL -> centerX - strokePaint.measureText(getText().toString()) / 2
            else -> paddingLeft.toFloat()
        }
        // Vertical gravity is ignored: with a height of 100 and text bounds 40 high, the baseline
        // is 50 + 20 = 70.
        val y = centerY + textHeight / 2

        // draw text
        canvas.drawText(getText().toString(), x, y, strokePaint)
        canvas.drawText(getText().toString(), x, y, fillPaint)
    }
}
