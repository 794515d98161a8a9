/*
 * Fixed test tag strings for a list item's root and right element.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

internal object ListItemTestTags {
    const val LIST_ITEM_ROOT = "ListItem.root"
    const val RIGHT_ELEMENT = "ListItem.rightElement"
}
