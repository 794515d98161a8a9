/*
 * Tip card that fills the inherited left and right containers with icon views from overridable
 * factory methods and hides a container whose icon is null. Icon views are created in
 * onViewInflated, which the base constructor calls before it reads attributes, so obtainAttrs can
 * set icons from ym_tip_left_icon and ym_tip_right_icon and setEnabled can reach them.
 */
package ru.evtatia.sdk.gui.widgetV2.tip

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.setVisible
import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView
import ru.evtatia.sdk.gui.widgetV2.image.IconImageView

/**
 * Layout with left and right image and text view in the center.
 *
 * Attributes:
 *
 * { ym_tip_message           } text view message
 *
 * { ym_tip_message_text_appearance           } text appearance for message
 *
 * { ym_tip_left_icon         } left image
 *
 * { ym_tip_right_icon        } right image
 *
 * { ym_tip_enabled        } is view enabled
 *
 * { ym_tip_background_color} color of tip background
 *
 * { ym_tip_background_ripple_color} ripple color background
 *
 * [layout][ru.evtatia.sdk.gui.gui.R.layout.ym_tip_double_icon]
 */
public open class TipDoubleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ym_TipImageView_Style,
) : AbstractTipDoubleImageView(context, attrs, defStyleAttr) {

    /**
     * Assigned in onViewInflated during base construction; because it has no initializer, the
     * assignment survives this class's own initialization.
     */
    private lateinit var leftImageView: AbstractIconImageView

    private lateinit var rightImageView: AbstractIconImageView
    /**
     * Called once per view from onViewInflated, before this subclass's constructor body runs, so
     * overrides must not rely on subclass fields.
     */
    open fun createLeftImageView(): AbstractIconImageView {
        return IconImageView(context)
    }

    open fun createRightImageView(): AbstractIconImageView {
        return IconImageView(context)
    }

    public var leftIcon: Drawable?
        get() = leftImageView.image
        set(value) {
            // A null drawable hides the container; the image view still receives null.
            leftIconContainer.setVisible(value != null)
            leftImageView.setImage(value)
        }

    public var rightIcon: Drawable?
        get() = rightImageView.image
        set(value) {
            rightIconContainer.setVisible(value != null)
            rightImageView.setImage(value)
        }

    override fun obtainAttrs(a: TypedArray) {
        leftIcon = a.getDrawable(R.styleable.ym_TipView_ym_tip_left_icon)
        rightIcon = a.getDrawable(R.styleable.ym_TipView_ym_tip_right_icon)
        super.obtainAttrs(a)
    }

    override fun onViewInflated() {
        super.onViewInflated()

        leftImageView = createLeftImageView()
        rightImageView = createRightImageView()

        leftIconContainer.addView(leftImageView)
        rightIconContainer.addView(rightImageView)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // The image views exist by then, since onViewInflated runs before the base obtainAttrs
        // call that sets isEnabled.
        leftImageView.isEnabled = enabled
        rightImageView.isEnabled = enabled
    }
}
