/*
 * Base RecyclerView holder that stores the bound item and passes it to a subclass's typed
 * bindView.
 */
package gpm.tnt_premier.presentationlayer.adapters.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractViewHolder<T>(
    view: View
) : RecyclerView.ViewHolder(view) {

    var item: T? = null
        protected set

    fun bind(item: Any?) {
        this.item = item as? T
        bindView(item as T)
    }

    protected abstract fun bindView(item: T)
}
