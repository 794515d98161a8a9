package ru.evtatia.sdk.gui.widgetV2.list

/**
 * Returns a subview of item data: the title view for kind 0, the value view otherwise.
 *
 * @param dataView [ItemDataView]
 */
internal class ItemDataSubviewProvider(
    private val dataView: ItemDataView,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Only kind 0 gives the title view; any other value, including negatives, gives the value
        // view.
        return when (kind) {
            0 -> dataView.titleView
            else -> dataView.valueView
        }
    }
}
