/*
 * Draws a span of text as a pill: a rounded rectangle in backgroundColor, padded on both sides,
 * with the text drawn over it in textColor. getSize reserves the padded width so the line leaves
 * room, and draw then paints the box and text within that width.
 */
package gpm.tnt_premier.uikit.presentationlayer.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.LineHeightSpan
import android.text.style.ReplacementSpan

class RoundedBackgroundSpan(
    var backgroundColor: Int,
    var textColor: Int,
    val padding: Int = 16,
    var radius: Float = 6f
) : ReplacementSpan(), LineHeightSpan {

    /**
     * The width is the measured text plus padding on each side; text measuring 40px with the
     * default padding of 16 takes 72px. fm is left untouched, so line metrics come from the font.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int = (paint.measureText(text, start, end) + padding + padding).toInt()

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        paint.color = backgroundColor
        val rect = RectF(
            x,
            top.toFloat(),
            x + paint.measureText(text, start, end) + padding * 2,
            bottom.toFloat()
        )

        canvas.drawRoundRect(rect, radius, radius, paint)
        paint.color = textColor
        // The text is shifted right by padding and drawn on the line's baseline y, inside the box.
        canvas.drawText(text ?: "", start, end, x + padding, y.toFloat(), paint)
    }

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt?
    ) { }

    /**
     * The arguments come in the order text color, then background, which is the reverse of the
     * constructor.
     */
    fun setColor(textColor: Int, backgroundColor: Int) {
        this.backgroundColor = backgroundColor
        this.textColor = textColor
    }
}
