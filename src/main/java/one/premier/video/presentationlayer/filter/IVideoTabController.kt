/*
 * Turns user requests into VideoTabActions sent through the dispatcher to the store, and fetches
 * feeds from FeedManager by id or by URL. load first dispatches LOADING and then, from the
 * manager's callback, success or failure; refresh reloads with the id and URL held in the store's
 * state. The init factory wires a new VideoTabStore into a new Dispatcher.
 */
package one.premier.video.presentationlayer.filter

import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager
import kotlinx.coroutines.flow.StateFlow
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IAction
import one.premier.base.flux.IController
import one.premier.base.flux.InvalidDataException
import one.premier.base.injector.Injector

interface IVideoTabController : IController<VideoTabState> {

    val manager: FeedManager

    override fun state(): StateFlow<VideoTabState> {
        return super.state()
    }

    fun load(feedId: Int?, feedUrl: String?) {
        dispatcher.handle(LOADING(feedId, feedUrl))
        // An id wins over a URL; with neither, for example a null id and a blank URL, INVALID is
        // dispatched right after LOADING.
        when {
            feedId != null -> manager.getFeeds(feedId.toString(), false) { data, error ->
                val action = if (data != null) LOADING_SUCCESS(data) else LOADING_FAIL(error)
                dispatcher.handle(action)
            }
            !feedUrl.isNullOrBlank() -> manager.getFeedsByUrl(feedUrl) { data, error ->
                val action = if (data != null) LOADING_SUCCESS(data) else LOADING_FAIL(error)
                dispatcher.handle(action)
            }
            else -> dispatcher.handle(INVALID(InvalidDataException("feedId and feedUrl are empty")))
        }
    }

    fun refresh() {
        val state = store.state().value
        load(state.feedId, state.feedUrl)
    }

    fun selectTab(index: Int) {
        dispatcher.handle(SELECT_TAB(index))
    }

    fun selectSubtab(index: Int) {
        dispatcher.handle(SELECT_SUBTAB(index))
    }

    fun rollbackSubtabSelection() {
        dispatcher.handle(ROLLBACK_SUBTAB)
    }

    fun preselect(tabName: String?, subtabName: String?) {
        dispatcher.handle(PRESELECT(tabName, subtabName))
    }

    companion object {
        fun init(): IVideoTabController {
            return object : IVideoTabController {
                override val manager: FeedManager by lazy {
                    Injector.inject(null, FeedManager::class.java)
                }
                override val store = VideoTabStore()
                override val dispatcher = Dispatcher().apply { add(store) }
            }
        }
    }
}
