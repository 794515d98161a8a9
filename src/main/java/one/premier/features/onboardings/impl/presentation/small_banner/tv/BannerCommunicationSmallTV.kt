/*
 * Turns onboarding small-banner state into plain display parameters for the TV banner and renders
 * it through SmallBannerTV. The first overload reads the shared BannerSmallState and one
 * BannerSmallElement. From them it picks a skeleton or default look, the Android TV image,
 * optional action and close buttons tied to the element's focus requesters, and a focus flag. The
 * second overload only applies the skeleton modifier and passes everything else through unchanged.
 */
package one.premier.features.onboardings.impl.presentation.small_banner.tv

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester

import gpm.tnt_premier.objects.onboardings.config.picture.OnboardingPictureType

import one.premier.composeatomic.modifiers.conditionalComposable
import one.premier.features.onboardings.api.presentation.banner.BannerSmallElement
import one.premier.features.onboardings.api.presentation.banner.BannerSmallState
import one.premier.features.onboardings.impl.presentation.small_banner.ButtonParams
import one.premier.features.onboardings.impl.presentation.small_banner.mobile.SmallBannerProperties

@Composable
internal fun BannerCommunicationSmallTV(
    modifier: Modifier = Modifier,
    state: BannerSmallState,
    elementState: BannerSmallElement,
    onActionClick: (actionIndex: Int) -> Unit,
    onCloseClick: () -> Unit,
) {
    BannerCommunicationSmallTV(
        modifier = modifier,
        state = when {
            // While the section is pending, the banner is drawn as a skeleton placeholder instead
            // of the default look.
            state.sectionPending -> SmallBannerProperties.State.Skeleton
            else -> SmallBannerProperties.State.Default
        },
        imageUrl = elementState.images[OnboardingPictureType.ANDROID_TV],
        logoUrl = elementState.logoUrl,
        title = elementState.title,
        actionParams = when {
            // The action button is dropped when the element disallows it or has no actionConfig.
            // Its click reports the configured action.index, not the page position.
            !elementState.availableActionButton -> null
            else -> elementState.actionConfig?.let { action ->
                ButtonParams(
                    text = action.title.orEmpty(),
                    onClick = { onActionClick(action.index) },
                    modifier = Modifier.focusRequester(elementState.actionButtonFocusRequester)
                )
            }
        },
        closeParams = when {
            // The close button has no text. Attaching the element's closeButtonFocusRequester lets
            // the pager move focus straight to this button.
            elementState.availableCloseButtonOnTV.not() -> null
            else -> ButtonParams(
                text = "",
                onClick = onCloseClick,
                modifier = Modifier.focusRequester(elementState.closeButtonFocusRequester)
            )
        },
        isFocused = when {
            // Only the current element can look focused. For example, when the pager holds focus,
            // every other page still gets false.
            state.currentElement != elementState -> false
            state.isFocused || state.isChildFocused -> true
            else -> false
        },
    )
}

@Composable
internal fun BannerCommunicationSmallTV(
    modifier: Modifier = Modifier,
    state: SmallBannerProperties.State? = SmallBannerProperties.State.Default,
    imageUrl: String? = null,
    logoUrl: String? = null,
    title: String? = null,
    actionParams: ButtonParams? = null,
    closeParams: ButtonParams? = null,
    isFocused: Boolean = false,
) {
    SmallBannerTV(
        modifier = modifier.conditionalComposable(state == SmallBannerProperties.State.Skeleton) {
            // The skeleton modifier is added only for State.Skeleton. Default and null states
            // render without it.
            skeleton()
        },
        imageUrl = imageUrl,
        logoUrl = logoUrl,
        titleText = title,
        actionParams = actionParams,
        closeParams = closeParams,
        isFocused = isFocused,
    )
}
