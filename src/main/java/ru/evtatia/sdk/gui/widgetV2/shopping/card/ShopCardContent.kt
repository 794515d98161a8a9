/*
 * Builds a square shopping card that shows either a vector icon or a full image on a themed,
 * rippled background. init inflates the layout, picks and adds the icon view by the icon-type
 * attribute, then feeds the icon and image attributes through the same setters used at runtime.
 * The icon and image setters keep the two views mutually exclusive, and because image is applied
 * after icon, an image attribute wins when both are set.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.applyAppCompatRippleEffect
import ru.evtatia.sdk.gui.utils.extensions.getStyleableDrawable
import ru.evtatia.sdk.gui.utils.extensions.getThemedColor
import ru.evtatia.sdk.gui.utils.extensions.hide
import ru.evtatia.sdk.gui.utils.extensions.show
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorPrimaryView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorView

class ShopCardContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShoppingCardBaseSmall(context, attrs, defStyleAttr) {

    @set:ColorInt
    var backroundColor: Int? = null
        set(value) {
            field = value
            if (value != null) {
                root.setBackgroundColor(value)
            }
        }

    /**
     * A non-null icon shows the icon view and hides the image view; null hides only the icon view,
     * so the image view keeps its state.
     */
    var icon: Drawable? = null
        set(value) {
            field = value
            if (value != null) {
                iconImageView.setImage(value)
                imageImageView.hide()
                iconImageView.show()
            } else {
                iconImageView.hide()
            }
        }

    var image: Drawable? = null
        set(value) {
            field = value
            if (value != null) {
                imageImageView.setImageDrawable(value)
                iconImageView.hide()
                imageImageView.show()
            } else {
                imageImageView.hide()
            }
        }

    /**
     * Assigned in init from the icon-type attribute, and it has to be assigned before init adds it
     * to root.
     */
    private lateinit var iconImageView: IconVectorView
    private val imageImageView: ImageView
        get() = findViewById(R.id.shopping_card_image)

    private val root: ConstraintLayout
        get() = findViewById(R.id.root)

    init {
        inflate(getContext(), R.layout.view_shop_card_content, this)
        setCardBackgroundColor(context.getThemedColor(R.attr.colorCardTint))
        applyAppCompatRippleEffect(ContextCompat.getColor(context, R.color.color_ripple))
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ym_ShoppingCard,
            defStyleAttr,
            0
        )

        val shopping_card_icon_type =
            array.getInt(R.styleable.ym_ShoppingCard_ym_shopping_card_icon_type, 0)
        // Only the PRIMARY and VECTOR ordinals assign iconImageView, and the addView below needs
        // it assigned.
        if (shopping_card_icon_type == ShoppingCardSmallIconViewType.PRIMARY.ordinal) {
            iconImageView = IconVectorPrimaryView(context)
            iconImageView.setImageTintColor(
                ColorStateList.valueOf((ContextCompat.getColor(context, R.color.color_type_inverse)))
            )
        } else if (shopping_card_icon_type == ShoppingCardSmallIconViewType.VECTOR.ordinal) {
            iconImageView = IconVectorView(context)
        }
        root.addView(iconImageView)
        // The icon fills root inside a 2XS horizontal and M vertical margin; requestLayout makes
        // the new params take effect.
        iconImageView.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            setMargins(
                context.resources.getDimensionPixelSize(R.dimen.ym_space2XS),
                context.resources.getDimensionPixelSize(R.dimen.ym_spaceM),
                context.resources.getDimensionPixelSize(R.dimen.ym_space2XS),
                context.resources.getDimensionPixelSize(R.dimen.ym_spaceM)
            )
        }
        iconImageView.requestLayout()
        // Both drawables are read before recycle, since the array cannot be used afterwards.
        icon = array.getStyleableDrawable(
            context,
            R.styleable.ym_ShoppingCard_ym_shopping_card_icon
        )
        image = array.getStyleableDrawable(
            context,
            R.styleable.ym_ShoppingCard_ym_shopping_card_image
        )
        array.recycle()
    }

    // Measures the height with the width spec so the card stays square
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With a width spec of EXACTLY 300 px, the height spec is also EXACTLY 300 px, whatever
        // the parent asked for the height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
