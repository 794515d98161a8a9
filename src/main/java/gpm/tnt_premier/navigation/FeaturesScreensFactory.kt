/*
 * Translates navigation requests, expressed as FeatureScreen values, into Cicerone Screen objects
 * that the router can open. createScreen is the single entry point: it matches the request's type
 * and copies the fields that each target screen needs, sometimes wrapping them in a parameter
 * object first. Help, settings and code-based authorization each have a Compose version and a
 * legacy version, chosen on every call from a lazily created feature flag. Any request type not
 * listed falls through to an unknown-screen placeholder rather than failing.
 */
package gpm.tnt_premier.navigation

import gpm.tnt_premier.featureBase.models.action.MessageActionModel
import gpm.tnt_premier.featureDownloads.add.models.AddDownloadId
import gpm.tnt_premier.featureDownloads.add.models.AddDownloadParams
import gpm.tnt_premier.featureSettings.link.models.WebLinkData
import gpm.tnt_premier.handheld.presentationlayer.flags.ComposeFeatureFlag
import gpm.tnt_premier.navigation.models.tabResource.ItemType
import gpm.tnt_premier.objects.VideoDetailParams
import gpm.tnt_premier.objects.feed.WatchAllData
import ru.terrakok.cicerone.Screen

/**
 * Implements ScreensFactory; the only state it holds is the feature flag below, so one instance
 * can serve every call.
 */
class FeaturesScreensFactory : ScreensFactory {

    /**
     * Created on first access, which happens only when a help, settings or code-auth request
     * arrives, and then reused for the instance's lifetime. Only the flag object is cached, not
     * its answer: value() is called again on each such request, so whatever it returns at that
     * moment decides the screen.
     */
    val composeFeatureFlag by lazy { ComposeFeatureFlag() }

    /**
     * Most branches pass fields straight through, but a few reshape them. VideoDetailFeatureScreen
     * fields are packed into VideoDetailParams, with a null fullScreen turned into false. WebLink,
     * MessageAction and WatchAll requests are wrapped into WebLinkData, MessageActionModel and
     * WatchAllData. Cardgroup and tag detail requests share GalleryDetailTypeScreen and differ
     * only by the ItemType passed first, CARDGROUP or TAGS.
     */
    override fun createScreen(screen: FeatureScreen): Screen {
        // Branches are checked in order and the first matching type wins. Both add-download
        // requests build AddDownloadParams with identical trailing fields and differ only in the
        // id: Vod carries umaId, vodId and mediaId, while Uma carries umaId alone. The delete
        // confirmation spreads downloadIds into a fresh array, so the screen receives a copy
        // rather than the request's own array. A new FeatureScreen type added without a branch
        // here still compiles and opens UnknownScreen.
        return when (screen) {
            is FeatureScreen.SplashFeatureScreen -> Screens.SplashScreen()
            is FeatureScreen.SplashDeepLinkFeatureScreen -> Screens.SplashScreen(screen.params)
            is FeatureScreen.RootFeatureScreen -> Screens.RootScreen(
                screen.targetTabId,
                screen.args
            )
            is FeatureScreen.RootSimpleFeatureScreen -> Screens.RootProfileScreen(
                screen.screenId,
                screen.args
            )
            is FeatureScreen.GalleryFeatureScreen -> Screens.GalleryScreen(screen.galleryParams)
            is FeatureScreen.GalleryFeatureScreenUni -> Screens.GalleryScreenUni(screen.galleryParams)
            is FeatureScreen.GalleryInnerFeatureScreen -> Screens.GalleryInnerScreen(screen.feedId)
            is FeatureScreen.GalleryDetailFeatureScreen -> Screens.GalleryDetailScreen(
                screen.title,
                screen.feedId,
                screen.tabId,
                screen.resourceId,
                screen.contentTypeId,
                screen.name,
                screen.orderNumber
            )
            is FeatureScreen.GalleryDetailCardgroupFeatureScreen -> Screens.GalleryDetailTypeScreen(
                ItemType.CARDGROUP,
                screen.cardgroupId,
                screen.title
            )
            is FeatureScreen.GalleryDetailTagsFeatureScreen -> Screens.GalleryDetailTypeScreen(
                ItemType.TAGS,
                screen.tagsId,
                screen.title
            )
            is FeatureScreen.TvDetailFeatureScreen -> Screens.TvDetailScreen(
                screen.channelId,
                screen.channelName,
                screen.umaLiveVideoId,
            )
            is FeatureScreen.PasswordRecoveryRootFeatureScreen -> Screens.PasswordRecoveryRootScreen()
            is FeatureScreen.PasswordRecoveryFeatureScreen -> Screens.PasswordRecoveryScreen()
            is FeatureScreen.PasswordRecoverySuccessFeatureScreen -> Screens.PasswordRecoverySuccessScreen(
                screen.description
            )
            is FeatureScreen.FilmDetailFeatureScreen -> Screens.FilmDetailScreen(
                screen.filmId,
                screen.filmTitle,
                screen.season,
                screen.type
            )
            is FeatureScreen.VideoDetailFeatureScreen -> Screens.VideoDetailScreen(
                VideoDetailParams(
                    screen.filmId,
                    screen.videoId,
                    screen.timeMs,
                    screen.type,
                    screen.fullScreen ?: false,
                    screen.season
                )
            )
            is FeatureScreen.ProfileFeatureScreen -> Screens.ProfileScreen(screen.title)
            is FeatureScreen.FavoritesDetailFeatureScreen -> Screens.FavoritesDetailScreen()
            is FeatureScreen.HistoryDetailFeatureScreen -> Screens.HistoryDetailScreen()
            is FeatureScreen.HelpFeatureScreen -> {
                // The explicit comparison with true treats both false and null as off, so only a
                // definite true selects the Compose help screen; any other result opens
                // HelpScreen.
                if (composeFeatureFlag.value() == true)
                    Screens.HelpScreenCompose()
                else
                    Screens.HelpScreen()
            }
            is FeatureScreen.SettingsFeatureScreen -> {
                // Settings follows the same rule as help: only a value() of exactly true opens the
                // Compose settings screen. The flag is queried again here rather than reusing an
                // answer from an earlier request.
                if (composeFeatureFlag.value() == true)
                    Screens.SettingsScreenCompose()
                else
                    Screens.SettingsScreen()
            }
            is FeatureScreen.AboutFeatureScreen -> Screens.AboutScreen()
            is FeatureScreen.AuthByCodeFeatureScreen -> {
                // Code-based authorization follows the same flag rule. Because all three branches
                // read the one shared flag, switching it moves help, settings and auth-by-code to
                // their Compose screens together.
                if (composeFeatureFlag.value() == true)
                    Screens.AuthByCodeScreenCompose()
                else
                    Screens.AuthByCodeScreen()
            }
            is FeatureScreen.PromoCodeFeatureScreen -> Screens.PromoCodeScreen()
            is FeatureScreen.DeviceListFeatureScreen -> Screens.DeviceListScreen()
            is FeatureScreen.WebLinkFeatureScreen -> Screens.WebLinkScreen(
                WebLinkData(screen.url, screen.title)
            )
            is FeatureScreen.SendEmailFeatureScreen -> Screens.SendEmailScreen(screen.params)
            is FeatureScreen.ExternalUrlFeatureScreen -> Screens.ExternalUrlScreen(screen.url)
            is FeatureScreen.SearchFeatureScreen -> Screens.SearchScreen(
                screen.revealX,
                screen.revealY
            )
            is FeatureScreen.ReplaceDeviceFeatureScreen -> Screens.ReplaceDeviceScreen(screen.userInfo)
            is FeatureScreen.ReplaceDeviceStartFlowFeatureScreen -> Screens.ReplaceDeviceStartFlowScreen(
                screen.userInfo
            )
            is FeatureScreen.ChooseDeviceFeatureScreen -> Screens.ChooseDeviceScreen(screen.userInfo)
            is FeatureScreen.InfoDialogFeatureScreen -> Screens.InfoDialogScreen(
                screen.title, screen.message, screen.textPositiveBtn, screen.textNegativeBtn,
                screen.isOutsideTouchable, screen.transitData
            )
            is FeatureScreen.InfoSimpleDialogFeatureScreen -> Screens.InfoSimpleDialogScreen(
                screen.title,
                screen.message
            )
            is FeatureScreen.ProgressDialogFeatureScreen -> Screens.ProgressDialogScreen(screen.isOutsideTouchable)
            is FeatureScreen.MessageActionDialogFeatureScreen -> Screens.MessageActionDialogScreen(
                MessageActionModel(screen.message, screen.action)
            )
            is FeatureScreen.PlayerFeatureScreen -> Screens.PlayerScreen(
                screen.id,
                screen.type,
                screen.params
            )
            is FeatureScreen.CancelSubscriptionDialogScreen -> Screens.CancelSubscriptionDialogFragmentScreen(
                screen.params
            )
            is FeatureScreen.DownloadsFeatureScreen -> Screens.DownloadsScreen()
            is FeatureScreen.DownloadsSettingsFeatureScreen -> Screens.DownloadsSettingsScreen()
            is FeatureScreen.DownloadsQualitySettingsFeatureScreen -> Screens.DownloadsQualitySettingsScreen()
            is FeatureScreen.DownloadsDevicesSettingsFeatureScreen -> Screens.DownloadsDevicesSettingsScreen()
            is FeatureScreen.DeviceLimitNotificationFeatureScreen -> Screens.DeviceLimitNotificationScreen()
            is FeatureScreen.NotEnoughStorageNotificationFeatureScreen -> Screens.NotEnoughStorageNotificationScreen()
            is FeatureScreen.OnlyWifiNotificationFeatureScreen -> Screens.OnlyWifiNotificationScreen()
            is FeatureScreen.NetworkLostNotificationFeatureScreen -> Screens.NetworkLostNotificationScreen()
            is FeatureScreen.NetworkUnavailableNotificationFeatureScreen -> Screens.NetworkUnavailableNotificationScreen()
            is FeatureScreen.SubscriptionRequiredNotificationFeatureScreen -> Screens.SubscriptionRequiredNotificationScreen()
            is FeatureScreen.DeleteConfirmationDialogFeatureScreen -> Screens.DeleteConfirmationDialogScreen(
                arrayOf(*screen.downloadIds)
            )
            is FeatureScreen.QualitySelectFutureScreen -> Screens.DownloadQualityScreen(
                screen.downloads,
                screen.id,
                screen.isTvSeries,
                screen.title
            )
            is FeatureScreen.DownloadsSectionFeatureScreen -> Screens.DownloadsSectionScreen(screen.tag)
            is FeatureScreen.AddDownloadDialogFeatureScreen -> Screens.AddDownloadDialogScreen(
                AddDownloadParams(
                    AddDownloadId.Vod(screen.umaId, screen.vodId, screen.mediaId),
                    screen.title,
                    screen.imageUrl,
                    screen.seriesTitle,
                    screen.seriesSeason,
                    screen.seriesEpisode,
                    screen.ageRestriction,
                    screen.skipAgeConfirm
                )
            )
            is FeatureScreen.AddDownloadVideoDialogFeatureScreen -> Screens.AddDownloadDialogScreen(
                AddDownloadParams(
                    AddDownloadId.Uma(screen.umaId),
                    screen.title,
                    screen.imageUrl,
                    screen.seriesTitle,
                    screen.seriesSeason,
                    screen.seriesEpisode,
                    screen.ageRestriction,
                    screen.skipAgeConfirm
                )
            )
            is FeatureScreen.MySubscriptionsFeatureScreen -> Screens.MySubscriptionsScreen()
            is FeatureScreen.RestoreSubscriptionsFeatureScreen -> Screens.RestoreSubscriptionsScreen()
            is FeatureScreen.GoogleApiErrorResolutionFeatureScreen -> Screens.GoogleApiErrorResolutionScreen(screen.code)
            is FeatureScreen.AllVideoFeatureScreen -> Screens.AllVideoScreen(screen.allVideosParams)
            is FeatureScreen.TabResourceFeatureScreen -> Screens.TabResourceScreen(screen.params)
            is FeatureScreen.DebugMenuFeatureScreen -> Screens.DebugMenuScreen()
            is FeatureScreen.PassMediaWeb -> Screens.PassMediaWeb(
                screen.url,
                screen.needClearCookie,
                screen.fromScreen
            )
            is FeatureScreen.SubscriptionDialogFeatureScreen -> Screens.SubscriptionDialogScreen(
                screen.type,
                screen.fromScreen,
                screen.simplified
            )
            is FeatureScreen.ShareFeatureScreen -> Screens.ShareScreen(screen.sharedText)
            is FeatureScreen.PmLandingPageFeatureScreen -> Screens.PmLandingPageScreen()
            is FeatureScreen.PmBingAccountsFeatureScreen -> Screens.PmBindAccountsScreen(screen.accessToken)
            is FeatureScreen.HvsBingAccountsFeatureScreen -> Screens.HvsBindAccountsScreen(screen.accessToken)
            is FeatureScreen.ProfileSelectFeatureActivityScreen -> Screens.ProfileSelectActivityScreen(
                screen.type,
                screen.profiles
            )
            is FeatureScreen.AgeRestrictionScreen -> Screens.AgeRestrictionScreen(screen.type)
            is FeatureScreen.WatchAllFeatureScreen -> Screens.WatchAllScreen(
                WatchAllData(
                    slug = screen.slug
                )
            )
            else -> Screens.UnknownScreen()
        }
    }
}
