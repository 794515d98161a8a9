/*
 * Scales an image to fill the view's width between its paddings and keeps its top edge fixed, so
 * any part taller than the view is cut off at the bottom. The matrix is recomputed in setFrame and
 * after each layout, and the scale type is held at MATRIX so this matrix is what gets drawn.
 */
package gpm.tnt_premier.uikit.presentationlayer.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView.ScaleType

import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView с масштабированием по ширине и обрезкой снизу
 */
class TopCropImageView(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatImageView(context, attrs) {

    init {
        scaleType = ScaleType.MATRIX
    }

    fun applyTopCrop() {
        val drawable = drawable ?: return
        val matrix = imageMatrix

        // используем paddingLeft и paddingRight!
        val contentWidth = width - paddingLeft - paddingRight

        // The same factor is used on both axes to keep the aspect ratio; a 1080px content width
        // and a 540px drawable give a scale of 2. No translation is set, so the image stays
        // anchored at the top-left.
        val scale = contentWidth.toFloat() / drawable.intrinsicWidth.toFloat()

        matrix.setScale(scale, scale)

        imageMatrix = matrix
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        applyTopCrop()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        applyTopCrop()
        return super.setFrame(l, t, r, b)
    }

    /**
     * Any other scale type, whether from XML or from code, is ignored.
     */
    override fun setScaleType(scaleType: ScaleType?) {
        // Оставляем matrix
        if (scaleType == ScaleType.MATRIX) super.setScaleType(scaleType)
    }
}
