/*
 * Draws a BenefitCard under a chosen Resolution by providing it through LocalResolution. The card
 * and its tokens then read the resolution given here for that subtree.
 */
package one.premier.ui_mobile.organisms.benefitcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

import one.premier.ui_core.image.ImageSource
import one.premier.ui_mobile.organisms.benefitcard.BenefitCardProperties.State
import one.premier.ui_mobile.tokens.resolution.LocalResolution
import one.premier.ui_mobile.tokens.resolution.Resolution

@Composable
fun BenefitCardResolutionPreview(
    resolution: Resolution,
    state: State,
    logoSource: ImageSource,
    header: String?,
    moreInfo: String?,
    subheader: String?,
    imageSource: ImageSource,
) = CompositionLocalProvider(
    LocalResolution provides resolution,
) {
    // An empty Modifier means only the card's own token size and clipping apply. onClick keeps its
    // default no-op.
    BenefitCard(
        modifier = Modifier,
        state = state,
        logoSource = logoSource,
        header = header,
        moreInfo = moreInfo,
        subheader = subheader,
        imageSource = imageSource,
    )
}
