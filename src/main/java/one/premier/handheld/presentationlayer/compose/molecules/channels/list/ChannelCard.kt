/*
 * Renders one TV channel tile: a cropped, rounded channel logo with a bottom-darkening gradient,
 * optional overlays for subscription, watch progress and time left, and a single-line title
 * underneath. Everything shown comes from the given ChannelItem, and a tap anywhere on the column
 * calls onClick. The image area's proportions come from a float dimension resource, which keeps it
 * matched to the shimmer placeholder that reads the same resource.
 */
package one.premier.handheld.presentationlayer.compose.molecules.channels.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import gpm.tnt_premier.uikit.R
import valvovia.clipRoundedCorners
import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.mobile.labels.PayLabel
import one.premier.composeatomic.mobile.texts.AtomTextAccentS
import one.premier.composeatomic.mobile.texts.AtomTextH5
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.tvchannels.presentationlayer.objects.ChannelItem

/**
 * The whole column, title included, is the click target, and it fills the width the caller's
 * modifier allows.
 */
@Composable
internal fun ChannelCard(modifier: Modifier, item: ChannelItem, onClick: () -> Unit) {
    // This is the final colour of the image gradient; the stops before it are transparent.
    val gradientOverlay = Color(0xBF141414)
    // ResourcesCompat.getFloat reads a float dimension, and aspectRatio treats it as width divided
    // by height, so the image box height follows the card width.
    val ratio = ResourcesCompat.getFloat(LocalContext.current.resources, R.dimen.tv_card_size)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(modifier = Modifier.aspectRatio(ratio), contentAlignment = Alignment.TopStart) {
            AtomImage(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.TopStart)
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .fillMaxSize()
                    .clipRoundedCorners(12.dp)
                    .drawWithCache {
                        // Four colours spread evenly over startY..endY, so the image stays clear
                        // until two thirds of that range. For a 300px-tall image, startY is 150
                        // and endY is 300, so nothing is darkened above 250 and it fades to the
                        // overlay colour at 300.
                        val gradient = Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                Color.Transparent,
                                Color.Transparent,
                                gradientOverlay
                            ),
                            startY = size.height * 0.5f, // Gradient starts at 50% from top
                            endY = size.height            // Gradient ends at the bottom
                        )

                        // The image must be drawn before the rectangle; drawing in the other order
                        // would hide the gradient under the logo. Inside drawWithCache, the brush
                        // is only rebuilt when the size changes.
                        onDrawWithContent {
                            drawContent()
                            drawRect(brush = gradient)
                        }
                    },
                model = item.channel.logo,
                scale = ContentScale.Crop,
            )

            // Only the subscription case has a branch, so free channels show no label in the
            // top-left corner.
            when {
                item.needSubscription -> {
                    PayLabel(modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(8.dp)
                    )
                }
            }

            // Zero or negative progress hides the bar entirely instead of showing an empty track.
            if (item.progress > 0) {
                LinearProgressIndicator(
                    progress = item.progress,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomStart)
                        .padding(
                            start = 8.dp,
                            end = 8.dp,
                            bottom = 8.dp
                        )
                        .clipRoundedCorners(16.dp),
                    color = PremierTheme.colors.colorControlPrimary,
                    backgroundColor = PremierTheme.colors.colorTextTertiary
                )
            }

            // The time left is shown whatever the progress is, inset 12dp from the bottom against
            // the bar's 8dp.
            val text = item.timeLeft
            AtomTextAccentS(
                text,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 8.dp, bottom = 12.dp)
            )
        }

        // Long titles are cut to one line with an ellipsis, so every card keeps the same height
        // below the image.
        AtomTextH5(
            text = item.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 2.dp),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
