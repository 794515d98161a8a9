/*
 * Renders the header of a collapsing catalog results toolbar: an optional title and a pinned back
 * icon. The title's font size, start padding and alignment are all recomputed from the scaffold's
 * toolbar progress on each recomposition, where 0 means fully collapsed. A tap on the icon is
 * forwarded to the listener.
 */
package one.premier.handheld.presentationlayer.compose.molecules.catalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import gpm.tnt_premier.R
import gpm.tnt_premier.uikit.R as kitR
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import one.premier.composeatomic.atomicdesign.helpers.getFontFamilyOrNull
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.search.api.R as searchR

@Composable
fun CollapsingToolbarScope.CatalogResultsToolbar(
    title: String?,
    scaffoldState: CollapsingToolbarScaffoldState,
    startPadding: Dp,
    startPaddingRange: Dp,
    isMenu: Boolean,
    listener: IListener
) {
    // Only an exact progress of 0 counts as collapsed, so any partial expansion takes the expanded
    // branch.
    val isCollapsed = scaffoldState.toolbarState.progress == 0.0f
    val maxSize = integerResource(R.integer.watch_all_catalog_toolbar_maxsize)
    // Fixed title size while the toolbar is fully collapsed
    val titleSize = if (isCollapsed) {
        18
    } else {
        // The size is not interpolated and jumps from 18 to maxSize as soon as progress leaves 0.
        maxSize
    }

    // Padding grows as the toolbar collapses: with startPadding 16dp, startPaddingRange 40dp and
    // progress 0.25 it is 16 + 0.75 × 40 = 46dp, while fully expanded gives 16dp and fully
    // collapsed 56dp.
    val textPadding = startPadding + ((1.0f - scaffoldState.toolbarState.progress) * startPaddingRange)

    val attributes = LocalContext.current.obtainStyledAttributes(
        kitR.style.TextAppearance_Kit_Title,
        kitR.styleable.TextAppearance_BaseAttributes,
    )
    // The attributes are obtained on every recomposition, but remember reads them only in the
    // first one, so that font family is kept afterwards.
    val fontFamily = remember {
        attributes.getFontFamilyOrNull(kitR.styleable.TextAppearance_BaseAttributes_android_fontFamily)
    }
    attributes.recycle()

    // A null or blank title skips the whole column, leaving only the back icon.
    if (title?.isNotBlank() == true) {
        // road moves the column from bottom-start when expanded to center-start when collapsed.
        Column(
            modifier = Modifier.road(
                whenCollapsed = Alignment.CenterStart,
                whenExpanded = Alignment.BottomStart,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (!isCollapsed) {
                // Adds 44dp above the title only while expanded.
                Spacer(Modifier.height(44.dp))
            }

            Box(
                modifier = Modifier.defaultMinSize(minHeight = 44.dp)
                    .padding(start = textPadding),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = title,
                    modifier = Modifier
                        .align(Alignment.CenterStart),
                    color = PremierTheme.colors.colorText,
                    fontSize = titleSize.sp,
                    fontFamily = fontFamily,
                )
            }
        }
    }

    val backIcon = if (isMenu) {
        searchR.drawable.ic_menu_back
    } else {
        kitR.drawable.ic_navbar_back
    }
    // pin keeps the icon in place while the toolbar collapses, and its 44dp height matches the
    // title box's minimum height.
    Image(
        painter = painterResource(backIcon),
        contentDescription = null,
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.watch_all_catalog_image_start),
            )
            .height(44.dp)
            .pin()
            .clickable {
                listener.onBackPressed()
            }
    )
}
