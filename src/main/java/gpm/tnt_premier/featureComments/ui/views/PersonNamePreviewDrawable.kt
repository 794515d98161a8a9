/*
 * Draws a filled circle with one text symbol centred inside it, sized to the drawable's bounds.
 * Setting reversed swaps the two colours. On each bounds change, the symbol's pixel box is
 * measured into textRect, and draw uses that box to centre the glyph instead of centring on its
 * baseline.
 */
package gpm.tnt_premier.featureComments.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import gpm.tnt_premier.featureComments.R

internal class PersonNamePreviewDrawable(
    context: Context,
    private val symbol: String,
    reversed: Boolean = false
) : Drawable() {

    /**
     * When reversed is true, the text uses the background colour and the circle below uses the
     * symbol colour, giving an inverted badge.
     */
    @ColorRes
    private val textColor = if (reversed)
        R.color.comment_person_preview_background
    else
        R.color.comment_person_preview_symbol

    @ColorRes
    private val backgroundColor = if (reversed)
        R.color.comment_person_preview_symbol
    else
        R.color.comment_person_preview_background

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize =
            context.resources.getDimensionPixelSize(R.dimen.comment_item_person_preview_symbol_text_size)
                .toFloat()
        ResourcesCompat.getFont(context, R.font.sf_pro_text_bold)?.let(this::setTypeface)
        color = ContextCompat.getColor(context, textColor)
    }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, backgroundColor)
    }

    private val textRect = Rect()

    /**
     * The radius is half the width, so the circle's diameter equals the bounds width whatever the
     * height is.
     */
    override fun draw(canvas: Canvas) {
        canvas.drawCircle(
            /* cx = */ bounds.exactCenterX(),
            /* cy = */ bounds.exactCenterY(),
            /* radius = */ (bounds.width() / 2f),
            /* paint = */ backgroundPaint
        )
        // textRect is measured relative to the text origin on the baseline, so subtracting its
        // centre puts the glyph box's centre on the bounds centre. For example, a rect with top
        // -30 and bottom 0 has a centre of -15, so y becomes centerY + 15.
        canvas.drawText(
            /* text = */ symbol,
            /* x = */ bounds.exactCenterX() - textRect.exactCenterX(),
            /* y = */ bounds.exactCenterY() - textRect.exactCenterY(),
            /* paint = */ textPaint
        )
    }

    override fun setAlpha(alpha: Int) = Unit

    /**
     * The filter is applied to the text paint only, and a null argument leaves any earlier filter
     * in place.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        colorFilter?.let(textPaint::setColorFilter)
    }

    override fun getOpacity(): Int = PixelFormat.UNKNOWN

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        textPaint.getTextBounds(symbol, 0, symbol.length, textRect)
    }
}
