/*
 * Paging adapter base that binds each position by passing the item from getItem, which may be null
 * for a placeholder, to the holder's bind.
 */
package gpm.tnt_premier.presentationlayer.adapters

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import gpm.tnt_premier.presentationlayer.adapters.viewholders.AbstractViewHolder

abstract class AbstractPagingAdapter<T : Any, VB : AbstractViewHolder<*>>(
    comparator: DiffUtil.ItemCallback<T>
) : PagingDataAdapter<T, VB>(comparator) {

    override fun onBindViewHolder(binder: VB, position: Int) {
        binder.bind(getItem(position))
    }
}
