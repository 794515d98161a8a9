/*
 * Tag strings that UI tests use to find chip parts.
 */
package ru.evtatia.sdk.guiCompose.views.chips

object ChipTestTags {
    const val CHIP = "Chip.chip"
    const val CHIP_ACTION_CLOSE = "Chip.actionClose"
    const val CHIP_TEXT = "Chip.text"
}
