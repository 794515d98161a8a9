/*
 * Turns onboarding popup and banner interactions into analytics events. The analytics type is
 * fixed at construction. Each public method asks buildEventParams for the category, action and
 * element location that fit that type, then hands them to sendEvent together with the shared
 * OnboardingsAnalyticsData, which builds and sends the event. No other state is kept, so the
 * methods can be called in any order.
 */
package one.premier.features.onboardings.impl.analytics

import gpm.tnt_premier.feature.analytics.misc.Transliterator
import gpm.tnt_premier.objects.onboardings.config.OnboardingDialogViewType
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingElementActionConfig
import valvovia.EventParams

internal class OnboardingsAnalyticsImpl(
    private val type: OnboardingsAnalyticsType
): OnboardingsAnalytics {

    /**
     * An action given by the caller always wins; null picks the type's show action. A POPUP with a
     * null dialogViewType falls back to the MODAL type string, while a BANNER always reports
     * configType as its location.
     */
    private fun buildEventParams(data: OnboardingsAnalyticsData, action: String?): EventParams =
        when (type) {
            OnboardingsAnalyticsType.POPUP -> EventParams(
                category = CATEGORY_PROMO,
                action = action ?: ACTION_POPUP_SHOW,
                elementLocation = data.dialogViewType ?: OnboardingDialogViewType.MODAL.type
            )
            OnboardingsAnalyticsType.BANNER -> EventParams(
                category = CATEGORY_BANNER,
                action = action ?: ACTION_ELEMENT_SHOW,
                elementLocation = data.configType
            )
        }

    override fun sendButtonClickEvent(data: OnboardingsAnalyticsData, action: OnboardingElementActionConfig, actionIndex: Int) {
        val params = buildEventParams(data, ACTION_BUTTON_CLICK)

        sendEvent(
            data = data,
            category = params.category,
            action = params.action,
            context = action.title?.let { Transliterator.translit(it) },
            elementLocation = params.elementLocation,
            elementLink = action.type?.value,
            contentInListPosition = (actionIndex + 1).toString()
        )
    }

    override fun sendCloseButtonClickEvent(data: OnboardingsAnalyticsData) {
        val params = buildEventParams(data, ACTION_ELEMENT_CLICK)

        sendEvent(
            data = data,
            category = params.category,
            action = params.action,
            context = EVENT_CONTEXT_CLOSE_BUTTON,
            elementLocation = params.elementLocation
        )
    }

    override fun sendShownEvent(data: OnboardingsAnalyticsData) {
        // Passing null selects "popup_show" for POPUP and "element_show" for BANNER.
        val params = buildEventParams(data, null)

        sendEvent(
            data = data,
            category = params.category,
            action = params.action,
            elementLocation = params.elementLocation
        )
    }
}
