/*
 * Turns a tap on a showcase item into navigation by branching on the item's concrete ShowcaseItem
 * subtype. Most branches build a fragment or a WatchAllData from the item's payload and hand it to
 * INavigatorMobile. Channel items instead start ChannelActivity through the held Context.
 * onInfoClick is a narrower entry used by the viewing-progress actions: it opens the details
 * fragment for a progress card, whereas onClick sends the same card to openContentScreen.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases

import android.content.Context

import gpm.tnt_premier.handheld.presentationlayer.activities.ChannelActivity
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.handheld.presentationlayer.navigation.INavigatorMobile
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.feed.WatchAllData
import gpm.tnt_premier.objects.video.VideoData

import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.handheld.presentationlayer.fragments.sportevents.SportEventFragmentCompose
import one.premier.handheld.presentationlayer.fragments.sportgroup.SportGroupFragmentCompose
import one.premier.handheld.presentationlayer.fragments.tabs.TvChannelsFragmentCompose

class ShowcasesClickListener(
    private val context: Context,
    private val appNavigator: INavigatorMobile
) {
    /**
     * Each branch reads only its own item's payload. Subtypes not listed fall through to the empty
     * else, so tapping them does nothing.
     */
    fun onClick(item: ShowcaseItem<*>) {
        when (item) {
            is ShowcaseItem.ShowcaseCardItem -> {
                val card = item.item
                appNavigator.navigateTo(
                    ContentDetailsFragment.newInstance(FilmInitData.create(card)),
                    "ContentDetailsFragment"
                )
            }

            is ShowcaseItem.ShowcaseViewProgressCardItem -> {
                val card = item.item

                val videoData = VideoData.from(card)
                val filmInitData = FilmInitData.create(card)

                // The content screen is opened together with the card's VideoData.
                appNavigator.openContentScreen(
                    data = filmInitData,
                    videoData = videoData,
                    onNavigateComplete = {}
                )
            }

            is ShowcaseItem.ShowcaseCollectionsItem -> {
                val card = item.item
                val watchAllData = WatchAllData.from(card)
                appNavigator.openWatchAllPage(watchAllData)
            }

            is ShowcaseItem.ShowcaseChannelItem -> {
                val channel = item.item
                // Channels bypass appNavigator and are launched as a separate activity from the
                // held Context.
                val intent = ChannelActivity.newIntent(context, channel)
                context.startActivity(intent)
            }

            is ShowcaseItem.ShowcaseWatchAllChannelButtonItem -> {
                // objectId is a string, so a non-numeric value becomes a null channel group id
                // here. For example, "12" gives 12 and "abc" gives null.
                val channelId = item.gallerySectionInfo.objectId.toIntOrNull()

                val fragment = TvChannelsFragmentCompose.newInstance(
                    channelGroupId = channelId
                )

                appNavigator.navigateTo(fragment, "TvLiveFragment")
            }

            is ShowcaseItem.ShowcaseWatchAllButtonItem<*> -> {
                // A section styled big_portrait is shown as little_portrait on the watch-all page,
                // and any other style is kept. The slug is then replaced with the button item's
                // own slug. For example, big_portrait becomes little_portrait, while
                // little_portrait stays unchanged.
                val watchAllData = WatchAllData.from(item.gallerySectionInfo).let { watchAll ->
                    if (watchAll.style == "big_portrait") {
                        watchAll.copy(style = "little_portrait")
                    } else {
                        watchAll
                    }
                }.copy(slug = item.slug)
                appNavigator.openWatchAllPage(watchAllData)
            }

            is ShowcaseItem.ShowcaseWatchAllCollectionsButtonItem -> {
                // Collection sections use the same WatchAllData conversion but go to the
                // collections page rather than the watch-all page.
                val watchAllData = WatchAllData.from(item.gallerySectionInfo)
                appNavigator.openCollectionsPage(watchAllData)
            }

            is ShowcaseItem.ShowcasePromoItem -> {
                val card = item.item
                // A promo whose target is not valid is consumed with no navigation.
                if (card.isValidTarget) {
                    val filmInitData = FilmInitData.create(card)
                    appNavigator.navigateTo(ContentDetailsFragment.newInstance(filmInitData), "ContentDetailsFragment")
                }
            }

            is ShowcaseItem.ShowcaseSportBannerItem -> {
                val data = item.item
                // Banners and broadcasts both open the sport event screen from the item's url.
                val fragment = SportEventFragmentCompose.newInstance(data.url)
                appNavigator.navigateTo(fragment, "SportEventFragmentCompose")
            }

            is ShowcaseItem.ShowcaseSportBroadcastItem -> {
                val data = item.item
                val fragment = SportEventFragmentCompose.newInstance(data.url)
                appNavigator.navigateTo(fragment, "SportEventFragmentCompose")
            }

            is ShowcaseItem.ShowcaseSportGroupsItem -> {
                // Groups and championships share SportGroupFragmentCompose. The only difference
                // between the two branches is which SportUrl variant wraps the url.
                val sportUrl = SportGroupFragmentCompose.Companion.SportUrl.Group(item.item.url)
                val fragment = SportGroupFragmentCompose.newInstance(sportUrl)
                appNavigator.navigateTo(fragment, "SportGroupFragmentCompose")
            }

            is ShowcaseItem.ShowcaseSportChampionshipItem -> {
                val sportUrl = SportGroupFragmentCompose.Companion.SportUrl.Championship(item.item.url)
                val fragment = SportGroupFragmentCompose.newInstance(sportUrl)
                appNavigator.navigateTo(fragment, "SportGroupFragmentCompose")
            }

            else -> {}
        }
    }

    /**
     * Only progress cards react here, opening the details fragment. This is the handler the popup
     * and modal info actions call.
     */
    fun onInfoClick(item: ShowcaseItem<*>) {
        when (item) {
            is ShowcaseItem.ShowcaseViewProgressCardItem -> {
                val card = item.item
                appNavigator.navigateTo(
                    ContentDetailsFragment.newInstance(FilmInitData.create(card)),
                    "ContentDetailsFragment"
                )
            }
            else -> {}
        }
    }
}
