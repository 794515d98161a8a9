/*
 * Holds what one pager banner shows: its position, source element, chosen picture, HTML title and
 * subtitle, an optional whole-banner tap action, ordered buttons and the close-cross flag. The
 * defaults (index -1, no element) describe a banner not yet built from config.
 */
package one.premier.features.onboardings.impl.presentation.banner.mobile

import androidx.compose.runtime.Stable
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import one.premier.base.common.IState
import one.premier.features.onboardings.impl.presentation.OnboardingsActionElement

/**
 * The title and subtitle default to empty strings but become null when copied from an element that
 * lacks them.
 */
@Stable
data class BannerCommunicationState(
    val index: Int = -1,
    val element: OnboardingConfigElement? = null,
    val pictureUrl: String? = null,
    val titleHtml: String? = "",
    val subtitleHtml: String? = "",
    val fullBodyAction: OnboardingsActionElement? = null,
    val buttonsActions: ImmutableList<OnboardingsActionElement.Button> = persistentListOf(),
    val hasCrossButton: Boolean = false,
) : IState
