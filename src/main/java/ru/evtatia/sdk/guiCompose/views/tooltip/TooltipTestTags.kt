package ru.evtatia.sdk.guiCompose.views.tooltip

/**
 * Tooltip test tags
 */
object TooltipTestTags {

    /**
     * Text composable test tag
     */
    const val TOOLTIP_MESSAGE = "Tooltip.message"

    /**
     * Action text composable test tag
     */
    const val TOOLTIP_ACTION = "Tooltip.action"

    /**
     * Root composable test tag
     */
    const val TOOLTIP_ROOT = "Tooltip.root"
}
