// Stand-in for the runtime of VK's recompose logger (com.vk.recompose-logger:compiler-runtime,
// not served by the Maven registry here). Only the members the project's code calls.
package com.vk.recompose.logger

/**
 * Keeps the last two values seen for one argument of a composable, so a recomposition can tell
 * whether that argument changed since the previous one.
 */
class DataDiffHolder(initial: Any?) {
    var previous: Any? = initial
        private set
    var current: Any? = initial
        private set

    /** Records [value] as the current one; the former current becomes [previous]. */
    fun update(value: Any?) {
        previous = current
        current = value
    }

    /** Whether the last [update] brought a value that differs from the one before it. */
    fun isChanged(): Boolean = previous != current
}
