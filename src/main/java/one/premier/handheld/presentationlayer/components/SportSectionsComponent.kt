/*
 * Drives a sports sections screen, turning SportStore states from SportSectionsController into
 * views found in the given root view: a loading and error panel, a swipe-to-refresh list and a
 * Compose area for the not-found page. Both the refresh gesture and the error retry call
 * controller.restart(), and the results come back through handle(). Adapter callbacks pass
 * navigation to the listener and then rebuild scroll analytics tracking. Sections that fail or
 * turn out empty are removed through the controller.
 */
package one.premier.handheld.presentationlayer.components

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager.VERTICAL
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.Success
import gpm.premier.component.ui.resources.AppResourceManager
import gpm.tnt_premier.R
import gpm.tnt_premier.feature.analytics.impressions.IImpressionHelper
import gpm.tnt_premier.handheld.presentationlayer.adapters.SportAdapter
import gpm.tnt_premier.handheld.presentationlayer.fragments.ErrorHandlerImpl
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.feed.WatchAllData
import gpm.tnt_premier.objects.sport.SportChannelsSection
import gpm.tnt_premier.objects.sport.SportSection
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorHandler
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView
import kotlinx.coroutines.flow.MutableStateFlow
import one.premier.features.pages.data.PageError
import one.premier.features.sport.presentationlayer.AbstractSportSectionTask
import one.premier.features.sport.presentationlayer.components.ISportSectionsComponent
import one.premier.features.sport.presentationlayer.controllers.SportSectionsController
import one.premier.features.sport.presentationlayer.stores.SportStore
import one.premier.handheld.presentationlayer.compose.pages.showPageNotFound
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader
import one.premier.imageloader.SimpleImageLoaderProvider
import one.premier.scrollanalytic.recreateTrackVerticalScrollAnalyticEvents
import one.premier.scrollanalytic.trackVerticalScrollAnalyticEvents
import one.premier.video.presentationlayer.adapters.SectionRecyclerPool

class SportSectionsComponent(
    private val view: View,
    private val sectionPool: SectionRecyclerPool,
    override val controller: SportSectionsController,
    override val listener: ISportSectionsComponent.IListener,
    private val impressionHelper: IImpressionHelper,
) : ISportSectionsComponent,
    SportAdapter.IListener,
    IImageLoaderProvider by SimpleImageLoaderProvider {

    /**
     * The last state given to this component; handle() itself neither reads nor writes it.
     */
    override var currentState: SportStore.State? = null

    /**
     * Error handler used by the processing view; it keeps the downloads button.
     */
    private val errorHandlerImpl          by lazy { createErrorHandler(this) }
    /**
     * A separate instance with the downloads button hidden, returned by errorHandler(); the two
     * handlers never share settings.
     */
    private val errorHandlerLazy          by lazy { createErrorHandlerWithoutDownloads(this) }
    /**
     * The views below are looked up lazily by id, but init touches most of them, so the root view
     * must already contain these ids when the component is built.
     */
    private val composeView       by lazy { findComposeView(this) }
    private val swipeRefresh      by lazy { findSwipeRefresh(this)            }
    private val processingView    by lazy { findProcessingView(this)    }
    private val recycler          by lazy { findRecycler(this)    }
    private val adapter           by lazy { SportAdapter(
        controller = controller,
        imageLoader = loader()
    )}

    protected val errorHandler            : ErrorHandlerImpl get() = errorHandlerImpl
    override fun  errorHandler()          : ErrorHandler                       = errorHandlerLazy
    override fun  pool()                  : SectionRecyclerPool                = sectionPool
    override fun  itemsWithImageLoadedFlow(): MutableStateFlow<Set<Any>>       = impressionHelper.itemsWithImageLoadedFlow
    override fun  impressionHelper()      : IImpressionHelper                  = impressionHelper

    /**
     * Hooks up retry and pull-to-refresh before any state arrives, so the first failure can
     * already be retried.
     */
    init {
        processingView.setErrorHandler(errorHandler) {
            controller.restart()
        }
        swipeRefresh.setOnRefreshListener {
            controller.restart()
        }
        recycler.adapter = adapter
        recycler.layoutManager = LinearLayoutManager(view.context, VERTICAL, false)
    }

    override fun initialize(owner: LifecycleOwner, state: Lifecycle.State) {
        super<ISportSectionsComponent>.initialize(owner, state)
    }

    /**
     * Stays null until setUp() attaches a tracker; until then refreshScrollAnalytics() does
     * nothing.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Swaps the current tracker for a fresh one on the same recycler, so tracking starts over
     * after the user leaves for another page.
     */
    private fun refreshScrollAnalytics() {
        scrollListener?.let {
            scrollListener = recreateTrackVerticalScrollAnalyticEvents(recycler, it)
        }
    }

    override fun hasSubscription(): Boolean = controller.hasSubscription()

    override fun onWatchAllClicked(item: WatchAllData) {
        listener.onWatchAllClicked(item)
        refreshScrollAnalytics()
    }

    override fun openChannel(item: SportChannelsSection.Item) {
        listener.openChannel(item)
        refreshScrollAnalytics()
    }

    override fun openEventPage(item: SportSection.Item) {
        listener.openEventPage(item)
        refreshScrollAnalytics()
    }

    override fun openFilmPage(item: ResultsItemCardgroup) {
        listener.openFilmPage(item)
        refreshScrollAnalytics()
    }

    /**
     * The error is ignored: a section that fails is dropped just like an empty one.
     */
    override fun sectionInError(item: SportSection, error: Throwable?) {
        sectionIsEmpty(item)
    }

    override fun sectionIsEmpty(item: SportSection) {
        controller.removeSection(item)
    }

    override fun task(item: SportSection): AbstractSportSectionTask = controller.task(item)

    /**
     * Sets the adapter and layout manager again, then clears every scroll listener before adding
     * the tracker, so calling this more than once never stacks trackers.
     */
    fun setUp() {
        recycler.adapter = adapter
        recycler.layoutManager = LinearLayoutManager(view.context, VERTICAL, false)

        recycler.clearOnScrollListeners()
        scrollListener = recycler.trackVerticalScrollAnalyticEvents()
    }

    fun stopLoading() = controller.clear()

    /**
     * Unlike the overload above, this one also starts the controller in the owner's lifecycle
     * scope.
     */
    override fun initialize(lifecycleOwner: LifecycleOwner) {
        super<ISportSectionsComponent>.initialize(lifecycleOwner)
        controller.initialize(lifecycleOwner.lifecycleScope)
    }

    override fun handle(oldState: SportStore.State?, newState: SportStore.State) {
        // Hidden on every state and shown again only for a PageError, so the not-found page never
        // stays on top of later content.
        composeView.isVisible = false
        when (val state = newState.state) {
            is Pending -> processingView.pending()
            is Success -> {
                // Pools are reset only when a user refresh produced the result. For example,
                // Pending then Success while the spinner shows clears the pool, stops the spinner,
                // hides the panel and shows the new list, while a normal first load keeps the
                // pool.
                if (swipeRefresh.isRefreshing) {
                    pool().clear()  // Сбрасываем пулы
                }
                swipeRefresh.isRefreshing = false
                processingView.hide()
                adapter.submitList(state.result)
                // Forces a full rebind even when submitList finds no changes.
                adapter.notifyDataSetChanged()
            }
            is Fail -> {
                swipeRefresh.isRefreshing = false
                // Clears the list on any failure, so stale sections never stay under an error.
                adapter.clear()
                val error = state.error
                when (error) {
                    is PageError -> {
                        processingView.hide()
                        composeView.showPageNotFound(false, listener::onGoToMainClick, listener::onSupportHelpClick)
                    }
                    else -> processingView.message(error)
                }
            }
        }
        // Checked after the state branch, whatever the result, and then reported as consumed to
        // the controller.
        if (newState.orientationChanged) {
            adapter.onOrientationChanged()
            controller.onOrientationConsumed()
        }
    }

    companion object {
        /**
         * The factories take the component because the lazy initializers call them before the
         * component is fully built, and they need only its root view.
         */
        private fun createErrorHandler(component: SportSectionsComponent): ErrorHandlerImpl {
            val view = component.view
            return ErrorHandlerImpl(AppResourceManager(view.context))
        }

        private fun createErrorHandlerWithoutDownloads(component: SportSectionsComponent): ErrorHandlerImpl {
            val view = component.view
            return ErrorHandlerImpl(AppResourceManager(view.context)).apply {
                showDownloadsButton = false
            }
        }

        private fun findComposeView(component: SportSectionsComponent): ComposeView {
            return component.view.findViewById(R.id.composeView)
        }

        private fun findSwipeRefresh(component: SportSectionsComponent): SwipeRefreshLayout {
            return component.view.findViewById(R.id.swipeRefresh)
        }
        /**
         * Looked up from the same root view as the others, and the id must be present when init
         * runs.
         */
        private fun findProcessingView(component: SportSectionsComponent): ProcessingLargeView {
            return component.view.findViewById(R.id.processingView)
        }
        private fun findRecycler(component: SportSectionsComponent): RecyclerView {
            return component.view.findViewById(R.id.recycler)
        }
    }

}
