/*
 * Forwards a narrow subset of analytics events to AnalyticServiceProvider. send first decides by
 * event type and, for a few broad types, by action, label and context whether the event qualifies,
 * and returns silently otherwise. A qualifying event's params are copied and enriched with a
 * composed name, the device platform and a language code. The event is then logged and handed to
 * the provider on the shared coroutine scope.
 */
package gpm.tnt_premier.feature.analytics.trackers

import gpm.tnt_premier.feature.analytics.AbstractTracker
import gpm.tnt_premier.feature.analytics.businesslayer.providers.AnalyticServiceProvider
import gpm.tnt_premier.feature.analytics.card.ContentCardContext
import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventLabel
import gpm.tnt_premier.feature.analytics.events.auth.AuthButtonClickForPromocodeActivationEvent
import gpm.tnt_premier.feature.analytics.events.auth.AuthSuccessAuthorizationEvent
import gpm.tnt_premier.feature.analytics.events.auth.RegSuccessRegistrationEvent
import gpm.tnt_premier.feature.analytics.events.content.CardEventContext
import gpm.tnt_premier.feature.analytics.events.content.ContentEvent
import gpm.tnt_premier.feature.analytics.events.perchaseRedesign.PurchaseCancelSubscriptionButtonClickEvent
import gpm.tnt_premier.feature.analytics.events.perchaseRedesign.PurchaseRestoreSubscriptionButtonClickEvent
import gpm.tnt_premier.feature.analytics.events.profile.mobile.ProfileListItemClickEvent
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseDialogShowSubscriptionPaymentEvent
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseEvent
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseEventLabel
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseSuccessCancelSubscriptionEvent
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseSuccessPromocodeActivationEvent
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseSuccessRestoreSubscriptionEvent
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseSuccessSubscriptionEvent
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseSuccessTrialSubscriptionEvent
import gpm.tnt_premier.feature.analytics.events.reactions.ClickNotInterestedReactionEvent

import java.util.Locale

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.logger.Logger

import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

/**
 * Трекер для аналитикс-сервиса. Для тех событий, по которым нужно собирать именно такую аналитику.
 */
internal class AnalyticServiceTracker : AbstractTracker(TAG) {
    /**
     * Resolved from the Koin root scope on first access rather than when the tracker is built, and
     * the two fields below follow the same rule, so nothing is looked up until a qualifying event
     * needs it.
     */
    private val service: AnalyticServiceProvider by KoinJavaComponent.getKoin().scopeRegistry.rootScope
        .inject(mode = KoinPlatformTools.defaultLazyMode())
    private val coroutineScope: CoroutineScope by KoinJavaComponent.getKoin().scopeRegistry.rootScope
        .inject(mode = KoinPlatformTools.defaultLazyMode())
    private val deviceInfoFeature: DeviceInfoFeature by KoinJavaComponent.getKoin().scopeRegistry.rootScope
        .inject(mode = KoinPlatformTools.defaultLazyMode())

    override fun send(event: AbstractEvent, immediately: Boolean) {
        // Branches are tried top to bottom and the first match wins, so a type listed in the first
        // branch is sent unconditionally even if it also belongs to a broader type further down.
        // Any type matched by no branch is dropped by else.
        when (event) {
            is RegSuccessRegistrationEvent,
            is AuthSuccessAuthorizationEvent,
            is AuthButtonClickForPromocodeActivationEvent,
            is PurchaseSuccessCancelSubscriptionEvent,
            is PurchaseSuccessPromocodeActivationEvent,
            is ClickNotInterestedReactionEvent,
            is PurchaseCancelSubscriptionButtonClickEvent,
            is PurchaseSuccessRestoreSubscriptionEvent,
            is PurchaseSuccessSubscriptionEvent,
            is PurchaseSuccessTrialSubscriptionEvent,
            is PurchaseRestoreSubscriptionButtonClickEvent,
            is PurchaseDialogShowSubscriptionPaymentEvent, -> Unit

            is PurchaseEvent ->
                if (!((event.action == EventAction.ELEMENT_SHOW && event.label == PurchaseEventLabel.SUBSCRIPTION_PAYMENT)
                    || (event.action == EventAction.BUTTON_CLICK && event.label == PurchaseEventLabel.CANCEL_SUBSCRIPTION))
                ) {
                    // A PurchaseEvent passes only as a shown subscription-payment element or a
                    // click on the cancel-subscription button, and every other action and label
                    // pair ends here.
                    return
                }

            is ProfileListItemClickEvent ->
                if (event.label != "moi_podpiski") {
                    // Only a profile item click whose label is exactly "moi_podpiski" is sent.
                    return
                }

            is ContentEvent ->
                if (!((event.action == EventAction.BUTTON_CLICK && event.label == EventLabel.VIDEO && event.context == ContentCardContext.WATCH_BY_SUBSCRIPTION)
                    || (event.action == EventAction.SUCCESS && event.label == EventLabel.ADD_TO_BOOKMARK && event.context == CardEventContext.CONTENT_CARD))
                ) {
                    // A ContentEvent passes only as a video button click in the
                    // watch-by-subscription card context or as a successful add-to-bookmark from
                    // the content card.
                    return
                }

            else -> return
        }

        val paramsKeys = listOf(
            "event_category",
            "event_action",
            "event_label",
            "event_context"
        )
        // Values present for the four keys are joined with dashes in that fixed order, and absent
        // keys are skipped, so category A, action B, label C and no context give "A-B-C".
        val name = paramsKeys.mapNotNull { event.params[it] }
            .joinToString("-")
        // Working on a copy leaves the event's own params untouched, and the three keys set next
        // overwrite any same-named values taken from the event.
        val params = event.params.toMutableMap()
        params["event_name"] = name
        params["platform"] = deviceInfoFeature.platform
        // Должен быть или ru, или en, или пусто
        var lang = Locale.getDefault()
            .language
            .let { if (it == "ru" || it == "en") it else "" }
            .uppercase(Locale.ROOT)
        // The check runs before uppercasing, so a Russian default locale gives "RU", English gives
        // "EN", and any other language, such as German, gives an empty string.
        params["lang"] = lang
        logger.debug("${event.javaClass.simpleName}.kt:1 ${name.uppercase()} $params")

        // Each send runs in its own coroutine on the IO dispatcher, so the caller does not wait
        // and delivery order between events is not guaranteed. A failed send is only logged.
        coroutineScope.launch(Dispatchers.IO) {
            try {
                service.sendEvent(params)
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the scope still stops the coroutine instead of being
                // logged as an error.
                throw e
            } catch (e: Throwable) {
                logger.error(e)
            }
        }
    }

    private companion object {
        const val TAG = "AnalyticServiceTracker"

        private val logger = Logger.createLogger(TAG)
    }
}
