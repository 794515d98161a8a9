/*
 * Calls a block on every listener that is still alive, holding each listener only through a weak
 * reference; += and -= are shorthands for adding and removing.
 */
package ru.valvoro.core

import java.lang.ref.WeakReference

class MulticastDelegate<T> {

    private val delegates: ArrayList<WeakReference<T>> = ArrayList()

    fun addDelegate(delegate: T) {
        delegates += delegate.weak()
    }

    fun removeDelegate(delegate: T) {
        // Removes every entry equal to delegate, so a listener added twice goes in one call.
        delegates.retainAll { it.get() != delegate }
    }

    fun removeAllDelegates() {
        delegates.clear()
    }

    operator fun invoke(invocation: T.() -> Unit) {
        // Drop references whose targets have been garbage collected
        delegates.retainAll { it.get() != null }
        // Looping over a copy lets the block add or remove delegates without disturbing this
        // iteration.
        delegates.toList().forEach {
            it.get()?.invocation()
        }
    }
}

operator fun <T> MulticastDelegate<T>.plusAssign(delegate: T) {
    addDelegate(delegate)
}

operator fun <T> MulticastDelegate<T>.minusAssign(delegate: T) {
    removeDelegate(delegate)
}

fun <T> T.weak(): WeakReference<T> = WeakReference(this)
