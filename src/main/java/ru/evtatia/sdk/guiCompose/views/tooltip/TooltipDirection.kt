package ru.evtatia.sdk.guiCompose.views.tooltip

/**
 * Side of the anchor the tooltip is shown on (the arrow points at the anchor from there).
 */
enum class TooltipDirection {
    Top,
    Bottom
}
