/*
 * Defines a video-list controller with default methods that work in two ways. data and
 * hasSubscription delegate to the feed and account managers. load turns a subtab into an action
 * for the dispatcher. The companion's init builds an anonymous implementation that resolves both
 * managers lazily through the Injector on first use. It also registers its own VideoListStore with
 * its dispatcher.
 */
package one.premier.video.presentationlayer.videos

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager
import gpm.tnt_premier.objects.ResourcesItem
import gpm.tnt_premier.objects.feed.Cardgroup

import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.base.flux.InvalidDataException
import one.premier.base.injector.Injector

interface IVideoListController : IController<VideoListState> {

    /**
     * The first argument is fixed to false, and null is passed between limit and
     * isSensitiveContent.
     */
    fun data(style: String?, objectId: String, name: String?, pictureType: String, limit: Int, isSensitiveContent: Boolean? = null, callback: (cardgroup: Cardgroup?, throwable: Throwable?) -> Unit) = feedManager.loadCardgorup(false, style, objectId, name, pictureType, limit, null, isSensitiveContent, callback)
    fun data(style: String?, url: String, callback: (cardgroup: Cardgroup?, throwable: Throwable?) -> Unit) = feedManager.loadCardgorupByUrl(false, style, url, callback)
    fun hasSubscription() = accountManager.hasSubscription()

    fun load(subtab: ResourcesItem?) {
        val actions = if (subtab == null) {
            // A null subtab becomes INVALID, which the store keeps as the error without touching
            // the existing subtab.
            INVALID(InvalidDataException("Incorrect subtab: $subtab"))
        }
        else {
            INITIALIZE(subtab)
        }

        dispatcher.handle(actions)
    }

    val feedManager: FeedManager
    val accountManager: AccountManager

    companion object {
        fun init() : IVideoListController {
            return object : IVideoListController {
                override val feedManager: FeedManager by lazy { Injector.inject<FeedManager>() }
                override val accountManager: AccountManager by lazy { Injector.inject<AccountManager>() }
                override val store = VideoListStore()
                /**
                 * Adding the store is what lets actions handled through load reach VideoListStore.
                 */
                override val dispatcher = Dispatcher().also { it.add(store) }
            }
        }
    }
}
