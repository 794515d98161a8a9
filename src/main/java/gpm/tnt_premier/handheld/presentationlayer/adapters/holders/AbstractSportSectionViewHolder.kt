/*
 * Base RecyclerView holder for one sport feed section, showing its cards in an inner recycler. On
 * bind it gets the section's loading task from the listener, starts a load on a main-thread scope
 * and collects the task's data flow. Each state it collects drives the stub view, the adapter
 * list, the title and the empty or error callbacks. Scroll position comes from the listener's pool
 * after bind and after each submitted list; subclasses supply the recycler and the save and
 * restore logic. Card impressions are reported from an idle-scroll listener and from trackItems.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.Success
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import gpm.tnt_premier.feature.analytics.impressions.IImpressionHelper
import gpm.tnt_premier.handheld.R
import gpm.tnt_premier.handheld.presentationlayer.adapters.SportSectionAdapter
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.feed.WatchAllData
import gpm.tnt_premier.objects.sport.SportChannelsSection
import gpm.tnt_premier.objects.sport.SportPopularSection
import gpm.tnt_premier.objects.sport.SportSection
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorHandler
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import one.premier.features.sport.presentationlayer.AbstractSportSectionTask
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.SimpleImageLoaderProvider
import one.premier.video.presentationlayer.adapters.CardImpressionDelegate
import one.premier.video.presentationlayer.adapters.ICardImpressionDelegate
import one.premier.video.presentationlayer.adapters.SectionImpressionHelper
import one.premier.video.presentationlayer.adapters.SectionRecyclerIdleStateListener
import one.premier.video.presentationlayer.adapters.SectionRecyclerPool
import one.premier.video.presentationlayer.adapters.trackSectionHolderForAnalytics

abstract class AbstractSportSectionViewHolder<ITEM : SportSection>(
    view: View,
    val type: Int,
    val listener: IListener
) : AbstractViewHolder<SportSection>(view),
    SportSectionAdapter.IListener,
    IImageLoaderProvider by SimpleImageLoaderProvider,
    SectionImpressionHelper,
    ICardImpressionDelegate by CardImpressionDelegate(listener) {

    /**
     * Nullable because findViewById returns null when the layout has no R.id.stub, so every use
     * below goes through a safe call.
     */
    protected val stub: ProcessingLargeView? by lazy {
        view.findViewById(R.id.stub)
    }
    protected val sectionAdapter: SportSectionAdapter by lazy {
        SportSectionAdapter(this, type)
    }
    /**
     * Built once lazily, so attachedToWindow removes and re-adds the same instance instead of
     * stacking duplicates.
     */
    private val idleStateListener by lazy {
        SectionRecyclerIdleStateListener(this, ::onCardsImpression)
    }

    /**
     * Shared by the retry handler, the load launches and the flow collection; recycle cancels only
     * job, not this scope.
     */
    protected var scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    protected var job: Job? = null
    protected var currentTask: AbstractSportSectionTask? = null

    init {
        // reload the current task's data on retry
        stub?.setErrorHandler(this.listener.errorHandler()) {
            // The retry handler reads the currentTask field when the user retries, so it reloads
            // whichever section is bound at that moment.
            currentTask?.let { task ->
                scope.launch {
                    task.load()
                }
            }
        }

        // With PREVENT_WHEN_EMPTY, RecyclerView holds back restoring saved layout state until the
        // adapter has items.
        sectionAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    abstract val recycler: RecyclerView?
    open val sectionTitleTextView: TextView?
        get() = null

    override fun attachedToWindow() {
        super.attachedToWindow()

        recycler?.let {
            // Removed before being added, because attachedToWindow can run many times for one
            // holder.
            it.removeOnScrollListener(idleStateListener)
            it.addOnScrollListener(idleStateListener)
            trackSectionHolderForAnalytics(it, this, itemView) { sectionInfo, sectionItem ->
                listener.impressionHelper().onNewSectionItemImpression(sectionInfo, sectionItem)
            }
        }
    }

    override fun bind(item: Any?) {
        clearImpressions()

        // Stops collecting the previous section's flow before item is reassigned, so its late
        // states cannot reach this binding.
        job?.cancel()
        sectionAdapter.listPosition = bindingAdapterPosition

        // Anything that is not a SportSection becomes null, and initializeJob then starts no task
        // and leaves job null.
        this.item = item as? SportSection
        bindView(this.item)

        // start loading the section data when this section on screen
        initializeJob(this.item)

        // get cache pool to restore previous recycler state by section
        restoreState(listener.pool().state(item))
    }

    override fun cardsImpressionFlow(): Flow<Set<CardImpressionData>> = cardsImpressionFlow

    protected fun initializeJob(item: SportSection?) {
        // get and relaunch task when bind this object
        val currentTask = item?.let(listener::task)
        currentTask?.apply {
            scope.launch { load() }
        }
        this.currentTask = currentTask

        // let listen to current task's state
        val state = currentTask?.state()
        // The task's current state is applied at once, so a cached result shows without waiting
        // for the flow.
        state?.let(::emit)
        job = currentTask?.data()?.onEach {
            // Each flow element pairs a section with its state; only elements whose section equals
            // the bound item are applied.
            when (it.first) {
                this.item -> {
                    (it.second as States<List<SportSection.Item>>).apply {
                        // States equal to the snapshot emitted above are skipped, so the same list
                        // is not submitted twice in a row.
                        if (state != this) {
                            emit(this)
                        }
                    }
                }
                else -> Unit
            }
        }?.launchIn(scope)
    }

    protected open fun emit(state: States<List<SportSection.Item>>) {
        when (state) {
            is Pending -> {
                stub?.pending()

                submitNewList(null, currentTask?.section)
            }

            is Success -> {
                stub?.hide()

                // An empty result is reported through sectionIsEmpty, except for a
                // SportPopularSection, which submits the empty list and so hides its recycler.
                if (state.result.isEmpty() && item !is SportPopularSection) {
                    listener.sectionIsEmpty(item as SportSection)
                } else {
                    // submit list
                    val sportSection =
                        currentTask?.section
                    submitNewList(state.result, sportSection)
                    sectionTitleTextView?.text = currentTask?.section?.title

                    trackItems()
                }
            }

            // Error
            is Fail -> {
                stub?.hide()

                listener.sectionInError(item as SportSection, state.error)
            }
        }
    }

    protected open fun submitNewList(
        list: List<SportSection.Item>?,
        section: SportSection?
    ) {
        // Hidden for both null and empty lists; Pending submits null, so the recycler is hidden
        // while loading.
        recycler?.isGone = list.isNullOrEmpty()
        sectionAdapter.submitList(list)

        // Posted to the recycler's queue, so the pool state is restored after this submission call
        // has returned.
        recycler?.post {
            // restore previous recycler scroll position from cache pool
            restoreState(listener.pool().state(item))
        }
    }

    // region ===================== SportSectionAdapter.IListener ========================================

    override fun sectionInfo(): SportSection? = item
    /**
     * Null when the view's holder is not an AbstractViewHolder.
     */
    override fun sectionItem(view: View): Any? = (recycler?.getChildViewHolder(view) as? AbstractViewHolder<*>)?.item

    override fun onCardImageLoaded(item: Any) = onCardImageReady(item)
    override fun onCardItemClicked(item: ResultsItemCardgroup, index: Int) = Unit

    // endregion

    override fun trackItems() {
        // A fresh listener gets a synthetic SCROLL_STATE_IDLE, so cards visible after a new list
        // are reported without the user scrolling.
        recycler?.post {
            // report the currently visible cards as if scrolling has stopped
            recycler?.let {
                SectionRecyclerIdleStateListener(this, ::onCardsImpression)
                    .onScrollStateChanged(it, RecyclerView.SCROLL_STATE_IDLE)
            }
        }
    }

    abstract fun saveCurrentState()

    abstract fun saveState(): SectionRecyclerPool.ScrollState?
    abstract fun restoreState(state: SectionRecyclerPool.ScrollState?)

    /**
     * Cancels only the flow collection; load coroutines already launched in scope keep running.
     */
    override fun recycle() {
        job?.cancel()
        job = null
    }

    interface IListener :
        IImageLoaderProvider,
        ICardImpressionDelegate.IListener {
        fun openEventPage(item: SportSection.Item)
        fun openFilmPage(item: ResultsItemCardgroup)
        fun openChannel(item: SportChannelsSection.Item)
        fun onWatchAllClicked(item: WatchAllData)
        /**
         * Called on every bind, so it should return the same task for the same section to keep its
         * cached state.
         */
        fun task(item: SportSection): AbstractSportSectionTask
        fun pool(): SectionRecyclerPool
        fun sectionIsEmpty(item: SportSection)
        fun sectionInError(item: SportSection, error: Throwable?)
        fun errorHandler(): ErrorHandler
        fun hasSubscription(): Boolean
        fun impressionHelper(): IImpressionHelper
    }
}
