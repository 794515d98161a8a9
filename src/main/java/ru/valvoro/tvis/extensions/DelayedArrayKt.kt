/*
 * Wraps each element as an already-computed Delayed inside a DelayedArray.
 */
@file:JvmName("DelayedArrayKt")

package ru.valvoro.tvis.extensions

internal val <E> Collection<E>.delayed: DelayedArray<E, E>
    get() = DelayedArray<E, E>(map { Delayed(it) })
