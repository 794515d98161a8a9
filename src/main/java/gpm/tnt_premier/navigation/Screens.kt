/*
 * Describes each navigation destination in the app as a small value object that holds the
 * arguments for one screen. On demand, each object turns those arguments into an Intent, a
 * Fragment or a DialogFragment. Every subclass except UnknownScreen overrides exactly one of
 * getActivityIntent, getFragment or getDialog from SupportAppScreen, and that choice decides how
 * the destination is shown. Nothing Android-side is built until that override is called, so
 * screens can be created and passed around freely beforehand. Along the way several screens
 * reshape their inputs: nullable UserInfo becomes a ReplaceDeviceParams choice,
 * PlaybackPrepareParams becomes a VideoData, and email attachment paths become content URIs.
 */
package gpm.tnt_premier.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable

import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.google.android.gms.common.GoogleApiAvailability

import gpm.tnt_premier.R
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.featureAgeRestriction.ui.AgeRestrictionActivity
import gpm.tnt_premier.featureAllVideo.ui.AllVideoFragment
import gpm.tnt_premier.featureAuth.ui.hvsBindAccounts.HvsBindAccountsFragment
import gpm.tnt_premier.featureAuth.ui.landing.PmLandingPageFragment
import gpm.tnt_premier.featureAuth.ui.main.AuthFlowActivity
import gpm.tnt_premier.featureAuth.ui.pmBindAccount.PmBindAccountsFragment
import gpm.tnt_premier.featureAuth.ui.pmWeb.PassMediaWebFragment
import gpm.tnt_premier.featureAuth.ui.recoveryPassword.PasswordRecoveryFragment
import gpm.tnt_premier.featureAuth.ui.recoveryPassword.PasswordRecoveryRootFragment
import gpm.tnt_premier.featureAuth.ui.recoveryPassword.PasswordRecoverySuccessFragment
import gpm.tnt_premier.featureAuthByCode.ui.AuthByCodeFragment
import gpm.tnt_premier.featureBase.models.action.MessageActionModel
import gpm.tnt_premier.featureBase.ui.dialogs.InfoBottomDialogFragment
import gpm.tnt_premier.featureBase.ui.dialogs.InfoSimpleBottomDialogFragment
import gpm.tnt_premier.featureBase.ui.dialogs.MessageActionBottomDialogFragment
import gpm.tnt_premier.featureBase.ui.dialogs.ProgressBottomDialogFragment
import gpm.tnt_premier.featureChangeDevice.change.models.ReplaceDeviceParams
import gpm.tnt_premier.featureChangeDevice.change.ui.ChooseDeviceFragment
import gpm.tnt_premier.featureChangeDevice.change.ui.ReplaceDeviceActivity
import gpm.tnt_premier.featureChangeDevice.change.ui.ReplaceDeviceStartFlowFragment
import gpm.tnt_premier.featureChangeDevice.list.ui.DeviceListActivity
import gpm.tnt_premier.featureDebugMenu.ui.DebugMenuActivity
import gpm.tnt_premier.featureDownloads.add.models.AddDownloadParams
import gpm.tnt_premier.featureDownloads.add.ui.AddDownloadDialogFragment
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.DeleteConfirmationBottomDialogFragment
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.DeviceLimitNotificationFragment
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.NetworkLostNotificationFragment
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.NetworkUnavailableNotificationFragment
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.NotEnoughStorageNotificationFragment
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.OnlyWiFiNotificationFragment
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.SubscriptionRequiredNotificationFragment
import gpm.tnt_premier.featureDownloads.downloads.section.ui.DownloadsSectionFragment
import gpm.tnt_premier.featureDownloads.qualityselector.QualitySelectActivity
import gpm.tnt_premier.featureGallery.main.ui.GalleryActivity
import gpm.tnt_premier.featureGallery.main.ui.MainGalleryFragment
import gpm.tnt_premier.featureGallery.main.ui.UniversalGalleryFragment
import gpm.tnt_premier.featureGalleryDetail.ui.GalleryDetailActivity
import gpm.tnt_premier.featureHistory.details.ui.HistoryUmaDetailFragment
import gpm.tnt_premier.featureMyPurchases.subsciptions.ui.MySubscriptionsFragment
import gpm.tnt_premier.featureProfile.favorites.ui.MyPremierFragment
import gpm.tnt_premier.featurePromoCode.ui.PromoCodeFragment
import gpm.tnt_premier.featureRestoreSubscriptions.ui.RestoreSubscriptionsFragment
import gpm.tnt_premier.featureSearch.ui.SearchActivity
import gpm.tnt_premier.featureSettings.about.ui.AboutActivity
import gpm.tnt_premier.featureSettings.help.ui.HelpFragment
import gpm.tnt_premier.featureSettings.link.models.WebLinkData
import gpm.tnt_premier.featureSettings.link.ui.WebLinkActivity
import gpm.tnt_premier.featureSettings.settings.ui.SettingsFragment
import gpm.tnt_premier.featureTabResourceContent.ui.TabResourceFragment
import gpm.tnt_premier.features.account.flags.FeaturePremprod277
import gpm.tnt_premier.handheld.presentationlayer.activities.ChannelActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.ContentActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.PlayerActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.ManageProfilesActivity
import gpm.tnt_premier.featureFavorites.details.ui.FavoritesDetailFragment
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import gpm.tnt_premier.handheld.presentationlayer.fragments.WatchAllFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.compose.HelpFragmentCompose
import gpm.tnt_premier.handheld.presentationlayer.fragments.compose.SettingsFragmentCompose
import gpm.tnt_premier.handheld.presentationlayer.objects.OpenMode
import gpm.tnt_premier.handheld.presentationlayer.objects.ProfileOpenMode
import gpm.tnt_premier.navigation.cicerone.SupportAppScreen
import gpm.tnt_premier.navigation.models.CancelSubscriptionParams
import gpm.tnt_premier.navigation.models.auth.UserInfo
import gpm.tnt_premier.navigation.models.email.EmailParams
import gpm.tnt_premier.navigation.models.galleries.AllVideosParams
import gpm.tnt_premier.navigation.models.galleries.GalleryParams
import gpm.tnt_premier.navigation.models.playback.PlaybackPrepareParams
import gpm.tnt_premier.navigation.models.tabResource.ItemType
import gpm.tnt_premier.navigation.models.tabResource.TabResourceParams
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.VideoDetailParams
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.feed.WatchAllData
import gpm.tnt_premier.objects.tab.TabArgs
import gpm.tnt_premier.objects.video.VideoData
import gpm.tnt_premier.presentationlayer.activities.DownloadsActivity
import gpm.tnt_premier.presentationlayer.activities.DownloadSettingsActivity
import one.premier.features.downloads.ui_handheld.download_manager.presentation.fragments.DownloadableDevicesFragment
import gpm.tnt_premier.features.downloads.presentation.navigation.devices.DownloadableDevicesScreenArgs
import gpm.tnt_premier.presentationlayer.fragments.DownloadQualitySettingsFragment
import gpm.tnt_premier.presentationlayer.fragments.SubscriptionCancelDialogFragment
import gpm.tnt_premier.presentationlayer.fragments.SubscriptionDialogFragment

import java.io.File
import java.io.Serializable

import one.premier.handheld.presentationlayer.activities.SplashActivity

/**
 * Sealed, so every destination must be declared in this file, and a Kotlin when over Screens can
 * be checked for exhaustiveness. Properties are vals fixed at construction, so a screen always
 * builds its target from the values it was created with.
 */
sealed class Screens : SupportAppScreen() {

    /**
     * Overrides none of the three builders, so it yields whatever SupportAppScreen returns by
     * default; internal limits its use to this module.
     */
    internal class UnknownScreen: Screens()

    class SplashScreen(val params: DeepLinkParams? = null): Screens() {

        override fun getActivityIntent(context: Context): Intent? {
            // A null params is replaced with DeepLinkParams.Unknown, so the "EXTRA" entry is never
            // null. For example, SplashScreen() puts Unknown, while SplashScreen(p) puts p.
            return Intent(context, SplashActivity::class.java).putExtra("EXTRA", params ?: DeepLinkParams.Unknown)
        }
    }

    class RootScreen(val targetTabId: Int, val args: TabArgs? = null): Screens() {

        override fun getActivityIntent(context: Context): Intent {
            // Delegates intent building to MainActivity.newInstance with the numeric tab id; a
            // null args is forwarded unchanged.
            return MainActivity.newInstance(context, targetTabId, args)
        }
    }

    class RootProfileScreen(val screenId: String, val args: Serializable? = null): Screens() {
        override fun getActivityIntent(context: Context): Intent? {
            // Uses the MainActivity.newInstance overload that takes a String screen id and a
            // Serializable payload instead of a tab id and TabArgs.
            return MainActivity.newInstance(context, screenId, args)
        }
    }

    class GalleryScreen(val galleryParams: GalleryParams): Screens() {

        override fun getFragment(): Fragment? {
            // Same GalleryParams as GalleryScreenUni, but built into MainGalleryFragment, so
            // callers choose the fragment by choosing the screen class.
            return MainGalleryFragment.newInstance(galleryParams)
        }
    }

    class GalleryScreenUni(val galleryParams: GalleryParams): Screens() {

        override fun getFragment(): Fragment? {
            // Builds UniversalGalleryFragment from the same GalleryParams type that GalleryScreen
            // uses.
            return UniversalGalleryFragment.newInstance(galleryParams)
        }
    }

    class GalleryInnerScreen(val feedId: String): Screens() {

        override fun getActivityIntent(context: Context): Intent? {
            // The feed id travels under the literal key "extra feeds path"; GalleryActivity can
            // only find it if it reads that exact key.
            return Intent(context, GalleryActivity::class.java).apply { putExtra("extra feeds path", feedId) }
        }
    }

    class GalleryDetailScreen(
        val title: String,
        val feedId: String,
        val tabId: String,
        val resourceId: String,
        val contentTypeId: String,
        val name: String,
        val orderNumber: Int?
    ): Screens() {

        override fun getActivityIntent(context: Context): Intent {
            // Packs six of the constructor values into TabResourceParams; orderNumber may be null
            // and is passed through as is. The title stays outside the params object.
            val params = TabResourceParams(
                feedId = feedId,
                tabId = tabId,
                resourceId = resourceId,
                contentTypeId = contentTypeId,
                name = name,
                orderNumber = orderNumber
            )
            // Title and params go through GalleryDetailActivity.newIntent, unlike
            // GalleryDetailTypeScreen, which writes its extras directly.
            return GalleryDetailActivity.newIntent(context, title, params)
        }
    }

    class GalleryDetailTypeScreen(val type: ItemType, val id: String, val title: String?): Screens() {

        override fun getActivityIntent(context: Context): Intent? {
            // Only resourceId and resourceIdType are set on TabResourceParams, so every other
            // field keeps its default. The extras use the literal keys "params" and "title", and a
            // null title is stored as a null String extra.
            return Intent(context, GalleryDetailActivity::class.java)
                .putExtra("params", TabResourceParams(resourceId = id, resourceIdType = type))
                .putExtra("title", title)
        }
    }

    class TvDetailScreen(val channelId: String, channelName: String?, umaLiveVideoId: String?): Screens() {

        override fun getActivityIntent(context: Context): Intent? {
            // The Channel passed to ChannelActivity is built from channelId alone; every other
            // Channel field keeps its default.
            return ChannelActivity.newIntent(
                context,
                Channel(
                    id = channelId
                )
            )
        }
    }

    class PasswordRecoveryRootScreen: Screens() {

        override fun getFragment(): Fragment? {
            // Root fragment of the password-recovery flow; PasswordRecoveryScreen and
            // PasswordRecoverySuccessScreen are separate destinations for its later steps.
            return PasswordRecoveryRootFragment.newInstance()
        }
    }

    class PasswordRecoveryScreen: Screens() {

        override fun getFragment(): Fragment? {
            return PasswordRecoveryFragment.newInstance()
        }
    }

    class PasswordRecoverySuccessScreen(val description: String): Screens() {

        override fun getFragment(): Fragment? {
            // The description string is handed to the success fragment unchanged.
            return PasswordRecoverySuccessFragment.newInstance(description)
        }
    }

    class FilmDetailScreen(val filmId: String, val filmTitle: String?, val season: String?, val type: String?): Screens() {

        override fun getActivityIntent(context: Context): Intent {
            // Builds FilmInitData positionally: id, title, season and type from this screen, and
            // null for the last two arguments.
            return ContentActivity.newIntent(context, FilmInitData(filmId, filmTitle, season, type, null, null))
        }
    }

    class VideoDetailScreen(val params: VideoDetailParams): Screens() {

        override fun getActivityIntent(context: Context): Intent {
            // Maps VideoDetailParams onto VideoData, and checkAuth is always true here. The season
            // string is converted with toIntOrNull: "3" becomes 3, while "S1" or null both become
            // null.
            return PlayerActivity.newIntent(
                context,
                VideoData(
                    filmVideoId = params.videoId,
                    contentId = params.filmId,
                    filmType = params.type,
                    viewProgressMs = params.timeMs,
                    season = params.season?.toIntOrNull(),
                    checkAuth = true,
                )
            )
        }
    }

    class ProfileScreen(val title: String): Screens() {

        override fun getFragment(): Fragment? {
            // ProfileFragmentCompose.newInstance is called without arguments.
            return ProfileFragmentCompose.newInstance()
        }
    }

    class MyPremierScreen(val title: String): Screens() {

        override fun getFragment(): Fragment? {
            // Unlike ProfileScreen, this screen forwards its title to the fragment.
            return MyPremierFragment.newInstance(title)
        }
    }

    class FavoritesDetailScreen: Screens() {

        override fun getFragment(): Fragment {
            // A no-argument fragment factory; each call to getFragment creates a new fragment
            // instance.
            return FavoritesDetailFragment.newInstance()
        }
    }

    class HistoryDetailScreen: Screens() {

        override fun getFragment(): Fragment {
            return HistoryUmaDetailFragment.newInstance()
        }
    }

    class HelpScreen: Screens() {

        override fun getFragment(): Fragment {
            // View-based help fragment; HelpScreenCompose is the separate destination for the
            // Compose version.
            return HelpFragment.newInstance()
        }
    }

    class HelpScreenCompose: Screens() {

        override fun getFragment(): Fragment {
            return HelpFragmentCompose.newInstance()
        }
    }

    class SettingsScreen: Screens() {

        override fun getFragment(): Fragment? {
            // View-based settings fragment; SettingsScreenCompose builds the Compose version
            // instead.
            return SettingsFragment.newInstance()
        }
    }

    class SettingsScreenCompose: Screens() {

        override fun getFragment(): Fragment? {
            // Always opens the Compose settings in OpenMode.FromProfile, so every caller of this
            // screen gets that mode.
            return SettingsFragmentCompose.newInstance(OpenMode.FromProfile)
        }
    }

    class AboutScreen: Screens() {

        override fun getActivityIntent(context: Context): Intent? {
            // Explicit intent with no extras or flags.
            return Intent(context, AboutActivity::class.java)
        }
    }

    class AuthByCodeScreen: Screens() {

        override fun getFragment(): Fragment? {
            // Builds the code-based sign-in fragment without arguments.
            return AuthByCodeFragment.newInstance()
        }
    }

    class AuthByCodeScreenCompose: Screens() {

        override fun getFragment(): Fragment? {
            return AuthByCodeFragment.newInstance()
        }
    }

    class PromoCodeScreen: Screens() {

        override fun getFragment(): Fragment? {
            // Builds the promo code fragment without arguments.
            return PromoCodeFragment.newInstance()
        }
    }

    class DeviceListScreen: Screens() {

        override fun getActivityIntent(context: Context): Intent? {
            // Explicit intent to the device list, with no extras.
            return Intent(context, DeviceListActivity::class.java)
        }
    }

    class WebLinkScreen(val webLinkData: WebLinkData): Screens() {

        override fun getActivityIntent(context: Context): Intent? {
            // WebLinkData is stored under the key "webLinkData". The putExtra overload the
            // compiler picks depends on whether WebLinkData is Parcelable or Serializable.
            return Intent(context, WebLinkActivity::class.java).putExtra("webLinkData", webLinkData)
        }
    }

    class SendEmailScreen(val params: EmailParams): Screens() {

        override fun getActivityIntent(context: Context): Intent? {
            // ACTION_SENDTO with a bare "mailto:" URI limits the receivers to apps that handle the
            // mailto scheme.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            // EXTRA_EMAIL expects a String array, so the single recipient is wrapped with arrayOf.
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(params.emailTo))
            intent.putExtra(Intent.EXTRA_SUBJECT, params.subject)
            intent.putExtra(Intent.EXTRA_TEXT, params.body)

            // Each attachment path becomes a content URI. An empty attachmentPaths list still adds
            // EXTRA_STREAM, holding an empty list.
            intent.putParcelableArrayListExtra(
                Intent.EXTRA_STREAM,
                ArrayList(
                    params.attachmentPaths.map {
                        // The authority comes from R.string.authority_file_provider and must match
                        // a FileProvider declared in the manifest. getUriForFile throws
                        // IllegalArgumentException if the authority is unknown or the file lies
                        // outside the provider's configured paths.
                        FileProvider.getUriForFile(
                            context,
                            context.getString(R.string.authority_file_provider),
                            File(it)
                        )
                    }
                )
            )

            // Grants the receiving app read access to the content URIs above; without this flag it
            // could not open the attachments.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return intent
        }
    }

    class ExternalUrlScreen(val url: String): Screens() {

        override fun getActivityIntent(context: Context): Intent? {
            // Implicit view intent; the system picks a handler by the URL's scheme. If no app
            // handles that scheme, starting the intent throws ActivityNotFoundException.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            return intent
        }
    }

    class SearchScreen(val revealX: Float?, val revealY: Float?): Screens() {

        override fun getActivityIntent(context: Context): Intent {
            // The reveal coordinates are nullable and passed through to SearchActivity.newInstance
            // unchanged.
            return SearchActivity.newInstance(context, revealX, revealY)
        }
    }

    class ReplaceDeviceScreen(val userInfo: UserInfo?): Screens() {

        override fun getActivityIntent(context: Context): Intent? {
            // A null userInfo maps to ReplaceDeviceParams.LoggedUser, otherwise to
            // SubscriberParams(userInfo). The result is stored under the key "extra".
            // ReplaceDeviceStartFlowScreen and ChooseDeviceScreen use the same mapping, so any
            // change should be made in all three.
            return Intent(context, ReplaceDeviceActivity::class.java).putExtra(
                "extra",
                if (userInfo == null) ReplaceDeviceParams.LoggedUser else ReplaceDeviceParams.SubscriberParams(userInfo)
            )
        }
    }

    class ReplaceDeviceStartFlowScreen(val userInfo: UserInfo?): Screens() {

        override fun getFragment(): Fragment? {
            // Same null-to-LoggedUser mapping as ReplaceDeviceScreen, but the result goes into a
            // fragment instead of an activity.
            return ReplaceDeviceStartFlowFragment.newInstance(
                if (userInfo == null) ReplaceDeviceParams.LoggedUser else ReplaceDeviceParams.SubscriberParams(userInfo)
            )
        }
    }

    class ChooseDeviceScreen(val userInfo: UserInfo?): Screens() {

        override fun getFragment(): Fragment? {
            // Same UserInfo-to-ReplaceDeviceParams mapping as the other two device-replacement
            // screens.
            return ChooseDeviceFragment.newInstance(
                if (userInfo == null) ReplaceDeviceParams.LoggedUser else ReplaceDeviceParams.SubscriberParams(userInfo)
            )
        }
    }

    class InfoDialogScreen(
        val title: String,
        val message: String,
        val textPositiveBtn: String,
        val textNegativeBtn: String,
        val isOutsideTouchable: Boolean,
        val transitData: Any?
    ): Screens() {

        override fun getDialog(): DialogFragment? {
            // All six values are forwarded positionally, so their order must match
            // InfoBottomDialogFragment.newInstance. transitData is opaque here and passed through
            // untouched.
            return InfoBottomDialogFragment.newInstance(title, message, textPositiveBtn, textNegativeBtn, isOutsideTouchable, transitData)
        }
    }

    class InfoSimpleDialogScreen(val title: String, val message: String): Screens() {

        override fun getDialog(): DialogFragment? {
            // Title and message only; no buttons or touch settings are configured from this
            // screen.
            return InfoSimpleBottomDialogFragment.newInstance(title, message)
        }
    }

    class ProgressDialogScreen(val isOutsideTouchable: Boolean): Screens() {

        override fun getDialog(): DialogFragment? {
            // isOutsideTouchable is the only setting forwarded to the progress dialog.
            return ProgressBottomDialogFragment.newInstance(isOutsideTouchable)
        }
    }

    class MessageActionDialogScreen(val messageAction: MessageActionModel): Screens() {

        override fun getDialog(): DialogFragment? {
            // The whole MessageActionModel is handed to the dialog as one argument.
            return MessageActionBottomDialogFragment.newInstance(messageAction)
        }
    }

    class PlayerScreen(val videoId: String, val videoType: String, val params: PlaybackPrepareParams): Screens() {

        override fun getActivityIntent(context: Context): Intent {
            // Builds a base VideoData from videoId and videoType, then adjusts it for the specific
            // params subtype. checkAuth is false only for UmaTrack and UmaTrackRequiredAuth; for
            // example, a Uma params gives true and an UmaTrackRequiredAuth params gives false.
            return PlayerActivity.newIntent(
                context,
                VideoData(
                    filmVideoId = videoId,
                    filmType = videoType,
                    ageRestriction = params.ageRestriction,
                    checkAuth = params !is PlaybackPrepareParams.UmaTrack && params !is PlaybackPrepareParams.UmaTrackRequiredAuth,
                ).let { videoData ->
                    // Each branch copies only the fields its params type carries. For example,
                    // season is set only for UmaTrack, and viewProgressMs only for History and UmaTrack.
                    // Anything not set here keeps the VideoData default.
                    when (params) {
                        is PlaybackPrepareParams.History -> {
                            // Every branch except Video replaces filmVideoId with params.umaId.
                            // The videoId constructor argument therefore survives only for
                            // PlaybackPrepareParams.Video; for example, PlayerScreen("v1", "film",
                            // Video) plays "v1".
                            videoData.copy(filmVideoId = params.umaId, viewProgressMs = params.timeMs)
                        }

                        is PlaybackPrepareParams.UmaTrack -> {
                            videoData.copy(filmVideoId = params.umaId, viewProgressMs = params.timeMs, season = params.season)
                        }

                        is PlaybackPrepareParams.Download -> {
                            TODO()
                        }

                        is PlaybackPrepareParams.Uma -> {
                            // Because the when is used as an expression with no else, every
                            // PlaybackPrepareParams subtype needs its own branch, and adding a
                            // subtype forces a change here.
                            videoData.copy(filmVideoId = params.umaId)
                        }

                        is PlaybackPrepareParams.UmaTrackRequiredAuth -> {
                            videoData.copy(filmVideoId = params.umaId)
                        }

                        is PlaybackPrepareParams.Video -> videoData
                    }
                }
            )
        }
    }

    class CancelSubscriptionDialogFragmentScreen(val params: CancelSubscriptionParams): Screens() {

        override fun getDialog(): DialogFragment {
            // Cancel-subscription dialog, built from the CancelSubscriptionParams given at
            // construction.
            return SubscriptionCancelDialogFragment.newInstance(params)
        }
    }

    class DeviceLimitNotificationScreen: Screens() {

        override fun getFragment(): Fragment? {
            // The download notifications below are shown as plain fragments, not dialogs, and none
            // of them takes arguments.
            return DeviceLimitNotificationFragment.newInstance()
        }
    }

    class NotEnoughStorageNotificationScreen: Screens() {

        override fun getFragment(): Fragment? {
            return NotEnoughStorageNotificationFragment.newInstance()
        }
    }

    class OnlyWifiNotificationScreen: Screens() {

        override fun getFragment(): Fragment? {
            return OnlyWiFiNotificationFragment.newInstance()
        }
    }

    class NetworkLostNotificationScreen: Screens() {

        override fun getFragment(): Fragment? {
            // Network-lost notification fragment; NetworkUnavailableNotificationScreen is a
            // separate destination with its own fragment.
            return NetworkLostNotificationFragment.newInstance()
        }
    }

    class NetworkUnavailableNotificationScreen: Screens() {

        override fun getFragment(): Fragment? {
            return NetworkUnavailableNotificationFragment.newInstance()
        }
    }

    class SubscriptionRequiredNotificationScreen: Screens() {

        override fun getFragment(): Fragment? {
            return SubscriptionRequiredNotificationFragment.newInstance()
        }
    }

    class DownloadsSettingsScreen: Screens() {

        override fun getActivityIntent(context: Context): Intent? {
            // Explicit intent to the download settings activity, with no extras.
            return Intent(context, DownloadSettingsActivity::class.java)
        }
    }

    class DownloadsQualitySettingsScreen: Screens() {

        override fun getFragment(): Fragment? {
            // Download quality settings fragment, built without arguments.
            return DownloadQualitySettingsFragment.newInstance()
        }
    }

    class DownloadsDevicesSettingsScreen: Screens() {

        override fun getFragment(): Fragment? {
            // Always passes a default-constructed DownloadableDevicesScreenArgs, so this entry
            // point cannot customise those args.
            return DownloadableDevicesFragment.newInstance(DownloadableDevicesScreenArgs())
        }
    }

    class DownloadQualityScreen(val downloads: Array<Parcelable>, val id: String, val isTvSeries: Boolean, val title: String): Screens() {

        override fun getActivityIntent(context: Context): Intent {
            return Intent(context, QualitySelectActivity::class.java).apply {
                // Values are collected into a Bundle and merged into the intent extras. The keys
                // TITLE, VIDEO_ID, IS_TV_SERIES and DOWNLOADS are the contract with
                // QualitySelectActivity.
                val bundle = Bundle()
                bundle.putString("TITLE", title)
                bundle.putString("VIDEO_ID", id)
                bundle.putBoolean("IS_TV_SERIES", isTvSeries)
                // Stored as a Parcelable array, so the reader gets a Parcelable array back and
                // must cast its elements itself.
                bundle.putParcelableArray("DOWNLOADS", downloads)
                putExtras(bundle)
            }
        }
    }

    class DeleteConfirmationDialogScreen(val downloadIds: Array<String>): Screens() {

        override fun getDialog(): DialogFragment {
            // The array of download ids is passed to the dialog as is; an empty array is not
            // rejected here.
            return DeleteConfirmationBottomDialogFragment.newInstance(downloadIds)
        }
    }

    class DownloadsScreen: Screens() {

        override fun getActivityIntent(context: Context): Intent {
            // Explicit intent to the downloads activity, with no extras.
            return Intent(context, DownloadsActivity::class.java)
        }
    }

    class DownloadsSectionScreen(val sectionTag: String): Screens() {

        override fun getFragment(): Fragment? {
            // sectionTag decides which downloads section the fragment shows.
            return DownloadsSectionFragment.newInstance(sectionTag)
        }
    }

    class AddDownloadDialogScreen(val addData: AddDownloadParams): Screens() {

        override fun getDialog(): DialogFragment? {
            // The AddDownloadParams object goes straight to the dialog factory.
            return AddDownloadDialogFragment.newInstance(addData)
        }
    }

    class MySubscriptionsScreen: Screens() {

        override fun getFragment(): Fragment? {
            // My subscriptions fragment, built without arguments.
            return MySubscriptionsFragment.newInstance()
        }
    }

    class RestoreSubscriptionsScreen: Screens() {

        override fun getFragment(): Fragment? {
            // Restore subscriptions fragment, built without arguments.
            return RestoreSubscriptionsFragment.newInstance()
        }
    }

    class GoogleApiErrorResolutionScreen(val code: Int): Screens() {

        override fun getActivityIntent(context: Context): Intent? {
            // Asks Google Play services for the intent that resolves the given status code. It
            // returns null when the code has no resolution, which is why the return type is
            // nullable. The null third argument is the optional tracking id.
            return GoogleApiAvailability.getInstance().getErrorResolutionIntent(context, code, null)
        }
    }

    class AllVideoScreen(val allVideosParams: AllVideosParams?): Screens() {

        override fun getFragment(): Fragment? {
            // allVideosParams may be null and is forwarded to AllVideoFragment without a default.
            return AllVideoFragment.newInstance(allVideosParams)
        }
    }

    class WatchAllScreen(val watchAllData: WatchAllData): Screens() {

        override fun getFragment(): Fragment? {
            // The WatchAllData from the feed is passed through to the fragment unchanged.
            return WatchAllFragment.newInstance(watchAllData)
        }
    }

    class TabResourceScreen(val params: TabResourceParams): Screens() {

        override fun getFragment(): Fragment? {
            // Unlike the gallery detail screens, this builds a fragment from a ready-made
            // TabResourceParams.
            return TabResourceFragment.newInstance(params)
        }
    }

    class DebugMenuScreen: Screens() {

        override fun getActivityIntent(context: Context): Intent? {
            // Explicit intent to the debug menu, with no extras.
            return Intent(context, DebugMenuActivity::class.java)
        }
    }

    class PassMediaWeb(
        val url: String,
        val needClearCookie: Boolean,
        val fromScreen: String,
    ): Screens() {

        override fun getFragment(): Fragment? {
            // URL, cookie-clearing flag and source screen are forwarded positionally.
            return PassMediaWebFragment.newInstance(url, needClearCookie, fromScreen)
        }
    }

    class SubscriptionDialogScreen(
        val type: String?,
        val fromScreen: String,
        val simplified: Boolean?
    ): Screens() {

        override fun getDialog(): DialogFragment? {
            // simplified is collapsed with == true, so a null value behaves like false: null gives
            // false, false gives false, and only true gives true.
            return SubscriptionDialogFragment.newInstance(type = type, fromScreen = fromScreen, simplifiedFlow = simplified == true)
        }
    }

    class ShareScreen(val sharedText: String): Screens() {

        override fun getActivityIntent(context: Context): Intent? {
            // Implicit send intent with no component set, so the system chooses the receiving app
            // for the plain-text payload.
            return Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, sharedText)
                type = "text/plain"
            }
        }
    }

    class AuthFlowScreen(
        val fromScreen: String
    ) : Screens() {
        override fun getActivityIntent(context: Context): Intent? {
            // fromScreen is stored under "EXTRAS.FROM_SCREEN". setFlags replaces any existing
            // flags with FLAG_ACTIVITY_REORDER_TO_FRONT, so an AuthFlowActivity already in the
            // task is moved to the front and receives this intent in onNewIntent instead of a new
            // instance being created.
            return Intent(context, AuthFlowActivity::class.java)
                .putExtra("EXTRAS.FROM_SCREEN", fromScreen)
                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
    }

    class PmLandingPageScreen : Screens() {
        override fun getFragment(): Fragment? {
            // Landing page fragment, built without arguments.
            return PmLandingPageFragment.newInstance()
        }
    }

    class PmBindAccountsScreen(val accessToken: String) : Screens() {
        override fun getFragment(): Fragment? {
            // The access token goes straight to the account-binding fragment.
            return PmBindAccountsFragment.newInstance(accessToken)
        }
    }

    class HvsBindAccountsScreen(val accessToken: String) : Screens() {
        override fun getFragment(): Fragment? {
            // Same shape as PmBindAccountsScreen, but builds HvsBindAccountsFragment.
            return HvsBindAccountsFragment.newInstance(accessToken)
        }
    }

    class ProfileSelectActivityScreen(type: Int, list: Bundle?) : Screens() {

        /**
         * Created lazily on the first call to getActivityIntent and reused by later calls on the
         * same screen object.
         */
        val profileRefactorFlag: FeaturePremprod277 by lazy { FeaturePremprod277() }

        override fun getActivityIntent(context: Context): Intent {
            // The flag is compared with == true, so a null or false value falls through to the
            // SelectOrEdit intent, and only true opens the dedicated select-profile intent.
            return if(profileRefactorFlag.value() == true)
                ManageProfilesActivity.newSelectProfileIntent(context)
            else
                ManageProfilesActivity.newIntent(context, ProfileOpenMode.SelectOrEdit)
        }
    }

    class AgeRestrictionScreen(val type: String) : Screens() {

        override fun getActivityIntent(context: Context): Intent {
            // The type string is forwarded to AgeRestrictionActivity.newIntent unchanged.
            return AgeRestrictionActivity.newIntent(context, type)
        }
    }
}
