/*
 * Encodes lifecycle events and states as enum ordinals in a Bundle and decodes them back. It also
 * holds the action names that both sides share.
 */
package ru.renritec.player.mediasession.lifecycle

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle

internal const val COMMAND_COMPONENT_LIFECYCLE_EVENT = "COMMAND_COMPONENT_LIFECYCLE_EVENT"

internal const val COMMAND_STARTED_COMPONENT_LIFECYCLE_STATE = "COMMAND_STARTED_COMPONENT_LIFECYCLE_STATE"

/**
 * For example, STARTED is stored as LIFECYCLE_STATE=3.
 */
internal fun Lifecycle.State.toArgs(): Bundle {
    return bundleOf(
        "LIFECYCLE_STATE" to this.ordinal
    )
}

internal fun Lifecycle.Event.toArgs(): Bundle {
    return bundleOf(
        "LIFECYCLE_EVENT_KEY" to this.ordinal
    )
}

internal fun Bundle.getComponentLifecycleEvent(): Lifecycle.Event {
    // A missing key reads as 0, which gives ON_CREATE. An ordinal with no matching entry makes
    // first throw NoSuchElementException. Both sides need the same enum order.
    return Lifecycle.Event.entries.first { it.ordinal == getInt("LIFECYCLE_EVENT_KEY") }
}

internal fun Bundle.getComponentLifecycleState(): Lifecycle.State {
    // A missing key reads as 0, which gives DESTROYED.
    return Lifecycle.State.entries.first { it.ordinal == getInt("LIFECYCLE_STATE") }
}
