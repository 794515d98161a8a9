// Stand-in for ItemVerticalDataView of the ru.evtatia.sdk.gui UI SDK (an outside library that no registry serves and
// the tree lacks): a list item with a caption title above its value
// (layout ym_gui_item_vertical_data).
package ru.evtatia.sdk.gui.widgetV2.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widget.text.TextCaption1View

open class ItemVerticalDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val titleView: TextCaption1View
        get() = findViewById(R.id.title)

    val valueView: TextBodyView
        get() = findViewById(R.id.value)

    init {
        View.inflate(context, R.layout.ym_gui_item_vertical_data, this)
    }
}
