/*
 * Declares the contract for reacting to user activity on onboarding elements. It covers running an
 * element's configured action, and reporting when an element is shown or closed. Each call carries
 * the onboarding id and the screen slug.
 */
package one.premier.features.onboardings.api.domain

import android.content.Context
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingElementActionConfig
import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountElement
import one.premier.features.onboardings.api.presentation.OpenOnboardingDialogAdapter

interface IOnboardingActionDelegate {

    /**
     * actionConfig is nullable, so implementations must cope with an element that has no
     * configured action; the Android Context and dialog adapter come from the caller.
     */
    fun handleOnboardingAction(
        onboardingId: Int,
        element: OnboardingConfigElement,
        actionConfig: OnboardingElementActionConfig?,
        slug: String,
        context: Context,
        openOnboardingDialogAdapter: OpenOnboardingDialogAdapter,
    )

    fun handleOnboardingShownAction(
        onboardingId: Int,
        element: OnboardingConfigElement,
        slug: String,
    )

    /**
     * Takes only the element id, not the full element as the shown callback does.
     */
    fun handleOnboardingCloseAction(
        onboardingId: Int,
        elementId: Int,
        slug: String,
    )


    /**
     * Older overload that takes a prebuilt count element and an isNeedToHandle flag; its
     * deprecation message points callers to the element-based overload above.
     */
    @Deprecated("Используйте handleOnboardingAction в создание OnboardingsCountAction изолировано от внешнего кода")
    fun handleOnboardingAction(
        context: Context,
        onboardingId: Int,
        onboardingsCountElement: OnboardingsCountElement,
        onboardingElementAction: OnboardingElementActionConfig?,
        isNeedToHandle: Boolean,
        openOnboardingDialogAdapter: OpenOnboardingDialogAdapter,
        slug: String,
    )

}
