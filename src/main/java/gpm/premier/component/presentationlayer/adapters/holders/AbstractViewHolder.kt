/*
 * Base view holder that stores the last bound item and passes it to the subclass's bindView.
 * Attach, detach and recycle events reach it through empty hooks that subclasses can override.
 */
package gpm.premier.component.presentationlayer.adapters.holders

import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractViewHolder<TYPE>(view: View) : RecyclerView.ViewHolder(view) {

    @CallSuper
    open fun bind(item: Any?) {
        // The cast is unchecked because of erasure, so a wrongly typed item fails only where it is
        // later used as TYPE.
        this.item = item as TYPE
        this.bindView(item)
    }

    abstract fun bindView(item: TYPE?)

    @Suppress("UNCHECKED_CAST")
    fun getItem(): TYPE? {
        return item as TYPE?
    }

    fun setItem(item: TYPE?) {
        this.item = item
    }

    open fun attachedToWindow() {}

    open fun detachedFromWindow() {}

    open fun recycle() {}

    var listPosition: Int = 0
    private var item: Any? = null
}
