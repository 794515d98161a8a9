/*
 * Draws a loading placeholder with the same width, height and corner size as the channel card, so
 * replacing placeholders with real cards keeps the layout in place.
 */
package one.premier.handheld.presentationlayer.compose.molecules.channels.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource

import gpm.tnt_premier.uikit.R

import one.premier.composeatomic.modifiers.shimmerEffect

@Composable
internal fun ChannelTabChannelCardShimmerMolecule() {
    // The shimmer is applied after clipping, so the effect stays inside the rounded corners.
    Box(
        modifier = Modifier
            .width(dimensionResource(R.dimen.tv_detail_channel_card_width))
            .height(dimensionResource(R.dimen.tv_detail_channel_card_height))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.tv_detail_channel_card_corner_size)))
            .shimmerEffect()
    )
}
