package ru.evtatia.sdk.guiCompose.views.navigation

/**
 * All items share one tag, so tests tell them apart by index or text.
 */
object YooBottomNavigationViewTestTags {
    /**
     * Тэг узла, который соответствует item
     */
    const val BOTTOM_NAVIGATION_ITEM = "YooBottomNavigationView.item"

    /**
     * Тэг узла, который соответствует текст item
     */
    const val BOTTOM_NAVIGATION_ITEM_TEXT = "YooBottomNavigationView.itemText"
}
