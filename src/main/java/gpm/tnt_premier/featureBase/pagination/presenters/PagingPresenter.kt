/*
 * Base presenter for paged lists, in which a subclass supplies only loadItems and Paginator drives
 * the loading. Paginator gets a forwarding controller and a reference to loadItems, and each state
 * it reports goes to whatever viewController currently is. That controller turns each ProcessState
 * into PagingView commands for three areas: the list itself, the empty-list placeholder and the
 * load-more footer. Paginator is initialised on the first view attach and released on destroy. A
 * reload requested while no view is attached is held in a flag and run on the next attachView.
 */
package gpm.tnt_premier.featureBase.pagination.presenters

import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.models.states.LoadingMoreState
import gpm.tnt_premier.featureBase.pagination.Paginator
import gpm.tnt_premier.featureBase.pagination.ProcessState
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.ProcessingState
import gpm.premier.component.ui.resources.ResourceManager

import io.reactivex.Single

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Suppress("PropertyName")
abstract class PagingPresenter<T, N, V : PagingView<T>>(
    val resourceManager: ResourceManager,
    val errorHandler: ErrorHandler,
    val router: RouterWrapper,
    isCompact: Boolean = false
) : BasePresenter<V>(),
    ResourceManager by resourceManager {

    /**
     * Open so subclasses can supply their own controller; isCompact only switches to the variant
     * whose empty-state error carries a retry action.
     */
    open val viewController: Paginator.ViewController<T> =
        if (isCompact) ViewControllerCompact() else ViewController()

    /**
     * Set by reloadOnNextAttach and consumed by attachView; the private setter keeps every other
     * class from arming or clearing it.
     */
    var shouldRefreshOnAttachView = false
        private set

    /**
     * Passed to Paginator as a function reference, so Paginator decides when it runs and with
     * which nextPageInfo and allowCache; the subclass only performs the request and returns the
     * page items paired with an N value.
     */
    abstract fun loadItems(
        nextPageInfo: N?,
        allowCache: Boolean
    ): Single<Pair<List<T>, N>>

    // Паджинатор обращается к текущему viewController при каждом вызове
    val paginator = Paginator(object : Paginator.ViewController<T> {
        override fun onDataState(state: ProcessState<T>) {
            viewController.onDataState(state)
        }

        override fun onEmptyState(state: ProcessState<T>) {
            viewController.onEmptyState(state)
        }

        override fun onLoadMoreState(state: ProcessState<T>) {
            viewController.onLoadMoreState(state)
        }
    }, ::loadItems)

    companion object {
        // Tag strings for error actions; RETRY is the tag on the compact controller's retry
        // button.
        object ErrorActions {
            const val DOWNLOADS = "downloads"
            const val RETRY = "retry"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        paginator.release()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        paginator.init()
    }

    /**
     * The flag is cleared before reload() so that reload, now seeing an attached view, resets and
     * refreshes instead of deferring again.
     */
    override fun attachView(view: V) {
        super.attachView(view)
        if (shouldRefreshOnAttachView) {
            shouldRefreshOnAttachView = false
            reload()
        }
    }

    open fun onScrollToEnd() = paginator.loadNewPage()

    open fun onRefresh() = paginator.refresh()

    /**
     * ErrorHandler receives the action together with a refresh callback; which actions lead to a
     * refresh is decided there.
     */
    open fun onErrorAction(action: ProcessingState.Error.Action) {
        errorHandler.onErrorAction(action) {
            paginator.refresh()
        }
    }

    /**
     * Перезагружает данные; если view не подключена, перезагрузка
     * откладывается до следующего подключения
     *
     * @param[reset] указывает восстанавливать состояние к исходному
     */
    open fun reload(reset: Boolean = true) {
        // While detached, the reset argument is dropped: the deferred call in attachView is
        // reload() with its default reset = true.
        if (!isViewAttached) reloadOnNextAttach()
        else {
            if (reset) paginator.reset()
            paginator.refresh()
        }
    }

    /**
     * With onlyIfViewIsDetached = false the flag is set even while a view is attached, e.g. to
     * force a full reload when the screen is next re-attached.
     */
    fun reloadOnNextAttach(onlyIfViewIsDetached: Boolean = true) {
        if (!onlyIfViewIsDetached || !isViewAttached)
            shouldRefreshOnAttachView = true
    }

    /**
     * Used as `var filter by updating<String>()`, so changing such a property restarts pagination.
     */
    fun <T> updating() = UpdateDelegate<T>()

    inner class UpdateDelegate<T> : ReadWriteProperty<Any?, T?> {

        private var value: T? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
            return value
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
            // Values are compared with equals, so assigning an equal value does nothing. Going
            // from null to "a" resets and refreshes. Going from "a" to null only resets, which
            // leaves the list cleared without loading.
            if (this.value != value) {
                this.value = value
                paginator.reset()
                if (value != null) paginator.refresh()
            }
        }
    }

    /**
     * Default mapping of Paginator states onto viewState, which replays the commands to views
     * attached later.
     */
    open inner class ViewController : Paginator.ViewController<T> {

        override fun onDataState(state: ProcessState<T>) {
            with(viewState) {
                when (state) {
                    // None hides the list and turns off every interaction and the spinner.
                    ProcessState.None -> {
                        enableScrollToEndListener(false)
                        setItemsShown(false)
                        enableSwipeRefresh(false)
                        setRefreshing(false)
                    }

                    // During a full load the list stays visible and scroll-to-end and swipe are
                    // disabled, so the user cannot start a second request.
                    ProcessState.Loading -> {
                        setItemsShown(true)
                        enableScrollToEndListener(false)
                        enableSwipeRefresh(false)
                        setRefreshing(true)
                    }

                    is ProcessState.Error -> {
                        // Items already shown are kept. The error is shown only when
                        // mapRefreshError returns non-null, which gives overrides a way to
                        // suppress it.
                        setItemsShown(true)
                        enableScrollToEndListener(true)
                        enableSwipeRefresh(true)
                        setRefreshing(false)
                        mapRefreshError(state)?.also(this::showRefreshingError)
                    }

                    is ProcessState.Loaded -> {
                        setItemsShown(true)
                        enableScrollToEndListener(true)
                        enableSwipeRefresh(true)
                        setRefreshing(false)
                        replaceItems(state.data)
                    }
                }
            }
        }

        /**
         * Every branch yields a ProcessingState for the placeholder; None leaves the swipe and
         * refresh flags as they were.
         */
        override fun onEmptyState(state: ProcessState<T>) {
            with(viewState) {
                setEmptyState(
                    when (state) {
                        ProcessState.None -> ProcessingState.None
                        ProcessState.Loading -> {
                            setRefreshing(false)
                            enableSwipeRefresh(false)
                            ProcessingState.Progress
                        }

                        is ProcessState.Error -> {
                            setRefreshing(false)
                            enableSwipeRefresh(false)
                            mapEmptyError(state)
                        }

                        is ProcessState.Loaded -> {
                            setRefreshing(false)
                            // The loaded empty list is the only placeholder case that enables
                            // swipe, letting the user pull to retry.
                            enableSwipeRefresh(true)
                            mapEmptyMessage()
                        }
                    }
                )
            }
        }

        /**
         * Scroll-to-end is re-enabled only after a page has loaded, so after a load-more error,
         * scrolling does not request that page again by itself.
         */
        override fun onLoadMoreState(state: ProcessState<T>) {
            with(viewState) {
                setLoadMoreState(
                    when (state) {
                        ProcessState.None -> {
                            enableScrollToEndListener(false)
                            LoadingMoreState.None
                        }

                        ProcessState.Loading -> {
                            enableScrollToEndListener(false)
                            LoadingMoreState.Loading
                        }

                        is ProcessState.Error -> {
                            enableScrollToEndListener(false)
                            mapLoadMoreError(state)
                        }

                        is ProcessState.Loaded -> {
                            enableScrollToEndListener(true)
                            addItems(state.data)
                            LoadingMoreState.None
                        }
                    }
                )
            }
        }

        /**
         * Also used by mapLoadMoreError for its message, so overriding it changes the footer text
         * as well.
         */
        open fun mapEmptyError(
            state: ProcessState.Error
        ): ProcessingState.Error {
            return errorHandler.mapInitError(state.error)
        }

        open fun mapEmptyMessage(): ProcessingState.Message {
            return ProcessingState.Message(getString(R.string.loading_empty))
        }

        open fun mapLoadMoreError(
            state: ProcessState.Error
        ): LoadingMoreState.Error {
            // The page error message is inserted into loading_next_error, so the footer reads as a
            // formatted sentence around the error message.
            return LoadingMoreState.Error(
                getString(
                    R.string.loading_next_error,
                    mapEmptyError(state).message
                )
            )
        }

        /**
         * The default always returns an error, with loading_error as the fallback text when the
         * handler has no message.
         */
        open fun mapRefreshError(state: ProcessState.Error): ProcessingState.Error? {
            return ProcessingState.Error(
                message = errorHandler.handleWithMessage(
                    state.error,
                    defaultMessage = getString(R.string.loading_error)
                )
            )
        }
    }

    /**
     * Only the empty-state error differs: the handler's message without a default, plus one retry
     * action tagged RETRY.
     */
    open inner class ViewControllerCompact : ViewController() {

        override fun mapEmptyError(state: ProcessState.Error): ProcessingState.Error {
            return ProcessingState.Error(
                message = errorHandler.handleWithMessage(state.error),
                actions = listOf(ProcessingState.Error.Action(
                    text = getString(R.string.loading_retry_compact),
                    tag = ErrorActions.RETRY
                ))
            )
        }
    }
}
