/*
 * Models, as IAction values, what the user or layout reports to the onboarding dialog: taps carry
 * the ids, element or URL needed to handle them, and tooltip variants carry an optional painter
 * and tooltip data for TV or mobile layouts.
 */
package one.premier.features.onboardings.impl.presentation.popup

import androidx.compose.ui.graphics.painter.Painter
import one.premier.base.common.IAction
import one.premier.features.onboardings.impl.presentation.OnboardingsActionElement
import one.premier.ui_core.tooltip.custom.TooltipData

internal sealed class OnboardingDialogAction : IAction {

    data class OnCrossButtonClick(
        val onboardingId: Int,
        val elementId: Int,
    ) : OnboardingDialogAction()

    data class OnActionClick(
        val elementAction: OnboardingsActionElement
    ) : OnboardingDialogAction()

    data object OnContentPartHidden : OnboardingDialogAction()

    data class OnHtmlLinkClick(
        val url: String
    ) : OnboardingDialogAction()

    data class OnTvTooltipData(
        val painter: Painter?,
        val tooltipData: TooltipData?
    ) : OnboardingDialogAction()

    /**
     * Unlike the TV variant, this one also carries a listener to call with the chosen action
     * element.
     */
    data class OnMobileTooltipData(
        val painter: Painter?,
        val tooltipData: TooltipData?,
        val listener: (OnboardingsActionElement) -> Unit,
    ) : OnboardingDialogAction()
}
