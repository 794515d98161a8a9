/*
 * Fixed-capacity deque whose add returns false once size reaches limit, instead of growing.
 */
package tech.galvatix.player.internal.feature.seeking

import java.util.ArrayDeque

internal class LimitedQueue<T>(private val limit: Int) : ArrayDeque<T>(limit) {

    override fun add(element: T): Boolean {
        return if (size < limit) {
            super.add(element)
            true
        }
        else {
            false
        }
    }

    override val size: Int
        get() = super.size
}
