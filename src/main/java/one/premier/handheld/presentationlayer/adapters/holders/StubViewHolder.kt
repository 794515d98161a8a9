/*
 * Shows a paging load state: the progress bar appears only while loading, and the retry button
 * appears only after an error and sends clicks to the listener.
 */
package one.premier.handheld.presentationlayer.adapters.holders

import android.view.View
import android.widget.ProgressBar

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.paging.LoadState

import gpm.tnt_premier.R
import gpm.tnt_premier.presentationlayer.adapters.viewholders.AbstractViewHolder

class StubViewHolder(
    view: View,
    val listener: IListener,
) : AbstractViewHolder<LoadState>(view) {

    val pending: ProgressBar by lazy { view.findViewById(R.id.pending) }
    val retry: View by lazy { view.findViewById(R.id.retry) }

    /**
     * The lazy retry view is resolved here at construction, so the inflated layout must contain
     * R.id.retry.
     */
    init {
        retry.setOnClickListener {
            listener.onRetryClicked()
        }
    }

    override fun bindView(item: LoadState) {
        pending.isVisible = item is LoadState.Loading
        retry.isInvisible = item !is LoadState.Error
    }

    interface IListener {
        fun onRetryClicked()
    }
}
