/*
 * Base RecyclerView list adapter whose items are of type Any, diffed by the supplied callback.
 * Binding passes the raw item to AbstractViewHolder, which casts it. The view's attach, detach and
 * recycle events are forwarded to the holder's hooks in that order of events. Subclasses create
 * the holders and can use inflate to build item views.
 */
package gpm.premier.component.presnetationlayer.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder

abstract class AbstractAdapter(calculator: DiffUtil.ItemCallback<Any>): ListAdapter<Any, AbstractViewHolder<*>>(calculator) {
    /**
     * attachToRoot is false because RecyclerView attaches the view itself; the parent still
     * supplies the layout params.
     */
    protected fun inflate(viewGroup: ViewGroup, @LayoutRes layoutRes: Int): View {
        val inflater = LayoutInflater.from(viewGroup.context)
        return inflater.inflate(layoutRes, viewGroup, false)
    }

    override fun onBindViewHolder(viewHolder: AbstractViewHolder<*>, position: Int) {
        viewHolder.bind(getItem(position))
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

    companion object {
        /**
         * Value 0.
         */
        const val VIEW_TYPE_NONE: Int = 0x00
        const val TAG = "GalleryAdapter"
    }
}
