/*
 * Draws a loading placeholder shaped like the channel card, with a shimmering image block and a
 * shorter shimmering title bar. Both blocks get their height from float dimension resources, and
 * the image block reads the same ratio as the real card, so the layout does not jump when content
 * replaces it.
 */
package one.premier.handheld.presentationlayer.compose.molecules.channels.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import gpm.tnt_premier.uikit.R
import one.premier.composeatomic.modifiers.shimmerEffect

@Composable
internal fun ChannelCardShimmer(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val aspectRatio = ResourcesCompat.getFloat(context.resources, R.dimen.tv_card_size)
    val titleAspectRatio = ResourcesCompat.getFloat(context.resources, R.dimen.tv_card_title_size)

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .aspectRatio(aspectRatio)
                .clip(RoundedCornerShape(12.dp))
                .shimmerEffect()
        )

        // The padding comes after aspectRatio, so the bar's size is first taken from the full
        // width. Clip and shimmer are then drawn only inside an area inset 8dp from the top and
        // 30dp from the end. The 8dp top gap matches the real title's top padding.
        Box(
            modifier = Modifier
                .aspectRatio(titleAspectRatio)
                .padding(top = 8.dp, end = 30.dp)
                .clip(RoundedCornerShape(8.dp))
                .shimmerEffect()
        )
    }
}
