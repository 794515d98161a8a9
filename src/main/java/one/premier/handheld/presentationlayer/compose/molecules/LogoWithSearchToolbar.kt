/*
 * Draws a toolbar with a logo at the start edge and a search icon at the end edge. The logo is
 * loaded from the resource id when one is given, and from the URL otherwise. The resource version
 * is 50dp tall and untinted, while the URL version is 30dp and tinted with the theme's primary
 * icon color. Tapping the icon reports a fixed point rather than the actual touch location.
 */
package one.premier.handheld.presentationlayer.compose.molecules

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.R
import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.theme.PremierTheme

@Composable
fun LogoWithSearchToolbar(
    modifier: Modifier = Modifier,
    logoUrl: String?,
    onClickSearch: (x: Float, y: Float) -> Unit,
    logoResId: Int?,
) {
    Box(modifier) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.CenterStart)
        ) {
            AtomImage(
                Modifier.then(
                    when (logoResId) {
                        null -> Modifier.height(30.dp)
                        else -> Modifier.height(50.dp)
                    }
                ),
                logoResId ?: logoUrl,
                ContentScale.Inside,
                when {
                    logoResId == null -> ColorFilter.tint(PremierTheme.colors.colorIconPrimary)
                    else -> null
                },
                false,
                Modifier.align(Alignment.CenterStart),
            )
        }
        val displayMetrics = LocalContext.current.resources.displayMetrics
        // Keyed on the callback and the metrics object, so the lambda is rebuilt only when either
        // changes. For example, a width of 1080 px at density 2.625 gives x ≈ 411.4.
        val clickListener = remember(onClickSearch, displayMetrics) {
            // reports the tap position in dp: right edge of the screen, top
            { onClickSearch(displayMetrics.widthPixels / displayMetrics.density, 0f) }
        }
        Image(
            painter = painterResource(R.drawable.ic_menu_search),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .clickable(onClick = clickListener)
        )
    }
}
