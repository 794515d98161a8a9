/*
 * Shows a small square shopping card with a title and either an icon or an image. The icon view is
 * not part of the layout: init picks its class from a styled attribute, adds it to the root and
 * pins it to the bottom end. Only after that does init apply the title, icon and image attributes.
 * The icon and image setters hide each other's view, so the last non-null one set is the one
 * shown.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.applyAppCompatRippleEffect
import ru.evtatia.sdk.gui.utils.extensions.getDimensionPixelOffset
import ru.evtatia.sdk.gui.utils.extensions.getStyleableDrawable
import ru.evtatia.sdk.gui.utils.extensions.getThemedColor
import ru.evtatia.sdk.gui.utils.extensions.hide
import ru.evtatia.sdk.gui.utils.extensions.show
import ru.evtatia.sdk.gui.utils.properties.TextValueProperty
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorPrimaryView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorView

class ShoppingCardSmall @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShoppingCardBaseSmall(context, attrs, defStyleAttr) {

    /**
     * Reads and writes go to titleTextView through TextValueProperty.
     */
    var title: CharSequence? by TextValueProperty { titleTextView }

    /**
     * A non-null icon hides the image view; null hides only the icon view and leaves the image as
     * it was.
     */
    var icon: Drawable? = null
        set(value) {
            field = value
            iconImageView.apply {
                if (value != null) {
                    setImage(value)
                    imageImageView.hide()
                    show()
                } else hide()
            }
        }
    /**
     * A non-null image hides the icon view; null hides only the image view.
     */
    var image: Drawable? = null
        set(value) {
            field = value
            if (value != null) {
                imageImageView.setImageDrawable(value)
                iconImageView.hide()
                imageImageView.show()
            } else imageImageView.hide()
        }

    /**
     * This is assigned in init from the icon-type attribute. The icon setter uses it, so icon must
     * not be set before then; the null initialiser above skips the setter.
     */
    private lateinit var iconImageView: IconVectorView

    val titleTextView: TextView get() = findViewById(R.id.shopping_card_title)

    // region private view property

    private val imageImageView: ImageView get() = findViewById(R.id.shopping_card_image)

    private val root: ConstraintLayout get() = findViewById(R.id.root)

    // endregion private view property

    init {
        View.inflate(context, R.layout.view_shopping_card_small, this)
        setCardBackgroundColor(context.getThemedColor(R.attr.colorCardTint))
        applyAppCompatRippleEffect(
            rippleColor = ContextCompat.getColor(context, R.color.color_ripple)
        )
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ym_ShoppingCard,
            defStyleAttr,
            0
        ).apply {
            // A missing attribute reads as 0. The value must equal PRIMARY's or VECTOR's ordinal;
            // with any other value iconImageView stays unassigned and the addView below throws.
            when (getInt(R.styleable.ym_ShoppingCard_ym_shopping_card_icon_type, 0)) {
                ShoppingCardSmallIconViewType.PRIMARY.ordinal -> {
                    // The primary variant is tinted with the inverse type colour.
                    iconImageView = IconVectorPrimaryView(context).apply {
                        setImageTintColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_type_inverse
                                )
                            )
                        )
                    }
                }
                ShoppingCardSmallIconViewType.VECTOR.ordinal -> {
                    iconImageView = IconVectorView(context)
                }
            }
            // Placed in code as an image_size square with equal padding margins on all sides,
            // constrained to the root's bottom and end.
            root.addView(iconImageView)
            val size = getDimensionPixelOffset(R.dimen.image_size)
            val layoutParams = ConstraintLayout.LayoutParams(size, size)
            val margin = getDimensionPixelOffset(R.dimen.shopping_card_small_padding)
            layoutParams.setMargins(margin, margin, margin, margin)
            layoutParams.bottomToBottom = root.id
            layoutParams.endToEnd = root.id
            iconImageView.layoutParams = layoutParams
            iconImageView.requestLayout()

            // The icon is applied before the image, so when both attributes are given the image is
            // the one left visible.
            title = getString(R.styleable.ym_ShoppingCard_ym_shopping_card_title)
            icon = getStyleableDrawable(this@ShoppingCardSmall.context, R.styleable.ym_ShoppingCard_ym_shopping_card_icon)
            image = getStyleableDrawable(this@ShoppingCardSmall.context, R.styleable.ym_ShoppingCard_ym_shopping_card_image)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Uses the width spec for both dimensions, so the card is measured square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
