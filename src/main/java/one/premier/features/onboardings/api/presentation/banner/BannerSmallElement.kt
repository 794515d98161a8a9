/*
 * Describes one onboarding banner page built from a config element, and derives which TV controls
 * it shows. A full-body click hides both the action and close buttons.
 */
package one.premier.features.onboardings.api.presentation.banner

import androidx.compose.ui.focus.FocusRequester
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingElementActionConfig
import gpm.tnt_premier.objects.onboardings.config.picture.OnboardingPictureType

data class BannerSmallElement(
    val source: OnboardingConfigElement,
    val title: String?,
    val logoUrl: String?,
    val images: Map<OnboardingPictureType, String>,
    val actionConfig: OnboardingElementActionConfig?,
    val hasCrossButton: Boolean,
    val actionButtonFocusRequester: FocusRequester = FocusRequester(),
    val closeButtonFocusRequester: FocusRequester = FocusRequester(),
) {
    /**
     * True only when actionConfig is present and flagged full-body; a null config yields false.
     */
    val isFullBodyClick
        get() = actionConfig?.isFullBody == true

    val availableActionButton: Boolean
        get() = !isFullBodyClick && actionConfig != null

    /**
     * Example: hasCrossButton true with a full-body action gives false.
     */
    val availableCloseButtonOnTV: Boolean
        get() = !isFullBodyClick && hasCrossButton
}
