/*
 * Draws a catalog collection card: a 16:9 picture with a one-line title below it, or, while
 * isLoading is true, a shimmering skeleton of the same layout. Both branches use one 12 value as
 * the image corner radius and as the gap under the image. bigTitle picks the larger title style in
 * both branches. In the loaded branch the picture and name come from cardgroup.objectApi, and a
 * tap anywhere on the card passes the cardgroup, possibly null, to onClick.
 */
package one.premier.handheld.presentationlayer.compose.molecules.catalog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextBodyCaption
import one.premier.composeatomic.mobile.texts.AtomTextBodyL
import one.premier.composeatomic.mobile.texts.AtomTextParagraph
import one.premier.composeatomic.modifiers.shimmerEffect

import valvovia.modifiers.cornerRadius

@Composable
fun CatalogCollectionCardMolecule(
    cardgroup: ResultsItemCardgroup? = null,
    bigTitle: Boolean = false,
    isLoading: Boolean = false,
    onClick: (ResultsItemCardgroup?) -> Unit = {},
) {
    // remember keeps the width-to-height ratio, 16/9f ≈ 1.778, across recompositions. For example,
    // a card 320dp wide gets an image 180dp tall.
    val aspectRatio = remember { 16 / 9f }
    // Used as 12dp, both for the rounded image corners and for the space between the image and the
    // title.
    val cornerRadiusPadding = 12f
    if (isLoading) {
        // Шиммер скелетон
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Skeleton image: it fills the available width, so the 16:9 ratio fixes its height.
            Box(
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(aspectRatio)
                    .clip(RoundedCornerShape(cornerRadiusPadding.dp))
                    .shimmerEffect()
            )
            // Keeps the same 12dp gap as the loaded card, so the title placeholder sits where the
            // real title would.
            AtomSpace(cornerRadiusPadding.dp)
            // This Box wraps its content, so the shimmer takes the size of the invisible text
            // inside it.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .shimmerEffect()
            ) {
                // The text style sets the height of the shimmer bar, so bigTitle gives a taller
                // placeholder.
                if (bigTitle) {
                    // The empty text is made fully transparent but still takes layout space, and
                    // requiredWidthIn makes it at least 150dp wide, so the shimmer shows a visible
                    // bar one line high.
                    AtomTextBodyL(
                        text = "",
                        modifier = Modifier
                            .requiredWidthIn(150.dp)
                            .alpha(0f),
                        maxLines = 1,
                        textOverflow = TextOverflow.Ellipsis,
                    )
                } else {
                    AtomTextBodyCaption(
                        text = "",
                        modifier = Modifier
                            .requiredWidthIn(150.dp)
                            .alpha(0f),
                        maxLines = 1,
                        textOverflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    } else {
        Column(
            modifier = Modifier.clickable {
                onClick(cardgroup)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The model is null when cardgroup or objectApi is null. loadingBox draws a shimmer
            // box in the image's place while the picture is loading.
            AtomImage(
                modifier = Modifier
                    .aspectRatio(aspectRatio)
                    .cornerRadius(cornerRadiusPadding),
                model = cardgroup?.objectApi?.picture,
                contentScale = ContentScale.FillWidth,
                loadingBox = {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .aspectRatio(aspectRatio)
                            .clip(RoundedCornerShape(12.dp))
                            .shimmerEffect()
                    )
                },
            )
            // The same 12dp gap as in the skeleton, so the layout does not jump when loading ends.
            AtomSpace(cornerRadiusPadding.dp)
            if (bigTitle) {
                // Both title styles fall back to an empty string when there is no name, and cut
                // long names to one line with an ellipsis.
                AtomTextBodyL(
                    text = cardgroup?.objectApi?.name ?: "",
                    maxLines = 1,
                    textOverflow = TextOverflow.Ellipsis,
                )
            } else {
                AtomTextParagraph(
                    text = cardgroup?.objectApi?.name ?: "",
                    maxLines = 1,
                    textOverflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
