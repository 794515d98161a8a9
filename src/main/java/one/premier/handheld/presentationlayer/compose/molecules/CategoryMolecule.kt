/*
 * Renders a filter option as a category tile in one of two layouts, chosen by isTablet. On
 * tablets, a cropped 304 by 184 dp image sits behind a large heading; the image is picked by
 * matching the option's value against each content type's comma-joined values. On other devices,
 * an 84.dp-high rounded tile shows the name centered on a theme background. A null option gives an
 * empty label, and an unmatched value gives a transparent image through painterResourceOrEmpty.
 */
package one.premier.handheld.presentationlayer.compose.molecules

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.R
import one.premier.composeatomic.mobile.texts.AtomTextH1
import one.premier.composeatomic.mobile.texts.AtomTextH4
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.catalog.businesslayer.CatalogQuery
import one.premier.features.catalog.businesslayer.query.FilterOptionItem

@Composable
fun CategoryMolecule(
    modifier: Modifier = Modifier,
    option: FilterOptionItem.Option?,
    isTablet: Boolean
) {
    if (isTablet) {
        Box(
            modifier = modifier.clip(RoundedCornerShape(16.dp))
        ) {
            Image(
                painter = painterResourceOrEmpty(
                    id = when (option?.value) {
                        // The match is on the whole joined string. For example, if a type's values
                        // were "a" and "b", only a value of exactly "a,b" would select its
                        // drawable, so order and separators must agree. A null option or any other
                        // value falls to 0.
                        CatalogQuery.ContentType.Movies.values.joinToString(",") -> R.drawable.catalog_movies
                        CatalogQuery.ContentType.Series.values.joinToString(",") -> R.drawable.catalog_series
                        CatalogQuery.ContentType.Shows.values.joinToString(",") -> R.drawable.catalog_shows
                        else -> 0
                    }
                ),
                modifier = Modifier
                    .width(304.dp)
                    .height(184.dp),
                contentScale = ContentScale.Crop,
                contentDescription = null
            )

            // Drawn after the image in the same Box, so the heading overlays the image's top-start
            // corner with 22.dp padding.
            AtomTextH1(
                text = option?.displayName ?: "",
                color = PremierTheme.colors.textGrayLight,
                modifier = Modifier.padding(22.dp)
            )
        }
    } else {
        // The height is fixed here; the width comes only from the caller's modifier.
        Box(
            modifier = modifier
                .height(84.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(PremierTheme.colors.btnSecondary)
        ) {
            AtomTextH4(
                text = option?.displayName ?: "",
                color = PremierTheme.colors.textGrayLight,
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

/**
 * Treats 0 as "no image" and returns a transparent ColorPainter instead of calling painterResource
 * with 0. The Image then still takes its full size.
 */
@Composable
private fun painterResourceOrEmpty(id: Int): Painter =
    if (id != 0) painterResource(id = id) else ColorPainter(Color.Transparent)
