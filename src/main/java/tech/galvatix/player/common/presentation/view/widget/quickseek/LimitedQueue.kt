package tech.galvatix.player.common.presentation.view.widget.quickseek

import java.util.ArrayDeque

/**
 * This class represents queue with limit of elements.
 *
 * If the queue is full, a new element is not added and [add] returns false.
 */
internal class LimitedQueue<T>(private val limit: Int) : ArrayDeque<T>(limit) {

    /**
     * Only add checks the limit; other insert methods are not overridden here.
     */
    override fun add(element: T): Boolean {
        return if (size < limit) {
            super.add(element)
            true
        } else {
            false
        }
    }

    override val size: Int
        get() = super.size
}
