/*
 * Records onboarding interactions and, where asked, carries out the action a user picked. Each
 * handler first reports an event to the tracking delegate. The two action handlers then dispatch
 * on the action type: to a browser link handler, a deeplink handler, the popup adapter, or the
 * unsubscribe feature. Collaborators come lazily from the global Koin container, so each is
 * resolved on its first use, not when this object is built.
 */
package one.premier.features.onboardings.impl.domain

import android.content.Context

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingActionType
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingElementActionConfig
import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountAction
import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountElement

import one.premier.feature.unsubscribe.UnsubscribeFeature
import one.premier.features.onboardings.api.domain.IOnboardingActionDelegate
import one.premier.features.onboardings.api.presentation.OnboardingActionLinkHandler
import one.premier.features.onboardings.api.presentation.OpenOnboardingDialogAdapter
import one.premier.features.onboardings.api.presentation.TrackOnboardingInteractDelegate

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class OnboardingActionDelegateImpl : IOnboardingActionDelegate {
    private val trackInteractDelegate: Lazy<TrackOnboardingInteractDelegate> =
        KoinJavaComponent.getKoin().inject()
    /**
     * Both link handlers share one type and differ only by qualifier name, so the name string
     * decides which Koin binding is returned.
     */
    private val browserLinkHandler: Lazy<OnboardingActionLinkHandler> =
        KoinJavaComponent.getKoin().inject(named("TAG_BROWSER_HANDLER"))
    private val deeplinkLinkHandler: Lazy<OnboardingActionLinkHandler> =
        KoinJavaComponent.getKoin().inject(named("TAG_DEEPLINK_HANDLER"))
    private val unsubscribeFeature: Lazy<UnsubscribeFeature> = KoinJavaComponent.getKoin().inject()

    /**
     * Takes a count element the caller has already built. The event is reported whatever
     * isNeedToHandle says; the flag only gates the dispatch below.
     */
    override fun handleOnboardingAction(
        context: Context,
        onboardingId: Int,
        onboardingsCountElement: OnboardingsCountElement,
        onboardingElementAction: OnboardingElementActionConfig?,
        isNeedToHandle: Boolean,
        openOnboardingDialogAdapter: OpenOnboardingDialogAdapter,
        slug: String
    ) {
        trackInteractDelegate.value.onOnboardingInteracted(
            onboardingId = onboardingId,
            element = onboardingsCountElement,
            slug = slug
        )
        if (isNeedToHandle) {
            // A null action gives a null type and falls to the empty else branch. In each named
            // branch the enum match proves the action non-null, so its fields are read without a
            // safe call.
            when (onboardingElementAction?.type) {
                // A null url skips the handler with no event or error. POPUP, in contrast, passes
                // url on even when null.
                OnboardingActionType.EXTERNAL_LINK -> onboardingElementAction.url?.let { link ->
                    browserLinkHandler.value(
                        context = context,
                        url = link
                    )
                }
                OnboardingActionType.INTERNAL_LINK -> onboardingElementAction.url?.let { link ->
                    deeplinkLinkHandler.value(
                        context = context,
                        url = link
                    )
                }
                OnboardingActionType.POPUP -> openOnboardingDialogAdapter.openOnboardingPopup(onboardingElementAction.url)
                // cancelSubscription gets whatever unsubscribeProduct the config holds, with no
                // check here.
                OnboardingActionType.UNSUBSCRIBE_BUTTON -> unsubscribeFeature.value
                    .cancelSubscription(onboardingElementAction.unsubscribeProduct)
                else -> {}
            }
        }
    }

    /**
     * Builds the count event from the config element itself, so callers pass the chosen action
     * rather than a ready-made element. Unlike the first overload, it has no gating flag.
     */
    override fun handleOnboardingAction(
        onboardingId: Int,
        element: OnboardingConfigElement,
        actionConfig: OnboardingElementActionConfig?,
        slug: String,
        context: Context,
        openOnboardingDialogAdapter: OpenOnboardingDialogAdapter
    ) {
        // Only the action whose id equals actionConfig's id is marked pressed. For actions 1 and 2
        // and a config id of 2, the event holds 1 as not pressed and 2 as pressed. A null
        // actionConfig marks none, and null actions give an empty list.
        val elementEvent = OnboardingsCountElement(
            id = element.id,
            isShown = false,
            isFinished = true,
            actions = element.actions?.map { action ->
                OnboardingsCountAction(
                    id = action.id,
                    isPressed = actionConfig?.id == action.id
                )
            } ?: emptyList()
        )
        trackInteractDelegate.value.onOnboardingInteracted(
            onboardingId = onboardingId,
            element = elementEvent,
            slug = slug
        )
        // A null actionConfig still leaves the tracking event sent above, but nothing is
        // dispatched.
        actionConfig?.let { config ->
            when (config.type) {
                OnboardingActionType.EXTERNAL_LINK -> config.url?.let { action ->
                    browserLinkHandler.value(
                        context = context,
                        url = action
                    )
                }
                OnboardingActionType.INTERNAL_LINK -> config.url?.let { action ->
                    deeplinkLinkHandler.value(
                        context = context,
                        url = action
                    )
                }
                OnboardingActionType.POPUP -> openOnboardingDialogAdapter.openOnboardingPopup(config.url)
                OnboardingActionType.UNSUBSCRIBE_BUTTON -> unsubscribeFeature
                    .value.cancelSubscription(config.unsubscribeProduct)
                else -> {}
            }
        }
    }

    /**
     * Only tracking happens here. A close has no action to run, and no actions list is passed, so
     * pressed states are not reported.
     */
    override fun handleOnboardingCloseAction(onboardingId: Int, elementId: Int, slug: String) {
        // A close is reported as a finished element, with isShown set to false.
        val elementForEvent = OnboardingsCountElement(
            id = elementId,
            isShown = false,
            isFinished = true
        )
        trackInteractDelegate.value.onOnboardingInteracted(
            onboardingId = onboardingId,
            element = elementForEvent,
            slug = slug
        )
    }

    /**
     * Reports a separate shown event, which carries only the element id and not its actions.
     */
    override fun handleOnboardingShownAction(onboardingId: Int, element: OnboardingConfigElement, slug: String) {
        trackInteractDelegate.value.onOnboardingShown(
            onboardingId = onboardingId,
            elementId = element.id,
            slug = slug
        )
    }
}
