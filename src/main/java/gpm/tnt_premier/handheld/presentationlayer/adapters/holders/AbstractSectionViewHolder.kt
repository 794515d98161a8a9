/*
 * Base view holder for one feed section. Binding a GallerySectionInfo asks the listener for a feed
 * task and collects that task's state flow on the main dispatcher. Each Pending, Fail or Success
 * state is routed into the stub view and the inner SectionAdapter. Subclasses implement scroll
 * save and restore, and bind restores the state that the listener's pool keeps for the bound item.
 * Item clicks from the inner adapter are forwarded to the listener together with the bound
 * section, and they are dropped when no section is bound.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.Success
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.R
import gpm.tnt_premier.features.feed.businesslayer.AbstractFeedTask
import gpm.tnt_premier.handheld.presentationlayer.adapters.SectionAdapter
import gpm.tnt_premier.objects.ResultsItemPromo
import gpm.tnt_premier.objects.feed.GallerySection
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorHandler
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import one.premier.imageloader.ImageLoader

abstract class AbstractSectionViewHolder<ITEM : GallerySection>(
    view: View,
    val type: Int,
    val listener: IListener
) : AbstractViewHolder<GallerySectionInfo>(view), SectionAdapter.IListener {

    val stub: ProcessingLargeView by lazy { view.findViewById<ProcessingLargeView>(R.id.pager_stub) }

    val sectionAdapter: SectionAdapter by lazy { SectionAdapter(this, type) }

    var currentTask: AbstractFeedTask? = null

    var scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    var job: Job? = null

    init {
        // Retry reloads the current section task
        stub.setErrorHandler(listener.errorHandler()) { currentTask?.load() }
        // PREVENT_WHEN_EMPTY holds back restoring the inner list's scroll state until the adapter
        // has items, because sections fill in asynchronously.
        sectionAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun bind(item: Any?) {
        // Cancels the job of the previous bind first, so a late emission from the old section's
        // work cannot reach this holder after it is reused.
        job?.cancel()
        super.bind(item)
        // The pool is keyed by the bound item, and a null state means no saved position.
        restoreState(listener.pool().state(item))
    }

    abstract fun restoreState(state: SectionRecyclerPool.ScrollState?)

    abstract fun saveState(): SectionRecyclerPool.ScrollState?

    open fun submitNewList(item: ITEM?) {
        sectionAdapter.submitList(item?.list)
    }

    override fun bindView(item: GallerySectionInfo?) {
        // Clears the previous section's items at once, so a recycled holder does not show stale
        // cards while the new task loads.
        sectionAdapter.submitList(null)
        currentTask = item?.let(listener::data)
        // The job is kept so that the next bind can cancel this collection. If there is no task,
        // nothing is collected.
        job = scope.launch { currentTask?.data()?.collect { emit(it) } }
    }

    open fun emit(it: States<ITEM>) {
        when (it) {
            is Pending -> {
                stub.pending()
                submitNewList(null)
            }
            is Fail -> {
                stub.message(it.error); submitNewList(null)
            }
            is Success -> {
                // A null result, a null list or an empty list all count as empty, so a Success
                // whose list is [] gives isEmpty = true.
                val isEmpty = it.result?.list?.isNullOrEmpty() ?: true
                if (isEmpty) {
                    // Empty sections are reported to the listener instead of being shown. This
                    // asserts that an item is bound.
                    listener.sectionIsEmpty(item!!)
                } else {
                    submitNewList(it.result as ITEM?); stub.hide()
                }
            }
        }
    }

    override fun imageLoader() = listener.imageLoader()

    override fun hasSubscription() = listener.hasSubscription()

    override fun onCardItemClicked(item: ResultsItemCardgroup, index: Int) {
        // Clicks that arrive while no section is bound are ignored, and the same check guards the
        // two handlers below.
        val section = this.item
        if (section != null) listener.onCardItemClicked(section, item, index)
    }

    override fun onProgressItemClicked(item: ResultsItemCardgroup, index: Int) {
        val section = this.item
        if (section != null) listener.onProgressItemClicked(section, item, index)
    }

    override fun onPromoItemClicked(item: ResultsItemPromo, index: Int) {
        val section = this.item
        if (section != null) listener.onPromoItemClicked(section, item, index)
    }

    override fun onWatchAllClicked(item: GallerySectionInfo) {
        listener.onWatchAllClicked(item)
    }

    /**
     * Provided by the host screen, which supplies the feed tasks, the shared recycled-view and
     * scroll-state pool, image loading and click handling.
     */
    interface IListener {

        fun errorHandler(): ErrorHandler

        fun data(item: GallerySectionInfo): AbstractFeedTask

        fun pool(): SectionRecyclerPool

        fun imageLoader(): ImageLoader

        fun hasSubscription(): Boolean

        fun onCardItemClicked(section: GallerySectionInfo, item: ResultsItemCardgroup, index: Int)

        fun onProgressItemClicked(section: GallerySectionInfo, item: ResultsItemCardgroup, index: Int)

        fun onPromoItemClicked(section: GallerySectionInfo, item: ResultsItemPromo, index: Int)

        fun onWatchAllClicked(item: GallerySectionInfo)

        fun retryData(item: GallerySectionInfo)

        fun sectionIsEmpty(item: GallerySectionInfo)
    }
}
