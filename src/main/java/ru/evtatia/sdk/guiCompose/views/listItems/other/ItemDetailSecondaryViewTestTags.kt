/*
 * Test tag strings for the root row, title, value and subvalue of ItemDetailSecondaryView, which
 * UI tests use to find each node.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

object ItemDetailSecondaryViewTestTags {
    const val ITEM_DETAIL_SECONDARY_ROOT = "ItemDetailSecondaryView.root"
    const val ITEM_DETAIL_SECONDARY_TITLE = "ItemDetailSecondaryView.title"
    const val ITEM_DETAIL_SECONDARY_VALUE = "ItemDetailSecondaryView.value"
    const val ITEM_DETAIL_SECONDARY_SUB_VALUE = "ItemDetailSecondaryView.subvalue"
}
