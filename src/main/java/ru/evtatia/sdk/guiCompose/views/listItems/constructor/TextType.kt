package ru.evtatia.sdk.guiCompose.views.listItems.constructor

/**
 * Text style of a list item's title: PRIMARY is bodyMedium in the primary type colour, SECONDARY
 * body in the secondary one (see ListItemsCommon).
 */
enum class TextType { PRIMARY, SECONDARY }
