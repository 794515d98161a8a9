/*
 * Builds the header of a collapsing catalog screen inside a CollapsingToolbarScope. The header has
 * a 240dp image with a centred title and description, a small title row that appears only when the
 * toolbar is fully collapsed, and a pinned back icon that forwards taps to the listener. The
 * toolbar's progress, read from the scaffold state, sets the small title's font size, its start
 * padding and whether it is drawn. ToolbarSpacer supplies a pinned 48dp band, and inside the
 * header column it pushes the image down by that height.
 */
package one.premier.handheld.presentationlayer.compose.molecules.catalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.compose.ui.res.integerResource

import gpm.tnt_premier.R

import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.atomicdesign.helpers.getFontFamilyOrNull
import one.premier.composeatomic.mobile.texts.AtomTextH2
import one.premier.composeatomic.mobile.texts.AtomTextBody
import one.premier.composeatomic.mobile.texts.AtomTextBodyCaption
import one.premier.composeatomic.theme.PremierTheme

/**
 * Must be called from a collapsing toolbar's content so that pin() and road() have a scope to work
 * in. title, description and imageUrl may be null; null text shows as an empty string.
 */
@Composable
internal fun CollapsingToolbarScope.WatchAllCatalogResultToolbar(
    title: String?,
    description: String?,
    imageUrl: String?,
    scaffoldState: CollapsingToolbarScaffoldState,
    minSpace: Dp,
    internalOffsetMax: Dp,
    isRoundedBackground: Boolean,
    listener: IListener,
) {
    // In this library progress is 1 when the toolbar is fully expanded and 0 when it is fully
    // collapsed.
    val collapsedFraction = scaffoldState.toolbarState.progress
    val minTitleSize = 18
    val maxTitleSize = integerResource(R.integer.watch_all_catalog_toolbar_maxsize)
    // The size is interpolated between 18sp and the resource value. If the resource were 28 and
    // progress 0.5, the size would be 18 + 10 × 0.5 = 23sp. The title row is shown only at
    // progress 0, so it always renders at 18sp.
    val titleSize = (minTitleSize + ((maxTitleSize - minTitleSize) * collapsedFraction)).sp

    // Start padding for the small title. At progress 0 it is minSpace + internalOffsetMax, and at
    // progress 1 it is just minSpace.
    val space = (1 - collapsedFraction) * internalOffsetMax + minSpace
    val context = LocalContext.current
    val typedArray = context.obtainStyledAttributes(
        gpm.tnt_premier.uikit.R.style.TextAppearance_Kit_Title,
        gpm.tnt_premier.uikit.R.styleable.TextAppearance_BaseAttributes,
    )
    // remember caches the font family read during the first composition. Later compositions still
    // obtain and recycle the array but do not read from it.
    val fontFamily = remember {
        typedArray.getFontFamilyOrNull(
            gpm.tnt_premier.uikit.R.styleable.TextAppearance_BaseAttributes_android_fontFamily,
        )
    }
    // The array is released right after use in each composition, so no TypedArray outlives the
    // call.
    typedArray.recycle()

    // Exact float comparison, so the row appears only at full collapse and not part-way through.
    if (scaffoldState.toolbarState.progress == 0f) {
        ToolbarSpacer()
        // road moves the box from bottom-start while expanded to centre-start while collapsed, and
        // keeps it at 44dp tall to match the back icon.
        Box(
            modifier = Modifier
                .height(44.dp)
                .road(
                    whenCollapsed = Alignment.CenterStart,
                    whenExpanded = Alignment.BottomStart
                )
                .padding(start = space)
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.CenterStart),
                text = title.orEmpty(),
                color = PremierTheme.colors.colorText,
                fontSize = titleSize,
                fontFamily = fontFamily
            )
        }
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keeps the image below the pinned top band, so the band does not cover it.
        ToolbarSpacer()
        Box(
            modifier =
            Modifier
                .fillMaxWidth()
                .height(240.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // FillHeight scales the image to the 240dp height, which may crop or letterbox it
            // horizontally.
            AtomImage(
                modifier = Modifier.fillMaxSize(),
                model = imageUrl,
                scale = ContentScale.FillHeight
            )
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AtomTextH2(
                    text = title.orEmpty(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                        ),
                    textAlign = TextAlign.Center
                )

                // The flag picks both the description style and the back icon resource further
                // down.
                if (isRoundedBackground) {
                    AtomTextBody(
                        text = description.orEmpty(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp,
                                top = 8.dp,
                                end = 16.dp,
                            ),
                        textAlign = TextAlign.Center
                    )
                } else {
                    AtomTextBodyCaption(
                        text = description.orEmpty(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp,
                                top = 8.dp,
                                end = 16.dp,
                            ),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

    val backgroundImageRes = if (isRoundedBackground) {
        one.premier.features.search.api.R.drawable.ic_menu_back
    } else {
        gpm.tnt_premier.uikit.R.drawable.ic_navbar_back
    }

    // pin() keeps the icon in place while the header scrolls away. The click has no content
    // description, so accessibility services get no label for it.
    Image(
        painter = painterResource(backgroundImageRes),
        contentDescription = null,
        modifier = Modifier
            .padding(start = dimensionResource(R.dimen.watch_all_catalog_image_start))
            .height(44.dp)
            .pin()
            .clickable { listener.onBackPressed() },
    )
}

/**
 * A full-width, 48dp-tall spacer pinned at the top of the toolbar. It is used above the collapsed
 * title and at the head of the expanded column.
 */
@Composable
fun CollapsingToolbarScope.ToolbarSpacer() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .pin()
    )
}
