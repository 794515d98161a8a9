/*
 * Exposes the LifecycleOwner whose lifecycle is sent or mirrored across a media session.
 */
package ru.renritec.player.mediasession.lifecycle

import androidx.lifecycle.LifecycleOwner

interface ComponentLifecycleOwner {
    val componentLifecycleOwner : LifecycleOwner
}
