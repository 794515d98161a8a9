/*
 * Turns a parsed deep link into the screen to navigate to, with one mapping for TV and another for
 * other devices. The invoke operator branches on isTv and then matches the DeepLinkParams subtype.
 * Most links become a RootScreen that names a root tab, optional ScreenNavArgs and, in many cases,
 * the original params. Auth, child-profile creation and some content links get their own targets
 * instead. The class keeps no state, so the result depends only on the two arguments.
 */
package gpm.tnt_premier.deeplink.presentationlayer

import gpm.tnt_premier.deeplink.presentationlayer.models.DeepLinkTargetScreens
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.objects.tab.ProfileTabNavArgs
import gpm.tnt_premier.objects.tab.ScreenNavArgs
import one.premier.features.pages.Screen

class MapScreenParams {

    /**
     * Each branch ends in a when whose else arm falls back to the Main root with the params, so
     * any subtype not listed still yields a target rather than failing.
     */
    operator fun invoke(
        isTv: Boolean,
        params: DeepLinkParams,
    ): DeepLinkTargetScreens {
            // isTv selects the whole mapping table, so the same DeepLinkParams subtype can lead to
            // a different screen and different args on each side.
            return if (isTv) {
                // On TV, Show opens the film detail screen and Channel opens the TV detail screen
                // with the whole params, while a plain Profile link opens the Profile root with no
                // args.
                when (params) {
                    is DeepLinkParams.ShowVideo -> DeepLinkTargetScreens.VideoDetail(
                        movieIdString = params.contentId,
                        trackId = params.umaVideoId,
                        playerSeason = params.season
                    )
                    is DeepLinkParams.Show -> DeepLinkTargetScreens.FilmDetail(
                        movieId = params.contentId,
                        playerSeason = params.selectedSeason
                    )
                    is DeepLinkParams.Channel -> {
                        DeepLinkTargetScreens.TvDetail(
                            channelSlug = params.channelSlug,
                            deepLinkParams = params
                        )
                    }
                    is DeepLinkParams.Auth -> DeepLinkTargetScreens.Auth
                    is DeepLinkParams.ChildrensProfile -> DeepLinkTargetScreens.ProfileCreate()
                    is DeepLinkParams.Search,
                    -> DeepLinkTargetScreens.RootScreen(
                        screen = Screen.Main,
                        params = params
                    )
                    is DeepLinkParams.Favorites,
                    is DeepLinkParams.History,
                    is DeepLinkParams.Subscriptions,
                    is DeepLinkParams.BuySubscription,
                    is DeepLinkParams.Settings,
                    is DeepLinkParams.PromocodeActivation,
                    is DeepLinkParams.Help,
                    -> {
                        // All profile-section links open the Profile root. Only
                        // PromocodeActivation and BuySubscription carry args. tabId names
                        // the subsection to open: BuySubscription gives "subscriptions" plus its
                        // tariff args, while Settings and Help get null for both.
                        val profileArgs = ScreenNavArgs.ProfileNavArgs(
                            tabNavArgs = when (params) {
                                is DeepLinkParams.PromocodeActivation ->
                                    ProfileTabNavArgs.ProfileTabPromoNavArgs(
                                        params.code,
                                        params.activate,
                                        params.isAutoPay,
                                    )

                                is DeepLinkParams.BuySubscription ->
                                    ProfileTabNavArgs.ProfileTabSubscriptionNavArgs(
                                        tariffId = params.tariffId,
                                        isAutoPay = params.isAutoPay
                                    )
                                else -> null
                            },
                            tabId = when (params) {
                                is DeepLinkParams.Favorites -> "favorites"
                                is DeepLinkParams.History -> "history"
                                is DeepLinkParams.Subscriptions,
                                is DeepLinkParams.BuySubscription
                                -> "subscriptions"
                                is DeepLinkParams.PromocodeActivation -> "activatePromocode"
                                else -> null
                            },
                            isRealDeeplink = params.isRealDeeplink
                        )
                        // Example: a Favorites link yields the Profile root with
                        // ProfileNavArgs(tabNavArgs = null, tabId = "favorites", isRealDeeplink
                        // copied from the link), plus the link itself as params.
                        DeepLinkTargetScreens.RootScreen(Screen.Profile, profileArgs, params)
                    }
                    is DeepLinkParams.Profile,
                    -> DeepLinkTargetScreens.RootScreen(
                        screen = Screen.Profile,
                        params = params
                    )
                    is DeepLinkParams.AllVideo -> {
                        // Filter aliases map straight onto catalog tabs: filterAlias becomes tabId
                        // and subFilterAlias becomes subTabId, so filterAlias "a" with
                        // subFilterAlias null opens tab "a" with no subtab.
                        DeepLinkTargetScreens.RootScreen(
                            screen = Screen.Catalog,
                            args = ScreenNavArgs.AllVideoNavArgs(
                                tabId = params.filterAlias,
                                subTabId = params.subFilterAlias,
                            ),
                            params = params,
                        )
                    }
                    is DeepLinkParams.Kids -> DeepLinkTargetScreens.RootScreen(
                        screen = Screen.Kids,
                        params = params
                    )
                    is DeepLinkParams.LiveTv -> DeepLinkTargetScreens.RootScreen(
                        screen = Screen.TV(),
                        params = params
                    )
                    else -> DeepLinkTargetScreens.RootScreen(
                        screen = Screen.Main,
                        params = params
                    )
                }
            } else {
                // Outside TV, auth, child-profile and ShowVideo links map the same way as on TV.
                // Show stays on the Main root with its params, and a Profile link opens the Main
                // root carrying its own tab args and isRealDeeplink in ProfileNavArgs.
                // Profile-section links such as Favorites or Settings have no arm here, so they
                // reach the else fallback to Main.
                when (params) {
                    is DeepLinkParams.Auth -> DeepLinkTargetScreens.Auth
                    is DeepLinkParams.ChildrensProfile -> DeepLinkTargetScreens.ProfileCreate()
                    is DeepLinkParams.Kids -> DeepLinkTargetScreens.RootScreen(Screen.Kids)
                    is DeepLinkParams.ShowVideo -> DeepLinkTargetScreens.VideoDetail(
                        movieIdString = params.contentId,
                        trackId = params.umaVideoId,
                        playerSeason = params.season
                    )
                    is DeepLinkParams.Show -> {
                        DeepLinkTargetScreens.RootScreen(
                            screen = Screen.Main,
                            params = params
                        )
                    }
                    is DeepLinkParams.Channel -> {
                        // A channel link opens the TV root and passes only the channel slug as
                        // ChannelNavArgs, whereas on TV it opens a channel detail target.
                        DeepLinkTargetScreens.RootScreen(
                            screen = Screen.TV(),
                            args = ScreenNavArgs.ChannelNavArgs(channelSlug = params.channelSlug),
                            params = params
                        )
                    }
                    is DeepLinkParams.LiveTv -> DeepLinkTargetScreens.RootScreen(
                        screen = Screen.TV()
                    )

                    is DeepLinkParams.SportEvent -> {
                        // Sport event, sport group, championship and subscription-renewal links
                        // pass only params and leave screen at RootScreen's default value, so that
                        // default decides the root and the params carry the rest.
                        DeepLinkTargetScreens.RootScreen(
                            params = params
                        )
                    }
                    is DeepLinkParams.SportGroup -> {
                        DeepLinkTargetScreens.RootScreen(
                            params = params
                        )
                    }
                    is DeepLinkParams.Championship -> {
                        DeepLinkTargetScreens.RootScreen(
                            params = params
                        )
                    }
                    is DeepLinkParams.Profile -> DeepLinkTargetScreens.RootScreen(
                        screen = Screen.Main,
                        args = ScreenNavArgs.ProfileNavArgs(
                            tabNavArgs = params.args,
                            isRealDeeplink = params.isRealDeeplink
                        ),
                        params = params
                    )
                    is DeepLinkParams.AllVideo -> {
                        // Kids, LiveTv and AllVideo open their roots here without the link params,
                        // whereas on TV each of them passes params along. The catalog args are
                        // built the same way as in the TV branch.
                        DeepLinkTargetScreens.RootScreen(
                            screen = Screen.Catalog,
                            args = ScreenNavArgs.AllVideoNavArgs(
                                tabId = params.filterAlias,
                                subTabId = params.subFilterAlias,
                            ),
                        )
                    }
                    is DeepLinkParams.Sport -> DeepLinkTargetScreens.RootScreen(Screen.Sport, params = params)
                    is DeepLinkParams.Shorts -> DeepLinkTargetScreens.RootScreen(Screen.Prems, params = params)
                    is DeepLinkParams.SubscriptionRenewal -> DeepLinkTargetScreens.RootScreen(
                        params = params
                    )
                    else -> DeepLinkTargetScreens.RootScreen(Screen.Main, params = params)
                }
            }
    }
}
