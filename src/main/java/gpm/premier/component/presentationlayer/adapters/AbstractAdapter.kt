/*
 * Base list adapter over untyped items: the subclass's DiffUtil callback drives list updates. Each
 * bind passes the item at that position to the holder. Attach, detach and recycle events go to the
 * holder's matching hooks.
 */
package gpm.premier.component.presentationlayer.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import gpm.premier.component.presentationlayer.adapters.holders.AbstractViewHolder

abstract class AbstractAdapter(calculator: DiffUtil.ItemCallback<Any>) : ListAdapter<Any, AbstractViewHolder<*>>(calculator) {

    companion object {
        const val TAG = "GalleryAdapter"
        const val VIEW_TYPE_NONE = 0
    }

    fun inflate(parent: ViewGroup, @LayoutRes layoutId: Int): View {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }

    override fun onBindViewHolder(holder: AbstractViewHolder<*>, position: Int) {
        // getItem reads from the list last submitted to the ListAdapter.
        holder.bind(item = this.getItem(position))
    }

    override fun onViewAttachedToWindow(holder: AbstractViewHolder<*>) {
        super.onViewAttachedToWindow(holder)
        holder.attachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: AbstractViewHolder<*>) {
        super.onViewDetachedFromWindow(holder)
        holder.detachedFromWindow()
    }

    override fun onViewRecycled(holder: AbstractViewHolder<*>) {
        super.onViewRecycled(holder)
        holder.recycle()
    }
}
