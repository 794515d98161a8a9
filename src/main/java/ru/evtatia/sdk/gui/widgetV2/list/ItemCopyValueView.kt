package ru.evtatia.sdk.gui.widgetV2.list

import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.widget.button.FlatButtonView

/**
 * Looks up the value view of the copy item.
 */
internal class ItemCopyValueView(internal val view: ItemCopyView) : () -> FlatButtonView {

    /**
     * Searches the view hierarchy on every call; the result is not cached.
     */
    override fun invoke(): FlatButtonView {
        return view.findViewById(R.id.value)
    }
}
