package ru.evtatia.sdk.gui.widgetV2.list

import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.widget.text.TextCaption1View

/**
 * Looks up the title view of the item vertical data.
 */
internal class ItemVerticalDataTitleView(internal val view: ItemVerticalDataView) : () -> TextCaption1View {

    /**
     * The title here is a caption view, while the value is a body view.
     */
    override fun invoke(): TextCaption1View {
        return view.findViewById(R.id.title)
    }
}
