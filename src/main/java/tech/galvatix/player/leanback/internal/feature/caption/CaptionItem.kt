/*
 * Row data for the caption list: a title plus a checked flag.
 */
package tech.galvatix.player.leanback.internal.feature.caption

internal class CaptionItem(
    val title: String,
    val isChecked: Boolean
)
