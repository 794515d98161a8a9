package gpm.tnt_premier.deeplink.presentationlayer.models

import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.objects.tab.ScreenNavArgs
import one.premier.features.pages.Screen

/**
 * Where a resolved deep link leads (see MapScreenParams). Sealed, so the navigation that turns a
 * target into an open event covers every kind.
 */
sealed class DeepLinkTargetScreens {

    data object Auth : DeepLinkTargetScreens()

    class ProfileCreate : DeepLinkTargetScreens()

    /**
     * A root tab. With no screen given, the tab is left to the receiver; navArgs and the deep link
     * params travel along unchanged.
     */
    class RootScreen(
        val screen: Screen? = null,
        args: ScreenNavArgs? = null,
        params: DeepLinkParams? = null,
    ) : DeepLinkTargetScreens() {
        val navArgs: ScreenNavArgs? = args
        val deepLinkParams: DeepLinkParams? = params
    }

    class FilmDetail(
        movieId: String,
        playerSeason: String? = null,
    ) : DeepLinkTargetScreens() {
        val contentId: String = movieId
        val season: String? = playerSeason
    }

    class VideoDetail(
        movieIdString: String,
        trackId: String,
        playerSeason: String? = null,
    ) : DeepLinkTargetScreens() {
        val contentId: String = movieIdString
        val umaVideoId: String = trackId
        val season: String? = playerSeason
    }

    class TvDetail(
        val channelSlug: String,
        val deepLinkParams: DeepLinkParams,
    ) : DeepLinkTargetScreens()
}
