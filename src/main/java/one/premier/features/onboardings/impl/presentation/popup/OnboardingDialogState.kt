/*
 * Holds the immutable state of one onboarding dialog: its id, slug, view type, config, checkbox
 * and button elements, pictures, resources, and the tooltip data for mobile and TV. The reducer
 * only ever changes it by making copies. The defaults give a config with id -1, empty lists and no
 * tooltip.
 */
package one.premier.features.onboardings.impl.presentation.popup

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.painter.Painter
import gpm.tnt_premier.objects.ResourcesItem
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import gpm.tnt_premier.objects.onboardings.config.OnboardingDialogViewType
import gpm.tnt_premier.objects.onboardings.config.picture.OnboardingPicture
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import one.premier.base.common.IState
import one.premier.features.onboardings.impl.presentation.OnboardingsActionElement
import one.premier.ui_mobile.organisms.tooltip.custom.TooltipData

@Stable
data class OnboardingDialogState(
    val onboardingId: Int,
    val slug: String,
    val viewType: OnboardingDialogViewType?,
    val config: OnboardingConfigElement = OnboardingConfigElement(-1),
    val checkBoxActions: ImmutableList<OnboardingsActionElement.CheckBox> = persistentListOf(),
    val buttonsActions: ImmutableList<OnboardingsActionElement.Button> = persistentListOf(),
    val pictures: ImmutableList<OnboardingPicture> = persistentListOf(),
    val mobileTooltipData: TooltipData? = null,
    val tvTooltipData: one.premier.ui_tv.organisms.tooltip.custom.TooltipData? = null,
    val resourcesItem: ResourcesItem? = null
) : IState {
    /**
     * Returns true only on TV when the title and subtitle are both null or empty and there is no
     * painter. For example, isTv = true, title "", subtitle null and painter null gives true. Any
     * text or painter gives false, and the result is always false when isTv is false.
     */
    fun isUnsupportedConfig(isTv: Boolean, painter: Painter?): Boolean {
        return isTv && config.title.isNullOrEmpty() && config.subtitle.isNullOrEmpty() && painter == null
    }
}
