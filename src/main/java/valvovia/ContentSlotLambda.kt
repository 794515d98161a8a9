/*
 * One composable lambda class fills two different slots, chosen by an integer mode that is fixed
 * by whichever public constructor is used. Mode 0 draws a leading spacer inside a lazy list item.
 * Mode 1 draws a catalog header inside a collapsing toolbar, with an optional description and
 * filters bar. Constructor arguments are kept in untyped fields and cast back in the matching
 * branch, so each branch depends on the mode and the argument order staying paired.
 */
package valvovia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.ExpandableText
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.catalog.presentationlayer.WatchAllCatalogState
import one.premier.handheld.presentationlayer.compose.templates.catalog.CatalogFiltersTemplate

import me.onebone.toolbar.CollapsingToolbarScope

class ContentSlotLambda private constructor(
    val mode: Int,
    val primaryArg: Any,
    val secondaryArg: Any,
    val tertiaryArg: Any,
    val firstDimension: Float,
    val secondDimension: Float
) {
    /**
     * Mode 0 puts items, density and list state into the three slots; itemSize and itemSpacing
     * become the two dimensions, later read as dp.
     */
    constructor(
        items: List<*>,
        density: Density,
        listState: LazyListState,
        itemSize: Float,
        itemSpacing: Float
    ) : this(0, items, density, listState, itemSize, itemSpacing)

    /**
     * Mode 1 puts filtersTemplate in the third slot even though it is the last parameter, and the
     * two paddings become the dimensions.
     */
    constructor(
        state: WatchAllCatalogState,
        description: String,
        startPadding: Float,
        bottomPadding: Float,
        filtersTemplate: CatalogFiltersTemplate
    ) : this(1, state, description, filtersTemplate, startPadding, bottomPadding)

    @Composable
    operator fun invoke(scope: Any) {
        when (mode) {
            // Any mode other than 0 takes the toolbar branch, so the scope passed in must match
            // the mode or the cast throws ClassCastException.
            0 -> invokeListItem(scope as LazyItemScope)
            else -> invokeToolbar(scope as CollapsingToolbarScope)
        }
    }

    @Composable
    fun invokeListItem(scope: LazyItemScope) {
        val items = primaryArg as List<*>
        val density = secondaryArg as Density
        val listState = tertiaryArg as LazyListState
        // With zero or one item no spacer is emitted. The height is half the viewport end offset
        // minus half an item plus one spacing, in px. For example, a 2000 px viewport at density 2
        // with itemSize 100 and spacing 8 gives (50 + 8) dp = 116 px, so 1000 − 116 = 884 px, or
        // 442 dp.
        if (items.size > 1) {
            // Leading space that lets the first item snap to the viewport center
            AtomSpace(
                height = with(density) {
                    (listState.layoutInfo.viewportEndOffset / 2
                            - (Dp(firstDimension) / 2 + Dp(secondDimension)).toPx().roundToInt()).toDp()
                }
            )
        }
    }

    @Composable
    fun invokeToolbar(scope: CollapsingToolbarScope) {
        val state = primaryArg as WatchAllCatalogState
        val description = secondaryArg as String
        val filtersTemplate = tertiaryArg as CatalogFiltersTemplate
        Box(Modifier.height(0.dp))
        // Pins the header to the bottom-start corner both when the toolbar is collapsed and when
        // it is expanded.
        val modifier = with(scope) { Modifier.road(Alignment.BottomStart, Alignment.BottomStart) }
        Box(modifier = modifier) {
            Column(modifier = Modifier.wrapContentHeight().padding(vertical = 16.dp)) {
                // The description appears only when the state has no background and the text is
                // non-empty; the two dimensions set its start and bottom padding in dp.
                if (state.hasNoBackground && description.isNotEmpty()) {
                    // Text longer than three lines is cut and followed by the localized "more"
                    // label.
                    ExpandableText(
                        modifier = Modifier
                            .padding(start = Dp(firstDimension), bottom = Dp(secondDimension))
                            .background(Color.Transparent),
                        color = PremierTheme.colors.colorText,
                        text = description,
                        maxLines = 3,
                        expandText = "... " + stringResource(gpm.tnt_premier.uikit.R.string.expandable_more)
                    )
                }
                // The filters bar is shown independently of the description, so the column may end
                // up empty.
                if (state.showFiltersBar) {
                    filtersTemplate.invoke()
                }
            }
        }
    }
}
