/*
 * A paging load-state adapter that shows the load state as one row, inflated from
 * series_load_state_holder into a SeriesLoadStateViewHolder that receives the listener. Binding
 * passes the current LoadState on to that holder.
 */
package one.premier.video.presentationlayer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

import gpm.premier.component.presentationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.uikit.R

import one.premier.video.presentationlayer.adapters.holders.SeriesLoadStateViewHolder

class SeriesLoadStateAdapter(
    val listener: IListener
) : LoadStateAdapter<AbstractViewHolder<*>>() {

    /**
     * The unchecked cast relies on every holder from onCreateViewHolder accepting a LoadState.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: AbstractViewHolder<*>, loadState: LoadState) {
        (holder as AbstractViewHolder<LoadState>).bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): AbstractViewHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.series_load_state_holder, parent, false)
        return SeriesLoadStateViewHolder(view, listener)
    }

    /**
     * Adapter-level name for the holder's listener, so callers pass one object that the holder
     * uses directly.
     */
    interface IListener : SeriesLoadStateViewHolder.IListener
}
