package ru.evtatia.sdk.guiCompose.views.listItems.other

/**
 * Strings applied via testTag; changing a value breaks lookups by it.
 */
object ItemListViewTestTags {
    /** Корень строки списка (ItemListView). */
    const val ITEM_LIST_ROOT = "ItemListView.root"

    /** Текстовая часть строки ItemListView (title). */
    const val ITEM_LIST_TITLE = "ItemListView.title"
}
