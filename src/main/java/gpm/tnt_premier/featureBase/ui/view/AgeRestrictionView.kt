/*
 * Age badge over a custom-drawn backdrop. Setting age fills in the label and the ic_age_plus
 * background, while bgColor and cornerRadius shape a translucent fill that onDraw paints behind
 * the inflated children. The paint is rebuilt whenever bgColor changes, and both shape setters
 * invalidate so the next draw uses the new values.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.databinding.ViewAgeRestrictionBinding
import gpm.tnt_premier.featureBase.ui.extensions.int_

class AgeRestrictionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewAgeRestrictionBinding =
        ViewAgeRestrictionBinding.inflate(LayoutInflater.from(context), this, true)

    var cornerRadius = 0
        set(value) {
            field = value
            invalidate()
        }

    var age: Int? = null
        set(value) {
            field = value
            binding.tvAge.text = value?.toString()
            // Null clears both the text and the background, since resource id 0 removes the
            // background.
            binding.tvAge.setBackgroundResource(value?.let { R.drawable.ic_age_plus } ?: 0)
        }

    var bgColor: Int? = null
        set(value) {
            field = value
            // A null color leaves no paint, so onDraw draws no fill. Alpha is set after color, so
            // the resource alpha replaces the color's own alpha.
            bgPaint =
                value?.let {
                    Paint().apply {
                        style = Paint.Style.FILL
                        isAntiAlias = true
                        color = it
                        alpha = context.int_(R.integer.age_restriction_alpha)
                    }
                }
            invalidate()
        }

    private var bgPaint: Paint? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AgeRestrictionView, 0, 0).apply {
            cornerRadius = getDimensionPixelSize(R.styleable.AgeRestrictionView_arCornerRadius, cornerRadius)
            // The fill color comes from a color resource, not from the styled attributes.
            bgColor = ContextCompat.getColor(context, R.color.age_restriction_bg)
            recycle()
        }
        // ViewGroups skip onDraw by default; without this call the backdrop would never be
        // painted.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        bgPaint?.let { paint ->
            val path = Path().apply {
                moveTo(0f, 0f)
                lineTo(width.toFloat() - cornerRadius, 0f)
                quadTo(width.toFloat(), 0f, width.toFloat(), cornerRadius.toFloat())
                lineTo(width.toFloat(), height.toFloat())
                close()
            }
            canvas.drawPath(path, paint)
        }
        // The fill is painted first, and children are drawn later, so they sit on top of it.
        super.onDraw(canvas)
    }
}
