/*
 * Base RecyclerView holder for one feed section: it loads the section's data and shows it in a
 * nested list. On bind it cancels the previous subscription, resets the inner SectionAdapter and
 * asks the listener for the section's AbstractFeedTask. It shows that task's current state at
 * once, then collects the task's data flow on the main thread. Each state drives the stub view
 * (progress, error, hide) and the inner list, and empty or too-small results are reported back
 * through the listener. Clicks from the inner adapter go to the listener together with the bound
 * section, usually after the subclass saves its scroll state. Scroll positions live in the
 * listener's SectionRecyclerPool and are restored after each list submission.
 */
package one.premier.video.presentationlayer.adapters.holders

import android.view.View
import android.widget.TextView

import androidx.compose.runtime.MutableState
import androidx.recyclerview.widget.RecyclerView

import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.Success
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import gpm.tnt_premier.features.feed.businesslayer.AbstractFeedTask
import gpm.tnt_premier.objects.ResultsItemPromo
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.feed.GallerySection
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.GuestBlockItem
import gpm.tnt_premier.objects.feed.ItemType
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.onboarding.OnboardingAction
import gpm.tnt_premier.objects.onboarding.OnboardingConfig
import gpm.tnt_premier.objects.onboarding.OnboardingConfigElement
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorHandler
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import one.premier.composeatomic.atomicdesign.atoms.other.PagerIndicatorState
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.SimpleImageLoaderProvider
import one.premier.video.R
import one.premier.video.presentationlayer.adapters.CardImpressionDelegate
import one.premier.video.presentationlayer.adapters.ICardImpressionDelegate
import one.premier.video.presentationlayer.adapters.SectionAdapter
import one.premier.video.presentationlayer.adapters.SectionImpressionHelper
import one.premier.video.presentationlayer.adapters.SectionRecyclerPool

/**
 * ITEM is the concrete section result type that this holder renders. The listener is also handed
 * to CardImpressionDelegate, so impression callbacks reach the same host.
 */
abstract class AbstractSectionViewHolder<ITEM : GallerySection>(
    view: View,
    val type: Int,
    val listener: IListener
) : AbstractViewHolder<GallerySectionInfo>(view), SectionAdapter.IListener, SectionImpressionHelper,
    IImageLoaderProvider by SimpleImageLoaderProvider, ICardImpressionDelegate by CardImpressionDelegate(listener) {

    /**
     * Collection of the current task's data flow. It is cancelled on rebind and on recycle, so
     * updates for a previously bound section stop reaching this holder.
     */
    protected var job: Job? = null
    /**
     * Task for the bound section, or null when no section is bound; the stub's retry handler
     * reloads whatever task is current at click time.
     */
    protected var currentTask: AbstractFeedTask? = null
    /**
     * Resolved by updateTitle and passed as collectionName when "watch all" is opened.
     */
    private var title: String? = null
    /**
     * Taken from the last non-empty Success result and sent as an empty string by
     * onWatchAllClicked when no result has set it.
     */
    private var collectionSlug: String? = null

    protected val stub: ProcessingLargeView by lazy { view.findViewById<ProcessingLargeView>(R.id.stub) }
    protected val sectionAdapter: SectionAdapter by lazy { SectionAdapter(this, type) }

    /**
     * The Main dispatcher keeps every emit, and so every view update, on the UI thread; only job
     * is cancelled here, never the scope.
     */
    protected var scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    init {
        // retry loading the current task on error
        stub.setErrorHandler(listener.errorHandler()) { currentTask?.load() }

        // PREVENT_WHEN_EMPTY defers restoring the saved layout state until the adapter has items,
        // which matters because bindView first clears the list.
        sectionAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    abstract fun getRecycler(): RecyclerView?
    abstract fun restoreState(state: SectionRecyclerPool.ScrollState?)
    abstract fun saveState(): SectionRecyclerPool.ScrollState?
    abstract fun saveCurrentState()

    /**
     * The item argument itself (not the cast field) is the key for the pool lookup that restores
     * scroll state.
     */
    override fun bind(item: Any?) {
        clearImpressions()
        job?.cancel()
        this.item = item as? GallerySectionInfo
        // bind view should be called before initialized async job
        bindView(this.item)
        // initializeJob can emit the task's current state synchronously and submit a list; if
        // bindView ran afterwards, its submitList(null) would wipe that list.
        initializeJob(this.item)
        val state = listener.pool().state(item)
        restoreState(state)
    }

    open fun getSectionTitleTextView(): TextView? = null

    override fun bindView(item: GallerySectionInfo?) {
        // развязываем состояния в разных секция (после перерисовки надо запросить иной стейт из пула)
        sectionAdapter.submitList(null)
        // Records the holder's adapter position in the inner adapter, which is used as the list
        // index of this section.
        sectionAdapter.listPosition = bindingAdapterPosition
    }

    override fun cardsImpressionFlow(): Flow<Set<CardImpressionData>> = cardsImpressionFlow
    override fun sectionInfo(): GallerySectionInfo? = item
    override fun item(): GallerySectionInfo? = item

    @Suppress("UNCHECKED_CAST")
    protected fun initializeJob(item: GallerySectionInfo?) {
        // When no section is bound, currentTask stays null and no job is started.
        currentTask = item?.let { listener.data(it) }
        val state = currentTask?.state()
        // The current state is emitted immediately, so cached data appears without waiting for the
        // flow.
        state?.let { emit(it) }
        job = currentTask?.data()?.onEach {
            // Each flow value pairs a section with its state; values for any other section,
            // compared by equality, are ignored.
            if (it.first != this.item) return@onEach
            val newState = it.second

            // The comparison is against the snapshot taken above, not the last emitted state, so
            // only a value equal to that initial snapshot is skipped.
            if (state != newState) {
                emit(newState as States<ITEM>)
            }
        }?.launchIn(scope)
    }

    override fun trackItems() {
        // Posting defers tracking until the recycler has laid out the new children; stopping first
        // resets tracking before it starts again.
        getRecycler()?.post {
            stopTrackingViewImpressionsLayout(true)
            startTrackingViewImpressionsLayout()
        }
    }

    override fun hasSubscription(): Boolean = listener.hasSubscription()

    override fun onCardImageLoaded(item: Any) {
        onCardImageReady(item)
    }

    /**
     * Each click handler here acts only while a section is bound, and saves scroll state before
     * notifying the listener so the position can be restored later.
     */
    override fun onCollectionItemClicked(item: ResultsItemCardgroup, index: Int) {
        this.item?.let {
            saveCurrentState()
            listener.onCollectionItemClicked(it, item, index)
        }
    }
    
    override fun onWatchAllClicked(item: GallerySectionInfo) {
        saveCurrentState()
        // collection sections open the collections screen
        if (type == 6) {
            onCollectionAllClicked(item)
        } else {
            listener.onWatchAllClicked(
                item.copy(
                    isWatchAll = true,
                    collectionName = title,
                    collectionSlug = collectionSlug.orEmpty(),
                )
            )
        }
    }

    protected fun onCollectionAllClicked(item: GallerySectionInfo) {
        this.item?.let {
            saveCurrentState()
            listener.onCollectionsClicked(it, bindingAdapterPosition)
        }
    }

    override fun onProgressItemClicked(item: ResultsItemCardgroup, index: Int) {
        this.item?.let {
            saveCurrentState()
            listener.onProgressItemClicked(it, item, index)
        }
    }

    override fun onPromoItemClicked(item: ResultsItemPromo, index: Int) {
        this.item?.let {
            saveCurrentState()
            listener.onPromoItemClicked(it, item, index)
        }
    }

    /**
     * Guest block clicks are ignored at this level.
     */
    override fun onGuestBlockItemClicked(guestBlockItem: GuestBlockItem?) {
        return
    }

    override fun onCardItemClicked(item: ResultsItemCardgroup, index: Int) {
        this.item?.let {
            saveCurrentState()
            listener.onCardItemClicked(it, item, index)
        }
    }
    override fun onNotificationsMenuClicked(item: ResultsItemCardgroup, view: View, parent: GallerySectionInfo?) {
        listener.onNotificationsMenuClicked(item, view, parent)
    }
    
    override fun onWatchAllChannelsClicked() {
        listener.onWatchAllChannelClicked()
    }
    
    override fun onClickChannel(channel: Channel, index: Int) {
        item?.let {
            listener.onChannelClick(it, channel, index)
        }
    }

    /**
     * Only the subscription is released; currentTask and the displayed list stay as they are until
     * the next bind.
     */
    override fun recycle() {
        job?.cancel()
        job = null
    }
    
    /**
     * Maps a child view of the inner recycler to its holder's item; returns null if there is no
     * recycler or the holder is not an AbstractViewHolder.
     */
    override fun sectionItem(view: View): Any? {
        return (getRecycler()?.getChildViewHolder(view) as? AbstractViewHolder<*>)?.item
    }

    protected open fun emit(it: States<ITEM>) {
        when (it) {
            is Pending -> {
                stub.pending()
                submitNewList(null)
            }

            is Fail -> {
                // For TV content sections a failure is reported as an empty section instead of
                // showing the error message.
                if (item?.type == ItemType.TV_CONTENT_CARDGROUP ||
                    item?.type == ItemType.TV_CONTENT_CARDFEEDSOURCE) {
                    listener.sectionIsEmpty(item!!)
                } else {
                    stub.message(it.error)
                    submitNewList(null)
                }
            }
            is Success -> {
                // A null result counts as size 0. For example, a TV_CONTENT_CARDGROUP with 7 items
                // is below the minimum of 10 and is reported empty. Another section type with 7
                // items is shown, and one with 0 items is reported empty.
                val size = it.result?.list?.size ?: 0
                if ((item?.type == ItemType.TV_CONTENT_CARDGROUP ||
                        item?.type == ItemType.TV_CONTENT_CARDFEEDSOURCE) && size < TV_CONTENT_MIN_SECTION_ITEM_COUNT) {
                    listener.sectionIsEmpty(item!!)
                } else if (size != 0) {
                    submitNewList(it.result)
                    updateTitle(it.result?.collectionName)
                    collectionSlug = it.result?.collectionSlug
                    stub.hide()
                    trackItems()
                } else {
                    listener.sectionIsEmpty(item!!)
                }
            }
        }
    }

    /**
     * The scroll state is restored in a post, after the new list has been submitted and laid out,
     * and it is looked up by the bound section rather than by the result.
     */
    protected open fun submitNewList(item: ITEM?) {
        sectionAdapter.submitList(item?.list)
        getRecycler()?.post {
            restoreState(listener.pool().state(this.item))
        }
    }

    protected open fun updateTitle(collectionName: String?) {
        // With an external name, collectionName "A" gives "A" and null falls back to the section
        // title; without one, the section title is always used.
        title = if (item?.isExternalName == true) {
            collectionName ?: item?.title
        } else {
            item?.title
        }
        getSectionTitleTextView()?.text = title
    }

    /**
     * Host callbacks: data supplies the task for each section, pool holds scroll states, and the
     * click methods receive the section the click came from.
     */
    interface IListener : IImageLoaderProvider, ICardImpressionDelegate.IListener {
        fun retryData(item: GallerySectionInfo)
        fun data(item: GallerySectionInfo): AbstractFeedTask
        fun pool(): SectionRecyclerPool
        fun sectionIsEmpty(item: GallerySectionInfo)
        fun sectionInError(item: GallerySectionInfo, error: Throwable)
        fun errorHandler(): ErrorHandler
        fun hasSubscription(): Boolean
        fun hasSubscriptionByChannel(channel: Channel, callback: (Boolean) -> Unit)

        // Clicks handling

        fun onWatchAllChannelClicked(groupId: String? = null)
        fun onCollectionsClicked(item: GallerySectionInfo, index: Int)
        fun onPromoItemClicked(section: GallerySectionInfo, item: ResultsItemPromo, index: Int)
        fun onCardItemClicked(section: GallerySectionInfo, item: ResultsItemCardgroup, index: Int)
        fun onNotificationsMenuClicked(item: ResultsItemCardgroup, view: View, parent: GallerySectionInfo?) {}
        fun onProgressItemClicked(section: GallerySectionInfo, item: ResultsItemCardgroup, index: Int)
        fun onCollectionItemClicked(section: GallerySectionInfo, item: ResultsItemCardgroup, index: Int)
        fun onChannelClick(section: GallerySectionInfo, item: Channel, index: Int)
        fun onGuestBlockItemClicked(guestBlockItem: GuestBlockItem?)
        fun onWatchAllClicked(item: GallerySectionInfo)
        fun onScrollUpClicked() {}
        fun getIndicatorState(): MutableState<PagerIndicatorState>
        fun onActivatePromoCodeClick() {}
        fun onRowItemSelected(item: Any) {}
        fun getOnboardingIndexForBannerItem(bannerSection: GallerySectionInfo): Int
        fun onOnboardingActionClick(
            section: GallerySectionInfo,
            onboardingConfig: OnboardingConfig,
            onboardingConfigElement: OnboardingConfigElement,
            clickedAction: OnboardingAction?
        )

        fun isContentNotificationsAvailable(section: GallerySectionInfo?): Boolean = false
    }

    companion object {
        /**
         * Minimum item count below which TV content sections are reported empty in emit.
         */
        @Deprecated(DEPRECTED_TV_CONTEMT_MIN_COUNT)
        const val TV_CONTENT_MIN_SECTION_ITEM_COUNT = 10
    }

}
