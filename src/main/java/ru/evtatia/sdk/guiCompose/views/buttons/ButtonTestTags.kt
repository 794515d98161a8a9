/*
 * Holds the test tags ButtonWithIcon uses for its parts.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

internal object ButtonTestTags {
    internal const val BUTTON = "Button.button"
    internal const val PROGRESS = "Button.progress"
    internal const val TEXT = "Button.text"
}
