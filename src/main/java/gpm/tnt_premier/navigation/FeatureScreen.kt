/*
 * Defines a closed set of navigation destinations as a sealed class. Each subtype either is a
 * singleton object for a screen that needs no input, or is a class whose constructor properties
 * carry that screen's arguments. A destination is chosen by creating the matching subtype and
 * handing it to whatever code resolves it. None of the subtypes are data classes, so two instances
 * built with the same arguments are not equal.
 */
package gpm.tnt_premier.navigation

import android.os.Bundle
import android.os.Parcelable
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.navigation.models.CancelSubscriptionParams
import gpm.tnt_premier.navigation.models.auth.UserInfo
import gpm.tnt_premier.navigation.models.email.EmailParams
import gpm.tnt_premier.navigation.models.galleries.AllVideosParams
import gpm.tnt_premier.navigation.models.galleries.GalleryParams
import gpm.tnt_premier.navigation.models.playback.PlaybackPrepareParams
import gpm.tnt_premier.navigation.models.tabResource.TabResourceParams
import gpm.tnt_premier.objects.tab.ScreenNavArgs
import java.io.Serializable

/**
 * Because the class is sealed, a when expression over FeatureScreen can list every subtype without
 * an else branch. Adding a subtype then breaks each such when until it handles the new case.
 */
sealed class FeatureScreen {

    /**
     * Object subtypes have exactly one instance, so they can be matched with == or is. Class
     * subtypes are matched with is and read through their properties.
     */
    object SplashFeatureScreen : FeatureScreen()

    class SplashDeepLinkFeatureScreen(val params: DeepLinkParams) : FeatureScreen()

    /**
     * Both parameters have defaults, so RootFeatureScreen() is valid and yields targetTabId -1 and
     * a null args.
     */
    class RootFeatureScreen(
        val targetTabId: Int = -1,
        val args: ScreenNavArgs? = null
    ) : FeatureScreen()

    /**
     * args accepts any Serializable value or null, so a reader must cast it back to the type it
     * expects.
     */
    class RootSimpleFeatureScreen(
        val screenId: String,
        val args: Serializable? = null
    ) : FeatureScreen()

    class GalleryFeatureScreen(val galleryParams: GalleryParams) : FeatureScreen()
    class GalleryFeatureScreenUni(val galleryParams: GalleryParams) : FeatureScreen()
    class GalleryInnerFeatureScreen(val feedId: String) : FeatureScreen()

    /**
     * orderNumber is nullable but has no default, so every caller must pass it, even if only as
     * null. All other fields are required non-null strings.
     */
    class GalleryDetailFeatureScreen(
        val title: String,
        val feedId: String,
        val tabId: String,
        val resourceId: String,
        val contentTypeId: String,
        val name: String,
        val orderNumber: Int?,
        ) : FeatureScreen()

    class GalleryDetailCardgroupFeatureScreen(val cardgroupId : String, val title: String? ) : FeatureScreen()
    class GalleryDetailTagsFeatureScreen (val tagsId : String, val title : String? ) : FeatureScreen()

    class TvMainFeatureScreen(
        val title: String,
        val url: String?
    ) : FeatureScreen()

    class TvDetailFeatureScreen(
        val channelId: String,
        val channelName: String? = null,
        val umaLiveVideoId: String? = null
    ) : FeatureScreen()

    class SuccessRegistrationFeatureScreen(
        val message: String,
        val login: String,
        val password: String
    ) : FeatureScreen()

    /**
     * If no toolbarColor is passed, the field holds -1.
     */
    class BrowserFeatureScreen(
        val url: String,
        val toolbarColor: Int = -1
    ) : FeatureScreen()

    class FilmDetailFeatureScreen(
        val filmId: String,
        val filmTitle: String? = null,
        val season: String? = null,
        val type: String? = null
    ) : FeatureScreen()

    /**
     * timeMs is required. fullScreen is a nullable Boolean with no default, so it has three
     * states: true, false and null. Only season may be left out.
     */
    class VideoDetailFeatureScreen(
        val filmId: String,
        val videoId: String,
        val timeMs: Long,
        val type: String?,
        val fullScreen: Boolean?,
        val season: String? = null
    ) : FeatureScreen()


    class ProfileFeatureScreen(val title: String) : FeatureScreen()

    class WatchAllFeatureScreen(val slug: String?) : FeatureScreen()

    object HelpFeatureScreen : FeatureScreen()

    object SettingsFeatureScreen : FeatureScreen()

    object AboutFeatureScreen : FeatureScreen()

    object AuthByCodeFeatureScreen : FeatureScreen()

    class WebLinkFeatureScreen(val title: String, val url: String) : FeatureScreen()

    class SendEmailFeatureScreen(val params: EmailParams) : FeatureScreen()

    class ExternalUrlFeatureScreen(val url: String) : FeatureScreen()

    object FavoritesDetailFeatureScreen : FeatureScreen()

    /**
     * The empty-string default lets the screen be created with no arguments.
     */
    class FavoritesSectionFeatureScreen(val tag: String = "") : FeatureScreen()

    object HistoryDetailFeatureScreen : FeatureScreen()

    object PromoCodeFeatureScreen : FeatureScreen()

    object DeviceListFeatureScreen : FeatureScreen()

    /**
     * revealX and revealY are independent nullable values. One may be set while the other stays
     * null.
     */
    class SearchFeatureScreen(val revealX: Float? = null, val revealY: Float? = null) :
        FeatureScreen()

    class ReplaceDeviceFeatureScreen(val userInfo: UserInfo? = null) : FeatureScreen()

    class ReplaceDeviceStartFlowFeatureScreen(val userInfo: UserInfo? = null) : FeatureScreen()

    class ChooseDeviceFeatureScreen(val userInfo: UserInfo? = null) : FeatureScreen()

    /**
     * Every field has a default, so InfoDialogFeatureScreen() is valid. transitData can hold any
     * object, and a reader must cast it back. isOutsideTouchable defaults to true here, while
     * ProgressDialogFeatureScreen defaults it to false.
     */
    class InfoDialogFeatureScreen(
        val title: String = "",
        val message: String = "",
        val textPositiveBtn: String = "",
        val textNegativeBtn: String = "",
        val isOutsideTouchable: Boolean = true,
        val transitData: Any? = null
    ) : FeatureScreen()

    class InfoSimpleDialogFeatureScreen(
        val title: String = "",
        val message: String = ""
    ) : FeatureScreen()

    class ProgressDialogFeatureScreen(val isOutsideTouchable: Boolean = false) : FeatureScreen()

    class MessageActionDialogFeatureScreen(
        val message: String = "",
        val action: String = ""
    ) : FeatureScreen()

    class PlayerFeatureScreen(
        val id: String,
        val type: String,
        val params: PlaybackPrepareParams
    ) : FeatureScreen()

    class CancelSubscriptionDialogScreen(val params: CancelSubscriptionParams) : FeatureScreen()

    object DownloadsFeatureScreen : FeatureScreen()

    class DownloadsSectionFeatureScreen(val tag: String = "") : FeatureScreen()

    object DownloadsSettingsFeatureScreen : FeatureScreen()

    object DownloadsQualitySettingsFeatureScreen : FeatureScreen()

    object DownloadsDevicesSettingsFeatureScreen : FeatureScreen()

    object DeviceLimitNotificationFeatureScreen : FeatureScreen()

    object NotEnoughStorageNotificationFeatureScreen : FeatureScreen()

    object OnlyWifiNotificationFeatureScreen : FeatureScreen()

    object NetworkLostNotificationFeatureScreen : FeatureScreen()

    object NetworkUnavailableNotificationFeatureScreen : FeatureScreen()

    object SubscriptionRequiredNotificationFeatureScreen : FeatureScreen()

    class StoragePeriodExpiredDialogFeatureScreen(val downloadId: String) : FeatureScreen()

    /**
     * Because the parameter is vararg, downloadIds is an Array<String>. It may be empty when no
     * ids are passed, and an existing array can be supplied with the spread operator.
     */
    class DeleteConfirmationDialogFeatureScreen(vararg val downloadIds: String) : FeatureScreen()

    /**
     * downloads is an array, so its equality is by reference and its element order is whatever the
     * caller supplies.
     */
    class QualitySelectFutureScreen(
        val downloads: Array<Parcelable>,
        val id: String,
        val isTvSeries: Boolean,
        val title: String
    ) : FeatureScreen()


    /**
     * Only the skip flag and the three series fields have defaults. The series fields stay null
     * unless given. ageRestriction must be passed explicitly, even as null.
     */
    class AddDownloadDialogFeatureScreen(
        val umaId: String,
        val vodId: String,
        val mediaId: String,
        val title: String,
        val imageUrl: String,
        val ageRestriction: Int?,
        val skipAgeConfirm: Boolean = false,
        val seriesTitle: String? = null,
        val seriesSeason: Int? = null,
        val seriesEpisode: Int? = null
    ) : FeatureScreen()

    /**
     * Same shape as AddDownloadDialogFeatureScreen, but without vodId and mediaId, so only umaId
     * identifies the item.
     */
    class AddDownloadVideoDialogFeatureScreen(
        val umaId: String,
        val title: String,
        val imageUrl: String,
        val ageRestriction: Int?,
        val skipAgeConfirm: Boolean = false,
        val seriesTitle: String? = null,
        val seriesSeason: Int? = null,
        val seriesEpisode: Int? = null
    ) : FeatureScreen()

    /**
     * A nested sealed hierarchy with two singletons. Matching on AvailableDownloadsFeatureScreen
     * covers both, and matching on Fragment or Activity tells them apart.
     */
    sealed class AvailableDownloadsFeatureScreen : FeatureScreen() {

        object Fragment : AvailableDownloadsFeatureScreen()

        object Activity : AvailableDownloadsFeatureScreen()
    }

    object MySubscriptionsFeatureScreen : FeatureScreen()

    object RestoreSubscriptionsFeatureScreen : FeatureScreen()

    class GoogleApiErrorResolutionFeatureScreen(val code: Int) : FeatureScreen()

    class AllVideoFeatureScreen(
        val allVideosParams: AllVideosParams
    ) : FeatureScreen()

    class TabResourceFeatureScreen(
        val params: TabResourceParams
    ) : FeatureScreen()

    object DebugMenuFeatureScreen : FeatureScreen()

    /**
     * fromScreen falls back to the literal "UNKNOWN" when omitted. simplified is a nullable
     * Boolean with a null default.
     */
    class SubscriptionDialogFeatureScreen(
        val type: String?,
        val fromScreen: String = "UNKNOWN",
        val simplified: Boolean? = null
    ) : FeatureScreen()

    class ShareFeatureScreen(val sharedText: String) : FeatureScreen()

    object PmLandingPageFeatureScreen : FeatureScreen()

    class PmBingAccountsFeatureScreen(val accessToken: String) : FeatureScreen()

    class HvsBingAccountsFeatureScreen(val accessToken: String) : FeatureScreen()

    /**
     * All three arguments are required, including the needClearCookie flag.
     */
    class PassMediaWeb(val url: String, val needClearCookie: Boolean, val fromScreen : String) : FeatureScreen()

    object PasswordRecoveryRootFeatureScreen : FeatureScreen()

    object PasswordRecoveryFeatureScreen : FeatureScreen()

    class PasswordRecoverySuccessFeatureScreen(val description: String) : FeatureScreen()

    /**
     * profiles is a nullable Bundle held by reference alongside the integer type.
     */
    class ProfileSelectFeatureActivityScreen(val type: Int, val profiles: Bundle?) : FeatureScreen()

    class AgeRestrictionScreen(val type: String) : FeatureScreen()
}
