/*
 * Base card for tips with a centered message and left and right icon containers, built by an init
 * sequence that inflates the layout, lets subclasses hook in through onViewInflated, then reads
 * the ym_TipView and TextInputView attributes. Subclasses may override inflate, onViewInflated,
 * init and obtainAttrs; the last two must call super. Child views are looked up lazily by id, so
 * they resolve only after inflate has added the layout. Enabling the card also enables the message
 * view.
 */
package ru.evtatia.sdk.gui.widgetV2.tip

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.applyRippleEffect
import ru.evtatia.sdk.gui.utils.extensions.getThemedColor
import ru.evtatia.sdk.gui.widget.BaseCardView
import ru.evtatia.sdk.gui.widget.text.TextBodyView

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
public abstract class AbstractTipDoubleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCardView(context, attrs, defStyleAttr) {

    /**
     * Resolved on first access, which must come after inflate; a layout that replaces inflate
     * needs a view with this id.
     */
    private val messageViewLazy: Lazy<TextBodyView> = lazy { findViewById(R.id.message) }

    private val messageView: TextBodyView
        get() = messageViewLazy.value

    private val leftIconContainerLazy: Lazy<FrameLayout> = lazy { findViewById(R.id.left_icon_container) }
    val leftIconContainer: FrameLayout
        get() = leftIconContainerLazy.value

    private val rightIconContainerLazy: Lazy<FrameLayout> = lazy { findViewById(R.id.right_icon_container) }
    val rightIconContainer: FrameLayout
        get() = rightIconContainerLazy.value
    open fun onViewInflated() {
    }
    /**
     * The setter recolors the card and reapplies the ripple with the default color_ripple color,
     * not the ym_tip_background_ripple_color attribute.
     */
    @ColorInt
    var background = context.getThemedColor(R.attr.colorCardTint)
        set(value) {
            field = value
            val rippleColor = ContextCompat.getColor(context, R.color.color_ripple)
            setCardBackgroundColor(value)
            applyRippleEffect(rippleColor)
        }

    var messageAppearance = R.style.Text_Body_Medium
        set(value) {
            // Zero, which obtainAttrs passes when the appearance attribute is absent, is ignored
            // so the message keeps its current appearance.
            if (value != 0) {
                TextViewCompat.setTextAppearance(messageView, value)
            }
        }

    var message: CharSequence?
        get() = messageView.text
        set(value) {
            messageView.text = value
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        messageView.isEnabled = enabled
    }

    init {
        // Order matters: views that subclasses create in onViewInflated must exist before
        // obtainAttrs applies icons and enabled state. This block runs inside the superclass
        // constructor, before subclass property initializers.
        inflate()
        onViewInflated()

        init(attrs, defStyleAttr)
    }

    @CallSuper
    open fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        context
            .obtainStyledAttributes(attrs, R.styleable.ym_TipView, defStyleAttr, 0)
            .apply {
                obtainAttrs(this)
                recycle()
            }

        context
            .obtainStyledAttributes(attrs, R.styleable.TextInputView, defStyleAttr, 0)
            .apply {
                // Int.MAX_VALUE when android:maxLines is absent leaves the message unbounded.
                messageView.maxLines = getInt(R.styleable.TextInputView_android_maxLines, Int.MAX_VALUE)
                recycle()
            }
    }

    open fun inflate() {
        View.inflate(context, R.layout.ym_tip_double_icon, this)
    }

    @CallSuper
    open fun obtainAttrs(a: TypedArray) {
        val backgroundColor = a.getColor(
            R.styleable.ym_TipView_ym_tip_background_color,
            context.getThemedColor(R.attr.colorCardTint)
        )

        val rippleColor = a.getColor(
            R.styleable.ym_TipView_ym_tip_background_ripple_color,
            ContextCompat.getColor(context, R.color.color_ripple)
        )

        // Applied directly rather than through background, so the ripple color from the attribute
        // is honored.
        setCardBackgroundColor(backgroundColor)
        applyRippleEffect(rippleColor)

        messageAppearance = a.getResourceId(R.styleable.ym_TipView_ym_tip_message_text_appearance, 0)
        message = a.getString(R.styleable.ym_TipView_ym_tip_message)
        // Set last so that setEnabled overrides, including subclass ones, see views already
        // configured; the default is enabled.
        isEnabled = a.getBoolean(R.styleable.ym_TipView_ym_tip_enabled, true)
    }

    /**
     * Replaces any existing listener on the whole container; the clicked view is not passed on.
     */
    public fun setLeftIconClickListener(listener: () -> Unit) {
        leftIconContainer.setOnClickListener { listener() }
    }

    public fun setRightIconClickListener(listener: () -> Unit) {
        rightIconContainer.setOnClickListener { listener() }
    }

    companion object {

        private const val DEFAULT_VALUE = 0
    }
}
