/*
 * Immutable UI state for one TV onboarding banner, built from a config element by
 * toBannerCommunicationState. It carries the display content, the action buttons, the cross button
 * and the focus and pager-scroll flags.
 */
package one.premier.features.onboardings.impl.presentation.banner.tv

import androidx.compose.runtime.Stable
import androidx.compose.ui.focus.FocusRequester
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import one.premier.base.common.IState
import one.premier.features.onboardings.impl.presentation.OnboardingsActionElement

/**
 * Defaults describe an empty banner. The index is -1 until a real banner index is supplied, there
 * is no element, and the list holds no buttons. The title and subtitle default to empty strings,
 * but they can also be null, which happens when the config leaves them out.
 */
@Stable
data class BannerCommunicationState(
    val index: Int = -1,
    val isFocused: Boolean = false,
    val element: OnboardingConfigElement? = null,
    val pictureUrl: String? = null,
    val titleHtml: String? = "",
    val subtitleHtml: String? = "",
    val fullBodyAction: OnboardingsActionElement? = null,
    val buttonsActions: ImmutableList<OnboardingsActionElement.Button> = persistentListOf(),
    val hasCrossButton: Boolean = false,
    val isCrossFocused: Boolean = false,
    val isPagerScrollingOut: Boolean = false,
    val isPagerScrollingIn: Boolean = false,
    val anchorFocusRequester: FocusRequester? = null,
) : IState
