/*
 * Keeps its own list of untyped items for a RecyclerView, binds each item to an AbstractViewHolder
 * by position, and passes attach and detach events on to the holder. Subclasses create the
 * holders, and submitList replaces the whole list and redraws everything.
 */
package gpm.premier.component.presnetationlayer.adapters

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder

abstract class AbstractSimpleAdapter: RecyclerView.Adapter<AbstractViewHolder<Any?>>() {

    private val items: ArrayList<Any?> = ArrayList()

    /**
     * A live read-only view of the internal list, unlike getList, which returns a copy.
     */
    protected val currentList: List<Any?>
        get() = items

    protected fun getItem(position: Int): Any? {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    fun getList(): List<Any?> {
        return items.toList()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Any?>?) {
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AbstractViewHolder<Any?>, position: Int) {
        holder.bind(rawItem = getItem(position))
    }

    override fun onViewAttachedToWindow(holder: AbstractViewHolder<Any?>) {
        super.onViewAttachedToWindow(holder)
        holder.attachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: AbstractViewHolder<Any?>) {
        super.onViewDetachedFromWindow(holder)
        holder.detachedFromWindow()
    }

    companion object {

        const val TAG = "AbstractSimpleAdapter"

    }

}
