package gpm.tnt_premier.jobs

import android.view.View
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.drawn
import gpm.tnt_premier.handheld.presentationlayer.fragments.pincode.RequestPinCodeDialog
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.channels.ChannelResponse
import gpm.tnt_premier.objects.channels.ChannelV2
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import one.premier.features.player.actions.Feature
import one.premier.features.player.data.errors.PlayerRequirementsError
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherActivity
import one.premier.handheld.presentationlayer.fragments.TvChannelCardFragmentCompose
import org.junit.Test

/**
 * The TV channel card's player asks for what its channel needs, as the fullscreen player does: the
 * adult PIN opens the PIN dialog on the card, and a user who has just signed in there without a
 * subscription is offered one on the payment screen.
 */
class TvChannelCardAccessTest : StartedProgramTest() {

    @Test
    fun theChannelCardAsksForThePinAndTheSubscription() {
        // The channel's own answer and its schedule, which the card's player asks for, and an open play access.
        start.serve("/app/v2/live-tv/channel/five", ApiResponse<ChannelResponse>().apply {
            result = ChannelResponse(ChannelResponse.ChannelResponseResult(ChannelV2(id = "5", umaId = "5", name = "Channel Five", slug = "five", videoId = "55")))
        })
        start.serve("/uma-api/live_tv/channel/5", ApiResponse<Channel>().apply { result = Channel(id = "5", name = "Channel Five", slug = "five") })
        start.serve("/uma-api/play/access/55", emptyMap<String, Any>())
        start.signIn(ProgramStart.mainProfile("Anna"), adultPin = true)
        val activity = start.openChannelCard(Channel(id = "5", name = "Channel Five", slug = "five"))
        val card = awaitOnMainLooper {
            activity.supportFragmentManager.fragments.filterIsInstance<TvChannelCardFragmentCompose>().singleOrNull()?.takeIf { "/uma-api/play/access/55" in start.asked }
        }

        // No answer of the servers makes a channel ask for the PIN (the player's check asks for it
        // only for age-rated content, and a channel's data carries no age), so the card's player gets
        // the requirement that check raises.
        card.playerViewModel.dispatch(Feature.HandleRequirementsError(PlayerRequirementsError.RequestPinRequired("", "55")))
        ProgramStart.wordsDrawn(activity.window.decorView)
        val pin = awaitOnMainLooper { (card.childFragmentManager.findFragmentByTag("RequestPinCodeDialog") as? RequestPinCodeDialog)?.takeIf { it.isResumed } }
        // The dialog opens on its PIN page, the words on it drawn.
        val window = pin.requireDialog().window!!.decorView
        awaitOnMainLooper { window.findViewById<View>(R.id.set_pin_view).takeIf { it.drawn() } }
        ProgramStart.wordsDrawn(window)

        // The card's sign-in dialog reports the user signed in; the user has no subscription.
        card.onAuthorizationCompleted(SmsAuthDialogFragment(), true)
        start.follow(activity, PaymentLauncherActivity::class.java)
    }
}
