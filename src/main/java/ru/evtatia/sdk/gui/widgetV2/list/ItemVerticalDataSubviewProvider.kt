package ru.evtatia.sdk.gui.widgetV2.list

/**
 * Returns a subview of item vertical data: the title view for kind 0, the value view otherwise.
 *
 * @param dataView [ItemVerticalDataView]
 */
internal class ItemVerticalDataSubviewProvider(
    private val dataView: ItemVerticalDataView,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Only kind 0 gives the caption title view; every other value gives the value view.
        return when (kind) {
            0 -> dataView.titleView
            else -> dataView.valueView
        }
    }
}
