@file:JvmName("MulticastDelegateKt")

package ru.valvoro.tvis.extensions

import java.lang.ref.WeakReference

fun <T> T.weak(): WeakReference<T> {
    return WeakReference(this)
}

/**
 * Lets callers write events += d to add and events -= d to remove by identity.
 */
internal operator fun <T : Any> MulticastDelegate<T>.plusAssign(delegate: T) = addDelegate(delegate)

internal operator fun <T : Any> MulticastDelegate<T>.minusAssign(delegate: T) = removeDelegate(delegate)
