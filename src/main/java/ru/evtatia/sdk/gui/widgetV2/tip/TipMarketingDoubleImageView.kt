package ru.evtatia.sdk.gui.widgetV2.tip

import android.content.Context
import android.util.AttributeSet
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorFadeInverseView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorFadeView

/**
 * Marketing layout with left and right image and text view in the center.
 *
 * Attributes:
 *
 * { ym_tip_message           } text view message
 *
 * { ym_tip_message_text_appearance           } text appearance for message
 *
 * { ym_tip_enabled        } is view enabled
 *
 * { ym_tip_background_color} color of tip background
 *
 * { ym_tip_background_ripple_color} ripple color background
 *
 * [layout][ru.evtatia.sdk.gui.gui.R.layout.ym_tip_double_icon]
 */
public class TipMarketingDoubleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ym_TipMarketingView_Style
) : TipDoubleImageView(context, attrs, defStyleAttr) {

    /**
     * Only the icon views differ from the parent. The left side gets the inverse fade variant and
     * the right the plain one. The layout and attribute handling, including the icon attributes,
     * are inherited.
     */
    override fun createLeftImageView(): AbstractIconImageView {
        return IconVectorFadeInverseView(context)
    }

    override fun createRightImageView(): AbstractIconImageView {
        return IconVectorFadeView(context)
    }
}
