/*
 * Supplies the paging load-state row. It inflates one stub row per load state, binds the state to
 * it and passes retry clicks on to the listener given at construction.
 */
package one.premier.handheld.presentationlayer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

import gpm.tnt_premier.R
import gpm.tnt_premier.presentationlayer.adapters.viewholders.AbstractViewHolder

import one.premier.handheld.presentationlayer.adapters.holders.StubViewHolder

class StubStateAdapter(val listener: IListener) : LoadStateAdapter<AbstractViewHolder<*>>() {

    interface IListener : StubViewHolder.IListener

    override fun onBindViewHolder(holder: AbstractViewHolder<*>, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): AbstractViewHolder<*> =
        StubViewHolder(
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_stub, parent, false),
            listener = listener,
        )

    /**
     * Every load state maps to this one view type. The negative value keeps it apart from view
     * types that are zero or above.
     */
    override fun getStateViewType(loadState: LoadState) = VIEW_TYPE_STUB

    companion object {
        const val VIEW_TYPE_STUB = -1
    }

}
