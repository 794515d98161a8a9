/*
 * Draws a fixed-size card that shows a cropped image with an optional centered caption at the top,
 * or a shadowed, shimmering placeholder of the same size. The public entry point picks the branch
 * from the state and the image source. Both branches get the same token and color objects, so a
 * given size gives the same dimensions whether content or placeholder is shown. The placeholder
 * takes no text, source or click handler.
 */
package one.premier.ui_mobile.organisms.collectioncard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign

import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.image.AsyncImage
import one.premier.ui_core.image.ImageSource
import one.premier.ui_core.shadow.roundCornerShadow
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.atoms.text.Text

/**
 * Collection Card
 */
@Composable
fun CollectionCard(
    state: CollectionCardProperties.State,
    size: CollectionCardProperties.Size,
    modifier: Modifier = Modifier,
    text: String? = null,
    source: ImageSource? = ImageSource.None,
    onClick: () -> Unit = {},
) {
    val tokens = CollectionCardTokens
    val colors = CollectionCardColors
    // Content appears only for the Default state with a source other than ImageSource.None. For
    // example, Default with ImageSource.None, or any other state, shows the skeleton.
    if (state == CollectionCardProperties.State.Default && source != ImageSource.None) {
        CollectionCardImpl(
            modifier = modifier,
            tokens = tokens,
            colors = colors,
            size = size,
            text = text,
            source = source,
            onClick = onClick
        )
    } else {
        CollectionCardSkeleton(
            modifier = modifier,
            tokens = tokens,
            colors = colors,
            size = size,
        )
    }
}

/**
 * See [CollectionCardProperties] before using
 */
@Composable
private fun CollectionCardImpl(
    tokens: CollectionCardTokens,
    colors: CollectionCardColors,
    modifier: Modifier,
    size: CollectionCardProperties.Size,
    text: String?,
    source: ImageSource?,
    onClick: () -> Unit,
) {
    // The size token fixes the box, for example Size.S gives 240 by 135 dp. TopCenter alignment
    // places the caption at the top middle, over the image.
    Box(
        modifier = modifier
            .size(tokens.size(size))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopCenter
    ) {
        // The image fills the whole box, and Crop scales it to cover the box and trims any
        // overflow, so a picture with another aspect ratio leaves no empty bands.
        AsyncImage(
            model = source,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            contentDescription = null,
        )
        // The caption is declared after the image, so it draws on top of it. A null text leaves
        // only the image.
        if (text != null) {
            Text(
                text = text,
                modifier = Modifier.padding(tokens.textPadding(size)),
                color = colors.textColor(),
                textAlign = TextAlign.Center,
                style = tokens.textStyle(size)
            )
        }
    }
}

/**
 * The placeholder uses the same size token as the content branch, so the layout keeps its
 * dimensions when content replaces it. The shadow modifier comes before the clip, so the clip does
 * not cut the shadow off. The shimmer uses the card background color.
 */
@Composable
private fun CollectionCardSkeleton(
    tokens: CollectionCardTokens,
    colors: CollectionCardColors,
    modifier: Modifier,
    size: CollectionCardProperties.Size,
) {
    // Shadowed, rounded placeholder filled with a shimmer while content is loading
    Box(
        modifier = modifier
            .size(tokens.size(size))
            .roundCornerShadow(tokens.shadow(), Rounding.XS4)
            .clip(RoundedCornerShape(Rounding.XS4))
            .shimmerEffect(rememberShimmerEffect(colors.backgroundColor())),
    )
}
