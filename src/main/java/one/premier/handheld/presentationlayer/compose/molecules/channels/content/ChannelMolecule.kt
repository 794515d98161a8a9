package one.premier.handheld.presentationlayer.compose.molecules.channels.content

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import coil.compose.AsyncImage
import gpm.tnt_premier.objects.channels.ChannelV2
import gpm.tnt_premier.uikit.R

/** How much a disabled card is dimmed. */
private const val DISABLED_ALPHA = 0.5f

/**
 * One channel of the channel card's channel row: the channel's logo on a card of the row's size.
 * The open channel gets a white outline; a disabled card is dimmed and takes no taps.
 */
@Composable
internal fun ChannelMolecule(
    channel: ChannelV2,
    isSelected: Boolean,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(dimensionResource(R.dimen.tv_detail_channel_card_corner_size))
    Box(
        modifier = Modifier
            .width(dimensionResource(R.dimen.tv_detail_channel_card_width))
            .height(dimensionResource(R.dimen.tv_detail_channel_card_height))
            .clip(shape)
            .background(colorResource(R.color.mine_shaft))
            .let { if (isSelected) it.border(1.dp, Color.White, shape) else it }
            .let { if (isEnabled) it.clickable(onClick = onClick) else it.alpha(DISABLED_ALPHA) },
        contentAlignment = Alignment.Center,
    ) {
        AsyncImage(
            modifier = Modifier.height(24.dp),
            model = channel.logo.orEmpty(),
            contentScale = ContentScale.FillHeight,
            contentDescription = channel.name,
        )
    }
}
