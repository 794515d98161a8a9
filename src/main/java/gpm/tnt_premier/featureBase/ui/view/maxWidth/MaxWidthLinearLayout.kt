package gpm.tnt_premier.featureBase.ui.view.maxWidth

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * [LinearLayout], который может задавать максимальную ширину области своего отображения.
 *
 * Если не задавать значение ограничения напрямую в разметке, подставляется значение [R.dimen.panel_max_width]
 * Иначе можно использовать атрибут R.attr.lyt_maxWidth и отрегулировать ширину сразу в шаблоне
 */
class MaxWidthLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * The helper reads lyt_maxWidth from the same attrs once, at construction.
     */
    private val helper = MaxWidthHelper(context = context, attrs = attrs)

    /**
     * Only the width spec may be narrowed before LinearLayout measures; the height spec passes
     * through as given.
     */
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
