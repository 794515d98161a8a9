/*
 * Turns each deep-link open event from the view model into screen launches. For auth links, an
 * externally started task is handed on to MainActivity. Otherwise the redirect parameters are
 * stored in DeepLinkManager and either an already-authorized dialog or the SMS login dialog is
 * shown. When either dialog reports back, finishWithRedirect takes those parameters out again,
 * opens MainActivity with them only on success, and finishes this activity. Content, player, tab,
 * channel, profile and splash events each map to MainActivity, the target activity, or both in a
 * fixed order.
 */
package gpm.tnt_premier.handheld.presentationlayer.activities

import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.deeplink.businesslayer.DeepLinkManager
import gpm.tnt_premier.deeplink.presentationlayer.activities.DeeplinkAbstractActivity
import gpm.tnt_premier.deeplink.presentationlayer.models.DeeplinkViewModel
import gpm.tnt_premier.handheld.presentationlayer.objects.ProfileOpenMode
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.objects.video.createMinimalPromoParams
import gpm.tnt_premier.objects.video.VideoData
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import one.premier.features.pages.Screen
import one.premier.handheld.presentationlayer.dialogs.AuthAlreadyAuthorizedDialog
import org.koin.java.KoinJavaComponent

class DeeplinkResolveActivity : DeeplinkAbstractActivity(), SmsAuthDialogFragment.IListener {

    /**
     * Resolved lazily from Koin on first use; a blank passMediaId is treated as not logged in.
     */
    private val credentialHolder by KoinJavaComponent.getKoin().inject<CredentialHolder>()
    private val deepLinkManager by KoinJavaComponent.getKoin().inject<DeepLinkManager>()

    override fun renderDeepLinkOpenEvent(deepLinkOpenEvent: DeeplinkViewModel.DeepLinkOpenEvent) {
        when (deepLinkOpenEvent) {
            // Nothing is launched and the activity is not finished for this event.
            DeeplinkViewModel.DeepLinkOpenEvent.Empty -> {
            }

            is DeeplinkViewModel.DeepLinkOpenEvent.Auth -> {
                val deepLinkParams: DeepLinkParams = deepLinkOpenEvent.params
                // The full params, not just the redirect part, go to MainActivity, and nothing is
                // stored in DeepLinkManager on this path.
                if (isTaskRoot) { // запущено не из приложения, а по диплинку из вне
                    // перекидываем в MainActivity с диплинком
                    launchActivity(MainActivity.newIntent(this, Screen.Main, deepLinkParams = deepLinkParams))
                    finish()
                } else {
                    // Stored before either dialog opens so finishWithRedirect can read it later;
                    // this replaces any value stored earlier.
                    deepLinkManager.setRedirectDeepLinkParams(deepLinkParams.redirectDeepLinkParams)

                    if (!credentialHolder.passMediaId.isBlank()) {
                        // The listener is registered before the dialog is shown so its result is
                        // not missed. Any result under this key counts as success, because the
                        // bundle is ignored.
                        supportFragmentManager.setFragmentResultListener(
                            "authAlreadyAuthorizedResult",
                            this,
                        ) { _, _ -> finishWithRedirect(true) }
                        AuthAlreadyAuthorizedDialog.show(supportFragmentManager)
                    } else {
                        // This flag is set only on the SMS path, not when the user is already
                        // authorized.
                        deepLinkManager.isAuthRequestedByDeepLink = true
                        val smsDialog = SmsAuthDialogFragment.newInstance()
                        smsDialog.showSingleDialog(supportFragmentManager, "SmsAuthDialogFragment")
                    }
                }
            }

            is DeeplinkViewModel.DeepLinkOpenEvent.Channel -> {
                // Only the slug is filled in; every other Channel field keeps its default.
                val channel = Channel(
                    slug = deepLinkOpenEvent.channelSlug,
                )

                val intent = ChannelActivity.newIntent(this, channel)
                launchActivity(intent)
            }

            is DeeplinkViewModel.DeepLinkOpenEvent.ContentCard -> {
                val filmCode = deepLinkOpenEvent.filmId
                val seasonNumber = deepLinkOpenEvent.season
                val screen = Screen.Main
                // The season is passed on as the raw string from the event, without conversion.
                val deepLinkParams = DeepLinkParams.Show(filmCode, seasonNumber)
                val intent = MainActivity.newIntent(this, screen, null, deepLinkParams)
                launchActivity(intent)
            }

            is DeeplinkViewModel.DeepLinkOpenEvent.Player -> {
                val filmCode = deepLinkOpenEvent.filmId
                val seasonNumber = deepLinkOpenEvent.season
                val mainScreen = Screen.Main
                val deepLinkParams = DeepLinkParams.Show(filmCode, seasonNumber)
                val intent = MainActivity.newIntent(this, mainScreen, null, deepLinkParams)
                // MainActivity is launched before the player, so the show card sits below the
                // player.
                launchActivity(intent)

                val videoId = deepLinkOpenEvent.videoId
                // For example, "2" becomes 2, while "abc" or a missing season becomes null.
                val seasonToInt = deepLinkOpenEvent.season?.toIntOrNull()
                val filmId = deepLinkOpenEvent.filmId

                val videoData = VideoData(
                    filmVideoId = videoId,
                    contentId = filmId,
                    season = seasonToInt,
                    promoVideoOnboardingParams = createMinimalPromoParams(
                        videoId = deepLinkOpenEvent.videoId,
                        contentId = deepLinkOpenEvent.filmId,
                    ),
                )
                val playerIntent = PlayerActivity.newIntent(this, videoData)
                launchActivity(playerIntent)
            }

            is DeeplinkViewModel.DeepLinkOpenEvent.ProfileCreate -> {
                if (isTaskRoot) { // запущено не из приложения, а по диплинку из вне
                    // When started from outside the app, MainActivity is launched first so the
                    // profile screen has the main screen under it. Unlike the Auth branch, this
                    // activity is not finished here.
                    val intentToMain = MainActivity.newIntent(this, Screen.Main)
                    launchActivity(intentToMain)
                }
                val intent = ManageProfilesActivity.newIntent(this, ProfileOpenMode.CreateByDeepLink)
                launchActivity(intent)
            }

            is DeeplinkViewModel.DeepLinkOpenEvent.Tab -> {
                val intent = MainActivity.newIntent(
                    context = this,
                    screen = deepLinkOpenEvent.screen,
                    screenArgs = deepLinkOpenEvent.navArgs,
                    deepLinkParams = deepLinkOpenEvent.deepLinkParams,
                )
                launchActivity(intent)
            }

            is DeeplinkViewModel.DeepLinkOpenEvent.Splash -> {
                // Splash handling is left to the base class, which receives the event's params
                // unchanged.
                startSplash(deepLinkOpenEvent.params)
            }
        }
    }

    private fun finishWithRedirect(isAuthSuccess: Boolean) {
        // The stored params are removed whatever the outcome. For example, a failed login with
        // params stored discards them and only finishes, so a later call cannot reuse them.
        val redirectParams = deepLinkManager.getAndRemoveRedirectDeepLinkParams()
        if (isAuthSuccess && redirectParams != null) {
            launchActivity(MainActivity.newIntent(this, deepLinkParams = redirectParams))
            finish()
        } else {
            finish()
        }
    }

    /**
     * The SMS dialog's callback shares the same exit path as the already-authorized dialog.
     */
    override fun onAuthorizationCompleted(dialog: SmsAuthDialogFragment, isAuthSuccess: Boolean) {
        finishWithRedirect(isAuthSuccess)
    }
}
