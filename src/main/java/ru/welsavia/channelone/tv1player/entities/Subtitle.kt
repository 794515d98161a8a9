/*
 * Pairs a subtitle track with a label, and counts as valid only when the label is non-null.
 */
package ru.welsavia.channelone.tv1player.entities

data class Subtitle(var track: String?, var label: String?) {
    val isValid: Boolean
        get() = label != null
}
