package one.premier.video.presentationlayer.videos

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.account.ProfileConfigResponse.Result.TabBar
import kotlinx.coroutines.CoroutineScope
import one.premier.base.flux.IController

/**
 * Controller of the gallery of a main tab: loads the tab's page and showcases into
 * [UniversalGalleryState].
 */
interface IUniversalGalleryController : IController<UniversalGalleryState> {

    val scope: CoroutineScope

    val accountManager: AccountManager

    /**
     * Loads the tab's page; the tab already shown is not loaded again.
     */
    fun load(currentData: TabBar)

    /**
     * Loads the page of [tabBar], or of the current tab when it is null, again.
     */
    fun refresh(isSwipeRefresh: Boolean, tabBar: TabBar? = null)

    fun updateListPosition(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int)

    fun needScrollUp()

    fun scrolledUp()

    /**
     * Loads the tab when the screen opens, and retries a page left in error.
     */
    fun initialize(tabBar: TabBar)
}
