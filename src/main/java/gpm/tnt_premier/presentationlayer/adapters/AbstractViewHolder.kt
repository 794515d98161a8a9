/*
 * Gives list rows a typed bind step: bind stores the untyped item as T, then hands it to the
 * subclass's bindView.
 */
package gpm.tnt_premier.presentationlayer.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

public abstract class AbstractViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    public var item: T? = null

    public abstract fun bindView(item: T)

    @Suppress("UNCHECKED_CAST")
    public fun bind(item: Any?) {
        this.item = item as T
        bindView(item as T)
    }
}
