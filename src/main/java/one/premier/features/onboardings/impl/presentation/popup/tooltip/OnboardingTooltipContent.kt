/*
 * Picks the onboarding tooltip for the device type and maps nullable tooltip data onto the mobile
 * or TV tooltip component. OnboardingTooltipContent reads the dialog state and checks whether the
 * context is a TV. It then passes the TV data as it is, or passes the mobile data with its anchor
 * moved down. Each variant fills every field that the data leaves null with a default. The TV
 * variant takes no link callback.
 */
package one.premier.features.onboardings.impl.presentation.popup.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntRect

import gpm.premier.component.presentationlayer.misc.isTv

import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogState
import one.premier.ui_mobile.organisms.tooltip.Tooltip
import one.premier.ui_mobile.organisms.tooltip.TooltipProperties
import one.premier.ui_mobile.organisms.tooltip.custom.TooltipData
import one.premier.ui_tv.organisms.tooltip.Tooltip as TvTooltip
import one.premier.ui_tv.organisms.tooltip.TooltipProperties as TvTooltipProperties
import one.premier.ui_tv.organisms.tooltip.custom.TooltipData as TvTooltipData

@Composable
fun OnboardingMobileTooltipContent(
    data: TooltipData?,
    onClick: (() -> Unit)? = null,
    onLinkClick: ((link: String) -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) {
    // With null data the tooltip gets IntRect.Zero as its anchor, Side.Down and Placement.Center,
    // and null for the image, texts and buttons.
    Tooltip(
        anchorRect = data?.anchorRect ?: IntRect.Zero,
        side = data?.side ?: TooltipProperties.Side.Down,
        placement = data?.placement ?: TooltipProperties.Placement.Center,
        painter = data?.image,
        title = data?.title,
        description = data?.subtitle,
        primaryButton = data?.button,
        secondaryButton = data?.buttonGhost,
        false,
        // The buttons carry their own clicks; a tap beside the tooltip asks to dismiss it.
        onAnchorClick = onDismiss,
        onAction = onLinkClick
    )
}

@Composable
fun OnboardingTooltipContent(
    state: State<OnboardingDialogState>,
    anchorRectOffsetY: Int = 0,
    onClick: (() -> Unit)? = null,
    onLinkClick: ((link: String) -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) {
    // The device type is read from the composition's context on each composition, so the same
    // state can feed either layout.
    val isTv = LocalContext.current.isTv()
    if(isTv) {
        OnboardingTvTooltipContent(
            data = state.value.tvTooltipData,
            onClick = onClick,
            onDismiss = onDismiss
        )
    } else {
        // A copy is shifted, so the state's own mobile data keeps its original rect; null mobile
        // data stays null.
        OnboardingMobileTooltipContent(
            data = state.value.mobileTooltipData?.let { mobileTooltipData ->
                mobileTooltipData.copy(
                    anchorRect = mobileTooltipData.anchorRect.run {
                        // Only the vertical edges move, so height and horizontal bounds are kept:
                        // top 100 and bottom 140 with an offset of 24 become 124 and 164.
                        IntRect(right = right, bottom = bottom + anchorRectOffsetY, left = left, top = top + anchorRectOffsetY)
                    }
                )
            },
            onClick = onClick,
            onLinkClick = onLinkClick,
            onDismiss = onDismiss
        )
    }
}

@Composable
fun OnboardingTvTooltipContent(
    data: TvTooltipData?,
    onClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) {
    TvTooltip(
        anchorRect = data?.anchorRect ?: IntRect.Zero,
        side = data?.side ?: TvTooltipProperties.Side.Down,
        placement = data?.placement ?: TvTooltipProperties.Placement.Center,
        painter = data?.image,
        title = data?.title,
        subtitle = data?.subtitle,
        false,
        onHide = onClick,
        onDismiss = onDismiss
    )
}
