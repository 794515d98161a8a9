/*
 * Draws the small onboarding communication banner in two steps: the first overload turns a
 * BannerSmallState and its element into plain values (the image for the current resolution, the
 * title, an optional action button, and nullable click and close handlers). The second overload
 * turns those values into modifiers and hands them to BannerSizeContent, which picks the layout
 * for R_360, R_720 or R_1024. A pending section becomes the Skeleton state, which adds a shimmer
 * and disables the body click. Missing handlers are passed as null so the lower layers can leave
 * out the click or the close button.
 */
package one.premier.features.onboardings.impl.presentation.small_banner.mobile

import android.annotation.SuppressLint

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.objects.onboardings.config.picture.OnboardingPictureType

import one.premier.composeatomic.modifiers.conditionalComposable
import one.premier.features.onboardings.api.presentation.banner.BannerSmallElement
import one.premier.features.onboardings.api.presentation.banner.BannerSmallState
import one.premier.ui_core.indication.ColorIndication
import one.premier.ui_core.shimmer.shimmer
import one.premier.ui_mobile.legacy.widgets.button.ButtonParams
import one.premier.ui_mobile.theme.PremierTheme
import one.premier.ui_mobile.tokens.resolution.Resolution

@Composable
internal fun BannerCommunicationSmall(
    state: BannerSmallState,
    elementState: BannerSmallElement,
    appHorizontalPadding: Dp,
    onActionClick: (elementId: Int) -> Unit,
    onCloseClick: () -> Unit,
    onLinkClick: (link: String) -> Unit,
) {
    val resolution = PremierTheme.resolution
    // The images map is keyed by picture type, so the resolution decides which background is
    // looked up; a missing key gives a null image.
    val backgroundType = when (resolution) {
        Resolution.R_1024 -> OnboardingPictureType.APP_1024
        Resolution.R_720 -> OnboardingPictureType.APP_720
        Resolution.R_360 -> OnboardingPictureType.APP_360
    }

    val actionConfig = elementState.actionConfig
    // A full-body click replaces the button: when isFullBodyClick is true or there is no action
    // config, params stays null and no button is shown. A null title gives an empty button text.
    val actionButton = actionConfig.takeIf { !elementState.isFullBodyClick }?.let {
        ButtonParams(text = it.title.orEmpty()) {
            onActionClick(it.id)
        }
    }

    // If the body is clickable but actionConfig is null, a tap does nothing. The close handler is
    // passed only when hasCrossButton is set, so otherwise the round button gets null.
    BannerCommunicationSmall(
        state = if (state.sectionPending) SmallBannerProperties.State.Skeleton else SmallBannerProperties.State.Default,
        appHorizontalPadding = appHorizontalPadding,
        image = elementState.images[backgroundType],
        logoUrl = elementState.logoUrl,
        title = elementState.title,
        params = actionButton,
        onClick = if (elementState.isFullBodyClick) {
            { actionConfig?.let { onActionClick(it.id) } }
        } else {
            null
        },
        onClose = if (elementState.hasCrossButton) onCloseClick else null,
        onLink = onLinkClick,
    )
}

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
internal fun BannerCommunicationSmall(
    state: SmallBannerProperties.State? = SmallBannerProperties.State.Default,
    appHorizontalPadding: Dp,
    image: String? = null,
    logoUrl: String? = null,
    title: String? = null,
    params: ButtonParams? = null,
    onClick: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    onLink: ((link: String) -> Unit)? = {},
) {
    val resolution = PremierTheme.resolution

    // Vertical padding is 20dp except on R_360, where it is 16dp; horizontal padding comes from
    // the caller's appHorizontalPadding.
    val paddingV = when (resolution) {
        Resolution.R_1024,
        Resolution.R_720,
        -> 20.dp
        Resolution.R_360 -> 16.dp
    }

    // Remembered so the same interaction source survives recomposition and a press in progress
    // keeps its indication.
    val mutableInteractionSource = remember { MutableInteractionSource() }
    val contentExtra = Modifier
        .padding(
            horizontal = appHorizontalPadding,
            vertical = paddingV,
        )
        .conditionalComposable(
            condition = state == SmallBannerProperties.State.Skeleton,
            modifier = { shimmer() },
        )

    val clickable = Modifier.then(
        if (onClick != null) {
            // Clicks are enabled only in the Default state, so a Skeleton or null state keeps the
            // body inert while the modifier stays attached.
            Modifier.clickable(
                interactionSource = mutableInteractionSource,
                indication = ColorIndication(PremierTheme.colorScheme.stateActiveTransparent),
                enabled = state == SmallBannerProperties.State.Default,
                onClick = onClick,
            )
        } else {
            // With no onClick the plain Modifier leaves the content without click handling or
            // press indication.
            Modifier
        },
    )

    // BoxWithConstraints supplies the maxWidth that BannerSizeContent reads to work out the banner
    // height.
    BoxWithConstraints {
        BannerSizeContent(resolution, contentExtra, clickable, image, logoUrl, title, params, onClose, onLink)
    }
}

/**
 * The small banner laid out for the screen's resolution, its height following the width the box
 * allows (calculateBannerHeight). contentExtra (the side padding and the skeleton's shimmer) goes
 * on the banner, the click on its content; the round button closes the banner.
 */
@Composable
internal fun BoxWithConstraintsScope.BannerSizeContent(
    resolution: Resolution,
    contentExtra: Modifier,
    clickable: Modifier,
    image: String?,
    logoUrl: String?,
    title: String?,
    params: ButtonParams?,
    onClose: (() -> Unit)?,
    onLink: ((link: String) -> Unit)?,
) {
    val height = calculateBannerHeight(resolution, maxWidth)
    // Wraps the nullable onLink so every layout always gets a handler; when onLink is null, link
    // taps are ignored.
    val onLinkClick: (String) -> Unit = { link -> onLink?.invoke(link) }
    when (resolution) {
        Resolution.R_360 -> SmallBanner360(
            modifier = contentExtra,
            height = height,
            contentModifier = clickable,
            imageUrl = image,
            logoUrl = logoUrl,
            text = title,
            buttonParams = params,
            onButtonClick = onClose,
            onLinkClick = onLinkClick,
        )

        Resolution.R_720 -> SmallBanner720(
            modifier = contentExtra,
            height = height,
            contentModifier = clickable,
            imageUrl = image,
            logoUrl = logoUrl,
            html = title,
            params = params,
            roundButtonOnClick = onClose,
            onLinkClick = onLinkClick,
        )

        Resolution.R_1024 -> SmallBanner1024(
            modifier = contentExtra,
            height = height,
            contentModifier = clickable,
            imageUrl = image,
            logoUrl = logoUrl,
            html = title,
            params = params,
            roundButtonOnClick = onClose,
            onLinkClick = onLinkClick,
        )
    }
}
