// Stand-in for ShoppingCardBaseSmall of the ru.evtatia.sdk.gui UI SDK (an outside library that no
// registry serves and the tree lacks): the base of the small shopping cards, a plain card view
// (subclasses inflate their content, tint and measure it).
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.util.AttributeSet
import ru.evtatia.sdk.gui.widget.BaseCardView

open class ShoppingCardBaseSmall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCardView(context, attrs, defStyleAttr)
