/*
 * Lets a Compose composition run without building a node tree, because every insert, remove, move
 * and clear is ignored.
 */
package one.premier.base.redux.composition

import androidx.compose.runtime.AbstractApplier

class EmptyApplier : AbstractApplier<Any>(Unit) {

    override fun insertTopDown(index: Int, instance: Any) {}
    override fun insertBottomUp(index: Int, instance: Any) {}
    override fun remove(index: Int, count: Int) {}
    override fun move(from: Int, to: Int, count: Int) {}
    override fun onClear() {}
}
