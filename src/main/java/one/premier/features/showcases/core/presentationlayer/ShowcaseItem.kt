/*
 * Defines the closed set of row models that a showcase list can hold, each pairing a key with an
 * optional payload of type T. Content variants take both the payload and the key from the caller.
 * Pending, watch-all and scroll-up variants always return a null item, and all but pending use a
 * fixed string key. Every variant is marked Immutable so Compose can treat equal instances as
 * stable.
 */
package one.premier.features.showcases.core.presentationlayer

import androidx.compose.runtime.Immutable
import gpm.tnt_premier.objects.CatchUpsItem
import gpm.tnt_premier.objects.ResultsItemPromo
import gpm.tnt_premier.objects.SportBannerState
import gpm.tnt_premier.objects.SportBroadcastState
import gpm.tnt_premier.objects.SportChampionshipState
import gpm.tnt_premier.objects.SportGroupsState
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.GuestBlockItem
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

/**
 * The key is typed Any, so variants mix Int, Long and String keys. Keys of different types never
 * compare equal: a Long 5 and an Int 5 are distinct.
 */
sealed interface ShowcaseItem<T> {
    val key: Any
    val item: T?

    @Immutable
    data class ShowcasePendingItem<T>(override val key: Int): ShowcaseItem<T>{
        // Nothing? admits only null, so this placeholder carries nothing but its Int key.
        override val item: Nothing? get() = null
    }

    @Immutable
    data class ShowcaseWatchAllButtonItem<T>(
        val gallerySectionInfo: GallerySectionInfo,
        val slug: String?
    ) : ShowcaseItem<T> {
        /**
         * The key is the same for every instance, whatever its section info or slug, and it is not
         * among the constructor fields.
         */
        override val key: String get() = "SHOWCASE_WATCH_ALL_BUTTON_KEY"
        override val item: Nothing? get() = null
    }

    @Immutable
    data class ShowcaseWatchAllChannelButtonItem<T>(
        val gallerySectionInfo: GallerySectionInfo
    ) : ShowcaseItem<T> {
        override val key: String get() = "SHOWCASE_WATCH_ALL_CHANNEL_BUTTON_KEY"
        override val item: Nothing? get() = null
    }

    /**
     * isButtonBannerClicked defaults to false. As a constructor field it takes part in equals, so
     * copy(isButtonBannerClicked = true) gives an unequal value with the same key.
     */
    @Immutable
    data class ShowcaseSportBannerItem(
        override val item: SportBannerState,
        override val key: Long,
        val isButtonBannerClicked: Boolean = false,
    ) : ShowcaseItem<SportBannerState>

    @Immutable
    data class ShowcaseSportChampionshipItem(
        override val item: SportChampionshipState,
        override val key: Long,
    ) : ShowcaseItem<SportChampionshipState>

    @Immutable
    data class ShowcaseSportBroadcastItem(
        override val item: SportBroadcastState,
        override val key: Long,
    ) : ShowcaseItem<SportBroadcastState>

    @Immutable
    data class ShowcaseSportGroupsItem(
        override val item: SportGroupsState,
        override val key: Long,
    ) : ShowcaseItem<SportGroupsState>

    @Immutable
    data class ShowcasePromoItem(
        override val item: ResultsItemPromo,
        override val key: Any
    ): ShowcaseItem<ResultsItemPromo>

    @Immutable
    data class ShowcaseCardItem(
        override val key: Any,
        override val item: ResultsItemCardgroup
    ): ShowcaseItem<ResultsItemCardgroup>

    /**
     * This is the only content variant whose payload type stays generic, and its key is an Int.
     */
    @Immutable
    data class ShowcaseBannerItem<T>(
        override val item: T,
        override val key: Int
    ): ShowcaseItem<T>

    @Immutable
    data class ShowcaseChannelItem(
        val needSubscription: Boolean,
        override val item: Channel,
        override val key: Any
    ): ShowcaseItem<Channel>

    @Immutable
    data class ShowcaseCollectionsItem(
        override val item: ResultsItemCardgroup,
        override val key: Any
    ): ShowcaseItem<ResultsItemCardgroup>

    @Immutable
    data class ShowcaseWatchAllCollectionsButtonItem<T>(
        val gallerySectionInfo: GallerySectionInfo,
        val slug: String?
    ): ShowcaseItem<T>{
        override val key: String get() = "SHOWCASE_WATCH_ALL_COLLECTIONS_BUTTON_KEY"
        override val item: Nothing? get() = null
    }

    @Immutable
    data class ShowcaseGuestBlockItem(
        override val item: GuestBlockItem,
        override val key: Any
    ): ShowcaseItem<GuestBlockItem>

    @Immutable
    data class ShowcaseViewProgressCardItem(
        override val item: ResultsItemCardgroup,
        override val key: Any
    ): ShowcaseItem<ResultsItemCardgroup>

    @Immutable
    data class ShowcaseCatchUpsItem(
        override val item: CatchUpsItem,
        override val key: Long
    ): ShowcaseItem<CatchUpsItem>

    /**
     * Unlike the other button variants, this one is fixed to ShowcaseItem<Nothing> rather than
     * being generic in T.
     */
    @Immutable
    data class ShowcaseScrollUpButtonItem(
        val gallerySectionInfo: GallerySectionInfo
    ): ShowcaseItem<Nothing>{
        override val key: String get() = "SHOWCASE_SCROLL_UP_BUTTON_KEY"
        override val item: Nothing? get() = null
    }
}
