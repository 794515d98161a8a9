/*
 * Draws a benefit card at a fixed size and clips it to small rounded corners. The size comes from
 * the theme's current resolution through BenefitCardTokens. In the Skeleton state it draws only a
 * shimmering placeholder with those same bounds. In every other state it passes the content to
 * BenefitCardImpl, which puts a full-size background image behind a header block. The onClick
 * callback reaches HeaderBenefitCard unchanged as its link handler.
 */
package one.premier.ui_mobile.organisms.benefitcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.image.AsyncImage
import one.premier.ui_core.image.ImageSource
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.organisms.benefitcard.BenefitCardProperties.State
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun BenefitCard(
    modifier: Modifier = Modifier,
    state: State = BenefitCardProperties.State.Default,
    logoSource: ImageSource = ImageSource.None,
    header: String? = null,
    moreInfo: String? = null,
    subheader: String? = null,
    imageSource: ImageSource = ImageSource.None,
    onClick: (String?) -> Unit = remember { { } },
) {
    val tokens = BenefitCardTokens

    // Size and clip are built once and shared by both branches, so the placeholder and the loaded
    // card keep the same bounds and corners when the state changes.
    val modifierImpl = modifier
        .size(tokens.size(PremierTheme.resolution))
        .clip(RoundedCornerShape(Rounding.s))

    // Only Skeleton takes this branch, and it ignores all texts and image sources.
    if (state == State.Skeleton) {
        Spacer(
            modifier = modifierImpl.shimmerEffect(
                rememberShimmerEffect(PremierTheme.colorScheme.bgSecondary)
            )
        )
    } else {
        BenefitCardImpl(
            modifier = modifierImpl,
            tokens = tokens,
            logoSource = logoSource,
            header = header,
            moreInfo = moreInfo,
            subheader = subheader,
            imageSource = imageSource,
            onClick = onClick,
        )
    }
}

@Composable
internal fun BenefitCardImpl(
    modifier: Modifier,
    tokens: BenefitCardTokens,
    logoSource: ImageSource,
    header: String?,
    moreInfo: String?,
    subheader: String?,
    imageSource: ImageSource,
    onClick: (String?) -> Unit,
) {
    // Box stacks its children in call order, so the image comes first and sits behind the header.
    // The translucent background is drawn beneath both.
    Box(
        modifier = modifier.background(PremierTheme.colorScheme.bgModalTransparent),
        contentAlignment = Alignment.TopStart,
    ) {
        // The image fills the whole clipped card area.
        AsyncImage(
            imageSource,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
        HeaderBenefitCard(
            tokens = tokens,
            logoSource = logoSource,
            title = header,
            subtitle = subheader,
            description = moreInfo,
            onLinkClick = onClick,
        )
    }
}
