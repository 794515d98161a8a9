/*
 * Holds the test tag BubbleContent puts on its text.
 */
package ru.evtatia.sdk.guiCompose.views.bubbles

internal object BubbleTestTags {
    internal const val BUBBLE_TEXT = "Bubble.text"
}
