package gpm.tnt_premier.featureBase.ui.view.maxWidth

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * [ConstraintLayout], который может задавать максимальную ширину области своего отображения,
 * как [MaxWidthLinearLayout]: без атрибута R.attr.lyt_maxWidth в разметке берётся R.dimen.panel_max_width.
 */
class MaxWidthConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    private val helper = MaxWidthHelper(context = context, attrs = attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        helper.onMeasure(
            widthMeasureSpec = widthMeasureSpec,
            heightMeasureSpec = heightMeasureSpec,
            superOnMeasure = { newWidth: Int, lastHeight: Int ->
                super.onMeasure(newWidth, lastHeight)
            }
        )
    }
}
