// Stand-in for ItemDataView of the ru.evtatia.sdk.gui UI SDK (an outside library that no registry serves and
// the tree lacks): a list item with a title and a value side by side
// (layout ym_gui_item_data).
package ru.evtatia.sdk.gui.widgetV2.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.widget.text.TextBodyView

open class ItemDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val titleView: TextBodyView
        get() = findViewById(R.id.title)

    val valueView: TextBodyView
        get() = findViewById(R.id.value)

    init {
        View.inflate(context, R.layout.ym_gui_item_data, this)
    }
}
