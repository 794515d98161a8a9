/*
 * Shows the paging load state of a series list. A progress bar appears while loading, and a retry
 * button appears on error and forwards clicks to the listener. On TV the retry button also
 * animates its scale on focus changes, using a scale factor and duration read from resources once
 * at construction.
 */
package one.premier.video.presentationlayer.adapters.holders

import android.view.View
import android.widget.ProgressBar
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.paging.LoadState
import gpm.premier.component.presentationlayer.adapters.holders.AbstractViewHolder
import gpm.premier.component.presentationlayer.misc.isTv
import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.uikit.getFloatValue
import one.premier.uikit.presentationlayer.animation.SelectionAnimator

class SeriesLoadStateViewHolder(
    view: View,
    val listener: IListener
) : AbstractViewHolder<LoadState>(view) {

    interface IListener {
        fun onRetryClicked()
    }

    private val pendingView by lazy { view.findViewById<ProgressBar>(R.id.progress) }
    private val retryView by lazy { view.requireViewById<View>(R.id.retry_btn) }

    private val selectionAnimator: SelectionAnimator = SelectionAnimator(
        view,
        view.context.resources.getFloatValue(R.dimen.card_select_scale_factor),
        view.context.resources.getInteger(R.integer.card_select_scale_duration)
    )

    init {
        val isTv = view.context.isTv()
        // Listeners are attached once in init, so rebinding to another state never stacks them.
        retryView.setOnClickListener { listener.onRetryClicked() }
        if (isTv) {
            retryView.setOnFocusChangeListener { _, hasFocus -> selectionAnimator.animateSelection(hasFocus, false) }
        }
    }

    override fun bindView(item: LoadState?) {
        pendingView.isVisible = item is LoadState.Loading
        // A hidden retry button keeps its layout space, while the progress bar is removed from
        // layout; NotLoading or null hides both.
        retryView.isInvisible = item !is LoadState.Error
    }
}
