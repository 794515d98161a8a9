/*
 * Clips a rounded image view's drawing to an oval or rounded-rectangle path that matches its
 * current size and corner radius. The path is rebuilt whenever the size or a corner radius
 * changes. onDraw applies it as a clip before the superclass draws.
 */
package gpm.tnt_premier.uikit.presentationlayer.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import com.makeramen.roundedimageview.RoundedImageView

open class RoundishImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RoundedImageView(context, attrs, defStyle) {

    private val cornerRect = RectF()
    private val path = Path()
    override fun onDraw(canvas: Canvas) {
        // Clipping to an empty path would hide everything, so clipping is skipped until a shape
        // has been built.
        if (!path.isEmpty) canvas.clipPath(path)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        setPath()
    }

    override fun setCornerRadius(corner: Int, radius: Float) {
        super.setCornerRadius(corner, radius)
        setPath()
    }

    fun setPath() {
        path.apply {
            // rewind clears the previous shape, so repeated rebuilds never stack shapes on top of
            // each other.
            rewind()
            cornerRect.set(0f, 0f, width.toFloat(), height.toFloat())
            if (isOval) addOval(cornerRect, Path.Direction.CW)
            else addRoundRect(cornerRect, cornerRadius, cornerRadius, Path.Direction.CW)
        }
    }

    override fun setCornerRadius(topLeftRadius: Float, topRightRadius: Float, bottomLeftRadius: Float, bottomRightRadius: Float) {
        super.setCornerRadius(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius)
        setPath()
    }
}
