/*
 * Broadcasts calls to listeners held through weak references, so registering a listener does not
 * keep it alive. invoke first drops cleared references, then iterates over a snapshot copy, so
 * listeners may add or remove delegates during the call. removeDelegate matches by identity and
 * keeps cleared references for invoke to purge.
 */
package ru.valvoro.tvis.extensions

import java.lang.ref.WeakReference

private typealias WeakDelegate<T> = WeakReference<T>

class MulticastDelegate<T> {
    private val delegates = ArrayList<WeakDelegate<T>>()

    fun addDelegate(delegate: T) {
        delegates.add(
            delegate.weak()
        )
    }

    fun removeDelegate(delegate: T) {
        delegates.retainAll {
            it.get()?.let { localItem -> localItem !== delegate } ?: true
        }
    }

    fun removeAllDelegates() {
        delegates.clear()
    }

    operator fun invoke(invocation: T.() -> Unit) {
        delegates.retainAll { it.get() != null }
        delegates.toList().forEach {
            it.get()?.invocation()
        }
    }
}

fun <T> T.weak(): WeakReference<T> {
    return WeakReference(this)
}

internal operator fun <T : Any> MulticastDelegate<T>.plusAssign(delegate: T) = addDelegate(delegate)

internal operator fun <T : Any> MulticastDelegate<T>.minusAssign(delegate: T) = removeDelegate(delegate)
