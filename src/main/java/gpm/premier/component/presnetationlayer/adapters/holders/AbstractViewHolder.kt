/*
 * Base holder that keeps the last bound item in item and passes it to bindView. Subclasses
 * override the lifecycle hooks as needed.
 */
package gpm.premier.component.presnetationlayer.adapters.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractViewHolder<TYPE>(view: View): RecyclerView.ViewHolder(view) {
    open fun bind(rawItem: Any?) {
        @Suppress("UNCHECKED_CAST")
        this.item = rawItem as? TYPE
        bindView(this.item)
    }

    open fun attachedToWindow() {}

    protected abstract fun bindView(type: TYPE?)

    open fun detachedFromWindow() {}

    open fun recycle() {}

    var item: TYPE? = null
        protected set

    var listPosition: Int = 0
}
