/*
 * Draws the viewing-progress action overlays for showcases and builds the state object that drives
 * them. rememberShowcasesClickRenderState creates the popup and modal states and bundles them with
 * the listener and the dots callback. ShowcasesClickRender then draws both overlays from that
 * bundle, passing them one shared hide callback and routing info taps to the listener's
 * onInfoClick.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration

@Composable
fun ShowcasesClickRender(
    showcasesClickRenderState: ShowcasesClickRenderState,
    onHideProgressClick: (ResultsItemCardgroup, Boolean) -> Unit
) {
    // Both overlays are composed on every pass, and each is driven by its own state from the
    // bundle.
    ViewingProgressPopupActions(
        popupState = showcasesClickRenderState.popupActionsState,
        onHideClick = onHideProgressClick,
        onInfoClick = showcasesClickRenderState.showcasesClickListener::onInfoClick
    )
    ViewingProgressModalActions(
        popupState = showcasesClickRenderState.modalActionsState,
        onHideClick = onHideProgressClick,
        onInfoClick = showcasesClickRenderState.showcasesClickListener::onInfoClick
    )
}

@Composable
fun rememberShowcasesClickRenderState(
    showcasesClickListener: ShowcasesClickListener,
    showcasesOnDotsClick: (ResultsItemCardgroup) -> Unit
): ShowcasesClickRenderState {
    val deviceScreenConfiguration = LocalDeviceScreenConfiguration.current

    val popupActionsState = rememberViewingProgressPopupActionsState()
    val modalActionsState = rememberViewingProgressModalActionsState()

    // The state is keyed only on the two action states. A listener, dots callback or tablet flag
    // that changes later does not replace the instance built first.
    return remember(
        popupActionsState,
        modalActionsState,
    ) {
        ShowcasesClickRenderState(
            isTablet = deviceScreenConfiguration.isTablet,
            showcasesClickListener = showcasesClickListener,
            popupActionsState = popupActionsState,
            modalActionsState = modalActionsState,
            showcasesOnDotsClick = showcasesOnDotsClick
        )
    }
}
