package ru.evtatia.sdk.gui.widgetV2.list

import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.widget.text.TextBodyView

/**
 * Looks up the title view of the item data.
 */
internal class ItemDataTitleView(internal val view: ItemDataView) : () -> TextBodyView {

    /**
     * Searches the view hierarchy on every call; the result is not cached.
     */
    override fun invoke(): TextBodyView {
        return view.findViewById(R.id.title)
    }
}
