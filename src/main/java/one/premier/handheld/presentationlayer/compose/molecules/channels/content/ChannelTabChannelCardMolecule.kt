/*
 * Renders one tappable channel tile for a channels tab: a fixed-size rounded card that shows the
 * channel logo above its monthly price and a ruble sign. The caller owns the selection state and
 * passes it in as selected. The card only draws a white outline when that flag is set, and it
 * reports taps back through onClick with the same channel. So a selection change flows up to the
 * caller and comes back down as a new selected value.
 */
package one.premier.handheld.presentationlayer.compose.molecules.channels.content

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import gpm.tnt_premier.objects.channels.ChannelV2
import gpm.tnt_premier.uikit.R

import one.premier.composeatomic.mobile.texts.AtomBody1

/**
 * Test tag placed on the price text, so tests can find the price label inside any card.
 */
internal const val TV_CHANNELS_TAB_SUBS_LABEL = "tvChannelsTabSubsLabel"
internal const val RUBLE_LABEL = "₽"

@Composable
internal fun ChannelTabChannelCardMolecule(
    index: Int,
    channel: ChannelV2,
    selected: Boolean,
    onClick: (ChannelV2) -> Unit,
) {
    // Clip is applied before border and clickable, so the outline and the click feedback follow
    // the same rounded corners as the card.
    Card(
        modifier = Modifier
            .width(dimensionResource(R.dimen.tv_detail_channel_card_width))
            .height(dimensionResource(R.dimen.tv_detail_channel_card_height))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.tv_detail_channel_card_corner_size)))
            .let {
                if (selected) it.border(1.dp, Color.White, RoundedCornerShape(dimensionResource(R.dimen.tv_detail_channel_card_corner_size)))
                else it
            }
            .clickable { onClick(channel) }
            .semantics(mergeDescendants = false) {
                // Each card is tagged with its position, so the third card gets "2". Because
                // descendants are not merged, the price label keeps its own separate tag.
                testTag = index.toString()
            },
        backgroundColor = colorResource(R.color.mine_shaft),
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Falls back to an empty string when the channel has no logo or when no URL comes back
            // for the current screen density.
            val channelLogo = channel.logo?.getUrl(LocalDensity.current.density) ?: ""
            AsyncImage(
                modifier = Modifier.height(24.dp),
                model = channelLogo,
                contentScale = ContentScale.FillHeight,
                contentDescription = null,
            )
            AtomBody1(
                text = "${channel.priceMonthly} ${RUBLE_LABEL}",
                color = colorResource(R.color.shark),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag(TV_CHANNELS_TAB_SUBS_LABEL)
            )
        }
    }
}
