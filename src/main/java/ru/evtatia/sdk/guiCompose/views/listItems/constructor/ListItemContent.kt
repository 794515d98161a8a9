/*
 * Bundles one list item's required content element with optional side elements, enabled and
 * divider flags, and click handler.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

data class ListItemContent(
    val contentElement: ContentElement,
    val leftElement: LeftElement? = null,
    val rightElement: RightElement? = null,
    val enabled: Boolean = true,
    val hasDivider: Boolean = false,
    val onClick: (() -> Unit)? = null
)
