/*
 * Implements IOnboardingListener by sending banner analytics and forwarding user actions to the
 * controller exposed by the dialog adapter. Every callback sends its analytics event first. Action
 * handling then runs only when the context is an Activity and both the adapter and its controller
 * are present. Close-button handling needs only the adapter and controller, so it works with any
 * context. Analytics are injected from Koin under the BANNER qualifier, which sets the analytics
 * instance every event goes to.
 */
package one.premier.features.onboardings.impl.domain

import android.app.Activity
import android.content.Context
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingActionType
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingElementActionConfig
import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountElement
import one.premier.features.onboardings.api.domain.IOnboardingListener
import one.premier.features.onboardings.api.presentation.OpenOnboardingDialogAdapter
import one.premier.features.onboardings.impl.analytics.OnboardingsAnalytics
import one.premier.features.onboardings.impl.analytics.OnboardingsAnalyticsType
import one.premier.features.onboardings.impl.analytics.toAnalyticsData
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Without an adapter, or with an adapter whose controller is null, this listener only sends
 * analytics.
 */
class OnboardingListenerImpl(
    val context: Context,
    val openOnboardingDialogAdapter: OpenOnboardingDialogAdapter? = null,
) : IOnboardingListener {

    /**
     * Resolved lazily from Koin on first use, so a missing BANNER-qualified binding fails at the
     * first event rather than at construction.
     */
    private val onboardingsAnalytics: OnboardingsAnalytics by KoinJavaComponent.getKoin()
        .inject(named(OnboardingsAnalyticsType.BANNER.tag))

    override fun onBannerCommunicationShown(onboardingConfig: OnboardingConfig) {
        sendShownEvent(onboardingConfig)
    }

    override fun onOnboardingAction(
        section: GallerySectionInfo,
        onboardingConfig: OnboardingConfig,
        onboardingsCountElement: OnboardingsCountElement,
        onboardingElementActionConfig: OnboardingElementActionConfig?,
        onboardingElementActionIndex: Int?,
        isNeedToHandle: Boolean,
        slug: String,
    ) {
        // Sent before the Activity check, so clicks are reported even when the context is not an
        // Activity.
        sendButtonClickEvent(
            config = onboardingConfig,
            elementAction = onboardingElementActionConfig,
            elementActionIndex = onboardingElementActionIndex,
        )
        // handleOnboardingAction takes an Activity, so with an application or other non-Activity
        // context the action is dropped after analytics.
        val activity = (context as? Activity) ?: return
        openOnboardingDialogAdapter?.onboardingsConfigController?.handleOnboardingAction(
            context = activity,
            onboardingId = onboardingConfig.onboardingId,
            onboardingsCountElement = onboardingsCountElement,
            onboardingElementAction = onboardingElementActionConfig,
            isNeedToHandle = isNeedToHandle,
            openOnboardingDialogAdapter = openOnboardingDialogAdapter,
            slug = slug,
        )
    }

    override fun onOnboardingBannerCloseButtonClick(
        onboardingConfig: OnboardingConfig,
        elementId: Int,
        slug: String
    ) {
        sendCloseButtonClickEvent(onboardingConfig)

        // Unlike onOnboardingAction, this needs no Activity and runs for any context type.
        openOnboardingDialogAdapter?.onboardingsConfigController?.handleOnboardingCloseAction(
            onboardingId = onboardingConfig.onboardingId,
            elementId = elementId,
            slug = slug,
        )
    }

    /**
     * Sends an event only when the action, its type and its index are all non-null and the type is
     * one of the five listed; any other case sends nothing. For example, a shown report from
     * onElementShown passes a null action, so no click is recorded.
     */
    fun sendButtonClickEvent(
        config: OnboardingConfig,
        elementAction: OnboardingElementActionConfig?,
        elementActionIndex: Int?,
    ) {
        if (elementAction != null) {
            val type = elementAction.type
            if (type != null && elementActionIndex != null) {
                when (type) {
                    OnboardingActionType.INTERNAL_LINK,
                    OnboardingActionType.EXTERNAL_LINK,
                    OnboardingActionType.CANCEL_BUTTON,
                    OnboardingActionType.CHECKBOX,
                    OnboardingActionType.POPUP,
                        -> {
                        onboardingsAnalytics.sendButtonClickEvent(config.toAnalyticsData(), elementAction, elementActionIndex)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * The config is converted with toAnalyticsData before sending, the same as for the shown and
     * button-click events.
     */
    fun sendCloseButtonClickEvent(config: OnboardingConfig) {
        onboardingsAnalytics.sendCloseButtonClickEvent(config.toAnalyticsData())
    }

    fun sendShownEvent(config: OnboardingConfig) {
        onboardingsAnalytics.sendShownEvent(config.toAnalyticsData())
    }
}
