/*
 * Helpers that return Player.Events with flags added or removed, leaving the receiver unchanged:
 * each returns the receiver itself when nothing would change, otherwise it rebuilds a FlagSet
 * builder from the current flags, applies the edit and wraps the built set in a new Events.
 */
package ru.renritec.player.merging.utils

import android.annotation.SuppressLint
import androidx.annotation.OptIn
import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.common.Player.Events
import androidx.media3.common.util.UnstableApi

@OptIn(UnstableApi::class)
fun Events.copyWithNewEvents(@Player.Event event: Int): Events {
    // Adding 4 to {4, 12} returns the same object; adding 5 yields a new {4, 5, 12}.
    if (contains(event)) return this
    val builder = if (size() == 0) FlagSet.Builder() else toFlagSetBuilder()
    builder.add(event)
    return Events(builder.build())
}

@OptIn(UnstableApi::class)
fun Events.copyWithNewEvents(@Player.Event vararg events: Int): Events {
    // пустой набор всегда копируется, иначе только если добавляется хотя бы одно новое событие
    val containsAll = size() != 0 && events.all { this.contains(it) }
    if (containsAll) return this
    val builder = if (size() == 0) FlagSet.Builder() else toFlagSetBuilder()
    builder.addAll(*events)
    return Events(builder.build())
}

@OptIn(UnstableApi::class)
private fun Events.toFlagSetBuilder(): FlagSet.Builder {
    // все значения Player.EVENT_* от 0 до 30
    val allEvents = intArrayOf(
        0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26,
        27, 28, 29, 30
    )
    return FlagSet.Builder().apply {
        // Each index from 0 to 30 is tested against the receiver and copied if set, so a flag
        // outside that range is not carried over.
        for (i in 0 until 31) {
            val event = allEvents[i]

            if (this@toFlagSetBuilder.contains(event)) {
                add(event)
            }
        }
    }
}

@OptIn(UnstableApi::class)
fun Events.copyWithRemoveEvent(@Player.Event event: Int): Events {
    if (!contains(event)) return this
    val builder = if (size() == 0) FlagSet.Builder() else toFlagSetBuilder()
    builder.remove(event)
    return Events(builder.build())
}

@SuppressLint("WrongConstant")
@OptIn(UnstableApi::class)
fun Events.copyWithRemoveEvents(@Player.Event vararg events: Int): Events {
    // Returns the receiver unless at least one requested flag is present; removing 7 from {4, 12}
    // changes nothing.
    if (!containsAny(*events)) return this
    val builder = if (size() == 0) FlagSet.Builder() else toFlagSetBuilder()
    builder.removeAll(*events)
    return Events(builder.build())
}
