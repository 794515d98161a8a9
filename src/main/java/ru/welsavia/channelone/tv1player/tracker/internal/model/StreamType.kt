/*
 * Maps stream kinds to string codes: main video "0", blackout "1".
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

internal enum class StreamType(val value: String) {
    MAIN_VIDEO("0"),
    BLACKOUT("1")
}
