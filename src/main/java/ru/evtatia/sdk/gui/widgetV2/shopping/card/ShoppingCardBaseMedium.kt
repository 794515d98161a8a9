/*
 * Open base for medium shopping cards: a flat card with a fixed corner radius, a bookmark area
 * whose visibility is exposed as a property, and a height tied to the width.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.isVisible
import ru.evtatia.sdk.gui.widget.BaseCardView

open class ShoppingCardBaseMedium @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCardView(context, attrs, defStyleAttr) {

    companion object {
        internal const val SHOPPING_CARD_MEDIUM_ENABLED_ALPHA = 1.0f
        internal const val SHOPPING_CARD_MEDIUM_DISABLED_ALPHA = 0.3f
        const val SHOPPING_CARD_MEDIUM_HEIGHT_COEF = 1.72

    }

    val bookmarkLayout: FrameLayout
        get() = findViewById(R.id.bookmarkLayout)

    init {
        cardElevation = 0f
        radius = context.resources.getDimension(R.dimen.shopping_card_medium_corner_radius)
    }

    /**
     * Has no backing field; it reads and writes the visibility of bookmarkLayout, so it needs a
     * layout with bookmarkLayout inflated.
     */
    var isBookmarkVisible: Boolean
        set(value) {
            bookmarkLayout.isVisible = value
        }
        get() = bookmarkLayout.isVisible

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is width times 1.72 in the width's mode, so a width of EXACTLY 400 px gives a
        // height of EXACTLY 688 px.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                (MeasureSpec.getSize(widthMeasureSpec) * SHOPPING_CARD_MEDIUM_HEIGHT_COEF).toInt(),
                MeasureSpec.getMode(widthMeasureSpec)
            )
        )
    }
}
