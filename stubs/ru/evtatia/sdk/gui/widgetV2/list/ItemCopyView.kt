// Stand-in for ItemCopyView of the ru.evtatia.sdk.gui UI SDK (an outside library that no registry serves and
// the tree lacks): a list item with a title and a copy button (layout
// ym_gui_item_copy).
package ru.evtatia.sdk.gui.widgetV2.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.evtatia.sdk.gui.gui.R

open class ItemCopyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.ym_gui_item_copy, this)
    }
}
